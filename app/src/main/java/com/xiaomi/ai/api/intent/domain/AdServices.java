/*
 * Stores and converts the entity type for this domain; the only one declared here is the nested
 * personalized class, which has no fields. read passes the node, the domain name and the language
 * to IntentUtils.readEntityType, write serializes just the stored entity type, and
 * resolveEntityType returns it for the IntentionEntity base.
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

public class AdServices<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public AdServices() {
  }

  public AdServices(T entity_type) {
    this.entity_type = entity_type;
  }

  public static AdServices read(JsonNode val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Nothing else is read here; the whole node goes to readEntityType.
    return new AdServices(IntentUtils.readEntityType(val, "AdServices", lang));
  }

  public static JsonNode write(AdServices val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Writes only entity_type; throws ClassCastException if the result is not an ObjectNode.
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
  public AdServices setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }


  public static class personalized implements EntityType {

    /**
     * personalized has no state, so the node is ignored and write returns an empty object for it.
     */
    public static personalized read(JsonNode val) {
      return new personalized();
    }

    public static ObjectNode write(personalized val) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
