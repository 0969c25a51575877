package com.xiaomi.zalneza.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.config2.TrackEvents
import app.config2.TrackKeys
import app.util.Logger
import com.xiaomi.zalneza.access.WidgetServiceLocalProxy
import com.xiaomi.zalneza.access.ZalneZaEngineService
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.zalneza.utils.PackageUtil
import app.zalneza.util.LaunchUtils
import zalneza.action.ActionFactory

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
                // A news item: its link in the named app when that app takes it, else its web version.
                "xiaomi.zalneza.action.specifies_package_nameurl" -> {
                    val link = Intent.parseUri(intent.getStringExtra("intent").orEmpty(), Intent.URI_INTENT_SCHEME)
                        .setPackage(intent.getStringExtra("com.xiaomi.zalneza"))
                    if (link.resolveActivity(packageManager) != null) startActivity(link)
                    else LaunchUtils.openWebPage(this, intent.getStringExtra("intent_select"))
                }
                // A manual annotation button: its extras (trigger_event, the event, the toast) go to the engine service.
                "com.xiaomi.zalneza.ManualAnnotationClick" ->
                    startService(Intent(this, ZalneZaEngineService::class.java).putExtras(intent))
                "xiaomi.zalneza.action.toast" ->
                    Toast.makeText(this, intent.getStringExtra("value"), Toast.LENGTH_SHORT).show()
                // The IoT card's button: the button id goes to the IoT server off the main thread, and the
                // result is written back to the card's record.
                "xiaomi.zalneza.action.iot" -> {
                    val event = TrackEvents.eventFromIntent(intent)
                    val buttonId = intent.getStringExtra("value").orEmpty()
                    val messageId = intent.getStringExtra(TrackKeys.messageId).orEmpty()
                    ThreadUtil.postOnWorkThread { WidgetServiceLocalProxy.clickIot(buttonId, messageId, event) }
                }
                // tts, query, music: the voice actions; any other action is the default one (nothing)
                else -> ActionFactory.create(action).execute(applicationContext, intent)
                    .subscribe({ Logger.info(TAG, "action=$action result=$it") },
                        { Logger.errorWithThrowable(TAG, "action=$action failed", it) })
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
