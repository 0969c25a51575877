/*
 * Models a vehicle-violation intention entity made only of two optional string slots, car_name and
 * car_number, and maps it to and from a Jackson object node. It keeps no entity_type field:
 * resolveEntityType returns a new general on each call. For that reason read ignores
 * intention_prefix, and write begins from an empty object node instead of
 * IntentUtils.writeEntityType.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class VehicleViolation<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Both slots start empty; each is set on read only when its key exists and written only when
     * present, so an instance with neither slot writes as an empty object.
     */
    private Optional<Slot<String>> car_name = Optional.empty();
    private Optional<Slot<String>> car_number = Optional.empty();

        public static VehicleViolation read(JsonNode node, Optional<String> intention_prefix) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // Uses the implicit no-argument constructor, since the class declares none.
            VehicleViolation it = new VehicleViolation();
            if (node.has("car_name")) {
                it.setCarName(IntentUtils.readSlot(node.get("car_name"), String.class));
            }
            if (node.has("car_number")) {
                it.setCarNumber(IntentUtils.readSlot(node.get("car_number"), String.class));
            }
            return it;
        }

        public static JsonNode write(VehicleViolation entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
            if (entity.car_name.isPresent()) {
                objectNode.set("car_name", IntentUtils.writeSlot((Slot) entity.car_name.get()));
            }
            if (entity.car_number.isPresent()) {
                objectNode.set("car_number", IntentUtils.writeSlot((Slot) entity.car_number.get()));
            }
            return objectNode;
        }

        @Override
        protected T resolveEntityType() {
            // Creates a new general on each call; the cast is unchecked, so a caller that bound T
            // to another type only fails where it uses the result as that type.
            return (T) new general();
        }


        public Optional<Slot<String>> getCarName() {
            return this.car_name;
        }

        public Optional<Slot<String>> getCarNumber() {
            return this.car_number;
        }

        public VehicleViolation setCarName(Slot<String> car_name) {
            this.car_name = Optional.of(car_name);
            return this;
        }

        public VehicleViolation setCarNumber(Slot<String> car_number) {
            this.car_number = Optional.of(car_number);
            return this;
        }
    }
