/*
 * Checks whether a time falls within a period and loads the most recently recorded period.
 * queryLatestPeriod reads it through AppUtils with the app context and copies its begin and end
 * into a PeriodTime, or returns null. isTimeInRange accepts that result directly and treats null
 * as out of range.
 */
package app.menstrual2

import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.TimeUtils
import app.period.PeriodTime
import com.xiaomi.zalneza.utils.AppUtils
import app.util.Logger

object MenstrualHelper {

    /**
     * The range is inclusive at both ends. A time past endTime still counts when
     * TimeUtils.isSameDay reports it on the same day as endTime; for example, an end at 18:00 and
     * a current time of 21:00 that day gives true.
     */
    fun isTimeInRange(timeData: PeriodTime?, currTime: Long): Boolean{
        if (timeData == null) {
            Logger.error("MenstrualHelper", "isCurrTimeBewteenTime false: timeData is null")
            return  false
        }
        val startTime = timeData.startTime
        val endTime = timeData.endTime
        if (startTime > currTime) {
            Logger.error("MenstrualHelper", "isCurrTimeBewteenTime false: startTime > currTime")
            return false
        }
        if (endTime < currTime) {
            return TimeUtils.isSameDay(endTime, currTime)
        }
        return true
    }

    fun queryLatestPeriod(): PeriodTime? {
        val period = AppUtils.getLatestHistoryPeriod(ContextUtil.getContext())
        var ret: PeriodTime? = null
        if (period != null) {
            ret = PeriodTime(period.beginTime, period.endTime)
        } else {
            Logger.error("MenstrualHelper", "queryLatestHistoryRecord failed")
        }
        return ret
    }
}
