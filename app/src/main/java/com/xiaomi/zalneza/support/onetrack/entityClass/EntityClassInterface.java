package com.xiaomi.zalneza.support.onetrack.entityClass;

import app.config2.TrackEvents;

import java.util.Map;

/**
 * Common shape of a tracked event: a tip name plus a parameter map, sent through TrackEvents.
 */
public interface EntityClassInterface extends app.onetrack2.OneTrackEvent {
    public String getOneTrackTip();

    public Map<String,Object> getOneTrackParams();

    /**
     * Reports the event as a state event.
     */
    default void track(){
        TrackEvents.trackStateEvent(this);
    }

    /**
     * Reports the event as a click.
     */
    default void trackClick(){
        TrackEvents.trackClick(this);
    }
}
