/*
 * Thins a batch of birthday and anniversary messages so that each topic keeps at most one message
 * per title, and birthday topics keep at most one per relationship. Each of the five topics is
 * filtered and deduplicated on its own, in a fixed order. The survivors are appended to a single
 * list, so the result groups messages by topic in that order. Messages whose topic is not among
 * the five never enter the returned list.
 */
package com.xiaomi.zalneza.message.filter

import android.text.TextUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.utils.CalendarUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger

class BirthdayAnniversaryInterceptor : MessageInterceptorByTopics() {

    override fun getTopics(): List<String> = listOf(
        "emotional_care.birthday_and_anniversary.birthday_today",
        "emotional_care.birthday_and_anniversary.other_birthday_today",
        "emotional_care.birthday_and_anniversary.other_birthday_countdown",
        "emotional_care.birthday_and_anniversary.custom_anniversary_today",
        "emotional_care.birthday_and_anniversary.custom_anniversary_countdown"
    )

    // 按主题对生日和纪念日消息去重过滤
    override fun filterMessage(
        newMessages: List<LocalMessageRecord>,
        message: EventMessage?
    ): MutableList<LocalMessageRecord> {
        // The result is built in topic order: own birthday, other birthday today, other birthday
        // countdown, custom anniversary today, then custom anniversary countdown.
        val messages: MutableList<LocalMessageRecord> = ArrayList()

        // 本人生日
        val filterMineBirthToday = newMessages.filter {
            it.topicName == "emotional_care.birthday_and_anniversary.birthday_today"
        }
        // Only the first own-birthday message in input order is kept, and any others are dropped.
        if (filterMineBirthToday.isNotEmpty()) {
            messages.add(filterMineBirthToday[0])
        }

        // 其他用户生日，去重过滤
        val filterOtherBirthdayToday = newMessages.filter {
            it.topicName == "emotional_care.birthday_and_anniversary.other_birthday_today"
        }
        if (filterOtherBirthdayToday.isNotEmpty()) {
            // nameList removes repeated titles. realList keeps the first message for each
            // non-empty relationship key, and its LinkedHashMap preserves first-seen order.
            val nameList: MutableList<String> = ArrayList()
            val realList: MutableMap<String, LocalMessageRecord> = LinkedHashMap()
            for (msg in filterOtherBirthdayToday) {
                if (!nameList.contains(msg.title)) {
                    val msgKey: String = msg.title
                    nameList.add(msgKey)

                    // Worked example: titles A, A, B, C where the relationship of A is empty and B
                    // and C both map to x. The second A is skipped as a repeat title, A is kept, B
                    // takes x, and C is dropped because x is already taken, giving A then B.
                    val relationShip = CalendarUtils.getRelationShip(msg.title)
                    if (TextUtils.isEmpty(relationShip)) {
                        // Messages with no relationship are appended at once, so they come before
                        // every relationship-deduplicated message of the same topic.
                        messages.add(msg)
                    } else {
                        if (!realList.keys.contains(relationShip)) {
                            realList[relationShip] = msg
                        }
                    }
                }
            }
            messages.addAll(realList.values)
        }

        // "其他用户生日提醒"
        val filterOtherBirthdayCountdown = newMessages.filter {
            it.topicName == "emotional_care.birthday_and_anniversary.other_birthday_countdown"
        }
        if (filterOtherBirthdayCountdown.isNotEmpty()) {
            // Same deduplication as the today topic, applied separately, so a title that appears
            // both today and in countdown survives in both.
            val nameList: MutableList<String> = ArrayList()
            val realList: MutableMap<String, LocalMessageRecord> = LinkedHashMap()
            for (msg in filterOtherBirthdayCountdown) {
                if (!nameList.contains(msg.title)) {
                    val msgKey: String = msg.title
                    nameList.add(msgKey)

                    val relationShip = CalendarUtils.getRelationShip(msg.title)
                    if (TextUtils.isEmpty(relationShip)) {
                        messages.add(msg)
                    } else {
                        if (!realList.keys.contains(relationShip)) {
                            realList[relationShip] = msg
                        }
                    }
                }
            }
            messages.addAll(realList.values)
        }

        // 自定义纪念日
        val filterCustomAnniversaryToday = newMessages.filter {
            it.topicName == "emotional_care.birthday_and_anniversary.custom_anniversary_today"
        }
        if (filterCustomAnniversaryToday.isNotEmpty()) {
            // Custom anniversaries are deduplicated by exact title only, and the first occurrence
            // wins.
            val realList: MutableMap<String, LocalMessageRecord> = LinkedHashMap()
            for (msg in filterCustomAnniversaryToday) {
                if (!realList.keys.contains(msg.title)) {
                    realList[msg.title] = msg
                }
            }
            messages.addAll(realList.values)
        }

        // "自定义纪念日倒计时"
        val filterCustomAnniversaryCountdown = newMessages.filter {
            it.topicName == "emotional_care.birthday_and_anniversary.custom_anniversary_countdown"
        }
        if (filterCustomAnniversaryCountdown.isNotEmpty()) {
            // The countdown topic uses its own map, so it does not dedupe against anniversaries
            // already kept for today.
            val realList: MutableMap<String, LocalMessageRecord> = LinkedHashMap()
            for (msg in filterCustomAnniversaryCountdown) {
                if (!realList.keys.contains(msg.title)) {
                    realList[msg.title] = msg
                }
            }
            messages.addAll(realList.values)
        }

        // The log compares ids before and after filtering, which shows which messages were
        // dropped.
        Logger.info(TAG, "message before filter = ${newMessages.map { it.id }}, message after filter = ${messages.map { it.id }}")
        return messages
    }

    companion object {
        private const val TAG = "BirthdayAnniversaryInterceptor"
    }
}
