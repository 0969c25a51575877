/*
 * Runs on handler 4 for one scan callback and reports a GET_BLUETOOTH event. It takes the raw
 * advertisement bytes and the device from the ScanResult on the LE path, or from its own fields
 * otherwise. It parses them with parseScanRecord and adds the resulting entry to the scanner's
 * result set.
 */
package com.lorleza.geek.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.lorleza.geek.sdk.data.WifiNetwork;
import com.lorleza.geek.sdk.event.EventType;
import com.lorleza.geek.sdk.upload.GeekCore;

final class ScanResultTask implements Runnable {
    final byte[] scanBytes;
    final BluetoothDevice scanDevice;
    final ScanResult result;
    final BluetoothScanner scanner;
    final int rssi;

    ScanResultTask(BluetoothScanner scanner, ScanResult result, byte[] bytes, BluetoothDevice device, int rssi) {
        this.scanner = scanner;
        this.result = result;
        this.scanBytes = bytes;
        this.scanDevice = device;
        this.rssi = rssi;
    }

    @Override
    public final void run() {
        byte[] scanBytes;
        BluetoothDevice scanDevice;
        GeekCore.getInstance();
        // The event is reported even when the result is dropped later.
        GeekCore.reportEvent(EventType.GET_BLUETOOTH);
        try {
            if (this.scanner.scanResults == null) {
                return;
            }
            if (BluetoothScanner.USE_LE_SCANNER) {
                if (this.result == null) {
                    return;
                }
                ScanRecord scanRecord = this.result.getScanRecord();
                // A ScanResult without a scan record still yields an entry, identified by the
                // device MAC.
                scanBytes = scanRecord != null ? scanRecord.getBytes() : null;
                scanDevice = this.result.getDevice();
            } else {
                scanBytes = this.scanBytes;
                scanDevice = this.scanDevice;
            }
            WifiNetwork network = BluetoothScanner.parseScanRecord(scanBytes, scanDevice, this.rssi);
            if (network == null) {
                return;
            }
            // Adding an entry equal to one already in the set leaves the set unchanged; any
            // exception is printed and the result is dropped.
            this.scanner.scanResults.add(network);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
