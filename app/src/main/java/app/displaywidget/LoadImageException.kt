/*
 * Signals a failed image download, building its message from the card's defaultName, category and
 * failing URL.
 */
package app.displaywidget

import zalneza.card.CardMessage

class LoadImageException(record: CardMessage, private val url: String, e: Exception) :
    MessagePrepareException(
        record,
        "loadImageFail,messageId=" + record.defaultName + ",topic=" + record.category + ",url=" + url,
        e
    )
