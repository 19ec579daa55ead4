/*
 * Holds one administrator operation log row, filled field by field from EBSYS_LOG by
 * LogImplement.query and read by LogImplement when inserting or updating.
 */
package com.zaltetia.easybuilder.admin;

/**
 * 管理员操作日志。
 * @see com.zaltetia.easybuilder.admin.AdminManager
 */
public class Log
{
  private String action;
  /**
   * Kept as text; add and update write SYSDATE instead of this value, so it is only meaningful
   * after a query.
   */
  private String actionDate;
  private String actionDesc;
  private String adminName;
  private int logID;

  public Log()
  {
  }

  public String getAction()
  {
    return action;
  }

  public String getActionDate()
  {
    return actionDate;
  }

  public String getActionDesc()
  {
    return actionDesc;
  }

  public String getAdminName()
  {
    return adminName;
  }

  public int getLogID()
  {
    return logID;
  }

  public void setAction(String value)
  {
    action = value;
  }

  public void setActionDate(String value)
  {
    actionDate = value;
  }

  public void setActionDesc(String value)
  {
    actionDesc = value;
  }

  public void setAdminName(String value)
  {
    adminName = value;
  }

  public void setLogID(int value)
  {
    logID = value;
  }
}
