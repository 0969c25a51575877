/*
 * Holds one required entity type read and written under the name "ImageOnly", with no slots. read
 * wraps whatever IntentUtils.readEntityType resolves, and write returns
 * IntentUtils.writeEntityType's node for the stored type, so the JSON carries only the entity
 * type's own fields.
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

/**
 * AICanvas [画面简单指令]
 */
public class ImageOnly<T extends EntityType> extends IntentionEntity<T, general> {

  public static ImageOnly read(JsonNode jsonNode, Optional<String> unify_entity_type) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new ImageOnly<>(IntentUtils.readEntityType(jsonNode, "ImageOnly", unify_entity_type));
  }

  public static JsonNode write(ImageOnly i) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The ObjectNode cast leaves the value unchanged; it is returned as a JsonNode.
    return (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
  }

  // Entity 类型，必填
  @Required
  private T entity_type;

  /**
   * entity_type stays null here until setEntityType is called.
   */
  public ImageOnly() {
  }

  public ImageOnly(T entity_type) {
    this.entity_type = entity_type;
  }

  /** {@inheritDoc} */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public ImageOnly setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
}
