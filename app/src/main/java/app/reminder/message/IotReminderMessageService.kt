/*
 * Handles smart-home reminder messages, whose topics share the smartmiot prefix, along two paths.
 * buildResult attaches matching intentions to new records, or hands back the old records when
 * intentions exist but no new record came. handle marks stored reminders for deletion on home
 * location changes. Entering home marks the not-home reminders, leaving home marks the environment
 * and timing-habit ones, and any other event marks nothing. Topic lists are plain string literals
 * compared with a record's groupId.
 */
package app.reminder.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

class IotReminderMessageService : IntentionMessageService, MessageHandler {

    override fun buildResult(
        intentions: List<IntentionInfo>,
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        Logger.info(TAG, "updateMessage: intentionEmpty=${intentions.isEmpty()}, newMessageRecordEmpty=${newMessageRecords.isEmpty()}, oldMessageRecordEmpty=${oldMessageRecords.isEmpty()}")
        // When there are intentions but no new records, the result carries no new records and the
        // old records go in its second argument. With both lists empty the code falls through and
        // returns an empty new list.
        if (intentions.isNotEmpty() && newMessageRecords.isEmpty()) {
            return MessageServiceResult(listOf(), oldMessageRecords)
        }
        // Each record gets the first intention whose topicName equals its groupId. For example, a
        // record with groupId T takes the first intention on T, and a record with no match is left
        // as it was.
        newMessageRecords.forEach { record ->
            intentions.firstOrNull { intention -> intention.topicName == record.groupId }?.let {
                record.setIntention(it)
            }
        }
        return MessageServiceResult(newMessageRecords)
    }

    override val topics: List<String> get() {
        return listOf(
            "smartmiot.iot_remind_environmental_change.remind_humidity_high_suggest",
            "smartmiot.iot_remind_environmental_change.remind_humidity_low_suggest",
            "smartmiot.iot_remind_not_home.remind_air_conditioner_close_suggest",
            "smartmiot.iot_remind_not_home.remind_light_close_suggest",
            "smartmiot.iot_remind_not_home.remind_heater_close_suggest",
            "smartmiot.iot_consumables_status.iot_material_status_suggest",
            "smartmiot.iot_remind_environmental_change.open_air_conditioner_1",
            "smartmiot.iot_remind_environmental_change.open_air_conditioner_2",
            "smartmiot.iot_remind_environmental_change.open_air_conditioner_3",
            "smartmiot.iot_remind_environmental_change.open_air_purifier_1",
            "smartmiot.iot_remind_environmental_change.open_air_purifier_2",
            "smartmiot.iot_timing_habit.open_light",
            "smartmiot.iot_timing_habit.close_light",
            "smartmiot.iot_timing_habit.light_brightness_operate",
            "smartmiot.iot_timing_habit.light_mode_operate",
            "smartmiot.iot_timing_habit.open_switch",
            "smartmiot.iot_timing_habit.close_switch"
        )
    }
    /**
     * Accepts any name starting with smartmiot, case-sensitive, so topics absent from the list
     * above, such as those found only in the home lists below, are accepted too.
     */
    override fun isTopicSupported(topicName: String) = topicName.startsWith("smartmiot", false)

    /**
     * Queried from the repository on every read; nothing is cached here.
     */
    override val messageRecords: List<LocalMessageRecord>
        get() = MessageRecordRepository.getInstance().queryAllByTopicPrefix("smartmiot")

    /**
     * 根据回家/离家事件标记需要删除的旧消息
     */
    override fun handle(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // Stays empty for events that are neither entering nor leaving home, so new records pass
        // through with nothing marked.
        val markDeleteMessageRecords = mutableListOf<LocalMessageRecord>()
        if (isEnterHome(eventMessage)) {
            Logger.info(TAG, "updateMessage isEnterHome")
            // 回家只删除回家相关topic消息
            markDeleteMessageRecords.addAll(oldMessageRecords.filter { getEnterHomeTopics().contains(it.groupId) })
        } else if (isLeaveHome(eventMessage)) {
            Logger.info(TAG, "updateMessage isLeaveHome")
            // Leaving home marks records whose groupId is in the leave-home list;
            // getLeaveHomeTopics builds a fresh list on each check, once per old record.
            markDeleteMessageRecords.addAll(oldMessageRecords.filter { getLeaveHomeTopics().contains(it.groupId) })
        }
        return MessageServiceResult(
            newMessageRecords,
            deleteMessageRecords = mutableListOf(),
            markDeleteMessageRecords = markDeleteMessageRecords
        )
    }

    private fun isLeaveHome(message: EventMessage): Boolean {
        // The case check comes first, so the location fields are only read from a location-change
        // event.
        if (message.eventCase != EventMessage.EventCase.LOCATION_CHANGE_EVENT) return false
        val locationChangeEvent = message.locationChangeEvent
        val inLocation = locationChangeEvent.location == LocationChangeEvent.Location.HOME
        val actionTypeIsLeave = locationChangeEvent.actionType == LocationChangeEvent.ActionType.LEAVE
        return inLocation && actionTypeIsLeave
    }

    /**
     * Topics made stale by leaving home; the list is rebuilt on each call.
     */
    fun getLeaveHomeTopics(): List<String> {
        return listOf(
            "smartmiot.iot_remind_environmental_change.remind_humidity_low_suggest",
            "smartmiot.iot_remind_environmental_change.remind_humidity_high_suggest",
            "smartmiot.iot_remind_environmental_change.open_air_purifier_1",
            "smartmiot.iot_remind_environmental_change.open_air_purifier_2",
            "smartmiot.iot_remind_environmental_change.open_air_conditioner_1",
            "smartmiot.iot_remind_environmental_change.open_air_conditioner_2",
            "smartmiot.iot_remind_not_home.remind_camera_close_suggest",
            "smartmiot.iot_timing_habit.open_light",
            "smartmiot.iot_timing_habit.close_light",
            "smartmiot.iot_timing_habit.light_brightness_operate",
            "smartmiot.iot_timing_habit.light_mode_operate",
            "smartmiot.iot_timing_habit.open_switch",
            "smartmiot.iot_timing_habit.close_switch"
        )
    }

    /**
     * True only for a location-change event at HOME with action ENTER.
     */
    fun isEnterHome(event: EventMessage): Boolean {
        if (event.eventCase != EventMessage.EventCase.LOCATION_CHANGE_EVENT) return false
        val locationChangeEvent = event.locationChangeEvent
        val inLocation = locationChangeEvent.location == LocationChangeEvent.Location.HOME
        val actionTypeIsEnter =
            locationChangeEvent.actionType == LocationChangeEvent.ActionType.ENTER
        return inLocation && actionTypeIsEnter
    }

    /**
     * Topics made stale by entering home, all under the not-home group.
     */
    fun getEnterHomeTopics() = listOf(
        "smartmiot.iot_remind_not_home.remind_air_conditioner_close_suggest",
        "smartmiot.iot_remind_not_home.remind_light_close_suggest",
        "smartmiot.iot_remind_not_home.remind_heater_close_suggest",
        "smartmiot.iot_remind_not_home.remind_camera_open_suggest",
        "smartmiot.iot_remind_not_home.remind_air_fresher_close_suggest",
        "smartmiot.iot_remind_not_home.remind_bath_heater_close_suggest",
        "smartmiot.iot_remind_not_home.remind_humidifier_close_suggest",
        "smartmiot.iot_remind_not_home.remind_water_heater_close_suggest"
    )

    companion object {
        private const val TAG = "IOTReminderMessageService"
    }
}
