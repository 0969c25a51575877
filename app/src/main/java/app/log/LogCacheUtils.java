/*
 * Packs the files in the debug_log cache directory into one zip in the external cache directory
 * and returns its path together with the time span those files cover. getCacheLog drives the flow:
 * getLogFiles lists the files and checks their total size, the zip is written and its size
 * checked, then getLogTimeRange orders the files by modification time. The zip always uses the
 * same path, which deleteZipFile also targets.
 */
package app.log;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.zalneza.utils.FileUtils;
import app.util.CollectionUtils;
import app.util.ZipUtils2;

import app.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 日志处理帮助类，对日志进行压缩处理。
 */
public class LogCacheUtils {
    private static final String TAG = "LogCacheUtils";
    /**
     * Upper bound for the compressed output, 50 MiB; a larger zip is deleted and getCacheLog
     * returns null.
     */
    private static final int MAX_LOG_SIZE = 50 * 1024 * 1024;
    // 原始日志文件总大小上限（200M）
    private static final int MAX_LOG_ORIGIN_SIZE = 200 * 1024 * 1024;
    /**
     * Fixed output name shared by getCacheLog and deleteZipFile.
     */
    private static final String OUTPUT_FILE_NAME = "zalneza_log.zip";

    /**
     * Sums the lengths of the non-null files and accepts only a total in the range 1 byte to 200
     * MiB. For example, three 100 MiB files total 300 MiB and are rejected, and so is an empty or
     * null list.
     */
    private static boolean checkOriginSize(@Nullable List<File> files) {
        if (CollectionUtils.isEmpty(files)) {
            Logger.warn(TAG, "checkOriginSize false files not exist");
            return false;
        }
        long size = 0;
        for (File file : files) {
            if (file == null) {
                continue;
            }
            size += file.length();
        }
        Logger.info(TAG, "checkOriginSize size=" + size);
        // A total of exactly 200 MiB still passes; a total of zero, such as all files being empty,
        // is rejected.
        if (size <= 0 || size > MAX_LOG_ORIGIN_SIZE) {
            Logger.warn(TAG, "checkOriginSize false size is beyond");
            return false;
        }
        return true;
    }

    public static void deleteZipFile() {
        FileUtils.delete(new File(FileUtils.getExternalCacheDirectory(ContextUtil.getContext()), OUTPUT_FILE_NAME));
    }


    /**
     * Returns null on every failure path: no usable log files, zip creation or compression
     * failure, or an oversized result.
     */
    @Nullable
    public static LogInfo getCacheLog() {
        Logger.info(TAG, "getCacheLog start");
        LogInfo logInfo = new LogInfo();

        List<File> logFiles = getLogFiles();
        if (CollectionUtils.isEmpty(logFiles)) {
            Logger.warn(TAG, "getCacheLog failed logFiles is empty");
            return null;
        }

        File zipFile = new File(FileUtils.getExternalCacheDirectory(ContextUtil.getContext()), OUTPUT_FILE_NAME);
        if (!FileUtils.createFile(zipFile)) {
            Logger.warn(TAG, "getCacheLog failed zipFile create fail");
            return null;
        }
        // Compression exceptions are caught, so callers see null instead of an exception.
        try {
            if (!ZipUtils2.zipFilesWithoutComment(logFiles, zipFile)) {
                Logger.error(TAG, "getCacheLog failed zip file fail");
                return null;
            }
        } catch (Exception e) {
            Logger.warn(TAG, "getCacheLog failed zip file exception=" + e);
            return null;
        }
        long length = zipFile.length();
        Logger.info(TAG, "getCacheLog failed zipFile size = " + length);
        // The oversized zip is removed right away; a zip that passes stays on disk until
        // deleteZipFile is called.
        if (length > MAX_LOG_SIZE) {
            FileUtils.delete(zipFile);
            Logger.error(TAG, "getCacheLog failed zipFile size is beyond");
            return null;
        }
        logInfo.logFile = zipFile.getAbsolutePath();

        // logFiles is non-empty here, so the range comes from real modification times.
        Pair<Long, Long> timeRange = getLogTimeRange(logFiles);
        logInfo.startTime = timeRange.first;
        logInfo.endTime = timeRange.second;
        Logger.info(TAG, "getCacheLog end");
        return logInfo;
    }

    /**
     * Total bytes currently in debug_log, without the 200 MiB check; returns 0 when the directory
     * has no files.
     */
    public static long getCurrentLogSize() {
        List<File> files = getCurrentLogFiles();
        long size = 0;
        for (File file : files) {
            if (file == null) {
                continue;
            }
            size += file.length();
        }
        return size;
    }

    @NonNull
    private static List<File> getCurrentLogFiles() {
        File childDebugLogDirFile = FileUtils.getCacheSubDir(ContextUtil.getContext(), "debug_log");
        // listFiles returns null when the path is not a readable directory, which is handled in
        // the same way as an empty directory.
        File[] childDebugLogFiles = childDebugLogDirFile.listFiles();
        if (childDebugLogFiles == null || childDebugLogFiles.length <= 0) {
            Logger.warn(TAG, "getCurrentLogFiles failed childDebugLogFiles is empty");
            return new ArrayList<>();
        }

        List<File> logFiles = new ArrayList<>();

        for (File file : childDebugLogFiles) {
            if (FileUtils.exists(file)) {
                logFiles.add(file);
            }
        }
        return logFiles;
    }

    @NonNull
    private static Pair<Long, Long> getLogTimeRange(@NonNull List<File> logFiles) {
        long startTime = 0;
        long endTime = 0;
        if (CollectionUtils.isEmpty(logFiles)) {
            return Pair.create(startTime, endTime);
        }
        CollectionUtils.sortList(logFiles, Comparator.comparingLong(File::lastModified));

        startTime = logFiles.get(0) == null ? 0 : logFiles.get(0).lastModified();
        endTime = logFiles.get(logFiles.size() - 1) == null ?
                0 : logFiles.get(logFiles.size() - 1).lastModified();
        return Pair.create(startTime, endTime);
    }

    @NonNull
    private static List<File> getLogFiles() {
        // When the size check fails, an empty list is returned; getCacheLog treats that as having
        // no logs and returns null.
        List<File> files = getCurrentLogFiles();
        //排除异常日志文件
        if (!checkOriginSize(files)) {
            Logger.warn(TAG, "getLogFiles: files size is beyond");
            files = new ArrayList<>();
        }

        return files;
    }

    /**
     * Result of getCacheLog: the zip's absolute path and the oldest and newest file modification
     * times, in milliseconds since the epoch as File.lastModified reports them.
     */
    public static class LogInfo {
        public String logFile;

        public long startTime;
        public long endTime;

        @NonNull
        @Override
        public String toString() {
            return "LogInfo{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", logFile='" + logFile + '\'' +
                    '}';
        }
    }
}
