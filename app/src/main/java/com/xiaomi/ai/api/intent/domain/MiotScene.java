/*
 * Holds an intent entity type plus one optional name slot. read resolves the entity type through
 * IntentUtils.readEntityType under "MiotScene", then sets name only if the tree has that key.
 * write starts from the entity type's object node and adds name only when it is present, so a
 * missing name stays missing after a round trip.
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

public class MiotScene<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Stays Optional.empty() until setName runs; setName wraps its argument with Optional.of and
     * offers no way back to empty.
     */
    private Optional<Slot<String>> name = Optional.empty();

    public MiotScene() {
    }

    public MiotScene(T entityType) {
        this.entity_type = entityType;
    }

    public static MiotScene read(JsonNode tree, Optional<String> entityField)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        MiotScene ins = new MiotScene(IntentUtils.readEntityType(tree, "MiotScene", entityField));
        if (tree.has("name")) {
            ins.setName(IntentUtils.readSlot(tree.get("name"), String.class));
        }
        return ins;
    }

    public static JsonNode write(MiotScene value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.name.isPresent()) {
            // The raw Slot cast hands writeSlot an untyped slot, and the result lands next to
            // whatever fields writeEntityType already put in root.
            root.set("name", IntentUtils.writeSlot((Slot) value.name.get()));
        }
        return root;
    }

    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    @Required
    public MiotScene setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public MiotScene setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }
}
