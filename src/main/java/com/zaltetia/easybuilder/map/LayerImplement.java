/*
 * Runs insert, update, delete and select statements on the EBSYS_LAYER table through the
 * connection given at construction, converting between rows and Layer objects. Writes return true
 * once at least one row changes; query returns the layers matching any condition set earlier
 * through setSqlWhere. Statement, SQL text and result flag are fields shared by all calls on one
 * instance.
 */
package com.zaltetia.easybuilder.map;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/** <p>Title: Layer Implement Class</p>
 */
public class LayerImplement {
  private Connection connection;
  private boolean bRet=false;
  private ArrayList al;
  private PreparedStatement ps;
  private ResultSet rs;
  private String sql;
  private String sqlWhere;
  protected boolean add(Layer layer) {
    try{
      if(connection!=null){
        // The id comes from the database sequence SEQ_LAYER, so any layerID already set on the
        // Layer is ignored and the new row's id is not read back.
        sql="Insert Into EBSYS_LAYER(LAYERID,MAPNAME,LAYERNAME) Values(SEQ_LAYER.NEXTVAL,?,?)";
        ps=connection.prepareStatement(sql);
        ps.setString(1,layer.getMapName());
        ps.setString(2,layer.getLayerName());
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
  protected boolean update(Layer layer,int oldLayerID) {
    try{
      if(connection!=null){
        // Only the map name and layer name change; the row keeps its id and is selected by
        // oldLayerID.
        sql="Update EBSYS_LAYER Set MAPNAME = ? , LAYERNAME = ? Where LAYERID = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,layer.getMapName());
        ps.setString(2,layer.getLayerName());
        ps.setInt(3,oldLayerID);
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
  protected boolean delete(int oldLayerID) {
    try{
      if(connection!=null){
        sql="Delete From EBSYS_LAYER Where LAYERID = ?";
        ps=connection.prepareStatement(sql);
        ps.setInt(1,oldLayerID);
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
  /**
   * Removes every layer of the given map in one statement: for a map with three layers the update
   * count is 3 and the result is true, while a map with no layers leaves the flag unchanged.
   */
  protected boolean delete(String oldMapName) {
    try{
      if(connection!=null){
        sql="Delete From EBSYS_LAYER Where MAPNAME = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,oldMapName);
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
        sql="Select * From EBSYS_LAYER";
        if(sqlWhere!=null){
          sql=sql+" Where "+sqlWhere;
        }
        ps=connection.prepareStatement(sql);
        rs=ps.executeQuery();
        al=new ArrayList();
        while(rs.next()){
          Layer layer=new Layer();
          // Columns are read by name, so the column order returned by Select * does not matter.
          layer.setLayerID(rs.getInt("LAYERID"));
          layer.setMapName(rs.getString("MAPNAME"));
          layer.setLayerName(rs.getString("LAYERNAME"));
          al.add(layer);
        }
        rs.close();
        ps.close();
      }
    }catch(Exception ex){
      // Any failure discards the partial list and returns null, distinct from the empty list
      // returned when no rows match.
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
  protected LayerImplement(Connection connection) {
    this.connection=connection;
  }
}
