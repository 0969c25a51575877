/*
 * Applies incoming message changes and then chooses how the widget refreshes; it also rewrites a
 * message record after an IoT button action. update promotes the receive stage to high or normal
 * priority by checking the incoming records. It then hands the records to MessageManager, re-sorts
 * the primary store under a fresh id, and finally refreshes either the current message or the
 * whole widget list. applyIotResult builds a new record from the given one and marks it with
 * exe_code and consumed template data.
 */
package app.message

import app.zalneza.util.IdGenerator
import app.di.provider.RepositoryProvider
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClickAction
import com.xiaomi.ai.recommender.framework.soulmate.common.api.JumpType
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.network.entity.IotResult
import com.xiaomi.zalneza.entity.LocalMessageRecord
import app.util.Logger

object MessageUpdater {

    private const val TAG = "ZalneZaEngine_MessageUpdater"
    /**
     * Only the receive stage is re-evaluated in update; every other stage value passes through
     * unchanged.
     */
    private const val STAGE_RECEIVE = 1
    private const val STAGE_NORMAL_PRIORITY = 3
    private const val STAGE_HIGH_PRIORITY = 4

    fun update(
        updateType: UpdateType,
        messageRecords: List<LocalMessageRecord>,
        deleteMessageIds: List<String>,
        markDeleteMessageIds: List<String>
    ) {
        Logger.error(TAG, "update updateType = $updateType")
        // The order matters: records are stored before sorting, so the sort sees them, and the
        // widget refresh runs last.
        var updateStage = updateType.updateStage
        if (updateStage == STAGE_RECEIVE) {
            val newOrHigScoreMessages = ArrayList<LocalMessageRecord>()
            messageRecords.forEach { messageRecord ->
                val period = messageRecord.getBestMessagePeriod(System.currentTimeMillis())
                // This lookup runs before handleReceivedMessage, so a record not yet stored counts
                // as new. Because of short-circuiting, the lookup is skipped for high-priority
                // records.
                if ((period != null && LocalMessageRecord.highPriority(period.highScore))
                    || MessageRecordRepository.getInstance().queryById(messageRecord.id) == null
                ) {
                    newOrHigScoreMessages.add(messageRecord)
                }
            }
            Logger.error(TAG, "update newOrHigScoreMessages = ${newOrHigScoreMessages.size}")
            // Example: three records, one of them new, give stage 4; none new gives stage 3.
            updateStage = if (newOrHigScoreMessages.isNotEmpty()) {
                STAGE_HIGH_PRIORITY
            } else {
                STAGE_NORMAL_PRIORITY
            }
        }

        Logger.error(TAG, "update final updateStage = $updateStage")
        MessageManager.handleReceivedMessage(messageRecords, deleteMessageIds, markDeleteMessageIds)
        RepositoryProvider.getPrimaryStore().sortMessages(IdGenerator.generateId())

        Logger.error(TAG, "update updateStage=$updateStage")
        // Stages 2 and 3 refresh only the current message using extra; any other stage forces a
        // full list refresh. A receive with no new records becomes 3 and so refreshes only the
        // current message.
        if (updateStage == 2 || updateStage == 3) {
            WidgetServiceProxy.refreshCurrentMessage(updateType.extra)
        } else {
            WidgetServiceProxy.refreshWidget("force_refresh_list")
        }
    }

    /**
     * Returns a new record and never changes the one passed in; only code 200 changes the buttons
     * or titles.
     */
    fun applyIotResult(messageRecord: MessageRecord, iotResult: IotResult): MessageRecord {
        // 根据messageRecord的templateData中的card_type标记确实是开关类型卡片，
        val isSwitch = "switch" == messageRecord.templateDataMap["card_type"]
        // With a null list or fewer than two 2x2 buttons, only the exe_code and consumed flags are
        // added.
        if (messageRecord.buttons22List == null || messageRecord.buttons22List.size < 2) {
            Logger.debug(TAG, "doesnt find iot button")
            return messageRecord.toBuilder()
                .putTemplateData("exe_code", iotResult.code.toString())
                .putTemplateData("consumed", "true")
                .build()
        }

        // Index 1, the second 2x2 button, is the one rewritten.
        val button = messageRecord.buttons22List[1]
        return if (iotResult.code == 200) {
            if (isSwitch) {

                // For switches, the click value and icons are swapped with reverse_button_id and
                // the success icons. A click value "A" with reverse "B" becomes click "B" with
                // reverse "A", so a second success swaps them back.
                val deviceId = button.clickAction.value
                val icon = button.icon
                val iconDark = button.iconDark

                val button2File = button.toBuilder()
                    .setClickAction(
                        ClickAction.newBuilder().setJumpType(JumpType.IOT)
                            .setValue(
                                messageRecord.templateDataMap["reverse_button_id"] ?: ""
                            ).build()
                    )
                    .setIcon(messageRecord.templateDataMap["success_operate_button_icon_2x2"] ?: "")
                    .setIconDark(
                        messageRecord.templateDataMap["success_operate_button_icon_dark_2x2"] ?: ""
                    )
                    .build()

                // Titles are replaced by the success titles, and a missing key gives an empty
                // string.
                messageRecord.toBuilder()
                    .setButtons22(1, button2File)
                    .putTemplateData("reverse_button_id", deviceId)
                    .putTemplateData(
                        "title_2x2",
                        messageRecord.templateDataMap["success_title_2x2"] ?: ""
                    )
                    .putTemplateData(
                        "sub_title_2x2",
                        messageRecord.templateDataMap["success_sub_title_2x2"] ?: ""
                    )
                    .putTemplateData("success_operate_button_icon_2x2", icon)
                    .putTemplateData("success_operate_button_icon_dark_2x2", iconDark)
                    .putTemplateData("exe_code", iotResult.code.toString())
                    .putTemplateData("consumed", "true")
                    .build()


            } else {
                // Non-switch cards get an IOT click action with no value, plus the success icons.
                val button2File = button.toBuilder()
                    .setClickAction(
                        ClickAction.newBuilder().setJumpType(JumpType.IOT).build()
                    )
                    .setIcon(messageRecord.templateDataMap["success_operate_button_icon_2x2"] ?: "")
                    .setIconDark(
                        messageRecord.templateDataMap["success_operate_button_icon_dark_2x2"] ?: ""
                    )
                    .build()

                messageRecord.toBuilder()
                    .setButtons22(1, button2File)
                    .putTemplateData(
                        "title_2x2",
                        messageRecord.templateDataMap["success_title_2x2"] ?: ""
                    )
                    .putTemplateData(
                        "sub_title_2x2",
                        messageRecord.templateDataMap["success_sub_title_2x2"] ?: ""
                    )
                    .putTemplateData("exe_code", iotResult.code.toString())
                    .putTemplateData("consumed", "true")
                    .build()
            }
        } else {
            // For any code other than 200, the buttons and titles stay as they are, and only the
            // flags record the code.
            messageRecord.toBuilder()
                .putTemplateData("exe_code", iotResult.code.toString())
                .putTemplateData("consumed", "true")
                .build()
        }
    }

    /**
     * extra is used only when the final stage leads to refreshCurrentMessage.
     */
    data class UpdateType(val updateStage: Int, val extra: String? = null)
}
