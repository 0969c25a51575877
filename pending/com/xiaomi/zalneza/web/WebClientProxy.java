/*
 * Wraps one replaceable WebViewClient delegate and passes its WebView callbacks on to it. Page
 * start, page finish and error callbacks also go to an optional IWebSimpleListener, in each case
 * after the delegate has run. Both resource-error overloads and HTTP errors reach the listener
 * through one onReceivedError signature, the two request-based ones only for main-frame requests.
 * The listener calls cast the view to CommonWebView, so the proxy must be attached to that view
 * type.
 */
package com.xiaomi.zalneza.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Logger;
import com.xiaomi.zalneza.utils.DebugUtil;

/**
 * 针对网页加载的一些回调监听，目前监听的内容比IWebSimpleListener多
 * 要监听的内容可以根据实际需要来多扩展
 * 参考：{@link android.webkit.WebViewClient}
 */
final class WebClientProxy extends WebViewClient {
    private static final String TAG = "WebClientProxy";
    /**
     * Never null: the constructor installs a WebClientDefault and setWebViewClient ignores null,
     * which is why the forwarding methods call it without a check.
     */
    private WebViewClient mWebViewClient;

    /**
     * Optional; while null, only the delegate receives the callbacks.
     */
    private IWebSimpleListener mWebSimpleListener;

    public WebClientProxy() {
        super();

        setWebViewClient(new WebClientDefault());
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        // A null argument keeps the current delegate, e.g. setWebViewClient(null) right after
        // construction leaves the WebClientDefault in place.
        if (webViewClient == null) {
            return;
        }
        mWebViewClient = webViewClient;
    }

    /**
     * 设置更加简单的监听器
     */
    public void setSimpleListener(IWebSimpleListener listener) {
        // Null is accepted here and switches the listener notifications off.
        mWebSimpleListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mWebViewClient.onPageStarted(view, url, favicon);

        if (mWebSimpleListener != null) {
            // The cast throws ClassCastException if the proxy is attached to a WebView that is not
            // a CommonWebView.
            mWebSimpleListener.onPageStarted((CommonWebView) view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mWebViewClient.onPageFinished(view, url);

        if (mWebSimpleListener != null) {
            mWebSimpleListener.onPageFinished((CommonWebView) view);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Pure pass-through; the listener is not told about individual resource loads.
        mWebViewClient.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        mWebViewClient.onPageCommitVisible(view, url);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        mWebViewClient.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mWebViewClient.onReceivedError(view, errorCode, description, failingUrl);

        if (mWebSimpleListener != null) {
            mWebSimpleListener.onReceivedError((CommonWebView) view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        mWebViewClient.onReceivedError(view, request, error);

        // Only main-frame failures reach the listener, so a failed image or script does not report
        // the whole page as broken; request, error and the error's description must be non-null
        // here.
        if (request.isForMainFrame() && mWebSimpleListener != null) {
            mWebSimpleListener.onReceivedError((CommonWebView) view
                    , error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        mWebViewClient.onReceivedHttpError(view, request, errorResponse);

        if (request.isForMainFrame() && mWebSimpleListener != null) {
            // HTTP errors share the listener's onReceivedError with network errors, the status
            // code taking the errorCode slot, e.g. a 404 main-frame response arrives as errorCode
            // 404 with the server's reason phrase as description.
            mWebSimpleListener.onReceivedError((CommonWebView) view, errorResponse.getStatusCode()
                    , errorResponse.getReasonPhrase(), request.getUrl().toString());
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        mWebViewClient.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        mWebViewClient.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (DebugUtil.isDebug()) {
            // 调试环境下忽略证书错误，继续加载
            handler.proceed();
        } else {
            mWebViewClient.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        mWebViewClient.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        mWebViewClient.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // The delegate alone decides whether the key event is consumed.
        return mWebViewClient.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        mWebViewClient.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        mWebViewClient.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        mWebViewClient.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (detail != null) {
            Logger.error(TAG, "onRenderProcessGone didCrash=" + detail.didCrash());
        }

        // The delegate's answer is returned unchanged; with the default WebClientDefault delegate
        // it is true, so the renderer loss counts as handled.
        boolean ret = mWebViewClient.onRenderProcessGone(view, detail);
        Logger.error(TAG, "onRenderProcessGone return=" + ret);
        return ret;
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        mWebViewClient.onSafeBrowsingHit(view, request, threatType, callback);
    }
}
