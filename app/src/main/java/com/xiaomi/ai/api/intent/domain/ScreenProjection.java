/*
 * Converts a ScreenProjection intent to and from JSON through its entity type, which is the only
 * state and is shared by resolveEntityType, the getter and the setter. read passes the node, the
 * literal name "ScreenProjection" and the id to IntentUtils.readEntityType and stores the result
 * through the one-argument constructor. write passes that stored value to
 * IntentUtils.writeEntityType and returns its node unchanged. The three nested types each read to
 * a fresh instance and write an empty object.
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

/**
 * Intent whose entity type varies per payload, with no slots of its own. The JSON consists only of
 * what IntentUtils reads and writes for the entity type.
 */
public class ScreenProjection<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Returns the stored field rather than a new general, so the result is null until a
     * constructor argument or setEntityType supplies a value.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public static ScreenProjection read(JsonNode jsonNode, Optional<String> id) throws
            IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        ScreenProjection<?> _i =
                new ScreenProjection<>(IntentUtils.readEntityType(jsonNode, "ScreenProjection", id));

        return _i;
    }

    public static JsonNode write(ScreenProjection<?> intent) throws IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an
        // ObjectNode, even though _r is declared and returned as JsonNode.
        JsonNode _r =
                (ObjectNode) IntentUtils.writeEntityType(intent.getEntityType());

        return _r;
    }

    /**
     * Entity types without slots. read ignores the node, and write emits an empty object.
     */
    public static class smallWindow implements EntityType {
        public static smallWindow read(JsonNode jsonNode) {
            smallWindow _e = new smallWindow();

            return _e;
        }

        public static ObjectNode write(smallWindow entity) {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            return _r;
        }
    }

    public static class restScreen implements EntityType {
        public static restScreen read(JsonNode jsonNode) {
            restScreen _e = new restScreen();

            return _e;
        }

        public static ObjectNode write(restScreen entity) {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            return _r;
        }
    }

    public static class privacyProtection implements EntityType {
        public static privacyProtection read(JsonNode jsonNode) {
            privacyProtection _e = new privacyProtection();

            return _e;
        }

        public static ObjectNode write(privacyProtection entity) {
            ObjectNode _r = IntentUtils.objectMapper.createObjectNode();

            return _r;
        }
    }

    /**
     * Leaves entity_type null; resolveEntityType and write then see null.
     */
    public ScreenProjection() {
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public ScreenProjection(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public ScreenProjection<T> setEntityType(T value) {
        // Assigns without a null check, so a later call replaces any earlier type; returns this so
        // calls can be chained.
        this.entity_type = value;
        return this;
    }
}
