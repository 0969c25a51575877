/*
 * Static helpers for an attendance guide widget. They work out login and attendance-setup state,
 * build the Button models whose click actions fire the intent strings held in the static fields,
 * fill RemoteViews text, and reschedule a message record once setup is done. State comes fresh on
 * each call from key-value storage (the guide-click flag and the stored attendance_info JSON) and
 * from the account lookup. The intent strings are fixed when the class loads.
 */
package com.xiaomi.zalneza.widgets.workAttendance;

import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.zalneza.entity.AttendanceInformation;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.utils.AccountUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;
import app.zalneza.util2.BuildEnvironment;
import com.xiaomi.zalneza.widget.R;

import java.util.ArrayList;
import java.util.List;

public class WorkAttendanceGuideWidgetHelper {

    public static boolean getIsClickWorkAttendanceGuide(){
        // An unset key reads as false, so it counts as not clicked.
        boolean isClick  = KvUtils.getBoolean3(ContextUtil.getContext(), "is_work_attendance_education", false);
        Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getIsClickWorkAttendanceGuide isClick = " + isClick);
        return isClick;
    }

    /**
     * Returns a login flag, not an id: true when an account object is found.
     */
    public static boolean getAccountId()
    {
        boolean isLogin = AccountUtil.getMiAccount(ContextUtil.getContext()) != null;
        Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getAccountId isLogin = " + isLogin);
        return isLogin;
    }

    /**
     * Unboxes the Boolean from getWorkAttendanceTime; each shown return path there yields a
     * non-null value.
     */
    public static boolean getAttendanceTime(String attendanceInfoCompleted){
        return getWorkAttendanceTime(attendanceInfoCompleted);
    }

    public static void setTitle(RemoteViews view, String title) {
        // Null and empty titles both become an empty string, so the view is always given a
        // non-null string.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        view.setTextViewText(R.id.title, title);
    }

    public static void setSubTitle(RemoteViews view, String subTitle) {
        // Same null and empty handling as setTitle, applied to the sub_title view.
        if (TextUtils.isEmpty(subTitle)) {
            subTitle = "";
        }
        view.setTextViewText(R.id.sub_title, subTitle);
    }

    /**
     * Returns two buttons in fixed order. Index 0 opens account login when no account is found and
     * the attendance page otherwise; index 1 opens the introduction screen. Login state is checked
     * on every call.
     */
    public static List<Button> getInitButton(){

        Button setting = Button.newBuilder().setClickAction(ClickAction.newBuilder().setJumpType(JumpType.INTENT).setValue(getInitJumpIntent()).build()).setText("去设置").build();
        Button learnMore = Button.newBuilder().setClickAction(ClickAction.newBuilder().setJumpType(JumpType.INTENT).setValue(jumpAttendanceIntroduction).build()).setText("去了解").build();
        List<Button> buttonList = new ArrayList<>();
        buttonList.add(setting);
        buttonList.add(learnMore);
        return buttonList;
    }

    private static String getInitJumpIntent(){
        if (!getAccountId()){
            return jumpSettingAccount;
        }
        return jumpAttendance;
    }

    /**
     * Both the label and the intent come from type; for UNKONWN the label is the setup text but
     * the intent value is empty.
     */
    public static Button getMiddleButton(AttendanceType type){
        Button button = Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue( getIntentValue(type))
                        .build())
                .setText(getButtonText(type))
                .build();
        return button;
    }

    /**
     * Same pair as getInitButton, except that the first button always opens the attendance page
     * without checking login.
     */
    public static List<Button> getCompleteButton() {
        Button setting = Button.newBuilder().setClickAction(ClickAction.newBuilder().setJumpType(JumpType.INTENT).setValue(jumpAttendance).build()).setText("去设置").build();
        Button learnMore = Button.newBuilder().setClickAction(ClickAction.newBuilder().setJumpType(JumpType.INTENT).setValue(jumpAttendanceIntroduction).build()).setText("去了解").build();
        List<Button> buttonList = new ArrayList<>();
        buttonList.add(setting);
        buttonList.add(learnMore);
        return buttonList;
    }

    /**
     * Carries a click action to the feature screen but no label.
     */
    public static Button getBackgroundButton(){
        Button button = Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue(jumpAttendanceBackground)
                        .build())
                .build();
        return button;
    }

    public static String getButtonText(AttendanceType type){
        // A null type throws NullPointerException at the switch; values with no case get an empty
        // label.
        String text;
        switch (type)
        {
            case UNKONWN:
                text = "去设置";
                break;
            case ACCOUNT:
                text = "登录小米账号";
                break;
            case ATTENDANCE_TIME:
                text ="填写打卡时间";
                break;
            default:
                text = "";
        }
        return text;
    }

    // The account icon takes precedence over the edit icon.
    public static int getButtonIcon(boolean isLogin, boolean isClick)
    {
        // Example: isLogin false and isClick false yields ic_account, while both true leaves 0, so
        // no drawable is chosen.
        int icEditTime = 0;
        if (!isClick){
            icEditTime = R.drawable.ic_widget_edit;
        }
        if (!isLogin){
            icEditTime = R.drawable.ic_account;
        }
        return icEditTime;
    }

    public static String getIntentValue(AttendanceType type){
        // UNKONWN and values with no case both give an empty intent value.
        String text;
        switch (type)
        {
            case UNKONWN:
                text = "";
                break;
            case ACCOUNT:
                text = jumpSettingAccount;
                break;
            case ATTENDANCE_TIME:
                text = jumpAttendance;
                break;
            default:
                text = "";
        }
        return text;
    }

    public static String getBaseUrl() {
        // isP4t is tested before isPre, so if both are set the first host wins; when neither is
        // set, the last host is used.
        return  BuildEnvironment.isP4t
                ? "intent://preview4test.i.ai.mi.com"
                : BuildEnvironment.isPre
                ? "intent://preview.i.ai.mi.com"
                : "intent://i.ai.mi.com";
    }

    public static String jumpSettingAccount = "intent:#Intent;action=com.xiaomi.account.action.XIAOMI_ACCOUNT_LOGIN;component=com.xiaomi.account/.ui.LoginActivity;end";

    /**
     * Built once, when the class loads, from getBaseUrl, so later changes to BuildEnvironment do
     * not reach it.
     */
    public static String jumpAttendanceEdit = getBaseUrl() + "/h5/ai-personal-info-fe/#/attendance/detail?index=0#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end";

    /**
     * Also fixed at class load. It is the attendance target for both button lists and for
     * getIntentValue with ATTENDANCE_TIME.
     */
    public static String jumpAttendance = getBaseUrl() + "/h5/ai-user-info-fe/#/attendance#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;S.webFullScreen=true;end";

    /**
     * Opens the feature activity with an introduction event extra; it is the second button of both
     * button lists.
     */
    public static String jumpAttendanceIntroduction = "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=attendance;S.extra_event_type=Scenario_Introduction;S.from=去了解;end";

    /**
     * Same activity, without the event extra and with a different from value; used by
     * getBackgroundButton.
     */
    public static String jumpAttendanceBackground = "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=attendance;S.from=card;end";

    /**
     * Copies the record and replaces all its periods with one that starts now and lasts 60 * 1000
     * ms. For example, a curTime of 1,000,000 gives an end of 1,060,000. Other fields are kept
     * through toBuilder.
     */
    private static MessageRecord getCompletionStateMessageRecord(MessageRecord messageRecord) {
        List<MessageRecordPeriod> messageRecordPeriodList = new ArrayList<>();
        MessageRecordPeriod.Builder messageRecordPeriodBuilder =
                MessageRecordPeriod.newBuilder();
        long curTime = System.currentTimeMillis();
        messageRecordPeriodBuilder.setBeginTime(curTime).setEndTime(curTime + 60 * 1000);
        messageRecordPeriodList.add(messageRecordPeriodBuilder.build());
        MessageRecord.Builder messageRecordBuilder = messageRecord.toBuilder();
        messageRecordBuilder.clearMessageRecordPeriods().addAllMessageRecordPeriods(messageRecordPeriodList);
        return messageRecordBuilder.build();
    }

    public static void updateCompletionStateMessageRecord(DisplayMessageRecord message) {
        // Runs on a worker thread, so the caller returns before storage is touched. The new record
        // is inserted before the original id is marked prepared.
        ThreadUtil.postOnWorkThread(
                () -> {
                    MessageRecordRepository.Companion.getInstance().insert(new LocalMessageRecord(getCompletionStateMessageRecord(
                            message.getMessageRecord())));
                    MessageRecordRepository.Companion.getInstance().updatePrepared(message.getId());
                    Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "updateCompletionStateMessageRecord");
                });
    }

    /**
     * Stored attendance_info decides the result when present; only when it is empty does the
     * caller's string count. Example: with no stored data, "TRUE" gives true and "yes" or null
     * gives false. With stored JSON, a config list of two entries gives true, while an empty or
     * null list gives false. Any exception also gives false.
     */
    public static Boolean getWorkAttendanceTime(String attendanceInfoCompleted) {
        try {
            String configData = KvUtils.getString3(ContextUtil.getContext(), "attendance_info", "");
            if (configData.isEmpty()) {
                boolean isCompleted = Boolean.parseBoolean(attendanceInfoCompleted);
                Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getWorkAttendanceTime attendanceInfoCompleted = " + isCompleted);
                return isCompleted;
            }

            List<Object> configSize = getConfigDataList(configData);
            if (configSize == null) {
                Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getWorkAttendanceTime configDataList == NULL");
                return false;
            }
            int size = configSize.size();
            Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getConfig size = " + size);
            return size > 0;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null for empty input, for a null Gson result, and for any exception, including
     * malformed JSON and a null config failing at isEmpty; otherwise it returns getConfig() as is.
     */
    public static List<Object> getConfigDataList(String config) {
        try {
            if (config.isEmpty()) {
                return null;
            }

            Gson gson = new Gson();
            AttendanceInformation attendanceInformation = gson.fromJson(config, AttendanceInformation.class);
            if (attendanceInformation == null) {
                return null;
            }
            return attendanceInformation.getConfig();
        } catch (Exception e) {
            Logger.errorWithThrowable("getConfigDataList", "getConfigDataList error", e);
            return null;
        }
    }

}
