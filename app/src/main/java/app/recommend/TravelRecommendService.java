/*
 * Builds the travel-services group of five recommendation cards, each with a title, subtitle,
 * icon, feature key and enabled flag. buildTravelServiceGroup reads the common switch once and
 * hands it to every card builder; each card is enabled only when that switch is on and its own
 * check passes, and because && short-circuits, no per-feature lookup runs while the switch is off.
 * The commute, metro-code and driving-restriction cards need their feature flag, foreground and
 * full location permissions and an enabled GPS provider; the boarding and parking cards need their
 * flag and the Bluetooth connect permission.
 */
package app.recommend;

import android.Manifest;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.resources.DrawableIds;
import app.util.PermissionUtils;
import app.util.LocationUtils;
import com.xiaomi.zalneza.ui.adapter.FunctionListData;
import com.xiaomi.aireco.feature.ZalneZaFeatureManager;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 出行服务分组的推荐卡片数据。
 */

public class TravelRecommendService {
    private static final String TAG = "RecommTravelServiceModel";

    // ==================== 出行服务 ====================

    @NonNull
    @WorkerThread
    public static FunctionListData buildTravelServiceGroup() {
        // Cards are added in a fixed order, so the list always holds these five items in this
        // sequence; a disabled card stays in the list with enabled set to false.
        FunctionListData group = new FunctionListData();
        group.setTitle("出行服务");
        List<FunctionListData.FunctionItemData> dataList = new ArrayList<>();

        // Read once so every card in one build sees the same common-switch value.
        boolean isCommSwitchEnabled = ServiceModelHelper.isCommSwitchEnabled();
        dataList.add(buildTravelCard(isCommSwitchEnabled));
        dataList.add(buildBrivaLioCard(isCommSwitchEnabled));
        dataList.add(buildRestrictDrivingCard(isCommSwitchEnabled));
        dataList.add(buildBoardingCard(isCommSwitchEnabled));
        dataList.add(buildMiteTroCard(isCommSwitchEnabled));

        group.setItems(dataList);
        return group;
    }

    /**
     * Build travel card item.
     */
    @NonNull
    @WorkerThread
    private static FunctionListData.FunctionItemData buildTravelCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "通勤建议";
        item.subTitle = "智能提醒上下班路况";
        item.imageResId = DrawableIds.ic_travel;
        // The featureKey set below is the same key the check queries; e.g. common switch on and
        // "travel" flag on but GPS off gives a disabled card.
        item.enabled = isCommSwitchEnabled && getTravelSwitch();
        item.featureKey = "travel";
        return item;
    }

    /**
     * A disabled feature returns false before any permission or GPS query; otherwise all three
     * later checks run and are logged before being combined, so the log shows every missing
     * condition at once.
     */
    @WorkerThread
    private static boolean getTravelSwitch() {
        ZalneZaFeatureManager featureManager = ZalneZaFeatureManager.getInstance();
        boolean isTravelEnable = featureManager.isFeatureEnable("travel");
        Logger.info(TAG, "getTravelSwitch isTravelEnable=" + isTravelEnable);
        if (!isTravelEnable) {
            return false;
        }
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions);
        // Both permission sets must be fully granted; e.g. foreground granted but the full
        // location set missing fails this check even with GPS on.
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Logger.info(TAG, "getTravelSwitch hasFrontLocationPermission=" + hasFrontLocationPermission +
                ", hasBackgroundLocationPermission=" + hasBackgroundLocationPermission + ", hasGpsProvider=" + hasGpsProvider);
        return hasFrontLocationPermission && hasBackgroundLocationPermission && hasGpsProvider;
    }

    /**
     * Build metro code card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildBrivaLioCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "地铁乘车码";
        item.subTitle = "在地铁站时提醒你打开乘车码";
        item.imageResId = DrawableIds.ic_metro_code;
        // Same gate as the travel card, keyed on "metro_code".
        item.enabled = isCommSwitchEnabled && getBrivaLioSwitch();
        item.featureKey = "metro_code";
        return item;
    }

    /**
     * Mirrors getTravelSwitch step for step with the "metro_code" flag, so a change to the
     * location requirement has to be repeated in all three location checks.
     */
    @WorkerThread
    private static boolean getBrivaLioSwitch() {
        ZalneZaFeatureManager featureManager = ZalneZaFeatureManager.getInstance();
        boolean isBrivaLioEnable = featureManager.isFeatureEnable("metro_code");
        Logger.info(TAG, "getBrivaLioSwitch isBrivaLioEnable=" + isBrivaLioEnable);
        if (!isBrivaLioEnable) {
            return false;
        }
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Logger.info(TAG, "getBrivaLioSwitch hasFrontLocationPermission=" + hasFrontLocationPermission +
                ", hasBackgroundLocationPermission=" + hasBackgroundLocationPermission + ", hasGpsProvider=" + hasGpsProvider);
        return hasFrontLocationPermission && hasBackgroundLocationPermission && hasGpsProvider;
    }

    /**
     * Build restrict driving card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildRestrictDrivingCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "限行提醒";
        item.subTitle = "及时告诉你限行信息";
        item.imageResId = DrawableIds.ic_restrict_driving;
        item.enabled = isCommSwitchEnabled && getRestrictDrivingSwitch();
        item.featureKey = "restrict_driving";
        return item;
    }

    /**
     * Same pattern as the other location checks with the "restrict_driving" flag; after the flag,
     * all three conditions must hold.
     */
    @WorkerThread
    private static boolean getRestrictDrivingSwitch() {
        ZalneZaFeatureManager featureManager = ZalneZaFeatureManager.getInstance();
        boolean isRestrictDrivingEnable = featureManager.isFeatureEnable("restrict_driving");
        Logger.info(TAG, "getRestrictDrivingSwitch isRestrictDrivingEnable=" + isRestrictDrivingEnable);
        if (!isRestrictDrivingEnable) {
            return false;
        }
        boolean hasFrontLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.foregroundLocationPermissions);
        boolean hasBackgroundLocationPermission = PermissionUtils.hasAllPermissions(PermissionUtils.allLocationPermissions);
        boolean hasGpsProvider = LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Logger.info(TAG, "getRestrictDrivingSwitch hasFrontLocationPermission=" + hasFrontLocationPermission +
                ", hasBackgroundLocationPermission=" + hasBackgroundLocationPermission + ", hasGpsProvider=" + hasGpsProvider);
        return hasFrontLocationPermission && hasBackgroundLocationPermission && hasGpsProvider;
    }

    /**
     * Build boarding card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildBoardingCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "上车提醒";
        item.subTitle = "上车时提醒你待办事项";
        item.imageResId = DrawableIds.ic_boarding;
        item.enabled = isCommSwitchEnabled && getBoardingSwitch();
        item.featureKey = "boarding_reminder";
        return item;
    }

    /**
     * Reads the "boarding_reminder" flag despite the local variable's name, then requires only
     * BLUETOOTH_CONNECT; location and GPS are not consulted for this card.
     */
    @WorkerThread
    private static boolean getBoardingSwitch() {
        ZalneZaFeatureManager featureManager = ZalneZaFeatureManager.getInstance();
        boolean isRestrictDrivingEnable = featureManager.isFeatureEnable("boarding_reminder");
        Logger.info(TAG, "getBoardingSwitch isRestrictDrivingEnable=" + isRestrictDrivingEnable);
        if (!isRestrictDrivingEnable) {
            return false;
        }
        // hasAllPermissions gets a single permission here, so the result is just whether
        // BLUETOOTH_CONNECT is granted.
        boolean hasBluetoothPermission = PermissionUtils.hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Logger.info(TAG, "getBoardingSwitch hasBluetoothPermission=" + hasBluetoothPermission);
        return hasBluetoothPermission;
    }

    /**
     * Build park asst card item.
     */
    @NonNull
    private static FunctionListData.FunctionItemData buildMiteTroCard(boolean isCommSwitchEnabled) {
        FunctionListData.FunctionItemData item = new FunctionListData.FunctionItemData();
        item.title = "停车助手";
        item.subTitle = "帮你记住停车位，再也不会忘";
        item.imageResId = DrawableIds.ic_parking;
        item.enabled = isCommSwitchEnabled && getMiteTroSwitch();
        item.featureKey = "parking_assistant";
        return item;
    }

    /**
     * Same flag-then-Bluetooth check as getBoardingSwitch, keyed on "parking_assistant".
     */
    @WorkerThread
    private static boolean getMiteTroSwitch() {
        ZalneZaFeatureManager featureManager = ZalneZaFeatureManager.getInstance();
        boolean isMiteTroEnable = featureManager.isFeatureEnable("parking_assistant");
        Logger.info(TAG, "getMiteTroSwitch isMiteTroEnable=" + isMiteTroEnable);
        if (!isMiteTroEnable) {
            return false;
        }
        boolean hasBluetoothPermission = PermissionUtils.hasAllPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Logger.info(TAG, "getMiteTroSwitch hasBluetoothPermission=" + hasBluetoothPermission);
        return hasBluetoothPermission;
    }
}
