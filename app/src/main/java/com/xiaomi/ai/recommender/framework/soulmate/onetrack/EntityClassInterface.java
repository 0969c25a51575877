/*
 * Implementers supply a parameter map and a tip string, and the default trackExecute passes the
 * implementer itself to OneTrackUtils.
 */
package com.xiaomi.ai.recommender.framework.soulmate.onetrack;

import com.xiaomi.ai.recommender.framework.soulmate.utils.OneTrackUtils;

import java.util.Map;

public interface EntityClassInterface {
    Map<String, Object> getOneTrackParams();

    String getOneTrackTip();

    default void trackExecute() {
        OneTrackUtils.trackExecute(this);
    }
}
