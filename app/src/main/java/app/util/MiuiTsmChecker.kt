/*
 * Reports whether the com.miui.tsmclient package is installed with a versionCode of at least 495,
 * treating a missing package or any lookup failure as false.
 */
package app.util

import android.content.pm.PackageInfo

import com.xiaomi.aireco.utils.ContextUtil

/**
 * MiuiTsmChecker：检测 tsmclient 版本是否满足需求。
 */
object MiuiTsmChecker {

    fun isTsmClientInstalled(): Boolean {
        return try {
            val packageManager = ContextUtil.getContext().packageManager
            @Suppress("DEPRECATION")
            val packageInfo: PackageInfo = packageManager.getPackageInfo("com.miui.tsmclient", 0)
            packageInfo.versionCode >= 495
        } catch (e: Exception) {
            // When the package is absent, getPackageInfo throws NameNotFoundException, which ends
            // up here.
            false
        }
    }
}
