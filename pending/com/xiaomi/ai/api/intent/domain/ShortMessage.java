package com.xiaomi.ai.api.intent.domain;

import app.config3.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import jsonobject.ObjectNode;

public class ShortMessage<T extends EntityType> extends IntentionEntity<T, general> {

    public static ShortMessage read(JsonNode jsonNode, Optional<String> type) {
        ShortMessage entity = new ShortMessage();
        return entity;
    }

    public static JsonNode write(ShortMessage entity) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    public ShortMessage() {
    }

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }
}
