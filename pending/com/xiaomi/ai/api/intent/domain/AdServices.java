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
 * The one entity type declared here is personalized.
 */
public class AdServices<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public AdServices() {
  }

  public AdServices(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * The string is this class's simple name; lang is passed through unchanged.
   */
  public static AdServices read(m_2 val, Optional<String> lang) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return new AdServices(IntentUtils.readEntityType(val, "AdServices", lang));
  }

  public static m_2 write(AdServices val) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Writes only entity_type; throws ClassCastException if the result is not an r_2.
    return (r_2) IntentUtils.writeEntityType(val.entity_type);
  }

  @Override
  protected T __1() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public AdServices setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }


  /**
   * No fields: read ignores val and write does not look at its argument.
   */
  public static class personalized implements EntityType {

    public static personalized read(m_2 val) {
      return new personalized();
    }

    public static r_2 write(personalized val) {
      return IntentUtils.objectMapper.t();
    }
  }
}
