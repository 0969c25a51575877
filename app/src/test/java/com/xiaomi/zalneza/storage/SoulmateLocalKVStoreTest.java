package com.xiaomi.zalneza.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoulmateLocalKVStoreTest {
    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void storesValuesWithATimeToLive() {
        LocalKvStore store = new SoulmateLocalKVStore();
        long before = nowSeconds();
        assertNull(store.set("hidden_feature", "metro", 60));
        assertEquals("metro", store.get("hidden_feature"));
        assertTrue(store.exist("hidden_feature"));
        long expireTime = store.getExpireTime("hidden_feature");
        assertTrue(expireTime >= before + 60 && expireTime <= nowSeconds() + 60);

        // a new value replaces the old one and hands it back; no ttl means it never expires
        assertEquals("metro", store.set("hidden_feature", "weather", 0));
        assertEquals("weather", store.get("hidden_feature"));
        assertEquals(0, store.getExpireTime("hidden_feature"));
    }

    @Test
    public void anExpiredValueReadsAsAbsent() {
        LocalKvStore store = new SoulmateLocalKVStore();
        store.setWithExpiredTime("NEED_LISTENED_WIFIS", "aa:bb", nowSeconds());
        assertNull(store.get("NEED_LISTENED_WIFIS"));
        assertFalse(store.exist("NEED_LISTENED_WIFIS"));
        assertEquals(0, store.getExpireTime("NEED_LISTENED_WIFIS"));
        // the expired value is not handed back as the old one
        assertNull(store.set("NEED_LISTENED_WIFIS", "cc:dd", 60));
    }
}
