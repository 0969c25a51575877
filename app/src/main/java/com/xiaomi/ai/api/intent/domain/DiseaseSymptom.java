/*
 * Converts the DiseaseSymptom entity between JSON and objects. read resolves the entity type
 * through IntentUtils.readEntityType and then copies the two name slots from the same JSON node.
 * write takes the node that IntentUtils.writeEntityType builds for the type and adds whichever
 * name slots are present. All ten nested entity types follow one pattern: read returns a new
 * instance and write returns a new empty ObjectNode from IntentUtils.objectMapper. write reads
 * entity_type as it stands, so an instance built with the no-arg constructor and never given a
 * type passes null to writeEntityType.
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
 * The entity type names the kind of question (department, diagnose, transmission, and so on). The
 * disease and symptom names are carried as optional slots on this outer entity, not on the type.
 */
public class DiseaseSymptom<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Returned by resolveEntityType and handed straight to writeEntityType by write, so this field
     * alone decides what the type part of the output looks like.
     */
    @Required
    private T entity_type;
    /**
     * Stays Optional.empty() until set, so write leaves the key out. Because the setter uses
     * ofNullable, calling setDiseaseName(null) also leaves it empty rather than storing a null
     * slot.
     */
    private Optional<Slot<String>> disease_name = Optional.empty();
    /**
     * Independent of disease_name: a symptom name can be present with or without a disease name,
     * and write handles each one separately.
     */
    private Optional<Slot<String>> symptom_name = Optional.empty();
    public DiseaseSymptom() {}
    /**
     * Sets entity_type directly. The no-arg constructor leaves it null until setEntityType is
     * called.
     */
    public DiseaseSymptom(T entity_type) {
        this.entity_type = entity_type;
    }
    /**
     * Returns the field unchanged, including null when no type was ever supplied.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }
    /**
     * None of the entity types here carry slots. read ignores its JSON and write adds no keys, so
     * only the type itself tells them apart.
     */
    public static class department implements EntityType {
      public static department read(JsonNode json) {
        department entityType = new department();
        return entityType;
      }
      public static ObjectNode write(department entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    /**
     * Same empty shape as department. The JSON given to read is never inspected, so any input,
     * even an empty object, yields a slotless instance.
     */
    public static class diagnose implements EntityType {
      public static diagnose read(JsonNode json) {
        diagnose entityType = new diagnose();
        return entityType;
      }
      public static ObjectNode write(diagnose entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    public static class infectivity implements EntityType {
      public static infectivity read(JsonNode json) {
        infectivity entityType = new infectivity();
        return entityType;
      }
      public static ObjectNode write(infectivity entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    public static class inspection implements EntityType {
      public static inspection read(JsonNode json) {
        inspection entityType = new inspection();
        return entityType;
      }
      public static ObjectNode write(inspection entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    public static class multiplePopulation implements EntityType {
      public static multiplePopulation read(JsonNode json) {
        multiplePopulation entityType = new multiplePopulation();
        return entityType;
      }
      public static ObjectNode write(multiplePopulation entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    public static class pathogen implements EntityType {
      public static pathogen read(JsonNode json) {
        pathogen entityType = new pathogen();
        return entityType;
      }
      public static ObjectNode write(pathogen entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    public static class prevention implements EntityType {
      public static prevention read(JsonNode json) {
        prevention entityType = new prevention();
        return entityType;
      }
      public static ObjectNode write(prevention entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    /**
     * Not related to the symptom_name slot on the outer entity, because this type carries no name
     * of its own and only marks the kind of question.
     */
    public static class symptom implements EntityType {
      public static symptom read(JsonNode json) {
        symptom entityType = new symptom();
        return entityType;
      }
      public static ObjectNode write(symptom entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    public static class transmission implements EntityType {
      public static transmission read(JsonNode json) {
        transmission entityType = new transmission();
        return entityType;
      }
      public static ObjectNode write(transmission entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    public static class treatment implements EntityType {
      public static treatment read(JsonNode json) {
        treatment entityType = new treatment();
        return entityType;
      }
      public static ObjectNode write(treatment entityType) {
        ObjectNode data = IntentUtils.objectMapper.createObjectNode();
        return data;
      }
    }
    /**
     * Returns the Optional wrapper itself, not the slot, so callers must check isPresent before
     * calling get.
     */
    public Optional<Slot<String>> getDiseaseName() {
      return disease_name;
    }
    @Required
    public T getEntityType() {
      return entity_type;
    }
    public Optional<Slot<String>> getSymptomName() {
      return symptom_name;
    }
    /**
     * The setters return the raw DiseaseSymptom type, so chained calls lose the type parameter T.
     */
    public DiseaseSymptom setDiseaseName(Slot<String> diseaseName) {
      this.disease_name = Optional.ofNullable(diseaseName);
      return this;
    }
    @Required
    public DiseaseSymptom setEntityType(T entity_type) {
      this.entity_type = entity_type;
      return this;
    }
    public DiseaseSymptom setSymptomName(Slot<String> symptomName) {
      this.symptom_name = Optional.ofNullable(symptomName);
      return this;
    }

    /**
     * The entity type is resolved first under the label "DiseaseSymptom". Then disease_name and
     * symptom_name are each copied only when json.has reports them, so either, both or neither may
     * be set.
     */
    public static DiseaseSymptom read(JsonNode json, Optional<String> text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The same json node is passed to readEntityType and then probed for the name keys, so the
        // type information and both slots come from one object.
        DiseaseSymptom entity = new DiseaseSymptom(IntentUtils.readEntityType(json, "DiseaseSymptom", text));
        // For example, input that holds only "disease_name" sets disease_name, while symptom_name
        // stays empty and is left out again by a later write.
        if (json.has("disease_name")) {
          entity.setDiseaseName(IntentUtils.readSlot(json.get("disease_name"), String.class));
        }
        if (json.has("symptom_name")) {
          entity.setSymptomName(IntentUtils.readSlot(json.get("symptom_name"), String.class));
        }
        return entity;
    }

    public static JsonNode write(DiseaseSymptom entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns an ObjectNode. Each name slot is added only when c()
        // holds for it.
        ObjectNode json = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
        if (entity.disease_name.isPresent()) {
          // The raw Slot cast drops the String type argument before the slot is passed to
          // writeSlot.
          json.set("disease_name", IntentUtils.writeSlot((Slot) entity.disease_name.get()));
        }
        if (entity.symptom_name.isPresent()) {
          json.set("symptom_name", IntentUtils.writeSlot((Slot) entity.symptom_name.get()));
        }
        // Returns the node produced by writeEntityType with up to two keys added. ObjectNode.set
        // replaces any key of the same name that is already there.
        return json;
    }

}
