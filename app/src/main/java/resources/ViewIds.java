package resources;

/**
 * View ids: the names their callers use, each pointing at the app's R.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int app_desc = R.id.app_desc;
    public static final int app_icon = R.id.app_icon;
    public static final int app_title = R.id.app_title;
    public static final int clearDataEntry = R.id.clearDataEntry;
    public static final int clearDataText = R.id.clearDataText;
    public static final int container = R.id.container;
    public static final int dataText = R.id.dataText;
    public static final int edit_travel_infos_view = R.id.edit_travel_infos_view;
    public static final int feature_container = R.id.feature_container;
    public static final int feature_extra_info = R.id.feature_extra_info;
    public static final int feature_extra_info_container = R.id.feature_extra_info_container;
    public static final int feature_instruction_view = R.id.feature_instruction_view;
    public static final int feature_main_container = R.id.feature_main_container;
    public static final int feature_screen_shot_vp = R.id.feature_screen_shot_vp;
    public static final int feature_tip_view = R.id.feature_tip_view;
    public static final int feedbackEntry = R.id.feedbackEntry;
    public static final int health_id_tv = R.id.health_id_tv;
    public static final int improveText = R.id.improveText;
    public static final int indicator = R.id.indicator;
    public static final int install = R.id.install;
    public static final int anniversary_action_view = R.id.anniversary_action_view;
    public static final int medicine_dialog_buttons = R.id.medicine_dialog_buttons;
    public static final int medicine_dialog_image = R.id.medicine_dialog_image;
    public static final int medicine_dialog_message = R.id.medicine_dialog_message;
    public static final int medicine_dialog_scroll = R.id.medicine_dialog_scroll;
    public static final int medicine_dialog_subtitle = R.id.medicine_dialog_subtitle;
    public static final int medicine_dialog_title = R.id.medicine_dialog_title;
    public static final int medicine_dosage = R.id.medicine_dosage;
    public static final int medicine_name = R.id.medicine_name;
    public static final int medicine_time = R.id.medicine_time;
    public static final int menstrual_health_bind_tv = R.id.menstrual_health_bind_tv;
    public static final int privacyPolicyEntry = R.id.privacyPolicyEntry;
    public static final int radio = R.id.radio;
    public static final int recommendation_icon = R.id.recommendation_icon;
    public static final int recommendation_secondary_text = R.id.recommendation_secondary_text;
    public static final int recommSwitch = R.id.recommSwitch;
    public static final int recommText = R.id.recommText;
    public static final int recycler_view = R.id.recycler_view;
    public static final int revokeEntry = R.id.revokeEntry;
    public static final int scroll_view = R.id.scroll_view;
    public static final int serviceImproveSwitch = R.id.serviceImproveSwitch;
    public static final int springBack = R.id.springBack;
    public static final int userExperienceEntry = R.id.userExperienceEntry;
    public static final int userExperienceText = R.id.userExperienceText;
    public static final int web_loading_view = R.id.web_loading_view;
}
