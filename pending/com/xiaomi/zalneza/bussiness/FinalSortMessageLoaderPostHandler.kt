/*
 * Replaces resultList with the output of MessageSorter.sortMessage; being last in the chain, its
 * order is what queryBest returns.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.widgets.comm.MessageSorter

/**
 * 排序
 */
class FinalSortMessageLoaderPostHandler : MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        context.resultList =  MessageSorter().sortMessage(context.resultList, context.effectExposeMap)
    }
}
