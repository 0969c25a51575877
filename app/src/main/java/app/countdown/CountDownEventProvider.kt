/*
 * Turns calendar countdown events into message cards. The private loader asks CalendarEventReader
 * for events, passing a start date one year before now and the count 365 * 2. It keeps only
 * entries that are CountdownEvent instances. getCountDownCards then wraps each one in a
 * CountDownCard and collects the non-null records.
 */
package app.countdown

import android.content.Context
import com.xiaomi.aireco.utils.ContextUtil
import app.calendar.CalendarEventReader
import app.util.CollectionUtils
import calendar.event.CountdownEvent
import com.xiaomi.zalneza.entity.LocalMessageRecord
import java.util.Calendar
import java.util.Date

object CountDownEventProvider {
    private fun loadCountDownEvents(): List<CountdownEvent> {
        val context: Context = ContextUtil.getContext()
        val todayCalendar: Calendar = Calendar.getInstance()
        todayCalendar.setTime(Date())
        // The start is moved back one full year from the current moment, so events from the past
        // year are requested as well as later ones.
        todayCalendar.add(Calendar.YEAR, -1)
        val baseEvents = CalendarEventReader.loadCountdownEvents(context, todayCalendar, 365 * 2)
        val result: List<CountdownEvent>
        if (CollectionUtils.isEmpty(baseEvents)) {
            result = emptyList()
        } else {
            val events = ArrayList<CountdownEvent>()
            for (event in baseEvents) {
                // The reader's list may hold other event types; anything that is not a
                // CountdownEvent is dropped here, so the result can be shorter than baseEvents.
                if (event !is CountdownEvent) {
                    continue
                }
                events.add(event)
            }
            result = events
        }
        return result
    }

    fun getCountDownCards(): List<LocalMessageRecord> {
        val events = loadCountDownEvents()
        if (CollectionUtils.isEmpty(events)) {
            return emptyList()
        }
        val result = ArrayList<com.xiaomi.zalneza.entity.LocalMessageRecord>()
        for (event in events) {
            // A card whose buildRecord returns null is skipped, so the returned list may have
            // fewer entries than events, or be empty.
            val card = CountDownCard(event).buildRecord()
            if (card != null) {
                result.add(card)
            }
        }
        return result
    }
}
