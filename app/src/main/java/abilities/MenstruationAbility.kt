/*
 * Wraps a health app's content provider to mark period days and to read the latest recorded period
 * and predicted periods. Each public call first checks that the provider exists (failure 1100) and
 * then that its specific URI resolves (failure 1101). Only after that does it validate arguments
 * and query or update. Results come back as MenstruationResult, either Success with data or
 * Failure with an integer code. getErrorMessage maps that code to display text.
 * markPeriodObservable runs markPeriod on the IO scheduler and delivers the result on the main
 * thread.
 */
package abilities

import abilities.MenstruationAbility.MenstruationResult.Failure
import abilities.MenstruationAbility.MenstruationResult.Success
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.Logger
import com.xiaomi.zalneza.utils.TimeUtils

object MenstruationAbility {
    private const val TAG = "MenstruationAbility"
    private const val AUTHORITY = "com.mi.health.provider.main"
    /**
     * Error code to display text, covering both local codes and codes the provider returns through
     * its cursor extras or exception messages.
     */
    @JvmField
    val messages = mapOf(
        1100 to "青禾健康未安装",
        1101 to "当前版本青禾运动健康不支持数据访问",
        1001 to "还没使用过青禾运动健康",
        1002 to "还没使用过青禾运动健康经期功能",
        1003 to "标记操作使用了未知标记类型",
        1004 to "不支持指定的标记类型",
        1005 to "无法获取支持标记类型",
        1006 to "接口使用错误",
        1007 to "参数错误",
        1010 to "返回结果为空",
    )
    /**
     * Failure is MenstruationResult<Nothing>, so one Failure value fits every result type without
     * a cast.
     */
    sealed class MenstruationResult<out T> {
        data class Success<out T>(
            val mensPeriod: T,
        ) : MenstruationResult<T>()
        data class Failure(
            val errorCode: Int,
        ) : MenstruationResult<Nothing>()
    }
    data class MensPeriod(
        val beginTime: Long,
        val endTime: Long
    )
    @JvmStatic
    fun getErrorMessage(errorCode: Int): String {
        /**
         * Codes not in the map, such as the -1 used when a provider exception has no message, get
         * the generic unknown-error text.
         */
        return messages[errorCode] ?: "未知错误"
    }
    /**
     * Acquires an unstable client only to test that the authority exists, then releases it at
     * once.
     */
    @JvmStatic
    private fun isHealthProviderAvailable(context: Context): Boolean {
        val unstableProvider =
            context.contentResolver.acquireUnstableContentProviderClient("$AUTHORITY")
        val result = unstableProvider != null
        unstableProvider?.close()
        return result
    }
    /**
     * A non-null MIME type means the provider recognises this path, which older provider versions
     * may not.
     */
    @JvmStatic
    private fun isUriResolvable(context: Context, uriString: String): Boolean {
        val uri = Uri.parse(uriString)
        return context.contentResolver.getType(uri) != null
    }
    /**
     * On success, returns the start-of-day timestamp that was actually stored, not the raw
     * targetDate.
     */
    @JvmStatic
    fun markPeriod(context: Context, targetDate: Long, markType: Int): MenstruationResult<Long> {
        Logger.info(TAG, "mark targetDate = $targetDate, markType = $markType")
        if (!isHealthProviderAvailable(context)) {
            return Failure(1100)
        }
        if (!isUriResolvable(context, "content://$AUTHORITY/reproductive/period/mark")) {
            return Failure(1101)
        }
        val startOfDay = TimeUtils.getBeginOfDate(targetDate)
        // Both values must be positive. For example, a markType of 0 yields Failure(1007) without
        // calling the provider.
        if (targetDate > 0 && markType > 0) {
            return try {
                val contentValues = ContentValues()
                contentValues.put("mark_type", markType)
                contentValues.put("mark_date", startOfDay)
                val uri = Uri.parse("content://$AUTHORITY/reproductive/period/mark")
                context.contentResolver.update(uri, contentValues, null, null)
                Success(startOfDay)
            } catch (e: IllegalStateException) {
                // The provider reports its error code as the exception message.
                Failure(e.message?.toInt() ?: -1)
            }
        } else {
            return Failure(1007)
        }
    }
    @JvmStatic
    fun markPeriodObservable(context: Context, targetDate: Long, markType: Int): Observable<MenstruationResult<Long>> {
        return Observable.create<MenstruationResult<Long>> { emitter ->
            emitMarkPeriod(
                context,
                targetDate,
                markType,
                emitter
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
    private fun emitMarkPeriod(
        context: Context,
        targetDate: Long,
        markType: Int,
        emitter: ObservableEmitter<MenstruationResult<Long>>
    ) {
        val result = markPeriod(context, targetDate, markType)
        emitter.onNext(result)
        emitter.onComplete()
    }
    @JvmStatic
    fun queryCurrentPredictRecord(context: Context): MenstruationResult<MensPeriod> {
        // The window spans 120 days of milliseconds, 10,368,000,000, starting from the value
        // TimeUtils.getMonthStartTimeInMillis(0) returns.
        val era = TimeUtils.getMonthStartTimeInMillis(0)
        val recordsResult = queryPredictRecords(context, era, (120 * 24 * 60 * 60 * 1000L) + era)
        return when (recordsResult) {
            is Failure -> Failure(recordsResult.errorCode)
            is Success -> {
                Logger.info(TAG, "queryCurrentPredictRecord records = ${recordsResult.mensPeriod}")
                // Takes the first record, in provider order, whose end is at or after the start of
                // today, so a current or upcoming period is chosen. When none qualifies, the
                // result is Failure(1010).
                recordsResult.mensPeriod.find {
                    it.endTime >= TimeUtils.getBeginOfDate(System.currentTimeMillis())
                }?.let {
                    Success(it)
                } ?: Failure(1010)
            }
        }
    }
    @JvmStatic
    fun queryLatestHistoryRecord(context: Context): MenstruationResult<MensPeriod> {
        if (!isHealthProviderAvailable(context)) {
            return Failure(1100)
        }
        if (!isUriResolvable(context, "content://$AUTHORITY/reproductive/period/latest_history_record")) {
            return Failure(1101)
        }
        val proj = arrayOf(
            "begin_time",
            "end_time"
        )
        context.contentResolver.query(
            Uri.parse(
                "content://$AUTHORITY/reproductive/period/latest_history_record"
            ), proj, null, null, null
        )
            .use {
                // use closes the cursor on every return path inside this block.
                if (it == null) return Failure(1010)
                val bundle = it.extras
                // The provider reports its status in the cursor extras; any nonzero code is passed
                // through as the failure code.
                val code = bundle.getInt("code")
                if (code != 0) {
                    return Failure(code)
                }
                val tmp = it.moveToFirst()
                // An empty cursor still counts as Success, with both times set to -1.
                val beginTime = if (tmp) it.getLong(0) else -1L
                val endTime = if (tmp) it.getLong(1) else -1L
                return Success(MensPeriod(beginTime, endTime))
            }
    }
    @JvmStatic
    fun queryPredictRecords(context: Context, begin: Long, end: Long): MenstruationResult<List<MensPeriod>> {
        Logger.info(TAG, "queryPredictRecords begin = $begin, end = $end")
        if (!isHealthProviderAvailable(context)) {
            return Failure(1100)
        }
        if (!isUriResolvable(context, "content://$AUTHORITY/reproductive/period/latest_predict_record")) {
            return Failure(1101)
        }
        // Both bounds are reduced to the start of their days before being passed as selection
        // arguments.
        val startTime = TimeUtils.getBeginOfDate(begin)
        val endTime = TimeUtils.getBeginOfDate(end)
        // This check comes after the provider checks, so a missing provider reports 1100 even for
        // invalid bounds.
        if (begin <= 0 || end <= 0) return Failure(1007)
        val proj = arrayOf(
            "begin_time",
            "end_time"
        )
        val selection = "begin_time=%s AND end_time=%s"
        val selectionArgs = arrayOf(
            startTime.toString(), endTime.toString())
        context.contentResolver.query(
            Uri.parse(
                "content://$AUTHORITY/reproductive/period/predict_records"
            ), proj, selection, selectionArgs, null)
            .use {
                if (it == null) return Failure(1010)
                val bundle = it.extras
                val code = bundle.getInt("code")
                if (code != 0) {
                    return Failure(code)
                }
                val list = mutableListOf<MensPeriod>()
                // Each row becomes one MensPeriod in cursor order; no rows gives Success with an
                // empty list.
                while (it.moveToNext()) {
                    list.add(MensPeriod(it.getLong(0), it.getLong(1)))
                }
                return Success(list)
            }
    }
}
