/*
 * Sits as the only WebViewClient the owning CommonWebView ever installs, so that the real handling
 * logic can be swapped behind it. Each callback passes to a replaceable delegate. Page start, page
 * finish and error events then also reach an optional listener, after the delegate has returned.
 * CommonWebView feeds setDelegate from its setWebViewClient override and setListener from
 * setSimpleListener, so the proxy stays in place until destroy detaches it.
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

import app.webview.DefaultWebViewClient;
import app.webview.WebViewListener;

import app.util.Logger;

/**
 * Forwards every callback to the delegate; page lifecycle and error events also go to the
 * listener. The delegate is never null: it starts as the default client and null is ignored.
 */
final class WebViewClientProxy extends WebViewClient {
    /**
     * Assigned in the constructor before any callback can arrive, and setDelegate never clears it,
     * so the callbacks read it without a null check.
     */
    private WebViewClient delegate;
    /**
     * Null until setListener is called. Every listener call is guarded, so when this is unset only
     * the delegate hears events.
     */
    private WebViewListener listener;

    public WebViewClientProxy() {
        // Goes through setDelegate rather than the field. The argument is a fresh non-null object,
        // so it always takes effect.
        setDelegate(new DefaultWebViewClient());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The delegate runs first, then the listener.
        delegate.onPageFinished(view, url);
        if (listener != null) {
            // The cast holds because only CommonWebView installs this proxy.
            listener.onProgressFinished((CommonWebView) view);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted((CommonWebView) view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            // This older overload carries no request, so it forwards to the listener without the
            // main-frame filter the two newer error callbacks apply.
            listener.onReceivedError((CommonWebView) view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        delegate.onReceivedHttpError(view, request, errorResponse);
        // Only main-frame HTTP errors reach the listener; sub-resource failures go to the delegate
        // alone.
        if (request.isForMainFrame() && listener != null) {
            // Reuses the listener's network-error method for HTTP failures. For example, a 404 on
            // the main document arrives there as errorCode 404 with the response's reason phrase
            // as the description.
            listener.onReceivedError((CommonWebView) view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The detail is logged only when the platform supplies it.
        if (detail != null) {
            Logger.info("WebClientProxy", "onRenderProcessGone didCrash=" + detail.didCrash());
        }
        // The delegate's answer is returned unchanged. On this platform, false means the app is
        // not handling the lost renderer.
        boolean rendReturn = this.delegate.onRenderProcessGone(view, detail);
        // Logged after the delegate returns, so the log shows the value actually handed back to
        // the WebView.
        Logger.info("WebClientProxy", "onRenderProcessGone return=" + rendReturn);
        return rendReturn;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
        if (request.isForMainFrame() && listener != null) {
            // The description is a CharSequence and is converted to match the listener's String
            // parameter. An error on a sub-resource, where isForMainFrame is false, reaches only
            // the delegate.
            listener.onReceivedError((CommonWebView) view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    public void setListener(WebViewListener listener) {
        // Applies from the next callback on. Passing null stops listener notifications while the
        // delegate keeps receiving everything.
        this.listener = listener;
    }

    public void setDelegate(WebViewClient delegate) {
        // Null is ignored, so the previous delegate stays and can't be reset to none.
        if (delegate == null) {
            return;
        }
        this.delegate = delegate;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account,
                                       String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The choice to proceed or cancel is left entirely to the delegate.
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType,
                                  SafeBrowsingResponse callback) {
        delegate.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The delegate alone decides whether navigation proceeds. Returning true cancels the load
        // in the WebView; returning false lets the WebView load the URL itself.
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // True keeps the key event from the WebView so the host handles it; false lets the page
        // receive it.
        return delegate.shouldOverrideKeyEvent(view, event);
    }
}
