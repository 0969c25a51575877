/*
 * Builds the RemoteViews content of a menstrual-cycle widget card: title and subtitle text, button
 * icons, step-guide visibility, and buttons whose click actions open the health app or an install
 * page. Title and subtitle come from period ranges queried through AppUtils. The latest recorded
 * history period is checked first, then a predicted period taken from a linked list that
 * alternates predicted periods with the gaps between them. Many branches depend on whether the
 * health app package is installed and whether the privacy flag is stored as true, and both are
 * read fresh on each call. updateCompletionState runs a storage step on a worker thread, saving a
 * copy of the card's record with a short period window.
 */
package app.menstrual.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod;
import com.xiaomi.zalneza.utils.AppUtils;

import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.ResourceUtils;
import com.xiaomi.zalneza.utils.TimeUtils;
import com.xiaomi.zalneza.entity.LocalMessageRecord;
import com.xiaomi.zalneza.storage.MessageRecordRepository;
import app.recommend3.ColorIds;
import app.recommend3.DrawableIds;
import app.recommend3.StringIds;
import app.recommend3.ViewIds;
import app.util.KvUtils;
import com.xiaomi.zalneza.util.ThreadUtil;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 经期助手
 */
public class MenstrualHelper {
    private static final String TAG = "ZalneZaEngine_MenstrualHelper";

    /**
     * Start and end in epoch milliseconds; predicted ranges are widened to whole days before use,
     * while history ranges keep the raw values.
     */
    private static class TimeRange {
        public long startTime;
        public long endTime;
    }

    /**
     * Node of the list built by buildPeriodList; isStart true means the node spans a predicted
     * period, false means it spans the gap from one period's end to the next period's begin.
     */
    private static class PeriodNode {
        public long startTime;
        public long endTime;
        public boolean isStart;
        @Nullable public PeriodNode next;
    }

    /**
     * Pairs a button with the drawable resource shown as its icon; getCardItems returns these.
     */
    public static class CardItem {
        public Button button;
        @DrawableRes
        public int iconRes;
    }

    /**
     * Null or empty text becomes an empty string. The title is always made visible and gets the
     * highlight or normal primary text color.
     */
    public static void setCardText(@NonNull RemoteViews remoteViews, @Nullable String text, boolean isHighlightStyle) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        remoteViews.setTextViewText(ViewIds.title, text);
        remoteViews.setViewVisibility(ViewIds.title, View.VISIBLE);

        if (isHighlightStyle) {
            remoteViews.setTextColor(ViewIds.title, ResourceUtils.getColorById(ColorIds.primaryTextHighlight));
        } else {
            remoteViews.setTextColor(ViewIds.title, ResourceUtils.getColorById(ColorIds.primaryText));
        }
    }

    /**
     * Same handling as setCardText but with secondary colors, and it never changes the subtitle's
     * visibility.
     */
    public static void setSubText(@NonNull RemoteViews remoteViews, @Nullable String subText, boolean isHighlightStyle) {
        if (TextUtils.isEmpty(subText)) {
            subText = "";
        }
        remoteViews.setTextViewText(ViewIds.subTitle, subText);

        if (isHighlightStyle) {
            remoteViews.setTextColor(ViewIds.subTitle, ResourceUtils.getColorById(ColorIds.secondaryTextHighlight));
        } else {
            remoteViews.setTextColor(ViewIds.subTitle, ResourceUtils.getColorById(ColorIds.secondaryText));
        }
    }

    /**
     * Acts only on exactly two buttons; any other count is logged and both icon views are left as
     * they were. Button 0 goes to the first icon view, button 1 to the second.
     */
    public static void setTwoButtonIcons(@NonNull RemoteViews remoteViews, @NonNull List<Button> buttonList, @NonNull CardMessage cardMessage, boolean isHighlightStyle) {
        if (buttonList.size() != 2) {
            Logger.debug(TAG, "setTwoBtnIcons failed: buttonList not equals 2");
            return;
        }

        Button button1 = buttonList.get(0);
        Button button2 = buttonList.get(1);
        setButtonIcon(button1, ViewIds.firstButtonIcon, remoteViews, cardMessage, isHighlightStyle);
        setButtonIcon(button2, ViewIds.secondButtonIcon, remoteViews, cardMessage, isHighlightStyle);
    }

    /**
     * Only the click action is set, a fixed intent URI for the health app; the button has no text
     * or colors.
     */
    @NonNull
    public static Button createHealthButton() {
        return Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue("com.mi.health://localhost/d?action=lady_days&origin=com.miui.voiceassist#Intent;launchFlags=0x10000000;end"))
                .build();
    }

    /**
     * Returns a record whose period list is replaced by one window from now to 10,000 ms later and
     * whose frequency control is cleared.
     */
    @NonNull
    private static MessageRecord buildRecordWithPeriod(@NonNull MessageRecord messageRecord) {
        List<MessageRecordPeriod> periods = new ArrayList<>();
        MessageRecordPeriod.Builder builder = MessageRecordPeriod.newBuilder();

        // For example, currTime 1,000,000 gives a period from 1,000,000 to 1,010,000.
        long currTime = System.currentTimeMillis();
        builder.setBeginTime(currTime).setEndTime(currTime + 10000L);

        periods.add(builder.build());

        return messageRecord.toBuilder()
                .clearMessageRecordPeriods()
                .addAllMessageRecordPeriods(periods)
                .clearFreqControl()
                .build();
    }

    /**
     * Uses the range chosen by getLatestPredictRecord and returns an empty string when there is
     * none. Highlight style formats only the start month-day; otherwise the range format gets the
     * start month-day and a weekday string.
     */
    @NonNull
    public static String getCompletionStateSubTitle(boolean isHighlightStyle) {
        TimeRange predictRecord = getLatestPredictRecord();
        if (predictRecord == null) {
            Logger.debug(TAG, "getCompletionStateSubTitle failed: timeData is null");
            return "";
        }

        long startTime = predictRecord.startTime;
        String startTimeStr =  TimeUtils.timestamp2MonthDay(startTime);
        if (isHighlightStyle) {
            return String.format(ResourceUtils.getStringById(StringIds.subTitleStartFormat), startTimeStr);
        } else {
            // This second argument is also computed from startTime, not from the range's end.
            String endTimeStr =  TimeUtils.timestamp2WeekString(startTime);
            return String.format(ResourceUtils.getStringById(StringIds.subTitleRangeFormat), startTimeStr, endTimeStr);
        }
    }

    /**
     * - 有最新的历史经期数据，且当前时间在开始时间和结束时间之间，显示第X天
     * - 否则，显示对应预测的“即将到访”或“第X天”
     *
     * @return title value
     */
    @NonNull
    public static String getCompletionStateTitle() {
        // Read once, so every comparison in this call uses the same instant.
        long currTime = System.currentTimeMillis();
        TimeRange latestHistoryRecord = queryLatestHistoryRecord();
        boolean isHistoryRecordValid = isMensTimeDataValid(latestHistoryRecord);
        boolean isCurrTimeBetweenHistoryPeriod = isCurrTimeBetweenTime(latestHistoryRecord, currTime);
        // A diff of 0 days from the history start shows as day 1. Because isCurrTimeBetweenTime
        // accepts the rest of the end's calendar day, the history branch still applies later on
        // the last day.
        if (isHistoryRecordValid && isCurrTimeBetweenHistoryPeriod) {
            long day = TimeUtils.getPeriodDiffDays(latestHistoryRecord.startTime, currTime);
            day = day + 1;
            Logger.debug(TAG, "getCompletionStateTitle：当前处于经期过程中 day = " + day);
            return String.format(ResourceUtils.getStringById(StringIds.historyDayFormat), day);
        }

        // Reached when there is no valid history record or now lies outside it; a valid prediction
        // needs positive bounds with start strictly before end.
        TimeRange predictRecord = getLatestPredictRecord();
        boolean isPredictRecordValid = isMensTimeDataValid(predictRecord);
        if (!isPredictRecordValid) {
            Logger.debug(TAG, "getCompletionStateTitle failed: isPredictRecordValid false");
            return "";
        }

        long predictStartTime = predictRecord.startTime;
        // Unlike the in-period branches, no one is added here: a diff of 3 days shows 3 in the
        // coming-days format.
        if (currTime < predictStartTime) {
            // 当前时间早于预测开始时间，表示即将来访
            long arrived = TimeUtils.getPeriodDiffDays(currTime, predictStartTime);
            Logger.debug(TAG, "getCompletionStateTitle：预测经期即将到访 day = " + arrived);
            return String.format(ResourceUtils.getStringById(StringIds.comingDaysFormat), arrived);
        } else {
            // Inside the day-aligned predicted range the day number is diff plus one. Past its end
            // day the title is empty.
            if (isCurrTimeBetweenTime(predictRecord, currTime)) {
                long conduct = TimeUtils.getPeriodDiffDays(predictRecord.startTime, currTime);
                conduct = conduct + 1;
                Logger.debug(TAG, "getCompletionStateTitle：预测经期处于过程中 day = " + conduct);
                return String.format(ResourceUtils.getStringById(StringIds.predictDayFormat), conduct);
            } else {
                Logger.debug(TAG, "getCompletionStateTitle failed");
                return "";
            }
        }
    }

    @Nullable
    private static TimeRange getLatestPredictRecord() {
        // Walks the list from its head and returns the first node whose span contains now. A
        // period node returns itself; a gap node returns the period after it, which is the
        // upcoming prediction. Both bounds are widened to the start of the first day and the end
        // of the last day.
        PeriodNode periodData = buildPeriodList();
        if (periodData == null) {
            Logger.debug(TAG, "getLatestPredictRecord failed: periodData is null");
            return null;
        }

        long currTime = System.currentTimeMillis();
        PeriodNode head = periodData;
        while (head != null) {
            // The end is inclusive, and any later time on the end's calendar day also counts as
            // inside.
            if (isTimeInPeriod(currTime, head.startTime, head.endTime)) {
                TimeRange outData = new TimeRange();
                if (head.isStart) {
                    outData.startTime = head.startTime;
                    outData.endTime = head.endTime;
                } else {
                    // In lists from buildPeriodList every gap node is followed by a period node,
                    // so next is set here.
                    outData.startTime = head.next.startTime;
                    outData.endTime = head.next.endTime;
                }
                outData.startTime = TimeUtils.getBeginOfDate(outData.startTime);
                outData.endTime = TimeUtils.getDayEndStamp(outData.endTime);
                Logger.debug(TAG, "getLatestPredictRecord betweenTimePeriod(currTime, head.startTime, head.endTime)");
                return outData;
            }

            head = head.next;
        }

        // No node matched. If now is before the first node, the first period is the upcoming one;
        // in every other case the result is null.
        if (currTime < periodData.startTime) {
            Logger.debug(TAG, "getLatestPredictRecord currTime < periodData.startTime");
            TimeRange outData = new TimeRange();
            outData.startTime = TimeUtils.getBeginOfDate(periodData.startTime);
            outData.endTime = TimeUtils.getDayEndStamp(periodData.endTime);
            return outData;
        }

        Logger.debug(TAG, "getLatestPredictRecord failed: not find predict record");
        return null;
    }

    /**
     * Opens an activity in this app's own package with a feature-type extra; no text or colors are
     * set.
     */
    @NonNull
    public static Button createMenstrualFeatureButton() {
        return Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=menstrual;end"))
                .build();
    }

    /**
     * Chosen on each call from the current install state. Without the health app, the action opens
     * an install-prompt activity with the package name as an extra; with it, the same URI as
     * createHealthButton.
     */
    @NonNull
    private static ClickAction getHealthClickAction() {
        if (!isHealthAppInstalled()) {
            return ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue("intent:#Intent;launchFlags=0x800000;component=com.xiaomi.zalneza/.ui.activity.JumpInstallAppActivity;S.package_name=com.mi.health;end")
                    .build();
        } else {
            return ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue("com.mi.health://localhost/d?action=lady_days&origin=com.miui.voiceassist#Intent;launchFlags=0x10000000;end")
                    .build();
        }
    }

    /**
     * Always returns two items. The first is the install-or-open button with its matching icon,
     * the second is the introduction button with a fixed icon. Both use the same light and dark
     * text and background color strings.
     */
    public static List<CardItem> getCardItems() {
        List<CardItem> itemList = new ArrayList<>();

        Button firstButton = Button.newBuilder()
                .setText(getFirstButtonText())
                .setTextColor("#E6000000")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setBackgroundColor("#FFFFFF")
                .setClickAction(getHealthClickAction())
                .build();

        Button secondButton = Button.newBuilder()
                .setText(ResourceUtils.getStringById(StringIds.introductionButtonText))
                .setTextColor("#E6000000")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setBackgroundColor("#FFFFFF")
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=menstrual;S.extra_event_type=Scenario_Introduction;end"))
                .build();

        CardItem cardItem1 = new CardItem();
        cardItem1.button = firstButton;
        // The icon follows the same install check as the first button's text and click action.
        cardItem1.iconRes = getButtonIconRes();
        itemList.add(cardItem1);

        CardItem cardItem2 = new CardItem();
        cardItem2.button = secondButton;
        cardItem2.iconRes = DrawableIds.introductionIcon;
        itemList.add(cardItem2);

        return itemList;
    }

    /**
     * Install icon when the health app is missing, health icon otherwise.
     */
    @DrawableRes
    public static int getButtonIconRes() {
        if (!isHealthAppInstalled()) {
            return DrawableIds.installIcon;
        } else {
            return DrawableIds.healthIcon;
        }
    }

    /**
     * Differs from getFirstButtonText only in the not-installed string; both use openHealthText
     * when installed.
     */
    @NonNull
    private static String getButtonText() {
        if (!isHealthAppInstalled()) {
            return ResourceUtils.getStringById(StringIds.installButtonText);
        } else {
            return ResourceUtils.getStringById(StringIds.openHealthText);
        }
    }

    /**
     * Same colors and click action as the first card item, but its text comes from getButtonText.
     */
    public static Button createTextButton() {
        return Button.newBuilder()
                .setText(getButtonText())
                .setTextColor("#E6000000")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColor("#FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(getHealthClickAction())
                .build();
    }

    @NonNull
    private static String getFirstButtonText() {
        if (!isHealthAppInstalled()) {
            return ResourceUtils.getStringById(StringIds.installHealthText);
        } else {
            return ResourceUtils.getStringById(StringIds.openHealthText);
        }
    }

    /**
     * Flattens the query into [b0, e0, b1, e1, ...], makes period nodes from pairs (bi, ei) and
     * gap nodes from pairs (ei, b(i+1)), then links them period, gap, period, and so on. Example:
     * periods [10,20] and [50,60] give (10,20 period) then (20,50 gap) then (50,60 period). Nodes
     * keep query order; no sorting is done. A null query result returns null, and an empty list
     * also returns null.
     */
    @Nullable
    private static PeriodNode buildPeriodList() {
        List<AppUtils.MensPeriod> mensPeriodList = AppUtils.queryPredictRecords(ContextUtil.getContext());
        if (mensPeriodList == null) {
            return null;
        }

        List<Long> recordList = new ArrayList<>();
        for (AppUtils.MensPeriod mensPeriod : mensPeriodList) {
            long beginTime = mensPeriod.getBeginTime();
            long endTime = mensPeriod.getEndTime();
            recordList.add(beginTime);
            recordList.add(endTime);
        }

        List<PeriodNode> periodStartList = new ArrayList<>();
        for (int i = 0; i < recordList.size(); i = i + 2) {
            // The list always has an even length, so this holds for every even i in the loop.
            if (i <= (recordList.size() - 2)) {
                long startTime = recordList.get(i);
                long endTime = recordList.get(i + 1);
                PeriodNode periodData = new PeriodNode();
                periodData.startTime = startTime;
                periodData.endTime = endTime;
                periodStartList.add(periodData);
            }
        }

        List<PeriodNode> periodEndList = new ArrayList<>();
        for (int i = 1; i < recordList.size(); i = i + 2) {
            // Stops before the last end value, which has no following begin to pair with.
            if (i <= (recordList.size() - 3)) {
                long startTime = recordList.get(i);
                long endTime = recordList.get(i + 1);
                PeriodNode periodData = new PeriodNode();
                periodData.startTime = startTime;
                periodData.endTime = endTime;
                periodEndList.add(periodData);
            }
        }

        // head is a placeholder; its next becomes the first period and only head.next is returned.
        PeriodNode head = new PeriodNode();
        int startLen = periodStartList.size();
        int endLen = periodEndList.size();
        PeriodNode currNode = head;
        // currNode is the tail. Each period is appended to the tail, then gap i, when one exists,
        // is linked after it and becomes the new tail. The last period has no gap and becomes the
        // tail itself.
        for (int i = 0; i < startLen; i++) {
            PeriodNode node = periodStartList.get(i);
            node.isStart = true;
            currNode.next = node;
            if (i < endLen) {
                currNode = periodEndList.get(i);
                currNode.isStart = false;
                node.next = currNode;
            } else {
                currNode = node;
            }
        }

        return head.next;
    }

    /**
     * Null or a start after currTime gives false. A currTime past the end is true only on the same
     * calendar day as the end, so the range effectively runs to the end of its last day.
     */
    private static boolean isCurrTimeBetweenTime(@Nullable TimeRange timeData, long currTime) {
        if (timeData == null) {
            Logger.debug(TAG, "isCurrTimeBewteenTime false: timeData is null");
            return false;
        }

        long startTime = timeData.startTime;
        long endTime = timeData.endTime;
        if (startTime > currTime) {
            Logger.debug(TAG, "isCurrTimeBewteenTime false: startTime > currTime");
            return false;
        }

        if (endTime < currTime) {
            return TimeUtils.isSameDay(endTime, currTime);
        } else {
            return true; // startTime <= currTime <= endTime
        }
    }

    /**
     * Valid only when non-null, both bounds positive, and start strictly before end; equal bounds
     * are invalid.
     */
    private static boolean isMensTimeDataValid(@Nullable TimeRange timeData) {
        if (timeData == null) {
            Logger.debug(TAG, "isMensTimeDataValid false: timeData is null");
            return false;
        }

        if (timeData.startTime <= 0 || timeData.endTime <= 0) {
            String log = "isMensTimeDataValid false: timeData.startTime is " + timeData.startTime + ", timeData.endTime is " + timeData.endTime;
            Logger.debug(TAG, log);
            return false;
        } else {
            return timeData.startTime < timeData.endTime;
        }
    }

    /**
     * Same inclusive rule as isCurrTimeBetweenTime on raw values: an end at 08:00 and a time of
     * 23:00 the same day gives true.
     */
    private static boolean isTimeInPeriod(long time, long startTime, long endTime) {
        if (time < startTime) {
            return false;
        } else if (time <= endTime) {
            return true;
        } else {
            return TimeUtils.isSameDay(time, endTime);
        }
    }

    public static boolean isFeatureEnabled() {
        return AppUtils.isHealthMensUsed(ContextUtil.getContext());
    }

    public static boolean isPrivacyDialogEnabled() {
        // The flag defaults to false when the key has never been stored.
        return KvUtils.getBoolean3(ContextUtil.getContext(), "menstrualPrivacyDialog", false);
    }

    public static boolean isHealthAppInstalled() {
        return AppUtils.isAppInstalled(ContextUtil.getContext(), "com.mi.health");
    }

    /**
     * Inserts the record with its replaced period window first, then marks the card's default name
     * as prepared. It runs from updateCompletionState on a worker thread.
     */
    private static void updateCompletionStateMessageRecord(CardMessage cardMessage) {
        MessageRecordRepository.Companion.getInstance().insert(new LocalMessageRecord(buildRecordWithPeriod(cardMessage.getRecordMessage())));
        MessageRecordRepository.Companion.getInstance().updatePrepared(cardMessage.getDefaultName());
        Logger.info(TAG, "updateCompletionStateMessageRecord");
    }

    /**
     * Unlike predicted ranges, the bounds are the raw begin and end values with no day alignment;
     * null when no history period exists.
     */
    @Nullable
    public static TimeRange queryLatestHistoryRecord() {
        AppUtils.MensPeriod latestHistoryPeriod = AppUtils.getLatestHistoryPeriod(ContextUtil.getContext());

        if (latestHistoryPeriod != null) {
            TimeRange timeData = new TimeRange();
            timeData.startTime = latestHistoryPeriod.getBeginTime();
            timeData.endTime = latestHistoryPeriod.getEndTime();
            return timeData;
        } else {
            Logger.debug(TAG, "queryLatestHistoryRecord failed");
            return null;
        }
    }

    /**
     * Icon visibility follows only the light icon key. When visible, highlight style shows the
     * bitmap cached for the dark icon key, normal style the one for the light key.
     */
    public static void setButtonIcon(@NonNull Button button,
                                     @IdRes int iconViewId,
                                     @NonNull RemoteViews remoteViews,
                                     @NonNull CardMessage cardMessage,
                                     boolean isHighlightStyle) {

        if (TextUtils.isEmpty(button.getIcon())) {
            remoteViews.setViewVisibility(iconViewId, View.GONE);
        } else {
            remoteViews.setViewVisibility(iconViewId, View.VISIBLE);
            Bitmap bitmap = cardMessage.getCachedBitmap(button.getIcon());
            Bitmap bitmapDark = cardMessage.getCachedBitmap(button.getIconDark());
            if (isHighlightStyle) {
                remoteViews.setImageViewBitmap(iconViewId, bitmapDark);
            } else {
                remoteViews.setImageViewBitmap(iconViewId, bitmap);
            }
        }
    }

    /**
     * Shows the completion button and hides the other layout and button. Colors come from
     * createPredictButton's dark variants in highlight style and its light variants otherwise. The
     * click is bound with the record's message id and the code 2001.
     */
    public static void setCompletionCard(@NonNull Class<?> clazz,
                                         @NonNull RemoteViews remoteViews,
                                         CardMessage cardMessage,
                                         boolean isHighlightStyle) {

        remoteViews.setViewVisibility(ViewIds.completionButton, View.VISIBLE);
        remoteViews.setViewVisibility(ViewIds.otherLayout, View.GONE);
        remoteViews.setViewVisibility(ViewIds.otherButton, View.GONE);

        Button button = createPredictButton();
        if (isHighlightStyle) {
            WidgetClickUtil.setTextColorFromString(remoteViews, ViewIds.completionButtonText, button.getTextColorDark());
            WidgetClickUtil.setBackgroundTintFromString(remoteViews, ViewIds.completionButton, button.getBackgroundColorDark());
        } else {
            WidgetClickUtil.setTextColorFromString(remoteViews, ViewIds.completionButtonText, button.getTextColor());
            WidgetClickUtil.setBackgroundTintFromString(remoteViews, ViewIds.completionButton, button.getBackgroundColor());
        }
        remoteViews.setTextViewText(ViewIds.completionButtonText, button.getText());

        WidgetClickUtil.bindButtonWithMessage(clazz, remoteViews, ViewIds.completionButton, button, cardMessage.getRecordMessage().getMessageId(), 2001);
    }

    /**
     * Predict-button text with the shared color scheme and the same health app URI as
     * createHealthButton.
     */
    public static Button createPredictButton() {
        return Button.newBuilder()
                .setText(ResourceUtils.getStringById(StringIds.predictButtonText))
                .setTextColor("#E6000000")
                .setTextColorDark("#E6FFFFFF")
                .setBackgroundColor("#FFFFFF")
                .setBackgroundColorDark("#1AFFFFFF")
                .setClickAction(ClickAction.newBuilder()
                        .setJumpType(JumpType.INTENT)
                        .setValue("com.mi.health://localhost/d?action=lady_days&origin=com.miui.voiceassist#Intent;launchFlags=0x10000000;end"))
                .build();
    }

    /**
     * Each of the three checks shows one view of a pair and hides the other: install state,
     * privacy flag and widget width. Highlight style then sets the icon and text color for all
     * three step rows.
     */
    public static void applyCardVisibility(@NonNull RemoteViews remoteViews, boolean isHighlightStyle, boolean isWideWidget) {
        remoteViews.setViewVisibility(ViewIds.stepLayout, View.VISIBLE);
        if (isHealthAppInstalled()) {
            remoteViews.setViewVisibility(ViewIds.installedStep, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.uninstalledStep, View.GONE);
        } else {
            remoteViews.setViewVisibility(ViewIds.installedStep, View.GONE);
            remoteViews.setViewVisibility(ViewIds.uninstalledStep, View.VISIBLE);
        }

        if (isPrivacyDialogEnabled()) {
            remoteViews.setViewVisibility(ViewIds.privacyAgreedStep, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.privacyPendingStep, View.GONE);
        } else {
            remoteViews.setViewVisibility(ViewIds.privacyAgreedStep, View.GONE);
            remoteViews.setViewVisibility(ViewIds.privacyPendingStep, View.VISIBLE);
        }

        if (isWideWidget) {
            remoteViews.setViewVisibility(ViewIds.wideStep, View.VISIBLE);
            remoteViews.setViewVisibility(ViewIds.narrowStep, View.GONE);
        } else {
            remoteViews.setViewVisibility(ViewIds.wideStep, View.GONE);
            remoteViews.setViewVisibility(ViewIds.narrowStep, View.VISIBLE);
        }

        if (isHighlightStyle) {
            remoteViews.setImageViewResource(ViewIds.installStepIcon, DrawableIds.stepIconHighlight);
            remoteViews.setImageViewResource(ViewIds.privacyStepIcon, DrawableIds.stepIconHighlight);
            remoteViews.setImageViewResource(ViewIds.sizeStepIcon, DrawableIds.stepIconHighlight);
            remoteViews.setTextColor(ViewIds.installStepText, ResourceUtils.getColorById(ColorIds.primaryTextHighlight));
            remoteViews.setTextColor(ViewIds.privacyStepText, ResourceUtils.getColorById(ColorIds.primaryTextHighlight));
            remoteViews.setTextColor(ViewIds.sizeStepText, ResourceUtils.getColorById(ColorIds.primaryTextHighlight));
        } else {
            remoteViews.setImageViewResource(ViewIds.installStepIcon, DrawableIds.stepIcon);
            remoteViews.setImageViewResource(ViewIds.privacyStepIcon, DrawableIds.stepIcon);
            remoteViews.setImageViewResource(ViewIds.sizeStepIcon, DrawableIds.stepIcon);
            remoteViews.setTextColor(ViewIds.installStepText, ResourceUtils.getColorById(ColorIds.primaryText));
            remoteViews.setTextColor(ViewIds.privacyStepText, ResourceUtils.getColorById(ColorIds.primaryText));
            remoteViews.setTextColor(ViewIds.sizeStepText, ResourceUtils.getColorById(ColorIds.primaryText));
        }
    }

    public static void updateCompletionState(@NonNull CardMessage cardMessage) {
        // Returns at once; the record is stored later on the worker thread, so callers can't rely
        // on it being saved when this returns.
        ThreadUtil.postOnWorkThread(() -> updateCompletionStateMessageRecord(cardMessage));
    }
}
