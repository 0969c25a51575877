/*
 * Maps a GPS intent between JSON and an object holding an entity type and one optional delay slot
 * of type Miai.Duration. read builds the entity type from the node with the name "GPS" and the
 * caller's prefix, then fills delay only if that key exists. write starts from the entity type's
 * node and adds delay only when it is present.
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

public class GPS<T extends EntityType> extends IntentionEntity<T, general> {

    public static GPS read(JsonNode node, Optional<String> namePrefix) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        GPS<EntityType> instance = new GPS<EntityType>(IntentUtils.readEntityType(node, "GPS", namePrefix));

        if (node.has("delay")) {
            instance.setDelay(IntentUtils.readSlot(node.get("delay"), Miai.Duration.class));
        }

        return instance;
    }

    public static JsonNode write(GPS instance) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // The cast to ObjectNode lets delay be added beside the entity-type fields. The (Slot)
        // cast is needed because instance is a raw GPS, so delay.get() yields Object.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);

        if (instance.delay.isPresent()) {
            node.set("delay", IntentUtils.writeSlot((Slot) instance.delay.get()));
        }

        return node;
    }

    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    /**
     * The no-argument constructor leaves this null until setEntityType is called.
     */
    @Required
    private T entity_type;

    public GPS() {
        super();
    }

    public GPS(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<Miai.Duration>> getDelay() {
        return this.delay;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Wrapping with ofNullable means a null argument clears delay, and returning this allows
     * chained calls.
     */
    public GPS setDelay(Slot<Miai.Duration> delay) {
        this.delay = Optional.ofNullable(delay);
        return this;
    }

    @Required
    public GPS setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Entity type with no payload: read ignores the node, and write returns an empty object.
     */
    public static class setting implements EntityType {
        public static setting read(JsonNode node) {
            setting instance = new setting();
            return instance;
        }

        public static ObjectNode write(setting instance) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }

    }

}
