/*
 * Asks the manager to build the target message list context for a message id and refresh type,
 * logs a warning once it finishes, and returns that context unchanged.
 */
package com.xiaomi.zalneza.widgets.comm

import zalneza.widgetclick.RefreshMessageListContext
import zalneza.widgetclick.RefreshMessageListType
import app.util.Logger

internal suspend fun actualRefreshMessageListCoroutine(manager: WidgetDisplayManager, messageId: String, refreshType: RefreshMessageListType): RefreshMessageListContext {
    // 先构建新的消息列表数据
    val res = manager.buildTargetMessageOf(messageId, refreshType)
    Logger.warn("WidgetDisplayManager", "actualRefreshMessageList buildTargetMessageOnRefresh completed")
    return res
}
