/*
 * Maps between JSON and a PinDuoDuo entity that holds an entity type and a package_name string
 * slot. read gets the entity type from IntentUtils.readEntityType under the domain name
 * "PinDuoDuo", then reads package_name. write turns the entity type into a node and adds
 * package_name onto that node. The nested page and search entity types each hold one optional
 * string slot. Each reads its slot only when the key exists and writes it only when it is set.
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
 * PinDuoDuo entity: a required entity type and a required package_name slot, with no optional
 * slots.
 */
public class PinDuoDuo<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * read sets this field, write passes it to IntentUtils.writeEntityType as it is, and
     * resolveEntityType returns it.
     */
    @Required
    private T entity_type;
    @Required
    private Slot<String> package_name;

    /**
     * Leaves both required fields null.
     */
    public PinDuoDuo() {
    }

    /**
     * Unlike the optional slots, package_name has no presence check, so the input must carry the
     * key.
     */
    public static PinDuoDuo read(JsonNode jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // entityTypeNames is passed unchanged to readEntityType, which decides how the entity type
        // is picked.
        PinDuoDuo obj = new PinDuoDuo<>(IntentUtils.readEntityType(jsonNode, "PinDuoDuo", entityTypeNames));
        // For a missing key, jsonNode.get returns null, and that null goes straight to readSlot.
        obj.setPackageName(IntentUtils.readSlot(jsonNode.get(
                "package_name"),
                String.class));
        return obj;
    }

    public static JsonNode write(PinDuoDuo obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // package_name is always written. Instances built with the no-arg or one-argument
        // constructor hold null there until setPackageName is called.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // The key must match the one read uses, or a written entity will not read back into
        // package_name.
        node.set("package_name", IntentUtils.writeSlot(obj.package_name));
        return node;
    }

    /**
     * package_name stays null here, so it must be set before write.
     */
    public PinDuoDuo(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * This is the only constructor that sets both required fields.
     */
    public PinDuoDuo(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    /**
     * Entity type with one optional string slot, "name".
     */
    public static class page implements EntityType {
        /**
         * Defaults to empty, so page.write returns an empty object until a name is set.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page obj = new page();
            // Any key other than "name" is ignored.
            if (jsonNode.has("name")) {
                obj.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
            }
            return obj;
        }

        public static ObjectNode write(page obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot((Slot) obj.name.get()));
            }
            return node;
        }

        public page() {
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        /**
         * Passing null makes the field empty again through Optional.ofNullable, so write then
         * leaves out "name".
         */
        public page setName(Slot<String> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Entity type with one optional string slot, "keyword".
     */
    public static class search implements EntityType {
        /**
         * Defaults to empty, so search.write returns an empty object until a keyword is set.
         */
        private Optional<Slot<String>> keyword = Optional.empty();

        public static search read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search obj = new search();
            if (jsonNode.has("keyword")) {
                obj.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
            }
            return obj;
        }

        public static ObjectNode write(search obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.keyword.isPresent()) {
                node.set("keyword", IntentUtils.writeSlot((Slot) obj.keyword.get()));
            }
            return node;
        }

        public search() {
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        /**
         * Passing null makes the field empty again, so write leaves out "keyword".
         */
        public search setKeyword(Slot<String> value) {
            this.keyword = Optional.ofNullable(value);
            return this;
        }
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    /**
     * Returns the stored field, so it is null until a type is given through a constructor or
     * setEntityType.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    /**
     * Stored as given, with no null check.
     */
    @Required
    public PinDuoDuo setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    /**
     * The slot is stored bare rather than wrapped, so getPackageName returns exactly the slot
     * given.
     */
    @Required
    public PinDuoDuo setPackageName(Slot<String> value) {
        this.package_name = value;
        return this;
    }
}
