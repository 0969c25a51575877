/*
 * Keeps one process-wide set of four string-keyed LRU caches, created on first access through
 * InstanceHolder. ConfigUpdater reads the block and ratio caches by BSSID and clears them when it
 * loads a new keyword list. clearAll empties all four caches. setDefaultTimeouts clears them first
 * and then gives each a 10000 ms default timeout.
 */
package com.lorleza.geek.sdk.upload;

import com.lorleza.geek.sdk.data.NetworkIdentity;
import com.lorleza.geek.sdk.data.cache.StringLruCache;

public final class CacheSet {
    final StringLruCache blockCache;
    final StringLruCache hostCache;
    final StringLruCache portCache;
    final StringLruCache ratioCache;

    static final class InstanceHolder {
        static final CacheSet INSTANCE = new CacheSet((byte) 0);
    }

    private CacheSet() {
        this.hostCache = new StringLruCache();
        this.portCache = new StringLruCache();
        this.ratioCache = new StringLruCache();
        this.blockCache = new StringLruCache();
    }

    CacheSet(byte b) {
        this();
    }

    /**
     * Reads only from hostCache. The other caches are used directly through their package-visible
     * fields.
     */
    public final NetworkIdentity get(String cacheKey) {
        return this.hostCache.get(cacheKey);
    }

    public final void setDefaultTimeouts() {
        clearAll();
        this.hostCache.defaultTimeoutMs = 10000;
        this.ratioCache.defaultTimeoutMs = 10000;
        this.blockCache.defaultTimeoutMs = 10000;
        this.portCache.defaultTimeoutMs = 10000;
    }

    public final void clearAll() {
        try {
            this.hostCache.clear();
            this.portCache.clear();
            this.ratioCache.clear();
            this.blockCache.clear();
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(e);
        }
    }
}
