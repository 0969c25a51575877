/*
 * Decides which schedule service-card messages to produce and hands each case to a rule class
 * whose build() returns either a record or null. The work and home/company paths first read the
 * "is_personalized" flag, which defaults to true, and return null when it is off.
 * triggerPersonalizedChange deletes those six topics' cards once the flag is turned off. The
 * birthday/anniversary path reads calendar events, parses each event's extended JSON into an
 * AnniversaryItem and picks a today rule or a countdown rule by days away. The user-guide card is
 * built inline and stamps the KV time that isLatestSevenDayExposeUserGuide later reads.
 */
package com.xiaomi.zalneza.message.rule.schedule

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
import com.xiaomi.zalneza.ability.CalendarEventAbility
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.ScheduleReminderEvent
import com.xiaomi.zalneza.message.rule.anniversary.AnniversaryCountdownMessageRule
import com.xiaomi.zalneza.message.rule.anniversary.AnniversaryTodayMessageRule
import com.xiaomi.zalneza.message.rule.anniversary.BirthdayCountdownMessageRule
import com.xiaomi.zalneza.message.rule.anniversary.BirthdayTodayMessageRule
import com.xiaomi.zalneza.message.rule.schedule.location.OffCompanyMessageRule
import com.xiaomi.zalneza.message.rule.schedule.location.OffHomeMessageRule
import com.xiaomi.zalneza.message.rule.schedule.location.ToCompanyMessageRule
import com.xiaomi.zalneza.message.rule.schedule.location.ToHomeMessageRule
import com.xiaomi.zalneza.message.rule.schedule.today.TodayReminderMessageRule
import com.xiaomi.zalneza.message.rule.schedule.tomorrow.TomorrowReminderMessageRule
import com.xiaomi.zalneza.message.rule.schedule.work.OffWorkMessageRule
import com.xiaomi.zalneza.message.rule.schedule.work.ToWorkMessageRule
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.support.onetrack.OtConstants
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.DataStoreUtils
import app.util.KvUtils
import java.text.ParseException
import java.util.Random
import org.apache.commons.lang.StringUtils
import org.apache.commons.lang3.time.DateUtils

private const val TAG = "ReminderMessageFactory"

/**
 * 服务消息工厂类
 * 作用：根据指令和本地配置信息(是否开启个性化等)计算出是否需要更新日程服务卡片消息
 */
object ScheduleMessageHelper {

    /**
     * 个性化开关变化后，如果为false，需要删除所有上下班及到离家、公司的服务卡片
     * @param enable: 个性化开关状态
     */
    fun triggerPersonalizedChange(enable: Boolean) {
        Logger.info(TAG, "triggerPersonalizedChange: enable = $enable")
        // Only the off state acts; turning the switch on leaves stored cards untouched.
        if (!enable) {
            //删除指定topic卡片
            ThreadUtil.postOnWorkThread {
                // The widget refresh is posted in the same block after the deletion, so the
                // desktop list is rebuilt from records that no longer include these six topics.
                MessageRecordRepository.getInstance().deleteByTopicNames(mutableListOf(
                    "life_service.schedule_reminder.to_work_reminder", "life_service.schedule_reminder.off_work_reminder",
                    "life_service.schedule_reminder.to_home_reminder", "life_service.schedule_reminder.off_home_reminder",
                    "life_service.schedule_reminder.to_company_reminder", "life_service.schedule_reminder.off_company_reminder"
                ))
                //刷新手机桌面
                WidgetServiceProxy.refreshWidget("force_refresh_list")
            }
        }
    }

    /**
     * 今日或明日提醒
     * [isToday] true今日提醒，false明日提醒
     */
    fun triggerTodayOrTomorrowReminderMessage(isToday: Boolean): LocalMessageRecord? {
        Logger.info(TAG, "triggerTodayOrTomorrowReminderMessage: isToday = $isToday")
        // Each call builds a fresh rule instance, and a null from build() is passed straight back
        // to the caller.
        return if (isToday) TodayReminderMessageRule().build() else TomorrowReminderMessageRule().build()
    }

    /**
     * 上下班的情况计算
     * [workType] 上下班类型
     * [beginTime] 本次推荐的开始时间
     * [endTime] 本次推荐的结束时间
     */
    fun triggerToOffNorviTecMessage(workType: WorkType, beginTime: Long, endTime: Long): LocalMessageRecord? {
        // A missing key reads as true, so personalization counts as on until it is stored as
        // false.
        val isPersonalized = DataStoreUtils.getData("is_personalized", true)
        Logger.info(TAG, "triggerToOffNorviTecMessage: workType = $workType, " +
                "isPersonalized = $isPersonalized, beginTime = $beginTime, endTime = $endTime")
        if (!isPersonalized) {
            return null
        }
        // beginTime and endTime go to the chosen rule unchanged; any WorkType other than the two
        // handled falls through to null.
        return if (workType == WorkType.TO_WORK) ToWorkMessageRule(beginTime, endTime).build() else
            if (workType == WorkType.OFF_WORK) OffWorkMessageRule(beginTime, endTime).build() else null
    }

    /**
     * 是否最近七天有曝光用户引导卡片
     */
    fun isLatestSevenDayExposeUserGuide(): Boolean {
        // 0 is the default when the key is absent, and the lastTime > 0 check below treats it as
        // never shown.
        val lastTime = KvUtils.getLong3(ContextUtil.getContext(),
            "last_common_reminder_user_guide_time", 0)
        Logger.info(TAG, "isLatestSevenDayExposeUserGuide: lastTime = $lastTime")
        return if (lastTime > 0) {
            // Elapsed time is truncated to whole days: a stamp 7.9 days old gives 7 and counts,
            // while 8.0 days gives 8 and does not.
            val days: Int = ((System.currentTimeMillis() - lastTime) / (1000 * 60 * 60 * 24)).toInt()
            days <= 7
        } else {
            false
        }
    }

    /**
     * 是否最近七天有曝光固定提醒卡片
     */
    fun isLatestSevenDayExposeCommonReminder(): Boolean {
        // Same rule as the user-guide check: the stored time must be above 0 and at most 7 whole
        // days old; this object never writes this key.
        val lastTime = KvUtils.getLong3(ContextUtil.getContext(),
            "last_update_common_reminder_message_time", 0)
        Logger.info(TAG, "isLatestSevenDayExposeCommonReminder: lastTime = $lastTime")
        return if (lastTime > 0) {
            val days: Int = ((System.currentTimeMillis() - lastTime) / (1000 * 60 * 60 * 24)).toInt()
            days <= 7
        } else {
            false
        }
    }

    /**
     * 是否最近七天有曝光上下班提醒卡片
     */
    fun isLatestSevenDayExposeNorviTec(): Boolean {
        // Same whole-day test on the work-reminder timestamp, which this object never writes.
        val lastTime = KvUtils.getLong3(ContextUtil.getContext(),
            "last_update_work_reminder_message_time", 0)
        Logger.info(TAG, "isLatestSevenDayExposeNorviTec: lastTime = $lastTime")
        return if (lastTime > 0) {
            val days: Int = ((System.currentTimeMillis() - lastTime) / (1000 * 60 * 60 * 24)).toInt()
            days <= 7
        } else {
            false
        }
    }

    /**
     * 是否最近七天有曝光地点提醒卡片
     */
    fun isLatestSevenDayExposeLocationReminder(): Boolean {
        // Same whole-day test on the location-reminder timestamp, which this object never writes.
        val lastTime = KvUtils.getLong3(ContextUtil.getContext(),
            "last_update_location_reminder_message_time", 0)
        Logger.info(TAG, "isLatestSevenDayExposeLocationReminder: lastTime = $lastTime")
        return if (lastTime > 0) {
            val days: Int = ((System.currentTimeMillis() - lastTime) / (1000 * 60 * 60 * 24)).toInt()
            days <= 7
        } else {
            false
        }
    }

    /**
     * 展现默认的用户引导卡片
     */
    fun triggerUserGuideMessage(): LocalMessageRecord {
        Logger.info(TAG, "triggerUserGuideMessage")
        // The stamp is written before the card is built, so the user-guide check reports true for
        // the next seven days even if the caller discards the returned record.
        KvUtils.putLong(ContextUtil.getContext(),
            "last_common_reminder_user_guide_time", System.currentTimeMillis())
        //下发本地卡片样例
        val duration = 30 * 60 * 1000L //30分钟
        // The card lives 30 minutes from now. Each bound calls currentTimeMillis separately, so
        // the record and period times can differ by a few milliseconds. Impressions are capped at
        // 2, and the background button repeats the calendar intent used by ScheduleMessageRule.
        val messageRecord = LocalMessageRecord(MessageRecord.newBuilder()
            .setMessageId("user_guide_reminder")
            .setTemplateType(MessageRecord.TEMPLATE_TYPE.EVENT_REMINDER)
            .setBeginTime(System.currentTimeMillis())
            .setEndTime(System.currentTimeMillis() + duration)
            .setFeature("schedule")
            .setTriggerType(MessageRecord.MESSAGE_TRIGGER.MESSAGE_TRIGGER_EVENT)
            .setTopicName("user_education.schedule_education.user_guide_reminder")
            .putTemplateData("title", "今日提醒") //卡片title
            .putTemplateData("title_2x2", "今日提醒") //2*2桌面卡片title
            .putTemplateData("dataContent",
                Gson().toJson(ScheduleMessageHelper.getUserGuideItem())) //卡片数据内容
            .setPriority(3)
            .addMessageRecordPeriods(0, MessageRecordPeriod.newBuilder()
                .setPriority(3)
                .setHighScore(17)
                .setDefaultScore(40)
                .setBeginTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis() + duration)
                .setHighExposeCount(1)
                .build())
            .addFreqControl(
                FreqControl.newBuilder()
                    .setType(FreqControl.FreqControlType.IMPRESSION)
                    .setMaxCnt(2)
                    .build()
            )
            .setBackgroundButton(Button.newBuilder()
                .setClickAction(ClickAction.newBuilder()
                    .setJumpType(JumpType.INTENT)
                    .setValue(OtConstants.MI_CALENDER_INTENT)
                    .build())
                .build())
            .build())
        return messageRecord
    }

    /**
     * 进入或离开家、公司的处理逻辑
     * [locationType] 到达或者离开公司或者家的类型
     * [isToTakeEffective] 传给对应提醒规则的生效标记
     */
    fun triggerHomeOrCompanyReminder(locationType: LocationType, isToTakeEffective: Boolean): LocalMessageRecord? {
        // Same gate as the work path: a missing key counts as personalized, and an off switch
        // yields null before any rule is built.
        val isPersonalized = DataStoreUtils.getData("is_personalized", true)
        Logger.info(TAG, "triggerHomeOrCompanyReminder: locationType = $locationType, isPersonalized = $isPersonalized")
        if (!isPersonalized) {
            return null
        }
        // The when is exhaustive over LocationType, so adding a value forces a new branch here;
        // isToTakeEffective is passed through unchanged.
        val message: LocalMessageRecord? = when (locationType) {
            LocationType.ENTER_HOME -> ToHomeMessageRule(isToTakeEffective).build()
            LocationType.LEAVE_HOME -> OffHomeMessageRule(isToTakeEffective).build()
            LocationType.ENTER_COMPANY -> ToCompanyMessageRule(isToTakeEffective).build()
            LocationType.LEAVE_COMPANY -> OffCompanyMessageRule(isToTakeEffective).build()
        }
        return message
    }

    /**
     * 生日纪念日提醒
     */
    @Throws(ParseException::class)
    fun triggerAnniversaryMessage(): List<LocalMessageRecord> {
        // Events are loaded synchronously on the calling thread; if none survive the filter below,
        // an empty list is returned.
        val events= CalendarEventAbility.load(ContextUtil.getContext(),0,7,true,true).itemList
        val list = mutableListOf<ScheduleReminderEvent>()
        for (event in events) {
            // eventType 7 is handled as a birthday and 8 as an anniversary further down. Titles
            // starting with the cancelled prefix, with either an ASCII or a full-width colon, are
            // dropped.
            if ((event.eventType == 7 || event.eventType == 8) && !StringUtils.startsWith(
                    event.title,
                    "已取消:"
                ) && !StringUtils.startsWith(event.title, "已取消：")
            ) {
                list.add(event)
            }
        }
        if (list.isEmpty()) {
            return emptyList()
        }
        // 获取生日和纪念日
        val resultList = mutableListOf<LocalMessageRecord>()
        // For each kept event, the start is reduced to yyyyMMdd and parsed back, so daysAway
        // compares whole dates with today; a parse failure propagates as the declared
        // ParseException.
        for (event in list) {
            // Malformed JSON makes Gson throw and aborts the whole method; only a null parse
            // result skips a single event.
            val calendarAnniversaryData: CalendarAnniversaryData? =
                GsonHolder.defaultGson.fromJson(event.extendedProperties, CalendarAnniversaryData::class.java)
            if (calendarAnniversaryData == null) {
                continue
            }
            //anniversaryDate	日程的日期；公历格式：yyyyMMdd
            val anniversaryDate = DateUtil.getYymmdd(event.start)
            //daysAway	距离当前天数，0代表今天
            val builder = AnniversaryItem
                .newBuilder()
                .setId(event.eventID.toString())
                .setAnniversaryDate(anniversaryDate)
                .setDaysAway(
                    DateUtil.findDaysAway(
                        DateUtils.parseDate(anniversaryDate, "yyyyMMdd"),
                        DateUtil.getCurDate()
                    )
                )
            // dateType 1 marks a lunar date, whose start day is converted into a lunar string; any
            // other value clears the lunar string.
            if (calendarAnniversaryData.dateType == 1) {
                //isLunar Boolean	节日或里程碑日是否是农历：true-农历, false - 阳历
                builder.setLunar(true)
                //lunarString String	农历日期字符串，如：闰5月3日
                val lunarConvert = DateUtil.lunarConvert(anniversaryDate, true)
                builder.setLunarString(lunarConvert)
            } else {
                builder.setLunar(false)
                builder.setLunarString("")
            }
            if (event.eventType == 7) {
                //生日
                //nickName String	称呼
                builder.setNickName(calendarAnniversaryData.name)
                //relationship String	与用户的关系
                val nameToRelationShip: Map<String, String> = CalendarUtils.nameToRelationShip
                // The relationship comes from a lookup by name, and names absent from the map get
                // the unknown label, which still allows today and countdown cards.
                builder.setRelationship(
                    if (nameToRelationShip[calendarAnniversaryData.name] != null) nameToRelationShip[calendarAnniversaryData.name] else "未知")
                val anniversaryItem: AnniversaryItem = builder.build()
                Logger.info(
                    TAG,
                    "triggerAnniversaryMessage: anniversaryItem = $anniversaryItem"
                )
                // A birthday whose relationship is the self label never yields a card: day 0 fails
                // this test, and days 3 or 7 hit the continue below. Example: another person's
                // birthday 3 days away goes to BirthdayCountdownMessageRule, while one 5 days away
                // produces nothing.
                if (anniversaryItem.daysAway == 0 && anniversaryItem.relationship != "本人") {
                    //生日当天
                    val messageRecord = BirthdayTodayMessageRule(anniversaryItem).build()
                    // Rules may return null; only records that were actually built are collected.
                    messageRecord?.let { resultList.add(it) }
                } else if (anniversaryItem.daysAway == 3 || anniversaryItem.daysAway == 7) {
                    if (anniversaryItem.relationship == "本人") {
                        //本人生日不处理
                        continue
                    }
                    //生日倒计时
                    val messageRecord = BirthdayCountdownMessageRule(anniversaryItem).build()
                    messageRecord?.let { resultList.add(it) }
                }
            } else {
                //其他日程为纪念日
                //theme String	纪念日内容或类别
                builder.setTheme(calendarAnniversaryData.content)
                val anniversaryItem = builder.build()
                Logger.info(
                    TAG,
                    "triggerAnniversaryMessage: anniversaryItem = $anniversaryItem"
                )
                // Anniversaries have no self check: 0 days away gives the today rule, 3 or 7 the
                // countdown rule, and any other value nothing.
                if (anniversaryItem.daysAway == 0) {
                    //纪念日当天
                    val messageRecord = AnniversaryTodayMessageRule(anniversaryItem).build()
                    messageRecord?.let { resultList.add(it) }
                } else if (anniversaryItem.daysAway == 3 || anniversaryItem.daysAway == 7) {
                    //纪念日倒计时
                    val messageRecord = AnniversaryCountdownMessageRule(anniversaryItem).build()
                    messageRecord?.let { resultList.add(it) }
                }
            }
        }
        // Result order follows the order in which the calendar load returned the events.
        Logger.info(TAG, "triggerAnniversaryMessage: result = ${resultList.map { it.id }}")
        return resultList
    }

    /**
     * 绘制用户引导卡片需要的配置
     */
    fun getUserGuideItem(): List<ScheduleReminderEvent> {
        // Each of the first three ids is drawn separately from 100000..109999, so repeated calls
        // give different ids.
        return mutableListOf(ScheduleReminderEvent(
            Random().nextInt(10000) + 100000,
            Random().nextInt(10000) + 100000,
            Random().nextInt(10000) + 100000,
            "这是一条小爱为你创建的提醒", "",
            "", 0, 0, "", "", "", 1,  "",
            "", "account_name_local", "LOCAL",
            0, "", 0, "", ""))
    }

    /**
     * 固定提醒上下班的类型
     */
    enum class WorkType {
        TO_WORK, //上班提醒
        OFF_WORK, //下班提醒
    }

    /**
     * 进入或离开家或公司的类型
     */
    enum class LocationType {
        ENTER_HOME, //进入家
        LEAVE_HOME, //离开家
        ENTER_COMPANY, //进入公司
        LEAVE_COMPANY, //离开公司
    }

}
