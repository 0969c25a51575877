/*
 * Turns a subclass's answers to a fixed set of getters into one local message record. Subclasses
 * must give topic, id, feature, template type, periods, template data and background button, and
 * may override the button lists and frequency control, which default to null. build() calls each
 * getter once, copies only non-null optional values into a MessageRecord builder, marks the record
 * as a local message and wraps the result in a LocalMessageRecord.
 */
package com.xiaomi.zalneza.message.rule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.entity.LocalMessageRecord

abstract class MessageRule {

    abstract fun getTopicName(): String
    abstract fun getMessageId(): String
    abstract fun getFeature(): String
    abstract fun getTemplateType(): MessageRecord.TEMPLATE_TYPE
    abstract fun getMessageRecordPeriodList(): List<MessageRecordPeriod>
    abstract fun getTemplateDataMap(): Map<String, String>
    abstract fun getBackgroundButton(): Button?
    open fun getButton2x2(): List<Button>? = null
    open fun getButton2x4(): List<Button>? = null
    open fun getButtons(): List<Button>? = null
    open fun getFreqControl(): FreqControl? = null

    /**
     * Each call makes a new builder and calls the getters afresh, so subclass getters that read
     * the clock or mutable state give new values on every build.
     */
    fun build(): LocalMessageRecord {
        val builder = MessageRecord.newBuilder()
            .setMessageId(getMessageId())
            .setTopicName(getTopicName())
            .setFeature(getFeature())
            .setTemplateType(getTemplateType())
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
        // A null result is skipped rather than set, so that field stays unset on the record.
        getBackgroundButton()?.let { builder.setBackgroundButton(it) }
        getButton2x2()?.let { builder.addAllButtons22(it) }
        getButton2x4()?.let { builder.addAllButtons24(it) }
        getButtons()?.let { builder.addAllButtons(it) }
        getFreqControl()?.let { builder.addFreqControl(it) }
        // support several MessageRecordPeriods; the first one sets the record's time range and priority
        val recordPeriodList = getMessageRecordPeriodList()
        // With an empty list, no period is added and begin, end and priority stay unset. With
        // periods [A, B], both are added, but the range and priority come from A only.
        if (recordPeriodList.isNotEmpty()) {
            for (messageRecordPeriod in recordPeriodList) {
                builder.addMessageRecordPeriods(messageRecordPeriod)
            }
            builder.setBeginTime(recordPeriodList[0].beginTime)
            builder.setEndTime(recordPeriodList[0].endTime)
            builder.setPriority(recordPeriodList[0].priority)
        }
        for ((key, value) in getTemplateDataMap()) {
            builder.putTemplateData(key, value)
        }
        return LocalMessageRecord(builder.build())
    }
}
