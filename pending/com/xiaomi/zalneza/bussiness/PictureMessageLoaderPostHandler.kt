/*
 * Keeps only records whose images are all in the local image cache, in their original order. Each
 * dropped record goes to onFilterMessage with its id, topic and the first uncached image.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.ImageUtil

class PictureMessageLoaderPostHandler: MessageLoader.PostHandler {
    override fun handle(context: MessageLoader.LoaderContext) {
        val resultArray = mutableListOf<DisplayMessageRecord>()
        context.resultList.forEach { any->
            var isAdd = true
            val displayMessageRecord = any as DisplayMessageRecord
            // A record with an empty images list yields null here and is kept. For example, images
            // [a, b] with only a cached gives imageKey b, so the record is dropped.
            val imageKey = displayMessageRecord.images.firstOrNull { imageUrl-> !ImageUtil.isCached(ContextUtil.getContext(), imageUrl) }
            if(imageKey != null) {
                isAdd = false
                onFilterMessage(context, displayMessageRecord, "NoImage:id=${displayMessageRecord.id},topic=${displayMessageRecord.topicName},image=${imageKey}")
            }

            if(isAdd) {
                resultArray.add(any)
            }
        }
        context.resultList = resultArray
    }
}
