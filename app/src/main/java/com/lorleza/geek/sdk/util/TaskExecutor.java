/*
 * Keeps one lazily created cached thread pool whose threads run at maximum priority, runs
 * submitted tasks on it, and can shut it down. Both public methods are synchronized on the class,
 * so creation, submission and shutdown never interleave. After shutdown the singleton is dropped,
 * so the next execute builds a fresh pool.
 */
package com.lorleza.geek.sdk.util;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TaskExecutor {
    private static TaskExecutor sInstance;
    private ExecutorService mExecutor;

    private TaskExecutor() {
        mExecutor = Executors.newCachedThreadPool(new PriorityThreadFactory());
    }

    /**
     * 关闭TaskExecutor
     */
    public static synchronized void shutdown() {
        try {
            if (sInstance != null) {
                if (sInstance.mExecutor != null) {
                    // shutdown lets already submitted tasks finish but accepts no new ones.
                    sInstance.mExecutor.shutdown();
                    sInstance.mExecutor = null;
                }
                sInstance = null;
            }
        } catch (Exception e) {
            // no implementation
        }
    }

    /**
     * 提交任务
     *
     * @param task 任务
     */
    public static synchronized void execute(Runnable task) {
        try {
            // If shutdown ran earlier, getInstance builds a new instance here, since sInstance was
            // set to null.
            ExecutorService executorService = getInstance().mExecutor;
            if (executorService != null) {
                if (!executorService.isShutdown()) {
                    // Any exception, such as a rejected or null task, is swallowed by the catch
                    // below, so the task is dropped without notice.
                    executorService.execute(task);
                }
            }
        } catch (Exception e) {
            // no implementation
        }
    }

    /**
     * 获得TaskExecutor单例
     *
     * @return TaskExecutor
     */
    private static TaskExecutor getInstance() {
        // Callers already hold the class lock from the synchronized public methods, so this inner
        // block re-enters the same monitor.
        if (sInstance == null) {
            synchronized (TaskExecutor.class) {
                if (sInstance == null) {
                    sInstance = new TaskExecutor();
                }
            }
        }
        return sInstance;
    }

    private final class PriorityThreadFactory implements ThreadFactory {
        @Override
        public final Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r);
            // MAX_PRIORITY is 10, above the default of 5 that new threads would get.
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    }
}
