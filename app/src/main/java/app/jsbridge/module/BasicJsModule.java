/*
 * Serves the main "xiaoai" bridge namespace: device and user info, the authorization token, an
 * environment code, event tracking, starting the voice assistant, and launching activities or
 * foreground services from intent URI strings. Launch strings are parsed with Intent.parseUri,
 * lose their selector, and must pass isExportedTarget before they are started from ContextUtil's
 * context. Calendar edit URIs instead go through startEditEvent, which builds a new ACTION_EDIT
 * intent.
 */
package app.jsbridge.module;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.DeviceUtils;
import app.zalneza.util2.BuildEnvironment;
import app.calremex.AuthenticationUtils;
import app.config2.TrackEvents;
import com.alibaba.fastjson.JSON;
import app.jsbridge.BridgeCallback;
import app.jsbridge.ChannelDataType;
import app.jsbridge.JsBridgeProxy;
import app.annotation.ActionBinding;
import abilities.VoiceAssistantAbility;
import app.util.NumberUtils;
import app.webview.UserInfoHelper;
import app.util.Logger;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicJsModule extends JsBridgeProxy.ProxyModule {
    @NonNull
    @Override
    public String getName() {
        return "xiaoai";
    }

    /**
     * Also callable directly as a JavascriptInterface method. A JSONException is only logged, so
     * the page gets whichever keys were added before it. Every call is reported through
     * reportDeprecated.
     */
    @JavascriptInterface
    @Deprecated
    @ActionBinding
    public String getPhoneInfo() {
        JSONObject phoneInfoJSONObject = new JSONObject();
        try {
            phoneInfoJSONObject.put("model", DeviceUtils.getMarketName());
            phoneInfoJSONObject.put("phoneBrand", Build.BRAND);
            phoneInfoJSONObject.put("versionRelease", Build.VERSION.RELEASE);
            phoneInfoJSONObject.put("miuiVersionRelease", DeviceUtils.getMiuiVersionName());
        } catch (JSONException e) {
            Logger.error("BasicAcceptJsModule", "create phone info error :" + e.getMessage());
        }
        reportDeprecated("getPhoneInfo");
        return phoneInfoJSONObject.toString();
    }

    /**
     * Returns null to the page when UserInfoHelper builds no object. Otherwise it returns the
     * object's JSON text and logs how many milliseconds the build took.
     */
    @ActionBinding
    public String getUserInfo() {
        Logger.info("BasicAcceptJsModule", "getUserInfo start ");
        long start = System.currentTimeMillis();
        JSONObject userInfoObj = UserInfoHelper.buildUserInfo();
        if (userInfoObj == null) {
            Logger.info("BasicAcceptJsModule", "getUserInfo userInfo is null");
            return null;
        }
        Logger.info("BasicAcceptJsModule", "getUserInfo end " + (System.currentTimeMillis() - start));
        return userInfoObj.toString();
    }

    @ActionBinding
    public void refreshUserInfo(BridgeCallback channel) {
    }

    /**
     * Payloads that are neither STRING nor JSON_OBJECT start nothing. A string is the query itself
     * with a fixed origin, and the text "undefined" becomes a null query. From a JSON object,
     * optString gives an empty string for a missing key; an empty origin only sends a warning to
     * the callback, and the assistant starts anyway.
     */
    @ActionBinding
    public void query(BridgeCallback channel) {
        String query = null;
        Logger.info("BasicAcceptJsModule", "query start channel = " + channel);
        // Source is 2 when the bridge callback's context is an Activity, and 1 for any other
        // context.
        final int source = (channel.getContext() instanceof Activity) ? 2 : 1;
        if (channel.getData().getDataType() == ChannelDataType.STRING) {
            Logger.info("BasicAcceptJsModule", "channel.getData().getDataType() == JsDataType.STRING");
            query = channel.getData().getString();
            if ("undefined".equals(query)){
                    Logger.info("BasicAcceptJsModule", "query = undefined");
                    query = null;
            }
            VoiceAssistantAbility.getInstance().startVoiceAssistant(query, "zalneza", source, -1);
        } else if (channel.getData().getDataType() == ChannelDataType.JSON_OBJECT) {
            JSONObject data = channel.getData().getJsonObject();
            query = data.optString("query");
            String origin = data.optString("origin");
            if (TextUtils.isEmpty(origin)) {
                String errorDesc = "queryOrigin 传入为空，请检查是否传递出错！";
                channel.warn(errorDesc);
            }
            VoiceAssistantAbility.getInstance().startVoiceAssistant(query, origin, source, -1);
        }
    }

    @ActionBinding
    public boolean isPad(BridgeCallback channel) {
        return false;
    }

    @JavascriptInterface
    @ActionBinding
    public String getDeviceToken() {
        return AuthenticationUtils.getAuthorizationBlocking();
    }


    /**
     * Staging is tested first and gives 2 even if another flag is also set. Then P4t gives 3, pre
     * gives 1, and otherwise the result is 0.
     */
    @ActionBinding
    public int getEnv() {
        if (BuildEnvironment.isStaging) {
            return 2;
        } else if (BuildEnvironment.isP4t) {
            return 3;
        }
        return BuildEnvironment.isPre ? 1 : 0;
    }

    /**
     * The "params" field is itself JSON text, which fastjson parses into a Map. For example,
     * {"type":"click","params":"{\"id\":1}"} tracks click with {id=1}. Any exception, such as a
     * missing field, is passed to the callback and logged, and the result is false.
     */
    @ActionBinding
    public boolean reportV5(BridgeCallback channel) {
        try {
            JSONObject data = channel.getData().getJsonObject();
            String type = data.getString("type");
            String params = data.getString("params");
            TrackEvents.track(type, JSON.parseObject(params, Map.class));
            return true;
        } catch (Exception e) {
            channel.logThrowable(e);
            Logger.errorWithThrowable("BasicAcceptJsModule", "reportV5 error", e);
        }
        return false;
    }

    /**
     * A malformed URI makes Intent.parseUri throw URISyntaxException, which goes out to the bridge
     * caller. An empty or null string is only logged.
     */
    @ActionBinding
    public void startActivity(BridgeCallback channel) throws URISyntaxException {
        String intentString = channel.getData().getString();
        Logger.info("BasicAcceptJsModule", "startActivity intentString=" + intentString);
            if (TextUtils.isEmpty(intentString)) {
                Logger.error("BasicAcceptJsModule", "startActivity failed intentString is empty");
                return;
        }
            String calendarScheme = "content://com.android.calendar/events/";
            // Only strings that start with the calendar events prefix and also contain the
            // ACTION_EDIT text go to startEditEvent.
            if (intentString.startsWith(calendarScheme) && intentString.contains(Intent.ACTION_EDIT)) {
                startEditEvent(intentString);
            } else {
                Intent intent = Intent.parseUri(intentString, Intent.URI_INTENT_SCHEME);
                // With the selector cleared, the export check and the launch both act on this
                // intent's own target rather than on a selector carried in the URI.
                intent.setSelector(null);
                if (!isExportedTarget(intent, false)) {
                    Logger.error("BasicAcceptJsModule", "startActivity failed target is not exported");
                    return;
                }
                // setFlags replaces every flag parsed from the URI, leaving only
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtil.getContext().startActivity(intent);
            }
    }

    /**
     * Returns false as soon as one resolved activity, or service when service is true, has
     * component info that is not exported. A null or empty match list, and matches without
     * component info, count as exported, so an intent that resolves to nothing passes.
     */
    private boolean isExportedTarget(Intent intent, boolean service) {
        PackageManager pm = ContextUtil.getContext().getPackageManager();
        List<ResolveInfo> infos = service ? pm.queryIntentServices(intent, 0) : pm.queryIntentActivities(intent, 0);
        if (infos == null) {
            return true;
        }
        for (ResolveInfo info : infos) {
            ComponentInfo ci = service ? info.serviceInfo : info.activityInfo;
            if (ci != null && !ci.exported) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the events prefix and "#Intent", then splits on ";". For
     * ".../events/42#Intent;action=android.intent.action.EDIT;i.extra_key_edit_type=1;end", the
     * first piece "42" is the event id and the piece holding "i.extra_key_edit_type=" gives edit
     * type 1. Other extras are dropped, because a new intent is built from these two values alone.
     */
    private void startEditEvent(String intentString) {
        String eventIdSource = "content://com.android.calendar/events/";
        String typeString = "#Intent";
        String replaceEventIdString = intentString.replace(eventIdSource, "").replace(typeString, "");
        String spiliterString = ";";
        String[] stringArray = replaceEventIdString.split(spiliterString);
        // split drops trailing empty strings, so a remainder made only of semicolons gives an
        // empty array and ends at the last error log.
        if (stringArray.length > 0) {
            String eventIdKey = "";
            String editTypeKey = "";
            for (int i = 0; i < stringArray.length; ++i) {
                String value = stringArray[i];
                if (!TextUtils.isEmpty(value)) {
                    if (i == 0) {
                        eventIdKey = value;
                    } else {
                        String editTypeSource = "i.extra_key_edit_type=";
                        boolean isEditType = value.contains(editTypeSource);
                        if (isEditType) {
                            editTypeKey = value.replace(editTypeSource, "");
                        }
                    }

                }
            }
            long eventIdValue = NumberUtils.parseLongOr(eventIdKey, -1L);
            int eventTypeValue = NumberUtils.parseIntOr(editTypeKey, -1);
            Logger.info("BasicAcceptJsModule", "startEditEventActivity eventIdValue=" + eventIdValue + ", eventTypeValue=" + eventTypeValue);
            // Both values must be positive. Text that NumberUtils cannot parse becomes -1 and
            // fails this check.
            if (eventIdValue > 0 && eventTypeValue > 0) {
                String extraKeyEditType = "extra_key_edit_type";
                Uri contentUri = CalendarContract.Events.CONTENT_URI;
                Uri uri = ContentUris.withAppendedId(contentUri, eventIdValue);
                Intent intent2 = new Intent(Intent.ACTION_EDIT, uri);
                intent2.putExtra(extraKeyEditType, eventTypeValue);
                Context context = ContextUtil.getContext();
                // NEW_TASK is added only for an Application context, since starting an activity
                // from outside an activity needs a new task.
                if (context instanceof Application) {
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent2);
                return;
            }
            Logger.error("BasicAcceptJsModule", "startEditEventActivity failed eventIdValue or eventTypeValue <= 0");
            return;
        }
        Logger.error("BasicAcceptJsModule", "startEditEventActivity failed stringArray.length <= 0");
    }

    /**
     * Uses the same parsing, selector clearing and export check as startActivity, but checks
     * against services. Flags stay as parsed. Every exception, including a malformed URI, is
     * caught, passed to the callback and logged.
     */
    @ActionBinding
    public void startForegroundService(BridgeCallback channel) {
        try {
            String intentStr = channel.getData().getString();
            Intent startIntent = Intent.parseUri(intentStr, Intent.URI_INTENT_SCHEME);
            startIntent.setSelector(null);
            if (!isExportedTarget(startIntent, true)) {
                Logger.error("BasicAcceptJsModule", "startForegroundService failed target is not exported");
                return;
            }
            ContextUtil.getContext().startForegroundService(startIntent);
        } catch (Exception e) {
            channel.logThrowable(e);
            Logger.errorWithThrowable("BasicAcceptJsModule", "startForegroundService error", e);
        }
    }
}
