package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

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

    @Required
    private T entity_type;

    public FishTank() {
    }

    public FishTank setDevice(Slot<java.lang.String> slot) {
        this.device = Optional.ofNullable(slot);
        return this;
    }

    public FishTank setRoom(Slot<java.lang.String> slot) {
        this.room = Optional.ofNullable(slot);
        return this;
    }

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

    public FishTank setTiming(Slot<Miai.Datetime> slot) {
        this.timing = Optional.ofNullable(slot);
        return this;
    }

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

    public FishTank(T aquarium) {
        this.entity_type = aquarium;
    }

    /**
     * Stateless marker type: read ignores the node and write ignores its argument. The other
     * markers below follow the same pattern.
     */
    public static class waterPumpStatus implements EntityType {

        public static FishTank.waterPumpStatus read(m_2 node) {
            return new waterPumpStatus();
        }

        public static r_2 write(FishTank.waterPumpStatus what) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class temperature implements EntityType {

        public static FishTank.temperature read(m_2 node) {
            return new temperature();
        }

        public static r_2 write(FishTank.temperature what) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class waterPump implements EntityType {

        public static FishTank.waterPump read(m_2 node) {
            return new waterPump();
        }

        public static r_2 write(FishTank.waterPump what) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class alarm implements EntityType {

        public static FishTank.alarm read(m_2 node) {
            return new alarm();
        }

        public static r_2 write(FishTank.alarm what) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class __switch implements EntityType {

        public static FishTank.__switch read(m_2 node) {
            return new __switch();
        }

        public static r_2 write(FishTank.__switch what) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class indicatorLight implements EntityType {

        public static FishTank.indicatorLight read(m_2 node) {
            return new indicatorLight();
        }

        public static r_2 write(FishTank.indicatorLight what) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class automaticFeeding implements EntityType {

        public static FishTank.automaticFeeding read(m_2 node) {
            return new automaticFeeding();
        }

        public static r_2 write(FishTank.automaticFeeding what) {
            return IntentUtils.objectMapper.t();
        }
    }

    /**
     * Unlike the markers, this entity type carries a feeding_measure slot. Its read and write
     * therefore go through readSlot and writeSlot and declare the reflection exceptions those
     * throw.
     */
    public static class petFoodOut implements EntityType {

        private Optional<Slot<Miai.Number>> feeding_measure = Optional.empty();

        /**
         * feeding_measure is read only under its key check. A node without it leaves the slot at
         * Optional.empty().
         */
        public static FishTank.petFoodOut read(m_2 node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            FishTank.petFoodOut petFoodOut = new petFoodOut();
            if (node.v("feeding_measure")) {
                petFoodOut.setFeedingMeasure(IntentUtils.readSlot(node.t("feeding_measure"), Miai.Number.class));
            }
            return petFoodOut;
        }

        /**
         * The slot is written under the same key read looks for, so the two round-trip.
         */
        public static r_2 write(FishTank.petFoodOut petFoodOut) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            if (petFoodOut.feeding_measure.isPresent()) {
                node.Q("feeding_measure", IntentUtils.writeSlot((Slot<Miai.Number>) petFoodOut.feeding_measure.get()));
            }
            return node;
        }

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

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public static FishTank.pumpFlux read(m_2 node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            FishTank.pumpFlux pumpFlux = new pumpFlux();
            if (node.v("value")) {
                pumpFlux.setValue(IntentUtils.readSlot(node.t("value"), Miai.Number.class));
            }
            return pumpFlux;
        }

        public static r_2 write(FishTank.pumpFlux pumpFlux) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            r_2 node = IntentUtils.objectMapper.t();
            if (pumpFlux.value.isPresent()) {
                node.Q("value", IntentUtils.writeSlot((Slot<Miai.Number>) pumpFlux.value.get()));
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

        public static FishTank.childLock read(m_2 node) {
            return new childLock();
        }

        public static r_2 write(FishTank.childLock what) {
            return IntentUtils.objectMapper.t();
        }
    }

    public static class noDisturb implements EntityType {

        public static FishTank.noDisturb read(m_2 node) {
            return new noDisturb();
        }

        public static r_2 write(FishTank.noDisturb what) {
            return IntentUtils.objectMapper.t();
        }
    }

    /**
     * The entity type is resolved first, with the label "FishTank". Each of the seven keys is then
     * read independently under its own check, so any subset of them may be present.
     */
    public static FishTank read(m_2 node, Optional<java.lang.String> function_name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FishTank instance = new FishTank(IntentUtils.readEntityType(node, "FishTank", function_name));
        if (node.v("device")) {
            instance.setDevice(IntentUtils.readSlot(node.t("device"), java.lang.String.class));
        }
        if (node.v("room")) {
            instance.setRoom(IntentUtils.readSlot(node.t("room"), java.lang.String.class));
        }
        // is_all_to_operate is decoded as Boolean, unlike the string slots around it.
        if (node.v("is_all_to_operate")) {
            instance.setIsAllToOperate(IntentUtils.readSlot(node.t("is_all_to_operate"), Boolean.class));
        }
        if (node.v("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(node.t("sub_category"), java.lang.String.class));
        }
        if (node.v("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(node.t("service_entity"), java.lang.String.class));
        }
        if (node.v("description")) {
            instance.setDescription(IntentUtils.readSlot(node.t("description"), java.lang.String.class));
        }
        if (node.v("timing")) {
            // timing is decoded as Miai.Datetime.
            instance.setTiming(IntentUtils.readSlot(node.t("timing"), Miai.Datetime.class));
        }
        return instance;
    }

    /**
     * Slots are added onto the entity-type node in field order, and a slot whose c() check fails
     * is left out. Keys must match those in read for a written entity to read back.
     */
    public static m_2 write(FishTank intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        r_2 node = (r_2) IntentUtils.writeEntityType(intentionEntity.entity_type);
        if (intentionEntity.device.isPresent()) {
            node.Q("device", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.device.get()));
        }
        if (intentionEntity.room.isPresent()) {
            node.Q("room", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.room.get()));
        }
        if (intentionEntity.is_all_to_operate.isPresent()) {
            node.Q("is_all_to_operate", IntentUtils.writeSlot((Slot<Boolean>) intentionEntity.is_all_to_operate.get()));
        }
        if (intentionEntity.sub_category.isPresent()) {
            node.Q("sub_category", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.sub_category.get()));
        }
        if (intentionEntity.service_entity.isPresent()) {
            node.Q("service_entity", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.service_entity.get()));
        }
        if (intentionEntity.description.isPresent()) {
            node.Q("description", IntentUtils.writeSlot((Slot<java.lang.String>) intentionEntity.description.get()));
        }
        if (intentionEntity.timing.isPresent()) {
            node.Q("timing", IntentUtils.writeSlot((Slot<Miai.Datetime>) intentionEntity.timing.get()));
        }
        return node;
    }

}
