/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.config;

/**
 * Stand-in for the geek SDK's scene settings, which the tree does not hold: scene queries are on,
 * and BaseMelroTra.calcFenceDistance refreshes the location at most every ten minutes (the
 * interval its comments give).
 */
public final class SdkConfig {
    public static volatile int sceneQuerySwitch = 1;
    public static volatile long locationRefreshInterval = 600000L;
}
