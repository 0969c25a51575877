/*
 * Posted when Bluetooth turns off. It collects the device id of every record DataCollector holds
 * and hands the list to the scanner's removeDevicesByName, which blacklists records with
 * identifying data and removes the rest.
 */
package com.lorleza.geek.sdk.bluetooth;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.data.MessageRecord2;
import com.lorleza.geek.sdk.upload.DataCollector;
import com.lorleza.geek.sdk.util.LogBuffer;

import java.util.ArrayList;
import java.util.List;

final class ReportCachedTask implements Runnable {
    final BluetoothScanner scanner;

    ReportCachedTask(BluetoothScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        List<MessageRecord2> list = DataCollector.getInstance().getRecords();
        // With no records, nothing is collected, logged or removed.
        if (list != null && !list.isEmpty()) {
            LogBuffer.logResource(R.string.geek_sdk_log_941);
            List<String> deviceIds = new ArrayList<>();
            for (MessageRecord2 record : list) {
                deviceIds.add(record.deviceId);
            }
            this.scanner.removeDevicesByName(deviceIds);
        }
    }
}
