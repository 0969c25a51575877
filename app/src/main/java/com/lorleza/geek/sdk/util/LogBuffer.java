/*
 * Buffers timestamped log lines in memory and appends them to a log file in batches. Logging calls
 * check the global logEnabled switch, resolve string resources through the app context, pass the
 * text through LogManager, then post it to a pooled handler. There appendToBuffer accumulates
 * entries until the configured flush size, and the returned batch is written with
 * DeviceUtils.writeLog. flush and takeBuffer drain the remainder on the caller's thread, and every
 * buffer access goes through one lock, so the worker and a flushing caller never take the same
 * text.
 */
package com.lorleza.geek.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.lorleza.geek.sdk.constants.ConfigStore;
import com.lorleza.geek.sdk.log.LogManager;
import com.lorleza.geek.sdk.upload.GeekCore;
import com.lorleza.geek.sdk.upload.HandlerThreadPool;
import com.lorleza.geek.sdk.upload.LogConfig;
import com.lorleza.geek.sdk.upload.LogUploader;

public final class LogBuffer {
    private StringBuffer buffer;
    private final Object lock = new Object();
    boolean enabled = true;
    String logFilePath;

    /**
     * Static helpers log through SdkLogger's shared instance, then let LogUploader check whether
     * to upload.
     */
    public static void logResource(@StringRes int id, Object... args) {
        SdkLogger.logFormattedResource(id, args);
        LogUploader.checkUpload();
    }

    public static void logMessage(String msg2) {
        SdkLogger.logMessage(msg2);
        LogUploader.checkUpload();
    }

    /**
     * Processing runs on the caller's thread before posting. When file logging or this instance is
     * disabled the message is dropped, and a failure to post or write is printed and ignored.
     */
    final void writeAsync(final String head, String msg) {
        final String tmpmsg = LogManager.getInstance().process(msg);
        if (LogConfig.getInstance().fileLogEnabled && this.enabled) {
            try {
                // Handler 5 of the pool moves appending and file writing off the caller's thread.
                HandlerThreadPool.getInstance().getHandler(5).post(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            String log2write = LogBuffer.this.appendToBuffer(head, tmpmsg);
                            if (log2write != null) {
                                DeviceUtils.writeLog(log2write, LogBuffer.this.logFilePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // returns the buffered text once it is large enough to be written, otherwise null
    final String appendToBuffer(String head, String logmsg) {
        String logToWrite;
        synchronized (this.lock) {
            logToWrite = null;
            if (this.buffer == null) {
                this.buffer = new StringBuffer();
            }
            // Entry format is timestamp, " [GEEK] ", optional head, message, then a blank line.
            // With a flush size of 1000, an append that brings the length to 1012 returns all 1012
            // characters and resets the buffer.
            this.buffer.append(DeviceUtils.getDateString()).append(" [GEEK] ");
            if (!TextUtils.isEmpty(head)) {
                this.buffer.append(head);
            }
            this.buffer.append(logmsg).append("\n\n");
            if (this.buffer.length() >= ConfigStore.logBufferFlushSize) {
                logToWrite = this.buffer.toString();
                clearBuffer();
            }
        }
        return logToWrite;
    }

    /**
     * Callers already hold the lock, and Java monitors are reentrant, so the nested synchronized
     * cannot deadlock. Dropping the reference lets the next append start a fresh StringBuffer.
     */
    private void clearBuffer() {
        synchronized (this.lock) {
            if (this.buffer != null) {
                this.buffer.setLength(0);
                this.buffer = null;
            }
        }
    }

    public LogBuffer(String logFilePath) {
        this.logFilePath = logFilePath;
    }

    /**
     * Needs both logEnabled and a non-null app context, otherwise it does nothing; resource lookup
     * errors are printed and swallowed.
     */
    public final void logRes(String head, @StringRes int fmtmsg) {
        if (GeekCore.getInstance().logEnabled) {
            Context applicationContext = GeekCore.getInstance().appContext;
            if (applicationContext != null) {
                try {
                    writeAsync(head, DeviceUtils.getString(applicationContext, fmtmsg, new Object[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as logRes, but formats the resource with the given arguments.
     */
    public final void logFormatted(String head, @StringRes int id, Object... objArr) {
        if (GeekCore.getInstance().logEnabled) {
            Context applicationContext = GeekCore.getInstance().appContext;
            if (applicationContext != null) {
                try {
                    writeAsync(head, DeviceUtils.getString(applicationContext, id, objArr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void logText(String head, String msg) {
        if (GeekCore.getInstance().logEnabled) {
            writeAsync(head, msg);
        }
    }

    /**
     * True only while text below the flush size is waiting to be written.
     */
    public final boolean hasPending() {
        synchronized (this.lock) {
            return this.buffer != null && this.buffer.length() > 0;
        }
    }

    /**
     * Reads and clears in one locked step. An entry appended at the same time lands either in this
     * result or in the next buffer, never in both.
     */
    public final String takeBuffer() {
        String content;
        synchronized (this.lock) {
            content = this.buffer != null ? this.buffer.toString().trim() : "";
            clearBuffer();
        }
        return content;
    }

    /**
     * Writes synchronously on the calling thread, and only when something was pending.
     */
    public final void flush() {
        String content = takeBuffer();
        if (content.length() > 0) {
            DeviceUtils.writeLog(content, this.logFilePath);
        }
    }
}
