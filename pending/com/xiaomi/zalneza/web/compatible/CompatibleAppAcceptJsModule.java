/*
 * Exposes getAppVersion(String) to JS by wrapping the raw args string in a CompatibleChannel and
 * returning the parent's result.
 */
package com.xiaomi.zalneza.web.compatible;

import android.webkit.JavascriptInterface;

import com.xiaomi.zalneza.web.jsbridge.JsBridgeProxy;
import com.xiaomi.zalneza.web.jsbridge.annotation.JsAcceptBridge;
import com.xiaomi.zalneza.web.module.AppAcceptJsModule;

@Deprecated
public final class CompatibleAppAcceptJsModule extends AppAcceptJsModule {

    /**
     * 返回当前版本号的兼容接口
     */
    @JavascriptInterface
    @JsAcceptBridge
    public final int getAppVersion(String args) {
        setDeprecatedTag("getAppVersion");
        return super.getAppVersion(new JsBridgeProxy.CompatibleChannel(args));
    }
}
