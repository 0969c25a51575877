/*
 * Returns a binder to clients while keeping its own binding to CoreService alive. Each onBind
 * binds CoreService with BIND_AUTO_CREATE and stores the connected binder through setBinder. On
 * disconnection or binding death, the connection unbinds itself and rebinds with the same intent,
 * so the link is restored without any client action.
 */
package com.xiaomi.zalneza.access

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.util.Logger

class ZalneZaAliveService : Service() {

    companion object {
        private const val TAG = "ZalneZaEngine_ZalneZaAliveService"
    }

    private var binder: IBinder? = null

    class AliveBinder internal constructor() : AliveInterfaceStub()
    /**
     * A new connection is created and bound on every onBind call, and AliveBinder is returned
     * without waiting for that binding to connect.
     */
    override fun onBind(intent: Intent): IBinder {
        Logger.info(TAG, "onBind")
        val coreIntent = Intent().apply {
            action = "com.xiaomi.zalneza.access.CoreService"
            setClassName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.CoreService")
        }
        val conn: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                Logger.info(TAG, "bind core onServiceConnected")
                setBinder(binder)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                Logger.info(TAG, "bind core onServiceDisconnected")
                // Unbinding first releases this connection's old registration, so the same object
                // can be bound again on the next line.
                application.unbindService(this)
                application.bindService(coreIntent, this, BIND_AUTO_CREATE)
            }

            override fun onBindingDied(name: ComponentName?) {
                Logger.info(TAG, "bind core onBindingDied")
                application.unbindService(this)
                application.bindService(coreIntent, this, BIND_AUTO_CREATE)
            }
        }
        application.bindService(coreIntent, conn, BIND_AUTO_CREATE)
        return AliveBinder()
    }

    fun setBinder(binder: IBinder?) {
        this.binder = binder
    }
}
