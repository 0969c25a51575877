/*
 * Holds the geek configuration: a global switch, two event limits of 100 each and a nested
 * per-operation config. Every field starts with a default value. toString prints each field on its
 * own line and embeds the nested config's multi-line text.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class GeekConfigData {
    public boolean geek_global_switch = true;

    public int geek_resident_event_max_count = GeekConfigConstants.GEEK_RESIDENT_EVENT_MAX_COUNT;
    public int geek_leave_event_max_count = GeekConfigConstants.GEEK_LEAVE_EVENT_MAX_COUNT;

    public MelroTraEventConfigData sdkEventConfig = new MelroTraEventConfigData();

    @NonNull
    @Override
    public String toString() {
        return "GeekConfigData{\n" +
                "geek_global_switch=" + geek_global_switch + ",\n" +
                "geek_resident_event_max_count=" + geek_resident_event_max_count + ",\n" +
                "geek_leave_event_max_count=" + geek_leave_event_max_count + ",\n" +
                "sdkEventConfig=" + sdkEventConfig + "}";
    }
}
