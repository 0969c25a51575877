/*
 * Models a sun-shade intention entity as a generic entity type plus an optional position slot, and
 * moves it to and from Jackson JSON trees. Reading asks IntentUtils.readEntityType for the type
 * under the name "VehicleSunShade" and the given prefix, then reads position only if the key
 * exists. Writing takes the object node built from the entity type and appends position when it is
 * present. The nested openSize type wraps one required integer slot stored under "value", with a
 * matching read and write.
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

public class VehicleSunShade<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Empty by default; read fills it only when the JSON carries "position", and write skips the
     * key while it stays empty.
     */
    private Optional<Slot<VehiclePosition>> position = Optional.empty();

    /**
     * Leaves entity_type null; setEntityType or the one-argument constructor must supply it.
     */
    public VehicleSunShade() {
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
            // No has() check here, unlike the optional fields: a node without "value" passes null
            // to readSlot.
            entityType.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return entityType;
        }

        public static ObjectNode write(openSize entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
            // Writes "value" unconditionally, because this slot is required.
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

        public static VehicleSunShade read(JsonNode node, Optional<String> intention_prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The entity type is resolved first from the node, the literal type name and
            // intention_prefix; only after that is the optional slot added.
            VehicleSunShade it = new VehicleSunShade(IntentUtils.readEntityType(node, "VehicleSunShade", intention_prefix));
            if (node.has("position")) {
                it.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            }
            return it;
        }

        public static JsonNode write(VehicleSunShade entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The result of writeEntityType must be an ObjectNode for this cast to succeed, since
            // position is set directly on it.
            ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
            if (entity.position.isPresent()) {
                objectNode.set("position", IntentUtils.writeSlot((Slot) entity.position.get()));
            }
            return objectNode;
        }

        public VehicleSunShade(T entity_type) {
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
        public VehicleSunShade setEntityType(T entity_type) {
            this.entity_type = entity_type;
            return this;
        }

        public VehicleSunShade setPosition(Slot<VehiclePosition> position) {
            this.position = Optional.of(position);
            return this;
        }
    }
