/*
 * Plain holder for a function's name and description. PrivilegeManagerTest keys updates and
 * deletes on the name, and FunctionPermission refers to it by that name.
 */
package com.zaltetia.easybuilder.privilege;

public class Function {
  private String functionName;
  private String functionDesc;

  public String getFunctionDesc() {
    return functionDesc;
  }

  public String getFunctionName() {
    return functionName;
  }

  public void setFunctionDesc(String functionDesc) {
    this.functionDesc = functionDesc;
  }

  public void setFunctionName(String functionName) {
    this.functionName = functionName;
  }

  public Function() {
  }
}
