/*
 * Models an air-purifier intent as a required entity type T plus seven optional slots, and
 * converts it to and from Jackson JSON trees. read builds the entity type through
 * IntentUtils.readEntityType and then copies in each slot key that is present. write starts from
 * the node that IntentUtils.writeEntityType returns and adds only the slots that are set, so a key
 * that is absent on input stays absent on output. The nested enums AirFreshMode and
 * AirFreshFanLevel convert between name strings and constants, and the nested classes fanLevel and
 * mode carry slots of those enums. __switch, alarm and childLock carry no data.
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
 * A generic intent entity bound to the general type argument of IntentionEntity. Each setter
 * returns this so calls can be chained, and every slot getter returns an Optional that is empty
 * until its setter is called.
 */
public class AirFresh<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Every slot starts out empty and becomes present only through its setter, which wraps the
     * slot with Optional.of. The shown methods offer no way to make a slot empty again.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Each constant pairs a numeric id (1–4) with a name string. read and write convert through
     * that name, not through the constant's Java name.
     */
    public enum AirFreshMode {

        /**
         * 自动
         */
        @JsonEnumDefaultValue
        Auto(1, "Auto"),
        /**
         * 睡眠
         */
        Sleep(2, "Sleep"),
        /**
         * 喜爱
         */
        Favorite(3, "Favorite"),
        /**
         * 无
         */
        None(4, "None"),;

        private String name;
        private int id;

        AirFreshMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Compares against each constant's name in declaration order, case-sensitively. For
         * example, "Sleep" returns Sleep, while "sleep", any other unknown text or null matches
         * nothing and returns the first constant, Auto. equals is called on the constant's name,
         * so a null argument does not throw.
         */
        public static AirFreshMode find(String value) {
            for(AirFreshMode item : AirFreshMode.values()) {
                if(item.name.equals(value)) {
                    return item;
                }
            }
            return AirFreshMode.values().length > 0 ? AirFreshMode.values()[0] : null;
        }

        public static AirFreshMode read(String value) {
            return AirFreshMode.find(value);
        }

        /**
         * Writes the stored name. Passing null throws a NullPointerException at the getName call.
         */
        public static String write(AirFreshMode item) {
            return item.getName();
        }

        public int getId() { return id; }
        public String getName() { return name; }
    }

    /**
     * Ids run from 0 for Auto up to 5 for Turbo. Auto's name string also contains the
     * parenthetical text, and find compares against that full string.
     */
    public enum AirFreshFanLevel {

        /**
         * 自动（value=0）
         */
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        /**
         * 低档
         */
        Low(1, "Low"),
        /**
         * 中档
         */
        Medium(2, "Medium"),
        /**
         * 高档
         */
        High(3, "High"),
        /**
         * 静音
         */
        Quiet(4, "Quiet"),
        /**
         * 强劲
         */
        Turbo(5, "Turbo"),;

        private String name;
        private int id;

        AirFreshFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Unknown or null input falls back to the first constant, Auto. Auto's stored name is
         * "Auto（value=0）", so the plain text "Auto" matches no name and reaches Auto only through
         * this fallback. Writing Auto back then produces the longer string rather than "Auto".
         */
        public static AirFreshFanLevel find(String value) {
            for(AirFreshFanLevel item : AirFreshFanLevel.values()) {
                if(item.name.equals(value)) {
                    return item;
                }
            }
            return AirFreshFanLevel.values().length > 0 ? AirFreshFanLevel.values()[0] : null;
        }

        public static AirFreshFanLevel read(String value) {
            return AirFreshFanLevel.find(value);
        }

        public static String write(AirFreshFanLevel item) {
            return item.getName();
        }

        public int getId() { return id; }
        public String getName() { return name; }
    }

    /**
     * Carries a fan setting either as a number or as a named AirFreshFanLevel. The two slots are
     * independent, so both, one or neither may be present.
     */
    public static class fanLevel implements EntityType {

        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<AirFreshFanLevel>> name = Optional.empty();

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }
        public Optional<Slot<AirFreshFanLevel>> getName() {
            return name;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }
        public fanLevel setName(Slot<AirFreshFanLevel> name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * Reads only the keys that are present, so an object with neither key yields an empty
         * fanLevel. Reflection exceptions thrown by IntentUtils.readSlot propagate to the caller.
         */
        public static fanLevel read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entity = new fanLevel();
            if(objectNode.has("number")) {
                entity.setNumber(IntentUtils.readSlot(objectNode.get("number"), Miai.Number.class));
            }
            if(objectNode.has("name")) {
                entity.setName(IntentUtils.readSlot(objectNode.get("name"), AirFreshFanLevel.class));
            }
            return entity;
        }

        /**
         * Mirrors read and omits any unset field. A read followed by a write keeps the same keys
         * present.
         */
        public static ObjectNode write(fanLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if(entity.number.isPresent()) {
                objectNode.set("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if(entity.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return objectNode;
        }
    }
                    /**
                     * These three classes act as data-free markers. read ignores its input node,
                     * and write always returns a new empty object.
                     */
                    public static class __switch implements EntityType {
        public static __switch read(JsonNode objectNode) {
            return new __switch();
        }
        public static ObjectNode write(__switch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
        public static class alarm implements EntityType {
        public static alarm read(JsonNode objectNode) {
            return new alarm();
        }
        public static ObjectNode write(alarm entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
                    public static class childLock implements EntityType {
        public static childLock read(JsonNode objectNode) {
            return new childLock();
        }
        public static ObjectNode write(childLock entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
        /**
         * Carries a single optional AirFreshMode slot, which is read from and written to the
         * "name" key.
         */
        public static class mode implements EntityType {

        private Optional<Slot<AirFreshMode>> name = Optional.empty();

        
        public Optional<Slot<AirFreshMode>> getName() {
            return name;
        }

        
        public mode setName(Slot<AirFreshMode> name) {
            this.name = Optional.of(name);
            return this;
        }

        public static mode read(JsonNode objectNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if(objectNode.has("name")) {
                entity.setName(IntentUtils.readSlot(objectNode.get("name"), AirFreshMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if(entity.name.isPresent()) {
                objectNode.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return objectNode;
        }
    }
    
    /**
     * The no-argument constructor leaves this field null until setEntityType is called. write
     * passes the field straight to IntentUtils.writeEntityType.
     */
    @Required
    private T entity_type;

    public AirFresh() {
    }

    public AirFresh(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the same stored value as getEntityType.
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

    public AirFresh setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }
    public AirFresh setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }
    @Required
    public AirFresh setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
    public AirFresh setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }
    public AirFresh setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }
    public AirFresh setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }
    public AirFresh setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }
    public AirFresh setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    /**
     * Passes the domain name "AirFresh" and expectedEntityType to IntentUtils.readEntityType to
     * build the entity type first. It then reads each of the seven optional keys that is present.
     * is_all_to_operate is read as Boolean, timing as Miai.Datetime and the other five as String.
     * The result uses the raw type, so T is not checked here.
     */
    public static AirFresh read(JsonNode objectNode, Optional<String> expectedEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AirFresh entity = new AirFresh(IntentUtils.readEntityType(objectNode, "AirFresh", expectedEntityType));
        if(objectNode.has("device")) {
            entity.setDevice(IntentUtils.readSlot(objectNode.get("device"), String.class));
        }
        if(objectNode.has("room")) {
            entity.setRoom(IntentUtils.readSlot(objectNode.get("room"), String.class));
        }
        if(objectNode.has("is_all_to_operate")) {
            entity.setIsAllToOperate(IntentUtils.readSlot(objectNode.get("is_all_to_operate"), Boolean.class));
        }
        if(objectNode.has("sub_category")) {
            entity.setSubCategory(IntentUtils.readSlot(objectNode.get("sub_category"), String.class));
        }
        if(objectNode.has("service_entity")) {
            entity.setServiceEntity(IntentUtils.readSlot(objectNode.get("service_entity"), String.class));
        }
        if(objectNode.has("description")) {
            entity.setDescription(IntentUtils.readSlot(objectNode.get("description"), String.class));
        }
        if(objectNode.has("timing")) {
            entity.setTiming(IntentUtils.readSlot(objectNode.get("timing"), Miai.Datetime.class));
        }
        return entity;
    }

    /**
     * Requires IntentUtils.writeEntityType to return an ObjectNode; any other node type makes the
     * cast throw a ClassCastException. The slots are then added in the same key order that read
     * uses, and the raw Slot casts let one writeSlot call serve every slot type.
     */
    public static JsonNode write(AirFresh entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if(entity.device.isPresent()) {
            objectNode.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
        }
        if(entity.room.isPresent()) {
            objectNode.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
        }
        if(entity.is_all_to_operate.isPresent()) {
            objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
        }
        if(entity.sub_category.isPresent()) {
            objectNode.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
        }
        if(entity.service_entity.isPresent()) {
            objectNode.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
        }
        if(entity.description.isPresent()) {
            objectNode.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
        }
        if(entity.timing.isPresent()) {
            objectNode.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
        }
        return objectNode;
    }
}
