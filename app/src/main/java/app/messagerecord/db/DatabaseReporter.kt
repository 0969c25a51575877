/*
 * Logs a size and row-count summary of a SQLite database. reportDatabases lists the user tables
 * from sqlite_master, counts each one through queryInt, sizes the data from the page count, and
 * writes one info line. Failures are caught and logged rather than thrown.
 */
package app.messagerecord.db

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import com.xiaomi.ai.recommender.framework.soulmate.utils.ExceptionUtils
import app.util.Logger
import java.io.Closeable
import java.io.File

object DatabaseReporter {

    /**
     * 统计数据库和表的记录数
     */
    fun reportDatabases(db: SupportSQLiteDatabase, fileSize: Long) {
        try {
            val cursor = db.query("select name from sqlite_master where type='table'")
            val tableNames = ArrayList<String>()
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val tableName = cursor.getString(0)
                    // 过滤系统表
                    if (tableName.startsWith("android_metadata") || tableName.startsWith("sqlite_")) {
                        continue
                    }
                    tableNames.add(tableName)
                }
                closeQuietly(cursor)
            }
            val tableInfo = StringBuilder()
            for (tableName in tableNames) {
                val count = queryInt(db, "select count(*) from $tableName")
                // Builds text such as "a=3,b=0," with a trailing comma; a failed count shows as 0.
                tableInfo.append("$tableName=$count,")
            }
            val dataSize = getDataSize(db)
            Logger.info("ZalneZaEngine_AppDatabase", "reportDatabases:fileSize=${fileSize / 1024}KB,dataSize=${dataSize}KB, $tableInfo")
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_AppDatabase", "reportDatabasesTablesError ", e)
        }
    }

    /**
     * Returns KB: for example, 250 pages of 4096 bytes give 1024000 bytes, which is 1000 KB.
     */
    fun getDataSize(db: SupportSQLiteDatabase): Long {
        val pageCount = queryInt(db, "PRAGMA page_count")
        return pageCount * db.pageSize / 1024
    }

    /**
     * The file length is in bytes; reportDatabases divides it by 1024 for the log.
     */
    fun reportDatabase(db: SupportSQLiteDatabase, databaseFile: File) {
        reportDatabases(db, databaseFile.length())
    }

    /**
     * Reads column 0 of the first row. No row, or any query error, gives 0, and the finally block
     * closes the cursor on every path.
     */
    private fun queryInt(database: SupportSQLiteDatabase, sql: String): Int {
        var cursor: Cursor? = null
        return try {
            cursor = database.query(sql)
            if (cursor.moveToFirst()) {
                return cursor.getInt(0)
            }
            0
        } catch (e: Exception) {
            Logger.error("ZalneZaEngine_AppDatabase", "queryIntError " + ExceptionUtils.getStackTrace(e))
            0
        } finally {
            closeQuietly(cursor)
        }
    }

    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
