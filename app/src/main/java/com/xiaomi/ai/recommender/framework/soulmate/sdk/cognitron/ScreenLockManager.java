/*
 * Keeps a capped log of screen lock and unlock events, deduplicated by timestamp, in a file
 * reached through the client proxy, and tracks the latest lock and unlock times in static state.
 * init must run first: it stores the proxy, reads the saved events, seeds the timestamp set and
 * scans backwards for the last lock and unlock. addScreenLockEvents then reloads the file, appends
 * unseen events, updates those two times and rewrites at most the newest 100 entries.
 * addScreenLockEvent wraps a single event for that same path.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScreenLockEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.EventUtils;

import app.zalneza.util.ListUtils;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;

public class ScreenLockManager {
    private static final int MAX_RECORD_NUM = 100;
    private static String screenLockEventFileName = "screen_lock_events";
    /**
     * Timestamps already taken; null until init runs, so adding events before init fails. It is
     * not pruned when old events are trimmed from the file, so those timestamps stay rejected.
     */
    private static Set<Long> existedTimestamps;
    private static long lastLockTimestamp;
    private static long lastUnlockTimestamp;
    private static ClientProxy clientProxy;
    private static LocalKvStore localKvStore;

    public static void addScreenLockEvents(List<EventMessage> eventMessages) {
        if (!ListUtils.isNotEmpty(eventMessages)) {
            return;
        }
        List<EventMessage> events = loadScreenLockEvents();
        for (int i = 0; i <= eventMessages.size() - 1; i++) {
            // Deduplication is by timestamp alone, and the set is updated inside the loop, so when
            // two events in one batch share a timestamp only the first is kept.
            if (!existedTimestamps.contains(eventMessages.get(i).getTimestamp())) {
                events.add(eventMessages.get(i));
                existedTimestamps.add(eventMessages.get(i).getTimestamp());
                // The last matching event in batch order wins, even if an earlier one in the batch
                // has a larger timestamp.
                if (eventMessages.get(i).getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.LOCK) {
                    lastLockTimestamp = eventMessages.get(i).getTimestamp();
                } else if (eventMessages.get(i).getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.UNLOCK) {
                    lastUnlockTimestamp = eventMessages.get(i).getTimestamp();
                }
            }
        }
        // Keep only the newest MAX_RECORD_NUM events
        if (events.size() > MAX_RECORD_NUM) {
            // For example, 98 stored plus 5 new gives 103, and subList(3, 103) keeps the last 100
            // in append order.
            saveScreenLockEvents(events.subList(events.size() - MAX_RECORD_NUM, events.size()));
        } else {
            saveScreenLockEvents(events);
        }

    }

    public static void init(String sessionId,
                            ClientProxy clientProxy0,
                            LocalKvStore localKvStore0){
        LogUtil.info("{} begin to init ScreenLockManager", sessionId);
        localKvStore = localKvStore0;
        clientProxy = clientProxy0;
        List<EventMessage> events = loadScreenLockEvents();
        existedTimestamps = events.stream().map(s -> s.getTimestamp()).collect(Collectors.toSet());
        // Scan from the newest event to find the latest lock and unlock timestamps
        for (int i = events.size() - 1; i >= 0; --i) {
            // Only a timestamp still at zero is filled, so the newest event of each type sets it
            // and older ones are skipped.
            if (lastLockTimestamp == 0 && events.get(i).getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.LOCK) {
                lastLockTimestamp = events.get(i).getTimestamp();
            }
            if (lastUnlockTimestamp == 0 && events.get(i).getScreenLockEvent().getLockType() == ScreenLockEvent.LockType.UNLOCK) {
                lastUnlockTimestamp = events.get(i).getTimestamp();
            }
            // Stops once both are found; if either type never occurs, the whole list is scanned
            // and that timestamp stays zero.
            if (lastLockTimestamp > 0 && lastUnlockTimestamp > 0){
                break;
            }
        }
    }
    private static void saveScreenLockEvents(List<EventMessage> events) {
        if (ListUtils.isNotEmpty(events)) {
            EventUtils.writeEvents(
                    clientProxy,
                    events,
                    screenLockEventFileName,
                    Optional.of(MAX_RECORD_NUM));
        }
    }
    public static void addScreenLockEvent(EventMessage event) {
        ScreenLockManager.addScreenLockEvents(Lists.newArrayList(new EventMessage[]{event}));
    }

    /**
     * Returns the live set, so changes made by a caller alter deduplication.
     */
    public static Set<Long> getExistedTimestamps() {
        return existedTimestamps;
    }

    public static long getLastLockTimestamp() {
        return lastLockTimestamp;
    }

    public static long getLastUnlockTimestamp() {
        return lastUnlockTimestamp;
    }

    public static String getScreenLockEventFileName() {
        return screenLockEventFileName;
    }

    public static List<EventMessage> loadScreenLockEvents() {
        return EventUtils.readEvents(
                clientProxy,
                screenLockEventFileName);
    }
}
