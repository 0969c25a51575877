/*
 * Holds a reminder widget's title, 2x2 title, events, background button and guide flag, and
 * compares and hashes instances by all five fields. The title has no getter, so it only takes part
 * in equality, hashing and toString.
 */
package app.widgets.schedule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.zalneza.entity.ScheduleReminderEvent

class ReminderWidgetData(
    private val title: String?,
    private val title2x2: String?,
    private val eventItems: List<ScheduleReminderEvent>,
    private val backgroundButton: Button?,
    private val isUserGuide: Boolean
) {
    fun getBackgroundButton(): Button? {
        return backgroundButton
    }

    fun getEventItems(): List<ScheduleReminderEvent> {
        return eventItems
    }

    fun getTitle2x2(): String? {
        return title2x2
    }


    /**
     * Returns whether is user guide.
     */
    fun isUserGuide(): Boolean {
        return isUserGuide
    }

    /**
     * Two instances are equal when all five fields match; the event lists are compared element by
     * element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderWidgetData) return false

        if (title != other.title) return false
        if (title2x2 != other.title2x2) return false
        if (eventItems != other.eventItems) return false
        if (backgroundButton != other.backgroundButton) return false
        if (isUserGuide != other.isUserGuide)
            return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, counting null as 0 and the guide flag as 1
     * or 0, so equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (title2x2?.hashCode() ?: 0)
        result = 31 * result + eventItems.hashCode()
        result = 31 * result + (backgroundButton?.hashCode() ?: 0)
        result = 31 * result + (if (isUserGuide) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ReminderWidgetData(title=$title, title2x2=$title2x2, eventItems=$eventItems, backgroundButton=$backgroundButton, isUserGuide=$isUserGuide)"
    }
}
