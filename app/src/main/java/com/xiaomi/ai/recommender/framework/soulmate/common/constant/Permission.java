/*
 * String keys naming permission kinds, each value equal to its constant name rather than an
 * Android manifest permission string; the class holds only these constants.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.constant;

/**
 * 权限相关常量
 */
public class Permission {
    /**
     * 权限
     */
    public static final String FINE_LOCATION = "FINE_LOCATION";
    public static final String COARSE_LOCATION = "COARSE_LOCATION";
    public static final String BACKGROUND_LOCATION = "BACKGROUND_LOCATION";
    public static final String LOCATION_PERMISSION = "LOCATION_PERMISSION";
    public static final String CALENDER_PERMISSION = "CALENDER_PERMISSION";
    public static final String BLUETOOTH_PERMISSION = "BLUETOOTH_PERMISSION";
}
