package app.recommend3;

import com.xiaomi.zalneza.R;

/**
 * Layout ids: the names their callers use, each pointing at the app's R.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int anniversary_education_2x2 = R.layout.anniversary_education_2x2;
    public static final int anniversary_education_2x4 = R.layout.anniversary_education_2x4;
    public static final int attendanceLarge = R.layout.attendance_large;
    public static final int attendanceSmall = R.layout.attendance_small;
    public static final int boarding_reminder_2x2 = R.layout.boarding_reminder_2x2;
    public static final int boarding_reminder_2x4 = R.layout.boarding_reminder_2x4;
    public static final int countdown2x2 = R.layout.countdown_2x2;
    public static final int countdown2x4 = R.layout.countdown_2x4;
    public static final int countdownEducation2x2 = R.layout.countdown_education_2x2;
    public static final int countdownEducation2x4 = R.layout.countdown_education_2x4;
    public static final int createFlag2x2 = R.layout.create_flag_2x2;
    public static final int createFlag2x4 = R.layout.create_flag_2x4;
    public static final int createFlagEducation2x2 = R.layout.create_flag_education_2x2;
    public static final int createFlagEducation2x4 = R.layout.create_flag_education_2x4;
    public static final int experienceLayout2x2 = R.layout.experience_layout_2x2;
    public static final int experienceLayout2x4 = R.layout.experience_layout_2x4;
    public static final int foodEducationLarge = R.layout.food_education_large;
    public static final int foodEducationSmall = R.layout.food_education_small;
    public static final int foodLarge = R.layout.food_large;
    public static final int foodSmall = R.layout.food_small;
    public static final int getOffReminder2x2 = R.layout.get_off_reminder_2x2;
    public static final int getOffReminder2x4 = R.layout.get_off_reminder_2x4;
    public static final int infoLayout2x2 = R.layout.info_layout_2x2;
    public static final int infoLayout2x4 = R.layout.info_layout_2x4;
    public static final int iotWidget2x2 = R.layout.iot_widget_2x2;
    public static final int iotWidget2x4 = R.layout.iot_widget_2x4;
    public static final int countdown_day_template_2x4 = R.layout.countdown_day_template_2x4;
    public static final int countdown_day_template_2x2 = R.layout.countdown_day_template_2x2;
    public static final int medicine2x2 = R.layout.medicine_2x2;
    public static final int medicine2x4 = R.layout.medicine_2x4;
    public static final int medicine_education_large = R.layout.medicine_education_large;
    public static final int medicine_education_small = R.layout.medicine_education_small;
    public static final int medicinePrompt2x2 = R.layout.medicine_prompt_2x2;
    public static final int medicinePrompt2x4 = R.layout.medicine_prompt_2x4;
    public static final int menstrual_guide_2x2_appwidget = R.layout.menstrual_guide_2x2_appwidget;
    public static final int menstrual_guide_2x4_appwidget = R.layout.menstrual_guide_2x4_appwidget;
    public static final int metroWidget2x2 = R.layout.metro_widget_2x2;
    public static final int metroWidget2x4 = R.layout.metro_widget_2x4;
    public static final int miteTro2x2 = R.layout.mite_tro_2x2;
    public static final int miteTro2x4 = R.layout.mite_tro_2x4;
    public static final int newUserGuide2x2 = R.layout.new_user_guide_2x2;
    public static final int newUserGuide2x4 = R.layout.new_user_guide_2x4;
    public static final int parkEducation2x2 = R.layout.park_education_2x2;
    public static final int parkEducation2x4 = R.layout.park_education_2x4;
    public static final int particularSchedule2x2 = R.layout.particular_schedule_2x2;
    public static final int particularSchedule2x4 = R.layout.particular_schedule_2x4;
    public static final int picture2x2 = R.layout.picture_2x2;
    public static final int picture2x4 = R.layout.picture_2x4;
    public static final int privacyUpgrade2x2 = R.layout.privacy_upgrade_2x2;
    public static final int privacyUpgrade2x4 = R.layout.privacy_upgrade_2x4;
    public static final int restrictDriving = R.layout.restrict_driving;
    public static final int restrictDrivingAlt = R.layout.restrict_driving_alt;
    public static final int restrictDrivingEducationDark = R.layout.restrict_driving_education_dark;
    public static final int restrictDrivingEducationLight = R.layout.restrict_driving_education_light;
    public static final int scheduleEducationDark = R.layout.schedule_education_dark;
    public static final int scheduleEducationLight = R.layout.schedule_education_light;
    public static final int sleep_widget_2x2 = R.layout.sleep_widget_2x2;
    public static final int sleep_widget_2x4 = R.layout.sleep_widget_2x4;
    public static final int travelEducation2x2 = R.layout.travel_education_2x2;
    public static final int travelEducation2x4 = R.layout.travel_education_2x4;
    public static final int travelScene2x2 = R.layout.travel_scene_2x2;
    public static final int travelScene2x4 = R.layout.travel_scene_2x4;
    public static final int weatherWidget2x2Layout = R.layout.weather_widget_2x2_layout;
    public static final int weatherWidget2x4Layout = R.layout.weather_widget_2x4_layout;
    public static final int widget_2x2_journalism_view = R.layout.widget_2x2_journalism_view;
    public static final int widget_2x4_journalism_view = R.layout.widget_2x4_journalism_view;
    public static final int widget_subway_education_2x2 = R.layout.widget_subway_education_2x2;
    public static final int widget_subway_education_2x4 = R.layout.widget_subway_education_2x4;
    public static final int widgetWorkAttendance2x2 = R.layout.widget_work_attendance_2x2;
    public static final int widgetWorkAttendance2x4 = R.layout.widget_work_attendance_2x4;
}
