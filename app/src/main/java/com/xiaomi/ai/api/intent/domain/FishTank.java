/*
 * Maps a fish-tank intent entity to and from a Jackson JsonNode. read first resolves the entity
 * type from the node through IntentUtils with the label "FishTank", then attaches each of seven
 * optional slots whose key is present. write reverses this: it starts from the node produced for
 * the entity type and adds each present slot under the same key. The nested classes are the entity
 * types that T can take; most carry no data, while petFoodOut and pumpFlux each hold one
 * Miai.Number slot. Their keys end up in the same JSON object as the entity's own slots.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * T is the entity-type class, such as one of the nested types below. The single entity_type field
 * is what getEntityType, resolveEntityType and write all use.
 */
public class FishTank<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Optional fields only ever hold Optional.empty() or Optional.ofNullable(...) results. write calls c() on each one, so
     * none may be set to null.
     */
    private Optional<Slot<java.lang.String>> device = Optional.empty();

    private Optional<Slot<java.lang.String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<java.lang.String>> sub_category = Optional.empty();

    private Optional<Slot<java.lang.String>> service_entity = Optional.empty();

    private Optional<Slot<java.lang.String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * write passes this field straight to IntentUtils.writeEntityType with no null check. The
     * no-arg constructor leaves it null, so setEntityType or the one-argument constructor must
     * supply it before write.
     */
    @Required
    private T entity_type;

    /**
     * All seven slots start as Optional.empty() and entity_type as null, so only setters can fill
     * this instance.
     */
    public FishTank() {
    }

    /**
     * Setters wrap the slot with Optional.ofNullable, so passing null resets the field to empty
     * and write then omits its key. Each setter returns this for chaining, typed as the raw
     * FishTank.
     */
    public FishTank setDevice(Slot<java.lang.String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    public FishTank setRoom(Slot<java.lang.String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

    /**
     * The Boolean type here must match the Boolean.class that read passes to readSlot for this
     * key.
     */
    public FishTank setIsAllToOperate(Slot<Boolean> slot) {
        this.is_all_to_operate = Optional.ofNullable(slot);
        return this;
    }

    public FishTank setSubCategory(Slot<java.lang.String> slot) {
        this.sub_category = Optional.ofNullable(slot);
        return this;
    }

    public FishTank setServiceEntity(Slot<java.lang.String> slot) {
        this.service_entity = Optional.ofNullable(slot);
        return this;
    }

    public FishTank setDescription(Slot<java.lang.String> slot) {
        this.description = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Holds a Miai.Datetime slot, matching the class that read passes for the "timing" key.
     */
    public FishTank setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }

    /**
     * Getters return the stored Optional itself, so callers check isPresent before calling get.
     */
    public Optional<Slot<java.lang.String>> getDevice() {
        return device;
    }

    public Optional<Slot<java.lang.String>> getRoom() {
        return room;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<java.lang.String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<java.lang.String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<java.lang.String>> getDescription() {
        return description;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public FishTank setEntityType(T aquarium) {
        this.entity_type = aquarium;
        return this;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    /**
     * read uses this constructor: the resolved entity type is fixed first, and slots are attached
     * afterwards through the setters.
     */
    public FishTank(T aquarium) {
        this.entity_type = aquarium;
    }

    /**
     * Stateless marker type: read ignores the node and write ignores its argument. The other
     * markers below follow the same pattern.
     */
    public static class waterPumpStatus implements EntityType {

        public static FishTank.waterPumpStatus read(JsonNode node) {
            return new waterPumpStatus();
        }

        public static ObjectNode write(FishTank.waterPumpStatus what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class temperature implements EntityType {

        public static FishTank.temperature read(JsonNode node) {
            return new temperature();
        }

        public static ObjectNode write(FishTank.temperature what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class waterPump implements EntityType {

        public static FishTank.waterPump read(JsonNode node) {
            return new waterPump();
        }

        public static ObjectNode write(FishTank.waterPump what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class alarm implements EntityType {

        public static FishTank.alarm read(JsonNode node) {
            return new alarm();
        }

        public static ObjectNode write(FishTank.alarm what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class __switch implements EntityType {

        public static FishTank.__switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(FishTank.__switch what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class indicatorLight implements EntityType {

        public static FishTank.indicatorLight read(JsonNode node) {
            return new indicatorLight();
        }

        public static ObjectNode write(FishTank.indicatorLight what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class automaticFeeding implements EntityType {

        public static FishTank.automaticFeeding read(JsonNode node) {
            return new automaticFeeding();
        }

        public static ObjectNode write(FishTank.automaticFeeding what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Unlike the markers, this entity type carries a feeding_measure slot. Its read and write
     * therefore go through readSlot and writeSlot and declare the reflection exceptions those
     * throw.
     */
    public static class petFoodOut implements EntityType {

        /**
         * Starts empty, so a petFoodOut built with new writes out as an empty object until
         * setFeedingMeasure is called.
         */
        private Optional<Slot<Miai.Number>> feeding_measure = Optional.empty();

        /**
         * feeding_measure is read only under its key check. A node without it leaves the slot at
         * Optional.empty().
         */
        public static FishTank.petFoodOut read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            FishTank.petFoodOut petFoodOut = new petFoodOut();
            if (node.has("feeding_measure")) {
                // The slot is decoded as Miai.Number, the same type the field and setter declare.
                petFoodOut.setFeedingMeasure(IntentUtils.readSlot(node.get("feeding_measure"), Miai.Number.class));
            }
            return petFoodOut;
        }

        /**
         * The slot is written under the same key read looks for, so the two round-trip.
         */
        public static ObjectNode write(FishTank.petFoodOut petFoodOut) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (petFoodOut.feeding_measure.isPresent()) {
                // This key shares one ObjectNode with the outer entity's slots, because
                // FishTank.write adds its keys to this node. "feeding_measure" matches none of the
                // seven slot keys, so set overwrites nothing.
                node.set("feeding_measure", IntentUtils.writeSlot(petFoodOut.feeding_measure.get()));
            }
            return node;
        }

        /**
         * A null slot clears the field back to Optional.empty(), and write then leaves
         * "feeding_measure" out.
         */
        public FishTank.petFoodOut setFeedingMeasure(Slot<Miai.Number> slot) {
            this.feeding_measure = Optional.ofNullable(slot);
            return this;
        }

        public Optional<Slot<Miai.Number>> getFeedingMeasure() {
            return feeding_measure;
        }
    }

    /**
     * Carries one Miai.Number slot under the key "value", read and written the same way as
     * petFoodOut.
     */
    public static class pumpFlux implements EntityType {

        /**
         * Starts empty. Its key "value" also differs from every outer slot key, so it survives
         * when FishTank.write adds slots to the same node.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static FishTank.pumpFlux read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            FishTank.pumpFlux pumpFlux = new pumpFlux();
            if (node.has("value")) {
                pumpFlux.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return pumpFlux;
        }

        public static ObjectNode write(FishTank.pumpFlux pumpFlux) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            // Only a present value is written, so an empty pumpFlux gives {} and read turns it
            // back into an empty pumpFlux.
            if (pumpFlux.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(pumpFlux.value.get()));
            }
            return node;
        }

        public FishTank.pumpFlux setValue(Slot<Miai.Number> slot) {
            this.value = Optional.ofNullable(slot);
            return this;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }
    }

    public static class childLock implements EntityType {

        public static FishTank.childLock read(JsonNode node) {
            return new childLock();
        }

        public static ObjectNode write(FishTank.childLock what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class noDisturb implements EntityType {

        public static FishTank.noDisturb read(JsonNode node) {
            return new noDisturb();
        }

        public static ObjectNode write(FishTank.noDisturb what) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The entity type is resolved first, with the label "FishTank". Each of the seven keys is then
     * read independently under its own check, so any subset of them may be present.
     */
    public static FishTank read(JsonNode node, Optional<java.lang.String> function_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved from the whole node, the same node the slot keys are read
        // from below. If readEntityType throws, no slot is read at all.
        FishTank instance = new FishTank(IntentUtils.readEntityType(node, "FishTank", function_name));
        // Jackson's has returns true for a key with an explicit JSON null value, so such a key
        // still reaches readSlot.
        if (node.has("device")) {
            instance.setDevice(IntentUtils.readSlot(node.get("device"), java.lang.String.class));
        }
        if (node.has("room")) {
            instance.setRoom(IntentUtils.readSlot(node.get("room"), java.lang.String.class));
        }
        // is_all_to_operate is decoded as Boolean, unlike the string slots around it.
        if (node.has("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), java.lang.String.class));
        }
        if (node.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), java.lang.String.class));
        }
        if (node.has("description")) {
            instance.setDescription(IntentUtils.readSlot(node.get("description"), java.lang.String.class));
        }
        if (node.has("timing")) {
            // timing is decoded as Miai.Datetime.
            instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        // Keys missing from the node leave their fields empty. Example: {"room": …} with a
        // resolved waterPump type yields an instance where only getRoom is present.
        return instance;
    }

    /**
     * Slots are added onto the entity-type node in field order, and a slot whose c() check fails
     * is left out. Keys must match those in read for a written entity to read back.
     */
    public static JsonNode write(FishTank intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an object node. Every nested type's write
        // shown here returns one from createObjectNode. Example: a pumpFlux with value set gives
        // {"value": …}, and the slots below are added to that same object.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        // Each key is added only when its Optional is present. Example: with only device and
        // timing set, the output holds the entity-type keys plus "device" and "timing".
        if (intentionEntity.device.isPresent()) {
            node.set("device", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.device.get()));
        }
        if (intentionEntity.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.room.get()));
        }
        if (intentionEntity.is_all_to_operate.isPresent()) {
            // The cast matches the declared field type and only fixes the generic parameter passed
            // to writeSlot.
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot<Boolean>) intentionEntity.is_all_to_operate.get()));
        }
        if (intentionEntity.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.sub_category.get()));
        }
        if (intentionEntity.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.service_entity.get()));
        }
        if (intentionEntity.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.description.get()));
        }
        if (intentionEntity.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot<Miai.Datetime>) intentionEntity.timing.get()));
        }
        // One flat object is returned. read later takes the entity-type data and the slots from
        // this same node, so slot keys must stay distinct from any key an entity type writes.
        return node;
    }

}
