package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import n1.r_2;

import com.xiaomi.common.Optional;

/**
 * Intention whose only entity type here, setting, has no fields.
 */
public class Recorder<T extends EntityType> extends IntentionEntity<T, general> {
  @Required private T entity_type;

  public Recorder() {}

  public Recorder(T entity_type) {
    this.entity_type = entity_type;
  }

  public static Recorder read(m_2 node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new Recorder<>(IntentUtils.readEntityType(node, "Recorder", fieldName));
  }

  public static m_2 write(Recorder value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return (r_2) IntentUtils.writeEntityType(value.entity_type);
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
    return this;
  }

  public static class setting implements EntityType {

    /**
     * The node is not consulted, so every setting read is the same empty marker.
     */
    public static setting read(final m_2 node) {
      final setting intent = new setting();

      return intent;
    }

    public static r_2 write(final setting value) {
      // value is ignored, and nothing from it is written.
      final r_2 node = IntentUtils.objectMapper.t();

      return node;
    }
  }
}
