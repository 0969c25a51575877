/*
 * Keeps countdown-day reminders free of duplicates across two sources. On a schedule event, cards
 * from CountDownEventProvider are deduplicated by title and day, then buildServiceResult compares
 * them with the stored records. Same-id old records are replaced, new cards matching a surviving
 * old record by title and day are dropped, and leftover countdown records are removed. On a pull,
 * updateMessageWithOld removes old records that share a day and title with a pulled record. Both
 * paths read the event timestamp from the third_title template field.
 */
package app.reminder.message

import android.text.TextUtils
import app.countdown.CountDownEventProvider
import app.countdown.TopicPrefixes
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger
import app.message.MessageServiceResult
import com.xiaomi.zalneza.utils.TimeUtils
import app.util.NumberUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import java.util.Date

class LocalCountDownMessageService : ReminderMessageService {

    override val topics: List<String> = listOf(TopicPrefixes.Countdown.topic)

    override fun updateMessage(
        allTopicMsgList: List<LocalMessageRecord>,
        eventMessage: EventMessage?
    ): MessageServiceResult {
        Logger.info(TAG, "updateMessage from trigger event")
        // A null event also fails this check through the safe call, giving an empty result.
        if (eventMessage?.eventCase != EventMessage.EventCase.SCHEDULE_EVENT) {
            Logger.info(TAG, "updateMessage is not SCHEDULE_EVENT")
            return MessageServiceResult()
        }

        // 按标题和日期对本地倒数日消息去重
        val newMessageRecords = CountDownEventProvider.getCountDownCards().let { eventList ->
            val set = HashSet<String>()
            val list = ArrayList<LocalMessageRecord>()
            eventList.forEach { event ->
                val title = event.title
                val timeMillis = NumberUtils.parseLongOr(event.messageRecord.templateDataMap["third_title"] as String?, 0L)
                val dateStr = TimeUtils.dateToString(Date(timeMillis), "yyyyMMdd")
                // The first card per title-and-day key wins. third_title values that fail to parse
                // become 0, so such cards sharing a title collapse to one.
                if (set.add("$title-$dateStr")) {
                    list.add(event)
                }
            }
            list
        }
        // A mutable copy is passed because buildServiceResult removes records from its old list.
        return buildServiceResult(newMessageRecords, allTopicMsgList.toMutableList())
    }

    override fun updateMessageWithOld(
        newMessageRecords: List<LocalMessageRecord>?,
        oldMessageRecords: List<LocalMessageRecord>?,
        eventMessage: EventMessage?
    ): MessageServiceResult {
        Logger.info(TAG, "updateMessage from pull message")
        // 与拉取的消息为同一倒数日的旧消息需要删除
        val markDeleteRecords = mutableListOf<LocalMessageRecord>()
        // Each old record is tested as the candidate against all pulled records, and a match puts
        // it in the delete list; the pulled records themselves are not returned.
        oldMessageRecords?.forEach { oldRecord ->
            val needFilter = needFilterCloudMessage(oldRecord, newMessageRecords.orEmpty())
            Logger.info(TAG, "updateMessage needFilter=$needFilter")
            if (needFilter) {
                markDeleteRecords.add(oldRecord)
            }
        }
        return MessageServiceResult(
            newMessageRecords = mutableListOf(),
            deleteMessageRecords = markDeleteRecords
        )
    }

    private fun buildServiceResult(newMessageRecords: List<LocalMessageRecord>, oldMessageRecords: MutableList<LocalMessageRecord>): MessageServiceResult {
        val newIds = newMessageRecords.map { it.id }
        val oldIds = oldMessageRecords.map { it.id }
        val oldIdList = oldIds.toMutableList()

        // 与新消息id相同的旧消息需要删除
        val newRecords = mutableListOf<LocalMessageRecord>()
        val markDeleteRecords = mutableListOf<LocalMessageRecord>()
        // The loop walks a separate id list while removing from oldMessageRecords. Removing
        // same-id records first keeps a refreshed card from being filtered against its own old
        // copy. Example: with old ids p1, p2 and new ids p1, p3, p1 is marked here, p3 survives
        // unless p2 has its title and day, and p2 is marked below if it has the countdown prefix.
        oldIdList.forEach { id ->
            if (newIds.contains(id)) {
                val oldRecord = oldMessageRecords.firstOrNull { TextUtils.equals(it.id, id) }
                if (oldRecord != null) {
                    oldMessageRecords.remove(oldRecord)
                    markDeleteRecords.add(oldRecord)
                }
            }
        }

        // 判断当前消息是否需要过滤，已有相同倒数日的旧消息则丢弃
        newMessageRecords.forEach { newRecord ->
            val needFilter = needFilterCalendarMessage(newRecord, oldMessageRecords)
            Logger.info(TAG, "getMessageServiceResult needFilterCalendarMessage=$needFilter")
            if (!needFilter) {
                newRecords.add(newRecord)
            }
        }

        // 删除新消息中已不存在的倒数日旧消息
        oldMessageRecords.forEach { oldRecord ->
            val oldTopic = oldRecord.id
            // oldTopic holds the record id. After the removal above, prefixed records whose id no
            // new card carries are marked, and both lists go into the result's first two
            // arguments.
            if (oldTopic.startsWith(TopicPrefixes.Countdown.prefix, false) && oldTopic !in newIds) {
                markDeleteRecords.add(oldRecord)
            }
        }
        return MessageServiceResult(newRecords, markDeleteRecords)
    }

    /**
     * 比较同样的倒数日在同时间是否更新过
     */
    private fun needFilterCalendarMessage(newMessageRecord: LocalMessageRecord, oldMessageRecords: List<LocalMessageRecord>): Boolean {
        val calendarTitle = newMessageRecord.title
        val calendarTime = NumberUtils.parseLongOr(newMessageRecord.messageRecord.templateDataMap["third_title"] as String?, 0L)     // 复用third_title存储倒数日事件时间戳
        // Cards with no title or no positive timestamp are dropped rather than shown.
        if (TextUtils.isEmpty(calendarTitle) || calendarTime <= 0) {
            Logger.error(TAG, "needFilterLocalCalendarMessage calendarTitle or calendarTime is invalid")
            return true
        }
        val needFilter = containsSameCalendarEvent(calendarTitle, calendarTime, oldMessageRecords)
        Logger.info(TAG, "needFilterLocalCalendarMessage needFilter=${needFilter}")
        return needFilter
    }

    /**
     * 比较同一个倒数日是否已有相近时间的消息
     */
    private fun needFilterCloudMessage(newMessageRecord: LocalMessageRecord, oldMessageRecords: List<LocalMessageRecord>): Boolean {
        val newTitle = newMessageRecord.title
        val newTime = NumberUtils.parseLongOr(newMessageRecord.messageRecord.templateDataMap["third_title"] as String?, 0L)
        // Unlike the calendar check, an invalid title or timestamp means keep: the method logs and
        // returns false.
        if (!TextUtils.isEmpty(newTitle) && newTime > 0) {
            oldMessageRecords.forEach { oldMessageRecord ->
                val oldTitle = oldMessageRecord.title
                val oldTime = NumberUtils.parseLongOr(oldMessageRecord.messageRecord.templateDataMap["third_title"] as String?, 0L)
                // Records with status 120 are skipped; the first record with an equal title on the
                // same day per TimeUtils.isSameDay returns true.
                if (oldMessageRecord.status != 120 && TextUtils.equals(newTitle, oldTitle) && TimeUtils.isSameDay(newTime, oldTime)) {
                    return true
                }
            }
        } else {
            Logger.error(TAG, "needFilterCloudMessage newTitle=$newTitle, newTime=$newTime")
        }
        return false
    }

    /**
     * Same match rule as needFilterCloudMessage, applied to a title and time already checked as
     * valid.
     */
    private fun containsSameCalendarEvent(title: String, time: Long, serviceMarks: List<LocalMessageRecord>): Boolean {
        serviceMarks.forEach { serviceMark ->
            val serviceTitle = serviceMark.title
            val serviceTime = NumberUtils.parseLongOr(serviceMark.messageRecord.templateDataMap["third_title"] as String?, 0L)
            if (serviceMark.status != 120 && TextUtils.equals(title, serviceTitle) && TimeUtils.isSameDay(time, serviceTime)) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val TAG = "LocalCountDownMessageService"
    }
}
