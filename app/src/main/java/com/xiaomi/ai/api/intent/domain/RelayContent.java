/*
 * Describes a relay-content intention that has no entity type of its own and only an optional
 * content_type string slot. read and write touch just that one key.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class RelayContent<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<String>> content_type = Optional.empty();

  public static RelayContent read(JsonNode node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Ignores fieldName and any entity-type data, since nothing but content_type is kept.
    RelayContent t = new RelayContent<>();
    if (node.has("content_type")) {
      t.setContentType(IntentUtils.readSlot(node.get("content_type"), String.class));
    }
    return t;
  }

  public static JsonNode write(RelayContent value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (value.content_type.isPresent()) {
      // The raw parameter type makes Optional.get() return Object, hence the cast to Slot.
      node.set("content_type", IntentUtils.writeSlot((Slot) value.content_type.get()));
    }
    return node;
  }

  /** This intention has no entity type of its own, so a general one stands in. */
  @Override
  @SuppressWarnings("unchecked")
  protected T resolveEntityType() {
    // Builds a new general object on each call; the unchecked cast is not checked at run time
    // because of erasure.
    return (T) new general();
  }

  public Optional<Slot<String>> getContentType() {
    return content_type;
  }

  public RelayContent setContentType(final Slot<String> content_type) {
    this.content_type = Optional.of(content_type);
    return this;
  }
}
