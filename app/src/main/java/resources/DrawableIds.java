package resources;

/**
 * Drawable ids: the names their callers use, each pointing at the app's R.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int anniversary_top_img_2x2 = R.drawable.anniversary_top_img_2x2;
    public static final int anniversary_top_img_2x4 = R.drawable.anniversary_top_img_2x4;
    public static final int smallIcon = R.drawable.small_icon;
    public static final int solar_terms_screenshot_1 = R.drawable.solar_terms_screenshot_1;
    public static final int solar_terms_screenshot_2 = R.drawable.solar_terms_screenshot_2;
    public static final int takeout_screenshot_1 = R.drawable.takeout_screenshot_1;
    public static final int takeout_screenshot_2 = R.drawable.takeout_screenshot_2;
    public static final int travel_screenshot_1 = R.drawable.travel_screenshot_1;
    public static final int travel_screenshot_2 = R.drawable.travel_screenshot_2;
    public static final int travel_screenshot_3 = R.drawable.travel_screenshot_3;
}
