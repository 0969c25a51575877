/*
 * Converts the Massager intent between a Jackson JSON tree and a typed object. read resolves the
 * entity type through IntentUtils.readEntityType under the domain name "Massager", then copies
 * each optional slot whose key the node has. write starts from the node
 * IntentUtils.writeEntityType builds for the entity type and adds only the slots that are present,
 * so an absent slot produces no key. The nested mode, level and __switch classes are the
 * EntityType payloads, each with its own read/write pair, and MassagerMode is the enum held by
 * mode's name slot.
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
 * T is the EntityType stored in entity_type, such as the nested mode, level or __switch classes
 * below.
 */
public class Massager<T extends EntityType> extends IntentionEntity<T, general> {
    
    // domain name: Massager
    
    @Required
    private T entity_type;
    /**
     * Every optional slot starts as absent rather than null, so write and the getters can test
     * isPresent directly. No method here turns a slot back to absent; once a setter runs, that
     * slot stays present.
     */
    private Optional<Slot<String>> device = Optional.absent();
    private Optional<Slot<String>> room = Optional.absent();
    private Optional<Slot<Boolean>> is_all_to_operate = Optional.absent();
    private Optional<Slot<String>> sub_category = Optional.absent();
    private Optional<Slot<String>> service_entity = Optional.absent();
    private Optional<Slot<String>> description = Optional.absent();
    private Optional<Slot<Miai.Datetime>> timing = Optional.absent();

    public static enum MassagerMode {
        /**
         * Auto is listed first, so it is also the constant that find returns for an unmatched
         * name, in step with the Jackson default marker.
         */
        @JsonEnumDefaultValue Auto(0, "Auto"),
        ShoulderAndNeck(1, "ShoulderAndNeck"),
        Head(2, "Head"),
        Eyes(3, "Eyes")
        ;

        private int id;
        /**
         * name is the text used on the wire by read and write and matched by find; id is a number
         * fixed per constant.
         */
        private String name;

        MassagerMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans the constants in declaration order and compares name exactly, case included. For
         * example, find("Head") gives Head, while find("head") or find(null) matches nothing and
         * falls back to values()[0], which is Auto. Because the enum has four constants, the
         * result is never null.
         */
        public static MassagerMode find(String name) {
            for (MassagerMode item : MassagerMode.values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return MassagerMode.values().length > 0 ? MassagerMode.values()[0] : null;
        }

        /**
         * Delegates to find, so an unknown name becomes Auto rather than raising an error.
         */
        public static MassagerMode read(String name) {
            return MassagerMode.find(name);
        }

        /**
         * Returns the wire name, for example "ShoulderAndNeck"; a null value throws
         * NullPointerException from getName.
         */
        public static String write(MassagerMode value) {
            return value.getName();
        }

    }

    /**
     * Leaves entity_type null until setEntityType is called.
     */
    public Massager() {
    }

    public Massager(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The caller's entityType Optional is passed on to readEntityType together with the domain
     * name. Each slot is read only if node.has finds its key, so missing keys leave slots absent.
     * In Jackson, an explicit JSON null still counts as present and is handed to readSlot.
     */
    public static Massager read(JsonNode node, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Massager res = new Massager(IntentUtils.readEntityType(node, "Massager", entityType));

        if (node.has("device")) {
            res.setDevice(IntentUtils.readSlot(node.get("device"), String.class));
        }

        if (node.has("room")) {
            res.setRoom(IntentUtils.readSlot(node.get("room"), String.class));
        }

        if (node.has("is_all_to_operate")) {
            res.setIsAllToOperate(IntentUtils.readSlot(node.get("is_all_to_operate"), Boolean.class));
        }

        if (node.has("sub_category")) {
            res.setSubCategory(IntentUtils.readSlot(node.get("sub_category"), String.class));
        }

        if (node.has("service_entity")) {
            res.setServiceEntity(IntentUtils.readSlot(node.get("service_entity"), String.class));
        }

        if (node.has("description")) {
            res.setDescription(IntentUtils.readSlot(node.get("description"), String.class));
        }

        if (node.has("timing")) {
            res.setTiming(IntentUtils.readSlot(node.get("timing"), Miai.Datetime.class));
        }

        return res;
    }

    /**
     * The cast assumes writeEntityType returns an object node; any other node type throws
     * ClassCastException. Slots are added after the entity-type fields in a fixed order, and set
     * replaces any field already on the node with the same key.
     */
    public static JsonNode write(Massager<?> intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);

        if (intention.device.isPresent()) {
            res.set("device", IntentUtils.writeSlot(intention.device.get()));
        }
        if (intention.room.isPresent()) {
            res.set("room", IntentUtils.writeSlot(intention.room.get()));
        }
        if (intention.is_all_to_operate.isPresent()) {
            res.set("is_all_to_operate", IntentUtils.writeSlot(intention.is_all_to_operate.get()));
        }
        if (intention.sub_category.isPresent()) {
            res.set("sub_category", IntentUtils.writeSlot(intention.sub_category.get()));
        }
        if (intention.service_entity.isPresent()) {
            res.set("service_entity", IntentUtils.writeSlot(intention.service_entity.get()));
        }
        if (intention.description.isPresent()) {
            res.set("description", IntentUtils.writeSlot(intention.description.get()));
        }
        if (intention.timing.isPresent()) {
            res.set("timing", IntentUtils.writeSlot(intention.timing.get()));
        }
        return res;
    }

    
    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Massager setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;

    }
    
    public Optional<Slot<String>> getDevice() {
        return device;
    }

    /**
     * Wraps the slot in Optional.of, marking it present for write; the same pattern holds for
     * every setter below.
     */
    public Massager setDevice(Slot<String> device) {
        this.device = Optional.of(device);
        return this;
    }


    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Massager setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }


    public Optional<Slot<Boolean>> getIsAllToOperate() {
        return is_all_to_operate;
    }

    public Massager setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
        this.is_all_to_operate = Optional.of(is_all_to_operate);
        return this;
    }


    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Massager setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }


    public Optional<Slot<String>> getServiceEntity() {
        return service_entity;
    }

    public Massager setServiceEntity(Slot<String> service_entity) {
        this.service_entity = Optional.of(service_entity);
        return this;
    }


    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Massager setDescription(Slot<String> description) {
        this.description = Optional.of(description);
        return this;
    }


    public Optional<Slot<Miai.Datetime>> getTiming() {
        return timing;
    }

    public Massager setTiming(Slot<Miai.Datetime> timing) {
        this.timing = Optional.of(timing);
        return this;
    }


    /**
     * EntityType payload that selects a massage mode through one optional name slot of
     * MassagerMode.
     */
    public static class mode implements EntityType {

        private Optional<Slot<MassagerMode>> name = Optional.absent();

        /**
         * Reads "name" only if it is present; any other key in the node is ignored, so an empty
         * node gives a mode with an absent name.
         */
        public static mode read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode res = new mode();

            if (node.has("name")) {
                res.setName(IntentUtils.readSlot(node.get("name"), MassagerMode.class));
            }


            return res;
        }

        /**
         * Builds a fresh node from IntentUtils.objectMapper rather than an entity-type node; an
         * absent name yields an empty object.
         */
        public static ObjectNode write(mode intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (intent.name.isPresent()) {
                res.set("name", IntentUtils.writeSlot(intent.name.get()));
            }

            return res;
        }

        public Optional<Slot<MassagerMode>> getName() {
            return name;
        }

        public mode setName(Slot<MassagerMode> name) {
            this.name = Optional.of(name);
            return this;
        }

    }

    /**
     * EntityType payload holding one optional Miai.Number value slot.
     */
    public static class level implements EntityType {

        private Optional<Slot<Miai.Number>> value = Optional.absent();

        /**
         * Reads "value" only when the key exists; otherwise the slot stays absent and write emits
         * an empty object.
         */
        public static level read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            level res = new level();

            if (node.has("value")) {
                res.setValue(IntentUtils.readSlot(node.get("value"), Miai.Number.class));
            }


            return res;
        }

        public static ObjectNode write(level intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (intent.value.isPresent()) {
                res.set("value", IntentUtils.writeSlot(intent.value.get()));
            }

            return res;
        }

        public Optional<Slot<Miai.Number>> getValue() {
            return value;
        }

        public level setValue(Slot<Miai.Number> value) {
            this.value = Optional.of(value);
            return this;
        }

    }

    /**
     * EntityType payload that carries no fields.
     */
    public static class __switch implements EntityType {


        /**
         * Does not inspect the node; it always returns a new, empty instance.
         */
        public static __switch read(JsonNode node) {
            __switch res = new __switch();


            return res;
        }

        /**
         * Always returns a new, empty object node, whatever the instance holds.
         */
        public static ObjectNode write(__switch intent) {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();


            return res;
        }


    }
}
