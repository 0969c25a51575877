/*
 * Wraps a health app's content provider to read the latest recorded menstrual period, read
 * predicted periods and write a day mark, returning each outcome as a Result. Every public call
 * first checks that the provider authority resolves, then that the target path has a MIME type,
 * and only then queries or updates. Provider errors come back as an integer "code" in the cursor
 * extras, or as the message of an IllegalStateException on update. These codes, and the ones
 * produced here, are turned into text by getErrorMsg. markObservable runs the blocking mark off
 * the main thread.
 */
package com.xiaomi.zalneza.ability

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.util.Logger
import com.xiaomi.zalneza.utils.TimeUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 小米健康经期信息查询标记能力
 */
object MenstruationAbility {

    private const val TAG = "MenstruationAbility"
    private const val PROVIDER_AUTHORITY = "com.mi.health.provider.main"
    private const val PATH_LATEST_HISTORY_RECORD = "reproductive/period/latest_history_record"
    private const val PATH_MARK = "reproductive/period/mark"
    private const val PATH_LATEST_PREDICT_RECORD = "reproductive/period/latest_predict_record"
    private const val PATH_PREDICT_RECORDS = "reproductive/period/predict_records"

    private const val COLUMN_BEGIN_TIME = "begin_time"
    private const val COLUMN_END_TIME = "end_time"
    private const val COLUMN_MARK_TYPE = "mark_type"
    private const val COLUMN_MARK_DATE = "mark_date"

    /**
     * Returned when an update fails with an IllegalStateException that has no message.
     */
    private const val CODE_UNKNOWN = -1
    private const val CODE_XIAOMI_HEALTH_NOT_EXIST = 1100
    private const val CODE_MENSTRUATION_DATA_ACCESS_NOT_SUPPORTED = 1101
    private const val CODE_HEALTH_NOT_USED = 1001
    private const val CODE_MENSTRUATION_NOT_USED = 1002
    private const val CODE_UNKNOWN_MARK = 1003
    private const val CODE_MARK_TYPE_INVALID = 1004
    private const val CODE_MARK_TYPES_UNAVAILABLE = 1005
    private const val CODE_METHOD_INVALID = 1006
    private const val CODE_ARGS_INVALID = 1007
    private const val CODE_NO_RESULT = 1010

    /**
     * Exposed as a plain static field for Java callers; getErrorMsg reads it for both local codes
     * and codes passed through from the provider.
     */
    @JvmField
    val ERROR = mapOf(
        CODE_XIAOMI_HEALTH_NOT_EXIST to "小米健康未安装",
        CODE_MENSTRUATION_DATA_ACCESS_NOT_SUPPORTED to "当前版本小米运动健康不支持数据访问",
        CODE_HEALTH_NOT_USED to "还没使用过小米运动健康",
        CODE_MENSTRUATION_NOT_USED to "还没使用过小米运动健康经期功能",
        CODE_UNKNOWN_MARK to "标记操作使用了未知标记类型",
        CODE_MARK_TYPE_INVALID to "不支持指定的标记类型",
        CODE_MARK_TYPES_UNAVAILABLE to "无法获取支持标记类型",
        CODE_METHOD_INVALID to "接口使用错误",
        CODE_ARGS_INVALID to "参数错误",
        CODE_NO_RESULT to "返回结果为空"
    )

    @JvmStatic
    fun queryLatestHistoryRecord(context: Context): Result<MensPeriod> {
        // Checks run in order: authority, then path, then the query. A missing provider therefore
        // reports its own code before a path check is tried.
        if (!isHealthProviderExist(context)) {
            return Result.Failure(CODE_XIAOMI_HEALTH_NOT_EXIST)
        }
        if (!isPathValid(context, "content://$PROVIDER_AUTHORITY/$PATH_LATEST_HISTORY_RECORD")) {
            return Result.Failure(CODE_MENSTRUATION_DATA_ACCESS_NOT_SUPPORTED)
        }
        val cursor = context.contentResolver.query(
            Uri.parse("content://$PROVIDER_AUTHORITY/$PATH_LATEST_HISTORY_RECORD"),
            arrayOf(COLUMN_BEGIN_TIME, COLUMN_END_TIME),
            null,
            null,
            null
        )

        // A null cursor gives CODE_NO_RESULT. Bundle.getInt returns 0 when "code" is absent, so a
        // cursor without that extra counts as success.
        return cursor?.use {
            val code = it.extras.getInt("code")
            if (code != 0) {
                Result.Failure(code)
            } else {
                // 无记录时起止时间均为 -1
                var start = -1L
                var end = -1L
                // Only the first row is read. Column 0 is begin_time and column 1 is end_time,
                // following the projection order. An empty cursor still succeeds, with -1/-1.
                if (it.moveToFirst()) {
                    start = it.getLong(0)
                    end = it.getLong(1)
                }
                Result.Success(MensPeriod(start, end))
            }
        } ?: Result.Failure(CODE_NO_RESULT)
    }

    /**
     * 在IO线程更新经期标记，结果在主线程发出
     *
     * @param context 上下文
     * @param targetDate 标记日期
     * @param markType 标记类型
     */
    @JvmStatic
    fun markObservable(context: Context, targetDate: Long, markType: Int): Observable<Result<Long>> {
        // Emits exactly one Result and then completes. Any exception other than the
        // IllegalStateException caught in mark reaches subscribers through onError.
        return Observable.create<Result<Long>> {
            val result = mark(context, targetDate, markType)
            it.onNext(result)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 更新经期标记，这是一个阻塞操作
     */
    @JvmStatic
    fun mark(context: Context, targetDate: Long, markType: Int): Result<Long> {
        Logger.info(TAG, "mark targetDate = $targetDate, markType = $markType")
        if (!isHealthProviderExist(context)) {
            return Result.Failure(CODE_XIAOMI_HEALTH_NOT_EXIST)
        }
        if (!isPathValid(context, "content://$PROVIDER_AUTHORITY/$PATH_MARK")) {
            return Result.Failure(CODE_MENSTRUATION_DATA_ACCESS_NOT_SUPPORTED)
        }
        // The stored date and the success value are both the start of the target's day, not
        // targetDate itself.
        val todayBeginTime = TimeUtils.getBeginOfDate(targetDate)
        // Arguments are validated only after the provider checks, so a missing provider is
        // reported even when the arguments are bad.
        if (targetDate <= 0 || markType <= 0) {
            return Result.Failure(CODE_ARGS_INVALID)
        }

        // The row count returned by update is not inspected. Success only means no
        // IllegalStateException was thrown.
        return try {
            val values = ContentValues()
            values.put(COLUMN_MARK_TYPE, markType)
            values.put(COLUMN_MARK_DATE, todayBeginTime)
            context.contentResolver.update(
                Uri.parse("content://$PROVIDER_AUTHORITY/$PATH_MARK"),
                values,
                null,
                null
            )
            Result.Success(todayBeginTime)
        } catch (exception: IllegalStateException) {
            // 异常消息携带错误码
            val code = exception.message?.toInt() ?: CODE_UNKNOWN
            Result.Failure(code)
        }
    }

    /**
     * 查询即将到来的经期数据
     */
    @JvmStatic
    fun queryCurrentPredictRecord(context: Context): Result<MensPeriod> {
        val startTimeThisMonth = TimeUtils.getMonthStartTimeInMillis(0)
        // 从本月开始取120天作为预测查询的结束区间
        val monthFour = (4 * 30 * 24 * 60 * 60 * 1000L) + startTimeThisMonth
        when (val queryResult = queryPredictRecords(context, startTimeThisMonth, monthFour)) {
            is Result.Success -> {
                val result = queryResult.mensPeriod
                Logger.info(TAG, "queryCurrentPredictRecord records = $result")
                // Returns the first period, in cursor order, that has not ended before today.
                // Given [(Mar 1, Mar 5), (Mar 29, Apr 3)] and today Apr 2, the second is chosen.
                result.forEach {
                    if (it.endTime >= TimeUtils.getBeginOfDate(System.currentTimeMillis())) {
                        return Result.Success(it)
                    }
                }
            }
            is Result.Failure -> {
                return Result.Failure(queryResult.errorCode)
            }

        }

        // Reached when the query succeeds but no period qualifies, including when the list is
        // empty.
        return Result.Failure(CODE_NO_RESULT)
    }

    @JvmStatic
    fun queryPredictRecords(context: Context, begin: Long, end: Long): Result<List<MensPeriod>> {
        Logger.info(TAG, "queryPredictRecords begin = $begin, end = $end")
        if (!isHealthProviderExist(context)) {
            return Result.Failure(CODE_XIAOMI_HEALTH_NOT_EXIST)
        }
        if (!isPathValid(context, "content://$PROVIDER_AUTHORITY/$PATH_LATEST_PREDICT_RECORD")) {
            return Result.Failure(CODE_MENSTRUATION_DATA_ACCESS_NOT_SUPPORTED)
        }
        // Both bounds are truncated to the start of their day before being sent as selection
        // arguments.
        val beginTime = TimeUtils.getBeginOfDate(begin)
        val endTime = TimeUtils.getBeginOfDate(end)
        if (begin <= 0 || end <= 0) {
            return Result.Failure(CODE_ARGS_INVALID)
        }

        val cursor = context.contentResolver.query(
            Uri.parse("content://$PROVIDER_AUTHORITY/$PATH_PREDICT_RECORDS"),
            arrayOf(COLUMN_BEGIN_TIME, COLUMN_END_TIME),
            "$COLUMN_BEGIN_TIME=%s AND $COLUMN_END_TIME=%s",
            arrayOf("$beginTime", "$endTime"),
            null
        )
        // The early return exits the whole function, and use still closes the cursor on the way
        // out.
        return cursor?.use {
            val code = it.extras.getInt("code")
            if (code != 0) {
                return Result.Failure(code)
            }
            val periods = ArrayList<MensPeriod>()
            // The cursor starts before the first row, so moveToNext visits every row. No rows
            // gives a successful empty list.
            while (it.moveToNext()) {
                periods.add(MensPeriod(it.getLong(0), it.getLong(1)))
            }
            Result.Success(periods)
        } ?: Result.Failure(CODE_NO_RESULT)
    }

    @JvmStatic
    private fun isHealthProviderExist(context: Context): Boolean {
        // The client is acquired only to test whether the authority resolves, and it is closed
        // straight away.
        val client = context.contentResolver.acquireUnstableContentProviderClient(PROVIDER_AUTHORITY)
        var isExist = false
        if (client != null) {
            isExist = true
        }
        client?.close()
        return isExist
    }

    @JvmStatic
    private fun isPathValid(context: Context, uri: String): Boolean {
        // A null MIME type is taken to mean the installed provider does not serve this path.
        return context.contentResolver.getType(Uri.parse(uri)) != null
    }

    /**
     * Value type compared on both timestamps. The pair -1/-1 marks "no history record".
     */
    class MensPeriod(val beginTime: Long, val endTime: Long) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MensPeriod) return false
            if (beginTime != other.beginTime) return false
            if (endTime != other.endTime) return false

            return true
        }

        /**
         * Combines the same two fields that equals compares, so equal periods hash equally.
         */
        override fun hashCode(): Int {
            var result = beginTime.hashCode()
            result = 31 * result + endTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "MensPeriod(beginTime=$beginTime, endTime=$endTime)"
        }
    }

    /**
     * Success holds any payload despite its field name, for example a Long day start from mark or
     * a List from queryPredictRecords.
     */
    sealed class Result<out T> {
        data class Success<T>(val mensPeriod: T) : MenstruationAbility.Result<T>()
        data class Failure(val errorCode: Int) : MenstruationAbility.Result<Nothing>()
    }

    @JvmStatic
    fun getErrorMsg(code: Int): String {
        // Codes not in the map, such as -1 or an unlisted provider code, fall back to a generic
        // unknown-error text.
        return ERROR[code] ?: "未知错误"
    }
}
