/*
 * Models a punctual-report intention that carries no data. read and write produce an empty
 * instance and an empty JSON object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class ReportPunctually<T extends EntityType>
    extends IntentionEntity<T, general> {

  public static ReportPunctually read(JsonNode node, Optional<String> fieldName) {
    // Both arguments are ignored, and nothing read can fail, so no checked exceptions are
    // declared.
    ReportPunctually t = new ReportPunctually<>();
    return t;
  }

  public static JsonNode write(ReportPunctually value) {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    return node;
  }

  /** This intention has no entity type of its own, so a general one stands in. */
  @Override
  @SuppressWarnings("unchecked")
  protected T resolveEntityType() {
    return (T) new general();
  }
}
