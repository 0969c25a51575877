/*
 * Base for the calendar reminders tied to leaving or reaching a place. The record already stored
 * for the subclass topic is read once, lazily, and drives both the display period and the isDelay
 * check. Subclass constructors call isAllowUpdateMessage before they read any calendar.
 */
package reminder.rule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import app.util.Logger
import com.xiaomi.zalneza.storage.MessageRecordRepository
import reminder.BaseScheduleReminderMessage

abstract class LocationMessageRule(private val isDataChanged: Boolean) :
    BaseScheduleReminderMessage() {

    /**
     * Loaded on first access, which happens inside subclass init blocks, so getTopicName() must
     * already return its constant there; null when nothing is stored for the topic.
     */
    private val currentMessage by lazy {
        MessageRecordRepository.getInstance().queryByTopicName(getTopicName())
    }

    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        var period: MessageRecordPeriod? = null

        // The stored record's first period is reused only when data changed or that record is
        // flagged delayed; a missing record or period falls through to the default.
        if (isDataChanged || isDelayed()) {
            period = currentMessage?.messageRecord?.getMessageRecordPeriods(0)
        }

        // Fallback: a period starting now and lasting 30 minutes
        if (period == null) {
            // 30 * 60 * 1000 = 1,800,000 ms, so the window ends 30 minutes after the current time.
            period = MessageRecordPeriod.newBuilder()
                .setPriority(5)
                .setHighScore(80)
                .setBeginTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis() + 30 * 60 * 1000)
                .build()
        }

        return listOf(period)
    }

    fun isAllowUpdateMessage(): Boolean {
        Logger.info(
            "LocationMessageRule",
            "isAllowUpdateMessage isDataChanged = $isDataChanged, " +
                    "currentMessage = ${currentMessage == null}, type = ${this.javaClass.simpleName}"
        )
        // Changed data blocks the update unless a stored message exists whose endTime is still in
        // the future.
        if (!isDataChanged) {
            return true
        }
        currentMessage?.let {
            if (it.endTime > System.currentTimeMillis()) {
                return true
            }
        }
        return false
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE = MessageRecord.TEMPLATE_TYPE.CALENDAR_WORK

    fun isDelayed(): Boolean {
        return currentMessage?.messageRecord?.templateDataMap?.get("isDelay") == "1"
    }

    companion object
}
