/*
 * Intention service for the leave-company topic: it reacts only to location-change events that
 * report leaving the company, then refreshes server labels and pulls intentions from the network.
 * needHandle does the filtering. actualBuild does the work and returns an empty string on success,
 * or an error text when the network pull fails. The flow matches the enter-home and leave-home
 * services, with a different location, action and marker.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocationChangeEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionModelProvider;

import java.util.Map;

public class PullLeaveCompanyIntentionService extends AbsIntentionService {

    private static final String TAG = "PullLeaveHomeIntentionService";
    private static final String TOPIC_NAME_COMM_LEAVE_COMPANY = "common.location_change.leave_company";

    /**
     * Public marker passed as the last argument of pullIntentionsFromNet together with true,
     * telling this pull apart from the enter-home and leave-home pulls.
     */
    public static final String LEAVE_COMPANY = "LeaveCompany";

    @NonNull
    @Override
    protected String getTopicName() {
        return TOPIC_NAME_COMM_LEAVE_COMPANY;
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage,
            @NonNull LocalKvStore localKvStore) {

        // The event kind is checked first, so non-location events are rejected before any location
        // fields are read.
        boolean isTypeEquals = eventMessage.getEventCase()
                == EventMessage.EventCase.LOCATION_CHANGE_EVENT;
        if (!isTypeEquals) {
            return false;
        }

        // Both must match: leaving home or entering the company returns false here.
        return eventMessage.getLocationChangeEvent().getLocation() == LocationChangeEvent.Location.COMPANY &&
                eventMessage.getLocationChangeEvent().getActionType() == LocationChangeEvent.ActionType.LEAVE;
    }

    @NonNull
    @Override
    protected String actualBuild(@NonNull EventMessage eventMessage,
            @NonNull IntentionBuildContext buildContext,
            @NonNull SoulmateServerProxy soulmateServerProxy,
            @NonNull LocalKvStore localKvStore,
            @NonNull NativeRequestParam npu,
            @NonNull Map<String, Object> seekKeyParam,
            @NonNull NativeEngineConfig nativeEngineConfig) {

        // Labels are pulled first and whatever happens is ignored, so a label failure never stops
        // the intention pull.
        IntentionModelProvider.pullServerLabels(soulmateServerProxy, localKvStore, npu);

        // Same call as the other location services, except that LEAVE_COMPANY is the marker.
        if (!pullIntentionsFromNet(eventMessage, soulmateServerProxy, localKvStore, npu,
                seekKeyParam, nativeEngineConfig, true, LEAVE_COMPANY)) {
            IntentionLogUtils.e(TAG, "pullIntentionsFromNet failed");
            return "pullIntentionsFromNet failed";
        }
        // An empty string marks success; the failure branch returns the same text it logs.
        return "";
    }

}
