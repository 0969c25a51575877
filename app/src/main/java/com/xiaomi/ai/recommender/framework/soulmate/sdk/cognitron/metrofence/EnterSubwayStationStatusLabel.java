/*
 * Value object for the subway-entry label, holding the entering flag and the first and last times
 * of the session it came from. Its name is a fixed key, which the updater also uses as the key in
 * the store.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.label.LocalLabel;
import app.json.GsonHolder;

public class EnterSubwayStationStatusLabel extends LocalLabel {
    public static final String ENTER_SUBWAY_STATOIN_STATUS = "behavior_information.lifestyle.app_usage.enter_subway_station_status";

    private boolean isEnterStation;

    private long sessionFirstTime;
    private long sessionLastTime;

    public void setEnterStation(boolean enterStation) {
        isEnterStation = enterStation;
    }

    public void setSessionFirstTime(long sessionFirstTime) {
        this.sessionFirstTime = sessionFirstTime;
    }

    public void setSessionLastTime(long sessionLastTime) {
        this.sessionLastTime = sessionLastTime;
    }

    public long getSessionFirstTime() {
        return sessionFirstTime;
    }

    public long getSessionLastTime() {
        return sessionLastTime;
    }

    public boolean isEnterStation() {
        return isEnterStation;
    }

    public EnterSubwayStationStatusLabel() {

        // Every instance starts with the fixed label name, including those Gson builds through
        // this constructor.
        setName(ENTER_SUBWAY_STATOIN_STATUS);
    }

    public static EnterSubwayStationStatusLabel fromJson(String json) {
        // Only null is short-circuited; any other text goes straight to Gson.
        if (json == null) {
            return null;
        }
        return GsonHolder.defaultGson.fromJson(json,EnterSubwayStationStatusLabel.class);
    }
}
