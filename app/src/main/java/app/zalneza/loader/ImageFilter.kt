/*
 * Drops every message whose template image URLs are not all cached on the device, and records the
 * first uncached URL in the rejection reason. It reads and replaces the context's resultList, so
 * it only sees messages that earlier filters kept.
 */
package app.zalneza.loader

import zalneza.card.CardMessage
import app.zalneza.loader.MessageLoader.LoaderContext
import app.zalneza.loader.MessageLoader.MessageFilter
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.ImageUtil

internal class ImageFilter : MessageFilter {
    override fun filter(context: LoaderContext) {
        val newList = mutableListOf<CardMessage>()
        context.resultList.forEach { msg ->
            var keep = true
            // First image of the message that is not available locally
            var missing: String? = null
            // Stops at the first uncached URL; a message with an empty templateList is always
            // kept.
            for (url in msg.templateList) {
                if (!ImageUtil.isCached(ContextUtil.getContext(), url)) {
                    missing = url
                    break
                }
            }
            if (missing != null) {
                context.reject(msg, "NoImage:id=${msg.defaultName},topic=${msg.category},image=$missing")
                keep = false
            }
            if (keep) {
                newList.add(msg)
            }
        }
        context.resultList = newList
    }
}
