/*
 * Supplies every part of a scan-code reminder record for one location-change intention, as
 * overrides of AbstractMessageRecordBuilder. ScanCodeMessageHelper creates one instance per
 * IntentionInfo and calls buildRecord on it. The only state is the wrapped intention. Its begin
 * and end times shape the id and the display period, and its slot map fills the template text. The
 * topic, feature, template type and buttons are constants. Nothing is cached or changed, so the
 * overrides return the same result in whatever order they are called.
 */
package app.scancode

import android.text.TextUtils
import app.zalneza.util.ResourceUtils
import com.xiaomi.zalneza.utils.TimeUtils
import app.message2.AbstractMessageRecordBuilder
import app.resources.ResourceIdsH
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo

class LocationChangeMessage(private val intention: IntentionInfo) : AbstractMessageRecordBuilder() {
    /**
     * The id depends only on the intention's begin time as formatted by TimeUtils.timestamp2Str,
     * so two location-change intentions with the same begin time yield the same id.
     */
    override fun getMessageId(): String {

        val beginTime = intention.beginTime
        return "scan_code_locate_change_" + TimeUtils.timestamp2Str(beginTime)
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE {
        return MessageRecord.TEMPLATE_TYPE.SCAN_CODE
    }

    override fun getFeature(): String {
        return "predict"
    }

    override fun getTopicName(): String {
        return "life_service.scan_QR_code_service.scan_code_scene_reminder_highlight"
    }

    /**
     * Returns one display period that covers exactly the intention's time window. It uses fixed
     * ranking values: priority 5, high score 95, default score 80 and a high exposure count of 1.
     * These are well above the priority 0 and high score -1 that
     * ScanCodeMessageHelper.createMessageRecordPeriod gives its default periods.
     */
    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {

        return listOf<MessageRecordPeriod>(
            MessageRecordPeriod.newBuilder()
            .setType(0)
            .setBeginTime(intention.beginTime)
            .setEndTime(intention.endTime)
            .setPriority(5)
            .setHighScore(95)
            .setDefaultScore(80)
            .setHighExposeCount(1)
            .build()
        )
    }

    /**
     * Builds the template strings from the intention's slots. Every key is always written, and a
     * missing slot becomes an empty string rather than being left out.
     */
    override fun getTemplateData(): MutableMap<String, String> {

        val slots = intention.slots
        // The nullable casts accept a missing key, but a slot holding a non-String value throws
        // ClassCastException here.
        val recommended_reason = slots["recommended_reason"] as String?
        val is_recommend = slots["is_recommend"] as String?
        val recommended_scene = slots["recommended_scene"] as String?
        val templateData: MutableMap<String, String> =
            LinkedHashMap<String, String>()
        // The title always comes from this resource, whatever the slots hold.
        val id = ResourceIdsH.predict_page_title
        templateData["title"] = ResourceUtils.getStringById(id)
        // TextUtils.isEmpty treats both null and "" as empty. A missing or blank is_recommend
        // makes both subtitles repeat the title resource, and any other value, even "0", selects
        // the recommended reason. Example: slots {is_recommend: "1", recommended_reason: "R"} give
        // sub_title and sub_title_2x2 "R", is_recommend "1" and recommended_scene "".
        if (TextUtils.isEmpty(is_recommend)) {
            templateData["sub_title"] = ResourceUtils.getStringById(id)
            templateData["sub_title_2x2"] = ResourceUtils.getStringById(id)
        } else {
            templateData["sub_title"] = if (recommended_reason == null) "" else recommended_reason
            templateData["sub_title_2x2"] = if (recommended_reason == null) "" else recommended_reason
        }
        templateData["is_recommend"] = if (is_recommend == null) "" else is_recommend
        templateData["recommended_scene"] = if (recommended_scene == null) "" else recommended_scene


        // The LinkedHashMap keeps insertion order: title, sub_title, sub_title_2x2, is_recommend,
        // recommended_scene.
        return templateData
    }

    /**
     * An empty Button with no click action, icon or text set.
     */
    override fun getBackgroundButton(): Button {

        return Button.newBuilder().build()
    }

    /**
     * Returns six buttons for the small layout, none with text. The first four each pair an
     * external app's scanner or payment-code screen with an icon, and they stay builders until the
     * return list is assembled. The fifth and sixth open this app's FeatureActivity with no icon,
     * and the sixth adds a feature_type=predict string extra.
     */
    override fun getButtons22(): List<Button> {

        val button1 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10000000;package=com.tencent.mm;component=com.tencent.mm/.plugin.scanner.ui.BaseScanUI;end")
                .setPackageName("com.tencent.mm").setIntentType("扫一扫")
        ).setIcon("https://cdn.shortcut-icons.example/ai-open-file-service/ai_shortcut/SUGGESTION/kuaijie-weixinsaomiao.png")

        val button2 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent:#Intent;launchFlags=0x10000000;component=com.tencent.mm/com.tencent.mm.plugin.offline.ui.WalletOfflineCoinPurseUI;i.key_entry_scene=2;end")
                .setPackageName("com.tencent.mm").setIntentType("付款码")
        )
            .setIcon("https://cdn.shortcut-icons.example/ai-open-file-service/ai_shortcut/SUGGESTION/kuaijie-weixinma.png")

        // Unlike the other three external buttons, this one sets no package name.
        val button3 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("alipays://platformapi/startapp?appId=10000007&amp;sourceId=partnerLeft&amp;source=shortcut&amp;showOthers=true&amp;chInfo=ch_partnerLeft")
                .setIntentType("扫一扫")
        )
            .setIcon("https://cdn.shortcut-icons.example/ai-open-file-service/ai_shortcut/SUGGESTION/kuaijie-zhifubaosaomiao.png")

        val button4 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("alipays://platformapi/startapp?appId=20000056&amp;chInfo=ch_partnerLeft")
                .setPackageName("com.eg.android.AlipayGphone").setIntentType("付款码")
        )
            .setIcon("https://cdn.shortcut-icons.example/ai-open-file-service/ai_shortcut/SUGGESTION/kuaijie-zhifubaoma.png")

        // Built here, so the return list uses it as is rather than calling build again.
        val button5 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;end")
                .setPackageName("com.xiaomi.zalneza")
        ).build()

        val button6 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent:#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;S.feature_type=predict;end")
                .setPackageName("com.xiaomi.zalneza")
        ).build()

        return listOf(
            button1.build(),
            button2.build(),
            button3.build(),
            button4.build(),
            button5,
            button6
        )
    }

    /**
     * Uses the same four external targets as getButtons22, in the same order. Each one also gets a
     * visible label equal to its intent type and an icon from a different set. The list ends after
     * the plain FeatureActivity button, so five buttons are returned instead of six.
     */
    override fun getButtons24(): List<Button> {

        val button1 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent:#Intent;action=android.intent.action.MAIN;category=android.intent.category.LAUNCHER;launchFlags=0x10000000;package=com.tencent.mm;component=com.tencent.mm/.plugin.scanner.ui.BaseScanUI;end")
                .setPackageName("com.tencent.mm").setIntentType("扫一扫")
        ).setText("扫一扫").setIcon("https://files.shortcut-icons.example/ai-open-file-service/ai_shortcut/SUGGESTION/20221116saoma_wx_scan.png")


        val button2 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("intent:#Intent;launchFlags=0x10000000;component=com.tencent.mm/com.tencent.mm.plugin.offline.ui.WalletOfflineCoinPurseUI;i.key_entry_scene=2;end")
                .setPackageName("com.tencent.mm").setIntentType("付款码")
        )
            .setText("付款码").setIcon("https://files.shortcut-icons.example/ai-open-file-service/ai_shortcut/SUGGESTION/20221116saoma_wx_paycode.png")

        val button3 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("alipays://platformapi/startapp?appId=10000007&amp;sourceId=partnerLeft&amp;source=shortcut&amp;showOthers=true&amp;chInfo=ch_partnerLeft")
                .setIntentType("扫一扫")
        )
            .setText("扫一扫").setIcon("https://files.shortcut-icons.example/ai-open-file-service/ai_shortcut/SUGGESTION/20221116saoma_alipay_scan.png")

        val button4 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("alipays://platformapi/startapp?appId=20000056&amp;chInfo=ch_partnerLeft")
                .setPackageName("com.eg.android.AlipayGphone").setIntentType("付款码")
        )
            .setText("付款码").setIcon("https://files.shortcut-icons.example/ai-open-file-service/ai_shortcut/SUGGESTION/20221116saoma_alipay_paycode.png")

        val button5 = Button.newBuilder().setClickAction(
            ClickAction.newBuilder().setJumpType(JumpType.INTENT)
                .setValue("#Intent;component=com.xiaomi.zalneza/.ui.activity.FeatureActivity;end")
                .setPackageName("com.xiaomi.zalneza")
        ).build()


        // Order is the scan and payment pair for the first app, the same pair for the second, then
        // the FeatureActivity button.
        return listOf(
            button1.build(),
            button2.build(),
            button3.build(),
            button4.build(),
            button5
        )
    }

    companion object {
    }
}
