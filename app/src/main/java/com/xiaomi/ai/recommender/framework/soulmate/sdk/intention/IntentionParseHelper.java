/*
 * Converts label and intention records from the API model into the SDK's own LabelInfoData and
 * IntentionInfo objects. Null or empty strings become "" and a null slot map becomes an empty
 * HashMap, so readers of the results need no null checks on those fields. Each list method maps
 * every element through the matching single-item parser, and its lambda yields null for a null
 * element instead of parsing it. The public single-intention method passes an empty trigger event
 * type, while one list overload lets callers supply that value explicitly.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Intention;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.label.LabelInfoData;
import com.xiaomi.ai.soulmate.common.model.LabelResponse;

import app.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @Description intention相关解析助手
 */
public class IntentionParseHelper {
  @NonNull
  private static LabelInfoData parseToLabelInfoData(@NonNull LabelResponse.LabelInfo labelInfo) {
    LabelInfoData labelInfoData = new LabelInfoData();
    labelInfoData.setLabelName(TextUtils.isEmpty(labelInfo.labelName)
        ? "" : labelInfo.labelName);
    labelInfoData.setLabelValue(TextUtils.isEmpty(labelInfo.labelValue)
        ? "" : labelInfo.labelValue);
    labelInfoData.setStatusCode(labelInfo.statusCode);
    return labelInfoData;
  }
  @NonNull
  public static List<LabelInfoData> parseToLabelInfoDataList(@NonNull List<LabelResponse.LabelInfo> labelInfoList) {
    return CollectionUtils.mapList(labelInfoList, labelInfo -> labelInfo == null
        ? null : parseToLabelInfoData(labelInfo));
  }
  @NonNull
  public static IntentionInfo parseToIntentionInfo(@NonNull Intention intention, boolean isUpToServer) {
    // Passes "" as the trigger event type, so eventCase on the result is empty rather than null.
    return parseToIntentionInfo(intention, isUpToServer, "");
  }
  @NonNull
  public static List<IntentionInfo> parseToIntentionInfoList(@NonNull List<Intention> intentionList,
                                                             boolean isUpToServer) {
    // Uses the two-argument parser, so every produced IntentionInfo carries an empty eventCase;
    // use the three-argument overload to record the triggering event.
    return CollectionUtils.mapList(intentionList, intention -> intention == null
        ? null : parseToIntentionInfo(intention, isUpToServer));
  }
  @NonNull
  public static List<IntentionInfo> parseToIntentionInfoList(@NonNull List<Intention> intentionList,
                                                             boolean isUpToServer,
                                                             @NonNull String triggerEventType) {
    return CollectionUtils.mapList(intentionList, intention -> intention == null
        ? null : parseToIntentionInfo(intention, isUpToServer, triggerEventType));
  }
  @NonNull
  private static IntentionInfo parseToIntentionInfo(@NonNull Intention intention,
                                                    boolean isUpToServer,
                                                    @NonNull String triggerEventType) {
    IntentionInfo intentionInfo = new IntentionInfo();
    intentionInfo.setId(TextUtils.isEmpty(intention.getId()) ? "" : intention.getId());
    intentionInfo.setTopicName(TextUtils.isEmpty(intention.getTopicName())
        ? "" : intention.getTopicName());
    intentionInfo.setCategory(TextUtils.isEmpty(intention.getCategory())
        ? "" : intention.getCategory());
    intentionInfo.setSubCategory(TextUtils.isEmpty(intention.getSubCategory())
        ? "" : intention.getSubCategory());
    intentionInfo.setName(TextUtils.isEmpty(intention.getName()) ? "" : intention.getName());
    intentionInfo.setBeginTime(intention.getBeginTime());
    intentionInfo.setEndTime(intention.getEndTime());
    // A null slot map is replaced by a new empty HashMap; otherwise the map returned by
    // getSlotsMap is stored without being copied here.
    intentionInfo.setSlots(intention.getSlotsMap() == null
        ? new HashMap<>() : intention.getSlotsMap());
    intentionInfo.setConfidence(intention.getConfidence());
    intentionInfo.setInitScore(intention.getInitScore());
    intentionInfo.setDefaultScore(intention.getDefaultScore());
    intentionInfo.setFromNet(isUpToServer);
    intentionInfo.setEventCase(triggerEventType);
    intentionInfo.setTraceId(TextUtils.isEmpty(intention.getTraceId())
        ? "" : intention.getTraceId());
    return intentionInfo;
  }
  private IntentionParseHelper() {
  }
}
