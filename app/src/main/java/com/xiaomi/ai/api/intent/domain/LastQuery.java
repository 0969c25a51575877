/*
 * Stands for an intent with no fields. read ignores both the tree and the domain name and returns
 * an empty instance, and write always yields an empty object. resolveEntityType builds a new
 * general on every call, cast unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class LastQuery<T extends EntityType> extends IntentionEntity<T, general> {
    public static LastQuery read(JsonNode tree, Optional<String> domainName) {

        LastQuery data = new LastQuery();
    
        return data;
    }

    public static JsonNode write(LastQuery data) {
        ObjectNode tree = IntentUtils.objectMapper.createObjectNode();

        return tree;
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }
}
