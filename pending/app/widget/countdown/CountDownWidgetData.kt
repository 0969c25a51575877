/*
 * Holds the content of a countdown widget card: titles, buttons, a background button and its card
 * message.
 */
package app.widget.countdown

import zalneza.card.CardMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.Button

data class CountDownWidgetData(
    val title: String?,
    val third_title: String?,
    val button: List<Button>?,
    val backgroundButton: Button?,
    val displayMessageRecord: CardMessage
)
