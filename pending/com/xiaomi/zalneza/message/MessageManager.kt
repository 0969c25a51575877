/*
 * Stores a received batch of messages. Each incoming record is marked formatted, then takes over a
 * finished-or-later status and, for non-IOT templates, the stored extra data from an existing
 * record with the same id. Inserts and deletions are then written through the repository. Finally,
 * stored records that isMessageCanDelete rejects as of today's midnight are purged.
 */
package com.xiaomi.zalneza.message

import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.utils.TimeUtils

object MessageManager {
    private const val TAG = "ZalneZaEngine_MessageManager"

    fun handleReceivedMessage(messageRecords: List<LocalMessageRecord>, deleteMessageIds: List<String>, markDeleteMessageIds: List<String>) {
        Logger.info(
            TAG,
            "handleReceivedMessage---" + "messages=${messageRecords.map { it.id }.joinToString()},deleteMessageIds=${deleteMessageIds.joinToString()},markDeleteMessageIds=${markDeleteMessageIds.joinToString()}"
        )
        messageRecords.forEach {
            Logger.info(TAG, it.logImportant(true))
        }
        messageRecords.forEach {
            it.status = LocalMessageRecord.STATUS_FORMATTED
        }
        // Must run before the database update below, while the stored copies still hold their
        // previous values.
        restoreOldInfo(messageRecords)
        MessageRecordRepository.instance.updateDatabaseMessage(messageRecords, deleteMessageIds, markDeleteMessageIds)

        deleteOld()
    }

    private fun restoreOldInfo(newMessages: List<LocalMessageRecord>) {
        if (newMessages.isEmpty()) {
            return
        }
        val allMessages = MessageRecordRepository.instance.queryAll()
        // Indexes every stored record by id for constant-time lookup; if ids repeat, the last
        // record queried wins.
        val allIdToMessage = hashMapOf<String, LocalMessageRecord>().apply {
            allMessages.forEach {
                put(it.id, it)
            }
        }
        newMessages.onEach {
            val oldMessage = allIdToMessage[it.id]
            if (oldMessage != null) {
                // A finished record stays finished when it is received again; any earlier stored
                // status is replaced by formatted.
                if (oldMessage.status >= LocalMessageRecord.STATUS_FINISHED) {
                    it.status = oldMessage.status
                }
                // IOT template records keep their freshly received extra; every other template
                // keeps the stored extra.
                if (it.messageRecord.templateType != MessageRecord.TEMPLATE_TYPE.IOT) {
                    it.extra = oldMessage.extra
                }
            }
        }
    }

    private fun deleteOld() {
        val date = TimeUtils.getTodayZeroTime()
        val all = MessageRecordRepository.instance.queryAll()
        if (all.isNotEmpty()) {
            // Selects records against today's zero time, so the purge boundary moves once per day.
            val deleteIds = all.filter { messageRecord ->
                LocalMessageRecord.isMessageCanDelete(messageRecord, date)
            }.map { messageRecord -> messageRecord.id }
            MessageRecordRepository.instance.deleteByIds(deleteIds)
            Logger.info(TAG, "delete old count : ${deleteIds.size}")
        }
    }
}
