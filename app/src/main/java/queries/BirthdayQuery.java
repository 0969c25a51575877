package queries;

import android.content.Context;

import calendar.event.BaseEvent2;
import calendar.event.BirthdayEvent;

import java.util.Calendar;
import java.util.List;

/**
 * The calendar's birthday events (type 7) from day on for the given number of days; null when the
 * calendar cannot be read.
 */
public class BirthdayQuery {

    public static List<BaseEvent2> query(Context context, Calendar day, int days) {
        return EventQuery.query(context, day, days, 7, "key_birthday_info", BirthdayEvent::parseBirthdayEvent2);
    }
}
