package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OneTrackHelper;

import java.util.Map;

/**
 * Common shape of a tracked event: a tip name plus a parameter map, sent through OneTrackHelper.
 */
public interface EntityClassInterface {
    public String getOneTrackTip();

    public Map<String,Object> getOneTrackParams();

    /**
     * Reports the event as a state event.
     */
    default void track(){
        OneTrackHelper.trackState(this);
    }

    /**
     * Reports the event as a click.
     */
    default void trackClick(){
        OneTrackHelper.trackClick(this);
    }
}
