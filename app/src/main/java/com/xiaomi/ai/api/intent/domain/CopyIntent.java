/*
 * Models an intent with no slots: read ignores both the JSON and the optional argument and returns
 * a bare instance, and write always emits an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class CopyIntent<T extends EntityType> extends IntentionEntity<T, general> {
  public static CopyIntent read(JsonNode jsonNode, Optional<String> optional2) {
    CopyIntent<?> _return = new CopyIntent();
    return _return;
  }

  public static JsonNode write(CopyIntent copyIntent) {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    return objectNode;
  }

  /**
   * Creates a new general instance on each call and casts it unchecked to T.
   */
  @Override
  protected T resolveEntityType() {
    general entity_type = new general();
    return (T)entity_type;
  }
}
