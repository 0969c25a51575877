/*
 * Logs page load failures, HTTP error responses and loss of the render process, calling the base
 * behaviour first in each error callback. URLs of failing requests are logged only when
 * DebugSignatureUtils reports an internal build; other builds log only the codes and descriptions.
 */
package app.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.zalneza.util.DebugSignatureUtils;

import app.util.Logger;

/**
 * Default implementation of {@link WebViewClient}
 */
public class DefaultWebViewClient extends WebViewClient {
    private static final String TAG = "WebClientDefault";

    /**
     * This is the older string-based error callback, which the platform deprecated in favour of
     * the request-based overload further down; both are overridden so that failures are logged on
     * every platform level.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.error(TAG, "onReceivedError() called with: view = [" + view
                + "], errorCode = [" + errorCode + "], description = [" + description + "]");
        if (DebugSignatureUtils.isInternalBuild()) {
            Logger.error(TAG, "onReceivedError() called failingUrl = [" + failingUrl + "]");
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // The response is null-guarded, so a missing response logs the text null instead of
        // throwing.
        Logger.error(TAG, "onReceivedHttpError() called with: view = [" + view + "]"
                + ", , errorResponse = [" + (errorResponse != null ? errorResponse.getStatusCode() : null) + "]");
        if (DebugSignatureUtils.isInternalBuild()) {
            Logger.error(TAG, "onReceivedError() called request = ["
                    + (request != null ? request.getUrl() : null) + "]");
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // didCrash separates a renderer crash from the system killing the renderer to reclaim
        // memory. The detail is null-checked before it is read.
        if (detail != null) {
            Logger.error(TAG, "onRenderProcessGone didCrash=" + detail.didCrash());
        }
        // Returning true keeps the app alive when the render process is gone
        Logger.error(TAG, "onRenderProcessGone return true");
        return true;
    }

    /**
     * This request-based variant can also report failures of subresources, not only the main page.
     * The request and the error are each null-checked before they are read.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger.error(TAG, "onReceivedError() called with: view = [" + view + "]"
                + ",  error = [" + (error != null ? error.getErrorCode() : null) + ", "
                + (error != null ? error.getDescription() : null) + "]");
        if (DebugSignatureUtils.isInternalBuild()) {
            Logger.error(TAG, "onReceivedError() called request = ["
                    + (request != null ? request.getUrl() : null) + "]");
        }
    }
}
