/*
 * Watches system Bluetooth broadcasts and forwards per-device connect and disconnect events to
 * registered listeners. The broadcast receiver is created and registered with the first listener
 * and unregistered when the last one is removed, and both steps run under the object's lock. Each
 * broadcast is handled inside a task posted through ThreadUtil.postOnWorkThread. The task checks
 * the BLUETOOTH_CONNECT permission and the transit feature availability, then dispatches on the
 * action. Connect and disconnect events are debounced per device address for five minutes, with
 * separate timestamps for each. Adapter on and off changes are only logged.
 */
package com.xiaomi.zalneza.core.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.xiaomi.aireco.utils.ContextUtil
import app.feature.config.AbilitySwitcher
import app.feature.config.FeatureLists
import app.util.PermissionUtils
import com.xiaomi.zalneza.util.ThreadUtil
import app.util.Logger

/**
 * 监听车机蓝牙连接状态的变化的监听器
 */
object BluetoothStatusMonitor {
    private const val TAG = "ZalneZaEngine_BluetoothStatusMonitor"
    /**
     * Set by the first registerListener call and cleared when the listener list becomes empty.
     */
    private var receiver: BluetoothReceiver? = null
    private val listeners = ArrayList<CarBluetoothConnectListener>()
    /**
     * Epoch milliseconds of the last connect accepted for each address; dropped events leave their
     * entry unchanged.
     */
    private val lastConnectTimes = HashMap<String, Long>()
    private val lastDisconnectTimes = HashMap<String, Long>()
    /**
     * 5 * 60 * 1000 = 300000 ms, an Int widened to Long when compared with the elapsed time.
     */
    private const val DEBOUNCE_MS = 5 * 60 * 1000

    class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.info(TAG, "onReceive")
            // onReceive returns right after posting, and the checks and listener calls run inside
            // the posted task.
            ThreadUtil.postOnWorkThread {
                if (intent == null) {
                    Logger.error(TAG, "onReceive intent is null")
                    return@postOnWorkThread
                }

                Logger.info(TAG, "onReceive action = ${intent.action}")

                // Permission is checked on every broadcast, not only at registration.
                if (!hasConnectPermission()) {
                    Logger.info(TAG, "onReceive checkBluetoothPermission false")
                    return@postOnWorkThread
                }

                // Events are dropped unless the ability check passes for
                // FeatureLists.transitFeatures.
                if (!AbilitySwitcher.isAbilityAvailable(
                        ContextUtil.getContext(),
                        FeatureLists.transitFeatures
                    )
                ) {
                    Logger.info(TAG, "onReceive isCollectAbilityData but no feature open")
                    return@postOnWorkThread
                }

                // A null action becomes "" and falls into the unsupported branch.
                when (intent.action ?: "") {
                    BluetoothDevice.ACTION_ACL_CONNECTED -> handleConnectIntent(intent)
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> handleDisconnectIntent(intent)
                    BluetoothAdapter.ACTION_STATE_CHANGED -> handleStateChangedIntent(intent)
                    else -> {
                        Logger.error(TAG, "onReceive action = ${intent.action} is not supported")
                    }
                }
            }
        }
    }

    private fun handleConnectIntent(intent: Intent) {
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        val address = device?.address ?: ""
        // A missing device or an empty address is ignored without touching the debounce map.
        if (address.isEmpty()) return

        // With no entry lastTime is 0, so the first connect always passes; after an accepted
        // connect at t, one at t+120000 is dropped and one at t+300000 passes.
        val lastTime = lastConnectTimes[address] ?: 0L
        if (System.currentTimeMillis() - lastTime < DEBOUNCE_MS) {
            Logger.info(TAG, "handleBluetoothConnected return")
            return
        }
        // The time is stored only for accepted events, so a dropped event does not extend the
        // window.
        lastConnectTimes[address] = System.currentTimeMillis()

        Logger.info(TAG, "handleBluetoothConnected")
        listeners.forEach { notifyConnected(device, it) }
    }

    private fun handleDisconnectIntent(intent: Intent) {
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        val address = device?.address ?: ""
        if (address.isEmpty()) return

        // Uses its own map, so a disconnect right after an accepted connect still reaches
        // listeners.
        val lastTime = lastDisconnectTimes[address] ?: 0L
        if (System.currentTimeMillis() - lastTime < DEBOUNCE_MS) {
            Logger.info(TAG, "handleBluetoothDisConnected return")
            return
        }
        lastDisconnectTimes[address] = System.currentTimeMillis()

        Logger.info(TAG, "handleBluetoothDisConnected")
        listeners.forEach { notifyDisconnected(device, it) }
    }

    private fun handleStateChangedIntent(intent: Intent) {
        Logger.info(TAG, "handleBluetoothStateChanged")
        // A missing extra reads as BluetoothAdapter.ERROR and falls into the logging branch, along
        // with transitional states.
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> onBluetoothOn()
            BluetoothAdapter.STATE_OFF -> onBluetoothOff()
            else -> Logger.info(TAG, "handleBluetoothStateChanged state = " + intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) + " not supported")
        }
    }

    @Synchronized
    fun registerListener(listener: CarBluetoothConnectListener) {
        Logger.info(TAG, "registerReceiver")
        if (receiver == null) {
            receiver = BluetoothReceiver()
            val filter = IntentFilter().apply {
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            }
            // On API 33 and above the exported flag is passed explicitly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                ContextUtil.getContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                ContextUtil.getContext().registerReceiver(receiver, filter)
            }
        }
        // A listener registered twice is kept once and notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @Synchronized
    fun unregisterListener(listener: CarBluetoothConnectListener) {
        Logger.info(TAG, "unRegisterReceiver")
        listeners.remove(listener)
        // Also runs after removing a listener that was never registered, whenever the list is
        // empty and a receiver exists.
        if (receiver != null && listeners.size == 0) {
            ContextUtil.getContext().unregisterReceiver(receiver)
            receiver = null
        }
    }

    /**
     * The handlers have already returned when the device is null, so this guard only matters for
     * other callers.
     */
    private fun notifyConnected(device: BluetoothDevice?, listener: CarBluetoothConnectListener) {
        device?.let { listener.onConnected(it) }
    }

    private fun notifyDisconnected(device: BluetoothDevice?, listener: CarBluetoothConnectListener) {
        device?.let { listener.onDisconnected(it) }
    }

    private fun onBluetoothOff() {
        Logger.info(TAG, "handleBluetoothStateOff")
    }

    private fun onBluetoothOn() {
        Logger.info(TAG, "handleBluetoothStateOn")
    }

    interface CarBluetoothConnectListener {
        fun onConnected(device: BluetoothDevice)
        fun onDisconnected(device: BluetoothDevice)
    }

    /**
     * Public, so callers can run the same permission check the receiver applies.
     */
    fun hasConnectPermission() = PermissionUtils.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)
}
