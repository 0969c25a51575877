package com.xiaomi.ai.recommender.framework.soulmate.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.rules.utils.Utils;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Server labels cached for the rules: a label is served while its TTL (counted from the cache's
 * creation) runs, survives a save/load through the LocalKvStore, and reads as null once expired.
 */
public class ServerLabelCacheTest {

    /** The engine's key-value store as the host supplies it, kept in memory. */
    private static final class MemoryKvStore implements LocalKvStore {
        final Map<String, String> values = new HashMap<>();

        @Override
        public String get(String key) {
            return values.get(key);
        }

        @Override
        public boolean exist(String key) {
            return values.containsKey(key);
        }

        @Override
        public String set(String key, String value, long expire) {
            return values.put(key, value);
        }

        @Override
        public String setWithExpiredTime(String key, String value, long expiredTime) {
            return values.put(key, value);
        }

        @Override
        public long getExpireTime(String key) {
            return 0;
        }
    }

    @Test
    public void labelsAreServedUntilTheirTtlRunsOut() throws Exception {
        MemoryKvStore store = new MemoryKvStore();
        ServerLabelCache cache = new ServerLabelCache("r1");
        cache.addLabel("home_city", "beijing", 3600);
        cache.addLabel("stale", "x", 60);
        cache.setCreateTimeSec(System.currentTimeMillis() / 1000 - 120);
        cache.save(store);

        ServerLabelCache loaded = ServerLabelCache.load(store);

        assertTrue(loaded.canProvide("home_city"));
        assertEquals(Utils.s("beijing"), loaded.provide("home_city", null));
        assertFalse(loaded.canProvide("stale"));
        assertEquals(Utils.NULL_VALUE, loaded.provide("stale", null));
        assertEquals(Utils.NULL_VALUE, loaded.provide("unknown", null));
    }

    @Test
    public void unreadableCacheGivesAnEmptyOne() {
        MemoryKvStore store = new MemoryKvStore();
        store.set("server_label_cache", "{not json", 60);

        ServerLabelCache loaded = ServerLabelCache.load(store);

        assertEquals("init", loaded.getRequestId());
        assertTrue(loaded.getServerLabelMap().isEmpty());
    }
}
