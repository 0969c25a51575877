/*
 * Hosts the engine binder and handles start commands that can inject one event into
 * SoulmateEngine. onCreate builds the ZalneZaEngineProxy that onBind later returns. When
 * CtaUtil.isCtaNeeded() is false, onStartCommand binds the widget service, refreshes manual
 * annotations on a background coroutine and, for the trigger_event action, parses an EventMessage
 * from the JSON in the value extra and sends it. The coroutine scope is cancelled in onDestroy, so
 * pending refresh work is cancelled along with the service.
 */
package com.xiaomi.zalneza.access

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.Toast
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.ProtoUtils
import com.xiaomi.zalneza.utils.CommonUtils
import com.xiaomi.aireco.soulmate.ManualAnnotationHelper
import app.recommend2.SoulmateEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.util.Logger
import app.zalneza.util.CtaUtil

class ZalneZaEngineService : Service() {

    /**
     * Dispatchers.Default runs the annotation refresh off the main thread.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default) }

    companion object {
        private const val TAG = "ZalneZaEngine_ZalneZaEngineService"
        private const val ACTION_KEY = "action"
        private const val ACTION_TRIGGER_EVENT = "trigger_event"
        private const val DATA_KEY = "value"
        private const val TOAST_KEY = "toast"
    }

    private var engineBinder: ZalneZaEngineProxy? = null


    override fun onCreate() {
        Logger.info(TAG, "onCreate")
        engineBinder = ZalneZaEngineProxy(this)
    }

    override fun onUnbind(intent: Intent): Boolean {
        Logger.info(TAG, "onUnbind")
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        scope.cancel()
        Logger.info(TAG, "onDestroy")
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Logger.info(TAG, "onStartCommand")
        // When this check returns true, the service stops itself at once and skips all setup. Both
        // paths return START_NOT_STICKY, so the system does not restart the service after a kill.
        if (CtaUtil.isCtaNeeded()) {
            stopSelf()
            return START_NOT_STICKY
        } else {
            WidgetServiceLocalProxy.bindWidgetService(null)
            if (engineBinder == null) {
                engineBinder = ZalneZaEngineProxy(this)
            }
            scope.launch {
                ManualAnnotationHelper.refreshManualAnnotation(this@ZalneZaEngineService)
            }
            // Without an action extra, the command only performs the setup above.
            intent.getStringExtra(ACTION_KEY)?.let {
                handleAction(it, intent)
            }

        }

        return START_NOT_STICKY
    }


    private fun onTriggerResult(result: List<*>) {
    }

    private fun onTriggerError(exception: Throwable) {
        Logger.errorWithThrowable(TAG, "trigger event error", exception)
    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.info(TAG, "onBind")
        return engineBinder
    }


    private fun handleAction(action: String, intent: Intent) {
        Logger.info(TAG, "handleAction $action")
        when (action) {
            ACTION_TRIGGER_EVENT -> {
                Logger.info(TAG, "begin trigger event")
                val dataStr = intent.getStringExtra(DATA_KEY)
                if (dataStr != null) {
                    val messageBuilder = EventMessage.newBuilder()
                    try {
                        // merge fills the builder from the JSON text; malformed input ends
                        // handling here with only a log entry, so no event is sent.
                        ProtoUtils.getJsonFormatParser().merge(dataStr, messageBuilder)
                    } catch (e: Exception) {
                        Logger.errorWithThrowable(TAG, "parse event error", e)
                        return
                    }
                    // Set after merge, so a traceId inside the JSON is always replaced by a fresh
                    // one.
                    messageBuilder.traceId = CommonUtils.getUuid()
                    val eventMessage = messageBuilder.build()
                    Logger.info(TAG, "triggerEvent ${eventMessage.eventCase}")
                    // The toast appears only when the toast extra is non-empty, and it is shown
                    // before the event is sent.
                    intent.getStringExtra(TOAST_KEY).let {
                        if (!it.isNullOrEmpty()) {
                            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // subscribe hands the result list to onTriggerResult and any error to
                    // onTriggerError, which logs it.
                    SoulmateEngine.getInstance().triggerEventSimple(eventMessage, -1)
                        .subscribe({ onTriggerResult(it) }, { onTriggerError(it) })
                } else {
                    Logger.warn(TAG, "params error need event")
                }
            }
        }
    }

}
