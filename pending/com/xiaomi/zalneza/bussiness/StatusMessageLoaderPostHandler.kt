/*
 * Keeps only records whose status lies in the half-open range 10 to 101. The others are reported
 * through onFilterMessage with their status.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.module.DisplayMessageRecord

class StatusMessageLoaderPostHandler: MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        val resultArray = mutableListOf<Any>()
        context.resultList.forEach { any->
            var isAdd = true
            val displayMessageRecord = any as DisplayMessageRecord
            // Example: status 10 and 100 are kept, while 9 and 101 are dropped.
            if(!(10<=displayMessageRecord.status && displayMessageRecord.status<101)) {
                isAdd = false
                onFilterMessage(context, displayMessageRecord, "status:${displayMessageRecord.status}")
            }

            if(isAdd) {
                resultArray.add(any)
            }
        }
        context.resultList = resultArray
    }
}
