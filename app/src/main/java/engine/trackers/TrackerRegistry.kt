/*
 * Holds one shared tracker of each kind, created when this object is first used, so every listener
 * sees the same state.
 */
package engine.trackers

import com.xiaomi.zalneza.trackers.BatteryChargingTracker
import com.xiaomi.zalneza.trackers.ScreenStateTracker

object TrackerRegistry {
    val batteryTracker = BatteryChargingTracker()
    val networkTracker = NetworkStateTracker()
    val screenTracker = ScreenStateTracker()
    val launcherTracker = LauncherResumeTracker()
}
