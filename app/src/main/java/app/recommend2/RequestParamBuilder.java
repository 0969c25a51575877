/*
 * Assembles a NativeRequestParam from device state, gated by a numeric scene type. That state
 * covers the personalization flag, launcher apps and widget position, twelve hours of activity
 * events, music players, enabled alarms, a topic name, and predicted home and company labels. An
 * exception part way through is logged, and whatever the builder already holds is built and
 * returned, so callers get a partly filled param instead of an exception. The class also converts
 * a travel parking status into a ParkingInfo card. The two short factory methods fill the unused
 * arguments with empty defaults.
 */
package app.recommend2;

import android.app.usage.UsageEvents;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.xiaomi.zalneza.utils.alarm.Alarm;
import com.xiaomi.zalneza.utils.alarm.AlarmRepository;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.PackageUtil;
import app.zalneza.util.CacheDataProvider;
import com.xiaomi.zalneza.util.JsonHelper;
import app.zalneza.util.ListUtils;
import com.xiaomi.zalneza.utils.MusicUtils;
import com.xiaomi.zalneza.utils.DataStoreUtils;
import app.zalneza.util.UuidUtils;
import app.zalneza.util.WidgetUtils;
import app.model2.AddressInfo;
import app.model2.ParkingInfo;

public class RequestParamBuilder {

    /**
     * Tag used by every log call in this class.
     */
    private static final String TAG = "ZalneZaEngine_SoulmateSdk2";

    /**
     * Scenes 1, 2 and 3 add installed apps and the widget flag. Scenes 1 and 3 also add usage
     * history, music and medicine fields, plus the active music app and alarms when
     * personalization is on. Scene 5 adds the topic, and scene 8 adds location labels, intent type
     * and map app.
     */
    public static NativeRequestParam buildRequestParam(int sceneType, String topicName,
                                                       @NonNull String privacyVersion, String isAllMedicineOperated, boolean isMedicineNew,
                                                       int intentType, String mapApp) {
        NativeRequestParam.Builder builder = NativeRequestParam.newBuilder();
        try {
            // Defaults to true when nothing is stored. The value is sent negated, and it also
            // gates the active music app and alarms below.
            boolean personalizeOpened = DataStoreUtils.INSTANCE.getData("is_personalized", Boolean.TRUE).booleanValue();
            builder.setPersonalizationDisabled(!personalizeOpened);
            builder.setPrivacyVersion(privacyVersion);
            builder.setIsSupportFence(true);
            if (sceneType == 3 || sceneType == 2 || sceneType == 1) {
                List<PackageInfoData> launcherAppList = CacheDataProvider.INSTANCE.getLauncherAppList(ContextUtil.getContext());
                builder.setIsFirstScreenWidget(WidgetUtils.isFirstScreenWidget(ContextUtil.getContext()));
                int size;
                // Skipped when ListUtils reports the launcher list empty, so no installed apps are
                // added in that case.
                if (!ListUtils.isEmpty(launcherAppList)) {
                    size = launcherAppList.size();
                    PackageInfoData data;
                    List<InstalledApp> installedApps = new ArrayList<>();
                    InstalledApp app;
                    for (int i = 0; i < size; i++) {
                        data = launcherAppList.get(i);
                        // Each launcher entry contributes its package name and version code, in
                        // list order.
                        app = InstalledApp.newBuilder().setPackageName(data.getPackName()).setVersionCode(
                                data.getVersionCode()).build();
                        installedApps.add(app);
                    }
                    builder.addAllInstalledApps(installedApps);
                }
                if (sceneType == 3 || sceneType == 1) {
                    // Covers activity resume and stop events from the last twelve hours; see
                    // buildAppUsageHistory.
                    AppUsageHistory.Builder appUsageHistory = buildAppUsageHistory();
                    if (appUsageHistory != null) {
                        builder.setAppUsageHistory(appUsageHistory);
                    }
                    // Derived from the same launcher list and set only when non-null.
                    String musicStr = MusicUtils.getInstalledMusicAppAndVersion(launcherAppList);
                    if (musicStr != null) {
                        builder.setMusicPlayer(musicStr);
                    }

                    // The medicine arguments are passed through unchanged and logged.
                    builder.setIsAllMedicineOperated(isAllMedicineOperated);
                    builder.setIsMedicineNew(isMedicineNew);
                    Logger.info(TAG, "isMedicineComplete=" + isAllMedicineOperated + ",isMedicineNew=" + isMedicineNew);

                    // With personalization off, neither the active music app nor any alarm is
                    // sent.
                    if (personalizeOpened) {
                        String activeMusicApp = getActiveMusicApp();
                        if (activeMusicApp != null) {
                            builder.setActiveMusicApp(activeMusicApp);
                        }

                        // Alarm
                        List<Alarm> alarms = AlarmRepository.getInstance().queryEnabledAlarms(ContextUtil.getContext());
                        for (int i = 0; i < alarms.size(); i++) {
                            Alarm alarm = alarms.get(i);
                            SoulmateAlarm.Builder soulmateAlarmBuilder = SoulmateAlarm.newBuilder();
                            // Each enabled alarm is sent with its id as a string and its next
                            // trigger time in epoch milliseconds.
                            long triggerMillis = AlarmRepository.getNextTriggerMillis(ContextUtil.getContext(), alarm);
                            SoulmateAlarm soulmateAlarm = soulmateAlarmBuilder.setId("" + alarm.id).setTime(
                                    triggerMillis).build();
                            builder.addAlarms(soulmateAlarm);
                        }
                    }
                }
            }

            // The topic is set only for scene 5 and only when it is non-empty.
            if (sceneType == 5 && !TextUtils.isEmpty(topicName)) {
                builder.setTopicName(topicName);
            }

            if (sceneType == 6 || sceneType == 1 || sceneType == 8) {
                if (sceneType == 8) {
                    // Two labels, company first and then home, each requested with a freshly
                    // generated UUID, are serialized together as one JSON string.
                    List<FrequentLocationCognition.FrequentLocationLocalLabel> addressLabels = new ArrayList<>();
                    String uuid = UuidUtils.generateUuid();
                    FrequentLocationCognition.FrequentLocationLocalLabel localPredictAddress = FrequentLocationLabelProvider.getLocalPredictAddress(uuid, GeoFence.Location.COMPANY);
                    String uuid1 = UuidUtils.generateUuid();
                    FrequentLocationCognition.FrequentLocationLocalLabel homePredictAddress = FrequentLocationLabelProvider.getLocalPredictAddress(uuid1, GeoFence.Location.HOME);

                    addressLabels.add(localPredictAddress);
                    addressLabels.add(homePredictAddress);
                    String addressJson = JsonHelper.toJsonString(addressLabels);
                    Logger.debug(TAG, "address json = " + addressJson);
                    builder.setLocalLabelAddress(addressJson);
                    builder.setIntentType(intentType);
                    builder.setMapApp(mapApp);
                }
            }
            // The timestamp is taken after every section has run, just before building.
            builder.setCurrentTimestamp(System.currentTimeMillis());
            NativeRequestParam requestParam = builder.build();
            Logger.info(TAG, "buildRequestParam success ");
            return requestParam;
        } catch (Exception e) {
            // Any failure in the sections above lands here, leaving later fields unset.
            Logger.errorWithThrowable(TAG, "buildRequestParam log error ", e);
        }
        // Builds whatever was set before the failure, for example only the personalization flag
        // and privacy version.
        return builder.build();
    }

    /**
     * Returns "package:versionName", such as "pkg:1.0", or null when no active media package is
     * found.
     */
    private static String getActiveMusicApp() {
        String activeMediaPackage = MusicUtils.getActiveMusicApp(ContextUtil.getContext());
        if (TextUtils.isEmpty(activeMediaPackage)) {
            return null;
        }
        String versionName = PackageUtil.getVersionName(ContextUtil.getContext(), activeMediaPackage);
        String activeMusicApp = activeMediaPackage + ":" + versionName;
        return activeMusicApp;
    }

    private static AppUsageHistory.Builder buildAppUsageHistory() {
        // One Event object is reused; getNextEvent overwrites it on each pass.
        UsageEvents.Event event = new UsageEvents.Event();
        AppUsageHistory.Builder builder = AppUsageHistory.newBuilder();
        // 12 × 60 × 60 × 1000 = 43,200,000 ms, so the window runs from twelve hours ago to now.
        long deltaHours = 12 * 60 * 60 * 1000L;
        long endTime = System.currentTimeMillis();
        long startTime = endTime - deltaHours;
        UsageEvents usageEvents = PackageUtil.getQueryEvents(ContextUtil.getContext(), startTime, endTime);
        while (usageEvents.hasNextEvent()) {
            // Only activity resume and stop events are kept, and a null class name is sent as "".
            if (usageEvents.getNextEvent(event) && (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED || event.getEventType() == UsageEvents.Event.ACTIVITY_STOPPED)) {
                String className = event.getClassName();
                AppUsageEvent.Builder builderApp = AppUsageEvent.newBuilder().setPackageName(
                        event.getPackageName());
                builder.addApps(builderApp.setClassName(className == null ? "" : className).setEventType(
                        toEventType(event.getEventType())).setTimestamp(event.getTimeStamp())).build();
            }
        }
        return builder;
    }

    private static AppUsageEvent.EventType toEventType(int eventType) {
        AppUsageEvent.EventType eventTypeProto = null;
        // Callers pass only the two handled constants; any other value would map to null.
        switch (eventType) {
            case UsageEvents.Event.ACTIVITY_RESUMED:
                eventTypeProto = AppUsageEvent.EventType.ACTIVITY_RESUMED;
                break;
            case UsageEvents.Event.ACTIVITY_STOPPED:
                eventTypeProto = AppUsageEvent.EventType.ACTIVITY_STOPPED;
                break;
        }
        return eventTypeProto;
    }

    /**
     * Convert the provided address model into an AddressInfo,
     * a null model gives an empty AddressInfo.
     *
     * @param data the source data model.
     * @return the assembled AddressInfo.
     */
    @NonNull
    private static AddressInfo convertAddress(@Nullable AddressData data) {
        AddressInfo address = new AddressInfo();
        // A null address yields an AddressInfo with no fields set.
        if (data == null) {
            return address;
        }
        address.setIconUrl(data.city);
        address.setContent(data.province);
        address.setActionUrl(data.district);
        address.setFooter(data.township);
        address.setTitle(data.description);
        address.setSubtitle(data.formatted);
        return address;
    }

    /**
     * Convert the provided parking status into a ParkingInfo.
     *
     * @param status the source data model.
     * @return the assembled ParkingInfo.
     */
    @NonNull
    public static ParkingInfo convertParkingStatus(@NonNull TravelCognition.ParkingStatus status) {
        // The address is converted through convertAddress, so a null address becomes a blank card.
        ParkingInfo parking = new ParkingInfo();
        parking.setLongitude(status.longitude);
        parking.setLatitude(status.latitude);
        parking.setTimestamp(status.timestamp);
        parking.setAccuracy(status.latitudeInGCJ02);
        parking.setAltitude(status.longitudeInGCJ02);
        parking.setCard(convertAddress(status.address));
        return parking;
    }

    public static NativeRequestParam buildDefaultRequestParam(int sceneType) {
        // Defaults: empty topic, privacy version and medicine status, isMedicineNew false, intent
        // type 0 and empty map app.
        return buildRequestParam(sceneType, "", "", "", false, 0, "");
    }

    public static NativeRequestParam buildRequestParamForType(int sceneType, int intentType, String mapApp) {
        // Same defaults as above, except that the caller supplies intent type and map app, which
        // only scene 8 sends.
        return buildRequestParam(sceneType, "", "", "", false, intentType, mapApp);
    }
}
