/*
 * Models a bath-heater control intent: a required entity type plus seven optional slots for target
 * device, room, scope, timing and the like. Read resolves the entity type under the label
 * "BathHeater" and sets each slot only when its key is present; write emits only the slots that
 * are present. The nested switch, fan-level, horizontal-swing, mode and temperature entity types
 * follow the same pattern with their own read/write pairs. The two enums map their stored names to
 * constants and fall back to the first constant when no name matches.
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

/**
 * 浴霸控制意图
 */
public class BathHeater<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts absent and appears in JSON only after read or a setter gives it a value;
     * nothing here clears it again.
     */
    private Optional<Slot<String>> device = Optional.absent();
    private Optional<Slot<String>> room = Optional.absent();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.absent();
    private Optional<Slot<String>> sub_category = Optional.absent();
    private Optional<Slot<String>> service_entity = Optional.absent();
    private Optional<Slot<String>> description = Optional.absent();
    private Optional<Slot<Miai.Datetime>> timing = Optional.absent();

    /**
     * Left null by the no-argument constructor; read fills it through the one-argument constructor
     * before setting any slot.
     */
    @Required
    private T entity_type;

    public BathHeater() {
    }

    /**
     * A data-less entity type: read ignores its input and write always yields an empty object.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode json) {
            return new __switch();
        }

        public static ObjectNode write(__switch entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Carries an optional numeric level and an optional named level, and both may be set at once;
     * JSON with only "name":"High" leaves number absent.
     */
    public static class fanLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.absent();
        private Optional<Slot<BathHeaterFanLevel>> name = Optional.absent();

        public Optional<Slot<BathHeaterFanLevel>> getName() {
            return name;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public fanLevel setName(Slot<BathHeaterFanLevel> name) {
            this.name = Optional.of(name);
            return this;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }

        /**
         * Reads each key only when present, so an empty object gives a fanLevel with both slots
         * absent.
         */
        public static fanLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entityType = new fanLevel();
            if (jsonNode.has("number")) {
                entityType.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            if (jsonNode.has("name")) {
                entityType.setName(IntentUtils.readSlot(jsonNode.get("name"), BathHeaterFanLevel.class));
            }
            return entityType;
        }

        /**
         * Writes number before name and skips absent ones, so a fanLevel with nothing set becomes
         * {}.
         */
        public static ObjectNode write(fanLevel entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entityType.number.isPresent()) {
                node.set("number", IntentUtils.writeSlot((Slot) entityType.number.get()));
            }
            if (entityType.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot((Slot) entityType.name.get()));
            }
            return node;
        }
    }

    /**
     * Holds no fields; only the presence of this type carries meaning.
     */
    public static class horizontalSwing implements EntityType {
        public static horizontalSwing read(JsonNode json) {
            return new horizontalSwing();
        }

        public static ObjectNode write(horizontalSwing entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds one optional named mode whose values come from BathHeaterMode.
     */
    public static class mode implements EntityType {
        private Optional<Slot<BathHeaterMode>> name = Optional.absent();

        public Optional<Slot<BathHeaterMode>> getName() {
            return name;
        }

        public mode setName(Slot<BathHeaterMode> name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * A missing "name" key leaves the slot absent instead of failing.
         */
        public static mode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entityType = new mode();
            if (jsonNode.has("name")) {
                entityType.setName(IntentUtils.readSlot(jsonNode.get("name"), BathHeaterMode.class));
            }
            return entityType;
        }

        public static ObjectNode write(mode entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entityType.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot((Slot) entityType.name.get()));
            }
            return node;
        }
    }

    /**
     * The value is an optional Miai.Number; this class applies no range or unit check of its own.
     */
    public static class temperature implements EntityType {
        private Optional<Slot<Miai.Number>> value = Optional.absent();

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }

        public static temperature read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            temperature entityType = new temperature();
            if (jsonNode.has("value")) {
                entityType.setValue(IntentUtils.readSlot(jsonNode.get("value"), Miai.Number.class));
            }
            return entityType;
        }

        /**
         * Emits "value" only when set, so an unset temperature serialises to an empty object.
         */
        public static ObjectNode write(temperature entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entityType.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot((Slot) entityType.value.get()));
            }
            return node;
        }
    }

    /**
     * Used by read; sets only the entity type and leaves every slot absent.
     */
    public BathHeater(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored entity type to IntentionEntity, so its result follows what read or
     * setEntityType last assigned.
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
     * Each optional setter wraps the slot with Optional.of and returns this for chaining.
     */
    public BathHeater setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public BathHeater setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    @Required
    public BathHeater setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public BathHeater setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public BathHeater setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public BathHeater setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public BathHeater setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public BathHeater setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * 浴霸模式
     */
    public enum BathHeaterMode {
        //制热
        @JsonEnumDefaultValue
        Heat(1, "Heat"),
        //换气
        Ventilate(2, "Ventilate"),
        //干燥
        Dry(3, "Dry"),
        //通风
        Fan(4, "Fan"),
        //待机
        Idle(5, "Idle"),
        //淋浴
        Shower(6, "Shower"),
        //快速取暖
        QuickHeat(7, "QuickHeat"),
        //快速除雾
        QuickDefog(8, "QuickDefog"),
        //除雾
        Defog(9, "Defog");

        /**
         * The id is kept only for getId; find, read and write match on the name alone, so ids
         * (starting at 1 here) never affect parsing.
         */
        private int id;
        private String name;

        BathHeaterMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Linear, case-sensitive match on the stored name. With no match it returns the first
         * constant: find("Dry") gives Dry, while find("dry"), find("Cool") or find(null) gives
         * Heat. The length check always passes because nine constants exist.
         */
        public static BathHeaterMode find(String name) {
            BathHeaterMode[] values = BathHeaterMode.values();
            for (BathHeaterMode value : values) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return values.length > 0 ? values[0] : null;
        }

        public static BathHeaterMode read(String name) {
            return BathHeaterMode.find(name);
        }

        /**
         * Returns the stored name, which equals the constant name for every mode, so
         * read(write(m)) gives back m.
         */
        public static String write(BathHeaterMode entityType) {
            return entityType.getName();
        }
    }

    /**
     * 浴霸风量
     */
    public enum BathHeaterFanLevel {
        //自动
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        //弱
        Low(1, "Low"),
        //中
        Medium(2, "Medium"),
        //强
        High(3, "High"),
        //静音
        Quiet(4, "Quiet"),
        //狂风
        Turbo(5, "Turbo");

        /**
         * As in BathHeaterMode, id is exposed through getId only; ids here start at 0.
         */
        private int id;
        private String name;

        BathHeaterFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Compares against stored names exactly, and Auto's stored name is "Auto（value=0）". So
         * find("Auto") matches no constant, yet still returns Auto through the first-constant
         * fallback. find("Low") gives Low, and find("low") falls back to Auto.
         */
        public static BathHeaterFanLevel find(String name) {
            BathHeaterFanLevel[] values = BathHeaterFanLevel.values();
            for (BathHeaterFanLevel value : values) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return values.length > 0 ? values[0] : null;
        }

        public static BathHeaterFanLevel read(String name) {
            return BathHeaterFanLevel.find(name);
        }

        /**
         * Emits the stored name, so Auto is written as "Auto（value=0）", and find maps that string
         * back to Auto.
         */
        public static String write(BathHeaterFanLevel entityType) {
            return entityType.getName();
        }
    }

    /**
     * The entity type is resolved first because the constructor needs it. Each of the seven slots
     * is then read only when its key exists, so {"room":…} gives a BathHeater with room set and
     * the other six absent. Keys not listed here are ignored.
     */
    public static BathHeater read(JsonNode jsonNode, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        BathHeater intent = new BathHeater(IntentUtils.readEntityType(jsonNode, "BathHeater", entityName));
        if (jsonNode.has("device")) {
            intent.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            intent.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            intent.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            intent.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            intent.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            intent.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            intent.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return intent;
    }

    /**
     * Starts from the entity-type node cast to ObjectNode, so writeEntityType must return an
     * object node. It adds present slots in the fixed order device, room, is_all_to_operate,
     * sub_category, service_entity, description, timing. The raw Slot casts are needed because
     * intent is a raw BathHeater.
     */
    public static JsonNode write(BathHeater intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(intent.entity_type);
        if (intent.device.isPresent()) {
            res.set("device", IntentUtils.writeSlot((Slot) intent.device.get()));
        }
        if (intent.room.isPresent()) {
            res.set("room", IntentUtils.writeSlot((Slot) intent.room.get()));
        }
        if (intent.is_all_to_operate.isPresent()) {
            res.set("is_all_to_operate", IntentUtils.writeSlot((Slot) intent.is_all_to_operate.get()));
        }
        if (intent.sub_category.isPresent()) {
            res.set("sub_category", IntentUtils.writeSlot((Slot) intent.sub_category.get()));
        }
        if (intent.service_entity.isPresent()) {
            res.set("service_entity", IntentUtils.writeSlot((Slot) intent.service_entity.get()));
        }
        if (intent.description.isPresent()) {
            res.set("description", IntentUtils.writeSlot((Slot) intent.description.get()));
        }
        if (intent.timing.isPresent()) {
            res.set("timing", IntentUtils.writeSlot((Slot) intent.timing.get()));
        }
        return res;
    }
}
