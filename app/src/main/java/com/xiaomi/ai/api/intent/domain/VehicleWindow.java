/*
 * Models a window intention entity: a generic entity type, which may be an openSize or a defrost,
 * plus an optional position slot, with conversion to and from Jackson JSON trees. The static read
 * resolves the entity type through IntentUtils.readEntityType under the name "VehicleWindow" and
 * then reads position only when the key exists. The static write extends the node produced by
 * IntentUtils.writeEntityType with position when it is set. openSize carries one required integer
 * slot under "value", while defrost carries no data at all.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class VehicleWindow<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Optional and empty by default, so a JSON node without "position" gives an instance whose
     * write omits the key.
     */
    private Optional<Slot<VehiclePosition>> position = Optional.empty();

    /**
     * Leaves entity_type null until it is set through setEntityType.
     */
    public VehicleWindow() {
    }

    public static class openSize implements EntityType {
        @Required
        private Slot<Integer> value;

        public openSize(Slot<Integer> value) {
            this.value = value;
        }

        public openSize() {
        }

        public static openSize read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            openSize entityType = new openSize();
            // Reads "value" without a has() check; a missing key gives readSlot a null node.
            entityType.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return entityType;
        }

        public static ObjectNode write(openSize entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // Always writes "value", even when the field is still null after the no-argument
            // constructor.
            jsonNode.set("value", IntentUtils.writeSlot(entityType.value));
            return jsonNode;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

        @Required
        public openSize setValue(Slot<Integer> slot) {
            this.value = slot;
            return this;
        }
    }

    /**
     * Has no fields, so its JSON form is an empty object.
     */
    public static class defrost implements EntityType {

        /**
         * The node is ignored; every call returns a new, field-less defrost.
         */
        public static defrost read(JsonNode node) {
            defrost entityType = new defrost();
            return entityType;
        }

        public static ObjectNode write(defrost entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

        public static VehicleWindow read(JsonNode node, Optional<String> intention_prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The entity type is decided from the node, the literal "VehicleWindow" and
            // intention_prefix before position is read.
            VehicleWindow it = new VehicleWindow(IntentUtils.readEntityType(node, "VehicleWindow", intention_prefix));
            if (node.has("position")) {
                it.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            }
            return it;
        }

        public static JsonNode write(VehicleWindow entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // This cast only succeeds when writeEntityType returns an ObjectNode; position is then
            // added to that node.
            ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
            if (entity.position.isPresent()) {
                objectNode.set("position", IntentUtils.writeSlot((Slot) entity.position.get()));
            }
            return objectNode;
        }

        public VehicleWindow(T entity_type) {
            this.entity_type = entity_type;
        }

        @Override
        protected T resolveEntityType() {
            return this.entity_type;
        }

        @Required
        public T getEntityType() {
            return this.entity_type;
        }

        public Optional<Slot<VehiclePosition>> getPosition() {
            return this.position;
        }

        @Required
        public VehicleWindow setEntityType(T entity_type) {
            this.entity_type = entity_type;
            return this;
        }

        public VehicleWindow setPosition(Slot<VehiclePosition> position) {
            this.position = Optional.of(position);
            return this;
        }
    }
