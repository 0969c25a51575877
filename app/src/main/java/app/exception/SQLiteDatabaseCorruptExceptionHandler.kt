/*
 * Counts SQLite corrupt and locked exceptions in key-value storage and acts once a count passes
 * its limit. handleException walks the cause chain, checking corrupt before locked, and runs the
 * matching handler in a coroutine on the main scope when called on the main thread, otherwise
 * directly. Both counters share one day stamp, and increaseExceptionCount resets both to 1 once
 * more than 24 hours have passed since that stamp. Past 100 corrupt exceptions the "database" file
 * is deleted and counters and sync timestamps are zeroed; past 200 locked exceptions it only
 * reports.
 */
package app.exception

import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteDatabaseLockedException
import android.os.Looper
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.TimeUtils
import app.zalneza.util.getMainScope
import app.config2.ErrorReporter
import app.util.KvUtils
import kotlinx.coroutines.launch
import app.util.Logger

/**
 * 处理 sqlite 数据库损坏和锁定异常
 * 损坏异常当天累计过多时，删除名为 database 的数据库文件
 */
object SQLiteDatabaseCorruptExceptionHandler {
  private const val TAG = "ZalneZaEngine_SQLiteDatabaseCorruptExceptionHandler"
  private val isMainThread: Boolean
    get() = Looper.getMainLooper().thread == Thread.currentThread()

  /**
   * 重置数据库
   * @param msg 上报时使用的来源标识
   */
  private fun resetDatabase(msg: String) {
    // The counts are read before any deletion, so each report shows the values that caused the
    // reset.
    val ss = ContextUtil.getContext().databaseList()
    val corruptCount = KvUtils.getInt3(ContextUtil.getContext(), "ExceptionCount_sql_corrupt", 0)
    val lockedCount = KvUtils.getInt3(ContextUtil.getContext(), "ExceptionCount_sql_locked", 0)
    if (ss == null || ss.isEmpty()) {
      ErrorReporter.reportError(msg, "all database is empty, " + "corruptCount=" + corruptCount
          + ",lockedCount=" + lockedCount)
      return
    }
    if (!ss.contains("database")) {
      ErrorReporter.reportError(msg, "DB_NAME database is empty, " + "corruptCount=" + corruptCount
          + ",lockedCount=" + lockedCount)
      return
    }
    // Counters and timestamps are cleared only when deleteDatabase returns true, while the report
    // below is sent either way.
    val res = ContextUtil.getContext().deleteDatabase("database")
    if (res) {
      KvUtils.putInt(ContextUtil.getContext(), "ExceptionCount_sql_corrupt", 0)
      KvUtils.putInt(ContextUtil.getContext(), "ExceptionCount_sql_locked", 0)
      KvUtils.putLong(ContextUtil.getContext(), "last_pull_topic", 0)
      KvUtils.putLong(ContextUtil.getContext(), "last_pull_message", 0)
      KvUtils.putLong(ContextUtil.getContext(), "last_slow_learn", 0)
      KvUtils.putLong(ContextUtil.getContext(), "last_pull_intention_net", 0)
      KvUtils.putLong(ContextUtil.getContext(), "last_pull_intention_local", 0)
      KvUtils.putLong(ContextUtil.getContext(), "last_fast_learn", 0)
    }
    ErrorReporter.reportError(msg, "delete result=" + res + ",corruptCount=" + corruptCount
        + ",lockedCount=" + lockedCount)
  }

  private fun findCorruptCause(exception: Throwable?): SQLiteDatabaseCorruptException? {
    var e = exception
    // Returns the first matching exception from the throwable itself down through its causes, or
    // null when none matches.
    while (e != null) {
      if (e is SQLiteDatabaseCorruptException) {
        return e
      }
      e = e.cause
    }
    return null
  }

  private fun findLockedCause(exception: Throwable?): SQLiteDatabaseLockedException? {
    var e = exception
    while (e != null) {
      if (e is SQLiteDatabaseLockedException) {
        return e
      }
      e = e.cause
    }
    return null
  }

  private fun handleCorrupt() {
    val count = this.increaseExceptionCount("ExceptionCount_sql_corrupt")
    // The check is strict: the 101st corrupt exception on the same day is the first to delete the
    // database, and every later one on that day tries again.
    if (count > 100) {
      Logger.error(TAG, "corrupt exception count=$count")
      resetDatabase("handleCorrupt")
    }
  }

  private fun handleLocked() {
    val count = this.increaseExceptionCount("ExceptionCount_sql_locked")
    if (count > 200) {
      Logger.error(TAG, "locked exception count=$count,delete database")
      // 只上报，不删除数据库
      ErrorReporter.reportError("handleLocked", "locked exception count=$count")
    }
  }

  /**
   * 自增异常累计次数
   * @return 累计次数自增后的结果
   */
  private fun increaseExceptionCount(key: String): Int {
    var res : Int
    // A missing stamp reads as 0, so the very first call always takes the reset branch.
    val lastIncreaseTime = KvUtils.getLong3(ContextUtil.getContext(), "ExceptionDay_sql", 0)
    val ts = System.currentTimeMillis() - lastIncreaseTime
    // Example: with the stamp from TimeUtils.getBeginOfDate at 00:00, a call 25 hours later
    // resets, while a call 23 hours later adds to the count.
    if (ts > 24*60*60*1000) {
      // 昨天或之前还没有自增过，从今天开始，从 1 开始重新计数
      val dayTime = TimeUtils.getBeginOfDate(System.currentTimeMillis())
      KvUtils.putLong(ContextUtil.getContext(), "ExceptionDay_sql", dayTime)
      // Both counters are set to 1 whatever key was passed, so a first locked exception also sets
      // the corrupt count to 1.
      KvUtils.putInt(ContextUtil.getContext(), "ExceptionCount_sql_corrupt", 1)
      KvUtils.putInt(ContextUtil.getContext(), "ExceptionCount_sql_locked", 1)
      res = 1
    } else {
      // 今天已经自增过，在之前计数基础上累加
      res = KvUtils.getInt3(ContextUtil.getContext(), key, 0)
      // The pre-increment writes and returns the same value: a stored 5 becomes 6.
      KvUtils.putInt(ContextUtil.getContext(), key, ++res)
    }
    Logger.debug(TAG, "$key increase ,count=$res")
    return res
  }

  /**
   * 处理异常，返回 true 表示该异常是数据库损坏或锁定相关异常，并已处理
   */
  fun handleException(exception: Throwable): Boolean {
    // Any exception raised while checking or dispatching gives false, the same result as an
    // unrelated exception.
    try {
      if (findCorruptCause(exception) != null) {
        if (isMainThread) {
          getMainScope().launch {
            handleCorrupt()
          }
        } else {
          handleCorrupt()
        }
        return true
      }
      if (findLockedCause(exception) != null) {
        if (isMainThread) {
          getMainScope().launch {
            handleLocked()
          }
        } else {
          handleLocked()
        }
        return true
      }
      return false
    } catch (throwable: Exception) {
      return false
    }

  }
}
