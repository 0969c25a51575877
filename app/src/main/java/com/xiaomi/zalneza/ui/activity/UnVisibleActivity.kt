package com.xiaomi.zalneza.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.config2.TrackEvents
import app.config2.TrackKeys
import app.di.provider.WidgetManagerProvider
import app.recordstatus.RecordStatusManager
import app.repository.ZalneZaDataRepository
import app.util.Logger
import app.zalneza.util.AccountUtil
import app.zalneza.util.DeviceUtils
import com.xiaomi.aireco.ability.AutoNaviAbility
import com.xiaomi.aireco.entity.WorkAttendanceInfo
import com.xiaomi.zalneza.access.WidgetServiceLocalProxy
import com.xiaomi.zalneza.access.ZalneZaEngineService
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.zalneza.utils.ComponentUtil
import com.xiaomi.zalneza.utils.PackageUtil
import app.zalneza.util.LaunchUtils
import zalneza.action.ActionFactory

/**
 * The screen nobody sees: a widget card's click that its builder leaves to the default handling
 * (BaseWidgetBuilder.onCustomIntent), the manual annotation buttons (ManualAnnotationHelper) and the app's toast
 * requests (AppJumpUtils.showToast) arrive here;
 * it carries out the action the intent names (WidgetClickUtil's set*Action extras), then closes.
 */
class UnVisibleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.action ?: intent.getStringExtra(TrackKeys.action)
        Logger.info(TAG, "onCreate action=$action")
        // A card's click (its builder put the card list on it) is tracked here, the IoT one once its result is known.
        if (intent.hasExtra(TrackKeys.messageIdList) && action != "xiaomi.zalneza.action.iot") {
            TrackEvents.trackFromIntent(intent)
        }
        try {
            carryOut(action, intent)
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "action=$action failed", e)
        }
        finish()
    }

    /** Carries out the action of a click, or of one step of a click of several actions. */
    private fun carryOut(action: String?, intent: Intent) {
        when (action) {
            "xiaomi.zalneza.action.url" -> LaunchUtils.openWebPage(this, intent.getStringExtra("intent"))
            "xiaomi.zalneza.action.intent", "xiaomi.zalneza.action.metro.education", "xiaomi.zalneza.action_scan_intent" ->
                LaunchUtils.startIntentUri(this, intent.getStringExtra("intent"))
            "xiaomi.zalneza.action.app" -> startApp(intent.getStringExtra("value"))
            "xiaomi.zalneza.action.metro" -> intent.getStringExtra("intent").let {
                if (it.isNullOrEmpty()) startApp(intent.getStringExtra(TrackKeys.packageName))
                else LaunchUtils.startIntentUri(this, it)
            }
            "xiaomi.zalneza.action.restrict_jia_shi_duo" ->
                if (!LaunchUtils.startIntentUri(this, intent.getStringExtra("jd_intent"))) {
                    LaunchUtils.openWebPage(this, intent.getStringExtra("web_intent"))
                }
            "xiaomi.zalneza.action.feature.detali" ->
                startActivity(Intent(this, FeatureActivity::class.java).putExtras(intent))
            // A route in the navigation app, when the click names where it ends.
            "xiaomi.zalneza.action.autoNavi" -> if (intent.hasExtra("endLon")) {
                AutoNaviAbility.getInstance().possPoiPerformAutoNavi(
                    AutoNaviAbility.getPoiModel(intent.getDoubleExtra("startLon", 0.0), intent.getDoubleExtra("startLat", 0.0),
                        intent.getIntExtra("startPoiType", 0), intent.getStringExtra("startPoiName")),
                    AutoNaviAbility.getPoiModel(intent.getDoubleExtra("endLon", 0.0), intent.getDoubleExtra("endLat", 0.0),
                        intent.getIntExtra("endPoiType", 0), intent.getStringExtra("endPoiName")),
                    intent.getIntExtra("requestMode", 0), 3)
            }
            // Each named bundle in turn, as the action it names, under the foreground service.
            "xiaomi.zalneza.action.multiple" -> {
                ComponentUtil.startMultipleIntentService(this)
                intent.getStringArrayExtra("xiaomi.zalneza.action.multiple.intent")?.filterNotNull()?.forEach { name ->
                    intent.getBundleExtra(name)?.let { carryOut(it.getString(TrackKeys.action), Intent().putExtras(it)) }
                }
                ComponentUtil.stopMultipleIntentService(this)
            }
            "xiaomi.zalneza.action.gender" -> {
                val gender = intent.getStringExtra("UserGender").orEmpty()
                ThreadUtil.postOnWorkThread {
                    ZalneZaDataRepository.create().updateGender(DeviceUtils.getCachedDeviceId(applicationContext), gender)
                        .subscribe({ Logger.info(TAG, "updateGender result=$it") },
                            { Logger.errorWithThrowable(TAG, "updateGender failed", it) })
                }
            }
            "xiaomi.zalneza.action.attendance.check" -> {
                val info = WorkAttendanceInfo(intent.getStringExtra("workId").orEmpty(),
                    intent.getStringExtra("workAttendanceType").orEmpty())
                ThreadUtil.postOnWorkThread {
                    ZalneZaDataRepository.create().updateAttendance(AccountUtil.getXiaomiAccountName(applicationContext),
                        DeviceUtils.getCachedDeviceId(applicationContext), info)
                        .subscribe({ Logger.info(TAG, "updateAttendance result=$it") },
                            { Logger.errorWithThrowable(TAG, "updateAttendance failed", it) })
                }
            }
            "xiaomi.zalneza.action.park_asst" -> when (intent.getStringExtra("click_action")) {
                "park_asst.click_action.end_park" -> {
                    RecordStatusManager.updateRecordStatus(intent.getStringExtra("park_asst.message_id").orEmpty(), true)
                    WidgetManagerProvider.getWidgetDisplayManager().notifyRefreshCurrent(null)
                }
                "park_asst.click_action.find_car" -> LaunchUtils.startGaodeMap(this,
                    intent.getStringExtra("park_asst.gcj02.longitude").orEmpty(),
                    intent.getStringExtra("park_asst.gcj02.latitude").orEmpty())
            }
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
