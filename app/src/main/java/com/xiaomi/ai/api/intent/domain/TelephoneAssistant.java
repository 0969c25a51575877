/*
 * Models a telephone assistant intent whose data is a single required package_name slot. Its
 * entity type is never stored: resolveEntityType returns a new general on each call, and read
 * ignores its entity_type argument. read and write always handle package_name, with no presence
 * check in either direction, so the key is written even when the field was never set.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class TelephoneAssistant<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * A plain Slot, not an Optional, and left null by the no-arg constructor until setPackageName
     * or the one-argument constructor supplies it.
     */
    @Required private Slot<String> package_name;

    public TelephoneAssistant() {
    }

    public TelephoneAssistant(Slot<String> packageName) {
        this.package_name = packageName;
    }

    @Override
    protected T resolveEntityType() {
        // Builds a fresh general on each call and casts it to T unchecked.
        return (T) new general();
    }

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    @Required
    public TelephoneAssistant setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    /**
     * The entity_type argument is ignored. package_name is required, so it is read with no node.has
     * check.
     */
    public static TelephoneAssistant read(JsonNode node, Optional<String> entity_type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TelephoneAssistant<?> entity = new TelephoneAssistant();
        // Jackson's get returns null when "package_name" is absent, and that null is passed to
        // readSlot unchanged.
        entity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        return entity;
    }

    public static JsonNode write(TelephoneAssistant entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // The field goes to writeSlot as is, whatever it holds, so the output always has a
        // "package_name" key and nothing else.
        node.set("package_name", IntentUtils.writeSlot(entity.package_name));
        return node;
    }
}
