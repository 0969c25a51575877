package com.xiaomi.zalneza.ability

/**
 * One reminder of a calendar event (CalendarContract.Reminders METHOD and MINUTES), kept as JSON in
 * ScheduleReminderEvent.reminders.
 */
data class Reminder(
    val method: Int,
    val minutes: Int
)
