/*
 * Converts the MedicalDrugs intent between JSON and a typed object that holds an entity type and a
 * drug-name slot. read resolves the entity type under the domain name "MedicalDrugs" and then
 * reads "name" with no presence check; write starts from writeEntityType's node and always sets
 * "name". The nested intro, dosage, contraindication, precaution, adverseReactions and indication
 * classes carry no fields and always serialize to empty objects.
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

/**
 * Intent entity for the MedicalDrugs domain. The drug name is required, so it is a plain Slot
 * rather than an Optional and carries no absent state.
 */
public class MedicalDrugs<T extends EntityType> extends IntentionEntity<T, general> {
    
    // domain name: MedicalDrugs
    
    @Required
    private T entity_type;
    /**
     * Stays null after the no-argument and one-argument constructors until setName or the
     * two-argument constructor supplies it.
     */
    @Required
    private Slot<String> name;

    public MedicalDrugs() {
    }

    public MedicalDrugs(T entity_type) {
        this.entity_type = entity_type;
    }

    public MedicalDrugs(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    /**
     * Unlike the optional slots in other domains, "name" is read without a has check; when the key
     * is missing, Jackson's get returns null, and that null is passed straight to readSlot.
     */
    public static MedicalDrugs read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MedicalDrugs res = new MedicalDrugs(IntentUtils.readEntityType(node, "MedicalDrugs", entityType));

        res.setName(IntentUtils.readSlot(node.get("name"), String.class));

        return res;
    }

    /**
     * The cast assumes an object node from writeEntityType. "name" is written with no presence
     * check, whatever the field holds.
     */
    public static JsonNode write(MedicalDrugs intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);

        res.set("name", IntentUtils.writeSlot(intention.name));
        return res;
    }

    
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * EntityType payload with no fields; read ignores the node and write returns an empty object.
     */
    public static class intro implements EntityType {


        public static intro read(JsonNode node) {
            intro res = new intro();


            return res;
        }

        public static ObjectNode write(intro intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * EntityType payload with no fields; it always serializes to an empty object.
     */
    public static class dosage implements EntityType {


        public static dosage read(JsonNode node) {
            dosage res = new dosage();


            return res;
        }

        public static ObjectNode write(dosage intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * EntityType payload with no fields, with the same empty read/write pair.
     */
    public static class contraindication implements EntityType {


        public static contraindication read(JsonNode node) {
            contraindication res = new contraindication();


            return res;
        }

        public static ObjectNode write(contraindication intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * EntityType payload with no fields; both methods ignore their argument.
     */
    public static class precaution implements EntityType {


        public static precaution read(JsonNode node) {
            precaution res = new precaution();


            return res;
        }

        public static ObjectNode write(precaution intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * EntityType payload with no fields; it serializes to an empty object.
     */
    public static class adverseReactions implements EntityType {


        public static adverseReactions read(JsonNode node) {
            adverseReactions res = new adverseReactions();


            return res;
        }

        public static ObjectNode write(adverseReactions intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }

    /**
     * EntityType payload with no fields, with the same empty read/write pair.
     */
    public static class indication implements EntityType {


        public static indication read(JsonNode node) {
            indication res = new indication();


            return res;
        }

        public static ObjectNode write(indication intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }
    
    @Required
    public Slot<String> getName() {
        return name;
    }

    @Required
    public MedicalDrugs setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;

    }

    @Required
    public MedicalDrugs setName(Slot<String> name) {
        this.name = name;
        return this;


    }
}
