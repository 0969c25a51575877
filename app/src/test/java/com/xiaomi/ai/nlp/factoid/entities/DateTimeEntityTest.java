package com.xiaomi.ai.nlp.factoid.entities;

import static org.junit.Assert.assertEquals;

import app.lunar.Pair2;
import app.model.Candidate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateTime;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DateType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.DayType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.GrainType;
import com.xiaomi.ai.nlp.factoid.entities.datetime.TimeSubType;

import org.junit.Test;

import java.util.List;

public class DateTimeEntityTest {
    /** "8号下午": a day number, then a part of the day, merged into one date-time slot. */
    @Test
    public void parsedDayAndPartOfDayMergeIntoOneDurationSlot() {
        DateTime now = DateTime.fromDateTimeString("2024-03-01T10:20:30", "Asia/Shanghai");
        assertEquals("2024-03-01T10:20:30", now.toString());

        DayEntity day = new DayEntity(0, 2, "8号", now, now);
        day.setDateNumber(8);
        day.setGrainType(GrainType.DATE);
        day.setDateType(DateType.DATE);
        Pair2<DateTime, DateTime> afternoon = DateTime.getPartOfDayDuration(now, DayType.AFTERNOON);
        DayEntity partOfDay = new DayEntity(2, 4, "下午", afternoon.getFirst(), afternoon.getSecond());
        partOfDay.setGrainType(GrainType.PARTOFDAY);
        partOfDay.setDayType(DayType.AFTERNOON);

        DateTimeEntity entity = new DateTimeEntity("8号下午", null, null);
        entity.mergeWith(day, DateTimeEntity.DAY_TAG_GRAIN);
        entity.mergeWith(partOfDay, DateTimeEntity.DAY_TAG_GRAIN);

        JsonObject json = entity.toJson();
        assertEquals("8号下午", json.get("text").getAsString());
        assertEquals("2024-03-08T12:00:00", json.get("start_dt").getAsString());
        assertEquals("2024-03-08T17:00:00", json.get("end_dt").getAsString());
        assertEquals("AFTERNOON", json.get("day_type").getAsString());

        List<Candidate> candidates = entity.toFactoidEntity();
        JsonObject model = JsonParser.parseString(candidates.get(0).toString()).getAsJsonObject()
                .getAsJsonObject("dateTimeModels").getAsJsonObject("duration");
        assertEquals("2024-03-08T12:00:00", model.get("start").getAsString());
        assertEquals("2024-03-08T17:00:00", model.get("end").getAsString());
        assertEquals("PARTOFDAY", model.get("grain").getAsString());
    }

    /** A day number past the month's end is clamped to its last day and marked exceptional. */
    @Test
    public void dayNumberPastTheMonthEndIsClampedAndMarkedExceptional() {
        DateTime feb = DateTime.fromDateTimeString("2023-02-10", "Asia/Shanghai");
        DayEntity month = new DayEntity(0, 2, "2月", feb.withMinDayOfMonth(), feb.withMaxDayOfMonth());
        month.setGrainType(GrainType.DATE);
        month.setDateType(DateType.DATE);
        DayEntity day = new DayEntity(2, 5, "30号", feb, feb);
        day.setDateNumber(30);
        day.setGrainType(GrainType.DATE);

        DateTimeEntity entity = new DateTimeEntity("2月30号", null, null);
        entity.mergeWith(month, DateTimeEntity.DAY_TAG_GRAIN);
        entity.mergeWith(day, DateTimeEntity.DAY_TAG_GRAIN);

        JsonObject model = JsonParser.parseString(entity.toFactoidEntity().get(0).toString())
                .getAsJsonObject().getAsJsonObject("dateTimeModels").getAsJsonObject("date");
        assertEquals("2023-02-28", model.get("value").getAsString());
        assertEquals(true, model.get("exceptional").getAsBoolean());
    }

    /** "3小时前": a three-hour count, then the "前" offset, lands three hours before now. */
    @Test
    public void aDurationBeforeNowLandsInThePast() {
        DateTime now = DateTime.fromDateTimeString("2024-03-01T10:00:00", "Asia/Shanghai");
        SecondEntity hours = new SecondEntity(0, 3, "3小时", now, now);
        hours.setDurationMillis(3 * 3600_000L);
        SecondEntity before = new SecondEntity(3, 4, "前", now, now);
        before.setRelative(true);
        before.setSubType(TimeSubType.OFFSET);

        DateTimeEntity entity = new DateTimeEntity("3小时前", null, null);
        entity.mergeWith(hours, DateTimeEntity.SECOND_TAG_GRAIN);
        entity.mergeWith(before, DateTimeEntity.SECOND_TAG_GRAIN);

        assertEquals("2024-03-01T07:00:00", entity.toJson().get("start_dt").getAsString());
    }
}
