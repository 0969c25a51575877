/*
 * Maps a pause request to and from JSON, holding at most one keyword slot. read builds a blank
 * instance and fills keyword only when that key exists, and write mirrors the check, so a missing
 * keyword stays missing after a round trip.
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

/**
 * Only an optional keyword. No entity type is read or written, and resolveEntityType always
 * returns a new general.
 */
public class PauseIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    /**
     * The path argument is not used, and every key other than keyword is ignored.
     */
    public static PauseIntent read(JsonNode jsonNode, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PauseIntent pauseIntent = new PauseIntent();
        if (jsonNode.has("keyword")) {
            pauseIntent.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
        }
        return pauseIntent;
    }

    public static JsonNode write(PauseIntent pauseIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from an empty object, so an intent with no keyword serializes as {}.
        ObjectNode jsonNodes = IntentUtils.objectMapper.createObjectNode();
        if (pauseIntent.keyword.isPresent()) {
            // pauseIntent is a raw PauseIntent, so the Optional's type is erased and get() returns
            // Object, which must be cast to Slot for writeSlot.
            jsonNodes.set("keyword", IntentUtils.writeSlot((Slot) pauseIntent.keyword.get()));
        }
        return jsonNodes;
    }

    @Override
    protected T resolveEntityType() {
        // The cast to T is unchecked because of erasure, so no exception is raised here even if T
        // names another entity type.
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return this.keyword;
    }

    public PauseIntent setKeyword(Slot<String> slot) {
        this.keyword = Optional.of(slot);
        return this;
    }
}
