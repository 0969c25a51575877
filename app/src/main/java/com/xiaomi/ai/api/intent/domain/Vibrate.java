/*
 * Holds a vibrate intent entity whose only data is an optional delay slot of Miai.Duration,
 * converted to and from Jackson JSON trees. read sets delay only when the "delay" key exists, and
 * write emits it only when present, so an entity without a delay writes as {}.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Vibrate<T extends EntityType> extends IntentionEntity<T, general> {

  private Optional<Slot<Miai.Duration>> delay = Optional.empty();

  public Optional<Slot<Miai.Duration>> getDelay() {
    return delay;
  }

  public Vibrate setDelay(Slot<Miai.Duration> delay) {
    this.delay = Optional.of(delay);
    return this;
  }

  @Override
  protected T resolveEntityType() {
    // There is no entity_type field; each call returns a fresh general instance through an
    // unchecked cast to T.
    return (T) (new general());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Vibrate read(JsonNode node, Optional<String> extraBizTypeName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // No entity type is read from the node; the instance comes from the implicit no-argument
    // constructor.
    Vibrate ret = new Vibrate();
    if (node.has("delay")) {
      ret.setDelay(IntentUtils.<Miai.Duration>readSlot(node.get("delay"), Miai.Duration.class));
    }

    return ret;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static JsonNode write(Vibrate value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Starts from a fresh empty object rather than writeEntityType, so the output holds only the
    // delay key.
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (value.delay.isPresent()) {
      node.set("delay", IntentUtils.<Miai.Duration>writeSlot((Slot) value.delay.get()));
    }

    return node;
  }
}
