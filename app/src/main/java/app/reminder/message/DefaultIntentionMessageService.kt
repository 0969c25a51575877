/*
 * Intention service with no topics that keeps the default buildResult.
 */
package app.reminder.message

import androidx.annotation.Keep

@Keep
class DefaultIntentionMessageService : IntentionMessageService {
    override val topics: MutableList<String>
        get() = mutableListOf()

}
