/*
 * Plain record of a point of interest's id, name, type, address, category and description.
 */
package com.lorleza.geek.sdk.data;

public final class PoiInfo {
  public String id;
  public String name;
  public int type;
  public String address;
  public String category;
  public String description;
}
