/*
 * Lazily builds one shared holder that wraps the IO pool, the CPU pool and a three-thread
 * scheduled pool; getCachedThreadPool hands out the IO pool.
 */
package com.xiaomi.aireco.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class CoreThreadPool {
    /**
     * Volatile so the unlocked first check in getDefault sees a fully constructed instance; the
     * second check under the lock stops two threads from each constructing one.
     */
    private static volatile CoreThreadPool sCoreThreadPoolInst;
    private final ExecutorService mCacheThreadPool;
    private final ExecutorService mFixedThreadPool;
    private final ScheduledExecutorService mScheduleThreadPool;

    private CoreThreadPool() {
        int coreCount = 3;
        mCacheThreadPool = CoreIOThreadPoolExecutor.getThreadPool();

        mFixedThreadPool = CoreCPUThreadPoolExecutor.getThreadPool();

        mScheduleThreadPool = Executors.newScheduledThreadPool(coreCount, new CoreThreadFactory("zalneza-schedule"));
    }

    public static CoreThreadPool getDefault() {
        if (sCoreThreadPoolInst == null) {
            synchronized (CoreThreadPool.class) {
                if (sCoreThreadPoolInst == null) {
                    sCoreThreadPoolInst = new CoreThreadPool();
                }
            }
        }
        return sCoreThreadPoolInst;
    }

    public ExecutorService getCachedThreadPool() {
        return mCacheThreadPool;
    }
}
