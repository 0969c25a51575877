/*
 * Stand-in for the device's IZat location SDK (com.cysara.location.sdk), a platform service that no
 * registry serves: the one member the app calls. No IZat service answers here, so it is unsupported.
 */
package com.cysara.location.sdk;

public class IZatManager {
    public static boolean hasIZatSupport() {
        return false;
    }
}
