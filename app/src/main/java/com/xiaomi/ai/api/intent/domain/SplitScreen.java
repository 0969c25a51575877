/*
 * Represents a split-screen intent with no slots and no stored entity type: read ignores both
 * arguments and returns a bare instance, write returns an empty object node, and resolveEntityType
 * supplies a general instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class SplitScreen<T extends EntityType> extends IntentionEntity<T, general> {


    public static SplitScreen read(JsonNode v, Optional<String> entity) {
        SplitScreen domain = new SplitScreen();
        return domain;
    }

    public static JsonNode write(SplitScreen domain) {
        ObjectNode domainNode = IntentUtils.objectMapper.createObjectNode();
        return domainNode;
    }

    @Override
    protected T resolveEntityType() {
        // Creates a new general object on every call; the cast to T is unchecked.
        return (T) new general();
    }
}
