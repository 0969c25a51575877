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
 * CallSetting intent entity carrying only its entity type; it has no slots of its own.
 */
public class CallSetting<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  public CallSetting() {
  }

  public CallSetting(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Resolves the entity type under the name "CallSetting" with accessPrefix. Nothing else in node
   * is read.
   */
  static public CallSetting read(m_2 node, Optional<String> accessPrefix)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    return new CallSetting(IntentUtils.readEntityType(node, "CallSetting", accessPrefix));
  }

  /**
   * Writes only the entity type. The cast requires writeEntityType to return an r_2 at runtime.
   */
  static public m_2 write(CallSetting ce)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    r_2 node = (r_2) IntentUtils.writeEntityType(ce.entity_type);
    return node;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public CallSetting setEntityType(T value) {
    entity_type = value;
    return this;
  }

  @Override
  protected T __1() {
    return entity_type;
  }

  /**
   * blockList and whiteList have no slots. read ignores node, and write adds no keys.
   */
  static public class blockList implements EntityType {
    static public blockList read(m_2 node) {
      blockList obj =
          new blockList();
      return obj;
    }

    static public r_2 write(blockList obj) {
      r_2 node = IntentUtils.objectMapper.t();
      return node;
    }
  }

  static public class whiteList implements EntityType {
    static public whiteList read(m_2 node) {
      whiteList obj =
          new whiteList();
      return obj;
    }

    static public r_2 write(whiteList obj) {
      r_2 node = IntentUtils.objectMapper.t();
      return node;
    }
  }
}
