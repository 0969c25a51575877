/*
 * Passes the current result list and today's exposure counts to MessageSorter.computeScores, and
 * leaves resultList itself unchanged.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.widgets.comm.MessageSorter

/**
 * 计算得分
 */
class ComputeScoreMessageLoaderPostHandler : MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        MessageSorter().computeScores(context.resultList, context.effectExposeMap)
    }
}
