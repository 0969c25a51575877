/*
 * Abstract base for one parsed date or time unit, holding its offsets and text plus a start and
 * end DateTime, date type, grain, subtype, relative flag and duration. Subclasses fill these
 * through the setters, and DateTimeEntity.mergeWith reads them through the getters to build a
 * combined range. A unit can also be emitted on its own as a Candidate or as JSON, and
 * setOtherFields lets subclasses add their own fields.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import app.model.Candidate;

import com.google.gson.JsonObject;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTime;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTimeModel;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.GrainType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.TimeSubType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public abstract class DateTimeUnitEntity extends Entity {

    private DateTime startDt;

    private DateTime endDt;

    private DateType dateType;

    private GrainType grainType;

    /**
     * Relative units take a separate branch in DateTimeEntity.mergeWith that replaces the range
     * instead of refining it.
     */
    private boolean isRelative;

    private TimeSubType subType;

    /**
     * The default of -1 marks a unit with no duration. DateTimeEntity adds the value only when it
     * is positive, or, for the hour, minute and second grains, when it is zero or more.
     */
    private long durationMillis;

    private boolean hasHalf;

    public DateTimeUnitEntity(int start, int end, String text, DateTime startDt, DateTime endDt) {
        super(start, end, text);
        this.startDt = startDt;
        this.endDt = endDt;
        this.isRelative = false;
        this.hasHalf = false;
        this.durationMillis = -1;
    }

    public DateTime getEndDateTime() {
        return endDt;
    }

    public void setEndDateTime(DateTime dateTime) {
        endDt = dateTime;
    }

    public boolean isRelative() { return isRelative; }

    public void setRelative(boolean relative) { isRelative = relative; }

    public DateType getDateType() {return dateType; }

    public void setDateType(DateType dateType) {this.dateType = dateType; }

    public GrainType getGrainType() { return grainType;}

    public void setGrainType(GrainType grainType) {this.grainType = grainType;}

    public TimeSubType getSubType() {return subType; }

    public void setSubType(TimeSubType subType) {this.subType = subType; }

    public long getDurationMillis() { return durationMillis; }

    public void setDurationMillis(long durationMillis) {this.durationMillis = durationMillis; }

    public DateTime getStartDateTime() {
        return startDt;
    }

    public void setStartDateTime(DateTime dateTime) {
        startDt = dateTime;
    }


    public boolean hasHalf() {return hasHalf;}

    public void setHalf(boolean half) {hasHalf = half;}


    @Override
    public List<Candidate> toFactoidEntity() {
        Map<String, DateTimeModel> slotValue = new HashMap<>();
        // Unlike DateTimeEntity, no grain or subtype is put on the model; dateType must be set, or
        // getType throws.
        DateTimeModel dateModel = DateTime.getDateModel(getStartDateTime(), getEndDateTime(), getDateType());
        slotValue.put(getDateType().getType(), dateModel);
        Candidate result = new Candidate(getStart(), getEnd(), getText(), null, slotValue);
        return Collections.singletonList(result);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = basicJsonFields();
        // startDt, endDt, dateType and grainType must all be non-null here; the end is formatted
        // in the start's time zone.
        TimeZone tz = this.startDt.getTimeZone();

        json.addProperty("start_dt", this.startDt.toString(dateType.getFormat(), tz));
        json.addProperty("end_dt", this.endDt.toString(dateType.getFormat(), tz));
        json.addProperty("is_relative", this.isRelative);
        json.addProperty("date_type", this.dateType.toString());
        json.addProperty("grain_type", this.grainType.toString());
        if (this.subType != null) {
            json.addProperty("sub_type", this.subType.toString());
        }

        setOtherFields(json);

        return json;
    }

    /**
     * Called last by toJson so subclasses can append their own fields to the object.
     */
    protected void setOtherFields(JsonObject json) {
        // do nothing
    }
}
