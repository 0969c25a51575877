/*
 * Lists the phone's bonded Bluetooth devices as BluetoothData, each marked as associated or not.
 * getBluetoothList first checks the BLUETOOTH_CONNECT permission. It then skips any device without
 * a name, an address or a positive device class, and passes the rest to handleBluetoothStatus.
 * That method prefers a status already held in BluetoothStatusStore. When the store has none, it
 * decides from the device class via isCarBluetooth and records the decision back in the store.
 */
package bluetooth.helper

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.xiaomi.aireco.utils.ContextUtil
import app.bluetooth.BluetoothStatusStore
import app.util.CollectionUtils
import com.xiaomi.aireco.access.bluetooth.entity.BluetoothData
import app.util.Logger

object BluetoothHelper {
    /**
     * The result is never null. A denied permission and an empty bonded set both return a new
     * empty list, so callers cannot tell the two cases apart.
     */
    fun getBluetoothList(): List<BluetoothData> {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val permission =
            ContextCompat.checkSelfPermission(
                ContextUtil.getContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            )
        // The permission is checked before bondedDevices is read, because that read needs
        // BLUETOOTH_CONNECT.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            Logger.info("BluetoothHelper", "getBluetoothList has not permission BLUETOOTH_CONNECT")
            return ArrayList<BluetoothData>()
        }
        val bluetoothDevices = bluetoothAdapter.bondedDevices
        if (CollectionUtils.isEmpty(bluetoothDevices)) {
            Logger.info("BluetoothHelper", "getBluetoothList bondedDevices is empty")
            return ArrayList<BluetoothData>()
        }

        val bluetoothDeviceInfos: MutableList<BluetoothData> = ArrayList<BluetoothData>()
        for (bluetoothDevice in bluetoothDevices) {
            // A null device gets empty strings here and is then dropped by the empty-name check.
            val bluetoothName = if (bluetoothDevice != null) bluetoothDevice.name else ""
            val bluetoothAddress = if (bluetoothDevice != null) bluetoothDevice.address else ""
            // The class is 0 when the device or its BluetoothClass is null, and the `<= 0` check
            // below drops it.
            val bluetoothType = bluetoothDevice?.bluetoothClass?.deviceClass ?: 0
            if (TextUtils.isEmpty(bluetoothName)) {
                Logger.error("BluetoothHelper", "getBluetoothList bluetoothName is empty")
                continue
            }
            if (TextUtils.isEmpty(bluetoothAddress)) {
                Logger.error("BluetoothHelper", "getBluetoothList bluetoothAddress is empty")
                continue
            }

            if (bluetoothType <= 0) {
                Logger.error(
                    "BluetoothHelper",
                    "getBluetoothList bluetoothType[" + bluetoothType + "] <= 0"
                )
                continue
            }


            val bluetoothData = BluetoothData()
            bluetoothData.name = bluetoothName
            bluetoothData.address = bluetoothAddress
            bluetoothData.type = bluetoothType
            // Passing the address lets handleBluetoothStatus both look up a stored decision and
            // save a new one for this device.
            bluetoothData.isAssociated = handleBluetoothStatus(bluetoothType, bluetoothData.address)
            Logger.info(
                "BluetoothHelper",
                "getBluetoothList name=" + bluetoothData.name + ", address=" + bluetoothData.address + ", type=" + bluetoothData.type + ", isAssociated=" + bluetoothData.isAssociated
            )
            bluetoothDeviceInfos.add(bluetoothData)
        }
        return bluetoothDeviceInfos
    }

    /**
     * For example, a car-audio device whose stored status is "nothing" returns true and is added
     * as associated. A device stored as "disassociate" returns false whatever its class.
     */
    fun handleBluetoothStatus(bluetoothType: Int, address: String): Boolean {
        Logger.info(
            "BluetoothHelper",
            "handleBluetoothStatus deviceType=" + bluetoothType + ", address=" + address
        )
        val isCarBluetooth = isCarBluetooth(bluetoothType)
        val bluetoothStatus: String = BluetoothStatusStore.getBluetoothStatus(address)
        Logger.info(
            "BluetoothHelper",
            "handleBluetoothStatus isCarBluetooth=" + isCarBluetooth + ", bluetoothStatus=" + bluetoothStatus
        )
        var isAssociated = false
        // "nothing" means no decision is stored yet. Any other stored value counts as associated
        // only when it equals "associate" exactly.
        if (!TextUtils.equals(bluetoothStatus, "nothing")) {
            isAssociated = TextUtils.equals(bluetoothStatus, "associate")
        } else if (isCarBluetooth) {
            isAssociated = true
            BluetoothStatusStore.addAssociateBluetooth(address)
        } else {
            isAssociated = false
            BluetoothStatusStore.addDisAssociateBluetooth(address)
        }
        return isAssociated
    }

    fun isCarBluetooth(deviceType: Int): Boolean {
        // Only car audio and hands-free classes count as car devices, so a headset or a speaker is
        // recorded as not associated.
        return deviceType == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
                || deviceType == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE
    }
}
