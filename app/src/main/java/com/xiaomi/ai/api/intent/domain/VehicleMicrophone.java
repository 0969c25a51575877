/*
 * Models a vehicle-microphone intention made of an entity type plus an optional "position" slot,
 * serialized with Jackson through IntentUtils. read builds the instance from readEntityType and
 * sets the position only when the key is present; write adds "position" to the entity type's
 * object only when it is set.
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

public class VehicleMicrophone<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Both constructors set this to Optional.empty(), so write's isPresent call never sees null;
     * setPosition is the only way to fill it.
     */
    private Optional<Slot<VehiclePosition>> position;

    public static VehicleMicrophone read(JsonNode root, Optional<String> name) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        VehicleMicrophone intention = new VehicleMicrophone<>(IntentUtils.readEntityType(root, "VehicleMicrophone", name));
        // Checking has first leaves the Optional empty when the key is absent, instead of passing
        // a null node to readSlot.
        if (root.has("position")) {
            Slot<VehiclePosition> fon = IntentUtils.readSlot(root.get("position"), VehiclePosition.class);
            intention.setPosition(fon);
        }
        return intention;
    }

    public static JsonNode write(VehicleMicrophone intention) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(intention.entity_type);
        if (intention.position.isPresent()) {
            // Because intention is a raw type, position.get() is typed as Object, hence the raw
            // Slot cast; the key goes into the same object that writeEntityType returned.
            root.set("position", IntentUtils.writeSlot((Slot) intention.position.get()));
        }
        return root;
    }

    public VehicleMicrophone() {
        this.position = Optional.empty();
    }

    public VehicleMicrophone(T entity_type) {
        this.position = Optional.empty();
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<VehiclePosition>> getPosition() {
        return position;
    }

    @Required
    public VehicleMicrophone setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public VehicleMicrophone setPosition(Slot<VehiclePosition> position) {
        this.position = Optional.of(position);
        return this;
    }
}
