/*
 * Exposes the hosting Activity to web pages under the "xiaoai_activity" bridge name, so script can
 * read the Intent that launched the Activity or close it. Both bridge methods act on the Activity
 * given to the constructor.
 */
package com.xiaomi.aireco.web.module;

import android.app.Activity;
import android.content.Intent;

import app.util.Logger;
import com.xiaomi.aireco.web.jsbridge.JsBridgeProxy;
import com.xiaomi.aireco.web.jsbridge.annotation.JsAcceptBridge;

public class ActivityAcceptJsModule extends JsBridgeProxy.EngineAcceptJsModule {
    private static final String TAG = "ActivityAcceptJsModule";

    private final Activity mActivity;

    public ActivityAcceptJsModule(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public String getJsModuleInterfaceName() {
        return "xiaoai_activity";
    }

    @JsAcceptBridge
    public Intent getIntentParams() {
        Logger.info(TAG, "getIntentParams");
        return mActivity.getIntent();
    }

    @JsAcceptBridge
    public void finish() {
        Logger.info(TAG, "finish");
        // finish skips the call when no Activity was supplied.
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
