/*
 * Has no slots and no stored entity type: read returns a new instance regardless of input, write
 * returns an empty object node, and resolveEntityType builds a new general each time.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

public class PrivacyManagement<T extends EntityType> extends IntentionEntity<T, general> {
  public static PrivacyManagement read(JsonNode jn, Optional<String> entityTypeName) {
    return new PrivacyManagement();
  }

  public static JsonNode write(PrivacyManagement entity) {
    return IntentUtils.objectMapper.createObjectNode();
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
