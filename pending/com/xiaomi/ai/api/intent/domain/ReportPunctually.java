package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import n1.r_2;

import com.xiaomi.common.Optional;

/**
 * Carries no data. read ignores both node and fieldName, and write never consults value and adds
 * no fields.
 */
public class ReportPunctually<T extends EntityType>
    extends IntentionEntity<T, general> {

  public static ReportPunctually read(m_2 node, Optional<String> fieldName) {
    ReportPunctually t = new ReportPunctually<>();
    return t;
  }

  public static m_2 write(ReportPunctually value) {
    r_2 node = IntentUtils.objectMapper.t();
    return node;
  }

  /** This intention has no entity type of its own, so a general one stands in. */
  @Override
  @SuppressWarnings("unchecked")
  protected T resolveEntityType() {
    return (T) new general();
  }
}
