/*
 * Reacts to Bluetooth connect and disconnect events from associated devices by managing
 * parking-assistant reminder messages on the two topics in topics. updateFromTrigger filters the
 * event through checkParam, and getBluetoothEventMessage then dispatches on the action. A connect
 * marks park-record messages in RecordStatusManager and deletes off-car reminders without adding
 * anything. A disconnect deletes old records and, depending on MiteTroMessageHelper's location and
 * calendar checks, may add park or get-off messages. The class holds no state; lasting effects go
 * through RecordStatusManager and the MessageRecordRepository query.
 */
package app.reminder.message

import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.mitetro.MiteTroMessageHelper
import app.recordstatus.RecordStatusManager
import app.util.CollectionUtils
import bluetooth.helper.BluetoothHelper
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import app.util.Logger

class MiteTroMessageService : TriggerMessageService {

    private val tag = "MiteTroMessageService"

    /**
     * Rebuilt on every read. The same strings are matched literally when old records are split on
     * connect.
     */
    override val topics: MutableList<String> get() {
        return arrayListOf(
            "travel.park_asst.park_record",
            "travel.park_asst.off_car_reminder"
        )
    }

    /**
     * The event case is checked before bluetoothConnectionEvent is read. The address lookup, which
     * lists Bluetooth devices, runs only for CONNECT or DISCONNECT.
     */
    private fun checkParam(eventMessage: EventMessage): Boolean {
        if (eventMessage.eventCase != EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT) {
            Logger.info(tag, "checkParam false not isBluetoothConnectionEvent")
            return false
        }

        val actionType = eventMessage.bluetoothConnectionEvent.actionType
        Logger.info(tag, "checkParam actionType = $actionType")

        if (actionType != BluetoothConnectionEvent.ActionType.CONNECT
            && actionType != BluetoothConnectionEvent.ActionType.DISCONNECT
        ) {
            Logger.info(tag, "checkParam false not handle actionType = $actionType")

            return false
        }

        val bluetoothAddress = eventMessage.bluetoothConnectionEvent.macAddress

        val needHandleBluetoothEvent = needHandleBluetoothAddress(bluetoothAddress)

        Logger.info(tag, "checkParam needHandleBluetoothEvent=$needHandleBluetoothEvent")

        if (!needHandleBluetoothEvent) {
            return false
        }

        return true
    }

    override fun updateFromTrigger(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        Logger.info(tag, "updateMessage")

        // A rejected event returns an empty result, so neither RecordStatusManager nor the
        // repository is touched.
        if (!checkParam(eventMessage)) {
            Logger.info(tag, "updateMessage checkParam false")
            return MessageServiceResult()
        }

        Logger.info(tag, "updateMessage bluetoothConnectionEvent")

        return getBluetoothEventMessage(oldMessageRecords, eventMessage)
    }

    private fun getBluetoothEventMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        Logger.info(tag, "getBluetoothEventMessage")
        val actionType = eventMessage.bluetoothConnectionEvent.actionType
        // checkParam lets only CONNECT and DISCONNECT through, so the else branch handles
        // DISCONNECT.
        if (actionType == BluetoothConnectionEvent.ActionType.CONNECT) {
            return getBluetoothConnectEventMessage(oldMessageRecords, eventMessage)
        } else {
            return getBluetoothDisconnectEventMessage(oldMessageRecords, eventMessage)
        }

    }

    /**
     * Connect only cleans up and never adds messages. Example: two park_record old records and one
     * off_car_reminder old record mark the two park records as ended and delete only the off-car
     * reminder.
     */
    private fun getBluetoothConnectEventMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        Logger.info(tag, "getBluetoothConnectEventMessage")
        // With no old records there is nothing to mark or delete, so RecordStatusManager is not
        // called either.
        if (CollectionUtils.isEmpty(oldMessageRecords)) {
            Logger.info(tag, "getBluetoothConnectEventMessage oldMessageRecords empty")
            return MessageServiceResult()
        }

        val partAsstReminderRecords = oldMessageRecords.filter {
            TextUtils.equals(it.topicName, "travel.park_asst.park_record")
        }

        val partAsstGetOffReminderRecords =
            oldMessageRecords.filter {
                TextUtils.equals(it.topicName, "travel.park_asst.off_car_reminder")
            }

        Logger.info(
            tag, "getBluetoothConnectEventMessage\n" +
                    "partAsstReminderRecords size=${partAsstReminderRecords.size}\n" +
                    "partAsstGetOffReminderRecords size=${partAsstGetOffReminderRecords.size}"
        )

        val miteTroReminderRecordListResult =
            handleMiteTroReminderRecord(partAsstReminderRecords, eventMessage)

        val miteTroGetOffReminderRecordListResult =
            handleMiteTroGetOffReminderRecord(partAsstGetOffReminderRecords, eventMessage)

        // Only the delete lists of the two helper results are merged; their new-message lists are
        // dropped.
        val deleteMessageRecords = ArrayList<LocalMessageRecord>().apply {
            addAll(miteTroReminderRecordListResult.deleteMessageRecords)
            addAll(miteTroGetOffReminderRecordListResult.deleteMessageRecords)
        }


        return MessageServiceResult(ArrayList(), deleteMessageRecords)
    }

    private fun handleMiteTroGetOffReminderRecord(
        partAsstGetOffReminderRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        Logger.info(tag, "handleMiteTroGetOffReminderRecord")
        // Every off-car reminder passed in is deleted, with no condition on the event.
        return MessageServiceResult(ArrayList(), partAsstGetOffReminderRecords)
    }

    /**
     * Park records are not deleted here. Their status is written to RecordStatusManager as true,
     * and null or empty message ids are skipped.
     */
    private fun handleMiteTroReminderRecord(
        partAsstReminderRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        Logger.info(tag, "handleMiteTroReminderRecord parkEnd")
        partAsstReminderRecords.forEach {
            it.messageRecord.messageId?.let { messageId ->
                if (!TextUtils.isEmpty(messageId)) {
                    //update db map
                    RecordStatusManager.updateRecordStatus(messageId, true)
                }
            }
        }

        return MessageServiceResult()
    }

    /**
     * There are three outcomes. Away from home and company, park messages are added. At home or
     * company with a get-off calendar event today, get-off messages are added. Otherwise all old
     * records are deleted and nothing is added. In the first two cases, on-car reminders from the
     * repository are deleted as well.
     */
    private fun getBluetoothDisconnectEventMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        //check current position, 判断当前位置是否在家或公司
        val atHomeCompany = MiteTroMessageHelper.isAtHomeOrCompany()
        Logger.info(tag, "getBluetoothDisconnectEventMessage atHomeCompany=$atHomeCompany")
        if (!atHomeCompany) {
            Logger.info(tag, "getBluetoothDisconnectEventMessage generateMiteTroMessage")
            val deleteMessages =
                collectBoardingReminders(oldMessageRecords, eventMessage)
            val newMessages = MiteTroMessageHelper.generateParkMessages()
            return MessageServiceResult(newMessages, deleteMessages)
        } else {
            //判断当前日期是否有下车日历
            val hasCalendarEvent = MiteTroMessageHelper.hasTodayGetOffEvent()
            Logger.info(tag, "getBluetoothDisconnectEventMessage hasCalendarEvent=$hasCalendarEvent")
            if (hasCalendarEvent) {
                Logger.info(tag, "getBluetoothDisconnectEventMessage generateMiteTroGetOffMessage")
                val deleteMessages =
                    collectBoardingReminders(oldMessageRecords, eventMessage)
                val newMessages = MiteTroMessageHelper.generateGetOffMessages()
                return MessageServiceResult(newMessages, deleteMessages)
            }
            return MessageServiceResult(ArrayList(), oldMessageRecords)
        }
    }

    /**
     * The literal Bluetooth-Test-Address bypasses the device lookup. Any other address must
     * exactly equal, case included, the address of a device flagged isAssociated in
     * BluetoothHelper's list.
     */
    private fun needHandleBluetoothAddress(address: String): Boolean {
        Logger.info(tag, "needHandleBluetoothConnectionEvent address=$address")

        if (TextUtils.equals(address, "Bluetooth-Test-Address")) {
            return true
        }

        val bluetoothDevices = BluetoothHelper.getBluetoothList()
        Logger.info(
            tag,
            "needHandleBluetoothConnectionEvent bluetoothDevices=$bluetoothDevices"
        )

        val filterDevices = bluetoothDevices.filter { it.isAssociated }

        val bluetoothAddresses = filterDevices.map { it.address }

        return bluetoothAddresses.contains(address)
    }

    /**
     * Builds the delete list from all old records followed by every stored record on the on-car
     * reminder topic, joined without de-duplication. The repository query is why the method is
     * marked for a worker thread.
     */
    @WorkerThread
    private fun collectBoardingReminders(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): List<LocalMessageRecord> {
        val result = mutableListOf<LocalMessageRecord>()
        // 添加原有的消息记录
        result.addAll(oldMessageRecords)
        
        val topicNames = mutableListOf<String>()
        topicNames.add("travel.on_car_reminder.on_car_reminder")
        
        val valreRioMsgRecords = MessageRecordRepository.getInstance().queryByTopicNames(topicNames)
        
        Logger.info(
            tag,
            "processBluetoothDisconnectDeleteMsg valreRioMsgRecords size=${valreRioMsgRecords.size}"
        )
        
        // 添加上车提醒消息
        if (!CollectionUtils.isEmpty(valreRioMsgRecords)) {
            result.addAll(valreRioMsgRecords)
        }
        
        return result
    }

}
