/*
 * Speaks the intent's "value" text through TtsPlayAbility when the network is active; otherwise it
 * shows a network-error toast and returns Failure with CODE_FAIL.
 */
package com.xiaomi.aireco.action

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.xiaomi.aireco.ability.TtsPlayAbility
import com.xiaomi.aireco.main.R
import app.util.Logger
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.aireco.utils.NetworkUtils
import com.xiaomi.aireco.utils.VolumeUtil

class TtsAction : Action() {
    companion object

    override fun executeAction(context: Context, intent: Intent): Result {
        val actionValue = intent.getStringExtra("value")
        Logger.info("ZalneZaEngine_TtsAction", "executeAction: actionValue = $actionValue")
        return if (!NetworkUtils.isActive()) {
            // The toast uses the application context from ContextUtil and is posted to the UI
            // thread, since executeAction may run on an io thread via startAction.
            ThreadUtil.postOnUiThread {
                Toast.makeText(ContextUtil.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
            }
            return Failure(CODE_FAIL, "no network")
        } else {
            ThreadUtil.postOnUiThread(Runnable {
                run {
                    VolumeUtil.volumeDetection()
                }
            })
            TtsPlayAbility.getInstance().playTts(actionValue)
            return Success(CODE_SUCCESS)
        }
    }
}
