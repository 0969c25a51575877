/*
 * Turns work-attendance intentions into clock-in reminder messages for arriving at work and
 * leaving work, and decides which stored reminders to drop. updateMessage splits intentions and
 * old records by the two topic names. It keys each side by the concatenated time, geofence, app
 * and address values and diffs the keys: new keys become messages built by buildToWork or
 * buildOffWork, and vanished keys are dropped if still marked incomplete. When there are no
 * intentions, it reads the configured times through AttendanceUtil and SoulmateLocalKVStore and
 * drops the reminders whose time is gone. The builders turn a seconds-since-midnight slot into
 * today's timestamps and add a display window for each reminder type.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.attendance.AttendanceUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger
import com.xiaomi.zalneza.utils.TimeUtils
import java.util.Calendar

/**
 * Holds no mutable state; each call rebuilds its lists from its arguments, so calls do not affect
 * one another.
 */
class AttendanceWorkMessageService : LocalIntentionService {
    /**
     * Message id prefixes; the builders append the time slot and a day string derived from the
     * current time, so the same slot on another day yields a different id.
     */
    private val MSG_ID_TO_WORK = "attendance_to_work_"
    private val MSG_ID_off_WORK = "attendance_off_work_"

    /**
     * These are the exact topic strings updateMessage compares against to route intentions and
     * records; a new list is created on every access.
     */
    override val topicNames: List<String>
        get() {
            val topics: MutableList<String> = ArrayList()
            topics.add("life_service.work_attendance.to_work_attendance_reminder")
            topics.add("life_service.work_attendance.off_work_attendance_reminder")
            return topics
        }

    /**
     * Returns a MessageServiceResult whose first list holds records to add and whose second holds
     * old records to remove; records on other topics are never added to the removal list in either
     * branch.
     */
    override fun updateMessage(
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        Logger.info("AttendanceWorkMessageService", "updateMessage")
        // With no intentions nothing is added, and a reminder type is cleared only when its stored
        // time is null; for example, a missing off-work time removes every old off-work record
        // while the to-work records stay.
        if (intentions.isEmpty()) {
            val soulmateLocalKVStore = SoulmateLocalKVStore()
            val toWorkTime = AttendanceUtil.getToWorkTime(soulmateLocalKVStore)
            val filterMessage: MutableList<LocalMessageRecord> = ArrayList()
            if (toWorkTime == null) {
                Logger.info("AttendanceWorkMessageService", "updateMessage toWorkTime is null")
                for (record in oldMessageRecords) {
                    if ("life_service.work_attendance.to_work_attendance_reminder" == record.topicName) {
                        filterMessage.add(record)
                    }
                }
            }
            val offWorkTime = AttendanceUtil.getOffWorkTime(soulmateLocalKVStore)
            if (offWorkTime == null) {
                Logger.info("AttendanceWorkMessageService", "updateMessage offWorkTime is null")
                for (record in oldMessageRecords) {
                    if ("life_service.work_attendance.off_work_attendance_reminder" == record.topicName) {
                        filterMessage.add(record)
                    }
                }
            }
            // Empty additions, with the removals collected above.
            return MessageServiceResult(ArrayList(), filterMessage)
        }
        val newLocalMessages: MutableList<LocalMessageRecord> = ArrayList<LocalMessageRecord>()
        val filterMessage: MutableList<LocalMessageRecord> = ArrayList<LocalMessageRecord>()
        val toWorkIntentions: MutableList<IntentionInfo> = ArrayList<IntentionInfo>()
         val offWorkIntentions: MutableList<IntentionInfo> = ArrayList<IntentionInfo>()
        // An intention on neither topic lands in neither list and is ignored.
        for (intent in intentions) {
            if ("life_service.work_attendance.to_work_attendance_reminder" == intent.topicName) {
                toWorkIntentions.add(intent)
            }
            if ("life_service.work_attendance.off_work_attendance_reminder" == intent.topicName) {
                offWorkIntentions.add(intent)
            }
        }
        val oldMessageToWorks: MutableList<LocalMessageRecord> = ArrayList<LocalMessageRecord>()
        val oldMessageOffWorks: MutableList<LocalMessageRecord> = ArrayList<LocalMessageRecord>()
        for (desc in oldMessageRecords) {
            if ("life_service.work_attendance.to_work_attendance_reminder" == desc.topicName) {
                oldMessageToWorks.add(desc)
            }
            if ("life_service.work_attendance.off_work_attendance_reminder" == desc.topicName) {
                oldMessageOffWorks.add(desc)
            }
        }
        // Missing slots enter the key as the text "null" through Kotlin's nullable string
        // concatenation; for example, slots 30600, 1, appX and 0 give the key 306001appX0, and a
        // later intention with the same key replaces the earlier one.
        val newToWorkIntentionMap: MutableMap<String, IntentionInfo> = LinkedHashMap()
        for (intention in toWorkIntentions) {
            val key =
                (intention.slots["to_work_time"]
                        + intention.slots["geofence_in_company"]
                        + intention.slots["attendance_app"]
                        + intention.slots["company_address"])
            newToWorkIntentionMap[key] = intention
        }
        // Old records are keyed the same way from their template data, which buildToWork fills
        // under the same slot names, so an unchanged intention reproduces its record's key.
        val oldToWorkIntentionMap: MutableMap<String, LocalMessageRecord> = LinkedHashMap<String, LocalMessageRecord>()
        for (localMessageRecord in oldMessageToWorks) {
            val key = (localMessageRecord.messageRecord.templateDataMap["to_work_time"] +
                    localMessageRecord.messageRecord.templateDataMap["geofence_in_company"] +
                    localMessageRecord.messageRecord.templateDataMap["attendance_app"] +
                    localMessageRecord.messageRecord.templateDataMap["company_address"])
            oldToWorkIntentionMap[key] = localMessageRecord
        }
        // Map minus keys keeps only entries whose key is absent on the other side: the first map
        // holds new settings and the second holds settings no longer present, while keys found on
        // both sides cause no change.
        val addMapToWorkTemp: Map<String, IntentionInfo> = newToWorkIntentionMap - oldToWorkIntentionMap.keys
        val remMapToWorkTemp: Map<String, LocalMessageRecord> = oldToWorkIntentionMap - newToWorkIntentionMap.keys
        val addToWorks = addMapToWorkTemp.entries
        for ((key, toWorkIntention1) in addToWorks) {
            var oldMessage1: LocalMessageRecord? = null
            // Scans every old record, on either topic, for an equal to_work_time; the first match
            // decides.
            for (oldMessageRecord in oldMessageRecords) {
                if (toWorkIntention1.slots["to_work_time"] == oldMessageRecord.messageRecord.templateDataMap["to_work_time"]) {
                    oldMessage1 = oldMessageRecord
                    break
                }
            }
            // A message is built when no record shares the time, or when the matching one is still
            // incomplete ("0"); a matching record with any other complete value blocks re-adding
            // for that time.
            if (oldMessage1 == null || "0" == oldMessage1.messageRecord.templateDataMap["complete"]) {
                val record = buildToWork(toWorkIntention1)
                newLocalMessages.add(LocalMessageRecord(record, toWorkIntention1))
            }
        }
        val remToWorks = remMapToWorkTemp.entries
        for ((key, value) in remToWorks) {
            // Only incomplete reminders are removed; a record for a vanished setting whose
            // complete value is anything but "0" stays.
            if ("0" == value.messageRecord.templateDataMap["complete"]) {
                filterMessage.add(value)
            }
        }
        // The off-work pass mirrors the to-work pass, keyed with off_work_time instead of
        // to_work_time.
        val newOffWorkIntentionMap: MutableMap<String, IntentionInfo> = LinkedHashMap<String, IntentionInfo>()
        for (intention in offWorkIntentions) {
            val key = (intention.slots["off_work_time"]
                    + intention.slots["geofence_in_company"]
                    + intention.slots["attendance_app"]
                    + intention.slots["company_address"])
            newOffWorkIntentionMap[key] = intention
        }
        val oldOffWorkIntentionMap: MutableMap<String, LocalMessageRecord> = LinkedHashMap<String, LocalMessageRecord>()
        for (localMessageRecord in oldMessageOffWorks) {
            val key = (localMessageRecord.messageRecord.templateDataMap["off_work_time"] +
                    localMessageRecord.messageRecord.templateDataMap["geofence_in_company"] +
                    localMessageRecord.messageRecord.templateDataMap["attendance_app"] +
                    localMessageRecord.messageRecord.templateDataMap["company_address"])
            oldOffWorkIntentionMap[key] = localMessageRecord
        }
        val addMapOffWorkTemp: Map<String, IntentionInfo> = newOffWorkIntentionMap - oldOffWorkIntentionMap.keys
        val remMapOffWorkTemp: Map<String, LocalMessageRecord> = oldOffWorkIntentionMap - newOffWorkIntentionMap.keys
        val addOffWorks = addMapOffWorkTemp.entries
        for ((key, toWorkIntention) in addOffWorks) {
            var oldMessage: LocalMessageRecord? = null
            for (oldMessageRecord in oldMessageRecords) {
                // As for to-work, the first old record with an equal off_work_time decides whether
                // a new message is built.
                if (toWorkIntention.slots["off_work_time"] == oldMessageRecord.messageRecord.templateDataMap["off_work_time"]) {
                    oldMessage = oldMessageRecord
                    break
                }
            }
            if (oldMessage == null || "0" == oldMessage.messageRecord.templateDataMap["complete"]) {
                val record = buildOffWork(toWorkIntention)
                newLocalMessages.add(LocalMessageRecord(record, toWorkIntention))
            }
        }
        val remOffWorks = remMapOffWorkTemp.entries
        for ((key, value) in remOffWorks) {
            if ("0" == value.messageRecord.templateDataMap["complete"]) {
                filterMessage.add(value)
            }
        }
        return MessageServiceResult(newLocalMessages, filterMessage)
    }

    /**
     * Builds today's to-work reminder from the intention's slots; the time slot must be present
     * and each underscore-separated part must parse as a Long, otherwise !! or toLong throws.
     */
    private fun buildToWork(intentionInfo: IntentionInfo): MessageRecord {
        val time = intentionInfo.slots["to_work_time"]
        val attendanceApp = intentionInfo.slots["attendance_app"]
        val geofence = intentionInfo.slots["geofence_in_company"]
        val address = intentionInfo.slots["company_address"]
        val desc1 = MSG_ID_TO_WORK + time + "_" + TimeUtils.timestamp2DayString2(System.currentTimeMillis())
        // the time slot holds seconds since midnight
        val split = time!!.split("_")
        var beginTime: Long
        var endTime: Long
        // A single value sets the begin and end to the same time today. With an underscore, the
        // end is computed from split[1].
        if (split.size == 1) {
            // Worked example: 30645 gives hour 8 and minute (30645 - 28800) / 60 = 30, with the 45
            // leftover seconds dropped, so beginTime is 08:30:00.000 today in the default time
            // zone.
            val data0 = split[0].toLong()
            val hour0 = data0 / 3600
            val min0 = (data0 - hour0 * 3600) / 60
            val calendar0 = Calendar.getInstance()
            calendar0[Calendar.SECOND] = 0
            calendar0[Calendar.MINUTE] = min0.toInt()
            calendar0[Calendar.HOUR_OF_DAY] = hour0.toInt()
            calendar0[Calendar.MILLISECOND] = 0
            beginTime = calendar0.timeInMillis
            endTime = calendar0.timeInMillis
        } else {
            // Range form: for example, "30600_34200" gives a begin of 08:30 and an end of 09:30;
            // any parts after the second are ignored.
            val data0 = split[0].toLong()
            var hour0 = data0 / 3600
            var min0 = (data0 - hour0 * 3600) / 60
            var calendar0 = Calendar.getInstance()
            calendar0[Calendar.SECOND] = 0
            calendar0[Calendar.MINUTE] = min0.toInt()
            calendar0[Calendar.HOUR_OF_DAY] = hour0.toInt()
            calendar0[Calendar.MILLISECOND] = 0
            beginTime = calendar0.timeInMillis

            val data1 = split[1].toLong()
            val hour1 = data1 / 3600
            val min1 = (data1 - hour1 * 3600) / 60
            val calendar1 = Calendar.getInstance()
            calendar1[Calendar.SECOND] = 0
            calendar1[Calendar.MINUTE] = min1.toInt()
            calendar1[Calendar.HOUR_OF_DAY] = hour1.toInt()
            calendar1[Calendar.MILLISECOND] = 0
            endTime = calendar1.timeInMillis

        }
        // The reminder is shown earlier when both the address and geofence slots are "1": a begin
        // of 08:30 shows from 08:00 in that case and from 08:20 otherwise.
        val deviation = if ("1" == address && "1" == geofence) {30 * 60 * 1000L
        } else {
            10 * 60 * 1000L
        }
        val showBeginTime = beginTime - deviation
        // Display ends one hour after endTime, so a single value of 08:30 stays visible until
        // 09:30.
        val showEndTime = endTime + 60 * 60 * 1000L
        // over_time keeps the unshifted beginTime, and complete starts at "0", which updateMessage
        // later reads when deciding removal and re-adding; the period reuses the same window with
        // a high score of 95.
        val builder =  MessageRecord.newBuilder()
            .setMessageId(desc1)
            .setCreateTime(System.currentTimeMillis())
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.ATTENDANCE)
            .setBeginTime(showBeginTime)
            .setEndTime(showEndTime)
            .setFeature("attendance")
            .setTopicName(intentionInfo.topicName)
            .putTemplateData("attendance_app", attendanceApp)
            .putTemplateData("geofence_in_company", geofence)
            .putTemplateData("to_work_time", time)
            .putTemplateData("company_address", address)
            .putTemplateData("over_time", beginTime.toString())
            .putTemplateData("title", "快上班啦，记得打卡")
            .putTemplateData("title_2x2", "上班记得打卡")
            .putTemplateData("title_2x2", "上班记得打卡")
            .putTemplateData("complete", "0").addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder().setBeginTime(showBeginTime).setEndTime(showEndTime)
                    .setHighScore(95).setDefaultScore(80).setHighExposeCount(1)
            )
        Logger.info(
            "AttendanceWorkMessageService", "buildToWork enter $time,$attendanceApp,$geofence,$showBeginTime,$showEndTime,$beginTime"
        )
        val record = builder.build()
        return record
    }

    /**
     * Builds an off-work reminder like buildToWork, but from off_work_time, with no early shift
     * and a window that runs two hours past endTime.
     */
    private fun buildOffWork(intentionInfo: IntentionInfo): MessageRecord {
        val time = intentionInfo.slots["off_work_time"]
        val attendanceApp = intentionInfo.slots["attendance_app"]
        val geofence = intentionInfo.slots["geofence_in_company"]
        val address = intentionInfo.slots["company_address"]
        val desc1 = MSG_ID_off_WORK + time + "_" + TimeUtils.timestamp2DayString2(System.currentTimeMillis())
        // the time slot holds seconds since midnight
        val split = time!!.split("_")
        var beginTime: Long
        var endTime: Long
        if (split.size == 1) {
            val data0 = split[0].toLong()
            var hour0 = data0 / 3600
            var min0 = (data0 - hour0 * 3600) / 60
            var calendar0 = Calendar.getInstance()
            calendar0[Calendar.SECOND] = 0
            calendar0[Calendar.MINUTE] = min0.toInt()
            calendar0[Calendar.HOUR_OF_DAY] = hour0.toInt()
            calendar0[Calendar.MILLISECOND] = 0
            beginTime = calendar0.timeInMillis
            endTime = calendar0.timeInMillis
        } else {
            val data0 = split[0].toLong()
            var hour0 = data0 / 3600
            var min0 = (data0 - hour0 * 3600) / 60
            var calendar0 = Calendar.getInstance()
            calendar0[Calendar.SECOND] = 0
            calendar0[Calendar.MINUTE] = min0.toInt()
            calendar0[Calendar.HOUR_OF_DAY] = hour0.toInt()
            calendar0[Calendar.MILLISECOND] = 0
            beginTime = calendar0.timeInMillis

            val data1 = split[1].toLong()
            val hour1 = data1 / 3600
            val min1 = (data1 - hour1 * 3600) / 60
            val calendar1 = Calendar.getInstance()
            calendar1[Calendar.SECOND] = 0
            calendar1[Calendar.MINUTE] = min1.toInt()
            calendar1[Calendar.HOUR_OF_DAY] = hour1.toInt()
            calendar1[Calendar.MILLISECOND] = 0
            endTime = calendar1.timeInMillis
        }
        val showBeginTime = beginTime
        // For example, a single value of 64800 is 18:00: the reminder shows from 18:00 to 20:00,
        // and over_time is 18:30.
        val showEndTime = endTime + 60 * 60 * 2 * 1000L

        // complete starts at "0" as in buildToWork; the period's high score is 90 instead of 95.
        val builder =  MessageRecord.newBuilder()
            .setMessageId(desc1)
            .setCreateTime(System.currentTimeMillis())
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.ATTENDANCE)
            .setBeginTime(showBeginTime)
            .setEndTime(showEndTime)
            .setFeature("attendance")
            .setTopicName(intentionInfo.topicName)
            .putTemplateData("attendance_app", attendanceApp)
            .putTemplateData("geofence_in_company", geofence)
            .putTemplateData("off_work_time", time)
            .putTemplateData("company_address", address)
            .putTemplateData("over_time", (beginTime + 30 * 60 * 1000L).toString())
            .putTemplateData("title", "要下班啦，记得打卡")
            .putTemplateData("title_2x2", "下班记得打卡")
            .putTemplateData("complete", "0").addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder().setBeginTime(showBeginTime).setEndTime(showEndTime)
                    .setHighScore(90).setDefaultScore(80).setHighExposeCount(1)
            )
        Logger.info(
            "AttendanceWorkMessageService",
            "buildOffWork enter $time,$attendanceApp,$geofence,$showBeginTime,$showEndTime,${beginTime + 30 * 60 * 1000L}"
        )
        val record = builder.build()
        return record

    }
}
