/*
 * Records stack traces from uncaught throwables and reported exceptions in a table, deduplicated
 * by the hash of the trace text. An LRU cache keyed by that hash holds a CacheEntry per trace:
 * hits is the count known to be stored, size is the count seen so far, and timestamp marks the
 * last write. A new trace is inserted once. Repeats only raise size in memory, and the stored
 * count is updated when the gap grows past 10, when ten minutes pass, or when the entry is
 * evicted. As the uncaught handler of pool threads, it also removes the dead thread from
 * HandlerThreadPool.
 */
package com.lorleza.geek.sdk.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.data.CacheEntry;
import com.lorleza.geek.sdk.data.CacheHolder;
import com.lorleza.geek.sdk.data.cache.LruNode;
import com.lorleza.geek.sdk.database.GeekDao;
import com.lorleza.geek.sdk.util.AppLogger;
import com.lorleza.geek.sdk.util.DeviceUtils;
import com.lorleza.geek.sdk.util.SdkLogger;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CrashReporter instance;
    private CacheHolder cacheHolder;

    private CrashReporter() {
        this.cacheHolder = new CacheHolder();
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        thread.getName();
        String name = thread.getName();
        // Unnamed threads and null throwables are ignored entirely; nothing is recorded and the
        // pool entry is kept.
        if (TextUtils.isEmpty(name) || th == null) {
            return;
        }
        handleException(th, name);
        // Dropping the dead thread's slot makes a later getHandler for that id build a fresh
        // thread.
        HandlerThreadPool pool = HandlerThreadPool.getInstance();
        if (pool != null) {
            pool.removeHandlerByThreadName(name);
        }
    }

    /**
     * Synchronized so the cache and the stored count for one hash are read and changed by one
     * thread at a time.
     */
    private synchronized void handleException(Throwable th, String threadName) {
        CacheHolder cacheHolder;
        CacheEntry cacheEntry;
        // Above 50 pending rows the table is trimmed before this trace can add another.
        if (GeekDao.countPending() > 50L) {
            GeekDao.trimRecords();
        }
        try {
            String stackTraceString = DeviceUtils.getStackTraceString(th);
            if (TextUtils.isEmpty(stackTraceString)) {
                return;
            }
            cacheHolder = this.cacheHolder;
            SdkLogger.logFormattedResource(R.string.geek_sdk_log_233, stackTraceString);
            // String.hashCode is the dedup key, so different traces with equal hashes share one
            // entry and one row.
            int hashCode = stackTraceString.hashCode();
            AppLogger.logMessage("LRU查找当前捕捉的异常hashcode: " + hashCode);
            cacheEntry = cacheHolder.cache.get(Integer.valueOf(hashCode));
            if (cacheEntry == null) {
                // On a cache miss the table decides the start. For example, 3 stored occurrences
                // give hits 3 and size 4, and the new one is left for a later write.
                int queryCountByHash = GeekDao.queryCountByHash(hashCode);
                cacheEntry = new CacheEntry();
                if (queryCountByHash > 0) {
                    cacheEntry.hits = queryCountByHash;
                    cacheEntry.size = queryCountByHash + 1;
                    SdkLogger.logMessage("异常表有该缓存：originCount = " + cacheEntry.hits + ", currentCount = " + cacheEntry.size);
                } else {
                    SdkLogger.logMessage("异常表没有该缓存：" + hashCode);
                    cacheEntry.hits = 1;
                    cacheEntry.size = 1;
                    GeekDao.insertTypedEvent(threadName, stackTraceString, hashCode);
                }
                cacheEntry.timestamp = SystemClock.elapsedRealtime();
                AppLogger.logMessage("LRU添加当前捕捉的异常hashcode: " + hashCode);
                // put returns the node pushed out of the LRU, if any. Its key is copied into id so
                // its count can be written back.
                LruNode evicted = cacheHolder.cache.put(Integer.valueOf(hashCode), cacheEntry);
                if (evicted != null) {
                    cacheEntry = (CacheEntry) evicted.value;
                    cacheEntry.id = ((Integer) evicted.key).intValue();
                } else {
                    cacheEntry = null;
                }
                if (cacheEntry != null) {
                    // Only an evicted entry with unsaved occurrences touches the table. For
                    // example, hits 4 and size 9 writes 9.
                    if (cacheEntry.size > cacheEntry.hits) {
                        SdkLogger.logMessage("移除时，需要更新表hashCode=" + cacheEntry.id + "，count = " + cacheEntry.size);
                        GeekDao.updateCount(cacheEntry.id, cacheEntry.size);
                        return;
                    }
                    return;
                }
            } else {
                int i = cacheEntry.size + 1;
                cacheEntry.size = i;
                // increase counts occurrences not yet stored. For example, hits 5 and size 17 give
                // 12, which exceeds 10, so 17 is written.
                int increase = i - cacheEntry.hits;
                // Persist when the count grew by more than 10 or the last write is over ten minutes old
                if (increase > 0 && (increase > 10
                        || (cacheEntry.timestamp > 0L && SystemClock.elapsedRealtime() - cacheEntry.timestamp > 600000L))) {
                    SdkLogger.logMessage("捕捉时，需要更新表hashCode=" + hashCode + "，count = " + i);
                    GeekDao.updateCount(hashCode, i);
                    // Syncing hits and timestamp after the write restarts both thresholds.
                    cacheEntry.hits = i;
                    cacheEntry.timestamp = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            }
        } catch (Exception e) {
            // Exceptions while recording are only logged and not rethrown to the caller.
            SdkLogger.logMessage("处理异常：" + e.toString());
        }
    }

    /**
     * Entry point for throwables that were caught, used by the pool's handlers and the query
     * tasks. The record is named after the calling thread, and unnamed threads are skipped.
     */
    public final void reportException(Throwable th) {
        if (th != null) {
            String name = Thread.currentThread().getName();
            if (!TextUtils.isEmpty(name)) {
                handleException(th, name);
            }
        }
    }

    /**
     * Clears the cache and drops the singleton, so the next getInstance builds a fresh reporter
     * with an empty cache.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.clearCache();
            instance = null;
        }
    }

    private synchronized void clearCache() {
        try {
            if (this.cacheHolder != null) {
                this.cacheHolder.cache.clear();
            }
        } catch (Exception e) {
        }
        this.cacheHolder = null;
    }
}
