package app.zalneza.util

import app.util.KvUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.utils.NewEventFilterResult

/**
 * Schedule reminders the user ticked off on a card (one occurrence: event id, calendar id, start)
 * leave the lists read from the calendar; events added to the calendar since a day's list was last
 * read are told apart by their id.
 */
object ScheduleExt {

    private const val KEY_CHECKED_EVENTS = "schedule_checked_events"

    private fun checkedKey(eventId: String, calId: String, start: String) = "${eventId}_${calId}_$start"

    private fun loadCheckedEvents(): MutableSet<String> {
        val json = KvUtils.getString3(ContextUtil.getContext(), KEY_CHECKED_EVENTS, "")
        if (json.isNullOrEmpty()) {
            return mutableSetOf()
        }
        return Gson().fromJson(json, object : TypeToken<MutableSet<String>>() {}.type)
    }

    @JvmStatic
    fun setCalendarEventChecked(eventId: String, calId: String, start: String) {
        val checked = loadCheckedEvents()
        checked.add(checkedKey(eventId, calId, start))
        KvUtils.putString(ContextUtil.getContext(), KEY_CHECKED_EVENTS, Gson().toJson(checked))
    }

    /** The schedule card's tip on ticking off a reminder is closed once one was ticked off. */
    fun isGuideTipsClosed(): Boolean = loadCheckedEvents().isNotEmpty()

    fun filterUncheckedEvents(events: List<ScheduleReminderEvent>): List<ScheduleReminderEvent> {
        val checked = loadCheckedEvents()
        if (checked.isEmpty()) {
            return events
        }
        return events.filter { !checked.contains(checkedKey(it.eventID.toString(), it.calID.toString(), it.start.toString())) }
    }

    /**
     * A new event is shown first while the record's "topShow" period (set by the today and tomorrow
     * reminder rules when an event was added) covers now.
     */
    fun isShowNewAddEvent(recordId: String): Boolean {
        val record = MessageRecordRepository.getInstance().queryById(recordId) ?: return false
        val now = System.currentTimeMillis()
        return record.messageRecord.messageRecordPeriodsList.any {
            it.periodId == "topShow" && it.beginTime <= now && now <= it.endTime
        }
    }

    /**
     * The events of the day bounded by dayBoundary, compared with the largest event id seen for that
     * day before: the first read only records it; a larger id later is the newly added event, shown
     * on top once (isTopShow) and kept as the day's new event afterwards.
     */
    fun filterNewAddEvents(events: List<ScheduleReminderEvent>, dayBoundary: Long): NewEventFilterResult {
        val context = ContextUtil.getContext()
        val maxKey = "schedule_max_event_id_$dayBoundary"
        val newKey = "schedule_new_event_id_$dayBoundary"
        val maxEventId = events.maxOfOrNull { it.eventID } ?: 0L
        val lastMaxEventId = KvUtils.getLong3(context, maxKey, -1L)
        if (lastMaxEventId < 0) {
            KvUtils.putLong(context, maxKey, maxEventId)
            return NewEventFilterResult(0, false)
        }
        if (maxEventId > lastMaxEventId) {
            KvUtils.putLong(context, maxKey, maxEventId)
            KvUtils.putLong(context, newKey, maxEventId)
            return NewEventFilterResult(maxEventId, true)
        }
        return NewEventFilterResult(KvUtils.getLong3(context, newKey, 0L), false)
    }
}
