/*
 * Holds four optional string slots for a slide-up request (page_name, relative, target and app)
 * and converts them to and from a Jackson JSON object. The static read checks each key on the root
 * node and passes its value to IntentUtils.readSlot. The static write walks the same fields and
 * emits only the slots that hold a value, through IntentUtils.writeSlot. The entity type is never
 * read from JSON; resolveEntityType fixes it as general.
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

public class SlideUpIntent<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Each slot starts empty, so a key missing from the input stays empty and write leaves it out.
     */
    private Optional<Slot<String>> page_name = Optional.empty();
    private Optional<Slot<String>> relative = Optional.empty();
    private Optional<Slot<String>> target = Optional.empty();
    private Optional<Slot<String>> app = Optional.empty();

    /**
     * Builds a new general on every call; the cast to T is unchecked and erased, so it does not
     * test T here.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    /**
     * fieldName is not used. Keys are matched by exact name, and only present keys reach a setter;
     * for example {"app": ...} alone leaves the other three slots empty.
     */
    public static SlideUpIntent read(JsonNode root, Optional<String> fieldName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JsonNode node;
        SlideUpIntent intent = new SlideUpIntent();
        if (root.has("page_name")) {
            node = root.get("page_name");
            intent.setPageName(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("relative")) {
            node = root.get("relative");
            intent.setRelative(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("target")) {
            node = root.get("target");
            intent.setTarget(IntentUtils.readSlot(node, String.class));
        }
        if (root.has("app")) {
            node = root.get("app");
            intent.setApp(IntentUtils.readSlot(node, String.class));
        }
        return intent;
    }

    /**
     * Keys come out in the order page_name, relative, target, app, because ObjectNode keeps
     * insertion order. An instance with no slots set yields {}.
     */
    public static JsonNode write(SlideUpIntent intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (intent.page_name.isPresent()) {
            node.set("page_name", IntentUtils.writeSlot((Slot) intent.page_name.get()));
        }
        if (intent.relative.isPresent()) {
            node.set("relative", IntentUtils.writeSlot((Slot) intent.relative.get()));
        }
        if (intent.target.isPresent()) {
            node.set("target", IntentUtils.writeSlot((Slot) intent.target.get()));
        }
        if (intent.app.isPresent()) {
            node.set("app", IntentUtils.writeSlot((Slot) intent.app.get()));
        }
        return node;
    }

    public Optional<Slot<String>> getApp() {
        return this.app;
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return this.relative;
    }

    public Optional<Slot<String>> getTarget() {
        return this.target;
    }

    /**
     * Each setter wraps the value in a present Optional, replaces any earlier value and returns
     * this, which allows chaining.
     */
    public SlideUpIntent setApp(Slot<String> value) {
        this.app = Optional.of(value);
        return this;
    }

    public SlideUpIntent setPageName(Slot<String> value) {
        this.page_name = Optional.of(value);
        return this;
    }

    public SlideUpIntent setRelative(Slot<String> value) {
        this.relative = Optional.of(value);
        return this;
    }

    public SlideUpIntent setTarget(Slot<String> value) {
        this.target = Optional.of(value);
        return this;
    }
}
