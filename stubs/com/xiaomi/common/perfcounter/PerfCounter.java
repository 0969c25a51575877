/*
 * Stand-in for the perfcounter client (com.xiaomi.common.perfcounter), which no registry serves:
 * keeps each counter's count and total time in memory and reports them nowhere.
 */
package com.xiaomi.common.perfcounter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLongArray;

public class PerfCounter {
    private static final Map<String, AtomicLongArray> counters = new ConcurrentHashMap<>();

    public static void count(String name, long count) {
        count(name, count, 0);
    }

    public static void count(String name, long count, long elapsedMillis) {
        AtomicLongArray values = counters.computeIfAbsent(name, key -> new AtomicLongArray(2));
        values.addAndGet(0, count);
        values.addAndGet(1, elapsedMillis);
    }
}
