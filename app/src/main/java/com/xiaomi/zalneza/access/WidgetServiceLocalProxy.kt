/*
 * Connects this process to the widget service and handles widget button actions. bindWidgetService
 * either gives a cached binder to the consumer or binds through a new connection. That connection
 * caches the interface, registers this object as its callback, runs the consumer and links a death
 * recipient. clickIot presses an IoT button, turns a timeout or error into an IotResult, writes
 * the result into the stored message record, refreshes the widget and tracks success or failure.
 * clickMiteTroRetryFetchPosition pulls parking status again and resets a per-message flag before
 * refreshing the widget.
 */
package com.xiaomi.zalneza.access

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.callback.DataCallback
import com.xiaomi.zalneza.network.entity.IotResult
import app.recommend2.SoulmateEngine
import com.xiaomi.aireco.util.callback.entity.ErrorResult
import app.onetrack2.FullDetailEvent
import app.repository.IotButtonRepository
import io.reactivex.Observable
import app.util.Logger
import app.message.MessageUpdater
import app.model2.ParkingInfo
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.KvUtils
import app.config2.TrackEvents
import app.config2.TrackKeys
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.DeviceUtils
import app.zalneza.util.HabitPullScheduler
import java.util.concurrent.TimeUnit
import java.util.function.Consumer

object WidgetServiceLocalProxy : MainProgressProxy.MainProgressStub() {

    private const val TAG = "ZalneZaEngine_WidgetServiceLocalProxy"

    /**
     * Set true after a live binder is connected and false on disconnect or when the binder is
     * found dead; here it is only read for logging.
     */
    private var bound: Boolean = false
    private var widgetService: WidgetServiceInterface? = null

    /**
     * The recipient most recently linked. When the binder dies, the recipient unlinks whatever
     * this field holds.
     */
    private var deathRecipient: IBinder.DeathRecipient? = null

    /**
     * A null consumer always triggers a bind, even when a binder is cached.
     */
    fun bindWidgetService(consumer: Consumer<WidgetServiceInterface>?) {
        Logger.info(TAG, "bind to widget service current bounded is $bound")
        val service = widgetService
        if (service != null && consumer != null) {
            consumer.accept(service)
        } else {
            // Bind when not yet bound, or when there is no consumer to hand the bound service to
            val intent = Intent()
            intent.setClassName("com.xiaomi.zalneza", "com.xiaomi.zalneza.access.WidgetService")
            // Each bind gets its own connection, which carries this call's consumer.
            ContextUtil.getContext().bindService(intent, WidgetServiceConnection(consumer), Context.BIND_AUTO_CREATE)
        }
    }

    fun clickIot(buttonId: String, messageId: String, track: FullDetailEvent) {
        // If no result arrives within 5 seconds, the stream switches to a fallback result with
        // code 600. Any error becomes code 400 with the throwable's message, or "" when that is
        // null. So the subscriber always sees an IotResult; the error handler below only catches
        // failures thrown inside the subscriber.
        IotButtonRepository.create()
            .pressButton(DeviceUtils.getCachedDeviceId(ContextUtil.getContext()), buttonId)
            .timeout(
                5L,
                TimeUnit.SECONDS,
                Observable.just(IotResult(buttonId, 600, "time out", "执行超时"))
            )
            .onErrorReturn({ throwable: Throwable ->
                IotResult(buttonId,
                    400,
                    throwable.message.orEmpty(),
                    "执行失败")
            })
            .subscribe({ result: IotResult ->
                handleIotResult(messageId, result)
                Logger.info(TAG, "IotResult ${result.code},${result.errorType},${result.toast}")
                // Only code 200 is tracked as success, so the 600 timeout and 400 error results
                // are both tracked as failures.
                if (result.code == 200) {
                    track.setTag(TrackKeys.successValue)
                } else {
                    track.setTag(TrackKeys.failValue)
                }
                TrackEvents.trackClick(track)
            }) { throwable: Throwable? ->
                Logger.errorWithThrowable(TAG,
                    "clickIot error",
                    throwable)
            }
    }

    fun clickMiteTroRetryFetchPosition(messageId: String) {
        Logger.info(TAG, "clickMiteTroRetryFetchPosition")
        // The key is per message, so messageId "m1" gives "Park_asst_fetch_position_m1".
        // MiteTroFetchCallback sets it to false however the pull ends.
        val storeName = "Park_asst_fetch_position_$messageId"
        // The flag is not set to true here; the callback only resets it to false.
        SoulmateEngine.getInstance().pullParkingStatus(MiteTroFetchCallback(storeName))
    }

    private fun handleIotResult(messageId: String, iotResult: IotResult) {
        Logger.info(TAG, "handleIOTResult messageId = $messageId, result = $iotResult")
        val queryById = MessageRecordRepository.getInstance().queryById(messageId)
        // Without a stored record there is nothing to update, so neither the record nor the widget
        // is touched.
        if (queryById == null) {
            Logger.info(TAG, "handleIOTResult messageRecord is null")
            return
        }
        if (iotResult.code == 200) {
            // success
            HabitPullScheduler.schedulePullForMessage(queryById.messageRecord)
        }
        // The record is replaced with its result-applied copy, saved, and then the widget is
        // refreshed for this message.
        queryById.messageRecord = MessageUpdater.applyIotResult(queryById.messageRecord, iotResult)
        MessageRecordRepository.getInstance().updateInnerMessageRecordByIdAndCreateTime(listOf(queryById))
        WidgetServiceProxy.refreshCurrentMessage(messageId)
    }

    private class WidgetServiceConnection(private val mBlock: Consumer<WidgetServiceInterface>?) :
        ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // Only a live binder is cached. The consumer runs before bound is set and before
                // the death link is made.
                if (service.isBinderAlive) {
                    widgetService = WidgetServiceInterface.WidgetServiceStub.asInterface(service)
                    widgetService?.registerCallback(this@WidgetServiceLocalProxy)
                    mBlock?.accept(widgetService!!)
                    bound = true
                    Logger.info(TAG, "onServiceConnected")
                    // Linked to this binder; when the binder dies it unlinks the stored recipient.
                    val recipient = IBinder.DeathRecipient {
                        deathRecipient?.let { service.unlinkToDeath(it, 0) }
                    }
                    service.linkToDeath(recipient, 0)
                    deathRecipient = recipient
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable(TAG, "onServiceConnected ", e)
            }
            // Runs after the try as well, so a binder found dead here, including after an
            // exception, is not left cached.
            if (!service.isBinderAlive) {
                widgetService = null
                bound = false
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            widgetService = null
            bound = false
            Logger.info(TAG, "onServiceDisconnected")
        }
    }

    /**
     * Both outcomes are handled the same way: the flag is reset to false and the widget is
     * refreshed with a null message id.
     */
    private class MiteTroFetchCallback(private val mStoreName: String?) : DataCallback<ParkingInfo> {
        override fun onSuccess(data: ParkingInfo?) {
            Logger.info(TAG, "clickMiteTroRetryFetchPosition pullParkingStatus success")
            KvUtils.putBoolean(ContextUtil.getContext(), mStoreName, false)
            WidgetServiceProxy.refreshCurrentMessage(null)
        }

        override fun onError(errorInfo: ErrorResult) {
            Logger.info(TAG, "clickMiteTroRetryFetchPosition pullParkingStatus error=${errorInfo.debugMsg}")
            KvUtils.putBoolean(ContextUtil.getContext(), mStoreName, false)
            WidgetServiceProxy.refreshCurrentMessage(null)
        }
    }
}
