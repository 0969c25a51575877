/*
 * Carries a geofence definition across Android Parcel boundaries: a name, centre coordinates, a
 * radius and five integer settings. The protected constructor reads values in exactly the order
 * that writeToParcel writes them: name, latitude, longitude, radius, transitionType, dwellType,
 * dwellTime, confidence, responsiveness. That order differs from the field declaration order, so
 * adding or moving a field means changing both methods together. CREATOR is the hook Android uses
 * to rebuild instances from a parcel.
 */
package com.xiaomi.zalneza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Logger;

public class GeofenceParcel implements Parcelable {

    private String name;
    private double latitude;
    private double longitude;
    private double radius;
    private int transitionType;
    private int confidence;
    private int dwellType;
    private int dwellTime;
    private int responsiveness;

    /**
     * Parcels carry no field names, so reading out of order would silently swap values. For
     * example, swapping the dwellType and confidence reads would give each the other's int.
     */
    protected GeofenceParcel(Parcel in) {
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readDouble();
        transitionType = in.readInt();
        dwellType = in.readInt();
        dwellTime = in.readInt();
        confidence = in.readInt();
        responsiveness = in.readInt();
    }

    public static final Creator<GeofenceParcel> CREATOR = new Creator<GeofenceParcel>() {
        @Override
        public GeofenceParcel createFromParcel(Parcel in) {
            return new GeofenceParcel(in);
        }

        @Override
        public GeofenceParcel[] newArray(int size) {
            return new GeofenceParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String tag = "GeofenceParcel";
        // Logs every field at debug level each time the object is written.
        Logger.debug(tag, "in GeofenceParcel: writeToParcel();"
                + "\n geofence is " + name
                + ";\n latitude is " + latitude
                + ";\n longitude is " + longitude
                + ";\n radius is " + radius
                + ";\n transitionTypes is " + transitionType
                + ";\n confidence is " + confidence
                + ";\n dwellTimeType is " + dwellType
                + ";\n dwellTime is " + dwellTime
                + ";\n responsiveness is " + responsiveness);

        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(radius);
        dest.writeInt(transitionType);
        dest.writeInt(dwellType);
        dest.writeInt(dwellTime);
        dest.writeInt(confidence);
        dest.writeInt(responsiveness);
    }
}
