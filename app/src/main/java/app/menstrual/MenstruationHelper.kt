/*
 * Decides which menstrual reminder cards to produce right now. generateMessages first passes three
 * gates: privacy consent flag, account, and feature availability. If any gate fails, it reports
 * the error on both the reminder and care channels and returns an empty list. It then queries the
 * latest history record and the current prediction, reporting each outcome, and runs the four date
 * predicates below to choose builders. Every predicate compares against TimeUtils.getBeginOfDate
 * of the current time, a null query result switches off the cards that need it, and because the
 * checks are independent the list may hold several cards or none.
 */
package app.menstrual

import abilities.MenstruationAbility

import app.zalneza.util.AccountUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.TimeUtils
import app.feature.config.AbilitySwitcher
import app.feature.config.FeatureLists
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.KvUtils

import app.util.Logger

object MenstruationHelper {
    private const val TAG = "MenstruationHelper"

    fun generateMessages(): MutableList<LocalMessageRecord?> {
        Logger.info(TAG, "generateMenstruationMessage")
        // Consent is read with false as the default, so a missing flag counts as not agreed.
        if (!KvUtils.getBoolean3(
                ContextUtil.getContext(),
                "menstrualPrivacyDialog",
                false
            )
        ) {
            Logger.info(TAG, "Not Agree Menstruation Privacy")
            MenstruationReporter.reportReminderError("-1", "Not Agree Menstruation Privacy")
            MenstruationReporter.reportCareError("-1", "Not Agree Menstruation Privacy")
            return mutableListOf<LocalMessageRecord?>()
        }

        // An account name of "-1" is treated as not logged in. Both channels get the same code
        // "-1".
        if ("-1" == AccountUtil.getXiaomiAccountName(ContextUtil.getContext())) {
            Logger.info(TAG, "Not login Xiaomi Account")
            MenstruationReporter.reportReminderError("-1", "Not login Xiaomi Account")
            MenstruationReporter.reportCareError("-1", "Not login Xiaomi Account")
            return mutableListOf<LocalMessageRecord?>()
        }

        // Feature availability is the last gate. The order of the three gates decides which
        // message is reported when several would fail.
        if (!AbilitySwitcher.isAbilityAvailable(
                ContextUtil.getContext(),
                FeatureLists.menstrualFeatures
            )
        ) {
            Logger.info(TAG, "menstrual feature not open")
            MenstruationReporter.reportReminderError("-1", "menstrual feature not open")
            MenstruationReporter.reportCareError("-1", "menstrual feature not open")
            return mutableListOf<LocalMessageRecord?>()
        }

        // 历史记录
        val latestHistory: MenstruationAbility.MensPeriod?
        var historyResult = MenstruationAbility.queryLatestHistoryRecord(
            ContextUtil.getContext()
        )
        // A failed history query does not stop the run. It is reported on the reminder channel and
        // latestHistory stays null, which disables the start, end and care cards that need it.
        if (historyResult is MenstruationAbility.MenstruationResult.Success) {
            latestHistory = historyResult.mensPeriod
            Logger.info(TAG, "query historyPeriod = " + latestHistory)
            MenstruationReporter.reportReminderSuccess()
        } else {
            // The code relies on Success and Failure being the only outcomes. Any other result
            // type would make this cast throw ClassCastException.
            val historyErrorCode =
                (historyResult as MenstruationAbility.MenstruationResult.Failure).errorCode
            Logger.error(TAG, "query historyPeriod failed: " + historyErrorCode)
            MenstruationReporter.reportReminderError(
                historyErrorCode.toString(),
                MenstruationAbility.getErrorMessage(historyErrorCode)
            )
            latestHistory = null
        }

        // 推测周期
        val latestPredict: MenstruationAbility.MensPeriod?
        val predictResult = MenstruationAbility.queryCurrentPredictRecord(
            ContextUtil.getContext()
        )
        // The prediction outcome goes to the care channel. Its success and failure reports mirror
        // the history branch above.
        if (predictResult is MenstruationAbility.MenstruationResult.Success) {
            latestPredict = predictResult.mensPeriod
            Logger.info(TAG, "query predictPeriod = " + latestPredict)
            MenstruationReporter.reportCareSuccess()
        } else {
            val predictErrorCode =
                (predictResult as MenstruationAbility.MenstruationResult.Failure).errorCode
            Logger.error(TAG, "query predictPeriod failed: " + predictErrorCode)
            MenstruationReporter.reportCareError(
                predictErrorCode.toString(),
                MenstruationAbility.getErrorMessage(predictErrorCode)
            )
            latestPredict = null
        }

        // Cards are appended in a fixed order: before-period, period-start, period-end, then the
        // care record.
        val messageRecordEntities: MutableList<LocalMessageRecord?> =
            ArrayList<LocalMessageRecord?>()

        // 经期前 1-2 天提醒
        if (latestPredict != null && predictStartAfterOneOrTwoDay(latestPredict)) {
            // A null from buildRecord skips both the report and the add, so reportRemind is only
            // called for cards that are actually returned.
            val entity = BeforePeriodReminder(latestPredict).buildRecord()
            if (entity != null) {
                MenstruationReporter.reportRemind(true, MenstruationReporter.ReminderKind.START_REMINDER)
                messageRecordEntities.add(entity)
            }
        }

        // 预测经期已经开始
        if (latestHistory != null && latestPredict != null && predictAlreadyStart(
                latestHistory,
                latestPredict
            )
        ) {
            // This card needs both records because predictAlreadyStart compares the recorded begin
            // with the predicted begin. It reports START_REMINDER, the same kind as the
            // before-period card.
            val entity = PeriodStartReminder(latestPredict).buildRecord()
            if (entity != null) {
                MenstruationReporter.reportRemind(true, MenstruationReporter.ReminderKind.START_REMINDER)
                messageRecordEntities.add(entity)
            }
        }

        // 预测经期明天结束
        if (latestHistory != null && predictEndAfterOneDay(latestHistory)) {
            // This card is built from the history record, not the prediction, so it depends on the
            // recorded endTime and beginTime.
            val entity = PeriodEndReminder(latestHistory).buildRecord()
            if (entity != null) {
                MenstruationReporter.reportRemind(true, MenstruationReporter.ReminderKind.END_REMINDER)
                messageRecordEntities.add(entity)
            }
        }

        // 健康经期提醒
        if (latestHistory != null && isMenstruationEnd(latestHistory)) {
            // The care card is added whenever isMenstruationEnd finds today strictly inside the
            // recorded period.
            val entity = MenstrualRecord(latestHistory).buildRecord()
            if (entity != null) {
                MenstruationReporter.reportRemind(true, MenstruationReporter.ReminderKind.CARE_REMINDER)
                messageRecordEntities.add(entity)
            }
        }

        return messageRecordEntities
    }


    /**
     * 健康经期结束提醒使用
     */
    fun isMenstruationEnd(latestHistory: MenstruationAbility.MensPeriod): Boolean {
        val now = System.currentTimeMillis()
        // Both bounds below are strict. If beginTime or endTime equals the start of today, the
        // result is false; a record that began three days before today and ends two days after
        // gives true.
        val beginOfToday = TimeUtils.getBeginOfDate(now)
        Logger.info(
            TAG, "isMenstruationEnd latestHistory = " + latestHistory
                    + ", beginOfToday = " + beginOfToday
        )

        // 经期进行中即已开始且还没完全结束
        return beginOfToday > latestHistory.beginTime && beginOfToday < latestHistory.endTime
    }

    /**
     * 判断预测经期是否已经开始
     */
    fun predictAlreadyStart(
        latestHistory: MenstruationAbility.MensPeriod,
        latestPredict: MenstruationAbility.MensPeriod
    ): Boolean {
        val now = System.currentTimeMillis()
        val beginOfToday = TimeUtils.getBeginOfDate(now)
        Logger.info(
            TAG, "predictAlreadyStart latestHistory = " + latestHistory
                    + ",latestPredict = " + latestPredict
                    + ",beginOfToday = " + beginOfToday
        )

        // The check returns false whenever the recorded beginTime is at or after the predicted
        // one. Only a history that began earlier lets the day count run.
        if (latestHistory.beginTime >= latestPredict.beginTime) {
            return false
        }

        // Here the predicted begin comes first and today second, the reverse of
        // predictStartAfterOneOrTwoDay. A result of 0, 1 or 2 passes; 3 or null does not.
        val days =
            TimeUtils.getPeriodDiffDays(latestPredict.beginTime, beginOfToday)
        Logger.info(TAG, "predictAlreadyStart days = " + days)
        return days != null && (days == 0 || days == 1 || days == 2)
    }


    /**
     * 判断经期是否明天结束
     */
    fun predictEndAfterOneDay(latestHistory: MenstruationAbility.MensPeriod): Boolean {
        val now = System.currentTimeMillis()
        val beginOfToday = TimeUtils.getBeginOfDate(now)
        Logger.info(
            TAG, "predictEndAfterOneDay latestHistory = " + latestHistory
                    + ", beginOfToday = " + beginOfToday
        )

        // An endTime at or before the start of today returns false without asking TimeUtils for a
        // day count.
        if (latestHistory.endTime <= beginOfToday) {
            return false
        }

        // Only a count of exactly 1 from the start of today to endTime passes. A count of 0, 2 or
        // null gives false.
        val days =
            TimeUtils.getPeriodDiffDays(beginOfToday, latestHistory.endTime)
        Logger.info(TAG, "predictEndAfterOneDay days = " + days)

        return days != null && days == 1
    }

    /**
     * 预测经期一天后或两天后开始（经期前1-2天提前几天提醒用户）
     */
    fun predictStartAfterOneOrTwoDay(latestPredict: MenstruationAbility.MensPeriod): Boolean {
        val now = System.currentTimeMillis()
        val beginOfToday = TimeUtils.getBeginOfDate(now)
        Logger.info(
            TAG, "predictStartAfterOneOrTwoDay latestPredict = " + latestPredict
                    + ", beginOfToday = " + beginOfToday
        )

        // A predicted begin at or before the start of today returns false, leaving predictions
        // that are already due to predictAlreadyStart.
        if (latestPredict.beginTime <= beginOfToday) {
            return false
        }

        // A count of 1 or 2 passes. For example, a result of 2 leads BeforePeriodReminder to show
        // 2 in its title, while 3 or null is rejected.
        val days =
            TimeUtils.getPeriodDiffDays(beginOfToday, latestPredict.beginTime)
        Logger.info(TAG, "predictStartAfterOneOrTwoDay days = " + days)

        return days != null && (days == 1 || days == 2)
    }

}
