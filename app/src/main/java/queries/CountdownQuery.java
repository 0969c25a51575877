package queries;

import android.content.Context;

import calendar.event.BaseEvent2;
import calendar.event.CountdownEvent;

import java.util.Calendar;
import java.util.List;

/**
 * The calendar's countdown events (type 9) from day on for the given number of days; null when the
 * calendar cannot be read.
 */
public class CountdownQuery {

    public static List<BaseEvent2> query(Context context, Calendar day, int days) {
        return EventQuery.query(context, day, days, 9, "key_countdown_info", CountdownEvent::parseCountdownEvent2);
    }
}
