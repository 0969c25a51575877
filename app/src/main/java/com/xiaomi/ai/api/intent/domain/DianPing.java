/*
 * Represents a DianPing intent entity with a required entity type and an optional package_name
 * slot, serialized to and from Jackson trees by static read and write. read obtains the entity
 * type from IntentUtils.readEntityType with the "DianPing" label and token prefix, then copies
 * package_name only when the key exists. write starts from the entity type's node and adds
 * package_name only when it is present. The nested search and page entity types each hold one
 * optional string slot, keyword and name, and follow the same pattern of reading a key only when
 * present and writing it only when set.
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

public class DianPing<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Empty until setPackageName runs, which keeps the key out of written JSON when the input
     * lacked it.
     */
    private Optional<Slot<String>> package_name = Optional.empty();
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null, so setEntityType is needed before write has an entity type to
     * serialize.
     */
    public DianPing() {
    }

    public static DianPing read(JsonNode node, Optional<String> tokenPrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DianPing d = new DianPing(IntentUtils.readEntityType(node, "DianPing", tokenPrefix));
        if (node.has("package_name")) {
            d.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        }

        return d;
    }

    public static JsonNode write(DianPing d) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // package_name is added into the entity type's own object, so the cast needs
        // writeEntityType to return an ObjectNode, and set would replace a package_name key that
        // the entity type wrote.
        ObjectNode node = (ObjectNode)IntentUtils.writeEntityType(d.entity_type);
        if (d.package_name.isPresent()) {
            node.set("package_name", IntentUtils.writeSlot((Slot)d.package_name.get()));
        }

        return node;
    }

    public DianPing(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getPackageName() {
        return this.package_name;
    }

    @Required
    public DianPing setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Wraps the slot in Optional.of and returns this; a later call replaces the earlier value.
     */
    public DianPing setPackageName(Slot<String> package_name) {
        this.package_name = Optional.of(package_name);
        return this;
    }

    public static class search implements EntityType {
        /**
         * Reads and writes the "keyword" key only when it is present, so an input of {} gives an
         * empty keyword and writes back as {}.
         */
        private Optional<Slot<String>> keyword = Optional.empty();

        public static search read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            DianPing.search s = new DianPing.search();
            if (node.has("keyword")) {
                s.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
            }

            return s;
        }

        public static ObjectNode write(search s) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (s.keyword.isPresent()) {
                node.set("keyword", IntentUtils.writeSlot(s.keyword.get()));
            }

            return node;
        }

        public Optional<Slot<String>> getKeyword() {
            return this.keyword;
        }

        public DianPing.search setKeyword(Slot<String> keyword) {
            this.keyword = Optional.of(keyword);
            return this;
        }
    }

    public static class page implements EntityType {
        /**
         * Same optional handling as search.keyword, but under the "name" key.
         */
        private Optional<Slot<String>> name = Optional.empty();

        public static page read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            DianPing.page p = new DianPing.page();
            if (node.has("name")) {
                p.setName(IntentUtils.readSlot(node.get("name"), String.class));
            }

            return p;
        }

        public static ObjectNode write(page p) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (p.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(p.name.get()));
            }

            return node;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public DianPing.page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }
}
