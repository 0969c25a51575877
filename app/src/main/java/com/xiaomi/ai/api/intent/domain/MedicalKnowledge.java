/*
 * Wraps one entity-type object and converts it to and from Jackson JSON trees, handing all JSON
 * work for the wrapper to IntentUtils.readEntityType and writeEntityType under the label
 * "MedicalKnowledge". The nested questionAnswer type holds one required name slot and has its own
 * static read and write over a plain object with a "name" key.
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

public class MedicalKnowledge<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The only state. read sets it through the constructor, and write, getEntityType and
     * resolveEntityType all use it unchanged. An instance built with the no-arg constructor holds
     * null here until setEntityType is called.
     */
    @Required
    private T entity_type;

    public MedicalKnowledge() {}

    public MedicalKnowledge(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * The "MedicalKnowledge" label and the prefix go straight to IntentUtils.readEntityType, and
     * its result becomes entity_type without further checks.
     */
    public static MedicalKnowledge read(JsonNode rootNode, Optional<String> missingEntityTypePrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (new MedicalKnowledge(IntentUtils.readEntityType(rootNode, "MedicalKnowledge", missingEntityTypePrefix)));
    }

    public static JsonNode write(MedicalKnowledge medicalKnowledge) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The output node comes from the entity type alone and is cast to ObjectNode, so the
        // wrapper adds no keys of its own around it.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType((medicalKnowledge.entity_type));

        return objectNode;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public MedicalKnowledge setEntityType(T entityType) {
        this.entity_type = entityType;

        return this;
    }

    public static class questionAnswer implements EntityType {

        @Required
        private Slot<String> name;

        public questionAnswer(Slot<String> name) {
            this.name = name;
        }

        public static questionAnswer read(JsonNode rootNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            questionAnswer entity = new questionAnswer();
            entity.setName(IntentUtils.readSlot(rootNode.get("name"), String.class));
            return entity;
        }

        public static ObjectNode write(questionAnswer entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            objectNode.set("name", IntentUtils.writeSlot(entity.name));
            return objectNode;
        }

        public questionAnswer() { }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public questionAnswer setName(Slot<String> name) {
            this.name = name;

            return this;
        }

    }
}
