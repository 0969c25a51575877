/*
 * Classifies reminder topic names and turns a stored message record into the ordered list of
 * calendar events a widget shows. getEventItems parses the record's dataContent JSON and drops
 * unchecked events and ended events from non-local accounts. For the today and tomorrow topics it
 * then regroups the rest into new, starting-soon, past and future events. hasValidReminder runs
 * that same pipeline and deletes the record from the repository when nothing is left, so calling
 * it changes storage.
 */
package com.xiaomi.zalneza.widgets.schedule

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ReportCalendar
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import app.zalneza.util.AccountChecker
import app.zalneza.util.ScheduleExt
import com.xiaomi.zalneza.utils.TimeUtils

object ScheduleReminderWidgetHelper {

    private const val TAG = "ScheduleReminderWidgetHelper"

    enum class ReminderValidFrom(private val value: String) {
        QUERY_BEST("query_best"), REFRESH_CARD("refresh_card");
    }

    /**
     * Exact match against eight topics; the four home and company topics also pass
     * isLocationReminder, so location reminders are a subset of schedule reminders.
     */
    fun isScheduleReminder(topicName: String): Boolean {
        return topicName == "life_service.schedule_reminder.today_schedule_reminder" || topicName == "life_service.schedule_reminder.tomorrow_schedule_reminder"
                || topicName == "life_service.schedule_reminder.to_work_reminder" || topicName == "life_service.schedule_reminder.off_work_reminder"
                || topicName == "life_service.schedule_reminder.to_home_reminder" || topicName == "life_service.schedule_reminder.off_home_reminder"
                || topicName == "life_service.schedule_reminder.to_company_reminder" || topicName == "life_service.schedule_reminder.off_company_reminder"
    }

    fun isLocationReminder(topicName: String): Boolean {
        return topicName == "life_service.schedule_reminder.to_home_reminder" || topicName == "life_service.schedule_reminder.off_home_reminder"
                || topicName == "life_service.schedule_reminder.to_company_reminder" || topicName == "life_service.schedule_reminder.off_company_reminder"
    }

    /**
     * Returns type whenever it is non-empty; a null or empty type falls back to a code picked from
     * the four guide topics, e.g. a null type with the rest_guide topic gives "2", and any other
     * topic gives an empty string.
     */
    fun getParticularReminderTypeCompat(type: String?, topicName: String): String {
        var recordType = type;
        if (recordType.isNullOrEmpty()) {
            when (topicName) {
                "user_education.schedule_education.arrive_home_guide" -> return "3";
                "user_education.schedule_education.rest_guide" -> return "2";
                "user_education.schedule_education.arrive_company_guide" -> return "5";
                "user_education.schedule_education.work_guide" -> return "1";
            }
        }
        return recordType ?: ""
    }

    fun isScheduleGuideReminder(topicName: String): Boolean {
        return topicName == "user_education.schedule_education.user_guide_reminder"
                || topicName == "user_education.schedule_education.work_guide"
                || topicName == "user_education.schedule_education.rest_guide"
                || topicName == "user_education.schedule_education.arrive_home_guide"
                || topicName == "user_education.schedule_education.arrive_company_guide"
    }

    fun getEventItems(messageRecord: LocalMessageRecord?): MutableList<ScheduleReminderEvent> {
        if (messageRecord == null) {
            return mutableListOf()
        }

        val eventItemsJson = messageRecord.messageRecord.templateDataMap["dataContent"]
        if (eventItemsJson == null) {
            return mutableListOf()
        }
        val eventItems =
            Gson().fromJson<MutableList<ScheduleReminderEvent>>(
                eventItemsJson,
                object : TypeToken<MutableList<ScheduleReminderEvent>>() {}.type
            )
        if (eventItems.isEmpty()) {
            return mutableListOf()
        }
        val eventItemChecked = ScheduleExt.filterUncheckedEvents(eventItems).toMutableList()

        // 过滤掉已过期的日程，Reminder提醒过期时依然展示
        val iterator = eventItemChecked.iterator()
        while (iterator.hasNext()) {
            val eventItem = iterator.next()
            // An all-day event counts as ending at the end of its start date, so it stays until
            // that day is over.
            val endTime = if (eventItem.allDay == 1) {
                TimeUtils.getEndOfDate(eventItem.start)
            } else {
                eventItem.end
            }
            val isInternalReminder = AccountChecker.isLocalAccount(eventItem.accountName, eventItem.accountType)

            // Events from a local account survive even after they end; the rest are removed once
            // their end time is at or before now.
            if (!isInternalReminder && endTime <= System.currentTimeMillis()) {
                iterator.remove()
            }
        }
        // Other topics keep the filtered input order; only the two daily summary topics are
        // regrouped below.
        if (messageRecord.topicName != "life_service.schedule_reminder.today_schedule_reminder"
            && messageRecord.topicName != "life_service.schedule_reminder.tomorrow_schedule_reminder") {
            Logger.info(TAG, "getEventItems eventItems = ${eventItemChecked.map{ReportCalendar(it.calID, it.eventID, it.rRule, it.start, it.end)}}")
            return eventItemChecked
        }
        val newScheduleList: MutableList<ScheduleReminderEvent> = ArrayList()
        val pastScheduleList: MutableList<ScheduleReminderEvent> = ArrayList()
        val futureScheduleList: MutableList<ScheduleReminderEvent> = ArrayList()
        for (eventItem in eventItemChecked) {
            // Each qualifying new event is inserted at index 0, so new events come first, in
            // reverse of their input order.
            if (eventItem.isNewAddEvent && ScheduleExt.isShowNewAddEvent(messageRecord.id)) {
                newScheduleList.add(0, eventItem)
            } else {
                // The flag is cleared on every event not shown as new, so the returned objects no
                // longer report it.
                eventItem.isNewAddEvent = false
                // 日程开始前5分钟内标记为即将开始
                val now = System.currentTimeMillis()
                val adjustEventStart =
                    if (eventItem.allDay == 1) eventItem.start else eventItem.start - 5 * 60 * 1000
                // Example: start 10:00 and now 9:57 give an adjusted start of 9:55, which is not
                // after now while the start still is, so the event is appended after the new
                // events and skips the past/future split.
                if (eventItem.allDay != 1 && eventItem.start > now && adjustEventStart <= now) {
                    eventItem.isComingReminder = true
                    newScheduleList.add(eventItem)
                    continue
                }
                val eventEnd = if (eventItem.allDay == 1) {
                    TimeUtils.getEndOfDate(eventItem.start)
                } else {
                    eventItem.end
                }
                // The first pass already removed ended events from non-local accounts, so this
                // bucket holds mainly local-account events, apart from any that ended between the
                // two clock reads.
                if (eventEnd <= System.currentTimeMillis()) {
                    pastScheduleList.add(eventItem)
                } else {
                    futureScheduleList.add(eventItem)
                }
            }
        }
        // Final order: new events, starting-soon events, past events, then future events.
        newScheduleList.addAll(pastScheduleList)
        newScheduleList.addAll(futureScheduleList)
        Logger.info(TAG, "getEventItems topItems = ${newScheduleList.map{ReportCalendar(it.calID, it.eventID, it.rRule, it.start, it.end)}}")
        return newScheduleList
    }

    /**
     * 至少有一个待展示的日程即有效
     */
    fun hasValidReminder(messageRecord: LocalMessageRecord?, from: ReminderValidFrom): Boolean {
        if (messageRecord == null) {
            return false
        }
        val eventItems = getEventItems(messageRecord)
        val isValidReminder = eventItems.isNotEmpty()
        Logger.info(TAG, "hasValidReminder isValidReminder = $isValidReminder, messageRecord = ${messageRecord.topicName}, from = $from")
        // The record is deleted whichever caller passed from, so a later lookup by this messageId
        // finds nothing.
        if (!isValidReminder) {
            // 如果没有待展示的数据了，直接从数据库删除
            MessageRecordRepository.getInstance().deleteById(messageRecord.messageRecord.messageId)
        }
        return isValidReminder
    }
}
