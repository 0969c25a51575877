/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.data;

/**
 * Stand-in for the geek SDK's access-point reading, which the tree does not hold: one Wi-Fi scan
 * entry with the fields the SDK's files read. WifiScanner fills it from a platform scan result.
 */
public final class ApInfo {
    public String ssid;
    public String bssid;
    public String mac;
    public int rssi;
    public int level;
    public int score;
    public int weight;
    public int frequency;
}
