/*
 * Base class for location-based schedule reminder rules. It looks up the stored record for the
 * subclass topic once, lazily. That record decides whether a rebuild may go ahead, whether the old
 * message was delayed, and which time period the new record reuses. Subclasses call
 * isAllowUpdateMessage from their init blocks, so the lookup runs during construction.
 */
package com.xiaomi.zalneza.message.rule.schedule.location

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageRule
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger

abstract class LocationMessageRule(private val isDataChanged: Boolean) : ScheduleMessageRule() {

    companion object {
        private const val TAG = "LocationMessageRule"
    }

    /**
     * Queried on first access with the subclass topic name, and null when nothing is stored under
     * that topic.
     */
    private val currentMessage by lazy {
        MessageRecordRepository.getInstance().queryByTopicName(getTopicName())
    }

    fun isAllowUpdateMessage(): Boolean {
        Logger.info(
            TAG,
            "isAllowUpdateMessage isDataChanged = $isDataChanged, " +
                    "currentMessage = ${currentMessage ==null}, type = ${this::class.java.simpleName}"
        )
        // Unchanged data always allows the update. With changed data there must be a stored record
        // whose endTime is still ahead: endTime of now plus 10 min gives true, and a missing
        // record gives false.
        if (!isDataChanged) return true
        currentMessage?.let {
            if (it.endTime > System.currentTimeMillis()) {
                return true
            }
        }
        return false
    }

    fun isDelayMessage(): Boolean = currentMessage?.messageRecord?.templateDataMap?.get("isDelay") == "1"

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE = MessageRecord.TEMPLATE_TYPE.CALENDAR_WORK

    override fun getMessageRecordPeriodList(): MutableList<MessageRecordPeriod> {
        var messageRecordPeriod : MessageRecordPeriod ? = null
        // Changed or delayed messages take the first period of the stored record, so their timing
        // is not reset; if none is found, the default below is used.
        if (isDataChanged || isDelayMessage()) {
            messageRecordPeriod = currentMessage?.messageRecord?.getMessageRecordPeriods(0)
        }
        if (messageRecordPeriod == null) {
            // Default period: starts now and lasts 30 minutes
            messageRecordPeriod = MessageRecordPeriod.newBuilder()
                .setPriority(5)
                .setHighScore(80)
                .setBeginTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis() + 30 * 60 * 1000)
                .build()
        }
        return mutableListOf(messageRecordPeriod)
    }
}
