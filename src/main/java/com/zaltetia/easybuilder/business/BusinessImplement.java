/*
 * Runs insert, update, delete and select statements on the EBSYS_BUSINESS table through the
 * connection given at construction. Writes bind Business fields as parameters, and reads build
 * Business objects from rows. Write methods return true once a statement changes at least one row;
 * query returns a list filtered by any condition set earlier with setSqlWhere. The statement, SQL
 * text and result flag are fields shared by all calls on one instance.
 */
package com.zaltetia.easybuilder.business;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/** <p>Title: Business Implement Class</p>
 */
public class BusinessImplement {
  private Connection connection;
  /**
   * Outcome flag returned by the write methods; it is set true only after an update count above
   * zero and false after an exception.
   */
  private boolean bRet=false;
  private ArrayList al;
  private PreparedStatement ps;
  private ResultSet rs;
  private String sql;
  /**
   * Optional raw SQL condition appended after " Where " in query; null means every row is read.
   */
  private String sqlWhere;
  protected boolean add(Business business) {
    try{
      if(connection!=null){
        sql="Insert Into EBSYS_BUSINESS(BUSSINESSNAME,WORKFLOWNAME,BUSSINESS_DESC) Values(?,?,?)";
        ps=connection.prepareStatement(sql);
        ps.setString(1,business.getBusinessName());
        ps.setString(2,business.getWorkFlowName());
        ps.setString(3,business.getBusinessDesc());
        if(ps.executeUpdate()>0){
          bRet=true;
        }
        ps.close();
      }
    }catch(Exception ex){
      bRet=false;
      ex.printStackTrace();
    }finally{
      // Closing again here covers the exception path; closing an already closed JDBC statement has
      // no effect.
      try{
        if(ps!=null){
          ps.close();
        }
      }catch(SQLException ex1){
      }
    }
    return bRet;
  }
  protected boolean update(Business business,String oldBusinessName) {
    try{
      if(connection!=null){
        // The row is found by its old name, so the name itself can change: a Business named B
        // passed with oldBusinessName A renames row A to B.
        sql="Update EBSYS_BUSINESS Set BUSSINESSNAME = ? , WORKFLOWNAME = ? , BUSSINESS_DESC = ? Where BUSSINESSNAME = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,business.getBusinessName());
        ps.setString(2,business.getWorkFlowName());
        ps.setString(3,business.getBusinessDesc());
        ps.setString(4,oldBusinessName);
        if(ps.executeUpdate()>0){
          bRet=true;
        }
        ps.close();
      }
    }catch(Exception ex){
      bRet=false;
      ex.printStackTrace();
    }finally{
      try{
        if(ps!=null){
          ps.close();
        }
      }catch(SQLException ex1){
      }
    }
    return bRet;
  }
  protected boolean delete(String oldBusinessName) {
    try{
      if(connection!=null){
        sql="Delete From EBSYS_BUSINESS Where BUSSINESSNAME = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,oldBusinessName);
        if(ps.executeUpdate()>0){
          bRet=true;
        }
        ps.close();
      }
    }catch(Exception ex){
      bRet=false;
      ex.printStackTrace();
    }finally{
      try{
        if(ps!=null){
          ps.close();
        }
      }catch(SQLException ex1){
      }
    }
    return bRet;
  }
  protected ArrayList query() {
    try{
      if(connection!=null){
        sql="Select * From EBSYS_BUSINESS";
        if(sqlWhere!=null){
          sql=sql+" Where "+sqlWhere;
        }
        ps=connection.prepareStatement(sql);
        rs=ps.executeQuery();
        al=new ArrayList();
        while(rs.next()){
          Business business=new Business();
          business.setBusinessName(rs.getString("BUSSINESSNAME"));
          business.setWorkFlowName(rs.getString("WORKFLOWNAME"));
          business.setBusinessDesc(rs.getString("BUSSINESS_DESC"));
          al.add(business);
        }
        rs.close();
        ps.close();
      }
    }catch(Exception ex){
      // Any failure while reading discards the partial list and returns null, which callers treat
      // as an error rather than as an empty result.
      al=null;
      ex.printStackTrace();
    }finally{
      try{
        if(ps!=null){
          ps.close();
        }
      }catch(SQLException ex1){
      }
    }
    return al;
  }
  protected void setSqlWhere(String sqlWhere) {
    this.sqlWhere=sqlWhere;
  }
  protected BusinessImplement(Connection connection) {
    this.connection=connection;
  }
}
