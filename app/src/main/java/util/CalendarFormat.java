package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a day for the calendar readers' log lines (CalendarEventReader), e.g. "2024-03-01".
 */
public class CalendarFormat {

    public static String format(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
