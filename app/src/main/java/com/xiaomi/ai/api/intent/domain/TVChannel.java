/*
 * Converts a TV channel intent between JSON and an object holding two optional slots: an Integer
 * number and a String name. read sets each slot only when its key is present and write emits only
 * the slots that are set, so an instance with neither slot round-trips as {}. No entity type is
 * stored; resolveEntityType makes a new general instance on each call.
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

public class TVChannel<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each slot starts empty. The setters only store Optional.of, so a set slot cannot be cleared
     * again.
     */
    private Optional<Slot<Integer>> number = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();

    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public static TVChannel read(JsonNode jsonNode, Optional<String> domain) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TVChannel builder = new TVChannel();
        if (jsonNode.has("number")) {
            // The class argument matches the slot's declared type, Slot<Integer>. name below uses
            // String.class the same way.
            builder.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Integer.class));
        }
        if (jsonNode.has("name")) {
            builder.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }
        return builder;
    }

    public static JsonNode write(TVChannel ref) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode result = IntentUtils.objectMapper.createObjectNode();
        if (ref.number.isPresent()) {
            // number is added before name, so when both are set they appear in that order in the
            // output object.
            result.set("number", IntentUtils.writeSlot((Slot<Integer>) ref.number.get()));
        }
        if (ref.name.isPresent()) {
            result.set("name", IntentUtils.writeSlot((Slot<String>) ref.name.get()));
        }
        return result;
    }


    public Optional<Slot<String>> getName() {
        return name;
    }

    public TVChannel setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public Optional<Slot<Integer>> getNumber() {
        return number;
    }

    public TVChannel setNumber(Slot<Integer> number) {
        this.number = Optional.of(number);
        return this;
    }
}
