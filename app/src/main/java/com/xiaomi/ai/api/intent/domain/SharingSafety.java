/*
 * Intent with no slots: read ignores both the node and subIntentStr and returns a new instance,
 * write returns an empty object node, and resolveEntityType returns a new general, so reading any
 * node and writing it back yields an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class SharingSafety<T extends EntityType> extends IntentionEntity<T, general> {

  public static SharingSafety read(JsonNode jsonNode, Optional<String> subIntentStr) {
    SharingSafety sharingSafety = new SharingSafety();
    return sharingSafety;
  }

  public static JsonNode write(SharingSafety sharingSafety) {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    return objectNode;
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
