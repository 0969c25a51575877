/*
 * Maps a sound-volume intent between a Jackson JSON tree and a typed object. Static read gets the
 * entity type from IntentUtils.readEntityType and then fills each of five optional slots whose key
 * appears in the node. Static write starts from the node returned by IntentUtils.writeEntityType
 * and adds back only the slots that are present, under the same keys. The nested autoAdjustment
 * and mute classes follow the same read/write pattern for entity-type payloads. SoundVolumeType
 * maps the target slot's names to constants.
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

/**
 * T is the entity type held in entity_type; resolveEntityType and getEntityType both return that
 * one stored value.
 */
public class SoundVolume<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Although deprecated, it is still read and written under the key "value" beside numeric, so
     * payloads carrying it keep round-tripping.
     */
    @Deprecated
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    private Optional<Slot<Miai.Number>> numeric = Optional.empty();

    private Optional<Slot<Miai.Fraction>> percent = Optional.empty();

    private Optional<Slot<Miai.Multiple>> multiple = Optional.empty();

    private Optional<Slot<SoundVolumeType>> target = Optional.empty();

    /**
     * Set only through the constructor or setEntityType; the no-argument constructor leaves it
     * null, and write then hands null to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    public static class autoAdjustment implements EntityType {


        /**
         * Carries no slots, so the JSON node is ignored and a fresh empty instance is returned.
         */
        public static autoAdjustment read(JsonNode v) {
            autoAdjustment entity = new autoAdjustment();

            return entity;
        }

        /**
         * Produces an empty object node, since this type has nothing to serialise.
         */
        public static ObjectNode write(autoAdjustment entityType) {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();

            return entityNode;
        }

    }

    public static class mute implements EntityType {

        /**
         * Stays empty unless read finds a "delay" key or setDelay is called.
         */
        private Optional<Slot<Miai.Duration>> delay = Optional.empty();

        public static mute read(JsonNode v) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mute entity = new mute();
            // A missing key leaves delay empty rather than failing the read.
            if (v.has("delay")) {
                entity.setDelay(IntentUtils.readSlot(v.get("delay"), Miai.Duration.class));
            }
            return entity;
        }

        public static ObjectNode write(mute entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
            // The "delay" key is left out entirely when no slot is present, so writing and then
            // reading gives back the same empty state.
            if (entityType.delay.isPresent()) {
                entityNode.set("delay", IntentUtils.writeSlot(entityType.delay.get()));
            }
            return entityNode;
        }

        public Optional<Slot<Miai.Duration>> getDelay() {
            return delay;
        }

        public mute setDelay(Slot<Miai.Duration> _delay) {
            delay = Optional.ofNullable(_delay);
            return this;
        }
    }

    public static SoundVolume read(JsonNode v, Optional<String> entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first, from the node, the domain name "SoundVolume" and the
        // optional entity string, and is passed to the constructor before any slot is set.
        SoundVolume domain = new SoundVolume(IntentUtils.readEntityType(v, "SoundVolume", entity));
        // Each key is checked on its own, so any subset of the five slots may appear; absent keys
        // keep their Optional.empty default.
        if (v.has("value")) {
            domain.setValue(IntentUtils.readSlot(v.get("value"), Miai.Number.class));
        }
        if (v.has("numeric")) {
            domain.setNumeric(IntentUtils.readSlot(v.get("numeric"), Miai.Number.class));
        }
        if (v.has("percent")) {
            domain.setPercent(IntentUtils.readSlot(v.get("percent"), Miai.Fraction.class));
        }
        if (v.has("multiple")) {
            domain.setMultiple(IntentUtils.readSlot(v.get("multiple"), Miai.Multiple.class));
        }
        if (v.has("target")) {
            // The target slot uses SoundVolumeType as its value class, so its names go through the
            // enum's read and write.
            domain.setTarget(IntentUtils.readSlot(v.get("target"), SoundVolumeType.class));
        }
        return domain;
    }

    public static JsonNode write(SoundVolume domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; any other JsonNode subtype
        // fails here with ClassCastException.
        ObjectNode domainNode = (ObjectNode) IntentUtils.writeEntityType(domain.entity_type);
        // Slots are emitted in a fixed order, value, numeric, percent, multiple, target, and only
        // when present, using the keys read looks for.
        if (domain.value.isPresent()) {
            domainNode.set("value", IntentUtils.writeSlot((Slot) domain.value.get()));
        }
        if (domain.numeric.isPresent()) {
            domainNode.set("numeric", IntentUtils.writeSlot((Slot) domain.numeric.get()));
        }
        if (domain.percent.isPresent()) {
            domainNode.set("percent", IntentUtils.writeSlot((Slot) domain.percent.get()));
        }
        if (domain.multiple.isPresent()) {
            domainNode.set("multiple", IntentUtils.writeSlot((Slot) domain.multiple.get()));
        }
        if (domain.target.isPresent()) {
            domainNode.set("target", IntentUtils.writeSlot((Slot) domain.target.get()));
        }
        return domainNode;
    }

    public enum SoundVolumeType {
        /**
         * Assistant is marked as Jackson's default for unknown enum values, which matches the
         * fallback in find.
         */
        @JsonEnumDefaultValue Assistant(1, "Assistant"),
        Alarm(2, "Alarm"),
        Ring(3, "Ring"),
        MediaPlayer(4, "MediaPlayer"),
        Microphone(5, "Microphone"),
        Navigation(6, "Navigation"),
        Call(7, "Call");

        SoundVolumeType(int _id, String _name) {
            this.id = _id;
            this.name = _name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;

        // Unknown names fall back to the first constant.
        public static SoundVolumeType find(String enumString) {
            // Compares the stored name field. For example, find("Ring") returns Ring, while
            // find("ring") matches nothing and returns Assistant. A null argument also matches
            // nothing, because equals on a non-null name returns false.
            for (SoundVolumeType enumValue : SoundVolumeType.values()) {
                if (enumValue.name.equals(enumString)) {
                    return enumValue;
                }
            }
            if (SoundVolumeType.values().length > 0) {
                return SoundVolumeType.values()[0];
            }
            return null;
        }

        /**
         * Delegates to find, so an unrecognised string yields Assistant instead of throwing.
         */
        public static SoundVolumeType read(String v) {
            return find(v);
        }

        /**
         * Returns the stored name, which equals each constant's identifier, so read(write(Call))
         * gives Call back.
         */
        public static String write(SoundVolumeType v) {
            return v.getName();
        }
    }

    public SoundVolume(T entity) {
        entity_type = entity;
    }

    public SoundVolume() {
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Multiple>> getMultiple() {
        return multiple;
    }

    public Optional<Slot<Miai.Number>> getNumeric() {
        return numeric;
    }

    public Optional<Slot<Miai.Fraction>> getPercent() {
        return percent;
    }

    public Optional<Slot<SoundVolumeType>> getTarget() {
        return target;
    }

    @Deprecated
    public Optional<Slot<Miai.Number>> getValue() {
        return value;
    }

    @Required
    public SoundVolume setEntityType(T _entity_type) {
        entity_type = _entity_type;
        return this;
    }

    public SoundVolume setMultiple(Slot<Miai.Multiple> _multiple) {
        multiple = Optional.ofNullable(_multiple);
        return this;
    }

    public SoundVolume setNumeric(Slot<Miai.Number> _numeric) {
        numeric = Optional.ofNullable(_numeric);
        return this;
    }

    public SoundVolume setPercent(Slot<Miai.Fraction> _percent) {
        percent = Optional.ofNullable(_percent);
        return this;
    }

    public SoundVolume setTarget(Slot<SoundVolumeType> _target) {
        target = Optional.ofNullable(_target);
        return this;
    }

    @Deprecated
    public SoundVolume setValue(Slot<Miai.Number> _value) {
        value = Optional.ofNullable(_value);
        return this;
    }
}
