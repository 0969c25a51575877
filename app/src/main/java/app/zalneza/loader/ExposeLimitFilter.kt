/*
 * Removes record cards whose exposure count has reached the maxCnt of their first IMPRESSION
 * frequency control, reporting each one through rejectMessage; non-record cards and cards without
 * that control pass.
 */
package app.zalneza.loader

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl

internal class ExposeLimitFilter : MessageFilter {
    override fun filter(context: FilterContext) {
        context.resultList = context.resultList.filter { card ->
            val reach =
                card.isRecord && card.recordMessage.freqControlList
                    .asSequence()
                    .filter { it.type == FreqControl.FreqControlType.IMPRESSION }
                    .firstOrNull()
                    ?.let {
                        val count = context.effectExposeMap.getOrDefault(card.id, 0)
                        // A card absent from the map counts as 0, so a maxCnt of 0 blocks it at
                        // once.
                        count >= it.maxCnt
                    } ?: false
            if (reach) {
                rejectMessage(context, card, "ExposeLimit:" + context.effectExposeMap.getOrDefault(card.id, 0))
            }
            !reach
        }
    }
}
