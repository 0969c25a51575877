/*
 * Models a nearby wake-up intention with no slots and no stored entity type. read ignores its node
 * and pattern, and write ignores the entity and always returns an empty JSON object.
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
 * 附近唤醒
 *
 */
public class WakeUpNearby<T extends EntityType> extends IntentionEntity<T, general> {

    public WakeUpNearby() {

    }

    public static WakeUpNearby read(JsonNode t0, Optional<String> pattern)  {
        WakeUpNearby<? extends EntityType> entity = new WakeUpNearby<EntityType>();

        return entity;
    }

    public static JsonNode write(WakeUpNearby entity) {
        ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

        return t0;
    }

    @Override
    protected T resolveEntityType() {
        // Nothing is stored, so each call builds a new general and casts it to T unchecked.
        return (T) new general();
    }

}
