/*
 * Converts a sofa request between a Jackson JSON tree and a typed entity, with seven optional
 * slots and a required entity type handled by the read and write pair below. On read, a missing
 * key leaves its Optional empty; on write, an empty Optional emits no key. The nested mode is an
 * entity type holding an optional SofaMode name. SofaMode maps the strings Leisure, Daily and Tv
 * to constants and falls back to Leisure when a name matches none of them.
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

public class Sofa<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type for a mode request. read sets name only when the key exists, converting it with
     * readSlot to SofaMode. write returns a fresh object and adds name only if it is set, so
     * reading {} and writing the result gives {} again.
     */
    public static class mode implements EntityType {
        public static mode read(JsonNode root) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode field = new mode();
            if (root.has("name")) {
                field.setName(IntentUtils.readSlot(root.get("name"), SofaMode.class));
            }
            return field;
        }

        public static ObjectNode write(mode field) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode root = IntentUtils.objectMapper.createObjectNode();
            if (field.name.isPresent()) {
                root.set("name", IntentUtils.writeSlot(field.name.get()));
            }
            return root;
        }

        private Optional<Slot<SofaMode>> name = Optional.empty();

        public mode() {
        }

        public Optional<Slot<SofaMode>> getName() {
            return name;
        }

        public mode setName(Slot<SofaMode> value) {
            name = Optional.of(value);
            return this;
        }
    }

    public enum SofaMode {
        @JsonEnumDefaultValue
            Leisure(1, "Leisure"),
            Daily(2, "Daily"),
            Tv(3, "Tv");

        /**
         * Linear, case-sensitive search on the name string. "Daily" returns Daily, while "daily",
         * null or "Sleep" match nothing and return values()[0], which is Leisure.
         */
        public static SofaMode find(String name) {
            for (SofaMode item : SofaMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            if (SofaMode.values().length > 0) {
                return SofaMode.values()[0];
            }
            return null;
        }

        public static SofaMode read(String field) {
            return find(field);
        }

        /**
         * Emits the name string, so reading an unknown name and then writing gives "Leisure", not
         * the original text. A null argument throws NullPointerException.
         */
        public static String write(SofaMode field) {
            return field.getName();
        }

        /**
         * Numeric id, 1 to 3 in declaration order, exposed by getId.
         */
        private int id;

        private String name;

        SofaMode(int iid, String name) {
            this.id = iid;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Resolves the entity type under the label "Sofa" with the caller's optional name before any
     * slot. It then copies each present key through readSlot into its setter and leaves absent
     * ones empty. has is true even for an explicit JSON null, so such values still reach readSlot.
     */
    public static Sofa read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Sofa field = new Sofa<>(IntentUtils.readEntityType(root, "Sofa", name));
        if (root.has("device")) {
            field.setDevice(IntentUtils.readSlot(root.get("device"), String.class));
        }
        if (root.has("room")) {
            field.setRoom(IntentUtils.readSlot(root.get("room"), String.class));
        }
        if (root.has("is_all_to_operate")) {
            field.setIsAllToOperate(IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class));
        }
        if (root.has("sub_category")) {
            field.setSubCategory(IntentUtils.readSlot(root.get("sub_category"), String.class));
        }
        if (root.has("service_entity")) {
            field.setServiceEntity(IntentUtils.readSlot(root.get("service_entity"), String.class));
        }
        if (root.has("description")) {
            field.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        }
        if (root.has("timing")) {
            field.setTiming(IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class));
        }
        return field;
    }

    public static JsonNode write(Sofa<?> field) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from the entity-type node cast to ObjectNode, which throws ClassCastException if
        // writeEntityType returns any other node type. Slot keys are appended after its content,
        // and ObjectNode.set replaces any key of the same name.
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(field.entity_type);
        if (field.device.isPresent()) {
            root.set("device", IntentUtils.writeSlot(field.device.get()));
        }
        if (field.room.isPresent()) {
            root.set("room", IntentUtils.writeSlot(field.room.get()));
        }
        if (field.is_all_to_operate.isPresent()) {
            root.set("is_all_to_operate", IntentUtils.writeSlot(field.is_all_to_operate.get()));
        }
        if (field.sub_category.isPresent()) {
            root.set("sub_category", IntentUtils.writeSlot(field.sub_category.get()));
        }
        if (field.service_entity.isPresent()) {
            root.set("service_entity", IntentUtils.writeSlot(field.service_entity.get()));
        }
        if (field.description.isPresent()) {
            root.set("description", IntentUtils.writeSlot(field.description.get()));
        }
        if (field.timing.isPresent()) {
            root.set("timing", IntentUtils.writeSlot(field.timing.get()));
        }
        return root;
    }

    /**
     * Slots start empty, and a setter is the only way to make one present.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    /**
     * Returned to the base class by resolveEntityType; it stays null after the no-argument
     * constructor until setEntityType is called.
     */
    @Required
    private T entity_type;

    public Sofa() {
    }

    public Sofa(T entityType) {
        entity_type = entityType;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Setters store the value in a present Optional and return this as raw Sofa, so chained calls
     * lose T.
     */
    public Sofa setDescription(Slot<String> value) {
        description = Optional.of(value);
        return this;
    }

    public Sofa setDevice(Slot<String> value) {
        device = Optional.of(value);
        return this;
    }

    @Required
    public Sofa setEntityType(T value) {
        entity_type = value;
        return this;
    }

    public Sofa setIsAllToOperate(Slot<Boolean> value) {
        is_all_to_operate = Optional.of(value);
        return this;
    }

    public Sofa setRoom(Slot<String> value) {
        room = Optional.of(value);
        return this;
    }

    public Sofa setServiceEntity(Slot<String> value) {
        service_entity = Optional.of(value);
        return this;
    }

    public Sofa setSubCategory(Slot<String> value) {
        sub_category = Optional.of(value);
        return this;
    }

    public Sofa setTiming(Slot<Miai.Datetime> value) {
        timing = Optional.of(value);
        return this;
    }
}
