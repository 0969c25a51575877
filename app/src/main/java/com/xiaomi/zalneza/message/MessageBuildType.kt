/*
 * Lists where a message build comes from; each source carries a fixed string type value.
 */
package com.xiaomi.zalneza.message

enum class MessageBuildType(val type: String) {
    /**
     * 来自意图
     */
    INTENTION_MESSAGE("intention"),

    /**
     * 来自主动拉取
     */
    PULL_MESSAGE("pull_message"),

    /**
     * 来自触发
     */
    TRIGGER_MESSAGE("trigger_message")
}
