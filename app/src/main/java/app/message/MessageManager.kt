/*
 * Receives a batch of new message records with two id lists, one to delete and one to mark
 * deleted, and writes them through MessageRecordRepository. Locally held status and extra are
 * first carried over from stored records with the same id. It then prunes stale data: attendance
 * info whose time is already past, and every stored record that
 * LocalMessageRecord.isMessageCanDelete reports at the current time. The merge runs before the
 * write, so it compares against records as stored before this batch.
 */
package app.message

import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.xiaomi.zalneza.storage.SoulmateLocalKVStore
import com.xiaomi.ai.recommender.framework.soulmate.common.api.MessageRecord
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.attendance.AttendanceUtil
import app.util.Logger

object MessageManager {

    private const val TAG = "ZalneZaEngine_MessageManager"

    /**
     * 更新新消息, 删除过时消息
     */
    fun handleReceivedMessage(
        messageRecords: List<LocalMessageRecord>,
        deleteMessageIds: List<String>,
        markDeleteMessageIds: List<String>,
    ) {
        // 新消息解析出来，优先级是 LocalMessageRecord.STATUS_FORMATTED
        Logger.debug(TAG, "handleReceivedMessage---messages=${messageRecords.map { it.id }.joinToString()}," +
                "deleteMessageIds=${deleteMessageIds.joinToString()},markDeleteMessageIds=${markDeleteMessageIds.joinToString()}")
        messageRecords.forEach {
            Logger.debug(TAG, it.logImportant(true))
        }
        // Every new record starts as formatted; mergeOldRecords may then raise it back to a stored
        // finished-or-later status.
        messageRecords.forEach {
            it.status = LocalMessageRecord.STATUS_FORMATTED
        }
        mergeOldRecords(messageRecords)
        MessageRecordRepository.getInstance().updateDatabaseMessage(messageRecords, deleteMessageIds, markDeleteMessageIds)
        // Cleanup runs after the write, so records just written are also checked for expiry.
        cleanupOldMessages()
    }

    private fun cleanupOldMessages() {
        // One timestamp is shared by the attendance check and the expiry filter, so both judge
        // against the same instant.
        val now = System.currentTimeMillis()

        // 删除签到的旧数据
        val localKvStore = SoulmateLocalKVStore()
        val attendanceTime: Long = AttendanceUtil.getAttendanceTime(localKvStore)
        // Zero means no stored attendance. Only a time strictly before now clears it.
        if (attendanceTime in 1 until now) {
            Logger.debug("AttendanceIntentionService", "delete old attendance data $attendanceTime")
            AttendanceUtil.clearAttendanceInfo(localKvStore)
        }

        // 删除过期消息
        val messages = MessageRecordRepository.getInstance().queryAll()
        // With no stored records there is nothing to filter, and deleteByIds is not called.
        if (messages.isNotEmpty()) {
            val expireMessages = messages.filter { LocalMessageRecord.isMessageCanDelete(it, now) }
            val ids = expireMessages.map { it.id }
            MessageRecordRepository.getInstance().deleteByIds(ids)
            Logger.debug(TAG, "delete old count : ${ids.size}")
        }
    }

    /**
     * Mutates the new records in place and returns nothing; stored records are only read here.
     */
    private fun mergeOldRecords(newMessages: List<LocalMessageRecord>) {
        if (newMessages.isEmpty()) {
            return
        }

        val oldsMap = HashMap<String, LocalMessageRecord>()
        // If two stored records share an id, the one later in queryAll order wins.
        MessageRecordRepository.getInstance().queryAll().forEach { putById(oldsMap, it) }

        for (newMessage in newMessages) {
            val old: LocalMessageRecord? = oldsMap[newMessage.id]
            if (old != null) {
                // merge提醒指派，保留本地状态
                if (old.status >= LocalMessageRecord.STATUS_FINISHED) {
                    newMessage.status = old.status
                }
                // 非IoT消息保留本地的extra
                if (newMessage.messageRecord.templateType != MessageRecord.TEMPLATE_TYPE.IOT) {
                    newMessage.extra = old.extra
                }
            }
        }
    }

    private fun putById(oldsMap: HashMap<String, LocalMessageRecord>, record: LocalMessageRecord) {
        oldsMap[record.id] = record
    }
}
