package jsmodule;

import androidx.annotation.NonNull;

import app.jsbridge.JsBridgeProxy;

/**
 * A bridge module the web page adds to its CommonWebView. It binds no action of its own; the page
 * sees it in the bridge's module list under its name.
 */
public class MiscJsModule extends JsBridgeProxy.ProxyModule {

    @NonNull
    @Override
    public String getName() {
        return "xiaoai_misc";
    }
}
