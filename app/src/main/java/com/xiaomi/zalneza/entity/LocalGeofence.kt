/*
 * Stores a circular geofence (id, center, radius in meters, POI name and location value) both as a
 * row of the Room table "geofence" and as a Parcelable. It converts to and from the GeoFence
 * builder type, and fromKey can build a fence from a dash-separated key alone. Status, newFence
 * and createFenceTime pass through Room and Parcel but not through GeoFence, so a round trip
 * through GeoFence resets them to their defaults.
 */
package com.xiaomi.zalneza.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence
import app.util.Logger

@Entity(tableName = "geofence")
class LocalGeofence(
    @PrimaryKey val fenceId: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val poiName: String = "",
    val location: Int = 0,
    status: Int = STATUS_UNREGISTERED,
    newFence: Boolean = false,
    createFenceTime: Long = System.currentTimeMillis(),
) : Parcelable {
    /**
     * Outside this class these three properties can only be read; the shown code sets them only
     * through the constructor.
     */
    var status = status
        private set
    var newFence = newFence
        private set
    var createFenceTime = createFenceTime
        private set

    fun toGeoFence(): GeoFence = GeoFence.newBuilder()
        .setFenceId(fenceId)
        .setLocationValue(location)
        .setPoiName(poiName)
        .setLatitude(latitude)
        .setLongitude(longitude)
        .setRadiusInMeters(radius)
        .build()

    companion object {
        // A new fence starts at STATUS_UNREGISTERED (-1) unless the constructor is given another
        // status.
        const val STATUS_UNKONW = 0
        const val STATUS_ENTER = 1
        const val STATUS_LEAVE = 2
        const val STATUS_UNREGISTERED = -1
        const val TAG = "ZalneZaEngine_LocalFence"

        // Android unmarshals a Parcelable through a static field named CREATOR, and @JvmField
        // exposes this property as that field.
        @JvmField
        val CREATOR: Parcelable.Creator<LocalGeofence> = ParcelCreator()

        // Only the six GeoFence fields are copied, so status becomes STATUS_UNREGISTERED, newFence
        // becomes false and createFenceTime becomes the current time.
        fun fromGeoFence(fence: GeoFence): LocalGeofence {
            return LocalGeofence(
                fence.fenceId,
                fence.latitude,
                fence.longitude,
                fence.radiusInMeters,
                fence.poiName,
                fence.locationValue
            )
        }

        // The key must have three '-'-separated parts: the first is the POI name, the last the radius.
        fun fromKey(key: String): LocalGeofence? {
            // For example, "Home-x-150" splits into three parts and gives poiName "Home", radius
            // 150.0, the whole key as fenceId and a center of 0.0, 0.0; the middle part is not
            // read.
            val info: List<String> = key.split("-")
            if (info.size != 3) {
                Logger.info(TAG, "error key format: $key")
                return null
            }
            var localGeofence: LocalGeofence? = null
            try {
                localGeofence = LocalGeofence(key, 0.0, 0.0, info.get(2).toDouble(), info[0])
            } catch (e: Exception) {
                Logger.errorWithThrowable(TAG, "error key format: $key", e)
            }
            return localGeofence
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<LocalGeofence> {
        /**
         * The reads must follow the exact order and types used in writeToParcel; any nonzero int
         * read back counts as true for newFence.
         */
        override fun createFromParcel(parcel: Parcel): LocalGeofence {
            return LocalGeofence(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LocalGeofence?> {
            return arrayOfNulls<LocalGeofence>(size)
        }
    }

    /**
     * All nine properties are compared, including the three mutable ones, so two fences are equal
     * only while their status, newFence and createFenceTime also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalGeofence) return false

        if (fenceId != other.fenceId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (radius != other.radius) return false
        if (poiName != other.poiName) return false
        if (location != other.location) return false
        if (status != other.status) return false
        if (newFence != other.newFence) return false
        if (createFenceTime != other.createFenceTime) return false

        return true
    }

    /**
     * Combines the same nine fields as equals, multiplying by 31 at each step, so equal fences
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = fenceId.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + poiName.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (if (newFence) 1 else 0)
        result = 31 * result + createFenceTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalGeofence(" +
                "fenceId=$fenceId, latitude=$latitude, longitude=$longitude, " +
                "radius=$radius, poiName=$poiName, location=$location, status=$status, " +
                "newFence=$newFence, createFenceTime=$createFenceTime)"
    }

    /**
     * The field order here is the wire format that ParcelCreator reads back, so adding or
     * reordering a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fenceId)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeDouble(radius)
        out.writeString(poiName)
        out.writeInt(location)
        out.writeInt(status)
        out.writeInt(if (newFence) 1 else 0)
        out.writeLong(createFenceTime)
    }

}
