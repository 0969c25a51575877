package app.model2;

import androidx.annotation.Nullable;

/**
 * Coordinates default to 0.0 and the timestamp to 0, so an unset position reads the same as a real
 * fix at 0,0.
 */
public class ParkingInfo {
    @Nullable
    private AddressInfo card;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double altitude = 0.0;
    public double accuracy = 0.0;
    public long timestamp;

    public void setCard(@Nullable AddressInfo card) {
        this.card = card;
    }

    public void setLongitude(double d) {
        this.longitude = d;
    }

    public void setAccuracy(double d) {
        this.accuracy = d;
    }

    public void setLatitude(double d) {
        this.latitude = d;
    }

    public void setAltitude(double d) {
        this.altitude = d;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }
}
