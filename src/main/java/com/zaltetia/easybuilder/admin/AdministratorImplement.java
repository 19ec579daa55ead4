/*
 * Runs the SQL against the EBSYS_ADMIN table for AdminManager, one statement per method, keeping
 * the statement, result set and where condition in fields. Each method prints the stack trace and
 * returns false or null on failure, so callers see results rather than exceptions. AdminManager
 * builds an instance per operation, so bRet starts false and sqlWhere starts null each time, and
 * setSqlWhere must come before query to filter it.
 */
package com.zaltetia.easybuilder.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Administrator对象操作实现类。
 * @see com.zaltetia.easybuilder.admin.Administrator
 */
public class AdministratorImplement
{
  /**
   * Result of a write; set to true only when the write touches at least one row.
   */
  private boolean bRet = false;
  private Connection connection;
  private PreparedStatement ps;
  private ResultSet rs;
  private String sql;
  private String sqlWhere;
  private ArrayList al;

  protected AdministratorImplement(Connection dbCon)
  {
    connection = dbCon;
  }

  protected boolean add(Administrator administrator)
  {
    try
    {
      if (connection != null)
      {
        sql = "Insert Into EBSYS_ADMIN(ADMINNAME,PASSWORD) Values(?,?)";
        ps = connection.prepareStatement(sql);
        ps.setString(1,administrator.getAdminName());
        ps.setString(2,administrator.getPassword());
        // executeUpdate returns the affected row count, so any count above zero counts as success.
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
        // Closing again is harmless after the close above, since closing a closed JDBC statement
        // has no effect, and it releases the statement when an exception cut the try block short.
        if (ps != null) ps.close();
      } catch (SQLException ex1) {}
    }
    return bRet;
  }

  protected boolean delete(String adminName)
  {
    try
    {
      if (connection != null)
      {
        sql = "Delete From EBSYS_ADMIN Where ADMINNAME = ?";
        ps = connection.prepareStatement(sql);
        ps.setString(1,adminName);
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
        sql = "Select * From EBSYS_ADMIN";
        // sqlWhere is appended as raw SQL text, not bound as a parameter, so it must already be a
        // complete condition such as ADMINNAME = 'root'.
        if (sqlWhere != null) sql = sql + " Where " + sqlWhere;
        ps = connection.prepareStatement(sql);
        rs = ps.executeQuery();
        al = new ArrayList();
        while (rs.next())
        {
          Administrator admin = new Administrator();
          admin.setAdminName(rs.getString("ADMINNAME"));
          admin.setPassword(rs.getString("PASSWORD"));
          al.add(admin);
        }
        rs.close();
        ps.close();
      }
    }
    catch (Exception ex)
    {
      // A failed query yields null rather than a partial list, which AdminManager's count methods
      // report as -1.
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

  protected boolean update(Administrator admin,String adminName)
  {
    try
    {
      if (connection != null)
      {
        // Finds the row by its old ADMINNAME and overwrites both columns, so the account can be
        // renamed in the same step.
        sql = "Update EBSYS_ADMIN Set ADMINNAME = ? , PASSWORD = ? Where ADMINNAME = ?";
        ps = connection.prepareStatement(sql);
        ps.setString(1,admin.getAdminName());
        ps.setString(2,admin.getPassword());
        ps.setString(3,adminName);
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
