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
