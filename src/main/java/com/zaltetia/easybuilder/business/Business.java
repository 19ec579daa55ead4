/*
 * Plain data holder for one business row: a business name, a workflow name and a description, each
 * stored and returned unchanged through its getter and setter with no validation.
 */
package com.zaltetia.easybuilder.business;

public class Business {
  private String businessName;
  private String workFlowName;
  private String businessDesc;
  public String getBusinessDesc() {
    return businessDesc;
  }
  public String getBusinessName() {
    return businessName;
  }
  public String getWorkFlowName() {
    return workFlowName;
  }
  public void setBusinessDesc(String value) {
    businessDesc=value;
  }
  public void setBusinessName(String value) {
    businessName=value;
  }
  public void setWorkFlowName(String value) {
    workFlowName=value;
  }
  public Business() {
  }
}
