/*
 * Models a thermostat intent as one required entity type plus seven optional slots, and converts
 * it to and from Jackson trees. Static read asks IntentUtils to resolve the entity type from the
 * node and the optional value, then fills each slot whose key is present. Static write reverses
 * this: it starts from the node IntentUtils builds for the entity type and adds only the slots
 * that are present. The nested temperature, __switch, mode and fanLevel classes are entity types
 * with their own read and write pairs, and the two enums map slot values to fixed wire names.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class Thermostat<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Each slot field starts empty rather than null, so write and the getters can test isPresent
   * without null checks; a setter is the only way to make one present.
   */
  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * This is the one field not wrapped in Optional. It is set by the one-argument constructor, by
   * setEntityType or by read, and stays null after the no-arg constructor until one of those runs.
   */
  @Required
  private T entity_type;

  public Thermostat() {
  }

  /**
   * Builds the entity type first, then visits the seven slot keys in a fixed order. A key that is
   * absent leaves its slot empty, and keys this method does not know are ignored. Reflection
   * failures from IntentUtils are not caught and reach the caller as the declared checked
   * exceptions.
   */
  public static Thermostat read(JsonNode obj, Optional<String> value) throws
          IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Thermostat entity = new Thermostat<>(
            IntentUtils.readEntityType(obj, "Thermostat", value));
    // has is true even when the key maps to an explicit JSON null, so such a node still reaches
    // readSlot.
    if (obj.has("device")) {
      entity.setDevice(IntentUtils.readSlot(obj.get("device"), String.class));
    }
    if (obj.has("room")) {
      entity.setRoom(IntentUtils.readSlot(obj.get("room"), String.class));
    }
    if (obj.has("is_all_to_operate")) {
      entity.setIsAllToOperate(IntentUtils.readSlot(obj.get("is_all_to_operate"), Boolean.class));
    }
    if (obj.has("sub_category")) {
      entity.setSubCategory(IntentUtils.readSlot(obj.get("sub_category"), String.class));
    }
    if (obj.has("service_entity")) {
      entity.setServiceEntity(IntentUtils.readSlot(obj.get("service_entity"), String
              .class));
    }
    if (obj.has("description")) {
      entity.setDescription(IntentUtils.readSlot(obj.get("description"), String.class));
    }
    if (obj.has("timing")) {
      entity.setTiming(IntentUtils.readSlot(obj.get("timing"), Miai.Datetime.class));
    }
    return entity;
  }

  /**
   * The output holds the entity-type fields first, then each present slot under the same key read
   * looks for. An empty slot produces no key at all rather than a null value.
   */
  public static JsonNode write(Thermostat entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The node from writeEntityType must be an ObjectNode, or this cast throws ClassCastException
    // before any slot is written.
    ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if (entity.device.isPresent()) {
      json.set("device", IntentUtils.writeSlot((Slot) entity.device.get()));
    }
    if (entity.room.isPresent()) {
      json.set("room", IntentUtils.writeSlot((Slot) entity.room.get()));
    }
    if (entity.is_all_to_operate.isPresent()) {
      json.set("is_all_to_operate", IntentUtils.writeSlot((Slot) entity.is_all_to_operate.get()));
    }
    if (entity.sub_category.isPresent()) {
      json.set("sub_category", IntentUtils.writeSlot((Slot) entity.sub_category.get()));
    }
    if (entity.service_entity.isPresent()) {
      json.set("service_entity", IntentUtils.writeSlot((Slot) entity.service_entity.get()));
    }
    if (entity.description.isPresent()) {
      json.set("description", IntentUtils.writeSlot((Slot) entity.description.get()));
    }
    if (entity.timing.isPresent()) {
      json.set("timing", IntentUtils.writeSlot((Slot) entity.timing.get()));
    }
    return json;
  }

  /**
   * Used by read and by callers that already hold an entity type; stores the given value as is.
   */
  public Thermostat(T entity_type) {
    this.entity_type = entity_type;
  }

  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return description;
  }

  public Optional<Slot<String>> getDevice() {
    return device;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
    return is_all_to_operate;
  }

  public Optional<Slot<String>> getRoom() {
    return room;
  }

  public Optional<Slot<String>> getServiceEntity() {
    return service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return timing;
  }

  /**
   * Like the other slot setters, this replaces any earlier slot and returns this for chaining,
   * e.g. new Thermostat<>(t).setRoom(r).setDevice(d).
   */
  public Thermostat setDescription(Slot<String> description) {
    this.description = Optional.of(description);
    return this;
  }

  public Thermostat setDevice(Slot<String> device) {
    this.device = Optional.of(device);
    return this;
  }

  @Required
  public Thermostat setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Thermostat setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
    this.is_all_to_operate = Optional.of(is_all_to_operate);
    return this;
  }

  public Thermostat setRoom(Slot<String> room) {
    this.room = Optional.of(room);
    return this;
  }

  public Thermostat setServiceEntity(Slot<String> service_entity) {
    this.service_entity = Optional.of(service_entity);
    return this;
  }

  public Thermostat setSubCategory(Slot<String> sub_category) {
    this.sub_category = Optional.of(sub_category);
    return this;
  }

  public Thermostat setTiming(Slot<Miai.Datetime> timing) {
    this.timing = Optional.of(timing);
    return this;
  }

  /**
   * Entity type carrying an optional numeric value slot. Reading an empty object such as {} yields
   * a temperature whose value is empty, and writing that gives {} back.
   */
  public static class temperature implements EntityType {
    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static temperature read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      temperature entity = new temperature();
      if (obj.has("value")) {
        entity.setValue(IntentUtils.readSlot(obj.get("value"), Miai.Number.class));
      }
      return entity;
    }

    public static ObjectNode write(temperature entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      if (entity.value.isPresent()) {
        json.set("value", IntentUtils.writeSlot(entity.value.get()));
      }
      return json;
    }

    public Optional<Slot<Miai.Number>> getValue() {
      return value;
    }

    public temperature setValue(Slot<Miai.Number> value) {
      this.value = Optional.of(value);
      return this;
    }
  }

  /**
   * Entity type with no data: read ignores its node and write always returns a new empty object
   * node.
   */
  public static class __switch implements EntityType {
    public static __switch read(JsonNode obj) {
      __switch entity = new __switch();
      return entity;
    }

    public static ObjectNode write(__switch entity) {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      return json;
    }
  }

  /**
   * Entity type whose optional name slot holds a ThermostatMode, decoded through readSlot with the
   * enum class.
   */
  public static class mode implements EntityType {
    private Optional<Slot<ThermostatMode>> name = Optional.empty();

    public static mode read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode entity = new mode();
      if (obj.has("name")) {
        entity.setName(IntentUtils.readSlot(obj.get("name"), ThermostatMode.class));
      }
      return entity;
    }

    public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        json.set("name", IntentUtils.writeSlot(entity.name.get()));
      }
      return json;
    }

    public Optional<Slot<ThermostatMode>> getName() {
      return name;
    }

    public mode setName(Slot<ThermostatMode> name) {
      this.name = Optional.of(name);
      return this;
    }
  }

  /**
   * Entity type with two independent optional slots, a numeric level and a named
   * ThermostatFanLevel. Either, both or neither may be present, and write emits number before
   * name.
   */
  public static class fanLevel implements EntityType {
    private Optional<Slot<Miai.Number>> number = Optional.empty();

    private Optional<Slot<ThermostatFanLevel>> name = Optional.empty();

    public static fanLevel read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      fanLevel entity = new fanLevel();
      if (obj.has("number")) {
        entity.setNumber(IntentUtils.readSlot(obj.get("number"), Miai.Number.class));
      }
      if (obj.has("name")) {
        entity.setName(IntentUtils.readSlot(obj.get("name"), ThermostatFanLevel.class));
      }
      return entity;
    }

    public static ObjectNode write(fanLevel entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      if (entity.number.isPresent()) {
        json.set("number", IntentUtils.writeSlot(entity.number.get()));
      }
      if (entity.name.isPresent()) {
        json.set("name", IntentUtils.writeSlot(entity.name.get()));
      }
      return json;
    }

    public Optional<Slot<ThermostatFanLevel>> getName() {
      return name;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public fanLevel setName(Slot<ThermostatFanLevel> name) {
      this.name = Optional.of(name);
      return this;
    }

    public fanLevel setNumber(Slot<Miai.Number> number) {
      this.number = Optional.of(number);
      return this;
    }
  }

  /**
   * The name field is the wire value and is matched by find and emitted by write. Heat is declared
   * first, so it is both the JsonEnumDefaultValue and the fallback.
   */
  public static enum ThermostatMode {
    @JsonEnumDefaultValue
    Heat(0, "Heat"),
    Cool(1, "Cool");

    /**
     * Exposed through getId only; find and write match and emit the name, never this id.
     */
    private int id;

    private String name;

    private ThermostatMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Matching is exact and case-sensitive: find("Cool") gives Cool, while find("cool") or
     * find(null) matches nothing and returns Heat. Because equals is called on the constant's
     * name, a null argument does not throw.
     */
    public static ThermostatMode find(String name) {
      for (ThermostatMode type : ThermostatMode.values()) {
        if (type.name.equals(name)) {
          return type;
        }
      }
      // Unknown names fall back to the first constant
      if (ThermostatMode.values().length > 0) {
        return ThermostatMode.values()[0];
      }
      return null;
    }

    public static ThermostatMode read(String name) {
      return ThermostatMode.find(name);
    }

    /**
     * Emits the wire name, so find(write(Cool)) returns Cool; a null argument throws
     * NullPointerException.
     */
    public static String write(ThermostatMode type) {
      return type.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Fan levels with ids 0 to 3 in declaration order. As in ThermostatMode, find matches the name
   * field, and any unmatched name resolves to the first constant, Auto.
   */
  public static enum ThermostatFanLevel {
    @JsonEnumDefaultValue
    Auto(0, "Auto（value=0）"),
    Low(1, "Low"),
    Medium(2, "Medium"),
    High(3, "High");

    private int id;

    private String name;

    private ThermostatFanLevel(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * The Auto constant's wire name carries extra text. So find("Low") returns Low, but
     * find("Auto") matches no name exactly and still returns Auto, only through the fallback.
     */
    public static ThermostatFanLevel find(String name) {
      for (ThermostatFanLevel type : ThermostatFanLevel.values()) {
        if (type.name.equals(name)) {
          return type;
        }
      }
      // Unknown names fall back to the first constant
      if (ThermostatFanLevel.values().length > 0) {
        return ThermostatFanLevel.values()[0];
      }
      return null;
    }

    public static ThermostatFanLevel read(String name) {
      return ThermostatFanLevel.find(name);
    }

    /**
     * Returns the full wire name, so for Auto the output is the longer string, not "Auto", and
     * find of that string maps back to Auto.
     */
    public static String write(ThermostatFanLevel type) {
      return type.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }
}
