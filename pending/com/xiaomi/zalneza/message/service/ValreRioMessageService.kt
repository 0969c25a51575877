/*
 * Builds an on-car reminder when a car Bluetooth device connects and removes it when one
 * disconnects. updateMessage first filters the event through checkParam. On connect it marks
 * existing parking assistant records for deletion, checks stored commute intentions against the
 * current time and location, and may fetch road conditions through an installed navigation app. It
 * then hands all of this to ValreRioMessageHelper to build the records. The result carries both
 * the new records and the records to delete.
 */
package com.xiaomi.zalneza.message.service

import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.function.comm.CommConstants
import com.xiaomi.zalneza.message.MessageServiceResult
import com.xiaomi.zalneza.message.rule.boarding.ValreRioMessageHelper
import com.xiaomi.zalneza.soulmate.SoulmateSdk
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.util.Logger
import com.xiaomi.zalneza.utils.AppUtils
import com.xiaomi.zalneza.utils.ArrayUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.RandomUtils

class ValreRioMessageService : LocalMessageService {
    private val TAG = "ZalneZaEngine_ValreRioMessageService"

    override fun updateMessage(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        if (!checkParam(eventMessage)) {
            Logger.info(TAG, "updateMessage checkParam false")
            return MessageServiceResult()
        }
        val actionType = eventMessage.bluetoothConnectionEvent.actionType
        val deleteMessageList = mutableListOf<LocalMessageRecord>()
        // Disconnect returns no new records and deletes only the old records of the on-car
        // reminder topic; records of other topics in oldMessageRecords are left alone.
        if (actionType == BluetoothConnectionEvent.ActionType.DISCONNECT) {
            Logger.info(TAG, "actionType == DISCONNECT  return")
            val onCarReminderRecords = oldMessageRecords.filter {
                it.topicName == "travel.on_car_reminder.on_car_reminder"
            }
            deleteMessageList.addAll(onCarReminderRecords)
            return MessageServiceResult(mutableListOf(), deleteMessageList)
        }
        // checkParam already limits actionType to CONNECT or DISCONNECT, so this branch acts only
        // as a guard.
        if (actionType != BluetoothConnectionEvent.ActionType.CONNECT) {
            Logger.info(TAG, "actionType != CONNECT  return")
            return MessageServiceResult()
        }
        // On connect, every stored record with the feature parking_assistant is queued for
        // deletion, whatever oldMessageRecords contains.
        val existParkingAssistantMessage = MessageRecordRepository.getInstance()
            .queryByFeature("parking_assistant")
        if (!ArrayUtils.isEmptyList(existParkingAssistantMessage)) {
            deleteMessageList.addAll(existParkingAssistantMessage)
        }
        Logger.info(TAG, "deleteMessage size = ${existParkingAssistantMessage.size}")
        val soulmateLocalKVStore = SoulmateLocalKVStore()
        // All stored intentions are loaded once and reused for both commute checks.
        val localIntentions = AppDatabase.getInstance().intentionInfoDao.queryAll()
        Logger.info(TAG, "queryAllLocalIntentions = $localIntentions")
        val checkGoWorkIntention = checkIsIntention(
            localIntentions,
            "travel.commute.drive_work_before_boarding_reminder_rc04",
            soulmateLocalKVStore
        )
        Logger.info(TAG, "checkGoWorkIntention = $checkGoWorkIntention")
        val goHomeIntention = checkIsIntention(
            localIntentions,
            "travel.commute.drive_home_before_boarding_reminder_rc04",
            soulmateLocalKVStore
        )
        Logger.info(TAG, "goHomeIntention = $goHomeIntention")
        // goWorkCommuting stays 0 when the work intention holds, including when both intentions
        // hold, and becomes 1 only when just the home intention holds; when neither holds it stays
        // 0 and no road information is fetched.
        var goWorkCommuting = 0
        var commutingRoadConditionInfo: Navigation? = null
        if (checkGoWorkIntention || goHomeIntention) {
            if (!checkGoWorkIntention) {
                goWorkCommuting = 1
            }
            // Any exception while picking a map app or reading road conditions is swallowed, which
            // leaves commutingRoadConditionInfo null so the message is still built without it.
            try {
                val session = RandomUtils.getUuid()
                val recommendMapApp = ValreRioMessageHelper.getRecommendMapApp(
                    session, SoulmateSdk.getInstance().engine
                )
                Logger.info(TAG, "recommendMapApp = $recommendMapApp")
                val navigationApp =
                    recommendMapApp?.navigationAppRecs
                if (navigationApp.isNullOrEmpty()) {
                    Logger.info(TAG, "navigationApp == NULL")
                } else {
                    // The first recommended navigation app that is installed is used, so the order
                    // of the recommendations decides which app wins when several are installed.
                    val appRec = navigationApp.firstOrNull { appRec ->
                        val context = ContextUtil.getContext()
                        AppUtils.isAppInstalled(context, appRec.pkgName)
                    }
                    if (appRec != null) {
                        commutingRoadConditionInfo =
                            ValreRioMessageHelper.getCommutingRoadConditionInfo(
                                goWorkCommuting, appRec.pkgName
                            )
                    } else {
                        Logger.info(TAG, "appRec == NULL")
                    }
                }
            } catch (e: Exception) {
                commutingRoadConditionInfo = null
            }
        }
        // The boarding app, schedule data and Bluetooth name are gathered whatever the intention
        // results were, and are passed with the commute values to build the message records.
        val recommendOnBoardingApp =
            ValreRioMessageHelper.getRecommendBoardingApp(soulmateLocalKVStore)
        val upcomingTravelEvent =
            ValreRioMessageHelper.getScheduleReminderData()
        val bluetoothName = eventMessage.bluetoothConnectionEvent.bluetoothName
        val messageRecords = ValreRioMessageHelper.getValreRioMessage(
            goWorkCommuting,
            commutingRoadConditionInfo,
            upcomingTravelEvent,
            bluetoothName,
            recommendOnBoardingApp
        )
        // deleteMessageList holds the parking assistant records found by the query above, or is
        // empty.
        return MessageServiceResult(messageRecords, deleteMessageList)
    }

    override fun getTopicNames(): List<String> {
        return mutableListOf(
            "travel.on_car_reminder.on_car_reminder"
        )
    }

    /**
     * Returns true only when the first stored intention with the given topic is active now and the
     * user is not already at the destination: not at the company for the work topic, and not at
     * home for any other topic.
     */
    private fun checkIsIntention(
        localIntentions: List<IntentionInfo>,
        targetTopicName: String,
        soulmateLocalKVStore: LocalKvStore
    ): Boolean {
        val intentions =
            localIntentions.filter { it.topicName == targetTopicName }
        if (intentions.isEmpty()) {
            Logger.info(TAG, "intention.isNotEmpty")
            return false
        }
        // Only the first matching intention is checked; later duplicates with the same topic are
        // ignored.
        val intention = intentions[0]
        val beginTime: Long = intention.beginTime
        val endTime: Long = intention.endTime
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a beginTime of 1000 and an endTime of 2000 give false at 1000, true at 1001 and
        // 1999, and false at 2000, so both bounds are effectively exclusive.
        val intentionCond =
            beginTime + 1 <= currentTimeMillis && currentTimeMillis < endTime
        if (!intentionCond) {
            return false
        }
        if (targetTopicName == "travel.commute.drive_work_before_boarding_reminder_rc04") {
            val checkIsAtCompany = ValreRioMessageHelper.checkIsAtCompany(
                soulmateLocalKVStore
            )
            Logger.info(TAG, "checkIsAtCompany = $checkIsAtCompany")
            return !checkIsAtCompany
        } else {
            val checkIsAtHome = ValreRioMessageHelper.checkIsAtHome(soulmateLocalKVStore)
            Logger.info(TAG, "checkIsAtHome = $checkIsAtHome")
            return !checkIsAtHome
        }
    }


    /**
     * Accepts only Bluetooth connection events whose action is CONNECT or DISCONNECT and whose
     * device type is in CommConstants.carBluetoothTypeSet; any other event makes updateMessage
     * return an empty result.
     */
    private fun checkParam(message: EventMessage): Boolean {
        if (message.eventCase != EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT) {
            Logger.info(TAG, "checkParam false not isBluetoothConnectionEvent")
            return false
        }
        val actionType = message.bluetoothConnectionEvent.actionType
        Logger.info(TAG, "checkParam actionType = $actionType")
        if (actionType != BluetoothConnectionEvent.ActionType.CONNECT
            && actionType != BluetoothConnectionEvent.ActionType.DISCONNECT
        ) {
            Logger.info(TAG, "checkParam false not handle actionType = $actionType")
            return false
        }
        val bluetoothType = message.bluetoothConnectionEvent.bluetoothType
        Logger.info(TAG, "checkParam bluetoothType = $bluetoothType")
        if (!CommConstants.carBluetoothTypeSet.contains(bluetoothType)) {
            Logger.info(
                TAG,
                "checkParam false not handle bluetoothType = $bluetoothType"
            )
            return false
        }
        return true
    }
}
