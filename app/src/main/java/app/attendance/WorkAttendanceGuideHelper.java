/*
 * Builds the buttons, intent strings and action text for the attendance guide card, and supplies
 * the login, education-click and completion checks those choices rely on. Completion comes from
 * parseAttendanceState, which prefers stored attendance_info JSON, parsed by parseConfigDataList,
 * over the caller's flag. The button builders pick targets through getActionIntent, getActionText
 * and the login check, so a button's target is fixed when it is built. updateCompletionStateAsync
 * moves record writes onto a worker thread, where the card's record is stored with a fresh
 * one-minute period and then marked prepared. setPrimaryText and setSecondaryText fill the card's
 * RemoteViews text slots.
 */
package app.attendance;

import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.zalneza.entity.AttendanceInformation;
import com.xiaomi.zalneza.entity.ConfigData;

import app.util.KvUtils;
import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import app.zalneza.util.AccountUtil;
import com.xiaomi.aireco.utils.ContextUtil;

import com.xiaomi.zalneza.entity.LocalMessageRecord;

import com.xiaomi.zalneza.storage.MessageRecordRepository;

import zalneza.card.CardMessage;

import app.zalneza.util2.BuildEnvironment;

import app.util.Logger;

import app.recommend3.DrawableIds;
import app.recommend3.ViewIds;

public class WorkAttendanceGuideHelper {
    public static String accountLoginIntent = "intent:#Intent;action=com.xiaomi.account.action.XIAOMI_ACCOUNT_LOGIN;component=com.xiaomi.account/.ui.LoginActivity;end";
    public static String learnMoreIntent = "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=attendance;S.extra_event_type=Scenario_Introduction;S.from=去了解;end";
    public static String cardIntent = "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=attendance;S.from=card;end";
    /**
     * Initialized once when the class loads, so the host part reflects the build flags at that
     * moment and is not recomputed if they change later.
     */
    public static String setupIntent = getIntentHost() + "/h5/ai-user-info-fe/#/attendance#Intent;scheme=https;launchFlags=0x10000000;component=com.xiaomi.zalneza/com.xiaomi.zalneza.web.AiWebActivity;S.statusBarTextBlack=true;B.nativeLoading=true;S.navigationBarColor=%23FFFFFF;B.fromActivity=true;B.innerApp=true;end";

    /**
     * An incomplete setup always wins: isCompleted false gives iconIncomplete whatever the click
     * state. When complete, clicked gives 0 and not clicked gives iconNotClicked, e.g. (true,
     * false) returns iconNotClicked.
     */
    public static int getStatusIconRes(boolean isCompleted, boolean isClickAttendanceTime) {
        int base = (isClickAttendanceTime) ? 0 : DrawableIds.iconNotClicked;
        return (isCompleted) ? base : DrawableIds.iconIncomplete;
    }

    /**
     * Unboxes the Boolean from parseAttendanceState, which on every shown path returns true or
     * false and never null.
     */
    public static boolean isAttendanceCompleted(String attendanceInfoCompleted) {
        // 工时表的设置状态
        return parseAttendanceState(attendanceInfoCompleted);
    }

    public static boolean isLoggedIn() {
        // 账号的登录状态
        boolean isLogin = AccountUtil.getXiaomiAccount(ContextUtil.getContext()) != null;
        Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getAccountId isLogin = " + isLogin);
        return isLogin;
    }


    public static boolean isAttendanceEducationClicked() {
        // 是否点击过工时设置下的按钮
        boolean isClick = KvUtils.getBoolean3(ContextUtil.getContext(), "is_work_attendance_education", false);
        Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getIsClickWorkAttendanceGuide isClick = " + isClick);
        return isClick;
    }

    /**
     * Stored attendance_info takes precedence over attendanceInfoCompleted, which is read only
     * when nothing is stored. Boolean.parseBoolean is true only for "true", any case. With stored
     * data, completion means at least one config entry. Unparsable data or any exception gives
     * false.
     */
    public static Boolean parseAttendanceState(String attendanceInfoCompleted) {
        try {
            // The empty default makes a missing key and an empty stored value behave alike: both
            // fall back to the caller's flag.
            String attendanceInfo = KvUtils.getString3(ContextUtil.getContext(), "attendance_info", "");
            if (attendanceInfo.isEmpty()) {
                boolean isCompleted = Boolean.parseBoolean(attendanceInfoCompleted);
                Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getWorkAttendanceTime attendanceInfoCompleted = " + isCompleted);
                return isCompleted;
            }

            // A null list covers an empty, unparsable or null-parsing string and a null config
            // from the parsed object, and each counts as incomplete.
            List<ConfigData> configDataList = parseConfigDataList(attendanceInfo);
            if (configDataList == null) {
                Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getWorkAttendanceTime configDataList == NULL");
                return false;
            }
            int size = configDataList.size();
            Logger.info("ZalneZaEngine_WorkAttendanceGuideWidgetHelper", "getConfig size = " + size);
            // A stored list with zero entries also counts as incomplete; one entry is enough for
            // true.
            return size > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static List<Button> buildGuideButtons() {
        // The login check runs while the list is built, so a user who logs in afterwards keeps the
        // login intent until the buttons are rebuilt.
        Button button = Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue(getSetupOrLoginIntent())
                        .build())
                .setText("去设置")
                .build();
        Button button2 = Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue(learnMoreIntent)
                        .build())
                .setText("去了解")
                .build();
        ArrayList<Button> arrayList = new ArrayList<>();
        arrayList.add(button);
        arrayList.add(button2);
        return arrayList;
    }


    /**
     * Same two buttons in the same order as buildGuideButtons, except the first always targets
     * setupIntent without checking login.
     */
    public static List<Button> buildAttendanceButtons() {
        Button button = Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue(setupIntent)
                        .build())
                .setText("去设置")
                .build();
        Button button2 = Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue(learnMoreIntent)
                        .build())
                .setText("去了解")
                .build();
        ArrayList<Button> arrayList = new ArrayList<>();
        arrayList.add(button);
        arrayList.add(button2);
        return arrayList;
    }

    /**
     * UNKONWN gets text here, but getActionIntent gives it an empty string, so buildButton pairs
     * that text with an empty intent value.
     */
    public static String getActionText(CardType actionType) {
        switch (actionType) {
            case ACCOUNT:
                return "登录小米账号";
            case ATTENDANCE_TIME:
                return "填写打卡时间";
            case UNKONWN:
                return "去设置";
            default:
                return "";
        }
    }

    public static String getActionIntent(CardType actionType) {
        switch (actionType) {
            case ACCOUNT:
                return accountLoginIntent;
            case ATTENDANCE_TIME:
                return setupIntent;
            default:
                return "";
        }
    }

    /**
     * Evaluated on every call, so the result tracks the current account state.
     */
    private static String getSetupOrLoginIntent() {
        return isLoggedIn() ? setupIntent : accountLoginIntent;
    }

    public static String getIntentHost() {
        // The preview-for-test flag is checked first, so with both flags set its host is used;
        // with neither set the third host applies.
        return BuildEnvironment.isP4t ? "intent://preview4test.service.example" : BuildEnvironment.isPre ? "intent://preview.service.example" : "intent://service.example";
    }

    public static Button buildIntroButton() {
        // Carries only the card intent and no text.
        Button button = Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue(cardIntent)
                        .build())
                .build();
        return button;
    }

    public static Button buildButton(CardType cardType) {
        Button button = Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue(getActionIntent(cardType))
                        .build())
                .setText(getActionText(cardType))
                .build();
        return button;
    }

    public static void updateCompletionStateAsync(@NonNull final CardMessage zalneZaCard) {
        // The card is captured by the lambda and read on the worker thread; this method returns
        // before any record is written.
        ThreadUtil.postOnWorkThread(() -> updateCompletionState(zalneZaCard));
    }

    private static void updateCompletionState(CardMessage zalneZaCard) {
        MessageRecordRepository messageRecordRepository = MessageRecordRepository.Companion.getInstance();
        // The stored record keeps none of the card record's original periods, only the single new
        // one from withCompletionPeriod.
        messageRecordRepository.insert(new LocalMessageRecord(
                withCompletionPeriod(zalneZaCard.getRecordMessage())
        ));

        MessageRecordRepository messageRecordRepository2 = MessageRecordRepository.Companion.getInstance();
        // Called after the insert on the same worker thread, with the card's default name rather
        // than the record itself.
        messageRecordRepository2.updatePrepared(zalneZaCard.getDefaultName());

        Logger.info(
                "ZalneZaEngine_WorkAttendanceGuideWidgetHelper",
                "updateCompletionStateMessageRecord"
        );
    }

    @NonNull
    private static MessageRecord withCompletionPeriod(@NonNull final MessageRecord messageRecord) {
        List<MessageRecordPeriod> newMessageRecordPeriods = new ArrayList<>();

        MessageRecordPeriod.Builder builder = MessageRecordPeriod.newBuilder();
        long currentTimeMillis = System.currentTimeMillis();
        // A 60,000 ms window starting now: a current time of 5,000 gives begin 5,000 and end
        // 65,000.
        builder.setBeginTime(currentTimeMillis).setEndTime(currentTimeMillis + 60000);

        newMessageRecordPeriods.add(builder.build());

        // Clearing before adding leaves exactly one period in the result, however many the input
        // had; the input record is only read through toBuilder.
        return messageRecord.toBuilder()
                .clearMessageRecordPeriods()
                .addAllMessageRecordPeriods(newMessageRecordPeriods)
                .build();
    }

    public static List<ConfigData> parseConfigDataList(String jsonString) {
        try {
            // A null string throws here and is caught below, so null and empty input both give
            // null.
            if (jsonString.isEmpty()) {
                return null;
            }
            // Gson returns null for input such as the JSON literal null, which the next check
            // turns into a null result.
            AttendanceInformation attendanceInformation = new Gson().fromJson(jsonString, AttendanceInformation.class);
            if (attendanceInformation == null) {
                return null;
            }
            // Returned as the parsed object holds it, so this may itself be null or empty.
            return attendanceInformation.getConfig();
        } catch (Exception e) {
            Logger.errorWithThrowable("getConfigDataList", "getConfigDataList error", e);
            return null;
        }
    }

    public static void setPrimaryText(@NonNull RemoteViews remoteViews, @Nullable String text) {
        // TextUtils.isEmpty covers both null and "", so the view always receives a non-null string
        // and any previous text is cleared.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        remoteViews.setTextViewText(ViewIds.primaryText, text);
    }

    public static void setSecondaryText(@NonNull RemoteViews remoteViews, @Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        remoteViews.setTextViewText(ViewIds.secondaryText, text);
    }
}
