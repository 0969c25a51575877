package com.xiaomi.zalneza.message.rule

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.entity.LocalMessageRecord

/**
 * Base for locally built message records; subclasses supply the content and build() turns it into
 * a LocalMessageRecord of type MESSAGE_TYPE_LOCAL.
 */
abstract class MessageRule {

    abstract val topicName: String
    abstract val messageId: String
    abstract val feature: String
    abstract val templateType: MessageRecord.TEMPLATE_TYPE
    abstract val messageRecordPeriodList: List<MessageRecordPeriod>
    abstract val templateDataMap: Map<String, String>
    abstract val backgroundButton: Button?
    open val button2x2: List<Button>? = null
    open val button2x4: List<Button>? = null
    open val buttons: List<Button>? = null
    open val freqControl: FreqControl? = null

    fun build(): LocalMessageRecord {
        val builder = MessageRecord.newBuilder()
            .setMessageId(messageId)
            .setTopicName(topicName)
            .setFeature(feature)
            .setTemplateType(templateType)
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
        // Each optional part is set only when non-null, so a subclass that leaves a default null
        // adds no buttons or freq control at all.
        backgroundButton?.let { builder.setBackgroundButton(it) }
        button2x2?.let { builder.addAllButtons22(it) }
        button2x4?.let { builder.addAllButtons24(it) }
        buttons?.let { builder.addAllButtons(it) }
        freqControl?.let { builder.addFreqControl(it) }
        // support several MessageRecordPeriods; the first one sets the record's time range and priority
        val recordPeriodList = messageRecordPeriodList
        // With an empty list no periods are added and begin time, end time and priority stay unset
        // on the record.
        if (recordPeriodList.isNotEmpty()) {
            for (messageRecordPeriod in recordPeriodList) {
                builder.addMessageRecordPeriods(messageRecordPeriod)
            }
            // Only the first period sets the record-level fields; later periods are only appended
            // to the list.
            builder.setBeginTime(recordPeriodList[0].beginTime)
            builder.setEndTime(recordPeriodList[0].endTime)
            builder.setPriority(recordPeriodList[0].priority)
        }
        for ((key, value) in templateDataMap) {
            builder.putTemplateData(key, value)
        }
        return LocalMessageRecord(builder.build())
    }
}
