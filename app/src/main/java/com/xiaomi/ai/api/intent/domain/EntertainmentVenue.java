/*
 * Models an entertainment-venue intent entity with two optional slots, a city and an app name, and
 * no stored entity type. read fills each slot only when its key exists. write emits only the slots
 * that are set, starting from a fresh empty object rather than from an entity-type node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class EntertainmentVenue<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<Miai.City>> city = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();

    public static EntertainmentVenue read(JsonNode json, Optional<String> entityTypeMode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No entity type is read from the JSON and entityTypeMode is not consulted; this uses the
        // class's implicit default constructor.
        EntertainmentVenue ret = new EntertainmentVenue();
        if (json.has("city")) ret.setCity(IntentUtils.readSlot(json.get("city"), Miai.City.class));
        if (json.has("app")) ret.setApp(IntentUtils.readSlot(json.get("app"), String.class));
        return ret;
    }

    public static JsonNode write(EntertainmentVenue self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from a blank object because there is no entity-type field to write; an instance
        // with neither slot set writes {}.
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        if (self.city.isPresent()) {
            ret.put("city", IntentUtils.writeSlot((Slot) self.city.get()));
        }
        if (self.app.isPresent()) {
            ret.put("app", IntentUtils.writeSlot((Slot) self.app.get()));
        }
        return ret;
    }

    public Optional<Slot<String>> getApp() {
        return this.app;
    }

    public Optional<Slot<Miai.City>> getCity() {
        return this.city;
    }

    public EntertainmentVenue setApp(Slot<String> app) {
        this.app = Optional.of(app);
        return this;
    }

    public EntertainmentVenue setCity(Slot<Miai.City> city) {
        this.city = Optional.of(city);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        // Each call returns a new general instance because no entity type is stored; the cast to T
        // is unchecked, so it is not verified at runtime here.
        return (T) new general();
    }

}
