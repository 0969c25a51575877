/*
 * Central thread-dispatch helpers: tasks go either to the main thread through one shared
 * main-looper Handler, or to background work through two separate workers. One is a single-thread
 * executor, also exposed as an RxJava Scheduler over that same executor; the other is a lazily
 * started HandlerThread. These are distinct threads, so ordering holds within each but not between
 * a task posted to the work Handler and one given to the executor.
 */
package com.xiaomi.zalneza.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import app.util.Logger;

public class ThreadUtil {

    private static final String TAG = "ThreadUtil";

    /**
     * Holder idiom: the main-thread Handler is created the first time getUiThreadHandler is
     * called, when the JVM loads this nested class.
     */
    private static class HandlerHolder {
        public static final Handler sInstance = new Handler(Looper.getMainLooper());
    }

    /**
     * The executor exists from class load; its single thread, named EXECUTOR-WORK, runs tasks one
     * at a time in submission order.
     */
    private static Executor workExecutor =
            Executors.newSingleThreadExecutor(
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r);
                            thread.setName("EXECUTOR-WORK");
                            return thread;
                        }
                    });

    /**
     * Wraps the same executor, so Rx work scheduled here runs serially with tasks given to
     * getWorkExecutor.
     */
    private static Scheduler workScheduler = Schedulers.from(workExecutor);

    /**
     * 运行在UI线程
     * 消息队列多所以需要等待处理完前面的消息才会处理后面的消息
     */
    public static void postOnUiThread(Runnable runnable) {
        getUiThreadHandler().post(runnable);
    }

    /**
     * 是否在主线程
     * @return boolean
     */
    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 是否在主线程,如果在则直接执行，不在则添加到消息队列(主线程当前任务执行完毕才会执行)
     */
    public static void runOnUiThread(Runnable runnable) {
        // A null runnable is dropped without logging.
        if (runnable == null) return;
        if (isOnUiThread()) {
            Logger.info(TAG,"ThreadUtil: runOnUiThread");
            // On the main thread the task runs synchronously before this method returns, ahead of
            // anything already queued.
            runnable.run();
        } else {
            Logger.info(TAG,"ThreadUtil: runOnUiThread1");
            postOnUiThread(runnable);
        }
    }

    /**
     * 延时执行Runnable任务
     * @param runnable Runnable任务
     * @param delayMillis 延时时间
     */
    public static void postDelayedOnUiThread(Runnable runnable, long delayMillis) {
        // For example, a delay of 500 queues the task to run on the main thread no earlier than
        // 500 ms from now.
        getUiThreadHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 返回主线程Handler
     * @return android.os.Handler
     */
    public static Handler getUiThreadHandler() {
        return HandlerHolder.sInstance;
    }

    /**
     * 在工作线程执行任务
     * @param runnable Runnable任务
     */
    public static void postOnWorkThread(Runnable runnable) {
        getWorkHandler().post(runnable);
    }

    /**
     * 延时在工作线程执行任务
     * @param runnable Runnable任务
     * @param delayMillis 延时时间
     */
    public static void postDelayedOnWorkThread(Runnable runnable, long delayMillis) {
        getWorkHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 获取工作线程Handler
     * @return android.os.Handler
     */
    public static Handler getWorkHandler() {
        return WorkHandlerHolder.INSTANCE;
    }

    /**
     * 单独放在一个内部类中，确保在使用到getWorkHandler时，才会触发WorkHandlerHolder类的加载
     */
    private static class WorkHandlerHolder {
        /**
         * getLooper blocks until the started thread has prepared its Looper; without the start()
         * call it would return null.
         */
        public static Handler INSTANCE = getHandler();

        /**
         * 使用HandlerThread；返回一个绑定到该线程Looper的Handler
         */
        private static Handler getHandler() {
            HandlerThread handlerThread = new HandlerThread("Work-thread");
            handlerThread.start();
            return new Handler(handlerThread.getLooper());
        }
    }

    /**
     * 判断运行在哪个线程  UI线程则直接运行 否则放到UI线程的消息队列中运行
     * @param runnable
     */
    public static void checkAndRunOnUiThread(Runnable runnable) {
        // Compares Loopers rather than threads as isOnUiThread does; on the main thread both
        // checks agree.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postOnUiThread(runnable);
        }
    }

    public static Executor getWorkExecutor() {
        return workExecutor;
    }

    public static Scheduler getWorkScheduler() {
        return workScheduler;
    }
}
