/*
 * Fallback intention service that declares no topics.
 */
package com.xiaomi.zalneza.message.service

class DefaultIntentionMessageService : CloudIntentionService {
    override fun getTopicNames(): List<String> {
        return ArrayList()
    }
}
