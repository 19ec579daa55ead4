/*
 * Runs the SQL against the EBSYS_PARAMETER table for AdminManager, converting rows to and from
 * Parameter objects. PARAMETERID is drawn from the SEQ_PARAMETER sequence on insert, and rows are
 * deleted or updated by that ID. Writes return true only when at least one row changed. Queries
 * return a list, or null on failure. A condition from setSqlWhere narrows only query.
 */
package com.zaltetia.easybuilder.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ParameterImplement
{
  /**
   * Starts false for each new instance; only a write touching at least one row sets it.
   */
  private boolean bRet = false;
  private Connection connection;
  private PreparedStatement ps;
  private ResultSet rs;
  private String sql;
  private String sqlWhere;
  private ArrayList al;

  protected ParameterImplement(Connection dbCon)
  {
    connection = dbCon;
  }

  protected boolean add(Parameter parameter)
  {
    try
    {
      if (connection != null)
      {
        // The parameter's own ID is not bound; the sequence supplies it, so the new ID is only
        // known after a later query.
        sql = "Insert Into EBSYS_PARAMETER(PARAMETERID,PARAMETERNAME,PARAMETERVALUE) Values(SEQ_PARAMETER.NEXTVAL,?,?)";
        ps = connection.prepareStatement(sql);
        ps.setString(1,parameter.getParameterName());
        ps.setString(2,parameter.getParameterValue());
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

  protected boolean delete(int parameterID)
  {
    try
    {
      if (connection != null)
      {
        sql = "Delete From EBSYS_PARAMETER Where PARAMETERID = ?";
        ps = connection.prepareStatement(sql);
        ps.setInt(1,parameterID);
        // An ID with no matching row leaves the result false.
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
        sql = "Select * From EBSYS_PARAMETER";
        // The condition is raw SQL appended after " Where "; null lists every parameter.
        if (sqlWhere != null) sql = sql + " Where " + sqlWhere;
        ps = connection.prepareStatement(sql);
        rs = ps.executeQuery();
        al = new ArrayList();
        while (rs.next())
        {
          Parameter parameter = new Parameter();
          parameter.setParameterID(rs.getInt("PARAMETERID"));
          parameter.setParameterName(rs.getString("PARAMETERNAME"));
          parameter.setParameterValue(rs.getString("PARAMETERVALUE"));
          al.add(parameter);
        }
        rs.close();
        ps.close();
      }
    }
    catch (Exception ex)
    {
      // null tells callers the query failed, while an empty list means no rows matched;
      // getParameterCount turns this null into -1.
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

  protected boolean update(Parameter parameter,int parameterID)
  {
    try
    {
      if (connection != null)
      {
        // Overwrites name and value of the row whose PARAMETERID equals parameterID, keeping that
        // ID.
        sql = "Update EBSYS_PARAMETER Set PARAMETERNAME = ? , PARAMETERVALUE = ? Where PARAMETERID = ?";
        ps = connection.prepareStatement(sql);
        ps.setString(1,parameter.getParameterName());
        ps.setString(2,parameter.getParameterValue());
        ps.setInt(3,parameterID);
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
