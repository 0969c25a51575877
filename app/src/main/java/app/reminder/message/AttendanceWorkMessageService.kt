/*
 * Turns attendance intentions into to-work and off-work clock-in reminder records, and works out
 * which stored reminders to drop. updateWithIntentions splits the incoming intentions and the
 * existing records by topic, builds a key for each from the time, geofence, app and address
 * values, and compares the two key sets. Keys found only in the intentions are built with
 * buildToWorkRecord or buildOffWorkRecord. Keys found only in the old records are deleted if still
 * marked incomplete. Both builders read the time slot as seconds after midnight, turn it into
 * clock times for today, and widen the window in different ways.
 */
package app.reminder.message

import android.text.TextUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.attendance.AttendanceUtil
import app.util.Logger
import java.util.Calendar

class AttendanceWorkMessageService : IntentionMessageService2 {
    companion object {
        private const val TAG = "AttendanceWorkMessageService"
    }

    /**
     * Message id prefixes. The id also holds the raw time slot and the current day string, so one
     * time value gives one id per day.
     */
    private val toWorkPrefix = "attendance_to_work_"
    private val offWorkPrefix = "attendance_off_work_"

    /**
     * These are the only two topics. The same literal strings are repeated in every topic
     * comparison below, so renaming a topic means changing each of them.
     */
    override val topics: List<String> get() {
        return listOf("life_service.work_attendance.to_work_attendance_reminder", "life_service.work_attendance.off_work_attendance_reminder")
    }

    /**
     * Returns the records to add and the old records to delete. On the non-empty path a record is
     * deleted only when its complete value is "0".
     */
    override fun updateWithIntentions(
        eventMessage: EventMessage,
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        Logger.info(TAG, "updateMessage")
        // With no intentions, nothing is added. A topic's old records are deleted only when the
        // store has no saved time for that side. For example, a saved to-work time with no
        // off-work time deletes only the off-work records. The complete value is not checked on
        // this path.
        if (intentions.isEmpty()) {
            val soulmateLocalKvStore = SoulmateLocalKVStore()
            val toWorkTime = AttendanceUtil.getToWorkTime(soulmateLocalKvStore)
            val deleteMessageRecords = ArrayList<LocalMessageRecord>()
            if (toWorkTime == null) {
                Logger.info(TAG, "updateMessage toWorkTime is null")
                oldMessageRecords.forEach {
                    if ("life_service.work_attendance.to_work_attendance_reminder" == it.topicName)
                        deleteMessageRecords.add(it)
                }
            }
            val offWorkTime = AttendanceUtil.getOffWorkTime(soulmateLocalKvStore)
            if (offWorkTime == null) {
                Logger.info(TAG, "updateMessage offWorkTime is null")
                oldMessageRecords.forEach {
                    if ("life_service.work_attendance.off_work_attendance_reminder" == it.topicName)
                        deleteMessageRecords.add(it)
                }
            }
            return MessageServiceResult(ArrayList<LocalMessageRecord>(),
                deleteMessageRecords)
        }

        val newMessageRecords = ArrayList<LocalMessageRecord>()
        val deleteMessageRecords = ArrayList<LocalMessageRecord>()
        val toWorkInfos = ArrayList<IntentionInfo>()
        val offWorkInfos = ArrayList<IntentionInfo>()
        // An intention whose topic matches neither string is ignored, and one intention is never
        // placed in both lists.
        intentions.forEach {
            if ("life_service.work_attendance.to_work_attendance_reminder" == it.getTopicName()) {
                toWorkInfos.add(it)
            }
            if ("life_service.work_attendance.off_work_attendance_reminder" == it.getTopicName()) {
                offWorkInfos.add(it)
            }
        }
        val oldToWorkRecords = ArrayList<LocalMessageRecord>()
        val oldOffWorkRecords = ArrayList<LocalMessageRecord>()
        oldMessageRecords.forEach {
            if ("life_service.work_attendance.to_work_attendance_reminder" == it.topicName) {
                oldToWorkRecords.add(it)
            }
            if ("life_service.work_attendance.off_work_attendance_reminder" == it.topicName) {
                oldOffWorkRecords.add(it)
            }
        }
        // 上班
        val toWorkInfoKeyMap = toWorkInfos.associateBy {
            "${it.slots["to_work_time"]}${it.slots["geofence_in_company"]}${it.slots["attendance_app"]}${it.slots["company_address"]}"
        }
        // The key has the same format as the intention key but is read from stored template data,
        // which the builders fill from the same slots. So an unchanged intention gives an equal
        // key. A missing value shows up as "null" inside the string. When keys repeat, associateBy
        // keeps the last entry.
        val oldToWorkKeyMap = oldToWorkRecords.associateBy {
            val templateData = it.messageRecord.templateDataMap
            "${templateData["to_work_time"]}${templateData["geofence_in_company"]}${templateData["attendance_app"]}${templateData["company_address"]}"
        }
        // Keys found only in the new intentions. For example, changing only the address changes
        // the key, so the new intention ends up here and its old record ends up in toWorkDelKeys.
        val toWorkAddKeys: Map<String?, IntentionInfo> = toWorkInfoKeyMap.minus(oldToWorkKeyMap.keys)
        val toWorkDelKeys = oldToWorkKeyMap.minus(toWorkInfoKeyMap.keys)
        // The match search scans every old record, not just the to-work ones, and compares only
        // the time value, so the first record with an equal to_work_time decides.
        toWorkAddKeys.values.forEach {
            var matchedRecord: LocalMessageRecord? = null
            for (messageRecord in oldMessageRecords) {
                if (messageRecord.messageRecord.templateDataMap["to_work_time"] == it.slots["to_work_time"]) {
                    matchedRecord = messageRecord
                    break
                }
            }
            // a record for the same time that is already completed is not built again
            if (matchedRecord == null || "0" == matchedRecord.messageRecord.templateDataMap["complete"]) {
                newMessageRecords.add(
                    LocalMessageRecord(
                        buildToWorkRecord(
                            it
                        ),
                        it
                    )
                )
            }
        }

        // Only incomplete records are removed. A record whose complete value is anything other
        // than "0" stays even after its intention disappears.
        toWorkDelKeys.values.forEach {
            if ("0" == it.messageRecord.templateDataMap["complete"]) {
                deleteMessageRecords.add(it)
            }
        }
        // 下班
        val offWorkInfoKeyMap = offWorkInfos.associateBy {
            "${it.slots["off_work_time"]}${it.slots["geofence_in_company"]}${it.slots["attendance_app"]}${it.slots["company_address"]}"
        }
        val oldOffWorkKeyMap = oldOffWorkRecords.associateBy {
            val templateData = it.messageRecord.templateDataMap
            "${templateData["off_work_time"]}${templateData["geofence_in_company"]}${templateData["attendance_app"]}${templateData["company_address"]}"
        }
        // Same key comparison as the to-work side, keyed on off_work_time instead.
        val offWorkAddKeys = offWorkInfoKeyMap.minus(oldOffWorkKeyMap.keys)
        val offWorkDelKeys = oldOffWorkKeyMap.minus(offWorkInfoKeyMap.keys)
        offWorkAddKeys.values.forEach {
            var matchedRecord: LocalMessageRecord? = null
            for (messageRecord in oldMessageRecords) {
                if (messageRecord.messageRecord.templateDataMap["off_work_time"] == it.slots["off_work_time"]) {
                    matchedRecord = messageRecord
                    break
                }
            }
            // Same rule as the to-work side: build unless a record with the same off_work_time
            // exists and is no longer marked "0".
            if (matchedRecord == null || "0" == matchedRecord.messageRecord.templateDataMap["complete"]) {
                newMessageRecords.add(
                    LocalMessageRecord(
                        buildOffWorkRecord(
                            it
                        ),
                        it
                    )
                )
            }
        }
        // As with to-work, completed off-work records are kept even when their key no longer
        // appears.
        offWorkDelKeys.values.forEach {
            if ("0" == it.messageRecord.templateDataMap["complete"]) {
                deleteMessageRecords.add(it)
            }
        }
        return MessageServiceResult(newMessageRecords, deleteMessageRecords)
    }

    /**
     * Requires an off_work_time slot holding a String; the cast throws if the slot is missing or
     * of another type. The other slots may be null and are stored as given.
     */
    fun buildOffWorkRecord(intentionInfo: IntentionInfo): MessageRecord {
        val workId = intentionInfo.slots["work_id"] as String?
        val offWorkTime = intentionInfo.slots["off_work_time"] as String
        val attendanceApp = intentionInfo.slots["attendance_app"] as String?
        val geofenceInCompany = intentionInfo.slots["geofence_in_company"] as String?
        val companyAddress = intentionInfo.slots["company_address"] as String?
        val messageId = "${offWorkPrefix}${offWorkTime}_${TimeUtils.timestamp2DayString2(System.currentTimeMillis())}"
        // The time slot is either one number or two numbers joined by "_", each meaning seconds
        // after midnight. Any failure from toLong is passed up to the caller.
        var beginTime: Long
        var endTime: Long
        val strings = offWorkTime.split("_")
        if (strings.size == 1) {
            val s = strings[0].toLong()
            // For example, "64830" gives h = 18 and m = (64830 - 64800) / 60 = 0. Leftover seconds
            // are dropped, so both times become 18:00:00.000 today, in the default time zone.
            val h = s / 3600
            val m = (s - h * 3600) / 60
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, m.toInt())
            calendar.set(Calendar.HOUR_OF_DAY, h.toInt())
            calendar.set(Calendar.MILLISECOND, 0)
            beginTime = calendar.timeInMillis
            endTime = calendar.timeInMillis
        } else {
            // The two-value form, such as "63000_66600", gives a begin of 17:30 and an end of
            // 18:30 before widening. Any parts after the second are ignored.
            val s1 = strings[0].toLong()
            val h1 = s1 / 3600
            val m1 = (s1 - h1 * 3600) / 60
            val calendar1 = Calendar.getInstance()
            calendar1.set(Calendar.SECOND, 0)
            calendar1.set(Calendar.MINUTE, m1.toInt())
            calendar1.set(Calendar.HOUR_OF_DAY, h1.toInt())
            calendar1.set(Calendar.MILLISECOND, 0)
            beginTime = calendar1.timeInMillis

            val s2 = strings[1].toLong()
            val h2 = s2 / 3600
            val m2 = (s2 - h2 * 3600) / 60
            val calendar2 = Calendar.getInstance()
            calendar2.set(Calendar.SECOND, 0)
            calendar2.set(Calendar.MINUTE, m2.toInt())
            calendar2.set(Calendar.HOUR_OF_DAY, h2.toInt())
            calendar2.set(Calendar.MILLISECOND, 0)
            endTime = calendar2.timeInMillis
        }

        // over_time is 30 minutes after the start, so 18:00 gives 18:30.
        val afterWorkTime = beginTime + 30 * 60 * 1000L

        // The window stays open two hours past the end time, so a single 18:00 value spans 18:00
        // to 20:00.
        endTime += 2 * 3600 * 1000

        // The same begin and end bound both the record and its one period. The complete value
        // starts as "0", which is the marker updateWithIntentions checks before deleting or
        // rebuilding.
        val builder = MessageRecord.newBuilder().setMessageId(messageId)
            .setCreateTime(System.currentTimeMillis())
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.ATTENDANCE)
            .setBeginTime(beginTime)
            .setEndTime(endTime)
            .setFeature("attendance")
            .setTopicName(intentionInfo.topicName)
            .putTemplateData("work_id", if (TextUtils.isEmpty(workId)) "" else workId)
            .putTemplateData("attendance_app", attendanceApp)
            .putTemplateData("geofence_in_company", geofenceInCompany)
            .putTemplateData("off_work_time", offWorkTime)
            .putTemplateData("company_address", companyAddress)
            .putTemplateData("over_time", afterWorkTime.toString())
            .putTemplateData("title", "要下班啦，记得打卡")
            .putTemplateData("title_2x2", "要下班啦\n记得打卡")
            .putTemplateData("complete", "0")
            .addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                .setBeginTime(beginTime)
                .setEndTime(endTime)
                .setHighScore(90)
                .setDefaultScore(80)
                .setHighExposeCount(1)
            )

        // 记录进入下班
        Logger.info(
            TAG, "buildOffWork enter " +
                    offWorkTime + "," +
                    attendanceApp + "," +
                    geofenceInCompany + "," +
                    beginTime + "," +
                    endTime + "," +
                    afterWorkTime + "," +
                    workId
        )
        return builder.build()
    }

    /**
     * Parses the time exactly like buildOffWorkRecord. It differs only in how the window is
     * widened, in the period score and in the titles.
     */
    fun buildToWorkRecord(intentionInfo: IntentionInfo): MessageRecord {
        val workId = intentionInfo.slots["work_id"] as String?
        val toWorkTime = intentionInfo.slots["to_work_time"] as String
        val attendanceApp = intentionInfo.slots["attendance_app"] as String?
        val geofenceInCompany = intentionInfo.slots["geofence_in_company"] as String?
        val companyAddress = intentionInfo.slots["company_address"] as String?
        val messageId = "${toWorkPrefix}${toWorkTime}_${TimeUtils.timestamp2DayString2(System.currentTimeMillis())}"
        var beginTime: Long
        var endTime: Long
        val strings = toWorkTime.split("_")
        if (strings.size == 1) {
            val s = strings[0].toLong()
            val h = s / 3600
            val m = (s - h * 3600) / 60
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, m.toInt())
            calendar.set(Calendar.HOUR_OF_DAY, h.toInt())
            calendar.set(Calendar.MILLISECOND, 0)
            beginTime = calendar.timeInMillis
            endTime = calendar.timeInMillis
        } else {
            val s1 = strings[0].toLong()
            val h1 = s1 / 3600
            val m1 = (s1 - h1 * 3600) / 60
            val calendar1 = Calendar.getInstance()
            calendar1.set(Calendar.SECOND, 0)
            calendar1.set(Calendar.MINUTE, m1.toInt())
            calendar1.set(Calendar.HOUR_OF_DAY, h1.toInt())
            calendar1.set(Calendar.MILLISECOND, 0)
            beginTime = calendar1.timeInMillis

            val s2 = strings[1].toLong()
            val h2 = s2 / 3600
            val m2 = (s2 - h2 * 3600) / 60
            val calendar2 = Calendar.getInstance()
            calendar2.set(Calendar.SECOND, 0)
            calendar2.set(Calendar.MINUTE, m2.toInt())
            calendar2.set(Calendar.HOUR_OF_DAY, h2.toInt())
            calendar2.set(Calendar.MILLISECOND, 0)
            endTime = calendar2.timeInMillis
        }

        // over_time keeps the unshifted start time, saved before beginTime is moved earlier.
        val afterWorkTime = beginTime
        // The window starts 30 minutes early only when company_address and geofence_in_company are
        // both "1", and 10 minutes early otherwise. For example, 32400 (09:00) gives 08:30 or
        // 08:50.
        beginTime -=
            if ("1" == companyAddress && "1" == geofenceInCompany)
                30 * 60 * 1000 else 10 * 60 * 1000
        // The end is extended by one hour, so a single 09:00 value ends at 10:00.
        endTime += 1 * 60 * 60 * 1000
        // The period high score is 95 here, against 90 for off-work. The default score of 80 and
        // the single high exposure are the same for both.
        val builder = MessageRecord.newBuilder().setMessageId(messageId)
            .setCreateTime(System.currentTimeMillis())
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.ATTENDANCE)
            .setBeginTime(beginTime)
            .setEndTime(endTime)
            .setFeature("attendance")
            .setTopicName(intentionInfo.topicName)
            .putTemplateData("work_id", if (TextUtils.isEmpty(workId)) "" else workId)
            .putTemplateData("attendance_app", attendanceApp)
            .putTemplateData("geofence_in_company", geofenceInCompany)
            .putTemplateData("to_work_time", toWorkTime)
            .putTemplateData("company_address", companyAddress)
            .putTemplateData("over_time", afterWorkTime.toString())
            .putTemplateData("title", "快上班啦，记得打卡")
            .putTemplateData("title_2x2", "快上班啦\n记得打卡")
            .putTemplateData("complete", "0")
            .addMessageRecordPeriods(MessageRecordPeriod.newBuilder()
                .setBeginTime(beginTime)
                .setEndTime(endTime)
                .setHighScore(95)
                .setDefaultScore(80)
                .setHighExposeCount(1)
            )

        // 记录进入上班
        Logger.info(
            TAG, "buildToWork enter " +
                    toWorkTime + "," +
                    attendanceApp + "," +
                    geofenceInCompany + "," +
                    beginTime + "," +
                    endTime + "," +
                    afterWorkTime + "," +
                    workId
        )
        return builder.build()
    }

}
