/*
 * Models a pet-feeder intent whose entity type is a generic parameter chosen at read time, plus
 * seven optional string, boolean or datetime slots. read gets the entity type from
 * IntentUtils.readEntityType, then copies each slot key found in the JSON into its Optional
 * through the setters. write works the other way: it starts from the node produced for the entity
 * type and adds only the slots that are present. The nested petFoodOut and __switch classes are
 * entity types with their own read/write pair; petFoodOut carries one required numeric slot and
 * __switch carries none.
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

public class PetFeeder<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Entity type holding a single numeric slot, mapped to and from a JSON object with one "value"
     * key.
     */
    public static class petFoodOut implements EntityType {
        public static petFoodOut read(final JsonNode jsonNode) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            final petFoodOut entityType = new petFoodOut();
            // The key is read without a has check because the field is required, so readSlot
            // receives whatever jsonNode.get returns, which is null when the key is missing.
            entityType.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            return entityType;
        }

        public static ObjectNode write(final petFoodOut entityType) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
            final ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // Uses the same "value" key that read looks up.
            jsonNode.set("value", IntentUtils.writeSlot(entityType.value));
            return jsonNode;
        }

        /**
         * 喂养宠物，喂食器出粮
         */
        @Required
        private Slot<Miai.Number> value;

        public petFoodOut(final Slot<Miai.Number> value) {
            this.value = value;
        }

        public petFoodOut() {
        }

        /**
         * @return 喂养宠物，喂食器出粮
         */
        @Required
        public Slot<Miai.Number> getValue() {
            return this.value;
        }

        /**
         * @param value 喂养宠物，喂食器出粮
         */
        @Required
        public petFoodOut setValue(final Slot<Miai.Number> value) {
            this.value = value;
            return this;
        }

    }

    /**
     * Entity type with no slots: read ignores its input and write always yields an empty JSON
     * object, so the type alone carries the meaning.
     */
    public static class __switch implements EntityType {
        public static __switch read(final JsonNode jsonNode) {
            final __switch entityType = new __switch();
            return entityType;
        }

        public static ObjectNode write(final __switch entityType) {
            final ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            return jsonNode;
        }

    }
    /**
     * Each optional slot starts empty. read fills it only when its key appears, and write emits it
     * only when present, so a key absent on input stays absent on output.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
    @Required
    private T entity_type;

    public PetFeeder(final T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    /**
     * @return 设备的名称
     */
    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    /**
     * 领域实体类型
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * @return 是否对全屋设备进行操作
     */
    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    /**
     * @return 房间名称
     */
    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    /**
     * @return 执行设备的服务实体
     */
    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    /**
     * @return 设备的二级类目
     */
    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Setters wrap the slot in Optional.of and return this for chaining. No shown method clears a
     * slot back to empty.
     */
    public PetFeeder setDescription(final Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    /**
     * 设备的名称
     */
    public PetFeeder setDevice(final Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    /**
     * 领域实体类型
     */
    @Required
    public PetFeeder setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * 是否对全屋设备进行操作
     */
    public PetFeeder setIsAllToOperate(final Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    /**
     * 房间名称
     */
    public PetFeeder setRoom(final Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    /**
     * 执行设备的服务实体
     */
    public PetFeeder setServiceEntity(final Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    /**
     * 设备的二级类目
     */
    public PetFeeder setSubCategory(final Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public PetFeeder setTiming(final Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * The domain name "PetFeeder" and entityTypeName go to IntentUtils.readEntityType, and the
     * result becomes the constructor argument, so the entity type is fixed before any slot is
     * read.
     */
    public static PetFeeder read(final JsonNode jsonNode, final Optional<String> entityTypeName) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        final PetFeeder entity = new PetFeeder(IntentUtils.readEntityType(jsonNode, "PetFeeder", entityTypeName));
        // Jackson's has is true even when the key holds an explicit JSON null, so such a key still
        // reaches readSlot as a NullNode and the setter is still called.
        if (jsonNode.has("device")) {
            entity.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            entity.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            entity.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * The parameter is the raw type, which erases each Optional field so that get returns Object;
     * the (Slot) casts are what let writeSlot accept the value.
     */
    public static JsonNode write(final PetFeeder entity) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        // Slots are added onto the node built for the entity type, so its keys and the slot keys
        // share one JSON object, and set would replace an entity-type key of the same name.
        final ObjectNode jsonNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // Keys are set in a fixed order and ObjectNode keeps insertion order, so output lists
        // device first and timing last, after the entity-type keys.
        if (entity.device.isPresent()) {
            jsonNode.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if (entity.room.isPresent()) {
            jsonNode.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if (entity.is_all_to_operate.isPresent()) {
            jsonNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if (entity.sub_category.isPresent()) {
            jsonNode.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if (entity.service_entity.isPresent()) {
            jsonNode.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if (entity.description.isPresent()) {
            jsonNode.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if (entity.timing.isPresent()) {
            jsonNode.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return jsonNode;
    }

    /**
     * Leaves entity_type null, while the field initialisers still set every slot to empty.
     */
    public PetFeeder() {
    }

}
