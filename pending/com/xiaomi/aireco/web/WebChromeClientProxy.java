/*
 * Forwards every WebChromeClient callback it overrides to an inner client, which is
 * WebChromeClientDefault unless replaced. It also reports progress, title and icon events to an
 * optional IWebSimpleListener. For those three the inner client runs first and the listener
 * second, and every return value comes from the inner client. The listener receives the view cast
 * to CommonWebView, so it must only be set when the proxy serves that view type.
 */
package com.xiaomi.aireco.web;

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

import app.util.Logger;

/**
 * @Description: WebChromeClient 代理类，转发给内部的 WebChromeClient
 */
public class WebChromeClientProxy extends WebChromeClient {

    /**
     * Optional; while it is null, only the inner client sees events.
     */
    private IWebSimpleListener mSimpleListener;

    /**
     * Never null once constructed, because the constructor installs a default and the setter
     * ignores null.
     */
    private WebChromeClient mClient;

    public WebChromeClientProxy() {
        setWebChromeClient(new WebChromeClientDefault());
    }

    /**
     * Passing null keeps the current client rather than clearing it.
     */
    public void setWebChromeClient(WebChromeClient client) {
        if (client == null) {
            return;
        }
        mClient = client;
    }

    /**
     * Accepts null, which stops listener notifications.
     */
    public void setSimpleListener(IWebSimpleListener simpleListener) {
        mSimpleListener = simpleListener;
    }

    /**
     * Tells the client to display a progress bar to indicate that the current page is loading.
     *
     * @param view        The WebView that is initiating the callback.
     * @param newProgress Current page loading progress, represented by
     *                    an integer between 0 and 100.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mClient.onProgressChanged(view, newProgress);

        if (mSimpleListener != null) {
            // Casting throws ClassCastException if the view is not a CommonWebView.
            mSimpleListener.onProgressChanged((CommonWebView) view, newProgress);
        }

        //进度到100时也通知页面加载完成
        if (newProgress == 100) {
            // A progress of 100 also raises onPageFinished on the listener, once for each such
            // report, after the progress callback itself.
            Logger.info("WebChromeClientProxy", "finish by onProgressChanged()");
            if (mSimpleListener != null) {
                mSimpleListener.onPageFinished((CommonWebView) view);
            }
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The inner client's return value decides whether the WebView still logs the message
        // itself; the default client returns true.
        return mClient.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        mClient.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The JS dialog callbacks return the inner client's answer unchanged. For example,
        // WebChromeClientDefault returns false when the view is detached, which lets the WebView
        // handle the alert.
        return mClient.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return mClient.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return mClient.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * WebView接收到网页标题后通知监听者
     *
     * @param view  当前WebView
     * @param title WebView接收到的网页标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The inner client sees the title before the listener does; with the default client, that
        // means it is logged first.
        mClient.onReceivedTitle(view, title);

        if (mSimpleListener != null) {
            mSimpleListener.onReceivedTitle((CommonWebView)view, title);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return mClient.getVideoLoadingProgressView();
    }


    /**
     * @param view WebView，可以操作WebView
     * @param icon Bitmap icon
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        mClient.onReceivedIcon(view, icon);

        if (mSimpleListener != null) {
            mSimpleListener.onReceivedIcon((CommonWebView)view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        mClient.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Fullscreen custom views, new windows, permissions, geolocation and file choosing are
        // left entirely to the inner client, and the listener never hears of them.
        mClient.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        mClient.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        mClient.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The inner client's return value tells the WebView whether a new window will be supplied
        // through resultMsg.
        return mClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        mClient.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        mClient.onCloseWindow(window);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Returns the inner client's answer; false lets the WebView apply its default handling of
        // the page's leave prompt.
        return mClient.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                                        long estimatedDatabaseSize,
                                        long totalQuota,
                                        WebStorage.QuotaUpdater quotaUpdater) {
        mClient.onExceededDatabaseQuota(url, databaseIdentifier,
                quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        // The inner client is responsible for invoking callback to grant or refuse location access
        // for origin.
        mClient.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        mClient.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // The inner client must grant or deny the request; WebChromeClient's own implementation
        // denies it.
        mClient.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        mClient.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onJsTimeout() {
        return mClient.onJsTimeout();
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return mClient.getDefaultVideoPoster();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        mClient.getVisitedHistory(callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Returning true commits the inner client to calling filePathCallback later; the base
        // implementation returns false.
        return mClient.onShowFileChooser(webView,filePathCallback,fileChooserParams);
    }
}
