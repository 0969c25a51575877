/*
 * Represents an intent entity that holds no data: read ignores both arguments and returns a new
 * instance, write returns an empty JSON object, and resolveEntityType creates a new general
 * instance on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class OpenSourceLicense<T extends EntityType> extends IntentionEntity<T, general> {
  public static OpenSourceLicense read(JsonNode origin, Optional<String> intent) {
    OpenSourceLicense target = new OpenSourceLicense<>();
    return target;
  }

  public static JsonNode write(OpenSourceLicense origin) {
    JsonNode target = IntentUtils.objectMapper.createObjectNode();
    return target;
  }

  // this intent carries no entity type of its own; the general one stands in
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
