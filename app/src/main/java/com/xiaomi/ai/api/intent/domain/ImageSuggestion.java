/*
 * Represents an intent made up of a single required entity type, looked up under the name
 * "ImageSuggestion", with no slots. read builds an instance around the type
 * IntentUtils.readEntityType resolves; write hands the stored type to IntentUtils.writeEntityType
 * and returns that node as is.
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
 * AICanvas [来点建议]
 */
public class ImageSuggestion<T extends EntityType> extends IntentionEntity<T, general> {

  public static ImageSuggestion read(JsonNode jsonNode, Optional<String> unify_entity_type) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new ImageSuggestion<>(IntentUtils.readEntityType(jsonNode, "ImageSuggestion", unify_entity_type));
  }

  public static JsonNode write(ImageSuggestion i) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    return (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
  }

  // Entity 类型，必填
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null; setEntityType or the one-argument constructor supplies it.
   */
  public ImageSuggestion() {
  }

  public ImageSuggestion(T entity_type) {
    this.entity_type = entity_type;
  }

  /** {@inheritDoc} */
  @Override
  protected T resolveEntityType() {
    // Hands the base class the same value getEntityType returns.
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public ImageSuggestion setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
}
