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

/**
 * A WeChat user, identified by one required String slot under "name". Its entity type is always
 * general.
 */
public class WeChatUser<T extends EntityType> extends // no lint
        IntentionEntity<T, general> { // no lint

  @Override // no lint
  protected T resolveEntityType() { // no lint
    // Each call returns a new general. The cast to T is unchecked.
    return (T) new general(); // no lint
  }

  public static WeChatUser read(final JsonNode $root, final Optional<String> $set)
      throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    final WeChatUser<? extends EntityType> $this = new WeChatUser<>(); // no lint
    // "name" is read without a has() check, since the slot is required.
    $this.setName(IntentUtils.readSlot($root.get("name"), String.class));
    return $this;
  }

  public static JsonNode write(final WeChatUser $this) throws // no lint
      IllegalAccessException, // no lint
      NoSuchMethodException, // no lint
      InvocationTargetException { // no lint
    final ObjectNode $root = IntentUtils.objectMapper.createObjectNode();
    // "name" is always written, whatever the field holds.
    $root.put("name", IntentUtils.writeSlot($this.name));
    return $root;
  }

  public WeChatUser() { // no lint
  } // no lint

  @Required
  public Slot<String> getName() { // no lint
    return this.name; // no lint
  } // no lint

  @Required
  public WeChatUser setName(final Slot<String> name) { // no lint
    this.name = name; // no lint
    return this; // no lint
  } // no lint

  public WeChatUser(final Slot<String> name) { // no lint
    this.name = name; // no lint
  } // no lint

  @Required
  private Slot<String> name; // no lint
}
