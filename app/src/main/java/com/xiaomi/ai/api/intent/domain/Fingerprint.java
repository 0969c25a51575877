/*
 * Fingerprint is an intention that carries only its entity type T, such as the setting marker, and
 * no slots. read resolves that type from the JSON node under the label "Fingerprint", and write
 * returns the node produced for it with no keys added.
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

public class Fingerprint<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    public Fingerprint() {
    }

    @Required
    public Fingerprint setEntityType(T lock) {
        this.entity_type = lock;
        return this;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns the stored marker; with no slots, this is the whole content of the entity.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Fingerprint(T lock) {
        this.entity_type = lock;
    }

    /**
     * Data-free marker: read ignores its node and write returns an empty object, so only the class
     * identifies the setting kind.
     */
    public static class setting implements EntityType {

        public static setting read(JsonNode node) {
            return new setting();
        }

        public static ObjectNode write(setting entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static Fingerprint read(JsonNode node, Optional<java.lang.String> function_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Fingerprint instance = new Fingerprint(IntentUtils.readEntityType(node, "Fingerprint", function_name));
        return instance;
    }

    public static JsonNode write(Fingerprint intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast succeeds only if writeEntityType returns an ObjectNode; nothing is added to the
        // node afterward.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        return node;
    }

}
