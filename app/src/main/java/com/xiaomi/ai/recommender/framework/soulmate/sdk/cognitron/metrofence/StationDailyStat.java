/*
 * Mutable per-day open and trigger counters, labelled by the day string given at construction.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.metrofence;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StationDailyStat {
    private String day;
    private int open;
    private int trigger;

    public StationDailyStat(String day) {
        this.day = day;
    }
}
