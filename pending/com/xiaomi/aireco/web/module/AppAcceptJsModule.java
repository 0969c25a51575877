/*
 * Lets a page ask for the installed version code of a package, named by the page, under the
 * "xiaoai_app" bridge name.
 */
package com.xiaomi.aireco.web.module;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.util.Logger;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.web.jsbridge.IJsBridge$Channel;
import com.xiaomi.aireco.web.jsbridge.JsBridgeProxy;
import com.xiaomi.aireco.web.jsbridge.annotation.JsAcceptBridge;

public class AppAcceptJsModule extends JsBridgeProxy.EngineAcceptJsModule {
    private static final String TAG = "AppAcceptJsModule";

    /**
     * Reads the package name as the single string argument and returns its versionCode. An empty
     * or null name gives 0, and a package the PackageManager cannot find gives -1, so a caller
     * that sees 0 or -1 got no real version.
     */
    @JsAcceptBridge
    public final int getAppVersion(IJsBridge$Channel ctx) {
        String arg = ctx.getData().getSingleString();
        Logger.info(TAG,"getAppVersion "+arg);
        int versionCode;
        try {
            if (!TextUtils.isEmpty(arg)) {
                versionCode = ContextUtil.getContext().getPackageManager().getPackageInfo(arg, 0).versionCode;

            } else{
                versionCode = 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = -1;
        }
        return versionCode;
    }

    @Override
    public String getJsModuleInterfaceName() {
        return "xiaoai_app";
    }
}
