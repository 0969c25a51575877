/*
 * Represents an intent with no slots and no stored entity type. read ignores the node and
 * slotKeySet and returns a new instance, and write always returns an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.IntentUtils;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class TrafficeMonitor<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    /**
     * Creates a new general instance on every call and casts it to T without a check.
     */
    @Override
    protected T resolveEntityType() {
        return (T)new com.xiaomi.ai.api.intent.general();
    }

    public static TrafficeMonitor read(JsonNode node, Optional<String> slotKeySet) {
        TrafficeMonitor trafficeMonitor = new TrafficeMonitor();

        return trafficeMonitor;
    }

    public static JsonNode write(TrafficeMonitor trafficeMonitor) {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();

        return node;
    }

}
