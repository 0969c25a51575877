/*
 * Narrows a batch of new birthday and anniversary messages so that each topic contributes only
 * non-redundant items. filterMessages walks the five topics in a fixed order and appends the
 * survivors to one list, so the output is grouped by topic rather than following input order.
 * Messages with any other topic name are dropped. For the user's own birthday only the first
 * message survives. For other people's birthdays, repeated titles are dropped and one message is
 * kept per relationship from CalendarUtils. For custom anniversaries, the first message per title
 * is kept. Message ids are logged before and after filtering.
 */
package app.interceptor

import android.text.TextUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.utils.CalendarUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger

class BirthdayAnniversaryInterceptor : TopicMessageInterceptor() {
    override val topics: List<String>
        get() = listOf(
                "emotional_care.birthday_and_anniversary.birthday_today",
                "emotional_care.birthday_and_anniversary.other_birthday_today",
                "emotional_care.birthday_and_anniversary.other_birthday_countdown",
                "emotional_care.birthday_and_anniversary.custom_anniversary_today",
                "emotional_care.birthday_and_anniversary.custom_anniversary_countdown"
        )

    override fun filterMessages(newMessages: List<LocalMessageRecord>, message: EventMessage?
    ): List<LocalMessageRecord> {
        val result = ArrayList<LocalMessageRecord>()
        // Survivors of each topic keep their original input order within that topic.
        newMessages.filter { it.topicName == "emotional_care.birthday_and_anniversary.birthday_today" }.let { list ->
            // 只取第一条消息
            if (list.isNotEmpty()) {
                result.add(list[0])
            }
        }
        newMessages.filter { it.topicName == "emotional_care.birthday_and_anniversary.other_birthday_today" }.let { list ->
            if (list.isNotEmpty()) {
                // Titles seen so far; a repeated title is skipped before any relationship lookup,
                // so the first message with a given title wins.
                val titles = ArrayList<String>()
                // LinkedHashMap keeps the relationship groups in first-seen order when they are
                // appended.
                val map: HashMap<String, LocalMessageRecord> = LinkedHashMap()
                for (entity in list) {
                    if (!titles.contains(entity.title)) {
                        titles.add(entity.title)
                        val relationShip = CalendarUtils.getRelationShip(entity.title)
                        // A message with no relationship is added to result at once, so it comes
                        // before every relationship-grouped message. For titles A (mother), B
                        // (none) and C (mother), the output is B then A, and C is dropped as a
                        // second mother.
                        if (TextUtils.isEmpty(relationShip)) {
                            result.add(entity)
                        } else if (!map.keys.contains(relationShip)) {
                            map[relationShip] = entity
                        }
                    }
                }
                result.addAll(map.values)
            }
        }
        // Countdown messages for other people's birthdays follow the same title-then-relationship
        // rule as today's birthdays.
        newMessages.filter { it.topicName == "emotional_care.birthday_and_anniversary.other_birthday_countdown" }.let { list ->
            if (list.isNotEmpty()) {
                val titles = ArrayList<String>()
                val map: HashMap<String, LocalMessageRecord> = LinkedHashMap()
                for (entity in list) {
                    if (!titles.contains(entity.title)) {
                        titles.add(entity.title)
                        val relationShip = CalendarUtils.getRelationShip(entity.title)
                        if (TextUtils.isEmpty(relationShip)) {
                            result.add(entity)
                        } else if (!map.keys.contains(relationShip)) {
                            map[relationShip] = entity
                        }
                    }
                }
                result.addAll(map.values)
            }
        }
        newMessages.filter { it.topicName == "emotional_care.birthday_and_anniversary.custom_anniversary_today" }.let { list ->
            if (list.isNotEmpty()) {
                // Custom anniversaries are deduplicated by title only, keeping the first message
                // for each title.
                val map: HashMap<String, LocalMessageRecord> = LinkedHashMap()
                for (entity in list) {
                    if (!map.keys.contains(entity.title)) {
                        map[entity.title] = entity
                    }
                }
                result.addAll(map.values)
            }
        }
        newMessages.filter { it.topicName == "emotional_care.birthday_and_anniversary.custom_anniversary_countdown" }.let { list ->
            if (list.isNotEmpty()) {
                val map: HashMap<String, LocalMessageRecord> = LinkedHashMap()
                for (entity in list) {
                    if (!map.keys.contains(entity.title)) {
                        map[entity.title] = entity
                    }
                }
                result.addAll(map.values)
            }
        }
        // Logged under a literal tag; the class has no TAG constant.
        Logger.info(
                "BirthdayAnniversaryInterceptor",
                "message before filter = ${newMessages.map(LocalMessageRecord::getId)}, message after filter = ${result.map(LocalMessageRecord::getId)}"
        )
        return result
    }
}
