/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.data.sync;

import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.util.PrefsUtil;

/**
 * Stand-in for the geek SDK's wifi data sync state, which the tree does not hold. A data version's
 * marker and sync state sit in the SDK's preferences under these keys; FileCache resets both when
 * it drops an expired version.
 */
public final class WifiSyncManager {
    private static final String VERSION_KEY = "geek_sdk_wifi_sync_version_";
    private static final String STATE_KEY = "geek_sdk_wifi_sync_state_";

    public static void deleteVersion(Integer version) {
        PrefsUtil.putString(GeekCore.getInstance().appContext, VERSION_KEY + version, "0");
    }

    public static void clearVersion(Integer version) {
        PrefsUtil.putString(GeekCore.getInstance().appContext, STATE_KEY + version, "");
    }
}
