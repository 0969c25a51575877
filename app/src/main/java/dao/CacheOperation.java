/*
 * Abstract cache entry whose subclasses load, store or evict one value.
 */
package dao;

/**
 * 业务中抽象出的cache
 */
public abstract class CacheOperation<T> {

    public abstract boolean evict();

    public abstract T load();

    public abstract boolean store(T value);
}
