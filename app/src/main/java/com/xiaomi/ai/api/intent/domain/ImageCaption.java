/*
 * Wraps a single required entity type under the name "ImageCaption" and has no slots of its own.
 * read delegates to IntentUtils.readEntityType and wraps the result; write passes the stored
 * entity type to IntentUtils.writeEntityType and returns that node unchanged, so both directions
 * go through IntentUtils alone.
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
 * AICanvas [图片配字]
 */
public class ImageCaption<T extends EntityType> extends IntentionEntity<T, general> {

  public static ImageCaption read(JsonNode jsonNode, Optional<String> unify_entity_type) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new ImageCaption<>(IntentUtils.readEntityType(jsonNode, "ImageCaption", unify_entity_type));
  }

  public static JsonNode write(ImageCaption i) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    return (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
  }

  // Entity 类型，必填
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called.
   */
  public ImageCaption() {
  }

  public ImageCaption(T entity_type) {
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
  public ImageCaption setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
}
