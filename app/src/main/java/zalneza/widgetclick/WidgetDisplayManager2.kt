/*
 * Supports the home-screen card widgets by building and sending tracking events, storing
 * timestamps and ids in a PreferenceStore2, checking whether a message record may be shown,
 * scheduling message deletion and mapping widget provider classes to size labels. State is shared
 * through preference keys such as "last_expose_time" and "expose_id", and through
 * messageUserActionDao rows of type "effectExpose". reportLongExposure reads the last expose time,
 * then calls recordEffectExpose, which checks the DAO, inserts a row and sends trackEffectExpose.
 * Some reports run in a coroutine launched on getMainScope(); the others run on the caller's
 * thread.
 */
package zalneza.widgetclick

import android.appwidget.AppWidgetProvider
import android.text.format.DateUtils
import com.xiaomi.ai.soulmate.common.model.WidgetUserAction
import com.xiaomi.zalneza.entity.DataResult
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.IdGenerator
import app.zalneza.util.PreferenceStore2
import app.zalneza.util.getMainScope
import zalneza.card.CardMessage
import app.config2.EventPayload2
import app.config2.ExposureEvent
import app.config2.MessageStatusEvent
import app.config2.TrackKeys
import app.config2.WidgetExposureEvent
import app.displaywidget.MessagePrepareException
import app.displaywidget.WidgetImageDownloader
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.entity.MessageUserAction
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.onetrack2.ParamsReporter
import app.recommend3.SessionManager
import app.util.ElapsedTimer
import app.util.Logger
import com.xiaomi.zalneza.widgets.schedule.ScheduleReminderWidgetHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import executor.BackgroundExecutor
import java.util.concurrent.TimeUnit

/**
 * 负责 card 刷新，上报等逻辑
 */
object WidgetDisplayManager2 {


    @JvmStatic
    fun trackExposure(widgetMsg: CardMessage?, elapsedTime: Long, widgetClass: Class<out AppWidgetProvider>, screenNo: String?, offset: String?,filterInfo:String?, exception: Exception? = null, iSpUtil: PreferenceStore2) {
        // Only the two widget classes give a non-empty type; any other class gives "".
        val widgetType = resolveWidgetType(widgetClass)
        val record = widgetMsg?.record
        // Empty when there is no record; otherwise the stored tip text for the record's feature
        // and the widget size.
        val permissionContent =
            if (record != null) {
                getTipContent(widgetType, record.feature,iSpUtil)
            } else {
                ""
            }
        Logger.warn("WidgetDisplayManager","permissionContent = $permissionContent , widgetType = $widgetType, screenNo = $screenNo")
        Logger.warn("WidgetDisplayManager","onTrackExposure")
        // Sent on the caller's thread. The status is success only when no exception is passed, and
        // the error text is the exception message or, failing that, its class name. The expose id
        // is read from preferences at the moment of the report.
        ExposureEvent(
            widgetMsg?.id,
            widgetMsg?.category,
            widgetMsg?.getTagsString(),
            widgetMsg?.getTraceId2(),
            widgetType,
            getExposeId(iSpUtil),
            screenNo,
            offset,
            "",
            if (exception == null) TrackKeys.successValue else TrackKeys.errorValue,
            if (exception == null) "" else getErrorContent(exception),
            elapsedTime,
            filterInfo,
            permissionContent,
            getDeviceId()
        ).report()
    }

    @JvmStatic
    fun trackEffectStatus(
        furtherType: String,
        appName: String?,
        appVersion: String?,
        timestamp: Long,
        isSuccess: Boolean,
        e: String
    ) {
        // The Boolean becomes the shared success or error value, and e is passed through
        // unchanged.
        ParamsReporter(
            furtherType,
            appName,
            appVersion,
            if (isSuccess) TrackKeys.successValue else TrackKeys.errorValue,
            e,
            timestamp
        ).report()
    }

    @JvmStatic
    fun trackSetMessage(traceId: String ,refreshType: String, messageId: Long, widgetMsg: CardMessage? = null,filterInfo:String? = null, exception: Exception? = null,messageList: String?= null) {
        // A MessagePrepareException carries its own record, so the event describes the message
        // that failed preparation rather than widgetMsg.
        val msg = if (exception is MessagePrepareException) exception.record else widgetMsg
        val e = exception?.message?:exception?.javaClass?.name
        // Error text comes from the exception's errorContent for MessagePrepareException;
        // otherwise from its message, then its class name; it is "" when there is no exception.
        val errorContent = if (exception is MessagePrepareException) exception.errorContent else e?:""
        // The event is built and reported inside the launched coroutine, so this method returns
        // before anything is sent.
        getMainScope().launch {
            // The message's trace id wins over the traceId argument. The score goes through a
            // string template, so a null msg is sent as the text "null".
            MessageStatusEvent(
                msg?.getTraceId2()?:traceId,
                refreshType,
                msg?.id?:"",
                msg?.category?:"",
                msg?.getTagsString()?:"",
                messageList?:"",
                if (exception == null) TrackKeys.successValue else TrackKeys.errorValue,
                errorContent,
                messageId,
                "${msg?.getScore()}",
                filterInfo?:"",
            ).report()
        }

    }

    @JvmStatic
    fun recordEffectExpose(msg: CardMessage,type: String,traceId: String,widgetClass: Class<out AppWidgetProvider>, iSpUtil: PreferenceStore2,appDatabase: AppDatabase):Boolean {
        // The DAO query is given a cutoff of now minus 300000 ms, which is five minutes, and
        // returns a count of earlier "effectExpose" actions for this message.
        val dao = appDatabase.messageUserActionDao
        //5分钟内有过不计入
        val closeCount =
            dao.queryWithMessageIdAndTypeWithTime(msg.id, "effectExpose", ElapsedTimer.nowWallClock() - 300000)
        Logger.warn("WidgetDisplayManager", "closeCount = $closeCount")
        val exposeId = getExposeId(iSpUtil)
        // A row is inserted and tracked only when the count is 0. For example, if one was recorded
        // four minutes ago the count is nonzero and false is returned, so callers can tell from
        // the result whether anything was recorded.
        return if (closeCount == 0) {
            // The inserted row and the tracked event share the same exposeId, which links the
            // stored action to the report.
            appDatabase.messageUserActionDao
                .insert(
                    MessageUserAction(
                        msg.id,
                        ElapsedTimer.nowWallClock(),
                        "effectExpose",exposeId))
            val widgetType = resolveWidgetType(widgetClass)
            Logger.warn("WidgetDisplayManager", "effectExpose: add effect expose ${msg.getDisplayName()},type = $type")
            trackEffectExpose(msg,type = type,traceId = traceId,widgetType = widgetType,exposeId = exposeId)
            true
        } else {
            Logger.warn("WidgetDisplayManager", "effectExpose: not add effect expose ${msg.getDisplayName()}")
            false
        }
    }

    // 到时间了，发长曝光的指令
    @JvmStatic
    fun reportLongExposure(msg: CardMessage,traceId: String,widgetClass: Class<out AppWidgetProvider>, iSpUtil: PreferenceStore2,appDatabase: AppDatabase) {
        // 只统计规则消息
        if (!msg.isRecord()) {
            // Only record-backed messages are counted; messages for which isRecord() is false
            // return without any DAO access.
            return
        }
        //当前时间与上次曝光时间差大于10s，记录曝光
        val lastExposeTime = getLastExposeTime(iSpUtil)
        // The gap must be more than 10 * 1000 ms. A last expose time of 0 (never saved) always
        // passes; one saved 5 s ago is skipped. saveLastExposeTime writes the value read here.
        if (ElapsedTimer.nowWallClock() - lastExposeTime > 10 * DateUtils.SECOND_IN_MILLIS) {
            recordEffectExpose(msg,"expose_long",traceId,widgetClass, iSpUtil, appDatabase)
        }
    }

    /**
     * 按延迟时间删除消息
     */
    @JvmStatic
    fun dismissAfterDelay(messageId: String, delayMillis: Long) {
        // 如果延迟不大于0，直接执行，不使用延迟调度器
        if (delayMillis > 0) {
            // The delayed path uses the scheduled executor; both paths end in the same deleteById
            // call on the repository and differ only in timing and executor.
            BackgroundExecutor.getInstance().getScheduledExecutor().schedule(
                Runnable {
                    dismissMessage(messageId)
                },
                delayMillis,
                TimeUnit.MILLISECONDS
            )
        } else {
            // 立即在后台线程执行
            BackgroundExecutor.getInstance().getExecutor().execute(Runnable {
                // A delay of zero or less runs at once on the background executor, never on the
                // caller's thread.
                dismissMessageNow(messageId)
            })
        }
    }

    /**
     * 关闭特定消息
     */
    private fun dismissMessage(messageId: String) {
        // Same body as dismissMessageNow; only the caller's scheduling differs.
        MessageRecordRepository.getInstance()
            .deleteById(messageId)
    }

    /**
     * 立即关闭消息（不延迟）
     */
    private fun dismissMessageNow(messageId: String) {
        MessageRecordRepository.getInstance()
            .deleteById(messageId)
    }

    // 更新图片
    @JvmStatic
    fun downloadImage() {
        // The Deferred from async is not kept or awaited, so the download runs on its own and the
        // caller returns at once.
        getMainScope().async {
            WidgetImageDownloader.downloadImagesOfUnPreparedMessage()
        }
    }

    /**
     * Used by trackExposure; falls back to the class name because the exception message may be
     * null.
     */
    private fun getErrorContent(exception: Exception): String {
        return exception.message ?: (exception.javaClass.name)
    }

    @JvmStatic
    fun saveLastClickNextWidgetTime(iSpUtil: PreferenceStore2, time: Long) {
        // Read back by getLastClickNextWidgetTime under the same key.
        iSpUtil.putLong(ContextUtil.getContext(),"last_click_next_widget",time)
    }

    //上次刷新卡片时间
    @JvmStatic
    fun saveLastRefreshWidgetTime(iSpUtil: PreferenceStore2, time: Long) {
        iSpUtil.putLong(ContextUtil.getContext(),"last_refresh_widget",time)
    }

    //获取上次刷新卡片的时间
    @JvmStatic
    fun getLastRefreshWidgetTime(iSpUtil: PreferenceStore2): Long {
        // Returns 0 when no refresh time has been saved.
        return iSpUtil.getLong5(ContextUtil.getContext(),"last_refresh_widget",0L)
    }

    @JvmStatic
    fun saveLastExposeTime(iSpUtil: PreferenceStore2) {
        // Stamps the current wall-clock time rather than taking a caller value; reportLongExposure
        // compares against it.
        iSpUtil.putLong(ContextUtil.getContext(),"last_expose_time",ElapsedTimer.nowWallClock())
    }

    @JvmStatic
    fun getLastExposeTime(iSpUtil: PreferenceStore2): Long{
        return iSpUtil.getLong5(ContextUtil.getContext(),"last_expose_time",0L)
    }

    //获取上次点击卡片的时间
    @JvmStatic
    fun getLastClickWidgetTime(iSpUtil: PreferenceStore2): Long {
        // Returns 0 when the key has never been written.
        return iSpUtil.getLong5(ContextUtil.getContext(),"last_click_widget",0L)
    }

    @JvmStatic
    fun getLastClickNextWidgetTime(iSpUtil: PreferenceStore2):Long {
        return iSpUtil.getLong5(ContextUtil.getContext(),"last_click_next_widget",0L)
    }

    @JvmStatic
    fun getExposeId(iSpUtil: PreferenceStore2): String {
        // Returns "" when no expose id is stored, and that empty value is then sent in events and
        // DAO rows as it stands.
        return iSpUtil.getString4(ContextUtil.getContext(),"expose_id","")
    }

    @JvmStatic
    fun getSessionId(): String {
        // The id is returned directly and not stored by this object.
        return IdGenerator.generateId()
    }

    @JvmStatic
    fun getDeviceId(): String {
        // The value comes from SessionManager.getSession() and fills the device id field of
        // exposure events.
        return SessionManager.getSession()
    }

    @JvmStatic
    fun getRefreshTypeName(type: RefreshMessageListType): String {
        // Any type other than the two named subtypes is reported as "launcher_resume".
        return when (type) {
            is RefreshMessageListTypeExpose -> "expose"
            is RefreshMessageListTypeRefresh -> "force"
            else -> "launcher_resume"
        }
    }

    @JvmStatic
    fun checkRefreshResult(record: LocalMessageRecord?): DataResult<Unit> {
        // Checks run in order and the first match wins; code 0 means reject with a reason, 1 means
        // accept with an empty reason.
        return when {
            record == null -> DataResult(0, "null")
            record.status == LocalMessageRecord.STATUS_FINISH_IMMEDIATELY -> DataResult(0, "finish_immediately")
            record.veryOldMessage(ElapsedTimer.nowWallClock()) -> DataResult(0, "very old message")
            // Only schedule-reminder topics need a valid reminder; other topics skip this check.
            ScheduleReminderWidgetHelper.isScheduleReminder(record.topicName) &&
                    !ScheduleReminderWidgetHelper.hasValidReminder(record, ScheduleReminderWidgetHelper.ReminderValidFrom.REFRESH_CARD) ->
                DataResult(0, "calendar no valid reminder")
            else -> DataResult(1, "")
        }
    }

    @JvmStatic
    fun getTipContent(widgetType:String,feature:String,iSpUtil: PreferenceStore2):String {
        // Only the "weather" and "predict" features have tip text; the 2x2 type picks the 2x2 key
        // and every other type picks the 2x4 key.
        return if (feature == "weather") {
            if (TrackKeys.widgetSize2x2Alt == widgetType) {
                iSpUtil.getString4(ContextUtil.getContext(),"weather_tip_content_2x2","")
            } else {
                iSpUtil.getString4(ContextUtil.getContext(),"weather_tip_content_2x4","")
            }
        } else if (feature == "predict") {
            if (TrackKeys.widgetSize2x2Alt == widgetType) {
                iSpUtil.getString4(ContextUtil.getContext(),"scan_tip_content_2x2","")
            } else {
                iSpUtil.getString4(ContextUtil.getContext(),"scan_tip_content_2x4","")
            }
        } else {
            ""
        }
    }

    @JvmStatic
    fun validateMessage(widgetMsg: CardMessage?): DataResult<Unit> {
         // Non-record messages are accepted before any rank check. Records pass only with a rank
         // from STATUS_FORMATTED through STATUS_PREPARED inclusive: below that gives "error state
         // <rank>", above it gives "state deleted".
         return if (widgetMsg == null) {
            DataResult(0, "null")
        } else if (!widgetMsg.isRecord()) {
            //默认消息和过时消息允许直接展示，不需要判断
            DataResult(1, "success")
        }  else if(widgetMsg.getRank() < LocalMessageRecord.STATUS_FORMATTED){
            DataResult(0, "error state ${widgetMsg.getRank()}")
        } else if(widgetMsg.getRank() > LocalMessageRecord.STATUS_PREPARED){
            DataResult(0, "state deleted")
        } else if(!widgetMsg.refreshPeriod(ElapsedTimer.nowWallClock())){
            // Reached only when the rank is in range, and rejects a message whose refreshPeriod is
            // false for the current time.
            DataResult(0, "time invalid")
        } else if(ScheduleReminderWidgetHelper.isScheduleReminder(widgetMsg.category) &&
            !ScheduleReminderWidgetHelper.hasValidReminder(widgetMsg.record, ScheduleReminderWidgetHelper.ReminderValidFrom.REFRESH_CARD)){
            DataResult(0, "calendar no valid reminder")
        } else {
            DataResult(1, "success")
        }
    }

    //上报切换下一条事件
    @JvmStatic
    fun trackOnNext(traceId: String, widgetType: String, screenNo: String, exposeId: String, message: CardMessage, messageIdList: String?, offset: String?) {
        // Sent asynchronously; null id, category, tags, list and offset are sent as "".
        getMainScope().launch {
            WidgetExposureEvent(
                traceId,
                message.id?:"",
                message.category?:"",
                message.getTagsString()?:"",
                messageIdList?:"",
                widgetType,
                screenNo,
                offset?:"",
                exposeId,
                getDeviceId()
            ).report()
        }
    }

    //上报特效曝光事件
    @JvmStatic
    fun trackEffectExpose(message: CardMessage,type: String,traceId: String,widgetType: String,exposeId: String) {
        // Always reports the success value with an empty last field; it runs on the caller's
        // thread.
        EventPayload2(message.id?:"",
            message.category?:"",
            message.getTagsString()?:"",
            traceId,
            widgetType,
            exposeId,
            TrackKeys.successValue,
            type,
            ""
            ).report()
    }



    @JvmStatic
    fun resolveWidgetType(widgetClass: Class<*>?): String {
        // The comparison is exact class equality, so a subclass of either widget, or null, gives
        // "".
        return if (AppCaryardsWidget2x2::class.java == widgetClass) {
            TrackKeys.widgetSize2x2
        } else if (AppCaryardsWidget2x4::class.java == widgetClass) {
            TrackKeys.widgetSize4x2
        } else {
            ""
        }
    }

    @JvmStatic
    fun getWidgetUserActionType(widgetClass: Class<*>?):WidgetUserAction.WidgetType {
        // Mirrors resolveWidgetType but returns the WidgetUserAction enum, with UNKNOWN for null
        // and unmatched classes.
        return if (AppCaryardsWidget2x2::class.java == widgetClass) {
            WidgetUserAction.WidgetType.WIDGET_2x2
        } else if (AppCaryardsWidget2x4::class.java == widgetClass) {
            WidgetUserAction.WidgetType.WIDGET_4x2
        } else {
            WidgetUserAction.WidgetType.UNKNOWN
        }
    }

    @JvmStatic
    fun getInstallWidgetName(widgetClass: Class<*>?): String {
        // Anything other than the 2x2 class, including null or an unrelated class, gets the 2x4
        // name.
        return if (widgetClass == AppCaryardsWidget2x2::class.java) {
            "install_widget_2x2"
        } else {
            "install_widget_2x4"
        }
    }

    @JvmStatic
    fun getWidgetTypeValue(widgetClass: Class<*>?): String {
        // Same mapping as resolveWidgetType; the early null return gives "" just as a failed
        // equality check would.
        if (widgetClass == null) {
            return ""
        }
        return if (widgetClass == AppCaryardsWidget2x2::class.java) {
            TrackKeys.widgetSize2x2
        } else if (widgetClass == AppCaryardsWidget2x4::class.java) {
            TrackKeys.widgetSize4x2
        } else {
            ""
        }
    }

    @JvmStatic
    fun notInSourceWidgets(widgetId: Int, sourceWidgets: IntArray): Boolean {
        // Linear scan that returns false at the first match; an empty array returns true.
        sourceWidgets.forEach {
            if (widgetId == it) {
                return false
            }
        }
        return true
    }

}
