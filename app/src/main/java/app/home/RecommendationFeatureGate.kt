/*
 * Decides whether a recommendation feature may proceed, based on its feature key. Each check
 * returns true when its conditions hold. Otherwise it triggers one recovery action, either on the
 * fragment (for example a settings dialog) or by opening an install page, and returns false.
 * Travel, restrict_driving, metro_code and weather share one location sequence, and parking and
 * boarding use the same Bluetooth check. Unknown keys pass.
 */
package app.home

import android.location.LocationManager
import com.xiaomi.aireco.ui.activity.RecommendationFragment
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.LaunchUtils
import app.util.AppCommUtils
import app.util.KvUtils
import app.util.LocationUtils
import app.util.PermissionUtils

object RecommendationFeatureGate {

    /**
     * 检查指定功能的权限是否满足条件
     */
    fun checkFeatureAccess(fragment: RecommendationFragment, featureKey: String): Boolean {
        // A key that matches no branch falls through to true, so a new feature is only gated once
        // it has a branch here.
        when (featureKey) {
            "travel", "restrict_driving" -> return checkTravelPermissions(fragment)
            "weather" -> return checkWeatherPermissions(fragment)
            "schedule" -> return checkCalendarPermission(fragment)
            "metro_code" -> return checkMetroPermissions(fragment)
            "parking_assistant" -> return checkBluetoothForParking(fragment)
            "boarding_reminder" -> return checkBluetoothPermission(fragment)
            "menstrual" -> return checkHealthAppReady(fragment)
            "iot" -> return checkSmartHomeInstalled(fragment)
            "anniversary" -> return checkAnniversary(fragment)
            "countdown" -> return checkCountdown(fragment)
        }
        return true
    }

    /**
     * 检查隐私政策是否已同意
     */
    fun checkPrivacyConsent(fragment: RecommendationFragment, featureKey: String): Boolean {
        // While consent is still needed, the fragment is asked to act and false blocks the
        // feature.
        if (CtaUtil.isCtaNeeded()) {
            fragment.dispatchActivityAction()
            return false
        }
        return true
    }

    /**
     * 检查日历读取权限。
     */
    private fun checkCalendarPermission(fragment: RecommendationFragment): Boolean {
        if (!PermissionUtils.hasAllPermissions(android.Manifest.permission.READ_CALENDAR)) {
            fragment.reloadPage()
            return false
        }
        return true
    }

    // 检查天气功能所需的前台定位权限、GPS 开关以及全部定位权限。
    private fun checkWeatherPermissions(fragment: RecommendationFragment): Boolean {
        // Checks stop at the first failure, so only one dialog appears: e.g. permission granted
        // but GPS off shows showBackgroundDialog and never reaches the full-permission check.
        if (!PermissionUtils.hasAllPermissions(*PermissionUtils.foregroundLocationPermissions)) {
            fragment.showLocationSettingsDialog()
            return false
        }
        if (!LocationUtils.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fragment.showBackgroundDialog()
            return false
        }
        // Reached only after foreground permission and GPS pass; missing any location permission
        // here shows the settings dialog.
        if (!PermissionUtils.hasAllPermissions(*PermissionUtils.allLocationPermissions)) {
            fragment.showSettingsDialog()
            return false
        }
        return true
    }

    // 检查地铁码 所需的定位权限，与天气类似。
    private fun checkMetroPermissions(fragment: RecommendationFragment): Boolean {
        return checkWeatherPermissions(fragment)
    }

    // 检查出行(通勤)定位权限，与天气类似。
    private fun checkTravelPermissions(fragment: RecommendationFragment): Boolean {
        return checkWeatherPermissions(fragment)
    }

    // 检查智能家居应用是否安装，未安装时跳转安装。
    private fun checkSmartHomeInstalled(fragment: RecommendationFragment): Boolean {
        val context = ContextUtil.getContext()
        // Recovery opens an install page through the global context instead of acting on the
        // fragment.
        if (!AppCommUtils.isAppInstalled(context, "com.xiaomi.smarthome")) {
            LaunchUtils.startJumpInstallApp(context, "com.xiaomi.smarthome")
            return false
        }
        return true
    }

    // 检查健康应用是否安装（未安装时跳转安装），以及经期隐私弹窗是否已确认。
    private fun checkHealthAppReady(fragment: RecommendationFragment): Boolean {
        if (!AppCommUtils.isAppInstalled(
                ContextUtil.getContext(), "com.mi.health"
            )
        ) {
            LaunchUtils.startJumpInstallApp(ContextUtil.getContext(), "com.mi.health")
            return false
        }
        // Defaults to false, so the menstrual privacy dialog shows until the stored flag is true.
        // The install check runs first, so the dialog never shows while the app is missing.
        if (!KvUtils.getBoolean3(
                ContextUtil.getContext(), "menstrualPrivacyDialog", false
            )
        ) {
            fragment.showMenstrualDialog()
            return false
        }
        return true
    }

    // 检查蓝牙连接权限（BLUETOOTH_CONNECT）。
    private fun checkBluetoothPermission(fragment: RecommendationFragment): Boolean {
        // Missing BLUETOOTH_CONNECT calls retryPendingAction on the fragment and blocks the
        // feature.
        if (!PermissionUtils.hasAllPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)) {
            fragment.retryPendingAction()
            return false
        }
        return true
    }

    // 检查停车助手功能所需的蓝牙权限，缺失时调用 `retryPendingAction`。
    private fun checkBluetoothForParking(fragment: RecommendationFragment): Boolean {
        if (!PermissionUtils.hasAllPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)) {
            fragment.retryPendingAction()
            return false
        }
        return true
    }

    // 纪念日功能无需额外检查。
    private fun checkAnniversary(fragment: RecommendationFragment): Boolean {
        return true
    }

    // 倒计时功能无需额外检查。
    private fun checkCountdown(fragment: RecommendationFragment): Boolean {
        return true
    }
}
