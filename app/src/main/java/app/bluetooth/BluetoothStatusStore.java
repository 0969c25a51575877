/*
 * Keeps a per-address association flag for Bluetooth devices as one JSON object string under the
 * "bluetooth_data" key-value entry, mapping each address to "1" for associated or "0" for
 * disassociated. Each writer reads the whole object, changes one entry and writes it all back. The
 * reader turns the flag into "associate", "disassociate" or "nothing".
 */
package app.bluetooth;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;

import app.util.JsonHelper;
import app.util.KvUtils;

import java.util.HashMap;
import java.util.Map;

import com.xiaomi.aireco.utils.ContextUtil;
import app.util.Logger;

public class BluetoothStatusStore {
    public static void addAssociateBluetooth(@NonNull String bluetoothAddress) {

        Logger.info("BluetoothStore","addAssociateBluetooth bluetoothAddress="+bluetoothAddress);

        String bluetoothStatus = KvUtils.getString3(ContextUtil.getContext(),"bluetooth_data","");

        // If the stored text is not JSON, including the "" default before anything is saved, the
        // update starts from an empty map, so the old text is replaced by a single-entry object.
        Map<String,String> rawMap = JsonHelper.isJsonFormat(bluetoothStatus)
                ?JsonHelper.toStringMap(bluetoothStatus)
                :new HashMap<>();

        // Putting an address that already exists overwrites its flag, so each address keeps one
        // entry, e.g. {"AA":"0"} becomes {"AA":"1"}.
        rawMap.put(bluetoothAddress, "1");

        JsonElement jsonString = JsonHelper.mapToJsonObject(rawMap);

        if (jsonString != null) {
            Logger.info("BluetoothStore","addAssociateBluetooth success");
            KvUtils.putString(
                    ContextUtil.getContext(),
                    "bluetooth_data",
                    jsonString.toString()
            );
        }else {
            // When the map cannot be turned into JSON, the original text is written back
            // unchanged, so the new flag is lost but earlier entries are kept.
            Logger.error("BluetoothStore","addAssociateBluetooth fail");
            KvUtils.putString(
                    ContextUtil.getContext(),
                    "bluetooth_data",
                    bluetoothStatus
            );
        }
    }


    public static void addDisAssociateBluetooth(@NonNull String bluetoothAddress) {

        Logger.info("BluetoothStore","addDisAssociateBluetooth bluetoothAddress="+bluetoothAddress);

        String bluetoothStatus = KvUtils.getString3(ContextUtil.getContext(),"bluetooth_data","");

        Map<String,String> rawMap = JsonHelper.isJsonFormat(bluetoothStatus)
                ?JsonHelper.toStringMap(bluetoothStatus)
                :new HashMap<>();

        // This is the same read-modify-write as addAssociateBluetooth; only the stored value
        // differs.
        rawMap.put(bluetoothAddress, "0");

        JsonElement jsonString = JsonHelper.mapToJsonObject(rawMap);

        if (jsonString != null) {
            Logger.info("BluetoothStore","addDisAssociateBluetooth success");
            KvUtils.putString(
                    ContextUtil.getContext(),
                    "bluetooth_data",
                    jsonString.toString()
            );
        } else {
            Logger.error("BluetoothStore","addDisAssociateBluetooth fail");
            KvUtils.putString(
                    ContextUtil.getContext(),
                    "bluetooth_data",
                    bluetoothStatus
            );
        }
    }

    @NonNull
    public static String getBluetoothStatus(@NonNull String bluetoothAddress) {

        String bluetoothStatus = KvUtils.getString3(ContextUtil.getContext(),"bluetooth_data","");

        Map<String, String> rawMap = JsonHelper.isJsonFormat(bluetoothStatus)
                ?JsonHelper.toStringMap(bluetoothStatus)
                :new HashMap<>();

        String bluetoothStatusStr = rawMap.get(bluetoothAddress);

        Logger.info("BluetoothStore","getBluetoothStatus bluetoothStatus="+bluetoothStatusStr);

        // Any value other than exactly "1" or "0", including null for a missing address, yields
        // "nothing". For example, {"AA":"0"} gives "disassociate" for "AA" and "nothing" for "BB".
        if (!TextUtils.equals(bluetoothStatusStr, "1") &&
                !TextUtils.equals(bluetoothStatusStr, "0")) {
            return "nothing";
        }

        return TextUtils.equals(bluetoothStatusStr, "1") ? "associate" : "disassociate";
    }



}
