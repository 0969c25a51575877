/*
 * Contract for interceptors that change a MessageSession's records in place.
 */
package app.interceptor

import app.message.MessageSession

/**
 * 消息拦截器。
 */
interface MessageInterceptor {
    fun intercept(messageContext: MessageSession)
}
