/*
 * Scans app storage and reports anything unusually large. checkDatabaseFiles opens a readable
 * database and passes it to DatabaseReporter only when the database file is over the byte
 * threshold. checkLargeFiles walks the directory from SoulmateEngine.getSoulmateDir, totals the
 * size of every regular file, lists those over the per-file threshold, then logs and reports a
 * summary line. findLargeFiles and forEachFile do the walk and keep their totals in locals, so
 * calls share no state. Both check methods catch any Exception and only log a warning, so a failed
 * check never reaches the caller.
 */
package app.messagerecord.db

import androidx.sqlite.db.SupportSQLiteDatabase
import com.xiaomi.zalneza.storage.AppDatabase
import app.config2.ErrorReporter
import app.recommend2.SoulmateEngine
import app.util.Logger
import java.io.File

internal object FileChecker {
    const val TAG = "ZalneZaEngine_FileChecker"
    /**
     * 1024 * 1024 * 500 = 524,288,000 bytes. The comparison is strictly greater-than, so a file of
     * exactly this size is not reported.
     */
    private const val FILE_DB_INNER_CHECK_THRESHOLD_BYTE = 1024L * 1024 * 500

    // 10 * 1024 * 1024 file threshold
    private const val FILE_INNER_CHECK_THRESHOLD_BYTE = 10L * 1024 * 1024

    @JvmStatic
    fun checkDatabaseFiles() {
        try {
            val dbFile = AppDatabase.databaseFile
            // The length is checked before the database is opened, so a small database is never
            // opened here.
            if (dbFile.length() > FILE_DB_INNER_CHECK_THRESHOLD_BYTE) {
                val db: SupportSQLiteDatabase = AppDatabase.getInstance()
                    .openHelper
                    .readableDatabase
                DatabaseReporter.reportDatabase(db, dbFile)
            }
        } catch (e: Exception) {
            Logger.warnWithThrowable(TAG, "checkDatabaseFilesError ", e)
        }
    }

    @JvmStatic
    fun checkLargeFiles() {
        try {
            val dir: File = SoulmateEngine.getSoulmateDir()
            val sizeToLargeFiles =
                findLargeFiles(dir, FILE_INNER_CHECK_THRESHOLD_BYTE)
            // Integer division truncates: a total of 15.9 MiB reports as 15. Each listed file is
            // rounded down the same way, so a file just over the 10 MiB threshold shows as 10MB.
            // Example result: "sum=25MB,largeFiles=a=12MB,b=11MB". With no large files, the list
            // after "largeFiles=" is empty.
            val sumMB = sizeToLargeFiles.first / 1024 / 1024
            val content = StringBuilder()
                .append("sum=")
                .append(sumMB)
                .append("MB,largeFiles=")
                .append(sizeToLargeFiles.second.joinToString(",") {
                    "${it.name}=${it.length() / 1024 / 1024}MB"
                })
                .toString()
            Logger.info(TAG, content)
            // The rounded MB total goes in the third argument as a string, and the last two
            // arguments are empty.
            ErrorReporter.reportError(
                "SoulmateInnerFileSize",
                content,
                sumMB.toString(),
                "",
                ""
            )
        } catch (e: java.lang.Exception) {
            Logger.warnWithThrowable(TAG, "checkLargeFilesError ", e)
        }
    }

    /**
     * Returns the total bytes of every regular file under file, plus the files whose length
     * exceeds the threshold. Example: files of 5, 12 and 20 MiB with a 10 MiB threshold give a
     * total of 37 MiB in bytes and a list of the 12 and 20 MiB files.
     */
    fun findLargeFiles(file: File, fileSizeThreshold: Long): Pair<Long, List<File>> {
        var sumSize = 0L
        val largeFiles = mutableListOf<File>()
        forEachFile(file) {
            sumSize += it.length()
            if (it.length() > fileSizeThreshold) {
                largeFiles.add(it)
            }
        }
        return Pair<Long, List<File>>(sumSize, largeFiles)
    }


    /**
     * Visits files depth-first. A null file, a non-directory, or a directory whose listFiles()
     * returns null produces no callbacks. Entries that are neither a directory nor a regular file
     * are skipped.
     */
    fun forEachFile(file: File?, block: (File) -> Unit) {
        if (file == null) {
            return
        }
        file.listFiles()?.forEach {
            if (it.isDirectory) {
                forEachFile(it, block)
            } else if (it.isFile) {
                block.invoke(it)
            }
        }

    }
}
