/*
 * Converts a TV port intent between JSON and an object with a single optional Integer slot. read
 * sets the slot only when the key exists, write adds the key only when the slot is set, and
 * resolveEntityType returns a new general instance each call instead of a stored entity type.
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

public class TVPort<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<Integer>> hdmi_port = Optional.empty();

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static TVPort read(JsonNode jsonNode, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TVPort builder = new TVPort();
        // read and write both use the literal key "hdmi_port", so that string must match the
        // incoming JSON whatever the Java accessors are called.
        if (jsonNode.has("hdmi_port")) {
            builder.setHdmiPort(IntentUtils.readSlot(jsonNode.get("hdmi_port"), Integer.class));
        }
        return builder;
    }

    public static JsonNode write(TVPort ref) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (ref.hdmi_port.isPresent()) {
            result.set("hdmi_port", IntentUtils.writeSlot((Slot<Integer>) ref.hdmi_port.get()));
        }
        return result;
    }


    public Optional<Slot<Integer>> getHdmiPort() {

        return hdmi_port;
    }

    public TVPort setHdmiPort(Slot<Integer> hdmi_port) {
        this.hdmi_port = Optional.of(hdmi_port);
        return this;
    }
}
