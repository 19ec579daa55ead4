/*
 * Data holder for one map: its name, the minimum and maximum X and Y of its extent, and an
 * associated file name. The setters store values as given, so nothing keeps the minimum below the
 * maximum.
 */
package com.zaltetia.easybuilder.map;

public class Map {
  private String mapName;
  private double mapMinX;
  private double mapMinY;
  private double mapMaxX;
  private double mapMaxY;
  private String axlFileName;
  public String getAxlFileName() {
    return axlFileName;
  }
  public double getMapMaxX() {
    return mapMaxX;
  }
  public double getMapMaxY() {
    return mapMaxY;
  }
  public double getMapMinX() {
    return mapMinX;
  }
  public double getMapMinY() {
    return mapMinY;
  }
  public String getMapName() {
    return mapName;
  }
  public void setAxlFileName(String value) {
    axlFileName=value;
  }
  public void setMapMaxX(double value) {
    mapMaxX=value;
  }
  public void setMapMaxY(double value) {
    mapMaxY=value;
  }
  public void setMapMinX(double value) {
    mapMinX=value;
  }
  public void setMapMinY(double value) {
    mapMinY=value;
  }
  public void setMapName(String value) {
    mapName=value;
  }
  public Map() {
  }
}
