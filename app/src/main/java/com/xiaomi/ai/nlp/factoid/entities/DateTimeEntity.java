/*
 * Builds one date/time expression out of a run of unit entities, as a start/end range plus a date
 * type, grain, part of day and subtype. The caller constructs it, possibly with a null grain, then
 * calls mergeWith(DateTimeUnitEntity, tagGrain) once per unit. The first call, made while the
 * grain is still null, copies the unit. Each later call refines or extends the range, using the
 * tag grains, maxTagGrain and lastGrain recorded by earlier calls. mergeWith(DateTimeEntity) joins
 * two such entities into one duration, and the result is emitted as a single Candidate or as JSON,
 * with its text cut from the query by the start and end offsets.
 */
package com.xiaomi.ai.nlp.factoid.entities;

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
import java.util.TimeZone;

public class DateTimeEntity extends Entity {

    private static final String entityTag = "<DateTime>";

    /**
     * Full query string; the start and end offsets index into it when toFactoidEntity and toJson
     * extract the text.
     */
    private String query;

    private DateTime startDt;

    /**
     * The constructor makes this the same object as startDt, and point results such as offsets and
     * exact seconds keep the two equal.
     */
    private DateTime endDt;

    private DateType dateType;

    /**
     * mergeWith treats a null grain as "no unit merged yet", so an entity stays invalid until a
     * grain is known.
     */
    public boolean isValid() {
        return this.grainType != null;
    }

    private GrainType grainType;

    private DayType dayType;
    private TimeSubType subType;
    /**
     * Sum of the unit durations merged so far; integer division and the int cast truncate it to
     * whole seconds when endDt is shifted.
     */
    private long durationMillis;
    /**
     * Set when a day number was clamped to the month's last day; it is passed on to
     * DateTime.getDateModel.
     */
    private boolean exceptional;
    /**
     * Whether the unit that fixed maxTagGrain was relative; when true, mergeWith(DateTimeEntity)
     * borrows nothing.
     */
    private boolean maxGrainIsRelative;
    /**
     * Grain of the first merged unit, lowered to part of day for a part-of-day day unit and raised
     * to hour for an hour-overriding minute.
     */
    private int maxTagGrain;
    /**
     * Tag grain of the previous mergeWith call, read by the relative branch; it is 0 before any
     * call.
     */
    private int lastGrain;

    /**
     * Grain codes run from finest (1) to coarsest (8) and mergeWith compares them numerically, so
     * the order must be kept; EMPTY_TAG_GRAIN lies above every real grain.
     */
    public static final int SECOND_TAG_GRAIN = 1;
    public static final int MINUTE_TAG_GRAIN = 2;
    public static final int HOUR_TAG_GRAIN = 3;
    public static final int PART_OF_DAY_TAG_GRAIN = 4;
    public static final int DAY_TAG_GRAIN = 5;
    public static final int WEEK_TAG_GRAIN = 6;
    public static final int MONTH_TAG_GRAIN = 7;
    public static final int YEAR_TAG_GRAIN = 8;
    public static final int EMPTY_TAG_GRAIN = 100;

    public DateTimeEntity(String originalQuerystring, DateTime specificDateTime, GrainType grain) {

        // The offsets start at 0 and the text is null; mergeWith later sets the offsets from the
        // merged units.
        super(0, 0, null);
        this.query = originalQuerystring;
        this.startDt = specificDateTime;
        this.endDt = this.startDt;
        this.grainType = grain;
        // Morning is the part of day that normalizeHour uses until a day unit supplies another
        // one.
        this.dayType = DayType.MORNING;
        this.durationMillis = 0;
        this.maxTagGrain = 0;

    }


    @Override
    public String getEntityTag() {
        return entityTag;
    }

    /**
     * Always takes the start offset, the query and startDt from nextDTE. With no grain yet, every
     * other field is taken from nextDTE as well. Otherwise the end stays this entity's own and may
     * borrow coarser units from nextDTE's start, and the result becomes an ARBITRARY-grain
     * duration.
     */
    public void mergeWith(DateTimeEntity nextDTE) {
        this.setStart(nextDTE.getStart());
        this.query = nextDTE.query;
        this.startDt = nextDTE.startDt;
        if (this.grainType == null) {
            this.setEnd(nextDTE.getEnd());
            this.endDt = nextDTE.endDt;
            this.dateType = nextDTE.dateType;
            this.grainType = nextDTE.grainType;
            this.dayType = nextDTE.dayType;
            this.subType = nextDTE.subType;
        } else {
            // Borrowing happens only when nextDTE has the coarser grain; each check then copies
            // one unit coarser than maxTagGrain. For example, with maxTagGrain 3 (hour), the year,
            // month, day of week and day of month come from nextDTE, the 12-hour shift may apply,
            // and the hour, minute and second are kept.
            if (this.maxTagGrain < nextDTE.maxTagGrain && !this.maxGrainIsRelative) {
                if (this.maxTagGrain < DateTimeEntity.YEAR_TAG_GRAIN) {
                    this.endDt = this.endDt.withYear(nextDTE.startDt.getYear());
                }
                if (this.maxTagGrain < DateTimeEntity.MONTH_TAG_GRAIN) {
                    this.endDt = this.endDt.withMonthOfYear(nextDTE.startDt.getMonthOfYear());
                }
                if (this.maxTagGrain < DateTimeEntity.WEEK_TAG_GRAIN) {
                    this.endDt = this.endDt.withDayOfWeek(nextDTE.startDt.getDayOfWeek());
                }
                if (this.maxTagGrain < DateTimeEntity.DAY_TAG_GRAIN) {
                    this.endDt = this.endDt.withDayOfMonth(nextDTE.startDt.getDayOfMonth());
                }
                if (this.maxTagGrain < DateTimeEntity.PART_OF_DAY_TAG_GRAIN) {
                    // A part of day other than morning or early morning moves a morning clock hour
                    // into the afternoon: 3:00 becomes 15:00.
                    if (nextDTE.dayType != DayType.MORNING  && nextDTE.dayType != DayType.EARLY_MORNING && this.endDt.getHourOfDay() < 12) {
                        this.endDt = this.endDt.plusHours(12);
                    }
                }
                if (this.maxTagGrain < DateTimeEntity.HOUR_TAG_GRAIN) {
                    this.endDt = this.endDt.withHourOfDay(nextDTE.startDt.getHourOfDay());
                }
                if (this.maxTagGrain < DateTimeEntity.MINUTE_TAG_GRAIN) {
                    this.endDt = this.endDt.withMinuteOfHour(nextDTE.startDt.getMinuteOfHour());
                }
                if (this.maxTagGrain < DateTimeEntity.SECOND_TAG_GRAIN) {
                    this.endDt = this.endDt.withSecondOfMinute(nextDTE.startDt.getSecondOfMinute());
                }
            }
            this.dateType = DateType.DURATION;
            this.grainType = GrainType.ARBITRARY;
        }


    }

    /**
     * Emits one Candidate keyed by the date type's name; dateType must already be set (the first
     * mergeWith sets it), or getType throws a NullPointerException.
     */
    @Override
    public List<Candidate> toFactoidEntity() {
        Map<String, DateTimeModel> slotValue = new HashMap<>();
        DateTimeModel dateModel = DateTime.getDateModel(this.startDt, this.endDt, this.dateType, this.exceptional);
        dateModel.setGrain(grainType);
        if (subType != null) {
            dateModel.setSubType(subType);
        }
        slotValue.put(this.dateType.getType(), dateModel);

        Candidate result = new Candidate(getStart(), getEnd(), query.substring(getStart(), getEnd()), null, slotValue);

        return Collections.singletonList(result);
    }


    /**
     * startDt, dateType, dayType and grainType must be non-null here; both bounds are formatted
     * with the date type's format in startDt's time zone.
     */
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("start_idx", getStart());
        json.addProperty("end_idx", getEnd());
        json.addProperty("text", query.substring(getStart(), getEnd()));
        TimeZone tz = this.startDt.getTimeZone();

        json.addProperty("start_dt", this.startDt.toString(dateType.getFormat(), tz));
        json.addProperty("end_dt", this.endDt.toString(dateType.getFormat(), tz));

        json.addProperty("date_type", this.dateType.toString());
        json.addProperty("day_type", this.dayType.toString());
        json.addProperty("grain_type", this.grainType.toString());
        if (this.subType != null) {
            json.addProperty("sub_type", subType.toString());
        }
        return json;
    }

    /**
     * @param tagGrain 1 - second, 2 - minute, 3 - hour, 5 - day, 6 -week, 7 - month, 8 - year
     */
    public void mergeWith(DateTimeUnitEntity entity, int tagGrain) {
        // All unit fields are read up front; the relative branch rewrites these local copies of
        // the unit's start and end, not the unit itself.
        DateTime ent_startDT = entity.getStartDateTime();
        DateTime ent_endDT = entity.getEndDateTime();
        GrainType ent_grain = entity.getGrainType();
        DateType ent_dateType = entity.getDateType();
        TimeSubType ent_subType = entity.getSubType();
        long ent_durationMS = entity.getDurationMillis();
        boolean isRelative = entity.isRelative();

        // The unit's range and types are copied, and maxTagGrain and maxGrainIsRelative are fixed
        // here for later merges.
        if (this.grainType == null) { // disjoint date and time
            this.setStart(entity.getStart());
            this.setEnd(entity.getEnd());
            this.startDt = ent_startDT;
            this.endDt = ent_endDT;
            // Tag grain 5 requires a DayEntity, or the cast throws. Its day number is clamped to
            // the month length and applied only when positive, so 0 keeps the unit's own dates.
            if (tagGrain == DAY_TAG_GRAIN) {
                int entDate = ((DayEntity)entity).getDateNumber();
                int dayNumber = Math.min(entDate, this.endDt.getMaxDayOfMonth());
                if (dayNumber > 0) {
                    this.startDt = this.startDt.withDayOfMonth(dayNumber);
                    this.endDt = this.endDt.withDayOfMonth(dayNumber);
                }
            }
            this.grainType = ent_grain;
            // A date grain widens the range to whole days.
            if (this.grainType == GrainType.DATE ) {
                this.startDt = this.startDt.withTimeAtStartOfDay();
                this.endDt = this.endDt.withTimeAtEndOfDay();
            }
            this.dateType = ent_dateType;
            if (tagGrain == DAY_TAG_GRAIN) this.dayType = ((DayEntity)entity).getDayType();
            this.subType = entity.getSubType();
            // A negative duration, the unit default of -1, means the unit has no duration and is
            // not added.
            if (ent_durationMS > 0) this.durationMillis += ent_durationMS;
            this.maxTagGrain = tagGrain;
            if (this.maxTagGrain == DateTimeEntity.DAY_TAG_GRAIN && entity.getGrainType() == GrainType.PARTOFDAY) this.maxTagGrain = DateTimeEntity.PART_OF_DAY_TAG_GRAIN;
            if (this.maxTagGrain == DateTimeEntity.MINUTE_TAG_GRAIN && entity instanceof MinuteEntity && ((MinuteEntity)entity).isOverrideHour()) this.maxTagGrain = DateTimeEntity.HOUR_TAG_GRAIN;
            maxGrainIsRelative = isRelative;
        } else { // merge together to get a 'duration' DateTime
            // Each later unit extends the covered text up to that unit's end offset.
            this.setEnd(entity.getEnd());
            // A relative unit replaces the range and the types. Before that, it takes the year and
            // month of the current range unless lastGrain is above YEAR_TAG_GRAIN.
            if (isRelative) {
                this.grainType = ent_grain;
                this.dateType = ent_dateType;
                if (tagGrain == DAY_TAG_GRAIN) this.dayType = ((DayEntity)entity).getDayType();
                this.subType = ent_subType;
                 if (lastGrain <= YEAR_TAG_GRAIN && this.startDt != null && this.endDt != null) {
                    ent_startDT = ent_startDT.withYear(this.startDt.getYear());
                    ent_endDT = ent_endDT.withYear(this.endDt.getYear());
                }
                if (lastGrain <= MONTH_TAG_GRAIN &&  this.startDt != null && this.endDt != null) {
                    ent_startDT = ent_startDT.withMonthOfYear(this.startDt.getMonthOfYear());
                    ent_endDT = ent_endDT.withMonthOfYear(this.endDt.getMonthOfYear());
                }
                this.startDt = ent_startDT;
                this.endDt = ent_endDT;
                // With an accumulated duration and an OFFSET subtype, the range collapses to one
                // instant shifted by the duration in whole seconds. Text ending in 后 moves forward
                // from endDt, and text ending in 前 moves back from startDt; 7,200,000 ms shifts by
                // 7200 seconds.
                if (this.durationMillis > 0 && this.subType == TimeSubType.OFFSET) {
                    if (entity.getText().endsWith("后")) {
                        this.startDt = this.endDt.plusSeconds((int)(this.durationMillis/1000));
                        this.endDt = this.startDt;
                    } else if (entity.getText().endsWith("前")) {
                        this.startDt = this.startDt.plusSeconds(-(int)(this.durationMillis/1000));
                        this.endDt = this.startDt;
                    }
                }
            } else {
                // An absolute unit refines the current range according to its tag grain;
                // afterwards the resulting grain decides the date type.
                int entHour, endHour;
                switch (tagGrain) {
                    // A year replaces the whole range and the grain.
                    case DateTimeEntity.YEAR_TAG_GRAIN:
                        this.startDt = ent_startDT;
                        this.endDt = ent_endDT;
                        this.grainType = ent_grain;
                        break;
                    case DateTimeEntity.MONTH_TAG_GRAIN:
                        // The start moves to the first day of the new month. The end's day is set
                        // to 1 before its month changes and then to that month's last day, so a
                        // day such as 31 is not carried into a shorter month.
                        this.startDt = this.startDt.withMonthOfYear(ent_startDT.getMonthOfYear()).withMinDayOfMonth();
                        this.endDt = this.endDt.withDayOfMonth(1).withMonthOfYear(ent_endDT.getMonthOfYear()).withMaxDayOfMonth();
                        this.grainType = ent_grain;
                        break;
                    // A positive day number sets the day, clamped to the month length: 31 in a
                    // 30-day month becomes 30 and sets exceptional. Otherwise a part-of-day unit
                    // copies its clock times, or a duration extends endDt from startDt.
                    case DateTimeEntity.DAY_TAG_GRAIN:
                        DayEntity dayEntity = (DayEntity) entity;
                        int dayNumber = dayEntity.getDateNumber();
                        dayNumber = Math.min(dayNumber, this.endDt.getMaxDayOfMonth());
                        if (dayNumber > 0) {
                            this.startDt = this.startDt.withDayOfMonth(dayNumber);
                            this.endDt = this.endDt.withDayOfMonth(dayNumber);
                            if (dayNumber < dayEntity.getDateNumber())
                                exceptional = true;
                        } else if (ent_grain == GrainType.PARTOFDAY) {
                            this.startDt = this.startDt.withTime(ent_startDT.getHourOfDay(), ent_startDT.getMinuteOfHour(), ent_startDT.getSecondOfMinute());
                            this.endDt = this.endDt.withTime(ent_endDT.getHourOfDay(), ent_endDT.getMinuteOfHour(), ent_endDT.getSecondOfMinute());
                        } else if (ent_durationMS > 0) {
                            this.durationMillis += ent_durationMS;
                            this.endDt = this.startDt.plusSeconds((int) (this.durationMillis / 1000));
                        }
                        this.subType = ent_subType;
                        this.grainType = ent_grain;
                        this.dayType = dayEntity.getDayType();
                        break;
                    case DateTimeEntity.HOUR_TAG_GRAIN:
                        // A non-negative duration, zero included, extends endDt from startDt by
                        // the running total. The default of -1 means a clock hour instead,
                        // normalized by dayType; a normalized hour of 24 or more rolls over, so 25
                        // gives 01:00 on the next day.
                        if (ent_durationMS >= 0) {
                            this.durationMillis += ent_durationMS;
                            this.endDt = this.startDt.plusSeconds((int) (this.durationMillis / 1000));
                        } else {
                            entHour = DateTime.normalizeHour(this.dayType, ent_startDT.getHourOfDay());
                            endHour = DateTime.normalizeHour(this.dayType, ent_endDT.getHourOfDay());
                            this.startDt = this.startDt.withTime(entHour % 24, ent_startDT.getMinuteOfHour(), ent_startDT.getSecondOfMinute());
                            if (entHour >= 24) this.startDt = this.startDt.plusDays(entHour / 24);
                            this.endDt = this.endDt.withTime(endHour % 24, ent_endDT.getMinuteOfHour(), ent_endDT.getSecondOfMinute());
                            if (endHour >= 24) this.endDt = this.endDt.plusDays(endHour / 24);
                        }
                        this.grainType = ent_grain;
                        this.subType = ent_subType;
                        break;
                    case DateTimeEntity.MINUTE_TAG_GRAIN:
                        // Tag grain 2 requires a MinuteEntity, or the cast throws.
                        MinuteEntity minEntity = (MinuteEntity) entity;
                        // A minute that overrides the hour first sets the hour as the hour case
                        // does, with the same rollover past 24.
                        if (minEntity.isOverrideHour()) {
                            entHour = DateTime.normalizeHour(this.dayType, ent_startDT.getHourOfDay());
                            endHour = DateTime.normalizeHour(this.dayType, ent_endDT.getHourOfDay());
                            this.startDt = this.startDt.withHourOfDay(entHour % 24);
                            if (entHour >= 24) this.startDt = this.startDt.plusDays(entHour / 24);
                            this.endDt = this.endDt.withHourOfDay(endHour % 24);
                            if (endHour >= 24) this.endDt = this.endDt.plusDays(endHour / 24);
                        }
                        // On a datetime range, or when the hour is overridden, the minute becomes
                        // a concrete instant with seconds zeroed and endDt equal to it. Otherwise
                        // a duration extends the range and the grain becomes MINUTE.
                        if (this.grainType == GrainType.DATETIME || minEntity.isOverrideHour()) {
                            this.startDt = this.startDt.withMinuteOfHour(minEntity.getMinuteNumber()).withSecondOfMinute(0);
                            this.endDt = this.startDt.withMinuteOfHour(minEntity.getMinuteNumber()).withSecondOfMinute(0);
                            this.grainType = GrainType.DATETIME;
                            this.subType = TimeSubType.CONCRETE;
                        } else if (ent_durationMS >= 0) {
                            this.durationMillis += ent_durationMS;
                            this.endDt = this.startDt.plusSeconds((int) (this.durationMillis / 1000));
                            this.grainType = GrainType.MINUTE;
                        }
                        break;
                    case DateTimeEntity.SECOND_TAG_GRAIN:
                        // Tag grain 1 requires a SecondEntity. Seconds turn a datetime into an
                        // exact instant; otherwise they add a duration.
                        SecondEntity secEntity = (SecondEntity) entity;
                        if (this.grainType == GrainType.DATETIME) {
                            this.startDt = this.startDt.withSecondOfMinute(secEntity.getSecondNumber());
                            this.endDt = this.startDt;
                            this.subType = TimeSubType.CONCRETE;
                        } else if (ent_durationMS >= 0) {
                            this.durationMillis += ent_durationMS;
                            this.endDt = this.startDt.plusSeconds((int) (this.durationMillis / 1000));
                            this.grainType = GrainType.SECOND;
                        }
                        break;
                    case DateTimeEntity.WEEK_TAG_GRAIN:
                        // Weeks only add a positive duration; the grain and subtype stay as they
                        // were.
                        if (ent_durationMS > 0) {
                            this.durationMillis += ent_durationMS;
                            this.endDt = this.startDt.plusSeconds((int) (this.durationMillis / 1000));
                        }
                        break;

                    default:
                        break;
                }
                // A date grain widens the range to whole days, a datetime grain gives the datetime
                // type, and every other grain is reported as a duration.
                if (this.grainType == GrainType.DATE) {
                    this.dateType = DateType.DATE;
                    this.startDt = this.startDt.withTimeAtStartOfDay();
                    this.endDt = this.endDt.withTimeAtEndOfDay();
                } else if (this.grainType == GrainType.DATETIME) {
                    this.dateType = DateType.DATETIME;
                } else {
                    this.dateType = DateType.DURATION;
                }
            }
        }
        // Recorded for the relative branch of the next call.
        lastGrain = tagGrain;
    }
}
