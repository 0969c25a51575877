/*
 * Geometry helpers for fences given as lists of GeoPoint polygons, with the x and y parameters
 * used as latitude and longitude. Distance checks measure from a point to every edge of a polygon,
 * treating its vertex list as a closed ring. Membership uses an even-odd crossing test run
 * separately on each polygon. Non-finite coordinates or exceptions make the distance helper return
 * -1, which getMinDistance skips.
 */
package com.lorleza.geek.sdk.util;

import com.lorleza.geek.sdk.data.GeoCoordinate;
import com.lorleza.geek.sdk.data.GeoPoint;

import java.util.List;

public final class PolygonUtil {
    private static boolean isFiniteNumber(double value) {
        return (Double.isInfinite(value) || Double.isNaN(value)) ? false : true;
    }

    private static boolean isValidLocation(double latitude, double longitude) {
        return isFiniteNumber(latitude) && isFiniteNumber(longitude);
    }

    private static boolean isValidLocation(GeoPoint geoPoint) {
        return isValidLocation(geoPoint.latitude, geoPoint.longitude);
    }

    /**
     * Returns 99999 when the list is empty or no polygon yields a valid distance, otherwise the
     * smallest valid result: per-polygon results 120, -1 and 45 give 45.
     */
    public static float getMinDistance(double x, double y, List<List<GeoPoint>> allPolygon) {
        float minDistance = 99999.0f;
        if (allPolygon == null || allPolygon.size() == 0) {
            return 99999.0f;
        }
        for (List<GeoPoint> polygon : allPolygon) {
            float distance = getPolygonDistance(x, y, polygon);
            if (distance != -1 && distance < minDistance) {
                minDistance = distance;
            }
        }
        return minDistance;
    }

    // shortest distance from the point to any edge of the polygon, -1 on invalid input
    public static float getPolygonDistance(double x, double y, List<GeoPoint> polygon) {
        try {
            if (!isValidLocation(x, y)) {
                return -1.0f;
            }
            // The -1 survives when the polygon is empty, since the loop never runs, so an empty
            // ring reports invalid.
            double minDistance = -1.0;
            GeoCoordinate origin = new GeoCoordinate(x, y);
            int size = polygon.size();
            for (int i = 0; i < size; i++) {
                GeoPoint start = polygon.get(i);
                // The last vertex pairs with the first, closing the ring even if the list does not
                // repeat it.
                GeoPoint end = polygon.get(i == size - 1 ? 0 : i + 1);
                if (!isValidLocation(start) || !isValidLocation(end)) {
                    return -1.0f;
                }
                double distance = origin.distanceToSegment(new GeoCoordinate(start.latitude, start.longitude), new GeoCoordinate(end.latitude, end.longitude));
                // The first edge seeds the minimum, replacing the -1 sentinel.
                if (i == 0) {
                    minDistance = distance;
                }
                if (distance < minDistance) {
                    minDistance = distance;
                }
            }
            return (float) minDistance + 0.0f;
        } catch (Throwable e) {
            return -1.0f;
        }
    }

    // ray casting; a point on a vertex or an edge counts as inside
    public static boolean isInPolygon(GeoPoint geoPoint, List<List<GeoPoint>> allPolygon) {
        if (allPolygon == null || allPolygon.size() == 0) {
            return false;
        }
        // Each polygon is tested on its own, and null or empty ones are skipped; the point is
        // inside if any one contains it.
        for (List<GeoPoint> polygon : allPolygon) {
            boolean isOdd = false;
            if (!(polygon == null || polygon.isEmpty())) {
                int prevIndex = polygon.size() - 1;
                for (int j = 0; j < polygon.size(); j++) {
                    GeoPoint current = polygon.get(j);
                    GeoPoint previous = polygon.get(prevIndex);
                    // Exact double equality with either endpoint counts as inside.
                    if ((geoPoint.longitude == current.longitude && geoPoint.latitude == current.latitude)
                            || (geoPoint.longitude == previous.longitude && geoPoint.latitude == previous.latitude)) {
                        isOdd = true;
                        break;
                    }
                    // The edge spans the point's latitude with half-open bounds, so a vertex at
                    // exactly that latitude counts for only one of its two edges. This also
                    // guarantees the two latitudes differ, so the division below is never by zero.
                    boolean crosses = (current.latitude < geoPoint.latitude && previous.latitude >= geoPoint.latitude)
                            || (current.latitude >= geoPoint.latitude && previous.latitude < geoPoint.latitude);
                    // Edges lying wholly at smaller longitude cannot cross the ray cast toward
                    // larger longitude and are skipped.
                    if (!(current.longitude < geoPoint.longitude && previous.longitude < geoPoint.longitude) && crosses) {
                        // Longitude where the edge meets the point's latitude. Example: a square
                        // with corners at latitude and longitude 0 and 2, and the point (1,1). The
                        // edge at longitude 2 gives 2 > 1 and flips isOdd once, the edge at
                        // longitude 0 is skipped, so the point is inside.
                        double preMinusPt = current.longitude + (geoPoint.latitude - current.latitude) * (previous.longitude - current.longitude) / (previous.latitude - current.latitude);
                        if (preMinusPt == geoPoint.longitude) {
                            isOdd = true;
                            break;
                        }
                        if (preMinusPt > geoPoint.longitude) {
                            isOdd = !isOdd;
                        }
                    }
                    // Each iteration looks at edge (j-1, j); the first one closes from the last
                    // vertex.
                    prevIndex = j;
                }
            }
            if (isOdd) {
                return true;
            }
        }
        return false;
    }
}
