/*
 * Builds today's menstruation reminder cards from two queries: the latest recorded period and the
 * current predicted period. Before querying, it checks a stored privacy consent flag and a
 * signed-in account. Each query outcome is reported through MiHealthRequestReporter. A failed
 * query leaves its period null, so only the rules needing it are skipped. Four independent date
 * checks against today's day start then decide whether the countdown, start, end and care rules
 * are built. A reminder event is reported only when a rule's build returns a record.
 */
package com.xiaomi.zalneza.message.rule.menstruation

import com.xiaomi.zalneza.ability.MenstruationAbility
import com.xiaomi.zalneza.ability.MenstruationAbility.getErrorMsg
import com.xiaomi.zalneza.ability.MenstruationAbility.queryCurrentPredictRecord
import com.xiaomi.zalneza.ability.MenstruationAbility.queryLatestHistoryRecord
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.rule.menstruation.MiHealthRequestReporter.MenstruationReminderType.CARE_REMINDER
import com.xiaomi.zalneza.message.rule.menstruation.MiHealthRequestReporter.MenstruationReminderType.END_REMINDER
import com.xiaomi.zalneza.message.rule.menstruation.MiHealthRequestReporter.MenstruationReminderType.START_REMINDER
import app.util.Logger
import com.xiaomi.zalneza.utils.AccountUtil.getXiaomiAccountId
import com.xiaomi.aireco.utils.ContextUtil.getContext
import app.util.KvUtils
import com.xiaomi.zalneza.utils.TimeUtils.getBeginOfDate
import com.xiaomi.zalneza.utils.TimeUtils.getPeriodDiffDays

object MenstruationHelper {
    private const val TAG = "MenstruationHelper"

    /**
     * Returns an empty ArrayList when consent or login is missing. Otherwise the list runs in the
     * fixed order countdown, start, end, care, and holds only rules whose checks pass and whose
     * build is non-null.
     */
    fun generateMenstruationMessage(): List<LocalMessageRecord> {
        Logger.info(TAG, "generateMenstruationMessage")
        // The flag defaults to false, so a device that never stored it counts as not having
        // agreed. Both query events are then reported as failed with code "-1", even though no
        // query ran.
        val menstrualPrivacyDialog = KvUtils.getBoolean3(
            getContext(),
            "menstrualPrivacyDialog",
            false
        )
        if (!menstrualPrivacyDialog) {
            Logger.info(TAG, "Not Agree Menstruation Privacy")
            MiHealthRequestReporter.reportHistoryRecordFailed("-1", "Not Agree Menstruation Privacy")
            MiHealthRequestReporter.reportPredictRecordFailed("-1", "Not Agree Menstruation Privacy")
            return ArrayList()
        }
        val xiaomiAccountId = getXiaomiAccountId(getContext())
        // An account id of "-1" is taken as not signed in; the same double failure report is sent
        // and neither query is made.
        if ("-1" == xiaomiAccountId) {
            Logger.info(TAG, "Not login Xiaomi Account")
            MiHealthRequestReporter.reportHistoryRecordFailed("-1", "Not login Xiaomi Account")
            MiHealthRequestReporter.reportPredictRecordFailed("-1", "Not login Xiaomi Account")
            return ArrayList()
        }

        // Stays null when the history query fails, which disables the start, end and care checks
        // below.
        var historyPeriod: MenstruationAbility.MensPeriod? = null
        val historyRecordResult = queryLatestHistoryRecord(getContext())
        when (historyRecordResult) {
            is MenstruationAbility.Result.Success -> {
                historyPeriod = historyRecordResult.mensPeriod
                Logger.info(TAG, "query historyPeriod = $historyPeriod")
                MiHealthRequestReporter.reportHistoryRecordSuccess()
            }
            else -> {
                // Any non-Success result is read as a Failure, and its numeric code is reported
                // both as text and through getErrorMsg.
                val errorCode: Int = (historyRecordResult as MenstruationAbility.Result.Failure).errorCode
                Logger.error(TAG, "query historyPeriod failed: $errorCode")
                MiHealthRequestReporter.reportHistoryRecordFailed(errorCode.toString(), getErrorMsg(errorCode))
            }
        }

        // Runs even when the history query failed; a null prediction disables the countdown and
        // start checks.
        var predictPeriod: MenstruationAbility.MensPeriod? = null
        val predictRecordResult = queryCurrentPredictRecord(getContext())
        when (predictRecordResult) {
            is MenstruationAbility.Result.Success -> {
                predictPeriod = predictRecordResult.mensPeriod
                Logger.info(TAG, "query predictPeriod = $predictPeriod")
                MiHealthRequestReporter.reportPredictRecordSuccess()
            }
            else -> {
                val errorCode: Int = (predictRecordResult as MenstruationAbility.Result.Failure).errorCode
                Logger.error(TAG, "query predictPeriod failed: $errorCode")
                MiHealthRequestReporter.reportPredictRecordFailed(errorCode.toString(), getErrorMsg(errorCode))
            }
        }

        val messageList: MutableList<LocalMessageRecord> = ArrayList()
        if (null != predictPeriod && predictStartAfterOneOrTwoDay(predictPeriod)) {
            //1）1或2天后到访；
            val localMessageRecord =
                MenstruationCountdownMessageRule(predictPeriod).build()
            if (null != localMessageRecord) {
                MiHealthRequestReporter.reportSatisfyReminder(true, START_REMINDER);
                messageList.add(localMessageRecord)
            }
        }
        // The start rule needs both periods and reports the same START_REMINDER type as the
        // countdown rule, so the event type alone does not tell the two apart.
        if (null != historyPeriod && null != predictPeriod && predictAlreadyStart(
                historyPeriod,
                predictPeriod
            )) {
            //2）今日到访，或者2天内到访（今日预测下次经期，但已经有历史经期，则表示下次经期已经到访）
            val localMessageRecord =
                MenstruationStartMessageRule(predictPeriod).build()
            if (null != localMessageRecord) {
                MiHealthRequestReporter.reportSatisfyReminder(true, START_REMINDER);
                messageList.add(localMessageRecord)
            }
        }
        // The end and care rules use only the recorded period, so they can still fire when the
        // prediction query failed.
        if (null != historyPeriod && predictEndAfterOneDay(historyPeriod)) {
            //3）1天后经期结束（用历史经期数据推算）
            val localMessageRecord: LocalMessageRecord? =
                MenstruationEndMessageRule(historyPeriod).build()
            if (null != localMessageRecord) {
                MiHealthRequestReporter.reportSatisfyReminder(true, END_REMINDER);
                messageList.add(localMessageRecord)
            }
        }
        if (null != historyPeriod && isMenstruationEnd(historyPeriod)) {
            //4）经期期间，在开始和结束之间提示关怀
            val localMessageRecord: LocalMessageRecord? =
                MenstruationCareMessageRule(historyPeriod).build()
            if (null != localMessageRecord) {
                MiHealthRequestReporter.reportSatisfyReminder(true, CARE_REMINDER);
                messageList.add(localMessageRecord)
            }
        }
        return messageList
    }

    /**
     * 1或2天后经期开始到达
     * 预测月经开始2天内
     */
    private fun predictStartAfterOneOrTwoDay(latestPredict: MenstruationAbility.MensPeriod): Boolean {
        val beginOfToday = getBeginOfDate(System.currentTimeMillis())
        Logger.info(TAG, "predictStartAfterOneOrTwoDay latestPredict = $latestPredict, beginOfToday = $beginOfToday" )
        // Only a predicted start strictly after today's day start can count down; an equal or
        // earlier one returns false before any day difference is taken.
        if (latestPredict.beginTime <= beginOfToday) {
            return false
        }
        val days = getPeriodDiffDays(
            beginOfToday,
            latestPredict.beginTime
        )
        Logger.info(TAG, "predictStartAfterOneOrTwoDay days = $days")
        // For example, a prediction for which getPeriodDiffDays gives 2 is due for the countdown
        // card, while one giving 3 returns false.
        return days == 1 || days == 2
    }

    /**
     * 预测和历史的经期已经到达
     */
    private fun predictAlreadyStart(
        latestHistory: MenstruationAbility.MensPeriod,
        latestPredict: MenstruationAbility.MensPeriod
    ): Boolean {
        val beginOfToday = getBeginOfDate(System.currentTimeMillis())
        Logger.info(TAG, "predictAlreadyStart latestHistory = $latestHistory," +
                "latestPredict = $latestPredict," +
                "beginOfToday = $beginOfToday")
        // The recorded period must begin strictly before the predicted one; if the latest record
        // starts on or after the predicted start, no start card is built.
        if (latestHistory.beginTime >= latestPredict.beginTime) {
            return false
        }
        // The arguments run prediction-first here, the reverse of the countdown check. A
        // difference of 0, 1 or 2 qualifies, so three day offsets can show the start card.
        val diffDay = getPeriodDiffDays(latestPredict.beginTime, beginOfToday)
        Logger.info(TAG, "predictAlreadyStart days = $diffDay")
        return diffDay == 0 || diffDay == 1 || diffDay == 2
    }

    /**
     * 历史经期距离结束时间1天。
     */
    private fun predictEndAfterOneDay(latestHistory: MenstruationAbility.MensPeriod): Boolean {
        val beginOfToday = getBeginOfDate(System.currentTimeMillis())
        Logger.info(TAG, "predictEndAfterOneDay latestHistory = $latestHistory, beginOfToday = $beginOfToday")
        // An end time at or before today's day start means the recorded period is already over.
        if (latestHistory.endTime <= beginOfToday) {
            return false
        }
        val days = getPeriodDiffDays(
            beginOfToday,
            latestHistory.endTime
        )
        Logger.info(TAG, "predictEndAfterOneDay days = $days")
        // Exactly one day must separate today's day start from the recorded end; a difference of 2
        // returns false.
        return days == 1
    }

    /**
     * 经期期间
     */
    private fun isMenstruationEnd(latestHistory: MenstruationAbility.MensPeriod): Boolean {
        val beginOfToday = getBeginOfDate(System.currentTimeMillis())
        Logger.info(TAG, "isMenstruationEnd latestHistory = $latestHistory, beginOfToday = $beginOfToday")
        // Both bounds are strict: when today's day start equals beginTime or endTime this returns
        // false, so the care card appears only on days strictly inside the recorded period.
        return beginOfToday > latestHistory.beginTime && beginOfToday < latestHistory.endTime
    }
}
