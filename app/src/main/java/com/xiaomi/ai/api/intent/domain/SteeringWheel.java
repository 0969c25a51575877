/*
 * Converts a steering-wheel intent entity to and from JSON. The outer entity carries only its
 * required entity type: read obtains it from IntentUtils.readEntityType, and write uses the node
 * from IntentUtils.writeEntityType as the whole output. Of its two nested types, heating has no
 * fields, while mode requires a name slot typed by the SteerMode enum. SteerMode maps names to
 * constants by exact match and falls back to Sport.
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

public class SteeringWheel<T extends EntityType> extends IntentionEntity<T, general> {

    public static class mode implements EntityType {
        public mode() {
        }

        /**
         * Unlike the optional slots elsewhere, name is read without a has check, so a node lacking
         * "name" passes the null that JsonNode.get returns for a missing key straight to readSlot.
         */
        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode value = new mode();
            value.setName(IntentUtils.readSlot(node.get("name"), SteerMode.class));
            return value;
        }

        /**
         * Always writes "name", since the field is required rather than wrapped in Optional; a
         * mode built with the no-argument constructor and never given a name still holds null
         * here.
         */
        public static ObjectNode write(mode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.set("name", IntentUtils.writeSlot(value.name));
            return node;
        }

        @Required
        private Slot<SteerMode> name;

        /**
         * Lets a caller supply the required name at construction, which the no-argument
         * constructor used by read does not.
         */
        public mode(Slot<SteerMode> name) {
            this.name = name;
        }

        @Required
        public Slot<SteerMode> getName() {
            return name;
        }

        @Required
        public mode setName(Slot<SteerMode> name) {
            this.name = name;
            return this;
        }
    }

    public static class heating implements EntityType {
        public heating() {
        }

        public static heating read(JsonNode node) {
            return new heating();
        }

        public static ObjectNode write(heating value) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * Reads nothing but the entity type, so any slot keys in the node are ignored, and write
     * likewise emits only what writeEntityType returns.
     */
    public static SteeringWheel read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SteeringWheel value = new SteeringWheel<>(IntentUtils.readEntityType(node, "SteeringWheel", entityType));
        return value;
    }

    public static JsonNode write(SteeringWheel value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        return node;
    }

    public SteeringWheel() {
    }

    public SteeringWheel(T entityType) {
        this.entity_type = entityType;
    }

    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public SteeringWheel setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Has two constants, Sport and Comfortable. find matches the exact name, so "Comfortable" maps
     * to Comfortable, while "comfortable", null or any other string falls back to Sport. Sport is
     * the first constant and is also marked as Jackson's default for unknown values.
     */
    public enum SteerMode {
        @JsonEnumDefaultValue Sport(1, "Sport"),
        Comfortable(2, "Comfortable");
        private int id;
        private String name;

        SteerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static SteerMode read(String value) {
            return SteerMode.find(value);
        }

        public static String write(SteerMode value) {
            return value.getName();
        }

        public static SteerMode find(String name) {
            SteerMode[] values = SteerMode.values();
            for (SteerMode value : values) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            // Unknown names fall back to the first constant.
            return SteerMode.values().length > 0 ? SteerMode.values()[0] : null;
        }
    }
}
