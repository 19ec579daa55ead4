/*
 * Plain holder for an administrator's name and password. AdminManagerTest fills it and reads it
 * back through AdminManager, and it does no checking of its own.
 */
package com.zaltetia.easybuilder.admin;

/**
 * 系统管理员。
 * @see com.zaltetia.easybuilder.admin.AdminManager
 */
public class Administrator
{
  private String adminName;
  private String password;

  public Administrator()
  {
  }

  public String getAdminName()
  {
    return adminName;
  }

  public String getPassword()
  {
    return password;
  }

  public void setAdminName(String value)
  {
    adminName = value;
  }

  public void setPassword(String value)
  {
    password = value;
  }
}
