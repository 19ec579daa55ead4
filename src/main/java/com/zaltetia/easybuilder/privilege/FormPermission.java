/*
 * Holds one row of EBSYS_FORM_PERMISSION: a form name, a urName with its nameType, and four
 * integer values for visible, edit, submit and print, stored and read by FormPermissionImplement.
 */
package com.zaltetia.easybuilder.privilege;

/**
 * <p>Title: EasyBuilder Project</p>
 *
 * <p>Description: EasyBuilder框架</p>
 *
 */

public class FormPermission {
	private String urName,nameType,formName;
	/**
	 * The int fields default to 0, so a new object written by add stores 0 in any of these columns
	 * whose setter was never called.
	 */
	private int formVisible,formEdit,formSubmit,formPrint;
	public FormPermission() {
	}
	public int getFormEdit(){
		return formEdit;
	}
	public String getFormName(){
		return formName;
	}
	public int getFormPrint(){
		return formPrint;
	}
	public int getFormSubmit(){
		return formSubmit;
	}
	public int getFormVisible(){
		return formVisible;
	}
	public String getNameType(){
		return nameType;
	}
	public String getURName(){
		return urName;
	}

	public void setFormEdit(int formEdit){
		this.formEdit=formEdit;
	}
	public void setFormName(String formName){
		this.formName=formName;
	}
	public void setFormPrint(int formPrint){
		this.formPrint=formPrint;
	}
	public void setFormSubmit(int formSubmit){
		this.formSubmit=formSubmit;
	}
	public void setFormVisible(int formVisible){
		this.formVisible=formVisible;
	}
	public void setNameType(String nameType){
		this.nameType=nameType;
	}
	public void setURName(String urName){
		this.urName=urName;
	}
}
