/*
 * Turns incoming first-time guide records for arriving home or at the company into guide messages,
 * but only once the user is marked out of that place. handle runs its gates in order: a recent
 * location reminder exposure, then any local-account calendar event whose title matches one of
 * seven home or company words, then, per topic, the place's in/out label read from one shared
 * SoulmateLocalKVStore. Records that pass are rebuilt with their background image template data
 * removed and a type value set. If any pass, the current time is saved through KvUtils under a
 * fixed key, and the result carries only those records.
 */
package app.reminder.message

import abilities.CalendarEventAbility
import app.zalneza.util.AccountChecker
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.KvUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.Logger
import reminder.ReminderMessageFactory

/**
 * 到家及位置变化直接弹出的首次教育消息触发：
 * 1、到家：到家教育消息在离家才触发
 * 2、到公司：到公司教育消息在离公司才触发
 * 另，如果当前已弹窗离家或离公司提醒，则不触发。
 */
class LocationReminderGuideMessageService : MessageHandler {

    /**
     * The same two topic strings are matched again inside handle, so a topic added here produces
     * nothing unless handle gets a matching filter branch.
     */
    override val topics: List<String>
        get() =
            listOf(
                "user_education.schedule_education.arrive_home_guide",
                "user_education.schedule_education.arrive_company_guide"
            )

    override fun handle(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // Checked first: if a location reminder was shown recently, an empty result is returned,
        // so no guide is emitted and no timestamp is written.
        val isLatestExposeReminder = ReminderMessageFactory.isLocationReminderExposedRecently()
        Logger.info(TAG, "updateMessage isLatestExposeReminder = $isLatestExposeReminder")
        if (isLatestExposeReminder) {
            return MessageServiceResult()
        }

        val queryResult = CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 0, 3)

        // True when at least one event from a local account has a title matching any of the seven
        // words; such an event also ends handling with an empty result, while events from other
        // accounts never count.
        val hasCalendarReminderRecently: Boolean = queryResult.itemList.filter {
            AccountChecker.isLocalAccount(
                it.accountName,
                it.accountType
            ) &&
                    (it.titleMatches("到家") || it.titleMatches("离开家") || it.titleMatches(
                        "出门"
                    ) ||
                            it.titleMatches("到公司") || it.titleMatches("到单位") || it.titleMatches(
                        "离开公司"
                    ) || it.titleMatches("离开单位"))
        }.isNotEmpty()

        if (hasCalendarReminderRecently) {
            return MessageServiceResult()
        }

        val userGuideMessages = mutableListOf<LocalMessageRecord>()
        // One store instance serves both the home and the company label loads below.
        val messageRecordRepository = SoulmateLocalKVStore()

        val homeMessages = newMessageRecords.filter {
            it.topicName == "user_education.schedule_education.arrive_home_guide"
        }
        // A null label makes the OUT comparison false, so the home records are dropped just as for
        // any status other than OUT.
        if (homeMessages.isNotEmpty()) {
            val atHomeLabel =
                FrequentLocationLabelProvider.loadAtHomeLabel(messageRecordRepository)
            Logger.info(TAG, "updateMessage atHomeLabel = $atHomeLabel")
            if (FrequentLocationLabelManager.InOutStatus.OUT == atHomeLabel?.status) {
                // Each record is copied, not edited in place: the four background image keys are
                // removed and type is set to 3, while the company branch below sets 5.
                userGuideMessages.addAll(
                    homeMessages.map { messageRecord ->
                        LocalMessageRecord(
                            messageRecord.messageRecord.toBuilder()
                                .removeTemplateData("bg_img_2x2")
                                .removeTemplateData("bg_img_2x2_dark")
                                .removeTemplateData("bg_img_2x4")
                                .removeTemplateData("bg_img_2x4_dark")
                                .putTemplateData("type", "3")
                                .build()
                        )
                    }
                )
            }
        }

        val companyMessages = newMessageRecords.filter {
            it.topicName == "user_education.schedule_education.arrive_company_guide"
        }
        if (companyMessages.isNotEmpty()) {
            val atCompanyLabel =
                FrequentLocationLabelProvider.loadInCompanyLabel(messageRecordRepository)
            Logger.info(TAG, "updateMessage atCompanyLabel = $atCompanyLabel")
            if (FrequentLocationLabelManager.InOutStatus.OUT == atCompanyLabel?.status) {
                userGuideMessages.addAll(
                    companyMessages.map { messageRecord ->
                        LocalMessageRecord(
                            messageRecord.messageRecord.toBuilder()
                                .removeTemplateData("bg_img_2x2")
                                .removeTemplateData("bg_img_2x2_dark")
                                .removeTemplateData("bg_img_2x4")
                                .removeTemplateData("bg_img_2x4_dark")
                                .putTemplateData("type", "5")
                                .build()
                        )
                    }
                )
            }
        }

        if (userGuideMessages.isNotEmpty()) {
            // 更新插入到家或到公司教育消息则更新时间戳
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_location_reminder_user_guide_time",
                System.currentTimeMillis()
            )
        }
        Logger.info(
            TAG,
            "updateMessage userGuideMessages = ${userGuideMessages.map { it.topicName }}"
        )
        // Input records of other topics, and home or company records that failed their label
        // check, are left out of this result.
        return MessageServiceResult(userGuideMessages)
    }

    /**
     * Matches only when the word occurs in the title and the trimmed title is not exactly the
     * word: for word X, the title ' X ' fails while 'call after X' passes.
     */
    private fun ScheduleReminderEvent.titleMatches(word: String) =
        title.contains(word) && title.trim() != word

    companion object {
        private const val TAG = "LocationReminderGuideMessageService"
    }
}
