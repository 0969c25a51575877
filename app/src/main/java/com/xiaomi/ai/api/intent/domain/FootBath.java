/*
 * Maps a foot-bath intent between Jackson JSON trees and a typed object that holds an entity type
 * plus seven optional slots. read builds the entity type from the node first, then fills each slot
 * whose key is present. write starts from the entity type's own node and adds each present slot
 * under the same key, so keys absent on input stay absent on output. The mode enum and the three
 * nested entity types follow the same read/write pattern for their own payloads.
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

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class FootBath<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The entity type is read first, using the fixed name "FootBath" and the caller's optional
     * prefix, because the instance is constructed around it. Each slot key is then tested with
     * has(), so a missing key leaves that slot empty instead of failing. For example, a node whose
     * only slot key is "room" fills room and leaves the other six slots empty.
     */
    public static FootBath read(JsonNode node, Optional<String> namePrefix) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        FootBath<EntityType> instance = new FootBath<EntityType>(IntentUtils.readEntityType(node, "FootBath", namePrefix));

        if (node.has("device")) {
            instance.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }

        if (node.has("room")) {
            instance.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }

        if (node.has("is_all_to_operate")) {
            // is_all_to_operate is the only slot read as Boolean, and timing below is read as
            // Miai.Datetime; the other five slots are read as String.
            instance.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }

        if (node.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }

        if (node.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }

        if (node.has("description")) {
            instance.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }

        if (node.has("timing")) {
            instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return instance;
    }

    /**
     * The node from writeEntityType is cast to ObjectNode so that slots can be added as siblings
     * of the entity-type fields it already holds. The (Slot) casts are needed because instance is
     * a raw FootBath, so each Optional field loses its generic type and get() yields Object.
     */
    public static JsonNode write(FootBath instance) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);

        if (instance.device.isPresent()) {
            node.set("device", IntentUtils.writeSlot((Slot) instance.device.get()));
        }

        if (instance.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) instance.room.get()));
        }

        if (instance.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) instance.is_all_to_operate.get()));
        }

        if (instance.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) instance.sub_category.get()));
        }

        if (instance.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) instance.service_entity.get()));
        }

        if (instance.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) instance.description.get()));
        }

        if (instance.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) instance.timing.get()));
        }

        return node;
    }

    /**
     * Each slot starts empty and stays empty unless read finds its key or a setter is given a
     * non-null slot; write skips empty slots.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * The no-argument constructor does not set this, so an instance built that way has no entity
     * type until setEntityType is called. read passes a value through the other constructor.
     */
    @Required
    private T entity_type;

    public FootBath() {
        super();
    }

    public FootBath(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored field, so the base class sees whatever was given to the constructor or to
     * setEntityType, including null.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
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
     * Setters wrap the argument with ofNullable, so passing null clears the slot rather than
     * storing a null. They return this so calls can be chained.
     */
    public FootBath setDescription(Slot<String> description) {
        this.description = Optional.ofNullable(description);
        return this;
    }

    public FootBath setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    @Required
    public FootBath setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public FootBath setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public FootBath setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public FootBath setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public FootBath setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public FootBath setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Holds the mode names used by the mode entity type. Each constant carries an id, but find,
     * read and write use only name.
     */
    public static enum FootBathMode {
        /**
         * Auto is listed first, which makes it the fallback in find. The annotation also marks it
         * as Jackson's default for unknown values when that deserialization feature is enabled.
         */
        @JsonEnumDefaultValue
        Auto(1, "Auto"),
        DrySteaming(2, "DrySteaming"),
        WetSteaming(3, "WetSteaming")
        ;

        private int id;

        private String name;

        private FootBathMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants by name in a linear, case-sensitive comparison. When nothing
         * matches, including a null name, it returns the first constant rather than null. For
         * example, find("DrySteaming") gives DrySteaming, while find("drysteaming") gives Auto.
         */
        public static FootBathMode find(String name) {
            for (FootBathMode value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }

            return values().length > 0 ? values()[0] : null;
        }

        public static FootBathMode read(String name) {
            return find(name);
        }

        /**
         * Emits the same name string that find matches, so read(write(x)) returns x for every
         * constant.
         */
        public static String write(FootBathMode value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

    /**
     * Entity type with no payload: read ignores the node, and write produces an empty object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode node) {
            __switch instance = new __switch();
            return instance;
        }

        public static ObjectNode write(__switch instance) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * Entity type with one optional numeric slot under "value". read fills it only if the key
     * exists, and write omits it when it is empty.
     */
    public static class heatLevel implements EntityType {
        public static heatLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            heatLevel instance = new heatLevel();

            if (node.has("value")) {
                instance.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }

            return instance;
        }

        public static ObjectNode write(heatLevel instance) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (instance.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(instance.value.get()));
            }

            return node;
        }

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public heatLevel() {
            super();
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        public heatLevel setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * Entity type whose optional "name" slot holds a FootBathMode. The slot is read through
     * readSlot with the enum class and written back through writeSlot.
     */
    public static class mode implements EntityType {
        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            mode instance = new mode();

            if (node.has("name")) {
                instance.setName(IntentUtils.readSlot(node.get("name"), FootBathMode.class));
            }

            return instance;
        }

        public static ObjectNode write(mode instance) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (instance.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(instance.name.get()));
            }

            return node;
        }

        private Optional<Slot<FootBathMode>> name = Optional.empty();

        public mode() {
            super();
        }

        public Optional<Slot<FootBathMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<FootBathMode> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

    }

}
