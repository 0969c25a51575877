package queries;

import android.content.Context;

import calendar.event.BaseEvent2;

import java.util.Calendar;
import java.util.List;

/**
 * The calendar's anniversary events (type 8) from day on for the given number of days, with their
 * id, time range and creation time; null when the calendar cannot be read.
 */
public class AnniversaryQuery {

    public static List<BaseEvent2> query(Context context, Calendar day, int days) {
        return EventQuery.query(context, day, days, 8, "key_anniversary_info", (detail, json) -> {
            BaseEvent2 event = new BaseEvent2();
            BaseEvent2.fillBaseEvent2(event, detail, json);
            return event;
        });
    }
}
