package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * Carries no slots of its own.
 */
public class SharingSafety<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Ignores both arguments and returns a new instance.
   */
  public static SharingSafety read(m_2 jsonNode, Optional<String> subIntentStr) {
    SharingSafety sharingSafety = new SharingSafety();
    return sharingSafety;
  }

  /**
   * The argument is ignored and the result is always a new empty node.
   */
  public static m_2 write(SharingSafety sharingSafety) {
    r_2 objectNode = IntentUtils.objectMapper.t();
    return objectNode;
  }

  @Override
  protected T createEntity() {
    return (T) new general();
  }
}
