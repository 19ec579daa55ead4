/*
 * Gives callers one entry point for storing, changing, removing and listing administrator
 * accounts, administrator operation logs and system parameters in the database. Each public
 * operation asks getImplement for a fresh AdministratorImplement, LogImplement or
 * ParameterImplement bound to the shared connection. It passes along the matching stored where
 * expression when one has been set, then returns that object's result. The connection must be set
 * with setDBConnection before any operation. A where expression stays in force for every later
 * query, and for logs also the bulk delete, until it is replaced or set to null.
 */
package com.zaltetia.easybuilder.admin;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * <p>逻辑管理器，本类提供Administrator、Log和Parameter对象添加、修改、删除/集合查询的具体操作
 * Administrator对象对应EB系统的系统管理员，用以对系统进行管理和维护；
 * Log对象对应系统中管理员的操作日志，用以记录管理员对系统的操作；
 * Parameter对象对应系统参数；
 * </p>
 * <p>使用本类进行Administrator、Log和Parameter对象操作的流程为：调用此类的构造函数，然后使用
 * <code>setDBConnection(Connection dbCon)</code>方法设置数据库连接对象，然后调用setXXXWhereExpression()
 * 方法设置查询条件，最后调用具体的对象操作方法即可。
 * @see com.zaltetia.easybuilder.admin.Administrator
 * @see com.zaltetia.easybuilder.admin.Log
 * @see com.zaltetia.easybuilder.admin.Parameter
 */
public class AdminManager
{
  /**
   * Type codes accepted by getImplement; each one selects which implement class is built.
   */
  public final static int ADMIN_TYPE_INTEGER = 1;
  public final static int LOG_TYPE_INTEGER = 2;
  public final static int PARAMETER_TYPE_INTEGER = 3;

  /**
   * Where expressions for administrator, log and parameter queries; null means no condition, and
   * each value is handed as raw SQL text to the implement's setSqlWhere.
   */
  private String adminValue;
  private String logValue;
  private String parameterValue;
  /**
   * Shared by every implement object built here; stays null until setDBConnection is called.
   */
  private Connection connection;

  /**
   * 添加管理员对象。
   * @param administrator-要写入得Administrator对象
   * @return 添加结果，true-写入成功，false-写入失败
   */
  public boolean addAdmin(Administrator administrator)
  {
    // getImplement yields null when no connection is set, so this call relies on setDBConnection
    // having run first.
    AdministratorImplement implement = (AdministratorImplement)getImplement(ADMIN_TYPE_INTEGER);
    return implement.add(administrator);
  }

  /**
   * 添加系统操作日志对象。
   * @param log-要写入得Log对象
   * @return 添加结果，true-写入成功，false-写入失败
   */
  public boolean addLog(Log log)
  {
    LogImplement implement = (LogImplement)getImplement(LOG_TYPE_INTEGER);
    return implement.add(log);
  }

  /**
   * 添加系统参数对象。
   * @param parameter-要写入得Parameter对象
   * @return 添加结果，true-写入成功，false-写入失败
   */
  public boolean addParameter(Parameter parameter)
  {
    ParameterImplement implement = (ParameterImplement)getImplement(PARAMETER_TYPE_INTEGER);
    return implement.add(parameter);
  }

  /**
   * 创建管理员对象。
   * @return 创建的管理员对象
   */
  public Administrator createAdmin()
  {
    return new Administrator();
  }

  /**
   * 创建系统操作日志对象。
   * @return 创建的系统操作日志对象
   */
  public Log createLog()
  {
    return new Log();
  }

  /**
   * 创建系统参数对象。
   * @return 创建的系统参数对象
   */
  public Parameter createParameter()
  {
    return new Parameter();
  }

  /**
   * 删除管理员对象。
   * @param adminName-要删除管理员的名称
   * @return 删除结果，true-删除成功，false-删除失败
   */
  public boolean deleteAdmin(String adminName)
  {
    AdministratorImplement implement = (AdministratorImplement)getImplement(ADMIN_TYPE_INTEGER);
    // Removes every row whose ADMINNAME equals adminName; the result is true only when at least
    // one row was deleted, so an unknown name gives false.
    return implement.delete(adminName);
  }

  /**
   * 删除系统操作日志对象，如果调用过<code>setLogWhereExpression</code>方法，则把此where
   * 表达式作为删除条件，如果没有调用过，则清空所有日志记录。
   * @return 删除结果，true-删除成功，false-删除失败
   */
  public boolean deleteLog()
  {
    LogImplement implement = (LogImplement)getImplement(LOG_TYPE_INTEGER);
    // The expression is applied only to this freshly built implement, so it is reapplied on each
    // call; the result is false when nothing matched, including an already empty log table.
    if (logValue != null) implement.setSqlWhere(logValue);
    return implement.delete();
  }

  /**
   * 删除ID的系统操作日志。
   * @param logID-要删除的系统操作日志ID
   * @return 删除结果，true-删除成功，false-删除失败
   */
  public boolean deleteLog(int logID)
  {
    LogImplement implement = (LogImplement)getImplement(LOG_TYPE_INTEGER);
    // Deletes by LOGID and ignores logValue, so a stored where expression does not affect this
    // delete.
    return implement.delete(logID);
  }

  /**
   * 删除ID的系统参数。
   * @param parameterID-要删除的系统参数ID
   * @return 删除结果，true-删除成功，false-删除失败
   */
  public boolean deleteParameter(int parameterID)
  {
    ParameterImplement implement = (ParameterImplement)getImplement(PARAMETER_TYPE_INTEGER);
    return implement.delete(parameterID);
  }

  /**
   * 获取管理员记录总数。
   * @return 管理员记录总数
   */
  public int getAdminCount()
  {
    ArrayList al = getAdminsCollection();
    // The count is got by loading every matching row and taking the list size, so it honours the
    // stored where expression. A null list means the query failed, and -1 keeps that apart from a
    // real 0: three matching rows give 3, a failed query gives -1.
    if (al == null) return -1;
    return al.size();
  }

  /**
   * 获取管理员对象集合。
   * @return 管理员集合
   */
  public ArrayList getAdminsCollection()
  {
    AdministratorImplement implement = (AdministratorImplement)getImplement(ADMIN_TYPE_INTEGER);
    // A null adminValue leaves the implement's condition unset, so every administrator row is
    // returned.
    if (adminValue != null) implement.setSqlWhere(adminValue);
    return implement.query();
  }

  /**
   * 获取*Imp对象助手方法。
   * @param type-对应哪一类*Imp对象，有AdminManager.ADMIN_TYPE_INTEGER、
   * AdminManager.LOG_TYPE_INTEGER和AdminManager.PARAMETER_TYPE_INTEGER
   * @return *Imp对象
   */
  private Object getImplement(int type)
  {
    Object obj = null;
    try
    {
      // A missing connection is turned into an exception so the catch below prints its message and
      // the method returns null instead of an implement.
      if (connection == null) throw new Exception("Database Connection Is Null!");
      // A type other than the three constants leaves obj null without any message.
      if (type == ADMIN_TYPE_INTEGER)
        obj = new AdministratorImplement(connection);
      else if (type == LOG_TYPE_INTEGER)
        obj = new LogImplement(connection);
      else if (type == PARAMETER_TYPE_INTEGER)
        obj = new ParameterImplement(connection);
    }
    catch (Exception ex)
    {
      obj = null;
      System.out.println("Error Description: " + ex.getMessage());
    }
    finally
    {
      // Returning from finally hands back obj on both paths and discards anything still
      // propagating.
      return obj;
    }
  }

  /**
   * 获取系统日志记录总数。
   * @return Log记录总数
   */
  public int getLogCount()
  {
    ArrayList al = getLogsCollection();
    if (al == null) return -1;
    // Same rule as getAdminCount: -1 for a failed query, otherwise the number of rows matching
    // logValue.
    return al.size();
  }

  /**
   * 获取系统日志对象集合。
   * @return Log集合
   */
  public ArrayList getLogsCollection()
  {
    LogImplement implement = (LogImplement)getImplement(LOG_TYPE_INTEGER);
    // The same logValue also drives deleteLog(), so a filter set for listing logs also limits the
    // next bulk delete, and clearing it to null makes that delete remove all rows.
    if (logValue != null) implement.setSqlWhere(logValue);
    return implement.query();
  }

  /**
   * 获取系统参数记录总数。
   * @return 系统参数记录总数
   */
  public int getParameterCount()
  {
    ArrayList al = getParametersCollection();
    if (al == null) return -1;
    // Returns -1 when the parameter query failed, otherwise the number of rows matching
    // parameterValue.
    return al.size();
  }

  /**
   * 获取系统参数对象集合。
   * @return Parameter集合
   */
  public ArrayList getParametersCollection()
  {
    ParameterImplement implement = (ParameterImplement)getImplement(PARAMETER_TYPE_INTEGER);
    if (parameterValue != null) implement.setSqlWhere(parameterValue);
    return implement.query();
  }

  /**
   * 设置管理员查询where表达式。
   * @param strValue-管理员查询where表达式
   */
  public void setAdminWhereExpression(String strValue)
  {
    // The text is kept as given and later placed after " Where " in the Select; pass null to clear
    // the condition.
    adminValue = strValue;
  }

  /**
   * 设置数据库连接对象。
   * @param dbCon-数据库连接对象
   */
  public void setDBConnection(Connection dbCon)
  {
    // Must run before any add, delete, update, query or count call; the same connection is handed
    // to every implement built afterwards.
    connection = dbCon;
  }

  /**
   * 设置系统操作日志查询where表达式。
   * @param strValue-系统操作日志查询where表达式
   */
  public void setLogWhereExpression(String strValue)
  {
    logValue = strValue;
  }

  /**
   * 设置系统参数查询where表达式。
   * @param strValue-系统参数查询where表达式
   */
  public void setParameterWhereExpression(String strValue)
  {
    parameterValue = strValue;
  }

  /**
   * 更新管理员对象。
   * @param administrator-新的管理员对象
   * @param adminName-要更新的管理员名称
   * @return 更新结果，true-更新成功，false-更新失败
   */
  public boolean updateAdmin(Administrator administrator,String adminName)
  {
    AdministratorImplement implement = (AdministratorImplement)getImplement(ADMIN_TYPE_INTEGER);
    // The new administrator's name and password replace those of the row named adminName, so this
    // can also rename the account.
    return implement.update(administrator,adminName);
  }

  /**
   * 更新系统操作日志对象。
   * @param log-新的系统操作日志对象
   * @param logID-要更新的系统操作日志的ID
   * @return 更新结果，true-更新成功，false-更新失败
   */
  public boolean updateLog(Log log,int logID)
  {
    LogImplement implement = (LogImplement)getImplement(LOG_TYPE_INTEGER);
    // LogImplement sets ACTIONDATE to the database's current date, so any date held in log is not
    // written.
    return implement.update(log,logID);
  }

  /**
   * 更新系统参数对象。
   * @param parameter-新的系统参数对象
   * @param parameterID-要更新的系统参数的ID
   * @return 更新结果，true-更新成功，false-更新失败
   */
  public boolean updateParameter(Parameter parameter,int parameterID)
  {
    ParameterImplement implement = (ParameterImplement)getImplement(PARAMETER_TYPE_INTEGER);
    // The row is found by parameterID; the ID held inside parameter is not used.
    return implement.update(parameter,parameterID);
  }
}
