package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Entity types declared here are timbre and autoReply, both without fields.
 */
public class AiCall<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType is called.
   */
  public AiCall() {
  }

  public AiCall(T entity_type) {
    this.entity_type = entity_type;
  }

  public static AiCall read(m_2 val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The class's simple name and lang go to readEntityType; no other keys are read here.
    return new AiCall(IntentUtils.readEntityType(val, "AiCall", lang));
  }

  public static m_2 write(AiCall val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return (r_2) IntentUtils.writeEntityType(val.entity_type);
  }

  @Override
  protected T __1() {
    // Returns the same field as getEntityType.
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public AiCall setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }


  /**
   * Nothing to read or write: the argument is ignored both ways.
   */
  public static class timbre implements EntityType {

    public static timbre read(m_2 val) {
      return new timbre();
    }

    public static r_2 write(timbre val) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class autoReply implements EntityType {

    public static autoReply read(m_2 val) {
      return new autoReply();
    }

    public static r_2 write(autoReply val) {
      return IntentUtils.objectMapper.t();
    }
  }
}
