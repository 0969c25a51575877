package res;

/**
 * Drawable ids: the names their callers use, each pointing at the app's R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int daily_company_screenshot_1 = R.drawable.daily_company_screenshot_1;
    public static final int daily_company_screenshot_2 = R.drawable.daily_company_screenshot_2;
    public static final int health_app_icon = R.drawable.health_app_icon;
    public static final int iot_screenshot_1 = R.drawable.iot_screenshot_1;
    public static final int iot_screenshot_2 = R.drawable.iot_screenshot_2;
    public static final int journalism_screenshot_1 = R.drawable.journalism_screenshot_1;
    public static final int journalism_screenshot_2 = R.drawable.journalism_screenshot_2;
    public static final int menstrual_screenshot_1 = R.drawable.menstrual_screenshot_1;
    public static final int menstrual_screenshot_2 = R.drawable.menstrual_screenshot_2;
}
