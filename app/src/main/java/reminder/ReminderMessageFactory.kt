/*
 * Builds local reminder message records and decides when to build them. Trigger methods check the
 * "is_personalized" flag where needed and hand off to per-case rule or card classes, returning
 * their buildRecord result; the user-guide record is assembled inline. Anniversary reminders come
 * from calendar events, parsed and routed by event type and days away. The ExposedRecently checks
 * read KvUtils timestamps, one of which triggerUserGuideMessage writes. Turning personalization
 * off deletes stored reminder records on a worker thread.
 */
package reminder

import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DataStoreUtils
import app.card.AnniversaryDayMessage
import app.card.AnniversaryUpcomingMessage
import app.card.BirthdayCard
import app.card.RelationUpcomingMessage
import app.config2.TrackKeys
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.predict.reminder.TomorrowReminderMessage
import app.reminder.TodayReminderRule
import app.util.KvUtils
import com.xiaomi.zalneza.util.ThreadUtil
import abilities.CalendarEventAbility
import com.google.gson.Gson
import com.xiaomi.ai.recommender.framework.soulmate.common.api.AnniversaryItem
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecordPeriod
import com.xiaomi.ai.recommender.framework.soulmate.sdk.model.CalendarAnniversaryData
import com.xiaomi.ai.recommender.framework.soulmate.utils.CalendarUtils
import app.json.GsonHolder
import com.xiaomi.ai.soulmate.common.util.DateUtil
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import app.util.Logger
import com.xiaomi.zalneza.utils.TimeUtils
import reminder.rule.OffCompanyMessageRule
import reminder.rule.OffHomeMessageRule
import reminder.rule.ToCompanyMessageRule
import reminder.rule.ToHomeMessageRule
import norvitec.OffNorviTecRule
import norvitec.ToNorviTecRule
import java.util.Random

/**
 * 构造提醒信息
 */
object ReminderMessageFactory {

    private const val TAG = "ReminderMessageFactory"

    /**
     * Selects which work-time rule triggerNorviTec builds.
     */
    enum class WorkType {
        TO_WORK, OFF_WORK
    }

    /**
     * Selects which of the four location rules triggerHomeOrCompanyReminder builds; the when there
     * has no else branch, so a new value needs its own branch before the code compiles.
     */
    enum class LocationType {
        ENTER_HOME, LEAVE_HOME, ENTER_COMPANY, LEAVE_COMPANY
    }

    /**
     * Only the switch to off does work here; turning personalization on changes nothing in this
     * method. The deletion is posted to a worker thread, so it may not have happened yet when this
     * returns.
     */
    fun triggerPersonalizedChange(isChecked: Boolean) {
        Logger.info(TAG, "triggerPersonalizedChange: enable = $isChecked")
        if (!isChecked) { // 取消个性化
            ThreadUtil.postOnWorkThread { refreshReminderSubscriptions() }
        }
    }

    /**
     * 删除提醒类消息
     */
    private fun refreshReminderSubscriptions() {
        // Removes stored records for all six schedule reminder topics in one call, then asks the
        // widget to force-refresh its list after the deletion.
        MessageRecordRepository.getInstance()
            .deleteByTopicNames(
                listOf(
                    "life_service.schedule_reminder.to_work_reminder",
                    "life_service.schedule_reminder.off_work_reminder",
                    "life_service.schedule_reminder.to_home_reminder",
                    "life_service.schedule_reminder.off_home_reminder",
                    "life_service.schedule_reminder.to_company_reminder",
                    "life_service.schedule_reminder.off_company_reminder"
                )
            )
        WidgetServiceProxy.refreshWidget("force_refresh_list")
    }

    fun triggerHomeOrCompanyReminder(locationType: LocationType, isOnlyLatestTime: Boolean): LocalMessageRecord? {
        // A missing "is_personalized" entry counts as enabled because the default is true; only a
        // stored false suppresses the reminder.
        val isEnable = DataStoreUtils.getData("is_personalized", true)
        Logger.info(TAG, "triggerHomeOrCompanyReminder: locationType = $locationType, isPersonalized = $isEnable")
        if (!isEnable) { // 若未开启个性化，则不触发提醒
            return null
        }
        // Returns whatever the chosen rule's buildRecord gives, passing isOnlyLatestTime through
        // unchanged.
        return when(locationType) {
            LocationType.ENTER_HOME -> {
                ToHomeMessageRule(isOnlyLatestTime).buildRecord()
            }
            LocationType.LEAVE_HOME -> {
                OffHomeMessageRule(isOnlyLatestTime).buildRecord()
            }
            LocationType.ENTER_COMPANY -> {
                ToCompanyMessageRule(isOnlyLatestTime).buildRecord()
            }
            LocationType.LEAVE_COMPANY -> {
                OffCompanyMessageRule(isOnlyLatestTime).buildRecord()
            }
        }
    }

    fun triggerNorviTec(
        workType: WorkType,
        workBeginTime: Long,
        workEndTime: Long,
    ): LocalMessageRecord? {
        // Same personalization gate as triggerHomeOrCompanyReminder, read again on every call.
        val isEnable = DataStoreUtils.getData("is_personalized", true)
        Logger.info(TAG, "triggerToOffNorviTecMessage: workType = $workType, isPersonalized = $isEnable" +
                ", beginTime = $workBeginTime, endTime = $workEndTime")

        if (!isEnable) { // 若未开启个性化，则不触发提醒
            return null
        }

        // Both rules receive the work begin and end times exactly as given; their order is not
        // checked here.
        return if (workType == WorkType.TO_WORK) {
            ToNorviTecRule(workBeginTime, workEndTime).buildRecord()
        } else if (workType == WorkType.OFF_WORK) {
            OffNorviTecRule(workBeginTime, workEndTime).buildRecord()
        } else null
    }

    /**
     * Unlike the location and work triggers, this one has no personalization check; isToday alone
     * picks the rule.
     */
    fun triggerTodayOrTomorrowReminder(isToday: Boolean): LocalMessageRecord? {
        Logger.info(TAG, "triggerTodayOrTomorrowReminderMessage: isToday = $isToday")
        return if (isToday) TodayReminderRule().buildRecord() else TomorrowReminderMessage().buildRecord()
    }

    fun triggerUserGuideMessage(): LocalMessageRecord {
        Logger.info(TAG, "triggerUserGuideMessage")
        // The trigger time is stored before the record is built, so isUserGuideExposedRecently
        // returns true for roughly the next eight days even if the record is never shown.
        KvUtils.putLong(ContextUtil.getContext(), "last_common_reminder_user_guide_time", System.currentTimeMillis())
        // Thirty minutes in milliseconds: 1000 × 60 × 30 = 1,800,000, used as the window length
        // for both the record and its single period.
        val timeDuration: Long = 1000L * 60 * 30
        // dataContent holds the JSON of the one-item list from createSampleReminders, and the
        // background button is the same intent jump that BaseScheduleReminderMessage supplies.
        return LocalMessageRecord(
            MessageRecord.newBuilder()
                .setMessageId("user_guide_reminder")
                .setTemplateType(MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER)
                .setBeginTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis() + timeDuration)
                .setFeature("schedule")
                .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_EVENT)
                .setTopicName("user_education.schedule_education.user_guide_reminder")
                .putTemplateData("title", "今日提醒")
                .putTemplateData("title_2x2", "今日提醒")
                .putTemplateData("dataContent", Gson().toJson(createSampleReminders()))
                .setPriority(3)
                .addMessageRecordPeriods(
                    0,
                    MessageRecordPeriod.newBuilder()
                        .setPriority(3)
                        .setHighScore(17)
                        .setDefaultScore(40)
                        .setBeginTime(System.currentTimeMillis())
                        .setEndTime(System.currentTimeMillis() + timeDuration)
                        .setHighExposeCount(1)
                        .build()
                )
                .addFreqControl(
                    FreqControl.newBuilder()
                        .setType(FreqControl.FreqControlType.IMPRESSION)
                        .setMaxCnt(2)
                        .build()
                )
                .setBackgroundButton(
                    Button.newBuilder().setClickAction(
                        ClickAction.newBuilder()
                            .setJumpType(JumpType.INTENT)
                            .setValue(TrackKeys.calendarSearchIntent)
                            .build()
                    ).build()
                )
                .build()
        )
    }

    /**
     * Builds a one-item list with a placeholder event whose first three Long arguments are each
     * drawn independently from 100000 to 109999 (nextInt(10000) gives 0 to 9999, plus 100000).
     */
    fun createSampleReminders(): List<ScheduleReminderEvent> {
        val eventList = listOf(ScheduleReminderEvent(Random().nextInt(10000) + 100000L,
            Random().nextInt(10000) + 100000L, Random().nextInt(10000) + 100000L, "这是一条小爱为你创建的提醒", "", "", 0L, 0L, "", "", "", 1, "", "", "account_name_local", "LOCAL", 0, "", 0, "", ""))
        return eventList
    }

    /**
     * Collects records for anniversaries and birthdays from calendar events; the list is empty
     * when no event qualifies or none falls on a matching day offset.
     */
    fun createAnniversaryReminders(): List<LocalMessageRecord> {
        val eventList = mutableListOf<LocalMessageRecord>()
        val queryRes = CalendarEventAbility.queryCalendarEvents(ContextUtil.getContext(), 0, 7,
            true, true)
        // Keeps only event types 7 and 8, and drops any whose title contains the cancelled marker
        // followed by either an ASCII or a full-width colon.
        val reminderEvents = queryRes.itemList.filter { event ->
            (event.eventType == 7 ||
                event.eventType == 8) &&
                    !(event.title.contains("已取消:") || event.title.contains("已取消："))
        }
        if (reminderEvents.isEmpty()) {
            return emptyList()
        }
        for (event in reminderEvents) {
            // A null parse result skips only this event; the rest of the list is still processed.
            val anniversaryData: CalendarAnniversaryData? =
                GsonHolder.defaultGson.fromJson(event.extendedProperties, CalendarAnniversaryData::class.java)
            if (anniversaryData == null) {
                continue
            }
            // curdate is the event start as a yyyyMMdd string; daysAway is measured from that date
            // to today, and only the values 0, 3 and 7 lead to a record below.
            val curdate = DateUtil.getYymmdd(event.start)
            val builder = AnniversaryItem.newBuilder()
                .setId(event.eventID.toString())
                .setAnniversaryDate(curdate)
                .setDaysAway(DateUtil.findDaysAway(TimeUtils.parseDate(curdate,"yyyyMMdd"), DateUtil.getCurDate()))
            // dateType 1 sets lunar true and fills lunarString from curdate; any other value sets
            // lunar false with an empty string.
            if (anniversaryData.dateType == 1) {
                builder.setLunar(true).lunarString = DateUtil.lunarConvert(curdate, true)
            } else {
                builder.setLunar(false).lunarString = ""
            }
            // Type 7 events carry a person: the name becomes the nickname (empty if null), and its
            // relationship comes from CalendarUtils.nameToRelationShip, falling back to "未知" for
            // names not in the map.
            if (event.eventType == 7) {
                val nickName: String = anniversaryData.name ?: ""
                builder.setNickName(nickName)
                val map: Map<String, String> = CalendarUtils.nameToRelationShip
                if (null != map[nickName]) {
                    builder.setRelationship(map[nickName])
                } else {
                    builder.setRelationship("未知")
                }
                val anniversaryItem = builder.build()
                Logger.info(TAG, "triggerAnniversaryMessage: anniversaryItem = $anniversaryItem")
                // Events whose relationship is "本人" never produce a record. Example: another
                // person's event with daysAway 0 yields a BirthdayCard, with 3 or 7 a
                // RelationUpcomingMessage, and with 5 nothing.
                if (anniversaryItem.daysAway == 0 && anniversaryItem.relationship != "本人") {
                    // Null buildRecord results are dropped, so the list holds only built records.
                    BirthdayCard(anniversaryItem).buildRecord()?.let {
                        eventList.add(it)
                    }
                } else if ((anniversaryItem.daysAway == 3 ||
                    anniversaryItem.daysAway == 7) &&
                    anniversaryItem.relationship != "本人"
                ) {
                    RelationUpcomingMessage(anniversaryItem).buildRecord()?.let {
                        eventList.add(it)
                    }
                }
            } else {
                // Type 8 events use the content as theme and have no relationship filter: day 0
                // gives AnniversaryDayMessage, days 3 and 7 the upcoming message.
                builder.setTheme(anniversaryData.content)
                val anniversaryItem = builder.build()
                Logger.info(TAG, "triggerAnniversaryMessage: anniversaryItem = $anniversaryItem")
                if (anniversaryItem.daysAway == 0) {
                    AnniversaryDayMessage(anniversaryItem).buildRecord()?.let {
                        eventList.add(it)
                    }
                } else if (anniversaryItem.daysAway == 3 ||
                    anniversaryItem.daysAway == 7) {
                    //临近纪念日/节日提醒
                    AnniversaryUpcomingMessage(anniversaryItem).buildRecord()?.let {
                        eventList.add(it)
                    }
                }
            }
        }
        Logger.info(TAG, "triggerAnniversaryMessage: result = " + eventList.map { it.id })
        return eventList
    }

    fun isCommonReminderExposedRecently(): Boolean {
        val lastTime = KvUtils.getLong3(ContextUtil.getContext(), "last_update_common_reminder_message_time", 0L)
        Logger.info(TAG, "isLatestSevenDayExposeCommonReminder: lastTime = $lastTime")
        // Elapsed time is cut to whole days by integer division, so this stays true until the gap
        // reaches eight full days. Example: 7 days 23 hours gives 7 and true; exactly 8 days gives
        // 8 and false. A stored 0 or a missing key means never and returns false.
        return lastTime > 0 && ((System.currentTimeMillis() - lastTime) / (24 * 60 * 60 * 1000L)).toInt() <= 7
    }

    fun isLocationReminderExposedRecently(): Boolean {
        val lastTime = KvUtils.getLong3(ContextUtil.getContext(), "last_update_location_reminder_message_time", 0L)
        Logger.info(TAG, "isLatestSevenDayExposeLocationReminder: lastTime = $lastTime")
        // Same whole-day window as isCommonReminderExposedRecently, read from the location
        // reminder key.
        return lastTime > 0 && ((System.currentTimeMillis() - lastTime) / (24 * 60 * 60 * 1000L)).toInt() <= 7
    }

    fun isUserGuideExposedRecently(): Boolean {
        val lastTime = KvUtils.getLong3(ContextUtil.getContext(), "last_common_reminder_user_guide_time", 0L)
        Logger.info(TAG, "isLatestSevenDayExposeUserGuide: lastTime = $lastTime")
        // Reads the key triggerUserGuideMessage writes, with the same whole-day window.
        return lastTime > 0 && ((System.currentTimeMillis() - lastTime) / (24 * 60 * 60 * 1000L)).toInt() <= 7
    }

    fun isNorviTecExposedRecently(): Boolean {
        val lastTime = KvUtils.getLong3(ContextUtil.getContext(), "last_update_work_reminder_message_time", 0L)
        Logger.info(TAG, "isLatestSevenDayExposeNorviTec: lastTime = $lastTime")
        // Same window again, read from the work reminder key.
        return lastTime > 0 && ((System.currentTimeMillis() - lastTime) / (24 * 60 * 60 * 1000L)).toInt() <= 7
    }
}
