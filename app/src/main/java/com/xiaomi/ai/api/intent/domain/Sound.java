/*
 * Converts a sound-playback request between a Jackson JSON tree and a typed entity. One slot,
 * type, is required and is always read and written. Eight more are optional and pass through only
 * when present. No entity type is stored: resolveEntityType makes a general on each call, and
 * write starts from an empty object. The slots hold String, Boolean and Integer values, converted
 * by IntentUtils.readSlot and writeSlot.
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

public class Sound<T extends EntityType> extends IntentionEntity<T, general> {

    public static Sound read(JsonNode root, Optional<String> name) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Sound field = new Sound<>();
        // type is read with no has check, matching its @Required mark. When the key is missing,
        // root.get returns Java null, and that null is what readSlot receives.
        field.setType(IntentUtils.readSlot(root.get("type"), String.class));
        // The remaining keys are optional and each is converted only when present, so reading an
        // object holding just type leaves all eight Optionals empty.
        if (root.has("name")) {
            field.setName(IntentUtils.readSlot(root.get("name"), String.class));
        }
        if (root.has("single_loop")) {
            field.setSingleLoop(IntentUtils.readSlot(root.get("single_loop"), Boolean.class));
        }
        if (root.has("description")) {
            field.setDescription(IntentUtils.readSlot(root.get("description"), String.class));
        }
        if (root.has("last_name")) {
            field.setLastName(IntentUtils.readSlot(root.get("last_name"), String.class));
        }
        if (root.has("last_text")) {
            field.setLastText(IntentUtils.readSlot(root.get("last_text"), String.class));
        }
        if (root.has("subject")) {
            field.setSubject(IntentUtils.readSlot(root.get("subject"), String.class));
        }
        if (root.has("play_times")) {
            field.setPlayTimes(IntentUtils.readSlot(root.get("play_times"), Integer.class));
        }
        if (root.has("offset")) {
            field.setOffset(IntentUtils.readSlot(root.get("offset"), Integer.class));
        }
        return field;
    }

    public static JsonNode write(Sound<?> field) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = IntentUtils.objectMapper.createObjectNode();
        // type is written unconditionally. It is null after the no-argument constructor until
        // setType or read sets it, and that null is passed straight to writeSlot.
        root.set("type", IntentUtils.writeSlot(field.type));
        if (field.name.isPresent()) {
            root.set("name", IntentUtils.writeSlot(field.name.get()));
        }
        if (field.single_loop.isPresent()) {
            root.set("single_loop", IntentUtils.writeSlot(field.single_loop.get()));
        }
        if (field.description.isPresent()) {
            root.set("description", IntentUtils.writeSlot(field.description.get()));
        }
        if (field.last_name.isPresent()) {
            root.set("last_name", IntentUtils.writeSlot(field.last_name.get()));
        }
        if (field.last_text.isPresent()) {
            root.set("last_text", IntentUtils.writeSlot(field.last_text.get()));
        }
        if (field.subject.isPresent()) {
            root.set("subject", IntentUtils.writeSlot(field.subject.get()));
        }
        if (field.play_times.isPresent()) {
            root.set("play_times", IntentUtils.writeSlot(field.play_times.get()));
        }
        if (field.offset.isPresent()) {
            root.set("offset", IntentUtils.writeSlot(field.offset.get()));
        }
        return root;
    }

    /**
     * Optional slots start empty and become present only through their setters.
     */
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Boolean>> single_loop = Optional.empty();
    private Optional<Slot<String>> description = Optional.empty();
    private Optional<Slot<String>> last_name = Optional.empty();
    private Optional<Slot<String>> last_text = Optional.empty();
    private Optional<Slot<String>> subject = Optional.empty();
    private Optional<Slot<Integer>> play_times = Optional.empty();
    private Optional<Slot<Integer>> offset = Optional.empty();
    /**
     * Held as a plain Slot, not an Optional, so it has no empty state; the one-argument
     * constructor or setType supplies it.
     */
    @Required
    private Slot<String> type;

    public Sound() {
    }

    public Sound(Slot<String> type) {
        this.type = type;
    }

    @Override
    protected T resolveEntityType() {
        // A new general is made on every call and cast to T unchecked, which erasure lets pass
        // here whatever T is bound to.
        return (T) new general();
    }

    public Optional<Slot<String>> getDescription() {
        return description;
    }

    public Optional<Slot<String>> getLastName() {
        return last_name;
    }

    public Optional<Slot<String>> getLastText() {
        return last_text;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<Integer>> getOffset() {
        return offset;
    }

    public Optional<Slot<Integer>> getPlayTimes() {
        return play_times;
    }

    public Optional<Slot<Boolean>> getSingleLoop() {
        return single_loop;
    }

    public Optional<Slot<String>> getSubject() {
        return subject;
    }

    @Required
    public Slot<String> getType() {
        return type;
    }

    /**
     * Optional setters wrap the value in a present Optional, and every setter returns this as raw
     * Sound for chaining.
     */
    public Sound setDescription(Slot<String> value) {
        description = Optional.of(value);
        return this;
    }

    public Sound setLastName(Slot<String> value) {
        last_name = Optional.of(value);
        return this;
    }

    public Sound setLastText(Slot<String> value) {
        last_text = Optional.of(value);
        return this;
    }

    public Sound setName(Slot<String> value) {
        name = Optional.of(value);
        return this;
    }

    public Sound setOffset(Slot<Integer> value) {
        offset = Optional.of(value);
        return this;
    }

    public Sound setPlayTimes(Slot<Integer> value) {
        play_times = Optional.of(value);
        return this;
    }

    public Sound setSingleLoop(Slot<Boolean> value) {
        single_loop = Optional.of(value);
        return this;
    }

    public Sound setSubject(Slot<String> value) {
        subject = Optional.of(value);
        return this;
    }

    /**
     * Stores the slot directly and replaces any earlier one, since type is not wrapped in an
     * Optional.
     */
    @Required
    public Sound setType(Slot<String> value) {
        type = value;
        return this;
    }
}
