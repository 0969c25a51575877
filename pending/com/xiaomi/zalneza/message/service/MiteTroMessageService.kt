/*
 * Handles car Bluetooth connect and disconnect events for the parking-record and off-car-reminder
 * topics. updateMessage first filters the event through checkParam, then getBluetoothEventMessage
 * dispatches on the action type. On connect, stored parking records are flagged as ended through
 * MiteTroHelper and only off-car reminders are deleted. On disconnect, MiteTroMessageHelper's
 * home/company and calendar checks choose between a new parking message, a new off-car message, or
 * none. When a message is created, on-car reminder records read from MessageRecordRepository are
 * also deleted.
 */
package com.xiaomi.zalneza.message.service

import android.text.TextUtils
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.function.comm.CommConstants
import com.xiaomi.zalneza.function.feature.park_assistant.MiteTroHelper
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.park_asst.MiteTroMessageHelper
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import app.util.CollectionUtils

class MiteTroMessageService : LocalMessageService {
    private val TAG = "MiteTroMessageService"

    /**
     * 更新本地Message
     */
    override fun updateMessage(oldMessageRecords: List<LocalMessageRecord>, eventMessage: EventMessage): MessageServiceResult {
        Logger.info(TAG, "updateMessage")
        // 校验参数
        if (!checkParam(eventMessage)) {
            Logger.info(TAG, "updateMessage checkParam false")
            // An event that fails any check yields an empty result, so stored records stay
            // untouched.
            return MessageServiceResult()
        }
        // 蓝牙连接事件处理
        Logger.info(TAG, "updateMessage bluetoothConnectionEvent")
        return getBluetoothEventMessage(oldMessageRecords, eventMessage)
    }

    /**
     * 获取蓝牙事件消息
     */
    private fun getBluetoothEventMessage(oldMessageRecords: List<LocalMessageRecord>, eventMessage: EventMessage): MessageServiceResult {
        Logger.info(TAG, "getBluetoothEventMessage")
        // checkParam has already limited actionType to CONNECT or DISCONNECT, so the else branch
        // only sees DISCONNECT.
        return if (eventMessage.bluetoothConnectionEvent.actionType == BluetoothConnectionEvent.ActionType.CONNECT) {
            getBluetoothConnectEventMessage(oldMessageRecords, eventMessage)
        } else {
            getBluetoothDisconnectEventMessage(oldMessageRecords, eventMessage)
        }
    }

    /**
     * 获取连接蓝牙事件message
     */
    private fun getBluetoothConnectEventMessage(oldMessageRecords: List<LocalMessageRecord>, eventMessage: EventMessage): MessageServiceResult {
        Logger.info(TAG, "getBluetoothConnectEventMessage")
        // With no stored records for these topics, nothing is flagged or deleted.
        if (CollectionUtils.isEmpty(oldMessageRecords)) {
            Logger.info(TAG, "getBluetoothConnectEventMessage oldMessageRecords empty")
            return MessageServiceResult()
        }
        // 停车记录
        val partAsstReminderRecords = ArrayList<LocalMessageRecord>()
        // Records are split by topic into two lists; records of any other topic are ignored.
        for (localMessageRecord in oldMessageRecords) {
            if (TextUtils.equals(localMessageRecord.topicName, "travel.park_asst.park_record")) {
                partAsstReminderRecords.add(localMessageRecord)
            }
        }
        // 停车下车提醒记录
        val partAsstGetOffReminderRecords = ArrayList<LocalMessageRecord>()
        for (localMessageRecord in oldMessageRecords) {
            if (TextUtils.equals(localMessageRecord.topicName, "travel.park_asst.off_car_reminder")) {
                partAsstGetOffReminderRecords.add(localMessageRecord)
            }
        }
        Logger.info(TAG, "getBluetoothConnectEventMessage\n" +
            "partAsstReminderRecords size=${partAsstReminderRecords.size}\n" +
            "partAsstGetOffReminderRecords size=${partAsstGetOffReminderRecords.size}")
        // The park-record handler only flags ids and returns an empty result, so parking records
        // are kept and only off-car reminders end up deleted.
        val handleMiteTroReminderRecord = handleMiteTroReminderRecord(partAsstReminderRecords, eventMessage)
        val handleMiteTroGetOffReminderRecord = handleMiteTroGetOffReminderRecord(partAsstGetOffReminderRecords, eventMessage)
        val deleteMessageRecord = ArrayList<LocalMessageRecord>()
        deleteMessageRecord.addAll(handleMiteTroReminderRecord.deleteMessageRecords)
        deleteMessageRecord.addAll(handleMiteTroGetOffReminderRecord.deleteMessageRecords)
        // A connect event never creates records.
        return MessageServiceResult(ArrayList(), deleteMessageRecord)
    }

    /**
     * 处理停车record
     */
    private fun handleMiteTroReminderRecord(oldMessageRecords: List<LocalMessageRecord>, eventMessage: EventMessage): MessageServiceResult {
        Logger.info(TAG, "handleMiteTroReminderRecord parkEnd")
        for (record in oldMessageRecords) {
            val messageId = record.messageRecord.messageId
            // Records with an empty message id cannot be flagged and are skipped.
            if (TextUtils.isEmpty(messageId)) {
                continue
            }
            MiteTroHelper.setParkEnd(messageId, true)
        }
        return MessageServiceResult()
    }

    /**
     * 处理停车下车提醒record
     */
    private fun handleMiteTroGetOffReminderRecord(oldMessageRecords: List<LocalMessageRecord>, eventMessage: EventMessage): MessageServiceResult {
        // Every off-car reminder passed in is returned for deletion, with no new records.
        Logger.info(TAG, "handleMiteTroGetOffReminderRecord")
        // 删除停车下车提醒
        return MessageServiceResult(ArrayList(), oldMessageRecords)
    }

    /**
     * 处理蓝牙断开时删除消息
     */
    private fun processBluetoothDisconnectDeleteMsg(oldMessageRecords: List<LocalMessageRecord>, eventMessage: EventMessage): List<LocalMessageRecord> {
        val deleteMessageRecord: MutableList<LocalMessageRecord> = ArrayList()
        // The delete list starts with every stored record passed in, covering both topics, before
        // on-car reminders are added.
        deleteMessageRecord.addAll(oldMessageRecords)
        // 登车提醒
        val reminderTopicNames: MutableList<String> = ArrayList()
        reminderTopicNames.add("travel.on_car_reminder.on_car_reminder")
        // On-car reminders are read from the repository because they belong to a topic this
        // service does not list, so they are not in oldMessageRecords.
        val valreRioMsgRecords = MessageRecordRepository.getInstance().queryByTopicNames(reminderTopicNames)
        Logger.info(TAG, "processBluetoothDisconnectDeleteMsg valreRioMsgRecords size=${valreRioMsgRecords.size}")
        if (!CollectionUtils.isEmpty(valreRioMsgRecords)) {
            deleteMessageRecord.addAll(valreRioMsgRecords)
        }
        return deleteMessageRecord
    }

    /**
     * 获取执行车子disconnect事件的message
     */
    private fun getBluetoothDisconnectEventMessage(oldMessageRecords: List<LocalMessageRecord>, eventMessage: EventMessage): MessageServiceResult {
        // 是否在家或者公司
        val atHomeCompany: Boolean = MiteTroMessageHelper.checkAtHomeCompany()
        Logger.info(TAG, "getBluetoothDisconnectEventMessage atHomeCompany=$atHomeCompany")
        // Away from home and company, a parking message is written and stored records plus on-car
        // reminders are deleted.
        if (!atHomeCompany) {
            // 写停车提醒
            Logger.info(TAG, "getBluetoothDisconnectEventMessage generateMiteTroMessage")
            val newDeleteMessageRecord = processBluetoothDisconnectDeleteMsg(oldMessageRecords, eventMessage)
            return MessageServiceResult(MiteTroMessageHelper.generateMiteTroMessage(), newDeleteMessageRecord)
        }
        // 日程中是否有下班标签日程
        val hasCalendarEvent: Boolean = MiteTroMessageHelper.hasTodayGetOffCalendarEvent()
        Logger.info(TAG, "getBluetoothDisconnectEventMessage hasCalendarEvent=$hasCalendarEvent")
        // At home or company, an off-car message is written only if today's calendar has the
        // matching event.
        if (hasCalendarEvent) {
            // 写下车提醒
            Logger.info(TAG, "getBluetoothDisconnectEventMessage generateMiteTroGetOffMessage")
            val newDeleteMessageRecord = processBluetoothDisconnectDeleteMsg(oldMessageRecords, eventMessage)
            return MessageServiceResult(MiteTroMessageHelper.generateMiteTroGetOffMessage(), newDeleteMessageRecord)
        }
        // At home or company without that event, no message is created, but stored records of both
        // topics are still deleted; on-car reminders are kept.
        return MessageServiceResult(ArrayList(), oldMessageRecords)
    }

    /**
     * 校验参数
     */
    private fun checkParam(eventMessage: EventMessage): Boolean {
        // Only Bluetooth-connection events pass; any other event case is rejected.
        if (eventMessage.eventCase != EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT) {
            Logger.info(TAG, "checkParam false not isBluetoothConnectionEvent")
            return false
        }
        val actionType = eventMessage.bluetoothConnectionEvent.actionType
        Logger.info(TAG, "checkParam actionType = $actionType")
        if (actionType != BluetoothConnectionEvent.ActionType.CONNECT && actionType != BluetoothConnectionEvent.ActionType.DISCONNECT) {
            Logger.info(TAG, "checkParam false not handle actionType = $actionType")
            return false
        }
        val bluetoothType = eventMessage.bluetoothConnectionEvent.bluetoothType
        Logger.info(TAG, "checkParam bluetoothType = $bluetoothType")
        // Only Bluetooth types listed in CommConstants.carBluetoothTypeSet are handled.
        if (!CommConstants.carBluetoothTypeSet.contains(bluetoothType)) {
            Logger.info(TAG, "checkParam false not handle bluetoothType = $bluetoothType")
            return false
        }
        return true
    }

    override fun getTopicNames(): List<String> {
        // These are the two topics whose stored records the connect path splits on.
        val topicNames = ArrayList<String>()
        topicNames.add("travel.park_asst.park_record")
        topicNames.add("travel.park_asst.off_car_reminder")
        return topicNames
    }
}
