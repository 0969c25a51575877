/*
 * Turns tracker changes into background sync attempts. startConstraintTracker attaches four
 * listeners to the shared trackers in TrackerRegistry, which starts those trackers, and each
 * listener calls trigger only on certain changes, such as charging starting or the screen turning
 * on. trigger runs asynchronously and drops the attempt when CTA is needed, the widget check fails
 * or elderly mode is on. Otherwise evaluateNeedPull chooses between a pull through
 * EngineServiceProxy and a widget refresh limited to once per ten seconds.
 */
package engine.trackers

import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.DeviceUtils
import app.zalneza.util.SoulmateConstraintUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.utils.WidgetUtils
import app.zalneza.util.getDefaultScope
import app.config2.ErrorReporter
import app.util.KvUtils
import app.util.NetworkUtils2
import app.util.SyncTrigger
import com.xiaomi.zalneza.access.EngineServiceProxy
import com.xiaomi.zalneza.access.WidgetServiceProxy
import geekbase.FeatureSwitch
import kotlinx.coroutines.launch
import app.util.Logger

object SoulmateConstraints {

    private const val TAG = "ZalneZaEngine_SoulmateConstraints"
    /**
     * Keys for KvUtils storage. They hold the millisecond time of the last widget refresh, the
     * time the metered counter was last reset, and the stored metered cost, which is set back to 0
     * on each reset.
     */
    private const val LAST_REFRESH_WIDGET = "last_refresh_widget"
    private const val LAST_NET_REQUEST_DAY_TIME = "last_net_request_day_time"
    private const val CURRENT_METERED_COST = "current_metered_cost"
    /**
     * evaluateNeedPull refuses only when the stored cost is strictly greater, so a cost equal to
     * this still allows a pull.
     */
    private const val MAX_METERED_COST = 2097152L

    // 电量充电监听
    private class BatteryChargingListener : ValueListener<Boolean> {
        override fun onValueChanged(newValue: Boolean?, oldValue: Boolean?) {
            Logger.info(TAG, "onBatteryChargingChange newValue = $newValue")
            newValue ?: return
            // Only a change to true triggers. Since setValue drops equal values, staying on the
            // charger does not trigger again.
            if (newValue) {
                trigger(SyncTrigger.Charging)
            }
        }
    }

    // 网络变化监听
    private class NetworkStateListener : ValueListener<NetworkState> {
        override fun onValueChanged(newValue: NetworkState?, oldValue: NetworkState?) {
            Logger.info(TAG, "onNetworkStateChange newValue = $newValue")
            newValue ?: return
            // Example: (connected, not validated) changing to (connected, validated, unmetered)
            // triggers. An unmetered validated network turning metered does not, because the old
            // state was neither down nor metered.
            if (newValue.isConnected && newValue.isValidated) {
                // 1. 没有 oldValue，可拉
                // 2. oldValue 断网或非 validated，可拉
                // 3. oldValue 是流量网络，可拉
                if (oldValue == null ||
                    !oldValue.isConnected ||
                    !oldValue.isValidated ||
                    oldValue.isMetered
                ) {
                    trigger(SyncTrigger.NetworkChange)
                }
            }
        }
    }

    // 亮屏监听
    private class ScreenStateListener : ValueListener<Boolean> {
        override fun onValueChanged(newValue: Boolean?, oldValue: Boolean?) {
            Logger.info(TAG, "onScreenStateChange newValue = $newValue")
            newValue ?: return
            if (newValue){
                trigger(SyncTrigger.ScreenOn)
                // Runs right after trigger returns, whatever the later checks inside trigger
                // decide, since trigger only launches a coroutine.
                FeatureSwitch.onScreenOn()
            }
        }
    }

    // 桌面回到前台监听
    private class LauncherResumeListener : ValueListener<Boolean> {
        override fun onValueChanged(newValue: Boolean?, oldValue: Boolean?) {
            Logger.info(TAG, "onLauncherResumeStateChange newValue = $newValue")
            newValue ?: return
            if (newValue){
                trigger(SyncTrigger.LauncherResume)
            }
        }
    }

    /**
     * The same instances must be passed to removeListener. These classes don't override equals, so
     * a fresh instance would not match.
     */
    private val batteryListener = BatteryChargingListener()
    private val networkListener = NetworkStateListener()
    private val screenListener = ScreenStateListener()
    private val launcherListener = LauncherResumeListener()

    @Volatile
    private var isRegistered = false

    fun startConstraintTracker() {
        Logger.info(TAG, "startConstraintTracker")
        TrackerRegistry.batteryTracker.addListener(batteryListener)
        TrackerRegistry.networkTracker.addListener(networkListener)
        TrackerRegistry.screenTracker.addListener(screenListener)
        TrackerRegistry.launcherTracker.addListener(launcherListener)
        // Calling this twice adds nothing, since each tracker keeps listeners in a set and these
        // are the same instances.
        isRegistered = true
    }

    fun stopConstraintTracker() {
        Logger.info(TAG, "stopConstraintTracker isRegister = $isRegistered")
        if (isRegistered) {
            TrackerRegistry.batteryTracker.removeListener(batteryListener)
            TrackerRegistry.networkTracker.removeListener(networkListener)
            TrackerRegistry.screenTracker.removeListener(screenListener)
            TrackerRegistry.launcherTracker.removeListener(launcherListener)
        }
        isRegistered = false
    }

    private fun typeToTag(type: SyncTrigger): String {
        // Reached only when isRefreshDue is true, which holds only for ScreenOn and
        // LauncherResume, so the else branch serves LauncherResume.
        return when (type) {
            SyncTrigger.ScreenOn -> "screen_on"
            else -> "launcher_resume"
        }
    }

    /**
     * Only ScreenOn and LauncherResume can allow a widget refresh; every other type returns false.
     */
    private fun isRefreshDue(type: SyncTrigger): Boolean {
        return when (type) {
            SyncTrigger.ScreenOn, SyncTrigger.LauncherResume -> {
                // A missing key reads as 0, so the first check passes. Example: a last refresh at
                // 100000 ms and now at 110000 ms differ by 10000, which is not above the limit, so
                // there is no refresh; at 110001 ms it refreshes.
                val lastRefreshWidget = KvUtils.getLong3(
                    ContextUtil.getContext(),
                    LAST_REFRESH_WIDGET,
                    0L
                )
                val currentTime = System.currentTimeMillis()
                // 距离上次刷新超过10秒才允许刷新
                currentTime - lastRefreshWidget > 10 * 1000
            }

            else -> false
        }
    }

    private fun logTrigger(reason: String, success: Boolean) {
        // Each early exit in trigger reports its reason here with success set to false.
        ErrorReporter.reportError("CoreProcessBackgroundTrigger", reason, success.toString())
    }

    fun trigger(type: SyncTrigger) {
        // Returns at once; the checks and the pull or refresh run in a coroutine on
        // getDefaultScope.
        getDefaultScope().launch {
            if (CtaUtil.isCtaNeeded()) {
                Logger.warn(TAG, "pull need cta")
                logTrigger("need cta", false)
                return@launch
            }
            if (!WidgetUtils.isCheckAddWidgets(ContextUtil.getContext())) {
                Logger.warn(TAG, "pull need widget")
                logTrigger("no widget", false)
                return@launch
            }
            if (DeviceUtils.isElderlyMode()) {
                Logger.warn(TAG, "pull on elderly man mode")
                logTrigger("elderlyMan mode", false)
                return@launch
            }

            // evaluateNeedPull can reset the metered counter as a side effect. refreshDue is read
            // for every trigger but matters only when no pull is needed.
            val needPull = evaluateNeedPull()
            val refreshDue = isRefreshDue(type)
            Logger.info(TAG, "try trigger type=$type, needPull=$needPull")
            if (!needPull) {
                if (refreshDue) {
                    // The timestamp is stored before the refresh call, so the ten-second window
                    // starts even if refreshWidget fails.
                    KvUtils.putLong(
                        ContextUtil.getContext(),
                        LAST_REFRESH_WIDGET,
                        System.currentTimeMillis()
                    )
                    WidgetServiceProxy.refreshWidget(typeToTag(type))
                }
                return@launch
            }
            // A pull replaces the refresh entirely and leaves LAST_REFRESH_WIDGET untouched.
            val pullAction = EngineServiceProxy
            pullAction.pull(type)
        }

    }

    /**
     * Returns false in elderly mode, or on a metered network whose stored cost exceeds
     * MAX_METERED_COST. Otherwise it returns true if any of five SoulmateConstraintUtils checks,
     * fed the charging, metered and availability readings, asks for work.
     */
    private fun evaluateNeedPull(): Boolean {
        val isCharging = DeviceUtils.isCharging()
        val isMetered = DeviceUtils.isMeteredNetwork()
        val isNetWorkAvailable = NetworkUtils2.isInternetAvailable(ContextUtil.getContext())
        Logger.info(
            TAG,
            "needPull isCharging = $isCharging, isMetered = $isMetered, isNetWorkAvailable = $isNetWorkAvailable"
        )
        if (DeviceUtils.isElderlyMode()) {
            Logger.info(TAG, "triggerPullIfNeeded isElderlyManMode return")
            return false
        }
        if (isMetered) {
            val lastNetDayTime = KvUtils.getLong3(
                ContextUtil.getContext(),
                LAST_NET_REQUEST_DAY_TIME, 0L
            )
            val currentTime = System.currentTimeMillis()
            val beginOfDate = TimeUtils.getBeginOfDate(currentTime)
            Logger.info(
                TAG,
                "needPull lastNetDayTime = $lastNetDayTime, currentTime = $currentTime, beginOfDate = $beginOfDate"
            )
            // 新的一天
            if (lastNetDayTime < beginOfDate) {
                // Example: a missing key reads as 0, which is below any positive beginOfDate, so
                // the first metered evaluation stores the current time and zeroes the cost. Later
                // calls with lastNetDayTime at or after beginOfDate keep the count.
                KvUtils.putLong(
                    ContextUtil.getContext(),
                    LAST_NET_REQUEST_DAY_TIME,
                    currentTime
                )
                KvUtils.putLong(ContextUtil.getContext(), CURRENT_METERED_COST, 0L)
            }
            val currentMeteredCost = KvUtils.getLong3(
                ContextUtil.getContext(),
                CURRENT_METERED_COST, 0L
            )
            // The cost limit applies only on metered networks; unmetered ones skip this block.
            if (currentMeteredCost > MAX_METERED_COST) {
                Logger.error(
                    TAG,
                    "needPull exceed max limit, currentMeteredCost = $currentMeteredCost, max = $MAX_METERED_COST"
                )
                return false
            }
        }
        val forcePullTopic = SoulmateConstraintUtils.isForcePullTopic(
            isCharging,
            isNetWorkAvailable,
            isMetered
        )
        val forcePullMsg = SoulmateConstraintUtils.isForcePullMessage(
            isCharging,
            isNetWorkAvailable,
            isMetered
        )
        val forceSlowLearn = SoulmateConstraintUtils.isForceSlowLearn(
            isCharging,
            isNetWorkAvailable,
            isMetered
        )
        val forcePullIntentionNet = SoulmateConstraintUtils.isForcePullIntentionNetWork(
            isCharging,
            isNetWorkAvailable,
            isMetered
        )
        val forcePullIntentionLocal =
            SoulmateConstraintUtils.isForcePullIntentionLocal(isCharging, isMetered)
        Logger.info(
            TAG,
            "needPull forcePullTopic = $forcePullTopic, forcePullMsg = $forcePullMsg, forceSlowLearn = $forceSlowLearn" +
                    ",forcePullIntentionNet=$forcePullIntentionNet,forcePullIntentionLocal=$forcePullIntentionLocal"
        )
        return forcePullTopic || forcePullMsg || forceSlowLearn || forcePullIntentionNet || forcePullIntentionLocal
    }
}
