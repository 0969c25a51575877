/*
 * Models a massage-chair request as a required entity type plus seven optional slots, and converts
 * it to and from Jackson JSON. read gets the entity type through IntentUtils from the node and the
 * entityType hint, passes it to the constructor, then sets each slot whose key is present. write
 * starts from the entity type's own node and adds the present slots in field order. Among the
 * nested entity types, mode holds a Manipulation name, massageStrength and backrestAngle hold a
 * number, and the rest hold nothing. The Manipulation enum maps between its constants and name
 * strings.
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

public class MassageChair<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Null after the no-argument constructor until setEntityType runs; write hands it directly to
   * IntentUtils.writeEntityType, so set it before writing.
   */
  @Required
  private T entity_type;

  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Boolean>> is_all_to_operate = Optional.empty();

  private Optional<Slot<String>> sub_category = Optional.empty();

  private Optional<Slot<String>> service_entity = Optional.empty();

  private Optional<Slot<String>> description = Optional.empty();

  private Optional<Slot<Miai.Datetime>> timing = Optional.empty();

  /**
   * The tag "MassageChair" and entityType go to IntentUtils.readEntityType before any slot,
   * because the constructor needs its result. A missing key leaves its slot empty, while a key
   * with explicit JSON null still passes Jackson's has and reaches readSlot.
   */
  public static MassageChair read(JsonNode obj, Optional<String> entityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    MassageChair ret = new MassageChair(IntentUtils.readEntityType(obj, "MassageChair", entityType));
    if (obj.has("device")) {
        ret.setDevice(IntentUtils.readSlot(obj.get("device"), String.class));
    }
    if (obj.has("room")) {
        ret.setRoom(IntentUtils.readSlot(obj.get("room"), String.class));
    }
    if (obj.has("is_all_to_operate")) {
        ret.setIsAllToOperate(IntentUtils.readSlot(obj.get("is_all_to_operate"), Boolean.class));
    }
    if (obj.has("sub_category")) {
        ret.setSubCategory(IntentUtils.readSlot(obj.get("sub_category"), String.class));
    }
    if (obj.has("service_entity")) {
        ret.setServiceEntity(IntentUtils.readSlot(obj.get("service_entity"), String.class));
    }
    if (obj.has("description")) {
        ret.setDescription(IntentUtils.readSlot(obj.get("description"), String.class));
    }
    if (obj.has("timing")) {
        ret.setTiming(IntentUtils.readSlot(obj.get("timing"), Miai.Datetime.class));
    }
    return ret;
  }

  public static JsonNode write(MassageChair obj)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode. Slot keys are then set on that
    // same node, and ObjectNode.set replaces any key of the same name already written for the
    // entity type.
    ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
    if (obj.device.isPresent()) {
        ret.set("device", IntentUtils.writeSlot((Slot) obj.device.get()));
    }
    if (obj.room.isPresent()) {
        ret.set("room", IntentUtils.writeSlot((Slot) obj.room.get()));
    }
    if (obj.is_all_to_operate.isPresent()) {
        ret.set("is_all_to_operate", IntentUtils.writeSlot((Slot) obj.is_all_to_operate.get()));
    }
    if (obj.sub_category.isPresent()) {
        ret.set("sub_category", IntentUtils.writeSlot((Slot) obj.sub_category.get()));
    }
    if (obj.service_entity.isPresent()) {
        ret.set("service_entity", IntentUtils.writeSlot((Slot) obj.service_entity.get()));
    }
    if (obj.description.isPresent()) {
        ret.set("description", IntentUtils.writeSlot((Slot) obj.description.get()));
    }
    if (obj.timing.isPresent()) {
        ret.set("timing", IntentUtils.writeSlot((Slot) obj.timing.get()));
    }
    return ret;
  }

  public MassageChair() {}

  public MassageChair(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Reports the stored field, so after the no-argument constructor the base class sees null.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
      return this.entity_type;
  }

  public Optional<Slot<String>> getDevice() {
      return this.device;
  }

  public Optional<Slot<String>> getRoom() {
      return this.room;
  }

  public Optional<Slot<Boolean>> getIsAllToOperate() {
      return this.is_all_to_operate;
  }

  public Optional<Slot<String>> getSubCategory() {
      return this.sub_category;
  }

  public Optional<Slot<String>> getServiceEntity() {
      return this.service_entity;
  }

  public Optional<Slot<String>> getDescription() {
      return this.description;
  }

  public Optional<Slot<Miai.Datetime>> getTiming() {
      return this.timing;
  }

  @Required
  public MassageChair setEntityType(T entityType) {
      this.entity_type = entityType;
      return this;
  }

  /**
   * Like every slot setter here, it wraps value in Optional.of and returns this, so new
   * MassageChair(t).setDevice(d).setRoom(r) writes device and then room after the entity-type
   * keys.
   */
  public MassageChair setDevice(Slot<String> value) {
      this.device = Optional.of(value);
      return this;
  }

  public MassageChair setRoom(Slot<String> value) {
      this.room = Optional.of(value);
      return this;
  }

  public MassageChair setIsAllToOperate(Slot<Boolean> value) {
      this.is_all_to_operate = Optional.of(value);
      return this;
  }

  public MassageChair setSubCategory(Slot<String> value) {
      this.sub_category = Optional.of(value);
      return this;
  }

  public MassageChair setServiceEntity(Slot<String> value) {
      this.service_entity = Optional.of(value);
      return this;
  }

  public MassageChair setDescription(Slot<String> value) {
      this.description = Optional.of(value);
      return this;
  }

  public MassageChair setTiming(Slot<Miai.Datetime> value) {
      this.timing = Optional.of(value);
      return this;
  }


  /**
   * The id numbers are exposed only through getId; find and write match on the name string, so an
   * id can change without touching JSON, but changing a name string changes both directions.
   */
  public enum Manipulation {

    /**
     * Listed first, so find also returns it for an unmatched name. The annotation separately makes
     * it Jackson's fallback for unknown values when that deserialization feature is enabled, and
     * it stays so even if the constants are reordered.
     */
    @JsonEnumDefaultValue
    FullBody(1, "FullBody"),

    ShoulderAndNeck(2, "ShoulderAndNeck"),

    WaistAndHip(3, "WaistAndHip"),

    Vitality(4, "Vitality"),

    Relaxed(5, "Relaxed"),

    ZeroGravity(6, "ZeroGravity"),

    Reading(7, "Reading"),

    Sleep(8, "Sleep"),

    RelieveStress(9, "RelieveStress"),

    Favorites(10, "Favorites"),
    ;

    private int id;
    private String name;
    
    private Manipulation(int id, String name) {
        this.id = id;
        this.name = name;
    }
  
    // Unknown names fall back to the first constant.
    public static Manipulation find(String name) {
        // Linear, case-sensitive match on the stored name: find("Sleep") returns Sleep, but
        // find("sleep") and find(null) fall through to the fallback, since equals never matches
        // null.
        for (Manipulation l : values()) {
            if (l.name.equals(name)) {
                return l;
            }
        }
        Manipulation[] m = values();
        return m.length > 0 ? m[0] : null; 
    }

    /**
     * Delegates to find, so an unknown string reads as FullBody instead of failing.
     */
    public static Manipulation read(String name) {
        return find(name);
    }

    /**
     * val must be non-null, or getName throws NullPointerException. write(read(s)) returns s only
     * for a known name, e.g. write(read("Nap")) gives "FullBody".
     */
    public static String write(Manipulation val) {
        return val.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    
  }


  /**
   * Entity type with at most one slot, name, holding a Manipulation; without a name key on read it
   * stays empty and write returns {}.
   */
  public static class mode implements com.xiaomi.ai.api.intent.EntityType  {

    private Optional<Slot<Manipulation>> name = Optional.empty();

    public static mode read(JsonNode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      mode ret = new mode();
      if (obj.has("name")) {
          ret.setName(IntentUtils.readSlot(obj.get("name"), Manipulation.class));
      }
      return ret;
    }

    public static ObjectNode write(mode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      if (obj.name.isPresent()) {
          // No raw cast is needed here because obj is a typed mode, so get() already yields
          // Slot<Manipulation>.
          ret.set("name", IntentUtils.writeSlot(obj.name.get()));
      }
      return ret;
    }

    public Optional<Slot<Manipulation>> getName() {
        return this.name;
    }

    public mode setName(Slot<Manipulation> value) {
        this.name = Optional.of(value);
        return this;
    }

  }

  /**
   * Carries no slots: read ignores obj and returns a new instance, and write returns a fresh empty
   * object; footRollerSwitch, allAirbagSwitch and __switch follow the same pattern.
   */
  public static class massage implements com.xiaomi.ai.api.intent.EntityType  {
    public static massage read(JsonNode obj) {
      return new massage();
    }

    public static ObjectNode write(massage obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Holds one optional Miai.Number slot under the key value, set on read only when that key exists
   * and written only when present.
   */
  public static class massageStrength implements com.xiaomi.ai.api.intent.EntityType  {

    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static massageStrength read(JsonNode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      massageStrength ret = new massageStrength();
      if (obj.has("value")) {
          ret.setValue(IntentUtils.readSlot(obj.get("value"), Miai.Number.class));
      }
      return ret;
    }

    public static ObjectNode write(massageStrength obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      if (obj.value.isPresent()) {
          ret.set("value", IntentUtils.writeSlot(obj.value.get()));
      }
      return ret;
    }

    public Optional<Slot<Miai.Number>> getValue() {
        return this.value;
    }

    public massageStrength setValue(Slot<Miai.Number> value) {
        this.value = Optional.of(value);
        return this;
    }

  }

  public static class footRollerSwitch implements com.xiaomi.ai.api.intent.EntityType  {
    public static footRollerSwitch read(JsonNode obj) {
      return new footRollerSwitch();
    }

    public static ObjectNode write(footRollerSwitch obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Same shape as massageStrength: one optional value slot of Miai.Number, empty unless the value
   * key was read or setValue called.
   */
  public static class backrestAngle implements com.xiaomi.ai.api.intent.EntityType  {

    private Optional<Slot<Miai.Number>> value = Optional.empty();

    public static backrestAngle read(JsonNode obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      backrestAngle ret = new backrestAngle();
      if (obj.has("value")) {
          ret.setValue(IntentUtils.readSlot(obj.get("value"), Miai.Number.class));
      }
      return ret;
    }

    public static ObjectNode write(backrestAngle obj)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
      if (obj.value.isPresent()) {
          ret.set("value", IntentUtils.writeSlot(obj.value.get()));
      }
      return ret;
    }

    public Optional<Slot<Miai.Number>> getValue() {
        return this.value;
    }

    public backrestAngle setValue(Slot<Miai.Number> value) {
        this.value = Optional.of(value);
        return this;
    }

  }

  public static class allAirbagSwitch implements com.xiaomi.ai.api.intent.EntityType  {
    public static allAirbagSwitch read(JsonNode obj) {
      return new allAirbagSwitch();
    }

    public static ObjectNode write(allAirbagSwitch obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * Like massage, it holds no state, so every instance writes the same empty object.
   */
  public static class __switch implements com.xiaomi.ai.api.intent.EntityType  {
    public static __switch read(JsonNode obj) {
      return new __switch();
    }

    public static ObjectNode write(__switch obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

}
