/*
 * Provides three process-wide coroutine scopes, each with a SupervisorJob: main thread, one
 * dedicated background thread, and the default pool. It also has a suspend helper that binds an
 * Android service, runs a block with the binder and then unbinds. bindServiceWithTimeOut suspends
 * until BindServiceConnection resumes it with the connection and binder. It returns null if
 * bindService returns false, the five-second timeout fires, or another exception is thrown.
 * bindServiceAndRun runs the block even with a null binder, and unbinds in finally whenever a
 * connection came back.
 */
package app.zalneza.util

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.util.Logger

//只可以执行轻量级Job，阻塞会导致下一个队列阻塞
private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

/**
 * A single-thread executor runs backgroundScope jobs one at a time in submission order, so a long
 * job delays every job queued after it.
 */
private val backgroundDispatcher =
    Executors.newSingleThreadExecutor { newBackgroundThread(it) }.asCoroutineDispatcher()
/**
 * SupervisorJob keeps one failed child from cancelling its siblings or the scope itself.
 */
private val backgroundScope =
    CoroutineScope(backgroundDispatcher + SupervisorJob())

//适用于cpu密集型操作，默认启动线程数等于机器核心数
private val defaultScope =
    CoroutineScope(Dispatchers.Default + SupervisorJob())

private fun newBackgroundThread(runnable: Runnable) = Thread(runnable, "single_background")

/**
 * Runs on a single background thread.
 *
 * 可以执行较长时间的Job
 */
fun getBackgroundScope() = backgroundScope

//只可以执行轻量级Job，阻塞会导致下一个队列阻塞
fun getMainScope() = mainScope

//适用于cpu密集型操作，默认启动线程数等于机器核心数
fun getDefaultScope() = defaultScope

/**
 * context bind service and run a block of code.
 *
 * @param context for bind
 * @param intent service intent
 * @param block run after bind, [IBinder] can be null when bind service fail
 */
suspend fun <T> bindServiceAndRun(
    context: Context, intent: Intent, block: suspend (IBinder?) -> T
): T? {
    val serviceConnection = bindServiceWithTimeOut(context, intent)
    try {
        Logger.info(
            "ZalneZaEngine_BindService",
            "run block after bind ${if (serviceConnection == null) "fail" else "success"}"
        )
        // The binder is null when the bind failed or timed out; the block's own return value is
        // passed through.
        return block(serviceConnection?.second)
    } finally {
        // Unbinds with the same connection object that was bound, even when the block throws.
        if (serviceConnection != null) {
            Logger.info("ZalneZaEngine_BindService", "unbind service")
            context.unbindService(serviceConnection.first)
        }
    }
}

suspend fun bindServiceWithTimeOut(
    context: Context,
    intent: Intent
): Pair<ServiceConnection, IBinder>? {
    // A mutable holder lets the catch below reach the connection created inside the suspend
    // lambda.
    val serviceConnection = Ref.ObjectRef<ServiceConnection>()
    return try {
        // On timeout, withTimeout throws TimeoutCancellationException, which the catch turns into
        // null.
        withTimeout(5_000) {
            suspendCancellableCoroutine<Pair<ServiceConnection, IBinder>?> { continuation ->
                serviceConnection.element = BindServiceConnection(continuation)
                Logger.info("ZalneZaEngine_BindService", "begin bind service ${intent.component}")
                // When bindService returns false, this unbinds the connection and resumes with
                // null right away instead of waiting out the timeout.
                if(context.bindService(intent, serviceConnection.element, Context.BIND_AUTO_CREATE)
                        .not()
                ) {
                    context.unbindService(serviceConnection.element!!)
                    Logger.info("ZalneZaEngine_BindService", "bind service fail")
                    continuation.resume(null)
                }
            }
        }

    } catch (ignore: Exception) {
        Logger.info("ZalneZaEngine_BindService", "bind service fail")
        // The holder is still empty only if the exception came before the lambda assigned the
        // connection.
        if (serviceConnection.element != null) {
            context.unbindService(serviceConnection.element!!)
        }
        null
    }
}
