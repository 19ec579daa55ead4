/*
 * Runs insert, update, delete and select statements on the EBSYS_MAP table through the connection
 * given at construction, converting between rows and Map objects including the four extent
 * coordinates. Writes return true once at least one row changes; query returns maps matching any
 * condition set earlier through setSqlWhere. Statement, SQL text and result flag are fields shared
 * by all calls on one instance.
 */
package com.zaltetia.easybuilder.map;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/** <p>Title: Map Implement Class</p>
 */
public class MapImplement {
  private Connection connection;
  private boolean bRet=false;
  private ArrayList al;
  private PreparedStatement ps;
  private ResultSet rs;
  private String sql;
  private String sqlWhere;
  protected boolean add(Map map) {
    try{
      if(connection!=null){
        // Parameter positions follow the column list: 1 is the name, 2 to 5 are min X, min Y, max
        // X and max Y, and 6 is the file name.
        sql="Insert Into EBSYS_MAP(MAPNAME,MAP_MINX,MAP_MINY,MAP_MAXX,MAP_MAXY,AXL_FILENAME) Values(?,?,?,?,?,?)";
        ps=connection.prepareStatement(sql);
        ps.setString(1,map.getMapName());
        ps.setDouble(2,map.getMapMinX());
        ps.setDouble(3,map.getMapMinY());
        ps.setDouble(4,map.getMapMaxX());
        ps.setDouble(5,map.getMapMaxY());
        ps.setString(6,map.getAxlFileName());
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
  protected boolean update(Map map,String oldMapName) {
    try{
      if(connection!=null){
        // Every column is overwritten, including the name; the row is selected by oldMapName as
        // parameter 7, so the map can be renamed in place.
        sql="Update EBSYS_MAP Set MAPNAME = ? , MAP_MINX = ? , MAP_MINY = ? , MAP_MAXX = ? , MAP_MAXY = ? , AXL_FILENAME = ? Where MAPNAME = ?";
        ps=connection.prepareStatement(sql);
        ps.setString(1,map.getMapName());
        ps.setDouble(2,map.getMapMinX());
        ps.setDouble(3,map.getMapMinY());
        ps.setDouble(4,map.getMapMaxX());
        ps.setDouble(5,map.getMapMaxY());
        ps.setString(6,map.getAxlFileName());
        ps.setString(7,oldMapName);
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
  protected boolean delete(String oldMapName) {
    try{
      if(connection!=null){
        // Only the map row is removed; layers in EBSYS_LAYER that name this map stay unless
        // deleted through LayerImplement.delete(String).
        sql="Delete From EBSYS_MAP Where MAPNAME = ?";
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
        sql="Select * From EBSYS_MAP";
        if(sqlWhere!=null){
          sql=sql+" Where "+sqlWhere;
        }
        ps=connection.prepareStatement(sql);
        rs=ps.executeQuery();
        al=new ArrayList();
        while(rs.next()){
          Map map=new Map();
          map.setMapName(rs.getString("MAPNAME"));
          // getDouble reads an SQL NULL coordinate as 0.0, so a missing extent value cannot be
          // told apart from a real zero here.
          map.setMapMinX(rs.getDouble("MAP_MINX"));
          map.setMapMinY(rs.getDouble("MAP_MINY"));
          map.setMapMaxX(rs.getDouble("MAP_MAXX"));
          map.setMapMaxY(rs.getDouble("MAP_MAXY"));
          map.setAxlFileName(rs.getString("AXL_FILENAME"));
          al.add(map);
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
  protected MapImplement(Connection connection) {
    this.connection=connection;
  }
}
