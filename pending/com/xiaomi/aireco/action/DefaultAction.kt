package com.xiaomi.aireco.action

import android.content.Context
import android.content.Intent
import com.xiaomi.aireco.support.log.SmartLog

class DefaultAction : Action() {
    companion object

    /**
     * Reports Success even though nothing is done, so an unrecognised action never shows up as a
     * failure.
     */
    override fun executeAction(context: Context, intent: Intent): Result {
        SmartLog.e("ZalneZaEngine_DefaultAction", "do nothing")
        return Success(CODE_SUCCESS)
    }
}
