/*
 * Carries a prepared card together with its built 2x2 and 2x4 views, ready to pass to
 * displayMessage.
 */
package app.displaywidget

import android.widget.RemoteViews
import zalneza.card.CardMessage

data class PrepareMessageResult(
    val messageRecord: CardMessage, val remoteViews2x2: RemoteViews,
    val remoteViews2x4: RemoteViews
)
