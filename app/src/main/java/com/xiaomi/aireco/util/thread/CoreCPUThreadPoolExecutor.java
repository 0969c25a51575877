/*
 * Provides one lazily created, process-wide pool for compute work, sized to the processor count
 * and built on the shared base executor with its rejection handling.
 */
package com.xiaomi.aireco.util.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * The implementation for CPU thread pool
 */

class CoreCPUThreadPoolExecutor extends CoreThreadPoolExecutor {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT;
    /**
     * Example on 8 processors: 8 core threads, up to 11 threads, and a queue of 11 × 512 = 5632
     * tasks.
     */
    private static final int MAX_POOL_SIZE = CORE_POOL_SIZE + 3;
    /**
     * Threads beyond the core count start only once this bounded queue is full; when both the
     * queue and the maximum are reached, the task goes to the base class's rejection handler.
     */
    private static final int BLOCK_QUEUE_CAPACITY = MAX_POOL_SIZE * 512;
    private static CoreCPUThreadPoolExecutor sCPUPoolInst = null;

    private CoreCPUThreadPoolExecutor(BlockingQueue<Runnable> workBlockQueue,
                CoreThreadFactory threadFactory) {
        super(
              CORE_POOL_SIZE,
              MAX_POOL_SIZE,
              30L,
              workBlockQueue,
              threadFactory);
    }

    public static CoreThreadPoolExecutor getThreadPool() {
        if (sCPUPoolInst != null) {
            return sCPUPoolInst;
        }

        synchronized (CoreCPUThreadPoolExecutor.class) {
            if (sCPUPoolInst == null) {
                sCPUPoolInst = new CoreCPUThreadPoolExecutor(
                        new LinkedBlockingDeque<>(BLOCK_QUEUE_CAPACITY),
                        new CoreThreadFactory("zalneza-cpu", 3, false));
            }
        }
        return sCPUPoolInst;
    }
}
