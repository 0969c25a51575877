/*
 * Wraps one entity-type value of type T as a call-setting intent entity, converting it to and from
 * JSON. read builds an instance from the entity type that IntentUtils parses under the name
 * "CallSetting", and write hands the stored entity type back to IntentUtils for serialization. The
 * nested blockList and whiteList are field-less entity types.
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

public class CallSetting<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  public CallSetting() {
  }

  public CallSetting(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Any reflection exception from IntentUtils propagates to the caller unchanged.
   */
  static public CallSetting read(JsonNode node, Optional<String> accessPrefix)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    return new CallSetting(IntentUtils.readEntityType(node, "CallSetting", accessPrefix));
  }

  /**
   * Writes only the entity type. The cast requires writeEntityType to return an ObjectNode at runtime.
   */
  static public JsonNode write(CallSetting ce)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(ce.entity_type);
    return node;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public CallSetting setEntityType(T value) {
    // Returns this so calls can be chained. No null check is done, so null can be stored despite
    // @Required.
    entity_type = value;
    return this;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  static public class blockList implements EntityType {
    /**
     * The node is not inspected, so any input, even an empty one, yields a fresh instance.
     */
    static public blockList read(JsonNode node) {
      blockList obj =
          new blockList();
      return obj;
    }

    static public ObjectNode write(blockList obj) {
      // The argument is unused; the result is always an empty object because the type has no
      // fields.
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class whiteList implements EntityType {
    /**
     * Like blockList.read, this ignores the node.
     */
    static public whiteList read(JsonNode node) {
      whiteList obj =
          new whiteList();
      return obj;
    }

    static public ObjectNode write(whiteList obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }
}
