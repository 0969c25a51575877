package app.zalneza.loader

import zalneza.card.CardMessage
import app.zalneza.loader.MessageLoader.LoaderContext
import app.zalneza.loader.MessageLoader.MessageFilter

internal class TimeFilter : MessageFilter {
    override fun filter(context: LoaderContext) {
        val newList = mutableListOf<CardMessage>()
        context.resultList.forEach { msg ->
            var keep = true
            // Every message is checked against the same context.time, which is captured once in
            // queryBest, not against the current clock.
            if (!msg.refreshPeriod(context.time)) {
                context.reject(msg, "time")
                keep = false
            }
            if (keep) {
                newList.add(msg)
            }
        }
        context.resultList = newList
    }
}
