/*
 * Tracks one network's ssid, bssid, label, active flag, and first and last seen times. Equality
 * and hashing use ssid alone, so entries with different bssids but the same ssid collapse into one
 * in a set.
 */
package com.lorleza.geek.sdk.data;

import java.util.Objects;

public final class NetworkEntry {
  public long lastSeen;
  public long firstSeen;
  public String ssid;
  public String label;
  public String bssid;
  public boolean active;

  public NetworkEntry(String ssid, String bssid, boolean active) {
    this.ssid = ssid;
    this.bssid = bssid;
    this.active = active;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (NetworkEntry.class != o.getClass()) {
      return false;
    }
    NetworkEntry that = (NetworkEntry) o;
    return Objects.equals(ssid, that.ssid);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(ssid);
  }
}
