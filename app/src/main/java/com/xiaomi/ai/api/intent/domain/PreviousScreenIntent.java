/*
 * Carries no slots: read ignores both its arguments and returns a new instance, write always
 * yields an empty object, and resolveEntityType reports a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class PreviousScreenIntent<T extends EntityType> extends IntentionEntity<T, general> {
  public static PreviousScreenIntent read(JsonNode jn, Optional<String> optional) {
    return new PreviousScreenIntent();
  }

  public static JsonNode write(PreviousScreenIntent entity) {
    return IntentUtils.objectMapper.createObjectNode();
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
