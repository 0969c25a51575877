package com.xiaomi.zalneza.message.service

/**
 * Common base for message services, keyed by topic name.
 */
interface MessageService {

    /**
     * @return the topic names this service handles
     */
    fun getTopicNames(): List<String>
}
