/*
 * A data-free entity for its domain: read ignores both the JSON root and domainName and returns a
 * new instance, and write ignores its argument and returns an empty object.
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
 * @domain 春运安全出行
 **/
public class FestivalRushTime<T extends EntityType> extends IntentionEntity<T, general> {
    public FestivalRushTime() {}

    @SuppressWarnings("unchecked")
    @Override
    protected T resolveEntityType() {
        // A fresh general object on each call, cast unchecked to T.
        return (T) new general();
    }

    public static FestivalRushTime read(JsonNode root, Optional<String> domainName)
    {
        FestivalRushTime value = new FestivalRushTime();
        return value;
    }

    public static JsonNode write(FestivalRushTime obj)
    {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        return root;
    }
}
