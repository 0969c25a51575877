/*
 * Keeps legacy JavaScript entry points for the AI web page on top of the basic compatible module.
 * Each method records its old name with setDeprecatedTag and then delegates to the parent, to a
 * fresh CompatibleAppAcceptJsModule, or only logs.
 */
package com.xiaomi.zalneza.web.compatible;

import android.webkit.JavascriptInterface;

import app.util.Logger;
import com.xiaomi.zalneza.web.jsbridge.IJsBridge$ISendJsBridge;
import com.xiaomi.zalneza.web.jsbridge.JsBridgeProxy;
import com.xiaomi.zalneza.web.jsbridge.annotation.JsAcceptBridge;

/**
 * 旧版js接口的兼容实现
 */
@Deprecated
public class CompatibleAiWebAcceptJsModule extends CompatibleBasicAcceptJsModuleImpl {
    private static final String TAG = "AiWebActivity:AiWebAcceptJsModule";

    public CompatibleAiWebAcceptJsModule(IJsBridge$ISendJsBridge sendBridge) {
        super(sendBridge);
    }

    /**
     * {@inheritDoc}
     */
    @JavascriptInterface
    @JsAcceptBridge
    @Override
    public String getDeviceToken() {
        // Same result as the parent; the only addition is recording the legacy name.
        setDeprecatedTag("getDeviceToken");
        return super.getDeviceToken();
    }

    /**
     * 刷新帐号用户信息，不向JS回传结果
     */
    @JavascriptInterface
    public void refreshUserInfo(String args) {
        Logger.info(TAG, args);
        setDeprecatedTag("refreshUserInfo");
        // Runs the parent refresh with a channel whose callback does nothing, so the refreshed
        // data is not sent back to JS; errors go through the channel's own callbackError.
        super.refreshUserInfo(new JsBridgeProxy.CompatibleChannel() {

            @Override
            public void callback(Object... params) {
            }

            @Override
            public void callbackError(String msg) {
                super.callbackError(msg);
            }
        });
    }

    /**
     * 返回当前版本号
     */
    @JavascriptInterface
    @Deprecated
    public int getAppVersion(String args) {
        setDeprecatedTag("getAppVersion");
        // A new CompatibleAppAcceptJsModule is built on each call and the raw args string is
        // handed on unchanged.
        return new CompatibleAppAcceptJsModule().getAppVersion(args);
    }

    /**
     * 只记录日志，不做任何刷新操作
     */
    @JavascriptInterface
    public void refreshDeviceToken(String args) {
        setDeprecatedTag("refreshDeviceToken");
        Logger.info(TAG, "will refresh device token");
    }
}
