/*
 * Runs as a started service that takes an event type and an optional string value from intent
 * extras and turns them into local data updates and refresh requests. onStartCommand posts a
 * foreground notification, stops early when CtaUtil.isCtaNeeded() is true, cancels any pending
 * stop message, and hands the event to handleEvent on the main coroutine scope. Each handler does
 * one of three things: it saves travel or attendance data and starts a full pull through
 * ZalneZaController; it builds an EventMessage for SoulmateEngine; or it works on a worker thread
 * against the database and key-value store. After every dispatched event, a delayed message to the
 * main-looper handler removes the foreground notification, and each new command cancels that
 * pending removal.
 */
package com.xiaomi.zalneza.access

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.xiaomi.ai.recommender.framework.soulmate.common.api.CommonEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ScheduleEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.UserGuideEvent
import com.xiaomi.ai.soulmate.common.model.LabelResponse
import com.xiaomi.zalneza.function.feature.park_assistant.entiy.MiteTroPositionData
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.utils.Utils

import app.util.CollectionUtils
import app.util.JsonHelper
import app.util.KvUtils
import com.xiaomi.zalneza.util.ThreadUtil

import com.xiaomi.zalneza.utils.ComponentUtil
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.CtaUtil
import app.zalneza.util.IdGenerator
import app.zalneza.util.getMainScope

import app.controller.ZalneZaController

import app.localdb.AttendanceStore
import app.localdb.TravelDataManager

import com.xiaomi.zalneza.storage.MessageRecordRepository

import app.recommend2.SoulmateEngine

import app.recommend3.HighScoreType
import app.recommend3.WidgetTempHighScoreUtil

import app.resources.ResourceIdsG
import app.resources.ResourceIdsH

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.launch

import app.util.Logger

import org.json.JSONObject

class RefreshMessageService : Service() {
    /**
     * The what-code of the delayed stop message. handleEvent sends it, onStartCommand removes it
     * and ServiceHandler reacts to it, so all three must use this same value.
     */
    private val stopMessageWhat = 1
    private val medicineFeedbackMessageId = "new_medicine_feedback_reminder"
    private val parkPositionLabel = "personalInfo.behavior_info.travel.parking_position"
    /**
     * Bound to the main looper, so stopForeground always runs on the main thread, whichever thread
     * scheduled it.
     */
    private val handler = ServiceHandler(Looper.getMainLooper())

    // Leaves the foreground state once the delayed stop message arrives.
    inner class ServiceHandler(looper: Looper): Handler(looper) {
        // Any other what-code is ignored.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                stopMessageWhat -> stopForeground(STOP_FOREGROUND_REMOVE)
            }
        }
    }

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The data is saved first and then a full pull is launched on the main scope. This method
     * returns before the pull finishes. The home and company address handlers below follow the
     * same pattern.
     */
    private fun handleCarDataUpdate(value: String?) {
        TravelDataManager.saveCarData(value)
        handleFullPullEvent()
    }

    private fun handleHomeAddressUpdate(value: String?) {
        TravelDataManager.saveHomeAddressData(value)
        handleFullPullEvent()
    }

    private fun handleCompanyAddressUpdate(value: String?) {
        TravelDataManager.saveCompanyAddressData(value)
        handleFullPullEvent()
    }

    /**
     * Saves the same travel-mode data as handleWorkTimeUpdate but starts no pull and sends no
     * engine event.
     */
    private fun setWorkTimeData(value: String?) {
        TravelDataManager.saveWorkTimeTravelModeData(value)
    }

    /**
     * Besides saving, this notifies the engine with a ScheduleEvent flagged as a work-time change.
     * With no observeOn, the log callbacks run on whichever thread the engine's result is emitted.
     */
    private fun handleWorkTimeUpdate(value: String?) {
        TravelDataManager.saveWorkTimeTravelModeData(value)
        val message = EventMessage.newBuilder()
                .setTraceId(IdGenerator.generateId())
                .setScheduleEvent(ScheduleEvent.newBuilder().setIsWorkTimeChanged(true).build())
                .build()
        SoulmateEngine.getInstance().triggerEventSimple(message, 4)
            .subscribe({ _ ->
                Logger.info(TAG, "trigger event success")
            }) { throwable : Throwable ->
                Logger.errorWithThrowable(TAG, "trigger event error", throwable)
            }
    }

    private fun handleWorkAttendanceEvent(value: String?) {
        Logger.info(TAG, "handleWorkAttendanceEvent")
        AttendanceStore.saveAttendanceJson(value)
        handleFullPullEvent()
    }

    private fun handleEducationEvent(value: String?) {
        Logger.info(TAG, "handleEducationEvent")
        // JSONObject throws on null or malformed text, and getString throws when "name" is
        // missing. Either exception reaches the catch in handleEvent, which logs it and still
        // schedules the stop.
        val obj = JSONObject(value)
        val name = obj.getString("name")
        // An empty name leads to a full pull. Any other name shows the nickname guide on a worker
        // thread, because that path queries the database.
        if (name.isNullOrEmpty()) {
            Logger.info(TAG, "nickName name ==NULL")
            handleFullPullEvent()
        } else {
            ThreadUtil.postOnWorkThread {
                showNicknameGuide()
            }
        }
    }

    /**
     * Acts only when a "nickname_guide" record already exists. It clears that message's stored
     * user actions, gives the message a temporary high score of 100, and then asks the engine to
     * produce the nickname guide. With no record, it only logs.
     */
    private fun showNicknameGuide() {
        val savedMsg = MessageRecordRepository.getInstance().queryById("nickname_guide")

        if (savedMsg == null) {
            Logger.info(TAG, "not nickname_guide message")
        } else {
            val n = AppDatabase.getInstance().messageUserActionDao.deleteUserActionId("nickname_guide")
            Logger.info(TAG, "nickName deleteCount = $n")
            Logger.info(TAG, "triggerEvent UserGuideEvent.ContentType.NICKNAME")
            WidgetTempHighScoreUtil.setTempHighScore(HighScoreType.messageId,"nickname_guide",100)
            val message = EventMessage.newBuilder()
                    .setUserGuideEvent(UserGuideEvent.newBuilder()
                            .setContentType(UserGuideEvent.ContentType.NICKNAME).build())
                    .setTraceId(IdGenerator.generateId())
                    .setTimestamp(System.currentTimeMillis())
                    .build()
            SoulmateEngine.getInstance().triggerEventSimple(message, 4).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.info(TAG, "handleEducationEvent success")
                }) { e ->
                    Logger.errorWithThrowable(TAG, "handleEducationEvent error", e)
                }
        }
    }

    /**
     * Without an argument this only starts pullAll. With a name, for example "anniversary" from
     * handleAnniversaryEvent, the same coroutine then sets that feature's temporary high score to
     * 100 once pullAll returns.
     */
    private fun handleFullPullEvent(targetMessage: String? = null) {
        Logger.info(TAG, "handleFullPullEvent $targetMessage")
        getMainScope().launch {
            ZalneZaController.getInstance().pullAll()

            targetMessage?.run {
                WidgetTempHighScoreUtil.setTempHighScore(HighScoreType.feature,targetMessage,100)
            }
        }
    }

    private fun handleMedicineStatusEvent(value: String?) {
        val obj = JSONObject(value)
        // optString yields an empty string when "isComplete" is absent, and that string is passed
        // on unchanged.
        val isComplete = obj.optString("isComplete")
        getMainScope().launch {
            ZalneZaController.getInstance().pullIntentionsAndMessages(isComplete,false)
        }
    }

    /**
     * Forwards the raw value unparsed, as the value of a NucleicEvent CommonEvent.
     */
    private fun handleNucleicEvent(value: String?) {
        Logger.info(TAG, "handleNucleicEvent")

        val message = EventMessage.newBuilder()
                .setCommonEvent(CommonEvent.newBuilder().setKey(CommonEvent.EventType.NucleicEvent).setValue(value))
                .setTraceId(IdGenerator.generateId())
                .build()
        SoulmateEngine.getInstance().triggerEventSimple(message, 3).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.info(TAG, "handleNucleicEvent success")
            }) { e ->
                Logger.errorWithThrowable(TAG, "handleNucleicEvent error", e)
            }
    }

    private fun handleAnniversaryEvent() {
        Logger.info(TAG, "handleAnniversaryEvent")
        handleFullPullEvent("anniversary")
    }

    /**
     * The database cleanup is posted to a worker thread, while the engine event is sent at once.
     * Nothing orders the two, so the event can be handled before the old anniversary_guide rows
     * are gone.
     */
    private fun handleAnniversaryGuideEvent(value: String?) {
        Logger.info(TAG, "handleAnniversaryGuideEvent")
        Logger.debug(TAG, "handleAnniversaryGuideEvent $value")
        ThreadUtil.postOnWorkThread {
            deleteAnniversaryGuideRecords()
        }
        val message = EventMessage.newBuilder()
                .setCommonEvent(CommonEvent.newBuilder().setKey(CommonEvent.EventType.AnniversaryEvent).setValue(value))
                .setTraceId(IdGenerator.generateId())
                .build()
        SoulmateEngine.getInstance().triggerEventSimple(message, 3).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.info(TAG, "handleAnniversaryGuideEvent success")
            }) { e ->
                Logger.errorWithThrowable(TAG, "handleAnniversaryGuideEvent error", e)
            }
    }

    /**
     * Removes both the user-action rows and the message record for "anniversary_guide". The
     * returned counts are only logged.
     */
    private fun deleteAnniversaryGuideRecords() {
        val deleteUserActionCount = AppDatabase.getInstance().messageUserActionDao.deleteUserActionId("anniversary_guide")
        val deleteByIdCount = AppDatabase.getInstance().messageRecordDao.deleteById("anniversary_guide")
        Logger.info(TAG, "deleteByIdCount = $deleteByIdCount")
        Logger.info(TAG, "deleteUserActionCount = $deleteUserActionCount")
    }

    private fun handleMiteTroEvent() {
        Logger.info(TAG, "handleMiteTroEvent")
        ThreadUtil.postOnWorkThread {
            pullMiteTroLabel()
        }
    }

    /**
     * pullServiceLabel returns its response directly, which is why handleMiteTroEvent runs this
     * off the main thread. If the request fails, or labelInfos is null, the stored park position
     * stays as it was. An empty list or an empty value for the parking label clears the position.
     * A value that parses as MiteTroPositionData is stored. Both of these outcomes then refresh
     * the current widget message. Labels with other names are skipped.
     */
    private fun pullMiteTroLabel() {
        val labelNameList = listOf(parkPositionLabel)
        val response: LabelResponse? = SoulmateEngine.getInstance().pullServiceLabel(labelNameList)
        if (!LabelResponse.isSuccess(response)) {
            Logger.warn(TAG, "handleMiteTroEvent pullServerLabel failed")
            return
        }
        val labelInfos = response?.labelInfos
        if (labelInfos != null) {
            if (CollectionUtils.isEmpty(labelInfos)) {
                Logger.info(TAG, "handleMiteTroEvent pullServerLabel labelInfos empty")
                clearParkPosition()
                WidgetServiceProxy.refreshCurrentMessage(null)
                return
            }
            for (info in labelInfos) {
                if (TextUtils.equals(info.labelName, parkPositionLabel)) {
                    if (TextUtils.isEmpty(info.labelValue)) {
                        Logger.info(TAG, "handleMiteTroEvent pullServerLabel label empty")
                        clearParkPosition()
                        WidgetServiceProxy.refreshCurrentMessage(null)
                        return
                    }
                    // The value is parsed only to check it. The raw JSON string is what gets
                    // stored, and a value that fails to parse leaves the old position untouched.
                    val positionData = JsonHelper.fromJson(info.labelValue, MiteTroPositionData::class.java)
                    if (positionData != null) {
                        Logger.info(TAG, "handleMiteTroEvent pullServerLabel store label")
                        saveParkPosition(info.labelValue)
                        WidgetServiceProxy.refreshCurrentMessage(null)
                    } else {
                        Logger.warn(TAG, "handleMiteTroEvent pullServerLabel positionData is null")
                    }
                }
            }
        }
    }

    private fun clearParkPosition() {
        // Clearing writes an empty string under the same key that saveParkPosition uses, rather
        // than removing the key.
        KvUtils.putString(ContextUtil.getContext(), "park_asst.park_position", "")
    }

    private fun saveParkPosition(parkPosition: String) {
        KvUtils.putString(ContextUtil.getContext(), "park_asst.park_position", parkPosition)
    }

    /**
     * Unknown event types match no branch and do nothing. The try only catches exceptions thrown
     * while a handler runs in this coroutine. Work a handler starts in another coroutine, a worker
     * thread or an Rx subscription fails outside it. The finally block still schedules the stop.
     */
    private fun handleEvent(eventType: String, eventValue: String?) {
        getMainScope().launch {
            try {
                when (eventType) {
                    "FullPullEvent" -> handleFullPullEvent()
                    "CountDownDayEvent" -> handleCountDownDayEvent()
                    "FlagChangeEvent" -> handleFlagChangeEvent()
                    "WorkAttendanceEvent" -> handleWorkAttendanceEvent(eventValue)
                    "EducationEvent" -> handleEducationEvent(eventValue)
                    "HomeAddressDataUpdateEvent" -> handleHomeAddressUpdate(eventValue)
                    "CompanyAddressDataUpdateEvent" -> handleCompanyAddressUpdate(eventValue)
                    "WorkTimeUpdateEvent" -> handleWorkTimeUpdate(eventValue)
                    "AnniversaryEvent" -> handleAnniversaryEvent()
                    "CarDataUpdateEvent" -> handleCarDataUpdate(eventValue)
                    "AnniversaryGuideEvent" -> handleAnniversaryGuideEvent(eventValue)
                    "ClearAllTravelDataEvent" -> clearTravelData()
                    "TravelModeDataUpdateEvent" -> setWorkTimeData(eventValue)
                    "NucleicEvent" -> handleNucleicEvent(eventValue)
                    "MiteTroEvent" -> handleMiteTroEvent()
                    "MedicineEditEvent" -> handleMedicineEditEvent(eventValue)
                    "MedicineStatusEvent" -> handleMedicineStatusEvent(eventValue)
                }
            } catch (e: Exception) {
                Logger.error(TAG, "onStartCommand error eventType=$eventType${e.message}")
            } finally {
                // Worked timing: an event at 0 s schedules removal at 3 s. Another command at 2 s
                // cancels that message in onStartCommand, and its own handleEvent schedules
                // removal at about 5 s.
                handler.sendEmptyMessageDelayed(stopMessageWhat,3000)
            }
        }
    }

    /**
     * All four travel records are nulled before a single full pull, so the pull runs once rather
     * than once per record.
     */
    private fun clearTravelData() {
        TravelDataManager.saveCarData(null)
        TravelDataManager.saveWorkTimeTravelModeData(null)
        TravelDataManager.saveHomeAddressData(null)
        TravelDataManager.saveCompanyAddressData(null)
        handleFullPullEvent()
    }

    private fun handleCountDownDayEvent() {
        Logger.info(TAG, "handleCountDownDayEvent")
        handleFullPullEvent()
    }

    /**
     * Like the countdown event, this only triggers a full pull.
     */
    private fun handleFlagChangeEvent() {
        Logger.info(TAG, "handleCountDownDayEvent")
        handleFullPullEvent()
    }

    private fun handleMedicineEditEvent(value: String?) {
        val obj = JSONObject(value)
        // optBoolean gives false when "isNew" is absent, so the medicine feedback message is
        // raised only when the value explicitly says true.
        val isNew = obj.optBoolean("isNew")
        getMainScope().launch {
            ZalneZaController.getInstance().pullIntentionsAndMessages("", isNew)
            if (isNew) {
                WidgetTempHighScoreUtil.setTempHighScore(HighScoreType.messageId,medicineFeedbackMessageId,100)
            }
        }
    }

    /**
     * The notification is posted before any check, so it appears even when the command is then
     * dropped. Every path returns START_NOT_STICKY, so the system does not restart the service
     * after killing it.
     */
    override fun onStartCommand(intent: Intent?,flags: Int,startId: Int): Int {
        startForegroundNotification()
        if (CtaUtil.isCtaNeeded()) {
            // When CtaUtil.isCtaNeeded() is true, the notification is removed at once and no event
            // is handled.
            stopForeground(STOP_FOREGROUND_REMOVE)
            return START_NOT_STICKY
        }
        // Cancelling the pending stop keeps an earlier event's three-second timer from removing
        // the notification while this event is processed.
        handler.removeMessages(stopMessageWhat)
        val eventType = intent?.getStringExtra("event_type")

        val eventValue = intent?.getStringExtra("event_value")
        Logger.info(TAG, "onStartCommand eventType = $eventType")
        Logger.debug(TAG, "onStartCommand eventType = $eventType, eventValue = $eventValue")
        if (eventType == null) {
            return START_NOT_STICKY
        }

        handleEvent(eventType,eventValue)

        return START_NOT_STICKY
    }

    /**
     * Channel creation and the notification share the id "ai_reco_fs". Notification id 1 is
     * reused, so repeated starts update one notification instead of adding more. Any exception is
     * caught and logged, and the command then proceeds without the foreground notification.
     */
    private fun startForegroundNotification() {
        try {
            val manager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                    NotificationChannel(
                            "ai_reco_fs",
                            getString(ResourceIdsH.channelName),
                            NotificationManager.IMPORTANCE_HIGH
                    )
            )
            val notification = Notification.Builder(applicationContext, "ai_reco_fs")
                    .setContentTitle(getString(ResourceIdsH.channelName))
                    .setContentText(getString(ResourceIdsH.contentText))
                    .setSmallIcon(ResourceIdsG.stringTitle)
                    .setContentIntent(ComponentUtil.getPendingIntentOfRecommendationActivity(this))
                    .build()
            startForeground(1, notification)
        } catch (e: Exception) {
            Logger.warn(TAG, "start foreground service fail!")
        }
    }

    companion object {
        /**
         * Prefix used by every log line in this service.
         */
        private const val TAG = "ZalneZaEngine_RefreshMessageService"
    }
}
