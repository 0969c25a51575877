/*
 * Maps a shopping-order intent entity to and from Jackson JSON. The entity carries a required
 * entity type and one optional order-source slot. The static read builds the entity type first
 * through IntentUtils.readEntityType under the name "ShoppingOrder", then copies the "source" key
 * if it is present. write reverses this: it starts from the node IntentUtils.writeEntityType
 * produces and adds "source" only when set. OrderSource maps between the names held in the slot
 * and enum constants, and expressTrace is an entity type with no fields of its own.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class ShoppingOrder<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts absent in both constructors so write can call isPresent without a null check; only
     * setSource makes it present.
     */
    private Optional<Slot<OrderSource>> source;
    @Required
    private T entity_type;

    public static ShoppingOrder read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The type argument is passed unchanged to IntentUtils.readEntityType, together with this
        // class's name.
        ShoppingOrder entity = new ShoppingOrder(IntentUtils.readEntityType(jsonNode, "ShoppingOrder", type));
        // A missing key leaves source absent instead of failing, so JSON without "source" still
        // reads.
        if (jsonNode.has("source")) {
            entity.setSource(IntentUtils.readSlot(jsonNode.get("source"), OrderSource.class));
        }

        return entity;
    }

    public static JsonNode write(ShoppingOrder entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an object node; anything else throws
        // ClassCastException here.
        ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        if (entity.source.isPresent()) {
            json.set("source", IntentUtils.writeSlot((Slot)entity.source.get()));
        }

        return json;
    }

    public ShoppingOrder() {
        this.source = Optional.absent();
    }

    public ShoppingOrder(T entity_type) {
        this.source = Optional.absent();
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<OrderSource>> getSource() {
        return this.source;
    }

    @Required
    public ShoppingOrder setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public ShoppingOrder setSource(Slot<OrderSource> source) {
        this.source = Optional.of(source);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static enum OrderSource {
        @JsonEnumDefaultValue JingDong(1, "JingDong"),
        Taobao(2, "Taobao"),
        Xiaomi(3, "Xiaomi"),
        Cainiao(4, "Cainiao");

        private int id;
        private String name;

        private OrderSource(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the constants in declaration order and compares each stored name with equals. A
         * null name matches nothing and so takes the fallback below. For example, find("Other")
         * returns JingDong, the same constant marked as the Jackson default.
         */
        public static OrderSource find(String name) {
            OrderSource[] sources = values();
            int length = sources.length;

            for (int i = 0; i < length; ++i) {
                OrderSource value = sources[i];
                if (value.name.equals(name)) {
                    return value;
                }
            }

            // Unknown names fall back to the first constant
            return values().length > 0 ? values()[0] : null;
        }

        public static OrderSource read(String name) {
            return find(name);
        }

        /**
         * Returns the stored name, e.g. Xiaomi gives "Xiaomi"; a null argument throws
         * NullPointerException.
         */
        public static String write(OrderSource orderSource) {
            return orderSource.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Entity type with no fields: read ignores its input and write always yields an empty JSON
     * object.
     */
    public static class expressTrace implements EntityType {
        public static expressTrace read(JsonNode jsonNode) {
            expressTrace entity = new expressTrace();
            return entity;
        }

        public static ObjectNode write(expressTrace entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
    }
}
