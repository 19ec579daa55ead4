/*
 * Reads and writes rows of EBSYS_FUNCTION_PERMISSION, each tying a function name to a URNAME and
 * NAMETYPE pair, through a connection given at construction. The add, delete and update methods
 * bind values into a prepared statement and report whether any row changed. The query method maps
 * each row, optionally filtered by a raw condition from setSqlWhere, to a FunctionPermission.
 * Statement, result set, flag and list live in instance fields shared across calls. Exceptions are
 * printed and turned into false or null.
 */
package com.zaltetia.easybuilder.privilege;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class FunctionPermissionImplement {
  private String sql;
  /**
   * Raw condition appended after Where by query; null leaves the table unfiltered.
   */
  private String sqlWhere;
  private Connection connection;
  private PreparedStatement ps;
  private ResultSet rs;
  private boolean bRet=false;
  private ArrayList al;

  /**
   * The connection is kept but never closed here; when it is null, each method skips its SQL.
   */
  protected FunctionPermissionImplement(Connection connection) {
    this.connection=connection;
  }

  protected boolean add(FunctionPermission functionPermission){
    try{
      if (connection!=null)
      {
        // The column order is FUNCTIONNAME, URNAME, NAMETYPE, so parameter 2 takes the URName and
        // parameter 3 the name type, not the getter order of the holder.
        sql="Insert Into EBSYS_FUNCTION_PERMISSION(FUNCTIONNAME,URNAME,NAMETYPE) Values(?,?,?)";
        ps=connection.prepareStatement(sql);
        ps.setString(1,functionPermission.getFunctionName());
        ps.setString(2,functionPermission.getURName());
        ps.setString(3,functionPermission.getNameType());
        // Any positive row count counts as success.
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
      // Closes the statement again in case an exception skipped the close in try; errors from
      // close are ignored.
      try {
        if (ps!=null)
          ps.close();
      } catch (SQLException ex) {
      }
    }
    return bRet;
  }
  /**
   * Removes every row for one function, whatever URNAME and NAMETYPE hold it.
   */
  protected boolean delete(String functionName) {
    try {
      if (connection!=null)
      {
        sql="Delete From EBSYS_FUNCTION_PERMISSION Where FunctionNAME = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,functionName);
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
  /**
   * Both columns must match, so rows with the same URNAME but another NAMETYPE stay.
   */
  protected boolean delete(String urName,String nameType) {
    try {
      if (connection!=null)
      {
        sql="Delete From EBSYS_FUNCTION_PERMISSION Where URNAME = ? And NAMETYPE = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,urName);
        ps.setString(2,nameType);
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
  protected ArrayList query() {
    try {
      if (connection!=null)
      {
        sql="Select * From EBSYS_FUNCTION_PERMISSION";
        if (sqlWhere!=null)
          sql=sql+" Where "+sqlWhere;
        ps=connection.prepareStatement(sql);
        rs=ps.executeQuery();
        // A fresh list each call, so no matching rows give an empty list.
        al=new ArrayList();
        while(rs.next()){
          FunctionPermission functionPermission=new FunctionPermission();
          functionPermission.setFunctionName(rs.getString("FUNCTIONNAME"));
          functionPermission.setURName(rs.getString("URNAME"));
          functionPermission.setNameType(rs.getString("NAMETYPE"));
          al.add(functionPermission);
        }
        rs.close();
        ps.close();
      }
    }
    catch (Exception ex) {
      // null marks a failed query, apart from an empty result.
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
  /**
   * The condition stays set for every later query until replaced; null removes it.
   */
  protected void setSqlWhere(String sqlWhere) {
    this.sqlWhere = sqlWhere;
  }
  protected boolean update(FunctionPermission functionPermission, String oldURName, String oldNameType) {
    try {
      if (connection!=null)
      {
        // The row is found by the old URNAME and NAMETYPE plus a function name, and then all three
        // columns are written.
        sql="Update EBSYS_FUNCTION_PERMISSION Set FUNCTIONNAME = ? , URNAME = ? , NAMETYPE = ? Where URNAME = ? And NAMETYPE = ? And FUNCTIONNAME = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,functionPermission.getFunctionName());
        ps.setString(2,functionPermission.getURName());
        ps.setString(3,functionPermission.getNameType());
        ps.setString(4,oldURName);
        ps.setString(5,oldNameType);
        // Parameter 6 reuses the function name of the passed object, so only a row already holding
        // that function name matches.
        ps.setString(6,functionPermission.getFunctionName());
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
