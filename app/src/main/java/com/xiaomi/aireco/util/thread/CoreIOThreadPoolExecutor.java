/*
 * Provides one lazily created, process-wide pool for blocking work that grows on demand up to a
 * large thread cap and shrinks back to one core thread after 30 idle seconds.
 */
package com.xiaomi.aireco.util.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;

/**
 * The implementation for IO thread pool
 */

class CoreIOThreadPoolExecutor extends CoreThreadPoolExecutor {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: 4 processors gives max(32, 64) = 64 threads; 16 processors gives 128.
     */
    private static final int MAX_POOL_SIZE = Math.max(CPU_COUNT * 8, 64);
    private static CoreIOThreadPoolExecutor sIOPoolInst = null;

    private CoreIOThreadPoolExecutor(BlockingQueue<Runnable> workBlockQueue,
                CoreThreadFactory threadFactory) {
        super(
              1,
              MAX_POOL_SIZE,
              30L,
              workBlockQueue,
              threadFactory);
    }

    public static CoreThreadPoolExecutor getThreadPool() {
        if (sIOPoolInst != null) {
            return sIOPoolInst;
        }

        synchronized (CoreIOThreadPoolExecutor.class) {
            if (sIOPoolInst == null) {
                // The SynchronousQueue stores nothing, so each task goes straight to an idle
                // thread or a new one, and is rejected once all threads up to the cap are busy.
                sIOPoolInst = new CoreIOThreadPoolExecutor(new SynchronousQueue<>(),
                        new CoreThreadFactory("zalneza-io", Thread.MIN_PRIORITY, false));
            }
        }
        return sIOPoolInst;
    }

}
