/*
 * Maps a slide-down intent entity with four optional string slots, page_name, relative, target and
 * app, to and from Jackson JSON. read ignores its type argument and creates the instance with the
 * no-argument constructor, then copies each key that is present through IntentUtils.readSlot.
 * write starts from an empty node made by IntentUtils.objectMapper and adds each slot that is set.
 * The entity type is not stored; resolveEntityType returns a new general on each call.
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

public class SlideDownIntent<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> page_name;
    private Optional<Slot<String>> relative;
    private Optional<Slot<String>> target;
    private Optional<Slot<String>> app;

    /**
     * Each key is checked on its own, so any subset of the four is accepted and missing ones stay
     * absent; for example, input holding only "app" yields an entity with just app set.
     */
    public static SlideDownIntent read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SlideDownIntent entity = new SlideDownIntent();
        if (jsonNode.has("page_name")) {
            entity.setPageName(IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }

        if (jsonNode.has("relative")) {
            entity.setRelative(IntentUtils.readSlot(jsonNode.get("relative"), String.class));
        }

        if (jsonNode.has("target")) {
            entity.setTarget(IntentUtils.readSlot(jsonNode.get("target"), String.class));
        }

        if (jsonNode.has("app")) {
            entity.setApp(IntentUtils.readSlot(jsonNode.get("app"), String.class));
        }

        return entity;
    }

    public static JsonNode write(SlideDownIntent entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No entity-type fields are written, because no entity type is kept; the output holds only
        // the slot keys that are set.
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        if (entity.page_name.isPresent()) {
            json.set("page_name", IntentUtils.writeSlot((Slot)entity.page_name.get()));
        }

        if (entity.relative.isPresent()) {
            json.set("relative", IntentUtils.writeSlot((Slot)entity.relative.get()));
        }

        if (entity.target.isPresent()) {
            json.set("target", IntentUtils.writeSlot((Slot)entity.target.get()));
        }

        if (entity.app.isPresent()) {
            json.set("app", IntentUtils.writeSlot((Slot)entity.app.get()));
        }

        return json;
    }

    /**
     * All four start absent; write calls isPresent on each field and needs them non-null.
     */
    public SlideDownIntent() {
        this.page_name = Optional.absent();
        this.relative = Optional.absent();
        this.target = Optional.absent();
        this.app = Optional.absent();
    }

    /**
     * Unchecked cast of a freshly made general to T.
     */
    @Override
    protected T resolveEntityType() {
        return (T)new general();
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
     * Setters wrap in Optional.of and return this for chaining; none resets a slot to absent.
     */
    public SlideDownIntent setApp(Slot<String> app) {
        this.app = Optional.of(app);
        return this;
    }

    public SlideDownIntent setPageName(Slot<String> page_name) {
        this.page_name = Optional.of(page_name);
        return this;
    }

    public SlideDownIntent setRelative(Slot<String> relative) {
        this.relative = Optional.of(relative);
        return this;
    }

    public SlideDownIntent setTarget(Slot<String> target) {
        this.target = Optional.of(target);
        return this;
    }
}
