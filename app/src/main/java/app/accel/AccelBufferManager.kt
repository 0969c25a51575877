/*
 * Collects text records in memory and writes them in batches to a per-day file under the app's
 * private storage. addCache puts each record in the queue. Once the queue holds 60 entries, flush
 * joins them into newline-separated text and appends it to accel_collect_data.txt in the current
 * day's directory. It then deletes older entries of the data directory beyond the last two listed.
 * Both public methods lock the same instance, so the flush nested inside addCache runs under one
 * monitor.
 */
package app.accel

import android.content.Context
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.FileUtils
import com.xiaomi.zalneza.utils.TimeUtils
import app.util.Logger
import java.io.File
import java.util.LinkedList

class AccelBufferManager {
    companion object {
        private const val TAG = "AccelBufferManager"
        private const val COLLECTION_FILE_NAME = "accel_collect_data.txt"
        /**
         * Queue length that triggers a write: the 60th pending entry makes addToBuffer call flush.
         */
        private const val MIN_BUFFER_FLUSH_SIZE = 60
    }

    /**
     * 内存缓存队列
     */
    private val buffer = LinkedList<String>()

    // Deletes every entry of the data directory except the last two listed ones
    private fun trimOldFiles(context: Context) {
        val fileNames = FileUtils.listFileNames(getDataDir(context))
        if (fileNames != null) {
            val size = fileNames.size
            if (size > 2) {
                // With five names listed, i runs from 0 to 2, so three entries are deleted and two
                // survive. A null listing, or two or fewer names, deletes nothing. Which two
                // survive depends on the order that listFileNames returns.
                for (i in 0 until size - 2) {
                    val subCollectionDirName = fileNames[i]
                    FileUtils.delete(File(getDataDir(context), subCollectionDirName))
                }
            }
        }
    }

    /**
     * Builds the accel_data path under the soulmate root and creates it when needed. Returns an
     * empty string if makeDirs reports failure.
     */
    private fun getDataDir(context: Context): String {
        val dir = getSoulmateRootPath(context) + File.separator + "accel_data"
        if (!FileUtils.makeDirs(dir)) {
            return ""
        }
        return dir
    }

    private fun getDailyCollectDir(context: Context): String {
        val dataDir = getDataDir(context)
        // Only month and day are used, so a write on 03-07 goes to accel_collect_03-07, and the
        // same date in another year maps to that same directory name.
        val currentDate = TimeUtils.getCurrDate("MM-dd")
        val dailyCollectionDirName = "accel_collect_$currentDate"
        val dailyCollectionDirPath = dataDir + File.separator + dailyCollectionDirName
        if (!FileUtils.makeDirs(dailyCollectionDirPath)) {
            return ""
        }
        return dailyCollectionDirPath
    }

    private fun getSoulmateRootPath(context: Context): String {
        // Context.getDir creates the private directory if it is missing and returns it as a File.
        val soulmateRootPath = context.getDir("soulmate", Context.MODE_PRIVATE)
        if (android.text.TextUtils.isEmpty(soulmateRootPath.path)) {
            return ""
        }
        return soulmateRootPath.path
    }

    private fun addToBuffer(content: String) {
        buffer.add(content)
        val currBufferSize = buffer.size
        Logger.info(TAG, "storeCache currBufferSize=$currBufferSize")
        if (currBufferSize < MIN_BUFFER_FLUSH_SIZE) {
            return
        }
        flush()
    }

    @Synchronized
    fun flush() {
        val sb = StringBuilder()
        for (str in buffer) {
            // Empty entries are skipped so they add no blank lines. An empty buffer still makes
            // the file valid and appends empty text.
            if (android.text.TextUtils.isEmpty(str)) continue
            sb.append(str).append("\n")
        }
        buffer.clear()
        val context = ContextUtil.getContext()
        val dir = getDailyCollectDir(context)
        val collectFile = File(dir, COLLECTION_FILE_NAME)
        FileUtils.ensureFileValid(collectFile)
        // 存入文件
        val isAppendSuccess = FileUtils.appendToFile(collectFile.path, sb.toString())
        Logger.info(TAG, "actualStoreCache appendFile success=$isAppendSuccess")
        // Trimming runs after every flush, including one that wrote nothing.
        trimOldFiles(ContextUtil.getContext())
    }

    /**
     * Entry point for records. Because it shares the instance lock with flush, adding and writing
     * never interleave on one instance.
     */
    @Synchronized
    fun addCache(content: String) {
        Logger.info(TAG, "addCache")
        addToBuffer(content)
    }
}
