/*
 * Lists the five sources that can start a sync: screen on, launcher resume, charging, network
 * change and a forced run.
 */
package app.util

/**
 * 同步触发来源枚举。
 */
enum class SyncTrigger {
    ScreenOn,
    LauncherResume,
    Charging,
    NetworkChange,
    Force
}
