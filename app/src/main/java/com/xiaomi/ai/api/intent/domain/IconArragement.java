/*
 * Models an icon-arrangement intent entity that carries only its required entity type and no
 * slots. read builds the type through IntentUtils.readEntityType, and write returns the node
 * produced for that type. The nested types auto and currentScreen have no fields and map to empty
 * JSON objects.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class IconArragement<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called; write passes it on as it is.
     */
    public IconArragement() {
    }

    public IconArragement(T t) {
        this.entity_type = t;
    }

    public static IconArragement read(JsonNode jsonNode, Optional<String> optional2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new IconArragement(IntentUtils.readEntityType(jsonNode, "IconArragement", optional2));
    }

    public static JsonNode write(IconArragement iconArragement) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Returns the entity-type node with no keys added; the cast throws ClassCastException if
        // that node is not an object node.
        return (ObjectNode) IntentUtils.writeEntityType(iconArragement.entity_type);
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public IconArragement setEntityType(T t) {
        this.entity_type = t;
        return this;
    }

    /**
     * Marker entity type: read ignores the node and write returns a new empty object, so only the
     * chosen class carries meaning.
     */
    public static class auto implements EntityType {
        public static auto read(JsonNode jsonNode) {
            return new auto();
        }

        public static ObjectNode write(auto autoEntity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class currentScreen implements EntityType {
        public static currentScreen read(JsonNode jsonNode) {
            return new currentScreen();
        }

        public static ObjectNode write(currentScreen currentScreen) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
