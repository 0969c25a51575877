/*
 * Plain record of a nearby network's ssid, bssid, operator and signal strength.
 */
package com.lorleza.geek.sdk.data;

public final class NeighborCell {
  public String ssid;
  public String bssid;
  public String operator;
  public int rssi;
}
