/*
 * Converts the MedicalGuidance intent, which carries two required string slots, crowd and
 * disease_symptom, and stores no entity type. read fills both slots from their keys without
 * presence checks. write sets both on a fresh object node from IntentUtils.objectMapper instead of
 * starting from an entity-type node.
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

public class MedicalGuidance<T extends EntityType> extends IntentionEntity<T, general> {
    
    // domain name: MedicalGuidance
    
    @Required
    private Slot<String> crowd;
    @Required
    private Slot<String> disease_symptom;

    public MedicalGuidance() {
    }

    public MedicalGuidance(Slot<String> crowd, Slot<String> disease_symptom) {
        this.crowd = crowd;
        this.disease_symptom = disease_symptom;
    }

    public static MedicalGuidance read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Uses the no-argument constructor, then sets both slots; a missing key yields a null from
        // get, which is passed on to readSlot.
        MedicalGuidance res = new MedicalGuidance();

        res.setCrowd(IntentUtils.readSlot(node.get("crowd"), String.class));
        res.setDiseaseSymptom(IntentUtils.readSlot(node.get("disease_symptom"), String.class));

        return res;
    }

    public static JsonNode write(MedicalGuidance intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Both keys are always written, crowd first and then disease_symptom, in insertion order.
        ObjectNode res = IntentUtils.objectMapper.createObjectNode();

        res.set("crowd", IntentUtils.writeSlot(intention.crowd));
        res.set("disease_symptom", IntentUtils.writeSlot(intention.disease_symptom));
        return res;
    }

    
    @Override
    protected T resolveEntityType() {
        return (T) (new general());
    }

    @Required
    public Slot<String> getCrowd() {
        return crowd;
    }

    @Required
    public MedicalGuidance setCrowd(Slot<String> crowd) {
        this.crowd = crowd;
        return this;


    }

    @Required
    public Slot<String> getDiseaseSymptom() {
        return disease_symptom;
    }

    @Required
    public MedicalGuidance setDiseaseSymptom(Slot<String> disease_symptom) {
        this.disease_symptom = disease_symptom;
        return this;


    }
}
