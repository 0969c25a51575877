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
 * Entity with no slots of its own; all its data lives in the entity type, such as brightness or
 * brightnessLevel.
 */
public class StarRingHeadlights<T extends EntityType> extends IntentionEntity<T, general> {

  // Field definition

  @Required
  private T entity_type;

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

// basic methods

/**
 * Read a StarRingHeadlights object from a raw json node
 * @param node The json object to read from
 * @return StarRingHeadlights after reading
 */
  public static StarRingHeadlights read(JsonNode node, Optional<String> locale) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // Only the entity type is read from the node; any other keys are ignored, and locale is used
    // only for the type lookup.
    StarRingHeadlights ret = new StarRingHeadlights<>(IntentUtils.readEntityType(node, "StarRingHeadlights", locale));
    return ret;
  }

  /**
   * Write a StarRingHeadlights object to json object for serialization
   * @param obj StarRingHeadlights object to write
   * @return JSON Object after writing
   */
  public static JsonNode write(StarRingHeadlights obj) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The output is exactly the entity type's node, with nothing added.
    ObjectNode ret = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
    return ret;
  }

  /**
   * Leaves entity_type null, so set it before write.
   */
  public StarRingHeadlights() {
  }

  public StarRingHeadlights(T entity_type) {
    this.entity_type = entity_type;
  }
// getters

  @Required
  public T getEntityType() {
    return entity_type;
  }


//setters

  @Required
  public StarRingHeadlights setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

// entity types

  /**
  * EntityType definition for brightness
  */
  public static class brightness implements EntityType {
    // Field definition
    @Required
    private Slot<Integer> value;

    /**
    * read system definition for brightness
    * @param node The json object to read from
    * @return brightness
    */
    public static brightness read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      brightness ret = new brightness();
      // value is required and read without a has() check; readSlot decides what happens when the
      // "value" key is missing.
      ret.setValue(IntentUtils.<Integer> readSlot(node.get("value"), Integer.class));
      return ret;
    }

    /**
    * write system definition for brightness
    * @param obj brightness
    * @return ObjectNode  after writing
    */
    public static ObjectNode write(brightness obj) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      // Written unconditionally, so value must be set first; the no-arg constructor leaves it
      // null.
      ret.put("value", IntentUtils.writeSlot(obj.value));
      return ret;
    }

    public brightness() {
    }

    public brightness(Slot<Integer> value) {
      this.value = value;
    }
// getters

    @Required
    public Slot<Integer> getValue() {
      return value;
    }


//setters

    @Required
    public brightness setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }

  }

  /**
  * EntityType definition for brightnessLevel
  */
  public static class brightnessLevel implements EntityType {
    // Field definition
    @Required
    private Slot<Integer> value;

    /**
    * read system definition for brightnessLevel
    * @param node The json object to read from
    * @return brightnessLevel
    */
    public static brightnessLevel read(JsonNode node) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      // brightnessLevel mirrors brightness field for field. Both serialize to an object holding
      // just "value", so only the class tells them apart.
      brightnessLevel ret = new brightnessLevel();
      ret.setValue(IntentUtils.<Integer> readSlot(node.get("value"), Integer.class));
      return ret;
    }

    /**
    * write system definition for brightnessLevel
    * @param obj brightnessLevel
    * @return ObjectNode  after writing
    */
    public static ObjectNode write(brightnessLevel obj) throws IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      ret.put("value", IntentUtils.writeSlot(obj.value));
      return ret;
    }

    public brightnessLevel() {
    }

    public brightnessLevel(Slot<Integer> value) {
      this.value = value;
    }
// getters

    @Required
    public Slot<Integer> getValue() {
      return value;
    }


//setters

    @Required
    public brightnessLevel setValue(Slot<Integer> value) {
      this.value = value;
      return this;
    }

  }

}
