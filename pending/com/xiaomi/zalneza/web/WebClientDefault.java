/*
 * Logs WebView failures: both onReceivedError overloads, HTTP error responses and loss of the
 * renderer process. Each error callback first runs the WebViewClient default, then logs the code,
 * description or status under TAG. The failing URL goes to a second log line only when
 * DebugUtil.isDebug() is true. WebClientProxy installs an instance of this class as its delegate
 * in its constructor.
 */
package com.xiaomi.zalneza.web;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Logger;
import com.xiaomi.zalneza.utils.DebugUtil;

/**
 * 默认的WebViewClient，记录加载错误等日志。
 * 详见{@link android.webkit.WebView}
 */
public class WebClientDefault extends WebViewClient {
    /**
     * Shared log tag for every message written by this client.
     */
    private static final String TAG = "WebClientDefault";

    public WebClientDefault() {
        super();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.error(TAG, "onReceivedError() called with: view = [" + view + "], errorCode = ["
                + errorCode + "], description = [" + description + "]");
        // Release builds log only the error code and description, without the URL.
        if (DebugUtil.isDebug()) {
            Logger.error(TAG, "onReceivedError() called failingUrl = [" + failingUrl + "]");
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The error argument is null-checked inline, so a missing error logs as [null, null]
        // instead of throwing inside the callback.
        Logger.error(TAG, "onReceivedError() called with: view = [" + view + "],  error = ["
                + (error != null ? error.getErrorCode() : null) + ", "
                + (error != null ? error.getDescription() : null) + "]");
        if (DebugUtil.isDebug()) {
            Logger.error(TAG, "onReceivedError() called request = [" + (request != null ? request.getUrl() : null) + "]");
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only the HTTP status code is logged; a null response is logged as null.
        Logger.error(TAG, "onReceivedHttpError() called with: view = [" + view + "], , errorResponse = ["
                + (errorResponse != null ? errorResponse.getStatusCode() : null) + "]");
        if (DebugUtil.isDebug()) {
            Logger.error(TAG, "onReceivedError() called request = [" + (request != null ? request.getUrl() : null) + "]");
        }
    }


    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The detail object may be absent, in which case only the return line below is logged.
        if (detail != null) {
            Logger.error(TAG, "onRenderProcessGone didCrash=" + detail.didCrash());
        }
        Logger.error(TAG, "onRenderProcessGone return true");
        // Returning true reports the lost renderer as handled, so the system does not end the app
        // process; the affected WebView itself can no longer be used.
        return true;
    }
}
