/*
 * Stores a received message batch and then refreshes the widget at a level chosen by the update
 * stage. Stage 1 is first resolved to 4 or 3 from the incoming records. The batch is then stored
 * through MessageManager and re-sorted. Finally, stage 2 or 3 refreshes only the current message,
 * while any other stage refreshes the whole list.
 */
package com.xiaomi.zalneza.message

import com.xiaomi.zalneza.access.WidgetServiceProxy
import com.xiaomi.zalneza.di.AppModuleDIHelper
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.utils.CommonUtils

object MessageUpdater {
    private const val TAG = "ZalneZaEngine_MessageUpdater"

    data class UpdateType(val updateStage: Int, val extra: String? = null)

    fun update(
        updateType: UpdateType,
        messageRecords: List<LocalMessageRecord>,
        deleteMessageIds: List<String>,
        markDeleteMessageIds: List<String>
    ) {
        Logger.info(TAG, "update updateType = $updateType")
        var updateStage = updateType.updateStage
        // stage 1: decide by whether any message is new or has a high score
        if (updateStage == 1) {
            // A record counts if its best period at this moment has a high-priority score, or if
            // its id is not stored yet; this check must come before handleReceivedMessage, which
            // would insert it.
            val newOrHigScoreMessages = messageRecords.filter { messageRecord ->
                (messageRecord.getBestMessagePeriod(System.currentTimeMillis())?.highScore?.let { LocalMessageRecord.highPriority(it) }
                    ?: false) || MessageRecordRepository.instance.queryById(messageRecord.id) == null

            }
            Logger.info(TAG, "update newOrHigScoreMessages = ${newOrHigScoreMessages.size}")
            updateStage =
                if (newOrHigScoreMessages.isNotEmpty()) 4 else 3
        }
        Logger.info(TAG, "update final updateStage = $updateStage")
        MessageManager.handleReceivedMessage(messageRecords, deleteMessageIds, markDeleteMessageIds)
        AppModuleDIHelper.getSoulmateMessageSorterProxy()
            .updateMessageSort(CommonUtils.getUuid())
        Logger.info(TAG, "update updateStage=$updateStage")
        // stages 2 and 3 only refresh the current message, others refresh the whole list
        if (updateStage == 2 || updateStage == 3) {
            WidgetServiceProxy.refreshCurrentMessage(updateType.extra)
        } else {
            WidgetServiceProxy.refreshWidget("force_refresh_list")
        }
    }
}
