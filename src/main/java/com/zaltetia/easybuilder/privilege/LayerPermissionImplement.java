/*
 * Reads and writes rows of EBSYS_LAYER_PERMISSION, each tying an integer layer ID to a URNAME and
 * NAMETYPE pair, through a connection given at construction. The add, delete and update methods
 * bind values into a prepared statement and report whether any row changed. The query method maps
 * each row, optionally filtered by a raw condition from setSqlWhere, to a LayerPermission.
 * Statement, result set, flag and list are instance fields shared by all calls. Exceptions are
 * printed and turned into false or null.
 */
package com.zaltetia.easybuilder.privilege;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class LayerPermissionImplement {
  private String sql;
  /**
   * Raw condition placed after Where by query; null means every row.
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
  protected LayerPermissionImplement(Connection connection) {
    this.connection=connection;
  }

  protected boolean add(LayerPermission layerPermission){
    try{
      if (connection!=null)
      {
        sql="Insert Into EBSYS_LAYER_PERMISSION(LAYERID,URNAME,NAMETYPE) Values(?,?,?)";
        ps=connection.prepareStatement(sql);
        // The layer ID is bound as an int, matching the integer LAYERID column read back by query.
        ps.setInt(1,layerPermission.getLayerID());
        ps.setString(2,layerPermission.getURName());
        ps.setString(3,layerPermission.getNameType());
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
      // Closes the statement again for the path where an exception skipped the close in try;
      // errors from close are ignored.
      try {
        if (ps!=null)
          ps.close();
      } catch (SQLException ex) {
      }
    }
    return bRet;
  }
  /**
   * Removes every row for one layer, whatever URNAME and NAMETYPE hold it.
   */
  protected boolean delete(int layerID) {
    try {
      if (connection!=null)
      {
        sql="Delete From EBSYS_LAYER_PERMISSION Where LAYERID = ?";
        ps=connection.prepareStatement(sql);
        ps.setInt(1,layerID);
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
        sql="Delete From EBSYS_LAYER_PERMISSION Where URNAME = ? And NAMETYPE = ?";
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
        sql="Select * From EBSYS_LAYER_PERMISSION";
        if (sqlWhere!=null)
          sql=sql+" Where "+sqlWhere;
        ps=connection.prepareStatement(sql);
        rs=ps.executeQuery();
        // A fresh list each call, so no matching rows give an empty list.
        al=new ArrayList();
        while(rs.next()){
          LayerPermission layerPermission=new LayerPermission();
          // ResultSet.getInt returns 0 for a SQL NULL, so a missing LAYERID reads as layer 0.
          layerPermission.setLayerID(rs.getInt("LAYERID"));
          layerPermission.setURName(rs.getString("URNAME"));
          layerPermission.setNameType(rs.getString("NAMETYPE"));
          al.add(layerPermission);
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
   * The condition stays set for later queries until replaced; null removes it.
   */
  protected void setSqlWhere(String sqlWhere) {
    this.sqlWhere = sqlWhere;
  }
  protected boolean update(LayerPermission layerPermission, String oldURName, String oldNameType) {
    try {
      if (connection!=null)
      {
        // The row is found by the old URNAME and NAMETYPE plus a layer ID, and then all three
        // columns are written.
        sql="Update EBSYS_LAYER_PERMISSION Set LAYERID = ? , URNAME = ? , NAMETYPE = ? Where URNAME = ? And NAMETYPE = ? And LAYERID = ?";
        ps=connection.prepareStatement(sql);
        ps.setInt(1,layerPermission.getLayerID());
        ps.setString(2,layerPermission.getURName());
        ps.setString(3,layerPermission.getNameType());
        ps.setString(4,oldURName);
        ps.setString(5,oldNameType);
        // Parameter 6 reuses the layer ID of the passed object, so only a row already holding that
        // layer ID matches.
        ps.setInt(6,layerPermission.getLayerID());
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
