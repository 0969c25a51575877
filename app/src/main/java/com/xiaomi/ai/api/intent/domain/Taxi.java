/*
 * Models a taxi intent whose only data is an optional user_name slot. The entity type is not
 * stored; resolveEntityType builds a new general each time. read ignores its entity_type argument
 * and write starts from a fresh empty object, so no type keys are ever written.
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

public class Taxi<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> user_name;

    public Taxi() {
        this.user_name = Optional.empty();
    }

    @Override
    protected T resolveEntityType() {
        // Every call creates a new general and casts it to T unchecked; there is no field to set
        // or read back.
        return (T) new general();
    }

    public Optional<Slot<String>> getUserName() {
        return user_name;
    }

    public Taxi setUserName(Slot<String> userName) {
        // A null argument clears the slot to empty rather than storing null.
        this.user_name = Optional.ofNullable(userName);
        return this;
    }

    /**
     * The entity_type argument is ignored. user_name keeps its Optional.empty() starting value when
     * node.has("user_name") is false.
     */
    public static Taxi read(JsonNode node, Optional<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Taxi<?> entity = new Taxi();
        if (node.has("user_name")) {
            entity.setUserName(IntentUtils.readSlot(node.get("user_name"), String.class));
        }
        return entity;
    }

    public static JsonNode write(Taxi entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // With user_name empty the result is {}. With it set, the object holds just the
        // "user_name" key.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.user_name.isPresent()) {
            node.set("user_name", IntentUtils.writeSlot((Slot<String>) entity.user_name.get()));
        }
        return node;
    }
}
