/*
 * Lombok data holder for a cell record, timestamp kept as text and as long, with Wi-Fi details.
 */
package com.xiaomi.ai.soulmate.common.model;

import lombok.Data;

@Data
public class BaseStationRecord {
  private String timestampStr;
  private long timestamp;
  private String mnc;
  private String cid;
  private String connectedWifiId;
  private String connectedWifiName;
  private Boolean wifiEnabled;
  private Boolean screenActive;
}
