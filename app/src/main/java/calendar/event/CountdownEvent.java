/*
 * Builds a countdown event in the same two steps as the birthday type: the base fields, title and
 * allDay come from an EventDetail, then the countdown fields are read from JSON.
 * parseCountdownEvent2 turns any failure into a logged null.
 */
package calendar.event;

import org.json.JSONObject;

import app.util.Logger;

public class CountdownEvent extends BaseEvent2 {
    private String content;
    private boolean reminderBeforeThreeDays;
    private int repeatType;
    private long timeMillis;
    private boolean allDay;
    private String title;

    public CountdownEvent() {
    }

    /**
     * A null json throws here, and parseCountdownEvent2 then returns null. Missing keys give 0,
     * false or an empty string, so timeMillis is 0 when the key is absent.
     */
    public static void fillCountdownFields(CountdownEvent baseEvent,
                                           JSONObject json) {
        baseEvent.content = json.optString("content");
        baseEvent.timeMillis = json.optLong("timeMillis");
        baseEvent.reminderBeforeThreeDays = json.optBoolean("reminderBefore3Day");
        baseEvent.repeatType = json.optInt("repeatType");
    }

    private static CountdownEvent createCountdownEvent(EventDetail detail) {
        try {
            CountdownEvent countdownEvent = new CountdownEvent();
            countdownEvent.eventType = 12;
            // Passing null JSON keeps createTimeMillis at 0.
            fillBaseEvent2(countdownEvent, detail, null);
            countdownEvent.allDay = detail.hidden;
            countdownEvent.title = detail.title;
            return countdownEvent;
        } catch (Exception ex) {
            Logger.errorWithThrowable("CalThd:D:CountdownEvent", "parseCountdownEvent()", ex);
            return null;
        }
    }

    public static CountdownEvent parseCountdownEvent2(EventDetail detail, JSONObject json) {
        try {
            CountdownEvent countdownEvent = createCountdownEvent(detail);
            // createCountdownEvent already returns null after logging, and this check keeps
            // fillCountdownFields from being called on that null.
            if (countdownEvent != null)
                fillCountdownFields(countdownEvent, json);
            return countdownEvent;
        } catch (Exception ex) {
            Logger.errorWithThrowable("CalThd:D:CountdownEvent", "parseCountdownEvent()", ex);
            return null;
        }
    }

    @Override
    public String toString() {
        return "CountdownEvent{" +
                "isAllDay=" + allDay +
                ", title='" + title + '\'' +
                '}' + super.toString();
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getTitle() {
        return title;
    }
}
