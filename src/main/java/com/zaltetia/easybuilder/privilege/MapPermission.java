/*
 * Holds one map permission: a map name, the name and name type it is granted to, and a rectangle
 * given by minimum and maximum X and Y coordinates. The bounds are kept as given, with nothing
 * here putting each minimum below its maximum. All four coordinates are 0.0 until set.
 */
package com.zaltetia.easybuilder.privilege;

public class MapPermission {
  private String mapName;
  private String nameType;
  private String urName;
  /**
   * The four bounds are independent doubles; a box from (0,0) to (100,50) is stored as Minx 0,
   * Maxx 100, Miny 0, Maxy 50.
   */
  private double urMinx;
  private double urMaxx;
  private double urMiny;
  private double urMaxy;

  public MapPermission() {
  }
  /**
   *
   * 得到某一地图名称
   */
  public String getMapName() {
    return mapName;
  }
  /**
   *
   * 得到某一地图的权限类别
   */
  public String getNameType() {
    return nameType;
  }
  /**
   *
   * 得到某一最大范围X轴的最大坐标
   */
  public double getURMaxx() {
    return urMaxx;
  }
  /**
   *
   * 得到某一最大范围Y轴的最大坐标
   */
  public double getURMaxy() {
    return urMaxy;
  }
  /**
   *
   * 得到某一最大范围X轴的最小坐标
   */
  public double getURMinx() {
    return urMinx;
  }
  /**
   *
   * 得到某一最大范围Y轴的最小坐标
   */
  public double getURMiny() {
    return urMiny;
  }
  /**
   *
   * 得到某一地图的权限名称
   */
  public String getURName() {
    return urName;
  }
  /**
   *
   * 设置某一地图名称
   */
  public void setMapName(String mapName) {
    this.mapName = mapName;
  }
  /**
   *
   * 设置某一地图的权限类别
   */
  public void setNameType(String nameType) {
    this.nameType = nameType;
  }
  /**
   *
   * 设置某一最大X轴的最大坐标
   */
  public void setURMaxx(double urMaxx) {
    this.urMaxx = urMaxx;
  }
  /**
   *
   * 设置某一最大Y轴的最大坐标
   */
  public void setURMaxy(double urMaxy) {
    this.urMaxy = urMaxy;
  }
  /**
   *
   * 设置某一最大X轴的最小坐标
   */
  public void setURMinx(double urMinx) {
    this.urMinx = urMinx;
  }
  /**
   *
   * 设置某一最大Y轴的最小坐标
   */
  public void setURMiny(double urMiny) {
    this.urMiny = urMiny;
  }
  /**
   *
   * 设置某一地图的权限名称
   */
  public void setURName(String urName) {
    this.urName = urName;
  }
}
