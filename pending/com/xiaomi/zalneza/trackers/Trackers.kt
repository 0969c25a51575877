/*
 * Holds one shared instance of each tracker, which SoulmateConstraints attaches its listeners to.
 */
package com.xiaomi.zalneza.trackers

object Trackers {

    val batteryChargingTracker = BatteryChargingTracker()

    val networkStateTracker = NetworkStateTracker()

    val screenStateTracker = ScreenStateTracker()

    val launcherResumeTracker = LauncherResumeTracker()
}
