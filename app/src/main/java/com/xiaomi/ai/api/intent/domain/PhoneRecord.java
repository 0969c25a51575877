/*
 * Slotless phone record intent. Its static read ignores both arguments and returns a new instance,
 * its write yields an empty object node, and resolveEntityType returns a fresh general cast
 * unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class PhoneRecord<T extends EntityType> extends IntentionEntity<T, general> {
    public static PhoneRecord read(JsonNode o,
            Optional<String> entityType) {
        return new PhoneRecord();
    }

    public static JsonNode write(PhoneRecord o) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
