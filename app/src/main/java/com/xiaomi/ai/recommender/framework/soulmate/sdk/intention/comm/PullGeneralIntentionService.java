/*
 * Intention service for the general pull topic, triggered only by pull-intention events of type
 * NET. Unlike the location-based pull services, it does not refresh server labels first. It calls
 * pullIntentionsFromNet with false and an empty marker. actualBuild returns an empty string on
 * success and an error text when the pull fails.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.comm;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullIntentionEvent;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;

import java.util.Map;

public class PullGeneralIntentionService extends AbsIntentionService {

    private static final String TAG = "PullGeneralIntentionService";
    private static final String TOPIC_NAME_COMM_PULL_NET = "common.custom.pull_general";

    @NonNull
    @Override
    protected String getTopicName() {
        return TOPIC_NAME_COMM_PULL_NET;
    }

    @Override
    protected boolean needHandle(@NonNull EventMessage eventMessage,
            @NonNull LocalKvStore localKvStore) {

        // Only pull-intention events pass this check; other kinds return false before
        // getPullIntentionEvent is read.
        boolean isTypeEquals = eventMessage.getEventCase()
                == EventMessage.EventCase.PULL_INTENTION_EVENT;
        if (!isTypeEquals) {
            return false;
        }

        // Any pull type other than NET is rejected, so those events never reach actualBuild
        // through this service.
        return eventMessage.getPullIntentionEvent().getType()
                == PullIntentionEvent.PullIntentionType.NET;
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

        // On failure it logs through IntentionLogUtils, which stays silent while its switch is
        // off, so the returned text is the only signal that always reaches the caller.
        if (!pullIntentionsFromNet(eventMessage, soulmateServerProxy, localKvStore, npu,
                seekKeyParam, nativeEngineConfig, false, "")) {
            IntentionLogUtils.e(TAG, "pullIntentionsFromNet failed");
            return "pullIntentionsFromNet failed";
        }
        return "";
    }
}
