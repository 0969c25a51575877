/*
 * Decides which scan-code reminder records to add and which stored ones to drop when an event
 * arrives, for the all-day and highlight scan-code topics. updateWithIntentions first gets an
 * all-day record, either reused from the old records or newly generated. It then tries, in order,
 * a gas-station geek event, a scan-code-area location change, and finally a lookup of unexpired
 * stored intentions. Every handler returns a MessageServiceResult whose first list holds new
 * records and whose second list is the slot the leave handlers fill with records to delete.
 * Highlight records are told apart by the message-id prefixes scan_code_gas_station_ and
 * scan_code_locate_change_, and each new highlight is paired with a copy of the all-day record
 * timed by the highlight intention's end time.
 */
package app.reminder.message

import android.text.TextUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.IntentionInfoDao
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.scancode.ScanCodeMessageHelper
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.scan.QuickScanCommon
import com.xiaomi.zalneza.storage.AppDatabase
import app.util.Logger

/**
 * The class keeps no state of its own besides the log tag. Each call reads the old records passed
 * in and the intention DAO from AppDatabase, so results depend only on those inputs and the
 * current time.
 */
class ScanCodeMessageService : IntentionMessageService2 {

    private val tag = "ScanCodeMessageService"

    override fun updateWithIntentions(
        eventMessage: EventMessage,
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        // The all-day record is the template for every record this class builds. It is reused from
        // the old records when one exists and generated for the current time otherwise.
        var defaultScanCodeMessage = findScanCodeAllDayMessage(oldMessageRecords)
        Logger.info(tag, "updateMessage defaultScanCodeMessage=$defaultScanCodeMessage")
        if (defaultScanCodeMessage == null) {
            val defaultScanCodeMessageTime = System.currentTimeMillis()
            defaultScanCodeMessage =
                ScanCodeMessageHelper.generateDefaultMessage(defaultScanCodeMessageTime)
        }
        // After the fallback above, null here can only come from generateDefaultMessage. In that
        // case the call returns an empty result and nothing is added or removed.
        if (defaultScanCodeMessage == null) {
            Logger.error(tag, "updateMessage defaultScanCodeMessage can not be null")
            return MessageServiceResult()
        }
        // Geek events are checked before location changes. An event has only one eventCase, so at
        // most one of the two checks can pass.
        val checkGeekEventResult = checkGeekEvent(eventMessage)
        Logger.info(tag, "updateMessage checkGeekEventResult=$checkGeekEventResult")
        if (checkGeekEventResult) {
            return handleGeekGasStationMessage(
                AppDatabase.getInstance().intentionInfoDao,
                eventMessage, oldMessageRecords, defaultScanCodeMessage
            )
        }
        // A new SoulmateLocalKVStore is passed on each call. It is read only to get the
        // recommended reason that the check requires.
        val checkLocationChangeResult = checkLocationChangeEvent(
            eventMessage, SoulmateLocalKVStore()
        )
        Logger.info(tag, "updateMessage checkLocationChangeResult=$checkLocationChangeResult")
        if (checkLocationChangeResult) { //判断触发的事件是否是地理围栏事件
            return handleLocationChangeEvent(
                eventMessage, oldMessageRecords, defaultScanCodeMessage
            )
        }
        // Reached for any event that failed both checks, including geek or location events with
        // missing fields. The decision then rests on stored intentions alone.
        return handleScanCodeOtherMessage(eventMessage, oldMessageRecords, defaultScanCodeMessage)
    }

    /**
     * The first topic is the all-day group matched in findScanCodeAllDayMessage. The second is the
     * highlight group used both for intention lookups and to filter old records. A new list is
     * built on every read.
     */
    override val topics: List<String> get() {
        return listOf(
            "life_service.scan_QR_code_service.scan_code_allday",
            "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight",
        )
    }

    /**
     * All four conditions must hold: geek event, gas-station location, non-empty locationName and
     * non-empty poiId. Even then, only ENTER and LEAVE return true; any other action type returns
     * false.
     */
    fun checkGeekEvent(event: EventMessage): Boolean {
        if (event.eventCase != EventMessage.EventCase.GEEK_EVENT) {
            Logger.error(tag, "checkGeekEvent isGeekEvent=false")
            return false
        }
        val geekEvent = event.geekEvent
        if (geekEvent.location != GeekEvent.Location.GAS_STATION) {
            Logger.error(tag, "checkGeekEvent isGasStation=false")
            return false
        }
        if (TextUtils.isEmpty(geekEvent.locationName)) {
            Logger.error(tag, "checkGeekEvent locationName is empty")
            return false
        }
        if (TextUtils.isEmpty(geekEvent.poiId)) {
            Logger.error(tag, "checkGeekEvent poiId is empty")
            return false
        }
        if (geekEvent.actionType == GeekEvent.ActionType.ENTER ||
            geekEvent.actionType == GeekEvent.ActionType.LEAVE) {
            return true
        }
        return false
    }

    /**
     * Location, action type and the stored recommended reason must all pass. An event with a valid
     * action but an empty reason in localKvStore is rejected and goes on to
     * handleScanCodeOtherMessage.
     */
    fun checkLocationChangeEvent(
        event: EventMessage,
        localKvStore: LocalKvStore
    ): Boolean {
        // 判断触发事件是否是位置变化事件
        if (event.eventCase != EventMessage.EventCase.LOCATION_CHANGE_EVENT) {
            Logger.error(tag, "checkLocationChangeEvent isLocationChangEvent=false")
            return false
        }
        // 判断触发的事件是否是扫码事件
        if (event.locationChangeEvent.location != LocationChangeEvent.Location.SCAN_CODE_AREA) {
            Logger.error(tag, "checkLocationChangeEvent isScanCodeAreaChanged=false")
            return false
        }
        // 判断触发行为是否是定义的行为
        if (event.locationChangeEvent.actionType == LocationChangeEvent.ActionType.UNKNOWN_ACTION) {
            Logger.error(tag, "checkLocationChangeEvent validAction=false")
            return false
        }

        // The reason is read from the store that was passed in, not from the event, so tests or
        // callers can supply their own LocalKvStore.
        val recommendedReason = QuickScanCommon.getRecommendedReason(
            localKvStore
        )
        if (TextUtils.isEmpty(recommendedReason)) {
            Logger.error(tag, "checkLocationChangeEvent recommendedReason is empty")
            return false
        }
        return true
    }

    /**
     * checkLocationChangeEvent has already turned away UNKNOWN_ACTION. Every action other than
     * ENTER therefore goes to the leave handler.
     */
    private fun handleLocationChangeEvent(
        message: EventMessage,
        oldMessageRecords: List<LocalMessageRecord>,
        defaultScanCodeMessage: LocalMessageRecord
    ): MessageServiceResult {
        val locationEvent = message.locationChangeEvent
        val actionType = locationEvent.actionType
        Logger.info(tag, "handleLocationChangeEvent actionType=$actionType")
        if (actionType == LocationChangeEvent.ActionType.ENTER) {
            return handleEnterLocationChangeMessage(
                message, oldMessageRecords, defaultScanCodeMessage
            )
        }
        return handleLeaveLocationChangeMessage(
            message, oldMessageRecords, defaultScanCodeMessage
        )
    }

    /**
     * When reached through updateWithIntentions, checkGeekEvent allows only ENTER or LEAVE, so the
     * fallthrough call handles LEAVE.
     */
    fun handleGeekGasStationMessage(
        intentionInfoDao: IntentionInfoDao,
        eventMessage: EventMessage,
        oldMessageRecords: List<LocalMessageRecord>,
        defaultScanCodeMessage: LocalMessageRecord
    ): MessageServiceResult {
        val geekEvent = eventMessage.geekEvent
        val actionType = geekEvent.actionType
        Logger.info(tag, "handleGeekGasStationMessage actionType=$actionType")
        if (actionType == GeekEvent.ActionType.ENTER) {
            return handleGeekEnterGasStationMessage(
                intentionInfoDao,
                eventMessage, oldMessageRecords, defaultScanCodeMessage
            )
        }
        return handleGeekLeaveGasStationMessage(eventMessage, oldMessageRecords, defaultScanCodeMessage)
    }

    /**
     * Removes only the gas-station record for this event's POI and re-issues the all-day record
     * timed from now. For example, poiId "123" looks for messageId scan_code_gas_station_123 and
     * puts it in the delete list if found; other records are kept.
     */
    fun handleGeekLeaveGasStationMessage(
        eventMessage: EventMessage,
        oldMessageRecords: List<LocalMessageRecord>,
        defaultScanCodeMessage: LocalMessageRecord
    ): MessageServiceResult {
        Logger.info(tag, "handleGeekLeaveGasStationMessage")
        val poiId = eventMessage.geekEvent.poiId
        val oldExcellentMsgId = "scan_code_gas_station_" + poiId
        Logger.info(tag, "handleGeekLeaveGasStationMessage oldExcellentMsgId=$oldExcellentMsgId")
        val oldExcellentMsgRecord = oldMessageRecords.find {
            it.messageRecord.messageId == oldExcellentMsgId
        }
        val deleteMessageRecords = arrayListOf<LocalMessageRecord>()
        Logger.info(tag, "handleGeekLeaveGasStationMessage oldExcellentMsgRecord=$oldExcellentMsgRecord")
        if (oldExcellentMsgRecord != null) {
            deleteMessageRecords.add(oldExcellentMsgRecord)
        }
        val newMsgRecord = buildMessageRecord(
            System.currentTimeMillis(), defaultScanCodeMessage
        )
        return MessageServiceResult(arrayListOf(newMsgRecord), deleteMessageRecords)
    }

    /**
     * Re-checks stored intentions when the event itself selects no path. The gas-station intention
     * takes priority over the location-change intention.
     */
    private fun handleScanCodeOtherMessage(
        message: EventMessage,
        oldMessageRecords: List<LocalMessageRecord>,
        defaultScanCodeMessage: LocalMessageRecord
    ): MessageServiceResult {
        Logger.info(tag, "handleScanCodeOtherMessage eventCase=${message.eventCase}")
        val locationChangeIntention = findIntention(
            AppDatabase.getInstance().intentionInfoDao,
            "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight",
            "intention_id_quick_scan_excellent"
        )
        val geekGasStationIntention = findIntention(
            AppDatabase.getInstance().intentionInfoDao,
            "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight",
            "intention_id_quick_scan_excellent.geek_gas_station"
        )
        Logger.info(
            tag,
            "handleScanCodeOtherMessage locationChangeIntention=$locationChangeIntention, geekGasStationIntention=$geekGasStationIntention"
        )
        // With neither intention unexpired, the all-day record is re-issued from now and every old
        // record goes into the second list.
        if (locationChangeIntention == null && geekGasStationIntention == null) {
            val newMsgRecord = buildMessageRecord(
                System.currentTimeMillis(), defaultScanCodeMessage
            )
            return MessageServiceResult(
                arrayListOf(newMsgRecord), oldMessageRecords
            )
        }

        // 检测gas station remind
        val oldDeleteMessageRecords = arrayListOf<LocalMessageRecord>()
        // Only highlight-group records are searched here. The two prefix lookups below therefore
        // ignore records in other groups, unlike the enter and leave location handlers, which
        // search all old records.
        oldDeleteMessageRecords.addAll(oldMessageRecords.filter {
            it.groupId == "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight"
        })
        val oldGasStationMsg = oldDeleteMessageRecords.find {
            it.messageRecord.messageId.startsWith("scan_code_gas_station_")
        }
        Logger.info(
            tag,
            "handleScanCodeOtherMessage oldGasStationMsg=$oldGasStationMsg"
        )
        if (geekGasStationIntention != null) {
            // An existing gas-station record leaves everything as it is: both result lists are
            // empty.
            if (oldGasStationMsg != null) {
                return MessageServiceResult()
            }
            // The POI comes from the intention's poi_id slot, because no geek event carries one on
            // this path. A missing slot falls back to the unmodified default record.
            val poiId = geekGasStationIntention.slots["poi_id"]
            Logger.info(tag, "handleScanCodeOtherMessage poiId=$poiId")
            if (poiId == null) {
                Logger.error(tag, "handleScanCodeOtherMessage failed poiId is empty")
                return MessageServiceResult(arrayListOf(defaultScanCodeMessage))
            }
            val geekGasStationMsg = ScanCodeMessageHelper.generateGasStationMessage(
                poiId, geekGasStationIntention
            )
            if (geekGasStationMsg == null) {
                Logger.error(tag, "handleScanCodeOtherMessage failed geekGasStationMsg is null")
                return MessageServiceResult(arrayListOf(defaultScanCodeMessage))
            }
            // Example: if the intention ends at time T, the result adds the gas-station record
            // plus an all-day copy whose single period is built from T. All old records are placed
            // in the second list.
            val endMsgRecord = buildMessageRecord(
                geekGasStationIntention.endTime, defaultScanCodeMessage
            )
            val newMessageRecords = arrayListOf(geekGasStationMsg, endMsgRecord)
            return MessageServiceResult(newMessageRecords, oldMessageRecords)
        }

        // 检测高质量意图触发提醒
        val oldLocationChangeMsg = oldDeleteMessageRecords.find {
            it.messageRecord.messageId.startsWith("scan_code_locate_change_")
        }
        Logger.info(
            tag,
            "handleScanCodeOtherMessage oldLocationChangeMsg=$oldLocationChangeMsg"
        )
        if (oldLocationChangeMsg == null) {
            val newLocationChangeMsg =
                ScanCodeMessageHelper.generateLocationChangeMessage(locationChangeIntention!!)
            if (newLocationChangeMsg == null) {
                Logger.error(tag, "handleScanCodeOtherMessage failed newLocationChangeMsg is null")
                return MessageServiceResult(arrayListOf(defaultScanCodeMessage))
            }
            val endMsgRecord = buildMessageRecord(
                locationChangeIntention.endTime, defaultScanCodeMessage
            )
            val newMessageRecords = arrayListOf(newLocationChangeMsg, endMsgRecord)
            return MessageServiceResult(newMessageRecords, oldMessageRecords)
        }
        // An existing location-change record means no change, so an empty result is returned.
        return MessageServiceResult()
    }

    /**
     * An existing gas-station record takes precedence over a new location-change highlight. In
     * that case only an all-day record timed by that record's endTime is added, and nothing is
     * placed in the second list.
     */
    private fun handleEnterLocationChangeMessage(
        message: EventMessage, oldMessageRecords: List<LocalMessageRecord>,
        defaultScanCodeMessage: LocalMessageRecord
    ): MessageServiceResult {
        Logger.info(tag, "handleEnterLocationChangeMessage")
        val oldGasStationMsg = oldMessageRecords.find {
            it.messageRecord.messageId.startsWith("scan_code_gas_station_")
        }
        if (oldGasStationMsg != null) {
            Logger.info(tag, "handleEnterLocationChangeMessage already exist gas station")
            val newEndTime = oldGasStationMsg.endTime
            val endMessageRecord =
                buildMessageRecord(newEndTime, defaultScanCodeMessage)
            return MessageServiceResult(arrayListOf(endMessageRecord))
        }

        val locationChangeIntention = findIntention(
            AppDatabase.getInstance().intentionInfoDao,
            "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight",
            "intention_id_quick_scan_excellent"
        )
        Logger.info(
            tag, "handleEnterLocationChangeMessage locationChangeIntention=${locationChangeIntention}"
        )
        // With no unexpired location-change intention, the all-day record is reset to now and
        // every old record goes into the second list.
        if (locationChangeIntention == null) {
            val currentTimeMillis = System.currentTimeMillis()
            val msgRecord = buildMessageRecord(
                currentTimeMillis, defaultScanCodeMessage
            )
            return MessageServiceResult(arrayListOf(msgRecord), oldMessageRecords)
        }

        val messageRecords = arrayListOf<LocalMessageRecord>()
        val newLocationChangeMsg = ScanCodeMessageHelper.generateLocationChangeMessage(
            locationChangeIntention
        )
        // If generation fails, the default record is added as is, without a rebuilt period, and
        // nothing is placed in the second list.
        if (newLocationChangeMsg == null) {
            Logger.error(
                tag, "handleEnterLocationChangeMessage failed newLocationChangeMsg is null"
            )
            messageRecords.add(defaultScanCodeMessage)
            return MessageServiceResult(messageRecords)
        }
        // The all-day copy is timed by the intention's endTime. It is added after the highlight
        // record, so the highlight comes first in the list.
        val messageRecordEntity = buildMessageRecord(
            locationChangeIntention.endTime, defaultScanCodeMessage
        )
        messageRecords.add(newLocationChangeMsg)
        messageRecords.add(messageRecordEntity)
        return MessageServiceResult(messageRecords, oldMessageRecords)
    }

    /**
     * Drops the first location-change record found. It keeps any gas-station record and uses that
     * record's end time for the all-day period so both end together; without one, the period is
     * built from now.
     */
    private fun handleLeaveLocationChangeMessage(
        message: EventMessage,
        oldMessageRecords: List<LocalMessageRecord>,
        defaultScanCodeMessage: LocalMessageRecord
    ): MessageServiceResult {
        Logger.info(tag, "handleLeaveLocationChangeMessage")
        val oldLocationChangeMsg = oldMessageRecords.find {
            it.messageRecord.messageId.startsWith("scan_code_locate_change_")
        }
        val deleteMessageRecords = arrayListOf<LocalMessageRecord>()
        Logger.info(
            tag, "handleLeaveLocationChangeMessage oldLocationChangeMsg=$oldLocationChangeMsg"
        )
        if (oldLocationChangeMsg != null) {
            deleteMessageRecords.add(oldLocationChangeMsg)
        }
        val oldGasStationMsg = oldMessageRecords.find {
            it.messageRecord.messageId.startsWith("scan_code_gas_station_")
        }
        val newMsgRecord = buildMessageRecord(
            oldGasStationMsg?.endTime ?: System.currentTimeMillis(), defaultScanCodeMessage
        )
        return MessageServiceResult(arrayListOf(newMsgRecord), deleteMessageRecords)
    }

    /**
     * Three outcomes are possible. With no intention and no highlight record, everything resets to
     * the all-day record from now. With no intention but an existing highlight record, nothing
     * changes. With an intention, a gas-station record is built for the event's poiId.
     */
    fun handleGeekEnterGasStationMessage(
        intentionInfoDao: IntentionInfoDao,
        eventMessage: EventMessage,
        oldMessageRecords: List<LocalMessageRecord>,
        defaultScanCodeMessage: LocalMessageRecord
    ): MessageServiceResult {
        Logger.info(tag, "handleGeekEnterGasStationMessage")
        // 检测高质量意图触发提醒是否已经存在
        val oldScanCodeExcellentMsg = oldMessageRecords.find {
            it.groupId == "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight"
        }
        val gasStationIntention = findIntention(
            intentionInfoDao,
            "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight",
            "intention_id_quick_scan_excellent.geek_gas_station"
        )
        Logger.info(
            tag,
            "handleGeekEnterGasStationMessage oldScanCodeExcellentMsg=$oldScanCodeExcellentMsg, gasStationIntention=$gasStationIntention"
        )
        val messageRecords = arrayListOf<LocalMessageRecord>()
        if (gasStationIntention == null && oldScanCodeExcellentMsg == null) {
            val currentTimeMillis = System.currentTimeMillis()
            val msgRecord = buildMessageRecord(
                currentTimeMillis, defaultScanCodeMessage
            )
            messageRecords.add(msgRecord)
            return MessageServiceResult(
                messageRecords, oldMessageRecords
            )
        } else if (gasStationIntention == null) {
            return MessageServiceResult()
        }

        // The POI comes from the event on this path, whereas handleScanCodeOtherMessage reads it
        // from the intention's poi_id slot.
        val poiId = eventMessage.geekEvent.poiId
        Logger.info(
            tag,
            "handleGeekEnterGasStationMessage poiId=$poiId"
        )
        val newGasStationMsg = ScanCodeMessageHelper.generateGasStationMessage(
            poiId, gasStationIntention
        )
        // If generation fails, the unmodified default record is returned as the only addition,
        // with an empty second list.
        if (newGasStationMsg == null) {
            Logger.error(tag, "handleGeekEnterGasStationMessage failed newGasStationMsg is null")
            messageRecords.add(defaultScanCodeMessage)
            return MessageServiceResult(messageRecords)
        }
        val endMsgRecord = buildMessageRecord(
            gasStationIntention.endTime, defaultScanCodeMessage
        )
        messageRecords.add(newGasStationMsg)
        messageRecords.add(endMsgRecord)
        return MessageServiceResult(messageRecords, oldMessageRecords)
    }

    /**
     * Returns the first record in the all-day group. A null result makes updateWithIntentions
     * generate a fresh default.
     */
    fun findScanCodeAllDayMessage(oldMessageRecords: List<LocalMessageRecord>): LocalMessageRecord? {
        return oldMessageRecords.find {
            it.groupId == "life_service.scan_QR_code_service.scan_code_allday"
        }
    }

    // Returns the first unexpired intention of the topic with the given id.
    fun findIntention(intentionInfoDao: IntentionInfoDao, topicName: String, intentionId: String): IntentionInfo? {
        // orEmpty turns a null query result into an empty list, and filterNotNull drops null
        // entries before matching.
        val intentions = intentionInfoDao.queryByTopicName(topicName).orEmpty().filterNotNull()
        return intentions.find {
            // The current time is read again for each element. An intention whose endTime equals
            // the current time counts as expired.
            it.endTime > System.currentTimeMillis() && TextUtils.equals(it.id, intentionId)
        }
    }

    // Copies the default record, replacing its periods with a single one built from the given time.
    fun buildMessageRecord(
        timestamp: Long, defaultMsgRecord: LocalMessageRecord
    ): LocalMessageRecord {
        // Callers pass the current time, an intention's endTime, or an old record's endTime.
        // Whatever periods the default record carried, the result holds exactly one.
        return LocalMessageRecord(
            defaultMsgRecord.messageRecord.toBuilder()
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(ScanCodeMessageHelper.createMessageRecordPeriod(timestamp))
                .build()
        )
    }
}
