/*
 * Reads event instances from the system calendar provider over a window of days counted from
 * today, and turns each row into a ScheduleReminderEvent. queryCalendarEvents is the entry point:
 * it checks the feature switch, the day range and the READ_CALENDAR permission, then runs
 * queryInstances. It feeds the cursor to buildEventsFromCursor, which calls buildEvent per row.
 * buildEvent can also read extended properties and reminders per event through separate provider
 * queries. notifyPermissionGrant is a separate path that posts a schedule trigger message on a
 * worker thread.
 */
package abilities

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract
import android.text.TextUtils
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScheduleEvent
import com.xiaomi.zalneza.ability.Reminder
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.access.CoreProxyInMainLocal
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.KvUtils
import app.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import app.feature.config.AbilitySwitcher
import app.feature.config.FeatureLists
import app.util.Logger
import app.message.MessageServiceManager
import com.xiaomi.zalneza.entity.LocalMessageRecord
import org.json.JSONObject
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.IdGenerator
import app.zalneza.util.ScheduleExt
import com.xiaomi.zalneza.utils.TimeUtils
import java.util.Calendar

object CalendarEventAbility {
    /**
     * Projection for extended-property lookups; getExtendedPropertiesJson copies every one of
     * these columns into its JSON, so the "value" column must stay listed.
     */
    private val extPropsProjection = arrayOf("_id", "event_id", "name", "value")
    /**
     * Reminder projection; loadRemindersJson reads minutes at index 1 and method at index 2, so
     * reordering this array breaks that mapping.
     */
    private val reminderProjection = arrayOf("_id", "minutes", "method")
    private var eventsUri = "content://com.android.calendar/events"
    private val TAG = "CalendarEventAbility"
    /**
     * Column order here must match the SUMMARY_COL_* indices below, because buildEvent reads
     * columns by position, not by name.
     */
    private val eventProjection = arrayOf(
        "_id", "event_id", "calendar_id", "title", "description",
        "eventLocation", "begin", "end", "duration", "eventTimezone",
        "eventEndTimezone", "allDay", "rrule", "rdate", "account_name",
        "account_type", "calendar_color", "calendar_displayName", "hasExtendedProperties"
    )
    private const val SUMMARY_COL_ID = 0
    private const val SUMMARY_COL_EVENT_ID = 1
    private const val SUMMARY_COL_CALENDAR_ID = 2
    private const val SUMMARY_COL_TITLE = 3
    private const val SUMMARY_COL_DESCRIPTION = 4
    private const val SUMMARY_COL_LOCATION = 5
    private const val SUMMARY_COL_START = 6
    private const val SUMMARY_COL_END = 7
    private const val SUMMARY_COL_DURATION = 8
    private const val SUMMARY_COL_TIMEZONE = 9
    private const val SUMMARY_COL_TIMEZONE_END = 10
    private const val SUMMARY_COL_ALL_DAY = 11
    private const val SUMMARY_COL_RRULE = 12
    private const val SUMMARY_COL_RDATE = 13
    private const val SUMMARY_COL_ACCOUNT_NAME = 14
    private const val SUMMARY_COL_ACCOUNT_TYPE = 15
    private const val SUMMARY_COL_CALENDAR_COLOR = 16
    private const val SUMMARY_COL_CALENDAR_DISPLAY_NAME = 17
    private const val SUMMARY_COL_HAS_EXT_PROPS = 18
    /**
     * Walks the whole cursor and builds one event per row. A null or empty cursor gives an empty
     * list rather than an error. The cursor is left open, because the caller closes it.
     */
    private fun buildEventsFromCursor(cursor: Cursor?, queryExtraInfo: Boolean, queryReminders: Boolean): List<ScheduleReminderEvent> {
        val scheduleEventList: MutableList<ScheduleReminderEvent> = ArrayList()
        if (cursor == null) {
            Logger.error(TAG, "<buildEventsFromCursor> cursor is null or count is zero ,return ")
            return scheduleEventList
        }
        if (cursor.count == 0) {
            Logger.error(TAG, "<buildEventsFromCursor> cursor is null or count is zero ,return ")
            return scheduleEventList
        }
        // Rewinds to before the first row, so the loop starts at row 0 even if the cursor was
        // moved earlier.
        cursor.moveToPosition(-1)
        while (cursor.moveToNext()) {
            val event = buildEvent(cursor, queryExtraInfo, queryReminders)
            scheduleEventList.add(event)
        }
        Logger.info("CalendarEventAbility", "<buildEventsFromCursor> events size = " + scheduleEventList.size)
        // Only the last 50 events are kept.
        return if (scheduleEventList.size > 50) {
            scheduleEventList.subList(scheduleEventList.size - 50, scheduleEventList.size)
        } else {
            scheduleEventList
        }
    }
    /**
     * Maps the current cursor row to a ScheduleReminderEvent and turns null text columns into
     * empty strings. The extra-info and reminder lookups each cost one more provider query per
     * row, so they run only when asked for.
     */
    private fun buildEvent(cursor: Cursor, queryExtraInfo: Boolean, queryReminders: Boolean): ScheduleReminderEvent {
        val eventId = cursor.getLong(SUMMARY_COL_EVENT_ID)
        // Default type 0 with empty raw value when extended info is not requested.
        var eventType = Pair(0, "")
        if (queryExtraInfo) {
            eventType = resolveEventType(eventId, cursor.getInt(SUMMARY_COL_HAS_EXT_PROPS))
        }
        var remindersJson = ""
        if (queryReminders) {
            remindersJson = loadRemindersJson(ContextUtil.getContext(), eventId)
        }
        val scheduleReminderEvent = ScheduleReminderEvent(
            cursor.getLong(SUMMARY_COL_ID),
            cursor.getLong(SUMMARY_COL_CALENDAR_ID),
            eventId,
            cursor.getString(SUMMARY_COL_TITLE) ?: "",
            cursor.getString(SUMMARY_COL_DESCRIPTION) ?: "",
            cursor.getString(SUMMARY_COL_LOCATION) ?: "",
            cursor.getLong(SUMMARY_COL_START),
            cursor.getLong(SUMMARY_COL_END),
            cursor.getString(SUMMARY_COL_DURATION) ?: "",
            cursor.getString(SUMMARY_COL_TIMEZONE) ?: "",
            cursor.getString(SUMMARY_COL_TIMEZONE_END) ?: "",
            cursor.getInt(SUMMARY_COL_ALL_DAY),
            cursor.getString(SUMMARY_COL_RRULE) ?: "",
            cursor.getString(SUMMARY_COL_RDATE) ?: "",
            cursor.getString(SUMMARY_COL_ACCOUNT_NAME) ?: "",
            cursor.getString(SUMMARY_COL_ACCOUNT_TYPE) ?: "",
            cursor.getInt(SUMMARY_COL_CALENDAR_COLOR),
            cursor.getString(SUMMARY_COL_CALENDAR_DISPLAY_NAME) ?: "",
            eventType.first,
            eventType.second,
            remindersJson
        )
        return scheduleReminderEvent
    }
    /**
     * Returns the first matching extended-property row as a JSON object of column name to string
     * value. It returns null when there is no row, when the cursor is null, or when any exception
     * occurs.
     */
    private fun getExtendedPropertiesJson(context: Context, eventId: Long, key: String): JSONObject? {
        var jsonObject: JSONObject? = null
        val cursor = context.contentResolver.query(
            CalendarContract.ExtendedProperties.CONTENT_URI,
            extPropsProjection,
            "event_id=? AND name=?",
            arrayOf(eventId.toString(), key), null
        )
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // More than one row for the same event and name is only logged; the first row
                    // is still used.
                    if (cursor.count != 1) {
                        Logger.error("CalendarEventAbility", "getEPJson(): count:" + cursor.count)
                    }
                    jsonObject = JSONObject()
                    val columnCount = cursor.columnCount
                    var i = 0
                    while (i < columnCount) {
                        jsonObject.put(cursor.getColumnName(i), cursor.getString(i))
                        i++
                    }
                }
            } catch (e: Exception) {
                Logger.error(TAG, "getEPJson() " + e.stackTraceToString())
                jsonObject = null
            } finally {
                cursor.close()
            }
        }
        return jsonObject
    }
    private fun resolveEventType(eventId: Long, hasExtendedProps: Int): Pair<Int, String> {
        // Only the low five bits of hasExtendedProperties select the type. For example, 39 and 31
        // gives 7, which picks the birthday key. Values with no key, such as 3, return that type
        // with an empty raw value.
        val eventType: Int = hasExtendedProps and 31
        var typeRawValue = ""
        var key = ""
        when (eventType) {
            7 -> key = "key_birthday_info"
            8 -> key = "key_anniversary_info"
            9 -> key = "key_countdown_info"
            else -> {}
        }
        if (!TextUtils.isEmpty(key)) {
            val extendedPropsJson = getExtendedPropertiesJson(ContextUtil.getContext(), eventId, key)
            if (extendedPropsJson != null) {
                try {
                    // getString throws if the JSON has no "value" key; the catch keeps
                    // typeRawValue empty in that case.
                    val value = extendedPropsJson.getString("value")
                    if (!TextUtils.isEmpty(value)) {
                        typeRawValue = value
                    }
                } catch (e: Exception) {
                    Logger.error("CalendarEventAbility", "getEventTypeAndExtendedProperties error " + e.stackTraceToString())
                }
            }
        }
        return Pair(eventType, typeRawValue)
    }
    /**
     * Returns whatever TimeUtils.getJulianDay gives for the local date that is dayOffset days from
     * now, so 0 means today and -1 means yesterday.
     */
    private fun getMillisAfterDays(dayOffset: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset)
        return TimeUtils.getJulianDay(calendar)
    }
    /**
     * Queries instances between the two day values passed as path ids, keeping only visible
     * calendars. The sort puts earlier starts first, and among equal starts, the longer event and
     * then the title order come first.
     */
    private fun queryInstances(context: Context, fromDay: Long, toDay: Long): Cursor? {
        val uriBuilder = CalendarContract.Instances.CONTENT_SEARCH_BY_DAY_URI.buildUpon()
        ContentUris.appendId(uriBuilder, fromDay)
        ContentUris.appendId(uriBuilder, toDay)
        uriBuilder.appendPath(" ")
        val contentResolver = context.contentResolver
        val uri = uriBuilder.build()
        val projection = eventProjection
        val selection = "visible=?"
        val args = arrayOf("1")
        val sortOrder = "begin ASC, end DESC, title ASC"
        return contentResolver.query(uri, projection, selection, args, sortOrder)
    }
    /**
     * Collects every reminder row for the event and serialises it with Gson. A failed query is
     * logged and yields whatever rows were read before the failure. No reminders gives "" rather
     * than "[]".
     */
    private fun loadRemindersJson(context: Context, eventId: Long): String {
        val reminders = ArrayList<Reminder>()
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(
                CalendarContract.Reminders.CONTENT_URI,
                reminderProjection,
                "event_id=?",
                arrayOf(eventId.toString()),
                null
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val minutes = cursor.getInt(1)
                    val method = cursor.getInt(2)
                    // Reminder takes method first and minutes second, the reverse of the column
                    // order.
                    reminders.add(Reminder(method, minutes))
                }
            }
        } catch (e: Exception) {
            Logger.error(TAG, "loadReminders failed. " + e.stackTraceToString())
        } finally {
            cursor?.close()
        }
        return if (reminders.isEmpty()) "" else Gson().toJson(reminders)
    }
    /**
     * Builds an event message with a fresh trace id and a schedule event flagged as coming from
     * the guide. It hands that message to MessageServiceManager.handleTriggerMessage with empty
     * lists and the given message id.
     */
    private fun sendPermissionGrantMessage(messageId: String) {
        val eventMessageBuilder = EventMessage.newBuilder()
            .setTraceId(IdGenerator.generateId())
        val scheduleEventBuilder = ScheduleEvent.newBuilder()
        scheduleEventBuilder.setIsFromGuide(true)
        eventMessageBuilder.setScheduleEvent(scheduleEventBuilder.build())
        val eventMessage = eventMessageBuilder.build()
        val messageIds = emptyList<LocalMessageRecord>()
        MessageServiceManager.handleTriggerMessage(
            messageIds,
            eventMessage,
            emptyList(),
            emptyList(),
            4,
            messageId
        )
    }
    /**
     * Writes the start of today only when no positive pull time is stored, so the first successful
     * pull date is kept and later pulls never overwrite it.
     */
    private fun recordPullTimeIfAbsent() {
        if (KvUtils.getLong3(ContextUtil.getContext(), "last_pull_calendar_data_time", 0L) <= 0L) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_pull_calendar_data_time",
                TimeUtils.getBeginOfDate(System.currentTimeMillis())
            )
        }
    }
    /**
     * startDay and endDay are day offsets from today, and equal values query a single day.
     * Failures return code -1 with a message and an empty list, and success returns code 0.
     */
    fun queryCalendarEvents(
        context: Context,
        startDay: Int,
        endDay: Int,
        queryExtraInfo: Boolean = false,
        queryReminders: Boolean = false
    ): ReminderEventResult {
        // The checks run in this order, so a disabled feature is reported even when the range or
        // permission is also bad.
        if (!AbilitySwitcher.isAbilityAvailable(context, FeatureLists.reminderFeatures)) {
            Logger.info(TAG, "CalendarEventAbility load but no feature open")
            return ReminderEventResult(emptyList(), -1, "依赖日程数据场景均已关闭")
        }
        if (startDay > endDay) {
            return ReminderEventResult(emptyList(), -1, "开始天数不能大于结束天数")
        }
        if (!PermissionUtils.isPermissionGranted("android.permission.READ_CALENDAR")) {
            Logger.info(TAG, "no read calender permission")
            return ReminderEventResult(emptyList(), -1, "没有读取日历权限,无法获取到数据")
        }
        // The calendar-change registration happens only after permission is confirmed, before the
        // query.
        CoreProxyInMainLocal.registerCalendarChangedIfNeeded()
        var cursor: Cursor? = null
        try {
            cursor = queryInstances(context, getMillisAfterDays(startDay), getMillisAfterDays(endDay))
            val scheduleEvents = buildEventsFromCursor(cursor, queryExtraInfo, queryReminders)
            // The pull time is recorded only when at least one event came back, before ScheduleExt
            // filtering, so it counts even if every event is filtered out.
            if (scheduleEvents.isNotEmpty()) {
                recordPullTimeIfAbsent()
            }
            val filtered = ScheduleExt.filterUncheckedEvents(scheduleEvents)
            return ReminderEventResult(filtered, 0, "查询成功")
        } catch (e: Exception) {
            Logger.error(TAG, "<load> exception " + e.stackTraceToString())
            return ReminderEventResult(emptyList(), -1, "加载日历数据异常")
        } finally {
            // The cursor is closed here on both the success and the exception path;
            // buildEventsFromCursor never closes it.
            cursor?.close()
        }
    }
    /**
     * Returns at once; the message is built and sent later on a worker thread.
     */
    fun notifyPermissionGrant(messageId: String) {
        Logger.info(TAG, "notifyPermissionGrant messageId = $messageId")
        ThreadUtil.postOnWorkThread({ sendPermissionGrantMessage(messageId) })
    }
}
