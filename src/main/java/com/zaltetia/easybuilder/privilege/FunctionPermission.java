/*
 * Holds a function name together with a name and a name type, matching one row of
 * EBSYS_FUNCTION_PERMISSION as written and read by FunctionPermissionImplement. All three fields
 * stay null until set.
 */
package com.zaltetia.easybuilder.privilege;

public class FunctionPermission {
  private String functionName;
  private String nameType;
  private String urName;

  /**
   *
   * 得到操作名称
   */
  public String getFunctionName() {
    return functionName;
  }

  public String getNameType() {
    return nameType;
  }

  public String getURName() {
    return urName;
  }

  public void setFunctionName(String functionName) {
    this.functionName = functionName;
  }

  public void setNameType(String nameType) {
    this.nameType = nameType;
  }

  public void setURName(String urName) {
    this.urName = urName;
  }

  public FunctionPermission() {
  }
}
