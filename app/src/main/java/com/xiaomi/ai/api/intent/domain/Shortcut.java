/*
 * Maps a shortcut intent entity whose only data is a required entity type. read delegates entirely
 * to IntentUtils.readEntityType under the name "Shortcut". write returns whatever
 * IntentUtils.writeEntityType builds, cast to an object node. button and volButton are entity
 * types with no fields, so each reads to a bare instance and writes an empty JSON object.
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

public class Shortcut<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Null after the no-argument constructor until setEntityType is called; read always supplies
     * it through the one-argument constructor.
     */
    @Required
    private T entity_type;

    public static Shortcut read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Shortcut entity = new Shortcut(IntentUtils.readEntityType(jsonNode, "Shortcut", type));
        return entity;
    }

    public static JsonNode write(Shortcut entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs an object node from writeEntityType; no further keys are added, since the
        // class has no slots.
        ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        return json;
    }

    public Shortcut() {
    }

    public Shortcut(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Shortcut setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static class button implements EntityType {
        public static button read(JsonNode jsonNode) {
            button entity = new button();
            return entity;
        }

        public static ObjectNode write(button entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
    }

    public static class volButton implements EntityType {
        public static volButton read(JsonNode jsonNode) {
            volButton entity = new volButton();
            return entity;
        }

        public static ObjectNode write(volButton entity) {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            return json;
        }
    }
}
