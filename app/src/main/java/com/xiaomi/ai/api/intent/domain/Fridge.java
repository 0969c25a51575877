/*
 * Fridge turns a JSON intent node into a typed entity and back. read gets the entity type from
 * IntentUtils.readEntityType under the name "Fridge", then sets each of seven optional slots whose
 * key is present in the node. write starts from the node returned by IntentUtils.writeEntityType
 * and adds each present slot under the key read uses. The nested classes iceMaker, mode and
 * temperature each have their own static read and write over one "value" slot, and __switch has
 * none. The enums FridgeIceMaker and FridgeMode supply the values that iceMaker and mode parse.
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

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Intent entity for the fridge domain. T is the entity type read under the name "Fridge". Its slot
 * keys match FootBath's, and read and write must agree on them for a round trip.
 */
public class Fridge<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The entity type is read first because the constructor takes it. A slot whose key fails its
     * guard stays at its initial value rather than being cleared.
     */
    public static Fridge read(JsonNode node, Optional<String> namePrefix) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // The node, the literal "Fridge" and namePrefix all go to readEntityType, and its result
        // becomes entity_type, the value that resolveEntityType and getEntityType later return.
        Fridge<EntityType> instance = new Fridge<EntityType>(IntentUtils.readEntityType(node, "Fridge", namePrefix));

        // Jackson's has only checks that the field exists, so a key whose value is JSON null still
        // passes and goes on to readSlot.
        if (node.has("device")) {
            instance.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }

        if (node.has("room")) {
            instance.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }

        if (node.has("is_all_to_operate")) {
            // This is the only Boolean slot; the other String slots are read the same way, with
            // String.class.
            instance.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }

        if (node.has("sub_category")) {
            instance.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }

        if (node.has("service_entity")) {
            instance.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }

        if (node.has("description")) {
            instance.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }

        if (node.has("timing")) {
            // timing is parsed as Miai.Datetime, unlike the plain String and Boolean slots above.
            instance.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return instance;
    }

    /**
     * writeEntityType must return an ObjectNode, or the cast fails with ClassCastException. Slots
     * are written in the same order that read handles them.
     */
    public static JsonNode write(Fridge instance) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // The slots below are added to the same ObjectNode that holds the written entity type, so
        // slot keys and entity-type fields share one object.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);

        // An empty slot adds no key. Because read and write use the same keys, writing an entity
        // and reading it back keeps the same set of present slots.
        if (instance.device.isPresent()) {
            // The raw Fridge parameter erases the field's generic type, so the value is Object
            // until it is cast to Slot for writeSlot.
            node.set("device", IntentUtils.writeSlot((Slot) instance.device.get()));
        }

        if (instance.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) instance.room.get()));
        }

        if (instance.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) instance.is_all_to_operate.get()));
        }

        if (instance.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) instance.sub_category.get()));
        }

        if (instance.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) instance.service_entity.get()));
        }

        if (instance.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) instance.description.get()));
        }

        if (instance.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) instance.timing.get()));
        }

        return node;
    }

    /**
     * Every assignment to these fields is Optional.empty() or Optional.ofNullable, so the getters
     * never return null, only an empty Optional.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * entity_type is the only field without an Optional wrapper. It is null unless it is set
     * through the constructor or setEntityType.
     */
    @Required
    private T entity_type;

    /**
     * This constructor leaves entity_type null, so resolveEntityType returns null until
     * setEntityType is called.
     */
    public Fridge() {
        super();
    }

    /**
     * read uses this constructor, which fills entity_type before any slot is set.
     */
    public Fridge(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * This returns the stored entity_type, while the slot-free entities in this package return a
     * new general each time.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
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
     * Setters overwrite any previous slot and return this for chaining; the last call wins.
     */
    public Fridge setDescription(Slot<String> description) {
        // Passing null clears the slot, because Optional.ofNullable(null) is empty, and write then
        // leaves out the "description" key.
        this.description = Optional.ofNullable(description);
        return this;
    }

    public Fridge setDevice(Slot<String> device) {
        this.device = Optional.ofNullable(device);
        return this;
    }

    /**
     * This is the only way to give an entity built with the no-arg constructor its entity type.
     */
    @Required
    public Fridge setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Fridge setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.ofNullable(is_all_to_operate);
        return this;
    }

    public Fridge setRoom(Slot<String> room) {
        this.room = Optional.ofNullable(room);
        return this;
    }

    public Fridge setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.ofNullable(service_entity);
        return this;
    }

    public Fridge setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.ofNullable(sub_category);
        return this;
    }

    public Fridge setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.ofNullable(timing);
        return this;
    }

    /**
     * Here the ids equal the ordinals (Normal 0, Quick 1, Clean 2). Nothing enforces this:
     * reordering the constants would change the ordinals but not the ids.
     */
    public static enum FridgeIceMaker {
        @JsonEnumDefaultValue
        Normal(0, "Normal"),
        Quick(1, "Quick"),
        Clean(2, "Clean")
        ;

        private int id;

        private String name;

        private FridgeIceMaker(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * find is a linear scan that compares each constant's stored name with String.equals, so
         * it is case-sensitive. For example, find("Quick") returns Quick, but find("quick")
         * matches nothing and falls back.
         */
        public static FridgeIceMaker find(String name) {
            for (FridgeIceMaker value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }

            // The fallback is the first declared constant, Normal, which is also the one marked
            // @JsonEnumDefaultValue. A null name never matches, because equals is called on the
            // stored name.
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * read adds nothing to find, so an unknown name read from JSON becomes Normal.
         */
        public static FridgeIceMaker read(String name) {
            return find(name);
        }

        /**
         * The stored names match the constant names, so write then read returns the same constant.
         * For example, write(Clean) gives "Clean", and read("Clean") gives Clean.
         */
        public static String write(FridgeIceMaker value) {
            return value.getName();
        }

        /**
         * id is set only by the constructor and is never used by find, read or write, so it does
         * not affect JSON.
         */
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

    /**
     * The ids run 0 to 4 in declaration order, so for now they equal the ordinals, as in
     * FridgeIceMaker.
     */
    public static enum FridgeMode {
        @JsonEnumDefaultValue
        None(0, "None"),
        Holiday(1, "Holiday"),
        Smart(2, "Smart"),
        QuickCooling(3, "QuickCooling"),
        QuickFrozen(4, "QuickFrozen")
        ;

        private int id;

        private String name;

        private FridgeMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A name that matches no constant, including null, yields None, so an unmatched input
         * cannot be told apart from an explicit "None".
         */
        public static FridgeMode find(String name) {
            for (FridgeMode value : values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }

            // Because None is declared first, it is returned here. For example, find("Eco") gives
            // None, the same as find("None").
            return values().length > 0 ? values()[0] : null;
        }

        public static FridgeMode read(String name) {
            return find(name);
        }

        /**
         * value must not be null, because getName is called on it without a check.
         */
        public static String write(FridgeMode value) {
            return value.getName();
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

    }

    /**
     * Entity type with no fields: read ignores node, and write always produces a new empty object.
     */
    public static class __switch implements EntityType {
        /**
         * The node is not read at all, so any JSON, even one with fields, gives an empty __switch.
         */
        public static __switch read(JsonNode node) {
            __switch instance = new __switch();
            return instance;
        }

        public static ObjectNode write(__switch instance) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

    /**
     * The single slot is stored under "value" and parsed as FridgeIceMaker; read and write must
     * use the same key.
     */
    public static class iceMaker implements EntityType {
        public static iceMaker read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            iceMaker instance = new iceMaker();

            if (node.has("value")) {
                // The enum class passed here selects FridgeIceMaker as the slot's value type, so a
                // value that FridgeIceMaker.find cannot match would fall back to Normal if
                // readSlot resolves it by name.
                instance.setValue(IntentUtils.readSlot(node.get("value"), FridgeIceMaker.class));
            }

            return instance;
        }

        public static ObjectNode write(iceMaker instance) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (instance.value.isPresent()) {
                // No cast is needed here, unlike in Fridge.write, because instance has the type
                // iceMaker rather than a raw generic type, so value.get() is already a Slot.
                node.set("value", IntentUtils.writeSlot(instance.value.get()));
            }

            return node;
        }

        private Optional<Slot<FridgeIceMaker>> value = Optional.empty();

        public iceMaker() {
            super();
        }

        public Optional<Slot<FridgeIceMaker>> getValue() {
            return this.value;
        }

        public iceMaker setValue(Slot<FridgeIceMaker> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * Unlike FootBath's mode, this type keeps its slot under "value", and its values are
     * FridgeMode.
     */
    public static class mode implements EntityType {
        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            mode instance = new mode();

            if (node.has("value")) {
                // The key is "value" rather than "name", so JSON written for FootBath's mode is
                // not read by this class.
                instance.setValue(IntentUtils.readSlot(node.get("value"), FridgeMode.class));
            }

            return instance;
        }

        public static ObjectNode write(mode instance) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (instance.value.isPresent()) {
                // write and read share the "value" key. An empty slot writes an empty object,
                // which read turns back into an empty mode.
                node.set("value", IntentUtils.writeSlot(instance.value.get()));
            }

            return node;
        }

        private Optional<Slot<FridgeMode>> value = Optional.empty();

        public mode() {
            super();
        }

        public Optional<Slot<FridgeMode>> getValue() {
            return this.value;
        }

        public mode setValue(Slot<FridgeMode> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

    /**
     * One numeric slot under "value"; a node that fails the guard leaves it at its initial value.
     */
    public static class temperature implements EntityType {
        public static temperature read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            temperature instance = new temperature();

            if (node.has("value")) {
                // Miai.Number is the slot type, so the number is read the same way as FootBath's
                // heatLevel reads its value.
                instance.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }

            return instance;
        }

        public static ObjectNode write(temperature instance) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();

            if (instance.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(instance.value.get()));
            }

            return node;
        }

        /**
         * Starts empty, so a temperature read from a node without "value" writes back as an empty
         * object.
         */
        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public temperature() {
            super();
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return this.value;
        }

        /**
         * Like the outer setters, a null argument empties the slot instead of storing null.
         */
        public temperature setValue(Slot<Miai.Number> value) {
            this.value = Optional.ofNullable(value);
            return this;
        }

    }

}
