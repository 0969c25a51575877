/*
 * Turns subway-station enter and leave events into a short-lived reminder intention that opens a
 * metro code, and removes it again. needHandle lets through only geek events at subway stations
 * with an ENTER or LEAVE action. actualBuild then builds a fresh intention on an ENTER outside the
 * 01:30–05:00 local window. On a LEAVE, or inside that window, it deletes the topic's stored
 * intentions when one of them names the event's station. Slot values come from the event's
 * location name, from per-POI line and coordinate entries in the app's key-value storage, and from
 * BrivaLioCommon.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code;

import android.location.Address;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionModelProvider;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.CollectionUtils;
import app.util.KvUtils;
import app.util.LocationUtils;
import app.util.NumberUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class BrivaLioExcellentIntentionService extends AbsIntentionService {
    private static final String TAG = "BrivaLioExcellentIntentionService";

    public static final String INTENTION_ID_METRO_CODE_EXCELLENT = "intention_id_metro_code_excellent"; // metro_code刷地铁码意图id

    public static final String INTENTION_NAME_METRO_CODE_EXCELLENT = "intention_name_metro_code_excellent"; // metro_code刷地铁码意图名

    /**
     * These prefixes are joined with the event's POI id to form storage keys. For example, POI id
     * "123" gives "geek_subway_station_line_123".
     */
    private static final String GEEK_METRO_CODE_SUBWAY_STATION_LINE_PRE = "geek_subway_station_line_"; // metro_code事件中地铁站线路KV前缀

    private static final String GEEK_METRO_CODE_LATITUDE_PRE = "geek_location_latitude_"; // metro_code事件中纬度KV前缀

    private static final String GEEK_METRO_CODE_LONGITUDE_PRE = "geek_location_longitude_"; // metro_code事件中经度KV前缀

    @Override
    @NonNull
    protected String getTopicName() {
        // Used to tag, query and delete this service's intentions. BrivaLioIntentionPostFilter
        // compares against the same literal.
        return "travel.metro.open_metro_code_rc04";
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage, @NonNull LocalKvStore kvStore) {
        boolean needHandle = true;

        // 1. 事件类型校验
        if (eventMessage.getEventCase() != EventMessage.EventCase.GEEK_EVENT) {
            return false;
        }

        // 2. 事件地点类型校验
        GeekEvent geekEvent = eventMessage.getGeekEvent();
        if (geekEvent.getLocation() != GeekEvent.Location.SUBWAY_STATION) {
            return false;
        }

        // 3. 事件行为类型校验
        GeekEvent.ActionType actionType = geekEvent.getActionType();
        if (actionType != GeekEvent.ActionType.ENTER && actionType != GeekEvent.ActionType.LEAVE) {
            return false;
        }

        return needHandle;
    }

    @NonNull
    @Override
    protected String actualBuild(@NonNull EventMessage eventMessage, @NonNull IntentionBuildContext intentionBuildContext, @NonNull SoulmateServerProxy proxy, @NonNull LocalKvStore kvStore, @NonNull NativeRequestParam param, @NonNull Map<String, Object> extraInfos, @NonNull NativeEngineConfig config) {
        // One timestamp drives both the time-window check and the intention's begin and end times,
        // so they always agree.
        long currentTime = proxy.getCurrentTime();
        boolean isPeriodValid = isCurrentTimeValid(currentTime); // 当前时间是有效时间段返回true，无效时间段返回false
        // needHandle already allows only ENTER or LEAVE, so false here means the user is leaving.
        boolean isEnterSubwayStation = eventMessage.getGeekEvent().getActionType() == GeekEvent.ActionType.ENTER ? true : false; // 用户在进入地铁站为true, 离开地铁站为false

        IntentionLogUtils.i(TAG, "actualBuild isPeriodValid=" + isPeriodValid + ", isEnterSubwayStation=" + isEnterSubwayStation);

        // Only an ENTER outside the invalid window builds an intention. A LEAVE at any time, or an
        // ENTER inside the window, takes the delete path.
        if (isPeriodValid && isEnterSubwayStation) { // 在运营时间且用户在进地铁站，生成意图
            buildBrivaLioExcellentIntention(eventMessage, intentionBuildContext, proxy, kvStore, currentTime);
        } else { // 不在运营时间或用户在离地铁站，删除意图
            // The delete path reads the stored intentions of this topic first, so that it deletes
            // only when one of them belongs to the station in this event.
            List<IntentionInfo> intentionInfos = IntentionModelProvider.queryByTopicName(proxy.getClientProxy(), getTopicName()); // 从本地获取意图
            IntentionLogUtils.i(TAG, "actualBuild intentionInfos size=" + intentionInfos.size());

            // one. empty check
            if (CollectionUtils.isEmpty(intentionInfos)) {
                return "local not contain target intention"; // 本地没有相关的意图，无需删除
            }
            // Slot "info" holds the station name written by buildBrivaLioExcellentIntention.
            // Missing names become "", so an intention without a name matches an event whose name
            // cannot be parsed.
            List<String> subwayNames = intentionInfos.stream().map(intentionInfo -> {
                String subwayName = intentionInfo.getSlots().get(BrivaLioCommon.KEY_CONFIG_INFO);
                IntentionLogUtils.i(TAG, "actualBuild subwayName=" + subwayName);
                if (TextUtils.isEmpty(subwayName)) {
                    return "";
                }
                return subwayName;
            }).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(subwayNames)) {
                return "local intention list is empty"; // 本地没有相关的意图，无需删除
            }

            // two. 本地意图不含当前事件的地铁站时，直接返回，不删除意图
            String eventSubwayName = getLocationName(eventMessage);
            IntentionLogUtils.i(TAG, "actualBuild eventSubwayName=" + eventSubwayName);
            // For example, if the stored intention is for station "A" and the event leaves station
            // "B", a newer build has already replaced the old one, so nothing is deleted. An
            // unparseable event name gives "", which matches only intentions with no name.
            if (!subwayNames.contains(eventSubwayName)) { // 不包含目标地铁站名，说明意图已经自动刷新
                return "local intention is already refreshed"; // 意图已自动刷新，不需要删除，直接返回
            }

            // This removes every intention under the topic, not only the one that matched.
            deleteBrivaLioExcellentIntention(proxy); // 删除意图
        }

        // An empty result means an intention was built or deleted. The non-empty strings above
        // explain why nothing was deleted.
        return "";
    }

    public void buildBrivaLioExcellentIntention(@NonNull EventMessage eventMessage, @NonNull IntentionBuildContext intentionBuildContext
                , @NonNull SoulmateServerProxy proxy, @NonNull LocalKvStore kvStore, long currentTime) {
        IntentionInfo intentionInfo = new IntentionInfo();
        intentionInfo.setId(INTENTION_ID_METRO_CODE_EXCELLENT);

        // Holds five slots: line info, station name, app title, package name and city. Any of them
        // may be "" when its source is missing.
        Map<String, String> slots = new HashMap<>(4);
        String lineInfo = getLineInfo(eventMessage); // 地铁线信息
        slots.put(BrivaLioCommon.KEY_CONFIG_ADDRESS, lineInfo);

        String subwayName = getLocationName(eventMessage); // 地铁站名称
        slots.put(BrivaLioCommon.KEY_CONFIG_INFO, subwayName);

        String appTitle = BrivaLioCommon.getAppTitle(kvStore); // App Title
        slots.put(BrivaLioCommon.KEY_CONFIG_APP_TITLE, appTitle);

        String packageName = BrivaLioCommon.getPackageName(kvStore); // 包名
        slots.put(BrivaLioCommon.KEY_CONFIG_PACKAGE_NAME, packageName);

        String cityName = getCityByLocation(eventMessage); // 城市
        slots.put(BrivaLioCommon.KEY_CONFIG_CITY_NAME, cityName);

        intentionInfo.setSlots(slots);

        intentionInfo.setTopicName(getTopicName());
        intentionInfo.setName(INTENTION_NAME_METRO_CODE_EXCELLENT);
        intentionInfo.setBeginTime(currentTime);
        // The intention expires 600,000 ms after it begins. A later ENTER replaces it through
        // replaceIntention.
        intentionInfo.setEndTime(currentTime + TimeUnit.MINUTES.toMillis(10)); // 十分钟失效
        intentionInfo.setTraceId(eventMessage.getTraceId());
        replaceIntention(proxy, intentionInfo, false);
    }

    private boolean isCurrentTimeValid(long currentTime) {
        long invalidPeriodStartTime = getInvalidPeriodStartTime(currentTime);
        long invalidPeriodEndTime = getInvalidPeriodEndTime(currentTime);

        // Times from 01:30:00.000 to 05:00:00.000 on the same day count as invalid, both ends
        // included. For example, 01:29:59.999 is valid, 01:30:00.000 is not, and 05:00:00.001 is
        // valid again.
        return currentTime < invalidPeriodStartTime || currentTime > invalidPeriodEndTime;
    }

    private long getInvalidPeriodStartTime(long currentTime) {
        // Calendar.getInstance() uses the device's default time zone, so the window is in local
        // time on currentTime's calendar day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTime));
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Date invalidPeriodStartTime = calendar.getTime();
        return invalidPeriodStartTime.getTime();
    }

    private long getInvalidPeriodEndTime(long currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTime));
        calendar.set(Calendar.HOUR_OF_DAY, 5);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Date invalidPeriodEndTime = calendar.getTime();
        return invalidPeriodEndTime.getTime();
    }

    @NonNull
    private String getLocationName(@NonNull EventMessage eventMessage) {
        String locationName = eventMessage.getGeekEvent().getLocationName();
        IntentionLogUtils.i(TAG, "getLocationName locationName=" + locationName);
        if (TextUtils.isEmpty(locationName)) {
            return "";
        }

        int locationStartIndex = locationName.indexOf("(");
        int locationEndIndex = locationName.indexOf(")");
        IntentionLogUtils.i(TAG, "getLocationName locationStartIndex=" + locationStartIndex + ", locationEndIndex=" + locationEndIndex);
        if ((locationStartIndex < 0) || (locationStartIndex >= locationEndIndex)) {
            return "";
        }

        String result = locationName.substring(locationStartIndex + 1, locationEndIndex);
        IntentionLogUtils.i(TAG, "getLocationName result=" + result);

        return result;
    }

    private void deleteBrivaLioExcellentIntention(@NonNull SoulmateServerProxy proxy) {
        deleteIntentionByTopic(proxy, getTopicName());
    }

    @NonNull
    @WorkerThread
    private String getCityByLocation(@NonNull EventMessage eventMessage) {
        IntentionLogUtils.i(TAG, "getCityByLocation start");

        // Coordinates come from key-value entries keyed by the event's POI id, not from the event
        // itself.
        String keyLatitude = GEEK_METRO_CODE_LATITUDE_PRE + eventMessage.getGeekEvent().getPoiId();
        String keyLongitude = GEEK_METRO_CODE_LONGITUDE_PRE + eventMessage.getGeekEvent().getPoiId();
        String latitudeValueStr = KvUtils.getString3(ContextUtil.getContext(), keyLatitude, "");
        String longitudeValueStr = KvUtils.getString3(ContextUtil.getContext(), keyLongitude, "");
        IntentionLogUtils.i(TAG, "getCityByLocation latitudeValueStr=" + latitudeValueStr + ", longitudeValueStr=" + longitudeValueStr);

        if (TextUtils.isEmpty(latitudeValueStr) || TextUtils.isEmpty(longitudeValueStr)) {
            return "";
        }

        // A value that cannot be parsed becomes 0.0, and the check below then rejects it.
        double latitudeValue = NumberUtils.parseDoubleOr(latitudeValueStr, 0.0);
        double longitudeValue = NumberUtils.parseDoubleOr(longitudeValueStr, 0.0);
        IntentionLogUtils.i(TAG, "getCityByLocation latitudeValue=" + latitudeValue + ", longitudeValue=" + longitudeValue);

        // Only coordinates with both latitude and longitude above zero go on to the address
        // lookup. Anything else gives "".
        if ((latitudeValue <= 0.0) || (longitudeValue <= 0.0)) {
            return "";
        }

        List<Address> addressList = LocationUtils.getAddress(ContextUtil.getContext(), latitudeValue, longitudeValue);
        if (CollectionUtils.isEmpty(addressList)) {
            IntentionLogUtils.i(TAG, "getCityByLocation addressList is empty");
            return "";
        }

        // Only the first returned address is used for the city. A null entry there gives "" rather
        // than trying the later entries.
        Address address = addressList.get(0);
        if (address == null) {
            IntentionLogUtils.e(TAG, "getCityByLocation address is null");
            return "";
        }

        String city = address.getLocality();
        IntentionLogUtils.i(TAG, "getCityByLocation city=" + city);

        if (TextUtils.isEmpty(city)) {
            return "";
        }
        return city;
    }

    @NonNull
    private String getLineInfo(@NonNull EventMessage eventMessage) {
        String key = GEEK_METRO_CODE_SUBWAY_STATION_LINE_PRE + eventMessage.getGeekEvent().getPoiId();
        // Line text is stored per POI id. A missing entry is logged as an error and gives "" for
        // the address slot.
        String lineText = KvUtils.getString3(ContextUtil.getContext(), key, "");
        if (TextUtils.isEmpty(lineText)) {
            IntentionLogUtils.e(TAG, "getLineInfo failed lineText is empty");
            return "";
        }

        return lineText;
    }
}
