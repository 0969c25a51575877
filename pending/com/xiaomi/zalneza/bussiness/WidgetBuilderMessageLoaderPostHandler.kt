/*
 * Drops records for which WidgetFactory.getHandleFactory returns null. Each drop is reported with
 * the record id and its template type, and the surviving records stay in order.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.widgets.WidgetFactory

class WidgetBuilderMessageLoaderPostHandler: MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        val newList= mutableListOf<Any>()
        context.resultList.forEach { any->
            var isAdd = true

            // Every entry of resultList must be a DisplayMessageRecord; otherwise this cast throws
            // ClassCastException.
            val displayMessageRecord = any as DisplayMessageRecord
            if(WidgetFactory.getHandleFactory(displayMessageRecord) == null) {
                isAdd = false
                onFilterMessage(context, displayMessageRecord, "InvalidTemplate:id:${displayMessageRecord.id}:templateType:${displayMessageRecord.messageRecord.templateType}")
            }

            if(isAdd) {
                newList.add(any)
            }
        }
        context.resultList = newList
    }
}
