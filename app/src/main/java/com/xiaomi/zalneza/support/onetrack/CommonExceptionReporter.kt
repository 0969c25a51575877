/*
 * Builds a flat parameter map of an exception's type, text and three tags, and sends it as one
 * tracking event.
 */
package com.xiaomi.zalneza.support.onetrack

import app.config2.TrackEvents

/**
 * 通用异常上报
 */
object CommonExceptionReporter {
    fun reportException(
        type: String?,
        errorContent: String?,
        tag1: String? = "",
        tag2: String? = "",
        tag3: String? = ""
    ) {
        // Every null argument becomes an empty string, so all five keys are always present.
        val map = hashMapOf<String, Any>(
            "type" to (type ?: ""),
            "error_content" to (errorContent ?: ""),
            "tag1" to (tag1 ?: ""),
            "tag2" to (tag2 ?: ""),
            "tag3" to (tag3 ?: "")
        )
        TrackEvents.trackExecute("939.1.0.1.26292", map)
    }

    fun reportException(
        e: Throwable?,
        tag1: String?,
        tag2: String?,
        tag3: String?
    ) {
        // A null throwable yields an empty type and empty content.
        reportException(
            e?.javaClass?.simpleName,
            e?.stackTraceToString(),
            tag1,
            tag2,
            tag3
        )
    }
}
