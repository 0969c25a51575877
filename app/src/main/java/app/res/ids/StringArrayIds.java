package app.res.ids;

import com.xiaomi.zalneza.R;

/**
 * String-array ids for the locale formatter: the names their callers use, each pointing at the
 * app's R.
 */
public final class StringArrayIds {

    private StringArrayIds() {
    }

    public static final int amPm = R.array.amPm;
    public static final int datePatterns = R.array.datePatterns;
    public static final int durationNames = R.array.durationNames;
    public static final int eraNames = R.array.eraNames;
    public static final int eras = R.array.eras;
    public static final int months = R.array.months;
    public static final int monthsNarrow = R.array.monthsNarrow;
    public static final int monthsShort = R.array.monthsShort;
    public static final int numberNames = R.array.numberNames;
    public static final int ordinalNames = R.array.ordinalNames;
    public static final int quarters = R.array.quarters;
    public static final int relativeNames = R.array.relativeNames;
    public static final int timePatterns = R.array.timePatterns;
    public static final int timeZoneNames = R.array.timeZoneNames;
    public static final int weekdays = R.array.weekdays;
    public static final int weekdaysNarrow = R.array.weekdaysNarrow;
    public static final int weekdaysShort = R.array.weekdaysShort;
}
