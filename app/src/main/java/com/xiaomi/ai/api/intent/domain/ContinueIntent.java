/*
 * Holds one optional keyword slot for a continue intent and round-trips it through a Jackson node.
 * It mirrors ConfirmIntent: the entity type is always a new general rather than a field, read
 * skips extraIntentionType, and write builds a plain object node with no entity-type data.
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

public class ContinueIntent<T extends EntityType>
        extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * Unchecked cast; with T other than general, a ClassCastException appears where the result is
     * used as T.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public ContinueIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    public static ContinueIntent read(JsonNode entityNode, Optional<String> extraIntentionType)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ContinueIntent ContinueIntent = new ContinueIntent();
        if (entityNode.has("keyword")) {
            ContinueIntent.setKeyword(IntentUtils.readSlot(entityNode.get("keyword"), String.class));
        }
        return ContinueIntent;
    }

    public static JsonNode write(ContinueIntent ContinueIntent)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Unlike Composition.write, this does not call IntentUtils.writeEntityType, so an empty
        // keyword yields {}.
        ObjectNode entityNode = IntentUtils.objectMapper.createObjectNode();
        if (ContinueIntent.keyword.isPresent()) {
            entityNode.set("keyword", IntentUtils.writeSlot((Slot) ContinueIntent.keyword.get()));
        }
        return entityNode;
    }
}
