/*
 * Gathers one device's report: Wi-Fi and cell surroundings, network identities, feature flags,
 * counters, trajectories, app and device metadata, and points of interest. All fields are public
 * and set by callers. Equality and hashing rest on deviceId alone, so two reports from the same
 * device compare equal regardless of content.
 */
package com.lorleza.geek.sdk.data;

import java.util.List;
import java.util.Objects;

public final class DeviceReport {
  public boolean enabled;
  public int interval;

  public boolean connected;
  public int radioType;
  public List<ApInfo2> apInfos;

  public String subscriberId;
  public String lac;
  public String cellId;
  public String mcc;
  public String carrier;
  public String networkOperator;
  public String mnc;
  public List<NeighborCell> neighborCells;

  public List<NetworkIdentity> identities;
  public List<String> macs;
  public List<String> bssids;
  public List<String> ssids;
  public List<Integer> levels;

  public FeatureFlags flags;
  public int pendingCount;
  public long sequenceNumber;

  public boolean reported;
  public long sessionStart;
  public int scanCount;
  public long lastScanTime;

  public long createTime;
  public long updatedAt;
  public long createdAt;
  public String bssid;
  public String provider;
  public List<String> wifiNames;
  public List<Integer> counts;
  /**
   * Each inner list is one path of points.
   */
  public List<List<GeoPoint>> trajectories;

  public long startTime;
  public String appVersion;
  public String sdkVersionName;
  public String packageName;
  public int retryCount;
  public String androidId;
  public String sessionId;
  public String deviceId;
  public String country;
  public String model;
  public String brand;
  public String manufacturer;
  public String osVersion;
  public String timezone;
  public int platform;
  public List<NameValue> nameValues;

  public String locale;
  public String language;
  public List<PoiInfo> pois;

  {
    this.pendingCount = 0;
    this.sequenceNumber = 0L;
  }

  public DeviceReport() {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (DeviceReport.class != o.getClass()) {
      return false;
    }
    DeviceReport that = (DeviceReport) o;
    // Objects.equals counts a null deviceId on both sides as equal.
    return Objects.equals(deviceId, that.deviceId);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(deviceId);
  }
}
