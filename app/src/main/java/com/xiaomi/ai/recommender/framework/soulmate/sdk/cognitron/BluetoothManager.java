/*
 * Stores bluetooth event messages in a file through EventUtils. New events are deduplicated by
 * timestamp against an in-memory set, and the file is kept to the newest 500. init sets the client
 * proxy and builds that set from the file, so it must run before any add. Each add rereads the
 * whole file, appends the unseen events and writes it back.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;

import app.zalneza.util.ListUtils;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

public class BluetoothManager {
    private static LocalKvStore localKvStore;

    private static ClientProxy clientProxy;

    private static String BluetoothEventFileName = "bluetooth_events";

    // 最多保存500条数据
    private static final int MAX_RECORD_NUM = 500;
    /**
     * Filled by init and grown by addBluetoothEvents. Entries are never removed, even for events
     * trimmed from the file.
     */
    private static Set<Long> existedTimestamps;

    public static void init(String unique, ClientProxy clientProxy, LocalKvStore localKvStore) {
        LogUtil.info("{} begin to init BluetoothManager", unique);
        BluetoothManager.localKvStore = localKvStore;
        BluetoothManager.clientProxy = clientProxy;

        // 判断当前否存在数据，存在的话，把已存在的数据的时间戳装入set，以便去重；
        existedTimestamps = loadBluetoothEvents().stream().map(EventMessage::getTimestamp).collect(Collectors.toSet());
    }


    public static String getBluetoothEventFileName() {
        return BluetoothEventFileName;
    }

    /**
     * Returns the live set itself, so changes made by a caller also affect deduplication here.
     */
    public static Set<Long> getExistedTimestamps() {
        return existedTimestamps;
    }

    public static void addBluetoothEvent(EventMessage eventMessage) {
        addBluetoothEvents(Lists.newArrayList(eventMessage));
    }

    /**
     * The set is updated inside the loop, so duplicate timestamps within one batch keep only the
     * first event. An empty or null batch does nothing.
     */
    public static void addBluetoothEvents(List<EventMessage> eventMessages) {
        if (ListUtils.isNotEmpty(eventMessages)) {
            // 去重后只保留新的数据存入
            List<EventMessage> bluetoothEvents = loadBluetoothEvents();
            for (int i = 0; i <= eventMessages.size() - 1; i++) {
                if (!existedTimestamps.contains(eventMessages.get(i).getTimestamp())) {
                    bluetoothEvents.add(eventMessages.get(i));
                    existedTimestamps.add(eventMessages.get(i).getTimestamp());
                }
            }
            // Keeps the newest tail: 510 events gives subList(10, 510), which holds the last 500.
            if (bluetoothEvents.size() > MAX_RECORD_NUM) {
                saveBluetoothEvents(bluetoothEvents.subList(bluetoothEvents.size() - MAX_RECORD_NUM, bluetoothEvents.size()));
            } else {
                saveBluetoothEvents(bluetoothEvents);
            }
        }
    }

    public static List<EventMessage> loadBluetoothEvents() {
        return EventUtils.readEvents(clientProxy, BluetoothEventFileName);
    }

    /**
     * An empty list is never written, so this path cannot clear the file. MAX_RECORD_NUM is also
     * passed to EventUtils as a limit.
     */
    private static void saveBluetoothEvents(List<EventMessage> bluetoothEvents) {
        if (ListUtils.isNotEmpty(bluetoothEvents)) {
            EventUtils.writeEvents(clientProxy, bluetoothEvents, BluetoothEventFileName, Optional.of(MAX_RECORD_NUM));
        }
    }
}
