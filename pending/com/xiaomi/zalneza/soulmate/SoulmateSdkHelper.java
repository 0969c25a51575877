/*
 * Builds the request object for the recommendation SDK from device state chosen by a scene number,
 * and turns SDK parking results into local entity objects. The two short overloads feed the
 * seven-argument builder, which reads installed apps, usage history, music apps, alarms and
 * predicted home and company labels through the helpers below. getAppHistory uses getEventType to
 * map platform event codes. parseToParkingStatusData uses parseToAddressData for the nested
 * address. Every method is static and keeps no state of its own; all device reads go through the
 * context held by ContextUtil and the persisted settings in DataStoreUtils.
 */
package com.xiaomi.zalneza.soulmate;

import android.app.usage.UsageEvents;
import android.text.TextUtils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AppUsageHistory;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.InstalledApp;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.SoulmateAlarm;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.travel.TravelCognition;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.AddressData;
import com.xiaomi.zalneza.entity.PackageInfoData;
import com.xiaomi.zalneza.soulmate.entity.AddressInfoData;
import com.xiaomi.zalneza.soulmate.entity.ParkingStatusData;
import app.util.Logger;
import app.util.DeviceUtils;
import com.xiaomi.zalneza.utils.ArrayUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.DataStoreUtils;
import com.xiaomi.zalneza.utils.JSONUtils;
import com.xiaomi.zalneza.utils.MusicUtils;
import com.xiaomi.zalneza.utils.PackageUtil;
import com.xiaomi.zalneza.utils.QuerywidgetIsInstallUtils;
import com.xiaomi.zalneza.utils.RandomUtils;
import com.xiaomi.zalneza.utils.alarm.Alarm;
import com.xiaomi.zalneza.utils.alarm.AlarmHelper;

import java.util.ArrayList;
import java.util.List;

public class SoulmateSdkHelper {

    /**
     * Log tag shared by every message written from this class.
     */
    private static final String TAG = "ZalneZaEngine_SoulmateSdk2";

    /**
     * The short overloads pass empty strings, false and 0 for the fields their scenes do not use.
     */
    public static NativeRequestParam buildRequestParam(int scene) {
        return buildRequestParam(scene, "", "", "", false ,0 ,"");
    }

    public static NativeRequestParam buildRequestParam(int scene, int intentType, String mapApp) {
        // intentType and mapApp only reach the request when scene is 8; for scenes 6 and 1 they
        // are accepted but ignored.
        return buildRequestParam(scene, "", "", "", false ,intentType ,mapApp);
    }

    /**
     * Scene numbers decide which fields get filled: 1, 2 and 3 add installed apps; 1 and 3 also
     * add usage history, music and alarms; 5 adds the topic; 1, 6 and 8 add the predicted home and
     * company labels; 8 also adds the intent type and map app. Scene 1 collects the most data.
     */
    public static NativeRequestParam buildRequestParam(int scene, String topicName, String privacyVersion, String isAllMedicineOperated, boolean isMedicineNew, int intentType, String mapApp) {
        // The builder is created outside the try so the catch block can still return whatever
        // fields were set before a failure.
        NativeRequestParam.Builder builder = NativeRequestParam.newBuilder();
        try {
            // A missing setting counts as personalized. When it is off, the active music app and
            // alarms are skipped, but installed apps and usage history are still sent.
            boolean isPersonalized = DataStoreUtils.INSTANCE.getData("is_personalized", true);
            // The request stores the inverse of the setting, so a stored true becomes a disabled
            // flag of false.
            builder.setPersonalizationDisabled(!isPersonalized);
            builder.setPrivacyVersion(privacyVersion);
            builder.setIsSupportFence(DeviceUtils.isCommonLibEnabled());
            // The launcher app list fetched here is reused further down for the music player
            // lookup, so it is only read once per request.
            if (scene == 3 || scene == 2 || scene == 1) {
                List<PackageInfoData> installedApps = PackageUtil.getLauncherApps(ContextUtil.getContext());
                boolean isFirstScreenWidget = QuerywidgetIsInstallUtils.isFirstScreenWidget(ContextUtil.getContext());
                builder.setIsFirstScreenWidget(isFirstScreenWidget);
                // An empty launcher list sends no installed apps but still goes on to usage
                // history and music lookups for scenes 1 and 3.
                if (!ArrayUtils.isEmptyList(installedApps)) {
                    List<InstalledApp> finalInstalledApps = new ArrayList<>();
                    for (int i = 0; i < installedApps.size(); i++) {
                        PackageInfoData packageInfoData = installedApps.get(i);
                        // Each entry carries only package name and version code, in the same order
                        // PackageUtil returned them.
                        InstalledApp.Builder installedApp = InstalledApp.newBuilder().setPackageName(packageInfoData.getPackName()).setVersionCode(packageInfoData.getVersionCode());
                        finalInstalledApps.add(installedApp.build());
                    }
                    builder.addAllInstalledApps(finalInstalledApps);
                }
                if (scene == 3 || scene == 1) {
                    // getAppHistory hands back a builder rather than a built message;
                    // setAppUsageHistory takes it as it is.
                    AppUsageHistory.Builder appUsageHistory = getAppHistory();
                    if (appUsageHistory != null) {
                        builder.setAppUsageHistory(appUsageHistory);
                    }
                    String musicApp = MusicUtils.getInstalledMusicAppAndVersion(installedApps);
                    if (musicApp != null) {
                        builder.setMusicPlayer(musicApp);
                    }
                    // The medicine fields only arrive through the seven-argument overload; the
                    // short overloads pass "" and false, which are still written for scenes 1 and
                    // 3.
                    builder.setIsAllMedicineOperated(isAllMedicineOperated);
                    builder.setIsMedicineNew(isMedicineNew);
                    Logger.info(TAG, "isMedicineComplete=" + isAllMedicineOperated + ",isMedicineNew=" + isMedicineNew);
                    // Only personalized requests carry the foreground music app and the user's
                    // alarms.
                    if (isPersonalized) {
                        String activeMusicApp = getActiveMusicApp();
                        if (activeMusicApp != null) {
                            builder.setActiveMusicApp(activeMusicApp);
                        }
                        // If the alarm query or any later step throws, control jumps to the catch
                        // block, and the request is built without the remaining alarms and labels.
                        List<Alarm> savedAlarms = AlarmHelper.getInstance()
                                .queryAlarms(ContextUtil.getContext());
                        // Each alarm is sent with its id as a string and its next fire time as
                        // computed by AlarmHelper.
                        for (int i = 0; i < savedAlarms.size(); i++) {
                            Alarm alarm = savedAlarms.get(i);
                            long time = AlarmHelper.calculateAlarmTime(ContextUtil.getContext(),
                                    alarm);
                            builder.addAlarms(
                                    SoulmateAlarm.newBuilder().setId("" + alarm.id).setTime(time)
                                            .build());
                        }
                    }
                }
            }
            // Any other scene ignores topicName, and scene 5 with an empty or null topic sends no
            // topic at all.
            if (scene == 5 && !TextUtils.isEmpty(topicName)) {
                builder.setTopicName(topicName);
            }

            if (scene == 6 || scene == 1 || scene == 8) {
                List<FrequentLocationCognition.FrequentLocationLocalLabel> labelInfoList = new ArrayList<>();
                // The company label is added before the home label, and each query gets a fresh
                // random uuid.
                FrequentLocationCognition.FrequentLocationLocalLabel companyAddress = FrequentLocationLabelProvider.getLocalPredictAddress(RandomUtils.getUuid(), GeoFence.Location.COMPANY);
                FrequentLocationCognition.FrequentLocationLocalLabel homeAddress = FrequentLocationLabelProvider.getLocalPredictAddress(RandomUtils.getUuid(), GeoFence.Location.HOME);
                labelInfoList.add(companyAddress);
                labelInfoList.add(homeAddress);
                // The two labels are serialized together as one JSON array string, so the receiver
                // sees company at index 0 and home at index 1.
                String addressJsonString = JSONUtils.toJsonString(labelInfoList);
                Logger.debug(TAG, "address json = " + addressJsonString);
                builder.setLocalLabelAddress(addressJsonString);
                if(scene == 8){
                    builder.setIntentType(intentType);
                    builder.setMapApp(mapApp);
                }
            }

            // The timestamp is set last so it reflects when the build finished.
            builder.setCurrentTimestamp(System.currentTimeMillis());
            // On the normal path the request includes the timestamp set just above.
            NativeRequestParam nat =  builder.build();
            Logger.info(TAG, "buildRequestParam success ");
            return nat;
        } catch (Exception e) {
            Logger.warnWithThrowable(TAG, "buildRequestParam log error ", e);
            // A fresh build of the same builder holds exactly the fields set before the exception.
            return builder.build();
        }
    }

    /**
     * Reads usage events from the last 12 hours (12 * 60 * 60 * 1000 = 43,200,000 ms) and keeps
     * only resume and stop events. One Event object is reused for each read.
     */
    private static AppUsageHistory.Builder getAppHistory() {
        UsageEvents.Event event = new UsageEvents.Event();
        AppUsageHistory.Builder appHistory = AppUsageHistory.newBuilder();
        // The 12-hour window is computed in int arithmetic; 43,200,000 fits well under the int
        // limit before it is widened for the long subtraction. With now at T, the query covers T -
        // 43,200,000 up to a second reading of the clock, which may be a few milliseconds later.
        UsageEvents queryEvents = PackageUtil.getQueryEvents(ContextUtil.getContext(), System.currentTimeMillis() - 12 * 60 * 60 * 1000, System.currentTimeMillis());
        while (queryEvents.hasNextEvent()) {
            // getNextEvent fills the shared event object and returns false if no event could be
            // read, in which case that step is skipped.
            if (queryEvents.getNextEvent(event)
                    && (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED
                    || event.getEventType() == UsageEvents.Event.ACTIVITY_STOPPED)) {
                // Events are added in the order the platform returns them, with the platform code
                // translated by getEventType.
                appHistory.addApps(AppUsageEvent
                                .newBuilder()
                                .setPackageName(event.getPackageName())
                                .setClassName(event.getClassName())
                                .setEventType(getEventType(event.getEventType()))
                                .setTimestamp(event.getTimeStamp()))
                        .build();
            }
        }
        return appHistory;
    }

    /**
     * Returns the package and its version name joined by a colon, so package p with version name
     * 1.0 gives "p:1.0"; an empty or null package gives null so the request field is left unset.
     */
    private static String getActiveMusicApp() {
        String activeMusicApp = MusicUtils.getActiveMusicApp(ContextUtil.getContext());
        if (TextUtils.isEmpty(activeMusicApp)) {
            return null;
        }
        // The version name is looked up separately for the active package, since it may not appear
        // in the launcher list read earlier.
        String versionName = PackageUtil.getVersionName(ContextUtil.getContext(), activeMusicApp);
        return activeMusicApp + ":" + versionName;
    }

    /**
     * Returns null for any other type; the only caller filters to these two types first.
     */
    private static AppUsageEvent.EventType getEventType(int eventType) {
        switch (eventType) {
            case UsageEvents.Event.ACTIVITY_RESUMED:
                return AppUsageEvent.EventType.ACTIVITY_RESUMED;
            case UsageEvents.Event.ACTIVITY_STOPPED:
                return AppUsageEvent.EventType.ACTIVITY_STOPPED;
            default:
                return null;
        }
    }

    /**
     * Copies the SDK parking result field by field; parkingStatus itself must be non-null, since
     * its fields are read directly.
     */
    public static ParkingStatusData parseToParkingStatusData(
            TravelCognition.ParkingStatus parkingStatus) {
        ParkingStatusData parkingStatusData = new ParkingStatusData();
        parkingStatusData.setLatitude(parkingStatus.latitude);
        parkingStatusData.setLongitude(parkingStatus.longitude);
        parkingStatusData.setTimestamp(parkingStatus.timestamp);
        // Both the raw coordinates and the GCJ-02 coordinates are kept, so callers can pick
        // whichever system their map needs.
        parkingStatusData.setLatitudeInGCJ02(parkingStatus.latitudeInGCJ02);
        parkingStatusData.setLongitudeInGCJ02(parkingStatus.longitudeInGCJ02);
        // The address goes through parseToAddressData, which never returns null.
        parkingStatusData.setAddress(parseToAddressData(parkingStatus.address));
        return parkingStatusData;
    }

    /**
     * A null native address still yields an empty object, so the parking data never holds a null
     * address.
     */
    private static AddressInfoData parseToAddressData(AddressData nativeAddressData) {
        // The object is created before the null check so both paths return the same type, with
        // every address field left unset on the null path.
        AddressInfoData addressData = new AddressInfoData();
        if (nativeAddressData == null) {
            return addressData;
        }
        addressData.setCity(nativeAddressData.city);
        addressData.setProvince(nativeAddressData.province);
        addressData.setDistrict(nativeAddressData.district);
        addressData.setTownship(nativeAddressData.township);
        addressData.setDescription(nativeAddressData.description);
        addressData.setFormatted(nativeAddressData.formatted);
        return addressData;
    }
}
