/*
 * Holds the fields that calendar events share and fills them from an EventDetail plus an optional
 * JSON payload. Subclass factories call fillBaseEvent2 and then add their own fields.
 */
package calendar.event;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

import app.util.Logger;

public class BaseEvent2 {
    /**
     * Stays 0 when no JSON is given, or when neither JSON key yields a time.
     */
    protected long createTimeMillis;
    protected long endTimeMillis;
    protected long eventId;
    protected int eventType;
    protected long startTimeMillis;

    public static void fillBaseEvent2(BaseEvent2 baseEvent,
                                      EventDetail detail,
                                      JSONObject json) {
        baseEvent.eventId = detail.id;
        baseEvent.startTimeMillis = detail.startTimeMillis;
        baseEvent.endTimeMillis = detail.endTimeMillis;
        // With a null json the creation time is left untouched, so a freshly built event keeps 0.
        if (json != null)
            // fall back to the message date when no creation time is given
            if ((baseEvent.createTimeMillis = json.optLong("event_create_time")) == 0L) {
                // optLong returns 0 when the key is missing or not numeric, and only that case
                // reaches this fallback.
                String createTimeStr = json.optString("message_time");
                if (!TextUtils.isEmpty(createTimeStr))
                    try {
                        // The pattern uses the default locale and time zone, so a year-month-day
                        // string parses to local midnight of that day, and parse ignores any text
                        // after the date.
                        baseEvent.createTimeMillis = new SimpleDateFormat("yyyy-MM-dd")
                                .parse(createTimeStr).getTime();
                    } catch (ParseException ex) {
                        // A malformed date is only logged, and createTimeMillis keeps the 0 that
                        // optLong gave it.
                        Logger.errorWithThrowable("CalThd:D:BaseEvent", "fillBaseEvent()", ex);
                    }
            }
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public long getEventId() {
        return eventId;
    }

    @Override
    public String toString() {
        return "BaseEvent{" +
                "id=" + eventId +
                ", eventType=" + eventType +
                ", startTimeMillis=" + startTimeMillis +
                ", endTimeMillis=" + endTimeMillis +
                ", createTimeMillis=" + createTimeMillis +
                '}';
    }
}
