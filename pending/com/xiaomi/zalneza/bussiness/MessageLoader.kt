/*
 * Picks the cards to show by running a fixed chain of PostHandlers over one shared LoaderContext.
 * queryBest wraps each stored record, builds today's exposure count per message id and seeds
 * resultList with the originals. Each handler then reads resultList, assigns a narrower or
 * reordered list and appends rejects with their reasons to filtered. Order matters: scores are
 * computed before the education filter reads finalScore and before the final sort. A pending CTA
 * short-circuits everything, and an empty outcome falls back to the local default card.
 */
package com.xiaomi.zalneza.bussiness

import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.module.DisplayMessageRecord
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.MessageEffectExposeCount
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.utils.ArrayUtils
import app.zalneza.util.CtaUtil
import com.xiaomi.zalneza.utils.TimeUtils

private const val TAG = "ZalneZaEngine_MessageLoader"

/**
 * 从数据库中拉出最合适的卡片
 *
 * 包含如下行为: 1.过滤已消除的 2.过滤曝光次数大于 feq control 的 3.排序(默认本地卡片分)
 */
class MessageLoader {

    /**
     * Returned to callers as the cards to show plus each rejected card with its reason; filtered
     * stays empty on the CTA path.
     */
    data class LoaderResult(
        val messageList: List<DisplayMessageRecord>,
        val filtered: List<Pair<DisplayMessageRecord, String>> = emptyList()
    )

    /**
     * Mutable state shared by all handlers of one queryBest call; resultList starts empty, and
     * queryBest seeds it before the first handler runs.
     */
    data class LoaderContext(
        val time: Long,
        /**
         * key为消息id，当天的曝光
         */
        val effectExposeMap: Map<String, Int>,
        /**
         * 从数据库中拉取出的卡片
         */
        val originList: List<DisplayMessageRecord>,
        /**
         * 经过了上一个 Handler 后的结果
         */
        var resultList: List<DisplayMessageRecord> = emptyList(),
        /**
         * 被过滤的卡片和原因
         */
        val filtered: MutableList<Pair<DisplayMessageRecord, String>> = mutableListOf()
    )

    fun queryBest(isDebug: Boolean = false): LoaderResult {
        // CTA: 如果还需要CTA, 便只显示CTA
        if (CtaUtil.isCtaNeeded()) {
            Logger.info(TAG, "queryBest:CTA")
            return LoaderResult(listOf(DisplayMessageRecord.newInstanceOfCTA()))
        }

        val originList: List<DisplayMessageRecord> = queryAllMessage(isDebug).map {
            DisplayMessageRecord.newInstanceOfMessageRecord(it)
        }.also {
            for ((index, msg) in it.withIndex()) {
                Logger.info(
                    TAG,
                    "queryAll:index=$index," +
                        msg.logImportant(false)
                )
            }
        }

        /**
         * If two rows share a messageId, associate keeps the later count.
         */
        val effectExposeMap = queryAllEffectExposeCount().associate {
            Logger.info(TAG, "effectExpose: ${it.messageId}-${it.count}")
            it.messageId to it.count
        }

        val now = System.currentTimeMillis()

        val context = LoaderContext(
            time = now,
            effectExposeMap = effectExposeMap,
            originList = originList,
        )

        context.resultList = context.originList
        for (postHandler in buildPostHandlers()) {
            // A handler that throws is logged by class name only and skipped; the next handler
            // continues from whatever resultList held at that point.
            try {
                postHandler.handle(context)
            } catch (e: Exception) {
                Logger.warn(TAG, "post handler error : ${postHandler.javaClass.simpleName}")
            }
        }

        for ((index, msg) in context.resultList.withIndex()) {
            Logger.info(
                TAG,
                "queryBest:index=$index" +
                        ",topic=${msg.topicName}" +
                        ",messageId=${msg.id}" +
                        ",score=${msg.finalScore}" +
                        ",useTempHighScore=${msg.useTempHighScore}" +
                        ",useHighlightRank=${msg.useHighlightRank}" +
                        ",defaultTopPercent=${msg.defaultTopPercent}"
            )
        }
        /**
         * Keeps context.filtered even when showing the default card, so callers can still see why
         * every card was dropped.
         */
        return if (ArrayUtils.isEmptyList(context.resultList)) {
            Logger.warn(TAG, "queryBest:DEFAULT")
            LoaderResult(listOf(DisplayMessageRecord.newInstanceOfLocalDefault()), context.filtered)
        } else {
            LoaderResult(context.resultList, context.filtered)
        }
    }

        /**
         * 查询当天的生效曝光记录
         */
        fun queryAllEffectExposeCount(): List<MessageEffectExposeCount> =
            TimeUtils.getBeginOfDate(System.currentTimeMillis()).let {
                // Queried with the begin-of-day timestamp for the current time; queryBest maps
                // each row's messageId to its count.
                AppDatabase.INSTANCE.messageUserActionDao.queryAllEffectExposeCountFrom(it)
            }

    /**
     * isDebug , 所有
     * else , deleted false
     */
    private fun queryAllMessage(isDebug: Boolean): List<LocalMessageRecord> {
        return if (isDebug) {
            MessageRecordRepository.getInstance().queryAll()
        } else {
            MessageRecordRepository.getInstance().queryNotDelete()
        }
    }

    /**
     * Builds new instances on every call, so per-instance state such as the enabled-feature list
     * is re-read for each query; list order is the execution order.
     */
    private fun buildPostHandlers(): List<PostHandler> = listOf(
        StatusMessageLoaderPostHandler(),
        TimeMessageLoaderPostHandler(),
        PrivacyHiddenMessageLoaderPostHandler(),
        FeatureEnableMessageLoaderPostHandler(),
        WidgetBuilderMessageLoaderPostHandler(),
        ExposeLimitMessageLoaderPostHandler(),
        PictureMessageLoaderPostHandler(),
        ReminderMessageLoaderPostHandler(),
        LocationStatusMessageLoaderPostHandler(),
        ComputeScoreMessageLoaderPostHandler(),
        EducationMessageLoaderPostHandler(),
        FinalSortMessageLoaderPostHandler(),
    )

    fun interface PostHandler {

        fun handle(context: LoaderContext)

        // Only records the rejection; the caller must also leave msg out of the list it assigns to
        // resultList.
        fun onFilterMessage(context: LoaderContext, msg: DisplayMessageRecord, reason: String) {
            context.filtered.add(msg to reason)
            Logger.info(TAG, "filter msg ${msg.id} -->$reason")
        }
    }
}
