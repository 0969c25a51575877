/*
 * Models a follow-up intention with no entity type of its own and up to three optional slots: a
 * keyword string, an integer ordinal and a measure word typed by SelectIntent.MeasureWord. read
 * fills each slot only when its key is present and ignores options; write emits exactly the slots
 * that are set into a fresh object node.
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

public class NextIntent<T extends EntityType> extends IntentionEntity<T, general> {

    public static NextIntent read(JsonNode jsonNode, Optional<String> options) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // No entity type is read here; resolveEntityType supplies one on demand instead.
        NextIntent intention = new NextIntent();
        if (jsonNode.has("keyword")) {
            intention.setKeyword(IntentUtils.readSlot(jsonNode.get("keyword"), String.class));
        }
        if (jsonNode.has("ordinal")) {
            intention.setOrdinal(IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
        }
        if (jsonNode.has("measure_word")) {
            // Reuses the measure word type defined on SelectIntent rather than a type of its own.
            intention.setMeasureWord(IntentUtils.readSlot(jsonNode.get("measure_word"), SelectIntent.MeasureWord.class));
        }
        return intention;
    }

    public static JsonNode write(NextIntent intention) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from an empty object rather than an entity-type node, so {} is written when no
        // slot is set.
        ObjectNode jsonNode = IntentUtils.objectMapper.createObjectNode();
        if (intention.keyword.isPresent()) {
            jsonNode.set("keyword", IntentUtils.writeSlot((Slot) intention.keyword.get()));
        }
        if (intention.ordinal.isPresent()) {
            jsonNode.set("ordinal", IntentUtils.writeSlot((Slot) intention.ordinal.get()));
        }
        if (intention.measure_word.isPresent()) {
            jsonNode.set("measure_word", IntentUtils.writeSlot((Slot) intention.measure_word.get()));
        }
        return jsonNode;
    }

    private Optional<Slot<String>> keyword = Optional.empty();
    private Optional<Slot<Integer>> ordinal = Optional.empty();
    private Optional<Slot<SelectIntent.MeasureWord>> measure_word = Optional.empty();


    /**
     * Returns a new general instance on each call; the cast to T is unchecked and holds only when
     * T is general or a supertype of it.
     */
    @Override
    protected T resolveEntityType() {
        return (T) new general();
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public NextIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return ordinal;
    }

    public NextIntent setOrdinal(Slot<Integer> ordinal) {
        this.ordinal = Optional.of(ordinal);
        return this;
    }

    public Optional<Slot<SelectIntent.MeasureWord>> getMeasureWord() {
        return measure_word;
    }

    public NextIntent setMeasureWord(Slot<SelectIntent.MeasureWord> measure_word) {
        this.measure_word = Optional.of(measure_word);
        return this;
    }
}
