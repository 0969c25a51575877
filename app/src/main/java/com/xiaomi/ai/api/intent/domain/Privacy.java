/*
 * Wraps only a required entity type and converts it through IntentUtils. read builds the instance
 * from whatever readEntityType returns for the domain name "Privacy", and write returns the node
 * that writeEntityType produces for that type, adding nothing of its own. userExperience is an
 * entity type with no fields whose JSON form is an empty object.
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

public class Privacy<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called, so resolveEntityType and write see null
   * before then.
   */
  public Privacy() {}

  public Privacy(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Privacy read(JsonNode jn, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new Privacy(IntentUtils.readEntityType(jn, "Privacy", entityTypeName));
  }

  public static JsonNode write(Privacy entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Privacy setEntityType(T t) {
    this.entity_type = t;
    return this;
  }

  public static class userExperience implements EntityType {
    public static userExperience read(JsonNode jn) {
      return new userExperience();
    }

    public static ObjectNode write(userExperience entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
