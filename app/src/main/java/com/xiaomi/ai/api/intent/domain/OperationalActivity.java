/*
 * Converts an OperationalActivity intent between a JSON node and a typed entity. read resolves the
 * entity type, builds the object through the one-argument constructor and then fills type from the
 * node. write starts from the node that writeEntityType produces and adds type back under the same
 * key. IntentUtils does all entity-type and slot conversion, and its reflection exceptions pass
 * straight to the caller. The nested EntityType classes are markers whose read and write ignore
 * their inputs.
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

/**
 * Intent entity whose only slot, type, is required. There are no optional slots, so the no-arg
 * constructor has nothing to initialise and leaves both fields null.
 */
public class OperationalActivity<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;

  @Required
  private Slot<String> type;

  public OperationalActivity() {
  }

  public static OperationalActivity read(JsonNode origin, Optional<String> intent) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // The entity type is resolved under the name "OperationalActivity". type is then read without
    // any origin.has check, because it is required.
    EntityType entityType = IntentUtils.readEntityType(origin, "OperationalActivity", intent);
    // The one-argument constructor leaves type null, so the entity is incomplete until the next
    // step sets it.
    OperationalActivity target = new OperationalActivity<>(entityType);
    // Jackson's get returns null when the "type" key is absent, and that null is handed to
    // readSlot without a check.
    target.setType(IntentUtils.readSlot(origin.get("type"), String.class));
    return target;
  }

  public static JsonNode write(OperationalActivity origin) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // Assumes writeEntityType returns an ObjectNode; otherwise this cast throws ClassCastException.
    ObjectNode target = (ObjectNode) IntentUtils.writeEntityType(origin.entity_type);
    // Written unconditionally, matching read(), which always reads type.
    target.set("type", IntentUtils.writeSlot(origin.type));
    // The result holds the entity-type fields plus "type", the key read() looks up, so the two
    // methods round-trip.
    return target;
  }

  public OperationalActivity(T entityType) {
    this();
    this.entity_type = entityType;
  }

  public OperationalActivity(T entityType, Slot<String> type) {
    this();
    this.entity_type = entityType;
    this.type = type;
  }

  @Override
  protected T resolveEntityType() {
    // This is the entity type set at construction or by setEntityType. It stays null after the
    // no-arg constructor until that setter runs.
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Slot<String> getType() {
    return this.type;
  }

  @Required
  public OperationalActivity setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Required
  public OperationalActivity setType(Slot<String> type) {
    this.type = type;
    // Returns this so the call can be chained.
    return this;
  }

  /**
   * Marker entity type. hotSpot, llm and push below follow the same pattern, each writing a fresh
   * empty ObjectNode.
   */
  public static class bonus implements EntityType {
    public static bonus read(JsonNode node) {
      return new bonus();
    }

    public static ObjectNode write(bonus entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class hotSpot implements EntityType {
    public static hotSpot read(JsonNode node) {
      return new hotSpot();
    }

    public static ObjectNode write(hotSpot entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class llm implements EntityType {
    public static llm read(JsonNode node) {
      return new llm();
    }

    public static ObjectNode write(llm entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class push implements EntityType {
    public static push read(JsonNode node) {
      return new push();
    }

    public static ObjectNode write(push entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
