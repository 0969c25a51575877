/*
 * Represents a query for an indoor environment reading, with the measured quantity chosen by the
 * entity type parameter and optional device, room and is_all_to_operate slots narrowing it. read
 * resolves the entity type under the name "IndoorEnvironment", then attaches each slot whose key
 * is present. write starts from the entity type's object node and adds the present slots under the
 * same keys. Each nested measurement type has no fields: its read ignores the input and its write
 * returns a new empty object.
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
 * Query indoor environment around me
 */
public class IndoorEnvironment<T extends EntityType> extends IntentionEntity<T, general> {

  public static IndoorEnvironment read(JsonNode jsonNode, Optional<String> unify_entity_type) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type is resolved before any slot, so the instance exists for the setters below;
    // keys missing from the JSON leave their slots absent.
    IndoorEnvironment i = new IndoorEnvironment(IntentUtils.readEntityType(jsonNode, "IndoorEnvironment", unify_entity_type));
    if (jsonNode.has("device")) { i.setDevice(IntentUtils.readSlot(jsonNode.get("device"),String.class)); }
    if (jsonNode.has("room")) { i.setRoom(IntentUtils.readSlot(jsonNode.get("room"),String.class)); }
    // Each key is tested separately: for a node holding only "room", just room becomes present and
    // device and is_all_to_operate stay absent.
    if (jsonNode.has("is_all_to_operate")) { i.setIsAllToOperate(IntentUtils.readSlot(jsonNode.get("is_all_to_operate"),Boolean.class)); }
    return i;
  }

  public static JsonNode write(IndoorEnvironment i) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    // The cast lets the slot fields land on the same object the entity type was written to,
    // producing one flat JSON object.
    ObjectNode objectNode = (ObjectNode) IntentUtils.writeEntityType(i.entity_type);
    if (i.device.isPresent()) { objectNode.set("device", IntentUtils.writeSlot((Slot) i.device.get())); }
    if (i.room.isPresent()) { objectNode.set("room", IntentUtils.writeSlot((Slot) i.room.get())); }
    // Only present slots are emitted, under the same key names read accepts, so read and write
    // round-trip.
    if (i.is_all_to_operate.isPresent()) { objectNode.set("is_all_to_operate", IntentUtils.writeSlot((Slot) i.is_all_to_operate.get())); }
    return objectNode;
  }

  /**
   * These initializers run during construction, before read calls any setter, so the absent
   * defaults never overwrite values read has set.
   */
  private Optional<Slot<String>> device = Optional.absent();

  private Optional<Slot<String>> room = Optional.absent();

  /**
   * Absent unless setIsAllToOperate is called or read finds an "is_all_to_operate" key.
   */
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.absent();

  /**
   * 空气质量
   */
  public static class airQuality implements EntityType {

    /**
     * Marker type with no parameters; the quantity is conveyed by the type itself.
     */
    public static airQuality read(JsonNode jsonNode) {
      return new airQuality();
    }

    /**
     * Always a new empty object, so the outer write contributes only slot fields for this type.
     */
    public static ObjectNode write(airQuality a) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * pm2.5 密度
   */
  public static class pm25Density implements EntityType {

    /**
     * Same pattern as airQuality: input ignored, no fields kept.
     */
    public static pm25Density read(JsonNode jsonNode) {
      return new pm25Density();
    }

    public static ObjectNode write(pm25Density p) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 二氧化碳密度
   */
  public static class co2Density implements EntityType {

    public static co2Density read(JsonNode jsonNode) {
      return new co2Density();
    }

    public static ObjectNode write(co2Density c) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * vocs 密度
   */
  public static class vocDensity implements EntityType {

    public static vocDensity read(JsonNode jsonNode) {
      return new vocDensity();
    }

    public static ObjectNode write(vocDensity v) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 甲醛气体密度
   */
  public static class hchoDensity implements EntityType {

    public static hchoDensity read(JsonNode jsonNode) {
      return new hchoDensity();
    }

    public static ObjectNode write(hchoDensity h) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 相对湿度
   */
  public static class relativeHumidity implements EntityType {

    public static relativeHumidity read(JsonNode jsonNode) {
      return new relativeHumidity();
    }

    public static ObjectNode write(relativeHumidity r) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * 温度
   */
  public static class temperature implements EntityType {

    public static temperature read(JsonNode jsonNode) {
      return new temperature();
    }

    public static ObjectNode write(temperature t) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * pm10 密度
   */
  public static class pm10Density implements EntityType {

    public static pm10Density read(JsonNode jsonNode) {
      return new pm10Density();
    }

    public static ObjectNode write(pm10Density p) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * tvoc 密度
   */
  public static class tvocDensity implements EntityType {

    public static tvocDensity read(JsonNode jsonNode) {
      return new tvocDensity();
    }

    public static ObjectNode write(tvocDensity t) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  // Entity 类型，必填
  @Required
  private T entity_type;

  /**
   * Leaves entity_type null until setEntityType or the one-argument constructor supplies it.
   */
  public IndoorEnvironment() {
  }

  public IndoorEnvironment(T entity_type) {
    this.entity_type = entity_type;
  }

  /** {@inheritDoc} */
  @Override
  protected T resolveEntityType() {
    // Returns the stored field, so the base class sees the same value as getEntityType.
    return this.entity_type;
  }

  public Optional<Slot<String>> getDevice() {
    return this.device;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return this.is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return this.room;
  }

  /**
   * Wraps the slot as present; each setter returns this so calls can be chained.
   */
  public IndoorEnvironment setDevice(Slot<String> device) {
    this.device = Optional.of(device);
    return this;
  }

  @Required
  public IndoorEnvironment setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * Wrapped in Optional.of. Once set, the field cannot be returned to absent through these
   * setters.
   */
  public IndoorEnvironment setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.of(is_all_to_operate);
    return this;
  }

  /**
   * Overwrites any earlier room slot; write emits the latest one.
   */
  public IndoorEnvironment setRoom(Slot<String> room) {
    this.room = Optional.of(room);
    return this;
  }
}
