package app.resources;

/**
 * Drawable ids: the names their callers use, each pointing at the app's R.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int ic_anniversary = R.drawable.ic_anniversary;
    public static final int ic_attendance = R.drawable.ic_attendance;
    public static final int ic_boarding = R.drawable.ic_boarding;
    public static final int ic_countdown = R.drawable.ic_countdown;
    public static final int ic_flag = R.drawable.ic_flag;
    public static final int ic_metro_code = R.drawable.ic_metro_code;
    public static final int ic_parking = R.drawable.ic_parking;
    public static final int ic_restrict_driving = R.drawable.ic_restrict_driving;
    public static final int ic_schedule = R.drawable.ic_schedule;
    public static final int ic_travel = R.drawable.ic_travel;
}
