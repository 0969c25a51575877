/*
 * Carries a request to jump to a page, identified by a page name, an ordinal or a relative value,
 * each an optional slot, and converts it to and from a Jackson tree. read sets only the slots
 * whose keys are present and write emits only the slots that are present, so for input holding
 * just ordinal the written node has only an ordinal key. All three fields start as
 * Optional.empty(), which is also what write sees for any key read did not find.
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

/**
 * 跳转到指定的页面
 */
public class SetPageIntent<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<String>> page_name = Optional.empty();

  private Optional<Slot<Integer>> ordinal = Optional.empty();

  private Optional<Slot<String>> relative = Optional.empty();

  public SetPageIntent() {

  }

  /**
   * Each slot is set only when its key's guard passes; an absent key leaves the Optional.empty() default.
   * subIntentStr is not used.
   */
  public static SetPageIntent read(JsonNode jsonNode, Optional<String> subIntentStr)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    SetPageIntent setPageIntent = new SetPageIntent();
    if (jsonNode.has("page_name")) {
      setPageIntent.setPageName(IntentUtils.readSlot(jsonNode.get("page_name"), String.class));
    }

    if (jsonNode.has("ordinal")) {
      setPageIntent.setOrdinal(IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
    }

    if (jsonNode.has("relative")) {
      setPageIntent.setRelative(IntentUtils.readSlot(jsonNode.get("relative"), String.class));
    }

    return setPageIntent;
  }

  /**
   * Sets keys in the order page_name, ordinal, relative, matching read; an instance with no slot
   * set gives an empty object.
   */
  public static JsonNode write(SetPageIntent setPageIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    // The raw SetPageIntent parameter erases the Optional fields' generics, hence the cast back to
    // Slot before writeSlot.
    if (setPageIntent.page_name.isPresent()) {
      objectNode.set("page_name", IntentUtils.writeSlot((Slot) setPageIntent.page_name.get()));
    }

    if (setPageIntent.ordinal.isPresent()) {
      objectNode.set("ordinal", IntentUtils.writeSlot((Slot) setPageIntent.ordinal.get()));
    }

    if (setPageIntent.relative.isPresent()) {
      objectNode.set("relative", IntentUtils.writeSlot((Slot) setPageIntent.relative.get()));
    }

    return objectNode;
  }

  @Override
  protected T resolveEntityType() {
    // A fresh general on every call, whatever slots were read.
    return (T) new general();
  }

  public Optional<Slot<Integer>> getOrdinal() {
    return ordinal;
  }

  public Optional<Slot<String>> getPageName() {
    return page_name;
  }

  public Optional<Slot<String>> getRelative() {
    return relative;
  }

  public SetPageIntent setOrdinal(Slot<Integer> ordinal) {
    // Setters wrap the argument with Optional.ofNullable and return this so calls can be chained.
    this.ordinal = Optional.ofNullable(ordinal);
    return this;
  }

  public SetPageIntent setPageName(Slot<String> page_name) {
    this.page_name = Optional.ofNullable(page_name);
    return this;
  }

  public SetPageIntent setRelative(Slot<String> relative) {
    this.relative = Optional.ofNullable(relative);
    return this;
  }
}
