/*
 * Keeps the four home and company location-reminder topics in step with two triggers, calendar
 * changes and incoming intentions, through two updateMessage overloads. Both overloads ask
 * ScheduleMessageHelper.triggerHomeOrCompanyReminder for a fresh message per topic. Where none
 * comes back, they either end the old message with a ten-second period or hand it back unchanged
 * in migratedList. The calendar path also decides whether the arrive-home and arrive-company guide
 * records from MessageRecordRepository go into migratedList. The intention path does the same
 * whenever a matching arrival intention arrives. Both paths stamp the same KvUtils key when they
 * produce updates.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.schedule.ScheduleMessageHelper
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.utils.CalendarUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.util.KvUtils

/**
 * Implements the calendar-event updateMessage for LocalMessageService and the intention
 * updateMessage for LocalIntentionService; each returns updateList and migratedList separately.
 */
class LocationReminderMessageService : LocalIntentionService, LocalMessageService {
    override fun getTopicNames(): List<String> {
        return mutableListOf(
            "life_service.schedule_reminder.to_home_reminder",
            "life_service.schedule_reminder.off_home_reminder",
            "life_service.schedule_reminder.to_company_reminder",
            "life_service.schedule_reminder.off_company_reminder"
        )
    }

    override fun updateMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        // Only schedule events are handled; any other event case returns an empty result without
        // touching old records or guide messages.
        if (eventMessage.eventCase != EventMessage.EventCase.SCHEDULE_EVENT) {
            return MessageServiceResult()
        }
        Logger.info(TAG, "updateMessage for calendar data change")
        val validNewMessages = mutableListOf<LocalMessageRecord>()
        val migratedMessages = mutableListOf<LocalMessageRecord>()
        // Every old record is visited, whatever its topic. A topic outside the four falls to the
        // else branch, yields null and then takes the finish-or-keep path below. For the four
        // known topics, isRegenerateMessage is true, and a non-null result replaces the old record
        // in updateList.
        oldMessageRecords.forEach {
            when (it.topicName) {
                "life_service.schedule_reminder.to_home_reminder" ->
                    ScheduleMessageHelper.triggerHomeOrCompanyReminder(
                        ScheduleMessageHelper.LocationType.ENTER_HOME,
                        isRegenerateMessage = true
                    )

                "life_service.schedule_reminder.off_home_reminder" ->
                    ScheduleMessageHelper.triggerHomeOrCompanyReminder(
                        ScheduleMessageHelper.LocationType.LEAVE_HOME,
                        isRegenerateMessage = true
                    )

                "life_service.schedule_reminder.to_company_reminder" ->
                    ScheduleMessageHelper.triggerHomeOrCompanyReminder(
                        ScheduleMessageHelper.LocationType.ENTER_COMPANY,
                        isRegenerateMessage = true
                    )

                "life_service.schedule_reminder.off_company_reminder" ->
                    ScheduleMessageHelper.triggerHomeOrCompanyReminder(
                        ScheduleMessageHelper.LocationType.LEAVE_COMPANY,
                        isRegenerateMessage = true
                    )

                else -> null
            }?.let { intentionMessageRecord ->
                validNewMessages.add(intentionMessageRecord)
            } ?: run {
                // No regenerated message: finish a still-active old one, otherwise keep it as is
                if (it.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                    // getBestMessagePeriod at the current time is non-null when some period still
                    // applies. Such a record is rewritten by updateMessageToFinish so it ends
                    // shortly, while one with no current period goes to migratedList untouched.
                    validNewMessages.add(updateMessageToFinish(it))
                } else {
                    migratedMessages.add(it)
                }
            }
        }
        // Same key the intention overload writes, so it records the latest update from either
        // trigger; it stays unchanged when nothing was regenerated or finished.
        if (validNewMessages.isNotEmpty()) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_update_location_reminder_message_time",
                System.currentTimeMillis()
            )
        }

        // When this returns true, both guide records are handed back in migratedList
        // unconditionally (see the else branch). Otherwise each guide is handed back only if the
        // calendar already holds a matching internal reminder.
        if (!ScheduleMessageHelper.isLatestSevenDayExposeLocationReminder()) {
            val scheduleEvents =
                CalendarEventAbility.load(
                    ContextUtil.getContext(),
                    0,
                    3
                ).itemList
            // The home check uses a single prefix through isValidReminder, unlike the seven
            // prefixes the guide service tests, so only arrival-type home titles count here.
            val internalHomeEvent = scheduleEvents.filter {
                CalendarUtils.isInternalReminder(
                    it.accountName,
                    it.accountType
                ) && isValidReminder(it, "到家")
            }

            // queryByTopicName may return null when no guide record is stored, in which case
            // nothing is added.
            if (internalHomeEvent.isNotEmpty()) {
                MessageRecordRepository.getInstance().queryByTopicName(
                    "user_education.schedule_education.arrive_home_guide"
                )?.let {
                    migratedMessages.add(it)
                }
            }

            // Company arrival accepts either of two prefixes; one matching internal event is
            // enough.
            val internalCompanyEvent = scheduleEvents.filter {
                CalendarUtils.isInternalReminder(
                    it.accountName,
                    it.accountType
                ) && (isValidReminder(it, "到公司") || isValidReminder(it, "到单位"))
            }
            if (internalCompanyEvent.isNotEmpty()) {
                MessageRecordRepository.getInstance().queryByTopicName(
                    "user_education.schedule_education.arrive_company_guide"
                )?.let {
                    migratedMessages.add(it)
                }
            }
        } else {
            // Each query adds at most one record, and only when the repository finds one.
            MessageRecordRepository.getInstance().queryByTopicName(
                "user_education.schedule_education.arrive_home_guide"
            )?.let {
                migratedMessages.add(it)
            }
            MessageRecordRepository.getInstance().queryByTopicName(
                "user_education.schedule_education.arrive_company_guide"
            )?.let {
                migratedMessages.add(it)
            }
        }

        return MessageServiceResult(
            updateList = validNewMessages,
            migratedList = migratedMessages
        )
    }

    /**
     * Same prefix rule as the guide service: with prefix P, "P call" passes, while "P" or "P "
     * alone fails because the trimmed title equals P.
     */
    private fun isValidReminder(it: ScheduleReminderEvent, s: String) =
        it.title.startsWith(s) && it.title.trim() != s

    /**
     * Handles intentions one by one, with isRegenerateMessage false, and attaches the triggering
     * intention to each new message via setIntention. Each when branch evaluates to the generated
     * record or null. A block branch, as for arrival topics, yields its last expression, the apply
     * result.
     */
    override fun updateMessage(
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        Logger.info(TAG, "updateMessage for intention")
        val validNewMessages = mutableListOf<LocalMessageRecord>()
        val migratedMessages = mutableListOf<LocalMessageRecord>()
        // An intention with an unknown topic produces nothing. Its else value is null, and the
        // fallback filter below matches no old record for it.
        intentions.forEach { intention ->
            when (intention.topicName) {
                "life_service.schedule_reminder.to_home_reminder" -> {
                    // The home guide is handed back before the reminder is generated, so it goes
                    // into migratedList even when triggerHomeOrCompanyReminder returns null.
                    MessageRecordRepository.getInstance().queryByTopicName(
                        "user_education.schedule_education.arrive_home_guide"
                    )?.let {
                        migratedMessages.add(it)
                    }
                    ScheduleMessageHelper.triggerHomeOrCompanyReminder(
                        ScheduleMessageHelper.LocationType.ENTER_HOME,
                        isRegenerateMessage = false
                    )?.apply {
                        setIntention(intention)
                    }
                }

                "life_service.schedule_reminder.off_home_reminder" ->
                    ScheduleMessageHelper.triggerHomeOrCompanyReminder(
                        ScheduleMessageHelper.LocationType.LEAVE_HOME,
                        isRegenerateMessage = false
                    )?.apply {
                        setIntention(intention)
                    }

                "life_service.schedule_reminder.to_company_reminder" -> {
                    // Mirrors the home branch: the company guide is handed back whether or not a
                    // reminder is produced.
                    MessageRecordRepository.getInstance().queryByTopicName(
                        "user_education.schedule_education.arrive_company_guide"
                    )?.let {
                        migratedMessages.add(it)
                    }
                    ScheduleMessageHelper.triggerHomeOrCompanyReminder(
                        ScheduleMessageHelper.LocationType.ENTER_COMPANY,
                        isRegenerateMessage = false
                    )?.apply {
                        setIntention(intention)
                    }
                }

                "life_service.schedule_reminder.off_company_reminder" ->
                    ScheduleMessageHelper.triggerHomeOrCompanyReminder(
                        ScheduleMessageHelper.LocationType.LEAVE_COMPANY,
                        isRegenerateMessage = false
                    )?.apply {
                        setIntention(intention)
                    }

                else ->
                    null
            }?.let { intentionMessageRecord ->
                validNewMessages.add(intentionMessageRecord)
            } ?: run {
                // No regenerated message: finish a still-active old one of the same topic, otherwise keep it
                oldMessageRecords.filter { oldMessage ->
                    when (intention.topicName) {
                        "life_service.schedule_reminder.to_home_reminder" -> {
                            oldMessage.topicName == "life_service.schedule_reminder.to_home_reminder"
                        }

                        "life_service.schedule_reminder.off_home_reminder" -> {
                            oldMessage.topicName == "life_service.schedule_reminder.off_home_reminder"
                        }

                        "life_service.schedule_reminder.to_company_reminder" -> {
                            oldMessage.topicName == "life_service.schedule_reminder.to_company_reminder"
                        }

                        "life_service.schedule_reminder.off_company_reminder" -> {
                            oldMessage.topicName == "life_service.schedule_reminder.off_company_reminder"
                        }

                        else ->
                            false
                    }
                }.apply {
                    // Only the first old record with the intention's topic is considered. With two
                    // old to-home records, the second is neither finished nor handed back by this
                    // intention.
                    firstOrNull()?.let { oldMessage ->
                        if (oldMessage.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                            validNewMessages.add(updateMessageToFinish(oldMessage))
                        } else {
                            migratedMessages.add(oldMessage)
                        }
                    }
                }
            }
        }
        // Written only when at least one message was generated or finished for this batch of
        // intentions.
        if (validNewMessages.isNotEmpty()) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_update_location_reminder_message_time",
                System.currentTimeMillis()
            )
        }
        return MessageServiceResult(
            updateList = validNewMessages,
            migratedList = migratedMessages
        )
    }

    // Drops the content and gives the message a single period that ends ten seconds from now
    private fun updateMessageToFinish(oldMessage: LocalMessageRecord): LocalMessageRecord {
        // Begin and end come from one clock reading, so the window is exactly 10000 ms. For
        // example, a call at 50,000 ms yields a period from 50,000 to 60,000, and any earlier
        // periods are cleared first.
        val validNowTime = System.currentTimeMillis()
        return LocalMessageRecord(
            messageRecord = oldMessage.messageRecord.toBuilder().removeTemplateData("dataContent")
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(
                    MessageRecordPeriod.newBuilder().setPriority(5)
                        .setHighScore(80).setBeginTime(validNowTime).setEndTime(validNowTime + 10000)
                        .build()
                )
                .build()
        )
    }

    companion object {
        private const val TAG = "LocationReminderMessageService"
    }
}
