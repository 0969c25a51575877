/*
 * Provides a main-thread Handler, a background HandlerThread and a single-thread executor, with
 * helpers to run or post work on them. The main handler and the work thread sit in nested holder
 * classes, so each is created only on first use. The executor and its ExecutorDispatcher are built
 * when this class loads. The work handler and the executor are separate serial queues, so tasks
 * posted to one are not ordered against tasks on the other.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.dispatch.ExecutorDispatcher;
import app.schedulers.Schedulers;

public class ThreadUtils {

    private static final String TAG = "w";

    private static class MainThreadHolder {
        public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    }

    private static class WorkThreadHolder {
        public static Handler handler = createWorkHandler();

        private static Handler createWorkHandler() {
            // The thread is started here, and its looper backs every postWork and postWorkDelayed
            // call.
            HandlerThread handlerThread = new HandlerThread("Work-thread");
            handlerThread.start();
            return new Handler(handlerThread.getLooper());
        }
    }

    /**
     * Runs one task at a time, in submission order, on a thread named EXECUTOR-WORK.
     */
    private static Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("EXECUTOR-WORK");
            return thread;
        }
    });
    private static ExecutorDispatcher executorDispatcher = Schedulers.fromExecutor(executor);

    public static void runOnMainThread(Runnable runnable) {
        // On the main looper the runnable runs inline and finishes before this returns. Otherwise
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postMain(runnable);
        }
    }

    public static void runOnUiThread(@Nullable Runnable runnable) {
        // Unlike runOnMainThread, this ignores a null runnable, and both branches log a warning.
        if (runnable == null)
            return;
        if (ThreadUtils.isMainThread()) {
            Logger.warn(TAG, "ThreadUtil: runOnUiThread");
            runnable.run();
        } else {
            Logger.warn(TAG, "ThreadUtil: runOnUiThread1");
            ThreadUtils.getMainHandler().post(runnable);
        }
    }

    public static Handler getMainHandler() {
        return MainThreadHolder.mainHandler;
    }

    public static Executor getWorkExecutor() {
        return executor;
    }

    public static Handler getWorkHandler() {
        return WorkThreadHolder.handler;
    }

    public static ExecutorDispatcher getExecutorDispatcher() {
        return executorDispatcher;
    }
    
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void postMainDelayed(Runnable runnable, long delay) {
        // delay is in milliseconds.
        getMainHandler().postDelayed(runnable, delay);
    }

    public static void postWorkDelayed(Runnable runnable, long delay) {
        getWorkHandler().postDelayed(runnable, delay);
    }

    public static void postMain(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    @Deprecated
    public static void postWork(Runnable runnable) {
        getWorkHandler().post(runnable);
    }
}
