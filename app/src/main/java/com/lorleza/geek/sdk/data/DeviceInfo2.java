/*
 * Plain snapshot of device identifiers, hardware model, OS level, network type, screen size and
 * uptime, with no behavior of its own.
 */
package com.lorleza.geek.sdk.data;

public final class DeviceInfo2 {
  public String deviceId;
  public String androidId;
  public String manufacturer;
  public String model;
  public String brand;
  public int sdkVersion;
  public String networkType;
  public int screenWidth;
  public int screenHeight;
  public int density;
  public long uptime;
}
