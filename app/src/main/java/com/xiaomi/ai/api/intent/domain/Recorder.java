/*
 * Converts a Recorder intention to and from JSON. read hands the node, the literal name "Recorder"
 * and fieldName to IntentUtils.readEntityType and wraps the result in a new instance. write
 * serializes only entity_type through writeEntityType. resolveEntityType and getEntityType both
 * return that same field.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

/**
 * Intention whose only entity type here, setting, has no fields.
 */
public class Recorder<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Only the no-arg constructor leaves this null. It stays null until setEntityType fills it.
   */
  @Required private T entity_type;

  public Recorder() {}

  public Recorder(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Recorder read(JsonNode node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The literal name means renaming the class leaves the name that is read unchanged.
    return new Recorder<>(IntentUtils.readEntityType(node, "Recorder", fieldName));
  }

  public static JsonNode write(Recorder value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The output holds only what writeEntityType produces. The cast throws ClassCastException if
    // that is not an ObjectNode.
    return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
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
  public Recorder setEntityType(final T entity_type) {
    this.entity_type = entity_type;
    // Returning this lets setter calls chain. The raw return type drops T.
    return this;
  }

  public static class setting implements EntityType {

    /**
     * The node is not consulted, so every setting read is the same empty marker.
     */
    public static setting read(final JsonNode node) {
      final setting intent = new setting();

      return intent;
    }

    public static ObjectNode write(final setting value) {
      // value is ignored, and nothing from it is written.
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      return node;
    }
  }
}
