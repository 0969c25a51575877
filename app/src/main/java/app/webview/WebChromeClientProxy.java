/*
 * Forwards every overridden WebChromeClient callback to a replaceable delegate, which starts as
 * DefaultWebChromeClient, and returns the delegate's answer unchanged. For progress, icon and
 * title, it also notifies an optional WebViewListener after the delegate has run, casting the view
 * to CommonWebView. setDelegate ignores null, so the delegate set by the constructor is never
 * replaced by null. The listener may be null and is checked before each use.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.xiaomi.zalneza.web.CommonWebView;

import app.util.Logger;

/**
 * Proxy class for WebChromeClient
 */
public class WebChromeClientProxy extends WebChromeClient {
    /**
     * Real workhorse
     */
    private WebChromeClient delegate;
    /**
     * Listener for the webview client proxy
     */
    private WebViewListener listener;

    /**
     * Constructor
     */
    public WebChromeClientProxy() {
        // Installing the default here means forwarding works even if setDelegate is never called.
        setDelegate(new DefaultWebChromeClient());
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The delegate's boolean is passed through, so the delegate alone decides whether the
        // WebView treats an event as handled.
        return delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        delegate.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // The deprecated overloads are forwarded too, so a delegate that overrides only the old
        // forms still receives them.
        delegate.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        delegate.onShowCustomView(view, callback);
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        return delegate.getDefaultVideoPoster();
    }

    @Nullable
    @Override
    public View getVideoLoadingProgressView() {
        return delegate.getVideoLoadingProgressView();
    }

    @Override
    public void onCloseWindow(WebView window) {
        delegate.onCloseWindow(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        delegate.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // With the default delegate, these JavaScript dialog calls show native dialogs; a
        // replacement delegate takes over both the dialogs and the return values.
        return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        return delegate.onJsTimeout();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        delegate.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        delegate.onPermissionRequestCanceled(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The delegate runs before the listener. The cast requires the WebView to be a
        // CommonWebView whenever a listener is set, or a ClassCastException is thrown.
        delegate.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged((CommonWebView)view, newProgress);
        }
        // onProgressFinished fires on every report of exactly 100, after onProgressChanged. With
        // no listener, only the log line remains.
        if (newProgress == 100) {
            Logger.info("WebChromeClientProxy", "finish by onProgressChanged()");
            if (listener != null) {
                listener.onProgressFinished((CommonWebView)view);
            }
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        // Same order as progress: the delegate runs first, then the listener gets the icon if one
        // is set.
        delegate.onReceivedIcon(view, icon);
        if (listener != null) {
            listener.onReceivedIcon((CommonWebView)view, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The delegate logs the title before the listener receives it.
        delegate.onReceivedTitle(view, title);
        if (listener != null) {
            listener.onReceivedTitle((CommonWebView)view, title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        delegate.onRequestFocus(view);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Set listener for the webview client proxy
     *
     * @param listener The listener implemented interface
     */
    public void setListener(WebViewListener listener) {
        // Passing null clears the listener, after which the listener calls are skipped.
        this.listener = listener;
    }

    /**
     * Set delegate to the webview client proxy
     *
     * @param delegate real workhorse
     */
    public void setDelegate(WebChromeClient delegate) {
        // A null argument keeps the previous delegate, so the forwarding methods never call
        // through a null field.
        if (delegate == null) {
            return;
        }
        this.delegate = delegate;
    }
}
