/*
 * Combines a required entity type with two optional food slots, name and type, in one JSON object.
 * read first resolves the entity type through IntentUtils.readEntityType under the label
 * "Menstruation", then adds each food slot whose key is present. write starts from the entity
 * type's own node and sets the food keys into that same object. The nested prevention type has no
 * fields and maps to an empty object.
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

public class Menstruation<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> food_name = Optional.empty();
    private Optional<Slot<String>> food_type = Optional.empty();

    @Required
    private T entity_type;

    public Menstruation() {}

    public Menstruation(T entityType) {
        this.entity_type = entityType;
    }

    public static Menstruation read(JsonNode rootNode, Optional<String> missingEntityTypePrefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read first because the constructor needs it. The food keys that
        // follow are optional and guarded by has() checks.
        Menstruation entity = new Menstruation(IntentUtils.readEntityType(rootNode, "Menstruation", missingEntityTypePrefix));

        if (rootNode.has("food_name")) {
            entity.setFoodName(IntentUtils.readSlot(rootNode.get("food_name"), String.class));
        }

        if (rootNode.has("food_type")) {
            entity.setFoodType(IntentUtils.readSlot(rootNode.get("food_type"), String.class));
        }

        return entity;
    }

    public static JsonNode write(Menstruation entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The food keys are written into the entity type's node itself, so they sit beside its
        // fields. ObjectNode.set replaces any key of the same name that is already there.
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType((entity).entity_type);

        if(entity.food_name.isPresent()) {
            objectNode.set("food_name", IntentUtils.writeSlot((Slot) (entity).food_name.get()));
        }

        if(entity.food_type.isPresent()) {
            objectNode.set("food_type", IntentUtils.writeSlot((Slot) (entity).food_type.get()));
        }

        return objectNode;
    }

    /**
     * Returns the stored field, unlike MenstrualPeriod, Message and MessageList, which build a new
     * general object on each call.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getFoodName() {
        return food_name;
    }

    public Optional<Slot<String>> getFoodType() {
        return food_type;
    }

    @Required
    public Menstruation setEntityType(T entityType) {
        this.entity_type = entityType;

        return this;
    }

    public Menstruation setFoodName(Slot<String> foodName) {
        this.food_name = Optional.ofNullable(foodName);
        return this;
    }

    public Menstruation setFoodType(Slot<String> foodType) {
        this.food_type = Optional.ofNullable(foodType);
        return this;
    }

    public static class prevention implements EntityType {
        /**
         * rootNode is ignored entirely, since prevention has no state to fill.
         */
        public static prevention read(JsonNode rootNode) {
            prevention prevention = new prevention();
            return prevention;
        }

        public static ObjectNode write(prevention prevention) {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            return objectNode;
        }
    }
}
