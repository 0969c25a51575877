/*
 * Keeps a rolling session of subway-station fence events and turns it into a label saying whether
 * the user is entering a station. The constructor reloads the session saved earlier in the
 * key-value store; each onEnterFence call trims or resets that session against the event's
 * timestamp, appends the event, saves the session, then derives the label, stores it and sends a
 * tracking log. updateConfig swaps the time thresholds used by later events.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import app.json.GsonHolder;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * 判断用户是否处于进地铁过程中
 */
public class BrivaLioLabelUpdater {
    public static final String METRO_CODE_SESSION_KEY = "METRO_CODE_SESSION_KEY";

    ClientProxy clientProxy;
    LocalKvStore localKvStore;
    BrivaLioConfig brivaLioConfig;

    private Session session;

    public BrivaLioLabelUpdater(ClientProxy clientProxy, LocalKvStore localKvStore) {
        LogUtil.info("BrivaLioLabelUpdater init...");
        this.clientProxy = clientProxy;
        this.localKvStore = localKvStore;
        brivaLioConfig = new BrivaLioConfig();
        //reload session
        String sessionJosn = localKvStore.get(METRO_CODE_SESSION_KEY);
        // An absent or empty stored value leaves session null, and onEnterFence creates it on
        // first use.
        session = Session.fromJson(sessionJosn);
        LogUtil.info("reloadSession:{}", sessionJosn);
    }

    public void updateConfig(BrivaLioConfig brivaLioConfig) {
        LogUtil.info("BrivaLioLabelUpdater updateConfig");
        this.brivaLioConfig = brivaLioConfig;
    }


    public void onEnterFence(EventMessage event) {
        // Only fence events at a subway station count; any action type is recorded, and other
        // events leave the session untouched.
        if (event.getEventCase() != EventMessage.EventCase.FENCE_EVENT || event.getFenceEvent().getLocation() != GeoFence.Location.SUBWAY_STATION) {
            return; //条件不满足
        }

        if (session == null) {
            session = new Session();
        }

        //会话检测
        if (session.lastTime > 0 && event.getTimestamp() - session.lastTime > brivaLioConfig.sessionPeriod) {
            //clear session
            session.events.clear();
        } else if (!session.events.isEmpty()){
            //drop events older than the session period
            long tooOld = event.getTimestamp() - brivaLioConfig.sessionPeriod;
            // A gap above sessionPeriod since the last event discards the whole session; otherwise
            // only events more than sessionPeriod before this one go. With a period of 600 and
            // events at 800 and 950, a new event at 1500 keeps 950 and drops 800, while one at
            // 1600 clears both.
            session.events = session.events.stream().filter(e -> e.timestamp >= tooOld).collect(Collectors.toList());
        }

        //事件入列
        session.events.add(new EventRecord(event.getTimestamp(), event.getFenceEvent().getActionType().toString()));
        session.lastTime = event.getTimestamp();
        // firstTime is the first kept event in arrival order, and after a reset it equals this
        // event's time.
        session.firstTime = session.events.get(0).timestamp;

        //会话状态持久化
        String sessionJson = session.toString();
        // Saved before the label is derived, so a later instance's constructor can resume this
        // session.
        localKvStore.set(METRO_CODE_SESSION_KEY, sessionJson,86400);
        LogUtil.info("{} updateSesion:{}", event.getTraceId(), sessionJson);
        
        //find
        long searchTime = event.getTimestamp() - brivaLioConfig.enterDuration;
        // True while no kept event is older than enterDuration before this one: with enterDuration
        // 300 and an event at 1500, kept events at 1300 and 1500 give true, but one at 1150 makes
        // it false.
        boolean isEnterStation = !session.events.stream().anyMatch(e -> e.timestamp < searchTime);
        
        //update labels
        EnterSubwayStationStatusLabel enterStatusLabel = new EnterSubwayStationStatusLabel();
        enterStatusLabel.setEnterStation(isEnterStation);
        enterStatusLabel.setSessionFirstTime(session.firstTime);
        enterStatusLabel.setSessionLastTime(session.lastTime);
        // The update time comes from the device clock, while the session times come from event
        // timestamps.
        enterStatusLabel.setUpdateTimestamp(System.currentTimeMillis());
        enterStatusLabel.putDebug("updateTime", LocalDateTime.now().toString());
        enterStatusLabel.putDebug("enterDuration", "" + brivaLioConfig.enterDuration);
        enterStatusLabel.putDebug("sessionPeriod", ""+brivaLioConfig.sessionPeriod);
        enterStatusLabel.putDebug("timeSinceBegin", ""+(session.lastTime-session.firstTime));
        enterStatusLabel.putDebug("session", session.events.stream().map(e-> e.timestamp).collect(Collectors.toList()).toString());

        // Replaces the previous label, using the label's own name as the store key.
        localKvStore.set(EnterSubwayStationStatusLabel.ENTER_SUBWAY_STATOIN_STATUS, enterStatusLabel.toString(), 86400);
        LogUtil.info("{} updateLabel:{}", event.getTraceId(), enterStatusLabel.toString());

        OneTrackUtils.newTrackLog()
                .tip("939.3.0.1.23226")
                .event("execute")
                .add("business_type", "BrivaLioCognitron")
                .add("task_type", "event")
                .add("label_name", enterStatusLabel.getName())
                .add("label_value", enterStatusLabel.toString())
                .send();
    }

    public static class EventRecord {
        private long timestamp;
        private String actionType;

        public EventRecord(long timestamp, String actionType) {
            this.timestamp = timestamp;
            this.actionType = actionType;
        }
    }

    public static class Session {
        private long firstTime;
        private long lastTime;
        /**
         * Kept in arrival order; Gson writes the private times and this list into the stored JSON.
         */
        List<EventRecord> events = new ArrayList<>();

        @Override
        public String toString() {
            return GsonHolder.defaultGson.toJson(this);
        }

        public static Session fromJson(String json) {
            if (StringUtils.isEmpty(json)) {
                return null;
            }
            return GsonHolder.defaultGson.fromJson(json, Session.class);
        }
    }
}
