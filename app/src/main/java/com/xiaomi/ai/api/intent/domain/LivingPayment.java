/*
 * Intent with no slots: read ignores its JSON and name and returns an empty instance, write
 * returns a new empty object node, and resolveEntityType builds a fresh general on each call, cast
 * to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class LivingPayment<T extends EntityType> extends IntentionEntity<T, general> {

    public static LivingPayment read(JsonNode jsonNode, Optional<String> optional) {
        return new LivingPayment();
    }

    public static JsonNode write(LivingPayment livingPayment) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override protected T resolveEntityType() {
        return (T) new general();
    }
}
