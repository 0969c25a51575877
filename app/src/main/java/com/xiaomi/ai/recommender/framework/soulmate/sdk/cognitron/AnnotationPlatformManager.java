/*
 * Stores two kinds of local data for an annotation platform. The first is a JSON file of collected
 * data items, deduplicated by timestamp and trimmed to the newest 500. The second is a line-based
 * event file that is appended to and read back through EventUtils. init must run first, because it
 * sets the client proxy and key-value store that the collected-data and watermark methods use, and
 * it fills the timestamp set that addCollectedDataItems checks. Each loadUnUploaded method returns
 * only entries newer than a watermark kept in the key-value store, then moves that watermark to
 * the time of the call. I/O failures are logged and turned into empty results or skipped writes
 * rather than thrown.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.CollectedData;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;
import com.xiaomi.ai.recommender.framework.soulmate.utils.PrintUtils;

import app.zalneza.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

import org.apache.commons.lang3.StringUtils;

public class AnnotationPlatformManager {

    private static String annotationPlatformCollectedDataFileName = "annotation_platform_collected_data";

    private static final String LAST_UPLOAD_EVENT_TIMESTAMP_KV_KEY = "LAST_UPLOAD_EVENT_TIMESTAMP_KV_KEY";

    private static final String LAST_UPLOAD_DATA_TIMESTAMP_KV_KEY = "LAST_UPLOAD_DATA_TIMESTAMP_KV_KEY";


    // for event
    public static String eventAppendFileName = "annotation_append_event_file_new.txt";

    /**
     * Lifetime passed with each watermark write: 7776000 s is 90 days. If the store drops a key
     * after that time, the getter falls back to 0 and every stored entry counts as un-uploaded
     * again.
     */
    private static final int KV_TTL_SECOND = 7776000;

    private static LocalKvStore localKvStore;

    private static ClientProxy clientProxy;

    // 最多保存500条数据
    private static final int MAX_RECORD_NUM = 500;

    /**
     * Timestamps of every collected item seen since init. It stays null until init runs.
     * addCollectedDataItems adds to it but nothing here removes entries, including when the oldest
     * items are trimmed from the file.
     */
    private static Set<Long> existedCollectedDataTimestamps;

    private AnnotationPlatformManager() {
    }

    public static void addCollectedDataItem(CollectedData.CollectedDataItem collectedDataItem) {
        addCollectedDataItems(Lists.newArrayList(collectedDataItem));
    }

    /**
     * Rereads the whole file, appends only items whose timestamp is not yet in the set, and
     * rewrites the file. The set is updated inside the loop, so two items with the same timestamp
     * in one batch also keep only the first.
     */
    public static void addCollectedDataItems(List<CollectedData.CollectedDataItem> collectedDatas) {
        if (ListUtils.isEmpty(collectedDatas)) {
            return;
        }
        // 去重后只保留新的数据存入
        List<CollectedData.CollectedDataItem> collectedDataItems;
        try {
            // On a read failure nothing is written, so an unreadable file is not replaced by a
            // file holding only this batch, and the set is left unchanged.
            collectedDataItems = readCollectedData();
        } catch (Exception e) {
            LogUtil.error("addCollectedDataItems load error, detail:", e);
            return;
        }
        for (int i = 0; i <= collectedDatas.size() - 1; i++) {
            if (!existedCollectedDataTimestamps.contains(collectedDatas.get(i).getTimestamp())) {
                collectedDataItems.add(collectedDatas.get(i));
                existedCollectedDataTimestamps.add(collectedDatas.get(i).getTimestamp());
            }
        }
        // Keeps the newest items at the tail: 498 stored plus 5 new gives 503, and subList(3, 503)
        // writes the last 500.
        if (collectedDataItems.size() > MAX_RECORD_NUM) {
            saveCollectedData(collectedDataItems.subList(collectedDataItems.size() - MAX_RECORD_NUM, collectedDataItems.size()));
        } else {
            saveCollectedData(collectedDataItems);
        }
    }

    private static void setLastUploadDataTimestamp(long timestamp) {
        localKvStore.set(LAST_UPLOAD_DATA_TIMESTAMP_KV_KEY, timestamp + "", KV_TTL_SECOND);
    }

    /**
     * Returns 0 when the key is absent or its value is not all digits (a leading minus sign also
     * fails isNumeric), so on a first call every item counts as new.
     */
    private static long getLastUploadDataTimestamp() {
        if (localKvStore.exist(LAST_UPLOAD_DATA_TIMESTAMP_KV_KEY) && StringUtils.isNumeric(localKvStore.get(LAST_UPLOAD_DATA_TIMESTAMP_KV_KEY))) {
            return Long.parseLong(localKvStore.get(LAST_UPLOAD_DATA_TIMESTAMP_KV_KEY));
        } else {
            return 0L;
        }
    }

    private static void setLastUploadEventTimestamp(long timestamp) {
        localKvStore.set(LAST_UPLOAD_EVENT_TIMESTAMP_KV_KEY, timestamp + "", KV_TTL_SECOND);
    }

    private static long getLastUploadEventTimestamp() {
        if (localKvStore.exist(LAST_UPLOAD_EVENT_TIMESTAMP_KV_KEY) && StringUtils.isNumeric(localKvStore.get(LAST_UPLOAD_EVENT_TIMESTAMP_KV_KEY))) {
            return Long.parseLong(localKvStore.get(LAST_UPLOAD_EVENT_TIMESTAMP_KV_KEY));
        } else {
            return 0L;
        }
    }

    /**
     * Each stored item's timestamp is loaded into the set. If the read fails, loadCollectedData
     * yields an empty list, so the set starts empty.
     */
    public static void init(String pluginUniqueName, ClientProxy cp, LocalKvStore lks) {
        localKvStore = lks;
        clientProxy = cp;

        // 判断当前否存在数据，存在的话，把已存在的数据的时间戳装入set，以便去重；
        existedCollectedDataTimestamps = loadCollectedData().stream().map(CollectedData.CollectedDataItem::getTimestamp).collect(Collectors.toSet());
    }

    /**
     * Returns an empty mutable list instead of propagating any read or parse exception.
     */
    public static List<CollectedData.CollectedDataItem> loadCollectedData() {
        List<CollectedData.CollectedDataItem> collectedDataItems = new ArrayList<>();
        try {
            collectedDataItems = readCollectedData();
        } catch (Exception e) {
            LogUtil.error("loadCollectedData error, detail:", e);
        }
        return collectedDataItems;

    }

    /**
     * Blocks on both futures. A missing file gives a fresh ArrayList, which addCollectedDataItems
     * then appends to.
     */
    private static List<CollectedData.CollectedDataItem> readCollectedData() throws Exception {
        if (!clientProxy.fileExists(annotationPlatformCollectedDataFileName).get()) {
            LogUtil.info("{} not exist, return an empty list.", annotationPlatformCollectedDataFileName);
            return new ArrayList<>();
        }
        CollectedData collectedData = CollectedData.fromJson(clientProxy.readFile(annotationPlatformCollectedDataFileName).get());
        return collectedData.getItems();
    }

    /**
     * The watermark becomes the call time, not the newest item's timestamp. With watermark 1000
     * and items at 900, 1000 and 1500, only 1500 is returned, and the next call skips everything
     * stamped up to now. The time is captured before loading, so an item stamped later still
     * qualifies next time.
     */
    public static List<CollectedData.CollectedDataItem> loadUnUploadedCollectedData(String curDs) {
        long curUploadTimeMillis = System.currentTimeMillis();
        List<CollectedData.CollectedDataItem> allCollectedDataItems = loadCollectedData();
        long lastUploadDataTimestamp = getLastUploadDataTimestamp();
        List<CollectedData.CollectedDataItem> results = allCollectedDataItems.stream()
                .filter(collectedDataItem -> collectedDataItem.getTimestamp() > lastUploadDataTimestamp)
                .collect(Collectors.toList());
        setLastUploadDataTimestamp(curUploadTimeMillis);
        LogUtil.info("{} loadUnUploadedCollectedData lastUpTime:{} curUpTime:{}",
                curDs, PrintUtils.long2timeStr(lastUploadDataTimestamp), PrintUtils.long2timeStr(curUploadTimeMillis));
        return results;
    }

    public static List<EventMessage> loadUnUploadedEvents(String curDs) {
        long curUploadTimeMillis = System.currentTimeMillis();
        // curDs is passed to loadAllEvents as its plugin name, so it only appears in log output.
        List<EventMessage> allEventItems = loadAllEvents(curDs);
        long lastUploadEventTimestamp = getLastUploadEventTimestamp();
        List<EventMessage> results = allEventItems.stream()
                .filter(eventMessage -> eventMessage.getTimestamp() > lastUploadEventTimestamp)
                .collect(Collectors.toList());
        setLastUploadEventTimestamp(curUploadTimeMillis);

        LogUtil.info("{} loadUnUploadedEvents lastUpTime:{} curUpTime:{}",
                curDs, PrintUtils.long2timeStr(lastUploadEventTimestamp), PrintUtils.long2timeStr(curUploadTimeMillis));
        return results;
    }

    /*
     * add event part
     */

    public static void appendEvent(String pluginUniqueName, EventMessage eventMessage) {
        appendBatchEvents(pluginUniqueName, Lists.newArrayList(eventMessage));
    }

    /**
     * Waits at most 200 ms. Catching Throwable means a timeout, an interruption or an error is
     * only logged, and the caller is never told the append failed.
     */
    public static void appendBatchEvents(String pluginUniqueName, List<EventMessage> eventMessages) {
        try {
            EventUtils.appendEventsToFile(pluginUniqueName, eventAppendFileName, eventMessages)
                    .get(200, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            LogUtil.error("{} append event size:{} failed,", pluginUniqueName, eventMessages.size(), t);
        }
    }


    /**
     * Passes the whole list and maxEventNum to EventUtils to rewrite the event file line by line,
     * with the same 200 ms wait and swallowed failures.
     */
    public static void saveAllEvents(String pluginUniqueName, List<EventMessage> eventMessages, int maxEventNum) {
        try {
            EventUtils.saveAllEventsByLine(pluginUniqueName, eventAppendFileName, eventMessages, maxEventNum)
                    .get(200, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            LogUtil.error("{} saveAllEvents failed,", pluginUniqueName, t);
        }
    }

    /**
     * 1s 超时，否则返回空list
     */
    public static List<EventMessage> loadAllEvents(String pluginUniqueName) {
        // An empty Optional, a timeout after 1000 ms, or any failure all yield a new empty list.
        try {
            return EventUtils.readEventsByLine(pluginUniqueName, eventAppendFileName).get(1000, TimeUnit.MILLISECONDS)
                    .orElse(new ArrayList<>());
        } catch (Throwable t) {
            LogUtil.error("{} load all events failed,", pluginUniqueName, t);
            return new ArrayList<>();
        }
    }

    /**
     * Only null is ignored. An empty list is still written, which leaves a file with no items. The
     * call blocks until the write completes, and a failure is logged.
     */
    public static void saveCollectedData(List<CollectedData.CollectedDataItem> collectedDataItems) {
        if (collectedDataItems == null) {
            return;
        }
        CollectedData collectedData = new CollectedData();
        collectedData.setItems(collectedDataItems);
        try {
            clientProxy.writeFile(collectedData.toString(), annotationPlatformCollectedDataFileName).get();
        } catch (Exception e) {
            LogUtil.error("saveCollectedData error, detail:", e);
        }
    }
}
