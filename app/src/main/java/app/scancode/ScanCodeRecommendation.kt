/*
 * Builds the all-day scan-code recommendation record by overriding the hooks of
 * AbstractMessageRecordBuilder, each returning one part of the record: buttons for two layouts, a
 * background jump, template strings, a topic, an id and a validity period. The only instance state
 * is recordId, and it reaches the record only through the single period made by
 * ScanCodeMessageHelper. Every other value is a constant or a string resource, so two instances
 * differ only in their period. getBackgroundButton reads getFeature, so the feature name also
 * shapes the background link.
 */
package app.scancode

import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod


import java.util.LinkedHashMap

import app.zalneza.util.ResourceUtils

import app.resources.ResourceIdsH

import app.message2.AbstractMessageRecordBuilder

/**
 * 全天扫码推荐.
 */
internal class ScanCodeRecommendation(private val recordId: Long) : AbstractMessageRecordBuilder() {

    /**
     * The id is fixed, so every instance reports the same message id whatever its recordId. Only
     * the period built from recordId tells the records apart.
     */
    companion object {
        /**
         * A val in the companion object, so one string is shared by all instances. getMessageId is
         * the only reader shown.
         */
        private val sceneId = "scan_code_default"
    }

    /**
     * Matches the S.feature_type=predict extra on the last 2x2 button, so that button opens the
     * same feature this record is filed under.
     */
    override fun getFeature(): String = "predict"

    /**
     * Same template type as GasStationRecommendation, so both records render through the SCAN_CODE
     * template even though their template data keys differ.
     */
    override fun getTemplateType() = MessageRecord.TEMPLATE_TYPE.SCAN_CODE

    /**
     * Six icon-only buttons, in this order: scan and pay code for com.tencent.mm, scan and pay
     * code through alipays URIs, then two FeatureActivity buttons in com.xiaomi.zalneza. Of the
     * four shortcuts, only the third sets no package name. The intent type strings 扫一扫 and 付款码 are
     * repeated verbatim from the labels used in getButtons24.
     */
    override fun getButtons22(): List<Button> {
        // A new immutable list with new Button objects is built on every call. Nothing is cached,
        // so callers may compare or keep results without sharing state.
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
     * Uses the same first four click actions as getButtons22, but with text labels and a different
     * icon set. It ends with a single FeatureActivity button that carries no extras, so it has
     * five buttons instead of six.
     */
    override fun getButtons24(): List<Button> {
        // These four shortcut click actions are copied string for string from getButtons22 and
        // from both lists in GasStationRecommendation. A change to any intent or URI value has to
        // be made in all four places, or the cards will launch different screens.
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
     * The deep link ends with jump_feature= followed by getFeature(), which gives
     * jump_feature=predict. Changing getFeature also changes where a tap on the card background
     * lands. The from_internal and requestPermission parameters are fixed.
     */
    override fun getBackgroundButton() =
        Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("zalneza://com.xiaomi.zalneza/ui/activity/RecommendationActivity?from_internal=zalneza_widget&requestPermission=true&jump_feature=" + getFeature())
                .build()
        ).build()

    /**
     * LinkedHashMap keeps the keys in insertion order. The strings are looked up through
     * ResourceUtils on every call and are not cached here.
     */
    override fun getTemplateData(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        // Title and subtitle both come from fixed predict_page resources. Unlike
        // GasStationRecommendation, there are no _2x2 variants and no is_recommend key, so this
        // map always holds exactly three entries.
        map["title"] = ResourceUtils.getStringById(ResourceIdsH.predict_page_title)
        // The subtitle does not depend on recordId or on any intention, so every all-day record
        // shows the same text.
        map["sub_title"] = ResourceUtils.getStringById(ResourceIdsH.predict_page_sub_title)
        // This scene value is a constant. GasStationRecommendation takes the same key from the
        // intention slots instead.
        map["recommended_scene"] = "scan_code_area"

        // The map is returned as the read-only Map type. Each call returns a fresh LinkedHashMap,
        // so changing one result does not affect later calls.
        return map
    }

    /**
     * The all-day topic, as opposed to the gas-station highlight topic used by
     * GasStationRecommendation.
     */
    override fun getTopicName(): String {
        return "life_service.scan_QR_code_service.scan_code_allday"
    }

    /**
     * Unlike GasStationRecommendation, whose id embeds poiId, this id carries no per-instance
     * part.
     */
    override fun getMessageId(): String {
        // Every instance returns scan_code_default whatever its recordId. Two records built from
        // different recordIds therefore report the same message id.
        return sceneId
    }

    /**
     * Always a single period, built from recordId by ScanCodeMessageHelper.
     */
    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        // createMessageRecordPeriod runs again on each call, so the period is rebuilt from
        // recordId every time rather than stored on the instance.
        return mutableListOf(
            ScanCodeMessageHelper.createMessageRecordPeriod(recordId)
        )
    }
}
