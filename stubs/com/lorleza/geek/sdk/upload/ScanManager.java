/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

/**
 * Stand-in for the geek SDK's scan manager, which the tree does not hold: startScan starts a Wi-Fi
 * scan for a fingerprint query.
 */
public final class ScanManager {
    private static final ScanManager INSTANCE = new ScanManager();

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    public void startScan() {
        WifiScanner.getInstance().requestScan("fingerprint");
    }
}
