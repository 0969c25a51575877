/*
 * Watches which activity is in the foreground and, when the parking assistant feature is on and a
 * known camera activity comes up, records the time in key-value storage and refreshes the widget.
 * updateState subscribes once to top-activity events on the io scheduler. Each event flows through
 * handleTopActivityChange, which hands the refresh to a work thread where the stored parking
 * record is checked before the widget is refreshed.
 */
package tordelin

import android.content.ComponentName
import com.xiaomi.zalneza.core.event.TopActivityChangeEvent
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.EventCenter
import com.xiaomi.zalneza.core.comm.IAbility
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.aireco.feature.ZalneZaFeatureManager
import app.util.Logger
import app.util.KvUtils
import com.xiaomi.zalneza.util.ThreadUtil
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TordeLinAbility : IAbility {

    companion object {

        private const val TAG = "ZalneZaEngine_MiteTroAbility"

        private const val KEY_CAMERA_ENTER = "park_asst.camera.enter"
        private const val KEY_PARK_RECORD = "travel.park_asst.park_record" // topic_name save in dataBase

        /**
         * Events with a null current component are ignored.
         */
        private fun onTopActivityEvent(instance: TordeLinAbility, event: TopActivityChangeEvent) {
            event.current?.let {
                instance.handleTopActivityChange(it)
            }
        }

        /**
         * Both early returns leave the widget untouched; a record whose endTime equals the current
         * time still counts as live, since only a strictly later current time is treated as
         * expired.
         */
        private fun refreshWidgetTask(instance: TordeLinAbility) {
            val localMessageRecord = AppDatabase.getInstance().messageRecordDao.queryByTopicName(instance.widgetRecordKey)
            if (localMessageRecord == null) {
                Logger.debug(TAG, "refreshWidgetIfNeed failed localMessageRecord is null")
                return
            }
            val endTime = localMessageRecord.endTime
            if (System.currentTimeMillis() > endTime) { //过期了
                Logger.debug(TAG, "refreshWidgetIfNeed failed localMessageRecord is expired")
                return
            }
            Logger.debug(TAG, "refreshWidgetIfNeed success")
            WidgetServiceProxy.refreshCurrentMessage(null)
        }
    }

    private val enterEventKey: String = KEY_CAMERA_ENTER
    private val widgetRecordKey: String = KEY_PARK_RECORD

    /**
     * ComponentName compares package and class name, so only these two exact camera activities
     * match.
     */
    private val cameraComponents = setOf(
        ComponentName("com.android.camera", "com.android.camera.Camera"),
        ComponentName("com.android.camera", "com.android.camera.OneShotCamera")
    )

    private var enabled: Boolean = false
    private var stateDisposable: Disposable? = null

    /**
     * Subscribes on the first call only; later calls just log, because enabled stays true.
     */
    override fun updateState() {
        Logger.debug(TAG, "updateState enabled = $enabled")
        if (!enabled) {
            enable()
        }
    }

    private fun enable() {
        Logger.debug(TAG, "enable")
        // Disposes any earlier subscription before replacing it, so at most one observer stays
        // registered.
        stateDisposable?.dispose()
        stateDisposable =
            EventCenter.getInstance().observe(TopActivityChangeEvent::class.java).observeOn(Schedulers.io())
                .subscribe {
                    onTopActivityEvent(this, it)
                }
        enabled = true
    }

    private fun handleTopActivityChange(component: ComponentName) {
        val miteTroEnable = isMiteTroEnabled()
        Logger.debug(
            TAG, "handleTopActivityChange " +
                    "\ncomponent.pkg = ${component.packageName}, component.cls = ${component.className}, " +
                    "\nisMiteTroEnable = ${miteTroEnable}"
        )
        // The feature flag is checked on every event, so switching it off stops recording without
        // unsubscribing.
        if (!miteTroEnable) {
            return
        }
        if (!cameraComponents.contains(component)) {
            Logger.debug(TAG, "handleTopActivityChange not contains top activity")
            return
        }
        // time the camera came to the foreground
        val timestamp = System.currentTimeMillis()

        Logger.debug(TAG, "handleTopActivityChange KEY_CAMERA_ENTER timestamp = $timestamp")
        // Each camera entry overwrites the previous timestamp stored under this key.
        KvUtils.putLong(ContextUtil.getContext(), enterEventKey, timestamp)

        refreshWidgetIfNeed()
    }

    private fun refreshWidgetIfNeed() {
        Logger.debug(TAG, "refreshWidgetIfNeed")
        ThreadUtil.postOnWorkThread {
            refreshWidgetTask(this)
        }
    }

    private fun isMiteTroEnabled() =
        ZalneZaFeatureManager.getInstance().isFeatureEnable("parking_assistant")

}
