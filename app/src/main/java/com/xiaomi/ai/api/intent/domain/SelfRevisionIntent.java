/*
 * Holds a query correction as two required string slots, the original query and the corrected one,
 * and converts them to and from a Jackson tree. read fills both slots through the setters and
 * write sets both keys on every call, so output carries ori_query and correct_query whatever was
 * set. The no-argument constructor leaves both slots null until the setters or the two-argument
 * constructor fill them.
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

public class SelfRevisionIntent<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private Slot<String> ori_query;

  @Required
  private Slot<String> correct_query;

  public SelfRevisionIntent() {

  }

  public SelfRevisionIntent(Slot<String> ori_query, Slot<String> correct_query) {
    this.ori_query = ori_query;
    this.correct_query = correct_query;
  }

  /**
   * Unlike the optional slots in the other intents, both keys are read without a guard. Whatever
   * jsonNode.get gives for a missing key is passed straight to readSlot.
   */
  public static SelfRevisionIntent read(JsonNode jsonNode, Optional<String> subIntentStr)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    SelfRevisionIntent selfRevisionIntent = new SelfRevisionIntent();
    selfRevisionIntent.setOriQuery(IntentUtils.readSlot(jsonNode.get("ori_query"), String.class));
    selfRevisionIntent.setCorrectQuery(IntentUtils.readSlot(jsonNode.get("correct_query"), String.class));
    return selfRevisionIntent;
  }

  /**
   * No isPresent checks here: both fields are plain Slots, so writeSlot is called for each even if
   * a setter was never called and the field is still null.
   */
  public static JsonNode write(SelfRevisionIntent selfRevisionIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();

    objectNode.set("ori_query", IntentUtils.writeSlot(selfRevisionIntent.ori_query));
    objectNode.set("correct_query", IntentUtils.writeSlot(selfRevisionIntent.correct_query));

    return objectNode;
  }

  @Override
  protected T resolveEntityType() {
    // Returns a new general on each call; the two slots play no part in it.
    return (T) new general();
  }

  @Required
  public Slot<String> getCorrectQuery() {
    return correct_query;
  }

  @Required
  public Slot<String> getOriQuery() {
    return ori_query;
  }

  /**
   * 更正后的查询
   */
  @Required
  public SelfRevisionIntent setCorrectQuery(Slot<String> correct_query) {
    // Both setters store the slot as given, with no Optional wrapping, and return this so calls
    // can be chained.
    this.correct_query = correct_query;
    return this;
  }

  /**
   * 原始的查询
   */
  @Required
  public SelfRevisionIntent setOriQuery(Slot<String> ori_query) {
    this.ori_query = ori_query;
    return this;
  }
}
