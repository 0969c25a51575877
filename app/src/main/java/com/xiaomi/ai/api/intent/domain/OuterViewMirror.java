/*
 * Wraps only an entity type for the OuterViewMirror intent. read resolves that type under this
 * name and stores it, and write turns it back into JSON through writeEntityType with no keys
 * added; the nested heating type holds no fields and writes an empty object.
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

public class OuterViewMirror<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null; read() goes through the one-argument constructor, which calls this
   * and then sets it.
   */
  public OuterViewMirror() {
  }

  public static OuterViewMirror read(JsonNode origin,
                                     Optional<String> intent) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Only the entity type is taken from origin; any other keys in it are not read.
    EntityType entityType = IntentUtils.readEntityType(origin, "OuterViewMirror", intent);
    OuterViewMirror target = new OuterViewMirror<>(entityType);
    return target;
  }

  public static JsonNode write(OuterViewMirror origin) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast assumes writeEntityType returns an ObjectNode and throws ClassCastException otherwise.
    ObjectNode target = (ObjectNode) IntentUtils.writeEntityType(origin.entity_type);
    return target;
  }

  public OuterViewMirror(T entityType) {
    this();
    this.entity_type = entityType;
  }

  /**
   * Returns null if the object came from the no-arg constructor and setEntityType was never
   * called.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public OuterViewMirror setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public static class heating implements EntityType {
    public static heating read(JsonNode node) {
      return new heating();
    }

    public static ObjectNode write(heating entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
