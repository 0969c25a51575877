package app.zalneza.util

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.util.Logger

/**
 * @param continuation bind result
 * @see bindServiceAndRun
 */
class BindServiceConnection(
    private val continuation: Continuation<Pair<ServiceConnection, IBinder>?>
) : ServiceConnection {
    /**
     * Resumes with this connection and the binder, so the caller can unbind with the same object;
     * a connection that brings no binder resumes with null, as a failed bind does.
     */
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        Logger.info("ZalneZaEngine_BindService", "bind service success")
        continuation.resume(service?.let { this to it })
    }

    /**
     * Only logs; nothing is resumed here, so a disconnect before connecting is left to the
     * caller's timeout.
     */
    override fun onServiceDisconnected(className: ComponentName?) {
        Logger.info("ZalneZaEngine_BindService", "onServiceDisconnected")

    }
}
