/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
package com.lorleza.geek.sdk.data.cache;

import android.os.SystemClock;

import com.lorleza.geek.sdk.data.NetworkIdentity;

/**
 * Stand-in for the geek SDK's string-keyed identity cache, which the tree does not hold. An entry
 * older than defaultTimeoutMs (when that is above 0) reads as missing.
 */
public final class StringLruCache {
    private static final int MAX_SIZE = 100;

    public int defaultTimeoutMs;
    private final LruCache<String, Entry> cache = new LruCache<>(MAX_SIZE);

    private static final class Entry {
        final NetworkIdentity identity;
        final long time;

        Entry(NetworkIdentity identity, long time) {
            this.identity = identity;
            this.time = time;
        }
    }

    public NetworkIdentity get(String key) {
        Entry entry = cache.get(key);
        if (entry == null) {
            return null;
        }
        if (defaultTimeoutMs > 0 && SystemClock.elapsedRealtime() - entry.time > defaultTimeoutMs) {
            return null;
        }
        return entry.identity;
    }

    public void put(String key, NetworkIdentity identity) {
        cache.put(key, new Entry(identity, SystemClock.elapsedRealtime()));
    }

    public void clear() {
        cache.clear();
    }
}
