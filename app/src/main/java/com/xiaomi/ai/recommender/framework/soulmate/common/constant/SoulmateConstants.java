/*
 * Holds a fixed set of three EventMessage event cases, filled once by the static initializer when
 * the class loads; callers test membership to decide which events fall under filtering.
 */
package com.xiaomi.ai.recommender.framework.soulmate.common.constant;

import androidx.annotation.NonNull;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;

import java.util.HashSet;
import java.util.Set;

public class SoulmateConstants {

    /**
     * 需要过滤的EventCase 集合
     */
    @NonNull
    public static final Set<EventMessage.EventCase> FILTER_EVENT_CASE_SET = new HashSet<>();

    static {
        FILTER_EVENT_CASE_SET.add(EventMessage.EventCase.WIFI_SCAN_EVENT);
        FILTER_EVENT_CASE_SET.add(EventMessage.EventCase.FENCE_EVENT);
        FILTER_EVENT_CASE_SET.add(EventMessage.EventCase.GEOFENCE_OPERATION_COMPLETE_EVENT);
    }
}
