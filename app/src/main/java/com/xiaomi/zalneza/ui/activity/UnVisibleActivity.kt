package com.xiaomi.zalneza.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import app.config2.TrackKeys
import app.util.Logger
import com.xiaomi.zalneza.utils.PackageUtil
import app.zalneza.util.LaunchUtils

/**
 * The screen nobody sees: a widget card's click that its builder leaves to the default handling
 * (BaseWidgetBuilder.onCustomIntent) and the app's toast requests (AppJumpUtils.showToast) arrive here;
 * it carries out the action the intent names (WidgetClickUtil's set*Action extras), then closes.
 */
class UnVisibleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.action ?: intent.getStringExtra(TrackKeys.action)
        Logger.info(TAG, "onCreate action=$action")
        try {
            when (action) {
                "xiaomi.zalneza.action.url" -> LaunchUtils.openWebPage(this, intent.getStringExtra("intent"))
                "xiaomi.zalneza.action.intent", "xiaomi.zalneza.action.metro.education" ->
                    LaunchUtils.startIntentUri(this, intent.getStringExtra("intent"))
                "xiaomi.zalneza.action.app" -> startApp(intent.getStringExtra("value"))
                "xiaomi.zalneza.action.toast" ->
                    Toast.makeText(this, intent.getStringExtra("value"), Toast.LENGTH_SHORT).show()
                // tts, query, iot, music, ...: their handlers (zalneza/action, the voice and device
                // abilities) are not in the build yet
                else -> Logger.warn(TAG, "no handler for action=$action")
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "action=$action failed", e)
        }
        finish()
    }

    /** Opens the app of the "value" package, or its install page when it is not on the phone. */
    private fun startApp(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        val launch = PackageUtil.getAppLaunchIntent(this, packageName)
        if (launch != null) {
            startActivity(launch)
        } else {
            LaunchUtils.startJumpInstallApp(this, packageName)
        }
    }

    companion object {
        private const val TAG = "ZalneZaEngine_UnVisibleActivity"
    }
}
