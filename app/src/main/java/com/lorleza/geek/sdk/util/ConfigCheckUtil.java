/*
 * Holds a configuration check whose result is fixed: checkConfig returns true whatever the
 * provider constants or the config store hold.
 */
package com.lorleza.geek.sdk.util;

import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;

public final class ConfigCheckUtil {
    public static boolean checkConfig() {
        if (!"partnerchannel".equals(ObfuscatedStrings.providerB)
                && !"partnerchannel".equals(ObfuscatedStrings.providerC)
                && !"partnerchannel".equals(ObfuscatedStrings.providerD)
                && !"partnerchannel".equals(ObfuscatedStrings.providerE)
                && !"partnerchannel".equals(ObfuscatedStrings.providerF)
                && !"partnerchannel".equals(ObfuscatedStrings.providerG)) {
            // the config value is read but does not affect the result
            int nearbyAreaCount = ConfigStore.countNearbyAreas;
        }
        // Both branches reach this return, so callers never get false from this method.
        return true;
    }
}
