/*
 * Carries one optional Miai.Duration slot and maps it to and from JSON. read sets it only when the
 * node has a "duration" key, and write emits that key only when it is set. An intent without a
 * duration therefore maps to {} and back. The entity type is always a new general instance.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class DelayIntent<T extends EntityType> extends IntentionEntity<T, general> {

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    public DelayIntent() {}

    public static DelayIntent read(JsonNode node, Optional<String> toCutName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DelayIntent delayIntent = new DelayIntent();
        if (node.has("duration")) {
            delayIntent.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
        }
        return delayIntent;
    }

    public static JsonNode write(DelayIntent delayIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (delayIntent.duration.isPresent()) {
            // delayIntent is a raw type, so duration's generic type is erased and get() returns
            // Object; the Slot cast lets it reach writeSlot.
            node.set("duration", IntentUtils.writeSlot((Slot) delayIntent.duration.get()));
        }
        return node;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
        return duration;
    }

    /**
     * Once set, duration cannot return to empty through this class; a second call replaces the
     * slot.
     */
    public DelayIntent setDuration(Slot<Miai.Duration> duration) {
        this.duration = Optional.of(duration);
        return this;
    }
}
