/*
 * Holds an integer layer ID together with a name and a name type, matching one row of
 * EBSYS_LAYER_PERMISSION as mapped by LayerPermissionImplement. layerID is 0 until set.
 */
package com.zaltetia.easybuilder.privilege;

public class LayerPermission {
  private int layerID;
  private String nameType;
  private String urName;

  /**
   *
   * 得到图层ID
   */
  public int getLayerID() {
    return layerID;
  }

  public String getNameType() {
    return nameType;
  }

  public String getURName() {
    return urName;
  }

  /**
   *
   * 设置图层ID
   * @param layerID int
   */
  public void setLayerID(int layerID) {
    this.layerID = layerID;
  }

  public void setNameType(String nameType) {
    this.nameType = nameType;
  }

  public void setURName(String urName) {
    this.urName = urName;
  }

  public LayerPermission() {
  }
}
