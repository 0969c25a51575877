/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.data.ApInfo;

import java.util.List;

/**
 * Stand-in for the geek SDK's access-point list, which the tree does not hold: the current Wi-Fi
 * scan, and MAC addresses written without separators.
 */
public final class ApManager {
    private static final ApManager INSTANCE = new ApManager();

    public static ApManager getInstance() {
        return INSTANCE;
    }

    public List<ApInfo> getApList() {
        return WifiScanner.getInstance().getScanResults();
    }

    public static String formatMac(String mac) {
        return mac == null ? "" : mac.replace(":", "");
    }
}
