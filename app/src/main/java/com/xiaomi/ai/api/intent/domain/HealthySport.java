/*
 * Models a HealthySport intent entity with a single required name slot alongside its entity type
 * T, converting to and from Jackson trees. The static read takes entity_type from
 * IntentUtils.readEntityType with the domain name HealthySport and then reads name
 * unconditionally; the static write starts from the node written for entity_type and always adds
 * name. The nested momInfant entity type wraps one required String slot under the key status.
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

public class HealthySport<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     *  "momInfant" entity type in "HealthySport"
     */

    public static class momInfant implements EntityType {

        /**
         * Reads status with no presence check since the slot is required; write emits it
         * unconditionally in the same way.
         */
        public static momInfant read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            momInfant instance = new momInfant();
            instance.setStatus(IntentUtils.readSlot(node.get("status"), String.class));
            return instance;
        }

        public static ObjectNode write(momInfant instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("status", IntentUtils.writeSlot(instance.status));
            return node;
        }

        @Required
        private Slot<String> status;

        public momInfant() {}

        public momInfant(Slot<String> status) {
            this.status = status;
        }

        @Required
        public Slot<String> getStatus() {
            return status;
        }

        @Required
        public momInfant setStatus(Slot<String> status) {
            this.status = status;
            return this;
        }

    }

    /**
     * Required slot with no empty default; null until read, setName or the two-argument
     * constructor sets it.
     */
    @Required
    private Slot<String> name;

    @Required
    private T entity_type;

    public HealthySport() {}

    /**
     * Apart from T obtained through readEntityType, only the name key is read; HealthySport has no
     * optional slots.
     */
    public static HealthySport read(JsonNode node, Optional<String> key) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HealthySport instance = new HealthySport(IntentUtils.readEntityType(node, "HealthySport", key));
        instance.setName(IntentUtils.readSlot(node.get("name"), String.class));
        return instance;
    }

    /**
     * The cast throws ClassCastException if writeEntityType returns another kind of JsonNode; name
     * is then always added.
     */
    public static JsonNode write(HealthySport instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        node.put("name", IntentUtils.writeSlot(instance.name));
        return node;
    }

    public HealthySport(T entity_type) {
        this.entity_type = entity_type;
    }

    public HealthySport(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * Hands the stored entity_type to IntentionEntity.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
    @Required
    public T getEntityType() {
        return entity_type;
    }
    @Required
    public Slot<String> getName() {
        return name;
    }
    @Required
    public HealthySport setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    @Required
    public HealthySport setName(Slot<String> name) {
        this.name = name;
        return this;
    }

}
