/*
 * Turns geek ENTER and LEAVE events at a point of interest into metro-code reminder messages on
 * the two topics in topics, but only when no car Bluetooth link is found. updateWithIntentions
 * first validates the event, then runs the Bluetooth check, and only then dispatches on the action
 * type. Because of that order, the handlers can assume a GEEK_EVENT with a non-empty poiId. ENTER
 * builds one message from the rc04 intention and deletes every old record of both topics, while
 * LEAVE replaces the poi-specific record with a ten-minute default message. The class keeps no
 * state between calls.
 */
package app.reminder.message

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.xiaomi.aireco.utils.ContextUtil
import app.bluetooth.BluetoothStatusStore
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import app.brivalio.BrivaLioMessageHelper
import app.util.CollectionUtils
import app.util.KvUtils
import bluetooth.helper.BluetoothHelper
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import app.util.Logger

class BrivaLioMessageService : IntentionMessageService2 {

    private val tag = "BrivaLioMessageService"

    override fun updateWithIntentions(
        eventMessage: EventMessage,
        intentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        Logger.info(tag, "updateMessage")

        // Validation must run before anything reads eventMessage.geekEvent, because the handlers
        // below take actionType and poiId from it without further checks.
        val checkGeekResult = checkGeekEventParam(eventMessage)

        Logger.info(tag, "updateMessage checkGeekResult=$checkGeekResult")

        if (!checkGeekResult) {
            return MessageServiceResult()
        }

        // A true value means no connected car device was detected, or detection could not be done,
        // so reminders are produced only while no car link is seen. A false value from the debug
        // flag, a detected car link or an error ends the update with an empty result.
        val isConnectBluetooth = checkIsConnectBluetooth()
        Logger.info(tag, "checkIsConnectBluetooth = $isConnectBluetooth")
        if (!isConnectBluetooth) {
            return MessageServiceResult()
        }

        val actionType = eventMessage.geekEvent.actionType
        Logger.info(tag, "updateMessage actionType=$actionType")
        // checkGeekEventParam has already rejected every action other than ENTER and LEAVE, so the
        // else branch only sees LEAVE.
        if (actionType == GeekEvent.ActionType.ENTER) {
            return handleGeekEnterEventMessage(
                eventMessage,
                intentions,
                oldMessageRecords
            )
        } else {
            return handleGeekLeaveEventMessage(
                eventMessage,
                intentions,
                oldMessageRecords
            )
        }

    }

    /**
     * A new list is built on each read, so a caller that modifies it does not affect later reads.
     */
    override val topics: MutableList<String> get() {
        return mutableListOf(
            "travel.metro.open_metro_code_rc04",
            "travel.metro.open_metro_code_default"
        )
    }

    /**
     * Acts only when an old record with the poi-specific id exists, and leaves other old records
     * untouched. Example: poiId 42 looks for messageId metro_code_excellent_42, deletes it and
     * adds one default message.
     */
    private fun handleGeekLeaveEventMessage(
        eventMessage: EventMessage,
        currentIntentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        val poiId = eventMessage.geekEvent.poiId

        val oldExcellentMsgId = "metro_code_excellent_$poiId"

        Logger.info(tag, "handleGeekLeaveEventMessage oldExcellentMsgId=$oldExcellentMsgId")

        val oldExcellentMsg =
            oldMessageRecords.firstOrNull { it.messageRecord.messageId == oldExcellentMsgId }

        Logger.info(tag, "handleGeekLeaveEventMessage oldExcellentMsg=$oldExcellentMsg")

        if (oldExcellentMsg == null) {
            return MessageServiceResult(ArrayList(), ArrayList())
        }

        val removeMessages = ArrayList<LocalMessageRecord>()
        removeMessages.add(oldExcellentMsg)

        // The default message is valid for 600000 ms, ten minutes from now: a startTime of 1000
        // gives an endTime of 601000.
        val startTime = System.currentTimeMillis()
        val endTime = startTime + 600000L

        Logger.info(tag, "handleGeekLeaveEventMessage startTime=$startTime, endTime=$endTime")

        val newRecord = BrivaLioMessageHelper.buildDefaultMessage(startTime, endTime)

        val newMessages = ArrayList<LocalMessageRecord>()
        newMessages.add(LocalMessageRecord(newRecord))

        return MessageServiceResult(newMessages, removeMessages)
    }

    /**
     * Only the first intention on the rc04 topic is used. Without one, nothing is added or
     * removed, even if old records exist.
     */
    private fun handleGeekEnterEventMessage(
        eventMessage: EventMessage,
        currentIntentions: List<IntentionInfo>,
        oldMessageRecords: List<LocalMessageRecord>
    ): MessageServiceResult {
        val excellentIntention =
            currentIntentions.firstOrNull { it.topicName == "travel.metro.open_metro_code_rc04" }

        Logger.info(tag, "handleGeekEnterEventMessage excellentIntention=$excellentIntention")

        if (excellentIntention == null) {
            return MessageServiceResult(ArrayList(), ArrayList())
        }

        val newMessages = ArrayList<LocalMessageRecord>()
        // buildExcellentMessage fills deleteMessages through its removeMessages parameter, so the
        // list must be created here and passed in before the result is built.
        val deleteMessages = ArrayList<LocalMessageRecord>()
        val newMessage = buildExcellentMessage(
            eventMessage,
            excellentIntention,
            oldMessageRecords,
            deleteMessages
        )
        newMessages.add(newMessage)

        return MessageServiceResult(newMessages, deleteMessages)
    }

    /**
     * Marks every old record on either metro-code topic for deletion, whatever its poiId, so only
     * the new message remains on these topics after an ENTER. The new record is bound to the
     * intention, unlike the default message built on LEAVE.
     */
    private fun buildExcellentMessage(
        eventMessage: EventMessage,
        excellentIntention: IntentionInfo,
        oldMessageRecords: List<LocalMessageRecord>,
        removeMessages: MutableList<LocalMessageRecord>
    ): LocalMessageRecord {
        val poiId = eventMessage.geekEvent.poiId
        Logger.info(tag, "actualBuildExcellentMessageRecord poiId=$poiId")

        oldMessageRecords.forEach {
            if (it.topicName == "travel.metro.open_metro_code_rc04" || it.topicName == "travel.metro.open_metro_code_default") {
                removeMessages.add(it)
            }
        }

        val newExcellentMessage =
            BrivaLioMessageHelper.buildExcellentMessage(excellentIntention, poiId)

        Logger.info(
            tag,
            "actualBuildExcellentMessageRecord " +
                    "newExcellentMessage beginTime=${newExcellentMessage.beginTime}, " +
                    "endTime=${newExcellentMessage.endTime}"
        )

        return LocalMessageRecord(newExcellentMessage, excellentIntention)
    }

    /**
     * Returns false when a car link is found and true otherwise, including when the check cannot
     * be done. The checks run in this order: debug flag, adapter, BLUETOOTH_CONNECT permission,
     * bonded devices, then each device. The first connected device that is associated or has a car
     * device class ends the scan with false.
     */
    private fun checkIsConnectBluetooth(): Boolean {
        //check 系统设置里是否有车机蓝牙连接
        val context = ContextUtil.getContext()
        val isConnectCar =
            KvUtils.getBoolean3(context, "key_is_connect_car_bluetooth", false)
        // A stored true under key_is_connect_car_bluetooth forces the car-connected outcome
        // without touching the adapter.
        if (isConnectCar) {
            Logger.info(tag, "checkIsConnectBluetooth debug isConnectCar = true")
            return false
        }

        try {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A missing adapter, missing permission or empty bonded set all count as no car
            // connection, so reminders still go out without Bluetooth access.
            if (bluetoothAdapter == null) {
                Logger.info(tag, "checkIsConnectBluetooth bluetoothAdapter == NULL")
                return true
            }
            if (ContextCompat.checkSelfPermission(
                    ContextUtil.getContext(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Logger.info(tag, " has not permission BLUETOOTH_CONNECT")
                return true
            }
            val bondedDevices = bluetoothAdapter.bondedDevices
            if (CollectionUtils.isEmpty(bondedDevices)) {
                Logger.info(tag, "checkIsConnectBluetooth bondedDevices is empty")
                return true
            }
            val iterator = bondedDevices.iterator()
            while (iterator.hasNext()) {
                val bluetoothDevice = iterator.next()
                // isConnected is read through reflection on BluetoothDevice. Any failure to find
                // or invoke it lands in the catch below.
                val isConnectedMethod =
                    BluetoothDevice::class.java.getDeclaredMethod("isConnected").apply {
                        Logger.info(tag, "blueTooth name = ${bluetoothDevice.name}")
                        isAccessible = true
                    }
                val isConnect = isConnectedMethod.invoke(bluetoothDevice) as Boolean
                // The device class is read for every bonded device, before the connected check, so
                // a failure here also ends the scan in the catch.
                val blueType = bluetoothDevice.bluetoothClass.deviceClass
                if (isConnect) {
                    Logger.info(tag, "connect blueTooth name = ${bluetoothDevice.name}")
                    if (isRelevanceCarBluetooth(bluetoothDevice.address)) {
                        Logger.info(
                            tag,
                            "checkIsConnectBluetooth connect Relevance car Bluetooth name = ${bluetoothDevice.name}"
                        )
                        return false
                    }
                    if (BluetoothHelper.isCarBluetooth(blueType)) {
                        Logger.info(
                            tag,
                            "checkIsConnectBluetooth connect car Bluetooth name = ${bluetoothDevice.name}"
                        )
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            // Unlike the setup checks above, an exception is treated as a car connection, which
            // suppresses the reminder.
            Logger.errorWithThrowable(tag, "checkIsConnectBluetooth error ", e)
            return false
        }
        Logger.info(tag, "checkIsConnectBluetooth return true")
        return true
    }

    /**
     * Compares the stored status with the literal associate. TextUtils.equals tolerates null, so
     * an address with no stored status yields false.
     */
    private fun isRelevanceCarBluetooth(bluetoothAddress: String): Boolean {
        if (TextUtils.isEmpty(bluetoothAddress)) {
            Logger.info(tag, "getIsRelevanceCarBluetooth bluetoothAddress is empty")
            return false
        }
        val bluetoothValue = BluetoothStatusStore.getBluetoothStatus(bluetoothAddress)
        return TextUtils.equals(bluetoothValue, "associate")
    }

    /**
     * Accepts only a GEEK_EVENT whose action is ENTER or LEAVE and whose poiId is non-empty. Each
     * rejected case logs its reason and returns false.
     */
    private fun checkGeekEventParam(eventMessage: EventMessage): Boolean {
        if (eventMessage.eventCase != EventMessage.EventCase.GEEK_EVENT) {
            Logger.info(tag, "checkGeekEventParam false not GEEK_EVENT")
            return false
        }

        val actionType = eventMessage.geekEvent.actionType
        Logger.info(tag, "checkGeekEventParam actionType = $actionType")

        if (actionType != GeekEvent.ActionType.LEAVE && actionType != GeekEvent.ActionType.ENTER) {
            Logger.info(tag, "checkGeekEventParam false not handle actionType = $actionType")
            return false
        }
        if (TextUtils.isEmpty(eventMessage.geekEvent.poiId)) {
            Logger.warn(tag, "checkGeekEventParam false poiId is empty")
            return false
        }

        return true
    }
}
