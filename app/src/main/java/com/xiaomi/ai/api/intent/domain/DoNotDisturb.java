/*
 * DoNotDisturb intent that carries no data: read discards its JSON and type hint, write returns an
 * empty JSON object, and resolveEntityType builds a new general on each call instead of storing
 * one.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class DoNotDisturb<T extends EntityType> extends IntentionEntity<T, general> {
    public static DoNotDisturb read(JsonNode _obj, Optional<String> _type) {
        DoNotDisturb _entity = new DoNotDisturb();
        return _entity;
    }

    public static JsonNode write(DoNotDisturb _entity) {
        ObjectNode _obj = IntentUtils.objectMapper.createObjectNode();
        return _obj;
    }

    @Override
    protected T resolveEntityType() {
        // Unchecked cast: the object returned is always a general, regardless of T.
        return (T) new general();
    }
}
