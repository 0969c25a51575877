/*
 * Exposes one JavaScript-callable method that finishes the hosting activity.
 */
package web.bridge

import android.app.Activity
import android.webkit.JavascriptInterface

class WebViewBridge(private val activity: Activity) {
    @JavascriptInterface
    fun closeWebView() {
        activity.finish()
    }
}
