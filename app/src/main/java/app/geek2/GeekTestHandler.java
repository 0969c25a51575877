/*
 * Runs a test mode of the BaseMelroTra SDK from JSON string commands. setSwitch reads a status and
 * turns both the GeekTestSwitch flag and the MelroTraManager SDK on or off. startPressureTest
 * initializes BaseMelroTra with the app context and the cached device id. Its callback sends event
 * 101 to starting scene recognition, using the count and interval parsed from the same params
 * string, and sends event 120 to parsing and logging an event payload. A lazily built singleton
 * registers a SceneFunctionImpl with BaseMelroTra once, when it is first obtained.
 */
package app.geek2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleza.geek.sdk.BaseMelroTra;
import com.lorleza.geek.sdk.GeekCallback;
import com.xiaomi.aireco.geek.sdk_event.entity.GeekSdkEventData;
import com.xiaomi.zalneza.geek.test.entity.GeekStartPressureTestParam;
import com.xiaomi.zalneza.geek.test.entity.GeekSwitchParam;

import app.util.JsonHelper;
import app.util.NetworkUtils2;

import app.zalneza.util.DeviceUtils;
import com.xiaomi.aireco.utils.ContextUtil;

import geek.test.GeekTestSwitch;

import org.json.JSONObject;

import app.util.Logger;

import geek2.MelroTraManager;

import app.scene.SceneFunctionImpl;

public class GeekTestHandler {
    private static final String TAG = "GeekTest";
    /**
     * Event codes delivered to the init callback; onPressureTestEvent acts only on these two and
     * ignores any other code.
     */
    private static final int EVENT_SDK_INIT_END = 101;
    private static final int EVENT_SDK_EVENT = 120;
    /**
     * Keys of the JSON object handed to BaseMelroTra.init.
     */
    private static final String INIT_CONTEXT = "Context";
    private static final String INIT_OAID = "oaid";

    /**
     * Only logs the parsed event name; a null input, a null parse result or a thrown exception
     * each end in an error log and never reach the caller.
     */
    private void handleSdkEvent(@Nullable JSONObject jsonData) {
        Logger.debug(TAG, "handleSdkEventTest");
        if (jsonData == null) {
            Logger.error(TAG, "handleSdkEventTest failed: jsonData is null");
            return;
        }
        try {
            GeekSdkEventData sdkEventData = JsonHelper.fromJson(jsonData.toString(), GeekSdkEventData.class);
            if (sdkEventData != null) {
                Logger.debug(TAG, "handleSdkEventTest eventName=" + sdkEventData.eventName);
            } else {
                Logger.error(TAG, "handleSdkEventTest failed sdkEventData is null");
            }
        } catch (Exception e) {
            Logger.error(TAG, "handleSdkEventTest failed: " + e.getMessage());
        }
    }

    /**
     * params is the string originally given to startPressureTest, captured by the init callback;
     * for example {"count":10,"interval":500} leads to startSceneRecognizationForTest(10, 500).
     * Unlike handleSdkEvent, there is no try block here.
     */
    private void handleSdkInit(@NonNull String params) {
        Logger.debug(TAG, "handleSdkInitTest");
        GeekStartPressureTestParam pressureTestParam = JsonHelper.fromJson(params, GeekStartPressureTestParam.class);
        if (pressureTestParam == null) {
            Logger.error(TAG, "handleSdkInitTest failed param is null");
            return;
        }
        Logger.debug(TAG, "handleSdkInitTest startSceneRecognizationForTest param=" + pressureTestParam);
        BaseMelroTra.startSceneRecognizationForTest(pressureTestParam.count, pressureTestParam.interval);
    }

    /**
     * Invoked for each callback from BaseMelroTra.init; o is that callback's event data and is
     * used only for code 120.
     */
    private void onPressureTestEvent(String params, int eventCode, JSONObject o) {
        if (eventCode == EVENT_SDK_INIT_END) {
            Logger.debug(TAG, "startPressureTest EVENT_SDK_INIT end");
            handleSdkInit(params);
        } else if (eventCode == EVENT_SDK_EVENT) {
            Logger.debug(TAG, "startPressureTest EVENT_SDK_EVENT");
            handleSdkEvent(o);
        }
    }

    private void startMelroTra() {
        Logger.debug(TAG, "startMelroTra");
        GeekTestSwitch.getInstance().setGeekTestOn(true);
        MelroTraManager.getInstance().turnOnSdk();
    }

    private void stopMelroTra() {
        Logger.debug(TAG, "stopMelroTra");
        GeekTestSwitch.getInstance().setGeekTestOn(false);
        MelroTraManager.getInstance().turnOffSdk();
    }

    /**
     * params json格式：{"status":1}
     */
    public void setSwitch(@NonNull String params) {
        Logger.debug(TAG, "setSwitch params: " + params);
        GeekSwitchParam switchParam = JsonHelper.fromJson(params, GeekSwitchParam.class);
        if (switchParam == null) {
            Logger.error(TAG, "setSwitch failed switchParam is null");
            return;
        }
        Logger.debug(TAG, "setSwitch switchParam.status=" + switchParam.status);
        // Only status 1 turns the test on; any other value, such as {"status":0} or {"status":2},
        // turns it off.
        if (switchParam.status == 1) {
            startMelroTra();
        } else {
            stopMelroTra();
        }
    }

    /**
     * params json格式：包含 interval 与 count 字段
     */
    public void startPressureTest(@NonNull String params) {
        Logger.debug(TAG, "startPressureTest params: " + params);
        Context context = ContextUtil.getContext();
        JSONObject jsonObject = new JSONObject();
        try {
            String deviceId = DeviceUtils.getCachedDeviceId(context);
            // The connectivity result is only logged and does not affect whether init is called.
            boolean isNetworkConnected = NetworkUtils2.isNetworkConnected(context);
            // JSONObject.put stores the Context reference itself as the value under the "Context"
            // key.
            jsonObject.put(INIT_CONTEXT, context);
            jsonObject.put(INIT_OAID, deviceId);
            Logger.debug(TAG, "startPressureTest init start deviceId=" + deviceId + ", isNetworkConnected=" + isNetworkConnected);
            // The lambda captures params, so the later 101 event starts recognition with this
            // call's count and interval; exceptions from the device id lookup, put or init are
            // caught and logged below.
            BaseMelroTra.init(jsonObject, (GeekCallback) (eventCode, eventData) -> onPressureTestEvent(params, eventCode, eventData));
        } catch (Exception e) {
            Logger.error(TAG, "startPressureTest error=" + e.getMessage());
        }
    }

    public void stopPressureTest() {
        Logger.debug(TAG, "stopPressureTest");
        BaseMelroTra.stopSceneRecognizationForTest();
    }

    @NonNull
    public static GeekTestHandler getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Runs once, when the holder class is initialized, so the scene function is registered before
     * any instance method can be called.
     */
    private GeekTestHandler() {
        BaseMelroTra.setSceneFunction(new SceneFunctionImpl());
    }

    /**
     * The instance is built the first time getInstance reads this field, because the holder class
     * is initialized only then and only once.
     */
    private static class InstanceHolder {
        private static final GeekTestHandler instance = new GeekTestHandler();
    }
}
