package jsmodule;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.jsbridge.JsBridgeProxy;

/**
 * A bridge module bound to the activity that hosts the page. It binds no action of its own; the
 * page sees it in the bridge's module list under its name.
 */
public class ActivityBridgeJsModule extends JsBridgeProxy.ProxyModule {
    private final Activity activity;

    public ActivityBridgeJsModule(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public String getName() {
        return "xiaoai_activity_bridge";
    }
}
