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

import lc.a;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Intent entity with seven optional slots and no required one besides entity_type. A node holding
 * only the entity type reads back as an Outlet with every slot in its a.a() state.
 */
public class Outlet<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;
  private a<Slot<String>> device;

  private a<Slot<String>> room;

  private a<Slot<Boolean>> is_all_to_operate;

  private a<Slot<String>> sub_category;

  private a<Slot<String>> service_entity;

  private a<Slot<String>> description;

  private a<Slot<Miai.Datetime>> timing;

  /**
   * All optional slots start non-null because write() calls c() on each without a null check.
   * Outlet(T) calls this() to keep that.
   */
  public Outlet() {
    this.device = a.a();
    this.room = a.a();
    this.is_all_to_operate = a.a();
    this.sub_category = a.a();
    this.service_entity = a.a();
    this.description = a.a();
    this.timing = a.a();
  }

  /**
   * The entity type is resolved under the name "Outlet". Each slot is read only when origin.has
   * reports its key, and an absent key leaves the slot as the constructor set it.
   */
  public static Outlet read(JsonNode origin, a<String> intent) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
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

    // timing is the only slot not read as a String or Boolean; it is read as Miai.Datetime.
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
    if (origin.device.c()) {
      target.set("device", IntentUtils.writeSlot((Slot) origin.device.b()));
    }

    if (origin.room.c()) {
      target.set("room", IntentUtils.writeSlot((Slot) origin.room.b()));
    }

    if (origin.is_all_to_operate.c()) {
      target.set("is_all_to_operate", IntentUtils.writeSlot((Slot) origin.is_all_to_operate.b()));
    }

    if (origin.sub_category.c()) {
      target.set("sub_category", IntentUtils.writeSlot((Slot) origin.sub_category.b()));
    }

    if (origin.service_entity.c()) {
      target.set("service_entity", IntentUtils.writeSlot((Slot) origin.service_entity.b()));
    }

    if (origin.description.c()) {
      target.set("description", IntentUtils.writeSlot((Slot) origin.description.b()));
    }

    if (origin.timing.c()) {
      target.set("timing", IntentUtils.writeSlot((Slot) origin.timing.b()));
    }

    return target;
  }

  public Outlet(T entityType) {
    this();
    this.entity_type = entityType;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  public a<Slot<String>> getDescription() {
    return this.description;
  }

  public a<Slot<String>> getDevice() {
    return this.device;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public a<Slot<Boolean>> getIsAllToOperate() {
    return this.is_all_to_operate;
  }

  public a<Slot<String>> getRoom() {
    return this.room;
  }

  public a<Slot<String>> getServiceEntity() {
    return this.service_entity;
  }

  public a<Slot<String>> getSubCategory() {
    return this.sub_category;
  }

  public a<Slot<Miai.Datetime>> getTiming() {
    return this.timing;
  }


  /**
   * Each setter replaces the slot and returns this for chaining. None clears a slot back to a.a().
   */
  public Outlet setDescription(Slot<String> value) {
    this.description = a.e(value);
    return this;
  }

  public Outlet setDevice(Slot<String> value) {
    this.device = a.e(value);
    return this;
  }

  @Required
  public Outlet setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public Outlet setIsAllToOperate(Slot<Boolean> value) {
    this.is_all_to_operate = a.e(value);
    return this;
  }

  public Outlet setRoom(Slot<String> value) {
    this.room = a.e(value);
    return this;
  }

  public Outlet setServiceEntity(Slot<String> value) {
    this.service_entity = a.e(value);
    return this;
  }

  public Outlet setSubCategory(Slot<String> value) {
    this.sub_category = a.e(value);
    return this;
  }

  public Outlet setTiming(Slot<Miai.Datetime> value) {
    this.timing = a.e(value);
    return this;
  }

  /**
   * Marker entity type, as is usbPower below: read ignores its node and write ignores its
   * argument.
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
