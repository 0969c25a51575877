/*
 * Builds the two local MessageRecord cards for the metro code feature. buildDefaultMessage fills
 * fixed template text, a random trace ID and a caller-given time window. buildExcellentMessage
 * takes its text, package name, trace ID and window from an IntentionInfo, and its single period
 * carries higher priority and score values. Both attach a main button carrying a package name and
 * a background button whose Android intent URI names FeatureActivity with a feature_type string
 * extra of metro_code.
 */
package app.brivalio

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code.BrivaLioCommon
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.UuidGenerator
import app.util.Logger

object BrivaLioMessageHelper {
    private const val TAG = "BrivaLioMessageHelper"

    /**
     * startTime and endTime set both the record window and its one period. The message ID and
     * flush key are constants, so every default message shares them.
     */
    fun buildDefaultMessage(startTime: Long, endTime: Long): MessageRecord {
        Logger.info(TAG, "buildBrivaLioDefaultMessage startTime=$startTime, endTime=$endTime")
        val currentTimeMillis = System.currentTimeMillis()
        // A new SoulmateLocalKVStore is created on each call only to look up the package name for
        // the main button.
        val packageName = BrivaLioCommon.getPackageName(SoulmateLocalKVStore())
        // Unlike buildExcellentMessage, the trace ID here is freshly generated on every call
        // rather than taken from an intention.
        val traceId = UuidGenerator.randomId()
        // No trigger type is set here. The period uses priority 0, high score -1 and default score
        // 0, the lowest values of the two builders. fenceId is filled only in this card, and the
        // background button also gets text plus light and dark colors.
        var record: MessageRecord = MessageRecord.newBuilder()
            .setMessageId("mertro_code")
            .setTopicName("travel.metro.open_metro_code_default")
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
            .setPriority(3).setTraceId(traceId).setIsPrebuilt(false)
            .setCreateTime(currentTimeMillis).setFlushKey("travel.metro.open_metro_code_default")
            .setFeature("metro_code").setTemplateType(MessageRecord.TEMPLATE_TYPE.METRO)
            .setBeginTime(startTime)
            .setEndTime(endTime)
            .putTemplateData("title", "便捷乘车码")
            .putTemplateData("sub_title", "一键进出站")
            .putTemplateData("address", "") // no address
            .putTemplateData("info", "智能感知站点")
            .putTemplateData("info_2x2", "智能感知站点")
            .putTemplateData("fenceId", "兜底")
            .addButtons(
                Button.newBuilder().setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT).setPackageName(packageName)
                ).setText("乘车码")
            ).setBackgroundButton(
                Button.newBuilder().setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                        .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;end")
                ).setText("了解该功能").setTextColor("#0D84FF").setBackgroundColor("#1A0D84FF")
                .setTextColorDark("#E6FFFFFF").setBackgroundColorDark("#1AFFFFFF")
            ).addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0L)
                    .setBeginTime(startTime)
                    .setEndTime(endTime)
                    .setPriority(0)
                    .setHighScore(-1)
                    .setDefaultScore(0)
            ).build()
        return record
    }

    /**
     * Slot values are read with as String?, so a missing or null slot ends up as an empty string
     * in the template. A slot holding a non-String value makes the cast throw ClassCastException.
     * The record window and period come from the intention's begin and end times.
     */
    fun buildExcellentMessage(intention: IntentionInfo, poiId: String): MessageRecord {
        Logger.info(TAG, "buildBrivaLioExcellentMessage")
        val address = intention.getSlots()["address"] as String?
        val info = intention.getSlots()["info"] as String?
        val city = intention.getSlots()["cityName"] as String?
        val packageName = intention.getSlots()["packageName"] as String?
        val messageId = "metro_code_excellent_" + poiId
        val currentTimeMillis = System.currentTimeMillis()
        // Event trigger type, period priority 5 and high score 98 are the values that set this
        // card apart from the default one. The high window starts at the begin time and lasts ten
        // minutes, so a begin of 1,000,000 gives a high end of 1,600,000. That end is taken from
        // the begin time alone, not from getEndTime. info fills both info and info_2x2, and the
        // background button has no text or colors.
        var record: MessageRecord = MessageRecord.newBuilder()
            .setMessageId(messageId)
            .setTopicName("travel.metro.open_metro_code_rc04")
            .setType(MessageRecord.MESSAGE_TYPE.MESSAGE_TYPE_LOCAL)
            .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_EVENT)
            .setPriority(3).setTraceId(intention.getTraceId()).setIsPrebuilt(false)
            .setCreateTime(currentTimeMillis)
            .setFlushKey("travel.metro.open_metro_code_rc04")
            .setFeature("metro_code").setTemplateType(MessageRecord.TEMPLATE_TYPE.METRO)
            .setBeginTime(intention.getBeginTime())
            .setEndTime(intention.getEndTime())
            .putTemplateData("title", "便捷乘车码")
            .putTemplateData("sub_title", "一键进出站")
            .putTemplateData("address", address ?: "")
            .putTemplateData("info", info ?: "")
            .putTemplateData("info_2x2", info ?: "")
            .putTemplateData("city", city ?: "")
            .addButtons(
                Button.newBuilder().setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                        .setPackageName(packageName ?: "")
                ).setText("乘车码")
            )
            .setBackgroundButton(
                Button.newBuilder().setClickAction(
                    ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                        .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=metro_code;end")
                )
            ).addMessageRecordPeriods(
                MessageRecordPeriod.newBuilder()
                    .setType(0L)
                    .setBeginTime(intention.getBeginTime())
                    .setEndTime(intention.getEndTime())
                    .setPriority(5)
                    .setHighScore(98)
                    .setHighBeginTime(intention.getBeginTime())
                    .setHighEndTime(intention.getBeginTime() + 10 * 60 * 1000)
                    .setDefaultScore(0)
            ).build()
        return record
    }
}
