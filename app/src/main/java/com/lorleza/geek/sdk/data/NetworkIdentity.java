/*
 * Names a network by ssid and bssid, with a display name, poi and hidden flag. Two identities are
 * equal when both ssid and bssid match, with nulls matching nulls. hashCode mixes the same two
 * fields, so it agrees with equals.
 */
package com.lorleza.geek.sdk.data;

public final class NetworkIdentity {
  public boolean hidden = false;
  public String bssid;
  public String ssid;
  public String displayName;
  public String poi;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (NetworkIdentity.class != o.getClass()) {
      return false;
    }
    NetworkIdentity that = (NetworkIdentity) o;
    if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) {
      return false;
    }
    if (bssid != null) {
      if (!bssid.equals(that.bssid)) {
        return false;
      }
    } else if (that.bssid != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = ssid != null ? ssid.hashCode() : 0;
    // Combines the two hashes with a multiplier of 31; when both fields are null the result is 0.
    result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return " ssid : " + ssid + " bssid : " + bssid + " poi : " + poi;
  }
}
