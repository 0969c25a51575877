/*
 * Converts an airplane-mode intent holding one optional duration slot, delay, to and from a JSON
 * tree. Unlike the device domains, read decodes no entity type and write starts from an empty
 * object node, so only the delay key crosses the JSON boundary.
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

public class AirplaneMode<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * 持续时间
     */
    private Optional<Slot<Miai.Duration>> delay = Optional.empty();

    public AirplaneMode() {
    }

    /**
     * record_id is accepted but not used. A tree without "delay" gives an object whose delay stays
     * empty, and that object writes back as an empty object node.
     */
    public static AirplaneMode read(JsonNode root, Optional<String> record_id) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AirplaneMode ret = new AirplaneMode();
        if (root.has("delay")) {
            ret.setDelay(IntentUtils.readSlot(root.get("delay"), Miai.Duration.class));
        }
        return ret;
    }

    public static JsonNode write(AirplaneMode<?> obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
        if (obj.delay.isPresent()) {
            ret.put("delay", IntentUtils.writeSlot(obj.delay.get()));
        }
        return ret;
    }

    /**
     * Creates a new general on every call instead of returning a stored field. The cast to T is
     * unchecked, so it is not verified at this point.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * 持续时间
     */
    public Optional<Slot<Miai.Duration>> getDelay() {
        return this.delay;
    }

    /**
     * 持续时间
     */
    public AirplaneMode setDelay(Slot<Miai.Duration> value) {
        this.delay = Optional.of(value);
        return this;
    }
}
