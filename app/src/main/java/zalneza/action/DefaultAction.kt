/*
 * Fallback action that only logs a debug message and reports Success with code 0.
 */
package zalneza.action

import android.content.Context
import android.content.Intent
import app.util.Logger

class DefaultAction : BaseAction() {
    override fun perform(context: Context, intent: Intent): Result2 {
        Logger.debug("ZalneZaEngine_DefaultAction", "do nothing")
        return Success(0)
    }

    companion object {

    }
}
