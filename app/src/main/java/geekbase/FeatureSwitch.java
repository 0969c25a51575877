package geekbase;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeekEvent;
import com.xiaomi.aireco.util.callback.entity.ErrorResult;
import com.xiaomi.zalneza.geek.comm.entity.GeekSceneData;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import app.callback.DataCallback;
import app.util.KvUtils;
import app.util.Logger;
import app.zalneza.util.CtaUtil;

/**
 * The geek switch. While it is off the SDK is not initialised ({@code MelroTraManager}) and its
 * results are not dispatched ({@code GeekResultDispatcher}). The {@code sensorevent} handlers turn
 * it on while a daily quota allows the sensor or scan use, and off once the quota is used up.
 * Besides it: the user's feature switches the SDK serves (read from the local switch map that
 * {@code ScenarioFeatureUtils} keeps under "key_feature_switch", where only enabled features
 * appear), the condition check before the SDK runs, and the geek event its handlers send.
 */
public class FeatureSwitch {
    private static final String TAG = "FeatureSwitch";
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    /**
     * The screen came on (engine/trackers/SoulmateConstraints): the scene SDK starts if its
     * conditions hold and the switch is on ({@code MelroTraManager.checkConditionAndInit}).
     */
    public static void onScreenOn() {
        geek2.MelroTraManager.getInstance().checkConditionAndInit();
    }

    /**
     * Whether the user's feature {@code key} is on; a feature missing from the map is off.
     */
    public static boolean isEnabled(@NonNull String key) {
        String map = KvUtils.getString3(com.xiaomi.aireco.utils.ContextUtil.getContext(), "key_feature_switch", "");
        if (TextUtils.isEmpty(map)) {
            return false;
        }
        try {
            return new JSONObject(map).optBoolean(key, false);
        } catch (Exception e) {
            Logger.warn(TAG, "isEnabled parse error " + e.getMessage());
            return false;
        }
    }

    /**
     * The features that the scene SDK serves: subway arrival and gas station.
     */
    @NonNull
    public static List<String> getFeatureKey() {
        return Arrays.asList("metro_code", "predict");
    }

    /**
     * first: whether any of the features is on; second: each feature's state, for the log.
     */
    @NonNull
    public static Pair<Boolean, String> checkFeature(@NonNull List<String> keys) {
        boolean any = false;
        StringBuilder states = new StringBuilder();
        for (String key : keys) {
            boolean on = isEnabled(key);
            any |= on;
            states.append(key).append('=').append(on).append(';');
        }
        return new Pair<>(any, states.toString());
    }

    /**
     * Success when the user agreed to the CTA and a feature the SDK serves is on; else an error
     * saying which condition failed.
     */
    public static void checkCondition(@NonNull Context context, @NonNull DataCallback<Boolean> callback) {
        if (CtaUtil.isCtaNeeded()) {
            callback.onError(new ErrorResult("cta needed"));
            return;
        }
        Pair<Boolean, String> feature = checkFeature(getFeatureKey());
        if (feature.first) {
            callback.onSuccess(true);
        } else {
            callback.onError(new ErrorResult("feature off " + feature.second));
        }
    }

    /**
     * Builds the engine's geek event (action, location, the shop's poiId and name) under the
     * handler's trace id, and hands it to the engine's event entry ({@code app.bridge.EventHandler}).
     */
    @NonNull
    public static EventMessage sendGeekEvent(@NonNull String traceId, @NonNull GeekEvent.ActionType actionType,
            @NonNull GeekEvent.Location location, @NonNull GeekSceneData sceneData) {
        GeekEvent.Builder geekEvent = GeekEvent.newBuilder().setActionType(actionType).setLocation(location);
        if (sceneData.poiId != null) {
            geekEvent.setPoiId(sceneData.poiId);
        }
        if (sceneData.shopName != null) {
            geekEvent.setLocationName(sceneData.shopName);
        }
        EventMessage message = EventMessage.newBuilder().setTraceId(traceId)
                .setTimestamp(System.currentTimeMillis()).setGeekEvent(geekEvent).build();
        Logger.debug(TAG, "sendGeekEvent traceId=" + traceId + ", " + actionType + " " + location);
        app.bridge.EventHandler.INSTANCE.handleEvent(message);
        return message;
    }
}
