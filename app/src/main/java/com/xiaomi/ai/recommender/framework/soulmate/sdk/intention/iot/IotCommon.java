/*
 * Gives the IoT intention classes one place to read the stored at-home or away label, delegating
 * to FrequentLocationLabelProvider with the given store.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.iot;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider;

public class IotCommon {

    /**
     * 获取在家出家label
     * @param kvStore 本地存储
     * @return 在家出家label
     */
    @Nullable
    public static FrequentLocationLabelManager.AtHomeLabel getAtHomeLabelData(@NonNull LocalKvStore kvStore) {
        // The result may be null. IotIntentionPostFilter treats null as an unknown status and
        // suppresses the reminder.
        return FrequentLocationLabelProvider.loadAtHomeLabel(kvStore);
    }
}
