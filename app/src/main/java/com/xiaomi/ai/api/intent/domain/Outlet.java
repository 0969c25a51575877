/*
 * Maps an Outlet intent entity between a Jackson JSON tree and typed fields. read() resolves the
 * entity type, constructs the object with it, then copies each slot whose key is present; write()
 * starts from the node that writeEntityType returns and adds back each present slot. Both sides
 * use the same seven keys, and write() tests the Optional.empty() defaults set by the no-arg
 * constructor, which the one-argument constructor calls first. timing is read as a Miai.Datetime
 * slot, is_all_to_operate as Boolean, and the rest as String.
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

/**
 * Intent entity with seven optional slots and no required one besides entity_type. A node holding
 * only the entity type reads back as an Outlet with every slot in its Optional.empty() state.
 */
public class Outlet<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Null after the no-arg constructor until setEntityType is called; write() hands it to
   * writeEntityType to build the base node that the slots are added to.
   */
  @Required
  private T entity_type;
  /**
   * None of the slot fields is ever left null: the constructors start them empty and the setters
   * replace them only through Optional.ofNullable, so write() can test isPresent() on each
   * directly.
   */
  private Optional<Slot<String>> device;

  private Optional<Slot<String>> room;

  private Optional<Slot<Boolean>> is_all_to_operate;

  private Optional<Slot<String>> sub_category;

  private Optional<Slot<String>> service_entity;

  private Optional<Slot<String>> description;

  /**
   * The only slot whose value type is Miai.Datetime; it goes through the same readSlot and
   * writeSlot calls as the String and Boolean slots, with only the class argument changed.
   */
  private Optional<Slot<Miai.Datetime>> timing;

  public Outlet() {
    this.device = Optional.empty();
    this.room = Optional.empty();
    this.is_all_to_operate = Optional.empty();
    this.sub_category = Optional.empty();
    this.service_entity = Optional.empty();
    this.description = Optional.empty();
    this.timing = Optional.empty();
  }

  /**
   * The entity type is resolved under the name "Outlet". Each slot is read only when origin.has
   * reports its key, and an absent key leaves the slot as the constructor set it.
   */
  public static Outlet read(JsonNode origin, Optional<String> intent) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // Example: a node whose only slot keys are room and timing sets those two and leaves the other
    // five empty, so write() later adds only room and timing to the entity-type node.
    EntityType entityType = IntentUtils.readEntityType(origin, "Outlet", intent);
    Outlet target = new Outlet<>(entityType);
    if (origin.has("device")) {
      target.setDevice(IntentUtils.readSlot(origin.get("device"), String.class));
    }

    if (origin.has("room")) {
      target.setRoom(IntentUtils.readSlot(origin.get("room"), String.class));
    }

    if (origin.has("is_all_to_operate")) {
      target.setIsAllToOperate(IntentUtils.readSlot(origin.get("is_all_to_operate"), Boolean.class));
    }

    if (origin.has("sub_category")) {
      target.setSubCategory(IntentUtils.readSlot(origin.get("sub_category"), String.class));
    }

    if (origin.has("service_entity")) {
      target.setServiceEntity(IntentUtils.readSlot(origin.get("service_entity"), String.class));
    }

    if (origin.has("description")) {
      target.setDescription(IntentUtils.readSlot(origin.get("description"), String.class));
    }

    if (origin.has("timing")) {
      target.setTiming(IntentUtils.readSlot(origin.get("timing"), Miai.Datetime.class));
    }

    return target;
  }

  /**
   * Mirrors read(). Each slot for which c() holds is added to the node from writeEntityType, under
   * the same key read() looks for. The cast assumes that node is an ObjectNode and throws
   * ClassCastException otherwise.
   */
  public static JsonNode write(Outlet origin) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    ObjectNode target = (ObjectNode) IntentUtils.writeEntityType(origin.entity_type);
    // The raw (Slot) cast is needed because origin is a raw Outlet, so get() yields Object; an
    // empty slot adds no key at all rather than a null value.
    if (origin.device.isPresent()) {
      target.set("device", IntentUtils.writeSlot((Slot) origin.device.get()));
    }

    if (origin.room.isPresent()) {
      target.set("room", IntentUtils.writeSlot((Slot) origin.room.get()));
    }

    if (origin.is_all_to_operate.isPresent()) {
      target.set("is_all_to_operate", IntentUtils.writeSlot((Slot) origin.is_all_to_operate.get()));
    }

    if (origin.sub_category.isPresent()) {
      target.set("sub_category", IntentUtils.writeSlot((Slot) origin.sub_category.get()));
    }

    if (origin.service_entity.isPresent()) {
      target.set("service_entity", IntentUtils.writeSlot((Slot) origin.service_entity.get()));
    }

    if (origin.description.isPresent()) {
      target.set("description", IntentUtils.writeSlot((Slot) origin.description.get()));
    }

    if (origin.timing.isPresent()) {
      target.set("timing", IntentUtils.writeSlot((Slot) origin.timing.get()));
    }

    return target;
  }

  /**
   * Chains to this() so that all seven slots start empty before entity_type is set; read() builds
   * every Outlet through this constructor.
   */
  public Outlet(T entityType) {
    this();
    this.entity_type = entityType;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * Each getter returns the held Optional, which is empty until a setter or read() assigns that
   * slot.
   */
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
   * Each setter replaces the slot and returns this for chaining. None clears a slot back to Optional.empty().
   */
  public Outlet setDescription(Slot<String> value) {
    this.description = Optional.ofNullable(value);
    return this;
  }

  public Outlet setDevice(Slot<String> value) {
    this.device = Optional.ofNullable(value);
    return this;
  }

  /**
   * Changes what both resolveEntityType returns and write() passes to writeEntityType.
   */
  @Required
  public Outlet setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Outlet setIsAllToOperate(Slot<Boolean> value) {
    this.is_all_to_operate = Optional.ofNullable(value);
    return this;
  }

  public Outlet setRoom(Slot<String> value) {
    this.room = Optional.ofNullable(value);
    return this;
  }

  public Outlet setServiceEntity(Slot<String> value) {
    this.service_entity = Optional.ofNullable(value);
    return this;
  }

  public Outlet setSubCategory(Slot<String> value) {
    this.sub_category = Optional.ofNullable(value);
    return this;
  }

  public Outlet setTiming(Slot<Miai.Datetime> value) {
    this.timing = Optional.ofNullable(value);
    return this;
  }

  /**
   * Like usbPower below, read ignores its node and returns a new instance, and write returns a
   * fresh empty ObjectNode from the shared objectMapper; neither class holds fields.
   */
  public static class __switch implements EntityType {
    public static __switch read(JsonNode node) {
      return new __switch();
    }

    public static ObjectNode write(__switch entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class usbPower implements EntityType {
    public static usbPower read(JsonNode node) {
      return new usbPower();
    }

    public static ObjectNode write(usbPower entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }
}
