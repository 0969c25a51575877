/*
 * Models a dehumidifier command as one required entity type plus optional slots: device, room,
 * is_all_to_operate, sub_category, service_entity, description and timing. read first resolves the
 * entity type through IntentUtils.readEntityType, then sets each optional slot only when its key
 * is in the node. write starts from IntentUtils.writeEntityType of that entity type and adds each
 * present slot under the same key, so keys survive a round trip. The nested classes serve as
 * entity types, and the two enums name fan levels and modes by string.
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

public class DeHumidifier<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        // Returns the stored entity_type, which stays null until the constructor, the setter or
        // read gives it a value.
        return entity_type;
    }

    /**
     * Entity type with no data: read ignores the node and write gives an empty object, so only its
     * class sets it apart.
     */
    public static class alarm implements EntityType {

        public alarm() {}

        public static alarm read(JsonNode node) {
            return new alarm();
        }

        public static ObjectNode write(alarm entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Fan level names. find, read and write go by the name string; the id is consulted by none of
     * them.
     */
    public enum DeHumidifierFanLevel {
        /**
         * Jackson uses this constant for unknown names when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is on, and it is also find's fallback as
         * the first constant.
         */
        @JsonEnumDefaultValue
        Auto(0, "Auto（value=0）"),
        Low(1, "Low"),
        Medium(2, "Medium"),
        High(3, "High"),
        Quiet(4, "Quiet"),
        Turbo(5, "Turbo");

        private int id;
        private String name;

        DeHumidifierFanLevel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive linear scan. A miss or a null name gives values()[0]: find("high")
         * returns Auto, not High.
         */
        public static DeHumidifierFanLevel find(String name) {
            for (DeHumidifierFanLevel c : DeHumidifierFanLevel.values()) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static DeHumidifierFanLevel read(String s) {
            return find(s);
        }

        public static String write(DeHumidifierFanLevel e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Entity type with two independent optional slots. number holds a Miai.Number and name a
     * DeHumidifierFanLevel, so either, both or neither may appear in the JSON.
     */
    public static class fanLevel implements EntityType {

        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<DeHumidifierFanLevel>> name = Optional.empty();

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public Optional<Slot<DeHumidifierFanLevel>> getName() {
            return name;
        }

        public fanLevel setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }

        public fanLevel setName(Slot<DeHumidifierFanLevel> name) {
            this.name = Optional.of(name);
            return this;
        }

        /**
         * Absent keys leave their field as an empty Optional rather than setting a default level.
         */
        public static fanLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            fanLevel entity = new fanLevel();
            if (node.has("number")) {
                entity.setNumber(IntentUtils.readSlot(node.get("number"), Miai.Number.class));
            }
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), DeHumidifierFanLevel.class));
            }
            return entity;
        }

        /**
         * No Slot cast is needed here: fanLevel is not generic, so get() keeps the Slot type. An
         * instance with neither slot writes as {}.
         */
        public static ObjectNode write(fanLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.number.isPresent()) {
                node.set("number", IntentUtils.writeSlot(entity.number.get()));
            }
            if (entity.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

    }

    /**
     * Mode names, matched and written by name string only; Auto, the first constant, is the
     * fallback for unknown strings.
     */
    public enum DeHumidifierMode {
        @JsonEnumDefaultValue
        Auto(1, "Auto"),
        Sleep(2, "Sleep"),
        Smart(3, "Smart"),
        ClothesDrying(4, "ClothesDrying");

        private int id;
        private String name;

        DeHumidifierMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * For example, find("Drying") matches no name and returns Auto.
         */
        public static DeHumidifierMode find(String name) {
            for (DeHumidifierMode c : DeHumidifierMode.values()) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static DeHumidifierMode read(String s) {
            return find(s);
        }

        public static String write(DeHumidifierMode e) {
            return e.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One optional name slot; a mode read from a node without "name" writes back as {}.
     */
    public static class mode implements EntityType {

        private Optional<Slot<DeHumidifierMode>> name = Optional.empty();

        public Optional<Slot<DeHumidifierMode>> getName() {
            return name;
        }

        public mode setName(Slot<DeHumidifierMode> name) {
            this.name = Optional.of(name);
            return this;
        }

        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();
            if (node.has("name")) {
                entity.setName(IntentUtils.readSlot(node.get("name"), DeHumidifierMode.class));
            }
            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.name.isPresent()) {
                node.set("name", IntentUtils.writeSlot(entity.name.get()));
            }
            return node;
        }

    }

    /**
     * One optional value slot holding a Miai.Number; a missing "value" key leaves it empty, and
     * write then omits it.
     */
    public static class targetHumidity implements EntityType {

        private Optional<Slot<Miai.Number>> value = Optional.empty();

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public targetHumidity setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }

        public static targetHumidity read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            targetHumidity entity = new targetHumidity();
            if (node.has("value")) {
                entity.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }
            return entity;
        }

        public static ObjectNode write(targetHumidity entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            if (entity.value.isPresent()) {
                node.set("value", IntentUtils.writeSlot(entity.value.get()));
            }
            return node;
        }

    }

    /**
     * Data-free entity type, handled the same way as alarm.
     */
    public static class childLock implements EntityType {

        public childLock() {}

        public static childLock read(JsonNode node) {
            return new childLock();
        }

        public static ObjectNode write(childLock entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Data-free entity type like alarm and childLock; read and write exchange nothing but an empty
     * object.
     */
    public static class __switch implements EntityType {

        public __switch() {}

        public static __switch read(JsonNode node) {
            return new __switch();
        }

        public static ObjectNode write(__switch entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * Each optional slot starts empty and changes only when read finds its key or a setter is
     * called; write omits every slot still empty.
     */
    private Optional<Slot<String>> device = Optional.empty();

    private Optional<Slot<String>> room = Optional.empty();

    private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

    private Optional<Slot<String>> sub_category = Optional.empty();

    private Optional<Slot<String>> service_entity = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * timing is the only slot typed Miai.Datetime. The other six optional fields hold String
     * slots, except is_all_to_operate, which holds a Boolean.
     */
    private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

    /**
     * Not wrapped in Optional: read always fills it from readEntityType, and write always builds
     * its node from it.
     */
    @Required
    private T entity_type;

    public DeHumidifier() {}

    /**
     * read uses this constructor so the entity type is in place before any optional slot is added.
     */
    public DeHumidifier(T entity_type) {
        this.entity_type = entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDevice() {
        return device;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    @Required
    public DeHumidifier setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Each setter wraps its slot with Optional.of and returns this, which lets read chain-free
     * calls and callers chain. No setter returns a field to empty.
     */
    public DeHumidifier setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }

    public DeHumidifier setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public DeHumidifier setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }

    public DeHumidifier setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public DeHumidifier setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }

    public DeHumidifier setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }

    public DeHumidifier setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }

    public static DeHumidifier read(JsonNode node, Optional<String> toCutName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first from the whole node, with the literal "DeHumidifier"
        // and toCutName passed through unchanged.
        DeHumidifier o = new DeHumidifier(IntentUtils.readEntityType(node, "DeHumidifier", toCutName));
        // Each key is tested with has() before reading. A node with "room" but no "device" sets
        // room and leaves device empty.
        if (node.has("device")) {
            o.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }
        if (node.has("room")) {
            o.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }
        if (node.has("is_all_to_operate")) {
            o.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }
        if (node.has("sub_category")) {
            o.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }
        if (node.has("service_entity")) {
            o.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }
        if (node.has("description")) {
            o.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }
        if (node.has("timing")) {
            o.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }
        return o;
    }

    public static JsonNode write(DeHumidifier o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast needs writeEntityType to return an object node, because the later set calls add
        // keys to it; any other kind throws ClassCastException.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(o.entity_type);
        if (o.device.isPresent()) {
            // o is a raw DeHumidifier, so its fields' types are erased and get() returns Object.
            // The Slot cast gives writeSlot an argument it accepts, and the same holds for each
            // slot below.
            node.set("device", IntentUtils.writeSlot((Slot) o.device.get()));
        }
        if (o.room.isPresent()) {
            node.set("room", IntentUtils.writeSlot((Slot) o.room.get()));
        }
        if (o.is_all_to_operate.isPresent()) {
            node.set("is_all_to_operate", IntentUtils.writeSlot((Slot) o.is_all_to_operate.get()));
        }
        if (o.sub_category.isPresent()) {
            node.set("sub_category", IntentUtils.writeSlot((Slot) o.sub_category.get()));
        }
        if (o.service_entity.isPresent()) {
            node.set("service_entity", IntentUtils.writeSlot((Slot) o.service_entity.get()));
        }
        if (o.description.isPresent()) {
            node.set("description", IntentUtils.writeSlot((Slot) o.description.get()));
        }
        if (o.timing.isPresent()) {
            node.set("timing", IntentUtils.writeSlot((Slot) o.timing.get()));
        }
        return node;
    }

}
