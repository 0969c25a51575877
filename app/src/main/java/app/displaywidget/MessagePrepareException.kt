/*
 * Base failure for preparing a card, keeping the card and error text and passing the optional
 * cause on.
 */
package app.displaywidget

import zalneza.card.CardMessage

open class MessagePrepareException(val record: CardMessage, val errorContent: String,
                                   private var originalException: Exception? = null) :
    RuntimeException(errorContent, originalException)
