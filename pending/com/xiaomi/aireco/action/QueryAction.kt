/*
 * Forwards the intent's "value" extra, possibly null, as a voice-assistant query and reports
 * Success(0) without waiting for any outcome.
 */
package com.xiaomi.aireco.action

import android.content.Context
import android.content.Intent
import com.xiaomi.aireco.ability.VoiceAssistantAbility
import app.util.Logger

class QueryAction : Action() {
    companion object

    override fun executeAction(context: Context, intent: Intent): Result {
        val query = intent.getStringExtra("value")
        Logger.info("ZalneZaEngine_TtsAction", "executeAction: query = $query")
        VoiceAssistantAbility.getInstance().sendQuery(query)
        return Success(0)
    }
}
