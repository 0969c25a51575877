/*
 * Describes one Wi-Fi network by vendor, id, bssid, signal and a def flag; equality and hashing
 * use bssid alone.
 */
package com.lorleza.geek.sdk.data;

import java.util.Objects;

public final class WifiNetwork {
  public int rssi;
  public boolean def;

  public String networkId;
  public String bssid;
  public String vendor;

  public WifiNetwork(String vendor, String networkId, String bssid, int rssi, boolean def) {
    this.rssi = rssi;
    this.networkId = networkId;
    this.def = def;
    this.bssid = bssid;
    this.vendor = vendor;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (WifiNetwork.class != o.getClass()) {
      return false;
    }
    WifiNetwork that = (WifiNetwork) o;
    // This object's bssid must be non-null here; a null one throws NullPointerException.
    return bssid.equals(that.bssid);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(bssid);
  }

  @Override
  public final String toString() {
    // Single log line with the id, bssid and rssi; vendor and def are left out.
    return "id = " + networkId + ", bssid = " + bssid + " --- rssi = " + rssi;
  }
}
