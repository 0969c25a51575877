/*
 * Models an entity with no slots: read ignores node and __eName, and write returns a new empty
 * object node, so writing the result of read always gives {} whatever the input.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class SystemLanguage<T extends EntityType> extends IntentionEntity<T, general> {
    public static SystemLanguage read(JsonNode node, Optional<String> __eName) {
        SystemLanguage __instance = new SystemLanguage();
        return __instance;
    }

    public static JsonNode write(SystemLanguage value) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        return node;
    }

    /**
     * Returns a new general on each call through an unchecked cast to T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
