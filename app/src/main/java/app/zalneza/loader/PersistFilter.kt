/*
 * Passes the result list and exposure counts to MessageSorter.updateMessageScores without
 * reassigning the result list.
 */
package app.zalneza.loader

import zalneza.widgetclick.MessageSorter

internal class PersistFilter : MessageFilter {
    override fun filter(context: FilterContext) {
        MessageSorter().updateMessageScores(context.resultList, context.effectExposeMap)
    }
}
