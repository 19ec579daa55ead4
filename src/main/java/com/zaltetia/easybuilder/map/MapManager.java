/*
 * Public entry point for maps and their layers: every call builds a fresh MapImplement or
 * LayerImplement on the stored connection through getImplement and forwards to it. Separate where
 * expressions are kept for map queries and layer queries, and each is applied only when non-null.
 * setDBConnection must be called before any other call, because getImplement returns null without
 * a connection.
 */
package com.zaltetia.easybuilder.map;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * <p>Title: EasyBuilder Project - Map Manager</p>
 * <p>Description: Map Manage Class(for Add,Delete,Update and Query)</p>
 */

public class MapManager {
  public MapManager() {
  }
  /**
   * Type codes accepted by getImplement to pick which implementation it builds.
   */
  public static final int MAP_TYPE_INTEGER=1;
  public static final int LAYER_TYPE_INTEGER=2;
  private Connection connection;
  private String mapValue;
  private String layerValue;
  public boolean addMap(Map map){
    MapImplement mapImplement=(MapImplement)getImplement(MAP_TYPE_INTEGER);
    return mapImplement.add(map);
  }
  /**
   * Returns a new, empty Map for callers to fill before addMap.
   */
  public Map createBusiness(){
    return new Map();
  }
  public boolean deleteMap(String mapName){
    MapImplement mapImplement=(MapImplement)getImplement(MAP_TYPE_INTEGER);
    return mapImplement.delete(mapName);
  }
  /**
   * Returns a MapImplement for type 1, a LayerImplement for type 2 and null for any other type;
   * callers cast the result to the class matching the code they passed.
   */
  private Object getImplement(int type){
    Object implementObj=null;
    try{
      if(connection!=null){
        if(type==MAP_TYPE_INTEGER){
          implementObj=new MapImplement(connection);
        }else if(type==LAYER_TYPE_INTEGER){
          implementObj=new LayerImplement(connection);
        }
      }else{
        throw new Exception("Database Connection Is Null!");
      }
    }catch(Exception ex){
      implementObj=null;
      System.out.println("Error Description: "+ex.getMessage());
    }
    return implementObj;
  }
  /**
   * Returns -1 when the query failed, otherwise the number of maps read, so 0 means no maps
   * matched.
   */
  public int getMapCount() {
    ArrayList al=getMapsCollection();
    if(al==null){
      return -1;
    }
    return al.size();
  }
  public ArrayList getMapsCollection() {
    MapImplement mapImplement=(MapImplement)getImplement(MAP_TYPE_INTEGER);
    if(mapValue!=null){
      mapImplement.setSqlWhere(mapValue);
    }
    return mapImplement.query();
  }
  public void setDBConnection(Connection conn) {
    connection=conn;
  }
  public void setMapWhereExpression(String strWhere) {
    mapValue=strWhere;
  }
  public boolean updateMap(Map map,String oldMapName){
    MapImplement mapImplement=(MapImplement)getImplement(MAP_TYPE_INTEGER);
    return mapImplement.update(map,oldMapName);
  }
  public boolean addLayer(Layer layer){
    LayerImplement layerImplement=(LayerImplement)getImplement(LAYER_TYPE_INTEGER);
    return layerImplement.add(layer);
  }
  public Layer createLayer(){
    return new Layer();
  }
  /**
   * Removes one layer by id; the String overload below removes all layers of a map, which
   * deleteMap does not do.
   */
  public boolean deleteLayer(int layerID){
    LayerImplement layerImplement=(LayerImplement)getImplement(LAYER_TYPE_INTEGER);
    return layerImplement.delete(layerID);
  }
  public boolean deleteLayer(String mapName){
    LayerImplement layerImplement=(LayerImplement)getImplement(LAYER_TYPE_INTEGER);
    return layerImplement.delete(mapName);
  }
  public int getLayerCount() {
    ArrayList al=getLayersCollection();
    if(al==null){
      return -1;
    }
    return al.size();
  }
  public ArrayList getLayersCollection() {
    LayerImplement layerImplement=(LayerImplement)getImplement(LAYER_TYPE_INTEGER);
    if(layerValue!=null){
      layerImplement.setSqlWhere(layerValue);
    }
    return layerImplement.query();
  }
  public void setLayerWhereExpression(String strWhere) {
    layerValue=strWhere;
  }
  public boolean updateLayer(Layer layer,int oldLayerID){
    LayerImplement layerImplement=(LayerImplement)getImplement(LAYER_TYPE_INTEGER);
    return layerImplement.update(layer,oldLayerID);
  }
}
