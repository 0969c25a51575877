/*
 * Maps a slide-right intent entity holding optional page_name and relative string slots and an
 * Integer ordinal slot. read creates a bare instance, ignoring its type argument, and sets each
 * slot whose key exists in the JSON via IntentUtils.readSlot. write starts from an empty object of
 * IntentUtils.objectMapper and writes back only slots that are present. The entity type is never
 * stored; resolveEntityType makes a new general on every call.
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

public class SlideRightIntent<T extends EntityType> extends IntentionEntity<T, general> {

    private Optional<Slot<String>> page_name;
    private Optional<Slot<String>> relative;
    private Optional<Slot<Integer>> ordinal;

    public static SlideRightIntent read(JsonNode jsonNode, Optional<String> type) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SlideRightIntent entity = new SlideRightIntent();
        // Keys are independent; e.g. input with only "ordinal" leaves page_name and relative
        // absent.
        if (jsonNode.has("page_name")) {
            entity.setPageName(IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
        }

        if (jsonNode.has("relative")) {
            entity.setRelative(IntentUtils.readSlot(jsonNode.get("relative"), String.class));
        }

        if (jsonNode.has("ordinal")) {
            // Integer.class as the value class makes ordinal an Integer slot rather than a string
            // one.
            entity.setOrdinal(IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
        }

        return entity;
    }

    public static JsonNode write(SlideRightIntent entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No entity-type fields are written; page_name, relative and ordinal are added in that
        // order when set.
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        if (entity.page_name.isPresent()) {
            json.set("page_name", IntentUtils.writeSlot((Slot)entity.page_name.get()));
        }

        if (entity.relative.isPresent()) {
            json.set("relative", IntentUtils.writeSlot((Slot)entity.relative.get()));
        }

        if (entity.ordinal.isPresent()) {
            json.set("ordinal", IntentUtils.writeSlot((Slot)entity.ordinal.get()));
        }

        return json;
    }

    /**
     * All three fields start absent so write never meets a null Optional.
     */
    public SlideRightIntent() {
        this.page_name = Optional.absent();
        this.relative = Optional.absent();
        this.ordinal = Optional.absent();
    }

    /**
     * The general instance is cast to T without a runtime check.
     */
    @Override
    protected T resolveEntityType() {
        return (T)new general();
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return this.ordinal;
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return this.relative;
    }

    /**
     * Setters wrap in Optional.of and return this; there is no way to make a slot absent again.
     */
    public SlideRightIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.of(ordinal);
        return this;
    }

    public SlideRightIntent setPageName(Slot<String> page_name) {
        this.page_name = Optional.of(page_name);
        return this;
    }

    public SlideRightIntent setRelative(Slot<String> relative) {
        this.relative = Optional.of(relative);
        return this;
    }
}
