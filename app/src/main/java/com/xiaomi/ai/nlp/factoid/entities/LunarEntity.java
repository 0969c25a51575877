/*
 * Turns a recognised lunar date into either a factoid candidate or a JSON object, in one of three
 * shapes: a plain date, a part-of-day span, or a date with an hour. The constructor fixes
 * grainType from dayType and hasHour. toFactoidEntity tests those same two fields again rather
 * than reading grainType, so both outputs branch the same way only while the fields stay as built.
 * DateTime's static helpers do the work: getDateModel formats the model, getPartOfDayDuration
 * gives a part of day's bounds, and normalizeHour moves an hour into the afternoon or night.
 */
package com.xiaomi.ai.nlp.factoid.entities;

import app.lunar.Pair2;
import app.model.Candidate;

import com.google.gson.JsonObject;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTime;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTimeModel;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DayType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.GrainType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.TimeSubType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LunarEntity extends Entity {
    private DayType dayType;
    private boolean hasHour;
    private DateTime dateTime;
    private GrainType grainType;
    private static final String entityTag = "<LunarDate>";

    public LunarEntity(int begin, int end, String text, DateTime dateTime,
                       DayType dayType, boolean hasHour) {
        super(begin, end, text);
        this.dateTime = dateTime;
        this.dayType = dayType;
        this.hasHour = hasHour;
        // A null dayType gives DATE even when hasHour is true; an hour counts only once a part of
        // day is known.
        if (dayType == null) {
            this.grainType = GrainType.DATE;
        } else if (!hasHour) {
            this.grainType = GrainType.PARTOFDAY;
        } else {
            this.grainType = GrainType.DATETIME;
        }
    }

    @Override
    public List<Candidate> toFactoidEntity() {
        DateTimeModel model;
        Map<String, DateTimeModel> datetimeMap = new HashMap<>();
        if (dayType == null) {
            // For LUNARDATE, getDateModel already sets this grain and subtype, so the two calls
            // that follow repeat its values.
            model = DateTime.getDateModel(dateTime, dateTime, DateType.LUNARDATE);
            model.setGrain(GrainType.DATE);
            model.setSubType(TimeSubType.CONCRETE);
        } else if (!hasHour) {
            // For example, AFTERNOON on a given day yields a duration from 12:00:00 to 17:00:00 of
            // that day; no subtype is set in this branch.
            Pair2<DateTime, DateTime> startEnd = DateTime.getPartOfDayDuration(dateTime, dayType);
            model = DateTime.getDateModel(startEnd.getFirst(), startEnd.getSecond(), DateType.DURATION);
            model.setGrain(GrainType.PARTOFDAY);
        } else {
            // For example, AFTERNOON with hour 3 gives 15. The result is written back to the
            // field, so a later toJson prints the normalised hour.
            int hour = DateTime.normalizeHour(dayType, dateTime.getHourOfDay());
            dateTime = dateTime.withHourOfDay(hour).withMinuteOfHour(dateTime.getMinuteOfHour());
            model = DateTime.getDateModel(dateTime, dateTime, DateType.DATETIME);
            model.setGrain(GrainType.DATETIME);
            model.setSubType(TimeSubType.CONCRETE);
        }
        // The model is keyed by its own type, so the map always holds exactly one entry.
        datetimeMap.put(model.getType(), model);
        // Attributes are null here; the result travels only in the datetime map.
        return Collections.singletonList(
                new Candidate(getStart(), getEnd(), getText(), null, datetimeMap));
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = basicJsonFields();
        json.addProperty("grain_type", grainType.toString());
        // Branches on the grain fixed in the constructor; DATETIME prints the field as it stands
        // now, including any hour change made by toFactoidEntity.
        if (grainType == GrainType.DATE) {
            json.addProperty("value", dateTime.toString(DateType.LUNARDATE.getFormat()));
        } else if (grainType == GrainType.PARTOFDAY) {
            Pair2<DateTime, DateTime> startEnd = DateTime.getPartOfDayDuration(dateTime, dayType);
            DateTime start = startEnd.getFirst();
            DateTime end = startEnd.getSecond();
            json.addProperty("start", start.toString(DateType.DATETIME.getFormat()));
            json.addProperty("end", end.toString(DateType.DATETIME.getFormat()));
        } else if (grainType == GrainType.DATETIME) {
            json.addProperty("value", dateTime.toString(DateType.DATETIME.getFormat()));
        }
        // Written for every grain, including part-of-day spans.
        json.addProperty("date_type", DateType.LUNARDATE.toString());
        return json;
    }

    @Override
    public String getEntityTag() {
        return entityTag;
    }
}
