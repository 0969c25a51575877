/*
 * Rejects messages for which WidgetFactory finds no builder, so only messages with a widget
 * builder reach later filters.
 */
package app.zalneza.loader

import zalneza.card.CardMessage
import app.zalneza.loader.MessageLoader.LoaderContext
import app.zalneza.loader.MessageLoader.MessageFilter
import app.widget.WidgetFactory

internal class TemplateFilter : MessageFilter {
    override fun filter(context: LoaderContext) {
        val newList = mutableListOf<CardMessage>()
        context.resultList.forEach { msg ->
            var keep = true
            val builder = WidgetFactory.findBuilder(msg)
            // The builder itself is not kept; the reason records the message's defaultName and the
            // template type from recordMessage.
            if (builder == null) {
                context.reject(msg, "InvalidTemplate:id:${msg.defaultName}:templateType:${msg.recordMessage.templateType}")
                keep = false
            }
            if (keep) {
                newList.add(msg)
            }
        }
        context.resultList = newList
    }
}
