/*
 * Maps an intent entity that has no slots of its own. read ignores both arguments and returns a
 * new instance, and write returns a newly created empty ObjectNode, so every VehicleNumber
 * serializes to the same empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

@SuppressWarnings({
        "WeakerAccess", "unused"
})
public class VehicleNumber<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        // Creates a new general instance on each call; the (T) cast is unchecked.
        return (T) new general();
    }

    public static VehicleNumber read(JsonNode intentionEntityNode, Optional<String> intentionEntityType) {
        VehicleNumber object = new VehicleNumber();
        return object;
    }

    public static JsonNode write(VehicleNumber intentionEntity) {
        ObjectNode object = IntentUtils.objectMapper.createObjectNode();
        return object;
    }
}
