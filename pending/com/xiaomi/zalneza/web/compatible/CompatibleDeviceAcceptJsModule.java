/*
 * Re-exposes the parent's isDarkMode to JS, adding only the JavascriptInterface and JsAcceptBridge
 * annotations.
 */
package com.xiaomi.zalneza.web.compatible;

import android.webkit.JavascriptInterface;

import com.xiaomi.zalneza.web.jsbridge.annotation.JsAcceptBridge;
import com.xiaomi.zalneza.web.module.DeviceAcceptJsModule;

@Deprecated
public final class CompatibleDeviceAcceptJsModule extends DeviceAcceptJsModule {

    /**
     * 返回手机是否为深色模式
     */
    @JavascriptInterface
    @JsAcceptBridge
    @Override
    public int isDarkMode() {
        return super.isDarkMode();
    }
}
