/*
 * Reads period records and a profile flag from the health app's content provider, guarding each
 * call with an install check and a path check. The *Result methods return Result2, which carries
 * either the data or an integer error code. The wrappers getLatestHistoryPeriod and
 * queryPredictRecords log any failure and collapse it to null. Each cursor is closed by use after
 * a private reader turns its rows into MensPeriod values, and ERROR_MESSAGES turns some of the
 * codes into display text.
 */
package com.xiaomi.zalneza.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.annotation.Keep
import com.xiaomi.aireco.utils.ContextUtil
import app.util.CollectionUtils
import com.xiaomi.zalneza.utils.TimeUtils
import app.util.Logger
import java.util.regex.Pattern

object AppUtils {
    private const val TAG = "AppUtils"

    @JvmStatic
    fun getLatestHistoryPeriod(context: Context): MensPeriod? {
        // Returns null on a Failure or on any thrown exception. A latest-history query that finds
        // no row still returns a MensPeriod of (-1, -1), so callers need isValidPeriod to reject
        // it.
        return try {
            when (val result = queryLatestHistoryRecordResult(context)) {
                is Result2.Success -> {
                    result.mensPeriod ?: run {
                        Logger.error(TAG, "getLatestHistoryRecord failed: historyMensPeriod is empty")
                        null
                    }
                }
                is Result2.Failure -> {
                    Logger.error(TAG, "getLatestHistoryRecord failed: ${result.errorCode}")
                    null
                }
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "getLatestHistoryRecord failed", e)
            null
        }
    }

    @JvmStatic
    fun queryPredictRecords(context: Context): List<MensPeriod>? {
        return try {
            // Queries the window from TimeUtils.getMonthStartTimeInMillis(-1) to
            // TimeUtils.endOfMonth(1). Both bounds are cut to day starts inside
            // queryPredictRecordsResult.
            val monthPredictRecords = queryPredictRecordsResult(
                context, TimeUtils.getMonthStartTimeInMillis(-1),
                TimeUtils.endOfMonth(1))
            when (monthPredictRecords) {
                is Result2.Success -> {
                    // An empty list also becomes null, so a caller sees null both for errors and
                    // for no predictions.
                    monthPredictRecords.mensPeriod.takeIf{ !CollectionUtils.isEmpty(it) } ?: run {
                        Logger.error(TAG, "queryPredictRecords failed: monthPredictRecords is empty")
                        null
                    }
                }
                is Result2.Failure -> {
                    Logger.error(TAG, "queryPredictRecords failed: ${monthPredictRecords.errorCode}")
                    null
                }
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "queryPredictRecords failed", e)
            null
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context, pkgName: String): Boolean {
        // Names that fail the pattern are rejected before the package manager is asked.
        val isLegal = isLegalPackage(pkgName)
        if (!isLegal) {
            Logger.error(TAG, "isAppInstalled failed: pkgName is illegal -> $pkgName")
            return false
        }
        try {
            // getPackageInfo throws for a package that is not installed, and the catch turns that
            // into false.
            return context.packageManager.getPackageInfo(pkgName, 0) != null
        } catch (e: Exception) {
            Logger.error(TAG, "isAppInstalled failed: ${e.message}")
            return false
        }
    }

    @JvmStatic
    fun isValidPeriod(period: MensPeriod?): Boolean {
        // True only when 1 <= beginTime < endTime. (100, 200) passes, while (100, 100), (0, 5) and
        // the (-1, -1) placeholder from an empty cursor all fail.
        return period != null && period.beginTime in 1..<period.endTime
    }

    @JvmStatic
    fun isHealthMensUsed(context: Context): Boolean {
        // The install check uses the application context from ContextUtil, while the provider
        // calls below use the context passed in.
        val appContext = ContextUtil.getContext()
        if (!isAppInstalled(appContext, HEALTH_PKG_NAME)) {
            Logger.error(TAG, "isHealthMensUsed false -> isHealthProviderInstalled false")
            return false
        }
        if (!isPathValid(context, HEALTH_MENS_USED_URL)) {
            Logger.error(TAG, "isHealthMensUsed false -> isPathValid false")
            return false
        }
        return try {
            // Calls a provider method rather than querying rows; the answer is a boolean in the
            // returned Bundle, and a Bundle without the key reads as false.
            val bundle = context.contentResolver.call(
                Uri.parse(HEALTH_MENS_USED_URL),
                HEALTH_MENS_USED_METHOD, null, null
            )
            if (bundle == null) {
                Logger.error(TAG, "isHealthMensUsed false -> bundle is null")
                return false
            } else {
                bundle.getBoolean(HEALTH_MENS_USED_KEY)
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "isHealthMensUsed false", e)
            false
        }
    }

    private fun isLegalPackage(pkgName: String): Boolean {
        return try {
            // Accepts dot-separated segments that each start with a letter followed by letters,
            // digits or underscores. "a.b1_c" matches, while "1a", "a..b", "a." and the empty
            // string do not.
            val ret = pkgName.matches(
                Pattern.compile("[a-zA-Z]+[0-9a-zA-Z_]*(\\.[a-zA-Z]+[0-9a-zA-Z_]*)*")
                    .toRegex(),
            )
            return ret
        } catch (e: Exception) {
            Logger.error(TAG, "isLegalPackage failed: ${e.message}")
            return false
        }
    }

    @JvmStatic
    private fun isPathValid(context: Context, path: String): Boolean {
        try {
            // A null MIME type from getType counts as the provider not supporting this path.
            return context.contentResolver.getType(Uri.parse(path)) != null
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "isPathValid failed", e)
            return false
        }
    }

    @JvmStatic
    fun queryLatestHistoryRecordResult(context: Context): Result2<MensPeriod?> {
        val appContext = ContextUtil.getContext()
        // Checks run in order and stop at the first failure: a missing app gives 1100 and an
        // unsupported path gives 1101.
        if (!isAppInstalled(appContext, HEALTH_PKG_NAME)) {
            return Result2.Failure(ZALNEZA_CODE_HEALTH_IS_NOT_INSTALLED)
        }
        if (!isPathValid(context, HEALTH_LATEST_HISTORY_RECORD_URL)) {
            return Result2.Failure(ZALNEZA_CODE_HEALTH_PROVIDER_PATH_IS_INVALID)
        }
        return try {
            val cursor = context.contentResolver.query(
                Uri.parse(HEALTH_LATEST_HISTORY_RECORD_URL),
                arrayOf("begin_time", "end_time"),
                null,
                null, null
            )
            // use closes the cursor even when it is null or the reader throws, and any exception
            // maps to the provider-error code.
            cursor.use {
                readLatestHistoryRecord(cursor)
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "getLatestHistoryRecord failed", e)
            Result2.Failure(ZALNEZA_CODE_HEALTH_PROVIDER_ERROR)
        }
    }

    private fun readLatestHistoryRecord(cursor: Cursor?): Result2<MensPeriod?> {
        // A null cursor gives 1010, and any non-zero code the provider put in the cursor extras is
        // passed through unchanged as the Failure code. A cursor without that extra reads as 0 and
        // counts as success.
        if (cursor == null) return Result2.Failure(ZALNEZA_CODE_HEALTH_PROVIDER_RETURN_NULL)
        val cursorExcCode = cursor.extras.getInt(HEALTH_CURSOR_EXC_CODE_KEY)
        if (cursorExcCode != HEALTH_CURSOR_EXCEPTION_STATUS_SUCCESS) {
            return Result2.Failure(cursorExcCode)
        }
        val hasFirst = cursor.moveToFirst()
        Logger.info(TAG, "getLatestHistoryRecord moveToFirst=$hasFirst")
        // Columns are read by position, matching the projection order begin_time, end_time. With
        // no row, both times are -1 and the result is still a Success.
        val beginTime = if (hasFirst) cursor.getLong(0) else -1L
        val endTime = if (hasFirst) cursor.getLong(1) else -1L
        Logger.info(TAG, "getLatestHistoryRecord beginTime=$beginTime, endTime=$endTime")
        val mensPeriod = MensPeriod(beginTime, endTime)
        return Result2.Success(mensPeriod)
    }

    @JvmStatic
    fun queryPredictRecordsResult(context: Context, startTime: Long, endTime: Long): Result2<List<MensPeriod>> {
        val appContext = ContextUtil.getContext()
        if (!isAppInstalled(appContext, HEALTH_PKG_NAME)) {
            return Result2.Failure(ZALNEZA_CODE_HEALTH_IS_NOT_INSTALLED)
        }
        if (!isPathValid(context, HEALTH_PREDICT_RECENT_RECORDS_URL)) {
            return Result2.Failure(ZALNEZA_CODE_HEALTH_PROVIDER_PATH_IS_INVALID)
        }
        // Both bounds are cut to the start of their day before being sent. The check below looks
        // at the raw inputs, so a non-positive start or end gives 1007.
        val beginTime = TimeUtils.getBeginOfDate(startTime)
        val endTimeDay = TimeUtils.getBeginOfDate(endTime)
        if (startTime <= 0 || endTime <= 0) {
            return Result2.Failure(ZALNEZA_CODE_HEALTH_PROVIDER_SELECTION_ARGS_ILLEGAL)
        }
        return try {
            val cursor = context.contentResolver.query(
                Uri.parse(HEALTH_PREDICT_RECORDS_URL),
                arrayOf("begin_time", "end_time"),
                "begin_time=%s AND end_time=%s",
                arrayOf(java.lang.String.valueOf(beginTime), java.lang.String.valueOf(endTimeDay)),
                null,
            )
            cursor.use {
                readPredictRecords(cursor)
            }
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "queryPredictRecords failed", e)
            Result2.Failure(ZALNEZA_CODE_HEALTH_PROVIDER_ERROR)
        }
    }

    private fun readPredictRecords(cursor: Cursor?): Result2<List<MensPeriod>> {
        if (cursor == null) return Result2.Failure(ZALNEZA_CODE_HEALTH_PROVIDER_RETURN_NULL)
        val cursorExcCode = cursor.extras.getInt(HEALTH_CURSOR_EXC_CODE_KEY)
        if (cursorExcCode != HEALTH_CURSOR_EXCEPTION_STATUS_SUCCESS) {
            return Result2.Failure(cursorExcCode)
        }
        val tempList = mutableListOf<MensPeriod>()
        // Column indexes are looked up by name on every row. If either column is missing, the loop
        // stops and the rows already read are still returned, so a missing column on the first row
        // gives an empty Success.
        while (cursor.moveToNext()) {
            val beginTimeIndex = cursor.getColumnIndex("begin_time")
            val endTimeIndex = cursor.getColumnIndex("end_time")
            if (beginTimeIndex < 0 || endTimeIndex < 0) {
                Logger.error(
                    TAG,
                    "queryPredictRecords failed: beginTimeIndex is $beginTimeIndex, endTimeIndex is $endTimeIndex",
                )
                break
            }
            tempList.add(MensPeriod(cursor.getLong(beginTimeIndex), cursor.getLong(endTimeIndex)))
        }
        return Result2.Success(tempList)
    }

    /**
     * These are the codes produced here. Codes read from the cursor extras are passed through
     * beside them, and ERROR_MESSAGES holds text for some of both, though 1120 has no entry.
     */
    private const val ZALNEZA_CODE_HEALTH_IS_NOT_INSTALLED = 1100
    private const val ZALNEZA_CODE_HEALTH_PROVIDER_ERROR = 1120
    private const val ZALNEZA_CODE_HEALTH_PROVIDER_PATH_IS_INVALID = 1101
    private const val ZALNEZA_CODE_HEALTH_PROVIDER_RETURN_NULL = 1010
    private const val ZALNEZA_CODE_HEALTH_PROVIDER_SELECTION_ARGS_ILLEGAL = 1007
    private const val HEALTH_CURSOR_EXCEPTION_STATUS_SUCCESS = 0
    private const val HEALTH_CURSOR_EXC_CODE_KEY = "code"
    private const val HEALTH_MENS_USED_KEY = "extra_mens_profile"
    private const val HEALTH_MENS_USED_METHOD = "content://com.mi.health.provider.main/reproductive/period/mens_has_profile#mens_has_profile"
    private const val HEALTH_PKG_NAME = "com.mi.health"
    private const val HEALTH_API_BASE_URL = "content://com.mi.health.provider.main/reproductive/period/"
    private const val HEALTH_API_LATEST_HISTORY_URL = "latest_history_record"
    private const val HEALTH_API_MENS_USED_URL = "mens_has_profile"
    private const val HEALTH_API_PREDICT_LATEST_RECORDS_URL = "latest_predict_record"
    private const val HEALTH_API_PREDICT_RECORDS_URL = "predict_records"
    private const val HEALTH_LATEST_HISTORY_RECORD_URL = HEALTH_API_BASE_URL + HEALTH_API_LATEST_HISTORY_URL
    private const val HEALTH_MENS_USED_URL = HEALTH_API_BASE_URL + HEALTH_API_MENS_USED_URL
    private const val HEALTH_PREDICT_RECENT_RECORDS_URL = HEALTH_API_BASE_URL + HEALTH_API_PREDICT_LATEST_RECORDS_URL
    private const val HEALTH_PREDICT_RECORDS_URL = HEALTH_API_BASE_URL + HEALTH_API_PREDICT_RECORDS_URL

    // Messages for the error codes of the health provider
    @JvmField
    val ERROR_MESSAGES: Map<Int, String> = mapOf(
        ZALNEZA_CODE_HEALTH_IS_NOT_INSTALLED to "小米健康未安装",
        ZALNEZA_CODE_HEALTH_PROVIDER_PATH_IS_INVALID to "当前版本小米运动健康不支持数据访问",
        1001 to "还没使用过小米运动健康",
        1002 to "还没使用过小米运动健康经期功能",
        1003 to "标记操作使用了未知标记类型",
        1004 to "不支持指定的标记类型",
        1005 to "无法获取支持标记类型",
        1006 to "接口使用错误",
        ZALNEZA_CODE_HEALTH_PROVIDER_SELECTION_ARGS_ILLEGAL to "参数错误",
        ZALNEZA_CODE_HEALTH_PROVIDER_RETURN_NULL to "返回结果为空",
    )

    @Keep
    data class MensPeriod(val beginTime: Long, val endTime: Long)
    /**
     * Failure is a Result2<Nothing>, so through the out variance one Failure type fits every
     * Result2<T>. Success names its payload mensPeriod even when it holds a list.
     */
    sealed class Result2<out T> {
        data class Success<T>(val mensPeriod: T) : Result2<T>()

        data class Failure(val errorCode: Int) : Result2<Nothing>()
    }
}
