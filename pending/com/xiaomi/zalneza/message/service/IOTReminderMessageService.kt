/*
 * Chooses which IoT reminder records to keep for the nine topics it declares. updateMessage only
 * checks whether its three lists are empty, never their contents. It hands back either the new
 * records or the old ones.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import app.util.Logger

class IOTReminderMessageService : CloudIntentionService {
    companion object {
        private const val TAG = "IOTReminderMessageService"
    }

    override fun updateMessage(
        intentions: List<IntentionInfo>,
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        var result: MessageServiceResult
        Logger.info(TAG, "updateMessage: intentionEmpty=" + intentions.isEmpty()
                    + ", newMessageRecordEmpty=" + newMessageRecords.isEmpty()
                    + ", oldMessageRecordEmpty=" + oldMessageRecords.isEmpty()
        )
        // 新下发的气泡是空，展示之前的气泡
        result = if (intentions.isNotEmpty() && newMessageRecords.isEmpty()) {
            MessageServiceResult(emptyList(), oldMessageRecords)
        } else {
            MessageServiceResult(newMessageRecords)
        }
        return result
    }

    override fun getTopicNames(): List<String> {
        return mutableListOf(
            "smartmiot.iot_remind_environmental_change.remind_humidity_high_suggest",
            "smartmiot.iot_remind_environmental_change.remind_humidity_low_suggest",
            "smartmiot.iot_remind_not_home.remind_air_conditioner_close_suggest",
            "smartmiot.iot_remind_not_home.remind_light_close_suggest",
            "smartmiot.iot_remind_not_home.remind_heater_close_suggest",
            "smartmiot.iot_consumables_status.iot_material_status_suggest",
            "smartmiot.iot_remind_environmental_change.open_air_conditioner_1",
            "smartmiot.iot_remind_environmental_change.open_air_conditioner_2",
            "smartmiot.iot_remind_environmental_change.open_air_conditioner_3"
        )
    }
}
