/*
 * Holds an optional page-name string and an optional integer ordinal, and converts them to and
 * from a Jackson object node. read fills only the slots whose keys are present and write emits
 * only the slots that are set. The entity type is always reported as a fresh general instead of
 * being read from the input.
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

public class PreviousPageIntent<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<String>> page_name = Optional.empty();
  private Optional<Slot<Integer>> ordinal = Optional.empty();

  public static PreviousPageIntent read(JsonNode jn, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PreviousPageIntent entity = new PreviousPageIntent();
    if (jn.has("page_name")) {
      entity.setPageName(IntentUtils.readSlot(jn.get("page_name"), String.class));
    }
    if (jn.has("ordinal")) {
      entity.setOrdinal(IntentUtils.readSlot(jn.get("ordinal"), Integer.class));
    }
    return entity;
  }

  /**
   * Builds a new object each time; page_name is added before ordinal, and ObjectNode keeps that
   * insertion order in the output.
   */
  public static JsonNode write(PreviousPageIntent entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
    if (entity.page_name.isPresent()) {
      jn.set("page_name", IntentUtils.writeSlot((Slot)entity.page_name.get()));
    }
    if (entity.ordinal.isPresent()) {
      jn.set("ordinal", IntentUtils.writeSlot((Slot)entity.ordinal.get()));
    }
    return jn;
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  public Optional<Slot<Integer>> getOrdinal() {
    return this.ordinal;
  }

  public Optional<Slot<String>> getPageName() {
    return this.page_name;
  }

  /**
   * Setters wrap the slot with Optional.of and return this for chaining; a second call replaces
   * the earlier slot.
   */
  public PreviousPageIntent setOrdinal(Slot<Integer> scope) {
    this.ordinal = Optional.of(scope);
    return this;
  }

  public PreviousPageIntent setPageName(Slot<String> scope) {
    this.page_name = Optional.of(scope);
    return this;
  }
}
