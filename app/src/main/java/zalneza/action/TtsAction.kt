/*
 * Speaks the intent's "value" text through TtsPlayAbility when the network is active. Otherwise it
 * posts a no-network toast and returns Failure(-1).
 */
package zalneza.action

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.xiaomi.zalneza.util.ThreadUtil
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.NetworkUtils
import app.zalneza.util.VolumeUtil
import resources.ResourceIds
import com.xiaomi.aireco.ability.TtsPlayAbility
import app.util.Logger

class TtsAction : BaseAction() {

    companion object {

    }

    override fun perform(context: Context, intent: Intent): Result2 {
        val actionValue: String? = intent.getStringExtra("value")
        Logger.info("ZalneZaEngine_TtsAction", "executeAction: actionValue = $actionValue")
        return if (!NetworkUtils.isActive()) {
            ThreadUtil.postOnUiThread { showToast() }
            Failure(-1, "no network")
        } else {
            // This is only queued on the UI thread, so the low-volume check may run before or
            // after playTts starts.
            ThreadUtil.postOnUiThread { startTts() }
            TtsPlayAbility.getInstance().playTts(actionValue)
            Success(0)
        }
    }

    private fun showToast() {
        // Uses the context from ContextUtil instead of the context passed to perform.
        Toast.makeText(ContextUtil.getContext(), ResourceIds.toast_no_network, Toast.LENGTH_SHORT)
            .show()
    }

    private fun startTts() {
        VolumeUtil.checkLowVolume()
    }
}
