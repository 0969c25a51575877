/*
 * Exposes the basic JS module's actions to web pages through JavascriptInterface methods that take
 * plain strings. Most methods tag their legacy name with setDeprecatedTag and pass a
 * JsBridgeProxy.CompatibleChannel, holding the string argument where there is one, to the parent
 * method of the same name. Results that must travel back to the page go out through the
 * IJsBridge$ISendJsBridge given to the constructor, and startActivity and query take their Context
 * from it when it is a CommonWebView.
 */
package com.xiaomi.zalneza.web.compatible;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.zalneza.web.CommonWebView;
import com.xiaomi.zalneza.web.jsbridge.IJsBridge$ISendJsBridge;
import com.xiaomi.zalneza.web.jsbridge.JsBridgeProxy;
import com.xiaomi.zalneza.web.jsbridge.annotation.JsAcceptBridge;
import com.xiaomi.zalneza.web.module.BasicAcceptJsModule;

/**
 * 基础js接口的兼容实现，参数以字符串形式传入
 */
@Deprecated
public class CompatibleBasicAcceptJsModuleImpl extends BasicAcceptJsModule {

    /**
     * May be null; each use below checks it before calling.
     */
    protected IJsBridge$ISendJsBridge mSendBridge;

    public CompatibleBasicAcceptJsModuleImpl(IJsBridge$ISendJsBridge sendBridge) {
        mSendBridge = sendBridge;
    }

    /**
     * 返回用户信息
     *
     * @see BasicAcceptJsModule#getUserInfo()
     */
    @JavascriptInterface
    @JsAcceptBridge
    @Override
    public String getUserInfo() {
        // Adds only the annotations that make the parent's getUserInfo callable from JS.
        return super.getUserInfo();
    }

    /**
     * 刷新用户信息，结果通过xiaoai.onRefreshUserInfo回调给JS
     *
     * @see #getUserInfo()
     */
    @JavascriptInterface
    @JsAcceptBridge
    public final void refreshUserInfo() {
        setDeprecatedTag("refreshUserInfo");
        super.refreshUserInfo(new JsBridgeProxy.CompatibleChannel() {

            /**
             * 在主线程通过约定的函数名把结果传给JS
             */
            @Override
            public void callback(Object... params) {
                // JavascriptInterface methods run on a WebView background thread, while evaluating
                // JS in the WebView has to happen on the UI thread, hence the post.
                ThreadUtil.postOnUiThread(() -> {
                    if (mSendBridge != null) {
                        // The params become the arguments of the page's xiaoai.onRefreshUserInfo
                        // function.
                        mSendBridge.evaluateFunction("xiaoai.onRefreshUserInfo", params);
                    }
                });
            }

            /**
             * 刷新出错时通知JS
             */
            @Override
            public void callbackError(String msg) {
                if (mSendBridge != null) {
                    mSendBridge.sendError("refreshUserInfo", msg);
                }
            }
        });
    }

    /**
     * 获取此时的环境信息
     *
     * @see BasicAcceptJsModule#getEnv()
     */
    @Override
    @JavascriptInterface
    @JsAcceptBridge
    public int getEnv() {
        // Adds only the annotations that make the parent's getEnv callable from JS.
        return super.getEnv();
    }

    /**
     * 启动对应界面Activity
     *
     * @param args 启动Intent的字符串
     */
    @JavascriptInterface
    @JsAcceptBridge
    public void startActivity(String args) {
        // Any exception while starting the activity is logged and swallowed, so the JS call
        // returns normally.
        try {
            Logger.info("CompatibleBasicAcceptJsModuleImpl", "startActivity: " + args);
            setDeprecatedTag("startActivity");
            super.startActivity(new JsBridgeProxy.CompatibleChannel(args) {
                @Override
                public Context getContext() {
                    // Prefers the hosting Activity and falls back to the view's own Context;
                    // returns null when the bridge is not a CommonWebView.
                    if (mSendBridge instanceof CommonWebView) {
                        Context ctx = ((CommonWebView) mSendBridge).getActivity();
                        if (ctx == null) {
                            ctx = ((CommonWebView) mSendBridge).getContext();
                        }
                        return ctx;
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.errorWithThrowable("CompatibleBasicAcceptJsModuleImpl", "startActivity error", e);
        }
    }

    /**
     * 发起查询
     */
    @JavascriptInterface
    @JsAcceptBridge
    public void query(String args) {
        Logger.info("CompatibleBasicAcceptJsModuleImpl",
                "CompatibleBasicAcceptJsModuleImpl query talk = " + args);
        setDeprecatedTag("query");
        super.query(new JsBridgeProxy.CompatibleChannel(args) {
            @Override
            public Context getContext() {
                // Resolves the Context the same way as startActivity.
                if (mSendBridge instanceof CommonWebView) {
                    Context ctx = ((CommonWebView) mSendBridge).getActivity();
                    if (ctx == null) {
                        ctx = ((CommonWebView) mSendBridge).getContext();
                    }
                    return ctx;
                }
                return null;
            }
        });
    }

    /**
     * 启动前台服务
     */
    @JavascriptInterface
    @JsAcceptBridge
    public void startForegroundService(String args) {
        setDeprecatedTag("startForegroundService");
        // The args string is handed to the parent unparsed.
        super.startForegroundService(new JsBridgeProxy.CompatibleChannel(args));
    }

    /**
     * 上报打点数据
     *
     * @param args json 字符串参数
     */
    @JavascriptInterface
    @JsAcceptBridge
    public void reportV5(String args) {
        setDeprecatedTag("reportV5");
        // The JSON string is passed to the parent as is.
        super.reportV5(new JsBridgeProxy.CompatibleChannel(args));
    }
}
