package queries;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import calendar.event.BaseEvent2;
import calendar.event.EventDetail;
import calendar.event.ExtendedProperties;

import com.xiaomi.zalneza.utils.TimeUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.Logger;

/**
 * Reads the calendar's event instances of one type in a range of days. As in CalendarEventAbility,
 * the low five bits of HAS_EXTENDED_PROPERTIES give the type (7 birthday, 8 anniversary, 9
 * countdown) and the event's extended property of the type's key holds its JSON fields.
 */
class EventQuery {
    private static final String TAG = "CalThd:D:EventQuery";

    interface Parser {
        BaseEvent2 parse(EventDetail detail, JSONObject json);
    }

    private static final String[] PROJECTION = {
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.HAS_EXTENDED_PROPERTIES
    };

    /** Returns null when the calendar cannot be read. */
    static List<BaseEvent2> query(Context context, Calendar day, int days, int type, String key, Parser parser) {
        long beginDay = TimeUtils.getJulianDay(day);
        Uri.Builder builder = CalendarContract.Instances.CONTENT_BY_DAY_URI.buildUpon();
        ContentUris.appendId(builder, beginDay);
        ContentUris.appendId(builder, beginDay + days);
        List<BaseEvent2> events = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(builder.build(), PROJECTION,
                null, null, CalendarContract.Instances.BEGIN + " ASC")) {
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                int hasExtendedProperties = cursor.getInt(5);
                EventDetail detail = new EventDetail();
                detail.extendedProperties = new ExtendedProperties(hasExtendedProperties);
                if (detail.extendedProperties.getType() != type) {
                    continue;
                }
                detail.id = cursor.getLong(0);
                detail.title = cursor.getString(1);
                detail.startTimeMillis = cursor.getLong(2);
                detail.endTimeMillis = cursor.getLong(3);
                detail.allDay = cursor.getInt(4) == 1;
                BaseEvent2 event = parser.parse(detail, readJson(context, detail.id, key));
                if (event != null) {
                    events.add(event);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "query()", e);
            return null;
        }
        return events;
    }

    private static JSONObject readJson(Context context, long eventId, String key) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.ExtendedProperties.CONTENT_URI,
                new String[]{CalendarContract.ExtendedProperties.VALUE},
                CalendarContract.ExtendedProperties.EVENT_ID + "=? AND " + CalendarContract.ExtendedProperties.NAME + "=?",
                new String[]{String.valueOf(eventId), key}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new JSONObject(cursor.getString(0));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "readJson()", e);
        }
        return null;
    }
}
