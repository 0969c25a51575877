/*
 * Declares five trigger constants: screen on, launcher resume, charging, network change and force.
 */
package com.xiaomi.zalneza.constant

enum class UnitePullType {
    ScreenOn,
    LauncherResume,
    Charging,
    NetworkChange,
    Force
}
