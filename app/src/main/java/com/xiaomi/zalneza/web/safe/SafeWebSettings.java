/*
 * Locks down a WebView. safeSettings first removes three named JavaScript interfaces from the view
 * itself, then turns off file access, content access, geolocation and mixed content on the view's
 * WebSettings. Each step is also a public method, so a caller can apply one step on its own.
 */
package com.xiaomi.zalneza.web.safe;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 设置安全标准的webView Settings
 */
public class SafeWebSettings {
    /**
     * 对WebView应用全部安全设置
     */
    public static void safeSettings(WebView webView) {
        // Interface removal works on the WebView rather than on its WebSettings, which is why this
        // step takes the view and runs before the settings are fetched.
        setSafeJavascriptInterface(webView);
        WebSettings webSettings = webView.getSettings();

        setSafeFileAccess(webSettings);
        setSafeContentAccess(webSettings);
        setSafeGeolocation(webSettings);
        setSafeMixedContentMode(webSettings);
    }

    /**
     * 关闭WebView文件访问权限
     */
    public static void setSafeFileAccess(WebSettings webSettings) {
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * 移除WebView中有风险的js交互接口
     */
    public static void setSafeJavascriptInterface(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 关闭 Geo Location 访问权限
     */
    public static void setSafeGeolocation(WebSettings webSettings) {
        webSettings.setGeolocationEnabled(false);
    }

    /**
     * 禁止 WebView 加载混合内容
     */
    public static void setSafeMixedContentMode(WebSettings webSettings) {
        // With MIXED_CONTENT_NEVER_ALLOW, a page loaded over https will not load subresources over
        // http.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }


    /**
     * 关闭 Content 访问支持
     */
    public static void setSafeContentAccess(WebSettings webSettings) {
        webSettings.setAllowContentAccess(false);
    }

}
