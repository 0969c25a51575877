/*
 * On every pull-intention event, reads a habitual-user label from the local key-value store and
 * acts on it. If the user is habitual, it publishes an intention that opens the metro code for the
 * next 24 hours. Otherwise it deletes the intentions under this service's topic. needHandle
 * decides which events reach actualBuild. The intention's slots come from BrivaLioCommon, and both
 * the replacement and the deletion go through the server proxy under the topic returned by
 * getTopicName.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.metro_code;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.NativeRequestParam;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.NativeEngineConfig;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.SoulmateServerProxy;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence.BrivaLioHabitualUserLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.AbsIntentionService;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionBuildContext;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo;
import app.json.GsonHolder;
import app.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class BrivaLioAllDayIntentionService extends AbsIntentionService {
    private static final String TAG = "BrivaLioAllDayIntentionService";
    public static final String INTENTION_NAME_METRO_CODE_ALL_DAY = "intention_name_metro_code_all_day";
    public static final String INTENTION_ID_METRO_CODE_ALL_DAY = "intention_id_metro_code_all_day";

    @Override
    protected String actualBuild(EventMessage eventMessage, IntentionBuildContext intentionBuildContext, SoulmateServerProxy soulmateServerProxy, LocalKvStore localKvStore, NativeRequestParam nativeRequestParam, Map<String, Object> map, NativeEngineConfig nativeEngineConfig) {
        // The label is read fresh on every build, so a stored label that has flipped switches the
        // outcome on the next pull event.
        boolean isHabitualUser = this.isHabitualUser(localKvStore);
        if (isHabitualUser) {
            Logger.info(TAG, "isHabitualUser true generate all day intention");
            IntentionInfo intention = new IntentionInfo();
            intention.setId(INTENTION_ID_METRO_CODE_ALL_DAY);
            Map<String, String> slots = new HashMap<>();
            // Both slot values come from the local store through BrivaLioCommon, so they reflect
            // whatever was stored at build time.
            slots.put("intent", BrivaLioCommon.getIntent(localKvStore));
            slots.put("packageName", BrivaLioCommon.getPackageName(localKvStore));
            intention.setSlots( slots);
            intention.setTopicName(this.getTopicName());
            intention.setName(INTENTION_NAME_METRO_CODE_ALL_DAY);
            long now = System.currentTimeMillis();
            intention.setBeginTime(now);
            // 24 * 3600 * 1000 is 86,400,000 ms, which is below the int limit of 2,147,483,647, so
            // the int product does not overflow before it is added to the long now.
            intention.setEndTime(now + 24 * 3600 * 1000);
            intention.setTraceId(eventMessage.getTraceId());
            this.replaceIntention(soulmateServerProxy, intention, false);
        } else {
            Logger.info(TAG, "isHabitualUser false delete all day intention");
            // Clearing by topic undoes an earlier build for a user who is no longer labelled
            // habitual.
            this.deleteIntentionByTopic(soulmateServerProxy, this.getTopicName());
        }
        return "";
    }

    private boolean isHabitualUser(LocalKvStore localKvStore) {
        String data = localKvStore.get("behavior_information.lifestyle.app_usage.metro_code_habitual_user");
        // Gson returns null for null JSON input, so a missing key falls through to the default
        // label below.
        BrivaLioHabitualUserLabel label = GsonHolder.defaultGson.fromJson(data, BrivaLioHabitualUserLabel.class);
        if (label == null) {
            label = new BrivaLioHabitualUserLabel();
        }
        // With the default label this yields whatever BrivaLioHabitualUserLabel initialises
        // isHabitualUser to.
        return label.isHabitualUser;
    }

    @Override
    protected boolean needHandle(EventMessage eventMessage, LocalKvStore localKvStore) {
        // Only PULL_INTENTION_EVENT reaches actualBuild; every other event case is ignored.
        EventMessage.EventCase eventCase = eventMessage.getEventCase();
        return EventMessage.EventCase.PULL_INTENTION_EVENT == eventCase;
    }

    @Override
    protected String getTopicName() {
        return "travel.metro.open_metro_code_default";
    }
}
