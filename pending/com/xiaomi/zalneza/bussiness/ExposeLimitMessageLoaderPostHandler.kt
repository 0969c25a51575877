/*
 * Drops message records whose daily impression limit is reached, using the per-id counts in
 * effectExposeMap. Records that are not message records are always kept, and so are records with
 * no IMPRESSION control or no maxCnt.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.ai.recommender.framework.soulmate.common.api.FreqControl
import com.xiaomi.zalneza.module.DisplayMessageRecord

/**
 * 过滤超过曝光次数
 */
class ExposeLimitMessageLoaderPostHandler : MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        val filtered = mutableListOf<DisplayMessageRecord>()
        for (msg in context.resultList) {
            val exposeCount = context.effectExposeMap[msg.id] ?: 0
            val ifFiltered = if (!msg.isMessageRecord) {
                false
            } else {
                msg.messageRecord.freqControlList.filter {
                    it.type == FreqControl.FreqControlType.IMPRESSION
                }.firstOrNull()?.maxCnt?.let {
                    // The card is filtered once the count meets the cap: maxCnt 3 with 3 exposures
                    // filters it, and with 2 exposures it is kept.
                    it <= exposeCount
                } ?: false
            }
            if (ifFiltered) {
                onFilterMessage(context, msg, "ExposeLimit:$exposeCount")
            } else {
                filtered.add(msg)
            }
        }

        context.resultList = filtered
    }
}
