package calendar.event;

import org.json.JSONObject;

import app.util.Logger;

/**
 * Anniversary event. The time range comes from EventDetail and the anniversary fields (dateType,
 * timeMillis, content of the calendar's key_anniversary_info) come from JSON.
 */
public class AnniversaryEvent extends BaseEvent2 {
    private int lunarType;
    private long dateMillis;
    private String theme;

    public AnniversaryEvent() {
    }

    /**
     * Missing keys read as 0 or "". json must be non-null or this throws.
     */
    public static void fillAnniversaryFields(AnniversaryEvent baseEvent,
                                             JSONObject json) {
        baseEvent.lunarType = json.optInt("dateType");
        baseEvent.dateMillis = json.optLong("timeMillis");
        baseEvent.theme = json.optString("content");
    }

    /**
     * Never throws. A null detail or json, or any failure, returns null after logging.
     */
    public static AnniversaryEvent parseAnniversaryEvent2(EventDetail detail, JSONObject json) {
        try {
            AnniversaryEvent anniversaryEvent = new AnniversaryEvent();
            fillBaseEvent2(anniversaryEvent, detail, json);
            fillAnniversaryFields(anniversaryEvent, json);
            return anniversaryEvent;
        } catch (Exception ex) {
            Logger.errorWithThrowable("CalThd:D:AnniversaryEvent", "parseAnniversaryEvent()", ex);
            return null;
        }
    }

    public int getLunarType() {
        return lunarType;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public String getTheme() {
        return theme;
    }
}
