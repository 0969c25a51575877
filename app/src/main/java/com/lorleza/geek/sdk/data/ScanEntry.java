/*
 * One Wi-Fi scan result with its identity, frequency, channel, level and seen times.
 */
package com.lorleza.geek.sdk.data;

public final class ScanEntry {
  public String ssid;
  public String bssid;
  public long lastSeen;
  public long firstSeen;
  public int frequency;
  public int channel;
  public int level;
}
