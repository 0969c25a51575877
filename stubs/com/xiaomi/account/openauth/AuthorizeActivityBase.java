/*
 * Stand-in for the account SDK's OAuth page base (sign-in is not rebuilt). It keeps the members
 * AuthorizeActivity uses: the page is the "url" extra shown in a WebView; a page that reaches the
 * "redirect_uri" extra ends the activity with RESULT_SUCCESS and the redirect's query parameters;
 * the callbacks f..j show and hide the refresh item and the progress bar; k() reloads; n() sets
 * the result and finishes. Without a url the activity finishes at once (d() answers true).
 */
package com.xiaomi.account.openauth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class AuthorizeActivityBase extends Activity {
    /** Result codes: success, failure, cancel. */
    public static int o = Activity.RESULT_OK;
    public static int p = Activity.RESULT_FIRST_USER;
    public static int q = Activity.RESULT_CANCELED;

    private WebView webView;
    private boolean invalid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        final String redirectUri = getIntent().getStringExtra("redirect_uri");
        if (TextUtils.isEmpty(url)) {
            invalid = true;
            n(p, null);
            return;
        }
        webView = new WebView(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                j(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                if (!TextUtils.isEmpty(redirectUri) && pageUrl != null && pageUrl.startsWith(redirectUri)) {
                    Uri uri = Uri.parse(pageUrl);
                    Bundle result = new Bundle();
                    for (String name : uri.getQueryParameterNames()) {
                        result.putString(name, uri.getQueryParameter(name));
                    }
                    n(o, result);
                    return;
                }
                f();
                i();
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                g();
                h();
            }
        });
        webView.loadUrl(url);
    }

    /** The page's WebView. */
    protected WebView c() {
        return webView;
    }

    /** Whether the request was unusable and the activity already ended. */
    protected boolean d() {
        return invalid;
    }

    /** Hides the refresh item (a page is loading). */
    protected abstract void f();

    /** Hides the progress bar (the page is loaded). */
    protected abstract void g();

    /** Shows the refresh item (the page is loaded). */
    protected abstract void h();

    /** Shows the progress bar (a page is loading). */
    protected abstract void i();

    /** The loading page's progress, 0 to 100. */
    protected abstract void j(int newProgress);

    /** Loads the page again. */
    protected void k() {
        if (webView != null) {
            webView.reload();
        }
    }

    /** Ends the page with a result code and its data. */
    protected void n(int resultCode, Bundle data) {
        android.content.Intent intent = new android.content.Intent();
        if (data != null) {
            intent.putExtras(data);
        }
        setResult(resultCode, intent);
        finish();
    }
}
