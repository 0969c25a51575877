/*
 * Owns an LruCache of CacheEntry objects keyed by integer, built with the argument 30.
 */
package com.lorleza.geek.sdk.data;

import com.lorleza.geek.sdk.data.cache.LruCache;

public final class CacheHolder {
  public final LruCache<Integer, CacheEntry> cache;

  public CacheHolder() {
    this.cache = new LruCache(30);
  }
}
