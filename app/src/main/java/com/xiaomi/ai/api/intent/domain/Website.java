/*
 * Models a website intent with two optional String slots, name and text, and no entity-type JSON.
 * read attaches each slot whose key is present, write emits one key per present slot, and the
 * entity type always resolves to a new general.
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

public class Website<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts from the constructor's all-absent state, so only keys found in the JSON become slots.
     * For example, {"name": ...} leaves text absent.
     */
    public static Website read(JsonNode jsonNode, Optional<String> optional2)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        Website intention = new Website();
        if (jsonNode.has("name")) {
            intention.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
        }
        if (jsonNode.has("text")) {
            intention.setText(IntentUtils.readSlot(jsonNode.get("text"), String.class));
        }
        return intention;
    }

    public static JsonNode write(Website website)
            throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // Unlike forecast writing, this starts from an empty object rather than entity-type JSON,
        // so the output holds at most "name" and "text".
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        if (website.name.isPresent()) {
            jsonNode.set("name", IntentUtils.writeSlot((Slot) website.name.get()));
        }
        if (website.text.isPresent()) {
            jsonNode.set("text", IntentUtils.writeSlot((Slot) website.text.get()));
        }
        return jsonNode;
    }

    /**
     * The fields are declared at the end of the class but set here, so every instance starts with
     * both slots absent and write never meets a null Optional.
     */
    public Website() {
        this.name = Optional.absent();
        this.text = Optional.absent();
    }

    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<String>> getText() {
        return text;
    }

    public Website setName(Slot<String> slot) {
        this.name = Optional.of(slot);
        return this;
    }

    public Website setText(Slot<String> slot) {
        this.text = Optional.of(slot);
        return this;
    }

    private Optional<Slot<String>> name;
    private Optional<Slot<String>> text;
}
