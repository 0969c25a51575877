/*
 * Represents a malfunction-diagnosis request with no slots: read discards its JSON and entityType
 * and returns a new instance, write always yields an empty object, and the entity type is a fresh
 * general on every call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class MalfunctionDiagnose<T extends EntityType> extends IntentionEntity<T, general> {

  public static MalfunctionDiagnose read(JsonNode obj, Optional<String> entityType) {
    MalfunctionDiagnose ret = new MalfunctionDiagnose();
    return ret;
  }

  public static JsonNode write(MalfunctionDiagnose obj) {
    ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
    return ret;
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

}
