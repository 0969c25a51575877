/*
 * Gives web pages, under the bridge name "xiaoai_activity", two actions on the Activity supplied
 * at construction: closing it and handing back the Intent that started it. finish does nothing
 * when the activity is null.
 */
package app.jsbridge.module;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.annotation.ActionBinding;
import app.jsbridge.JsBridgeProxy;
import app.util.Logger;

public class ActivityJsModule extends JsBridgeProxy.ProxyModule {
    private final Activity activity;

    public ActivityJsModule(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public String getName() {
        return "xiaoai_activity";
    }

    @ActionBinding
    public void finish() {
        Logger.info("ActivityAcceptJsModule", "finish");
        if (activity != null) {
            activity.finish();
        }
    }

    @ActionBinding
    public Intent getIntentParams() {
        Logger.info("ActivityAcceptJsModule", "getIntentParams");
        return activity.getIntent();
    }
}
