/*
 * Serves the main "xiaoai" bridge. It provides device and user details, the build environment and
 * an authorization token, starts exported activities and services from intent URIs, forwards voice
 * queries and tracks events. Methods that take an IJsBridge$Channel read their argument from its
 * data and report failures through its callbacks; the others return a value directly.
 */
package com.xiaomi.aireco.web.module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.xiaomi.aireco.ability.VoiceAssistantAbility;
import com.xiaomi.aireco.aivs.AuthenticationUtils;
import app.util.Logger;
import app.config2.TrackEvents;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.DeviceUtils;
import app.zalneza.util2.BuildEnvironment;
import com.xiaomi.aireco.web.UserInfoHelper;
import com.xiaomi.aireco.web.jsbridge.IJsBridge$Channel;
import com.xiaomi.aireco.web.jsbridge.JsBridgeProxy;
import com.xiaomi.aireco.web.jsbridge.JsDataType;
import com.xiaomi.aireco.web.jsbridge.annotation.JsAcceptBridge;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicAcceptJsModule extends JsBridgeProxy.EngineAcceptJsModule {
    private static final String TAG = "BasicAcceptJsModule";

    /**
     * Builds a JSON string of market name, brand, Android release and MIUI version. A
     * JSONException is logged, and any fields already put are still returned. The call is also
     * flagged through setDeprecatedTag.
     */
    @JavascriptInterface
    @JsAcceptBridge
    @Deprecated
    public String getPhoneInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("model", DeviceUtils.getMarketName());
            jsonObject.put("phoneBrand", android.os.Build.BRAND);
            jsonObject.put("versionRelease", android.os.Build.VERSION.RELEASE);
            jsonObject.put("miuiVersionRelease", DeviceUtils.getMiuiVersionName());
        } catch (JSONException e) {
            Logger.error(TAG, "create phone info error :" + e.getMessage());
        }
        setDeprecatedTag("getPhoneInfo");
        return jsonObject.toString();
    }

    /**
     * Returns the helper's JSON as a string, or null when the helper has none. The milliseconds
     * spent are logged.
     */
    @JsAcceptBridge
    public String getUserInfo() {
        Logger.info(TAG, "getUserInfo start ");
        long startTime = System.currentTimeMillis();
        JSONObject userInfo = UserInfoHelper.getUserInfoJson();
        if (userInfo == null) {
            Logger.info(TAG, "getUserInfo userInfo is null");
            return null;
        } else {
            long time = System.currentTimeMillis() - startTime;
            Logger.info(TAG, "getUserInfo end " + time);
            return userInfo.toString();
        }
    }

    @Override
    public String getJsModuleInterfaceName() {
        return "xiaoai";
    }

    /**
     * Maps build flags to a number, checked in the order staging, P4t, pre, so when several flags
     * are set the first in that order wins. With no flag set the result is 0.
     */
    @JsAcceptBridge
    public int getEnv() {
        if (BuildEnvironment.isStaging) {
            return 2;
        }
        if (BuildEnvironment.isP4t) {
            return 3;
        }
        if (BuildEnvironment.isPre) {
            return 1;
        }
        return 0;
    }

    @JavascriptInterface
    @JsAcceptBridge
    public String getDeviceToken() {
        return AuthenticationUtils.getAuthorization();
    }

    /**
     * Parses the single string argument as an intent: URI and sets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when an activity is started from a context that is not an Activity.
     */
    @JsAcceptBridge
    public void startActivity(IJsBridge$Channel ctx) throws Exception {
        String intentUri = ctx.getData().getSingleString();
        Logger.info(TAG, "startActivity:" + intentUri + "," + ctx.getContext());
        Intent mIntent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only an activity that resolves and is exported may be started; otherwise a
        // SecurityException is thrown. Parse failures from parseUri are thrown to the caller as
        // well.
        ActivityInfo activityInfo = mIntent.resolveActivityInfo(ContextUtil.getContext().getPackageManager(), 0);
        if (activityInfo == null || !activityInfo.exported) {
            throw new SecurityException("startActivity target not allowed");
        }
        ContextUtil.getContext().startActivity(mIntent);
    }

    @JsAcceptBridge
    public void query(IJsBridge$Channel channel) {
        Logger.info(TAG, "query start channel = " + channel);
        // 2: called from an activity, 1: called from elsewhere
        int engineExposure;
        if (channel.getContext() instanceof Activity) {
            engineExposure = 2;
        } else {
            engineExposure = 1;
        }
        // Only STRING and JSON_OBJECT data start a query; any other data type returns without
        // doing anything.
        if (channel.getData().getDataType() == JsDataType.STRING) {
            Logger.info(TAG, "channel.getData().getDataType() == JsDataType.STRING");
            //原始查询的形式是一个字符串
            String query = channel.getData().getSingleString();
            // The literal text "undefined" is treated as no query and passed on as null.
            if ("undefined".equals(query)) {
                Logger.info(TAG, "query = undefined");
                query = null;
            }
            VoiceAssistantAbility.getInstance().autoQuery(query, "zalneza", engineExposure, -1);
        } else if (channel.getData().getDataType() == JsDataType.JSON_OBJECT) {
            JSONObject dataJson = channel.getData().getJSONObject();
            String query = dataJson.optString("query");
            String queryOrigin = dataJson.optString("origin");
            // An empty origin only sends a warning back to the page; the query is still sent with
            // that empty origin.
            if (TextUtils.isEmpty(queryOrigin)) {
                channel.callbackWarning("queryOrigin 传入为空，请检查是否传递出错！");
            }
            VoiceAssistantAbility.getInstance().autoQuery(query,queryOrigin,engineExposure, -1);
        }

    }

    /**
     * Applies the same resolution check as startActivity, but to services: the intent must resolve
     * to an exported service. Unlike startActivity, every failure, including a bad URI or the
     * SecurityException, is caught, reported through callbackError and logged instead of being
     * thrown.
     */
    @JsAcceptBridge
    public void startForegroundService(IJsBridge$Channel ctx) {
        try {
            String intentUri = ctx.getData().getSingleString();
            Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
            ResolveInfo resolveInfo = ContextUtil.getContext().getPackageManager().resolveService(intent, 0);
            if (resolveInfo == null || resolveInfo.serviceInfo == null || !resolveInfo.serviceInfo.exported) {
                throw new SecurityException("startForegroundService target not allowed");
            }
            ContextUtil.getContext().startForegroundService(intent);
        } catch (Exception e) {
            ctx.callbackError(e);
            Logger.errorWithThrowable(TAG, "startForegroundService error", e);
        }
    }

    @JsAcceptBridge
    public void refreshUserInfo(IJsBridge$Channel ctx) {
        // No-op bridge method.
    }

    /**
     * Expects a JSON object whose "params" value is itself a JSON string. That string is parsed
     * with fastjson into a map and tracked under "type". A missing key or unparsable params is
     * reported through callbackError and returns false; true means the event was passed to
     * TrackEvents.
     */
    @JsAcceptBridge
    public boolean reportV5(IJsBridge$Channel ctx) {
        try {
            JSONObject dataJson = ctx.getData().getJSONObject();
            String type = dataJson.getString("type");
            String paramsJson = dataJson.getString("params");
            Map<String, Object> params = JSON.parseObject(paramsJson, Map.class);
            TrackEvents.track(type, params);
        } catch (Exception e) {
            ctx.callbackError(e);
            Logger.errorWithThrowable(TAG, "reportV5 error", e);
            return false;
        }
        return true;
    }

}
