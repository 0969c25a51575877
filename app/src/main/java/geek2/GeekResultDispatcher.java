/*
 * Receives numbered events from the SDK callback, drops all of them while the feature switch is
 * off, and otherwise reports each one to EventReporter before routing it by event number. For
 * events 102 and 103, "result" must equal 1. The JSON text is then rewritten and parsed into a
 * typed entity, and that entity must be non-null with a non-empty data collection before it goes
 * to the JaldaNia handler (with the caller's kvStore) or the TelneLix manager. Event 120 is parsed
 * into a GeekSdkEventData and forwarded when it names an event, and 110 is only logged. Each of
 * the four handlers catches and logs its own exceptions.
 */
package geek2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.telnelix.GeekTelneLixManager;
import app.jaldania.JaldaNiaEventHandler;
import app.util.CollectionUtils;
import app.util.JsonHelper;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.zalneza.geek.comm.entity.GeekTelneLixData;
import com.xiaomi.zalneza.geek.comm.entity.GeekJaldaNiaData;
import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import melrotra.events.MelroTraEventHandlerManager;

import app.event.EventReporter;

import org.json.JSONObject;

import geekbase.FeatureSwitch;
import app.util.Logger;

/**
 * geek 结果回调分发器
 *
 * <p>本类用于将底层SDK回调的数据进行分类分发处理
 */
public class GeekResultDispatcher {
    private static final String TAG = "GeekResultDispatcher";

    /**
     * MelroTraManager calls this for each init-callback event other than 101. The switch is read
     * again on every call, so turning the feature off stops dispatch at once, even if the SDK
     * keeps emitting events.
     */
    @UiThread
    public static void dispatchGeekEvent(int event, @Nullable JSONObject jsonData, @NonNull LocalKvStore kvStore) {
        boolean geekSwitch = FeatureSwitch.isEnabled();
        Logger.debug(TAG, "dispatchGeekEvent event=" + event + ", geekSwitch=" + geekSwitch);
        if (!geekSwitch) {
            return;
        }
        actualDispatchEvent(event, jsonData, kvStore);
    }

    private static void actualDispatchEvent(int event, @Nullable JSONObject jsonData, @NonNull LocalKvStore kvStore) {
        // EventReporter sees every event before routing, including numbers with no case below and
        // null payloads.
        EventReporter.handleGeekEvent(event, jsonData);

        switch (event) {
            case 120: {
                handleSdkEvent(jsonData);
                break;
            }
            case 103: {
                handleTelneLixEvent(jsonData);
                break;
            }
            case 102: {
                handleJaldaNiaEvent(jsonData, kvStore);
                break;
            }
            case 110: {
                handleUploadLogEvent(jsonData);
                break;
            }
            // Unknown numbers are only logged here; EventReporter has already received them.
            default:
                Logger.debug(TAG, "actualDispatchGeekEventResult not handle event=" + event);
                break;
        }
    }

    private static void handleTelneLixEvent(@Nullable JSONObject jsonData) {
        Logger.debug(TAG, "handleTelneLixEvent");
        if (jsonData == null) {
            Logger.warn(TAG, "handleTelneLixEvent failed jsonData is null");
            return;
        }

        try {
            // -1 is the fallback passed to JsonHelper; any value other than 1 is logged and
            // dropped.
            int result = JsonHelper.getInt(jsonData, "result", -1);
            if (result == 1) {
                // 成功
                Logger.debug(TAG, "handleTelneLixEvent success");
                // 将"class"替换为"clazz"后再解析
                String jsonStr = jsonData.toString();
                // replaceAll takes a regex, here the plain text class, and rewrites every
                // occurrence in the serialized JSON, keys and values alike. A key "class" then
                // parses into a field named clazz, since Java fields cannot be named class. For
                // example, {"class":"a"} becomes {"clazz":"a"}.
                jsonStr = jsonStr.replaceAll("class", "clazz");
                final GeekTelneLixData telneLixData =
                        JsonHelper.fromJson(jsonStr, GeekTelneLixData.class);
                // The parsed object may be null; actualHandleTelneLixEvent rejects that case
                // through getTelneLixError.
                actualHandleTelneLixEvent(telneLixData);
            } else {
                // 兜底
                Logger.warn(TAG, "handleTelneLixEvent failed result=" + result);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "handleTelneLixEvent error", e);
        }
    }

    private static void handleJaldaNiaEvent(@Nullable JSONObject jsonData, @NonNull LocalKvStore kvStore) {
        Logger.debug(TAG, "handleJaldaNiaEvent");
        if (jsonData == null) {
            Logger.warn(TAG, "handleJaldaNiaEvent failed jsonData is null");
            return;
        }

        try {
            int result = JsonHelper.getInt(jsonData, "result", -1);
            if (result == 1) {
                // 成功
                Logger.debug(TAG, "handleJaldaNiaEvent success");
                // 将"class"替换为"clazz"后再解析
                String jsonStr = jsonData.toString();
                // Same whole-text rewrite as the TelneLix path, for the same field-name reason.
                jsonStr = jsonStr.replaceAll("class", "clazz");
                final GeekJaldaNiaData jaldaNiaData =
                        JsonHelper.fromJson(jsonStr, GeekJaldaNiaData.class);
                // The caller's kvStore is passed through untouched to JaldaNiaEventHandler.
                actualHandleJaldaNiaEvent(jaldaNiaData, kvStore);
            } else {
                // 兜底
                Logger.warn(TAG, "handleJaldaNiaEvent failed result=" + result);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "handleJaldaNiaEvent error", e);
        }
    }

    private static void handleSdkEvent(@Nullable JSONObject jsonData) {
        Logger.debug(TAG, "handleSdkEvent");
        if (jsonData == null) {
            Logger.warn(TAG, "handleSdkEvent failed jsonData is null");
            return;
        }
        try {
            // Unlike events 102 and 103, there is no result check and no class rename here; the
            // whole payload is parsed as GeekSdkEventData.
            String jsonStr = jsonData.toString();
            final GeekSdkEventData sdkEventData =
                    JsonHelper.fromJson(jsonStr, GeekSdkEventData.class);
            Logger.debug(TAG, "handleSdkEvent sdkEventData=" + sdkEventData);
            // The event is forwarded only when parsing gave an object with a non-empty eventName;
            // a null object and a blank name both take the warning branch.
            if (sdkEventData != null && !TextUtils.isEmpty(sdkEventData.eventName)) {
                MelroTraEventHandlerManager.INSTANCE.dispatchSdkEvent(sdkEventData);
            } else {
                Logger.warn(TAG, "handleSdkEvent failed sdkEventData is null");
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "handleSdkEvent error", e);
        }
    }

    private static void actualHandleTelneLixEvent(@Nullable GeekTelneLixData telneLixData) {
        // An empty message means the data passed every check; any non-empty message stops the
        // handoff.
        String errMsg = getTelneLixError(telneLixData);
        Logger.debug(TAG, "actualHandleTelneLixEvent errMsg=" + errMsg);
        if (!TextUtils.isEmpty(errMsg)) {
            Logger.warn(TAG, "actualHandleTelneLixEvent failed " + errMsg);
            return;
        }

        GeekTelneLixManager.INSTANCE.handleTelneLix(telneLixData);
    }

    private static void actualHandleJaldaNiaEvent(@Nullable GeekJaldaNiaData jaldaNiaData, @NonNull LocalKvStore kvStore) {
        String errMsg = getJaldaNiaError(jaldaNiaData);
        if (!TextUtils.isEmpty(errMsg)) {
            Logger.warn(TAG, "actualHandleJaldaNiaEvent failed " + errMsg);
            return;
        }

        JaldaNiaEventHandler.INSTANCE.handleJaldaNia(jaldaNiaData, kvStore);
    }

    /**
     * Only the outcome is logged; success and failure both log at debug level, and nothing else
     * happens.
     */
    private static void handleUploadLogEvent(@Nullable JSONObject jsonData) {
        Logger.debug(TAG, "handleUploadLogEvent");
        if (jsonData == null) {
            Logger.warn(TAG, "handleUploadLogEvent failed jsonData is null");
            return;
        }
        try {
            int result = JsonHelper.getInt(jsonData, "result", -1);
            if (result == 1) {
                // 成功
                Logger.debug(TAG, "handleUploadLogEvent uploadLog success");
            } else {
                // 兜底
                Logger.debug(TAG, "handleUploadLogEvent uploadLog failed result=" + result);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "handleUploadLogEvent error", e);
        }
    }

    /**
     * Returns the reason for rejecting the data, or an empty string when the object is non-null
     * and its data collection is non-empty; callers test the result with TextUtils.isEmpty.
     */
    private static String getTelneLixError(@Nullable GeekTelneLixData telneLixData) {
        if (telneLixData == null) {
            return "telneLixData is null";
        }

        if (CollectionUtils.isEmpty(telneLixData.data)) {
            return "telneLixData.data is empty";
        }

        return "";
    }

    /**
     * Same rules as getTelneLixError, applied to GeekJaldaNiaData.
     */
    private static String getJaldaNiaError(@Nullable GeekJaldaNiaData jaldaNiaData) {
        if (jaldaNiaData == null) {
            return "jaldaNiaData is null";
        }

        if (CollectionUtils.isEmpty(jaldaNiaData.data)) {
            return "jaldaNiaData.data is empty";
        }

        return "";
    }
}
