/*
 * Lombok data holder for one cell connection event; both boxed flags can stay null.
 */
package com.xiaomi.ai.soulmate.common.model;

import lombok.Data;

@Data
public class BaseStationConnectionRecord {
  private long timestamp;
  private String mnc;
  private String cid;
  private boolean connected;
  private Boolean screenActive;
  private Boolean wifiEnabled;
}
