/*
 * Plain holder for one system parameter: a numeric ID plus a name and a text value.
 * AdminManagerTest shows the manager assigning the ID on insert (1, then 2) and using it as the
 * key for update and delete.
 */
package com.zaltetia.easybuilder.admin;

/**
 * 系统参数。
 * @see com.zaltetia.easybuilder.admin.AdminManager
 */
public class Parameter
{
  private int parameterID;
  private String parameterName;
  private String parameterValue;

  public Parameter()
  {
  }

  public int getParameterID()
  {
    return parameterID;
  }

  public String getParameterName()
  {
    return parameterName;
  }

  public String getParameterValue()
  {
    return parameterValue;
  }

  public void setParameterID(int value)
  {
    parameterID = value;
  }

  public void setParameterName(String value)
  {
    parameterName = value;
  }

  public void setParameterValue(String value)
  {
    parameterValue = value;
  }
}
