package res;

/**
 * String ids: the names their callers use, each pointing at the app's R.
 */
public final class Strings {

    private Strings() {
    }

    public static final int bubble_gps_not_provider = R.string.bubble_gps_not_provider;
    public static final int bubble_health_not_authorized = R.string.bubble_health_not_authorized;
    public static final int bubble_health_not_installed = R.string.bubble_health_not_installed;
    public static final int bubble_lack_background_location_permission = R.string.bubble_lack_background_location_permission;
    public static final int bubble_lack_location_permission = R.string.bubble_lack_location_permission;
    public static final int bubble_mens_data_not_recorded = R.string.bubble_mens_data_not_recorded;
    public static final int bubble_mi_account_not_login = R.string.bubble_mi_account_not_login;
    public static final int dialog_negative_text = R.string.dialog_negative_text;
    public static final int dialog_positive_text = R.string.dialog_positive_text;
    public static final int feature_name_daily_company = R.string.feature_name_daily_company;
    public static final int feature_name_iot = R.string.feature_name_iot;
    public static final int feature_name_journalism = R.string.feature_name_journalism;
    public static final int feature_name_menstrual = R.string.feature_name_menstrual;
    public static final int health_app_authorized = R.string.health_app_authorized;
    public static final int health_app_name = R.string.health_app_name;
    public static final int health_app_unauthorized = R.string.health_app_unauthorized;
    public static final int health_mens_dialog_message = R.string.health_mens_dialog_message;
    public static final int health_mens_dialog_title = R.string.health_mens_dialog_title;
    public static final int menstrual_edit_subtitle = R.string.menstrual_edit_subtitle;
    public static final int menstrual_edit_title = R.string.menstrual_edit_title;
}
