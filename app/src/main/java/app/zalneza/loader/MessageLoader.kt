/*
 * Builds the card list: it loads stored message records, turns each into a CardMessage and passes
 * one shared LoaderContext through a fixed chain of filters. Each filter reads resultList, reports
 * dropped messages through reject into filtered, and writes back a narrowed resultList, so later
 * filters see only survivors. When CTA is needed the chain is skipped entirely, and when nothing
 * survives a local default card is returned.
 */
package app.zalneza.loader

import zalneza.card.CardMessage
import app.zalneza.util.CtaUtil
import app.zalneza.util.ListUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageEffectExposeCount
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.storage.AppDatabase
import app.util.Logger

internal typealias FilterContext = MessageLoader.LoaderContext
internal typealias MessageFilter = MessageLoader.MessageFilter

internal class MessageLoader {

    /**
     * Shared state for one queryBest run: time and effectExposeMap are fixed at the start,
     * resultList is replaced by each filter, and filtered accumulates rejections across all
     * filters.
     */
    data class LoaderContext(
        val time: Long,
        val effectExposeMap: Map<String, Int>,
        val originList: List<CardMessage>,
        var resultList: List<CardMessage> = emptyList(),
        val filtered: MutableList<Pair<CardMessage, String>> = mutableListOf(),
    )

    data class LoaderResult(
        val messageList: List<CardMessage>,
        val filtered: List<Pair<CardMessage, String>> = emptyList(),
    )

    interface MessageFilter {
        fun filter(context: LoaderContext)

        /**
         * Declared as a member extension, so it can only be called inside a MessageFilter;
         * rejectMessage gives the same behaviour to callers holding a filter and a context.
         */
        fun LoaderContext.reject(msg: CardMessage, reason: String) {
            filtered.add(msg to reason)
            Logger.info(TAG, "filter msg ${msg.defaultName} -->$reason")
        }

        fun rejectMessage(context: LoaderContext, msg: CardMessage, reason: String) = context.reject(msg, reason)
    }

    /**
     * Order matters because each filter narrows the list the next one sees; a fresh instance of
     * every filter is made per call.
     */
    private fun createFilters(): List<MessageFilter> = listOf(
        StatusFilter(),
        TimeFilter(),
        PrivacyFilter(),
        FeatureEnableFilter(),
        TemplateFilter(),
        ExposeLimitFilter(),
        ImageFilter(),
        ReminderFilter(),
        FrequentLocationFilter(),
        PersistFilter(),
        MainCardFilter(),
        DbFilter()
    )

    private fun loadSourceList(isQueryAll: Boolean): List<LocalMessageRecord> = if (isQueryAll) {
        MessageRecordRepository.getInstance().queryAll()
    } else {
        MessageRecordRepository.getInstance().queryNotDelete()
    }

    fun loadRecentExposures(): List<MessageEffectExposeCount> {
        // Counts are queried from the value TimeUtils.getBeginOfDate returns for the current time.
        val endOfDay = TimeUtils.getBeginOfDate(System.currentTimeMillis())
        return AppDatabase.getInstance()
            .messageUserActionDao
            .queryAllEffectExposeCountFrom(endOfDay)
    }

    fun queryBest(isQueryAll: Boolean = false): LoaderResult {
        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "queryBest:CTA")
            return LoaderResult(listOf(CardMessage.ofCta()))
        }
        val originList = loadSourceList(isQueryAll).map { CardMessage.ofRecord(it) }
        originList.forEachIndexed { index, cardMessage ->
            Logger.info(
                TAG,
                "queryAll:index=$index,${cardMessage.getMessageText(false)}"
            )
        }
        // If a message id appears twice, associate keeps the last count.
        val effectExposeMap = loadRecentExposures()
            .onEach { Logger.info(TAG, "effectExpose: ${it.messageId}-${it.count}") }
            .associate { it.messageId to it.count }
        val ctx = LoaderContext(
            time = System.currentTimeMillis(),
            effectExposeMap = effectExposeMap,
            originList = originList
        )
        ctx.resultList = ctx.originList
        // A filter that throws is logged and skipped; because filters assign resultList only at
        // the end, the list stays as the previous filter left it, but rejections it already
        // recorded remain in filtered.
        createFilters().forEach {
            try {
                it.filter(ctx)
            } catch (e: Exception) {
                Logger.warn(TAG, "post handler error : ${it.javaClass.simpleName}")
            }
        }
        ctx.resultList.forEachIndexed { index, cardMessage ->
            Logger.info(
                TAG,
                "queryBest:" +
                        "index=${index},topic=${cardMessage.category},messageId=${cardMessage.defaultName},score=${cardMessage.order},useTempHighScore=${cardMessage.highlighted},useHighlightRank=${cardMessage.enabled},defaultTopPercent=${cardMessage.weight}"
            )
        }
        // An empty result falls back to a single local default card, while still carrying the
        // collected rejections.
        val result = if (ListUtils.isEmpty(ctx.resultList)) {
            Logger.warn(TAG, "queryBest:DEFAULT")
            LoaderResult(
                listOf(
                    CardMessage.ofLocalDefault()
                ),
                ctx.filtered
            )
        } else LoaderResult(ctx.resultList, ctx.filtered)
        return result
    }

    companion object {
        internal const val TAG = "ZalneZaEngine_MessageLoader"
    }

}
