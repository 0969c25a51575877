/*
 * Stand-in: a part of the geek SDK (com.lorleza.geek.sdk) that the tree does not hold, written
 * from what the SDK's own files ask of it. What it does is in the class comment below.
 */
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
