/*
 * Builds the content and click targets of a menstrual-cycle widget and writes them into
 * RemoteViews. The button factories return Button objects whose text, icon and click intent switch
 * on whether the health app package named in the code is installed. The set* methods push text,
 * colors, visibility and bitmaps into a caller's RemoteViews, and use the dark variants when
 * isDateTheme is true. The title and subtitle getters read the latest history record and the
 * record list from AppUtils, and link the records and the gaps between them into a chain. They
 * then pick the span that holds or follows the current time. updateCompletionStateMessageRecord
 * stores a one-minute, single-impression copy of the displayed message on a worker thread.
 */
package com.xiaomi.zalneza.widgets.menstrual;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.module.DisplayMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.utils.AppUtils;
import com.xiaomi.aireco.utils.ContextUtil;
import app.util.KvUtils;
import com.xiaomi.zalneza.utils.TimeUtils;
import com.xiaomi.zalneza.utils.UIHelper;
import com.xiaomi.zalneza.widget.R;
import com.xiaomi.zalneza.widgets.comm.WidgetClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and reads install state, a key-value flag and cycle records anew on each
 * call, so repeated calls can give different results as those inputs change.
 */
public class MenstrualGuideWidgetHelper {
    /**
     * Log tag shared by every error and info log in this class, including the logs that trace
     * which title branch was taken.
     */
    private static final String TAG = "ZalneZaEngine_MenstrualHelper";

    /**
     * Click target with no text that deep-links into the health app's cycle screen;
     * getCompletionButtonData and the installed branch of getMiddleBtnClickAction use the same
     * URI.
     */
    public static Button getCompletionBackgroundButton() {
        return Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue("com.mi.health://localhost/d?action=lady_days&origin=com.miui.voiceassist#Intent;launchFlags=0x10000000;end")
            )
            .build();
    }

    /**
     * Click target with no text that opens this package's FeatureActivity with feature_type set to
     * menstrual.
     */
    public static Button getMiddleBackgroundButton() {
        return Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=menstrual;end")
            )
            .build();
    }

    /**
     * Returns exactly two wrappers in display order. The first is the record-or-install button,
     * whose text, click action and icon each query install state separately. The second is a fixed
     * button that opens FeatureActivity with the introduction event extra. Both carry the same
     * light and dark ARGB color pairs for the caller to choose from.
     */
    public static List<ButtonWrapper> getMiddleBtnData2x4() {
        List<ButtonWrapper> list = new ArrayList<>();

        Button btnData1 = Button.newBuilder()
            .setText(getMiddleFirstBtnText2x4())
            .setTextColor("#E6000000")
            .setTextColorDark("#E6FFFFFF")
            .setBackgroundColorDark("#1AFFFFFF")
            .setBackgroundColor("#FFFFFF")
            .setClickAction(getMiddleBtnClickAction())
            .build();
        Button btnData2 = Button.newBuilder()
            .setText(UIHelper.getString(R.string.zalneza_widget_learn_about))
            .setTextColor("#E6000000")
            .setTextColorDark("#E6FFFFFF")
            .setBackgroundColorDark("#1AFFFFFF")
            .setBackgroundColor("#FFFFFF")
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=menstrual;S.extra_event_type=Scenario_Introduction;end")
            )
            .build();
        ButtonWrapper bw1 = new ButtonWrapper();
        bw1.btnData = btnData1;
        bw1.btnIcon = getMiddleBtnIcon();
        list.add(bw1);
        ButtonWrapper bw2 = new ButtonWrapper();
        bw2.btnData = btnData2;
        bw2.btnIcon = R.drawable.ic_widget_learn_about;
        list.add(bw2);

        return list;
    }

    /**
     * Differs from getMiddleBtnText2x2 only while the package is missing: this one uses the
     * install-health-app string and the 2x2 one the generic go-to-install string.
     */
    private static String getMiddleFirstBtnText2x4() {
        return !isMiHealthInstalled() ?
            UIHelper.getString(R.string.menstrual_install_xiaomi_health) :
            UIHelper.getString(R.string.menstrual_input);
    }

    /**
     * Text button for the completion state; setCompletionSingleBtn renders it and picks its light
     * or dark colors.
     */
    public static Button getCompletionButtonData() {
        return Button.newBuilder()
            .setText(UIHelper.getString(R.string.menstrual_record_to_see))
            .setTextColor("#E6000000")
            .setTextColorDark("#E6FFFFFF")
            .setBackgroundColor("#FFFFFF")
            .setBackgroundColorDark("#1AFFFFFF")
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue("com.mi.health://localhost/d?action=lady_days&origin=com.miui.voiceassist#Intent;launchFlags=0x10000000;end")
            )
            .build();
    }

    /**
     * Single-button counterpart of the first 2x4 button, with the same colors and click action but
     * the shorter install text from getMiddleBtnText2x2.
     */
    public static Button getMiddleButtonData2x2() {
        return Button.newBuilder()
            .setText(getMiddleBtnText2x2())
            .setTextColor("#E6000000")
            .setTextColorDark("#E6FFFFFF")
            .setBackgroundColor("#FFFFFF")
            .setBackgroundColorDark("#1AFFFFFF")
            .setClickAction(getMiddleBtnClickAction())
            .build();
    }

    /**
     * While the package is missing, the action opens this app's JumpInstallAppActivity with the
     * package name as a string extra; otherwise it deep-links into the health app's cycle screen.
     */
    private static ClickAction getMiddleBtnClickAction() {
        if (!isMiHealthInstalled()) {
            return ClickAction.newBuilder()
                .setJumpType(JumpType.INTENT)
                .setValue("intent:#Intent;launchFlags=0x800000;component=com.xiaomi.zalneza/.ui.activity.JumpInstallAppActivity;S.package_name=com.mi.health;end")
                .build();
        }
        return ClickAction.newBuilder()
            .setJumpType(JumpType.INTENT)
            .setValue("com.mi.health://localhost/d?action=lady_days&origin=com.miui.voiceassist#Intent;launchFlags=0x10000000;end")
            .build();
    }

    private static String getMiddleBtnText2x2() {
        return !isMiHealthInstalled() ?
            UIHelper.getString(R.string.zalneza_widget_go_to_install) :
            UIHelper.getString(R.string.menstrual_input);
    }

    /**
     * Drawable resource id for the first 2x4 button: the install icon while the package is absent,
     * the edit icon once it is installed.
     */
    public static int getMiddleBtnIcon() {
        if (!isMiHealthInstalled()) {
            return R.drawable.ic_widget_install;
        }
        return R.drawable.ic_widget_edit;
    }

    /**
     * Checked through AppUtils with the app context on every call, so the result follows installs
     * and removals between widget refreshes.
     */
    public static boolean isMiHealthInstalled() {
        return AppUtils.INSTANCE.isAppInstalled(ContextUtil.getContext(), "com.mi.health");
    }

    /**
     * Reads the menstrualPrivacyDialog boolean from the key-value store and falls back to false
     * when the key is absent; setGuideState uses it for the sync row.
     */
    public static boolean isMenstrualPrivacyOn() {
        return KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false);
    }

    /**
     * Delegates to AppUtils with the application context.
     */
    public static boolean isHealthMensUsed() {
        return AppUtils.isHealthMensUsed(ContextUtil.getContext());
    }

    /**
     * Expects exactly two buttons, left then right, which map to btn1_icon and btn2_icon. Any
     * other count logs an error and leaves both icon views as they were.
     */
    public static void setTwoBtnIcons(RemoteViews remoteViews, List<Button> buttonList, DisplayMessageRecord mDisplayMsgRecord,
                                         boolean isDateTheme) {
        if (buttonList.size() != 2) {
            Logger.error(TAG, "setTwoBtnIcons failed: buttonList not equals 2");
            return;
        }

        Button leftBtn = buttonList.get(0);
        Button rightBtn = buttonList.get(1);

        setBtnIcon(leftBtn, R.id.btn1_icon, remoteViews, mDisplayMsgRecord, isDateTheme);
        setBtnIcon(rightBtn, R.id.btn2_icon, remoteViews, mDisplayMsgRecord, isDateTheme);
    }

    /**
     * Visibility depends only on the light icon key. An empty key hides the view. Otherwise the
     * light and dark bitmaps are both looked up from the display record by key, and the dark one
     * is shown when isDateTheme is true.
     */
    public static void setBtnIcon(Button button, int btnId, RemoteViews remoteViews, DisplayMessageRecord mDisplayMsgRecord,
                                     boolean isDateTheme) {
        if (TextUtils.isEmpty(button.getIcon())) {
            remoteViews.setViewVisibility(btnId, View.GONE);
        } else {
            remoteViews.setViewVisibility(btnId, View.VISIBLE);
            Bitmap iconBitmap = mDisplayMsgRecord.getBitmap(button.getIcon());
            Bitmap iconBitmapDark = mDisplayMsgRecord.getBitmap(button.getIconDark());
            if (isDateTheme) {
                remoteViews.setImageViewBitmap(btnId, iconBitmapDark);
            } else {
                remoteViews.setImageViewBitmap(btnId, iconBitmap);
            }
        }
    }

    /**
     * A null or empty title is written as "", so an earlier title is cleared rather than kept. The
     * text uses the white_90 color when isDateTheme is true and black_90 otherwise.
     */
    public static void setTitle(RemoteViews remoteView, String title, boolean isDateTheme) {
        title = TextUtils.isEmpty(title) ? "" : title;
        remoteView.setTextViewText(R.id.title, title);
        if (isDateTheme) {
            remoteView.setTextColor(R.id.title, UIHelper.getColor(R.color.white_90));
        } else {
            remoteView.setTextColor(R.id.title, UIHelper.getColor(R.color.black_90));
        }
    }

    /**
     * Works like setTitle for the subtitle, but also forces the view visible, so the subtitle is
     * shown even when it is empty.
     */
    public static void setSubTitle(RemoteViews remoteView, String subTitle, boolean isDateTheme) {
        subTitle = TextUtils.isEmpty(subTitle) ? "" : subTitle;
        remoteView.setTextViewText(R.id.subtitle, subTitle);
        remoteView.setViewVisibility(R.id.subtitle, View.VISIBLE);
        if (isDateTheme) {
            remoteView.setTextColor(R.id.subtitle, UIHelper.getColor(R.color.white_50));
        } else {
            remoteView.setTextColor(R.id.subtitle, UIHelper.getColor(R.color.black_50));
        }
    }

    /**
     * Valid only when both times are positive and start is strictly before end. For example, start
     * 1000 with end 1000 fails, as does a null record, and each failure is logged.
     */
    private static boolean isMensTimeDataValid(MensTimeData timeData) {
        if (timeData == null) {
            Logger.error(TAG, "isMensTimeDataValid false: timeData is null");
            return false;
        }
        if (timeData.startTime > 0 && timeData.endTime > 0 &&
            timeData.startTime < timeData.endTime) {
            return true;
        }
        Logger.error(TAG, "isMensTimeDataValid false: timeData.startTime is " + timeData.startTime + ", timeData.endTime is " + timeData.endTime);
        return false;
    }

    /**
     * Picks one of three templates. If the last history record is valid and contains now, the
     * title shows the day within that period, which is getPeriodDiffDays plus one, so a result of
     * 2 shows day 3. Otherwise it uses the span from getLatestPredictRecord: before its start it
     * shows the days remaining, and inside it shows the day count plus one. Past the span, or with
     * no valid span, it returns "".
     */
    public static String getCompletionStateTitle() {
        String title = "";
        long currTime = System.currentTimeMillis();
        Long day;

        MensTimeData mensTimeData = queryLatestHistoryRecord();
        boolean isMensTimeValid = isMensTimeDataValid(mensTimeData);
        // Computed even when the record is null or invalid; the null check inside handles that
        // case, and the result is used only together with isMensTimeValid.
        boolean isCurrTimeInMensPeriod = isCurrTimeBewteenTime(mensTimeData, currTime);

        if (isMensTimeValid && isCurrTimeInMensPeriod) {
            int timeDiffDays = TimeUtils.getPeriodDiffDays(mensTimeData.startTime, currTime);
            // 处于经期过程中要加1天
            day = timeDiffDays + 1L;
            Logger.error(TAG, "getCompletionStateTitle：当前处于经期过程中 day = " + day);
            title = String.format(UIHelper.getString(
                R.string.menstrual_completion_title_template_mens_started_and_tag), day);
        } else {
            // Reached when there is no history record, when the record is invalid, or when now
            // lies outside it.
            MensTimeData predictRecord = getLatestPredictRecord();
            boolean isPredictRecordValid = isMensTimeDataValid(predictRecord);
            if (!isPredictRecordValid) {
                Logger.error(TAG, "getCompletionStateTitle failed: isPredictRecordValid false");
                return title;
            }
            // The span's start was moved to the beginning of its day, so this branch covers only
            // earlier days; the start day itself falls through to the next branch.
            if (currTime < predictRecord.startTime) {
                int timeDiffDays = TimeUtils.getPeriodDiffDays(currTime, predictRecord.startTime);
                day = (long) timeDiffDays;
                Logger.error(TAG, "getCompletionStateTitle：预测经期即将到访 day = " + day);
                title = String.format(UIHelper.getString(
                    R.string.menstrual_completion_title_template_mens_not_start), day);
            } else if (isCurrTimeBewteenTime(predictRecord, currTime)) {
                int timeDiffDays = TimeUtils.getPeriodDiffDays(predictRecord.startTime, currTime);
                // 处于经期过程中要加1天
                day = timeDiffDays + 1L;
                Logger.error(TAG, "getCompletionStateTitle：预测经期处于过程中 day = " + day);
                title = String.format(
                    UIHelper.getString(R.string.menstrual_completion_title_template_mens_started),
                    day);
            } else {
                Logger.error(TAG, "getCompletionStateTitle failed");
                return title;
            }
        }
        return title;
    }

    /**
     * Returns false for a null record or when now precedes the start. For example, a record ending
     * at 10:00 with now at 18:00 on the same day still counts as inside.
     */
    private static boolean isCurrTimeBewteenTime(MensTimeData timeData, long currTime) {
        if (timeData == null) {
            Logger.error(TAG, "isCurrTimeBewteenTime false: timeData is null");
            return false;
        }
        long startTime = timeData.startTime;
        long endTime = timeData.endTime;
        if (startTime > currTime) {
            Logger.error(TAG, "isCurrTimeBewteenTime false: startTime > currTime");
            return false;
        }

        // 当前时间要么小于等于结束时间，要么与结束时间处于同一天
        return endTime >= currTime || TimeUtils.isSameDay(endTime, currTime);
    }

    /**
     * Uses only the start of the span from getLatestPredictRecord, formatted as month and day. The
     * 2x4 template also receives that date's weekday, while the 2x2 template receives the date
     * alone. Returns "" when no span is found.
     */
    public static String getCompletionStateSubTitle(boolean isTwoByTwo) {
        MensTimeData predictRecord = getLatestPredictRecord();
        if (predictRecord == null) {
            Logger.error(TAG, "getCompletionStateSubTitle failed: timeData is null");
            return "";
        }

        long nextStartTime = predictRecord.startTime;
        String nextMensTimeSlot = TimeUtils.timestamp2MonthDay(nextStartTime);
        if (isTwoByTwo) {
            return String.format(UIHelper.getString(R.string.menstrual_completion_subtitle_template2x2),
                nextMensTimeSlot);
        } else {
            String weekSlot = TimeUtils.timestamp2WeekString(nextStartTime);
            return String.format(UIHelper.getString(R.string.menstrual_completion_subtitle_template2x4),
                nextMensTimeSlot,
                weekSlot);
        }
    }

    /**
     * Copies the begin and end of the most recent history record into a MensTimeData, or logs and
     * returns null when there is none. The values are not checked here; getCompletionStateTitle
     * checks them with isMensTimeDataValid.
     */
    public static MensTimeData queryLatestHistoryRecord() {
        AppUtils.MensPeriod latestRecord =
            AppUtils.getLatestHistoryRecord(ContextUtil.getContext());
        if (latestRecord != null) {
            MensTimeData timeData = new MensTimeData();
            timeData.startTime = latestRecord.getBeginTime();
            timeData.endTime = latestRecord.getEndTime();
            return timeData;
        }
        Logger.error(TAG, "queryLatestHistoryRecord failed");
        return null;
    }

    /**
     * Walks the chain from getPredictRecordLinkedList and stops at the first node whose range
     * holds now by betweenTimePeriod. A real node is returned as it is; a gap node yields the real
     * node after it, and a gap node is always linked between two real nodes. Example: with records
     * 10–15 and 40–45 and now at 20, now lies in gap 15–40, so 40–45 is returned.
     */
    private static MensTimeData getLatestPredictRecord() {
        MensPeriodData periodData = getPredictRecordLinkedList();
        if (periodData == null) {
            Logger.error(TAG, "getLatestPredictRecord failed: periodData is null");
            return null;
        }
        long currTime = System.currentTimeMillis();
        MensPeriodData head = periodData;
        while (head != null) {
            if (betweenTimePeriod(currTime, head.startTime, head.endTime)) {
                MensTimeData timeData = new MensTimeData();
                if (head.realMens) {
                    timeData.startTime = head.startTime;
                    timeData.endTime = head.endTime;
                } else {
                    timeData.startTime = head.next.startTime;
                    timeData.endTime = head.next.endTime;
                }
                // 返回给外部的时间包含完整的一天，即 00:00:00 -> 23:59:59
                timeData.startTime = TimeUtils.getBeginOfDate(timeData.startTime);
                timeData.endTime = TimeUtils.getDayEndStamp(timeData.endTime);
                Logger.error(TAG, "getLatestPredictRecord betweenTimePeriod(currTime, head.startTime, head.endTime)");
                return timeData;
            }
            head = head.next;
        }

        // 如果没有找到处于经期过程中的时间，判断当前时间是否小于第 1 条记录
        // 如果是处于第 1 条记录的前面，就返回第 1 条记录的时间
        if (currTime < periodData.startTime) {
            Logger.error(TAG, "getLatestPredictRecord currTime < periodData.startTime");
            MensTimeData timeData = new MensTimeData();
            // Widened to whole days in the same way as the in-range branch above.
            timeData.startTime = TimeUtils.getBeginOfDate(periodData.startTime);
            timeData.endTime = TimeUtils.getDayEndStamp(periodData.endTime);
            return timeData;
        }
        // Reached when now lies past the end day of the last record, or when no node range holds
        // it.
        Logger.error(TAG, "getLatestPredictRecord failed: not find predict record");
        return null;
    }

    /**
     * Flattens the records into [begin0, end0, begin1, end1, ...] and reads pairs from it. Pairs
     * at even offsets are the records themselves; pairs at odd offsets run from one record's end
     * to the next record's begin. The two lists are then interleaved into one chain. Example:
     * records (10,15), (40,45), (70,75) give gaps (15,40) and (45,70) and the chain 10–15, 15–40,
     * 40–45, 45–70, 70–75. Returns null for a null list and also for an empty one, because
     * head.next stays null.
     */
    private static MensPeriodData getPredictRecordLinkedList() {
        List<AppUtils.MensPeriod> predictRecords =
            AppUtils.getPredictRecords(ContextUtil.getContext());
        if (predictRecords == null) {
            return null;
        }
        List<Long> intervals = new ArrayList<>();
        for (AppUtils.MensPeriod record : predictRecords) {
            intervals.add(record.getBeginTime());
            intervals.add(record.getEndTime());
        }

        // 整理真实记录的链表
        List<MensPeriodData> realRecordLinkedList = new ArrayList<>();
        for (int realRecord = 0; realRecord < intervals.size(); realRecord += 2) {
            // Guards the read at realRecord + 1; the list always has an even size, with two
            // entries per record.
            if (realRecord <= intervals.size() - 2) {
                long startTime = intervals.get(realRecord);
                long endTime = intervals.get(realRecord + 1);
                MensPeriodData periodData = new MensPeriodData();
                periodData.startTime = startTime;
                periodData.endTime = endTime;
                realRecordLinkedList.add(periodData);
            }
        }

        // 整理预测记录的链表
        List<MensPeriodData> predictRecordLinkedList = new ArrayList<>();
        for (int realRecord = 1; realRecord < intervals.size(); realRecord += 2) {
            // Stops one pair early because the last odd offset holds the final record's end, which
            // has no following begin, so n records yield n - 1 gap nodes.
            if (realRecord <= intervals.size() - 3) {
                long startTime = intervals.get(realRecord);
                long endTime = intervals.get(realRecord + 1);
                MensPeriodData periodData = new MensPeriodData();
                periodData.startTime = startTime;
                periodData.endTime = endTime;
                predictRecordLinkedList.add(periodData);
            }
        }

        // A dummy head lets the loop attach the first real node through currNode.next with no
        // special case; it is dropped by returning head.next.
        MensPeriodData head = new MensPeriodData();
        MensPeriodData currNode = head;
        int realRecordCount = realRecordLinkedList.size();
        int predictRecordCount = predictRecordLinkedList.size();
        for (int index = 0; index < realRecordCount; index++) {
            MensPeriodData realRecord = realRecordLinkedList.get(index);
            realRecord.realMens = true;
            currNode.next = realRecord;

            // Gap index i is linked after real index i and before real index i + 1. The last real
            // node gets no gap, so its next stays null and ends the chain.
            if (index < predictRecordCount) {
                MensPeriodData predictRecord = predictRecordLinkedList.get(index);
                predictRecord.realMens = false;
                realRecord.next = predictRecord;

                currNode = predictRecord;
            } else {
                currNode = realRecord;
            }
        }
        return head.next;
    }

    /**
     * The start is compared exactly rather than by calendar day, while the end is extended to its
     * whole day. For example, with start 09:00, a time of 08:00 on the same day is outside.
     */
    private static boolean betweenTimePeriod(long currTime, long startTime, long endTime) {
        // 如果当前时间小于 起始时间，是肯定不在周期区间内的
        if (currTime < startTime) {
            return false;
        }

        // 如果当前时间小于等于结束时间，那就在周期区间内
        if (currTime <= endTime) {
            return true;
        }

        // 这里要比较两个时间戳的日期。如果日期相同，也算在周期内
        return TimeUtils.isSameDay(currTime, endTime);
    }

    /**
     * Switches the layout to its single-button row and hides the two-button row and the icon. It
     * then colors and labels that row from getCompletionButtonData. Finally it binds the click
     * through WidgetClickUtil with the displayed message id and the fixed value 2001.
     */
    public static void setCompletionSingleBtn(Class<?> cls, RemoteViews remoteViews,
                                                DisplayMessageRecord displayMsgRecord, boolean isDateTheme) {
        remoteViews.setViewVisibility(R.id.single_btn_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.two_btn_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.btn_icon, View.GONE);

        Button btnData = MenstrualGuideWidgetHelper.getCompletionButtonData();
        // 按主题设置文字颜色与背景颜色
        if (isDateTheme) {
            WidgetClickUtil.setTextColor(remoteViews, R.id.btn_text, btnData.getTextColorDark());
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.single_btn_ll, btnData.getBackgroundColorDark());
        } else {
            WidgetClickUtil.setTextColor(remoteViews, R.id.btn_text, btnData.getTextColor());
            WidgetClickUtil.setViewBackgroundTint(remoteViews, R.id.single_btn_ll, btnData.getBackgroundColor());
        }
        remoteViews.setTextViewText(R.id.btn_text, btnData.getText());

        WidgetClickUtil.setButtonClick(cls, remoteViews,
            R.id.single_btn_ll,
            btnData,
            displayMsgRecord.getMessageRecord().getMessageId(), 2001);
    }

    /**
     * Drives a three-row checklist in which each row shows either its selected image or its
     * unselected layout, never both. The rows follow install state, the privacy flag and
     * isEditButtonClicked, in that order. The theme then sets the unselected circle drawables and
     * the text colors for all three rows, whichever rows are selected.
     */
    public static void setGuideState(RemoteViews remoteViews, boolean isDateTheme, boolean isEditButtonClicked) {
        remoteViews.setViewVisibility(R.id.menstrual_guide_ll, View.VISIBLE);

        if (isMiHealthInstalled()) {
            remoteViews.setViewVisibility(R.id.health_info_select_iv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.health_info_unselect_rl, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.health_info_select_iv, View.GONE);
            remoteViews.setViewVisibility(R.id.health_info_unselect_rl, View.VISIBLE);
        }

        if (isMenstrualPrivacyOn()) {
            remoteViews.setViewVisibility(R.id.menstrual_info_sync_select_iv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.menstrual_info_sync_unselect_rl, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.menstrual_info_sync_select_iv, View.GONE);
            remoteViews.setViewVisibility(R.id.menstrual_info_sync_unselect_rl, View.VISIBLE);
        }

        if (isEditButtonClicked) {
            remoteViews.setViewVisibility(R.id.menstrual_edit_select_iv, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.menstrual_edit_unselect_rl, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.menstrual_edit_select_iv, View.GONE);
            remoteViews.setViewVisibility(R.id.menstrual_edit_unselect_rl, View.VISIBLE);
        }

        if (isDateTheme) {
            remoteViews.setImageViewResource(R.id.health_info_unselect_iv, R.drawable.ic_round_unselect_dark);
            remoteViews.setImageViewResource(R.id.menstrual_info_sync_unselect_iv, R.drawable.ic_round_unselect_dark);
            remoteViews.setImageViewResource(R.id.menstrual_edit_unselect_iv, R.drawable.ic_round_unselect_dark);

            remoteViews.setTextColor(R.id.health_info_tv, UIHelper.getColor(R.color.white_50));
            remoteViews.setTextColor(R.id.menstrual_info_sync_tv, UIHelper.getColor(R.color.white_50));
            remoteViews.setTextColor(R.id.menstrual_edit_tv, UIHelper.getColor(R.color.white_50));
        } else {
            remoteViews.setImageViewResource(R.id.health_info_unselect_iv, R.drawable.ic_round_unselect);
            remoteViews.setImageViewResource(R.id.menstrual_info_sync_unselect_iv, R.drawable.ic_round_unselect);
            remoteViews.setImageViewResource(R.id.menstrual_edit_unselect_iv, R.drawable.ic_round_unselect);

            remoteViews.setTextColor(R.id.health_info_tv, UIHelper.getColor(R.color.black_50));
            remoteViews.setTextColor(R.id.menstrual_info_sync_tv, UIHelper.getColor(R.color.black_50));
            remoteViews.setTextColor(R.id.menstrual_edit_tv, UIHelper.getColor(R.color.black_50));
        }
    }

    /**
     * Returns a message built from the input with its validity periods replaced by one window from
     * now to now plus 60000 ms, which is one minute. Its frequency controls are replaced by a
     * single impression control with a maximum count of 1.
     */
    private static MessageRecord getCompletionStateMessageRecord(MessageRecord messageRecord) {
        // 设置有效期
        MessageRecordPeriod.Builder period = MessageRecordPeriod.newBuilder();
        List<MessageRecordPeriod> periods = new ArrayList<>();

        long currTime = System.currentTimeMillis();
        period.setBeginTime(currTime);
        period.setEndTime(currTime + 60000L);
        periods.add(period.build());

        // 设置曝光次数限制，该消息只能展示 1 次
        FreqControl.Builder freqControlBuilder = FreqControl.newBuilder();
        freqControlBuilder.setType(FreqControl.FreqControlType.IMPRESSION);
        freqControlBuilder.setMaxCnt(1);

        return messageRecord.toBuilder()
            .clearMessageRecordPeriods()
            .addAllMessageRecordPeriods(periods)
            .clearFreqControl()
            .addFreqControl(freqControlBuilder.build())
            .build();
    }

    /**
     * The work is posted to a worker thread through ThreadUtil, so this call returns at once and
     * the repository writes happen later. The captured mDisplayMsgRecord is read only when the
     * task runs. The task first inserts the shortened copy and then marks the display record
     * prepared by its id.
     */
    public static void updateCompletionStateMessageRecord(DisplayMessageRecord mDisplayMsgRecord) {
        ThreadUtil.postOnWorkThread(() -> {
            // 经期过程中，设置 1 分钟后过期，只能展示一次
            MessageRecordRepository.Companion.getInstance().insert(
                new LocalMessageRecord(
                    getCompletionStateMessageRecord(mDisplayMsgRecord.getMessageRecord())));
            // 更新该消息的 prepared 状态
            MessageRecordRepository.Companion.getInstance().updatePrepared(mDisplayMsgRecord.getId());
            Logger.info(TAG, "updateCompletionStateMessageRecord");
        });
    }

    /**
     * Start and end in epoch milliseconds, compared against System.currentTimeMillis; values
     * returned by getLatestPredictRecord are widened to whole days.
     */
    private static class MensTimeData {
        public long startTime;
        public long endTime;
    }

    /**
     * Pairs a Button with the drawable resource id of its icon, as returned by
     * getMiddleBtnData2x4.
     */
    public static class ButtonWrapper {
        public Button btnData;
        public int btnIcon;
    }

    /**
     * Node of the singly linked chain built in getPredictRecordLinkedList: real nodes hold a
     * record's own range, and the other nodes hold the time between two records.
     */
    private static class MensPeriodData {
        // 这次经期的起始时间
        public long startTime;
        // 这次经期的结束时间
        public long endTime;
        // 此次经期是真实经期还是预测经期
        public boolean realMens;
        // 指向下一条记录，真实经期与预测经期交替排列
        public MensPeriodData next;
    }
}
