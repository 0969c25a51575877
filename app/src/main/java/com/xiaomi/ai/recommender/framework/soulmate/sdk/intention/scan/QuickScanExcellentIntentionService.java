/*
 * Turns two kinds of event into intentions on one topic for the scan app. The first is entering or
 * leaving the scan-code area, reported as a location-change event. The second is entering or
 * leaving a gas station, reported as a geek event. Each check method returns "" when a message
 * qualifies and a readable rejection reason otherwise; the reason is only logged. needHandle
 * admits a message when either check passes. actualBuild re-runs the location check to choose a
 * handler, and each handler replaces its own intention on ENTER or deletes it by id otherwise.
 * While a gas-station intention is still valid, the scan-screen intention is neither written nor
 * removed.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.scan;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.Map;

/**
 * 扫码app端的快速扫码 “优秀示例” 意图
 */
public class QuickScanExcellentIntentionService extends AbsIntentionService {
    private static final String TAG = "QuickScanExcellentIntentionService";

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage, @NonNull LocalKvStore localKvStore) {
        // Both checks run on every message so the log shows why each path accepted or rejected it;
        // at most one can return "" because they require different event cases.
        String checkLocationChangeEventResult = checkLocationChangeEvent(eventMessage, localKvStore);
        String checkGeekEventResult = checkGeekEvent(eventMessage);
        IntentionLogUtils.i(TAG, "needHandle checkLocationChangeEventResult=" + checkLocationChangeEventResult +
                ", checkGeekEventResult=" + checkGeekEventResult);
        // 事件合法 或者 加油站事件 需要放行
        return TextUtils.isEmpty(checkLocationChangeEventResult) || TextUtils.isEmpty(checkGeekEventResult);
    }

    @Override
    protected @NonNull
    String actualBuild(@NonNull EventMessage eventMessage, @NonNull IntentionBuildContext context,
                       @NonNull SoulmateServerProxy soulmateServerProxy,
                       @NonNull LocalKvStore localKvStore,
                       @NonNull NativeRequestParam nativeRequestParam,
                       @NonNull Map<String, Object> nativeRequestContext,
                       @NonNull NativeEngineConfig nativeEngineConfig) {
        // The location check is repeated here rather than carried over from needHandle. A failed
        // location check sends the message to the geek handler, which reads the geek event without
        // checking it again.
        String checkLocationChangeEventResult = checkLocationChangeEvent(eventMessage, localKvStore);
        IntentionLogUtils.i(TAG, "actualBuild checkLocationChangeEventResult=" + checkLocationChangeEventResult);
        if (!TextUtils.isEmpty(checkLocationChangeEventResult)) {
            // 非合法的location_change_event，按geek_event处理
            return handleGeekEventIntention(eventMessage, soulmateServerProxy, localKvStore);
        } else {
            // 属于location_change_event
            return handleLocationChangeEventIntention(eventMessage, soulmateServerProxy, localKvStore);
        }
    }

    @Override
    protected @NonNull
    String getTopicName() {
        // Both the scan-screen and gas-station intentions share this topic; only their ids tell
        // them apart.
        return "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight";
    }

    // 检查是否是location_change_event
    @NonNull
    private String checkLocationChangeEvent(@NonNull EventMessage eventMessage, @NonNull LocalKvStore localKvStore) {
        // Checks stop at the first failure; the returned text is what callers log, and "" means
        // the message qualifies.
        if (eventMessage.getEventCase() != EventMessage.EventCase.LOCATION_CHANGE_EVENT) {
            return "not LocationChangeEvent";
        }
        final LocationChangeEvent locationChangeEvent = eventMessage.getLocationChangeEvent();
        // 只处理扫码界面场景
        if (locationChangeEvent.getLocation() != LocationChangeEvent.Location.SCAN_CODE_AREA) {
            return "not SCAN_CODE_AREA_CHANGED LocationChangeEvent";
        }
        // Any known action passes here, not only ENTER; the handler treats every non-ENTER action
        // as leaving and deletes the intention.
        if (locationChangeEvent.getActionType() == LocationChangeEvent.ActionType.UNKNOWN_ACTION) {
            return "the actionType[" + locationChangeEvent.getActionType() + "] is not valid";
        }
        // 检查是否有推荐理由，如果有则说明符合 "优秀示例" 准入条件
        String recommendedReason = QuickScanCommon.getRecommendedReason(localKvStore);
        // A scan-screen event qualifies only when the stored parameters hold a non-empty reason,
        // so an unset parameter stops all scan-screen intentions.
        if (TextUtils.isEmpty(recommendedReason)) {
            return "recommendedReason is empty";
        }
        return "";
    }

    // 检查是否是geek_event
    @NonNull
    private String checkGeekEvent(@NonNull EventMessage eventMessage) {
        // A gas-station event needs a name and a POI id because the name becomes the
        // recommendation reason and the POI id fills the poi_id slot.
        if (eventMessage.getEventCase() != EventMessage.EventCase.GEEK_EVENT) {
            return "not GeekEvent";
        }
        final GeekEvent geekEvent = eventMessage.getGeekEvent();
        if (geekEvent.getLocation() != GeekEvent.Location.GAS_STATION) {
            return "not GAS_STATION GeekEvent";
        }
        if (TextUtils.isEmpty(geekEvent.getLocationName())) {
            return "GAS_STATION locationName is empty";
        }
        if (TextUtils.isEmpty(geekEvent.getPoiId())) {
            return "GAS_STATION poiId is empty";
        }
        // Only ENTER and LEAVE pass, so for admitted geek messages the handler's else branch
        // always sees LEAVE.
        if (geekEvent.getActionType() != GeekEvent.ActionType.ENTER &&
                geekEvent.getActionType() != GeekEvent.ActionType.LEAVE) {
            return "GeekEvent actionType[" + geekEvent.getActionType() + "] is not valid";
        }
        return "";
    }

    // 使用location_change_event作为生成意图的依据信息
    @NonNull
    private String handleLocationChangeEventIntention(@NonNull EventMessage eventMessage,
                                                      @NonNull SoulmateServerProxy soulmateServerProxy,
                                                      @NonNull LocalKvStore localKvStore) {

        // 加油站的geek意图有效时优先使用它
        final IntentionInfo geekGasStationExcellentIntention = queryIntentionById(soulmateServerProxy, QuickScanCommon.INTENTION_ID_QUICK_SCAN_EXCELLENT_GEEK_GAS_STATION);
        // queryIntentionById and isIntentionValid are inherited; a valid gas-station intention
        // ends this method at once, so even a leave event does not delete the scan-screen
        // intention.
        boolean isGeekGasStationIntentionValid = isIntentionValid(geekGasStationExcellentIntention);
        IntentionLogUtils.i(TAG, "handleLocationChangeEventIntention isGeekGasStationIntentionValid=" + isGeekGasStationIntentionValid);
        if (isGeekGasStationIntentionValid) {
            return ""; // 优先使用geek的intention，不允许使用location_change_event的intention
        }

        LocationChangeEvent.ActionType actionType = eventMessage.getLocationChangeEvent().getActionType();
        IntentionLogUtils.i(TAG, "handleLocationChangeEventIntention actionType=" + actionType);
        // ENTER writes the scan-screen intention with a 30-minute window (30 × 60 × 1000 =
        // 1,800,000 ms); any other action deletes it using the same id constant, which must
        // therefore match the one used when building.
        if (actionType == LocationChangeEvent.ActionType.ENTER) {
            // The reason is read from storage again rather than reused from the check.
            String recommendedReason = QuickScanCommon.getRecommendedReason(localKvStore);
            replaceIntention(soulmateServerProxy, QuickScanCommon.buildLocationChangeExcellentIntention(eventMessage,
                    QuickScanCommon.INTENTION_ID_QUICK_SCAN_EXCELLENT_LOCATION_CHANGE,
                    QuickScanCommon.INTENTION_NAME_QUICK_SCAN_EXCELLENT_LOCATION_CHANGE,
                    getTopicName(), recommendedReason, 30 * 60 * 1000L,
                    QuickScanCommon.SCAN_CODE_SCENE_SCAN_CODE_AREA), false);
        } else {
            // do leave event, delete intention if present
            deleteIntentionById(soulmateServerProxy, QuickScanCommon.INTENTION_ID_QUICK_SCAN_EXCELLENT_LOCATION_CHANGE);
        }
        // Both branches end here with the empty string.
        return "";
    }

    // 使用geek作为生成意图的依据信息
    @NonNull
    private String handleGeekEventIntention(@NonNull EventMessage eventMessage,
                                            @NonNull SoulmateServerProxy soulmateServerProxy,
                                            @NonNull LocalKvStore localKvStore) {
        GeekEvent.ActionType actionType = eventMessage.getGeekEvent().getActionType();
        IntentionLogUtils.i(TAG, "handleGeekEventIntention actionType=" + actionType);
        // ENTER builds the gas-station intention with a 15-minute window (900,000 ms). Its
        // recommended reason is the station's location name, not the stored parameter. LEAVE
        // deletes it by id.
        if (actionType == GeekEvent.ActionType.ENTER) {
            String locationName = eventMessage.getGeekEvent().getLocationName();
            String recommendedReason = locationName;
            IntentionInfo intentionInfo = QuickScanCommon.buildGeekGasStationExcellentIntention(eventMessage,
                    QuickScanCommon.INTENTION_ID_QUICK_SCAN_EXCELLENT_GEEK_GAS_STATION,
                    QuickScanCommon.INTENTION_NAME_QUICK_SCAN_EXCELLENT_GEEK_GAS_STATION,
                    getTopicName(), recommendedReason, 15 * 60 * 1000L,
                    TextUtils.isEmpty(eventMessage.getGeekEvent().getPoiId()) ? "" : eventMessage.getGeekEvent().getPoiId(),
                    QuickScanCommon.SCAN_CODE_SCENE_GEEK_GAS_STATION);
            // While this intention stays valid, scan-screen events neither write nor delete their
            // own intention.
            replaceIntention(soulmateServerProxy, intentionInfo, false);
        } else {
            // do leave event, delete intention if present
            deleteIntentionById(soulmateServerProxy, QuickScanCommon.INTENTION_ID_QUICK_SCAN_EXCELLENT_GEEK_GAS_STATION);
        }

        return "";
    }
}
