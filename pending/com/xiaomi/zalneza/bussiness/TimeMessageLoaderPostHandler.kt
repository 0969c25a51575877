/*
 * Keeps only records that computeMessageValid accepts for the loader context's time. The rest are
 * reported through onFilterMessage with reason "time".
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.module.DisplayMessageRecord

class TimeMessageLoaderPostHandler: MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        val resultArray = mutableListOf<Any>()
        context.resultList.forEach { any->
            var isAdd = true
            val displayMessageRecord = any as DisplayMessageRecord
            // Every record is judged against the same context.time, not against the clock at each
            // iteration.
            if(!displayMessageRecord.computeMessageValid(context.time)) {
                isAdd = false
                onFilterMessage(context, displayMessageRecord, "time")
            }

            if(isAdd) {
                resultArray.add(any)
            }
        }
        context.resultList = resultArray
    }
}
