/*
 * Answers device questions from web pages under "xiaoai_device": a fixed "phone" device type, a
 * dark-mode flag read from the current configuration, the Build.DEVICE name, and a constant false
 * for isPad.
 */
package app.jsbridge.module;

import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;

import app.annotation.ActionBinding;
import com.xiaomi.aireco.utils.ContextUtil;
import app.jsbridge.JsBridgeProxy;
import app.util.Logger;

public class DeviceJsModule extends JsBridgeProxy.ProxyModule {

    @NonNull
    @Override
    public String getName() {
        return "xiaoai_device";
    }

    @ActionBinding
    public String getDeviceType() {
        Logger.info("DeviceAcceptJsModule", "phone");
        return "phone";
    }

    /**
     * 1 深色
     * 0 浅色
     */
    @ActionBinding
    public int isDarkMode() {
        //获取当前手机的模式
        int currentNightMode = ContextUtil.getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        // Only the night bits of uiMode are kept. UI_MODE_NIGHT_YES gives 1, while NO and
        // UNDEFINED both fall to the default 0.
        return switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_YES ->
                //夜间模式
                    1;
            default ->
                //日间模式
                    0;
        };
    }

    @ActionBinding
    public String getDeviceProduct() {
        return Build.DEVICE;
    }

    @ActionBinding
    public boolean isPad() {
        return false;
    }

}
