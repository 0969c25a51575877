package com.xiaomi.zalneza.core.travelscene

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.text.TextUtils

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import app.bridge.EventHandler
import com.xiaomi.zalneza.core.bluetooth.BluetoothStatusMonitor
import com.xiaomi.aireco.core.comm.AbilityDataManager
import com.xiaomi.zalneza.core.comm.IAbility
import app.util.Logger
import app.util.PermissionUtils

import java.util.UUID

class TravelSceneIdentifyAbility : IAbility {

    private val TAG = "ZalneZaEngine_TravelSceneIdentifyAbility"
    private var enabled: Boolean = false

    /**
     * A single listener instance, so unregistering removes exactly the object that was registered.
     */
    private val bluetoothConnectListener = object : BluetoothStatusMonitor.CarBluetoothConnectListener {
        override fun onConnected(bluetoothDevice: BluetoothDevice) {
           sendBluetoothEvents(bluetoothDevice, BluetoothConnectionEvent.ActionType.CONNECT)
        }

        override fun onDisconnected(bluetoothDevice: BluetoothDevice) {
            sendBluetoothEvents(bluetoothDevice, BluetoothConnectionEvent.ActionType.DISCONNECT)
        }
    }

    /**
     * Registers or unregisters only when the state actually changes, so repeated calls never
     * register the listener twice.
     */
    override fun updateState() {
        val res = requirementReached()
        Logger.info(TAG, "travel scene updateState $res enabled $enabled")

        if (!res && enabled) {
            disable()
        } else if (res && !enabled) {
            enable()
        }
    }
    private fun sendBluetoothEvents(
        bluetoothDevice: BluetoothDevice,
        actionType: BluetoothConnectionEvent.ActionType
    ) {
        // Without BLUETOOTH_CONNECT the device name and address cannot be read, so no event is
        // sent.
        if (!checkBluetoothPermission()) {
            Logger.info(TAG, "sendBluetoothEvents bluetooth permission not has")
            return
        }
        // The class is required to report a device type; devices without one are skipped.
        if (bluetoothDevice.bluetoothClass == null) {
            Logger.info(TAG, "sendBluetoothEvents failed bluetoothClass is null")
            return
        }
        // Events need both a name and a MAC address; a device missing either is dropped.
        if (TextUtils.isEmpty(bluetoothDevice.name) || TextUtils.isEmpty(bluetoothDevice.address)) {
            Logger.info(TAG, "sendBluetoothEvents failed bluetoothName = "
                    + "${bluetoothDevice.name}, bluetoothAddress = ${bluetoothDevice.address}")
            return
        }
        // A 32-character hex id, since the four dashes are removed from the 36-character UUID.
        val traceId = UUID.randomUUID().toString().replace("-", "")
        val deviceClass: Int = bluetoothDevice.bluetoothClass.deviceClass
        Logger.info(TAG, "sendBluetoothEvents bluetoothName = ${bluetoothDevice.name}"
                + ", bluetoothType = $deviceClass")

        // 车载蓝牙上报类型名，其他设备上报原始类型值
        if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
            deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
            // Car and hands-free devices are reported by name so the receiver can recognise them
            // without the numeric code.
            val deviceClassString =
                if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO) {
                    "AUDIO_VIDEO_CAR_AUDIO"
                } else {
                    "AUDIO_VIDEO_HANDSFREE"
                }
            val bluetoothConnectionEvent = BluetoothConnectionEvent.newBuilder()
                .setBluetoothName(bluetoothDevice.name)
                .setBluetoothType(deviceClassString)
                .setActionType(actionType)
                .setMacAddress(bluetoothDevice.address)
                .build()
            val eventMessage = EventMessage.newBuilder()
                .setTraceId(traceId)
                .setBluetoothConnectionEvent(bluetoothConnectionEvent)
                .setTimestamp(System.currentTimeMillis())
                .build()
            EventHandler.handleEvent(eventMessage)
        } else {
            Logger.info(TAG, "sendBluetoothEvents isn't car bluetooth, bluetoothName = "
                    + "${bluetoothDevice.name}, bluetoothType = $deviceClass")
            val bluetoothConnectionEvent = BluetoothConnectionEvent.newBuilder()
                .setBluetoothName(bluetoothDevice.name)
                .setBluetoothType(deviceClass.toString())
                .setActionType(actionType)
                .setMacAddress(bluetoothDevice.address)
                .build()
            val eventMessage = EventMessage.newBuilder()
                .setTraceId(traceId)
                .setBluetoothConnectionEvent(bluetoothConnectionEvent)
                .setTimestamp(System.currentTimeMillis())
                .build()
            EventHandler.handleEvent(eventMessage)
        }
    }

    /**
     * 使能，注册监听
     */
    private fun enable() {
        Logger.info(TAG, "enable()")
        BluetoothStatusMonitor
            .registerListener(bluetoothConnectListener)
        enabled = true
    }

    /**
     * 未使能，删除监听
     */
    private fun disable() {
        Logger.info(TAG, "disable()")
        BluetoothStatusMonitor
            .unregisterListener(bluetoothConnectListener)
        enabled = false
    }

    /**
     * TODO:能力需求条件
     */
    private fun requirementReached(): Boolean {
        // The switch key is passed as written; a different spelling would read a different entry.
        return AbilityDataManager.isAbilityEnable("BlUE_TOOTH")
    }

    /**
     * 检查蓝牙权限
     */
    fun checkBluetoothPermission(): Boolean {
        return PermissionUtils.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)
    }
}
