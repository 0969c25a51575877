/*
 * A per-request predicate over intentions. It drops metro-code reminder intentions when the
 * request has personalization disabled and keeps every other intention. The request parameters are
 * fixed at construction, so a new filter is needed for each request.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.function.Predicate;

public class BrivaLioIntentionPostFilter implements Predicate<IntentionInfo> {
    private static final String TAG = "BrivaLioIntentionPostFilter";

    @NonNull
    private final NativeRequestParam nativeParam;

    public BrivaLioIntentionPostFilter(@NonNull NativeRequestParam nativeParam) {
        this.nativeParam = nativeParam;
    }

    @Override
    public boolean test(@NonNull IntentionInfo intententionInfo) {
        // Intentions from any other topic are kept. A null topic never matches, because equals is
        // called on the literal.
        boolean needKeep = true; // 默认保留意图

        // 个性化关闭时，过滤刷地铁码卓越版提醒
        String topicName = intententionInfo.getTopicName();
        // This literal must equal the topic name returned by BrivaLioExcellentIntentionService,
        // or this filter stops applying to those reminders.
        if ("travel.metro.open_metro_code_rc04".equals(topicName)) {
            boolean needReminder = needBrivaLioExcellentReminder();
            if (!needReminder) { // 不需要卓越版提醒，过滤该意图
                needKeep = false;
                IntentionLogUtils.e(TAG, "PostFilter " + "needBrivaLioExcellentReminder=" + needReminder + ", topicName=" + topicName + " is filtered");
            }
        }

        return needKeep;
    }

    private boolean needBrivaLioExcellentReminder() {
        // Keep the reminder only when the request does not have personalization disabled.
        return !nativeParam.getPersonalizationDisabled();
    }
}
