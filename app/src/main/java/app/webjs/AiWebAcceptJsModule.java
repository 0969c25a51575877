/*
 * Serves JavaScript calls from a web page for a set of deprecated bridge actions. Each method
 * first records its own name through reportDeprecated, then either delegates to the base class or
 * AppVersionJsModule, or only logs.
 */
package app.webjs;

import android.webkit.JavascriptInterface;

import app.annotation.ActionBinding;
import app.jsbridge.JsBridgeProxy;
import app.jsbridge.JsEvaluator;

import app.util.Logger;

@Deprecated
public class AiWebAcceptJsModule extends CompatibleBasicAcceptJsModuleImpl {

    /**
     * The evaluator goes unchanged to the base class.
     */
    public AiWebAcceptJsModule(JsEvaluator host) {
        super(host);
    }

    /**
     * Delegates to a new AppVersionJsModule, which reports "getAppVersion" as deprecated again.
     * Each call therefore produces two reports.
     */
    @JavascriptInterface
    @Deprecated
    public int getAppVersion(String actionName) {
        reportDeprecated("getAppVersion");
        return new AppVersionJsModule().getAppVersion(actionName);
    }

    @JavascriptInterface
    @Override
    @ActionBinding
    public String getDeviceToken() {
        // Reporting comes first, so the use is recorded even if super.getDeviceToken throws.
        reportDeprecated("getDeviceToken");
        return super.getDeviceToken();
    }

    @JavascriptInterface
    public void refreshDeviceToken(String actionName) {
        reportDeprecated("refreshDeviceToken");
        // No refresh happens here: the call is only reported and logged, and actionName is not
        // read.
        Logger.info("AiWebActivity:AiWebAcceptJsModule", "will refresh device token");
    }

    /**
     * actionName is only logged. Results are discarded, and messages go to the default callback
     * handling.
     */
    @JavascriptInterface
    public void refreshUserInfo(String actionName) {
        Logger.info("AiWebActivity:AiWebAcceptJsModule", actionName);
        reportDeprecated("refreshUserInfo");
        super.refreshUserInfo(new JsBridgeProxy.DefaultBridgeCallback() {
            @Override
            public void onResult(Object... result) {

            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);
            }
        });
    }
}
