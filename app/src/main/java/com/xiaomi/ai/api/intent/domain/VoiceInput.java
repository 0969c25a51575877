/*
 * Represents a voice-input intention: a required text slot, optional slots for repetition, display
 * title, emoji URL, a referenced intention and game content, and the entity type T that picks the
 * variant. read resolves the entity type first, then copies each slot key through the fluent
 * setters. write does the reverse: it starts from the entity type's node and adds text and each
 * present optional slot under the same keys, so a read followed by a write keeps the same set of
 * slot keys.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.Intention;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class VoiceInput<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Unlike the other slots this is not wrapped in Optional, so it stays null until a constructor
     * or setText assigns it.
     */
    @Required
    private Slot<String> text;
    /**
     * Each optional slot starts empty. A setter makes it present, and no member resets it, so once
     * set it stays present.
     */
    private Optional<Slot<Integer>> repetition = Optional.empty();
    private Optional<Slot<String>> display_title = Optional.empty();
    private Optional<Slot<String>> emoji_url = Optional.empty();
    private Optional<Slot<Intention<Object>>> refer_intention = Optional.empty();
    private Optional<Slot<GameContent>> game_content = Optional.empty();
    @Required
    private T entity_type;

    /**
     * Leaves text and entity_type null, so getText, getEntityType and resolveEntityType return
     * null until the setters run.
     */
    public VoiceInput() {

    }

    public VoiceInput(T entity_type) {
        this.entity_type = entity_type;
    }

    public VoiceInput(T entity_type, Slot<String> text) {
        this.entity_type = entity_type;
        this.text = text;
    }

    /**
     * The entity type must be resolved before anything else because the constructor takes it. The
     * pattern is forwarded unchanged along with this domain's name.
     */
    public static VoiceInput read(JsonNode t0, Optional<String> pattern) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        VoiceInput entity = new VoiceInput<>(IntentUtils.readEntityType(t0, "VoiceInput", pattern));

        // text is read with no has check, unlike every optional key below, so for a missing key
        // t0.get returns null and readSlot receives that null.
        entity.setText(IntentUtils.<String>readSlot(t0.get("text"), String.class));
        
        // Optional keys are copied only when present, so absent ones stay empty and write later
        // omits them. For example, input with only text and repetition writes back only those two
        // slots beside the entity-type fields.
        if(t0.has("repetition"))
        entity.setRepetition(IntentUtils.<Integer>readSlot(t0.get("repetition"), Integer.class));
        
        if(t0.has("display_title"))
        entity.setDisplayTitle(IntentUtils.<String>readSlot(t0.get("display_title"), String.class));
        
        if(t0.has("emoji_url"))
        entity.setEmojiUrl(IntentUtils.<String>readSlot(t0.get("emoji_url"), String.class));
        
        // Intention.class has no type argument, so the slot comes back raw. Because entity is a
        // raw VoiceInput, setReferIntention accepts it unchecked.
        if(t0.has("refer_intention"))
        entity.setReferIntention(IntentUtils.readSlot(t0.get("refer_intention"), Intention.class));
        
        if(t0.has("game_content"))
        entity.setGameContent(IntentUtils.<GameContent>readSlot(t0.get("game_content"), GameContent.class));

        return entity;
    }

    /**
     * entity is a raw VoiceInput, so its Optional fields are raw as well and get() yields Object.
     * The casts to Slot let writeSlot accept them. Slot keys are added onto the entity type node.
     */
    public static JsonNode write(VoiceInput entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode t0 = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        // Written with no presence check, mirroring read, so every output node has a text key.
        t0.set("text", IntentUtils.writeSlot(entity.text));

        if(entity.repetition.isPresent()) {
            t0.set("repetition", IntentUtils.writeSlot((Slot) entity.repetition.get()));
        }
        
        if(entity.display_title.isPresent()) {
            t0.set("display_title", IntentUtils.writeSlot((Slot) entity.display_title.get()));
        }
        
        if(entity.emoji_url.isPresent()) {
            t0.set("emoji_url", IntentUtils.writeSlot((Slot) entity.emoji_url.get()));
        }
        
        if(entity.refer_intention.isPresent()) {
            t0.set("refer_intention", IntentUtils.writeSlot((Slot) entity.refer_intention.get()));
        }
        
        if(entity.game_content.isPresent()) {
            t0.set("game_content", IntentUtils.writeSlot((Slot) entity.game_content.get()));
        }
        
        return t0;
    }

    /**
     * Hands IntentionEntity whatever the constructor or setEntityType last stored.
     */
    @Override
    protected T resolveEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getDisplayTitle() {
        return display_title;
    }

    public Optional<Slot<String>> getEmojiUrl() {
        return emoji_url;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<GameContent>> getGameContent() {
        return game_content;
    }

    public Optional<Slot<Intention<Object>>> getReferIntention() {
        return refer_intention;
    }

    public Optional<Slot<Integer>> getRepetition() {
        return repetition;
    }

    @Required
    public Slot<String> getText() {
        return text;
    }

    public VoiceInput setDisplayTitle(Slot<String> display_title) {
        this.display_title = Optional.of(display_title);
        return this;
    }

    public VoiceInput setEmojiUrl(Slot<String> emoji_url) {
        this.emoji_url = Optional.of(emoji_url);
        return this;
    }

    @Required
    public VoiceInput setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public VoiceInput setGameContent(Slot<GameContent> game_content) {
        this.game_content = Optional.of(game_content);
        return this;
    }

    public VoiceInput setReferIntention(Slot<Intention<Object>> refer_intention) {
        this.refer_intention = Optional.of(refer_intention);
        return this;
    }

    public VoiceInput setRepetition(Slot<Integer> repetition) {
        this.repetition = Optional.of(repetition);
        return this;
    }

    @Required
    public VoiceInput setText(Slot<String> text) {
        this.text = text;
        return this;
    }

    /**
     * 语音输入中的输入引导
     */
    public static class inputGuide implements EntityType {

        /**
         * With no fields, read ignores the node and write returns a new empty object, matching the
         * read/write pair of entity types that do carry slots.
         */
        public static inputGuide read(JsonNode t0) {
            inputGuide entity = new inputGuide();

            return entity;
        }

        public static ObjectNode write(inputGuide entity) {
            ObjectNode t0 = IntentUtils.objectMapper.createObjectNode();

            return t0;
        }

    }


    /**
     * Used here only as the value type of the game_content slot. It has no read or write of its
     * own, and its setters can set a field but never clear it.
     */
    public static class GameContent implements DomainType {

        private Optional<String> id = Optional.empty();
        private Optional<String> index = Optional.empty();
        private Optional<String> type = Optional.empty();
        private Optional<String> value = Optional.empty();

        public Optional<String> getId() {
            return id;
        }

        public Optional<String> getIndex() {
            return index;
        }

        public Optional<String> getType() {
            return type;
        }

        public Optional<String> getValue() {
            return value;
        }

        public GameContent setId(String id) {
            this.id = Optional.of(id);
            return this;
        }

        public GameContent setIndex(String index) {
            this.index = Optional.of(index);
            return this;
        }

        public GameContent setType(String type) {
            this.type = Optional.of(type);
            return this;
        }

        public GameContent setValue(String value) {
            this.value = Optional.of(value);
            return this;
        }
    }
}
