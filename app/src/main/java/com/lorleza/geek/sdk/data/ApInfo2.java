/*
 * Holds one access point's identity and radio details. Equality and hashing use only bssid, so two
 * entries with the same bssid match in sets and maps whatever their other fields hold.
 */
package com.lorleza.geek.sdk.data;

public final class ApInfo2 {
  public String bssid;
  public String ssid;
  public String manufacturer;

  public String capabilities;
  public String description;
  public int channel;
  public int frequency;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (ApInfo2.class != o.getClass()) {
      return false;
    }
    ApInfo2 ap2 = (ApInfo2)o;
    if (bssid != null) {
      if (!bssid.equals(ap2.bssid)) {
        return false;
      }
    } else if (ap2.bssid != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return bssid != null ? bssid.hashCode() : 0;
  }

}
