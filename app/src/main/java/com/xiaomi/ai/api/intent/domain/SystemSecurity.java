/*
 * Represents an intent with no slots. read ignores the JSON node and the domain and returns a new
 * instance, write always produces an empty JSON object, and resolveEntityType returns a new
 * general instance on each call, cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class SystemSecurity<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static SystemSecurity read(JsonNode jsonNode, Optional<String> domain) {
        SystemSecurity builder = new SystemSecurity();
        return builder;
    }

    public static JsonNode write(SystemSecurity ref) {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        return result;
    }


}
