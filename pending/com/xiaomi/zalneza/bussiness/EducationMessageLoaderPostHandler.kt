/*
 * Keeps at most one education card beside the normal cards. An education card is dropped when a
 * normal card already has its feature, unless that feature is default or schedule. Of the
 * education cards that remain, only the one with the highest finalScore survives. Every rejected
 * card goes to context.filtered through onFilterMessage.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord

/**
 * 教育卡片过滤
 */
class EducationMessageLoaderPostHandler : MessageLoader.PostHandler {

    override fun handle(context: MessageLoader.LoaderContext) {
        val originList = context.resultList
        // Records that are not message records always land in normalList.
        val (educationList, normalList) = originList.partition {
            it.isMessageRecord && LocalMessageRecord.isEducationCard(it.localMessageRecord)
        }

        val featureList = normalList.map { it.feature }.toSet()

        // 过滤已有同 feature 普通卡片的教育卡片
        var resultList: List<DisplayMessageRecord> = educationList
            .filter {
                // 本地消息
                if (it.feature == "default"
                    || it.feature == "schedule"
                ) {
                    true
                } else {
                    // 非本地消息需要判断具体消息是否在本次卡片列表中有对应的卡片
                    if (!featureList.contains(it.feature)) {
                        true
                    } else {
                        onFilterMessage(context, it, "HasMainCard")
                        false
                    }
                }
            }
        // With zero or one card left there is nothing to drop, and the check also keeps subList(1,
        // …) from running on an empty list.
        var hasEduMessage = resultList.size > 1
        // 只保留得分最高的一条消息
        if (hasEduMessage) {
            // Scores 5, 9 and 2 keep 9 and record 5 and 2 as OneEduCard; the sort is stable, so on
            // a tie the earlier card wins.
            resultList = resultList.sortedByDescending { it.finalScore }.let {
                it.subList(1, it.size).forEach { filterMsg ->
                    onFilterMessage(context, filterMsg, "OneEduCard")
                }
                it.subList(0, 1)
            }
        }
        context.resultList = (normalList + resultList)
    }
}
