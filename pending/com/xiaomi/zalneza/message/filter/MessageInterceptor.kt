/*
 * Defines the single hook that each filter implements to change a shared message-build context.
 */
package com.xiaomi.zalneza.message.filter

import com.xiaomi.zalneza.message.MessageBuildContext

/**
 * 消息拦截器
 */
interface MessageInterceptor {
    fun intercept(messageBuildContext: MessageBuildContext)
}
