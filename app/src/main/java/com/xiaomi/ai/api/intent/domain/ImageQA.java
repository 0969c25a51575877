/*
 * Carries only a required entity type, resolved under the name "ImageQA". Reading and writing are
 * pure delegation: read wraps IntentUtils.readEntityType's result in a new instance, and write
 * returns the node IntentUtils.writeEntityType produces for the stored type, adding nothing.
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
 * AICanvas [看图问答]
 */
public class ImageQA<T extends EntityType> extends IntentionEntity<T, general> {

  public static ImageQA read(JsonNode jsonNode, Optional<String> unify_entity_type) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    return new ImageQA<>(IntentUtils.readEntityType(jsonNode, "ImageQA", unify_entity_type));
  }

  public static JsonNode write(ImageQA i) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    return (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
  }

  // Entity 类型，必填
  @Required
  private T entity_type;

  /**
   * No-arg construction leaves entity_type null; set it before write.
   */
  public ImageQA() {
  }

  public ImageQA(T entity_type) {
    this.entity_type = entity_type;
  }

  /** {@inheritDoc} */
  @Override
  protected T resolveEntityType() {
    // Returns the stored field so the base class and getEntityType agree.
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public ImageQA setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
}
