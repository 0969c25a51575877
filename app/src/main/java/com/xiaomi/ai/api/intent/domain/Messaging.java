/*
 * Maps a Messaging intent between JSON and a typed entity. read passes the root node, the domain
 * name and the caller's prefix to IntentUtils.readEntityType and wraps the result, while write
 * turns the stored type back into a node through IntentUtils.writeEntityType. Both directions and
 * resolveEntityType share the single entity_type field, which stays null after the no-argument
 * constructor until setEntityType is called.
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
 * All JSON comes from entity_type, which is resolved under the "Messaging" name.
 */
public class Messaging<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    public Messaging() {}

    public Messaging(T entityType) {
        this.entity_type = entityType;
    }

    public static Messaging read(JsonNode rootNode, Optional<String> missingEntityTypePrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (new Messaging(IntentUtils.readEntityType(rootNode, "Messaging", missingEntityTypePrefix)));
    }

    public static JsonNode write(Messaging messaging) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The cast assumes writeEntityType returns an object node.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType((messaging.entity_type));

        return objectNode;
    }

    @Override
    protected T resolveEntityType() {
        // Hands back the stored type itself, so resolution reflects whatever read or setEntityType
        // last put here.
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Messaging setEntityType(T entityType) {
        this.entity_type = entityType;

        // Returning this lets setEntityType be chained directly after the no-argument constructor.
        return this;
    }

    /**
     * deliverySound carries no data. read ignores the node and write returns an empty object.
     */
    public static class deliverySound implements EntityType {
        public static deliverySound read(JsonNode rootNode) {
            // The node is never inspected, so any input, including null, yields a fresh instance.
            deliverySound deliverySound = new deliverySound();
            return deliverySound;
        }

        public static ObjectNode write(deliverySound deliverySound) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
}
