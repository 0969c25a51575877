/*
 * Represents an intent with no data: read ignores its JSON and returns a fresh instance, write
 * always returns an empty object, and resolveEntityType makes a new general on each call,
 * unchecked-cast to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class BankCard<T extends EntityType> extends IntentionEntity<T, general> {
    public BankCard() {
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static JsonNode write(BankCard intent) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    public static BankCard read(JsonNode json, Optional<String> entityName) {
        return new BankCard();
    }
}
