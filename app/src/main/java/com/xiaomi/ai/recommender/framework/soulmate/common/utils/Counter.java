/*
 * Counts occurrences per string key in a HashMap, reading missing keys as zero; the other methods
 * report the counts as a maximum, a total, or a descending ranking.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class Counter {
    private Map<String, Integer> map = new HashMap<>();

    public void incr(String key, int val) {
        // val may be negative; a key back at zero stays and counts in size(). Example: incr("a")
        // then incr("a", 2) makes get("a") 3.
        map.put(key, map.getOrDefault(key, 0) + val);
    }

    public void incr(String key) {
        incr(key, 1);
    }

    public int get(String key) {
        return map.getOrDefault(key, 0);
    }

    public Map<String, Integer> getMap() {
        return map;
    }

    public Optional<Map.Entry<String, Integer>> max() {
        return map.entrySet().stream().max(Map.Entry.comparingByValue());
    }

    public int size() {
        return map.size();
    }

    public List<Map.Entry<String, Integer>> sorted() {
        return map.entrySet().stream().sorted(Collections.reverseOrder(Map.Entry.comparingByValue()))
                .collect(Collectors.toList());
    }

    public int sum() {
        return map.entrySet().stream().mapToInt(Map.Entry::getValue).sum();
    }

    /**
     * Collectors.toMap gives no order guarantee, so the returned map keeps the top entries but not
     * their ranking; sorted() keeps order.
     */
    public Map<String, Integer> top(int topK) {
        return map.entrySet().stream().sorted(Collections.reverseOrder(Map.Entry.comparingByValue())).limit(topK)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }
}
