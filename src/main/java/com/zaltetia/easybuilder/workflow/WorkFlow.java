/*
 * Holds one workflow record's name, description and file name as plain mutable fields;
 * WorkFlowImplement fills it from EBSYS_WORKFLOW rows and reads it to bind insert and update
 * parameters.
 */
package com.zaltetia.easybuilder.workflow;

public class WorkFlow 
{
	private String workFlowName;
	private String workFlowDesc;
	private String workFlowFileName;
	
	public WorkFlow() { }
	
	public String getWorkFlowDesc() { return workFlowDesc;  }
	public String getWorkFlowFileName() { return workFlowFileName; }
	public String getWorkFlowName() { return workFlowName; }
	
	public void setWorkFlowDesc(String value) { this.workFlowDesc = value; }
	public void setWorkFlowFileName(String value) { this.workFlowFileName = value; }
	public void setWorkFlowName(String value) { this.workFlowName = value; }
}
