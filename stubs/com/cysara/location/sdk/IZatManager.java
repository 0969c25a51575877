/*
 * Stand-in for the device vendor's location SDK (IZat), which no registry serves. Only the member
 * the app calls: this machine has no IZat location service.
 */
package com.cysara.location.sdk;

public class IZatManager {
    public static boolean hasIZatSupport() {
        return false;
    }
}
