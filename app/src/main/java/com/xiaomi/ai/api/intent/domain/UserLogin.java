/*
 * Provides an intention entity whose JSON read and write carry no data, always pairing it with a
 * general entity type.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class UserLogin<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Both arguments are ignored; every call yields a new empty instance.
     */
    static public UserLogin read(JsonNode userLoginNode, Optional<String> optional) {
        return new UserLogin();
    }

    static public JsonNode write(UserLogin userLogin) {
        ObjectNode userLoginNode = IntentUtils.objectMapper.createObjectNode();
        return userLoginNode;
    }

    @Override
    protected T resolveEntityType() {
        // Unchecked cast: callers get a general instance whatever T is bound to.
        return (T)new general();
    }
}
