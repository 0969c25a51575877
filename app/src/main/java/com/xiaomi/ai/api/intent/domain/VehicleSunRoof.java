/*
 * Models a sun-roof intention entity made of a generic entity type plus an optional position slot,
 * and converts it to and from Jackson JSON trees. The static read gets the entity type from
 * IntentUtils.readEntityType first, then adds position only when the node has that key. The static
 * write does the reverse: it starts from the node IntentUtils.writeEntityType returns and adds
 * position only when it is set. The nested openSize type holds one required integer slot under the
 * key "value" and has its own read and write pair.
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

public class VehicleSunRoof<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Starts empty, so a missing "position" key reads back as absent and write then leaves the key
     * out; setPosition is the only method here that fills it.
     */
    private Optional<Slot<VehiclePosition>> position = Optional.empty();

    /**
     * Leaves entity_type null until setEntityType is called; read uses the one-argument
     * constructor instead.
     */
    public VehicleSunRoof() {
    }

    public static class openSize implements EntityType {
        @Required
        private Slot<Integer> value;

        public openSize(Slot<Integer> value) {
            this.value = value;
        }

        public openSize() {
        }

        /**
         * Reads "value" without checking the key; Jackson's get returns null for a missing key,
         * and that null goes to IntentUtils.readSlot unchanged.
         */
        public static openSize read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            openSize entityType = new openSize();
            entityType.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
            return entityType;
        }

        public static ObjectNode write(openSize entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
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

        public static VehicleSunRoof read(JsonNode node, Optional<String> intention_prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The literal "VehicleSunRoof" and intention_prefix both go to readEntityType, which
            // settles the entity type before the optional slot is read.
            VehicleSunRoof it = new VehicleSunRoof(IntentUtils.readEntityType(node, "VehicleSunRoof", intention_prefix));
            if (node.has("position")) {
                it.setPosition(IntentUtils.readSlot(node.get("position"), VehiclePosition.class));
            }
            return it;
        }

        public static JsonNode write(VehicleSunRoof entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The cast requires writeEntityType to return an ObjectNode, or a ClassCastException
            // is thrown; position is then set on that same node.
            ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
            if (entity.position.isPresent()) {
                objectNode.set("position", IntentUtils.writeSlot((Slot) entity.position.get()));
            }
            return objectNode;
        }

        public VehicleSunRoof(T entity_type) {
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
        public VehicleSunRoof setEntityType(T entity_type) {
            this.entity_type = entity_type;
            return this;
        }

        public VehicleSunRoof setPosition(Slot<VehiclePosition> position) {
            this.position = Optional.of(position);
            return this;
        }
    }
