package app.res.ids;

import com.xiaomi.zalneza.R;

/**
 * Date and time pattern string ids, one per combination of format flags: the names their callers
 * use, each pointing at the app's R.
 */
public final class DateFormatIds {

    private DateFormatIds() {
    }

    public static final int DATE = R.string.DATE;
    public static final int DATE_380 = R.string.DATE_380;
    public static final int DATE_380_800 = R.string.DATE_380_800;
    public static final int DATE_380_F = R.string.DATE_380_F;
    public static final int DATE_380_F_800 = R.string.DATE_380_F_800;
    public static final int DATE_400 = R.string.DATE_400;
    public static final int DATE_400_380 = R.string.DATE_400_380;
    public static final int DATE_400_380_800 = R.string.DATE_400_380_800;
    public static final int DATE_400_380_F = R.string.DATE_400_380_F;
    public static final int DATE_400_380_F_800 = R.string.DATE_400_380_F_800;
    public static final int DATE_400_800 = R.string.DATE_400_800;
    public static final int DATE_400_F = R.string.DATE_400_F;
    public static final int DATE_400_F_800 = R.string.DATE_400_F_800;
    public static final int DATE_800 = R.string.DATE_800;
    public static final int DATE_F = R.string.DATE_F;
    public static final int DATE_F_800 = R.string.DATE_F_800;
    public static final int TIME_1 = R.string.TIME_1;
    public static final int TIME_100 = R.string.TIME_100;
    public static final int TIME_1000_100 = R.string.TIME_1000_100;
    public static final int TIME_1000_100_80 = R.string.TIME_1000_100_80;
    public static final int TIME_1000_200_100 = R.string.TIME_1000_200_100;
    public static final int TIME_1000_200_100_80 = R.string.TIME_1000_200_100_80;
    public static final int TIME_100_80 = R.string.TIME_100_80;
    public static final int TIME_2 = R.string.TIME_2;
    public static final int TIME_200 = R.string.TIME_200;
    public static final int TIME_200_100 = R.string.TIME_200_100;
    public static final int TIME_200_100_80 = R.string.TIME_200_100_80;
    public static final int TIME_2_1 = R.string.TIME_2_1;
    public static final int TIME_4 = R.string.TIME_4;
    public static final int TIME_4_2 = R.string.TIME_4_2;
    public static final int TIME_4_2_1 = R.string.TIME_4_2_1;
    public static final int TIME_8 = R.string.TIME_8;
    public static final int TIME_80 = R.string.TIME_80;
    public static final int TIME_8000_100 = R.string.TIME_8000_100;
    public static final int TIME_8000_100_80 = R.string.TIME_8000_100_80;
    public static final int TIME_8000_200 = R.string.TIME_8000_200;
    public static final int TIME_8000_200_100 = R.string.TIME_8000_200_100;
    public static final int TIME_8000_200_100_80 = R.string.TIME_8000_200_100_80;
    public static final int TIME_8000_80 = R.string.TIME_8000_80;
    public static final int TIME_8_10 = R.string.TIME_8_10;
    public static final int TIME_8_10_4 = R.string.TIME_8_10_4;
    public static final int TIME_8_10_40 = R.string.TIME_8_10_40;
    public static final int TIME_8_10_40_4 = R.string.TIME_8_10_40_4;
    public static final int TIME_8_10_40_4_2 = R.string.TIME_8_10_40_4_2;
    public static final int TIME_8_10_40_4_2_1 = R.string.TIME_8_10_40_4_2_1;
    public static final int TIME_8_10_4_2 = R.string.TIME_8_10_4_2;
    public static final int TIME_8_10_4_2_1 = R.string.TIME_8_10_4_2_1;
    public static final int TIME_8_4 = R.string.TIME_8_4;
    public static final int TIME_8_4_2 = R.string.TIME_8_4_2;
    public static final int TIME_8_4_2_1 = R.string.TIME_8_4_2_1;
    public static final int WEEKDAY = R.string.WEEKDAY;
    public static final int WEEKDAY_2000 = R.string.WEEKDAY_2000;
}
