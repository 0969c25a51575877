/*
 * Holds three optional slots (a keyword string, an integer ordinal and a SelectIntent.MeasureWord)
 * and converts them to and from a Jackson object node. read copies each key it finds into its slot
 * through the setters, and write creates a new object holding only the slots that are set, so
 * missing keys stay missing in both directions. No entity type is stored: entityTypeName is not
 * consulted, and resolveEntityType returns a new general on each call.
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

public class PreviousIntent<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> keyword = Optional.empty();
  private Optional<Slot<Integer>> ordinal = Optional.empty();
  /**
   * The measure-word enum is borrowed from SelectIntent, so that class is what readSlot is asked
   * to produce for this key.
   */
  private Optional<Slot<SelectIntent.MeasureWord>> measure_word = Optional.empty();

  public static PreviousIntent read(JsonNode jn, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PreviousIntent entity = new PreviousIntent();
    if (jn.has("keyword")) {
      entity.setKeyword(IntentUtils.readSlot(jn.get("keyword"), String.class));
    }
    if (jn.has("ordinal")) {
      entity.setOrdinal(IntentUtils.readSlot(jn.get("ordinal"), Integer.class));
    }
    if (jn.has("measure_word")) {
      entity.setMeasureWord(IntentUtils.readSlot(jn.get("measure_word"), SelectIntent.MeasureWord.class));
    }
    return entity;
  }

  public static JsonNode write(PreviousIntent entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
    if (entity.keyword.isPresent()) {
      jn.set("keyword", IntentUtils.writeSlot((Slot)entity.keyword.get()));
    }
    if (entity.ordinal.isPresent()) {
      jn.set("ordinal", IntentUtils.writeSlot((Slot)entity.ordinal.get()));
    }
    if (entity.measure_word.isPresent()) {
      jn.set("measure_word", IntentUtils.writeSlot((Slot)entity.measure_word.get()));
    }
    return jn;
  }

  /**
   * The cast to T is unchecked; at run time the object is always a general, so a caller that binds
   * T to another entity type gets a ClassCastException where it uses the result.
   */
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  public Optional<Slot<String>> getKeyword() {
    return this.keyword;
  }

  public Optional<Slot<SelectIntent.MeasureWord>> getMeasureWord() {
    return this.measure_word;
  }

  public Optional<Slot<Integer>> getOrdinal() {
    return this.ordinal;
  }

  public PreviousIntent setKeyword(Slot<String> scope) {
    this.keyword = Optional.of(scope);
    return this;
  }

  public PreviousIntent setMeasureWord(Slot<SelectIntent.MeasureWord> scope) {
    this.measure_word = Optional.of(scope);
    return this;
  }

  public PreviousIntent setOrdinal(Slot<Integer> scope) {
    this.ordinal = Optional.of(scope);
    return this;
  }
}
