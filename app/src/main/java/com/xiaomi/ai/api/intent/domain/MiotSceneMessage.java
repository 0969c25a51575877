/*
 * Holds an intent entity type plus one optional text slot. read resolves the type through
 * IntentUtils.readEntityType under the name "MiotSceneMessage", then reads text only when the key
 * exists. write reverses this, starting from the node that writeEntityType builds and adding text
 * only when it is present.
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

public class MiotSceneMessage<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    /**
     * Empty by default, and write checks isPresent, so an instance whose setText never ran
     * serialises with no "text" key at all.
     */
    private Optional<Slot<String>> text = Optional.empty();

    public MiotSceneMessage() {
    }

    public MiotSceneMessage(T entityType) {
        this.entity_type = entityType;
    }

    public static MiotSceneMessage read(JsonNode tree, Optional<String> entityField)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // A tree that has a "text" key yields a present text slot; without that key the instance
        // keeps Optional.empty(), and only its entity type is set.
        MiotSceneMessage ins = new MiotSceneMessage(IntentUtils.readEntityType(tree, "MiotSceneMessage", entityField));
        if (tree.has("text")) {
            ins.setText(IntentUtils.readSlot(tree.get("text"), String.class));
        }
        return ins;
    }

    public static JsonNode write(MiotSceneMessage value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        ObjectNode root = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
        if (value.text.isPresent()) {
            root.set("text", IntentUtils.writeSlot((Slot) value.text.get()));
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

    public Optional<Slot<String>> getText() {
        return text;
    }

    @Required
    public MiotSceneMessage setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public MiotSceneMessage setText(Slot<String> text) {
        this.text = Optional.of(text);
        return this;
    }
}
