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
 * A WeChat group, identified by one required String slot under "name". Its entity type is always
 * general.
 */
public class WeChatGroup<T extends EntityType> extends // no lint
        IntentionEntity<T, general> { // no lint

  @Override // no lint
  protected T resolveEntityType() { // no lint
    // Each call returns a new general. The cast to T is unchecked.
    return (T) new general(); // no lint
  }

  public static WeChatGroup read(final JsonNode $root, final Optional<String> $set)
      throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    final WeChatGroup<? extends EntityType> $this = new WeChatGroup<>(); // no lint
    // Unlike the optional slots in WeChat, "name" is read without a has() check.
    $this.setName(IntentUtils.readSlot($root.get("name"), String.class));
    return $this;
  }

  public static JsonNode write(final WeChatGroup $this) throws // no lint
      IllegalAccessException, // no lint
      NoSuchMethodException, // no lint
      InvocationTargetException { // no lint
    final ObjectNode $root = IntentUtils.objectMapper.createObjectNode();
    // "name" is always written, whatever the field holds.
    $root.put("name", IntentUtils.writeSlot($this.name));
    return $root;
  }

  public WeChatGroup() { // no lint
  } // no lint

  @Required
  public Slot<String> getName() { // no lint
    return this.name; // no lint
  } // no lint

  @Required
  public WeChatGroup setName(final Slot<String> name) { // no lint
    this.name = name; // no lint
    return this; // no lint
  } // no lint

  public WeChatGroup(final Slot<String> name) { // no lint
    this.name = name; // no lint
  } // no lint

  @Required
  private Slot<String> name; // no lint
}
