/*
 * Checks whether the foreground activity is a mini program screen inside the package
 * com.tencent.mm and, if so, reads the label of the top running task. The public function returns
 * that label only when it appears in a caller-supplied list; otherwise it returns an empty string.
 */
@file:JvmName("WxMiniProgramExt")

package com.xiaomi.zalneza.core.wx_mini_program

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context

import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil

private fun getTaskDescriptionLabel(current: ComponentName): String? {
    // The label starts as empty, so a non-matching component or an empty task list yields an empty
    // string rather than null.
    var label: String? = ""
    if ("com.tencent.mm" == current.packageName) {
        val className = current.className
        if (className.startsWith("com.tencent.mm.plugin.appbrand.ui.AppBrandUI")) {
            val am =
                ContextUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTasks = am.getRunningTasks(1)
            if (runningTasks.isNotEmpty()) {
                Logger.info("WxMiniProgramExt", "taskDescription:" + runningTasks[0].taskDescription)
                label = if (runningTasks[0].taskDescription == null) {
                    ""
                } else {
                    runningTasks[0].taskDescription!!.label
                }
            }
        }
    }
    return label
}

fun isWxMiniProgram(current: ComponentName, labels: List<String>): String {
    val wxMiniProgram = getTaskDescriptionLabel(current)
    if (wxMiniProgram.isNullOrEmpty()) {
        return ""
    }
    return if (labels.contains(wxMiniProgram)) {
        wxMiniProgram
    } else {
        ""
    }
}
