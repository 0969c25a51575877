/*
 * Slotless intent entity: read discards both its JSON and its type argument, write always returns
 * an empty object node, and resolveEntityType supplies a newly made general each time.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ShutUpIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public static ShutUpIntent read(JsonNode jsonNode, Optional<String> type) {
        ShutUpIntent entity = new ShutUpIntent();
        return entity;
    }

    public static JsonNode write(ShutUpIntent entity) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    public ShutUpIntent() {
    }

    /**
     * Unchecked cast of a fresh general; nothing compares it with T at runtime.
     */
    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }
}
