/*
 * Serialises an event message to JSON, returning null on null input or on any conversion error.
 */
package com.xiaomi.aireco.utils

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import app.util.Logger

object ProtoJsonUtils {
    private const val TAG = "ZalneZaEngine_ProtoJsonUtils"

    fun toJson(eventMessage: EventMessage?): String? {
        if (eventMessage == null) {
            return null
        }
        try {
            // App and fence events are serialised from a builder copy with latitude and longitude
            // cleared, so the original message keeps them. Other event cases serialise the whole
            // message.
            when (eventMessage.eventCase) {
                EventMessage.EventCase.APP_EVENT -> {
                    val appEvent = eventMessage.appEvent ?: return null
                    return ProtoUtils.toJson(appEvent.toBuilder()
                        .clearLatitude()
                        .clearLongitude())
                }
                EventMessage.EventCase.FENCE_EVENT -> {
                    val fenceEvent = eventMessage.fenceEvent ?: return null
                    return ProtoUtils.toJson(fenceEvent.toBuilder()
                        .clearLatitude()
                        .clearLongitude())
                }
                else -> return ProtoUtils.toJson(eventMessage)
            }
        } catch (e: Exception) {
            // Conversion errors are logged with the throwable and reported as null rather than
            // rethrown.
            Logger.warnWithThrowable(TAG, "ProtoJsonUtils.toJson error ", e)
            return null
        }
    }
}
