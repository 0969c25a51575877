/*
 * Callback whose success opens the suggestion privacy web page with the app context, without using
 * the passed view; onError does nothing.
 */
package app.experience

import android.view.View
import com.xiaomi.aireco.utils.ContextUtil
import app.zalneza.util.LaunchUtils
import app.callback.DataCallback
import com.xiaomi.aireco.util.callback.entity.ErrorResult

class PrivacyLinkCallback : DataCallback<View> {
    override fun onSuccess(data: View?) {
        LaunchUtils.openWebPage(
            ContextUtil.getContext(),
            "https://privacy.example/suggestion/zh_CN/"
        )
    }

    override fun onError(error: ErrorResult) {
    }

}
