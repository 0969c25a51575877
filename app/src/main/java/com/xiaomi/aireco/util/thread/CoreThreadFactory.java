package com.xiaomi.aireco.util.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pools' threads "name-N", with the given priority and daemon flag.
 */
class CoreThreadFactory implements ThreadFactory {
    private final AtomicInteger mThreadNum = new AtomicInteger(1);
    private final String mName;
    private final int mPriority;
    private final boolean mDaemon;

    CoreThreadFactory(String name) {
        this(name, Thread.NORM_PRIORITY, false);
    }

    CoreThreadFactory(String name, int priority, boolean daemon) {
        mName = name;
        mPriority = priority;
        mDaemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, mName + "-" + mThreadNum.getAndIncrement());
        thread.setPriority(mPriority);
        thread.setDaemon(mDaemon);
        return thread;
    }
}
