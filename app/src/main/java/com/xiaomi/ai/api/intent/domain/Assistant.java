/*
 * Handles an intent whose only data is its entity type. read resolves the type from JSON under the
 * Assistant domain name and stores it, write serializes that type back, and resolveEntityType
 * exposes it to the IntentionEntity base. setting is the one entity type defined here; it has no
 * fields, so it accepts any input and writes an empty object.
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

public class Assistant<T extends EntityType> extends IntentionEntity<T, general> {

    public static class setting implements EntityType {

        public static setting read(JsonNode jsonData) {
            setting p = new setting();
            return p;
        }

        public static ObjectNode write(setting w) {
            ObjectNode t = IntentUtils.objectMapper.createObjectNode();
            return t;
        }



    }

    @Required
    private T entity_type;



    public Assistant() {
    }

    public Assistant(
        T entity_type
    ) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public static Assistant read(JsonNode jsonData, Optional<String> traceId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // No other keys are read, so the result depends only on what readEntityType returns for
        // this node and trace id.
        Assistant<EntityType> result = new Assistant<EntityType>(IntentUtils.readEntityType(jsonData, "Assistant", traceId));
        return result;
    }

    public static JsonNode write(Assistant data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Returns the serialized entity type unchanged, without adding any further keys.
        ObjectNode result = (ObjectNode) IntentUtils.writeEntityType(data.entity_type);
        return result;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Assistant setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

}
