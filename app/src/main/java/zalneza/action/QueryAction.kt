/*
 * Forwards the intent's "value" extra, possibly null, as a query to VoiceAssistantAbility and
 * always reports Success(0).
 */
package zalneza.action

import android.content.Context
import android.content.Intent
import abilities.VoiceAssistantAbility
import app.util.Logger

class QueryAction : BaseAction() {

    override fun perform(context: Context, intent: Intent): Result2 {
        val query: String? = intent.getStringExtra("value")
        Logger.info("ZalneZaEngine_TtsAction", "executeAction: query = $query")
        VoiceAssistantAbility.getInstance().query(query)
        return Success(0)
    }
    companion object {

    }
}
