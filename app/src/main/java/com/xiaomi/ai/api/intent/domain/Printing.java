/*
 * Slot-free entity whose read ignores its input and whose write returns a new empty object;
 * resolveEntityType always answers with a freshly built general.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class Printing<T extends EntityType> extends IntentionEntity<T, general> {
  public static Printing read(JsonNode jn, Optional<String> optional) {
    return new Printing();
  }

  public static JsonNode write(Printing entity) {
    return IntentUtils.objectMapper.createObjectNode();
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
