/*
 * Maps a screen lock intent to and from JSON around one required entity type. The nested sleep,
 * speedCamera, alwaysOnDisplay, auto and pictorial classes are the entity types, and each has its
 * own static read and write pair. The outer read hands the node, the literal "ScreenLock" and the
 * id to IntentUtils.readEntityType. The outer write hands the stored entity type to
 * IntentUtils.writeEntityType. The intent adds nothing to the JSON beyond what that entity type
 * produces.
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

public class ScreenLock<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Stays null after the no-argument constructor until setEntityType runs. resolveEntityType
     * returns this field as it is, so a null here reaches the base class unchanged.
     */
    @Required
    private T entity_type;

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public static ScreenLock read(JsonNode jsonNode, Optional<String> id) throws IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        // The entity type is resolved before the intent is constructed. Any reflective exception
        // from readEntityType propagates out of read unchanged.
        ScreenLock<?> _i =
                new ScreenLock<>(IntentUtils.readEntityType(jsonNode, "ScreenLock", id));

        return _i;
    }

    public static JsonNode write(ScreenLock<?> intent) throws IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        // The intent has no slots of its own, so this node is the complete output.
        JsonNode _r =
                (ObjectNode) IntentUtils.writeEntityType(intent.getEntityType());

        return _r;
    }

    /**
     * Both slots start empty, and a setter marks its slot present. read and write each touch a key
     * only when it is present, so an absent key stays absent across a round trip.
     */
    public static class sleep implements EntityType {
        private Optional<Slot<Miai.Duration>> duration = Optional.empty();
        private Optional<Slot<Boolean>> is_never_lock = Optional.empty();

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public Optional<Slot<Boolean>> getIsNeverLock() {
            return is_never_lock;
        }

        public sleep setDuration(Slot<Miai.Duration> value) {
            this.duration = Optional.of(value);
            return this;
        }

        public sleep setIsNeverLock(Slot<Boolean> value) {
            this.is_never_lock = Optional.of(value);
            return this;
        }

        public static sleep read(JsonNode jsonNode) throws IllegalAccessException,
                InvocationTargetException, NoSuchMethodException {
            sleep _e = new sleep();

            // A missing key leaves its slot empty rather than failing. For example, a node holding
            // only "duration" yields duration present and is_never_lock empty.
            if (jsonNode.has("duration")) {
                _e.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
            }
            if (jsonNode.has("is_never_lock")) {
                _e.setIsNeverLock(IntentUtils.readSlot(jsonNode.get("is_never_lock"), Boolean.class));
            }
            return _e;
        }

        public static ObjectNode write(sleep entity) throws IllegalAccessException,
                InvocationTargetException, NoSuchMethodException {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            // Keys are emitted in the fixed order duration, then is_never_lock, whatever order the
            // setters ran in.
            if (entity.getDuration().isPresent()) {
                _r.set("duration", IntentUtils.writeSlot(entity.getDuration().get()));
            }
            if (entity.getIsNeverLock().isPresent()) {
                _r.set("is_never_lock", IntentUtils.writeSlot(entity.getIsNeverLock().get()));
            }
            return _r;
        }
    }

    /**
     * Carries no slots: read ignores the node and write always returns an empty object.
     * alwaysOnDisplay and pictorial below follow the same shape.
     */
    public static class speedCamera implements EntityType {
        public static speedCamera read(JsonNode jsonNode) {
            speedCamera _e = new speedCamera();

            return _e;
        }

        public static ObjectNode write(speedCamera entity) {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            return _r;
        }
    }

    public static class alwaysOnDisplay implements EntityType {
        public static alwaysOnDisplay read(JsonNode jsonNode) {
            alwaysOnDisplay _e = new alwaysOnDisplay();

            return _e;
        }

        public static ObjectNode write(alwaysOnDisplay entity) {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            return _r;
        }
    }

    /**
     * Unlike sleep, datetime is marked required, and read and write handle it without any presence
     * check.
     */
    public static class auto implements EntityType {
        @Required
        private Slot<Miai.Datetime> datetime;

        public auto() {
        }

        public auto(Slot<Miai.Datetime> datetime) {
            this.datetime = datetime;
        }

        @Required
        public ScreenLock.auto setDatetime(Slot<Miai.Datetime> value) {
            this.datetime = value;
            return this;
        }

        @Required
        public Slot<Miai.Datetime> getDatetime() {
            return datetime;
        }

        public static auto read(JsonNode jsonNode) throws IllegalAccessException,
                InvocationTargetException, NoSuchMethodException {
            auto _e = new auto();

            // There is no has() check here. When "datetime" is absent, Jackson's get returns null,
            // and that null goes straight to readSlot.
            _e.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"),
                    Miai.Datetime.class));
            return _e;
        }

        public static ObjectNode write(auto entity) throws IllegalAccessException,
                InvocationTargetException, NoSuchMethodException {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            // The key is always written. The slot comes straight from the field, which the
            // no-argument constructor leaves null.
            _r.set("datetime", IntentUtils.writeSlot(entity.getDatetime()));
            return _r;
        }
    }

    public static class pictorial implements EntityType {
        public static pictorial read(JsonNode jsonNode) {
            pictorial _e = new pictorial();

            return _e;
        }

        public static ObjectNode write(pictorial entity) {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            return _r;
        }
    }

    public ScreenLock() {
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public ScreenLock(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns this so calls can be chained, in the same way as the nested setters.
     */
    @Required
    public ScreenLock<T> setEntityType(T value) {
        this.entity_type = value;
        return this;
    }
}
