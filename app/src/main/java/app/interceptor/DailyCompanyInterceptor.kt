/*
 * Rewrites the first workday and the first rest-day sleep reminder in a batch so each is shown
 * from a computed evening start until 5:00. For each kind present, it asks SleepCommon for the
 * user's habitual sleep period, using a fresh UUID and the shared SoulmateEngine. It then computes
 * beginTime and endTime and returns a copy of the record whose window, and its single replacement
 * period, use those times with fixed priority and scores. Other messages of the two topics, and
 * messages of any other topic, are dropped. All times derive from System.currentTimeMillis and
 * TimeUtils day boundaries, so the result depends on the clock at the moment of the call.
 */
package app.interceptor

import com.xiaomi.zalneza.utils.TimeUtils
import app.zalneza.util.UuidUtils
import app.recommend2.SoulmateEngine
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.sleepperiod.SleepPeriodCognition
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.sleep.SleepCommon
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger

class DailyCompanyInterceptor : TopicMessageInterceptor() {
    companion object {
        private const val TAG = "ZalneZaEngine_DailyCompanyInterceptor"
        const val RO_LIGHT_TIME_1 = 5 // 凌晨5点
        const val RO_LIGHT_TIME_2 = 22 // 22点
    }

    override val topics: List<String>
        get() = listOf(
            "life_service.dailyCompany.work_day_sleep_reminder",
            "life_service.dailyCompany.rest_day_sleep_reminder"
        )

    override fun filterMessages(newMessages: List<LocalMessageRecord>, message: EventMessage?
    ): List<LocalMessageRecord> {
        val result = ArrayList<LocalMessageRecord>()
        val workDayMessages = newMessages.filter { it.topicName == "life_service.dailyCompany.work_day_sleep_reminder" }
        val restDayMessages = newMessages.filter { it.topicName == "life_service.dailyCompany.rest_day_sleep_reminder" }
        // 每类睡眠提醒只取第一条消息
        if (workDayMessages.isNotEmpty()) {
            // Only the first workday reminder is kept; later ones are discarded.
            val messageRecord2 = workDayMessages[0]
            // The habit period may be null, and computeBeginTime falls back to fixed hours in that
            // case.
            val labelCache = SleepCommon.getHabitSleepPeriod(UuidUtils.generateUuid(),
                SoulmateEngine.getInstance().getEngine()
            )
            Logger.info(
                TAG,
                "habitSleepPeriod = $labelCache")
            val beginTime = computeBeginTime(labelCache)
            val endTime = computeEndTime()
            // toBuilder copies the original record. clearMessageRecordPeriods removes its existing
            // periods, so exactly one period remains, spanning the same window as the record.
            result.add(
                LocalMessageRecord(
                    messageRecord2.messageRecord.toBuilder()
                        .setBeginTime(beginTime)
                        .setEndTime(endTime)
                        .clearMessageRecordPeriods()
                        .addMessageRecordPeriods(
                            MessageRecordPeriod.newBuilder()
                                .setPriority(4)
                                .setHighExposeCount(1)
                                .setHighScore(45)
                                .setDefaultScore(40)
                                .setBeginTime(beginTime)
                                .setEndTime(endTime)
                                .setScore(0.3)
                        )
                        .build()
                )
            )
            Logger.info(
                TAG,
                "workDaySleepReminder beginTime = $beginTime , endTime = $endTime")
        }
        // 每类睡眠提醒只取第一条消息
        if (restDayMessages.isNotEmpty()) {
            // Rest-day reminders get the same habit lookup, timing and scores as workday ones;
            // only the topic differs.
            val messageRecord2 = restDayMessages[0]
            val labelCache = SleepCommon.getHabitSleepPeriod(UuidUtils.generateUuid(),
                SoulmateEngine.getInstance().getEngine()
            )
            Logger.info(
                TAG,
                "habitSleepPeriod = $labelCache")
            val beginTime = computeBeginTime(labelCache)
            val endTime = computeEndTime()
            result.add(
                LocalMessageRecord(
                    messageRecord2.messageRecord.toBuilder()
                        .setBeginTime(beginTime)
                        .setEndTime(endTime)
                        .clearMessageRecordPeriods()
                        .addMessageRecordPeriods(
                            MessageRecordPeriod.newBuilder()
                                .setPriority(4)
                                .setHighExposeCount(1)
                                .setHighScore(45)
                                .setDefaultScore(40)
                                .setBeginTime(beginTime)
                                .setEndTime(endTime)
                                .setScore(0.3)
                        )
                        .build()
                )
            )
            Logger.info(
                TAG,
                "restDaySleepReminder beginTime = $beginTime , endTime = $endTime")
        }
        return result
    }


    /**
     * Returns the epoch millis at which the reminder may start. Between just after 00:00 and 05:00
     * it starts one minute ago, so the reminder is live at once. Otherwise the start is derived
     * from the habitual sleep time, or from 21:00 today when there is no habit data. For example,
     * with no label at 23:10 the start is today 21:00, and with no label at 03:00 it is now minus
     * one minute.
     */
    fun computeBeginTime(label: SleepPeriodCognition.PeriodLabel?): Long {
        val current = System.currentTimeMillis()
        val currentHour: String = TimeUtils.timestampDayHH(current)
        val currentMinute: String = TimeUtils.timestampDayMm(current)
        // Hour and minute become fractional hours, so 14:30 gives 14.5.
        val currentTime =
            currentHour.toInt() + currentMinute.toDouble() / 60
        val startTime = TimeUtils.getBeginOfDate(current)
        var beginTime = startTime
        if (label == null) {
            // At exactly 00:00 currentTime is 0, so midnight falls to the 21:00-today branch
            // rather than the one-minute-ago branch.
            if (currentTime > 0 && currentTime <= RO_LIGHT_TIME_1) {
                beginTime = current - 60 * 1000
            } else {
                beginTime = startTime + (RO_LIGHT_TIME_2 - 1) * 60 * 60 * 1000.toLong()
            }
            return beginTime
        }
        // The habitual sleep time is also in fractional hours, so 23:30 gives 23.5.
        val sleepTime =
            label.getBeginSleepHour() + label.getBeginSleepMinute() / 60.toDouble()
        // 当前时间在0点到凌晨5点之间
        if (currentTime > 0 && currentTime <= RO_LIGHT_TIME_1) {
            // 从一分钟前开始
            beginTime = current - 60 * 1000
        } else {
            // 习惯入睡时间在0点到凌晨5点之间时，从第二天入睡前1小时开始
            beginTime =
                if (sleepTime >= 0 && sleepTime <= RO_LIGHT_TIME_1) {
                    // A habit in the early hours starts the reminder one hour before the habitual
                    // sleep time, counted from tomorrow's midnight. A sleep time of 1.5 gives
                    // tomorrow 00:30, and 0.5 gives today 23:30 because the offset is negative.
                    startTime + 1 * 24 * 60 * 60 * 1000.toLong() + ((sleepTime - 1) * 60 * 60
                        * 1000).toLong()
                } else if (sleepTime > RO_LIGHT_TIME_1 && sleepTime < RO_LIGHT_TIME_2) {
                    // Habits strictly between 05:00 and 22:00 all map to 21:00 today.
                    startTime + (RO_LIGHT_TIME_2 - 1) * 60 * 60 * 1000.toLong()
                } else {
                    // Habits at 22:00 or later start one hour before the habit on the same day, so
                    // 23.5 gives today 22:30.
                    startTime + ((sleepTime - 1) * 60 * 60 * 1000).toLong()
                }
        }
        return beginTime
    }

    /**
     * Returns 05:00 of the current day when the clock is after 00:00 and at or before 05:00;
     * otherwise it returns 05:00 of the next day. At 03:00 the result is today 05:00, while at
     * 20:00, and at exactly 00:00, it is tomorrow 05:00.
     */
    fun computeEndTime(): Long {
        val current = System.currentTimeMillis()
        val currentHour = TimeUtils.timestampDayHH(current)
        val currentMinute: String = TimeUtils.timestampDayMm(current)
        val currentTime = currentHour.toInt() + currentMinute.toDouble() / 60
        val startTime: Long = if (currentTime > 0 && currentTime <= RO_LIGHT_TIME_1) {
            TimeUtils.getBeginOfDate(current)
        } else {
            // Adding one day and then taking the start of that date gives tomorrow's midnight.
            TimeUtils.getBeginOfDate(current + 1 * 24 * 60 * 60 * 1000.toLong())
        }
        return startTime + RO_LIGHT_TIME_1 * 60 * 60 * 1000.toLong()
    }

}
