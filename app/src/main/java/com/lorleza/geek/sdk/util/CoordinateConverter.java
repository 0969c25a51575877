/*
 * Converts longitude and latitude between WGS84, GCJ-02 and BD09; every method takes (lng, lat)
 * and returns {longitude, latitude} in that order. The WGS84 to GCJ-02 step adds or removes an
 * offset built by transformLat and transformLon, and is skipped for points outside the box in
 * isOutOfChina. The GCJ-02 to BD09 step is a small polar perturbation plus a fixed shift.
 * Conversions between WGS84 and BD09 pass through GCJ-02.
 */
package com.lorleza.geek.sdk.util;

/**
 * Coordinate conversion between GCJ-02, BD09, and WGS84.
 */
public final class CoordinateConverter {

    /**
     * Convert GCJ-02 to BD09.
     * @return double[]{longitude, latitude}
     */
    public static double[] gcjToBd09(double lng, double lat) {
        // The point is treated as a polar radius and angle, each nudged by a small sine or cosine
        // term, then shifted by 0.0065 and 0.006; bd09ToWgs84 reverses these steps in the opposite
        // order.
        double radius = Math.sqrt(lng * lng + lat * lat) + Math.sin(lat * 52.35987755982988d) * 2.0E-5d;
        double theta = Math.atan2(lat, lng) + Math.cos(lng * 52.35987755982988d) * 3.0E-6d;
        return new double[]{(radius * Math.cos(theta)) + 0.0065d, (radius * Math.sin(theta)) + 0.006d};
    }

    /**
     * Convert GCJ-02 to WGS84.
     * @return double[]{longitude, latitude}
     */
    public static double[] gcjToWgs84(double lng, double lat) {
        if (isOutOfChina(lng, lat)) {
            return new double[]{lng, lat};
        }
        // Offsets are evaluated relative to (105, 35) and then scaled by 180 over a
        // latitude-dependent length times pi, with magicVal and sqrtMagic carrying the latitude
        // dependence.
        double dLat = transformLat(lng - 105.0d, lat - 35.0d);
        double dLng = transformLon(lng - 105.0d, lat - 35.0d);
        double radLat = (lat / 180.0d) * 3.141592653589793d;
        double sinVal = Math.sin(radLat);
        double magicVal = 1.0d - ((0.006693421622965943d * sinVal) * sinVal);
        double sqrtMagic = Math.sqrt(magicVal);
        // lng * 2 - (lng + d) reduces to lng - d. The offset computed at the GCJ-02 point is
        // subtracted, which only approximately undoes the forward offset that was computed at the
        // WGS84 point.
        return new double[]{lng * 2.0d - (lng + dLng * 180.0d / (6378245.0d / sqrtMagic * Math.cos(radLat) * 3.141592653589793d)),
                lat * 2.0d - (lat + dLat * 180.0d / (6335552.717000426d / (magicVal * sqrtMagic) * 3.141592653589793d))};
    }

    /**
     * Convert BD09 to WGS84.
     * @return double[]{longitude, latitude}
     */
    public static double[] bd09ToWgs84(double lng, double lat) {
        double x = lng - 0.0065d;
        double y = lat - 0.006d;
        double radius = Math.sqrt((x * x) + (y * y)) - (Math.sin(52.35987755982988d * y) * 2.0E-5d);
        double theta = Math.atan2(y, x) - (Math.cos(52.35987755982988d * x) * 3.0E-6d);
        double[] gps = new double[]{radius * Math.cos(theta), radius * Math.sin(theta)};
        // The polar step is undone first to get a GCJ-02 point; gcjToWgs84 then returns that point
        // unchanged if it lies outside the box.
        return gcjToWgs84(gps[0], gps[1]);
    }

    /**
     * Convert WGS84 to BD09.
     * @return double[]{longitude, latitude}
     */
    public static double[] wgs84ToBd09(double lng, double lat) {
        double[] gps;
        if (isOutOfChina(lng, lat)) {
            gps = new double[]{lng, lat};
        } else {
            double dLat = transformLat(lng - 105.0d, lat - 35.0d);
            double dLng = transformLon(lng - 105.0d, lat - 35.0d);
            double radLat = (lat / 180.0d) * 3.141592653589793d;
            double sinVal = Math.sin(radLat);
            double magicVal = 1.0d - ((0.006693421622965943d * sinVal) * sinVal);
            double sqrtMagic = Math.sqrt(magicVal);
            gps = new double[]{lng + dLng * 180.0d / (6378245.0d / sqrtMagic * Math.cos(radLat) * 3.141592653589793d),
                    lat + dLat * 180.0d / (6335552.717000426d / (magicVal * sqrtMagic) * 3.141592653589793d)};
        }
        // gcjToBd09 runs for every input, so a point outside the box still gets the BD09 shift
        // even though its GCJ-02 offset was skipped.
        return gcjToBd09(gps[0], gps[1]);
    }

    /**
     * Math.abs keeps the square root defined for x below zero, that is, longitudes west of 105.
     */
    private static double transformLat(double x, double y) {
        double doubleX = x * 2.0d;
        double base = -100.0d + doubleX + y * 3.0d + y * 0.2d * y + 0.1d * x * y + Math.sqrt(Math.abs(x)) * 0.2d
                + (Math.sin(6.0d * x * 3.141592653589793d) * 20.0d + Math.sin(doubleX * 3.141592653589793d) * 20.0d) * 2.0d / 3.0d;
        double yPi = y * 3.141592653589793d;
        return base + (Math.sin(yPi) * 20.0d + Math.sin(y / 3.0d * 3.141592653589793d) * 40.0d) * 2.0d / 3.0d
                + (Math.sin(y / 12.0d * 3.141592653589793d) * 160.0d + Math.sin(yPi / 30.0d) * 320.0d) * 2.0d / 3.0d;
    }

    private static double transformLon(double x, double y) {
        double tenthX = x * 0.1d;
        return x + 300.0d + y * 2.0d + tenthX * x + tenthX * y + Math.sqrt(Math.abs(x)) * 0.1d + (Math.sin(6.0d * x
                * 3.141592653589793d) * 20.0d + Math.sin(x * 2.0d * 3.141592653589793d) * 20.0d) * 2.0d / 3.0d
                + (Math.sin(x * 3.141592653589793d) * 20.0d + Math.sin(x / 3.0d * 3.141592653589793d) * 40.0d) * 2.0d / 3.0d
                + (Math.sin(x / 12.0d * 3.141592653589793d) * 150.0d + Math.sin(x / 30.0d * 3.141592653589793d) * 300.0d)
                * 2.0d / 3.0d;
    }

    /**
     * Edges count as inside, so lng 72.004 passes. A point at (2.35, 48.85) fails the longitude
     * test, so gcjToWgs84 returns it unchanged.
     */
    private static boolean isOutOfChina(double lng, double lat) {
        return lng < 72.004d || lng > 137.8347d || lat < 0.8293d || lat > 55.8271d;
    }
}
