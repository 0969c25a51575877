/*
 * Keeps the four arrive and leave reminder records for home and company in step with calendar
 * changes and with intentions, and prunes the matching first-time guide records. updateFromTrigger
 * acts only on schedule events: it asks ReminderMessageFactory to rebuild each old record, renews
 * or deletes the ones it cannot rebuild, then deletes guide records depending on a recent location
 * reminder exposure and on local calendar titles. updateWithIntentions does the same
 * rebuild-or-renew work per intention, tags each freshly built record with its intention, and
 * drops the guide record when the intention is entering home or company. Both methods write the
 * update time through KvUtils under the same key and return updates and deletions together in one
 * MessageServiceResult.
 */
package app.reminder.message

import abilities.CalendarEventAbility
import app.zalneza.util.AccountChecker
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.KvUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.Logger
import reminder.ReminderMessageFactory

/**
 * 到家到公司及进出公司的直接弹出的消息触发:
 * 1. 某些未触发场景需要删除对应消息
 * 2. 某些情况下可以刷新过期时间
 */
class LocationReminderMessageService : SoulmateMessageService {

    /**
     * Both methods branch on these four strings, so a new topic here also needs a branch in each;
     * otherwise updateFromTrigger would only renew or delete its records.
     */
    override val topics: List<String>
        get() =
            listOf(
                "life_service.schedule_reminder.to_home_reminder",
                "life_service.schedule_reminder.off_home_reminder",
                "life_service.schedule_reminder.to_company_reminder",
                "life_service.schedule_reminder.off_company_reminder",
            )

    override fun updateFromTrigger(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {

        // Any event other than a schedule event returns an empty result, leaving every old record
        // as it is.
        return if (eventMessage.eventCase != EventMessage.EventCase.SCHEDULE_EVENT) {
            return MessageServiceResult()
        } else {
            Logger.info(TAG, "updateMessage for calendar data change")
            val updateMessages = mutableListOf<LocalMessageRecord>()
            val deleteMessages = mutableListOf<LocalMessageRecord>()

            // 场景1: 重新计算提醒数据
            for (lastMessageRecord in oldMessageRecords) {
                // Each old record is rebuilt with isOnlyLatestTime = true. A topic outside the
                // four cases yields null, so it goes through the renew-or-delete path below.
                val messageRecordEntity = when (lastMessageRecord.topicName) {
                    "life_service.schedule_reminder.to_home_reminder" -> {
                        // A null return from the factory means no fresh reminder for this place
                        // and sends the old record to the renew-or-delete path below.
                        ReminderMessageFactory.triggerHomeOrCompanyReminder(
                            locationType = ReminderMessageFactory.LocationType.ENTER_HOME,
                            isOnlyLatestTime = true
                        )
                    }

                    "life_service.schedule_reminder.to_company_reminder" -> {
                        ReminderMessageFactory.triggerHomeOrCompanyReminder(
                            locationType = ReminderMessageFactory.LocationType.ENTER_COMPANY,
                            isOnlyLatestTime = true
                        )
                    }

                    "life_service.schedule_reminder.off_home_reminder" -> {
                        ReminderMessageFactory.triggerHomeOrCompanyReminder(
                            locationType = ReminderMessageFactory.LocationType.LEAVE_HOME,
                            isOnlyLatestTime = true
                        )
                    }

                    "life_service.schedule_reminder.off_company_reminder" -> {
                        ReminderMessageFactory.triggerHomeOrCompanyReminder(
                            locationType = ReminderMessageFactory.LocationType.LEAVE_COMPANY,
                            isOnlyLatestTime = true
                        )
                    }

                    else -> null
                }

                if (messageRecordEntity == null) {
                    // A non-null best period at the current time counts as not expired; the
                    // renewed copy then gets a fresh 10-second period from withRenewedPeriod.
                    if (lastMessageRecord.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                        // 场景2: 未过期则刷新过期时间
                        updateMessages.add(lastMessageRecord.withRenewedPeriod())
                    } else {
                        // 场景3: 已过期则删除
                        deleteMessages.add(lastMessageRecord)
                    }
                } else {
                    updateMessages.add(messageRecordEntity)
                }
            }

            // The timestamp is written only when at least one record is updated; a pass that only
            // deletes leaves it unchanged.
            if (updateMessages.isNotEmpty()) {
                KvUtils.putLong(
                    ContextUtil.getContext(),
                    "last_update_location_reminder_message_time",
                    System.currentTimeMillis()
                )
            }

            // 场景4: 教育消息曝光逻辑
            if (!ReminderMessageFactory.isLocationReminderExposedRecently()) {
                // 未触发位置变化提醒时, 若用户已建到家或到单位日程, 则删除对应教育消息
                val queryResult = CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 0, 3)
                // The home check looks for one title word and the company check below looks for
                // two, a narrower set than the seven words LocationReminderGuideMessageService
                // uses to suppress guides.
                val hasCalendarReminderRecently: Boolean = queryResult.itemList.filter {
                    AccountChecker.isLocalAccount(it.accountName, it.accountType) &&
                            it.titleMatches("到家")
                }.isNotEmpty()
                if (hasCalendarReminderRecently) {
                    // queryByTopicName returns one nullable record, so at most one home guide
                    // record is deleted here and nothing is added when none is stored.
                    MessageRecordRepository.getInstance()
                        .queryByTopicName("user_education.schedule_education.arrive_home_guide")
                        ?.also {
                            deleteMessages.add(it)
                        }
                }

                val hasCompanyReminderRecently: Boolean = queryResult.itemList.filter {
                    AccountChecker.isLocalAccount(it.accountName, it.accountType) &&
                            (it.titleMatches("到公司") || it.titleMatches("到单位"))
                }.isNotEmpty()
                if (hasCompanyReminderRecently) {
                    MessageRecordRepository.getInstance()
                        .queryByTopicName("user_education.schedule_education.arrive_company_guide")
                        ?.also {
                            deleteMessages.add(it)
                        }
                }
            } else {
                // 已触发位置变化提醒, 删除教育消息
                MessageRecordRepository.getInstance()
                    .queryByTopicName("user_education.schedule_education.arrive_home_guide")
                    ?.also {
                        deleteMessages.add(it)
                    }
                // Unlike the other branch, both guide topics are deleted here with no calendar
                // query.
                MessageRecordRepository.getInstance()
                    .queryByTopicName("user_education.schedule_education.arrive_company_guide")
                    ?.also {
                        deleteMessages.add(it)
                    }
            }
            // The caller receives the rebuilt or renewed records and the deletions in one result;
            // this method itself only queries the repository and writes no records.
            MessageServiceResult(updateMessages, deleteMessages)
        }
    }

    /**
     * Intentions are handled in list order; those whose topic is not one of the four are ignored,
     * and a repeated topic runs its branch again, so the same guide record can be added to the
     * delete list twice.
     */
    override fun updateWithIntentions(
        eventMessage: EventMessage,
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        Logger.info(TAG, "updateMessage for intention")
        val updateMessages = mutableListOf<LocalMessageRecord>()
        val deleteMessages = mutableListOf<LocalMessageRecord>()
        intentions.forEach { intentionInfo ->
            when (intentionInfo.topicName) {
                "life_service.schedule_reminder.to_home_reminder" -> {
                    // Entering home drops the home guide record first, whether or not a fresh
                    // reminder is built below.
                    MessageRecordRepository.getInstance()
                        .queryByTopicName("user_education.schedule_education.arrive_home_guide")
                        ?.also {
                            // 移除教育消息
                            deleteMessages.add(it)
                        }
                    // Unlike the calendar path, isOnlyLatestTime is false here. A non-null record
                    // is tagged with this intention and added, and also returns it, so the elvis
                    // fallback is skipped. Only a null return reaches the fallback, which renews
                    // or deletes the stored home reminder found in oldMessageRecords and does
                    // nothing if none is there.
                    ReminderMessageFactory.triggerHomeOrCompanyReminder(
                        locationType = ReminderMessageFactory.LocationType.ENTER_HOME,
                        isOnlyLatestTime = false
                    )?.also {
                        it.intention = intentionInfo
                    }?.also {
                        updateMessages.add(it)
                    } ?: oldMessageRecords.find {
                        it.topicName == "life_service.schedule_reminder.to_home_reminder"
                    }?.also {
                        if (it.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                            // 没有触发消息且没过期
                            updateMessages.add(it.withRenewedPeriod())
                        } else {
                            deleteMessages.add(it)
                        }
                    }
                }

                "life_service.schedule_reminder.to_company_reminder" -> {
                    // Same flow as the home branch, applied to the company guide and reminder
                    // topics.
                    MessageRecordRepository.getInstance()
                        .queryByTopicName("user_education.schedule_education.arrive_company_guide")
                        ?.also {
                            // 删除进位置教育消息
                            deleteMessages.add(it)

                        }
                    ReminderMessageFactory.triggerHomeOrCompanyReminder(
                        locationType = ReminderMessageFactory.LocationType.ENTER_COMPANY,
                        isOnlyLatestTime = false
                    )?.also {
                        it.intention = intentionInfo
                    }?.also {
                        updateMessages.add(it)
                    } ?: oldMessageRecords.find {
                        it.topicName == "life_service.schedule_reminder.to_company_reminder"
                    }?.also {
                        if (it.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                            // 没有触发消息且没过期
                            updateMessages.add(it.withRenewedPeriod())
                        } else {
                            deleteMessages.add(it)
                        }
                    }
                }

                "life_service.schedule_reminder.off_home_reminder" -> {
                    // The leaving branches delete no guide record; they only build, renew or
                    // delete the reminder itself.
                    ReminderMessageFactory.triggerHomeOrCompanyReminder(
                        locationType = ReminderMessageFactory.LocationType.LEAVE_HOME,
                        isOnlyLatestTime = false
                    )?.also {
                        it.intention = intentionInfo
                    }?.also {
                        updateMessages.add(it)
                    } ?: oldMessageRecords.find {
                        it.topicName == "life_service.schedule_reminder.off_home_reminder"
                    }?.also {
                        if (it.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                            // 离家且未过期
                            updateMessages.add(it.withRenewedPeriod())
                        } else {
                            deleteMessages.add(it)
                        }
                    }
                }

                "life_service.schedule_reminder.off_company_reminder" -> {
                    ReminderMessageFactory.triggerHomeOrCompanyReminder(
                        locationType = ReminderMessageFactory.LocationType.LEAVE_COMPANY,
                        isOnlyLatestTime = false
                    )?.also {
                        it.intention = intentionInfo
                    }?.also {
                        updateMessages.add(it)
                    } ?: oldMessageRecords.find {
                        it.topicName == "life_service.schedule_reminder.off_company_reminder"
                    }?.also {
                        if (it.getBestMessagePeriod(System.currentTimeMillis()) != null) {
                            // 离公司且未过期
                            updateMessages.add(it.withRenewedPeriod())
                        } else {
                            deleteMessages.add(it)
                        }
                    }
                }
            }
        }

        // As in updateFromTrigger, the shared timestamp key is written only when something was
        // updated.
        if (updateMessages.isNotEmpty()) {
            KvUtils.putLong(
                ContextUtil.getContext(),
                "last_update_location_reminder_message_time",
                System.currentTimeMillis()
            )
        }
        return MessageServiceResult(updateMessages, deleteMessages)
    }

    /**
     * Builds a copy that drops the dataContent template data and replaces every existing period
     * with one: priority 5, high score 80, running from now to now plus 10,000 ms. For example,
     * now = 1,000,000 gives the period 1,000,000 to 1,010,000.
     */
    private fun LocalMessageRecord.withRenewedPeriod(): LocalMessageRecord {
        // One time read serves as both begin and end base, so the period is exactly 10 seconds
        // long.
        val currentTimeMillis = System.currentTimeMillis()
        return LocalMessageRecord(
            messageRecord.toBuilder()
                .removeTemplateData("dataContent")
                .clearMessageRecordPeriods()
                .addMessageRecordPeriods(
                    MessageRecordPeriod.newBuilder()
                        .setPriority(5)
                        .setHighScore(80)
                        .setBeginTime(currentTimeMillis)
                        .setEndTime(
                            // 过期10s
                            currentTimeMillis + 10_000
                        )
                        .build()
                )
                .build()
        )
    }

    /**
     * Same matching rule as in LocationReminderGuideMessageService: the title must contain the
     * word and, once trimmed, must not equal it.
     */
    private fun ScheduleReminderEvent.titleMatches(word: String) =
        title.contains(word) && title.trim() != word

    companion object {
        private const val TAG = "LocationReminderMessageService"
    }
}
