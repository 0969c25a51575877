package app.zalneza.loader

import zalneza.card.CardMessage
import app.zalneza.loader.MessageLoader.LoaderContext
import app.zalneza.loader.MessageLoader.MessageFilter

internal class TimeFilter : MessageFilter {
    override fun filter(ctx: LoaderContext) {
        val newList = mutableListOf<CardMessage>()
        ctx.resultList.forEach { msg ->
            var keep = true
            // Every message is checked against the same ctx.time, which is captured once in
            // queryBest, not against the current clock.
            if (!msg.refreshPeriod(ctx.time)) {
                ctx.reject(msg, "time")
                keep = false
            }
            if (keep) {
                newList.add(msg)
            }
        }
        ctx.resultList = newList
    }
}
