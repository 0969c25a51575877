/*
 * Handles the home menu's item selections: privacy opens PrivacyManagerActivity, bug report
 * launches the system bug-report intent and then starts a log upload, and about opens the about
 * screen by its action. The boolean result tells the caller whether the item was consumed.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.xiaomi.zalneza.R
import com.xiaomi.zalneza.access.CoreServiceProxy
import com.xiaomi.zalneza.ui.activity.PrivacyManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.Logger

// 处理菜单选项，例如隐私、BugReport和关于。
object HomeOptionsHandler {

    // 上传日志（在后台线程运行）
    private fun uploadGeekLog() {
        Logger.info("ZalneZaEngine_HomeOptionsHandler", "updateGeekLog")
        // Fire-and-forget on Dispatchers.IO with a new CoroutineScope, so the upload is not tied
        // to the activity's lifecycle and its result is not observed.
        CoroutineScope(Dispatchers.IO).launch {
            CoreServiceProxy.triggerGeekCommand("uploadLog", "")
        }
    }

    // 处理菜单选项选择，已处理时返回 true。
    fun handleOptionsItem(activity: Activity, item: MenuItem): Boolean {
        Logger.info(
            "ZalneZaEngine_HomeOptionsHandler", "newHandleOptionsItemSelected itemId = ${item.itemId}"
        )
        return when (item.itemId) {
            R.id.privacy -> {
                activity.startActivity(Intent(activity, PrivacyManagerActivity::class.java))
                true
            }

            R.id.bug_report -> {
                val intent = Intent("miui.intent.action.BUGREPORT").apply {
                    putExtra("index", "1")
                    putExtra("packageName", "com.xiaomi.zalneza")
                    putExtra("appTitle ", activity.getString(R.string.appName))
                    putExtra("customInfo", "{\"key\": \"old\"}")
                }
                activity.startActivity(intent)
                // The upload starts after the bug-report screen is launched, and the method
                // returns without waiting for it.
                uploadGeekLog()
                true
            }

            R.id.about -> {
                // By action, which AboutZalnezaActivity declares, within this app's package.
                activity.startActivity(Intent("com.xiaomi.zalneza.ui.activity.AboutZalnezaActivity").setPackage(activity.packageName))
                true
            }

            else -> {
                Logger.warn(
                    "ZalneZaEngine_HomeOptionsHandler",
                    "newHandleOptionsItemSelected failed unknown itemId = ${item.itemId}"
                )
                // false signals that this handler did not recognise the item.
                false
            }
        }
    }
}
