/*
 * Computes the great-circle distance in metres between two longitude/latitude points, using the
 * haversine formula on a sphere of the mean Earth radius.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocatingInfo;

public class GeoUtils {
    private static final double EARTH_RADIUS = 6371000; // 平均半径,米

    /**
     * 根据经纬度，计算两地间距离（m），带入参对象格式
     */
    public static double geoDistance(LocatingInfo l1, LocatingInfo l2) {
        // Note the argument order of the core overload, longitude before latitude for each point.
        return geoDistance(l1.getLongitude(), l1.getLatitude(), l2.getLongitude(), l2.getLatitude());
    }

    /**
     * 根据经纬度，计算两地间距离（m）
     *
     * @return 距离：单位为m(米)
     */
    public static double geoDistance(double lng1, double lat1, double lng2, double lat2) {
        // haversine 公式：2 * R * asin(sqrt(sin(a/2)^2 + cos(lat1) * cos(lat2) * sin(b/2)^2))，即两点间球面弧长
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Worked case: two points on the same meridian one degree of latitude apart give a ≈
        // 0.017453 rad and b = 0. The root becomes sin(a/2) ≈ 0.0087265, and the result is about 2
        // × 6371000 × 0.0087266 ≈ 111195 m.
        double s =
            EARTH_RADIUS * 2 * Math.asin(
                Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s;
    }

    /**
     * 角度转换成弧度
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
