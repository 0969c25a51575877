/*
 * ReturnHome has no slots. read discards the input node and slotTypes and returns a fresh
 * instance, while write always produces an empty JSON object, so any two instances serialize the
 * same way.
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
 * 返回家
 */
public class ReturnHome<T extends EntityType>
        extends IntentionEntity<T, general> {

    public static ReturnHome read(JsonNode input, Optional<String> slotTypes) {
        ReturnHome ret = new ReturnHome();
        return ret;
    }

    public static JsonNode write(final ReturnHome entity) {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();

        return ret;
    }

    /**
     * A new general is built for each call and cast to T without a check.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

}
