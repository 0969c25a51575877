/*
 * Converts longitude/latitude points among WGS-84, GCJ-02 and BD-09. convert reads the source
 * points and conversion type from a CoordinateConvertResult and stores the output back into it.
 * convertByType picks one pairwise function and maps every point into a new Coordinate. BD-09 to
 * or from WGS-84 goes through GCJ-02 in two steps. The WGS-84/GCJ-02 offset applies only inside
 * the outOfChina rectangle, while the BD-09 shift always applies.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import app.lunar.Pair2;

import com.xiaomi.ai.soulmate.common.model.PredictAddress.Coordinate;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CoordinateConvertResult;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CoordinateConvertResult.CoordinateConvertType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public class CoordConverterUtil {

    /**
     * Ellipsoid semi-major axis in meters and first eccentricity squared turn the transform
     * offsets into degrees; X_PI scales coordinates inside the sine and cosine terms of the BD-09
     * steps.
     */
    private static final double semiMajorAxis = 6378245.0;
    private static final double ECCENTRICITY_SQUARED = 0.006693421622965943;
    private static final double X_PI = 52.35987755982988;

    private CoordConverterUtil() {
    }

    /**
     * Removes the fixed shift, treats the point as radius z and angle theta, subtracts the small
     * perturbations that gcj02_to_bd09 adds, and converts back, approximately undoing that method.
     */
    private static Pair2<Double, Double> bd09_to_gcj02(double longitude, double latitude) {
        double x = longitude - 0.0065, y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return Pair2.of(gg_lng, gg_lat);
    }

    /**
     * BD-09 转换为 WGS-84
     *
     * @param longitude 百度经度
     * @param latitude 百度纬度
     * @return WGS-84 经纬度 [经度,纬度]
     */
    private static Pair2<Double, Double> bd09_to_wgs84(double longitude, double latitude) {
        // gcj02_to_wgs84 checks outOfChina, so outside the rectangle only the BD-09 shift is
        // removed.
        final Pair2<Double, Double> gcj02inLog = bd09_to_gcj02(longitude, latitude);
        return gcj02_to_wgs84(gcj02inLog.getFirst(), gcj02inLog.getSecond());
    }

    /**
     * Mutates the given result: its destination list is replaced by a new list, empty when the
     * type is unsupported.
     */
    public static void convert(CoordinateConvertResult coordinateConvertResult) {
        CoordinateConvertType coordinateConvertType = coordinateConvertResult.getCoordinateConvertType();
        coordinateConvertResult.setDstCoordinates(
                convertByType(coordinateConvertResult.getSrcCoordinates(), coordinateConvertType));
    }

    /**
     * The type is compared by reference against six constants; null or any other value logs an
     * error and yields an empty list without reading srcCoordinates. Output keeps input order and
     * size.
     */
    public static List<Coordinate> convertByType(List<Coordinate> srcCoordinates,
                                                 CoordinateConvertType coordinateConvertType) {
        List<Coordinate> dstCoordinates = new ArrayList<>();
        final BiFunction<Double, Double, Pair2<Double, Double>> convertFunction;
        if (coordinateConvertType == CoordinateConvertType.WGS84_TO_GCJ02) {
            convertFunction = CoordConverterUtil::wgs84_to_gcj02;
        } else if (coordinateConvertType == CoordinateConvertType.GCJ02_TO_WGS84) {
            convertFunction = CoordConverterUtil::gcj02_to_wgs84;
        } else if (coordinateConvertType == CoordinateConvertType.WGS84_TO_BD09) {
            convertFunction = CoordConverterUtil::wgs84_to_bd09;
        } else if (coordinateConvertType == CoordinateConvertType.BD09_TO_WGS84) {
            convertFunction = CoordConverterUtil::bd09_to_wgs84;
        } else if (coordinateConvertType == CoordinateConvertType.GCJ02_TO_BD09) {
            convertFunction = CoordConverterUtil::gcj02_to_bd09;
        } else if (coordinateConvertType == CoordinateConvertType.BD09_TO_GCJ02) {
            convertFunction = CoordConverterUtil::bd09_to_gcj02;
        } else {
            LogUtil.error("unsupported coordinateConvertType:{}", coordinateConvertType);
            return dstCoordinates;
        }
        // srcCoordinates must be non-null here; an empty list yields an empty result. Input
        // objects are left unchanged.
        srcCoordinates.forEach(result -> {
            Pair2<Double, Double> converted = convertFunction.apply(result.getLongitude(),
                    result.getLatitude());
            Coordinate coordinate = new Coordinate();
            coordinate.setLongitude(converted.getFirst());
            coordinate.setLatitude(converted.getSecond());
            dstCoordinates.add(coordinate);
        });
        return dstCoordinates;
    }

    /**
     * Same output as convertByType with GCJ02_TO_WGS84, without the type dispatch.
     */
    public static List<Coordinate> convertGCJ02ToWGS84(List<Coordinate> coordinates) {
        List<Coordinate> wgsCoordinates = new ArrayList<>();
        coordinates.forEach(result -> {
            Pair2<Double, Double> convertedLog =
                    CoordConverterUtil.gcj02_to_wgs84(result.getLongitude(), result.getLatitude());
            Coordinate coordinate = new Coordinate();
            coordinate.setLongitude(convertedLog.getFirst());
            coordinate.setLatitude(convertedLog.getSecond());
            wgsCoordinates.add(coordinate);
        });
        return wgsCoordinates;
    }

    /**
     * GCJ-02 转换为 BD-09
     *
     * @param gg_lng 高德经度
     * @param gg_lat 高德纬度
     * @return BD-09 经纬度 [经度,纬度]
     */
    private static Pair2<Double, Double> gcj02_to_bd09(double gg_lng, double gg_lat) {
        double x = gg_lng, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return Pair2.of(bd_lng, bd_lat);
    }

    private static Pair2<Double, Double> gcj02_to_wgs84(double longitude, double latitude) {
        if (outOfChina(longitude, latitude)) {
            return Pair2.of(longitude, latitude);
        } else {
            // The offset is evaluated at the input GCJ-02 point because the WGS-84 point is
            // unknown, so the result only approximates the inverse of wgs84_to_gcj02.
            double lat = transformLat(longitude - 105.0, latitude - 35.0);
            double lng = transformLng(longitude - 105.0, latitude - 35.0);
            double radLat = latitude / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            // Dividing by the parallel radius (a/√magic)·cos(lat) and the meridian radius
            // a(1-e²)/magic^1.5, with the 180/π factor, turns the raw offsets into degrees.
            lng = (lng * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Math.PI);
            lat = (lat * 180.0) / ((semiMajorAxis * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * Math.PI);
            // longitude*2 - (longitude + lng) equals longitude - lng, so the offset that
            // wgs84_to_gcj02 adds is subtracted here.
            return Pair2.of(longitude * 2 - (longitude + lng), latitude * 2 - (latitude + lat));
        }
    }

    /**
     * Polynomial plus three sine series in the shifted coordinates; here lat, not lng, drives the
     * last two series, and the sum becomes the latitude offset.
     */
    private static double transformLat(double lng, double lat) {
        double ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(
                Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * Math.PI) + 40.0 * Math.sin(lat / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * Math.PI) + 320 * Math.sin(lat * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Same shape as transformLat with other coefficients; lng drives every sine series here.
     */
    private static double transformLng(double lng, double lat) {
        double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lng * Math.PI) + 40.0 * Math.sin(lng / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lng / 12.0 * Math.PI) + 300.0 * Math.sin(lng / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    private static Pair2<Double, Double> wgs84_to_bd09(double longitude, double latitude) {
        final Pair2<Double, Double> wgsToGcj02 = wgs84_to_gcj02(longitude, latitude);
        return gcj02_to_bd09(wgsToGcj02.getFirst(), wgsToGcj02.getSecond());
    }

    /**
     * WGS-84 转换为 GCJ-02
     *
     * @param longitude 经度
     * @param latitude 纬度
     * @return 高德经纬度 [经度,纬度]
     */
    private static Pair2<Double, Double> wgs84_to_gcj02(double longitude, double latitude) {
        if (outOfChina(longitude, latitude)) {
            return Pair2.of(longitude, latitude);
        } else {
            double lat = transformLat(longitude - 105.0, latitude - 35.0);
            double lng = transformLng(longitude - 105.0, latitude - 35.0);
            double radLat = latitude / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            lng = (lng * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Math.PI);
            lat = (lat * 180.0) / ((semiMajorAxis * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * Math.PI);
            // Adding the offsets gives the GCJ-02 point; radLat above uses the unshifted input
            // latitude.
            return Pair2.of(longitude + lng, latitude + lat);
        }
    }

    /**
     * 判断经纬度是否在中国境外
     *
     * @param lng 经度
     * @param lat 纬度
     * @return 在中国境外时为 true
     */
    public static boolean outOfChina(double lng, double lat) {
        // All four bounds are strict: (116.40, 39.90) gives false, while (139.69, 35.69) fails lng
        // < 135.05 and gives true, as does any point exactly on a bound.
        if (lng > 73.66 && lng < 135.05 && lat > 3.86 && lat < 53.55) {
            return false;
        }
        return true;
    }
}
