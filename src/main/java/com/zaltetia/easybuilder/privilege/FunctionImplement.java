/*
 * Stores and reads rows of the EBSYS_FUNCTION table, each holding a function name and its
 * description, over a JDBC connection passed in at construction. The add, delete and update
 * methods bind their values into a prepared statement and report whether at least one row changed.
 * The query method turns each row of the table, optionally filtered by the condition given to
 * setSqlWhere, into a Function object. Statement, result set, result flag and list are instance
 * fields shared by all methods, so one instance serves one call at a time. Exceptions are printed
 * and turned into a false or null return instead of being thrown.
 */
package com.zaltetia.easybuilder.privilege;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class FunctionImplement {
  private String sql;
  /**
   * Raw SQL condition that query appends after Where; null means no filter, and it stays in effect
   * for later queries until set again.
   */
  private String sqlWhere;
  private Connection connection;
  private PreparedStatement ps;
  private ResultSet rs;
  /**
   * Result flag of add, delete and update; set to true when a statement changes rows and to false
   * when one throws.
   */
  private boolean bRet=false;
  /**
   * List built by query; holds Function objects, or null after a failed query.
   */
  private ArrayList al;

  /**
   * The connection is only kept here, never opened or closed by this class; when it is null, each
   * method skips its SQL.
   */
  protected FunctionImplement(Connection connection) {
    this.connection=connection;
  }
/*********************************************************************
**
**描述：向数据库添加一个新功能。
**参数：
      Function：    将被添加入数据库的功能对象。
**返回值：
      boolean：表示添加是否成功。
**
**********************************************************************/
  protected boolean add(Function function){
    try{
      if (connection!=null)
      {
        sql="Insert Into EBSYS_FUNCTION(FUNCTIONNAME,FUNCTION_DESC) Values(?,?)";
        ps=connection.prepareStatement(sql);
        ps.setString(1,function.getFunctionName());
        ps.setString(2,function.getFunctionDesc());
        // executeUpdate returns the number of rows changed; any count above zero, such as 1 for a
        // single insert, counts as success.
        if (ps.executeUpdate()>0)
          bRet=true;
        ps.close();
      }
    }
    catch (Exception ex) {
      // A failed prepare or execute lands here and yields false.
      bRet=false;
      ex.printStackTrace();
    }
    finally{
      // Closing again here covers the path where an exception skipped the close inside try; errors
      // from close are ignored.
      try {
        if (ps!=null)
          ps.close();
      } catch (SQLException ex) {
      }
    }
    return bRet;
  }
/*********************************************************************
**
**描述：删除数据库中的一个功能。
**参数：
      String：    将被删除功能的名。
**返回值：
      boolean：表示删除是否成功。
**
**********************************************************************/
  protected boolean delete(String functionName) {
    try {
      if (connection!=null)
      {
        sql="Delete From EBSYS_FUNCTION Where FUNCTIONNAME = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,functionName);
        // Every row whose FUNCTIONNAME equals the argument is removed, and the row count tells
        // whether any matched.
        if (ps.executeUpdate()>0)
          bRet=true;
        ps.close();
      }
    }
    catch (Exception ex) {
      bRet=false;
      ex.printStackTrace();
    }
    finally{
      try {
        if (ps!=null)
          ps.close();
      } catch (SQLException ex) {
      }
    }
    return bRet;
  }
/*********************************************************************
**
**描述：查询数据库中全部功能。
**参数：
**返回值：
      ArrayList：表示数据库中的全部功能。
**
**********************************************************************/
  protected ArrayList query() {
    try {
      if (connection!=null)
      {
        sql="Select * From EBSYS_FUNCTION";
        // The condition is inserted as text and must be valid SQL for this table; for example
        // FUNCTIONNAME = 'x' gives Select * From EBSYS_FUNCTION Where FUNCTIONNAME = 'x'.
        if (sqlWhere!=null)
          sql=sql+" Where "+sqlWhere;
        ps=connection.prepareStatement(sql);
        rs=ps.executeQuery();
        // A fresh list each call, so an empty table yields an empty list rather than null.
        al=new ArrayList();
        while(rs.next()){
          Function function=new Function();
          function.setFunctionName(rs.getString("FUNCTIONNAME"));
          function.setFunctionDesc(rs.getString("FUNCTION_DESC"));
          al.add(function);
        }
        rs.close();
        ps.close();
      }
    }
    catch (Exception ex) {
      // null tells the caller the query failed, as distinct from an empty list.
      al=null;
      ex.printStackTrace();
    }
    finally{
      try {
        if (ps!=null)
          ps.close();
      } catch (SQLException ex) {
      }
    }
    return al;
  }
/*********************************************************************
**
**描述：设置查询条件。
**参数：String：    查询条件。
**返回值：
**
**********************************************************************/
  public void setSqlWhere(String sqlWhere) {
    // Passing null removes the filter for the next query.
    this.sqlWhere = sqlWhere;
  }
/*********************************************************************
**
**描述：修改现有功能信息。
**参数：
      Function：     将要修改的新功能对象
      String：       原功能名称
**返回值：
      boolean：表示修改是否成功。
**
**********************************************************************/
  protected boolean update(Function function, String oldFunctionName) {
    try {
      if (connection!=null)
      {
        // The name itself can be changed because the row is found by the old name, bound
        // separately as the third parameter.
        sql="Update EBSYS_FUNCTION Set FUNCTIONNAME = ? , FUNCTION_DESC = ? Where FUNCTIONNAME = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,function.getFunctionName());
        ps.setString(2,function.getFunctionDesc());
        ps.setString(3,oldFunctionName);
        if (ps.executeUpdate()>0)
          bRet=true;
        ps.close();
      }
    }
    catch (Exception ex) {
      bRet=false;
      ex.printStackTrace();
    }
    finally{
      try {
        if (ps!=null)
          ps.close();
      } catch (SQLException ex) {
      }
    }
    return bRet;
  }

}
