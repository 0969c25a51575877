/*
 * Set of on/off switches for data sources, upload and logging; all of them start false.
 */
package com.lorleza.geek.sdk.data;

public final class FeatureFlags {
  public boolean wifiEnabled;
  public boolean cellEnabled;
  public boolean gpsEnabled;
  public boolean bluetoothEnabled;
  public boolean sensorsEnabled;
  public boolean uploadEnabled;
  public boolean logEnabled;
}
