/*
 * Models a fitness intent and converts it to and from a Jackson JsonNode. It holds one required
 * exercise-mode slot and optional reminder-type, goal and unit slots. read pulls each slot from
 * the entity's fields through IntentUtils.readSlot and skips absent optional keys. write does the
 * reverse through IntentUtils.writeSlot into a fresh ObjectNode, leaving out every empty Optional.
 * The three nested enums hold the allowed slot values and map between constants and stored name
 * strings, falling back to their first constant for any unknown string.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Fitness
 */
public class Fitness<T extends EntityType>
        extends IntentionEntity<T, general> {
    /**
     * Exercise modes for the mode slot here and in FitnessTarget. Ids equal the ordinals, 0 to 76.
     * The Jackson default marker sits on RUNNING_INDOOR, which is also values()[0], so both
     * defaulting paths land on the same constant.
     */
    public enum FitnessMode {
        @JsonEnumDefaultValue RUNNING_INDOOR(0, "RUNNING_INDOOR"),
        RUNNING_OUTDOOR(1, "RUNNING_OUTDOOR"),
        WAKING_OUTDOOR(2, "WAKING_OUTDOOR"),
        SWIMMING_INDOOR(3, "SWIMMING_INDOOR"),
        SWIMMING_OUTDOOR(4, "SWIMMING_OUTDOOR"),
        BIKING_INDOOR(5, "BIKING_INDOOR"),
        BIKING_OUTDOOR(6, "BIKING_OUTDOOR"),
        CROSS_COUNTRY(7, "CROSS_COUNTRY"),
        ACTIVITY(8, "ACTIVITY"),
        ELLIPTICAL_TRAINER(9, "ELLIPTICAL_TRAINER"),
        SKIING(10, "SKIING"),
        TENNIS(11, "TENNIS"),
        FOOTBALL(12, "FOOTBALL"),
        JUMPING(13, "JUMPING"),
        CLIMBING(14, "CLIMBING"),
        BREATH_EXERCISE(15, "BREATH_EXERCISE"),
        ZUMBA(16, "ZUMBA"),
        FREE_BOXING(17, "FREE_BOXING"),
        DIRT_SKI(18, "DIRT_SKI"),
        BADMINTON(19, "BADMINTON"),
        YOGA(20, "YOGA"),
        BICYCLE_MOTOCROSS(21, "BICYCLE_MOTOCROSS"),
        DANCE(22, "DANCE"),
        KONGFU(23, "KONGFU"),
        GYMNASTICS(24, "GYMNASTICS"),
        THAI_BOXING(25, "THAI_BOXING"),
        TAI_CHI(26, "TAI_CHI"),
        TEAKWONDO(27, "TEAKWONDO"),
        STEP_TRAINING(28, "STEP_TRAINING"),
        STEPPER(29, "STEPPER"),
        SKIING_DOUBLE(30, "SKIING_DOUBLE"),
        WRESTLING(31, "WRESTLING"),
        HANDBALL(32, "HANDBALL"),
        INDOOR_FITNESS(33, "INDOOR_FITNESS"),
        INDOOR_SKATING(34, "INDOOR_SKATING"),
        ARCHERY(35, "ARCHERY"),
        MOUNTAIN_RIDE(36, "MOUNTAIN_RIDE"),
        SOFT_TRAINING(37, "SOFT_TRAINING"),
        JUDO(38, "JUDO"),
        BOXING(39, "BOXING"),
        PILATES(40, "PILATES"),
        TABLE_TENNIS(41, "TABLE_TENNIS"),
        TREADMILL(42, "TREADMILL"),
        CLIMBING_ROCK(43, "CLIMBING_ROCK"),
        VOLLEYBAL(44, "VOLLEYBAL"),
        CLIMBE(45, "CLIMBE"),
        GATEBALL(46, "GATEBALL"),
        HORSEMANSHIP(47, "HORSEMANSHIP"),
        ROLLER_SKATING(48, "ROLLER_SKATING"),
        WEIGHT_TRAINING(49, "WEIGHT_TRAINING"),
        SOFTBALL(50, "SOFTBALL"),
        BASKETBALL(51, "BASKETBALL"),
        STRETCHING(52, "STRETCHING"),
        KARATE(53, "KARATE"),
        HIPHOP(54, "HIPHOP"),
        SOCIAL_DANCING(55, "SOCIAL_DANCING"),
        SURFING(56, "SURFING"),
        FENCING(57, "FENCING"),
        MIXED_AEROBIC(58, "MIXED_AEROBIC"),
        ROWING_MACHINE(59, "ROWING_MACHINE"),
        OUTDOOR_SKATING(60, "OUTDOOR_SKATING"),
        CORE_TRAINING(61, "CORE_TRAINING"),
        SQUARE_DANCING(62, "SQUARE_DANCING"),
        MOUNTAIN_SKI(63, "MOUNTAIN_SKI"),
        HIIT(64, "HIIT"),
        YACHTING(65, "YACHTING"),
        BELLY_DANCE(66, "BELLY_DANCE"),
        FISHING(67, "FISHING"),
        SNOWBOARD_SKI(68, "SNOWBOARD_SKI"),
        HUNT(69, "HUNT"),
        CURLING(70, "CURLING"),
        SQUASH_RACKETS(71, "SQUASH_RACKETS"),
        BOWLING(72, "BOWLING"),
        BASEBALL(73, "BASEBALL"),
        CRICKET(74, "CRICKET"),
        BALLET(75, "BALLET"),
        Unknown(76, "Unknown"),;

        /**
         * Linear, case-sensitive scan over the stored names. When nothing matches, it returns the
         * first constant, not Unknown: find("Unknown") gives Unknown, but find("unknown") gives
         * RUNNING_INDOOR. A null n also falls through to RUNNING_INDOOR, since equals(null) is
         * false. The null branch of the ternary could only apply to an enum with no constants.
         */
        public static FitnessMode find(String n) {
            for (FitnessMode m : values()) {
                if (m.name.equals(n)) {
                    return m;
                }
            }
            return (values().length > 0 ? values()[0] : null);
        }

        public static FitnessMode read(String n) {
            return find(n);
        }

        /**
         * Returns the stored name, which find maps back to the same constant. data must be
         * non-null, because getName is called on it directly.
         */
        public static String write(FitnessMode data) {
            return data.getName();
        }

        /**
         * Set once in the constructor; for this enum it equals the ordinal.
         */
        private int id;

        private String name;

        FitnessMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Values for the optional reminder_type slot. Ids start at 1, so here they are the ordinal
     * plus one.
     */
    public enum ReminderType {
        @JsonEnumDefaultValue CounterDown(1, "CounterDown"),
        Speed(2, "Speed"),;

        /**
         * Same scan-then-fallback as FitnessMode.find: find("Speed") gives Speed, while
         * find("speed") gives CounterDown.
         */
        public static ReminderType find(String n) {
            for (ReminderType m : values()) {
                if (m.name.equals(n)) {
                    return m;
                }
            }
            return (values().length > 0 ? values()[0] : null);
        }

        public static ReminderType read(String n) {
            return find(n);
        }

        public static String write(ReminderType data) {
            return data.getName();
        }

        private int id;

        private String name;

        ReminderType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Units for the goal value, shared with FitnessTarget. Ids equal the ordinals, 0 to 10.
     */
    public enum UnitType {
        @JsonEnumDefaultValue METER(0, "METER"),
        KILOMETER(1, "KILOMETER"),
        HOUR(2, "HOUR"),
        MINUTE(3, "MINUTE"),
        SECOND(4, "SECOND"),
        KILOJOULE(5, "KILOJOULE"),
        KILOCALORIES(6, "KILOCALORIES"),
        FREQUENCY(7, "FREQUENCY"),
        PERCENT(8, "PERCENT"),
        CALORIES(9, "CALORIES"),
        QUATER(10, "QUATER"),;

        /**
         * Case-sensitive match: find("KILOMETER") gives KILOMETER, while find("km") falls back to
         * METER.
         */
        public static UnitType find(String n) {
            for (UnitType m : values()) {
                if (m.name.equals(n)) {
                    return m;
                }
            }
            return (values().length > 0 ? values()[0] : null);
        }

        public static UnitType read(String n) {
            return find(n);
        }

        public static String write(UnitType data) {
            return data.getName();
        }

        private int id;

        private String name;

        UnitType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * The name argument is not used. "mode" is read with no has() check, so a missing key passes
     * the null from entity.get on to readSlot. The other three keys are read only when present, so
     * their fields stay empty otherwise. entity itself must be non-null.
     */
    public static Fitness read(JsonNode entity, Optional<String>
            name)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Built with the no-arg constructor, so mode is null until setMode runs on the next line.
        Fitness intent = new Fitness();
        intent.setMode(IntentUtils.readSlot(entity.get("mode"), FitnessMode.class));
        if (entity.has("reminder_type")) {
            intent.setReminderType(IntentUtils.readSlot(entity.get("reminder_type"), ReminderType.class));
        }
        if (entity.has("goal")) {
            intent.setGoal(IntentUtils.readSlot(entity.get("goal"), Double.class));
        }
        if (entity.has("unit")) {
            intent.setUnit(IntentUtils.readSlot(entity.get("unit"), UnitType.class));
        }
        return intent;
    }

    /**
     * Output keys mirror the keys read accepts, so the four slots survive write followed by read.
     * mode is set unconditionally, and each optional slot only when present. An instance with only
     * mode set produces an object whose single key is "mode".
     */
    public static JsonNode write(Fitness vo)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        ObjectNode map = IntentUtils.objectMapper.createObjectNode();
        map.set("mode", IntentUtils.writeSlot(vo.mode));
        {
            // add reminder_type;
            if (vo.reminder_type.isPresent()) {
                // vo is the raw type Fitness, so the Optional's get() is typed Object and needs
                // the Slot cast before writeSlot.
                map.set("reminder_type", IntentUtils.writeSlot((Slot) vo.reminder_type.get()));
            }
        }
        {
            // add goal;
            if (vo.goal.isPresent()) {
                map.set("goal", IntentUtils.writeSlot((Slot) vo.goal.get()));
            }
        }
        {
            // add unit;
            if (vo.unit.isPresent()) {
                map.set("unit", IntentUtils.writeSlot((Slot) vo.unit.get()));
            }
        }
        return map;
    }

    /**
     * constructor
     */
    public Fitness() {
    }

    /**
     * required field constructor
     */
    public Fitness(Slot<FitnessMode> mode) {
        // Sets only mode; the optional slots keep their empty defaults.
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T resolveEntityType() {
        // Unchecked cast of a new general made on every call; no entity type is kept per instance.
        return (T) new general();
    }

    /**
     * getter for goal
     * <p>
     * 目标值
     */
    public Optional<Slot<Double>> getGoal() {
        return this.goal;
    }

    /**
     * getter for mode
     * <p>
     * 运动方式
     */
    @Required
    public Slot<FitnessMode> getMode() {
        return this.mode;
    }

    /**
     * getter for reminder_type
     * <p>
     * 项目类型
     */
    public Optional<Slot<ReminderType>> getReminderType() {
        return this.reminder_type;
    }

    /**
     * getter for unit
     * <p>
     * 目标单位
     */
    public Optional<Slot<UnitType>> getUnit() {
        return this.unit;
    }

    /**
     * setter for goal
     * <p>
     * 目标值
     */
    public Fitness setGoal(Slot<Double> goal) {
        // A repeat call replaces the earlier slot. No setter puts the field back to empty.
        this.goal = Optional.of(goal);
        return this;
    }

    /**
     * setter for mode
     * <p>
     * 运动方式
     */
    @Required
    public Fitness setMode(Slot<FitnessMode> mode) {
        this.mode = mode;
        return this;
    }

    /**
     * setter for reminder_type
     * <p>
     * 项目类型
     */
    public Fitness setReminderType(Slot<ReminderType> reminder_type) {
        this.reminder_type = Optional.of(reminder_type);
        return this;
    }

    /**
     * setter for unit
     * <p>
     * 目标单位
     */
    public Fitness setUnit(Slot<UnitType> unit) {
        this.unit = Optional.of(unit);
        return this;
    }

    /**
     * The optional fields start empty, so write omits each one until its setter runs.
     */
    private Optional<Slot<ReminderType>> reminder_type = Optional.empty();

    private Optional<Slot<Double>> goal = Optional.empty();

    /**
     * No initializer: stays null after new Fitness() until setMode or the one-argument constructor
     * sets it.
     */
    @Required
    private Slot<FitnessMode> mode;

    private Optional<Slot<UnitType>> unit = Optional.empty();

}
