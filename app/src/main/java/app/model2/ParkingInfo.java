package app.model2;

import androidx.annotation.Nullable;

/**
 * Holds a location fix with latitude, longitude, altitude, accuracy and timestamp, plus an
 * optional AddressInfo card.
 */
public class ParkingInfo {
    @Nullable
    private AddressInfo card;
    /**
     * Coordinates and accuracy default to 0.0, so an unset value reads the same as a real reading
     * of 0.0.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double altitude = 0.0;
    public double accuracy = 0.0;
    public long timestamp;

    public void setCard(@Nullable AddressInfo card) {
        this.card = card;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
