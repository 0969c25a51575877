/*
 * Answers two bridge actions under "xiaoai_app" using the app-wide context from ContextUtil. One
 * returns the version code of a named installed package; the other reports whether a global
 * setting counts at least one widget.
 */
package app.jsbridge.module;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.annotation.ActionBinding;
import com.xiaomi.aireco.utils.ContextUtil;
import app.jsbridge.BridgeCallback;
import app.jsbridge.JsBridgeProxy;
import app.util.Logger;

public class AppJsModule extends JsBridgeProxy.ProxyModule {

    @NonNull
    @Override
    public String getName() {
        return "xiaoai_app";
    }


    @ActionBinding
    public final int getAppVersion(BridgeCallback channel) {
        // Stays 0 when the page sends an empty or null package name. It becomes -1 only when the
        // package manager cannot find the named package; otherwise it holds that package's
        // versionCode.
        int code = 0;
        String packageName = channel.getData().getString();
        Logger.info("AppAcceptJsModule", "getAppVersion " + packageName);
        try {
            if (!TextUtils.isEmpty(packageName)) {
                PackageInfo packageInfo = ContextUtil.getContext().getPackageManager()
                        .getPackageInfo(packageName, 0);
                code = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            code = -1;
        }

        return code;
    }

    @ActionBinding
    public boolean hasAddSuggestWidgets() {
        try {
            // A missing setting reads as the default 0, which gives false. Any exception while
            // reading is logged and also gives false.
            int widgetNumber = Settings.Global.getInt(ContextUtil.getContext().getContentResolver(),"XIAOAI_ZALNEZA_WIDGET_NUMBER", 0);
            Logger.info("AppAcceptJsModule", "hasAddSuggestWidgets num=" + widgetNumber);
            return widgetNumber > 0;
        } catch (Exception e) {
            Logger.error("AppAcceptJsModule", "hasAddSuggestWidgets error="+e.getMessage());
        }
        return false;
    }

}
