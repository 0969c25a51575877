/*
 * Entity with no fields. read ignores its JSON and the optional field name and returns a new
 * instance, write always returns an empty object node, and resolveEntityType builds a new general
 * on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class VoiceControl<T extends EntityType> extends IntentionEntity<T, general> {
  public static VoiceControl read(JsonNode rootNode, Optional<String> entityTypeFieldName) {
    return new VoiceControl();
  }

  public static JsonNode write(VoiceControl value) {
    return IntentUtils.objectMapper.createObjectNode();
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
