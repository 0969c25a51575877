/*
 * Builds the "get off" reminder card for the parking assistant by overriding the hooks of
 * AbstractMessageRecordBuilder: template type, template data, feature, topic, click action,
 * message id and display period. Calendar reminders are queried lazily, once per instance, the
 * first time the template data is built. The whole item list is then serialized into dataContent.
 * The at_home flag comes from MiteTroMessageHelper.isAtHome.
 */
package app.mitetro

import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.IdGenerator
import app.message2.AbstractMessageRecordBuilder
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import abilities.CalendarEventAbility
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.ReminderEventResult

class MiteTroGetOffRecord : AbstractMessageRecordBuilder() {

    /**
     * Lazy, so the calendar query runs at most once per builder instance, on first access from
     * getTemplateData. Later reads reuse the same result, including its code and item list.
     */
    private val reminderResult: ReminderEventResult by lazy {
        queryReminderResult()
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE = MessageRecord.TEMPLATE_TYPE.PARK_ASST_GET_OFF_REMINDER

    override fun getTemplateData(): Map<String, String> {
        val title = "已停车"
        // The same title string fills all four title keys. dataContent carries every returned
        // calendar item as JSON, not only the ones whose title starts with "下车".
        return mapOf(
            "title" to title,
            "title_2x2" to title,
            "sub_title" to title,
            "sub_title_2x2" to title,
            "at_home" to atHomeFlag(),
            "dataContent" to Gson().toJson(reminderResult.itemList)
        )
    }

    /**
     * "1" only when isAtHome returns true, and isAtHome returns false when no home label is
     * stored. Each call creates a fresh SoulmateLocalKVStore.
     */
    private fun atHomeFlag() = if (MiteTroMessageHelper.isAtHome(SoulmateLocalKVStore())) "1" else "0"

    override fun getFeature(): String = "parking_assistant"

    override fun getTopicName(): String = "travel.park_asst.off_car_reminder"

    /**
     * The click opens RecommendationActivity with jump_feature=parking_assistant through an intent
     * URI. MiteTroRecord uses the identical URI.
     */
    override fun getBackgroundButton(): Button {
        return Button.newBuilder()
            .setClickAction(
                ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue(
                        "zalneza://app.example/ui/activity/RecommendationActivity?from_internal=zalneza_widget&requestPermission=true&jump_feature=parking_assistant"
                    ).build()
            ).build()
    }

    /**
     * The "MiteTro_GetOff_" prefix keeps these ids apart from MiteTroRecord's "MiteTro_" ids.
     */
    override fun getMessageId(): String = "MiteTro_GetOff_${IdGenerator.generateId()}"

    /**
     * Visible from now for 300000 ms (5 minutes) at score 95. MiteTroRecord uses 98 for 72 hours.
     */
    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        val now = System.currentTimeMillis()
        return listOf(
            MessageRecordPeriod.newBuilder()
                .setHighScore(95)
                .setBeginTime(now)
                .setEndTime(now + 300000L)
                .build()
        )
    }

    /**
     * Uses the same 0, 0 arguments as MiteTroMessageHelper.hasTodayGetOffEvent, so both read the
     * same event set.
     */
    private fun queryReminderResult(): ReminderEventResult = CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 0, 0)

}
