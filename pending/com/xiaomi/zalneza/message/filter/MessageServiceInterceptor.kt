package com.xiaomi.zalneza.message.filter

import com.xiaomi.zalneza.message.MessageBuildContext

/**
 * 服务执行前的拦截器接口。
 */
interface MessageServiceInterceptor {

    /**
     * 执行拦截逻辑。
     *
     * @param messageBuildContext 消息构建上下文
     * @return 是否拦截服务
     */
    fun intercept(messageBuildContext: MessageBuildContext): Boolean
}
