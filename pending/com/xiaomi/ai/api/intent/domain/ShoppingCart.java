package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import n1.r_2;

/**
 * 购物车
 */
public class ShoppingCart<T extends EntityType> extends IntentionEntity<T, general> {

  public ShoppingCart() {

  }

  /**
   * No fields are read, and jsonNode and subIntentStr are ignored.
   */
  public static ShoppingCart read(m_2 jsonNode, Optional<String> subIntentStr) {
    ShoppingCart shoppingCart = new ShoppingCart();
    return shoppingCart;
  }

  /**
   * The argument is ignored and the result is always a new empty node.
   */
  public static m_2 write(ShoppingCart shoppingCart) {
    r_2 objectNode = IntentUtils.objectMapper.t();
    return objectNode;
  }

  @Override
  protected T createEntity() {
    return (T) new general();
  }
}
