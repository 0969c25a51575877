package app.webview;

import android.graphics.Bitmap;

import com.xiaomi.zalneza.web.CommonWebView;

/**
 * Listener for the common web view
 */
public interface WebViewListener {
    /**
     * The callback when the page loading progress reached 100
     *
     * @param webView The web view
     */
    default void onProgressFinished(CommonWebView webView) {}

    /**
     * Callback when the page started
     * @param view The WebView
     * @param url The page url
     */
    default void onPageStarted(CommonWebView view, String url, Bitmap icon) {}

    /**
     * Callback when a page error occurs.
     * @param view The WebView
     * @param errorCode The error code
     * @param errorMsg The error message
     * @param url The url
     */
    default void onReceivedError(CommonWebView view, int errorCode, String errorMsg, String url) {}

    /**
     * Callback when the page content height changed
     * @param view The WebView
     */
    default void onContentHeightChange(CommonWebView view) {}

    /**
     * Callback when the page progress changed
     * @param view The WebView
     * @param newProgress The page loading progress
     */
    default void onProgressChanged(CommonWebView view, int newProgress) {}

    /**
     * Callback when the page icon changed
     * @param view The WebView
     * @param icon The icon of page
     */
    default void onReceivedIcon(CommonWebView view, Bitmap icon) {}

    /**
     * Callback when the page title changed
     * @param view The WebView
     * @param title The page title
     */
    default void onReceivedTitle(CommonWebView view, String title) {}
}
