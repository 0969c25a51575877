/*
 * Models a pillow-device intent entity and converts it to and from a Jackson JSON tree. read first
 * builds the entity type through IntentUtils.readEntityType under the name "Pillow", then fills
 * seven optional slots. write starts from the node that IntentUtils.writeEntityType returns for
 * that type and adds the present slots to it, so type keys and slot keys share one flat object.
 * The nested __switch, heatLevel, mode and battery classes are EntityType variants with their own
 * read/write pairs. PillowMode lists the named modes that the mode variant's slot can hold.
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
 * Pillow entity: a required entity type plus seven optional slots. read sets a slot only when
 * jsonNode.has holds for its key, and write emits a slot only when the field's c() holds. A field
 * that is never set keeps its Optional.empty() default.
 */
public class Pillow<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Set by the one-argument constructor, by read (which always uses that constructor) or by
     * setEntityType; the no-argument constructor leaves it null. write and resolveEntityType both
     * use it as stored.
     */
    @Required
    private T entity_type;
    /**
     * Every slot starts empty and write adds a key only after isPresent holds, so a Pillow built
     * without read and never given a slot emits no slot keys.
     */
    private Optional<Slot<String>> device = Optional.empty();
    private Optional<Slot<String>> room = Optional.empty();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
    private Optional<Slot<String>> sub_category = Optional.empty();
    private Optional<Slot<String>> service_entity = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    /**
     * The only slot holding a Miai.Datetime; read passes Miai.Datetime.class to readSlot for it,
     * where the other slots use String or Boolean.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    public Pillow() {
    }

    /**
     * The type is built before any slot so that the object exists to receive the setters.
     * entityTypeNames goes to readEntityType unchanged. The reflection exceptions in the signature
     * come from the IntentUtils calls and are not caught here.
     */
    public static Pillow read(JsonNode jsonNode, Optional<String> entityTypeNames) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Pillow obj = new Pillow<>(IntentUtils.readEntityType(jsonNode, "Pillow", entityTypeNames));
        if (jsonNode.has("device")) {
            // readSlot gets the JSON value under the key plus the Class the slot holds. Each key
            // here must match the key write uses, or a write-then-read round trip drops that slot.
            obj.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
        }
        if (jsonNode.has("room")) {
            obj.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
        }
        if (jsonNode.has("is_all_to_operate")) {
            obj.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"), Boolean.class));
        }
        if (jsonNode.has("sub_category")) {
            obj.setSubCategory(IntentUtils.readSlot(jsonNode.get("sub_category"), String.class));
        }
        if (jsonNode.has("service_entity")) {
            obj.setServiceEntity(IntentUtils.readSlot(jsonNode.get("service_entity"), String.class));
        }
        if (jsonNode.has("description")) {
            obj.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
        }
        if (jsonNode.has("timing")) {
            obj.setTiming(IntentUtils.readSlot(jsonNode.get("timing"), Miai.Datetime.class));
        }
        return obj;
    }

    /**
     * Returns the entity-type node extended in place with slot keys. Example: a heatLevel type
     * with a number set, plus a device slot, gives one object holding both "number" and "device".
     * ObjectNode.set replaces an existing key, so a slot whose key matches a key of the type node
     * overwrites it.
     */
    public static JsonNode write(Pillow obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys are added onto the entity-type node. The cast throws ClassCastException if
        // writeEntityType returns an JsonNode that is not an ObjectNode.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.device.isPresent()) {
            // The raw Slot cast lets each typed slot go through the one writeSlot method.
            node.set("device", IntentUtils.writeSlot((Slot) obj.device.get()));
        }
        if (obj.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) obj.room.get()));
        }
        if (obj.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.is_all_to_operate.get()));
        }
        if (obj.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) obj.sub_category.get()));
        }
        if (obj.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) obj.service_entity.get()));
        }
        if (obj.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) obj.description.get()));
        }
        if (obj.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) obj.timing.get()));
        }
        return node;
    }

    public Pillow(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * A variant with no fields: read ignores the node it gets and returns a new instance, and
     * write always returns a new empty ObjectNode.
     */
    public static class __switch implements EntityType {
        public static __switch read(JsonNode jsonNode) {
            return new __switch();
        }

        public static ObjectNode write(__switch obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

        public __switch() {
        }
    }

    /**
     * A variant carrying one optional number slot of type Miai.Number. Its read and write follow
     * the same has/isPresent pattern as Pillow.
     */
    public static class heatLevel implements EntityType {
        private Optional<Slot<Miai.Number>> number = Optional.empty();

        public static heatLevel read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            heatLevel obj = new heatLevel();
            if (jsonNode.has("number")) {
                obj.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
            }
            return obj;
        }

        public static ObjectNode write(heatLevel obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.number.isPresent()) {
                node.set("number", IntentUtils.writeSlot((Slot) obj.number.get()));
            }
            return node;
        }

        public heatLevel() {
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return this.number;
        }

        /**
         * Returns this so calls chain, the same shape as Pillow's own setters.
         */
        public heatLevel setNumber(Slot<Miai.Number> value) {
            this.number = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * A variant whose single optional slot, name, holds a PillowMode; read passes PillowMode.class
     * to readSlot for it.
     */
    public static class mode implements EntityType {
        private Optional<Slot<PillowMode>> name = Optional.empty();

        public static mode read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode obj = new mode();
            if (jsonNode.has("name")) {
                obj.setName(IntentUtils.readSlot(jsonNode.get("name"), PillowMode.class));
            }
            return obj;
        }

        public static ObjectNode write(mode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot((Slot) obj.name.get()));
            }
            return node;
        }

        public mode() {
        }

        public Optional<Slot<PillowMode>> getName() {
            return this.name;
        }

        public mode setName(Slot<PillowMode> value) {
            this.name = Optional.ofNullable(value);
            return this;
        }
    }

    /**
     * Same empty shape as __switch: read returns a new instance and write a new empty ObjectNode.
     */
    public static class battery implements EntityType {
        public static battery read(JsonNode jsonNode) {
            return new battery();
        }

        public static ObjectNode write(battery obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

        public battery() {
        }
    }

    public Optional<Slot<String>> getDescription() {
        return this.description;
    }

    public Optional<Slot<String>> getDevice() {
        return this.device;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return this.is_all_to_operate;
    }

    public Optional<Slot<String>> getRoom() {
        return this.room;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return this.service_entity;
    }

    public Optional<Slot<String>> getSubCategory() {
        return this.sub_category;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return this.timing;
    }

    /**
     * Returns the stored type. Place, PlayIntent, PlaySource and PlaybackMode have no such field
     * and build a new general instead.
     */
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    public Pillow setDescription(Slot<String> value) {
        this.description = Optional.ofNullable(value);
        return this;
    }

    public Pillow setDevice(Slot<String> value) {
        this.device = Optional.ofNullable(value);
        return this;
    }

    /**
     * Besides the constructor, this is the only way to set the private type field, and the only
     * way to set it on an instance made with the no-argument constructor.
     */
    @Required
    public Pillow setEntityType(T value) {
        this.entity_type = value;
        return this;
    }

    public Pillow setIsAllToOperate(Slot<Boolean> value) {
        this.is_all_to_operate = Optional.ofNullable(value);
        return this;
    }

    public Pillow setRoom(Slot<String> value) {
        this.room = Optional.ofNullable(value);
        return this;
    }

    public Pillow setServiceEntity(Slot<String> value) {
        this.service_entity = Optional.ofNullable(value);
        return this;
    }

    public Pillow setSubCategory(Slot<String> value) {
        this.sub_category = Optional.ofNullable(value);
        return this;
    }

    public Pillow setTiming(Slot<Miai.Datetime> value) {
        this.timing = Optional.ofNullable(value);
        return this;
    }

    /**
     * Mode names with ids 0 to 2. write emits the name, not the id, so the JSON form depends only
     * on the name strings.
     */
    public enum PillowMode {
        /**
         * Sleep carries Jackson's default-value marker and is also the first constant, so
         * Jackson's unknown-value fallback and find's fallback both land on it.
         */
        @JsonEnumDefaultValue
        Sleep(0, "Sleep"),
        WakeUp(1, "WakeUp"),
        Favorite(2, "Favorite");
        private int id;
        private String name;

        PillowMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * 根据name寻找枚举，找不到时返回第一个值
         */
        public static PillowMode find(String search) {
            // A linear scan that compares the stored name using String.equals, which is
            // case-sensitive and returns false for null. Example: find("WakeUp") returns WakeUp,
            // while find("wakeup") or find(null) matches nothing and falls through to Sleep.
            for (PillowMode value : PillowMode.values()) {
                if (!value.name.equals(search)) {
                    continue;
                }
                return value;
            }
            // The length check cannot fail while three constants are declared, so the method never
            // returns null as written.
            return PillowMode.values().length > 0 ? PillowMode.values()[0] : null;
        }

        public static PillowMode read(String search) {
            return find(search);
        }

        /**
         * Precondition: value must be non-null, since getName is called on it.
         */
        public static String write(PillowMode value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }
}
