package app.resources;

/**
 * String ids: the names their callers use, each pointing at the app's R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int calendarPermissionMessage = R.string.calendarPermissionMessage;
    public static final int calendarPermissionTitle = R.string.calendarPermissionTitle;
    public static final int calendarPermissionToast = R.string.calendarPermissionToast;
    public static final int goToSettings = R.string.goToSettings;
    public static final int launch_small_program_error = R.string.launch_small_program_error;
    public static final int locationDialogMessage = R.string.locationDialogMessage;
    public static final int locationDialogNegative = R.string.locationDialogNegative;
    public static final int locationDialogPositive = R.string.locationDialogPositive;
    public static final int locationDialogTitle = R.string.locationDialogTitle;
    public static final int locationPermissionMessage = R.string.locationPermissionMessage;
    public static final int locationPermissionTitle = R.string.locationPermissionTitle;
    public static final int locationPermissionToast = R.string.locationPermissionToast;
    public static final int menstrualPrivacyCheckBoxText = R.string.menstrualPrivacyCheckBoxText;
    public static final int menstrualPrivacyMessage = R.string.menstrualPrivacyMessage;
    public static final int menstrualPrivacyTitle = R.string.menstrualPrivacyTitle;
    public static final int permissionDialogCancel = R.string.permissionDialogCancel;
    public static final int play_favorite_error = R.string.play_favorite_error;
    public static final int play_song_list_error = R.string.play_song_list_error;
    public static final int privacyDialogCheckBoxText = R.string.privacyDialogCheckBoxText;
    public static final int privacyDialogMessage = R.string.privacyDialogMessage;
    public static final int privacyDialogNegative = R.string.privacyDialogNegative;
    public static final int privacyDialogPositive = R.string.privacyDialogPositive;
    public static final int privacyDialogTitle = R.string.privacyDialogTitle;
    public static final int register_reply_callback_error = R.string.register_reply_callback_error;
    public static final int send_query_error = R.string.send_query_error;
    public static final int voice_assistant_version_too_low = R.string.voice_assistant_version_too_low;
    public static final int widgetRequestLabel = R.string.widgetRequestLabel;
}
