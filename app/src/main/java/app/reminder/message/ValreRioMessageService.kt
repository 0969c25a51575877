/*
 * Builds the on-car reminder when an associated Bluetooth device connects and removes it when a
 * device disconnects. updateFromTrigger first filters the event through isValidBluetoothEvent. A
 * disconnect deletes every stored record of the on-car group. A connect deletes parking-assistant
 * records, checks the work and home commute intentions, and picks an installed navigation app. It
 * then hands that result, together with the driving apps, schedule JSON and Bluetooth name, to
 * ValreRioMessageHelper. The built messages and the deletion list leave together in one
 * MessageServiceResult.
 */
package app.reminder.message

import android.text.TextUtils
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.ListUtils
import app.zalneza.util.UuidUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.message.MessageServiceResult
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import app.recommend2.SoulmateEngine
import bluetooth.helper.BluetoothHelper
import boarding.reminder.ValreRioMessageHelper
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Navigation
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.storage.AppDatabase
import com.xiaomi.zalneza.utils.AppUtils
import app.util.Logger

class ValreRioMessageService : TriggerMessageService {

    private val logTag = "ZalneZaEngine_ValreRioMessageService"

    /**
     * A new mutable list holding the single on-car topic is built on each read.
     */
    override val topics: MutableList<String>
        get() = mutableListOf("travel.on_car_reminder.on_car_reminder")

    /**
     * Returns true only when a stored intention with the given topic name exists, the current time
     * lies inside its window, and the helper check for that name returns false. Only the first
     * matching intention is examined.
     */
    private fun shouldRemindForIntention(
        intentions: List<IntentionInfo>,
        intentionName: String,
        kvStore: LocalKvStore
    ): Boolean {
        val filterIntentions: MutableList<IntentionInfo> = ArrayList<IntentionInfo>()
        for (intentionInfo in intentions) {
            if (intentionInfo.topicName == intentionName) {
                filterIntentions.add(intentionInfo)
            }
        }
        if (filterIntentions.isEmpty()) {
            Logger.info(logTag, "intention.isNotEmpty")
            return false
        }

        val intention = filterIntentions.get(0)
        val intentionStartTime = intention.getBeginTime()
        val intentionEndTime = intention.getEndTime()
        val currentTime = System.currentTimeMillis()
        // Both bounds are exclusive. With begin 1000 and end 2000, now = 1000 gives false, 1001
        // through 1999 give true, and 2000 gives false.
        val isInRange = (intentionStartTime + 1 <= currentTime) && (currentTime < intentionEndTime)

        return if (!isInRange) {
            false
        } else {
            // The work intention is vetoed by needDriveHomeReminder, and every other name by
            // needDriveNorviTec. Swapping them changes which commute gets reminded.
            if (intentionName == "travel.commute.drive_work_before_boarding_reminder_rc04") {
                val atCompany = ValreRioMessageHelper.needDriveHomeReminder(kvStore)
                Logger.info(logTag, "checkIsAtCompany = $atCompany")
                !atCompany
            } else {
                val atHome = ValreRioMessageHelper.needDriveNorviTec(kvStore)
                Logger.info(logTag, "checkIsAtHome = $atHome")
                !atHome
            }
        }
    }

    /**
     * Accepts only Bluetooth connection events whose action is CONNECT or DISCONNECT and whose MAC
     * address passes needHandleBluetoothAddress; anything else gives false.
     */
    private fun isValidBluetoothEvent(eventMessage: EventMessage): Boolean {
        // 检查事件类型是否为蓝牙连接事件
        if (eventMessage.eventCase != EventMessage.EventCase.BLUETOOTH_CONNECTION_EVENT) {
            Logger.info(logTag, "checkParam false not isBluetoothConnectionEvent")
            return false
        }

        val actionType = eventMessage.getBluetoothConnectionEvent().actionType
        Logger.info(logTag, "checkParam actionType = $actionType")
        // 只处理连接或断开事件
        if (actionType != BluetoothConnectionEvent.ActionType.CONNECT &&
            actionType != BluetoothConnectionEvent.ActionType.DISCONNECT
        ) {
            Logger.info(logTag, "checkParam false not handle actionType = $actionType")
            return false
        }

        val needHandleBluetoothEvent =
            needHandleBluetoothAddress(eventMessage.getBluetoothConnectionEvent().macAddress)
        Logger.info(logTag, "checkParam needHandleBluetoothEvent=$needHandleBluetoothEvent")
        return needHandleBluetoothEvent
    }

    /**
     * The fixed test address is accepted directly. Any other address must equal, as an exact
     * string, the address of a device that BluetoothHelper marks as associated.
     */
    private fun needHandleBluetoothAddress(address: String): Boolean {
        Logger.info(logTag, "needHandleBluetoothConnectionEvent address = $address")
        // 单元测试时，发送固定蓝牙Mac地址
        if (TextUtils.equals(address, "Bluetooth-Test-Address")) {
            return true
        }
        return BluetoothHelper.getBluetoothList()
            .filter { it.isAssociated }
            .map { it.address }
            .toSet()
            .contains(address)
    }

    override fun updateFromTrigger(
        oldMessageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage
    ): MessageServiceResult {
        if (!isValidBluetoothEvent(eventMessage)) {
            Logger.info(logTag, "updateMessage checkParam false")
            return MessageServiceResult()
        }

        val actionType = eventMessage.getBluetoothConnectionEvent().actionType
        val deleteMessages: MutableList<LocalMessageRecord> = ArrayList<LocalMessageRecord>()
        // A disconnect only deletes stored records in the on-car group and adds nothing. The
        // parking-assistant and intention steps are skipped.
        if (actionType == BluetoothConnectionEvent.ActionType.DISCONNECT) {
            Logger.info(logTag, "actionType == DISCONNECT  return")
            //断开蓝牙，删除上车提醒消息
            val onCarReminderList: MutableList<LocalMessageRecord> = ArrayList()
            for (msg in oldMessageRecords) {
                if (msg.groupId == "travel.on_car_reminder.on_car_reminder") {
                    onCarReminderList.add(msg)
                }
            }
            deleteMessages.addAll(onCarReminderList)
            return MessageServiceResult(ArrayList(), deleteMessages)
        } else if (actionType != BluetoothConnectionEvent.ActionType.CONNECT) {
            Logger.info(logTag, "actionType != CONNECT  return")
            return MessageServiceResult()
        }

        //连接蓝牙，删除停车助手msg
        val parkingAssistantMessageRecords: List<LocalMessageRecord> =
            MessageRecordRepository.getInstance().queryByFeature("parking_assistant")
        // On connect, every parking_assistant feature record is queued for deletion, whatever is
        // built afterwards.
        if (!ListUtils.isEmpty(parkingAssistantMessageRecords)) {
            deleteMessages.addAll(parkingAssistantMessageRecords)
        }
        Logger.info(logTag, "deleteMessage size = " + parkingAssistantMessageRecords.size)

        // One store instance is shared by both intention checks and the driving-app lookup.
        val kvStore = SoulmateLocalKVStore()
        val intentions: List<IntentionInfo> =
            AppDatabase.getInstance().intentionInfoDao.queryAll()
        Logger.info(logTag, "queryAllLocalIntentions = $intentions")

        // The work intention is checked first, but both checks always run.
        val checkGoWorkIntention = shouldRemindForIntention(
            intentions,
            "travel.commute.drive_work_before_boarding_reminder_rc04",
            kvStore
        )
        Logger.info(logTag, "checkGoWorkIntention = $checkGoWorkIntention")

        val checkGoHomeIntention = shouldRemindForIntention(
            intentions,
            "travel.commute.drive_home_before_boarding_reminder_rc04",
            kvStore
        )
        Logger.info(logTag, "goHomeIntention = $checkGoHomeIntention")

        // 0 marks work and 1 marks home. The value stays 0 when neither intention passes and still
        // reaches getValreRioMessage.
        var isgoHome = 0

        var mapNavigation: Navigation? = null
        // Any exception while picking a navigation app leaves mapNavigation null, and message
        // building carries on below.
        try {

            if (checkGoHomeIntention || checkGoWorkIntention) {
                // Work wins when both pass: a passing work check gives 0, and a passing home check
                // alone gives 1.
                isgoHome = if (checkGoWorkIntention) 0 else  1
                // A new UUID and the engine instance are passed on each lookup.
                val getRecommendMapApp = ValreRioMessageHelper.getAppRecommendLabel(
                    UuidUtils.generateUuid(),
                    SoulmateEngine.getInstance().getEngine()
                )

                Logger.info(logTag, "recommendMapApp = $getRecommendMapApp")
                //获取所有可推荐的导航app
                val navigationApp = getRecommendMapApp?.getNavigationAppRecs()
                if (navigationApp.isNullOrEmpty()) {
                    Logger.info(logTag, "navigationApp == NULL")
                } else {
                    //选择当前app安装在手机上的地图推荐
                    val appRec = navigationApp.firstOrNull {
                        AppUtils.isAppInstalled(
                            ContextUtil.getContext(),
                            it.getPkgName()
                        )
                    }
                    // The first recommended app that is installed is used, in the order the
                    // recommendation gives. If none is installed, mapNavigation stays null.
                    if (appRec != null) {
                        mapNavigation = ValreRioMessageHelper.getMapNavigation(
                            isgoHome,
                            appRec.getPkgName()
                        )
                    } else {
                        Logger.info(logTag, "appRec == NULL")
                    }
                }
            }
        } catch (e: Exception) {

        }
        // 有驾乘场景的高频常用app
        val commonAppsDuringDriving =
            ValreRioMessageHelper.getCommonAppsDuringDriving(kvStore)
        Logger.info(logTag, "recommendBoardingApp = $commonAppsDuringDriving")

        // The schedule JSON is fetched on every connect, whatever the intention result was.
        val scheduleJsonArray = ValreRioMessageHelper.getBoardingScheduleJson()

        // The device name from the event goes into the built message.
        val bluetoothName = eventMessage.getBluetoothConnectionEvent().getBluetoothName()

        // 根据上下班、导航app、高频常用APP、蓝牙名生成上车提醒消息
        val valreRioMessage =
            ValreRioMessageHelper.getValreRioMessage(
                isgoHome,
                mapNavigation,
                scheduleJsonArray,
                bluetoothName,
                commonAppsDuringDriving
            )

        Logger.info(logTag, "valreRioMessage = " + valreRioMessage.size)
        // Deletions carry the parking assistant records even when valreRioMessage is
        // empty.
        return MessageServiceResult(valreRioMessage, deleteMessages)
    }
}
