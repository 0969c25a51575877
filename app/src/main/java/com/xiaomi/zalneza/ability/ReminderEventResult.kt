package com.xiaomi.zalneza.ability

import com.xiaomi.zalneza.entity.ScheduleReminderEvent

/**
 * Result of a calendar query (CalendarEventAbility): the events found, code 0 on success or -1 on
 * failure, and a message saying which; isTopShow asks the card to show a newly added event on top.
 */
data class ReminderEventResult(
    val itemList: List<ScheduleReminderEvent>,
    val code: Int,
    val msg: String
) {
    var isTopShow: Boolean = false
}
