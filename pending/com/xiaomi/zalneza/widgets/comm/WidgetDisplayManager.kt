/*
 * Decides how a home-screen widget reacts to exposure and refresh requests, and records tracking
 * events for what it shows. An exposure does one of three things: it forces a list refresh, it is
 * queued in pendingExposeWidgets while a refresh runs, or it is tracked against the current
 * message before an image download starts. Refresh requests go through tryRefreshMessageList,
 * which turns away overlapping or too-early requests before calling actualRefreshOf.
 * Single-message updates reload the record on the IO dispatcher and apply it only if it is still
 * the current message.
 */
package com.xiaomi.zalneza.widgets.comm

import android.appwidget.AppWidgetProvider
import app.zalneza.util.CtaUtil
import tools.getMainScope
import app.displaywidget.PrepareMessageResult
import app.util.ElapsedTimer
import app.util.Logger
import zalneza.card.CardMessage
import zalneza.widgetclick.RefreshMessageListType
import widgetclick.RefreshMessageListTypeNone
import zalneza.widgetclick.RefreshMessageListTypeExpose
import zalneza.widgetclick.RefreshMessageListTypeInit
import zalneza.widgetclick.RefreshMessageListTypeNext
import zalneza.widgetclick.RefreshMessageListTypeRefresh
import zalneza.widgetclick.WidgetDisplayManager2
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.access.CoreServiceProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WidgetDisplayManager {

    /**
     * Holds each widget class with its ids, queued from exposeWidget and tryRefreshMessageList so
     * that an exposure arriving during a list refresh is kept rather than dropped; duplicates are
     * not filtered.
     */
    private var pendingExposeWidgets = mutableListOf<Pair<Class<out AppWidgetProvider>, IntArray>>()

    /**
     * Has three outcomes: a forced refresh when needRefresh or the CTA check asks for one,
     * queueing while a list refresh is in progress, or tracking against the current message. Only
     * the tracking path reaches the image download.
     */
    private suspend fun exposeWidget(needRefresh: Boolean, traceId: String, widgetClass: Class<out AppWidgetProvider>, appWidgetIds: IntArray, time: Long) {
        if (needRefresh) {
            Logger.warn(TAG, "onExpose addWidget need refresh message list")
            refreshWithType(RefreshMessageListTypeRefresh, traceId)
        } else {
            if (CtaUtil.isCtaNeeded()) {
                Logger.warn(TAG, "onExpose needCTA need refresh message list")
                refreshWithType(type = RefreshMessageListTypeRefresh, traceId = traceId)
            } else {
                if (isRefreshingMessageList()) {
                    Logger.warn(TAG, "onExpose,is refreshing,addWidgets,traceId=$traceId")
                    pendingExposeWidgets.add(Pair(widgetClass, appWidgetIds))
                } else {
                    Logger.warn(TAG, "onExpose,only track,traceId=$traceId")
                    // Waits for the restore to finish so that getCurrentMessage below sees the
                    // restored message.
                    restoreIfNeedOf().await()
                    // Exposure tracking runs in its own coroutine on the main scope, and this
                    // function does not wait for it.
                    getCurrentMessage()?.let { getMainScope().launch { onExposeCoroutine(widgetClass, appWidgetIds, it, time, traceId) } }
                    getCurrentMessage()?.let {
                        // Reports again when the message changed since the last exposure or when
                        // more than 3000 ms have passed since getClickTimeOf. For example, the
                        // same message clicked 3500 ms ago still qualifies.
                        if (it.id != getExposeId() || (ElapsedTimer.wallClockElapsed() - getClickTimeOf() > 3000)) {
                            getCurrentMessage()!!.let {
                                setExposeId(it.id)
                                setIntentTime(ElapsedTimer.wallClockElapsed())
                                tryFurtherOf(traceId, "expose")
                            }
                        }
                    }
                    WidgetDisplayManager2.downloadImage()
                }
            }
        }
    }

    /**
     * Rebuilds the views for one message and applies them; any exception is logged and swallowed,
     * so callers never see a failure.
     */
    private suspend fun refreshCurrentMessage(messageId: String?, traceId: String) {
        try {
            val startTime = ElapsedTimer.elapsedRealtimeSince()
            // A non-null id that is not the current message is skipped, while null means the
            // current message is used.
            if (messageId != null && messageId != getCurrentMessage()?.id) {
                Logger.warn(TAG, "refreshCurrentMessage ignore: not current message")
                return
            }

            val reportMessageId = messageId ?: getCurrentMessageIdOf()
            // The record lookup and view preparation run on the IO dispatcher.
            val prepareResult = withContext(Dispatchers.IO) {
                refreshCurrentContext(reportMessageId)
            }
            if (prepareResult == null) {
                Logger.warn(TAG, "$traceId,refreshCurrentMessage failed,messageId=$messageId,no message")
                return
            }

            // Checked again after the IO work because the current message may have been replaced
            // meanwhile, and applying these views would overwrite the newer message.
            if (prepareResult.messageRecord.id != getCurrentMessage()?.id) {
                Logger.warn(TAG, "refreshCurrentMessage ignore: not current message")
                return
            }

            applyMessageOf(traceId, prepareResult.messageRecord, prepareResult.remoteViews2x2, prepareResult.remoteViews2x4, null)
            val costTime = ElapsedTimer.elapsedRealtimeSince() - startTime
            Logger.warn(TAG, "$traceId,refreshCurrentMessage success,messageId=$messageId,cost=$costTime")
        } catch (e: Exception) {
            Logger.infoWithThrowable(TAG, "$traceId,refreshCurrentMessage:error", e)
        }
    }

    /**
     * Returns null when no record exists for the id; otherwise it converts the record to a
     * CardMessage and lets the message preparer build the 2x2 and 2x4 views.
     */
    private suspend fun refreshCurrentContext(id: String): PrepareMessageResult? {
        val messageRecordEntity = MessageRecordRepository.instance().queryById(id) ?: return null
        val detailCard = CardMessage.ofRecord(messageRecordEntity)

        return getMessagePreparer().prepareMessage(detailCard)
    }

    /**
     * Maps the stored current id to a message: two fixed ids give built-in messages, and any other
     * id is looked up in the repository. A null result means either that no record was found or
     * that the cache check succeeded.
     */
    private suspend fun restoreTargetMessage(config: State?): CardMessage? {
        // Both config and its currentMessageId must be non-null, or this throws
        // NullPointerException.
        return when (config!!.currentMessageId!!) {
            "local_default_0" -> CardMessage.ofLocalDefault()
            "CTA" -> CardMessage.ofCta()
            else -> MessageRecordRepository.instance().queryById(config?.currentMessageId)?.let {
                // A successful check returns null, so no message is built; only a failed check
                // builds one from the record.
                val cacheCheckResult = WidgetDisplayManager2.checkRefreshResult(it)
                if (cacheCheckResult.success()) {
                    Logger.info(TAG, "restore remote cache:" + cacheCheckResult.msg)
                    null
                } else {
                    CardMessage.ofRecord(it)
                }
            }
        }
    }

    /**
     * Asks the core service to update the current message's topic, then logs and tracks the result
     * with the time elapsed since startTime; getCurrentMessage must be non-null here.
     */
    private suspend fun tryFurtherReport(startTime: Long, traceId: String, action: String) {
        val result = CoreServiceProxy.notifyMainUpdateSingleTopic(getCurrentMessage()!!.topicName)
        val costTime = ElapsedTimer.elapsedRealtimeSince() - startTime
        Logger.warn(TAG, "tryFurther $traceId:result=${result.success()},cost=$costTime,message=${result.data}")
        WidgetDisplayManager2.trackEffectStatus(action, getCurrentMessage()?.topicName, getMessageCacheSummary(), costTime, result.success(), result.msg)
    }

    /**
     * 刷新卡片数据，返回true表示刷新成功，false表示刷新失败
     */
    private suspend fun tryRefreshMessageList(type: RefreshMessageListType, traceId: String): Boolean {
        // None is rejected with an exception rather than by returning false.
        if (type is RefreshMessageListTypeNone) {
            throw IllegalArgumentException("type can not be RefreshMessageListTypeNone")
        }
        Logger.warn(TAG, "tryRefreshMessageList refresh list type=$type, traceId=$traceId")
        val startTime = ElapsedTimer.elapsedRealtimeSince()

        // Widgets from an Expose request are queued before any check, so they stay queued even
        // when the request is turned away below.
        if (type is RefreshMessageListTypeExpose) {
            pendingExposeWidgets.add(Pair(type.widgetClass, type.appWidgetIds))
        }

        // During an ongoing list refresh, only types other than Next, Init and Expose, such as
        // Refresh, continue.
        if (isRefreshingMessageList()) {
            when (type) {
                is RefreshMessageListTypeNext,
                is RefreshMessageListTypeInit,
                is RefreshMessageListTypeExpose,
                -> {
                    Logger.warn(TAG, "tryRefreshMessageList $type refresh list is ignore by is refreshing message")
                    return false
                }

                else -> {}
            }
        }
        val now = ElapsedTimer.wallClockElapsed()
        val diffTime = now - WidgetDisplayManager2.getLastClickNextWidgetTime(getSpUtil())
        Logger.warn(TAG, "tryRefreshMessageList refresh list bewteen last click next diffTime=$diffTime")
        // Drops non-Next requests within 1000 ms of the last next click. With the click at 10000
        // and now at 10600, diffTime is 600, so a Refresh is rejected while a Next passes.
        if (type !is RefreshMessageListTypeNext && diffTime < 1000) {
            Logger.warn(TAG, "tryRefreshMessageList refresh list is ignore by last click next just ended")
            return false
        }

        // Applies to every type, Next included.
        if (isClickingNextOf()) {
            Logger.warn(TAG, "tryRefreshMessageList refresh list is ignore by is clicking next")
            return false
        }

        try {
            Logger.warn(TAG, "tryRefreshMessageList start refresh list type=$type, traceId=$traceId")

            // A non-null context from actualRefreshOf counts as success, and null returns false.
            actualRefreshOf(type, traceId, startTime, now)?.let { context ->
                val costTime = ElapsedTimer.elapsedRealtimeSince() - startTime
                Logger.warn(TAG, "tryRefreshMessageList end refresh list type=$type, traceId=$traceId, cost=$costTime")
                // The last refresh time is saved only when a current message exists and isRecord
                // is true.
                if (getCurrentMessage()?.isRecord == true) {
                    WidgetDisplayManager2.saveLastRefreshWidgetTime(getSpUtil(), ElapsedTimer.wallClockElapsed())
                }

                trackWidgetExposeOf(type = type, traceId, startTime, costTime, context)

                return true
            }
            Logger.debug(TAG, "tryRefreshMessageList refresh list failed type=$type, traceId=$traceId")

            return false
        } catch (e: Exception) {
            // Errors go to handleRefreshError with the start time, and the request reports false.
            handleRefreshError(e, traceId, startTime)
            return false
        }
    }

    /**
     * Tracks one exposure and skips messages that fail isValidMessageToRecord or whose id equals
     * getExposeId.
     */
    private suspend fun onExposeCoroutine(widgetClass: Class<out AppWidgetProvider>, appWidgetIds: IntArray, it: CardMessage, time: Long, traceId: String) {
        if (isValidMessageToRecord(it) && it.id != getExposeId()) {
            val messageCacheSummary = getMessageCacheSummary()
            // A summary of "0-0" sends a widget_show event built from the message's fields; any
            // other summary is read as two numbers joined by a hyphen.
            if (messageCacheSummary == "0-0") {
                var sessionId = ""
                val name = getClsNameByWidgetShowNameOf(widgetClass.name)
                val createTime = it.createTime
                val category = it.topicName
                val pkg = it.pkg
                val content = it.content
                val usage = it.usage
                WidgetDisplayManager2.trackEventOf("name", "value", "widget_show", "some", createTime.toString(), category, pkg, "showTypeCard", content, name, sessionId, usage)
            } else {
                val splits = messageCacheSummary.split("-").toTypedArray()
                // For example, "3-5" gives size 3 and cacheSize 5, and a summary without exactly
                // two parts sends nothing.
                if (splits.size == 2) {
                    val size = (splits[0]).toInt()
                    val cacheSize = (splits[1]).toInt()
                    WidgetDisplayManager2.trackExposeFeedOf("name", "value", size, cacheSize)
                }
            }
        }
    }

    companion object {
        /**
         * The simple class name serves as the log tag for every message here.
         */
        val TAG = WidgetDisplayManager::class.java.simpleName
    }
}
