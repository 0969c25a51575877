/*
 * Stores and converts the entity type for this domain, where the nested classes timbre and
 * autoReply are the two entity types declared, neither with fields. read passes the node, the
 * domain name and the language to IntentUtils.readEntityType, write serializes only the stored
 * entity type, and resolveEntityType returns it for the IntentionEntity base.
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

public class AiCall<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public AiCall() {
  }

  public AiCall(T entity_type) {
    this.entity_type = entity_type;
  }

  public static AiCall read(JsonNode val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new AiCall(IntentUtils.readEntityType(val, "AiCall", lang));
  }

  public static JsonNode write(AiCall val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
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
  public AiCall setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }


  public static class timbre implements EntityType {

    /**
     * Both nested types ignore the node and write as empty objects, so only which type was chosen
     * is carried, not any content.
     */
    public static timbre read(JsonNode val) {
      return new timbre();
    }

    public static ObjectNode write(timbre val) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class autoReply implements EntityType {

    public static autoReply read(JsonNode val) {
      return new autoReply();
    }

    public static ObjectNode write(autoReply val) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
