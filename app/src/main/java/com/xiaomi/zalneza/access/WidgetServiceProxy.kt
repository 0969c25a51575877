package com.xiaomi.zalneza.access

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.launch
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.bindServiceAndRun
import app.zalneza.util.getMainScope

/**
 * Asks the widget service to redraw. Each call launches on the main coroutine scope and binds anew
 * through bindServiceAndRun instead of keeping a binder. refreshCurrentMessage passes a message
 * id, which may be null, to updateWidget. refreshWidget passes a refresh type to addWidget.
 */
object WidgetServiceProxy {
    private const val TAG = "ZalneZaEngine_WidgetServiceProxy"

    fun refreshCurrentMessage(messageId: String?) {
        Logger.info(TAG,
            "refreshCurrentMessage")
        // Returns at once; the bind and the binder call happen inside the coroutine, and
        // exceptions there are logged.
        getMainScope().launch {
            try {
                val intent = Intent()
                intent.component = ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService")
                bindServiceAndRun(ContextUtil.getContext(), intent) { binder: IBinder? ->
                    val ele = WidgetServiceInterface.WidgetServiceStub.asInterface(binder)
                    // A null binder gives a null interface, which is only logged as a failed bind.
                    if (ele != null) {
                        Logger.info(TAG,
                            "start refreshCurrentMessage")
                        ele.updateWidget(messageId)
                    } else {
                        Logger.warn(TAG,
                            "refreshWidget finish error:bind failed")
                    }
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable(TAG,
                    "refreshWidget finish error:binder call failed",
                    e)
            }
        }
    }

    fun refreshWidget(refreshType: String) {
        Logger.info(TAG, "refreshWidget,refreshType=$refreshType")
        // Same launch-and-bind pattern as refreshCurrentMessage, but this one calls addWidget with
        // the refresh type.
        getMainScope().launch {
            try {
                val intent = Intent()
                intent.component = ComponentName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService")
                bindServiceAndRun(ContextUtil.getContext(), intent) { binder: IBinder? ->
                    val ele = WidgetServiceInterface.WidgetServiceStub.asInterface(binder)
                    if (ele != null) {
                        ele.addWidget(refreshType)
                    } else {
                        Logger.warn(TAG, "refreshWidget finish error:bind failed")
                    }
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable(TAG, "refreshWidget finish error:binder call failed", e)
            }

        }
    }
}
