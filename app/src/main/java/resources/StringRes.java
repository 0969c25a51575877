package resources;

/**
 * String ids: the names their callers use, each pointing at the app's R.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int background_location_permission_name = R.string.background_location_permission_name;
    public static final int calendar_permission_name = R.string.calendar_permission_name;
    public static final int feature_instruction_title = R.string.feature_instruction_title;
    public static final int front_location_permission_name = R.string.front_location_permission_name;
}
