/*
 * Models a pressure-cooker request as a required entity type plus seven optional slots, and
 * converts it to and from Jackson JSON trees. read gets the entity type from
 * IntentUtils.readEntityType under the domain name "PressureCooker", then copies each slot key it
 * finds into the matching Optional through the setters. write reverses this: it starts from the
 * entity type's own node and adds only the slots that are set. The nested cooking, leftTime and
 * mode classes are entity types with the same static read/write shape, and PressureCookMode is the
 * enum held by the cooking and mode slots.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public class PressureCooker<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Every slot starts as Optional.empty, so the getters never return null and write only needs
   * isPresent to decide which keys to emit.
   */
  private Optional<Slot<String>> device = Optional.empty();
  private Optional<Slot<String>> room = Optional.empty();
  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();
  private Optional<Slot<String>> sub_category = Optional.empty();
  private Optional<Slot<String>> service_entity = Optional.empty();
  private Optional<Slot<String>> description = Optional.empty();
  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();
  /**
   * Filled by the one-argument constructor or by setEntityType; an instance made with the no-arg
   * constructor holds null here until setEntityType runs, and write hands this field straight to
   * IntentUtils.writeEntityType.
   */
  @Required
  private T entity_type;

  public PressureCooker() {}

  /**
   * The raw return type reflects that the type argument depends on what readEntityType yields for
   * this node and entityTypeName. A missing slot key leaves that slot empty instead of failing,
   * and the declared checked exceptions come from the IntentUtils calls and propagate unchanged.
   */
  public static PressureCooker read(JsonNode jn, Optional<String> entityTypeName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    PressureCooker entity = new PressureCooker(IntentUtils.readEntityType(jn, "PressureCooker", entityTypeName));
    if (jn.has("device")) {
      entity.setDevice(IntentUtils.readSlot(jn.get("device"), String.class));
    }
    if (jn.has("room")) {
      entity.setRoom(IntentUtils.readSlot(jn.get("room"), String.class));
    }
    if (jn.has("is_all_to_operate")) {
      entity.setIsAllToOperate(IntentUtils.readSlot(jn.get("is_all_to_operate"), Boolean.class));
    }
    if (jn.has("sub_category")) {
      entity.setSubCategory(IntentUtils.readSlot(jn.get("sub_category"), String.class));
    }
    if (jn.has("service_entity")) {
      entity.setServiceEntity(IntentUtils.readSlot(jn.get("service_entity"), String.class));
    }
    if (jn.has("description")) {
      entity.setDescription(IntentUtils.readSlot(jn.get("description"), String.class));
    }
    if (jn.has("timing")) {
      entity.setTiming(IntentUtils.readSlot(jn.get("timing"), Miai.Datetime.class));
    }
    return entity;
  }

  public static JsonNode write(PressureCooker entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode, otherwise a ClassCastException is
    // thrown. Slot keys are then added into that same object beside the entity type's own keys;
    // ObjectNode.set replaces an existing key, so a slot sharing a name with an entity-type field
    // would overwrite it.
    ObjectNode jn = (ObjectNode)IntentUtils.writeEntityType(entity.entity_type);
    if (entity.device.isPresent()) {
      jn.set("device", IntentUtils.writeSlot((Slot)entity.device.get()));
    }
    if (entity.room.isPresent()) {
      jn.set("room", IntentUtils.writeSlot((Slot)entity.room.get()));
    }
    if (entity.is_all_to_operate.isPresent()) {
      jn.set("is_all_to_operate", IntentUtils.writeSlot((Slot)entity.is_all_to_operate.get()));
    }
    if (entity.sub_category.isPresent()) {
      jn.set("sub_category", IntentUtils.writeSlot((Slot)entity.sub_category.get()));
    }
    if (entity.service_entity.isPresent()) {
      jn.set("service_entity", IntentUtils.writeSlot((Slot)entity.service_entity.get()));
    }
    if (entity.description.isPresent()) {
      jn.set("description", IntentUtils.writeSlot((Slot)entity.description.get()));
    }
    if (entity.timing.isPresent()) {
      jn.set("timing", IntentUtils.writeSlot((Slot)entity.timing.get()));
    }
    return jn;
  }

  public PressureCooker(T entity_type) {
    this.entity_type = entity_type;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getDescription() {
    return this.description;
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

  public Optional<Slot<String>> getServiceEntity() {
    return this.service_entity;
  }

  public Optional<Slot<String>> getSubCategory() {
    return this.sub_category;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
    return this.timing;
  }

  /**
   * Each slot setter wraps its argument in Optional.of and returns this for chaining; calling it
   * again replaces the slot, and no method here resets a slot to empty.
   */
  public PressureCooker setDescription(Slot<String> scope) {
    this.description = Optional.of(scope);
    return this;
  }

  public PressureCooker setDevice(Slot<String> scope) {
    this.device = Optional.of(scope);
    return this;
  }

  @Required
  public PressureCooker setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }

  public PressureCooker setIsAllToOperate(Slot<Boolean> scope) {
    this.is_all_to_operate = Optional.of(scope);
    return this;
  }

  public PressureCooker setRoom(Slot<String> scope) {
    this.room = Optional.of(scope);
    return this;
  }

  public PressureCooker setServiceEntity(Slot<String> scope) {
    this.service_entity = Optional.of(scope);
    return this;
  }

  public PressureCooker setSubCategory(Slot<String> scope) {
    this.sub_category = Optional.of(scope);
    return this;
  }

  public PressureCooker setTiming(Slot<Miai.Datetime> scope) {
    this.timing = Optional.of(scope);
    return this;
  }

  /**
   * Entity type with one optional mode slot; write starts from a fresh empty object, so a cooking
   * with no mode writes as {} and reads back with the slot still empty.
   */
  public static class cooking implements EntityType {
    private Optional<Slot<PressureCookMode>> mode = Optional.empty();

    public static cooking read(JsonNode jn) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      cooking entity = new cooking();
      if (jn.has("mode")) {
        entity.setMode(IntentUtils.readSlot(jn.get("mode"), PressureCookMode.class));
      }
      return entity;
    }

    public static ObjectNode write(cooking entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
      if (entity.mode.isPresent()) {
        jn.set("mode", IntentUtils.writeSlot((Slot)entity.mode.get()));
      }
      return jn;
    }

    public Optional<Slot<PressureCookMode>> getMode() {
      return this.mode;
    }

    public cooking setMode(Slot<PressureCookMode> scope) {
      this.mode = Optional.of(scope);
      return this;
    }
  }

  /**
   * Entity type with no slots: read ignores the node and write returns a new empty object on each
   * call.
   */
  public static class leftTime implements EntityType {
    public static leftTime read(JsonNode jn) {
      return new leftTime();
    }

    public static ObjectNode write(leftTime entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Same shape as cooking, except the PressureCookMode slot sits under the key "name".
   */
  public static class mode implements EntityType {
    private Optional<Slot<PressureCookMode>> name = Optional.empty();

    public static mode read(JsonNode jn) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode entity = new mode();
      if (jn.has("name")) {
        entity.setName(IntentUtils.readSlot(jn.get("name"), PressureCookMode.class));
      }
      return entity;
    }

    public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode jn = IntentUtils.objectMapper.createObjectNode();
      if (entity.name.isPresent()) {
        jn.set("name", IntentUtils.writeSlot((Slot)entity.name.get()));
      }
      return jn;
    }

    public Optional<Slot<PressureCookMode>> getName() {
      return this.name;
    }

    public mode setName(Slot<PressureCookMode> scope) {
      this.name = Optional.of(scope);
      return this;
    }
  }

  /**
   * Each constant stores an id from 1 to 11 and a name string equal to its identifier.
   * MultigrainPorridge is marked as Jackson's default for unrecognised values when that
   * deserialization feature is enabled, and find falls back to the same constant.
   */
  public enum PressureCookMode {
    @JsonEnumDefaultValue MultigrainPorridge(1, "MultigrainPorridge"),
    RedMeat(2, "RedMeat"),
    Poultry(3, "Poultry"),
    Beans(4, "Beans"),
    Tendons(5, "Tendons"),
    LowTemperature(6, "LowTemperature"),
    OpenLid(7, "OpenLid"),
    ReheatRice(8, "ReheatRice"),
    Soup(9, "Soup"),
    KeepWarm(10, "KeepWarm"),
    Reheat(11, "Reheat");
    
    private int id;
    private String name;

    private PressureCookMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Scans values() with case-sensitive equals on the stored name: find("Soup") returns Soup with
     * id 9, while "soup", null or any unknown string falls through to modes[0],
     * MultigrainPorridge. The length check guards the index for an empty array.
     */
    public static PressureCookMode find(String name) {
      PressureCookMode[] modes;
      for (PressureCookMode v : modes = PressureCookMode.values()) {
        if (v.name.equals(name)) {
          return v;
        }
      }
      return modes.length > 0 ? modes[0] : null;
    }

    public static PressureCookMode read(String name) {
      return find(name);
    }

    /**
     * Returns the stored name, so read(write(v)) gives back v for every constant; a null argument
     * throws NullPointerException.
     */
    public static String write(PressureCookMode v) {
      return v.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }
}
