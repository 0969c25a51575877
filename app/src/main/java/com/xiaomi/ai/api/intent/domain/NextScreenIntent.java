/*
 * Represents a next-screen intention that carries no slots: read ignores its input and options and
 * returns a new instance, write returns an empty object node, and the entity type is a fresh
 * general each time it is resolved.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class NextScreenIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public static NextScreenIntent read(JsonNode jsonNode, Optional<String> options) {
        NextScreenIntent intention = new NextScreenIntent();
        return intention;
    }

    public static JsonNode write(NextScreenIntent intention) {
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        return jsonNode;
    }



    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

}
