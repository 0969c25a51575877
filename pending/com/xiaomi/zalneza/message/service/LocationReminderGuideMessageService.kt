/*
 * Turns the arrive-home and arrive-company guide topics into guide cards, but only when they can
 * help the user. updateMessage applies its gates in order. First comes the seven-day check from
 * ScheduleMessageHelper, then a scan of calendar events for an internal reminder whose title
 * starts with one of seven location prefixes. Last, for each topic, the frequent-location label
 * read through one shared SoulmateLocalKVStore must show the user is out. Records that pass are
 * rebuilt without background images and given a type value. Producing any card writes a timestamp
 * through KvUtils.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelProvider
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageHelper
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger
import com.xiaomi.zalneza.utils.CalendarUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

class LocationReminderGuideMessageService : SoulmateMessageService {

    /**
     * These strings must match the topic filters inside updateMessage exactly; a record whose
     * topic is listed here but not matched there yields no card.
     */
    override fun getTopicNames(): List<String> {
        return mutableListOf(
            "user_education.schedule_education.arrive_home_guide",
            "user_education.schedule_education.arrive_company_guide"
        )
    }

    override fun updateMessage(
        newMessageRecords: List<LocalMessageRecord>,
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // Checked before anything is loaded, so when it returns true neither the calendar nor the
        // location labels are read and an empty result is returned.
        val isSevenDayExposedReminder =
            ScheduleMessageHelper.isLatestSevenDayExposeLocationReminder()
        Logger.info(TAG, "updateMessage isLatestExposeReminder = $isSevenDayExposedReminder")
        if (isSevenDayExposedReminder) {
            return MessageServiceResult()
        }

        val scheduleEvents =
            CalendarEventAbility.load(
                ContextUtil.getContext(),
                0,
                3
            ).itemList
        // The guide is not needed once the user already has an internal location reminder
        val hasInternalHomeEvent = scheduleEvents.filter {
            // An event counts only when CalendarUtils says it belongs to an internal account and
            // its title passes isValidReminder for one of the seven prefixes. A single such event,
            // home or company alike, suppresses both guide topics, because the result is not split
            // by topic.
            CalendarUtils.isInternalReminder(
                it.accountName,
                it.accountType
            ) && (isValidReminder(
                it,
                "到家"
            ) || isValidReminder(
                it,
                "离开家"
            ) || isValidReminder(it, "出门") || isValidReminder(it, "到公司") || isValidReminder(
                it,
                "到单位"
            ) || isValidReminder(it, "离开公司") || isValidReminder(it, "离开单位"))
        }.any { true }

        if (hasInternalHomeEvent) {
            return MessageServiceResult()
        }
        // Collects cards from both topics, so one call can return home and company guides
        // together.
        val userGuideMessages = mutableListOf<LocalMessageRecord>()
        val store = SoulmateLocalKVStore()
        val arriveHomeGuideMsgs =
            newMessageRecords.filter {
                it.topicName == "user_education.schedule_education.arrive_home_guide"
            }
        if (arriveHomeGuideMsgs.isNotEmpty()) {
            // If no label is stored, the safe call yields null and the OUT comparison is false, so
            // no home guide is produced.
            val atHomeLabel = FrequentLocationLabelProvider.loadAtHomeLabel(store)
            Logger.info(TAG, "updateMessage atHomeLabel = $atHomeLabel")
            // Only offered while the user is away from home
            if (FrequentLocationLabelManager.InOutStatus.OUT == atHomeLabel?.status) {
                // Each matching record maps to exactly one card: the four background-image
                // template keys are removed and type is set to "3" for the home variant.
                val guideMessages = arriveHomeGuideMsgs.map {
                    val guideMessage =
                        LocalMessageRecord(
                            messageRecord = it.messageRecord.toBuilder()
                                .removeTemplateData("bg_img_2x2")
                                .removeTemplateData("bg_img_2x2_dark")
                                .removeTemplateData("bg_img_2x4")
                                .removeTemplateData("bg_img_2x4_dark")
                                .putTemplateData("type", "3")
                                .build()
                        )
                    guideMessage
                }
                userGuideMessages.addAll(guideMessages)
            }
        }

        val arriveCompanyGuideMsgs =
            newMessageRecords.filter { it.topicName == "user_education.schedule_education.arrive_company_guide" }
        if (arriveCompanyGuideMsgs.isNotEmpty()) {
            // As with the home label, a null company label means no company guide.
            val atCompanyLabel = FrequentLocationLabelProvider.loadInCompanyLabel(store)
            Logger.info(TAG, "updateMessage atCompanyLabel = $atCompanyLabel")
            // Only offered while the user is away from the company
            if (FrequentLocationLabelManager.InOutStatus.OUT == atCompanyLabel?.status) {
                // Same rebuild as the home branch except that type is set to "5", the only
                // difference between the two card variants.
                val guideMessages = arriveCompanyGuideMsgs.map {
                    val guideMessage =
                        LocalMessageRecord(messageRecord = it.messageRecord.toBuilder()
                            .removeTemplateData("bg_img_2x2")
                            .removeTemplateData("bg_img_2x2_dark")
                            .removeTemplateData("bg_img_2x4")
                            .removeTemplateData("bg_img_2x4_dark")
                            .putTemplateData("type", "5")
                            .build())
                    guideMessage
                }
                userGuideMessages.addAll(guideMessages)
            }
        }
        // The timestamp is written only when at least one card survives, so a run that filters
        // everything out leaves the stored value unchanged.
        if (userGuideMessages.isNotEmpty()) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_location_reminder_user_guide_time",
                System.currentTimeMillis()
            )
        }
        Logger.info(TAG, "updateMessage userGuideMessages = ${userGuideMessages.map {
                it.topicName
            }}")
        return MessageServiceResult(userGuideMessages)
    }

    /**
     * The title must start with the prefix and carry more than it. With prefix P, "P buy milk"
     * passes, "P  " fails because trimming leaves only P, and " P x" fails because the leading
     * space breaks startsWith.
     */
    private fun isValidReminder(it: ScheduleReminderEvent, s: String) =
        it.title.startsWith(s) && it.title.trim() != s

    companion object {
        private const val TAG = "LocationReminderGuideMessageService"
    }
}
