/*
 * Carries one service's output as three record lists: added, to delete and to mark deleted. Each
 * defaults to empty and is merged by MessageBuildContext.addServiceResult.
 */
package com.xiaomi.zalneza.message

import com.xiaomi.zalneza.entity.LocalMessageRecord

import java.util.ArrayList

data class MessageServiceResult(
    /**
     * 新增的消息记录。
     */
    val newMessageRecords: List<LocalMessageRecord> = ArrayList(),
    /**
     * 需要删除的消息记录。
     */
    val deleteMessageRecords: List<LocalMessageRecord> = ArrayList(),
    /**
     * 需要标记为删除的消息记录。
     */
    val markDeleteMessageRecords: List<LocalMessageRecord> = ArrayList()
)
