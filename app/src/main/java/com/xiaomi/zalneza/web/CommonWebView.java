/*
 * Wraps the platform WebView so that callers' clients, JavaScript interfaces and bridge modules
 * pass through one place and are torn down together. init installs one proxy WebViewClient and one
 * proxy WebChromeClient. Later setWebViewClient and setWebChromeClient calls only change the
 * delegate inside those proxies, and setSimpleListener feeds both proxies and the content-height
 * check in onDraw. Named JavaScript objects are tracked in a concurrent map so that
 * removeAllModules can undo them. Scripts from any thread are posted to the UI thread and dropped
 * once destroyed is set, and destroy leaves the proxies and listener null.
 */
package com.xiaomi.zalneza.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.DebugSignatureUtils;
import app.zalneza.util.DeviceUtils;

import app.webview.WebChromeClientProxy;
import app.webview.WebViewListener;

import app.jsbridge.BridgeModule;
import app.jsbridge.JsBridgeProxy;
import app.jsbridge.JsEvaluator;

import app.util.Logger;

import com.xiaomi.zalneza.web.safe.SafeWebSettings;

public class CommonWebView extends WebView implements JsEvaluator {
    /**
     * Set by destroy and never cleared. It is volatile because evaluateWithCallback may read it on
     * a different thread from the one running destroy.
     */
    private volatile boolean destroyed;
    private final JsBridgeProxy jsModuleManager;
    private WeakReference<Activity> activityRef;
    private WebViewClientProxy clientProxy;
    private WebChromeClientProxy chromeClientProxy;
    /**
     * Maps each name to the object added through addJavascriptInterface. A repeated name replaces
     * the earlier entry after a warning, and removeAllModules empties the map.
     */
    private final Map<String, Object> jsInterfaces;
    /**
     * Holds the last height reported to the listener. Starting at 0 means the first non-zero
     * content height gets reported.
     */
    private int lastContentHeight = 0;
    private WebViewListener listener;
    /**
     * Used as the log tag for addModule warnings. setType replaces it and returns this, so calls
     * can be chained.
     */
    private String type = "CommonWebView";

    /**
     * Each constructor creates the final map and bridge and then runs init.
     */
    public CommonWebView(@NonNull Context context) {
        super(context);
        jsInterfaces = new ConcurrentHashMap<>();
        jsModuleManager = new JsBridgeProxy(this);
        Logger.debug("CommonWebView", "CommonWebView startTime " + System.currentTimeMillis());
        init();
    }

    private void init() {
        clientProxy = new WebViewClientProxy();
        chromeClientProxy = new WebChromeClientProxy();
        //去掉滚动条旁边的阴影
        setVerticalFadingEdgeEnabled(false);
        //去掉滚动时的上下阴影线
        setOverScrollMode(OVER_SCROLL_NEVER);
        // These calls go through super because the overrides below only set a delegate inside the
        // proxies. The proxies themselves must be installed directly on the platform view.
        super.setWebViewClient(clientProxy);
        super.setWebChromeClient(chromeClientProxy);
        initSettings();
    }

    private void evaluateScript(final String script, final ValueCallback<String> callback) {
        // Checked again when the posted runnable runs, because destroy can happen between posting
        // and running.
        if (destroyed) {
            return;
        }
        if (DebugSignatureUtils.isInternalBuild()) {
            Logger.debug("CommonWebView", "sendJavascript: script = " + script);
        }
        evaluateJavascript(script, callback);
    }

    @Override
    @Deprecated
    @SuppressLint("JavascriptInterface")
    public final void addJavascriptInterface(@NonNull Object object, @NonNull String name) {
        if (jsInterfaces.containsKey(name)) {
            Logger.warn("CommonWebView", "JavascriptInterfaceName 重复!! ,name: " + name + " class: " + object.getClass().getSimpleName());
        }
        super.addJavascriptInterface(object, name);
        // With a duplicate name, this replaces the earlier object in the map after the warning
        // above.
        jsInterfaces.put(name, object);
    }

    @Override
    public final void evaluateWithCallback(String script, @Nullable ValueCallback<String> callback) {
        if (destroyed) {
            return;
        }
        // Posted so the script is evaluated on the view's UI thread whatever thread calls this.
        // On the window's handler it carries this view as its token, so destroy removes only it.
        Runnable evaluation = () -> evaluateScript(script, callback);
        Handler handler = getHandler();
        if (handler != null) {
            handler.postAtTime(evaluation, this, SystemClock.uptimeMillis());
        } else {
            post(evaluation);
        }
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        AccessibilityNodeInfo nodeInfo = super.createAccessibilityNodeInfo();
        // When the platform returns no node, one is built from this view's own accessibility
        // state, so callers never get null.
        if (nodeInfo == null) {
            nodeInfo = AccessibilityNodeInfo.obtain(this);
            onInitializeAccessibilityNodeInfo(nodeInfo);
        }
        return nodeInfo;
    }

    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }
        // Set before any teardown, so evaluations already queued return early and a second destroy
        // call does nothing.
        destroyed = true;
        loadUrl("about:blank");
        stopLoading();
        // The handler is null when the view is not attached. It is the window's, shared with the
        // other views, so only the evaluations this view posted on it are removed.
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(this);
        }
        removeAllViews();
        // Empties jsInterfaces, unregistering each entry from the platform view or from the
        // bridge.
        removeAllModules();
        // Goes through super because the overrides would only clear the delegate inside the
        // proxies, and those proxies are nulled just below.
        super.setWebChromeClient(null);
        super.setWebViewClient(null);
        activityRef = null;
        listener = null;
        clientProxy = null;
        chromeClientProxy = null;
        // The view is taken out of its parent before super.destroy, because a WebView is destroyed
        // only after it has left the view hierarchy.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        clearFormData();
        clearMatches();
        clearHistory();
        freeMemory();

        setTag(null);

        super.destroy();
    }

    @Nullable
    public Activity getActivity() {
        // A weak reference set by setActivity takes precedence over the context. If that activity
        // has been collected, this returns null even when the context is an Activity. Without
        // setActivity, an Activity context is returned directly.
        return activityRef != null ? activityRef.get() : (getContext() instanceof Activity ? (Activity) getContext() : null);
    }

    public String getType() {
        return type;
    }

    public final <T extends BridgeModule> void addModule(@NonNull T module) {
        // Only checks the name against the interface map. The module is registered with the bridge
        // and is not stored in jsInterfaces.
        if (jsInterfaces.containsKey(module.getName())) {
            Logger.warn(type, "JsModuleInterfaceName 重复!! ,name: " + module.getName() + " class: " + module.getClass().getSimpleName());
        }
        jsModuleManager.registerModule(module);
        module.suspend();
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initSettings() {
        // Runs first, so any setting it shares with the calls below ends up with the value set
        // here.
        SafeWebSettings.safeSettings(this);

        Logger.debug("CommonWebView", "initSettings DebugUtil.isDebug() " + DebugSignatureUtils.isInternalBuild());
        // This flag is process-wide, so it applies to every WebView in the app, not just this one.
        WebView.setWebContentsDebuggingEnabled(DebugSignatureUtils.isInternalBuild());

        //去掉水平滚动条
        setHorizontalScrollBarEnabled(false);
        //去掉垂直滚动条
        setVerticalScrollBarEnabled(false);
        //背景透明
        setBackgroundColor(0x00000000);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setDefaultTextEncodingName("utf-8");//设置默认为utf-8
        getSettings().setDatabaseEnabled(true);

        //wideViewport的作用是使整个网页的大小按照界面来显示，如果对于过小的页面，会放大页面
        getSettings().setUseWideViewPort(true);
        //网页字体缩放固定为100%
        getSettings().setTextZoom(100);
        getSettings().setLoadWithOverviewMode(false);
        //设置不支持H5缩放
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setDisplayZoomControls(false);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setGeolocationEnabled(false);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Appends to the platform default with a space between, giving the default string, then "
        // ", then the device string.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + DeviceUtils.getUserAgent(ContextUtil.getContext()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentHeight = getContentHeight();
        // Checked on every draw but reported only when the height changes. For example, draws with
        // heights 0, 0, 850 and 850 give a single onContentHeightChange call, at 850.
        if (null != listener && contentHeight != lastContentHeight) {
            Logger.debug("CommonWebView", "onDraw contentHeight " + contentHeight + " lastContentHeight " + lastContentHeight);
            lastContentHeight = contentHeight;
            listener.onContentHeightChange(this);
        }
    }

    public void onReady() {
    }

    public final <T extends BridgeModule> void removeModule(@NonNull T module) {
        jsModuleManager.unregisterModule(module);
        module.destroy();
    }

    public void removeAllModules() {
        // The ConcurrentHashMap iterator allows removal during iteration. Each entry is removed
        // through the iterator first, and removeJavascriptInterface later removes the same name
        // again with no further effect.
        Iterator<Map.Entry<String, Object>> iterator = jsInterfaces.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            iterator.remove();
            // BridgeModule values are unregistered from the bridge and destroyed. Any other value
            // is removed from the platform view by its name.
            if (entry.getValue() instanceof BridgeModule) {
                removeModule((BridgeModule) (entry.getValue()));
            } else {
                removeJavascriptInterface(entry.getKey());
            }
        }
    }

    @Override
    @Deprecated
    public final void removeJavascriptInterface(@NonNull String name) {
        super.removeJavascriptInterface(name);
        jsInterfaces.remove(name);
    }

    public void setActivity(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public CommonWebView setType(String type) {
        this.type = type;
        return this;
    }

    public void setSimpleListener(WebViewListener listener) {
        this.listener = listener;
        // Requires the proxies created in init, which destroy sets to null.
        clientProxy.setListener(listener);
        chromeClientProxy.setListener(listener);
    }

    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        // The proxy stays installed as the platform client, and the given client becomes its
        // delegate.
        chromeClientProxy.setDelegate(webChromeClient);
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        clientProxy.setDelegate(webViewClient);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Exceptions from the platform are swallowed and null is returned, so no action mode
        // starts.
        try {
            return super.startActionMode(callback);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        try {
            return super.startActionMode(callback, type);
        } catch (Exception e) {
            return null;
        }
    }

    public CommonWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        jsInterfaces = new ConcurrentHashMap<>();
        jsModuleManager = new JsBridgeProxy(this);
        init();
    }

    public CommonWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        jsInterfaces = new ConcurrentHashMap<>();
        jsModuleManager = new JsBridgeProxy(this);
        init();
    }
}
