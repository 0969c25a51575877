/*
 * Keeps one background HandlerThread and Handler per small integer id, created lazily by
 * getHandler and reused afterwards. Three structures share state under the instance lock: threads
 * and handlers map an id to its thread and handler, and ids holds the live ids used for iteration.
 * Each thread has CrashReporter as its uncaught handler, and each handler catches whatever a
 * message throws and reports it, so a failing message leaves the thread running. shutdownAll quits
 * the threads and discards the singleton, so a later getInstance starts with an empty pool.
 */
package com.lorleza.geek.sdk.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;
import android.util.StringBuilderPrinter;

import androidx.annotation.NonNull;

import com.lorleza.geek.sdk.R;
import com.lorleza.geek.sdk.constants.ObfuscatedStrings;
import com.lorleza.geek.sdk.util.AppLogger;
import com.lorleza.geek.sdk.util.SdkLogger;

import java.util.HashSet;
import java.util.Set;

public class HandlerThreadPool {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HandlerThreadPool instance;
    private SparseArray<HandlerThread> threads;
    private SparseArray<Handler> handlers;
    private Set<Integer> ids;

    private HandlerThreadPool() {
    }

    public static HandlerThreadPool getInstance() {
        if (instance == null) {
            synchronized (HandlerThreadPool.class) {
                if (instance == null) {
                    instance = new HandlerThreadPool();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null before anything has been created or for an unknown id; getHandler treats null
     * as the signal to create one.
     */
    private synchronized Handler findHandler(int id) {
        if (this.handlers == null) {
            return null;
        }
        try {
            return this.handlers.get(id);
        } catch (Exception e) {
            return null;
        }
    }

    private synchronized HandlerThread findThread(int id) {
        if (this.threads == null) {
            return null;
        }
        try {
            return this.threads.get(id);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each handler's queue is cleared before its thread quits safely, so queued messages are
     * dropped while one already running still completes.
     */
    public static synchronized void shutdownAll() {
        try {
            if (instance != null) {
                if (instance.ids != null && !instance.ids.isEmpty()) {
                    for (Integer id : instance.ids) {
                        int index = id.intValue();
                        if (instance.handlers != null) {
                            Handler handler = instance.handlers.get(index);
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                            instance.handlers.remove(index);
                        }
                        if (instance.threads != null) {
                            HandlerThread handlerThread = instance.threads.get(index);
                            if (handlerThread != null) {
                                handlerThread.quitSafely();
                            }
                            instance.threads.remove(index);
                        }
                    }
                }
                instance.handlers = null;
                instance.threads = null;
                instance.ids = null;
                // With the singleton gone, getInstance afterwards returns a new, empty pool.
                instance = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forgets the id without quitting its thread. It is used once that thread has died from an
     * uncaught throwable.
     */
    private synchronized void removeIndex(int id) {
        try {
            if (this.ids != null) {
                this.ids.remove(id);
            }
            if (this.threads != null) {
                this.threads.remove(id);
            }
            if (this.handlers != null) {
                this.handlers.remove(id);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The three containers are built on first use so that createHandler can store into them.
     */
    private synchronized Handler prepareHandler(int id) {
        if (this.threads == null) {
            this.threads = new SparseArray<>();
        }
        if (this.handlers == null) {
            this.handlers = new SparseArray<>();
        }
        if (this.ids == null) {
            this.ids = new HashSet<>();
        }
        Handler handler;
        try {
            // A throwable from the first attempt gets one retry. createHandler already turns
            // Exceptions into null, so the result can still be null.
            handler = createHandler(id);
        } catch (Throwable th) {
            handler = createHandler(id);
        }
        return handler;
    }

    @NonNull
    private Handler createHandler(int id) {
        try {
            Handler handler = this.handlers != null ? this.handlers.get(id) : null;
            if (handler == null) {
                // removeHandlerByThreadName later matches threads by this prefix-plus-id name.
                String threadName = ObfuscatedStrings.THREAD_NAME_PREFIX + id;
                if (this.ids != null) {
                    this.ids.add(id);
                }
                // Priority 10 is Android's background thread priority.
                HandlerThread handlerThread = new HandlerThread(threadName, 10);
                // A throwable that escapes the handler is recorded by CrashReporter, which then
                // evicts this id from the pool.
                handlerThread.setUncaughtExceptionHandler(CrashReporter.getInstance());
                // As a daemon thread it does not keep the JVM alive on its own.
                handlerThread.setDaemon(true);
                // The thread is started before getLooper, which waits until the thread has
                // prepared its looper.
                handlerThread.start();
                if (this.threads != null) {
                    this.threads.put(id, handlerThread);
                }
                handler = new Handler(handlerThread.getLooper()) {
                    @Override
                    public final void dispatchMessage(Message msg) {
                        try {
                            // Catching here keeps one bad message from killing the thread; the
                            // throwable is reported and logged, and the loop goes on.
                            super.dispatchMessage(msg);
                        } catch (Throwable th) {
                            CrashReporter.getInstance().reportException(th);
                            SdkLogger.logFormattedResource(R.string.geek_sdk_log_869, th.toString());
                        }
                    }
                };
                if (this.handlers != null) {
                    this.handlers.put(id, handler);
                }
            }
            return handler;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the stored handler for id, or creates its thread and handler on the first request.
     */
    public final synchronized Handler getHandler(int id) {
        Handler handler = findHandler(id);
        return handler == null ? prepareHandler(id) : handler;
    }

    public final synchronized void removeHandlerByThreadName(String threadName) {
        // Only ids 0 to 7 are searched; a thread for a higher id is not found here.
        for (int i = 0; i < 8; i++) {
            HandlerThread handlerThread = findThread(i);
            if (handlerThread != null && threadName.equals(handlerThread.getName())) {
                removeIndex(i);
                AppLogger.logFormattedResource(R.string.geek_sdk_log_235, new Object[]{threadName});
                return;
            }
        }
    }

    /**
     * Builds one entry per live id: the id, an arrow, then that handler's dump from its last
     * MessageQueue label onward. Any failure yields the empty string.
     */
    public final String dumpQueues() {
        try {
            if (this.ids != null && this.ids.size() != 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (Integer id : this.ids) {
                    Handler handler = this.handlers.get(id.intValue());
                    if (handler != null) {
                        stringBuffer.append(id);
                        stringBuffer.append("-->");
                        StringBuilder sb = new StringBuilder();
                        handler.dump(new StringBuilderPrinter(sb), "MessageQueue：");
                        String dump = sb.toString();
                        // Cuts the dump so that it starts at the last label, dropping the header
                        // text before it.
                        stringBuffer.append(dump.substring(dump.lastIndexOf("MessageQueue："), dump.length()));
                    }
                }
                return stringBuffer.toString().trim();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Empties every live handler's queue but keeps its thread and handler for reuse.
     */
    public final synchronized void clearPendingMessages() {
        try {
            if (this.ids != null && this.handlers != null) {
                for (Integer id : this.ids) {
                    Handler handler = this.handlers.get(id.intValue());
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
