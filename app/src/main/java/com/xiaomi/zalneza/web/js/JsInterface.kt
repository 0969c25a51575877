/*
 * Lets JavaScript in a WebView end the hosting activity by calling closeWebView.
 */
package com.xiaomi.zalneza.web.js

import android.app.Activity
import android.webkit.JavascriptInterface

class JsInterface(private val activity: Activity) {
    /**
     * 关闭webview
     */
    @JavascriptInterface
    fun closeWebView() {
        activity.finish()
    }
}
