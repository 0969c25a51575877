/*
 * Declares a string key-value store with per-entry expiry that callers can read by key, test for
 * presence, and write.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.api;

public interface LocalKvStore {
    String get(String key);

    boolean exist(String key);

    String set(String key, String value, long expire);

    String setWithExpiredTime(String key, String value, long expiredTime);

    long getExpireTime(String key);
}
