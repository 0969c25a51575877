/*
 * Turns device events into background pull or widget-refresh requests. startConstraintTracker
 * attaches four listeners to the shared trackers in Trackers, and each listener calls trigger with
 * a UnitePullType when it sees a change that qualifies. trigger runs on
 * backgroundSingleThreadScope and drops the request if CTA is needed, the widget check fails or
 * elderly mode is on. Otherwise it reports the outcome and asks needPull whether current
 * conditions allow a pull. A pull goes to EngineServiceProxy; otherwise screen-on and
 * launcher-resume events may refresh the widget, at most once per ten seconds, using the
 * last_refresh_widget key.
 */
package com.xiaomi.zalneza.trackers

import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.CommonExceptionReporter
import com.xiaomi.zalneza.util.NetworkUtils
import com.xiaomi.zalneza.util.UnitePullType
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import app.util.KvUtils
import com.xiaomi.zalneza.utils.SoulmateConstraintUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.utils.WidgetUtils
import com.xiaomi.zalneza.utils.backgroundSingleThreadScope
import com.xiaomi.zalneza.access.EngineServiceProxy
import com.xiaomi.zalneza.access.WidgetServiceProxy
import app.zalneza.util.CtaUtil
import kotlinx.coroutines.launch

object SoulmateConstraints {

    private const val TAG = "ZalneZaEngine_SoulmateConstraints"

    /**
     * Adds the same listener instances on every call and sets isRegister, so stopConstraintTracker
     * knows there is something to detach.
     */
    fun startConstraintTracker() {
        Logger.info(TAG, "startConstraintTracker")

        Trackers.batteryChargingTracker.addListener(batteryChargingListener)
        Trackers.networkStateTracker.addListener(networkStateListener)
        Trackers.screenStateTracker.addListener(screenStateListener)
        Trackers.launcherResumeTracker.addListener(launcherResumeListener)
        isRegister = true
    }

    fun stopConstraintTracker() {
        Logger.info(TAG, "stopConstraintTracker isRegister = $isRegister")
        // Listeners are removed only after a start, but the flag is cleared in both cases.
        if (isRegister) {
            Trackers.batteryChargingTracker?.removeListener(batteryChargingListener)
            Trackers.networkStateTracker?.removeListener(networkStateListener)
            Trackers.screenStateTracker?.removeListener(screenStateListener)
            Trackers.launcherResumeTracker?.removeListener(launcherResumeListener)
        }
        isRegister = false
    }

    fun trigger(type: UnitePullType) {
        // All work runs on the single-thread background scope, so triggers from different
        // listeners run one at a time, in launch order, off the caller's thread.
        backgroundSingleThreadScope.launch {
            if (CtaUtil.isCtaNeeded()) {
                Logger.warn(TAG, "pull need cta")
                trackTrigger("need cta", false)
                return@launch
            }

            if (!WidgetUtils.isCheckAddWidgets(ContextUtil.getContext())) {
                Logger.warn(TAG, "pull need widget")
                trackTrigger("no widget", false)
                return@launch
            }

            if (DeviceUtils.isElderlyMode()) {
                Logger.warn(TAG, "pull on elderly man mode")
                trackTrigger("elderlyMan mode", false)
                return@launch
            }

            // After every gate passes, the report carries an empty reason and the flag carries the
            // pull decision.
            val needPull = needPull()
            trackTrigger("", needPull)
            val refreshWidget = needRefreshWidget(type)
            Logger.info(TAG, "try trigger type=$type, needPull=$needPull")

            // A pull takes precedence, and a refresh is considered only when no pull is needed.
            // The timestamp is written before the refresh, so a second trigger within ten seconds
            // is skipped.
            if (needPull) {
                EngineServiceProxy.pull(type)
            } else if (refreshWidget) {
                KvUtils.putLong(
                    ContextUtil.getContext(), "last_refresh_widget", System.currentTimeMillis()
                )
                WidgetServiceProxy.refreshWidget(getWidgetRefreshType(type))
            }
        }
    }

    /**
     * Written by start and stop and read by stop; Volatile makes the latest write visible across
     * threads.
     */
    @Volatile
    private var isRegister = false

    private val batteryChargingListener = object : ConstraintListener<Boolean>() {
        override fun onConstraintChanged(newValue: Boolean?, oldValue: Boolean?) {
            Logger.info(TAG, "onBatteryChargingChange newValue = $newValue")
            // Null updates are ignored, and only a change to true starts a Charging trigger.
            newValue ?: return
            if (newValue == true) {
                trigger(UnitePullType.Charging)
            }
        }
    }

    private val networkStateListener = object : ConstraintListener<NetworkState>() {
        override fun onConstraintChanged(newValue: NetworkState?, oldValue: NetworkState?) {
            Logger.info(TAG, "onNetworkStateChange newValue = $newValue")
            newValue ?: return
            // Triggers when the network becomes connected and validated, or when the previous
            // state was metered. For example, old connected, validated and metered with new
            // connected and validated triggers. Old and new both connected, validated and
            // unmetered does not.
            if (newValue.isConnected && newValue.isValidated) {
                if (oldValue == null || !oldValue.isConnected || !oldValue.isValidated || oldValue.isMetered) {
                    trigger(UnitePullType.NetworkChange)
                }
            }
        }
    }

    private val screenStateListener = object : ConstraintListener<Boolean>() {
        override fun onConstraintChanged(newValue: Boolean?, oldValue: Boolean?) {
            Logger.info(TAG, "onScreenStateChange newValue = $newValue")
            newValue ?: return
            if (newValue == true) {
                trigger(UnitePullType.ScreenOn)
            }
        }
    }

    private val launcherResumeListener = object : ConstraintListener<Boolean>() {
        override fun onConstraintChanged(newValue: Boolean?, oldValue: Boolean?) {
            Logger.info(TAG, "onLauncherResumeStateChange newValue = $newValue")
            newValue ?: return
            if (newValue == true) {
                trigger(UnitePullType.LauncherResume)
            }
        }
    }

    /**
     * Any type other than ScreenOn maps to launcher_resume. trigger reaches this only for ScreenOn
     * or LauncherResume, because needRefreshWidget returns false for every other type.
     */
    private fun getWidgetRefreshType(type: UnitePullType): String {
        return if (type == UnitePullType.ScreenOn) "screen_on" else "launcher_resume"
    }

    /**
     * Sends the outcome through the exception reporter under a fixed event name, with the reason
     * and the pull decision as a string.
     */
    private fun trackTrigger(reason: String, needPull: Boolean) {
        CommonExceptionReporter.reportException("CoreProcessBackgroundTrigger", reason, needPull.toString())
    }

    /**
     * Returns false in elderly mode or when today's metered cost is over the limit. Otherwise it
     * returns true if any of the five SoulmateConstraintUtils force checks holds.
     */
    private fun needPull(): Boolean {
        val isCharging = DeviceUtils.isCharging()
        val isMetered = DeviceUtils.isMeteredNetwork()
        val isNetWorkAvailable = NetworkUtils.isAvailable(ContextUtil.getContext())
        Logger.info(TAG, "needPull isCharging = $isCharging, isMetered = $isMetered, isNetWorkAvailable = $isNetWorkAvailable")

        // Repeats trigger's elderly-mode check, so needPull returns false in that mode even when
        // called on its own.
        if (DeviceUtils.isElderlyMode()) {
            Logger.info(TAG, "triggerPullIfNeeded isElderlyManMode return")
            return false
        }

        // The stored cost counter is checked only on metered networks, where it caps pulls for the
        // day.
        if (isMetered) {
            val lastNetDayTime = KvUtils.getLong3(
                ContextUtil.getContext(),
                "last_net_request_day_time",
                0
            )
            val currentTime = System.currentTimeMillis()
            val beginOfDate = TimeUtils.getBeginOfDate(currentTime)
            Logger.info(TAG, "needPull lastNetDayTime = $lastNetDayTime, currentTime = $currentTime, beginOfDate = $beginOfDate")
            // The metered traffic budget is reset once per day
            if (lastNetDayTime < beginOfDate) {
                // Example: a stored time from yesterday falls before today's start, so the day
                // time becomes now and the cost counter is reset to 0.
                KvUtils.putLong(
                    ContextUtil.getContext(),
                    "last_net_request_day_time",
                    currentTime
                )
                KvUtils.putLong(
                    ContextUtil.getContext(),
                    "current_metered_cost",
                    0
                )
            }

            val currentMeteredCost = KvUtils.getLong3(
                ContextUtil.getContext(),
                "current_metered_cost",
                0
            )
            // The pull is refused only when the counter is strictly above 2097152; a value equal
            // to it still passes.
            if (currentMeteredCost > 2097152L) {
                Logger.error(TAG, "needPull exceed max limit, currentMeteredCost = " +
                        "$currentMeteredCost, max = 2097152")
                return false
            }
        }

        val forcePullTopic = SoulmateConstraintUtils.isForcePullTopic(isCharging, isNetWorkAvailable, isMetered)
        val forcePullMsg = SoulmateConstraintUtils.isForcePullMessage(isCharging, isNetWorkAvailable, isMetered)
        val forceSlowLearn = SoulmateConstraintUtils.isForceSlowLearn(isCharging, isNetWorkAvailable, isMetered)
        val forcePullIntention = SoulmateConstraintUtils.isForcePullIntentionNet(
            isCharging, isNetWorkAvailable, isMetered
        )
        // The local intention check is the only one that takes no network-availability input.
        val forcePullIntentionLocal = SoulmateConstraintUtils.isForcePullIntentionLocal(
            isCharging, isMetered
        )
        Logger.info(
            TAG, "needPull forcePullTopic = $forcePullTopic, forcePullMsg = $forcePullMsg, forceSlowLearn = " +
                    "$forceSlowLearn,forcePullIntentionNet=$forcePullIntention,forcePullIntentionLocal=" +
                    "$forcePullIntentionLocal"
        )
        return forcePullTopic || forcePullMsg || forceSlowLearn || forcePullIntention || forcePullIntentionLocal
    }

    private fun needRefreshWidget(type: UnitePullType): Boolean {
        // Example: with the last refresh at t, a trigger at t+10000 ms gives a difference of
        // 10000, which is not over 10*1000, so the result is false; at t+10001 it is true. A
        // missing key reads as 0, so the first check passes.
        if (type == UnitePullType.ScreenOn || type == UnitePullType.LauncherResume) {
            val lastTime = KvUtils.getLong3(ContextUtil.getContext(),
                "last_refresh_widget", 0
            )
            if (System.currentTimeMillis() - lastTime > 10 * 1000) {
                return true
            }
        }
        return false
    }
}
