package app.util;

/**
 * Caching based on time validity
 */
public abstract class TimedCache<T> {
    /** Cache validity period */
    private final long validDurationMillis;

    /** Last updated time */
    private long lastUpdateTime;

    /** Cached value */
    private T cachedValue;

    /**
     * Synchronized, so concurrent callers run load() at most once per expiry. The timestamp is
     * taken after load() finishes, so loading time does not count against validity.
     */
    public synchronized T getValue() {
        if (isExpired()) {
            cachedValue = load();
            lastUpdateTime = System.currentTimeMillis();
        }
        return cachedValue;
    }

    public TimedCache(long validDurationMillis) {
        this.validDurationMillis = validDurationMillis;
    }

    /**
     * Load cache
     */
    protected abstract T load();

    /**
     * Determine if the cache expired
     */
    protected boolean isExpired() {
        // A null value always counts as expired, so a load() that returns null is retried on every
        // call. With a duration of 1000 and a load at t=5000, the value is kept at t=6000 and
        // reloaded at t=6001.
        return cachedValue == null || System.currentTimeMillis() - lastUpdateTime > validDurationMillis;
    }
}
