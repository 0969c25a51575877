package resources;

/**
 * String ids: the names their callers use, each pointing at the app's R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int backgroundLocationPermissionReason = R.string.backgroundLocationPermissionReason;
    public static final int backgroundLocationTip = R.string.backgroundLocationTip;
    public static final int anniversary_action_subtitle = R.string.anniversary_action_subtitle;
    public static final int clearDataConfirm = R.string.clearDataConfirm;
    public static final int clearDataMessage = R.string.clearDataMessage;
    public static final int clearDataTitle = R.string.clearDataTitle;
    public static final int anniversary_action_title = R.string.anniversary_action_title;
    public static final int dialogCancel = R.string.dialogCancel;
    public static final int anniversary_page_title = R.string.anniversary_page_title;
    public static final int edit_travel_infos_subtitle = R.string.edit_travel_infos_subtitle;
    public static final int edit_travel_infos_title = R.string.edit_travel_infos_title;
    public static final int feature_solar_terms = R.string.feature_solar_terms;
    public static final int feature_takeout = R.string.feature_takeout;
    public static final int feature_travel = R.string.feature_travel;
    public static final int foregroundLocationTip = R.string.foregroundLocationTip;
    public static final int frontLocationPermissionReason = R.string.frontLocationPermissionReason;
    public static final int gps_not_provider_tip = R.string.gps_not_provider_tip;
    public static final int health_authorize_menstrual_title = R.string.health_authorize_menstrual_title;
    public static final int lack_of_background_location_permission_tip = R.string.lack_of_background_location_permission_tip;
    public static final int lack_of_location_permission_tip = R.string.lack_of_location_permission_tip;
    public static final int locationServiceTip = R.string.locationServiceTip;
    public static final int mi_account_not_login_tip = R.string.mi_account_not_login_tip;
    public static final int notificationContent = R.string.notificationContent;
    public static final int notificationTitle = R.string.notificationTitle;
    public static final int recommDisableConfirm = R.string.recommDisableConfirm;
    public static final int recommDisableMessage = R.string.recommDisableMessage;
    public static final int recommDisableTitle = R.string.recommDisableTitle;
    public static final int revokeConfirm = R.string.revokeConfirm;
    public static final int revokeMessage = R.string.revokeMessage;
    public static final int revokeTitle = R.string.revokeTitle;
    public static final int tip_mi_account_not_login = R.string.tip_mi_account_not_login;
    public static final int travel_infos_not_complete_tip = R.string.travel_infos_not_complete_tip;
    public static final int tip_lack_of_read_calendar = R.string.tip_lack_of_read_calendar;
}
