/*
 * Keeps an intention only while a fixed reference time has not passed its end time, logging the
 * topic of each expired one it rejects.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.IntentionLogUtils;

import java.util.function.Predicate;

public class CommIntentionPostFilter implements Predicate<IntentionInfo> {

    private static final String TAG = "CommIntentionPostFilter";

    /**
     * Fixed at construction, so every test from one filter instance compares against the same
     * instant.
     */
    private final long currentTime;

    public CommIntentionPostFilter(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public boolean test(@NonNull IntentionInfo intention) {
        // Strict comparison: with currentTime 1000, an endTime of 1000 passes and only 999 or
        // lower is rejected.
        if (currentTime > intention.getEndTime()) {
            IntentionLogUtils.e(TAG, "PostFilter topicName=" + intention.getTopicName() +
                    " is expired");
            return false;
        }
        return true;
    }
}
