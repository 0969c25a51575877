/*
 * Reads the label of the most recent running task when the given component belongs to one specific
 * package and its class name starts with a fixed prefix. filterLabel accepts that label only if it
 * appears in a caller-supplied list.
 */
package app.foregroundtask

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import com.xiaomi.aireco.utils.ContextUtil
import app.util.Logger

// 最近任务
private fun getTaskLabel(topPackage: ComponentName) :String? {
    var recentTaskName:CharSequence? = ""

    if ("com.tencent.mm" == topPackage.packageName
        && topPackage.className.startsWith("com.tencent.mm.plugin.appbrand.ui.AppBrandUI", false)) {
        val service = ContextUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE)
        val am = service as ActivityManager

        val list = am.getRunningTasks(1)  // 只拿最近一个
        if (list.size > 0) {

            Logger.warn("WxMiniProgramExt", "taskDescription:" + list[0].taskDescription)
            // A task without a description yields an empty string. A description without a label
            // yields null, which filterLabel also rejects.
            if (list[0].taskDescription == null) {
                return ""
            }
            recentTaskName = list[0].taskDescription?.label
        } else {
            return ""
        }
    } else {
        return ""
    }

    return recentTaskName?.toString()
}

// Returns the mini program's task label when it is one of the given labels, else ""
fun filterLabel(current: ComponentName, labels:List<String>):String {
    val label = getTaskLabel(current)

    if (label == null || label.isEmpty()) {
        return ""
    }

    // Matching is exact and case-sensitive, so an empty labels list rejects every label.
    if (!labels.contains(label)) {
        return ""
    }

    return label
}
