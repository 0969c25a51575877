/*
 * Binds a rear-fog-light intention to one concrete entity type, T, and moves it to and from
 * Jackson JSON trees. read passes the node, the literal intention name and the optional field name
 * to IntentUtils.readEntityType and wraps the result. write passes the stored entity type back
 * through IntentUtils.writeEntityType. resolveEntityType hands the same field to the
 * IntentionEntity base class. Both nested entity types carry one integer slot under the key
 * "value".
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

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class RearFogLight<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Stays null after the no-arg constructor until setEntityType is called, and resolveEntityType
   * and write then see that null.
   */
  @Required private T entity_type;

  public RearFogLight() {}

  public RearFogLight(T entity_type) {
    this.entity_type = entity_type;
  }

  public static RearFogLight read(JsonNode node, Optional<String> fieldName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Returns the raw type, so the entity type's generic parameter is not checked for callers.
    return new RearFogLight<>(IntentUtils.readEntityType(node, "RearFogLight", fieldName));
  }

  public static JsonNode write(RearFogLight value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast needs writeEntityType to return an ObjectNode; any other JsonNode kind raises
    // ClassCastException here.
    return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public RearFogLight setEntityType(final T entity_type) {
    // Returns this so calls can be chained, as the nested setters also do.
    this.entity_type = entity_type;
    return this;
  }

  public static class brightness implements EntityType {

    @Required private Slot<Integer> value;

    public brightness(final Slot<Integer> value) {
      this.value = value;
    }

    public static brightness read(final JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final brightness intent = new brightness();

      // The field is read without a has() check because it is required; JsonNode.get gives null
      // for a missing key, and that null goes straight to readSlot.
      intent.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
      return intent;
    }

    public static ObjectNode write(final brightness value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.set("value", IntentUtils.writeSlot(value.value));
      return node;
    }

    public brightness() {}

    @Required
    public Slot<Integer> getValue() {
      return value;
    }

    @Required
    public brightness setValue(final Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }

  public static class brightnessLevel implements EntityType {

    @Required private Slot<Integer> value;

    public brightnessLevel(final Slot<Integer> value) {
      this.value = value;
    }

    public static brightnessLevel read(final JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final brightnessLevel intent = new brightnessLevel();

      // Same required single-slot shape as brightness; only the class differs, so both keep the
      // key "value".
      intent.setValue(IntentUtils.readSlot(node.get("value"), Integer.class));
      return intent;
    }

    public static ObjectNode write(final brightnessLevel value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      final ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.set("value", IntentUtils.writeSlot(value.value));
      return node;
    }

    public brightnessLevel() {}

    @Required
    public Slot<Integer> getValue() {
      return value;
    }

    @Required
    public brightnessLevel setValue(final Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
}
