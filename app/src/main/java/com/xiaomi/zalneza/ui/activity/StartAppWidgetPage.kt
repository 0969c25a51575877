/*
 * A short-lived routing activity with no screen of its own. It reads the "type" extra and performs
 * one action. "startZalneZaApplication" opens RecommendationActivity. "startApp" launches a listed
 * chat app, or opens the install page if that app is missing. "startWidgetPage" asks WidgetUtils
 * to pin a widget with a source label. The activity finishes on every path, including a missing or
 * unknown type.
 */
package com.xiaomi.zalneza.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.config2.TrackKeys
import app.util.Logger
import res.R
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.PackageUtil
import app.zalneza.util.ProcessUtils
import app.zalneza.util.WidgetUtils

class StartAppWidgetPage : AppCompatActivity() {

    companion object {
        /**
         * 允许跳转的聊天应用包名白名单
         */
        private val chatPackages = listOf(
            "com.alibaba.android.rimet",
            "com.ss.android.lark",
            "com.tencent.wework"
        )
    }

    /**
     * A null or empty name is rejected before the list lookup, so the route never reaches the
     * package manager with it.
     */
    private fun isAllowedPackage(appPkg: String?): Boolean {
        if (appPkg.isNullOrEmpty()) {
            return false
        }
        return chatPackages.contains(appPkg)
    }

    /**
     * Maps the "from" extra to a localized label. "voiceassist" picks the h5 label only when
     * source equals "h5", and the plain label otherwise. Any other or null "from" yields an empty
     * string, which is still passed on to requestPinWidget.
     */
    private fun resolveSourceText(from: String?, source: String?): String {
        return when (from) {
            "voiceassist" -> {
                 if (source?.isNotEmpty() == true && source == "h5") {
                       ContextUtil.getContext().getString(R.string.key_ai_recognition_h5_source)
                    } else {
                     ContextUtil.getContext().getString(R.string.key_ai_recognition_source)
                 }
            }
            "xiaomi" -> {
                ContextUtil.getContext().getString(R.string.xiao_ai_setting_value)
            }
            "new_user_guide" -> {
                ContextUtil.getContext().getString(R.string.new_user_guide_value)
            }
            else -> {""}
        }
    }

    /**
     * A package counts as installed when getApplicationInfo with flags 0 returns without throwing
     * NameNotFoundException. A failed lookup is tried once more before the method returns false.
     */
    private fun isPackageInstalled(appPkg: String?): Boolean {
        if (appPkg.isNullOrEmpty()) {
            return false
        }
        var isInstall: Boolean
        if (!TextUtils.isEmpty(appPkg)) {
            isInstall = try {
                packageManager.getApplicationInfo(appPkg, 0)
                true
            } catch (exception: PackageManager.NameNotFoundException) {
                try {
                    packageManager.getApplicationInfo(appPkg, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        } else {
            isInstall = false
        }
        return isInstall
    }

    private fun launchApp(appPkg: String?) {
        if (appPkg.isNullOrEmpty()) {
            return
        }
        // If PackageUtil gives no launch intent, nothing is started and the caller does not fall
        // back to the install page.
        val intent = PackageUtil.getAppLaunchIntent(this, appPkg)
        if (intent != null) {
            startActivity(intent)
        }
    }

    private fun openInstallPage(appPkg: String?, placeId: String?) {
        // Both the package and the place id must be non-empty, otherwise no install page opens.
        if (!TextUtils.isEmpty(appPkg) && !TextUtils.isEmpty(placeId)) {
                val intent = Intent(this, JumpInstallAppActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts the install page in a fresh task,
                // clearing any activities already in that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra(TrackKeys.packageName, appPkg)
                intent.putExtra(TrackKeys.topicName, placeId)
                startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = intent.getStringExtra("type")
        Logger.info("ZalneZaEngine_ActionRouterActivity", "onCreate type=$type" + "process=${ProcessUtils.getProcessName(this)}")

        // Without a type there is nothing to route, so the activity closes at once.
        if (type.isNullOrEmpty()) {
            finish()
            return
        }

        when (type) {
            "startZalneZaApplication" -> {
                val intent = Intent(
                    ContextUtil.getContext(), RecommendationActivity::class.java
                ).apply {
                    putExtra("fromExternal","query")
                }
                startActivity(intent)
            }
            "startApp" -> {
                val appPkg = intent.getStringExtra("app_pkg")
                // The place id is read under TrackKeys.topicName and forwarded under the same key,
                // so JumpInstallAppActivity receives it unchanged.
                val placeId = intent.getStringExtra(TrackKeys.topicName)
                Logger.info("ZalneZaEngine_ActionRouterActivity", "appPkg=$appPkg")
                // The allowlist check runs first, so non-listed packages never reach the installed
                // check, launch or install page.
                if (isAllowedPackage(appPkg)) {
                    if (isPackageInstalled(appPkg)) {
                        launchApp(appPkg)
                    } else {
                        openInstallPage(appPkg,placeId)
                    }
                }
            }
            "startWidgetPage" -> {
                val from = intent.getStringExtra("from")
                val source = intent.getStringExtra("source")
                var sourceName = resolveSourceText(from, source)

                WidgetUtils.requestPinWidget(ContextUtil.getContext(),sourceName)
            }
            else -> {
                finish()
                return
            }
        }

        // Closing after dispatch keeps this activity off the back stack once the target screen or
        // widget request has started.
        finish()
    }
}
