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
import com.xiaomi.aireco.geek.comm.entity.GeekTelneLixData;
import com.xiaomi.aireco.geek.comm.entity.GeekJaldaNiaData;
import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;

import melrotra.events.MelroTraEventHandlerManager;

import app.event.EventReporter;

import org.json.JSONObject;

import geekbase.FeatureSwitch;
import geekbase.GeekLog;

/**
 * geek 结果回调分发器
 *
 * <p>本类用于将底层SDK回调的数据进行分类分发处理
 */
public class GeekResultDispatcher {
    private static final String TAG = "GeekResultDispatcher";

    /**
     * While the feature switch is off this does nothing, not even event reporting.
     */
    @UiThread
    public static void dispatchGeekEvent(int event, @Nullable JSONObject jsonData, @NonNull LocalKvStore kvStore) {
        boolean geekSwitch = FeatureSwitch.isEnabled();
        GeekLog.d(TAG, "dispatchGeekEvent event=" + event + ", geekSwitch=" + geekSwitch);
        if (!geekSwitch) {
            return;
        }
        actualDispatchEvent(event, jsonData, kvStore);
    }

    private static void actualDispatchEvent(int event, @Nullable JSONObject jsonData, @NonNull LocalKvStore kvStore) {
        // Every event goes to EventReporter before routing, including codes no case below handles.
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
            default:
                GeekLog.d(TAG, "actualDispatchGeekEventResult not handle event=" + event);
                break;
        }
    }

    private static void handleTelneLixEvent(@Nullable JSONObject jsonData) {
        GeekLog.d(TAG, "handleTelneLixEvent");
        if (jsonData == null) {
            GeekLog.w(TAG, "handleTelneLixEvent failed jsonData is null");
            return;
        }

        try {
            // A missing "result" reads as -1 and takes the failure branch. Only 1 counts as
            // success.
            int result = JsonHelper.getInt(jsonData, "result", -1);
            if (result == 1) {
                // 成功
                GeekLog.d(TAG, "handleTelneLixEvent success");
                // 将"class"替换为"clazz"后再解析
                String jsonStr = jsonData.toString();
                // "class" cannot be a Java field name, so the key is renamed before binding. The
                // whole serialized text is rewritten, so any value or longer key containing
                // "class" changes too.
                jsonStr = jsonStr.replaceAll("class", "clazz");
                final GeekTelneLixData telneLixData =
                        JsonHelper.fromJson(jsonStr, GeekTelneLixData.class);
                actualHandleTelneLixEvent(telneLixData);
            } else {
                // 兜底
                GeekLog.w(TAG, "handleTelneLixEvent failed result=" + result);
            }
        } catch (Exception e) {
            // Parse and handler failures are logged and swallowed, so one bad payload does not
            // propagate back into the SDK callback.
            GeekLog.e(TAG, "handleTelneLixEvent error", e);
        }
    }

    private static void handleJaldaNiaEvent(@Nullable JSONObject jsonData, @NonNull LocalKvStore kvStore) {
        GeekLog.d(TAG, "handleJaldaNiaEvent");
        if (jsonData == null) {
            GeekLog.w(TAG, "handleJaldaNiaEvent failed jsonData is null");
            return;
        }

        try {
            int result = JsonHelper.getInt(jsonData, "result", -1);
            if (result == 1) {
                // 成功
                GeekLog.d(TAG, "handleJaldaNiaEvent success");
                // 将"class"替换为"clazz"后再解析
                String jsonStr = jsonData.toString();
                // Same whole-text rename as for leave-shop data.
                jsonStr = jsonStr.replaceAll("class", "clazz");
                final GeekJaldaNiaData jaldaNiaData =
                        JsonHelper.fromJson(jsonStr, GeekJaldaNiaData.class);
                actualHandleJaldaNiaEvent(jaldaNiaData, kvStore);
            } else {
                // 兜底
                GeekLog.w(TAG, "handleJaldaNiaEvent failed result=" + result);
            }
        } catch (Exception e) {
            GeekLog.e(TAG, "handleJaldaNiaEvent error", e);
        }
    }

    private static void handleSdkEvent(@Nullable JSONObject jsonData) {
        GeekLog.d(TAG, "handleSdkEvent");
        if (jsonData == null) {
            GeekLog.w(TAG, "handleSdkEvent failed jsonData is null");
            return;
        }
        // SDK events carry no result code. A payload is forwarded only if it parses and has a
        // non-empty eventName.
        try {
            String jsonStr = jsonData.toString();
            final GeekSdkEventData sdkEventData =
                    JsonHelper.fromJson(jsonStr, GeekSdkEventData.class);
            GeekLog.d(TAG, "handleSdkEvent sdkEventData=" + sdkEventData);
            if (sdkEventData != null && !TextUtils.isEmpty(sdkEventData.eventName)) {
                MelroTraEventHandlerManager.INSTANCE.dispatchSdkEvent(sdkEventData);
            } else {
                GeekLog.w(TAG, "handleSdkEvent failed sdkEventData is null");
            }
        } catch (Exception e) {
            GeekLog.e(TAG, "handleSdkEvent error", e);
        }
    }

    private static void actualHandleTelneLixEvent(@Nullable GeekTelneLixData telneLixData) {
        // An empty message means valid. The manager is only called with non-null data holding a
        // non-empty data collection.
        String errMsg = getTelneLixError(telneLixData);
        GeekLog.d(TAG, "actualHandleTelneLixEvent errMsg=" + errMsg);
        if (!TextUtils.isEmpty(errMsg)) {
            GeekLog.w(TAG, "actualHandleTelneLixEvent failed " + errMsg);
            return;
        }

        GeekTelneLixManager.INSTANCE.handleTelneLix(telneLixData);
    }

    private static void actualHandleJaldaNiaEvent(@Nullable GeekJaldaNiaData jaldaNiaData, @NonNull LocalKvStore kvStore) {
        // Same validation as leave-shop: non-null data with a non-empty data collection, else it
        // is logged and dropped.
        String errMsg = getJaldaNiaError(jaldaNiaData);
        if (!TextUtils.isEmpty(errMsg)) {
            GeekLog.w(TAG, "actualHandleJaldaNiaEvent failed " + errMsg);
            return;
        }

        JaldaNiaEventHandler.INSTANCE.handleJaldaNia(jaldaNiaData, kvStore);
    }

    private static void handleUploadLogEvent(@Nullable JSONObject jsonData) {
        GeekLog.d(TAG, "handleUploadLogEvent");
        if (jsonData == null) {
            GeekLog.w(TAG, "handleUploadLogEvent failed jsonData is null");
            return;
        }
        try {
            int result = JsonHelper.getInt(jsonData, "result", -1);
            // Only logs the outcome. No retry or state change follows.
            if (result == 1) {
                // 成功
                GeekLog.d(TAG, "handleUploadLogEvent uploadLog success");
            } else {
                // 兜底
                GeekLog.d(TAG, "handleUploadLogEvent uploadLog failed result=" + result);
            }
        } catch (Exception e) {
            GeekLog.e(TAG, "handleUploadLogEvent error", e);
        }
    }

    /**
     * Returns "" when valid, otherwise a message for the log. Callers test for emptiness, not
     * null.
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
