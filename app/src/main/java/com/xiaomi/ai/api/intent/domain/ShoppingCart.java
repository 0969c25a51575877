/*
 * Shopping-cart intent with no slots: read disregards its arguments and returns a new instance,
 * write gives an empty object node, and the entity type is a fresh general on every
 * resolveEntityType call, so reading any node and writing it back yields an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 购物车
 */
public class ShoppingCart<T extends EntityType> extends IntentionEntity<T, general> {

  public ShoppingCart() {

  }

  public static ShoppingCart read(JsonNode jsonNode, Optional<String> subIntentStr) {
    ShoppingCart shoppingCart = new ShoppingCart();
    return shoppingCart;
  }

  public static JsonNode write(ShoppingCart shoppingCart) {
    ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
    return objectNode;
  }

  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }
}
