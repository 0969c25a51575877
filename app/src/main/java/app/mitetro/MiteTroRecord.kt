/*
 * Builds the "已停车" parking-record card through the AbstractMessageRecordBuilder hooks. It uses the
 * same lazily fetched calendar reminders as MiteTroGetOffRecord. The card differs in its template
 * type and topic, in the need_get_off_reminder flag derived from
 * MiteTroMessageHelper.getOffTitles, and in a longer, higher-scored display period.
 */
package app.mitetro

import abilities.CalendarEventAbility
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.IdGenerator
import app.message2.AbstractMessageRecordBuilder
import app.util.CollectionUtils
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.zalneza.ability.ReminderEventResult
import com.xiaomi.zalneza.entity.ScheduleReminderEvent

class MiteTroRecord : AbstractMessageRecordBuilder() {

    /**
     * Lazy, so need_get_off_reminder and dataContent in one getTemplateData call read the same
     * single query result.
     */
    private val reminderResult: ReminderEventResult by lazy {
        queryReminderResult()
    }

    override fun getTemplateType(): MessageRecord.TEMPLATE_TYPE = MessageRecord.TEMPLATE_TYPE.PARK_ASST_REMINDER

    /**
     * The flag and dataContent both come from the unfiltered item list. The flag is "1" only when
     * some title starts with "下车" and leaves text after it is removed.
     */
    override fun getTemplateData(): Map<String, String> {
        val title = "已停车"
        return mapOf(
            "title" to title,
            "title_2x2" to title,
            "sub_title" to title,
            "sub_title_2x2" to title,
            "need_get_off_reminder" to needGetOffFlag(reminderResult.itemList),
            "dataContent" to Gson().toJson(reminderResult.itemList)
        )
    }

    /**
     * "1" when at least one title passes MiteTroMessageHelper.getOffTitles. "0" for an empty list
     * or when none match.
     */
    private fun needGetOffFlag(list: List<ScheduleReminderEvent>) = if (CollectionUtils.isEmpty(
            MiteTroMessageHelper.getOffTitles(
                list
            )
        )
    ) "0" else "1"

    override fun getFeature(): String = "parking_assistant"

    override fun getTopicName(): String = "travel.park_asst.park_record"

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
     * The id is "MiteTro_" followed by a generated id.
     */
    override fun getMessageId(): String = "MiteTro_${IdGenerator.generateId()}"

    /**
     * 259200000 ms is 3 × 24 × 3600 × 1000, i.e. 72 hours from now, at score 98.
     * MiteTroGetOffRecord uses 95 for 5 minutes.
     */
    override fun getMessageRecordPeriods(): List<MessageRecordPeriod> {
        val now = System.currentTimeMillis()
        return listOf(
            MessageRecordPeriod.newBuilder()
                .setHighScore(98)
                .setBeginTime(now)
                .setEndTime(now + 259200000L)
                .build()
        )
    }

    /**
     * The 0, 0 arguments match MiteTroMessageHelper.hasTodayGetOffEvent and MiteTroGetOffRecord,
     * so all three read the same event set.
     */
    private fun queryReminderResult(): ReminderEventResult = CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 0, 0)}
