/*
 * Maps a security scan intent to and from JSON. It holds no slots, so read returns a bare instance
 * and write returns an empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class SecurityScan<T extends EntityType> extends IntentionEntity<T, general> {
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static SecurityScan read(JsonNode jsonNode, Optional<String> id) {
        SecurityScan<?> _i =
                new SecurityScan<>();

        return _i;
    }

    /**
     * The intent passed in is never read, so the output is the same empty object for every call.
     */
    public static JsonNode write(SecurityScan<?> intent) {
        JsonNode _r = IntentUtils.objectMapper.createObjectNode();

        return _r;
    }
}
