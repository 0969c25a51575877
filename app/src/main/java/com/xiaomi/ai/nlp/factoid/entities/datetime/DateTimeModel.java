package com.xiaomi.ai.nlp.factoid.entities.datetime;

/**
 * The value of a date-time slot as a candidate carries it (written with Gson): a DATE, DATETIME or
 * LUNARDATE has a value, a DURATION a start and an end, all formatted by DateTime.getDateModel. The
 * flags stay null, and so unwritten, until they are set.
 */
public class DateTimeModel {
    private String type;
    private String value;
    private String start;
    private String end;
    private GrainType grain;
    private TimeSubType subType;
    private Boolean exceptional;
    private Boolean festivalFlag;

    public DateTimeModel(DateType type) {
        this.type = type.getType();
    }

    public String getType() {
        return type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setGrain(GrainType grain) {
        this.grain = grain;
    }

    public void setSubType(TimeSubType subType) {
        this.subType = subType;
    }

    public void setExceptional(boolean exceptional) {
        this.exceptional = exceptional;
    }

    public void setFestivalFlag(boolean festivalFlag) {
        this.festivalFlag = festivalFlag;
    }
}
