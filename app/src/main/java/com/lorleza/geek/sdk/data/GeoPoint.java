/*
 * Latitude and longitude with an optional poiId and a valid flag. The no-argument form leaves the
 * coordinates at 0 and valid false. toString labels the point LatLng.
 */
package com.lorleza.geek.sdk.data;

public final class GeoPoint {
  public boolean valid;

  public double latitude;
  public double longitude;

  public String poiId;

  public GeoPoint() {
  }

  public GeoPoint(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public final String toString() {
    return "LatLng{"
        + "latitude="
        + latitude
        + ", longitude="
        + longitude
        + ", poiId=\'"
        + poiId
        + '\''
        + '}';
  }
}
