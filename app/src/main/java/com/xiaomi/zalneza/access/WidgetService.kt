/*
 * Widget service that works both as a bound service and as a started service. Clients that bind
 * get a LocalBinder. Its widget calls launch coroutines on the main scope, which download widget
 * images and then ask the injected WidgetDisplayManager to refresh. Inside each coroutine, the
 * download call comes before the refresh call. When started with an "action" extra, the service
 * forwards "widget_expose" intents to CoreService in the com.xiaomi.zalneza package.
 */
package com.xiaomi.zalneza.access

import android.content.Intent
import android.os.IBinder
import app.zalneza.util.getMainScope
import app.displaywidget.WidgetImageDownloader
import com.xiaomi.aireco.widgets.comm.WidgetDisplayManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.util.Logger

@AndroidEntryPoint
class WidgetService : Hilt_WidgetService() {

    companion object {
        private const val TAG = "ZalneZaEngine_WidgetService"
        /**
         * Holds the service from onBind until onUnbind clears it.
         */
        private var instance: WidgetService? = null
    }

    private val binder = LocalBinder()
    /**
     * Replaced on each registerCallback call, so passing null clears the stored callback.
     */
    private var proxy: MainProgressProxy? = null

    @Inject
    lateinit var widgetDisplayManager: WidgetDisplayManager

    inner class LocalBinder : WidgetServiceInterface.WidgetServiceStub() {
        /**
         * A null type downloads images for all unprepared messages instead of one type's messages,
         * and null is still passed on to notifyRefreshCurrent.
         */
        override fun updateWidget(type: String?) {
            getMainScope().launch {
                if (type != null) {
                    WidgetImageDownloader.downloadImagesOfMessage(type)
                } else {
                    WidgetImageDownloader.downloadImagesOfUnPreparedMessage()
                }

                widgetDisplayManager.notifyRefreshCurrent(type)
            }
        }

        override fun registerCallback(proxy: MainProgressProxy?) {
            Logger.info(TAG, "setProxy $proxy")
            this@WidgetService.proxy = proxy
        }

        /**
         * Always downloads unprepared images whatever refreshType is, and refreshType is only
         * passed on to notifyRefresh.
         */
        override fun addWidget(refreshType: String) {
            getMainScope().launch {
                Logger.info(TAG, "refreshWidget type=$refreshType")
                WidgetImageDownloader.downloadImagesOfUnPreparedMessage()
                widgetDisplayManager.notifyRefresh(refreshType)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger.info(TAG, "onBind")
        instance = this
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.info(TAG, "onUnbind")
        instance = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(TAG, "onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Logger.info(TAG, "onStartCommand")

        if (intent != null) {
            val action = intent.getStringExtra("action")
            if (action != null) {
                try {
                    // Failures inside an action are logged, so onStartCommand still returns
                    // normally.
                    handleAction(action, intent)
                } catch (e: Exception) {
                    Logger.errorWithThrowable(TAG, "handleAction", e)
                }
            }
        }

        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // new start intents arrive.
        return START_NOT_STICKY
    }

    private fun handleAction(action: String, intent: Intent) {
        Logger.info(TAG, "handleAction $action")

        if ("widget_expose" == action) {
            // Copies the incoming intent, keeping its extras, and then retargets it explicitly at
            // CoreService.
            val serviceIntent = Intent(intent).apply {
                this.action = "com.xiaomi.zalneza.access.CoreService"
                setClassName(
                    "com.xiaomi.zalneza", "com.xiaomi.zalneza.access.CoreService"
                )
            }

            Logger.info(TAG, "start core service")
            startService(serviceIntent)
        }
    }
}
