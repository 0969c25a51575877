/*
 * Tells the shared cloud-intention replace logic to replace old intentions of this kind exactly
 * when the incoming event is a location change. filterInfo is not consulted, so every other event
 * case keeps them.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.iot;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm.AbsCloudIntentionReplaceProcess;

/**
 * 位置变化事件时替换旧的进家开启空调意图
 */
public class IOTEnterHomeOpenAirConditioner extends AbsCloudIntentionReplaceProcess {

    @Override
    public boolean isReplaceOldIntentions(@NonNull EventMessage eventMessage, @NonNull String filterInfo) {
        return eventMessage.getEventCase() == EventMessage.EventCase.LOCATION_CHANGE_EVENT;
    }
}
