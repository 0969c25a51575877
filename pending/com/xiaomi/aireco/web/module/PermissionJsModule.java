/*
 * Lets pages check runtime permissions under "xiaoai_permission". Each check is delegated to
 * PermissionUtils together with the Activity given to the constructor.
 */
package com.xiaomi.aireco.web.module;

import android.app.Activity;

import com.xiaomi.ai.api.common.APIUtils;
import app.util.Logger;
import com.xiaomi.aireco.util.PermissionUtils;
import com.xiaomi.aireco.web.jsbridge.IJsBridge$Channel;
import com.xiaomi.aireco.web.jsbridge.JsBridgeProxy;
import com.xiaomi.aireco.web.jsbridge.annotation.JsAcceptBridge;

import org.json.JSONArray;
import org.json.JSONObject;

public class PermissionJsModule extends JsBridgeProxy.EngineAcceptJsModule {
    private static final String TAG = "PermissionJsModule";

    private final Activity activity;

    public PermissionJsModule(Activity activity) {
        this.activity = activity;
    }
    @Override
    public String getJsModuleInterfaceName() {
        return "xiaoai_permission";
    }

    /**
     * Expects a JSON object with a "permissions" array, copies each entry's string form into an
     * array and returns the answer PermissionUtils gives for it.
     */
    @JsAcceptBridge
    public boolean checkPermissions(IJsBridge$Channel ctx) {
        try {
            JSONObject jsonObject = ctx.getData().getJSONObject();
            Logger.error(TAG,"checkPermissions: "+ APIUtils.toJsonString(jsonObject));
            // If the key is missing, optJSONArray returns null and the length call throws. Any
            // such failure is reported through callbackError, and the method returns false.
            JSONArray jsonArray = jsonObject.optJSONArray("permissions");
            int length = jsonArray.length();
            String[] permissions = new String[length];
            for (int i = 0; i < length; i++) {
                permissions[i] = jsonArray.get(i).toString();
                Logger.error(TAG, "checkPermissions permission : " + permissions[i]);
            }
            return PermissionUtils.getInstance().checkPermissions(activity, permissions);
        } catch (Exception e) {
            ctx.callbackError(e);
            Logger.error(TAG, "checkPermission exception " + e.getMessage());
        }
        return false;
    }

    /**
     * Returns PermissionUtils' stealth permission status for the same Activity; the page supplies
     * no input.
     */
    @JsAcceptBridge
    public boolean checkStealthPermissionStatus() {
        return PermissionUtils.getInstance().getStealthPermissionStatus(activity);
    }
}
