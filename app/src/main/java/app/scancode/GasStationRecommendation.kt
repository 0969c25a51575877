/*
 * Builds the scan-code message record recommended at one gas station by filling in each part that
 * AbstractMessageRecordBuilder asks for. The constructor's poiId makes the message id distinct per
 * station. The IntentionInfo supplies both the slot values placed in the template data and the
 * begin and end times of the record's single period. Two button lists are provided, from
 * getButtons22 and getButtons24. Each list opens scan and payment-code screens in two apps through
 * intent or URI strings and then adds shortcuts into FeatureActivity.
 */
package app.scancode

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo


import java.util.LinkedHashMap

import app.zalneza.util.ResourceUtils

import app.resources.ResourceIdsH

import app.message2.AbstractMessageRecordBuilder

/**
 * 加油站扫码推荐.
 */
internal class GasStationRecommendation(
    private val poiId: String,
    private val intention: IntentionInfo
) : AbstractMessageRecordBuilder() {

    /**
     * The feature name "predict" is the same value the last button of getButtons22 passes as its
     * S.feature_type extra.
     */
    override fun getFeature(): String = "predict"

    /**
     * Selects the scan-code template that the map from getTemplateData fills in.
     */
    override fun getTemplateType() = MessageRecord.TEMPLATE_TYPE.SCAN_CODE

    /**
     * Returns six buttons: scan, then payment code, for the com.tencent.mm package and then for
     * the alipays scheme. These four carry an intent type and an icon but no text. The third
     * button sets no package name, so only its alipays URI picks the target. The last two buttons
     * open FeatureActivity without an icon, and only the sixth adds the feature_type extra.
     */
    override fun getButtons22(): List<Button> {
        return listOf(
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setIntentType("扫一扫")
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.tencent.mm")
                    .setValue("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10000000;package=com.tencent.mm;component=com.tencent.mm/.plugin.scanner.ui.BaseScanUI;end")
            ).setIcon("https://cdn.assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/kuaijie-weixinsaomiao.png")
                .build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setIntentType("付款码")
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.tencent.mm")
                    .setValue("intent:#Intent;launchFlags=0x10000000;component=com.tencent.mm/com.tencent.mm.plugin.offline.ui.WalletOfflineCoinPurseUI;i.key_entry_scene=2;end")
            ).setIcon("https://cdn.assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/kuaijie-weixinma.png")
                .build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setIntentType("扫一扫")
                    .setJumpType(JumpType.INTENT)
                    .setValue("alipays://platformapi/startapp?appId=10000007&amp;sourceId=xiaomiLeft&amp;source=shortcut&amp;showOthers=true&amp;chInfo=ch_xiaomiLeft")
            ).setIcon("https://cdn.assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/kuaijie-zhifubaosaomiao.png")
                .build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setIntentType("付款码")
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.eg.android.AlipayGphone")
                    .setValue("alipays://platformapi/startapp?appId=20000056&amp;chInfo=ch_xiaomiLeft")
            )
                .setIcon("https://cdn.assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/kuaijie-zhifubaoma.png")
                .build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.xiaomi.zalneza")
                    .setValue("#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;end")
            ).build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.xiaomi.zalneza")
                    .setValue(
                        "intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity" +
                                ";S.feature_type=predict;end"
                    )
            ).build()
        )
    }

    /**
     * Returns five buttons with the same four click actions as getButtons22. Here each of the four
     * also gets setText with the same label as its intent type, and uses a different icon set.
     * Only the plain FeatureActivity button follows, so this list has no feature_type extra.
     */
    override fun getButtons24(): List<Button> {
        return listOf(
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setIntentType("扫一扫")
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.tencent.mm")
                    .setValue("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10000000;package=com.tencent.mm;component=com.tencent.mm/.plugin.scanner.ui.BaseScanUI;end")
            ).setText("扫一扫")
                .setIcon("https://assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221116saoma_wx_scan.png")
                .build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setIntentType("付款码")
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.tencent.mm")
                    .setValue("intent:#Intent;launchFlags=0x10000000;component=com.tencent.mm/com.tencent.mm.plugin.offline.ui.WalletOfflineCoinPurseUI;i.key_entry_scene=2;end")
            ).setText("付款码")
                .setIcon("https://assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221116saoma_wx_paycode.png")
                .build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setIntentType("扫一扫")
                    .setJumpType(JumpType.INTENT)
                    .setValue("alipays://platformapi/startapp?appId=10000007&amp;sourceId=xiaomiLeft&amp;source=shortcut&amp;showOthers=true&amp;chInfo=ch_xiaomiLeft")
            ).setText("扫一扫")
                .setIcon("https://assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221116saoma_alipay_scan.png")
                .build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder().setIntentType("付款码")
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.eg.android.AlipayGphone")
                    .setValue("alipays://platformapi/startapp?appId=20000056&amp;chInfo=ch_xiaomiLeft")
            )
                .setText("付款码")
                .setIcon("https://assets.example/ai-open-file-service/ai_shortcut/XIAOAISUGGESTION/20221116saoma_alipay_paycode.png")
                .build(),
            Button.newBuilder().setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setPackageName("com.xiaomi.zalneza")
                    .setValue("#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;end")
            ).build()

        )
    }

    /**
     * An empty button with no click action or icon is used as the background.
     */
    override fun getBackgroundButton() = Button.newBuilder().build()

    override fun getTemplateData(): Map<String, String> {
        // A slot missing from the map yields null through the nullable cast. A non-null value that
        // is not a String would throw ClassCastException here.
        val recommendedReason = intention.slots["recommended_reason"] as String?
        val isRecommend = intention.slots["is_recommend"] as String?
        val recommendedService = intention.slots["recommended_scene"] as String?
        val map = LinkedHashMap<String, String>()
        // LinkedHashMap keeps keys in insertion order. title and title_2x2 read the same string
        // resource, so both show identical text.
        map["title"] = ResourceUtils.getStringById(ResourceIdsH.predict_fast_payment)
        map["title_2x2"] = ResourceUtils.getStringById(ResourceIdsH.predict_fast_payment)
        // Each null slot falls back to an empty string, so every one of the six keys is always
        // present with a non-null value.
        map["sub_title"] = recommendedReason ?: ""
        // The 2x2 subtitle is a fixed resource string, while sub_title comes from the intention's
        // recommended_reason slot.
        map["sub_title_2x2"] = ResourceUtils.getStringById(ResourceIdsH.predict_fast_pay_for_gas)
        // The is_recommend slot is passed through as text unchanged; no parsing to a boolean
        // happens here.
        map["is_recommend"] = isRecommend ?: ""
        // The recommended_scene slot is stored under its own key name, even though the local
        // variable is called recommendedService.
        map["recommended_scene"] = recommendedService ?: ""

        return map
    }

    override fun getTopicName(): String {
        // The topic is a constant, so every instance reports the same topic whatever poiId or
        // intention it holds.
        return "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight"
    }

    override fun getMessageId(): String {
        // For a poiId of "123" the id is "scan_code_gas_station_123". Two instances built for the
        // same station therefore share one message id.
        return "scan_code_gas_station_$poiId"
    }

    /**
     * Returns one period spanning the intention's begin to end time. Its high-score window uses
     * the same two times, so the score of 99 covers the whole period.
     */
    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        return mutableListOf(
            MessageRecordPeriod.newBuilder()
                .setBeginTime(intention.beginTime)
                .setEndTime(intention.endTime)
                .setHighScore(99)
                .setHighBeginTime(intention.beginTime)
                .setHighEndTime(intention.endTime)
                .build()
        )
    }
}
