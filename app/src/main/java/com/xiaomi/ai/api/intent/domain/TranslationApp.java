/*
 * Models a translation-app intent: an entity-type value with optional source and target language
 * slots, converted to and from Jackson trees by a static read and write pair. read resolves the
 * entity type through IntentUtils.readEntityType under the "TranslationApp" name and copies each
 * language key only when it is present. write starts from the entity type's node and adds just the
 * languages that are set. The nested dailyEnglish has no fields, while guide requires its own
 * target_language slot, separate from the outer optional one.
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

public class TranslationApp<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;
    private Optional<Slot<String>> source_language = Optional.empty();
    private Optional<Slot<String>> target_language = Optional.empty();

    public TranslationApp() {
    }

    /**
     * No slot is mandatory here, so a node with neither language key yields an app holding only
     * its entity type.
     */
    public static TranslationApp read(JsonNode node, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TranslationApp app = new TranslationApp<>(IntentUtils.readEntityType(node, "TranslationApp", entityTypeName));
        if (node.has("source_language")) {
            app.setSourceLanguage(IntentUtils.readSlot(node.get("source_language"), String.class));
        }
        if (node.has("target_language")) {
            app.setTargetLanguage(IntentUtils.readSlot(node.get("target_language"), String.class));
        }
        return app;
    }

    /**
     * app is a raw TranslationApp, so Optional.get returns Object and the (Slot) casts are needed
     * for writeSlot. The result of writeEntityType is cast to ObjectNode, which throws
     * ClassCastException for any other node kind. Empty languages are left out of the output.
     */
    public static JsonNode write(TranslationApp app) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(app.entity_type);
        if (app.source_language.isPresent()) {
            node.put("source_language", IntentUtils.writeSlot((Slot) app.source_language.get()));
        }
        if (app.target_language.isPresent()) {
            node.put("target_language", IntentUtils.writeSlot((Slot) app.target_language.get()));
        }
        return node;
    }

    public TranslationApp(T entity_type) {
        this.entity_type = entity_type;
    }

    @Override
    protected T resolveEntityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getSourceLanguage() {
        return this.source_language;
    }

    public Optional<Slot<String>> getTargetLanguage() {
        return this.target_language;
    }

    @Required
    public TranslationApp setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Replaces any earlier value with Optional.of the slot and returns this for chaining.
     */
    public TranslationApp setSourceLanguage(Slot<String> source_language) {
        this.source_language = Optional.of(source_language);
        return this;
    }

    public TranslationApp setTargetLanguage(Slot<String> target_language) {
        this.target_language = Optional.of(target_language);
        return this;
    }

    /**
     * Marker entity type with no fields: read ignores the node and write returns an empty object.
     */
    public static class dailyEnglish implements EntityType {
        public static dailyEnglish read(JsonNode node) {
            return new dailyEnglish();
        }


        public static ObjectNode write(dailyEnglish obj) {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            return node;
        }
    }

    /**
     * guide's target_language is required and read without a has check, unlike the optional field
     * of the same name on TranslationApp, so a guide node missing the key hands null from node.get
     * to readSlot.
     */
    public static class guide implements EntityType {
        @Required
        private Slot<String> target_language;

        public guide() {
        }

        public guide(Slot<String> target_language) {
            this.target_language = target_language;
        }

        @Required
        public Slot<String> getTargetLanguage() {
            return this.target_language;
        }

        @Required
        public guide setTargetLanguage(Slot<String> target_language) {
            this.target_language = target_language;
            return this;
        }

        public static guide read(JsonNode node) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            guide entity = new guide();
            entity.setTargetLanguage(IntentUtils.readSlot(node.get("target_language"), String.class));
            return entity;
        }


        public static ObjectNode write(guide obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode node = IntentUtils.objectMapper.createObjectNode();
            node.put("target_language", IntentUtils.writeSlot(obj.target_language));
            return node;
        }
    }
}
