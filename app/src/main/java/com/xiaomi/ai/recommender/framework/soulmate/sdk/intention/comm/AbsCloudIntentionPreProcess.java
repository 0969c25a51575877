/*
 * Abstract hook that rewrites one intention of its topic before it is kept;
 * CloudIntentionPreProcessManager drops the intention whenever onPreProcess returns null.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;

public abstract class AbsCloudIntentionPreProcess {

    @Nullable
    public abstract IntentionInfo onPreProcess(@NonNull NativeRequestParam requestParam,
            @NonNull IntentionInfo intentionInfo);

    @NonNull
    public abstract String getTopicName();
}
