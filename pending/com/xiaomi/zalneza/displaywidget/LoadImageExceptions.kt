/*
 * Failure to load an image for a message record, with the message id, topic and URL in its text
 * and the cause kept.
 */
package com.xiaomi.zalneza.displaywidget

import com.xiaomi.zalneza.module.DisplayMessageRecord

class LoadImageExceptions(
    record: DisplayMessageRecord, private val url: String, e: Exception
) :
    SetMessageException(
        record,
        "loadImageFail,messageId=" + record.id + ",topic=" + record.topicName + ",url=" + url,
        e
    )
