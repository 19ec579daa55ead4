/*
 * Holds one row of EBSYS_FORM (name, action, description, file name), filled by
 * FormImplement.query and read by its add and update.
 */
package com.zaltetia.easybuilder.privilege;

/**
 * <p>Title: EasyBuilder Project</p>
 *
 * <p>Description: EasyBuilder框架</p>
 *
 */

public class Form {
	/**
	 * All four fields stay null until their setters run.
	 */
	private String formName,formAction,formDesc,formFileName;
	public Form() {
	}
	public String getFormAction(){
		return formAction;
	}
	public String getFormDesc(){
		return formDesc;
	}
	public String getFormFileName(){
		return formFileName;
	}
	public String getFormName(){
		return formName;
	}
	public void setFormAction(String formAction){
		this.formAction=formAction;
	}
	public void setFormDesc(String formDesc){
		this.formDesc=formDesc;
	}
	public void setFormFileName(String formFileName){
		this.formFileName=formFileName;
	}
	public void setFormName(String formName){
		this.formName=formName;
	}
}
