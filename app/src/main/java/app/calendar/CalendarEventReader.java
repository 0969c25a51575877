/*
 * Three static loaders fetch events for a span of days, starting at a given day, by passing the
 * context, day and count to the anniversary, birthday or countdown query. Each loader logs the
 * start day and span, then either the result size or that the result was null, then the elapsed
 * milliseconds. Each returns the query's list unchanged, null included, so callers must handle a
 * null result.
 */
package app.calendar;

import android.content.Context;

import calendar.event.BaseEvent2;

import queries.AnniversaryQuery;
import queries.BirthdayQuery;
import queries.CountdownQuery;

import java.util.Calendar;
import java.util.List;

import util.CalendarFormat;
import app.util.Logger;

public class CalendarEventReader {

    /**
     * This method adds only logging around the anniversary query, and the day and days arguments
     * are passed through unchecked.
     */
    public static List<BaseEvent2> loadAnniversaryEvents(Context context, Calendar day, int days) {
        Logger.debug(
                "CalThd:D:CalendarAPI", "loadAnniversaryEvent() startDay = " + CalendarFormat.format(day) + ", days = " + days);
        // The elapsed time runs from here to the final log, so it covers the query and the size
        // logging. For example, a start at 1000 and an end at 1042 logs 42ms.
        long startTime = System.currentTimeMillis();
        List<BaseEvent2> anniversaryEvents = AnniversaryQuery.query(context, day, days);
        // A null result gets its own log line because calling size() on it would throw.
        if (anniversaryEvents == null) {
            Logger.debug("CalThd:D:CalendarAPI", "loadAnniversaryEvent() return null");
        } else {
            Logger.debug("CalThd:D:CalendarAPI", "loadAnniversaryEvent() anniversaryEvents.size = " + anniversaryEvents.size());
        }

        Logger.debug("CalThd:D:CalendarAPI", "loadAnniversaryEvent() query time cost: " + (System.currentTimeMillis() - startTime) + "ms");
        return anniversaryEvents;
    }

    /**
     * Follows the same log, time and return pattern as the anniversary loader, but delegates to
     * the birthday query.
     */
    public static List<BaseEvent2> loadBirthdayEvents(Context context, Calendar day, int days) {
        Logger.debug("CalThd:D:CalendarAPI", "loadBirthdayEvent() startDay = " + CalendarFormat.format(day) + ", days = " + days);

        long startTime = System.currentTimeMillis();

        List<BaseEvent2> birthdayEvents = BirthdayQuery.query(context, day, days);
        if (birthdayEvents == null) {
            Logger.debug("CalThd:D:CalendarAPI", "loadBirthdayEvent() return null");
        } else {
            Logger.debug("CalThd:D:CalendarAPI", "loadBirthdayEvent() birthdayEvents.size = " + birthdayEvents.size());
        }

        Logger.debug("CalThd:D:CalendarAPI", "loadBirthdayEvent() query time cost: " + (System.currentTimeMillis() - startTime) + "ms");
        return birthdayEvents;
    }

    /**
     * Follows the same pattern again, delegating to the countdown query and returning its list or
     * null as is.
     */
    public static List<BaseEvent2> loadCountdownEvents(Context context, Calendar day, int days) {
        Logger.debug(
                "CalThd:D:CalendarAPI", "loadCountdownEvent() startDay = " + CalendarFormat.format(day) + ", days = " + days);
        long startTime = System.currentTimeMillis();
        List<BaseEvent2> countdownEvents = CountdownQuery.query(context, day, days);
        if (countdownEvents == null) {
            Logger.debug("CalThd:D:CalendarAPI", "loadCountdownEvent() return null");
        } else {
            Logger.debug("CalThd:D:CalendarAPI", "loadCountdownEvent() countdownEvents.size = " + countdownEvents.size());
        }

        Logger.debug("CalThd:D:CalendarAPI", "loadCountdownEvent() query time cost: " + (System.currentTimeMillis() - startTime) + "ms");
        return countdownEvents;
    }
}
