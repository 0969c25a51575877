/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.data.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the geek SDK's LRU cache, which the tree does not hold. It keeps at most maxSize
 * entries in access order; put returns the entry it evicted, or null.
 */
public class LruCache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(16, 0.75f, true);

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized LruNode put(K key, V value) {
        map.put(key, value);
        if (map.size() <= maxSize) {
            return null;
        }
        Iterator<Map.Entry<K, V>> eldest = map.entrySet().iterator();
        Map.Entry<K, V> entry = eldest.next();
        eldest.remove();
        return new LruNode(entry.getKey(), entry.getValue());
    }

    public synchronized void clear() {
        map.clear();
    }
}
