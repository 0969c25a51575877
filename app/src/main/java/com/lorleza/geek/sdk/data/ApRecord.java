/*
 * Records one access point sighting with its signal level, channel, width and time. equals and
 * hashCode compare bssid alone, so sightings of one access point at different times count as
 * equal.
 */
package com.lorleza.geek.sdk.data;

import java.util.Objects;

public final class ApRecord {
  public String bssid;
  public String ssid;
  public String uid;
  public long timestamp;
  public int frequency;
  public int channel;
  public int level;
  public String capabilities;
  public int width;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (ApRecord.class != o.getClass()) {
      return false;
    }
    ApRecord that = (ApRecord)o;
    return Objects.equals(bssid, that.bssid);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(bssid);
  }
}
