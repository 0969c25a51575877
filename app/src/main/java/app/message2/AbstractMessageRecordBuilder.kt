/*
 * Template for building a local message record. Subclasses supply the parts through the abstract
 * and open getters, and buildRecord assembles them into a MessageRecord wrapped in
 * LocalMessageRecord. Each getter is called once per buildRecord call, in a fixed order.
 * onRecordBuilt runs just before the record is built. Optional parts return null by default and
 * are then left out.
 */
package app.message2

import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod

abstract class AbstractMessageRecordBuilder {
    abstract fun getTemplateType(): MessageRecord.TEMPLATE_TYPE?
    abstract fun getTopicName(): String?
    abstract fun getFeature(): String?
    abstract fun getBackgroundButton(): Button?
    abstract fun getMessageId(): String?
    abstract fun getMessageRecordPeriods(): List<MessageRecordPeriod>?
    abstract fun getTemplateData(): Map<out String?, String?>?

    open fun getButtons22(): List<Button?>? = null
    open fun getButtons24(): List<Button?>? = null
    open fun getButtons(): List<Button?>? = null
    open fun getFreqControl(): FreqControl? = null

    /**
     * This hook does no work by default. It runs after all builder fields are set but before
     * build(), so it cannot see the finished record.
     */
    open fun onRecordBuilt() {
    }

    open fun buildRecord(): LocalMessageRecord? {
        val builder = MessageRecord.newBuilder()
            .setMessageId(getMessageId())
            .setTopicName(getTopicName())
            .setFeature(getFeature())
            .setTemplateType(getTemplateType())
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
        // A null optional part is skipped rather than set, so the builder keeps its own default
        // for that field.
        val backgroundButton = getBackgroundButton()
        if (backgroundButton != null) {
            builder.backgroundButton = backgroundButton
        }
        val buttons22 = getButtons22()
        if (buttons22 != null) {
            builder.addAllButtons22(buttons22)
        }
        val buttons24 = getButtons24()
        if (buttons24 != null) {
            builder.addAllButtons24(buttons24)
        }
        val buttons = getButtons()
        if (buttons != null) {
            builder.addAllButtons(buttons)
        }
        val freqControl = getFreqControl()
        if (freqControl != null) {
            builder.addFreqControl(freqControl)
        }
        val messageRecordPeriods = getMessageRecordPeriods()
        if (!messageRecordPeriods.isNullOrEmpty()) {
            for (messageRecordPeriod in messageRecordPeriods) {
                builder.addMessageRecordPeriods(messageRecordPeriod)
            }
            // The record's own begin, end and priority come from the first listed period only. For
            // example, periods listed as (500 to 900) then (100 to 300) give beginTime 500 and
            // endTime 900.
            builder.beginTime = messageRecordPeriods[0].beginTime
            builder.endTime = messageRecordPeriods[0].endTime
            builder.priority = messageRecordPeriods[0].priority
        }

        // A null template map is treated as empty, so no entries are added.
        val templateData = getTemplateData() ?: emptyMap()
        for ((key, value) in templateData) {
            builder.putTemplateData(key, value)
        }
        onRecordBuilt()
        return LocalMessageRecord(builder.build())
    }
}
