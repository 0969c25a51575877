/*
 * Listener for a subset of page events. Each method is a default no-op, so an implementer
 * overrides only what it needs. WebChromeClientProxy calls the progress, title, icon and
 * page-finished methods and passes the WebView cast to CommonWebView.
 */
package com.xiaomi.aireco.web;

import android.graphics.Bitmap;

/**
 * @Description: 对 WebViewClient/WebChromeClient 部分api的简化封装
 */
public interface IWebSimpleListener {

    default void onProgressChanged(CommonWebView stub, int newProgress) {};

    default void onPageStarted(CommonWebView stub, String url, Bitmap favicon) {};

    default void onPageFinished(CommonWebView stub) {};


    default void onReceivedError(CommonWebView stub, int errorCode,
                        String description, String url) {}

    default void onReceivedTitle(CommonWebView stub, String title) {};

    default void onReceivedIcon(CommonWebView stub, Bitmap icon) {};

    default void onContentHeightChange(CommonWebView stub) {};

}
