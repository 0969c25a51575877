/*
 * Builds a birthday event in two steps. createBirthdayEvent fills the base fields, title and
 * allDay from an EventDetail, then fillBirthdayFields copies the birthday values from JSON.
 * parseBirthdayEvent2 chains both steps and turns any exception into a logged null result.
 */
package calendar.event;

import org.json.JSONObject;

import app.util.Logger;

public class BirthdayEvent extends BaseEvent2 {
    private int dateType;
    private long firstBirthdayMillis;
    private boolean userYear;
    private String personName;
    private boolean allDay;
    private String title;

    {
        // These defaults last only until fillBirthdayFields runs, which overwrites both; a JSON
        // without userYear sets it to false.
        dateType = 0;
        userYear = true;
    }

    public BirthdayEvent() {
    }

    /**
     * Needs a non-null json: a null one throws a NullPointerException here, which
     * parseBirthdayEvent2 catches and reports as a null result. Missing keys become 0, false or an
     * empty string.
     */
    public static void fillBirthdayFields(BirthdayEvent baseEvent,
                                          JSONObject json) {
        baseEvent.dateType = json.optInt("dateType");
        baseEvent.userYear = json.optBoolean("userYear");
        baseEvent.firstBirthdayMillis = json.optLong("firstBirthMillis");
        baseEvent.personName = json.optString("name");
    }

    private static BirthdayEvent createBirthdayEvent(EventDetail detail) {
        try {
            BirthdayEvent birthdayEvent = new BirthdayEvent();
            birthdayEvent.eventType = 2;
            // Because the JSON is null, fillBaseEvent2 leaves createTimeMillis at 0 for every
            // birthday built this way.
            fillBaseEvent2(birthdayEvent, detail, null);
            birthdayEvent.allDay = detail.hidden;
            birthdayEvent.title = detail.title;
            return birthdayEvent;
        } catch (Exception ex) {
            Logger.errorWithThrowable("CalThd:D:BirthdayEvent", "parseBirthdayEvent()", ex);
            return null;
        }
    }

    public static BirthdayEvent parseBirthdayEvent2(EventDetail detail, JSONObject json) {
        try {
            BirthdayEvent birthdayEvent = createBirthdayEvent(detail);
            // createBirthdayEvent has already logged and returned null on failure, so this check
            // skips the field copy instead of failing a second time.
            if (birthdayEvent != null)
                fillBirthdayFields(birthdayEvent, json);
            return birthdayEvent;
        } catch (Exception ex) {
            Logger.errorWithThrowable("CalThd:D:BirthdayEvent", "parseBirthdayEvent()", ex);
            return null;
        }
    }

    @Override
    public String toString() {
        return "BirthdayEvent{" +
                "isAllDay=" + allDay +
                ", title='" + title + '\'' +
                '}' + super.toString();
    }

    public int getDateType() {
        return dateType;
    }

    public long getFirstBirthdayMillis() {
        return firstBirthdayMillis;
    }

    public String getPersonName() {
        return personName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUserYear() {
        return userYear;
    }
}
