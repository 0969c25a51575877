/*
 * Slotless phone device intent. read discards its node and hint and returns a new instance, write
 * returns an empty object node, and resolveEntityType builds a new general on each call, cast
 * unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class PhoneDevice<T extends EntityType> extends IntentionEntity<T, general> {
    public static PhoneDevice read(JsonNode o,
            Optional<String> entityType) {
        return new PhoneDevice();
    }

    public static JsonNode write(PhoneDevice o) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
