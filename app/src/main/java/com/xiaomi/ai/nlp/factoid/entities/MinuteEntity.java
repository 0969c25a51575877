/*
 * A minute-grained duration span, built with DURATION type and MINUTE grain. It carries a minute
 * count and an override-hour flag; only the flag is written out, in setOtherFields.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import com.google.gson.JsonObject;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTime;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.GrainType;

public class MinuteEntity extends DateTimeUnitEntity {
    private int minuteNumber;
    private boolean isOverrideHour;

    public MinuteEntity(int begin, int end, String text, DateTime start,
                        DateTime end2) {
        super(begin, end, text, start, end2);
        this.setDateType(DateType.DURATION);
        this.setGrainType(GrainType.MINUTE);
    }

    @Override
    protected void setOtherFields(JsonObject json) {
        // minuteNumber is not added to the JSON; it is reachable only through its getter.
        json.addProperty("is_override_hour", isOverrideHour);
    }

    public void setOverrideHour(boolean isOverrideHour) {
        this.isOverrideHour = isOverrideHour;
    }

    public void setMinuteNumber(int minuteNumber) {
        this.minuteNumber = minuteNumber;
    }

    public boolean isOverrideHour() {
        return isOverrideHour;
    }

    public int getMinuteNumber() {
        return minuteNumber;
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }

    private static final String entityTag = "<Minute>";
}
