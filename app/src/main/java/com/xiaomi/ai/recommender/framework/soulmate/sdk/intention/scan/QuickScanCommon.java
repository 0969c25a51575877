/*
 * Builds the "excellent example" intentions that the quick-scan service writes, and reads the
 * recommendation reason from local key-value storage. Both public builders call one private
 * builder. The scan-screen variant differs only in passing an empty POI id. The private builder
 * sets a validity window that starts at the current time and attaches four slots keyed by the
 * constants here. The intention ids and scene values are shared with the service, so the same id
 * is used to build, query, replace and delete an intention.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.scan;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import app.util.JsonHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码app端快速扫码 "事件" 相关的公共部分
 */
public class QuickScanCommon {
    private static final String TAG = "QuickScanCommon";

    // 意图槽位及推荐参数使用的 KEY
    public static final String KEY_CONFIG_RECOMMENDED_REASON = "recommended_reason";
    // 意图槽位使用的 KEY
    public static final String KEY_CONFIG_RECOMMENDED_SCENE = "recommended_scene";
    // 意图槽位使用的 KEY
    public static final String KEY_CONFIG_IS_RECOMMENDED = "is_recommend";
    // 意图槽位使用的 KEY
    public static final String KEY_CONFIG_POI_ID = "poi_id";

    // 加油站 "圈定范围 " 进入的 intentionId
    public static final String INTENTION_ID_QUICK_SCAN_EXCELLENT_GEEK_GAS_STATION = "intention_id_quick_scan_excellent.geek_gas_station";
    // 加油站 "范围圈定" 进入的 intentionName
    public static final String INTENTION_NAME_QUICK_SCAN_EXCELLENT_GEEK_GAS_STATION = "intention_name_quick_scan_excellent.geek_gas_station";

    // “优秀示例” 用户进入 "扫码界面" 的 intentionId
    public static final String INTENTION_ID_QUICK_SCAN_EXCELLENT_LOCATION_CHANGE = "intention_id_quick_scan_excellent";
    // “优秀示例” 用户进入 "扫码界面" 的 intentionName
    public static final String INTENTION_NAME_QUICK_SCAN_EXCELLENT_LOCATION_CHANGE = "intention_name_quick_scan_excellent";

    // location_change_event，用于标识 “扫码界面圈定范围”
    public static final String SCAN_CODE_SCENE_SCAN_CODE_AREA = "scan_code_area";
    // geek_event，用于标识 “加油站圈定范围”
    public static final String SCAN_CODE_SCENE_GEEK_GAS_STATION = "geek_gas_station";

    // 构建 “优秀示例” 意图
    @NonNull
    private static IntentionInfo buildExcellentIntention(@NonNull EventMessage message,
                                                         @NonNull String intentionId,
                                                         @NonNull String intentionName,
                                                         @NonNull String intentionTopic,
                                                         @NonNull String recommendedReason,
                                                         long durationMs,
                                                         @NonNull String poiId,
                                                         @NonNull String recommendedScene) {
        // Copies the caller's identity fields into a new intention without validating them, so
        // empty strings pass straight through into the fields and slots.
        IntentionInfo intentionInfo = new IntentionInfo();
        intentionInfo.setId(intentionId);
        intentionInfo.setName(intentionName);
        intentionInfo.setTopicName(intentionTopic);
        // Begin and end come from a single clock reading, so the window is exactly durationMs
        // long; e.g. a current time of 1,000,000 with a 30-minute duration (1,800,000 ms) gives an
        // end time of 2,800,000.
        final long currentTime = System.currentTimeMillis();
        intentionInfo.setBeginTime(currentTime);
        intentionInfo.setEndTime(currentTime + durationMs);
        // 意图携带的槽位：recommended_reason、recommended_scene、is_recommend、poi_id
        Map<String, String> intentionInfoSlots = new HashMap<>(3);
        // The poi_id key is always present; when the scan-screen builder calls in, its value is
        // the empty string.
        intentionInfoSlots.put(KEY_CONFIG_RECOMMENDED_REASON, recommendedReason);
        intentionInfoSlots.put(KEY_CONFIG_RECOMMENDED_SCENE, recommendedScene);
        // Every intention built here carries "1" for this slot, whatever the caller passes.
        intentionInfoSlots.put(KEY_CONFIG_IS_RECOMMENDED, "1");
        intentionInfoSlots.put(KEY_CONFIG_POI_ID, poiId);
        intentionInfo.setSlots(intentionInfoSlots);
        // The trace id is taken from the triggering message, which ties the intention to the event
        // that produced it.
        intentionInfo.setTraceId(message.getTraceId());
        return intentionInfo;
    }

    // 从本地KV存储的json参数中获取推荐理由
    @NonNull
    public static String getRecommendedReason(@NonNull LocalKvStore localKvStore) {
        // The whole parameter blob sits under one fixed storage key, and the reason is one field
        // inside its JSON. An absent or empty blob yields "" rather than null.
        String recommendedReasonJson = localKvStore.get("SCAN_CODE_APP_PRIORITY_PARAM");
        if (TextUtils.isEmpty(recommendedReasonJson)) {
            IntentionLogUtils.e(TAG, "getRecommendedReason json is empty");
            return "";
        }
        // The parsed map is read by the recommended_reason key and cast to String; a missing key
        // gives null, which the emptiness check below turns into "".
        Map<String, ?> recommendedReasonMap = JsonHelper.toStringMap(recommendedReasonJson);
        String recommendedReason = (String) recommendedReasonMap.get(KEY_CONFIG_RECOMMENDED_REASON);
        if (TextUtils.isEmpty(recommendedReason)) {
            IntentionLogUtils.e(TAG, "getRecommendedReason recommendedReason is empty");
            return "";
        }
        // A non-empty result serves two purposes: it admits scan-screen events and it becomes the
        // recommended_reason slot.
        return recommendedReason;
    }

    /**
     * 构建**加油站**“优秀示例”的用户进入事件
     *
     * @param message               soulmate内部消息
     * @param intentionId           意图id
     * @param intentionName         意图名字
     * @param intentionTopic        意图所属域
     * @param recommendedReason     推荐理由
     * @param durationMs            意图的持续时间
     * @param poiId                 传递给扫码app端的poi点信息
     * @param recommendedScene      传递给扫码app端的 “条件筛选结果触发场景” 信息, 由场景确定值
     * @return 意图
     */
    public static IntentionInfo buildGeekGasStationExcellentIntention(@NonNull EventMessage message,
                                                                      @NonNull String intentionId,
                                                                      @NonNull String intentionName,
                                                                      @NonNull String intentionTopic,
                                                                      @NonNull String recommendedReason,
                                                                      long durationMs,
                                                                      @NonNull String poiId,
                                                                      @NonNull String recommendedScene) {
        // Passes every argument, including the caller's POI id, to the shared builder unchanged.
        return buildExcellentIntention(message, intentionId, intentionName, intentionTopic,
                recommendedReason, durationMs, poiId, recommendedScene);
    }


    /**
     * 构建**扫码界面**“优秀示例”的用户进入事件
     *
     * @param message               soulmate内部消息
     * @param intentionId           意图id
     * @param intentionName         意图名字
     * @param intentionTopic        意图所属域
     * @param recommendedReason     推荐理由
     * @param durationMs            意图的持续时间
     * @param recommendedScene      传递给扫码app端的 “条件筛选结果触发场景” 信息, 由场景确定值
     * @return 意图
     */
    @NonNull
    public static IntentionInfo buildLocationChangeExcellentIntention(@NonNull EventMessage message,
                                                                      @NonNull String intentionId,
                                                                      @NonNull String intentionName,
                                                                      @NonNull String intentionTopic,
                                                                      @NonNull String recommendedReason,
                                                                      long durationMs,
                                                                      @NonNull String recommendedScene) {
        // The scan-screen case has no POI, so an empty string fills poi_id.
        return buildExcellentIntention(message, intentionId, intentionName, intentionTopic,
                recommendedReason, durationMs, "", recommendedScene);
    }

}
