/*
 * Carries an intercom message intent with one optional text slot and maps it to and from a JSON
 * object. read fills text only when the map has a text key, and write emits a text key only when
 * the slot is present, so a message without text becomes an empty object. Each resolveEntityType
 * call makes a new general.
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
 * 对讲消息
 */
public class IntercomMessage<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * 发送内容
     */
    private Optional<Slot<String>> text = Optional.empty();

    /**
     * 发送内容
     */
    public Optional<Slot<String>> getText() {
        return text;
    }

    /**
     * 发送内容
     */
    public IntercomMessage setText(Slot<String> text) {
        this.text = Optional.of(text);
        return this;
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on every call and casts it to T unchecked; this class keeps no
        // entity_type field.
        return (T) new general();
    }

    /**
     * nlu_parts is not used. Only the optional text slot is read, and it stays empty when its key
     * fails map.has.
     */
    public static IntercomMessage read(JsonNode map, Optional<String> nlu_parts) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        IntercomMessage value = new IntercomMessage<>();
        if (map.has("text")) {
            JsonNode inner_map = map.get("text");
            value.setText(IntentUtils.readSlot(inner_map, String.class));
        }
        return value;
    }

    public static JsonNode write(IntercomMessage value) throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // Starts from an empty object, because this type writes nothing for an entity type.
        ObjectNode typed_map = IntentUtils.objectMapper.createObjectNode();
        if (value.text.isPresent()) {
            typed_map.set("text",
                    IntentUtils.writeSlot((Slot) value.text.get()));
        }
        return typed_map;
    }

}
