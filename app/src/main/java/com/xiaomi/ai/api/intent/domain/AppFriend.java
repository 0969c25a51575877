/*
 * Converts a single required name slot to and from the "name" key of a JSON object through the
 * static read and write pair. It stores no entity type: read ignores builtin_namespace and never
 * calls readEntityType, and resolveEntityType builds a new general instead.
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

public class AppFriend<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private Slot<String> name;

    public AppFriend() {
    }

    public static AppFriend read(final JsonNode json, final Optional<String> builtin_namespace)
            throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        AppFriend result = new AppFriend();
        // name is read without a has check, so a missing key gives readSlot the null that json.get
        // returns.
        result.setName(IntentUtils.readSlot(json.get("name"), String.class));
        return result;
    }

    public static JsonNode write(final AppFriend value)
            throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
        obj.set("name", IntentUtils.writeSlot(value.name));
        return obj;
    }

    public AppFriend(final Slot<String> name) {
        this.name = name;
    }

    @Override
    protected T resolveEntityType() {
        // The cast to T is unchecked and erased at runtime, so it cannot fail here; each call
        // returns a fresh general instance.
        return (T)new general();
    }

    @Required
    public Slot<String> getName() {
        return this.name;
    }

    @Required
    public AppFriend setName(final Slot<String> name) {
        this.name = name;
        return this;
    }
}
