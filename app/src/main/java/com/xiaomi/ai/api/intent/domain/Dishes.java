/*
 * Maps a dish intent between JSON and a typed entity. read resolves the entity type under the tag
 * "Dishes", always reads the name slot, and reads tag_type only when its key exists; write
 * reverses this, starting from the node built for the entity type. Each instance keeps three
 * fields: the required type, the required name slot and an optional tag_type. The nine nested
 * entity types hold no data, so only the outer class carries slot values.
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

/**
 * Dish intention entity. Unlike the other slotted entities here, name is a required slot; only
 * tag_type is optional.
 */
public class Dishes<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The three reflective exceptions come from the IntentUtils calls and pass through unchanged;
     * read catches none of them.
     */
    public static Dishes read(JsonNode _obj, Optional<String> _type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved under the tag "Dishes" before any slot is read.
        Dishes _entity = new Dishes(IntentUtils.readEntityType(_obj, "Dishes", _type));
        // Read without a presence check, unlike tag_type, because name is required. Whatever get
        // returns for a missing key goes straight to readSlot.
        _entity.setName(IntentUtils.readSlot(_obj.get("name"), String.class));
        // An absent key leaves tag_type empty, so write omits it too and the round trip keeps the
        // key missing.
        if (_obj.has("tag_type"))
            _entity.setTagType(IntentUtils.readSlot(_obj.get("tag_type"), String.class));
        return _entity;
    }

    /**
     * Slot keys go onto the node that writeEntityType builds for the type; the cast assumes that
     * node is an ObjectNode.
     */
    public static JsonNode write(Dishes _entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode _obj = (ObjectNode)IntentUtils.writeEntityType(_entity.entity_type);
        // Written unconditionally. name holds a Slot directly, so no Optional unwrap or cast is
        // needed.
        _obj.set("name", IntentUtils.writeSlot(_entity.name));
        // Dishes is used raw here, so get() yields Object and must be cast back to Slot.
        if (_entity.tag_type.isPresent())
            _obj.set("tag_type", IntentUtils.writeSlot((Slot) _entity.tag_type.get()));
        return _obj;
    }

    /**
     * This and the entity types below carry no slots. read ignores its input and write returns an
     * empty object.
     */
    public static class cookSkill implements EntityType {
        public static cookSkill read(JsonNode _obj) {
            cookSkill _entity = new cookSkill();
            return _entity;
        }

        public static ObjectNode write(cookSkill _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class cookTime implements EntityType {
        public static cookTime read(JsonNode _obj) {
            cookTime _entity = new cookTime();
            return _entity;
        }

        public static ObjectNode write(cookTime _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class effect implements EntityType {
        public static effect read(JsonNode _obj) {
            effect _entity = new effect();
            return _entity;
        }

        public static ObjectNode write(effect _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class forbidden implements EntityType {
        public static forbidden read(JsonNode _obj) {
            forbidden _entity = new forbidden();
            return _entity;
        }

        public static ObjectNode write(forbidden _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class ingredient implements EntityType {
        public static ingredient read(JsonNode _obj) {
            ingredient _entity = new ingredient();
            return _entity;
        }

        public static ObjectNode write(ingredient _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class practice implements EntityType {
        public static practice read(JsonNode _obj) {
            practice _entity = new practice();
            return _entity;
        }

        public static ObjectNode write(practice _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class prepareTime implements EntityType {
        public static prepareTime read(JsonNode _obj) {
            prepareTime _entity = new prepareTime();
            return _entity;
        }

        public static ObjectNode write(prepareTime _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    public static class style implements EntityType {
        public static style read(JsonNode _obj) {
            style _entity = new style();
            return _entity;
        }

        public static ObjectNode write(style _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }

    /**
     * Like the other slotless types, tag keeps no state, so every instance writes the same empty
     * object.
     */
    public static class tag implements EntityType {
        public static tag read(JsonNode _obj) {
            tag _entity = new tag();
            return _entity;
        }

        public static ObjectNode write(tag _entity) {
            ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
            return _obj;
        }
    }
    /**
     * Read back by resolveEntityType; null after the no-arg constructor until setEntityType is
     * called.
     */
    @Required
    private T entity_type;
    /**
     * Required slot. The first two constructors leave it null until setName is called.
     */
    @Required
    private Slot<String> name;
    /**
     * Starts empty; setTagType fills it, and nothing in this class empties it again.
     */
    private Optional<Slot<String>> tag_type = Optional.empty();

    public Dishes() {
    }

    /**
     * Leaves the required name null; read builds the entity with this constructor and then calls
     * setName.
     */
    public Dishes(T _type) {
        entity_type = _type;
    }

    /**
     * Only this constructor fills both required fields.
     */
    public Dishes(T _type, Slot<String> _name) {
        entity_type = _type;
        name = _name;
    }

    /**
     * Passes the stored type to the base class unchanged, so the result is null when no type was
     * ever set.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Dishes setEntityType(T _type) {
        entity_type = _type;
        return this;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    /**
     * Unlike setTagType, this stores the slot directly without an Optional wrapper, so passing
     * null leaves the required field null.
     */
    @Required
    public Dishes setName(Slot<String> _name) {
        name = _name;
        return this;
    }

    public Optional<Slot<String>> getTagType() {
        return tag_type;
    }

    /**
     * Returns this for chaining; a second call replaces the slot set by the first.
     */
    public Dishes setTagType(Slot<String> _value) {
        tag_type = Optional.of(_value);
        return this;
    }
}
