/*
 * Replaces the result list with MessageSorter's selection, given the list and exposure counts.
 */
package app.zalneza.loader

import zalneza.widgetclick.MessageSorter

internal class DbFilter : MessageFilter {
    override fun filter(context: FilterContext) {
        context.resultList = MessageSorter().selectMessages(context.resultList, context.effectExposeMap)
    }
}
