/*
 * Provides shared coroutine scopes for IO work, a single named background thread and the main
 * thread. It also has helpers that bind a service with a 5-second timeout, run a block with the
 * binder, then unbind. Each scope uses a SupervisorJob, so one failing child does not cancel its
 * siblings.
 */
package com.xiaomi.zalneza.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.util.Logger
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine

val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

/**
 * A single thread means work launched in backgroundSingleThreadScope runs one task at a time on
 * "single_background".
 */
private val backgroundSingleThreadDispatcher = Executors.newSingleThreadExecutor {
    Thread(it, "single_background")
}.asCoroutineDispatcher()


val backgroundSingleThreadScope = CoroutineScope(backgroundSingleThreadDispatcher + SupervisorJob())

val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

@Suppress("TooGenericExceptionCaught")
suspend fun bindServiceWithTimeOut(context: Context, intent: Intent):Pair<ServiceConnection,IBinder>?{
    var connection :ServiceConnection? = null
    // Returns the connection and binder on success. Returns null on bind refusal, timeout or any
    // other exception.
    return try {
        // give up if the service has not connected within 5 seconds
        withTimeout(5000L){
            suspendCancellableCoroutine {continuation ->
                val con = object : ServiceConnection {
                    override fun onServiceConnected(className: ComponentName, service: IBinder) {
                        Logger.info("ZalneZaEngine_BindService", "bind service success")
                        // The isActive check keeps the continuation from resuming twice, for
                        // example after the timeout has cancelled it or on a later reconnect.
                        if (continuation.isActive) {
                            continuation.resume(Pair(this, service))
                        }
                    }

                    override fun onServiceDisconnected(arg0: ComponentName) {
                        Logger.info("ZalneZaEngine_BindService", "onServiceDisconnected")
                    }
                }
                connection = con
                Logger.info("ZalneZaEngine_BindService", "begin bind service ${intent.component}")
                // Flag 1 is Context.BIND_AUTO_CREATE. When bindService returns false, resuming
                // with null returns at once instead of waiting out the timeout.
                if (!context.bindService(intent, con, 1)){
                    context.unbindService(con)
                    Logger.info("ZalneZaEngine_BindService", "bind service fail")
                    continuation.resume(null)
                }
            }
        }

    }catch (e:Exception){
        Logger.info("ZalneZaEngine_BindService", "bind service fail")
        // On timeout this unbinds the connection created inside the suspended block. On success
        // the caller owns the unbinding instead.
        connection?.let {
            context.unbindService(it)
        }
        null
    }
}

/**
 * The block runs with a null receiver when binding failed, so it must handle null. The finally
 * step unbinds only a successful bind, even if the block throws.
 */
suspend fun <T> bindServiceAndRun(context: Context, intent: Intent, block: suspend IBinder?.() -> T):T{
    val connectionPair  = bindServiceWithTimeOut(context, intent)
    Logger.info("ZalneZaEngine_BindService", "run block after bind ${if (connectionPair != null) "success" else "fail"}")
    return try {
        connectionPair?.second.block()
    } finally {
        connectionPair?.let {
            Logger.info("ZalneZaEngine_BindService", "unbind service")
            context.unbindService(it.first)
        }
    }

}
