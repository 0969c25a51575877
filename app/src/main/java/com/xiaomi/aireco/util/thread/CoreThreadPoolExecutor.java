/*
 * Base executor for the shared pools: keep-alive times are in seconds, and every instance shares
 * one rejection handler. A rejected task is counted both globally and on its own pool, then posted
 * to a single lazily started background looper thread. It therefore still runs, one at a time in
 * post order, instead of being dropped or thrown back at the caller. afterExecute counts tasks
 * that ended with a throwable.
 */
package com.xiaomi.aireco.util.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base implementation of all thread pool
 */

class CoreThreadPoolExecutor extends ThreadPoolExecutor {
    private static CoreThreadPoolExecutor.CoreRejectedExecutionHandler sRejectedExecutionHandler = new CoreThreadPoolExecutor.
            CoreRejectedExecutionHandler();
    /**
     * Created on the first rejection and reused afterwards; its looper thread is not stopped
     * anywhere in this class.
     */
    private static Handler sRejectThreadHandler;
    private AtomicInteger mRejectTaskNum = new AtomicInteger(0);
    private AtomicInteger mExceptionTaskNum = new AtomicInteger(0);

    public CoreThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            BlockingQueue<Runnable> workQueue, CoreThreadFactory threadFactory) {

        super(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue, threadFactory);
        this.setRejectedExecutionHandler(sRejectedExecutionHandler);
    }

    private static void executeRejectTask(Runnable r) {
        if (sRejectThreadHandler == null) {
            getRejectHandler();
        }

        if (sRejectThreadHandler != null) {
            sRejectThreadHandler.post(r);
        }

    }

    /**
     * Checks again under the class lock so concurrent first rejections start only one looper
     * thread.
     */
    private static void getRejectHandler() {
        if (sRejectThreadHandler == null) {
            synchronized (CoreThreadPoolExecutor.class) {
                if (sRejectThreadHandler == null) {
                    HandlerThread rejectThread = new HandlerThread("core-reject");
                    rejectThread.start();
                    sRejectThreadHandler = new Handler(rejectThread.getLooper());
                }
            }
        }
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
    }

    public void increaseRejectTaskNum() {
        mRejectTaskNum.incrementAndGet();
    }

    @Override
    protected void afterExecute(Runnable task, Throwable ex) {
        // With the standard ThreadPoolExecutor, tasks passed through submit keep their exception
        // inside the Future, so only failures from execute reach this count.
        if (ex == null) {
            return;
        }

        mExceptionTaskNum.incrementAndGet();
    }

    private static class CoreRejectedExecutionHandler implements RejectedExecutionHandler {
        private static AtomicInteger totalRejectTaskNum = new AtomicInteger(0);

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            totalRejectTaskNum.incrementAndGet();

            try {
                if (executor instanceof CoreThreadPoolExecutor) {
                    ((CoreThreadPoolExecutor)executor).increaseRejectTaskNum();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs the task on the reject thread rather than discarding it, so a full pool does
            // not throw RejectedExecutionException to the caller.
            CoreThreadPoolExecutor.executeRejectTask(r);
        }
    }
}
