/*
 * Carries no fields. read discards the node and builtin_namespace and returns a fresh instance,
 * and write returns a new empty object from IntentUtils.objectMapper. resolveEntityType creates a
 * new general per call, cast to T without a runtime check, so the result never depends on JSON
 * content.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ApplicationSelfStart<T extends EntityType> extends IntentionEntity<T, general> {
    public ApplicationSelfStart() {
    }

    public static ApplicationSelfStart read(final JsonNode json,
            final Optional<String> builtin_namespace) {
        ApplicationSelfStart result = new ApplicationSelfStart();
        return result;
    }

    public static JsonNode write(final ApplicationSelfStart value) {
        ObjectNode obj = IntentUtils.objectMapper.createObjectNode();
        return obj;
    }

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }
}
