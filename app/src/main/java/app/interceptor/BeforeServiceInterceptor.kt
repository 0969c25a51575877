package app.interceptor

import app.message.MessageSession

/**
 * Returning true skips the message services; after-interceptors still run.
 */
interface BeforeServiceInterceptor {
    /**
     * 是否拦截 Message Service 进行执行
     */
    fun isIntercepted(messageBuildContext: MessageSession): Boolean
}
