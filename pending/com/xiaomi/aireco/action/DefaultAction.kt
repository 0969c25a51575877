/*
 * Fallback action: it only logs and reports Success with CODE_SUCCESS, ignoring the intent's
 * content.
 */
package com.xiaomi.aireco.action

import android.content.Context
import android.content.Intent
import app.util.Logger

class DefaultAction : Action() {
    companion object

    override fun executeAction(context: Context, intent: Intent): Result {
        Logger.error("ZalneZaEngine_DefaultAction", "do nothing")
        return Success(CODE_SUCCESS)
    }
}
