/*
 * Converts a Taobao intent entity between JSON nodes and objects that hold a generic entity type T
 * and a required package_name slot. read first resolves the entity type through
 * IntentUtils.readEntityType under the label "Taobao", passing on the caller's entity_type hint,
 * and then stores the package_name slot on the new entity. write goes the other way: the node that
 * IntentUtils.writeEntityType builds for the entity type becomes the output, and package_name is
 * added to it. The nested search and page types each have their own static read and write pair
 * over their single field.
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
 * Taobao entity with a required entity_type and package_name. The nested search and page classes
 * are its entity types.
 */
public class Taobao<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * resolveEntityType returns this field and write hands it to writeEntityType, so its value
     * decides the base node that write returns.
     */
    @Required private T entity_type;
    @Required private Slot<String> package_name;

    /**
     * Both required fields stay null until a setter or read fills them.
     */
    public Taobao() {
    }

    public Taobao(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Fills both required fields at once, while read uses the one-argument form and sets
     * package_name afterwards.
     */
    public Taobao(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public Taobao setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Stores the slot as given, with no Optional wrapper, so a null argument leaves package_name
     * null.
     */
    @Required
    public Taobao setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    /**
     * package_name is required, so it is read with no node.has check, unlike page.name below.
     */
    public static Taobao read(JsonNode node, Optional<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Taobao<?> entity = new Taobao(IntentUtils.readEntityType(node, "Taobao", entity_type));
        entity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return entity;
    }

    public static JsonNode write(Taobao entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Throws ClassCastException unless writeEntityType returns an ObjectNode. package_name is written
        // with no presence check.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // ObjectNode.set replaces any existing value, so a package_name key already in the
        // entity-type node is overwritten here.
        node.set("package_name", IntentUtils.writeSlot(entity.package_name));
        return node;
    }

    public static class search implements EntityType {
        /**
         * Unlike page.name, this is a bare Slot: read sets it directly and write writes it without
         * an isPresent check.
         */
        @Required private Slot<String> keyword;

        public search() {
        }

        public search(Slot<String> keyword) {
            this.keyword = keyword;
        }

        @Required
        public Slot<String> getKeyword() {
            return keyword;
        }

        @Required
        public search setKeyword(Slot<String> keyword) {
            this.keyword = keyword;
            return this;
        }

        /**
         * keyword is required and is read with no node.has check.
         */
        public static search read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            search entity = new search();
            entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            return entity;
        }

        public static ObjectNode write(search entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("keyword", IntentUtils.writeSlot(entity.keyword));
            return node;
        }
    }

    public static class page implements EntityType {
        private Optional<Slot<String>> name;

        /**
         * name starts at Optional.empty(). It keeps that value when read finds node.has("name") false, and
         * write then leaves the key out.
         */
        public page() {
            this.name = Optional.empty();
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        /**
         * Optional.ofNullable means that passing null clears the name back to empty, and write
         * then drops the key.
         */
        public page setName(Slot<String> name) {
            this.name = Optional.ofNullable(name);
            return this;
        }

        public static page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page entity = new page();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }
            return entity;
        }

        public static ObjectNode write(page entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // A page read from a node that lacks "name" therefore writes back as an empty object.
            if (entity.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }
    }
}
