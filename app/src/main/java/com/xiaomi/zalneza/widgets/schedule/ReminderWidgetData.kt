/*
 * Groups two optional titles, a mutable event list, an optional button and a guide flag as one
 * value.
 */
package com.xiaomi.zalneza.widgets.schedule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.entity.ScheduleReminderEvent

/**
 * title is private, so only this class can read it, but it still counts in the generated equals,
 * hashCode and toString.
 */
data class ReminderWidgetData(
    private val title: String?,
    val title2x2: String?,
    val eventItems: MutableList<ScheduleReminderEvent>,
    val backgroundButton: Button?,
    val isUserGuide: Boolean
)
