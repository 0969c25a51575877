/*
 * Abstract test of the incoming event and its topic name; returning true makes
 * CloudIntentionReplaceManager skip re-adding stored intentions for a topic.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;

public abstract class AbsCloudIntentionReplaceProcess {
    public abstract boolean isReplaceOldIntentions(@NonNull EventMessage message,
            @NonNull String topicName);
}
