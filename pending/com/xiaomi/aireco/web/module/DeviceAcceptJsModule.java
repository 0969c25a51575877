/*
 * Answers page queries about the device under "xiaoai_device": dark mode as 0 or 1, the
 * Build.DEVICE name, and a device type that is always "phone".
 */
package com.xiaomi.aireco.web.module;

import android.content.res.Configuration;
import android.os.Build;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.web.jsbridge.JsBridgeProxy;
import com.xiaomi.aireco.web.jsbridge.annotation.JsAcceptBridge;

public class DeviceAcceptJsModule extends JsBridgeProxy.EngineAcceptJsModule {
    private static final String TAG = "DeviceAcceptJsModule";

    @Override
    public String getJsModuleInterfaceName() {
        return "xiaoai_device";
    }


    @JsAcceptBridge
    public int isDarkMode(){
        // Masking uiMode keeps only the night bits, so both UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED lead to 0.
        int currentNightMode = ContextUtil.getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        //夜间模式返回 1，其余返回 0
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }

    @JsAcceptBridge
    public String getDeviceProduct() {
        return Build.DEVICE;
    }

    @JsAcceptBridge
    public String getDeviceType(){
        Logger.info(TAG, "phone");
        return "phone";
    }
}
