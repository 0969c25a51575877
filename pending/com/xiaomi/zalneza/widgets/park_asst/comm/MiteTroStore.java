/*
 * Reads park-assist state from key-value storage and returns it as simple values. A lazily created
 * singleton reads a park-end flag, the last camera entry time and the stored park position JSON.
 * It also reads a parking status JSON from which location text and coordinates are taken. The
 * string getters return an empty string rather than null when data is missing or parses to null.
 * The time checks compare stored timestamps with the caller's widgetBeginTime, so data from before
 * that time is ignored.
 */
package com.xiaomi.zalneza.widgets.park_asst.comm;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import app.util.Logger;
import com.xiaomi.zalneza.util.JsonHelper;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;
import com.xiaomi.zalneza.widgets.park_asst.entity.MiteTroPositionData;

public class MiteTroStore {
    private static final String TAG = "MiteTroStore";
    /**
     * Holds the last camera entry timestamp, read with a default of 0 and compared in the same
     * unit as widgetBeginTime.
     */
    private static final String KEY_LAST_CAMERA_ENTER_TIME = "park_asst.camera.enter";
    private static final String KEY_PARKING_STATUS = "personalInfo.behavior_info.travel.latest_parking_status";
    /**
     * Five minutes in milliseconds, the strict upper bound isPhotoRecorded allows after
     * widgetBeginTime.
     */
    private static final long TIME_FIVE_MINUTES = 300000L;

    /**
     * INSTANCE is created through JVM class initialization the first time getInstance touches this
     * holder.
     */
    private static class SingletonHolder {
        private static final MiteTroStore INSTANCE = new MiteTroStore();
    }

    private MiteTroStore() {
    }

    public static MiteTroStore getInstance() {
        return MiteTroStore.SingletonHolder.INSTANCE;
    }

    /**
     * The action string itself is the storage key, and an absent key reads as false.
     */
    public boolean isParkEnd(String action) {
        return KvUtils.getBoolean3(ContextUtil.getContext(), action, false);
    }

    public boolean isPhotoRecorded(long widgetBeginTime) {
        long lastCameraEnterTime = KvUtils.getLong3(ContextUtil.getContext(), KEY_LAST_CAMERA_ENTER_TIME, 0L);
        Logger.info(TAG, "isPhotoRecorded lastCameraEnterTime = " + lastCameraEnterTime + ", widgetBeginTime = " + widgetBeginTime);
        // A missing timestamp reads as 0 and fails here for any non-negative begin time. With
        // begin 1,000,000, an entry at 1,299,999 passes and one at 1,300,000 fails because the
        // bound is strict.
        if (lastCameraEnterTime <= widgetBeginTime) {
            Logger.info(TAG, "isPhotoRecorded false lastCameraEnterTime <= widgetBeginTime");
            return false;
        }
        // the camera must have been entered within five minutes after the widget began
        boolean isTimeValid = ((lastCameraEnterTime - widgetBeginTime) < TIME_FIVE_MINUTES);
        Logger.info(TAG, "isPhotoRecorded isTimeValid = " + isTimeValid);
        return isTimeValid;
    }

    public String getPositionDataJson() {
        return KvUtils.getString3(ContextUtil.getContext(), "park_asst.park_position", "");
    }

    /**
     * Returns the stored place only when the position record is strictly newer than
     * widgetBeginTime. An equal or older timestamp, JSON that parses to null, or an empty place
     * all give an empty string.
     */
    public String getVoiceRecord(long widgetBeginTime) {
        String recordJson = getPositionDataJson();
        if (TextUtils.isEmpty(recordJson)) {
            Logger.error(TAG, "getVoiceRecord failed recordJson is empty");
            return "";
        }
        MiteTroPositionData resultData = JsonHelper.fromJsonString(recordJson, MiteTroPositionData.class);
        if (resultData == null) {
            Logger.error(TAG, "getVoiceRecord failed positionData is null");
            return "";
        }
        long positionTime = resultData.timestamp;
        Logger.info(TAG, "getVoiceRecord positionTime = " + positionTime + ", widgetBeginTime = " + widgetBeginTime);
        if (positionTime <= widgetBeginTime) {
            Logger.error(TAG, "getVoiceRecord failed positionTime is some time ago");
            return "";
        }
        String place = resultData.place;
        if (TextUtils.isEmpty(place)) {
            Logger.error(TAG, "getVoiceRecord failed place is empty");
            return "";
        }
        return place;
    }

    /**
     * Follows address, then description, in the parking status JSON. A missing address object or
     * an empty description gives an empty string.
     */
    public String getSoulmateLocation() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error(TAG, "getSoulmateLocation failed parkingStatusJson is null");
            return "";
        }
        JsonObject addressJson = parkingStatusJson.getAsJsonObject("address");
        if (addressJson == null) {
            Logger.error(TAG, "getSoulmateLocation failed addressJson is null");
            return "";
        }
        String description = JsonHelper.getString(addressJson, "description");
        if (TextUtils.isEmpty(description)) {
            Logger.error(TAG, "getSoulmateLocation failed address#description is empty");
            return "";
        }
        return description;
    }

    /**
     * The four coordinate getters share this shape and differ only in the field read. The ternary
     * also turns a null result from JsonHelper.getString into an empty string.
     */
    public String getSoulmateLongitude() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error(TAG, "getSoulmateLongitude failed parkingStatusJson is null");
            return "";
        }
        String longitude = JsonHelper.getString(parkingStatusJson, "longitude", "");
        return !TextUtils.isEmpty(longitude) ? longitude : "";
    }

    public String getSoulmateLatitude() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error(TAG, "getSoulmateLatitude failed parkingStatusJson is null");
            return "";
        }
        String latitude = JsonHelper.getString(parkingStatusJson, "latitude", "");
        return !TextUtils.isEmpty(latitude) ? latitude : "";
    }

    public String getSoulmateLongitudeInGCJ02() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error(TAG, "getSoulmateLongitudeInGCJ02 failed parkingStatusJson is null");
            return "";
        }
        String longitudeInGCJ02 = JsonHelper.getString(parkingStatusJson, "longitudeInGCJ02", "");
        return !TextUtils.isEmpty(longitudeInGCJ02) ? longitudeInGCJ02 : "";
    }

    public String getSoulmateLatitudeInGCJ02() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error(TAG, "getSoulmateLatitudeInGCJ02 failed parkingStatusJson is null");
            return "";
        }
        String latitudeInGCJ02 = JsonHelper.getString(parkingStatusJson, "latitudeInGCJ02", "");
        return !TextUtils.isEmpty(latitudeInGCJ02) ? latitudeInGCJ02 : "";
    }

    /**
     * Reads and parses the stored string on every call and keeps nothing here, so each getter sees
     * the latest stored value.
     */
    private JsonObject getParkingStatusJson() {
        String parkingStatusString = KvUtils.getString3(ContextUtil.getContext(), KEY_PARKING_STATUS, "");
        if (TextUtils.isEmpty(parkingStatusString)) {
            Logger.error(TAG, "getParkingStatusJson failed parkingStatusString is empty");
            return null;
        }
        JsonObject parkingStatusJson = JsonHelper.toJsonObject(parkingStatusString);
        if (parkingStatusJson == null) {
            Logger.error(TAG, "getParkingStatusJson failed parkingStatusJson is null");
            return null;
        }
        return parkingStatusJson;
    }
}
