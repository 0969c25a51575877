/*
 * Holds one optional text slot, keyword, under a fixed general entity type and converts it to and
 * from JSON. read sets keyword only when the key exists, and write adds it only when present, so
 * an object built without a keyword writes as an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class CreateIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> keyword = Optional.empty();

    public static CreateIntent read(JsonNode json, Optional<String> required_type) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // required_type is not consulted; the entity type comes only from resolveEntityType.
        CreateIntent obj = new CreateIntent();
        if (json.has("keyword")) {
            obj.setKeyword(IntentUtils.readSlot(json.path("keyword"), String.class));
        }
        return obj;
    }

    public static JsonNode write(CreateIntent obj) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        if (obj.getKeyword().isPresent()) {
            // The raw CreateIntent makes get() return Object, hence the cast to Slot.
            json.put("keyword", IntentUtils.writeSlot((Slot) obj.getKeyword().get()));
        }
        return json;
    }

    public CreateIntent() {
    }

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public CreateIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }
}
