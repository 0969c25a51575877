/*
 * Plain record of one cache item's time, size, id and hit count.
 */
package com.lorleza.geek.sdk.data;

public final class CacheEntry {
  public long timestamp;
  public int size;
  public int id;
  public int hits;
}
