/*
 * Models the body-health intent entity, which pairs a required HealthCategory slot with optional
 * datetime and fitness-mode slots, and converts it to and from Jackson trees. read resolves the
 * entity type first and passes it to the constructor. It then always reads "category", and reads
 * "datetime" and "mode" only when those keys are present. write mirrors this onto the entity-type
 * node and writes category unconditionally. HealthCategory maps wire names to constants, with
 * Unknown as the fallback. The nested sleep and left classes are entity types with their own
 * read/write pairs.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class BodyHealth<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Ids run from 0 to 29 in declaration order, and each wire name equals its constant name. So
     * find("Sleep") returns Sleep (id 4), while find("sleep") matches nothing, because equals is
     * case-sensitive, and returns Unknown.
     */
    public enum HealthCategory {
        /**
         * First constant, so it is both Jackson's marked default and the value find falls back to.
         */
        @JsonEnumDefaultValue
        Unknown(0, "Unknown"),
        HeartRate(1, "HeartRate"),
        Energy(2, "Energy"),
        Pressure(3, "Pressure"),
        Sleep(4, "Sleep"),
        Standing(5, "Standing"),
        Steps(6, "Steps"),
        OxygenUptake(7, "OxygenUptake"),
        Calories(8, "Calories"),
        Oxygen(9, "Oxygen"),
        Distance(10, "Distance"),
        Time(11, "Time"),
        Freq(12, "Freq"),
        SleepTime(13, "SleepTime"),
        SleepScore(14, "SleepScore"),
        SleepGeneral(15, "SleepGeneral"),
        GasPressure(16, "GasPressure"),
        Height(17, "Height"),
        SportRecord(18, "SportRecord"),
        BloodOxygen(19, "BloodOxygen"),
        TrainingExercise(20, "TrainingExercise"),
        WomenHealth(21, "WomenHealth"),
        ActivityGoal(22, "ActivityGoal"),
        ActivityRecord(23, "ActivityRecord"),
        SportMode(24, "SportMode"),
        DeepSleepTime(25, "DeepSleepTime"),
        ShallowSleepTime(26, "ShallowSleepTime"),
        EyeMoveTime(27, "EyeMoveTime"),
        FallSleepTime(28, "FallSleepTime"),
        WakeTime(29, "WakeTime"),
        ;

        private int id;
        private String name;

        HealthCategory(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Scans all 30 constants. A null or unmatched name yields values()[0], which is Unknown,
         * so the result is never null here.
         */
        public static HealthCategory find(String name) {
            for (HealthCategory item : HealthCategory.values()) {
                if (item.getName().equals(name)) {
                    return item;
                }
            }
            return HealthCategory.values().length > 0 ? HealthCategory.values()[0] : null;
        }

        public static HealthCategory read(String name) {
            return find(name);
        }

        /**
         * value must be non-null, since getName() is called on it directly.
         */
        public static String write(HealthCategory value) {
            return value.getName();
        }
    }

    /**
     * time and score are independent optional Boolean slots. Each is read only under its own
     * data.has check and written only under its own c() check.
     */
    public static class sleep implements EntityType {
        private Optional<Slot<Boolean>> time = Optional.empty();
        private Optional<Slot<Boolean>> score = Optional.empty();

        public static sleep read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sleep entity = new sleep();
            if (data.has("time")) {
                entity.setTime(IntentUtils.readSlot(data.get("time"), Boolean.class));
            }
            if (data.has("score")) {
                entity.setScore(IntentUtils.readSlot(data.get("score"), Boolean.class));
            }
            return entity;
        }
        public static ObjectNode write(sleep value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (value.time.isPresent()) {
                data.set("time", IntentUtils.writeSlot(value.time.get()));
            }
            if (value.score.isPresent()) {
                data.set("score", IntentUtils.writeSlot(value.score.get()));
            }
            return data;
        }

        public sleep() {}

        public Optional<Slot<Boolean>> getScore() {
            return this.score;
        }

        public Optional<Slot<Boolean>> getTime() {
            return this.time;
        }

        public sleep setScore(Slot<Boolean> value) {
            this.score = Optional.ofNullable(value);
            return this;
        }

        /**
         * Passing null stores Optional.empty(), so write then omits "time". setScore behaves the
         * same way for "score".
         */
        public sleep setTime(Slot<Boolean> value) {
            this.time = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * No fields: read ignores its input and write returns an empty object node.
     */
    public static class left implements EntityType {

        public static left read(JsonNode data) {
            left entity = new left();
            return entity;
        }
        public static ObjectNode write(left value) {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            return data;
        }
    }

    public static BodyHealth read(JsonNode data, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        BodyHealth intentionEntity = new BodyHealth(
            IntentUtils.readEntityType(data, "BodyHealth", entityType)
        );
        // category is @Required, so it is read without the data.has check the other slots get. There
        // is no default for an absent "category" key.
        intentionEntity.setCategory(IntentUtils.readSlot(data.get("category"), HealthCategory.class));
        // datetime and mode are optional and stay Optional.empty() when their keys are missing.
        if (data.has("datetime")) {
            intentionEntity.setDatetime(IntentUtils.readSlot(data.get("datetime"), Miai.Datetime.class));
        }
        if (data.has("mode")) {
            intentionEntity.setMode(IntentUtils.readSlot(data.get("mode"), Fitness.FitnessMode.class));
        }
        return intentionEntity;
    }
    public static JsonNode write(BodyHealth value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode data = (ObjectNode)IntentUtils.writeEntityType(value.entity_type);
        // category is written with no presence check, in line with its @Required status. It should
        // therefore be set, through the two-argument constructor or setCategory, before write is
        // called.
        data.set("category", IntentUtils.writeSlot(value.category));
        if (value.datetime.isPresent()) {
            // The raw (Slot) cast drops the generic type before writeSlot; mode below is handled
            // the same way.
            data.set("datetime", IntentUtils.writeSlot((Slot) value.datetime.get()));
        }
        if (value.mode.isPresent()) {
            data.set("mode", IntentUtils.writeSlot((Slot) value.mode.get()));
        }
        return data;
    }

    @Required
    private T entity_type;
    /**
     * Held as a plain Slot rather than an Optional, so it is null until it is set.
     */
    @Required
    private Slot<HealthCategory> category;
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Fitness.FitnessMode>> mode = Optional.empty();

    public BodyHealth() { }
    public BodyHealth(T entity_type) {
        this.entity_type = entity_type;
    }
    /**
     * Sets both required fields at once; the other constructors leave category null.
     */
    public BodyHealth(T entity_type, Slot<HealthCategory> category) {
        this.entity_type = entity_type;
        this.category = category;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }
    @Required
    public Slot<HealthCategory> getCategory() {
        return this.category;
    }
    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return this.datetime;
    }
    @Required
    public T getEntityType() {
        return this.entity_type;
    }
    public Optional<Slot<Fitness.FitnessMode>> getMode() {
        return this.mode;
    }
    /**
     * Stores the slot as given, so null stays null instead of becoming an empty Optional as the
     * optional setters do.
     */
    @Required
    public BodyHealth setCategory(Slot<HealthCategory> category) {
        this.category = category;
        return this;
    }
    public BodyHealth setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.ofNullable(datetime);
        return this;
    }
    @Required
    public BodyHealth setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    public BodyHealth setMode(Slot<Fitness.FitnessMode> mode) {
        this.mode = Optional.ofNullable(mode);
        return this;
    }

}
