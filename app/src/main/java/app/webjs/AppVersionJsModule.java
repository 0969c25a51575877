/*
 * Exposes getAppVersion to page JavaScript, reports it as deprecated, then delegates to
 * AppJsModule with a callback named by actionName.
 */
package app.webjs;

import android.webkit.JavascriptInterface;

import app.annotation.ActionBinding;
import app.jsbridge.JsBridgeProxy;
import app.jsbridge.module.AppJsModule;

@Deprecated
public final class AppVersionJsModule extends AppJsModule {

    @JavascriptInterface
    @ActionBinding
    public final int getAppVersion(String actionName) {
        reportDeprecated("getAppVersion");
        return super.getAppVersion(new JsBridgeProxy.DefaultBridgeCallback(actionName));
    }
}
