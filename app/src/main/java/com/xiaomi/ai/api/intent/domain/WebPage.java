/*
 * Represents a web-page intent with no slots: read builds an empty instance, write emits an empty
 * JSON object, and the entity type always resolves to a new general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class WebPage<T extends EntityType> extends IntentionEntity<T, general> {
    public static WebPage read(JsonNode jsonNode, Optional<String> optional2) {
        return new WebPage();
    }

    public static JsonNode write(WebPage webPage) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }
}
