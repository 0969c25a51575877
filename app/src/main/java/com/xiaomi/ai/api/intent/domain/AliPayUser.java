/*
 * Holds a single required name slot and no stored entity type. read ignores outerDomain and reads
 * only "name", and write builds a new object with that one key instead of going through
 * writeEntityType.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class AliPayUser<T extends EntityType> extends IntentionEntity<T, general> {

  @Required
  private Slot<String> name;

  public AliPayUser() {
  }

  public static AliPayUser read(JsonNode node,
      Optional<String> outerDomain)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    AliPayUser user = new AliPayUser();

    // Read without a has check, so a node missing "name" passes null to readSlot.
    user.setName(IntentUtils.readSlot(node.get("name"), String.class));
    return user;
  }

  public static JsonNode write(
      AliPayUser user)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();

    node.put("name", IntentUtils.writeSlot(user.name));
    return node;
  }

  public AliPayUser(Slot<String> name) {
    this.name = name;
  }

  /**
   * Creates a new general on every call and casts it to T without a check.
   */
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  @Required
  public Slot<String> getName() {
    return name;
  }

  @Required
  public AliPayUser setName(Slot<String> name) {
    this.name = name;
    return this;
  }
}
