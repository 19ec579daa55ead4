/*
 * Runs the SQL against the EBSYS_LOG table for AdminManager, converting rows to and from Log
 * objects. LOGID comes from the SEQ_LOG sequence, and ACTIONDATE comes from SYSDATE on both insert
 * and update. A Log's own ID and date are therefore only filled in by query. Failures print a
 * stack trace and return false or null. A condition set with setSqlWhere applies to both query and
 * the bulk delete.
 */
package com.zaltetia.easybuilder.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Log对象操作实现类。
 * @see com.zaltetia.easybuilder.admin.Log
 */
public class LogImplement
{
  /**
   * A fresh instance is made per operation, so this starts false for each write and turns true
   * only when rows change.
   */
  private boolean bRet = false;
  private Connection connection;
  private PreparedStatement ps;
  private ResultSet rs;
  private String sql;
  private String sqlWhere;
  private ArrayList al;

  protected LogImplement(Connection dbCon)
  {
    connection = dbCon;
  }

  protected boolean add(Log log)
  {
    try
    {
      if (connection != null)
      {
        // Only the admin name, action and description are bound; the ID and date come from the
        // database.
        sql = "Insert Into EBSYS_LOG(LOGID,ADMINNAME,ACTION,ACTIONDATE,ACTION_DESC) Values(SEQ_LOG.NEXTVAL,?,?,SYSDATE,?)";
        ps = connection.prepareStatement(sql);
        ps.setString(1,log.getAdminName());
        ps.setString(2,log.getAction());
        ps.setString(3,log.getActionDesc());
        if (ps.executeUpdate() > 0) bRet = true;
        ps.close();
      }
    }
    catch (Exception ex)
    {
      bRet = false;
      ex.printStackTrace();
    }
    finally
    {
      try
      {
        if (ps != null) ps.close();
      } catch (SQLException ex1) {}
    }
    return bRet;
  }

  protected boolean delete()
  {
    try
    {
      if (connection != null)
      {
        sql = "Delete From EBSYS_LOG";
        // With no condition this removes every log row; it returns true only if at least one row
        // was deleted, so an empty table gives false.
        if (sqlWhere != null) sql = sql + " Where " + sqlWhere;
        ps = connection.prepareStatement(sql);
        if (ps.executeUpdate() > 0) bRet = true;
        ps.close();
      }
    }
    catch (Exception ex)
    {
      bRet = false;
      ex.printStackTrace();
    }
    finally
    {
      try
      {
        // Releases the statement when an exception skipped the close in the try block; closing an
        // already closed statement has no effect.
        if (ps != null) ps.close();
      } catch (SQLException ex1) {}
    }
    return bRet;
  }

  protected boolean delete(int logID)
  {
    try
    {
      if (connection != null)
      {
        sql = "Delete From EBSYS_LOG Where LOGID = ?";
        ps = connection.prepareStatement(sql);
        // Deletes a single log by its ID; sqlWhere is not used here.
        ps.setInt(1,logID);
        if (ps.executeUpdate() > 0) bRet = true;
        ps.close();
      }
    }
    catch (Exception ex)
    {
      bRet = false;
      ex.printStackTrace();
    }
    finally
    {
      try
      {
        if (ps != null) ps.close();
      } catch (SQLException ex1) {}
    }
    return bRet;
  }

  protected ArrayList query()
  {
    try
    {
      if (connection != null)
      {
        sql = "Select * From EBSYS_LOG";
        // The condition is appended verbatim: ADMINNAME = 'a' gives Select * From EBSYS_LOG Where
        // ADMINNAME = 'a'.
        if (sqlWhere != null) sql = sql + " Where " + sqlWhere;
        ps = connection.prepareStatement(sql);
        rs = ps.executeQuery();
        al = new ArrayList();
        while (rs.next())
        {
          Log log = new Log();
          log.setLogID(rs.getInt("LOGID"));
          log.setAdminName(rs.getString("ADMINNAME"));
          log.setAction(rs.getString("ACTION"));
          // The date column is read as text, so its format is whatever the driver's string
          // conversion produces.
          log.setActionDate(rs.getString("ACTIONDATE"));
          log.setActionDesc(rs.getString("ACTION_DESC"));
          al.add(log);
        }
        rs.close();
        ps.close();
      }
    }
    catch (Exception ex)
    {
      // null signals failure to callers; an empty list means the query ran but matched nothing.
      al = null;
      ex.printStackTrace();
    }
    finally
    {
      try
      {
        if (ps != null) ps.close();
      } catch (SQLException ex1) {}
    }
    return al;
  }

  protected void setSqlWhere(String strValue)
  {
    sqlWhere = strValue;
  }

  protected boolean update(Log log,int logID)
  {
    try
    {
      if (connection != null)
      {
        // ACTIONDATE is reset to the current database date on every update, so an edited log takes
        // the time of the edit.
        sql = "Update EBSYS_LOG Set ADMINNAME = ? , ACTION = ? , ACTIONDATE = SYSDATE , ACTION_DESC = ? Where LOGID = ?";
        ps = connection.prepareStatement(sql);
        ps.setString(1,log.getAdminName());
        ps.setString(2,log.getAction());
        ps.setString(3,log.getActionDesc());
        ps.setInt(4,logID);
        if (ps.executeUpdate() > 0) bRet = true;
        ps.close();
      }
    }
    catch (Exception ex)
    {
      bRet = false;
      ex.printStackTrace();
    }
    finally
    {
      try
      {
        if (ps != null) ps.close();
      } catch (SQLException ex1) {}
    }
    return bRet;
  }
}
