package app.zalneza.util

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.util.Logger

/**
 * @param continuation bind result
 * @see bindServiceAndRun
 */
class BindServiceConnection(
    private val continuation: CancellableContinuation<Pair<ServiceConnection, IBinder>?>
) : ServiceConnection {
    /**
     * Resumes with this connection and the binder, so the caller can unbind with the same object;
     * a connection that brings no binder resumes with null, as a failed bind does. Only the first
     * connection resumes; a reconnect after the service process restarted is ignored.
     */
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        Logger.info("ZalneZaEngine_BindService", "bind service success")
        if (continuation.isActive) {
            continuation.resume(service?.let { this to it })
        }
    }

    /**
     * Only logs; nothing is resumed here, so a disconnect before connecting is left to the
     * caller's timeout.
     */
    override fun onServiceDisconnected(className: ComponentName?) {
        Logger.info("ZalneZaEngine_BindService", "onServiceDisconnected")

    }
}
