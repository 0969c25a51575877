/*
 * Represents an intent with no payload: read ignores its input and write always produces an empty
 * JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class CloudService<T extends EntityType> extends IntentionEntity<T,general> {

    public static CloudService read(JsonNode m_, Optional<String> default_) {
        return new CloudService();
    }

    public static JsonNode write(CloudService namespace_) {
        return IntentUtils.objectMapper.createObjectNode();
    }
    

    @Override
    protected T resolveEntityType() {
        // Builds a fresh general on every call and casts it unchecked to T.
        return (T)new general();
    }
}
