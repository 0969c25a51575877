/*
 * Models a course-schedule intent entity as a set of optional slots plus one required entity type,
 * and converts it to and from Jackson JSON trees. read builds the object from the entity type that
 * IntentUtils.readEntityType picks for the name "Course", then fills each slot only when its key
 * is in the input. write starts from the node IntentUtils.writeEntityType makes and adds each slot
 * that is present. The nested empty classes are entity-type markers with no fields of their own,
 * and DayTimeTag maps the day_time slot's text to a constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class Course<T extends EntityType> extends IntentionEntity<T, general> {
    public enum DayTimeTag {
        @JsonEnumDefaultValue Morning(1, "Morning"),
        Noon(2, "Noon"),
        AfterNoon(3, "AfterNoon"),
        Night(4, "Night");

        private int id;
        private String name;

        DayTimeTag(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        /**
         * read and write form a text round trip: write(Noon) gives "Noon" and read("Noon") gives
         * Noon back. Any unmatched text reads as Morning, so write(read(x)) equals x only for the
         * four known names.
         */
        public static DayTimeTag read(String name) {
            return find(name);
        }

        public static String write(DayTimeTag entity) {
            return entity.getName();
        }

        public String getName() {
            return name;
        }

        // Falls back to the first constant when no name matches
        public static DayTimeTag find(String name) {
            // The match uses String.equals, so it is case-sensitive: find("noon") matches nothing
            // and returns Morning, and find(null) also returns Morning because no name equals
            // null.
            for (DayTimeTag entity : values()) {
                if (entity.name.equals(name)) return entity;
            }
            return values().length > 0 ? values()[0] : null;
        }
    }

    /**
     * Marker entity type with no data: read ignores its JSON and write emits an empty object.
     * Every nested class from here through camera follows the same pattern.
     */
    public static class time implements EntityType {
        public static time read(JsonNode json) { return new time(); }

        public static ObjectNode write(time obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    /**
     * This nested type is separate from the teacher slot field: the field holds a text slot, while
     * this class only tags the entity type.
     */
    public static class teacher implements EntityType {
        public static teacher read(JsonNode json) { return new teacher(); }

        public static ObjectNode write(teacher obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class location implements EntityType {
        public static location read(JsonNode json) { return new location(); }

        public static ObjectNode write(location obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class input implements EntityType {
        public static input read(JsonNode json) { return new input(); }

        public static ObjectNode write(input obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class count implements EntityType {
        public static count read(JsonNode json) { return new count(); }

        public static ObjectNode write(count obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class content implements EntityType {
        public static content read(JsonNode json) { return new content(); }

        public static ObjectNode write(content obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    public static class camera implements EntityType {
        public static camera read(JsonNode json) { return new camera(); }

        public static ObjectNode write(camera obj) { return IntentUtils.objectMapper.createObjectNode(); }
    }

    /**
     * Every slot starts as Optional.empty and becomes present only through its setter. read calls
     * a setter only for keys found in the JSON, and write skips any slot still empty, so absent
     * keys stay absent in a round trip.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<String>> teacher = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Integer>> class_num = Optional.empty();
    private Optional<Slot<Integer>> week = Optional.empty();
    private Optional<Slot<Integer>> weekday = Optional.empty();
    private Optional<Slot<DayTimeTag>> day_time = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<String>> previous_class = Optional.empty();
    private Optional<Slot<String>> next_class = Optional.empty();
    private Optional<Slot<String>> course_type = Optional.empty();
    /**
     * Set by the one-argument constructor or by setEntityType. The no-argument constructor leaves
     * it null, and then resolveEntityType and getEntityType return null.
     */
    @Required private T entity_type;

    public static Course read(JsonNode json, Optional<String> required_type) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first, from the whole JSON node, the type name "Course" and
        // the caller's required_type, because the constructor needs it before any slot is set.
        Course obj = new Course(IntentUtils.readEntityType(json, "Course", required_type));
        // json.has is true for a key whose value is JSON null, so such a key still reaches
        // readSlot. A missing key leaves the slot empty.
        if (json.has("name")) {
            obj.setName(IntentUtils.readSlot(json.path("name"), String.class));
        }
        if (json.has("teacher")) {
            obj.setTeacher(IntentUtils.readSlot(json.path("teacher"), String.class));
        }
        if (json.has("room")) {
            obj.setRoom(IntentUtils.readSlot(json.path("room"), String.class));
        }
        if (json.has("class_num")) {
            // class_num, week and weekday are read as Integer slots, day_time as a DayTimeTag slot
            // and datetime as a Miai.Datetime slot; the rest are String slots.
            obj.setClassNum(IntentUtils.readSlot(json.path("class_num"), Integer.class));
        }
        if (json.has("week")) {
            obj.setWeek(IntentUtils.readSlot(json.path("week"), Integer.class));
        }
        if (json.has("weekday")) {
            obj.setWeekday(IntentUtils.readSlot(json.path("weekday"), Integer.class));
        }
        if (json.has("day_time")) {
            obj.setDayTime(IntentUtils.readSlot(json.path("day_time"), DayTimeTag.class));
        }
        if (json.has("datetime")) {
            obj.setDatetime(IntentUtils.readSlot(json.path("datetime"), Miai.Datetime.class));
        }
        if (json.has("previous_class")) {
            obj.setPreviousClass(IntentUtils.readSlot(json.path("previous_class"), String.class));
        }
        if (json.has("next_class")) {
            obj.setNextClass(IntentUtils.readSlot(json.path("next_class"), String.class));
        }
        if (json.has("course_type")) {
            obj.setCourseType(IntentUtils.readSlot(json.path("course_type"), String.class));
        }
        return obj;
    }

    public static JsonNode write(Course obj) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type's own node is the base object, so slot keys are appended after its
        // fields in the order of the checks below, since ObjectNode keeps insertion order. The
        // cast throws ClassCastException if writeEntityType returns a non-object node.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(obj.getEntityType());
        if (obj.getName().isPresent()) {
            // obj is a raw Course, so getName().get() is an Object and must be cast back to Slot
            // for writeSlot.
            json.put("name", IntentUtils.writeSlot((Slot) obj.getName().get()));
        }
        if (obj.getTeacher().isPresent()) {
            json.put("teacher", IntentUtils.writeSlot((Slot) obj.getTeacher().get()));
        }
        if (obj.getRoom().isPresent()) {
            json.put("room", IntentUtils.writeSlot((Slot) obj.getRoom().get()));
        }
        if (obj.getClassNum().isPresent()) {
            json.put("class_num", IntentUtils.writeSlot((Slot) obj.getClassNum().get()));
        }
        if (obj.getWeek().isPresent()) {
            json.put("week", IntentUtils.writeSlot((Slot) obj.getWeek().get()));
        }
        if (obj.getWeekday().isPresent()) {
            json.put("weekday", IntentUtils.writeSlot((Slot) obj.getWeekday().get()));
        }
        if (obj.getDayTime().isPresent()) {
            json.put("day_time", IntentUtils.writeSlot((Slot) obj.getDayTime().get()));
        }
        if (obj.getDatetime().isPresent()) {
            json.put("datetime", IntentUtils.writeSlot((Slot) obj.getDatetime().get()));
        }
        if (obj.getPreviousClass().isPresent()) {
            json.put("previous_class", IntentUtils.writeSlot((Slot) obj.getPreviousClass().get()));
        }
        if (obj.getNextClass().isPresent()) {
            json.put("next_class", IntentUtils.writeSlot((Slot) obj.getNextClass().get()));
        }
        if (obj.getCourseType().isPresent()) {
            json.put("course_type", IntentUtils.writeSlot((Slot) obj.getCourseType().get()));
        }
        return json;
    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Course() {
    }

    public Course(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns the stored type rather than building one, unlike the entity classes that answer with
     * a new general.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public Course setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    /**
     * Wraps the slot in Optional.of and returns this for chaining. No setter here turns a slot
     * back to empty, so once set a slot stays present for write.
     */
    public Course setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public Optional<Slot<String>> getTeacher() {
        return teacher;
    }

    public Course setTeacher(Slot<String> teacher) {
        this.teacher = Optional.of(teacher);
        return this;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Course setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Optional<Slot<Integer>> getClassNum() {
        return class_num;
    }

    public Course setClassNum(Slot<Integer> class_num) {
        this.class_num = Optional.of(class_num);
        return this;
    }

    public Optional<Slot<Integer>> getWeek() {
        return week;
    }

    public Course setWeek(Slot<Integer> week) {
        this.week = Optional.of(week);
        return this;
    }

    public Optional<Slot<Integer>> getWeekday() {
        return weekday;
    }

    public Course setWeekday(Slot<Integer> weekday) {
        this.weekday = Optional.of(weekday);
        return this;
    }

    public Optional<Slot<DayTimeTag>> getDayTime() {
        return day_time;
    }

    public Course setDayTime(Slot<DayTimeTag> day_time) {
        this.day_time = Optional.of(day_time);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public Course setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.of(datetime);
        return this;
    }

    public Optional<Slot<String>> getPreviousClass() {
        return previous_class;
    }

    public Course setPreviousClass(Slot<String> previous_class) {
        this.previous_class = Optional.of(previous_class);
        return this;
    }

    public Optional<Slot<String>> getNextClass() {
        return next_class;
    }

    public Course setNextClass(Slot<String> next_class) {
        this.next_class = Optional.of(next_class);
        return this;
    }

    public Optional<Slot<String>> getCourseType() {
        return course_type;
    }

    public Course setCourseType(Slot<String> course_type) {
        this.course_type = Optional.of(course_type);
        return this;
    }
}
