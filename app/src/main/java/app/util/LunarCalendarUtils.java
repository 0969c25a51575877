package app.util;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

/**
 * Lunar calendar lookups for CalendarEventConverter, through the lunar library.
 */
public class LunarCalendarUtils {

    /**
     * The leap month of the lunar year, or 0 when it has none.
     */
    public static int getLeapMonth(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }

    /**
     * The solar {year, month, day} of a lunar date; isLeap picks the leap month of that number.
     */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        Solar solar = Lunar.fromYmd(year, isLeap ? -month : month, day).getSolar();
        return new int[]{solar.getYear(), solar.getMonth(), solar.getDay()};
    }
}
