/*
 * Entity whose only data is its required entity type. read builds an instance around the type
 * IntentUtils.readEntityType resolves for the name Polish, and write returns that type's node with
 * nothing added.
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

public class Polish<T extends EntityType> extends IntentionEntity<T,general> {

  public Polish() {
  }

  public static Polish read(JsonNode v, Optional<String> entityTypeName) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    Polish e = new Polish(IntentUtils.readEntityType(v, "Polish", entityTypeName));
    return e;
  }

  public static JsonNode write(Polish v) throws IllegalAccessException,NoSuchMethodException,InvocationTargetException{
    ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(v.entity_type);
    return root;
  }

  public Polish(T v) {
    entity_type = v;
  }

  @Required
  private T entity_type;

  @Required
  public T getEntityType(){
    return entity_type;
  }

  @Required
  public Polish setEntityType(T v){
    entity_type=v;
    return this;
  }

  @Override
  protected T resolveEntityType(){
    return entity_type;
  }
}
