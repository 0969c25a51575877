/*
 * Converts a cooker intent between Jackson JSON trees and typed, optional slot fields. The static
 * read first resolves the generic entity type through IntentUtils under the "Cooker" key, then
 * fills each slot whose key is present in the node. The static write starts from the serialized
 * entity type and adds each slot that is set. The nested mode, leftTime and cooking classes are
 * the entity-type variants; two of them carry an optional CookMode slot. CookMode maps wire
 * strings to constants and falls back to FineCook when a name is not recognized.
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
 * The entity type T is kept in entity_type and returned by resolveEntityType; the second type
 * argument is fixed to general.
 */
public class Cooker<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot field starts as an empty Optional and becomes present only through its setter;
     * write leaves empty slots out of the JSON entirely.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The no-arg constructor leaves this null, so it must be given through the other constructor
     * or setEntityType before write serializes it.
     */
    @Required
    private T entity_type;

    public static enum CookMode {
        @JsonEnumDefaultValue
        FineCook(1, "FineCook"), QuickCook(2, "QuickCook"), CookCongee(3, "CookCongee"), KeepWarm(4, "KeepWarm"),
        ClaypotRice(5, "ClaypotRice"), MultigrainRice(6, "MultigrainRice");

        private int id;

        private String name;

        CookMode(int id, String name) {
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
         * Scans the constants with a case-sensitive equals on the wire name: "QuickCook" gives
         * QuickCook, but "quickcook" or null matches nothing and yields FineCook, since six
         * constants exist and the null branch is never reached.
         */
        public static CookMode find(String name) {
            for (CookMode item : CookMode.values()) {
                if (item.name.equals(name))
                    return item;
            }
            // unmatched names fall back to the first constant
            return (CookMode.values()).length > 0 ? CookMode.values()[0] : null;
        }

        /**
         * Delegates to find, so it never rejects an input and shares the FineCook fallback.
         */
        public static CookMode read(String name) {
            return find(name);
        }

        /**
         * Returns the wire name that find matches, so read(write(x)) gives back x for every
         * constant; a null item throws NullPointerException.
         */
        public static String write(CookMode item) {
            return item.getName();
        }
    }

    /**
     * Entity-type variant whose only content is an optional CookMode slot stored under the JSON
     * key "name".
     */
    public static class mode implements EntityType {
        private Optional<Slot<CookMode>> name = Optional.empty();

        public static mode read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode _return = new mode();
            if (jsonNode.has("name"))
                _return.setName(IntentUtils.readSlot(jsonNode.get("name"), CookMode.class));
            return _return;
        }

        /**
         * An unset name produces an empty object, so reading that object back gives a mode whose
         * name is still empty.
         */
        public static ObjectNode write(mode mode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (mode.name.isPresent())
                objectNode.set("name", IntentUtils.writeSlot(mode.name.get()));
            return objectNode;
        }

        public Optional<Slot<CookMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<CookMode> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Carries no data: read ignores the node and write always produces an empty object.
     */
    public static class leftTime implements EntityType {
        public static leftTime read(JsonNode jsonNode) {
            leftTime _return = new leftTime();
            return _return;
        }

        public static ObjectNode write(leftTime leftTime) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }

    /**
     * Same shape as mode, but the CookMode slot is stored under the JSON key "mode".
     */
    public static class cooking implements EntityType {
        private Optional<Slot<CookMode>> mode = Optional.empty();

        public static cooking read(JsonNode jsonNode)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            cooking _return = new cooking();
            if (jsonNode.has("mode"))
                _return.setMode(IntentUtils.readSlot(jsonNode.get("mode"), CookMode.class));
            return _return;
        }

        public static ObjectNode write(cooking cooking)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (cooking.mode.isPresent())
                objectNode.set("mode", IntentUtils.writeSlot(cooking.mode.get()));
            return objectNode;
        }

        public Optional<Slot<CookMode>> getMode() {
            return this.mode;
        }

        public cooking setMode(Slot<CookMode> mode) {
            this.mode = Optional.of(mode);
            return this;
        }
    }

    public Cooker() {
    }

    /**
     * The entity type is resolved before any slot is read, using the "Cooker" key and the optional
     * _i argument; each of the seven slot keys is then checked with has(), so a missing key leaves
     * its Optional empty rather than failing.
     */
    public static Cooker read(JsonNode jsonNode, Optional<String> _i)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Cooker<?> _return = new Cooker(IntentUtils.readEntityType(jsonNode, "Cooker", _i));
        if (jsonNode.has("device"))
            _return.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        if (jsonNode.has("room"))
            _return.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        if (jsonNode.has("is_all_to_operate"))
            _return.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        if (jsonNode.has("sub_category"))
            _return.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        if (jsonNode.has("service_entity"))
            _return.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        if (jsonNode.has("description"))
            _return.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        if (jsonNode.has("timing"))
            _return.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        return _return;
    }

    public static JsonNode write(Cooker cooker)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type's node is cast to ObjectNode and reused as the result, so slot keys are
        // added on top of its fields; ObjectNode.set replaces any existing field that has the same
        // name.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(cooker.entity_type);
        if (cooker.device.isPresent())
            objectNode.set("device", IntentUtils.writeSlot((Slot) cooker.device.get()));
        if (cooker.room.isPresent())
            objectNode.set("room", IntentUtils.writeSlot((Slot) cooker.room.get()));
        if (cooker.is_all_to_operate.isPresent())
            objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) cooker.is_all_to_operate.get()));
        if (cooker.sub_category.isPresent())
            objectNode.set("sub_category", IntentUtils.writeSlot((Slot) cooker.sub_category.get()));
        if (cooker.service_entity.isPresent())
            objectNode.set("service_entity", IntentUtils.writeSlot((Slot) cooker.service_entity.get()));
        if (cooker.description.isPresent())
            objectNode.set("description", IntentUtils.writeSlot((Slot) cooker.description.get()));
        if (cooker.timing.isPresent())
            objectNode.set("timing", IntentUtils.writeSlot((Slot) cooker.timing.get()));
        return objectNode;
    }

    public Cooker(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the stored entity type unchanged; unlike CopyIntent and CorrectIntent, it does not
     * create a new general instance.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Setters wrap the slot in Optional.of and return this for chaining; no setter returns a slot
     * to the empty state.
     */
    public Cooker setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Cooker setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    /**
     * Replaces the entity type that write serializes first and that resolveEntityType returns.
     */
    @Required
    public Cooker setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Cooker setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.of(isAllToOperate);
        return this;
    }

    public Cooker setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Cooker setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.of(serviceEntity);
        return this;
    }

    public Cooker setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.of(subCategory);
        return this;
    }

    public Cooker setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }
}
