/*
 * Reads parking-assistant state from KvUtils storage through one lazily created instance. That
 * state is a park-end flag, the last camera entry time, a voice-recorded position and a latest
 * parking status JSON, from which the address, coordinates and location status are pulled. Each
 * getter re-reads storage on every call. When the stored value is missing, unparseable or out of
 * its time window, a getter returns "" (or a Pair with a null first) instead of throwing. Records
 * count only if their time is after the given begin time.
 */
package com.xiaomi.zalneza.widgets.park_asst;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonObject;
import app.util.Logger;
import com.xiaomi.zalneza.util.JsonHelper;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;
import com.xiaomi.zalneza.widgets.park_asst.entity.MiteTroLocationStatus;
import com.xiaomi.zalneza.widgets.park_asst.entity.MiteTroPositionData;

/**
 * 停车助手通用辅助类
 */
public class MiteTroStore {

    private MiteTroStore() {
    }

    /**
     * 单例实现
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialized only on the first getInstance call, so the instance is
         * created lazily, and JVM class initialization makes that happen once.
         */
        private static final MiteTroStore INSTANCE = new MiteTroStore();
    }

    /**
     * 获取单例对象
     */
    public static MiteTroStore getInstance() {
        return MiteTroStore.SingletonHolder.INSTANCE;
    }

    /**
     * 是否选择结束停车
     */
    public boolean isParkEnd(String parkEndKey) {
        // A missing key yields false.
        return KvUtils.getBoolean3(ContextUtil.getContext(), parkEndKey, false);
    }

    /**
     * 校验停车照片期间是否存在有效记录 且拍照距离插卡开始时间不超过5分钟
     *
     * @param beginTime 插卡开始时间
     */
    public boolean isPhotoRecorded(long beginTime) {
        // Defaults to 0 when no camera entry is stored, which fails the check below for any
        // non-negative beginTime.
        long lastCameraEnterTime = KvUtils.getLong3(ContextUtil.getContext(),
                "park_asst.camera.enter", 0L);
        Logger.info("ParkAssistantStore", "isPhotoRecorded lastCameraEnterTime = " + lastCameraEnterTime
                + ", widgetBeginTime = " + beginTime);
        // Equal times also count as no photo: the camera must be entered strictly after beginTime.
        if (lastCameraEnterTime <= beginTime) {
            Logger.info("ParkAssistantStore", "isPhotoRecorded false lastCameraEnterTime <= widgetBeginTime");
            return false;
        }
        // The window is 300000 ms, i.e. 5 minutes, with the end excluded. For beginTime 1000, a
        // camera time of 300999 gives 299999 < 300000, so true; 301000 gives false.
        boolean isTimeValid = lastCameraEnterTime - beginTime < 300000L;
        Logger.info("ParkAssistantStore", "isPhotoRecorded isTimeValid = " + isTimeValid);
        return isTimeValid;
    }

    /**
     * 获取停车位置json
     */
    public String getPositionDataJson() {
        // Returns "" when nothing is stored, which getVoiceRecord treats as no record.
        return KvUtils.getString3(ContextUtil.getContext(), "park_asst.park_position", "");
    }

    /**
     * 返回语音记录
     *
     * @param beginTime 插卡开始时间
     * @return 语音记录， 如果语音记录无效或不存在则返回空值
     */
    public String getVoiceRecord(long beginTime) {
        String recordJson = getPositionDataJson();
        if (TextUtils.isEmpty(recordJson)) {
            Logger.error("ParkAssistantStore", "getVoiceRecord failed recordJson is empty");
            return "";
        }
        // A null parse result is treated as no record.
        MiteTroPositionData positionData = JsonHelper.fromJsonString(recordJson,
                MiteTroPositionData.class);
        if (positionData == null) {
            Logger.error("ParkAssistantStore", "getVoiceRecord failed positionData is null");
            return "";
        }
        long positionTime = positionData.timestamp;
        Logger.info("ParkAssistantStore", "getVoiceRecord positionTime = " + positionTime
                + ", widgetBeginTime = " + beginTime);
        // A position saved at or before beginTime is rejected. Unlike isPhotoRecorded, there is no
        // upper time limit here.
        if (positionTime <= beginTime) {
            Logger.error("ParkAssistantStore", "getVoiceRecord failed positionTime is some time ago");
            return "";
        }
        String place = positionData.place;
        if (TextUtils.isEmpty(place)) {
            Logger.error("ParkAssistantStore", "getVoiceRecord failed place is empty");
            return "";
        }
        return place;
    }

    /**
     * 返回最新一次的停车位置
     */
    public String getSoulmateLocation() {
        // Only the description inside the nested address object is returned. A missing status, a
        // missing address object, or an empty or absent description all yield "".
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error("ParkAssistantStore", "getSoulmateLocation failed parkingStatusJson is null");
            return "";
        }
        JsonObject addressJson = parkingStatusJson.getAsJsonObject("address");
        if (addressJson == null) {
            Logger.error("ParkAssistantStore", "getSoulmateLocation failed addressJson is null");
            return "";
        }
        String addressDes = JsonHelper.getString(addressJson, "description");
        if (TextUtils.isEmpty(addressDes)) {
            Logger.error("ParkAssistantStore", "getSoulmateLocation failed address#description is empty");
            return "";
        }
        return addressDes;
    }

    /**
     * 最近一次停车状态中的经度
     */
    public String getSoulmateLongitude() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error("ParkAssistantStore", "getSoulmateLongitude failed parkingStatusJson is null");
            return "";
        }
        // Coordinates are returned as stored strings, with no numeric parsing or range check.
        String longitude = JsonHelper.getString(parkingStatusJson, "longitude", "");
        return TextUtils.isEmpty(longitude) ? "" : longitude;
    }

    /**
     * 最近一次停车状态中的纬度
     */
    public String getSoulmateLatitude() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error("ParkAssistantStore", "getSoulmateLatitude failed parkingStatusJson is null");
            return "";
        }
        String latitude = JsonHelper.getString(parkingStatusJson, "latitude", "");
        return TextUtils.isEmpty(latitude) ? "" : latitude;
    }

    /**
     * 最近一次停车状态中的经度GCJ02
     */
    public String getSoulmateLongitudeInGCJ02() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error("ParkAssistantStore", "getSoulmateLongitudeInGCJ02 failed parkingStatusJson is null");
            return "";
        }
        // The GCJ02 variants read their own keys from the same status object, so one status can
        // carry both coordinate forms.
        String longitude = JsonHelper.getString(parkingStatusJson, "longitudeInGCJ02", "");
        return TextUtils.isEmpty(longitude) ? "" : longitude;
    }

    /**
     * 最近一次停车状态中的纬度GCJ02
     */
    public String getSoulmateLatitudeInGCJ02() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            Logger.error("ParkAssistantStore", "getSoulmateLatitudeInGCJ02 failed parkingStatusJson is null");
            return "";
        }
        String latitude = JsonHelper.getString(parkingStatusJson, "latitudeInGCJ02", "");
        return TextUtils.isEmpty(latitude) ? "" : latitude;
    }

    /**
     * 最近一次停车状态中的定位结果（status、message）；没有停车状态时 first 为空，second 为原因
     */
    public Pair<MiteTroLocationStatus, String> getLocationStatus() {
        JsonObject parkingStatusJson = getParkingStatusJson();
        if (parkingStatusJson == null) {
            return new Pair<>(null, "parkingStatusJson is null");
        }
        // On success, second is "" and first is non-null, so callers can tell the cases apart by
        // first. Missing status or message fields are passed in as "", the default given here.
        return new Pair<>(new MiteTroLocationStatus(JsonHelper.getString(parkingStatusJson, "status", ""),
                JsonHelper.getString(parkingStatusJson, "message", "")), "");
    }

    /**
     * 返回最近一次停车状态
     */
    private JsonObject getParkingStatusJson() {
        // An empty stored string and a null parse result both make this return null, and every
        // public getter checks for that.
        String parkingStatusString = KvUtils.getString3(ContextUtil.getContext(),
                "personalInfo.behavior_info.travel.latest_parking_status", "");
        if (TextUtils.isEmpty(parkingStatusString)) {
            Logger.error("ParkAssistantStore", "getParkingStatusJson failed parkingStatusString is empty");
            return null;
        }
        JsonObject parkingStatusJson = JsonHelper.toJsonObject(parkingStatusString);
        if (parkingStatusJson == null) {
            Logger.error("ParkAssistantStore", "getParkingStatusJson failed parkingStatusJson is null");
            return null;
        }
        return parkingStatusJson;
    }
}
