/*
 * Splits messages by whether they are education-card records and applies the two documented rules
 * to the education cards only; the other messages are returned untouched, followed by at most one
 * education card.
 */
package app.zalneza.loader

import zalneza.card.CardMessage
import com.xiaomi.zalneza.entity.LocalMessageRecord

/**
 * 將訊息分為有效 record 與其他訊息。
 * 規則：
 * - 有效 record 的 scene 不是 default 或 schedule，且與其他訊息的 scene 相同時一律拒絕
 * - 若剩下多張有效 record，只保留優先度最高的一張
 */
internal class MainCardFilter : MessageFilter {
    override fun filter(context: FilterContext) {
        val input = context.resultList
        // A message that is not a record lands in the false group, because isRecord short-circuits
        // before the education check.
        val classify = input.groupBy { it.isRecord && LocalMessageRecord.isEducationCard(it.record) }
        val recordMessages = classify[true] ?: emptyList()
        val nonRecordMessages = classify[false] ?: emptyList()

        // 標準場景
        val standardScenes = setOf("default", "schedule")
        val existNonMainRecordScene = nonRecordMessages.map { it.scene }.toSet()

        // 規則 1：非標準場景且 scene 與其他訊息重複的有效 record 要阻擋
        val filteredByRule = recordMessages.filter { record ->
            val isMain = standardScenes.contains(record.scene) ||
                    !existNonMainRecordScene.contains(record.scene)
            if (!isMain) {
                rejectMessage(context, record, "HasMainCard")
            }
            isMain
        }

        // 規則 2: 保留優先度最高的一張。
        val finalMainCards =
            if (filteredByRule.size <= 1) filteredByRule else {
                // The sort is by descending order, so the first element has the largest order; for
                // example, orders 2, 7 and 5 keep 7 and reject 5 and 2.
                val sorted = filteredByRule.sortedWith(PriorityComparator())
                val discard = sorted.subList(1, sorted.size)
                discard.forEach { card ->
                    rejectMessage(context, card, "OneEduCard")
                }
                sorted.subList(0, 1)
            }

        val result = nonRecordMessages + finalMainCards

        context.resultList = result
    }

    private class PriorityComparator : Comparator<CardMessage> {
        override fun compare(o1: CardMessage, o2: CardMessage): Int {
            // The arguments are swapped to sort in descending order; ties keep their input order
            // because sortedWith is stable.
            return compareValues(o2.order, o1.order)
        }
    }
}
