/*
 * Data holder for one map layer: a numeric id, the name of the map it belongs to and its own name,
 * with unchecked getters and setters.
 */
package com.zaltetia.easybuilder.map;

public class Layer {
  private int layerID;
  private String layerName;
  private String mapName;
  public int getLayerID() {
    return layerID;
  }
  public String getLayerName() {
    return layerName;
  }
  public String getMapName() {
    return mapName;
  }
  public void setLayerID(int value) {
    layerID=value;
  }
  public void setLayerName(String value) {
    layerName=value;
  }
  public void setMapName(String value) {
    mapName=value;
  }
  public Layer() {
  }
}
