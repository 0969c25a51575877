/*
 * Carries a query with three optional slots, a String trunk query, an Integer index and a String
 * about slot, and converts them to and from a Jackson JSON tree. It keeps no entity-type field:
 * read ignores name, write starts from an empty object, and resolveEntityType builds a general on
 * each call.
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

public class Something<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Copies each of the three keys only when root has it, converting with readSlot to String or
     * Integer. An empty root yields an entity with all slots empty.
     */
    public static Something read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Something field = new Something<>();
        if (root.has("trunk_query")) {
            field.setTrunkQuery(IntentUtils.readSlot(root.get("trunk_query"), String.class));
        }
        if (root.has("specific_index")) {
            field.setSpecificIndex(IntentUtils.readSlot(root.get("specific_index"), Integer.class));
        }
        if (root.has("about_slot")) {
            field.setAboutSlot(IntentUtils.readSlot(root.get("about_slot"), String.class));
        }
        return field;
    }

    public static JsonNode write(Something<?> field) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts empty rather than from an entity-type node, so the output holds only the set
        // slots; an entity with no slots writes {}.
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        if (field.trunk_query.isPresent()) {
            root.set("trunk_query", IntentUtils.writeSlot(field.trunk_query.get()));
        }
        if (field.specific_index.isPresent()) {
            root.set("specific_index", IntentUtils.writeSlot(field.specific_index.get()));
        }
        if (field.about_slot.isPresent()) {
            root.set("about_slot", IntentUtils.writeSlot(field.about_slot.get()));
        }
        return root;
    }

    private Optional<Slot<String>> trunk_query = Optional.empty();
    private Optional<Slot<Integer>> specific_index = Optional.empty();
    private Optional<Slot<String>> about_slot = Optional.empty();

    public Something() {
    }

    @Override
    protected T resolveEntityType() {
        // Builds a new general on each call and casts it to T unchecked; because of erasure the
        // cast does not fail here even when T is another EntityType.
        return (T) new general();
    }

    public Optional<Slot<String>> getAboutSlot() {
        return about_slot;
    }

    public Optional<Slot<Integer>> getSpecificIndex() {
        return specific_index;
    }

    public Optional<Slot<String>> getTrunkQuery() {
        return trunk_query;
    }

    /**
     * Setters wrap the value in a present Optional and return this as raw Something for chaining.
     */
    public Something setAboutSlot(Slot<String> value) {
        about_slot = Optional.of(value);
        return this;
    }

    public Something setSpecificIndex(Slot<Integer> value) {
        specific_index = Optional.of(value);
        return this;
    }

    public Something setTrunkQuery(Slot<String> value) {
        trunk_query = Optional.of(value);
        return this;
    }
}
