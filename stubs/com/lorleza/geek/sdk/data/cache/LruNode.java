package com.lorleza.geek.sdk.data.cache;

/**
 * Stand-in for the geek SDK's cache node, which the tree does not hold: the key and value that
 * LruCache.put evicts.
 */
public final class LruNode {
    public final Object key;
    public final Object value;

    LruNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
