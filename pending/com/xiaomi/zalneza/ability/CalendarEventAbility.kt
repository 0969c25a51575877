/*
 * Reads calendar event instances from the Android calendar provider for a window of days relative
 * to today and turns each row into a ScheduleReminderEvent. load checks the day range and
 * READ_CALENDAR permission, registers for calendar changes and queries instances by day. It then
 * hands the cursor to buildEventsFromCursor, which maps each row through generateEventFromCursor.
 * For each row, optional extra queries fetch an extended-property value for birthday, anniversary
 * or countdown types, and the reminder list as JSON. notifyPermissionGrant separately posts a
 * guide-originated schedule message to MessageServiceManager on a worker thread.
 */
package com.xiaomi.zalneza.ability

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScheduleEvent
import com.xiaomi.zalneza.access.CoreProxyInMainLocal
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.MessageServiceManager
import app.util.Logger
import com.xiaomi.zalneza.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.zalneza.utils.CommonUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils
import com.xiaomi.zalneza.utils.ScheduleExt
import com.xiaomi.zalneza.utils.TimeUtils
import org.json.JSONObject
import java.util.Calendar

object CalendarEventAbility {
    private const val TAG = "CalendarEventAbility"
    /**
     * Keys stored in the extended-property name column; getEventTypeAndExtendedProperties picks
     * one by event type and getEPJson filters rows by it.
     */
    private const val EP_KEY_COUNT_DOWN = "key_countdown_info"
    private const val EP_FIELD_NAME = "name"
    private const val EP_FIELD_VALUE = "value"
    private const val EP_KEY_ANNIVERSARY = "key_anniversary_info"
    private const val EP_KEY_BIRTHDAY = "key_birthday_info"

    private var CALENDAR_EVENT_URL = "content://com.android.calendar/events"
    /**
     * getEPJson copies every column here into JSON keyed by column name, and the caller reads the
     * value column, so VALUE must stay in this list.
     */
    private val EXTENDED_PROPERTIES_PROJECTION = arrayOf(
        CalendarContract.ExtendedProperties._ID,
        CalendarContract.ExtendedProperties.EVENT_ID,
        CalendarContract.ExtendedProperties.NAME,
        CalendarContract.ExtendedProperties.VALUE
    )
    /**
     * loadReminders reads MINUTES at position 1 and METHOD at position 2, so reordering this array
     * changes which value lands where.
     */
    private val REMINDERS_PROJECTION = arrayOf(
        CalendarContract.Reminders._ID,
        CalendarContract.Reminders.MINUTES,
        CalendarContract.Reminders.METHOD
    )
    /**
     * generateEventFromCursor reads these columns by position, and the trailing numbers mark some
     * of them, so inserting or reordering entries shifts every later field of
     * ScheduleReminderEvent.
     */
    private val EVENT_PROJECTION = arrayOf(
        CalendarContract.Instances._ID,//0
        CalendarContract.Instances.EVENT_ID,
        CalendarContract.Instances.CALENDAR_ID,
        CalendarContract.Instances.TITLE,
        CalendarContract.Instances.DESCRIPTION,//4
        CalendarContract.Instances.EVENT_LOCATION,
        CalendarContract.Instances.BEGIN,
        CalendarContract.Instances.END,
        CalendarContract.Instances.DURATION,
        CalendarContract.Instances.EVENT_TIMEZONE,//9
        CalendarContract.Instances.EVENT_END_TIMEZONE,
        CalendarContract.Instances.ALL_DAY,
        CalendarContract.Instances.RRULE,
        CalendarContract.Instances.RDATE,
        CalendarContract.Instances.ACCOUNT_NAME,//14
        CalendarContract.Instances.ACCOUNT_TYPE,
        CalendarContract.Instances.CALENDAR_COLOR,
        CalendarContract.Instances.CALENDAR_DISPLAY_NAME,//17
        CalendarContract.Instances.HAS_EXTENDED_PROPERTIES//18
    )

    /**
     * Returns at once; the message is built and dispatched later on a worker thread, each time
     * with a fresh trace id and a ScheduleEvent marked as coming from the guide.
     */
    fun notifyPermissionGrant(messageId: String) {
        Logger.info(TAG, "notifyPermissionGrant messageId = $messageId")
        ThreadUtil.postOnWorkThread {
            val eventMessage = EventMessage.newBuilder().setTraceId(CommonUtils.getUuid()).setScheduleEvent(
                ScheduleEvent.newBuilder().setIsFromGuide(true).build()
            ).build()
            MessageServiceManager.handleTriggerMessage(
                emptyList(),
                eventMessage, emptyList(), emptyList(), 4, messageId
            )
        }
    }

    /**
     * Returns a ReminderEventResult with code 0 on success, and -1 on a reversed range, missing
     * READ_CALENDAR permission or any exception while querying or mapping. Offsets count days from
     * today, e.g. -1 and 1 ask for yesterday through tomorrow, and equal offsets ask for a single
     * day. Each enabled flag adds one extra provider query per event row.
     */
    fun load(
            context: Context,
            startDayOffset: Int,
            stopDayOffset: Int,
            queryExtendProperties: Boolean = false,
            needReminder: Boolean = false
    ): ReminderEventResult {
        if (startDayOffset > stopDayOffset) {
            return ReminderEventResult(emptyList(), -1, "开始天数不能大于结束天数")
        }
        if (!PermissionUtils.hasPermission(Manifest.permission.READ_CALENDAR)) {
            Logger.info(TAG, "no read calender permission")
            return ReminderEventResult(emptyList(), -1, "没有读取日历权限,无法获取到数据")
        }
        // Registration happens only after both checks pass, so a rejected call registers nothing.
        CoreProxyInMainLocal.registerCalendarChangedIfNeeded()
        var cursor: Cursor? = null
        try {
            cursor = instancesQuery(
                context,
                getJulianDay(startDayOffset), getJulianDay(stopDayOffset)
            )
            // Exceptions thrown while mapping rows, including those from the per-row
            // extended-property queries, are caught below and turned into the -1 result.
            val events = buildEventsFromCursor(cursor, queryExtendProperties, needReminder)
            if (events.isNotEmpty()) {
                storeQueryTime()
            }
            return ReminderEventResult(
                ScheduleExt.getReminderEventUnCheckedList(events),
                0,
                "查询成功"
            )
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "<load> exception ", e)
            return ReminderEventResult(emptyList(), -1, "加载日历数据异常")
        } finally {
            // Runs on every path, including both returns inside try, since finally executes before
            // the return completes.
            cursor?.close()
        }
    }

    /**
     * Shifts the current date by dayOffset days, e.g. -3 is three days ago, with Calendar rolling
     * over month and year boundaries, then converts it through TimeUtils.
     */
    private fun getJulianDay(dayOffset: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset)
        return TimeUtils.getJulianDay(calendar)
    }

    private fun instancesQuery(
            context: Context, beginDay: Long, endDay: Long
    ): Cursor? {
        val start = beginDay
        val end = endDay
        val builder: Uri.Builder = CalendarContract.Instances.CONTENT_SEARCH_BY_DAY_URI
            .buildUpon()
        // The begin and end days become two path segments after the by-day search URI, in that
        // order.
        ContentUris.appendId(builder, start)
        ContentUris.appendId(builder, end)
        // uri 末尾追加一个空格路径段
        builder.appendPath(" ")

        // Only rows whose visible column equals 1 are returned; they are ordered by start time,
        // with longer events first on equal starts, then by title.
        val selectionArgs = arrayOf("1")

        return context.contentResolver.query(
            builder.build(),
            EVENT_PROJECTION,
            "visible=?", selectionArgs, "begin ASC, end DESC, title ASC"
        )
    }

    /**
     * Writes the start of today only when nothing positive is stored yet, so the key keeps the
     * first day data was pulled and later calls never overwrite it.
     */
    private fun storeQueryTime() {
        val lastQueryTime =
            KvUtils.getLong3(ContextUtil.getContext(), "last_pull_calendar_data_time", 0)
        val currentTime = TimeUtils.getBeginOfDate(System.currentTimeMillis())
        if (lastQueryTime <= 0) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_pull_calendar_data_time",
                currentTime
            )
        }
    }

    private fun buildEventsFromCursor(cursor: Cursor?, queryExtendProperties: Boolean, needReminder: Boolean): List<ScheduleReminderEvent> {
        val events = ArrayList<ScheduleReminderEvent>()
        if (cursor == null || cursor.count == 0) {
            Logger.error(TAG, "<buildEventsFromCursor> cursor is null or count is zero ,return ")
            return events
        }

        // Resets to before the first row so the loop visits every row even if the cursor was moved
        // earlier.
        cursor.moveToPosition(-1)
        while (cursor.moveToNext()) {
            val event = generateEventFromCursor(cursor, queryExtendProperties, needReminder)
            events.add(event)
        }
        Logger.info(TAG, "<buildEventsFromCursor> events size = ${events.size}")
        // Keeps only the last 50 rows; with the begin-ascending sort these are the latest-starting
        // ones, e.g. 73 rows give indices 23 through 72. subList returns a view over the same
        // list.
        if (events.size > 50) {
            return events.subList(events.size - 50, events.size)
        }
        return events
    }

    private fun generateEventFromCursor(cursor: Cursor, queryExtendProperties: Boolean, needReminder: Boolean): ScheduleReminderEvent {
        val eventId= cursor.getLong(1)
        // Index 18 is HAS_EXTENDED_PROPERTIES; without the flag the type is 0 and the data empty.
        val pair: Pair<Int, String> = if (queryExtendProperties) {
            getEventTypeAndExtendedProperties(eventId, cursor.getInt(18))
        } else {
            Pair(0, "")
        }
        val reminders:String= if(needReminder){
            val context=ContextUtil.getContext()
            loadReminders(context, eventId)
        }else{
            ""
        }
        // Positions follow EVENT_PROJECTION; null strings become empty strings, while numeric
        // columns are read with getLong or getInt.
        return ScheduleReminderEvent(
                cursor.getLong(0),
                cursor.getLong(2),
                eventId,
                cursor.getString(3) ?: "",
                cursor.getString(4) ?: "",
                cursor.getString(5) ?: "",
                cursor.getLong(6),
                cursor.getLong(7),
                cursor.getString(8) ?: "",
                cursor.getString(9) ?: "",
                cursor.getString(10) ?: "",
                cursor.getInt(11),
                cursor.getString(12) ?: "",
                cursor.getString(13) ?: "",
                cursor.getString(14) ?: "",
                cursor.getString(15) ?: "",
                cursor.getInt(16),
                cursor.getString(17) ?: "",
                pair.first,
                pair.second,
                reminders)
    }

    private  fun getEventTypeAndExtendedProperties(eventId: Long, hasExtendedProperties: Int): Pair<Int, String> {
        // The low five bits carry the type; e.g. 39 masks to 7, selecting the birthday key, while
        // any type other than 7, 8 or 9 leaves key empty and skips the lookup.
        val eventType = hasExtendedProperties and 0x1f
        var key = ""
        when (eventType) {
            7 -> key = EP_KEY_BIRTHDAY
            8 -> key =
                EP_KEY_ANNIVERSARY
            9 -> key = EP_KEY_COUNT_DOWN
        }
        var dataStr = ""
        if (!TextUtils.isEmpty(key)) {
            val context = ContextUtil.getContext()
            val jsonObject: JSONObject? = getEPJson(context, eventId, key)
            if (jsonObject != null) {
                try {
                    // getString throws when the value field is absent, and the catch then leaves
                    // the data string empty.
                    val value = jsonObject.getString(EP_FIELD_VALUE)
                    if (!TextUtils.isEmpty(value)) {
                        dataStr = value
                    }
                } catch (e: Exception) {
                    Logger.errorWithThrowable(TAG, "getEventTypeAndExtendedProperties error", e)
                }
            }
        }
        return Pair(eventType, dataStr)
    }

    /**
     * 获取日程提醒列表
     */
    private  fun loadReminders(context: Context, eventId: Long): String {
        // Returns an empty string when there are no reminders or the query fails before any row is
        // read; otherwise a Gson JSON array of Reminder objects in provider order.
        val reminderList = ArrayList<Reminder>()
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            if (contentResolver != null) {
                cursor = contentResolver.query(CalendarContract.Reminders.CONTENT_URI, REMINDERS_PROJECTION,
                    "event_id=?", arrayOf(eventId.toString()), null)
            }
            cursor?.apply {
                while (this.moveToNext()) {
                    val minutes = this.getInt(1)
                    val method = this.getInt(2)
                    // Reminder takes method first and minutes second, the reverse of the column
                    // order.
                    reminderList.add(Reminder(method, minutes))
                }
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "loadReminders failed.", e)
        } finally {
            cursor?.close()
        }
        return if (reminderList.isNullOrEmpty()) {
            ""
        } else Gson().toJson(reminderList)
    }

    private  fun getEPJson(context: Context, eventId: Long, key: String): JSONObject? {
        // The query runs outside the try, so an exception from it is not caught here and reaches
        // load's handler through the caller.
        val cursorEP = context.contentResolver.query(
            CalendarContract.ExtendedProperties.CONTENT_URI,
            EXTENDED_PROPERTIES_PROJECTION,
            CalendarContract.ExtendedProperties.EVENT_ID + "=? AND " + EP_FIELD_NAME + "=?",
            arrayOf(eventId.toString(), key),
            null
        )
        try {
            if (cursorEP != null && cursorEP.moveToFirst()) {
                // More than one matching row is only logged; the first row is used.
                if (cursorEP.count != 1) {
                    Logger.error(TAG, "getEPJson(): count:" + cursorEP.count)
                }
                val jsonObject = JSONObject()
                val n: Int = cursorEP.columnCount
                for (i in 0 until n) {
                    // Every projected column is stored as a string under its provider column name,
                    // so the caller finds the payload under value.
                    jsonObject.put(cursorEP.getColumnName(i), cursorEP.getString(i))
                }
                return jsonObject
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "getEPJson()", e)
        } finally {
            cursorEP?.close()
        }
        // Null means no matching row, a null cursor or a failure while reading.
        return null
    }
}
