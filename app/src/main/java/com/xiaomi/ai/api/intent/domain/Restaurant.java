/*
 * Restaurant carries a restaurant request: a required entity type plus optional name, city and app
 * slots. read first gets the entity type from IntentUtils.readEntityType under the name
 * "Restaurant" with the caller's slotTypes and passes it to the constructor. It then fills each
 * slot whose key is in the input. write starts from the node that writeEntityType produces for
 * that type and adds the present slots to it, so slot keys sit beside whatever fields the type
 * wrote.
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
 * 餐厅
 */
public class Restaurant<T extends EntityType>
        extends IntentionEntity<T, general> {


    /**
     * promotion is an entity type with no fields: read ignores its input and write always returns
     * an empty object.
     */
    public static class promotion
            implements EntityType {

        public static promotion read(final JsonNode input) {
            return new promotion();
        }

        public static ObjectNode write(final promotion entityType) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();

    /**
     * Held directly rather than in Optional. The no-arg constructor leaves it null until
     * setEntityType or the one-argument constructor sets it.
     */
    @Required
    private T entity_type;

    public Restaurant() {
    }


    public static Restaurant read(JsonNode input, Optional<String> slotTypes) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Restaurant ret = new Restaurant(IntentUtils.readEntityType(input, "Restaurant", slotTypes));
        if (input.has("name")) {
            ret.setName(IntentUtils.readSlot(input.get("name"), String.class));
        }
        if (input.has("city")) {
            ret.setCity(IntentUtils.readSlot(input.get("city"), Miai.City.class));
        }
        if (input.has("app")) {
            ret.setApp(IntentUtils.readSlot(input.get("app"), String.class));
        }
        return ret;
    }

    public static JsonNode write(final Restaurant entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode for this type, and set then
        // adds keys to that node in place. Absent slots add no key.
        ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.name.isPresent()) {
            ret.set("name", IntentUtils.writeSlot((Slot<String>) entity.name.get()));
        }
        if (entity.city.isPresent()) {
            ret.set("city", IntentUtils.writeSlot((Slot<Miai.City>) entity.city.get()));
        }
        if (entity.app.isPresent()) {
            ret.set("app", IntentUtils.writeSlot((Slot<String>) entity.app.get()));
        }

        return ret;
    }

    public Restaurant(final T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Returns the stored field, unlike the domains that build a general on each call.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getApp() {
        return app;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return city;
    }

    @Required

    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }


    public Restaurant setApp(final Slot<String> app) {
        this.app = Optional.of(app);
        return this;
    }

    public Restaurant setCity(final Slot<Miai.City> city) {
        this.city = Optional.of(city);
        return this;
    }

    @Required
    public Restaurant setEntityType(final T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public Restaurant setName(final Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }
}
