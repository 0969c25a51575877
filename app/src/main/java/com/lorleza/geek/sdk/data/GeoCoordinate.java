/*
 * Computes great-circle distances in meters with the haversine formula, and the distance from a
 * point to the segment between two others. The segment distance treats three haversine side
 * lengths as a flat triangle.
 */
package com.lorleza.geek.sdk.data;

public final class GeoCoordinate {
  private double longitude;
  private double latitude;

  /**
   * The arguments come latitude first, the reverse of the field declaration order.
   */
  public GeoCoordinate(double latitude, double longitude) {
    this.longitude = longitude;
    this.latitude = latitude;
  }

  private static double toRadians(double degrees) {
    return Math.PI * degrees / 180.0D;
  }

  public static double haversineDistance(double lat1, double lon1, double lat2, double lon2) {
    double lat1Rad = toRadians(lat1);
    double lat2Rad = toRadians(lat2);
    double lon1Rad = toRadians(lon1);
    double lon2Rad = toRadians(lon2);
    double deltaLat = lat1Rad - lat2Rad;
    double deltaLon = lon1Rad - lon2Rad;
    double a =
        Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin(deltaLon / 2.0D), 2.0D)
            + Math.pow(Math.sin(deltaLat / 2.0D), 2.0D);
    double dist = 2.0D * Math.asin(Math.sqrt(Math.abs(a)));
    // Multiplies the central angle by a radius of 6378.137 km, converted to meters. For example,
    // one degree of longitude along the equator gives about 111319 m.
    return dist * 6378.137D * 1000.0D;
  }

  // distance from this point to segment AB, or to the nearer end point when the perpendicular falls outside it
  public final double distanceToSegment(GeoCoordinate pointA, GeoCoordinate pointB) {
    double distA = haversineDistance(latitude, longitude, pointA.latitude, pointA.longitude);
    double distB = haversineDistance(latitude, longitude, pointB.latitude, pointB.longitude);
    double segDist =
        haversineDistance(pointA.latitude, pointA.longitude, pointB.latitude, pointB.longitude);
    // For a zero-length segment, returns the distance to its single point, which also avoids
    // dividing by zero below.
    if (segDist == 0.0D) {
      return distA;
    }
    // The law of cosines gives the angle at A; 90 degrees or more means A itself is the nearest
    // point of the segment.
    double angleAB = Math.acos((segDist * segDist + distA * distA - distB * distB) / (2.0D * segDist * distA)) * 180.0D / Math.PI;
    if (angleAB >= 90.0D) {
      return distA;
    } else {
      double angleBA = Math.acos((segDist * segDist + distB * distB - distA * distA) / (2.0D * segDist * distB)) * 180.0D / Math.PI;
      if (angleBA >= 90.0D) {
        return distB;
      } else {
        // Heron's formula gives the triangle's area, and twice the area over base AB is the
        // perpendicular height.
        double s = (distA + distB + segDist) / 2.0D;
        double area = Math.sqrt(s * (s - distA) * (s - distB) * (s - segDist));
        return 2.0D * area / segDist;
      }
    }
  }
}
