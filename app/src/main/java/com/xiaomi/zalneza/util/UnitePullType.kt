package com.xiaomi.zalneza.util

/**
 * Reasons a message pull is started.
 */
enum class UnitePullType {
    ScreenOn, // 亮屏
    LauncherResume, // Launcher页面展示
    Charging, // 充电
    NetworkChange, // 网络变化
    Force, // 强制拉取消息
}
