/*
 * Day-level time unit. It starts with DAY grain, DURATION type and MORNING part of day. It adds a
 * day-of-month number and a part of day that DateTimeEntity.mergeWith reads under the day tag
 * grain. With dateNumber left at its default of 0, the merge does not set the day of month.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import com.google.gson.JsonObject;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTime;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DayType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.GrainType;

public class DayEntity extends DateTimeUnitEntity {

    private static final String entityTag = "<Day>";

    private int dateNumber;

    private DayType dayType;

    public DayEntity(int start, int end, String text, DateTime sDt, DateTime eDt) {
        super(start, end, text, sDt, eDt);
        this.setGrainType(GrainType.DAY);
        this.setDateType(DateType.DURATION);
        this.setDayType(DayType.MORNING);
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }

    public int getDateNumber() {return this.dateNumber; }

    public void setDateNumber(int number) {this.dateNumber = number; }

    public DayType getDayType() { return this.dayType; }

    public void setDayType(DayType type) { this.dayType = type; }

    @Override
    protected void setOtherFields(JsonObject json) {
        // Adds the day number to the base JSON fields, including when it is 0.
        json.addProperty("date_num", this.dateNumber);

    }
}
