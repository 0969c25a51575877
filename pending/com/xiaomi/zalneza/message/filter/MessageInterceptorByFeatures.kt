/*
 * Removes every message that belongs to the features returned by getFeatures. Stored records for
 * those features are queued for deletion in the context, and matching records are removed from the
 * incoming batch. Subclasses only choose the feature list.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.zalneza.message.MessageBuildContext
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger

/**
 * 根据feature删掉对应消息
 */
abstract class MessageInterceptorByFeatures : MessageInterceptor {

    override
    fun intercept(messageBuildContext: MessageBuildContext) {
        val features = getFeatures()
        Logger.info(TAG, "intercept: features = $features")
        // An empty list means there is nothing to remove, so the repository query is skipped.
        if (features.isEmpty()) {
            return
        }

        // 获取数据库存量的feature消息，需要删除掉
        val messageRecordStock = MessageRecordRepository.getInstance().queryByFeatures(features)
        Logger.info(TAG, "intercept: delete messages = ${messageRecordStock.map {
            it.id }}")
        // Stored records are only added to deleteMessageRecords. The actual deletion happens
        // wherever that list is later consumed.
        messageBuildContext.deleteMessageRecords.addAll(messageRecordStock)

        // 过滤新消息包中的feature消息
        val newMessageRecords = messageBuildContext.newMessageRecords
        val filterMessage = newMessageRecords.filter {
            features.contains(it.feature) }
        Logger.info(TAG, "intercept: filter message = ${filterMessage.map {
            it.id }}")
        // Matches are collected first and then removed, which avoids changing newMessageRecords
        // while filtering it.
        messageBuildContext.newMessageRecords.removeAll(filterMessage)
    }

    /**
     * 获取所有的feature
     */
    abstract fun getFeatures(): List<String>

    companion object {
        private const val TAG = "MessageInterceptorByFeatures"
    }
}
