/*
 * Legacy JavaScript bridge that exposes BasicJsModule actions to a web page under their older
 * names. Most entry points report deprecated use and then delegate to the parent with a
 * JsBridgeProxy callback. host is the JsEvaluator used to call back into the page; when host is a
 * CommonWebView it also supplies the Context for query and startActivity. refreshUserInfo passes
 * its results to the page's xiaoai.onRefreshUserInfo function on the UI thread.
 */
package app.webjs;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.xiaomi.zalneza.web.CommonWebView;

import app.annotation.ActionBinding;
import app.jsbridge.JsBridgeProxy;
import app.jsbridge.JsEvaluator;
import app.jsbridge.module.BasicJsModule;
import com.xiaomi.zalneza.util.ThreadUtil;

import app.util.Logger;

/**
 * @deprecated This class is obsolete.
 */
@Deprecated
public class CompatibleBasicAcceptJsModuleImpl extends BasicJsModule {
    private static final String TAG = "CompatibleBasicAcceptJsModuleImpl";

    /**
     * May be null; refreshUserInfo checks for this before calling into it, and the getContext
     * overrides return null unless host is a CommonWebView.
     */
    protected JsEvaluator host;

    public CompatibleBasicAcceptJsModuleImpl(JsEvaluator host) {
        this.host = host;
    }

    @JavascriptInterface
    @ActionBinding
    public void query(String actionName) {
        Logger.info(TAG, "CompatibleBasicAcceptJsModuleImpl query talk = " + actionName);
        reportDeprecated("query");
        // The callback's Context prefers the web view's Activity, falls back to the view's own
        // Context, and is null when host is not a CommonWebView.
        super.query(new JsBridgeProxy.DefaultBridgeCallback(actionName) {

            @Nullable
            @Override
            public Context getContext() {
                Context context = null;
                if (host instanceof CommonWebView) {
                    context = ((CommonWebView) host).getActivity();
                    if (context == null) {
                        context = ((CommonWebView) host).getContext();
                    }
                }
                return context;
            }
        });
    }

    @JavascriptInterface
    @ActionBinding
    public final void refreshUserInfo() {
        reportDeprecated("refreshUserInfo");
        // Unlike the other actions, this callback is built without an action name.
        super.refreshUserInfo(new JsBridgeProxy.DefaultBridgeCallback() {
            private void notifyRefresh(Object[] result) {
                if (host != null) {
                    host.callJs("xiaoai.onRefreshUserInfo", result);
                }
            }

            @Override
            public void onMessage(@Nullable String message) {
                // Failure messages go to the page through host.reportFailure, labelled with
                // "refreshUserInfo".
                if (host != null) {
                    host.reportFailure("refreshUserInfo", message);
                }
            }

            @Override
            public void onResult(Object... result) {
                // Results may arrive on any thread, so the call into the page is posted to the UI
                // thread, where WebView calls are expected to run.
                ThreadUtil.postOnUiThread(() -> notifyRefresh(result));
            }
        });
    }

    @Override
    @JavascriptInterface
    @ActionBinding
    public int getEnv() {
        return super.getEnv();
    }

    @Override
    @JavascriptInterface
    @ActionBinding
    public String getUserInfo() {
        return super.getUserInfo();
    }

    @JavascriptInterface
    @ActionBinding
    public void reportV5(String actionName) {
        reportDeprecated("reportV5");
        super.reportV5(new JsBridgeProxy.DefaultBridgeCallback(actionName));
    }

    @JavascriptInterface
    @ActionBinding
    public void startActivity(String actionName) {
        // Exceptions from the launch are logged here instead of being thrown back through the
        // JavaScript bridge.
        try {
            Logger.info(TAG, "startActivity: " + actionName);
            reportDeprecated("startActivity");
            super.startActivity(new JsBridgeProxy.DefaultBridgeCallback(actionName) {

                @Nullable
                @Override
                public Context getContext() {
                    Context context = null;
                    if (host instanceof CommonWebView) {
                        context = ((CommonWebView) host).getActivity();
                        if (context == null) {
                            context = ((CommonWebView) host).getContext();
                        }
                    }
                    return context;
                }
            });
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "startActivity error", e);
        }
    }

    @JavascriptInterface
    @ActionBinding
    public void startForegroundService(String actionName) {
        reportDeprecated("startForegroundService");
        super.startForegroundService(new JsBridgeProxy.DefaultBridgeCallback(actionName));
    }
}
