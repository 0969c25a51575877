/*
 * Converts an intent entity, made of a required entity type plus optional slots, to and from
 * Jackson JSON trees. read first gets the entity type from IntentUtils.readEntityType, then fills
 * only those slots whose key appears in the input node. write works the other way: it starts from
 * the node IntentUtils.writeEntityType produces and adds one key per present slot.
 * IntentUtils.readSlot and writeSlot parse and render the slot payloads, so this class only
 * decides which keys exist. The nested adjustment, status and mode classes are entity types, each
 * with its own read and write pair built on a fresh ObjectNode.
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
 * Intent entity with eleven optional slots and one required entity type. Each slot starts as an
 * empty Optional, so a getter returns empty rather than null when the slot was never set or its
 * key was absent from the input. Setters always wrap their argument in Optional.of, and no method
 * resets a slot to empty.
 */
@SuppressWarnings({
        "WeakerAccess", "unused"
})
public class VehicleModule<T extends EntityType> extends IntentionEntity<T, general> {
    // Each slot field name matches the literal JSON key that read looks up and write emits. The
    // two are linked only by hand, so a key change must be made in both methods, or a written
    // entity would no longer read back into the same slot.
    private Optional<Slot<String>> attribute = Optional.empty();
    private Optional<Slot<String>> attribute_type = Optional.empty();
    // datetime and duration are the only slots here whose payload is not String; for them read
    // passes Miai.Datetime.class and Miai.Duration.class to readSlot instead of String.class.
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<String>> vehicle_device = Optional.empty();
    private Optional<Slot<String>> position = Optional.empty();
    private Optional<Slot<String>> execution_device = Optional.empty();
    private Optional<Slot<String>> execution_device_custom_name = Optional.empty();
    private Optional<Slot<String>> relative_position = Optional.empty();
    private Optional<Slot<String>> select = Optional.empty();
    private Optional<Slot<String>> driver_range = Optional.empty();
    // Held as a plain field rather than an Optional, and it is the one value read always sets,
    // through the one-argument constructor. After the no-arg constructor it stays null until
    // setEntityType runs, and resolveEntityType and write then both see null.
    @Required
    private T entity_type;

    // Leaves entity_type null and every slot empty, so setEntityType has to follow before the
    // object is resolved or written.
    public VehicleModule() {
    }

    // The constructor read uses, so a parsed object carries its entity type from the start and
    // only slots are added afterwards.
    public VehicleModule(T entity_type) {
        this.entity_type = entity_type;
    }

    // Hands the base class the stored entity_type as is, so a later setEntityType call changes
    // what this returns.
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    // Builds the entity from one JSON object node by checking each slot key on its own. For
    // example, an input holding only "attribute" and "position" yields an object with those two
    // slots set and the other nine empty. Nothing here catches the three reflection exceptions, so
    // any of them raised inside the IntentUtils calls propagates to the caller.
    public static VehicleModule read(JsonNode intentionEntityNode, Optional<String> intentionEntityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read before any slot so the object is created with it in place; the
        // label "VehicleModule" and intentionEntityType are passed through unchanged.
        VehicleModule object = new VehicleModule(IntentUtils.readEntityType(intentionEntityNode, "VehicleModule", intentionEntityType));
        // Jackson's has returns true even when the key holds an explicit JSON null, so such a
        // value still reaches readSlot; only a missing key leaves the slot empty.
        if (intentionEntityNode.has("attribute")) {
            JsonNode attributeNode = intentionEntityNode.get("attribute");
            object.setAttribute(IntentUtils.readSlot(attributeNode, String.class));
        }
        if (intentionEntityNode.has("attribute_type")) {
            JsonNode attribute_typeNode = intentionEntityNode.get("attribute_type");
            object.setAttributeType(IntentUtils.readSlot(attribute_typeNode, String.class));
        }
        if (intentionEntityNode.has("datetime")) {
            JsonNode datetimeNode = intentionEntityNode.get("datetime");
            object.setDatetime(IntentUtils.readSlot(datetimeNode, Miai.Datetime.class));
        }
        if (intentionEntityNode.has("duration")) {
            JsonNode durationNode = intentionEntityNode.get("duration");
            object.setDuration(IntentUtils.readSlot(durationNode, Miai.Duration.class));
        }
        if (intentionEntityNode.has("vehicle_device")) {
            JsonNode vehicle_deviceNode = intentionEntityNode.get("vehicle_device");
            object.setVehicleDevice(IntentUtils.readSlot(vehicle_deviceNode, String.class));
        }
        if (intentionEntityNode.has("position")) {
            JsonNode positionNode = intentionEntityNode.get("position");
            object.setPosition(IntentUtils.readSlot(positionNode, String.class));
        }
        if (intentionEntityNode.has("execution_device")) {
            JsonNode execution_deviceNode = intentionEntityNode.get("execution_device");
            object.setExecutionDevice(IntentUtils.readSlot(execution_deviceNode, String.class));
        }
        if (intentionEntityNode.has("execution_device_custom_name")) {
            JsonNode execution_device_custom_nameNode = intentionEntityNode.get("execution_device_custom_name");
            object.setExecutionDeviceCustomName(IntentUtils.readSlot(execution_device_custom_nameNode, String.class));
        }
        if (intentionEntityNode.has("relative_position")) {
            JsonNode relative_positionNode = intentionEntityNode.get("relative_position");
            object.setRelativePosition(IntentUtils.readSlot(relative_positionNode, String.class));
        }
        if (intentionEntityNode.has("select")) {
            JsonNode selectNode = intentionEntityNode.get("select");
            object.setSelect(IntentUtils.readSlot(selectNode, String.class));
        }
        // Each check is independent of the others, so their order has no effect on the result, and
        // any key in the node that is not listed here is ignored.
        if (intentionEntityNode.has("driver_range")) {
            JsonNode driver_rangeNode = intentionEntityNode.get("driver_range");
            object.setDriverRange(IntentUtils.readSlot(driver_rangeNode, String.class));
        }
        // A new object is built on every call; nothing is cached or shared between reads.
        return object;
    }

    // Adds the slot keys, in field order, to the node that IntentUtils.writeEntityType builds for
    // entity_type. Empty slots add nothing, so an object holding only attribute gains just the
    // "attribute" key. ObjectNode.set replaces a key of the same name if the entity-type node
    // already had one.
    public static JsonNode write(VehicleModule intentionEntity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a node that is not an ObjectNode.
        ObjectNode object = (ObjectNode) IntentUtils.writeEntityType(intentionEntity.entity_type);
        // The parameter is the raw type VehicleModule, so its fields lose their generic types and
        // Optional.get no longer yields a Slot type; the (Slot) cast restores the type writeSlot
        // takes. The nested entity types are not generic and need no such cast.
        if (intentionEntity.attribute.isPresent()) {
            object.set("attribute", IntentUtils.writeSlot((Slot) intentionEntity.attribute.get()));
        }
        if (intentionEntity.attribute_type.isPresent()) {
            object.set("attribute_type", IntentUtils.writeSlot((Slot) intentionEntity.attribute_type.get()));
        }
        if (intentionEntity.datetime.isPresent()) {
            object.set("datetime", IntentUtils.writeSlot((Slot) intentionEntity.datetime.get()));
        }
        if (intentionEntity.duration.isPresent()) {
            object.set("duration", IntentUtils.writeSlot((Slot) intentionEntity.duration.get()));
        }
        if (intentionEntity.vehicle_device.isPresent()) {
            object.set("vehicle_device", IntentUtils.writeSlot((Slot) intentionEntity.vehicle_device.get()));
        }
        if (intentionEntity.position.isPresent()) {
            object.set("position", IntentUtils.writeSlot((Slot) intentionEntity.position.get()));
        }
        if (intentionEntity.execution_device.isPresent()) {
            object.set("execution_device", IntentUtils.writeSlot((Slot) intentionEntity.execution_device.get()));
        }
        if (intentionEntity.execution_device_custom_name.isPresent()) {
            object.set("execution_device_custom_name", IntentUtils.writeSlot((Slot) intentionEntity.execution_device_custom_name.get()));
        }
        if (intentionEntity.relative_position.isPresent()) {
            object.set("relative_position", IntentUtils.writeSlot((Slot) intentionEntity.relative_position.get()));
        }
        if (intentionEntity.select.isPresent()) {
            object.set("select", IntentUtils.writeSlot((Slot) intentionEntity.select.get()));
        }
        if (intentionEntity.driver_range.isPresent()) {
            object.set("driver_range", IntentUtils.writeSlot((Slot) intentionEntity.driver_range.get()));
        }
        // This is the same node writeEntityType returned, now also carrying the slot keys.
        return object;
    }

    // Getters return the stored Optional field itself. It is empty until a setter or read fills
    // it, and it is never null, because it starts as Optional.empty and is only ever reassigned to
    // Optional.of.
    public Optional<Slot<String>> getAttribute() {
        return attribute;
    }

    // Setters return this so calls can chain, e.g. new
    // VehicleModule(type).setAttribute(a).setPosition(p); each call replaces any slot already
    // held.
    public VehicleModule setAttribute(Slot<String> attribute) {
        this.attribute = Optional.of(attribute);
        return this;
    }

    public Optional<Slot<String>> getAttributeType() {
        return attribute_type;
    }

    public VehicleModule setAttributeType(Slot<String> attribute_type) {
        this.attribute_type = Optional.of(attribute_type);
        return this;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
        return datetime;
    }

    public VehicleModule setDatetime(Slot<Miai.Datetime> datetime) {
        this.datetime = Optional.of(datetime);
        return this;
    }

    public Optional<Slot<String>> getDriverRange() {
        return driver_range;
    }

    public VehicleModule setDriverRange(Slot<String> driver_range) {
        this.driver_range = Optional.of(driver_range);
        return this;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    public VehicleModule setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.of(duration);
        return this;
    }

    // Returns null when the object came from the no-arg constructor and setEntityType was never
    // called.
    @Required
    public T getEntityType() {
        return entity_type;
    }

    // Stores the value unwrapped, with no Optional around it as the slot setters use, so passing
    // null clears the entity type.
    @Required
    public VehicleModule setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Optional<Slot<String>> getExecutionDevice() {
        return execution_device;
    }

    public VehicleModule setExecutionDevice(Slot<String> execution_device) {
        this.execution_device = Optional.of(execution_device);
        return this;
    }

    public Optional<Slot<String>> getExecutionDeviceCustomName() {
        return execution_device_custom_name;
    }

    public VehicleModule setExecutionDeviceCustomName(Slot<String> execution_device_custom_name) {
        this.execution_device_custom_name = Optional.of(execution_device_custom_name);
        return this;
    }

    public Optional<Slot<String>> getPosition() {
        return position;
    }

    public VehicleModule setPosition(Slot<String> position) {
        this.position = Optional.of(position);
        return this;
    }

    public Optional<Slot<String>> getRelativePosition() {
        return relative_position;
    }

    public VehicleModule setRelativePosition(Slot<String> relative_position) {
        this.relative_position = Optional.of(relative_position);
        return this;
    }

    public Optional<Slot<String>> getSelect() {
        return select;
    }

    public VehicleModule setSelect(Slot<String> select) {
        this.select = Optional.of(select);
        return this;
    }

    public Optional<Slot<String>> getVehicleDevice() {
        return vehicle_device;
    }

    public VehicleModule setVehicleDevice(Slot<String> vehicle_device) {
        this.vehicle_device = Optional.of(vehicle_device);
        return this;
    }

    // Entity type with five optional slots, read from and written to its own JSON object under the
    // keys name, number, percent, multiple and unit. read and write use the same keys, so an
    // adjustment written and read back keeps the same set of present slots.
    public static class adjustment implements EntityType {
        private Optional<Slot<String>> name = Optional.empty();
        /**
         * number, percent and multiple carry the Miai.Number, Miai.Fraction and Miai.Multiple
         * payload types, and read passes these classes to readSlot.
         */
        private Optional<Slot<Miai.Number>> number = Optional.empty();
        private Optional<Slot<Miai.Fraction>> percent = Optional.empty();
        private Optional<Slot<Miai.Multiple>> multiple = Optional.empty();
        private Optional<Slot<String>> unit = Optional.empty();

        public adjustment() {
        }

        /**
         * Starts with all slots empty and sets only those whose key is present. For {"number":
         * ..., "unit": ...} the result has number and unit set and name, percent and multiple
         * empty; explicit JSON nulls count as present because has treats them so.
         */
        public static adjustment read(JsonNode entityTypeNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            adjustment entityType = new adjustment();
            if (entityTypeNode.has("name")) {
                JsonNode nameNode = entityTypeNode.get("name");
                entityType.setName(IntentUtils.readSlot(nameNode, String.class));
            }
            if (entityTypeNode.has("number")) {
                JsonNode numberNode = entityTypeNode.get("number");
                entityType.setNumber(IntentUtils.readSlot(numberNode, Miai.Number.class));
            }
            if (entityTypeNode.has("percent")) {
                JsonNode percentNode = entityTypeNode.get("percent");
                entityType.setPercent(IntentUtils.readSlot(percentNode, Miai.Fraction.class));
            }
            if (entityTypeNode.has("multiple")) {
                JsonNode multipleNode = entityTypeNode.get("multiple");
                entityType.setMultiple(IntentUtils.readSlot(multipleNode, Miai.Multiple.class));
            }
            if (entityTypeNode.has("unit")) {
                JsonNode unitNode = entityTypeNode.get("unit");
                entityType.setUnit(IntentUtils.readSlot(unitNode, String.class));
            }
            return entityType;
        }

        /**
         * Starts from the node IntentUtils.objectMapper.createObjectNode() returns and adds a key only for
         * present slots. An adjustment with nothing set therefore serializes to that node with
         * nothing added.
         */
        public static ObjectNode write(adjustment entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityTypeNode = IntentUtils.objectMapper.createObjectNode();
            // adjustment is not generic, so its Optional fields keep their Slot types and
            // writeSlot needs no raw cast, unlike in the outer write.
            if (entityType.name.isPresent()) {
                entityTypeNode.set("name", IntentUtils.writeSlot(entityType.name.get()));
            }
            if (entityType.number.isPresent()) {
                entityTypeNode.set("number", IntentUtils.writeSlot(entityType.number.get()));
            }
            if (entityType.percent.isPresent()) {
                entityTypeNode.set("percent", IntentUtils.writeSlot(entityType.percent.get()));
            }
            if (entityType.multiple.isPresent()) {
                entityTypeNode.set("multiple", IntentUtils.writeSlot(entityType.multiple.get()));
            }
            if (entityType.unit.isPresent()) {
                entityTypeNode.set("unit", IntentUtils.writeSlot(entityType.unit.get()));
            }
            return entityTypeNode;
        }

        /**
         * Accessors work like the outer class's: getters return the stored Optional, and setters
         * wrap their argument in Optional.of and return this for chaining.
         */
        public Optional<Slot<Miai.Multiple>> getMultiple() {
            return multiple;
        }

        public adjustment setMultiple(Slot<Miai.Multiple> multiple) {
            this.multiple = Optional.of(multiple);
            return this;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public adjustment setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }

        public Optional<Slot<Miai.Number>> getNumber() {
            return number;
        }

        public adjustment setNumber(Slot<Miai.Number> number) {
            this.number = Optional.of(number);
            return this;
        }

        public Optional<Slot<Miai.Fraction>> getPercent() {
            return percent;
        }

        public adjustment setPercent(Slot<Miai.Fraction> percent) {
            this.percent = Optional.of(percent);
            return this;
        }

        public Optional<Slot<String>> getUnit() {
            return unit;
        }

        public adjustment setUnit(Slot<String> unit) {
            this.unit = Optional.of(unit);
            return this;
        }
    }

    // Entity type with one optional slot, sub_type; its JSON object holds that key only when the
    // slot is present.
    public static class status implements EntityType {
        private Optional<Slot<String>> sub_type = Optional.empty();

        public status() {
        }

        /**
         * Returns a status with sub_type empty when the key is missing, and otherwise filled from
         * readSlot.
         */
        public static status read(JsonNode entityTypeNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            status entityType = new status();
            if (entityTypeNode.has("sub_type")) {
                JsonNode sub_typeNode = entityTypeNode.get("sub_type");
                entityType.setSubType(IntentUtils.readSlot(sub_typeNode, String.class));
            }
            return entityType;
        }

        /**
         * An empty status writes as a fresh node with no keys, which read turns back into an empty
         * status.
         */
        public static ObjectNode write(status entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode entityTypeNode = IntentUtils.objectMapper.createObjectNode();
            if (entityType.sub_type.isPresent()) {
                entityTypeNode.set("sub_type", IntentUtils.writeSlot(entityType.sub_type.get()));
            }
            return entityTypeNode;
        }

        public Optional<Slot<String>> getSubType() {
            return sub_type;
        }

        public status setSubType(Slot<String> sub_type) {
            this.sub_type = Optional.of(sub_type);
            return this;
        }
    }

    // Entity type with no slots. read ignores its node, and write always returns the result of
    // IntentUtils.objectMapper.createObjectNode() with nothing added, so every mode serializes alike.
    public static class mode implements EntityType {

        public mode() {
        }

        public static mode read(JsonNode entityTypeNode) {
            return new mode();
        }

        public static ObjectNode write(mode entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

}
