/*
 * Represents an input method intent that carries no slots. read ignores its map and nlu_parts and
 * returns a fresh object, write always returns an empty JSON object, and each resolveEntityType
 * call builds a new general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 输入方式
 */
public class InputMethod<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static InputMethod read(JsonNode map, Optional<String> nlu_parts) {
        InputMethod value = new InputMethod<>();
        return value;
    }

    public static JsonNode write(InputMethod value) {
        ObjectNode typed_map = IntentUtils.objectMapper.createObjectNode();
        return typed_map;
    }

}
