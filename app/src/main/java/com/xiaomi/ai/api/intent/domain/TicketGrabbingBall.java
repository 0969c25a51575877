/*
 * Intent entity with no fields: read ignores both its node and its value and returns a fresh
 * instance, and write always returns an empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class TicketGrabbingBall<T extends EntityType> extends IntentionEntity<T, general> {
  public static TicketGrabbingBall read(JsonNode obj, Optional<String> value) {
    TicketGrabbingBall entity = new TicketGrabbingBall<>();
    return entity;
  }

  public static JsonNode write(TicketGrabbingBall entity) {
    ObjectNode json = IntentUtils.objectMapper.createObjectNode();
    return json;
  }

  @Override
  protected T resolveEntityType() {
    // Builds a new general instance on each call; the cast to T is unchecked.
    return (T) new general();
  }
}
