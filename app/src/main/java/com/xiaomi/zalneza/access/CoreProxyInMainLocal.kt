/*
 * Routes work to the core service through one cached binder. Each public entry point wraps a
 * single service call in a Consumer and hands it to bindCoreService. If a binder is already
 * cached, the call runs at once on the caller's thread. Otherwise the call is queued in
 * pendingBlocks and a bind starts; the connection callback then drains the queue once the binder
 * arrives. On disconnect the cache is cleared and the connection unbound, so the next request
 * binds again.
 */
package com.xiaomi.zalneza.access

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.util.Logger
import com.xiaomi.aireco.utils.ContextUtil
import java.util.function.Consumer

/**
 * 绑定CoreService的本地通信代理
 */
object CoreProxyInMainLocal {

    private const val TAG = "ZalneZaEngine_CoreProxyInMainLocal"

    /**
     * Null until a connection arrives and again after a disconnect. bindCoreService reads it to
     * decide between running a block now and queueing it.
     */
    private var coreService: CoreServiceInterface? = null

    /**
     * Blocks waiting for the binder. Callers and the connection callback share this list, so every
     * access locks the list itself.
     */
    private val pendingBlocks = mutableListOf<Consumer<CoreServiceInterface>>()


    private class CoreServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            coreService = CoreServiceInterface.CoreServiceStub.asInterface(service)
            Logger.info(TAG, "onServiceConnected")
            // Read the shared field once, so the blocks below all get the same non-null binder.
            val core = coreService ?: return
            // The queue is copied and cleared under the lock, and the copies run outside it. Each
            // queued block therefore runs once, and the lock is not held during binder calls.
            val blocks = synchronized(pendingBlocks) {
                pendingBlocks.toList().also { pendingBlocks.clear() }
            }
            blocks.forEach { it.accept(core) }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            coreService = null
            ContextUtil.getContext().unbindService(this)
            Logger.info(TAG, "onServiceDisconnected")
        }
    }


    /**
     * The block runs at once when a service is already cached. Otherwise a bind is started, and
     * the block runs when the connection is established.
     */
    private fun bindCoreService(block: Consumer<CoreServiceInterface>?) {
        val service = coreService
        if (service != null) {
            Logger.info(TAG, "already binded")
            block?.accept(service)
        }
        // Cases: with a cached binder and a block, only the block runs. With a null block, a bind
        // always starts. With no binder and a block, the block is queued and a bind starts.
        if (service == null || block == null) {
            if (service == null && block != null) {
                synchronized(pendingBlocks) { pendingBlocks.add(block) }
            }
            Logger.info(TAG, "begin bind")
            val intent = Intent()
            intent.setClassName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.CoreService")
            // Every bind creates a new connection object, and that object is the one later unbound
            // in onServiceDisconnected.
            val result = ContextUtil.getContext()
                .bindService(intent,
                    CoreServiceConnection(), Context.BIND_AUTO_CREATE)
            Logger.info(TAG,
                "bind result $result")
        }
    }

    private fun doRefreshGeofenceList(core: CoreServiceInterface) {
        try {
            // Binder exceptions are logged and swallowed, so a block never throws into the caller
            // or the connection callback.
            core.init()
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "refreshGeofenceList error", e)
        }
    }

    private fun doRegisterCalendarChanged(core: CoreServiceInterface) {
        try {
            // Same guard as above: a failing call is logged rather than propagated.
            core.shutdown()
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "registerCalendarChangedIfNeeded error", e)
        }
    }

    fun registerCalendarChangedIfNeeded() {
        Logger.debug(TAG, "registerCalendarChangedIfNeeded")
        bindCoreService(Consumer { core -> doRegisterCalendarChanged(core) })
    }

    fun refreshGeofenceList() {
        bindCoreService(Consumer { core -> doRefreshGeofenceList(core) })
    }
}
