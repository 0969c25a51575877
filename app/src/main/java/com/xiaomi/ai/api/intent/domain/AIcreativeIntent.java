/*
 * Wraps one entity type value for this intent domain and converts it to and from JSON: read hands
 * the node, the domain name and the language to IntentUtils.readEntityType and stores what comes
 * back, write serializes only that stored value, and resolveEntityType returns it for the
 * IntentionEntity base. No entity type classes are nested here, so any T comes from elsewhere.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class AIcreativeIntent<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public AIcreativeIntent() {
  }

  public AIcreativeIntent(T entity_type) {
    this.entity_type = entity_type;
  }

  public static AIcreativeIntent read(JsonNode val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Built with the raw type, so the entity type read back is not checked against any T at
    // compile time.
    return new AIcreativeIntent(IntentUtils.readEntityType(val, "AIcreativeIntent", lang));
  }

  public static JsonNode write(AIcreativeIntent val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return (ObjectNode) IntentUtils.writeEntityType(val.entity_type);
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public AIcreativeIntent setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }


}
