/*
 * Converts a dryer intent between a Jackson JSON tree and a typed object that holds a required
 * entity type and seven optional slots. read builds the object from the entity type, then copies
 * each slot key that exists through the fluent setters. write starts from the serialized entity
 * type and adds each present slot under the same key. Four nested entity types are included:
 * __switch, leftTime and childLock carry no data, and mode carries an optional DryerMode value.
 * DryerMode maps mode names to constants with a fixed numeric id.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class Dryer<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * The only field a constructor sets; it is null after the no-argument constructor until
     * setEntityType is called.
     */
    @Required
    private T entity_type;
    /**
     * Slots default to empty Optionals rather than null, so write can rely on isPresent; only the
     * matching setter makes one present.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Reads the entity type with the domain name "Dryer" and domainParam, then copies only the
     * slot keys that exist. An absent key leaves its slot empty, while a key holding JSON null
     * still passes has and reaches readSlot as a null node.
     */
    public static Dryer read(final JsonNode json, final Optional<String> domainParam) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
       final Dryer intention = new Dryer(
            IntentUtils.readEntityType(json, "Dryer", domainParam)
        );

        if (json.has("device")) {
            intention.setDevice(
                IntentUtils.readSlot(json.get("device"),
                String.class)
            );
        }
        if (json.has("room")) {
            intention.setRoom(
                IntentUtils.readSlot(json.get("room"),
                String.class)
            );
        }
        // The one Boolean slot; timing is read as Miai.Datetime and the other five slots as
        // String.
        if (json.has("is_all_to_operate")) {
            intention.setIsAllToOperate(
                IntentUtils.readSlot(json.get("is_all_to_operate"),
                Boolean.class)
            );
        }
        if (json.has("sub_category")) {
            intention.setSubCategory(
                IntentUtils.readSlot(json.get("sub_category"),
                String.class)
            );
        }
        if (json.has("service_entity")) {
            intention.setServiceEntity(
                IntentUtils.readSlot(json.get("service_entity"),
                String.class)
            );
        }
        if (json.has("description")) {
            intention.setDescription(
                IntentUtils.readSlot(json.get("description"),
                String.class)
            );
        }
        if (json.has("timing")) {
            intention.setTiming(
                IntentUtils.readSlot(json.get("timing"),
                Miai.Datetime.class)
            );
        }
        return intention;
    }
    /**
     * The node from writeEntityType must be an ObjectNode, or the cast throws. Present slots are
     * added in field order under the key names read expects; empty slots are left out instead of
     * being written as null.
     */
    public static JsonNode write(final Dryer intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      
        final ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.device.isPresent()) {
            json.set("device",
                IntentUtils.writeSlot((Slot) intention.device.get())
            );
        }

        if (intention.room.isPresent()) {
            json.set("room",
                IntentUtils.writeSlot((Slot) intention.room.get())
            );
        }

        if (intention.is_all_to_operate.isPresent()) {
            json.set("is_all_to_operate",
                IntentUtils.writeSlot((Slot) intention.is_all_to_operate.get())
            );
        }

        if (intention.sub_category.isPresent()) {
            json.set("sub_category",
                IntentUtils.writeSlot((Slot) intention.sub_category.get())
            );
        }

        if (intention.service_entity.isPresent()) {
            json.set("service_entity",
                IntentUtils.writeSlot((Slot) intention.service_entity.get())
            );
        }

        if (intention.description.isPresent()) {
            json.set("description",
                IntentUtils.writeSlot((Slot) intention.description.get())
            );
        }

        if (intention.timing.isPresent()) {
            json.set("timing",
                IntentUtils.writeSlot((Slot) intention.timing.get())
            );
        }

        return json;
    }
    
    /**
     * Leaves entity_type null, so write would pass null to writeEntityType unless setEntityType is
     * called first.
     */
    public Dryer() {}

    public Dryer(final T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Gives IntentionEntity the entity type stored in this instance.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    /**
     * Setters wrap the slot as present and return this for chaining. None accepts an empty value,
     * so a slot that has been set cannot be cleared.
     */
    public Dryer setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public Dryer setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public Dryer setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Dryer setIsAllToOperate(Slot<Boolean> isAllToOperate) {
        this.is_all_to_operate = Optional.of(isAllToOperate);
        return this;
    }

    public Dryer setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public Dryer setServiceEntity(Slot<String> serviceEntity) {
        this.service_entity = Optional.of(serviceEntity);
        return this;
    }

    public Dryer setSubCategory(Slot<String> subCategory) {
        this.sub_category = Optional.of(subCategory);
        return this;
    }

    public Dryer setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

     /**
      * An entity type with no fields: read ignores its JSON and write returns a new empty object.
      */
     public static class __switch implements EntityType {
        

        public static __switch read(final JsonNode json) {
           final __switch intention = new __switch();
           
           return intention;
        }
        public static ObjectNode write(final __switch intention) {
           final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
           
           
           return json;
        }
        public __switch() {}
    }

    /**
     * An entity type with a single optional mode value. It is read and written only when present,
     * in the same pattern as the outer slots.
     */
    public static class mode implements EntityType {
        

        private Optional<Slot<DryerMode>> value = Optional.empty();
/**
 * The value is copied only when the "value" key exists; otherwise it stays empty.
 */
public static mode read(final JsonNode json) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
           final mode intention = new mode();
           if (json.has("value")) {
                intention.setValue(
                    IntentUtils.readSlot(json.get("value"),
                    DryerMode.class)
                );
            }
           return intention;
        }
        /**
         * No raw Slot cast is needed here because value is already typed as Slot of DryerMode.
         */
        public static ObjectNode write(final mode intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
           final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
           
           if (intention.value.isPresent()) {
                json.set("value",
                    IntentUtils.writeSlot(intention.value.get())
                );
            }
           return json;
        }
        public mode() {}
        
        public Optional<Slot<DryerMode>> getValue() {
            return value;
        }
        public mode setValue(Slot<DryerMode> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * Has no fields; read ignores its JSON and write yields an empty object.
     */
    public static class leftTime implements EntityType {
        

        public static leftTime read(final JsonNode json) {
           final leftTime intention = new leftTime();
           
           return intention;
        }
        public static ObjectNode write(final leftTime intention) {
           final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
           
           
           return json;
        }
        public leftTime() {}
    }

    /**
     * Has no fields; read ignores its JSON and write yields an empty object.
     */
    public static class childLock implements EntityType {
        

        public static childLock read(final JsonNode json) {
           final childLock intention = new childLock();
           
           return intention;
        }
        public static ObjectNode write(final childLock intention) {
           final ObjectNode json = IntentUtils.objectMapper.createObjectNode();
           
           
           return json;
        }
        public childLock() {}
    }

    /**
     * Each constant stores an id running from 1 to 21 in declaration order, and a name string
     * identical to the constant's own name. The Jackson default-value annotation makes DailyDry
     * the result for unknown input when the matching deserialization feature is enabled.
     */
    public enum DryerMode {
        @JsonEnumDefaultValue DailyDry(1, "DailyDry"),
        QuickDry(2, "QuickDry"),
        HeavyDry(3, "HeavyDry"),
        DownCoat(4, "DownCoat"),
        UserDefine(5, "UserDefine"),
        Cotton(6, "Cotton"),
        Synthetic(7, "Synthetic"),
        Shirt(8, "Shirt"),
        Wool(9, "Wool"),
        BabyCare(10, "BabyCare"),
        Silk(11, "Silk"),
        Jacket(12, "Jacket"),
        Underwear(13, "Underwear"),
        Degerming(14, "Degerming"),
        ColdAir(15, "ColdAir"),
        Timing(16, "Timing"),
        Towel(17, "Towel"),
        Jeans(18, "Jeans"),
        Bedding(19, "Bedding"),
        SmallClothes(20, "SmallClothes"),
        Heat(21, "Heat")
        ;

        private int id;
        private String name;

        private DryerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        // Unknown names fall back to the first constant
        public static DryerMode find(String name) {
            // Matching uses equals, so it is exact and case-sensitive. For example, "QuickDry"
            // returns QuickDry with id 2, while "quickdry" or a null name matches nothing and
            // drops to the return below.
            for (DryerMode entity : DryerMode.values()) {
                if (entity.name.equals(name)) {
                    return entity;
                }
            }

            // The length check only matters for an enum with no constants; with these 21 constants
            // the fallback is DailyDry.
            return DryerMode.values().length > 0 ? DryerMode.values()[0] : null;
        }

        /**
         * read and write are inverses on names: write(Heat) gives "Heat", and read("Heat") gives
         * Heat. The numeric id plays no part in either.
         */
        public static DryerMode read(String name) {
            return find(name);
        }

        /**
         * A null entity throws NullPointerException, because getName is called on it.
         */
        public static String write(DryerMode entity) {
            return entity.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
