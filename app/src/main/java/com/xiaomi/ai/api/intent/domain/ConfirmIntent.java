/*
 * Carries a single optional keyword slot for a confirm intent and converts it to and from JSON.
 * The entity type is not stored: each resolveEntityType call returns a new general instance. read
 * uses the no-argument constructor and ignores extraIntentionType; write emits only the keyword
 * key, when present, on a fresh object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ConfirmIntent<T extends EntityType>
        extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * The cast to T is unchecked; a caller whose T is not general gets a ClassCastException where
     * the value is used as T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public ConfirmIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    public static ConfirmIntent read(JsonNode entityNode, Optional<String> extraIntentionType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ConfirmIntent ConfirmIntent = new ConfirmIntent();
        // Without the key, keyword stays empty and write later omits it.
        if (entityNode.has("keyword")) {
            ConfirmIntent.setKeyword(IntentUtils.readSlot(entityNode.get("keyword"), String.class));
        }
        return ConfirmIntent;
    }

    public static JsonNode write(ConfirmIntent ConfirmIntent)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
        if (ConfirmIntent.keyword.isPresent()) {
            entityNode.set("keyword", IntentUtils.writeSlot((Slot) ConfirmIntent.keyword.get()));
        }
        return entityNode;
    }
}
