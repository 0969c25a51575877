/*
 * Handles an intention with no slots: read builds a fresh instance without looking at the JSON
 * node or the type hint, and write creates an empty object node from IntentUtils.objectMapper, so
 * its output is {} whatever instance is passed.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class BoostSpeed<T extends EntityType> extends IntentionEntity<T, general> {
    // BoostSpeed carries no entity type of its own, so a general one is reported.
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
    
    public static BoostSpeed read(JsonNode root, Optional<String> type) {
        BoostSpeed result = new BoostSpeed<>();
        return result;
    }

    public static JsonNode write(BoostSpeed intention) {
        JsonNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }

}
