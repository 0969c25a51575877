/*
 * Chooses which message the 2x2 and 2x4 home-screen widgets show, renders it into RemoteViews for
 * both sizes, and keeps that choice across process restarts. Widget callbacks such as onUpdate,
 * onDeleted, handleCustomIntent and notifyRefresh start coroutines on the main scope.
 * refreshMessageList runs actualRefreshMessageList, which loads the ranked list on the IO
 * dispatcher, rechecks the latest traceId and the last content click, and passes the result to
 * applyMessage. applyMessage sets currentMessage, the cached RemoteViews and the MessageCache
 * list, then calls persistState; restoreIfNeed reads that record back whenever currentMessage is
 * null. refreshState, traceId and isClickingNext keep a "next" click, a refresh and a content
 * click from overwriting one another, and installed widget ids are kept per class in preferences
 * as Arrays.toString text.
 */
package com.xiaomi.aireco.widgets.comm

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.RemoteViews
import android.widget.Toast
import androidx.annotation.UiThread
import zalneza.card.CardMessage
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder
import app.util.ElapsedTimer
import app.util.Logger
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.storage.MessageUserActionDao
import com.xiaomi.zalneza.storage.WidgetUserActionDao
import zalneza.widgetclick.RefreshMessageListContext
import zalneza.widgetclick.WidgetDisplayManager2
import zalneza.widgetclick.RefreshMessageListType
import zalneza.widgetclick.RefreshMessageListTypeDefault
import zalneza.widgetclick.RefreshMessageListTypeInit
import zalneza.widgetclick.RefreshMessageListTypeNext
import zalneza.widgetclick.RefreshMessageListTypeRefresh
import app.displaywidget.MessageDisplayer
import app.widget.WidgetFactory
import app.displaywidget.MessagePreparer
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.onetrack2.WidgetAddEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import app.zalneza.loader.MessageLoader
import app.recommend3.HighScoreType
import app.recommend3.SessionManager
import app.recommend3.StringIds
import app.recommend3.WidgetTempHighScoreUtil
import app.config2.TrackEvents
import app.config2.TrackKeys
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.IdGenerator
import app.zalneza.util.PreferenceStore2
import app.zalneza.util.MainProcessHelper
import com.xiaomi.zalneza.utils.WidgetUtils
import app.zalneza.util.getDefaultScope
import app.zalneza.util.getMainScope
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.math.abs

class WidgetDisplayManager internal constructor(
    private val context: Context,
    private val spUtil: PreferenceStore2,
    private val appDatabase: AppDatabase,
    private val messageLoader: MessageLoader,
    private val appWidgetManager: AppWidgetManager,
    private val messagePreparer: MessagePreparer,
    private val messageDisplayer: MessageDisplayer,
    private val messageUserActionDao: MessageUserActionDao,
    private val widgetUserActionDao: WidgetUserActionDao
) {

    companion object {
        private const val TAG = "WidgetDisplayManager"
    }

    /**
     * onExpose appends a (class, ids) pair here, and trackWidgetExpose copies and clears the list
     * after each successful refresh. Exposes that arrive while one refresh is running are
     * therefore drained together.
     */
    private val pendingExposeWidgets = ArrayList<Pair<Class<out AppWidgetProvider>, IntArray>>()
    /**
     * Holds the load started by actualRefreshMessageList, is checked and cancelled at the start of
     * the next call, and is set back to null once its result has been awaited.
     */
    private var refreshJob: Deferred<RefreshMessageListContext>? = null

    /**
     * Any value other than RefreshMessageListTypeDefault means a refresh is in progress, which
     * isRefreshingMessageList reports. It returns to Default when a refresh completes, when a
     * refresh is dropped because of a click, and in onRefreshMessageListError when the failing
     * traceId is still the newest one.
     */
    @Volatile
    private var refreshState: RefreshMessageListType = RefreshMessageListTypeDefault

    /**
     * Null after a process start until restoreIfNeed or applyMessage fills it, which is why the
     * expose, click and next handlers await restoreIfNeed before reading it.
     */
    private var currentMessage: CardMessage? = null
    private var currentMessageId: String? = null
    /**
     * The ranked list from the last full refresh. findNextMessage walks it past the current id,
     * and getMessageIndex turns an entry's position into the offset that gets recorded.
     */
    private var messageList: List<MessageCache>? = null

    /**
     * Snapshot written by persistState and read by restoreIfNeed. writeToParcel and CREATOR must
     * use the same order: id, list flag with count and entries, three longs, then two screen
     * strings. Changing that layout needs a new value for the version int stored beside it,
     * because restoreIfNeed discards any record whose version is not 4.
     */
    data class State(
        var currentMessageId: String?,
        var currentMessageList: List<MessageCache>?,
        var setMessageTime: Long,
        var exposeTime: Long,
        var clickTime: Long,
        var lastExposeScreenNo2x2: String?,
        var lastExposeScreenNo2x4: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(currentMessageId)
            // A 0 flag marks a null list, and a 1 is followed by the count and the entries. An
            // empty list is written as 1, 0, so it reads back as empty rather than null.
            if (currentMessageList == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The ?: 0 only satisfies the nullable property type, since this branch runs only
                // when the list is non-null.
                val size = currentMessageList?.size ?: 0
                out.writeInt(size)
                currentMessageList?.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            out.writeLong(setMessageTime)
            out.writeLong(exposeTime)
            out.writeLong(clickTime)
            out.writeString(lastExposeScreenNo2x2)
            out.writeString(lastExposeScreenNo2x4)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    val id = parcel.readString()
                    // Mirrors the write order. For example, a two-entry list is read as flag 1,
                    // size 2, and then two MessageCache records through that class's own CREATOR.
                    val list = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val arrayList = ArrayList<MessageCache>(size)
                        repeat(size) {
                            arrayList.add(MessageCache.CREATOR.createFromParcel(parcel))
                        }
                        arrayList
                    }
                    val setTime = parcel.readLong()
                    val expose = parcel.readLong()
                    val click = parcel.readLong()
                    val screen40 = parcel.readString()
                    val screen42 = parcel.readString()
                    return State(id, list, setTime, expose, click, screen40, screen42)
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Per-message ranking data kept in place of whole CardMessage objects, so the list can be
     * parcelled into preferences and restored without reloading. toMessageCacheList fills it from
     * CardMessage fields.
     */
    data class MessageCache(
        var messageId: String,
        var topicName: String,
        var useTempHighScore: Boolean,
        var useHighlightRank: Boolean,
        var score: Int,
        var highRank: Int,
        var defaultRank: Int,
        var beginTime: Long,
        var endTime: Long
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The booleans are written as 1 or 0 and read back as != 0. The read order in
         * createFromParcel must match this write order exactly.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(messageId)
            out.writeString(topicName)
            out.writeInt(if (useTempHighScore) 1 else 0)
            out.writeInt(if (useHighlightRank) 1 else 0)
            out.writeInt(score)
            out.writeInt(highRank)
            out.writeInt(defaultRank)
            out.writeLong(beginTime)
            out.writeLong(endTime)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MessageCache> = object : Parcelable.Creator<MessageCache> {
                // Both strings are asserted with !!, so a null read throws here. restoreIfNeed
                // catches the exception and removes the stored record.
                override fun createFromParcel(parcel: Parcel): MessageCache {
                    return MessageCache(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<MessageCache?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * notifyRefresh turns either of these triggers into an Init refresh and "force_refresh_list"
     * into a Refresh; it ignores every other type.
     */
    private val refreshTypes = listOf("screen_on", "launcher_resume")

    /**
     * Screen numbers cached per size by getWidgetScreen. They are persisted in State and supplied
     * to insertWidgetUserAction through getScreenNoForClass.
     */
    private var lastExposeScreenNo2x2: String? = null
    /**
     * handleClickNext looks up the screen for a size only when that size's array is non-null and
     * non-empty.
     */
    private var installedWidgetIds2x2: IntArray? = null
    private var lastExposeScreenNo2x4: String? = null
    private var installedWidgetIds2x4: IntArray? = null
    private var remoteViews2x2: RemoteViews? = null
    private var remoteViews2x4: RemoteViews? = null
    /**
     * Wall-clock time of the last applyMessage. It is persisted with clickTime, and restoreIfNeed
     * brings both back only when the stored value is earlier than now.
     */
    private var setMessageTime = 0L
    private var clickTime = 0L
    private var traceId: String? = null
    private var exposeTime = 0L
    /**
     * Wall-clock time of the last accepted custom intent, used by the 200 ms debounce in
     * handleCustomIntent.
     */
    private var lastIntentTime = 0L
    /**
     * True while handleClickNext is looking for the next message, so a second tap during that time
     * is ignored. The finally block always clears it.
     */
    @Volatile
    private var isClickingNext = false
    /**
     * Copied from preferences by refreshExposeId and attached to every recorded user action. It
     * stays empty until refreshExposeId first runs.
     */
    private var exposeId = ""

    // --- Core flow ---

    @UiThread
    private fun applyMessage(
        type: String,
        message: CardMessage,
        remoteViews2x2: RemoteViews,
        remoteViews2x4: RemoteViews,
        messageList: List<CardMessage>? = null
    ) {
        // Pushes the views to the widgets first and only then updates the fields. As a result, the
        // persistState call at the end stores the id of a message that is already on screen.
        messageDisplayer.displayMessage(message, remoteViews2x2, remoteViews2x4)
        Logger.debug(TAG, "$type,setMessage:id=${message.id}")
        setCurrentMessage(message)
        this.remoteViews2x2 = remoteViews2x2
        this.remoteViews2x4 = remoteViews2x4
        // A null list, as passed by the next-click path and by refreshCurrentMessage, keeps the
        // previous cache list. That way findNextMessage keeps walking the order from the last full
        // refresh.
        if (messageList != null) {
            setMessageCacheList(toMessageCacheList(messageList))
            Logger.debug(TAG, "$type,setMessageList:${this.messageList?.joinToString()}")
        }
        // The timestamp is taken after display. It is what gets tracked and persisted for this
        // message.
        setMessageTime = ElapsedTimer.nowWallClock()
        WidgetDisplayManager2.trackSetMessage(type, WidgetDisplayManager2.getRefreshTypeName(refreshState), 0L, message, messageList = getMessageCacheSummary())
        persistState()
    }

    private fun setCurrentMessage(message: CardMessage?) {
        currentMessage = message
        currentMessageId = message?.id
    }

    private fun setMessageCacheList(list: List<MessageCache>?) {
        messageList = list
    }

    /**
     * Gives the same value as currentMessage?.id and is used only in log text.
     */
    private fun currentId(): String? {
        return currentMessage?.id
    }

    /**
     * Acts only for isCta messages. It passes HighScoreType.messageId, the message id, 100, and a
     * time 1 * 60 * 1000 = 60 000 ms past the current elapsed realtime.
     */
    private fun scheduleMessageTimeout(message: CardMessage) {
        if (message.isCta) {
            val mid = HighScoreType.messageId
            val id = message.id
            val xx = ElapsedTimer.nowElapsedRealtime() + 1 * 60 * 1000L
            WidgetTempHighScoreUtil.setTempHighScore(
                mid,
                id,
                100,
                xx
            )
        }
    }

    /**
     * Errors are logged and swallowed, so a failed write never interrupts display. The version int
     * is written after the record, and restoreIfNeed reads the record only when that int equals 4.
     */
    private fun persistState() {
        try {
            val state = State(
                currentMessageId = currentMessage?.id,
                currentMessageList = messageList,
                setMessageTime = setMessageTime,
                exposeTime = 0L,
                clickTime = clickTime,
                lastExposeScreenNo2x2 = lastExposeScreenNo2x2,
                lastExposeScreenNo2x4 = lastExposeScreenNo2x4
            )
            spUtil.putParcelable(ContextUtil.getContext(), "widget_display_record", state)
            spUtil.putInt(ContextUtil.getContext(), "widget_display_record_version", 4)
            Logger.debug(TAG, "storeMessageRecord $state")
        } catch (e: Exception) {
            Logger.infoWithThrowable(TAG, "storeMessageRecord", e)
        }
    }

    /**
     * Reports an "expose" event on the default scope, so tracking does not hold up the refresh
     * coroutine. Its duration is the wall-clock time elapsed since startTime.
     */
    private fun trackWidgetExpose(
        type: RefreshMessageListType,
        traceId: String,
        startTime: Long,
        refreshStartTime: Long,
        refreshContext: RefreshMessageListContext
    ) {
        Logger.debug(TAG, "tryTrackWidgetExpose")
        // The list is copied before it is cleared, so exposes added after this point wait for the
        // next refresh.
        val list = pendingExposeWidgets.toMutableList()
        pendingExposeWidgets.clear()
        getDefaultScope().async {
            WidgetDisplayManager2.trackSetMessage(
                traceId,
                "expose",
                ElapsedTimer.nowWallClock() - startTime,
                refreshContext.targetMessage,
                messageList = getMessageCacheSummary()
            )
        }
    }

    /**
     * Rewrites the stored id string without the deleted ids. For example, a stored "[12, 15]" with
     * [15] deleted becomes "[12]", and deleting every id stores "[]". When nothing is stored, it
     * returns without writing anything.
     */
    private fun removeDeletedWidgets(context: Context, appWidgetClass: Class<*>, appWidgetIds: IntArray) {
        val widgetKeyName = WidgetDisplayManager2.getInstallWidgetName(appWidgetClass)
        val installWidget = spUtil.getString4(context, widgetKeyName, "")
        val deleteWidget = Arrays.toString(appWidgetIds)
        Logger.debug(TAG, "onDeleted: installWidget = $installWidget, deleteWidget = $deleteWidget")

        if (TextUtils.isEmpty(installWidget)) {
            return
        }

        // Strips brackets and spaces and splits on commas, so "[12, 15]" becomes ["12", "15"].
        // "[]" becomes [""], and the empty-string filter below drops that entry.
        val processedWidgets = installWidget.replace("\\[".toRegex(), "")
            .replace("]".toRegex(), "")
            .replace(" ".toRegex(), "")
            .split(",")

        // keep only the installed ids that are not being deleted
        val remainingWidgets = processedWidgets
            .filter { !TextUtils.isEmpty(it) }
            .map { Integer.parseInt(it) }
            .filter { WidgetDisplayManager2.notInSourceWidgets(it, appWidgetIds) }
            .toIntArray()

        spUtil.putString(context, widgetKeyName, Arrays.toString(remainingWidgets))
    }

    /**
     * Intents that arrive less than 200 ms of wall-clock time after the last accepted one are
     * dropped. An action containing "next" in any case goes to handleClickNext, and every other
     * action goes to handleClickWidgetContent; each accepted intent gets a fresh traceId.
     */
    @UiThread
    fun handleCustomIntent(
        context: Context,
        intent: Intent,
        widgetClass: Class<out AppWidgetProvider>,
        appWidgetIds: IntArray
    ) {
        // lastIntentTime is updated only after this check passes, so a burst of taps is measured
        // from the first accepted tap, not from the latest one.
        if (ElapsedTimer.nowWallClock() - lastIntentTime < 200L) {
            Logger.debug(TAG, "handleCustomIntent too short action=${intent.action}")
            return
        }
        lastIntentTime = ElapsedTimer.nowWallClock()
        SessionManager.refreshSession()
        val traceId = IdGenerator.generateId()
        val requestCode = intent.getIntExtra(TrackKeys.requestCode, 0)
        Logger.debug(TAG, "  handleCustomIntent action=${intent.action},requestCode=$requestCode")
        // The handlers return Deferreds that nobody awaits here; this launch only starts them.
        getMainScope().launch {
            if (intent.action?.contains("next", ignoreCase = true) == true) {
                handleClickNext(traceId, context, intent, widgetClass, appWidgetIds)
            } else {
                handleClickWidgetContent(traceId, context, intent, widgetClass, appWidgetIds)
            }
        }
    }

    /**
     * Returns null without applying anything when a newer refresh has taken over or when the user
     * tapped the widget while this load ran. Otherwise it applies the loaded message and returns
     * its context. The traceId field is set to this call's id before loading, so older calls can
     * detect that they have been superseded.
     */
    private suspend fun actualRefreshMessageList(
        refreshType: RefreshMessageListType,
        refreshTraceId: String,
        time: Long,
        ctxPrepareTime: Long
    ): RefreshMessageListContext? {
        refreshJob?.let {
            Logger.debug(TAG, "actualRefreshMessageList cancel old, traceId=$traceId")
            it.cancel()
        }
        this.refreshState = refreshType
        this.traceId = refreshTraceId
        refreshJob = coroutineScope {
            async(Dispatchers.IO) {
                return@async buildTargetMessageOnRefresh(refreshTraceId, refreshType)
            }
        }
        Logger.debug(TAG, "actualRefreshMessageList refreshMessageListJob await")
        val ctx = refreshJob!!.await()
        Logger.debug(TAG, "actualRefreshMessageList refreshMessageListJob continue")
        refreshJob = null

        // Only for a Refresh type, keeps the refresh at least 1000 ms long measured from time. For
        // example, a 300 ms load waits another 700 ms, while a 1200 ms load gives a negative value
        // and no wait.
        val canShowTimeout = 1000 - (ElapsedTimer.nowWallClock() - time)
        if (refreshType is RefreshMessageListTypeRefresh && canShowTimeout > 0) {
            Logger.debug(
                TAG,
                "actualRefreshMessageList list delay $canShowTimeout ms type=$refreshType, traceId=$refreshTraceId"
            )
            delay(canShowTimeout)
        }

        // Another refresh may have replaced traceId while this one was suspended. In that case
        // this call returns null and leaves refreshState to the newer call.
        if (traceId != refreshTraceId) {
            Logger.debug(
                TAG,
                "actualRefreshMessageList canceled has new refresh type=$refreshType, traceId=$refreshTraceId"
            )
            return null
        } else {
            val clickTime = WidgetDisplayManager2.getLastClickWidgetTime(spUtil)
            Logger.debug(TAG, "actualRefreshMessageList clickWidgetTime=$clickTime, refreshStartTime=$ctxPrepareTime")
            // Both sides of this comparison use elapsed realtime, since ctxPrepareTime comes from
            // refreshMessageList. For example, with a start at 5000, a click at 5400 and now at
            // 5600, the refresh is dropped so the message the user just tapped is not swapped out.
            // A stored time later than now is not treated as a click.
            if (clickTime > ctxPrepareTime && clickTime < ElapsedTimer.nowElapsedRealtime()) {
                Logger.warn(
                    TAG,
                    "actualRefreshMessageList canceled has click widget by clickWidgetTime > refreshStartTime"
                )
                refreshState = RefreshMessageListTypeDefault
                return null
            }
        }

        // Passes bestMessageList, so a completed refresh also replaces the cache list that
        // next-clicks walk.
        applyMessage(
            refreshTraceId,
            ctx.targetMessage,
            ctx.remoteViews2x2,
            ctx.remoteViews2x4,
            ctx.bestMessageList
        )
        refreshState = RefreshMessageListTypeDefault
        Logger.debug(TAG, "actualRefreshMessageList completed type=$refreshType, traceId=$refreshTraceId")
        return ctx
    }

    /**
     * A null input gives an empty list, not null. The highlighted and enabled flags map to
     * useTempHighScore and useHighlightRank.
     */
    private fun toMessageCacheList(list: List<CardMessage>?): List<MessageCache> {
        val caches = mutableListOf<MessageCache>()
        if (list != null) {
            for (item in list) {
                val mid = item.id
                val topic = item.category
                val useTempHighScore = item.highlighted
                val useHighlightRank = item.enabled
                val score = item.score
                // A message without a period gets 0 for both ranks and both times.
                val highScore = item.period?.highScore ?: 0
                val defaultScore = item.period?.defaultScore ?: 0
                val beginTime = item.period?.beginTime ?: 0L
                val endTime = item.period?.endTime ?: 0L
                caches += MessageCache(
                    messageId = mid,
                    topicName = topic,
                    useTempHighScore = useTempHighScore,
                    useHighlightRank = useHighlightRank,
                    score = score,
                    highRank = highScore,
                    defaultRank = defaultScore,
                    beginTime = beginTime,
                    endTime = endTime
                )
            }
        }
        return caches
    }

    /**
     * Waits 100 ms, queries the best list and prepares RemoteViews for the chosen message. An
     * empty list throws at messageList[0]; refreshMessageList catches that and reports it through
     * onRefreshMessageListError.
     */
    private suspend fun buildTargetMessageOnRefresh(
        traceId: String,
        type: RefreshMessageListType
    ): RefreshMessageListContext {
        delay(100L)

        val best = messageLoader.queryBest()
        val messageList = best.messageList
        val filtered = best.filtered.joinToString(separator = ";") { it.first.id }
        // on "next", skip the message that is currently shown when there is another one
        val targetMessage = if (type is RefreshMessageListTypeNext) {
            // For example, [A, B] skipping A gives B, but [A] skipping A gives A again. That is
            // the case where handleClickNext shows the "no more" toast.
            if (messageList[0].id == type.skipMessageId && messageList.size > 1) {
                messageList[1]
            } else {
                messageList[0]
            }
        } else {
            messageList[0]
        }
        // The yields are cancellation checkpoints: a cancelled load stops before the costly
        // prepareMessage, and again before it returns.
        yield()
        val prepared = messagePreparer.prepareMessage(targetMessage)
        yield()
        return RefreshMessageListContext(
            traceId,
            messageList,
            filtered,
            targetMessage,
            prepared.remoteViews2x2,
            prepared.remoteViews2x4
        )
    }

    /**
     * Only the first id is queried. As a side effect it caches the result in the screen field for
     * that size, and it returns null on missing input or on any exception.
     */
    private fun getWidgetScreen(appWidgetClass: Class<*>?, appWidgetIds: IntArray?): String? {
        if (appWidgetClass == null || appWidgetIds == null || appWidgetIds.isEmpty()) {
            return null
        }
        return try {
            val currentAppContext = ContextUtil.getContext()
            val widgetScreenNum = WidgetUtils.queryWidgetScreen(
                currentAppContext,
                appWidgetClass,
                appWidgetIds[0]
            )
            // Other widget classes still get the value returned, but nothing is cached for them.
            if (appWidgetClass == AppCaryardsWidget2x2::class.java) {
                lastExposeScreenNo2x2 = widgetScreenNum
            } else if (appWidgetClass == AppCaryardsWidget2x4::class.java) {
                lastExposeScreenNo2x4 = widgetScreenNum
            }
            Logger.debug(TAG, "getWidgetScreen widgetScreenNum=$widgetScreenNum")
            widgetScreenNum
        } catch (e: Exception) {
            Logger.debug(TAG, "Get Widget Screen Error" + e.message)
            null
        }
    }

    /**
     * Draws the new ids at once from the cached RemoteViews when a message has already been shown.
     * When nothing is cached yet, the onExpose refresh that follows onUpdate fills them. It then
     * sends an "add" event with the current counts of both sizes.
     */
    private fun onAddWidget(appWidgetIds: IntArray, appWidgetClass: Class<*>) {
        Logger.debug(
            TAG,
            "onAddWidget appWidgetIds = ${Arrays.toString(appWidgetIds)}, widgetClass = ${appWidgetClass.simpleName}"
        )

        // remoteViews2x2 and remoteViews2x4 are set by applyMessage and updateRemoteViewsOnUser,
        // but never by restoreIfNeed. So after a restart nothing is drawn here until a message is
        // applied again.
        if (appWidgetClass == AppCaryardsWidget2x2::class.java) {
            remoteViews2x2?.let {
                messageDisplayer.updateWidgets(AppCaryardsWidget2x2::class.java, it, appWidgetIds, currentMessage)
            }
        }

        if (appWidgetClass == AppCaryardsWidget2x4::class.java) {
            remoteViews2x4?.let {
                messageDisplayer.updateWidgets(AppCaryardsWidget2x4::class.java, it, appWidgetIds, currentMessage)
            }
        }

        // Besides being logged, getWidgetScreen also updates the cached screen number for this
        // size.
        val addWidgetEvent = WidgetAddEvent().apply {
            setSource("add")

            currentMessage?.let { message ->
                setWidgetType(message.id)
                setPackageName(message.category)
                setAppName(message.tagsString)
            }

            if (appWidgetClass == AppCaryardsWidget2x2::class.java) {
                setWidgetName(TrackKeys.widgetSize2x2)
            } else if (appWidgetClass == AppCaryardsWidget2x4::class.java) {
                setWidgetName(TrackKeys.widgetSize4x2)
            }

            setLayoutInfo(getWidgetScreen(appWidgetClass, appWidgetIds))
            setCount2x2(WidgetUtils.getWidgetIds2x2(ContextUtil.getContext()).size)
            setCount4x2(WidgetUtils.getWidgetIds2x4(ContextUtil.getContext()).size)
        }

        TrackEvents.trackExecuteEvent(addWidgetEvent)
    }

    /**
     * Cancellations are only logged, while other errors are tracked as a failed "expose".
     */
    private fun onRefreshMessageListError(e: Exception, traceId: String, timeout: Long) {
        Logger.debug(TAG, "onRefreshMessageListError")
        if (e is CancellationException) {
            Logger.debug(
                TAG,
                "onRefreshMessageListError prepareRefreshMessageListContextJob is canceled, traceId=$traceId"
            )
        } else {
            Logger.infoWithThrowable(
                TAG,
                "onRefreshMessageListError refresh message list error traceId=$traceId",
                e
            )
            WidgetDisplayManager2.trackSetMessage(
                traceId,
                "expose",
                ElapsedTimer.nowWallClock() - timeout,
                exception = e,
                messageList = getMessageCacheSummary()
            )
        }

        // Resets refreshState only when the failed call is still the newest. Otherwise a stale
        // failure would clear the flag of a refresh that is still running.
        if (this.traceId == traceId) {
            Logger.error(
                TAG,
                "onRefreshMessageListError refresh message list error traceId=$traceId, reset refresh state"
            )
            this.refreshState = RefreshMessageListTypeDefault
        }
    }

    /**
     * Looks only after the current entry and never wraps around. For example, with list [A, B, C]
     * and current B, only C is checked. It queries the repository, so handleClickNext calls it on
     * the IO dispatcher.
     */
    private fun findNextMessage(traceId: String): CardMessage? {
        val list = messageList
        if (list.isNullOrEmpty()) {
            return null
        }
        // Returns null when the list is empty, when no message is current, when the current
        // message is missing from the list, or when no later entry qualifies. handleClickNext then
        // falls back to a Next refresh.
        val currentMessageId = currentMessage?.id ?: return null
        val index = list.indexOfFirst { it.messageId == currentMessageId }
        if (index == -1) {
            return null
        }
        // only check the messages after the current one
        for (i in index + 1 until list.size) {
            val nextMessageId = list[i].messageId
            val record = MessageRecordRepository.getInstance().queryById(nextMessageId)
            val message = if (record != null) CardMessage.ofRecord(record) else null
            val validResult = WidgetDisplayManager2.validateMessage(message)
            // validateMessage gives status 1 to a message that may be shown, which success()
            // (status 0) reads as false.
            if (!validResult.success()) {
                return message
            } else {
                Logger.error(
                    TAG,
                    "$traceId,queryNextMessage,skip,messageId=$nextMessageId,reason=" + validResult.msg
                )
            }
        }
        return null
    }

    /**
     * Issues a new expose id when replace is set or when more than 3000 ms of elapsed realtime
     * have passed since the last new id. For example, exposes at 10 000 and 12 000 share one id,
     * while an expose at 13 500 gets a new one because only replacements move the stored time.
     */
    @UiThread
    private fun refreshExposeId(replace: Boolean = false) {
        val lastUpdateTs = spUtil.getLong5(ContextUtil.getContext(), "refresh_expose_id_time", 0L)
        // handleClickNext passes true, so each message shown by a next-click gets its own id.
        if (replace || ElapsedTimer.nowElapsedRealtime() - lastUpdateTs > 3000L) {
            val sessionId = WidgetDisplayManager2.getSessionId()
            spUtil.putLong(
                ContextUtil.getContext(),
                "refresh_expose_id_time",
                ElapsedTimer.nowElapsedRealtime()
            )
            spUtil.putString(ContextUtil.getContext(), "expose_id", sessionId)
        }
        // Re-read from preferences on every call, so the field always matches the stored value,
        // including one issued by an earlier call.
        exposeId = spUtil.getString4(ContextUtil.getContext(), "expose_id", "")
    }

    /**
     * Returns "" for a null or unknown class or when nothing is cached. insertWidgetUserAction
     * treats "" as missing and queries the screen again.
     */
    private fun getScreenNoForClass(appWidgetClass: Class<*>?): String {
        if (appWidgetClass == null) return ""
        return when {
            appWidgetClass == AppCaryardsWidget2x2::class.java -> lastExposeScreenNo2x2 ?: ""
            appWidgetClass == AppCaryardsWidget2x4::class.java -> lastExposeScreenNo2x4 ?: ""
            else -> ""
        }
    }

    /**
     * Ignores null and non-CTA messages, and tracks on the default scope so the caller is not held
     * up.
     */
    fun trackMessageEvent(
        message: CardMessage?,
        type: String,
        traceId: String,
        widgetClass: Class<out AppWidgetProvider>
    ) {
        if (message == null || !message.isCta) {
            return
        }
        getDefaultScope().launch {
            WidgetDisplayManager2.trackSetMessage(traceId, type, 0L, message, messageList = getMessageCacheSummary())
        }
    }

    /**
     * Produces one "id:topic:useTemp:useHighlight:score:highRank:defaultRank" entry per cache
     * item, such as "a1:news:true:false:80:3:1", joined by commas. beginTime and endTime are left
     * out, and it returns "" when there is no list.
     */
    fun getMessageCacheSummary(): String {
        val list = messageList ?: return ""
        return list.map {
            it.messageId + ":" + it.topicName + ":" + it.useTempHighScore + ":" + it.useHighlightRank + ":" +
                it.score + ":" + it.highRank + ":" + it.defaultRank
        }.joinToString(",")
    }

    /**
     * Returns the entry's position in the cache list, or -1 when the id is absent or there is no
     * list. insertWidgetUserAction stores this value as the offset.
     */
    fun getMessageIndex(msg: CardMessage): Int {
        val list = messageList ?: return -1
        var index = 0
        for (cache in list) {
            if (cache.messageId == msg.id) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Returns the same position as text, or "" when the current message or the list is unknown.
     */
    fun getCurrentMessageIndex(): String {
        val message = currentMessage ?: return ""
        val list = messageList ?: return ""
        for (i in list.indices) {
            if (list[i].messageId == message.id) {
                return i.toString()
            }
        }
        return ""
    }

    /**
     * Builds one WidgetUserAction row and inserts it. Any exception, including one from the DAO,
     * is logged and not rethrown. The click handler calls it on the default scope, so the insert
     * runs off the main-scope coroutine.
     */
    fun insertWidgetUserAction(
        msg: CardMessage,
        exposeId: String,
        type: WidgetUserAction.Type,
        widgetClass: Class<out AppWidgetProvider>,
        widgetId: IntArray,
        screenNo: String?
    ) {
        var screenNoValue = screenNo
        try {
            // A null or empty screen falls back to a fresh lookup, which also refreshes the cache
            // for that size.
            if (screenNoValue.isNullOrEmpty()) {
                screenNoValue = getWidgetScreen(widgetClass, widgetId)
            }
            val action = WidgetUserAction()
            action.setMessageId(msg.id)
            action.setTopicName(msg.category)
            action.setExposeId(exposeId)
            action.setType(type)
            action.setWidgetType(WidgetDisplayManager2.getWidgetUserActionType(widgetClass))
            action.setScreenNo(screenNoValue)
            action.setTime(ElapsedTimer.nowElapsedRealtime())
            action.setSortId(msg.record?.messageRecord?.sortId ?: "")
            action.setOffset(getMessageIndex(msg))
            widgetUserActionDao.insert(action)
            Logger.debug(
                TAG,
                "insertWidgetUserAction success,type=$type,screenNo=$screenNoValue,exposeId=$exposeId"
            )
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "insertWidgetUserAction error,type=$type", e)
        }
    }

    /**
     * Returns true when at least one id had not been recorded before, and calls onAddWidget for
     * just those ids. For example, stored "[3, 7]" with update [7, 9] adds [9] and stores "[3, 7,
     * 9]", while update [3, 7] returns false and writes nothing. Ids are only removed by
     * removeDeletedWidgets.
     */
    fun <T : AppWidgetProvider> notifyOnAddIfNeeded(widgetClass: Class<T>, appWidgetIds: IntArray?): Boolean {
        if (appWidgetIds == null || appWidgetIds.isEmpty()) {
            return false
        }
        val widgetKeyName = WidgetDisplayManager2.getInstallWidgetName(widgetClass)
        val installWidget = spUtil.getString4(context, widgetKeyName, "")
        Logger.debug(
            TAG,
            "notifyOnAddIfNeeded: installWidget = $installWidget, updateWidget = ${Arrays.toString(appWidgetIds)}"
        )
        // The first time a size appears, every id counts as added.
        if (TextUtils.isEmpty(installWidget)) {
            onAddWidget(appWidgetIds, widgetClass)
            spUtil.putString(context, widgetKeyName, Arrays.toString(appWidgetIds))
        } else {
            val installedWidgets = installWidget.replace("\\[".toRegex(), "")
                .replace("]".toRegex(), "")
                .replace(" ".toRegex(), "")
                .split(",")
                .filter { !TextUtils.isEmpty(it) }
                .map { Integer.parseInt(it) }
                .toIntArray()
            // Existing ids stay ahead of the new ones in the stored string.
            val addWidgets = appWidgetIds.filter { WidgetDisplayManager2.notInSourceWidgets(it, installedWidgets) }.toIntArray()
            Logger.debug(TAG, "notifyOnAddIfNeeded: addWidget = ${Arrays.toString(addWidgets)}")
            if (addWidgets.isEmpty()) {
                return false
            }
            onAddWidget(addWidgets, widgetClass)
            val result = installedWidgets + addWidgets
            spUtil.putString(context, widgetKeyName, Arrays.toString(result))
        }
        return true
    }

    /**
     * Each call gets a fresh traceId unless the caller passes one, which becomes the newest in
     * actualRefreshMessageList and supersedes any refresh already running.
     */
    fun notifyRefresh(type: String, traceId: String = IdGenerator.generateId()) {
        Logger.debug(TAG, "notifyRefresh type=$type")
        if (refreshTypes.contains(type)) {
            getMainScope().launch {
                refreshMessageList(RefreshMessageListTypeInit, traceId)
            }
        } else if (type == "force_refresh_list") {
            getMainScope().launch {
                refreshMessageList(RefreshMessageListTypeRefresh, traceId)
            }
        }
    }

    /**
     * Only re-renders the current message; refreshCurrentMessage does nothing when messageId names
     * a different message.
     */
    fun notifyRefreshCurrent(messageId: String?) {
        val traceId = IdGenerator.generateId()
        Logger.debug(TAG, "notifyRefreshCurrent traceId=$traceId, messageId=$messageId")
        getMainScope().async {
            refreshCurrentMessage(traceId, messageId)
        }
    }

    /**
     * Removes the ids before the widget counts are read, so the "delete" event reports the counts
     * after removal. The layout info is null because the widget is gone.
     */
    @UiThread
    fun onDeleted(widgetClass: Class<*>, context: Context, appWidgetIds: IntArray) {
        Logger.debug(TAG, "onDeleted ${widgetClass.simpleName},appWidgetIds=${appWidgetIds.joinToString()}")
        // The context passed in is the one used for these preference writes.
        removeDeletedWidgets(context, widgetClass, appWidgetIds)
        MainProcessHelper.updateScreenWidgetNumber()
        MainProcessHelper.updateKeepAliveSetting()
        val deleteWidgetEvent = WidgetAddEvent().apply {
            setSource("delete")

            currentMessage?.let { message ->
                setWidgetType(message.id)
                setPackageName(message.category)
                setAppName(message.tagsString)
            }

            val widgetName = WidgetDisplayManager2.getWidgetTypeValue(widgetClass)
            setLayoutInfo(null)
            setWidgetName(widgetName)
            setCount2x2(WidgetUtils.getWidgetIds2x2(ContextUtil.getContext()).size)
            setCount4x2(WidgetUtils.getWidgetIds2x4(ContextUtil.getContext()).size)
        }
        TrackEvents.trackExecuteEvent(deleteWidgetEvent)
    }

    /**
     * Refreshes keep-alive, session and the throttled expose id, then, on the main scope, queues
     * the widgets, restores the saved state and runs a full Init refresh. Every expose runs its
     * own refresh, and newer ones supersede older ones.
     */
    @UiThread
    fun onExpose(appWidgetIds: IntArray, widgetClass: Class<out AppWidgetProvider>, addWidget: Boolean) {
        val traceId = IdGenerator.generateId()
        val startTime = ElapsedTimer.nowWallClock()
        Logger.debug(
            TAG,
            "onExpose,widgetClass=$widgetClass,appWidgetIds=${appWidgetIds.joinToString()}" +
                ",addWidget=$addWidget,traceId=$traceId"
        )
        MainProcessHelper.updateKeepAliveSetting()
        SessionManager.refreshSession()
        refreshExposeId()
        getMainScope().launch {
            // Queued inside the coroutine, right before the refresh whose trackWidgetExpose will
            // drain it.
            pendingExposeWidgets.add(Pair(widgetClass, appWidgetIds))
            restoreIfNeed().await()
            refreshMessageList(RefreshMessageListTypeInit, traceId).await()
            Logger.debug(
                TAG,
                "$traceId,onExpose,addWidget=$addWidget,costTime=${ElapsedTimer.nowWallClock() - startTime}"
            )
        }
    }

    /**
     * Detects added ids before the expose, so the expose log can say whether any widget was new.
     */
    @UiThread
    fun onUpdate(widgetClass: Class<out AppWidgetProvider>, appWidgetIds: IntArray) {
        Logger.debug(TAG, "onUpdate ${widgetClass.simpleName},appWidgetIds=${appWidgetIds.joinToString()}")
        // Also draws the new ids from the cached views and sends the "add" event through
        // onAddWidget.
        val added = notifyOnAddIfNeeded(widgetClass, appWidgetIds)
        MainProcessHelper.updateScreenWidgetNumber()
        MainProcessHelper.updateKeepAliveSetting()
        onExpose(appWidgetIds, widgetClass, added)
    }

    /**
     * Returns null when no message is current. Otherwise it works out needFuture from the message
     * rank and isRefreshDue; when that is true, the body shown only logs on the IO dispatcher.
     * refreshMessageList starts it without awaiting it.
     */
    private fun tryFurther(traceId: String, trigger: String): Deferred<Unit?> {
        return getMainScope().async {
            val message = currentMessage ?: return@async null
            val startTime = ElapsedTimer.nowWallClock()
            val messageId = message.id
            // Messages whose rank is either finished status are never considered.
            val needFuture = message.rank != LocalMessageRecord.STATUS_FINISHED &&
                message.rank != LocalMessageRecord.STATUS_FINISH_IMMEDIATELY &&
                BaseWidgetBuilder.RemoteViewBuilder.isRefreshDue(message)
            Logger.debug(TAG, "$traceId,tryFurther,curMsg=$messageId,needFuture=$needFuture")
            if (needFuture) {
                withContext(Dispatchers.IO) {
                    Logger.debug(
                        TAG,
                        "$traceId,tryFurther,current=${currentId()},trigger=$trigger," +
                            "costTime=${ElapsedTimer.nowWallClock() - startTime}"
                    )
                }
            }
            Unit
        }
    }

    /**
     * First tries the next valid entry in the cache list. When there is none, it runs a Next
     * refresh that skips the current id, unless the previous next-click ended less than 500 ms
     * ago. If the message stays the same and the list has one entry, it shows a "no more" toast.
     * The finally block records the click time that the 500 ms check reads.
     */
    @UiThread
    private suspend fun handleClickNext(
        traceId: String,
        context: Context,
        intent: Intent,
        widgetClass: Class<out AppWidgetProvider>,
        appWidgetIds: IntArray
    ): Deferred<Unit> {
        return getMainScope().async {
            // Both checks run before the flag is set, so an ignored tap does not touch the stored
            // click-next time.
            if (isClickingNext) {
                Logger.debug(TAG, "handleClickNext click next ignore by isClickingNext")
                return@async
            }
            if (isRefreshingMessageList()) {
                Logger.debug(TAG, "handleClickNext click next ignore by isRefreshingMessageList")
                return@async
            }
            isClickingNext = true
            val startTime = ElapsedTimer.nowWallClock()
            // Clears the temporary high scores that a content click may have set, so they do not
            // keep the old message on top.
            WidgetTempHighScoreUtil.clearTempHighScore()
            try {
                Logger.debug(TAG, "handleClickNext click next start traceId=$traceId")
                restoreIfNeed().await()
                val preMessageId = currentMessage?.id
                val next = withContext(Dispatchers.IO) {
                    findNextMessage(traceId)?.let { messagePreparer.prepareMessage(it) }
                }
                // A refresh may have started while the next message was loading. In that case the
                // refresh wins and this result is discarded; finally still clears isClickingNext.
                if (isRefreshingMessageList()) {
                    Logger.error(TAG, "click next,traceId=$traceId,cancelled by isRefreshingMessageList")
                    return@async
                }
                isClickingNext = false
                if (next != null) {
                    Logger.debug(TAG, "handleClickNext nextContext is not null")
                    // Updates the screen number for this size before applying, so later recorded
                    // actions carry the current screen.
                    if (widgetClass == AppCaryardsWidget2x2::class.java && installedWidgetIds2x2 != null &&
                        installedWidgetIds2x2!!.isNotEmpty()
                    ) {
                        lastExposeScreenNo2x2 = getWidgetScreen(widgetClass, installedWidgetIds2x2)
                    } else if (widgetClass == AppCaryardsWidget2x4::class.java && installedWidgetIds2x4 != null &&
                        installedWidgetIds2x4!!.isNotEmpty()
                    ) {
                        lastExposeScreenNo2x4 = getWidgetScreen(widgetClass, installedWidgetIds2x4)
                    }
                    applyMessage(traceId, next.messageRecord, next.remoteViews2x2, next.remoteViews2x4)
                    refreshExposeId(true)
                    val costTime = ElapsedTimer.nowWallClock() - startTime
                    getDefaultScope().async {
                        WidgetDisplayManager2.trackSetMessage(
                            traceId,
                            "click_next",
                            costTime,
                            next.messageRecord,
                            messageList = getMessageCacheSummary()
                        )
                    }
                } else {
                    Logger.debug(TAG, "handleClickNext nextContext is null")
                    val lastTime = WidgetDisplayManager2.getLastClickNextWidgetTime(spUtil)
                    // abs makes a stored time that is ahead of now count as recent as well.
                    val diffTime = abs(ElapsedTimer.nowElapsedRealtime() - lastTime)
                    Logger.debug(TAG, "handleClickNext diffTime=$diffTime")
                    if (diffTime < 500L) {
                        Logger.debug(TAG, "handleClickNext click next is ignore by refresh list just ended")
                        return@async
                    }
                    refreshMessageList(RefreshMessageListTypeNext(currentMessage?.id), traceId).await()
                }
                Logger.debug(TAG, "handleClickNext click next end traceId=$traceId")
                // Shows the toast only for a one-entry list. A longer list that yields no change
                // shows nothing.
                if (preMessageId == currentMessage?.id) {
                    if (messageList?.size == 1) {
                        Toast.makeText(ContextUtil.getContext(), StringIds.noMoreMessage, Toast.LENGTH_LONG)
                            .show()
                        WidgetDisplayManager2.trackSetMessage(
                            traceId,
                            "click_next",
                            ElapsedTimer.nowWallClock() - startTime,
                            currentMessage,
                            exception = RuntimeException("no more"),
                            messageList = getMessageCacheSummary()
                        )
                    }
                }
                Logger.debug(TAG, "$traceId,handleClickNext:next=${currentMessage?.getMessageText(false)},pre=$preMessageId")
            } catch (e: Exception) {
                val costTime = ElapsedTimer.nowWallClock() - startTime
                Logger.infoWithThrowable(TAG, "handleClickNext error", e)
                WidgetDisplayManager2.trackSetMessage(
                    traceId,
                    "click_next",
                    costTime,
                    currentMessage,
                    exception = e,
                    messageList = getMessageCacheSummary()
                )
            } finally {
                isClickingNext = false
                WidgetDisplayManager2.saveLastClickNextWidgetTime(spUtil, ElapsedTimer.nowElapsedRealtime())
            }
        }
    }

    /**
     * Records the tap time, restores the saved state if needed, and ignores the tap when no
     * message is current or when the intent names another message. It then sets a temporary high
     * score for CTA messages, records a CLICK action and passes the intent to the widget built for
     * the message.
     */
    @UiThread
    private suspend fun handleClickWidgetContent(
        traceId: String,
        context: Context,
        intent: Intent,
        widgetClass: Class<out AppWidgetProvider>,
        appWidgetIds: IntArray
    ): Deferred<Unit> {
        return getMainScope().async {
            // Stored before anything suspends, so a refresh already in flight can see the tap and
            // drop itself.
            spUtil.putLong(ContextUtil.getContext(), "last_click_widget", ElapsedTimer.nowElapsedRealtime())
            restoreIfNeed().await()
            val message = currentMessage
            if (message == null) {
                Logger.error(TAG, "$traceId,handleClickWidgetContent ignore no message")
                return@async
            }
            val messageId = intent.getStringExtra("message_id")
            // An intent without a message_id extra is accepted. One carrying a different id
            // belongs to a message that has since been replaced.
            if (messageId != null && currentMessage?.id != messageId) {
                Logger.error(TAG, "handleClickWidgetContent ignore not same message")
                return@async
            }
            Logger.debug(TAG, "click message ${message.id}")
            scheduleMessageTimeout(message)
            clickTime = ElapsedTimer.nowWallClock()
            getDefaultScope().async {
                insertWidgetUserAction(
                    message,
                    exposeId,
                    WidgetUserAction.Type.CLICK,
                    widgetClass,
                    appWidgetIds,
                    getScreenNoForClass(widgetClass)
                )
            }
            // When createWidget returns null, the tap is recorded but nothing else happens.
            WidgetFactory.createWidget(message)?.onCustomIntent(context, intent)
            Unit
        }
    }

    /**
     * Does nothing when a message is already current. It restores the id, the cache list and the
     * screen numbers only when the stored version is 4, both the id and the list are present, and
     * the repository still has the record. An older version or any exception deletes the stored
     * record.
     */
    private suspend fun restoreIfNeed(): Deferred<Unit> {
        return getMainScope().async {
            Logger.debug(TAG, "restoreIfNeed_Start")
            if (currentMessage != null) {
                Logger.debug(TAG, "restoreIfNeed_End")
                return@async
            }
            Logger.debug(TAG, "restoreIfNeed_Start_currentMessage == NULL")
            try {
                val oldVersion = spUtil.getInt4(ContextUtil.getContext(), "widget_display_record_version", 0)
                Logger.debug(TAG, "restoreIfNeed_OldVersion = $oldVersion")
                // Records with any other version, including the default 0 when nothing is stored,
                // are deleted instead of parsed.
                if (oldVersion != 4) {
                    spUtil.remove2(ContextUtil.getContext(), "widget_display_record")
                } else {
                    val state = spUtil.getParcelable(
                        ContextUtil.getContext(),
                        "widget_display_record",
                        State::class.java
                    )
                    if (state?.currentMessageId != null && state.currentMessageList != null) {
                        Logger.debug(TAG, "restoreIfNeed_State != null")
                        val targetMessage = withContext(Dispatchers.IO) {
                            MessageRecordRepository.getInstance().queryById(state.currentMessageId!!)
                                ?.let { CardMessage.ofRecord(it) }
                        }
                        // Checked again after the IO query, because an applyMessage may have set a
                        // message in the meantime and must not be overwritten.
                        if (currentMessage == null && targetMessage != null) {
                            Logger.debug(TAG, "restoreIfNeed_targetMessage != null")
                            setCurrentMessage(targetMessage)
                            setMessageCacheList(state.currentMessageList)
                            lastExposeScreenNo2x2 = state.lastExposeScreenNo2x2
                            lastExposeScreenNo2x4 = state.lastExposeScreenNo2x4
                            // A stored time that is not before now is ignored, and setMessageTime
                            // and clickTime keep their current values.
                            if (state.setMessageTime < ElapsedTimer.nowWallClock()) {
                                setMessageTime = state.setMessageTime
                                clickTime = state.clickTime
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.infoWithThrowable(TAG, "restoreMessageRecord fail", e)
                spUtil.remove2(ContextUtil.getContext(), "widget_display_record")
            }
            Logger.debug(TAG, "end restoreIfNeed")
            Logger.debug(TAG, "restoreIfNeed_End")
        }
    }

    /**
     * Uses wall-clock startTime for durations and elapsed-realtime refreshStartTime for the click
     * comparison. It completes with false when the refresh was superseded, dropped or failed, and
     * with true once a message was applied.
     */
    suspend fun refreshMessageList(type: RefreshMessageListType, traceId: String): Deferred<Boolean> {
        return getMainScope().async {
            val startTime = ElapsedTimer.nowWallClock()
            val refreshStartTime = ElapsedTimer.nowElapsedRealtime()
            try {
                val refreshContext = actualRefreshMessageList(type, traceId, startTime, refreshStartTime)
                    ?: return@async false
                trackWidgetExpose(type, traceId, startTime, refreshStartTime, refreshContext)
                // Started without being awaited, so the true result does not wait for it.
                tryFurther(traceId, type.toString())
                true
            } catch (e: Exception) {
                onRefreshMessageListError(e, traceId, startTime)
                false
            }
        }
    }

    /**
     * Applies only when the id matches the current message and both views are non-null. It
     * replaces the cached views used for newly added widgets, but does not persist them or change
     * the list.
     */
    fun updateRemoteViewsOnUser(messageId: String, remoteViews2x2: RemoteViews?, remoteViews2x4: RemoteViews?) {
        getMainScope().async {
            if (currentMessage != null) {
                if (currentMessage?.id == messageId && remoteViews2x2 != null && remoteViews2x4 != null) {
                    try {
                        messageDisplayer.displayMessage(currentMessage!!, remoteViews2x2, remoteViews2x4)
                        this@WidgetDisplayManager.remoteViews2x2 = remoteViews2x2
                        this@WidgetDisplayManager.remoteViews2x4 = remoteViews2x4
                    } catch (e: Exception) {
                        Logger.infoWithThrowable(TAG, "updateRemoteViewsOnUser error $messageId", e)
                    }
                }
            }
        }
    }

    /**
     * True from the moment actualRefreshMessageList sets its type until completion, a click-drop
     * or a reset after the newest refresh fails.
     */
    fun isRefreshingMessageList(): Boolean {
        return refreshState != RefreshMessageListTypeDefault
    }

    /**
     * Re-prepares the current message on the IO dispatcher and applies it without a list, so the
     * cache order is kept.
     */
    suspend fun refreshCurrentMessage(traceId: String, messageId: String?): Deferred<Unit> {
        return getMainScope().async {
            val message = currentMessage
            // A null messageId never matches, because message ids are non-null Strings.
            if (message == null || message.id != messageId) {
                return@async
            }
            val prepared = withContext(Dispatchers.IO) { messagePreparer.prepareMessage(message) }
            applyMessage(traceId, prepared.messageRecord, prepared.remoteViews2x2, prepared.remoteViews2x4)
        }
    }
}
