/*
 * Re-declares DeviceJsModule.isDarkMode with @JavascriptInterface so page JavaScript can call it;
 * the result comes unchanged from the parent.
 */
package app.webjs;

import android.webkit.JavascriptInterface;

import app.annotation.ActionBinding;
import app.jsbridge.module.DeviceJsModule;

@Deprecated
public final class DarkModeJsModule extends DeviceJsModule {

    @JavascriptInterface
    @Override
    @ActionBinding
    public int isDarkMode() {
        return super.isDarkMode();
    }
}
