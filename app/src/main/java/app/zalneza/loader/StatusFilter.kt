/*
 * Keeps only messages whose rank lies in 10..100, inclusive at both ends.
 */
package app.zalneza.loader

import zalneza.card.CardMessage
import app.zalneza.loader.MessageLoader.LoaderContext
import app.zalneza.loader.MessageLoader.MessageFilter

internal class StatusFilter : MessageFilter {
    override fun filter(context: LoaderContext) {
        val newList = mutableListOf<CardMessage>()
        context.resultList.forEach { msg ->
            var keep = true
            // For example rank 100 is kept, while rank 9 or 101 is rejected with reason status:9
            // or status:101.
            val statusValid = msg.rank in 10..100
            if (!statusValid) {
                context.reject(msg, "status:${msg.rank}")
                keep = false
            }
            if (keep) {
                newList.add(msg)
            }
        }
        context.resultList = newList
    }
}
