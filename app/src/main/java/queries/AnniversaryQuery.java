package queries;

import android.content.Context;

import calendar.event.AnniversaryEvent;
import calendar.event.BaseEvent2;

import java.util.Calendar;
import java.util.List;

/**
 * The calendar's anniversary events (type 8) from day on for the given number of days; null when
 * the calendar cannot be read.
 */
public class AnniversaryQuery {

    public static List<BaseEvent2> query(Context context, Calendar day, int days) {
        return EventQuery.query(context, day, days, 8, "key_anniversary_info", AnniversaryEvent::parseAnniversaryEvent2);
    }
}
