/*
 * Converts a power intent between a Jackson JSON tree and Java objects. The outer SystemPower
 * holds a required entity type and optional datetime and duration slots, and each nested class is
 * one entity type with its own static read and write. SystemPower.read first builds the entity
 * type through IntentUtils.readEntityType under the name "SystemPower" and the given domain, then
 * fills only the slots whose keys are present. write goes the other way: it starts from the entity
 * type's serialized object and adds only the slots that are set, so absent keys stay absent.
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

public class SystemPower<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * resolveEntityType returns this field as is, so it is null after the no-argument constructor
     * until setEntityType or the one-argument constructor supplies a value.
     */
    @Required
    private T entity_type;

    /**
     * Both optional slots start as Optional.empty() rather than null, so write can test isPresent
     * without a null check.
     */
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() { return entity_type; }
    @Required
    public SystemPower setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public SystemPower() {
    }

    /**
     * read uses this constructor: the entity type is fixed first and the slots are added
     * afterwards through the setters.
     */
    public SystemPower(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The entity type is read before any slot, so if readEntityType throws, no slot key is looked
     * at.
     */
    public static SystemPower read(JsonNode jsonNode, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SystemPower builder = new SystemPower(IntentUtils.readEntityType(jsonNode, "SystemPower", domain));
        // Jackson's has() tests only whether the key exists, so a key whose value is JSON null
        // still reaches readSlot as a NullNode.
        if (jsonNode.has("datetime")) {
            builder.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
        }
        if (jsonNode.has("duration")) {
            builder.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
        }
        return builder;
    }

    /**
     * Slot keys are added onto the entity type's own JSON object, so the entity type's fields and
     * the slots share one flat object. The cast throws ClassCastException if writeEntityType
     * returns a node that is not an object.
     */
    public static JsonNode write(SystemPower ref) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(ref.entity_type);
        if (ref.datetime.isPresent()) {
            result.set("datetime", IntentUtils.writeSlot((Slot<Miai.Datetime>)ref.datetime.get()));
        }
        if (ref.duration.isPresent()) {
            result.set("duration", IntentUtils.writeSlot((Slot<Miai.Duration>)ref.duration.get()));
        }
        return result;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    /**
     * No setter here stores Optional.empty(), so once a slot is set it cannot be cleared through
     * this class.
     */
    public SystemPower setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.of(datetime);
        return this;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    public SystemPower setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.of(duration);
        return this;
    }

    /**
     * An entity type with one optional duration slot. read and write treat a missing duration key
     * and an empty slot the same way.
     */
    public static class shutdown implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public shutdown() {}

        public static shutdown read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            shutdown builder = new shutdown();

            if (jsonNode.has("duration")) {
                builder.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
            }
            return builder;
        }

        public static ObjectNode write(shutdown ref)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Each call builds a new object from the shared objectMapper, so a shutdown with no
            // duration writes {}.
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (ref.duration.isPresent()) {
                result.set("duration", IntentUtils.writeSlot(ref.duration.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public shutdown setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }
    }

    /**
     * An entity type with no fields. read ignores its input and write always returns an empty
     * object, so only the class chosen carries information.
     */
    public static class batterySaver implements EntityType {
        public batterySaver() {
        }

        public static batterySaver read(JsonNode jsonNode) {
            batterySaver builder = new batterySaver();
            return builder;
        }

        public static ObjectNode write(batterySaver ref) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Same field-less shape as batterySaver.
     */
    public static class boot implements EntityType {
        public boot() {
        }

        public static boot read(JsonNode jsonNode) {
            boot builder = new boot();
            return builder;
        }

        public static ObjectNode write(boot ref) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Same field-less shape as batterySaver.
     */
    public static class left implements EntityType {
        public left() {
        }

        public static left read(JsonNode jsonNode) {
            left builder = new left();
            return builder;
        }

        public static ObjectNode write(left ref) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * An entity type whose datetime slot is required. read and write handle it unconditionally,
     * without the has or isPresent checks used for optional slots.
     */
    public static class reboot implements EntityType {
        @Required
        private Slot<Miai.Datetime> datetime;

        public reboot(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        public static reboot read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            reboot builder = new reboot();

            builder.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));

            return builder;
        }

        public static ObjectNode write(reboot ref)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();

            // ref.datetime is a plain slot, not an Optional, so it is passed straight to
            // writeSlot.
            result.set("datetime", IntentUtils.writeSlot(ref.datetime));

            return result;
        }

        /**
         * read uses this constructor and sets datetime right after construction.
         */
        public reboot() {
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return datetime;
        }

        @Required
        public reboot setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
            return this;
        }
    }

    /**
     * Same field-less shape as batterySaver.
     */
    public static class rebootNow implements EntityType {
        public rebootNow() {
        }

        public static rebootNow read(JsonNode jsonNode) {
            rebootNow builder = new rebootNow();
            return builder;
        }

        public static ObjectNode write(rebootNow ref) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Same field-less shape as batterySaver.
     */
    public static class shutdownNow implements EntityType {
        public shutdownNow() {
        }

        public static shutdownNow read(JsonNode jsonNode) {
            shutdownNow builder = new shutdownNow();
            return builder;
        }

        public static ObjectNode write(shutdownNow ref) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }

    /**
     * Same optional-duration shape as shutdown. An unset duration is skipped on read and left out
     * on write.
     */
    public static class sleep implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();

        public sleep() {
        }

        public static sleep read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            sleep builder = new sleep();

            if (jsonNode.has("duration")) {
                builder.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
            }
            return builder;
        }

        public static ObjectNode write(sleep ref)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            if (ref.duration.isPresent()) {
                result.set("duration", IntentUtils.writeSlot(ref.duration.get()));
            }
            return result;
        }

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public sleep setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }
    }

    /**
     * Same field-less shape as batterySaver.
     */
    public static class ultraBatterySaver implements EntityType {

        public ultraBatterySaver() {
        }

        public static ultraBatterySaver read(JsonNode jsonNode) {
            ultraBatterySaver builder = new ultraBatterySaver();
            return builder;
        }

        public static ObjectNode write(ultraBatterySaver ref) {
            ObjectNode result = IntentUtils.objectMapper.createObjectNode();
            return result;
        }

    }
}
