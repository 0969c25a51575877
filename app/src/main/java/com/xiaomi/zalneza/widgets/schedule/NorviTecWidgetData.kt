/*
 * Holds the display data for a schedule widget: message identity, titles, type, delay flag,
 * background button, guide flag and its reminder events.
 */
package com.xiaomi.zalneza.widgets.schedule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.entity.ScheduleReminderEvent

data class NorviTecWidgetData(
    val messageId: String?,
    val title: String?,
    val title2x2: String?,
    val type: String?,
    val eventItems: MutableList<ScheduleReminderEvent>,
    val isDelay: String?,
    val backgroundButton: Button?,
    val isUserGuide: Boolean
)
