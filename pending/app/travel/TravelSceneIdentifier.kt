/*
 * Turns Bluetooth connect and disconnect callbacks into EventMessage objects for the event
 * handler, gated by a feature flag. updateState registers or unregisters a listener with the
 * Bluetooth status monitor. The enabled field remembers which was done last, so each happens only
 * on a change. Each callback passes permission and device-field checks, then is sent with a random
 * trace id and a type string. Devices that are neither associated nor of the two car classes are
 * still sent, with their raw class number as the type.
 */
package app.travel

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import app.bridge.EventHandler
import app.config.AbilityInterface
import app.config.FeatureFlags
import app.util.PermissionUtils
import bluetooth.helper.BluetoothHelper
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent.ActionType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.core.bluetooth.BluetoothStatusMonitor
import app.util.Logger
import java.util.UUID

class TravelSceneIdentifier : AbilityInterface {

    private val logTag = "ZalneZaEngine_TravelSceneIdentifyAbility"
    /**
     * Tracks whether the listener is currently registered. Only the two private toggle methods
     * change it.
     */
    private var enabled = false

    private val bluetoothListener: BluetoothStatusMonitor.CarBluetoothConnectListener =
        object : BluetoothStatusMonitor.CarBluetoothConnectListener {
            override fun onDisconnected(bluetoothDevice: BluetoothDevice) {
                sendBluetoothEvent(bluetoothDevice, ActionType.DISCONNECT)
            }

            override fun onConnected(bluetoothDevice: BluetoothDevice) {
                sendBluetoothEvent(bluetoothDevice, ActionType.CONNECT)
            }
        }

    private fun disableBluetoothListener() {
        Logger.info(logTag, "disable()")
        BluetoothStatusMonitor.unregisterListener(bluetoothListener)
        enabled = false
    }

    private fun enableBluetoothListener() {
        Logger.info(logTag, "enable()")
        BluetoothStatusMonitor.registerListener(bluetoothListener)
        enabled = true
    }

    /**
     * Rebuilds the set of associated device addresses on every call. An address match returns true
     * before the device class is looked at.
     */
    private fun needHandleBluetoothEvent(bluetoothAddress: String, bluetoothType: Int): Boolean {
        Logger.info(
            logTag,
            "needHandleBluetoothEvent bluetoothAddress=" + bluetoothAddress + ", bluetoothType=" + bluetoothType
        )
        val associatedDeviceSet =
            BluetoothHelper.getBluetoothList().filter { it.isAssociated }.map { it.address }.toSet()
        val containBluetoothDevice = associatedDeviceSet.contains(bluetoothAddress)
        Logger.info(
            logTag,
            "needHandleBluetoothEvent containBluetoothDevice=$containBluetoothDevice"
        )
        if (containBluetoothDevice) return true

        // 1056: AUDIO_VIDEO_CAR_AUDIO, 1032: AUDIO_VIDEO_HANDSFREE
        val isCarBluetooth = bluetoothType == 1056 || bluetoothType == 1032
        Logger.info(
            logTag,
            "needHandleBluetoothEvent isCarBluetooth=$isCarBluetooth"
        )

        return isCarBluetooth
    }

    private fun sendBluetoothEvent(
        device: BluetoothDevice,
        actionType: ActionType
    ) {
        Logger.info(
            logTag,
            "sendBluetoothEvents actionType=$actionType"
        )
        // Checked before device.name is read, since reading the name needs the connect permission
        // on recent Android versions.
        if (!hasBluetoothPermission()) {
            Logger.error(logTag, "sendBluetoothEvents failed has no bluetooth permission")
            return
        }
        // Name and address may be null. Both are normalized to "", so the next check rejects null
        // and empty alike.
        val bluetoothName = if (TextUtils.isEmpty(device.name)) "" else device.name
        val bluetoothAddress = if (TextUtils.isEmpty(device.address)) "" else device.address
        if (TextUtils.isEmpty(bluetoothName) || TextUtils.isEmpty(bluetoothAddress)) {
            Logger.error(
                logTag,
                "sendBluetoothEvents failed bluetoothName = $bluetoothName, bluetoothAddress = $bluetoothAddress"
            )
            return
        }
        // A missing Bluetooth class maps to -1, so the same non-positive check rejects it.
        val bluetoothType = device.bluetoothClass?.deviceClass ?: -1
        if (bluetoothType <= 0) {
            Logger.error(
                logTag,
                "sendBluetoothEvents failed bluetoothType=$bluetoothType"
            )
            return
        }
        // A random UUID with its hyphens removed, giving a 32-character hex id for whichever
        // message is built below.
        val traceId = UUID.randomUUID().toString().replace("-", "")
        Logger.info(
            logTag,
            "sendBluetoothEvents bluetoothName=$bluetoothName, bluetoothAddress=$bluetoothAddress, bluetoothType=$bluetoothType"
        )
        val isBluetoothEventNeedHandle = needHandleBluetoothEvent(bluetoothAddress, bluetoothType)
        Logger.info(
            logTag,
            "sendBluetoothEvents needHandleBluetoothEvent=$isBluetoothEventNeedHandle"
        )
        if (isBluetoothEventNeedHandle) {
            // Any class other than 1056 gets the hands-free label here. This includes a class
            // admitted only because its address is associated, for example an associated device of
            // class 1028.
            val bluetoothTypeStr = if (bluetoothType == 1056) {
                "AUDIO_VIDEO_CAR_AUDIO"
            } else {
                "AUDIO_VIDEO_HANDSFREE"
            }
            val bluetoothEvent = BluetoothConnectionEvent.newBuilder()
                .setBluetoothName(bluetoothName)
                .setBluetoothType(bluetoothTypeStr)
                .setActionType(actionType)
                .setMacAddress(bluetoothAddress)
                .build()
            val eventMessage = EventMessage.newBuilder()
                .setTraceId(traceId)
                .setBluetoothConnectionEvent(bluetoothEvent)
                .setTimestamp(System.currentTimeMillis())
                .build()
            EventHandler.handleEvent(eventMessage)
        } else {
            Logger.info(
                logTag,
                "sendBluetoothEvents isn't car bluetooth, bluetoothName=$bluetoothName, bluetoothAddress=$bluetoothAddress, bluetoothType=$bluetoothType"
            )
            // The event is still forwarded. Only the type differs, carrying the class as a decimal
            // string such as "1028".
            val bluetoothEvent = BluetoothConnectionEvent.newBuilder()
                .setBluetoothName(bluetoothName)
                .setBluetoothType(bluetoothType.toString())
                .setActionType(actionType)
                .setMacAddress(bluetoothAddress)
                .build()
            val eventMessage = EventMessage.newBuilder()
                .setTraceId(traceId)
                .setBluetoothConnectionEvent(bluetoothEvent)
                .setTimestamp(System.currentTimeMillis())
                .build()
            EventHandler.handleEvent(eventMessage)
        }
    }

    /**
     * Registers on a false-to-true flag change and unregisters on true-to-false. Repeated calls
     * with no change do nothing.
     */
    override fun updateState() {
        val featureState = isBluetoothFeatureEnabled()
        Logger.info(logTag, "travel scene updateState $featureState enabled $enabled")
        if (!featureState && enabled) {
            disableBluetoothListener()
        } else if (featureState && !enabled) {
            enableBluetoothListener()
        }
    }

    private fun isBluetoothFeatureEnabled(): Boolean {
        return FeatureFlags.isEnabled("BlUE_TOOTH")
    }

    fun hasBluetoothPermission(): Boolean {
        return PermissionUtils.isPermissionGranted("android.permission.BLUETOOTH_CONNECT")
    }
}
