/*
 * Shows a web page, taken from the launching intent's data URI, in a CommonWebView, but only if
 * the URI's host passes SafeUri.checkHostSafely. Otherwise it shows a toast and finishes. onCreate
 * runs checkIntent, then initLocalView, which builds the views, the web view and its JS modules
 * and loading callbacks, then initAndroidStyle, which colors the bars from intent extras. A native
 * loading view is switched between loading, success and failed states by page-finish, onReady,
 * timeout and retry events, and each state also toggles which of springBackLayout and the web view
 * is visible. A back press first asks the page's xiaoai_activity.onBackPress() whether it handled
 * it, and every URL load sends the miui-private-label header.
 */
package com.xiaomi.zalneza.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.webkit.WebSettingsCompat;

import com.xiaomi.zalneza.utils.Utils;

import com.xiaomi.zalneza.util.ThreadUtil;

import java.util.HashMap;

import com.xiaomi.zalneza.utils.SoftHideKeyBoardUtil;
import com.xiaomi.aireco.utils.ContextUtil;

import miuix.appcompat.app.AppCompatActivity;
import miuix.springback.view.SpringBackLayout;

import app.webview.WebViewListener;

import app.webjs.DarkModeJsModule;

import resources.ViewIds;
import resources.Strings;
import resources.Colors;
import resources.Layouts;

import jsmodule.MiscJsModule;
import app.jsbridge.module.ActivityJsModule;
import app.jsbridge.module.AppJsModule;
import app.jsbridge.module.BasicJsModule;
import app.jsbridge.module.DeviceJsModule;
import jsmodule.ActivityBridgeJsModule;
import jsmodule.WebViewJsModule;

import app.webjs.AppVersionJsModule;
import app.webjs.AiWebAcceptJsModule;

import calendar.CalendarJsModule;

import extension.ExtensionJsModule;

import com.xiaomi.zalneza.web.safe.SafeUri;

import app.util.Logger;

public class AiWebActivity extends AppCompatActivity {
    /**
     * Set by checkIntent from the intent data and used for every load and reload.
     */
    private Uri url;
    private CommonWebView webView;

    private WebViewLoadingView loadingView;
    private SpringBackLayout springBackLayout;
    private ViewGroup container;

    private static final String  TAG = "AiWebActivity";
    private String dayNightTheme;
    /**
     * When true, the native loading view is shown as soon as the views are built.
     */
    private boolean nativeLoading = false;

    /**
     * Both onPause (when finishing) and onDestroy call releaseWebView, so this flag makes sure the
     * web view is destroyed only once.
     */
    private boolean destroyed = false;
    /**
     * Reset to 5000 on each intent check and passed to the loading view's timeout each time
     * loading is shown.
     */
    private static int loadTimeout = 5000;

    /**
     * Receives the evaluateJavascript result for the body's innerHTML length. The string "0" means
     * the page came back empty, so the URL is loaded again and then a forced reload script is run.
     * Any other result leaves the page as it is.
     */
    private void reloadIfBlank(String length) {
        Logger.info("AiWebActivity", "onRestart length = " + length);
        if (length.equals("0")) {
            HashMap<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("miui-private-label", "private_v150");
            webView.loadUrl(url.toString(), extraHeaders);
            webView.loadUrl("javascript:window.location.reload(true)", extraHeaders);
        }
    }

    private void releaseWebView() {
        if (destroyed) {
            return;
        }
        if (webView != null) {
            Logger.info("bugCatch", "mWebView onDestroy.");
            webView.destroy();
        }
        Logger.info(TAG, "onDestroy ");
        if (loadingView != null) {
            Logger.info("bugCatch", "mLoadingView release.");
            loadingView.cancelTimeOut();
        }
        destroyed = true;
    }

    /**
     * Acts only while the loading view is not already failed, so repeated errors and timeouts do
     * not show the failed state twice. It hides the web view and shows the failure page in the
     * current night mode.
     */
    private void showLoadError() {
        boolean darkMode = isDarkMode(this);
        Logger.info(TAG, "showLoading isEnableDarkMode" + isDarkMode(this));

        if (!loadingView.isFailed()) {
            webView.setVisibility(View.GONE);
            springBackLayout.setVisibility(View.VISIBLE);
            loadingView.showFailed(darkMode);
        }
    }

    private void showLoadSuccess() {
        Logger.info(TAG, "showLoadSuccess");
        springBackLayout.setVisibility(View.GONE);
        loadingView.showSucceed();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the web view behind the loading view and restarts the timeout, so a page that does not
     * finish in time ends in showLoadError.
     */
    private void showLoading() {
        Logger.info(TAG, "showLoading");
        springBackLayout.setVisibility(View.VISIBLE);
        loadingView.setLoadTimeOut(loadTimeout);
        loadingView.showLoading(isDarkMode(AiWebActivity.this));
        webView.setVisibility(View.GONE);
    }

    /**
     * The extra is read only when the intent, serialized with toUri, contains "nativeLoading"
     * anywhere, and a missing boolean defaults to false. The loading timeout is reset here as a
     * side effect.
     */
    private boolean shouldAutoShowLoading(Intent intent) {
        Logger.info(TAG, "autoShowLoading");
        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
        loadTimeout = 5000;
        if (uri.contains("nativeLoading")) {
            // default false
            Logger.info(TAG, "autoShowLoading in intent");
            return intent.getBooleanExtra("nativeLoading", false);
        }
        return false;
    }

    /**
     * Returns false when the intent or its data is null. When the host fails the safety check, it
     * shows a toast, finishes and returns false. On success it has set url and nativeLoading for
     * later use.
     */
    private boolean checkIntent(Intent intent) {
        Logger.info(TAG, "checkIntent");
        if (intent == null) {
            Logger.info(TAG, "checkIntent intent is null");
            return false;
        }
        url = intent.getData();
        if (url == null) {
            Logger.info(TAG, "checkIntent uri is null");
            return false;
        }
        //添加安全域名检查
        if (!SafeUri.checkHostSafely(url.toString())) {
            Logger.info(TAG, "checkHostSafely url = " + url);
            Toast.makeText(getApplicationContext(), Strings.toast_host_not_safe, Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        nativeLoading = shouldAutoShowLoading(intent);
        return true;
    }

    /**
     * The views must be looked up before initWebView runs, because initWebView adds the web view
     * into container. The onReady override switches to success only while loading is still shown,
     * so it never hides a failure page.
     */
    private void initLocalView() {
        Logger.info(TAG, "initLocalView");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        springBackLayout = findViewById(ViewIds.springBack);
        container = findViewById(ViewIds.container);
        loadingView = findViewById(ViewIds.web_loading_view);
        springBackLayout.setVisibility(View.GONE);
        webView = new CommonWebView(this) {
            @Override
            public void onReady() {
                Logger.info(TAG, "initLocalView onContentLoadFinish");
                if (loadingView.isLoading()) {
                    showLoadSuccess();
                }
            }
        };
        initWebView();
        // When the loading view times out, the failure page replaces the loading view.
        loadingView.setLoadTimeOutListener(() -> showLoadError());

        loadingView.setButtonOnClickListener(view -> onRetryClick(view));

        if (nativeLoading) {
            showLoading();
        }
    }

    /**
     * Re-reads the color from the current resources, so the background follows the configuration
     * in effect when this is called.
     */
    private void applyContainerBackground() {
        ViewGroup local = container;
        if (local == null) {
            return;
        }
        local.setBackgroundColor(this.getResources().getColor(Colors.bg_white));
    }

    private void initWebView() {
        String simpleName = AiWebActivity.class.getSimpleName();
        Logger.info(TAG, "initWebView");
        webView.setType(simpleName);
        webView.setActivity(this);
        webView.setSimpleListener(new WebViewListener() {

            private void handlePageFinished(CommonWebView webView) {
                Logger.info(AiWebActivity.TAG, "onPageFinished ");
                // A finished page with zero content height does not end the loading state, so an
                // empty page can still end in a timeout failure.
                if (loadingView.isLoading() && webView.getContentHeight() > 0) {
                    showLoadSuccess();
                }
            }
            @Override
            public void onProgressFinished(CommonWebView webView) {
                Logger.info(TAG, "onPageFinished");
                // The callback may arrive off the UI thread, and handlePageFinished changes view
                // visibility, so it is posted to the UI thread when needed.
                ThreadUtil.checkAndRunOnUiThread(() -> handlePageFinished(webView));
            }
            @Override
            public void onReceivedError(CommonWebView webView, int errorCode, String description, String failingUrl) {
                Logger.info(TAG, "onReceivedError() called with: view = [" + webView
                        + "], errorCode = [" + errorCode
                        + "], description = [" + description
                        + "], failingUrl = [" + failingUrl + "]");

                String urlToPage = webView.getUrl();
                String tmpFailingUrl = failingUrl;
                // The failure page is shown only when the error is for the main page URL, so
                // errors on sub-resources are ignored. When the dayNightTheme extra was given,
                // every error shows the failure page.
                if (TextUtils.equals(urlToPage, tmpFailingUrl) || dayNightTheme != null) {
                    showLoadError();
                }
            }
        });
        // The client decides which in-page navigations are allowed.
        webView.setWebViewClient(createWebViewClient());
        webView.addModule(new AppJsModule());
        webView.addModule(new ActivityJsModule(this));
        webView.addModule(new BasicJsModule());
        webView.addModule(new DeviceJsModule());
        webView.addModule(new MiscJsModule());
        webView.addModule(new ActivityBridgeJsModule(this));
        webView.addModule(new ExtensionJsModule());
        webView.addModule(new CalendarJsModule());
        webView.addModule(new WebViewJsModule(webView));
        webView.addModule(new AppVersionJsModule());
        webView.addModule(new AiWebAcceptJsModule(webView));
        webView.addModule(new DarkModeJsModule());

        ViewGroup.LayoutParams wvParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(wvParams);
        container.addView(webView);
        Logger.info(TAG, "will load url=" + url.toString());
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("miui-private-label", "private_v150");
        // The first load of the checked URL carries the same private label header as every other
        // load.
        webView.loadUrl(url.toString(), extraHeaders);
    }

    /**
     * Loads the URL again, then forces a reload through a script, both with the header. It then
     * shows loading and restarts the timeout, and it shows loading even when webView is null.
     */
    private void onRetryClick(View v) {
        Logger.debug(TAG, "retry load");
        Logger.info(TAG, "retry load url " + url.toString());
        if (webView != null) {
            HashMap<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("miui-private-label", "private_v150");
            webView.loadUrl(url.toString(), extraHeaders);
            webView.loadUrl("javascript:window.location.reload(true)", extraHeaders);
        }
        showLoading();
    }

    /**
     * Called with the page's answer. True means the page handled the back press, so nothing else
     * happens. Otherwise the web view's history is popped if it can go back, and the activity's
     * default back runs if not.
     */
    private void handleBackPressed(Boolean intercept) {
        if (isDestroyed()) {
            Logger.info(TAG, "onBackPressed activity is destroyed");
            return;
        }
        if (intercept) {
            Logger.info(TAG, "onBackPressed value is true");
            return;
        }

        if (webView != null && webView.canGoBack()) {
            Logger.info(TAG, "onBackPressed webView goBack");
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * evaluateJavascript returns a JSON string, and parseBoolean gives true only for "true" in any
     * case. A missing function yields "null", which counts as not intercepted.
     */
    private static void parseBackPressResult(ValueCallback callback, String result) {
        boolean intercept = Boolean.parseBoolean(result);
        callback.onReceiveValue(intercept);
        Logger.info(TAG, "onBackPressed intercept is " + intercept);
    }

    /**
     * Runs xiaoai_activity.onBackPress() in the page and passes its boolean answer to the
     * callback. A null web view answers false at once.
     */
    public void evaluateBackPress(CommonWebView webView, ValueCallback<Boolean> callback) {
        if (webView == null) {
            Logger.info(TAG, "onBackPressed webView is null");
            callback.onReceiveValue(false);
            return;
        }
        String object = "xiaoai_activity";
        String method = "onBackPress";
        String script = object + "." + method + "()";
        webView.evaluateJavascript(script, result -> parseBackPressResult(callback, result));
    }

    /**
     * A null status color leaves the status bar color as it was, and a null navigation color
     * becomes black. isTop is passed to setAppearanceLightStatusBars. Any exception is logged and
     * the remaining steps are skipped.
     */
    public void applyWindowStyle(Integer statusBarColor, boolean isTop, Integer navBarColor) {
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (statusBarColor != null) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(statusBarColor);
            }
            if (navBarColor == null) {
                window.setNavigationBarColor(Color.BLACK);
            } else {
                window.setNavigationBarColor(navBarColor);
            }
            WindowInsetsControllerCompat isControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
            isControllerCompat.setAppearanceLightStatusBars(isTop);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "", e);
        }
    }

    /**
     * The decision is asynchronous: the page's answer arrives later through evaluateBackPress and
     * then drives handleBackPressed.
     */
    @Override
    public void onBackPressed() {
        Logger.info(TAG, "onBackPressed");
        evaluateBackPress(webView, intercept -> handleBackPressed(intercept));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyContainerBackground();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(TAG, "onCreate ");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_webview);
        if (!checkIntent(getIntent())) {
            return;
        }
        initLocalView();
        initAndroidStyle();
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the failure page is shown, the back key closes the activity at once and skips the
        // page's back handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingView != null && loadingView.isFailed()) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(TAG, "onNewIntent");
        if (!checkIntent(intent)) {
            Logger.info(TAG, "checkIntent is false");
            return;
        }
        setIntent(intent);
        if (webView != null) {
            Logger.info(TAG, " loadUrl " + url.toString());
            HashMap<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("miui-private-label", "private_v150");
            webView.loadUrl(url.toString(), extraHeaders);
        } else {
            Logger.info(TAG, "webview is null");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause");
        // A finishing activity releases the web view early, and the destroyed flag makes the later
        // call in onDestroy do nothing.
        if (isFinishing()) {
            releaseWebView();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.info(TAG, "onRestart = " + hashCode());
        if (webView != null) {
            // Checks whether the page body went empty while the activity was stopped, and reloads
            // it if so.
            webView.evaluateJavascript("document.body.innerHTML.length", this::reloadIfBlank);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.info(TAG, "onWindowFocusChanged  hasFocus " + hasFocus);
        if (webView != null) {
            // Passes the new window focus state to the page's xiaoai.onWindowFocusChanged.
            webView.callJs("xiaoai.onWindowFocusChanged", hasFocus);
        }
    }

    /**
     * Reads the bar colors and display options from string extras. A status color without '#' gets
     * one added, so "FFFFFF" becomes "#FFFFFF", and a color that fails to parse stays null. A
     * white navigation color in dark mode turns both bars black, and a black one in light mode
     * turns both white, which overrides any status color set earlier.
     */
    protected void initAndroidStyle() {
        Logger.info(TAG, "initAndroidStyle");
        Intent intent = getIntent();
        Integer statusBarColor = null;
        Integer navBarColor = null;
        String tmpStatusBarColor;
        String statusVarColorString = intent.getStringExtra("statusBarColor");
        String navVarColorString = intent.getStringExtra("navigationBarColor");
        String statusBarTextBlack = intent.getStringExtra("statusBarTextBlack");
        String webFullScreen = intent.getStringExtra("webFullScreen");
        dayNightTheme = intent.getStringExtra("dayNightTheme");
        if (statusVarColorString != null && statusVarColorString.contains("#")) {
            try {
                statusBarColor = Color.parseColor(statusVarColorString);
            } catch (Exception e) {
            }
        } else if (statusVarColorString != null) {
            tmpStatusBarColor = "#" + statusVarColorString;
            try {
                statusBarColor = Color.parseColor(tmpStatusBarColor);
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "intent navVarColorString is error type", e);
            }
        }
        if (navVarColorString != null) {
            try {
                navBarColor = Color.parseColor(navVarColorString);
                try {
                    boolean isDarkMode = isDarkMode(this);
                    if (navBarColor == Color.WHITE && isDarkMode) {
                        navBarColor = Color.BLACK;
                        statusBarColor = Color.BLACK;
                    } else if (navBarColor == Color.BLACK && !isDarkMode) {
                        navBarColor = Color.WHITE;
                        statusBarColor = Color.WHITE;
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }

        applyContainerBackground();
        boolean isTop = false;
        if (statusBarTextBlack != null) {
            // Only a text value of "true", in any case, counts as true here.
            isTop = Boolean.parseBoolean(statusBarTextBlack);
        }
        Logger.info(TAG, "initAndroidStyle fullScreen=" + webFullScreen);
        if ("true".equals(webFullScreen)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(1792);
        }
        boolean isFSGNavBar = isFullScreenGestureNavBar(this);
        Logger.info(TAG, "initAndroidStyle isFSGNavBar=" + isFSGNavBar);
        // When the global gesture-navigation setting is on, the navigation bar is made
        // translucent. Otherwise the flag is cleared.
        if (isFSGNavBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        new SoftHideKeyBoardUtil(this, Utils.getStatusBarHeight(
                ContextUtil.getContext()));

        // With dayNightTheme set in light mode, the container is pushed down by the status bar
        // height so the page is not drawn under the status bar.
        if (dayNightTheme != null && !isDarkMode(this)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            layoutParams.topMargin = Utils.getStatusBarHeight(ContextUtil.getContext());
            container.setLayoutParams(layoutParams);
        }
        applyWindowStyle(statusBarColor, isTop, navBarColor);
        // With dayNightTheme set, the web view may darken the page itself. Without it, forced dark
        // is turned off. Any Throwable from these calls is ignored, which leaves the web view's
        // default.
        try {
            if (dayNightTheme != null) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), true);
            } else {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Allows the web view to follow a link or redirect only when its host passes
     * SafeUri.checkHostSafely. Any other URL, and any request without a URL, is blocked, and
     * blocked URLs are logged.
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                if (request != null  && request.getUrl() != null) {
                    String url = request.getUrl().toString();
                    if (SafeUri.checkHostSafely(url)) {
                        //webview本身支持白名单内部域名的手动跳转和重定向操作
                        return false;
                    } else {
                        Logger.info(TAG, "intercept url = " + url);
                    }
                }
                //拦截该url加载
                return true;
            }
        };
    }

    /**
     * True only when the current configuration's night bits equal UI_MODE_NIGHT_YES.
     */
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Reads the global force_fsg_nav_bar setting, where a missing value counts as 0 and any
     * non-zero value means true.
     */
    public boolean isFullScreenGestureNavBar(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }
}
