/*
 * Builds the work-and-study group of five recommendation cards, each enabled only when the common
 * switch is on and its own check passes. buildWorkStudyGroup reads the switch once and passes it
 * to every builder, and && skips each feature lookup while it is off. The schedule card also needs
 * calendar read permission; the flag and attendance cards query the feature manager inline without
 * logging, while the anniversary and countdown cards go through helpers that check and log only
 * their feature flag.
 */
package app.recommend;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.resources.DrawableIds;
import app.util.PermissionUtils;
import com.xiaomi.zalneza.ui.adapter.FunctionListData;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class WorkRecommendService {
    private static final String TAG = "RecommWorkServiceModel";

    // ==================== 工作学习 ====================

    @NonNull
    @WorkerThread
    public static FunctionListData buildWorkStudyGroup() {
        FunctionListData group = new FunctionListData();
        group.setTitle("工作学习");
        List<FunctionListData.FunctionItemData> dataList = new ArrayList<>();

        // When the common switch is off, all five cards still appear in the list, all disabled,
        // and no feature lookup runs.
        boolean isCommSwitchEnabled = ServiceModelHelper.isCommSwitchEnabled();
        dataList.add(buildScheduleCard(isCommSwitchEnabled));
        dataList.add(buildFlagCard(isCommSwitchEnabled));
        dataList.add(buildAnniversaryCard(isCommSwitchEnabled));
        dataList.add(buildCountDownCard(isCommSwitchEnabled));
        dataList.add(buildAttendanceCard(isCommSwitchEnabled));

        group.setItems(dataList);
        return group;
    }

    /**
     * Build schedule card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildScheduleCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "日程提醒";
        item.subTitle = "语音记录后智能提醒";
        item.imageResId = DrawableIds.ic_schedule;
        // Needs the common switch, the "schedule" flag and READ_CALENDAR; e.g. flag on but
        // calendar permission denied gives a disabled card that is still listed.
        item.enabled = isCommSwitchEnabled && getScheduleSwitch();
        item.featureKey = "schedule";
        return item;
    }

    @WorkerThread
    private static boolean getScheduleSwitch() {
        ZalneZaFeatureManager featureManager = ZalneZaFeatureManager.getInstance();
        boolean isScheduleEnable = featureManager.isFeatureEnable("schedule");
        Logger.info(TAG, "getScheduleSwitch isScheduleEnable=" + isScheduleEnable);
        if (!isScheduleEnable) {
            return false;
        }
        // Only calendar read access is checked; write permission plays no part in enabling the
        // card.
        boolean hasReadCalendarPermission = PermissionUtils.hasAllPermissions(Manifest.permission.READ_CALENDAR);
        Logger.info(TAG, "getScheduleSwitch hasReadCalendarPermission=" + hasReadCalendarPermission);
        return hasReadCalendarPermission;
    }

    /**
     * Build flag card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildFlagCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "立Flag";
        item.subTitle = "立个Flag，小爱陪你一起打卡";
        item.imageResId = DrawableIds.ic_flag;
        // Queries the feature manager directly, so unlike the helper-based cards this result is
        // not logged.
        item.enabled = isCommSwitchEnabled && ZalneZaFeatureManager.getInstance().isFeatureEnable("flag");
        item.featureKey = "flag";
        return item;
    }

    /**
     * Build anniversary card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildAnniversaryCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "纪念日";
        item.subTitle = "帮你记得每一个重要的日子";
        item.imageResId = DrawableIds.ic_anniversary;
        item.enabled = isCommSwitchEnabled && getAnniversarySwitch();
        item.featureKey = "anniversary";
        return item;
    }

    /**
     * The if/return pair amounts to returning the "anniversary" flag itself; no permission is
     * checked, and only the flag value is logged.
     */
    @WorkerThread
    private static boolean getAnniversarySwitch() {
        ZalneZaFeatureManager featureManager = ZalneZaFeatureManager.getInstance();
        boolean isAnniversaryEnable = featureManager.isFeatureEnable("anniversary");
        Logger.info(TAG, "getAnniversarySwitch isAnniversaryEnable=" + isAnniversaryEnable);
        if (!isAnniversaryEnable) {
            return false;
        }
        return true;
    }

    /**
     * Build count down card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildCountDownCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "倒数日提醒";
        item.subTitle = "定个小目标，激励你目标达成";
        item.imageResId = DrawableIds.ic_countdown;
        item.enabled = isCommSwitchEnabled && getCountDownSwitch();
        item.featureKey = "countdown";
        return item;
    }

    /**
     * Same as getAnniversarySwitch for the "countdown" flag: the result equals the flag, with no
     * permission check.
     */
    @WorkerThread
    private static boolean getCountDownSwitch() {
        ZalneZaFeatureManager featureManager = ZalneZaFeatureManager.getInstance();
        boolean isCountDownEnable = featureManager.isFeatureEnable("countdown");
        Logger.info(TAG, "getCountDownSwitch isCountDownEnable=" + isCountDownEnable);
        if (!isCountDownEnable) {
            return false;
        }
        return true;
    }

    /**
     * Build attendance card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildAttendanceCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "考勤打卡提醒";
        item.subTitle = "及时提醒你打卡";
        item.imageResId = DrawableIds.ic_attendance;
        // Like the flag card, an inline, unlogged check of the "attendance" flag with no
        // permission requirement.
        item.enabled = isCommSwitchEnabled && ZalneZaFeatureManager.getInstance().isFeatureEnable("attendance");
        item.featureKey = "attendance";
        return item;
    }

}
