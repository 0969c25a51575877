/*
 * Collapses the work-day and rest-day sleep reminder topics to one message each and rewrites that
 * message's time window. The window starts from the user's habitual sleep period, read from the
 * SDK engine, and ends at 05:00. Each kept record is rebuilt with its begin and end time replaced,
 * and its period list is replaced by one period spanning the same window. The times are computed
 * from the clock when filterMessage runs, so the window depends on when the batch is filtered.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.sleepperiod.SleepPeriodCognition
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.sleep.SleepCommon
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.soulmate.SoulmateSdk
import app.util.Logger
import com.xiaomi.zalneza.utils.RandomUtils
import com.xiaomi.zalneza.utils.TimeUtils

class DailyCompanyInterceptor : MessageInterceptorByTopics() {

    override fun getTopics(): List<String> = listOf(
        "life_service.dailyCompany.work_day_sleep_reminder", "life_service.dailyCompany.rest_day_sleep_reminder"
    )

    // 过滤休息日/工作日晚间待睡时间提醒，每种只留一条（修改beginTime和endTime）
    override fun filterMessage(newMessages: List<LocalMessageRecord>, message: EventMessage?): MutableList<LocalMessageRecord> {
        // Messages of other topics are not copied into the result.
        val messages: MutableList<LocalMessageRecord> = ArrayList()

        // "窝心知伴Topic，工作日晚间待睡时间提醒"
        val filterWorkDaySleepReminder = newMessages.filter {
            it.topicName == "life_service.dailyCompany.work_day_sleep_reminder"
        }

        // "窝心知伴Topic，休息日晚间待睡时间提醒"
        val filterRestDaySleepReminder = newMessages.filter {
            it.topicName == "life_service.dailyCompany.rest_day_sleep_reminder"
        }

        // Only the first work-day reminder is used, and any further ones are discarded.
        if (filterWorkDaySleepReminder.isNotEmpty()) {
            val record = filterWorkDaySleepReminder[0]

            // The habit sleep period is fetched with a fresh random id on each call, so the
            // work-day and rest-day branches make separate queries.
            val sleepPeriod =
                SleepCommon.getHabitSleepPeriod(RandomUtils.getUuid(), SoulmateSdk.getInstance().engine)
            Logger.info(TAG, "habitSleepPeriod = $sleepPeriod")
            val userSleepBeginTime = getUserSleepBeginTime(sleepPeriod)
            val userSleepEndTime = getUserSleepEndTime()
            // The message's existing periods are cleared, so the single new period is the only one
            // the record carries.
            val newBean: MessageRecord =
                record.messageRecord.toBuilder().setBeginTime(userSleepBeginTime)
                    .setEndTime(userSleepEndTime).clearMessageRecordPeriods().addMessageRecordPeriods(
                        MessageRecordPeriod.newBuilder().setPriority(4).setHighExposeCount(
                            1
                        ).setHighScore(45).setDefaultScore(40)
                            .setBeginTime(userSleepBeginTime).setEndTime(userSleepEndTime)
                            .setScore(0.3)
                    ).build()
            messages.add(LocalMessageRecord(newBean))
            Logger.info(TAG, "workDaySleepReminder beginTime = $userSleepBeginTime , endTime = $userSleepEndTime")
        }

        // Rest-day reminders follow the same path as work-day reminders, but are handled
        // independently, so both can be present in the result.
        if (filterRestDaySleepReminder.isNotEmpty()) {
            val record = filterRestDaySleepReminder[0]

            val sleepPeriod =
                SleepCommon.getHabitSleepPeriod(RandomUtils.getUuid(), SoulmateSdk.getInstance().engine)
            Logger.info(TAG, "habitSleepPeriod = $sleepPeriod")
            val userSleepBeginTime = getUserSleepBeginTime(sleepPeriod)
            val userSleepEndTime = getUserSleepEndTime()
            val newBean: MessageRecord =
                record.messageRecord.toBuilder().setBeginTime(userSleepBeginTime)
                    .setEndTime(userSleepEndTime).clearMessageRecordPeriods().addMessageRecordPeriods(
                        MessageRecordPeriod.newBuilder().setPriority(4).setHighExposeCount(
                            1
                        ).setHighScore(45).setDefaultScore(40)
                            .setBeginTime(userSleepBeginTime).setEndTime(userSleepEndTime)
                            .setScore(0.3)
                    ).build()
            messages.add(LocalMessageRecord(newBean))
            Logger.info(TAG, "restDaySleepReminder beginTime = $userSleepBeginTime , endTime = $userSleepEndTime")
        }

        return messages
    }


    /**
     * 如果当前时间在0点(不含)到5点，当天5点作为起床时间
     * 其他时间，次日5点作为起床时间
     */
    fun getUserSleepEndTime(): Long {
        var endTime: Long
        val currentTimeMillis = System.currentTimeMillis()

        val HH = TimeUtils.timestampDayHH(currentTimeMillis)
        val mm = TimeUtils.timestampDayMm(currentTimeMillis)
        Logger.info("ZalneZaEngine_HomeOptionsHandler", "HH = $HH , mm = $mm")

        // 转换为小时值
        val currentTime: Double = HH.toInt() + mm.toDouble() / 60
        Logger.info("ZalneZaEngine_HomeOptionsHandler", "currentTime = $currentTime")
        // The window is exclusive at midnight: 02:30 gives 2.5 and ends today at 05:00, while
        // 00:00 gives 0.0 and ends tomorrow at 05:00. 05:00 gives 5.0 and ends today at 05:00,
        // which is now, while 05:01 moves the end to tomorrow.
        val dayStartStamp: Long =
            if (currentTime > 0.0 && currentTime <= 5.0
            ) TimeUtils.getBeginOfDate(currentTimeMillis) else TimeUtils.getBeginOfDate(
                currentTimeMillis + 24 * 60 * 60 * 1000
            )
        endTime = dayStartStamp + 5 * 60 * 60 * 1000
        return endTime
    }

    /**
     * 获取用户睡觉提醒开始时间：
     * 1、当前时间在0点(不含)到5点，取当前时间前1分钟
     * 2、没有睡眠习惯时，取当天21点
     * 3、习惯入睡时间在0点-5点，取次日习惯入睡时间前1小时
     * 4、习惯入睡时间在5点-22点之间，取当天21点
     * 5、其他情况，取当天习惯入睡时间前1小时
     */
    fun getUserSleepBeginTime(beginSleepTime: SleepPeriodCognition.PeriodLabel?): Long {
        var userSleepBeginTime: Long
        val currentTimeMillis = System.currentTimeMillis()

        val HH = TimeUtils.timestampDayHH(currentTimeMillis)
        val mm = TimeUtils.timestampDayMm(currentTimeMillis)

        // 转换为小时值
        val currentTime: Double = HH.toInt() + mm.toDouble() / 60
        Logger.info(TAG, "currentTime = $currentTime")

        val dayStartStamp: Long = TimeUtils.getBeginOfDate(currentTimeMillis)
        // With no habit, the reminder starts one minute ago during (0, 5], or else at today's
        // 21:00.
        if (beginSleepTime == null) {
            if (currentTime > 0.0 && currentTime <= 5.0) userSleepBeginTime = currentTimeMillis
                .toLong() - 60 * 1000 else userSleepBeginTime =
                21 * 60 * 60 * 1000 + dayStartStamp
        } else {
            val beginHour: Int = beginSleepTime.beginSleepHour
            val beginMinute: Int = beginSleepTime.beginSleepMinute
            // 转换为小时值
            val beginTimeTemp: Double = beginHour + beginMinute.toDouble() / 60
            Logger.info(TAG, "用户睡觉时间 beginTimeTemp = $beginTimeTemp")

            // Inside (0, 5] the current time takes precedence over any habit, so the reminder
            // starts one minute before now.
            if (currentTime > 0.0 && currentTime <= 5.0) {
                userSleepBeginTime = currentTimeMillis - 60 * 1000
            } else if (beginTimeTemp in 0.0..5.0) {
                userSleepBeginTime = ((beginTimeTemp - 1) * 60 * 60 * 1000).toLong()
                userSleepBeginTime += dayStartStamp + 24 * 60 * 60 * 1000
            } else if (beginTimeTemp > 5 && beginTimeTemp < 22) {
                userSleepBeginTime = 21 * 60 * 60 * 1000 + dayStartStamp
            } else {
                userSleepBeginTime = ((beginTimeTemp - 1) * 60 * 60 * 1000).toLong()
                userSleepBeginTime += dayStartStamp
            }
        }
        return userSleepBeginTime
    }

    companion object {
        private const val TAG = "ZalneZaEngine_DailyCompanyInterceptor"
    }
}
