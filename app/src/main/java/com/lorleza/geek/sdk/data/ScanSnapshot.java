/*
 * Bundles the results of one scan round: Wi-Fi and cell lists, a position, availability flags, a
 * moving flag, two listener objects and a location result. It has no logic; callers fill each
 * field.
 */
package com.lorleza.geek.sdk.data;

import com.lorleza.geek.sdk.listener.ShopMatcher;
import com.lorleza.geek.sdk.listener.ShopsCallback;

import java.util.List;

public final class ScanSnapshot {
  public List<ScanEntry> wifiNetworks;
  public List<WifiNetwork> cellInfos;
  public List<ApSignal> apSignals;
  public List<CellInfo2> cellSignals;

  public ShopsCallback gpsFix;
  public ShopMatcher sensorReading;

  public double latitude;
  public double longitude;

  public boolean wifiAvailable;
  public boolean cellAvailable;
  public boolean gpsAvailable;
  public boolean moving;

  public List<ApInfo> scanEntries;
  public LocationResult locationResult;
}
