package app.resources;

/**
 * Layout ids: the names their callers use, each pointing at the app's R.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int fragment_anniversary = R.layout.fragment_anniversary;
    public static final int activity_feature = R.layout.activity_feature;
    public static final int activity_health_authorize_menstrual = R.layout.activity_health_authorize_menstrual;
    public static final int activityPrivacyManager = R.layout.activity_privacy_manager;
    public static final int activityUserExperience = R.layout.activity_user_experience;
    public static final int activityWebView = R.layout.activity_web_view;
    public static final int bubbleTipView = R.layout.bubble_tip_view;
    public static final int edit_travel_infos_layout = R.layout.edit_travel_infos_layout;
    public static final int feature_extra_info_holder = R.layout.feature_extra_info_holder;
    public static final int feature_top_view = R.layout.feature_top_view;
    public static final int featureActionView = R.layout.feature_action_view;
    public static final int featureAppBindView = R.layout.feature_app_bind_view;
    public static final int featureInstructionView = R.layout.feature_instruction_view;
    public static final int featureTip = R.layout.feature_tip;
    public static final int fragment_feature = R.layout.fragment_feature;
    public static final int fragment_recomm = R.layout.fragment_recomm;
    public static final int frament_medicine_dialog = R.layout.frament_medicine_dialog;
    public static final int item_category_tab = R.layout.item_category_tab;
    public static final int layout_top_area = R.layout.layout_top_area;
    public static final int medicine_item = R.layout.medicine_item;
    public static final int metro_code_page = R.layout.metro_code_page;
    public static final int metro_local_item = R.layout.metro_local_item;
    public static final int metro_store_item = R.layout.metro_store_item;
    public static final int park_assistant_page = R.layout.park_assistant_page;
    public static final int scheduleExtraLayout = R.layout.schedule_extra_layout;
    public static final int webViewLoadingView = R.layout.web_view_loading_view;
    public static final int xiaoairecommendation_item = R.layout.xiaoairecommendation_item;
}
