/*
 * Measures how much storage the app uses, for a tracking event. databasesSize counts only files
 * named database, database-wal or database-shm anywhere under the app's databases directory.
 * totalStorageSize adds the folder sizes of the data dir, the external files dir and the external
 * cache dir. Every figure is converted to KB with FileUtils.bytesToKb. reportLocalStoreSize reads
 * both properties into a StorageSizeEvent and logs any exception instead of throwing it. The
 * getters redo the file I/O every time they are read, so they are limited to worker threads.
 */
package app.messagerecord.db

import androidx.annotation.WorkerThread
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.FileUtils
import app.config2.TrackEvents
import app.onetrack2.StorageSizeEvent
import app.util.Logger
import java.io.File

private const val TAG = "ZalneZaEngine_FileSizeHelper"

object FileSizeHelper {

    /**
     * Adds to sumSize and returns the result. Each subdirectory is summed from 0 and its result
     * added. A null or empty array returns sumSize unchanged, and files with any other name add
     * nothing.
     */
    fun sumFilesSize(filesList: Array<File>?, sumSize: Long): Long {
        var sum = sumSize
        if (filesList == null || filesList.isEmpty()) {
            return sum
        }
        for (file in filesList) {
            if (file.isDirectory) {
                // 递归计算子文件夹的大小
                sum += sumFilesSize(file.listFiles(), 0L)
            } else if ("database" == file.name || "database-wal" == file.name
                || "database-shm" == file.name
            ) {
                // Each file is converted to KB before it is added, so any rounding in bytesToKb
                // happens per file, not once on the total.
                sum += getFileSize(file)
            }
        }
        return sum
    }

    @get:WorkerThread
    val databasesSize: Long
        get() {
            // Builds the path as the app data dir plus "/databases".
            val path = ContextUtil.getContext().dataDir.toString() + "/" + "databases"
            return getDirectorySize(File(path))
        }

    @get:WorkerThread
    val totalStorageSize: Long
        get() {
            // All three parts are already in KB, so the sum returned below is in KB too.
            val dataDir = FileUtils.bytesToKb(FileUtils.getFolderSize(ContextUtil.getContext().dataDir))
            val filesDir =
                FileUtils.bytesToKb(FileUtils.getFolderSize(ContextUtil.getContext().getExternalFilesDir(null)))
            val cacheDir =
                FileUtils.bytesToKb(FileUtils.getFolderSize(ContextUtil.getContext().externalCacheDir))
            Logger.info(
                TAG, "formatFileSize = " + dataDir + " , externalFilesDirSize = " +
                        filesDir + " , externalCacheDirSize = " + cacheDir
            )
            return dataDir + filesDir + cacheDir
        }

    /**
     * Returns 0 and logs when path is null or listFiles() returns null. Otherwise it delegates to
     * sumFilesSize from 0, so the result is in KB and counts only the three database file names.
     */
    @WorkerThread
    fun getDirectorySize(path: File?): Long {
        if (path == null) {
            Logger.info(TAG, "path == NULL")
            return 0
        }
        val files = path.listFiles()
        if (files == null) {
            Logger.info(TAG, "空目录")
            return 0
        }
        return sumFilesSize(files, 0L)
    }

    /**
     * Returns the length after FileUtils.bytesToKb, so callers get KB, not bytes.
     */
    @WorkerThread
    fun getFileSize(file: File): Long {
        val length = file.length()
        return FileUtils.bytesToKb(length)
    }

    @WorkerThread
    fun reportLocalStoreSize() {
        // totalStorageSize is read before databasesSize, in constructor argument order.
        try {
            // 上报本地存储占用空间
            TrackEvents.trackExecuteEvent(
                StorageSizeEvent(
                    totalStorageSize,
                    databasesSize
                )
            )
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "onTrackLocalStoreSize error : ", e)
        }
    }
}
