/*
 * Converts a device-control intent between a Jackson JSON tree and a typed object. read() first
 * resolves the entity type from the whole node through IntentUtils.readEntityType and passes it to
 * the constructor. It then reads the required attribute and each optional slot key through
 * IntentUtils.readSlot. write() does the reverse: it starts from the node that
 * IntentUtils.writeEntityType builds and adds the slot keys to it. The nested status and
 * adjustment types follow the same read/write pattern for their own slots, and every setter
 * returns this so calls can be chained.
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
 * T is the entity-type parameter, and the second type argument of IntentionEntity is fixed to
 * general. Only entity_type and attribute are required; every other slot is optional.
 */
public class ControlModule<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Each optional slot starts as Optional.empty(), so write() leaves out its key unless read() or
   * a setter filled it.
   */
  private Optional<Slot<String>> attribute_type = Optional.empty();

  private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

  private Optional<Slot<Miai.Duration>> duration = Optional.empty();

  private Optional<Slot<String>> device = Optional.empty();

  private Optional<Slot<String>> room = Optional.empty();

  private Optional<Slot<Miai.Date>> date = Optional.empty();

  private Optional<Slot<Miai.TimeInterval>> interval = Optional.empty();

  /**
   * This slot holds a ControlCircle value, and read() asks readSlot for ControlCircle.class.
   */
  private Optional<Slot<ControlCircle>> circle = Optional.empty();

  /**
   * This reuses the SoundVolume slot type, the same one the adjustment entity type uses for its
   * target.
   */
  private Optional<Slot<SoundVolume.SoundVolumeType>> target = Optional.empty();

  private Optional<Slot<String>> app = Optional.empty();

  /**
   * This is the only Integer slot, and it is read with Integer.class.
   */
  private Optional<Slot<Integer>> ordinal = Optional.empty();

  private Optional<Slot<String>> target_window = Optional.empty();

  private Optional<Slot<String>> target_brightness = Optional.empty();

  /**
   * The constructor that read() uses supplies this value. With the no-arg constructor it stays
   * null until setEntityType is called.
   */
  @Required
  private T entity_type;

  /**
   * Unlike the optional slots, this is a bare Slot, so an unset attribute is null rather than
   * empty, and write() passes it to writeSlot regardless.
   */
  @Required
  private Slot<String> attribute;

  /**
   * Entity type whose only content is an optional sub_type slot.
   */
  public static class status implements EntityType {
    /**
     * Empty by default, so a status built with new status() writes as an empty object.
     */
    private Optional<Slot<String>> sub_type = Optional.empty();

    /**
     * An absent "sub_type" key leaves the field empty. write() emits the key only when the field
     * is present, so a read-then-write round trip keeps the same set of keys.
     */
    public static status read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // A fresh instance is filled only from keys that are present, and other keys in the node are
      // ignored.
      status _return = new status();
      if (jsonNode.has("sub_type")) {
        // The sub_type value is read as a String slot.
        _return.setSubType(IntentUtils.readSlot(jsonNode.get("sub_type"), String.class));
      }
      return _return;
    }

    public static ObjectNode write(status status) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The node comes from the shared IntentUtils.objectMapper. For a status with no sub_type the
      // result is {}.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (status.sub_type.isPresent()) {
        objectNode.set("sub_type", IntentUtils.writeSlot(status.sub_type.get()));
      }
      return objectNode;
    }

    public Optional<Slot<String>> getSubType() {
      return sub_type;
    }

    /**
     * The setter always wraps in Optional.of, so no setter turns a filled slot back into empty.
     */
    public status setSubType(Slot<String> sub_type) {
      this.sub_type = Optional.of(sub_type);
      return this;
    }
  }

  /**
   * Entity type with six independent optional slots. Any combination, including none, can be
   * present.
   */
  public static class adjustment implements EntityType {
    /**
     * Each of the six slots starts empty and is set only through its setter or read().
     */
    private Optional<Slot<String>> name = Optional.empty();

    private Optional<Slot<Miai.Number>> number = Optional.empty();

    private Optional<Slot<Miai.Fraction>> percent = Optional.empty();

    private Optional<Slot<Miai.Multiple>> multiple = Optional.empty();

    /**
     * This uses the same SoundVolumeType slot type as ControlModule's own target field.
     */
    private Optional<Slot<SoundVolume.SoundVolumeType>> target = Optional.empty();

    private Optional<Slot<String>> description = Optional.empty();

    /**
     * Each key is read only if present, so missing keys leave their fields empty rather than
     * failing.
     */
    public static adjustment read(JsonNode jsonNode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Starts with every slot empty, so an empty JSON object yields an adjustment with no slots
      // set.
      adjustment _return = new adjustment();
      if (jsonNode.has("name")) {
        _return.setName(IntentUtils.readSlot(jsonNode.get("name"), String.class));
      }
      if (jsonNode.has("number")) {
        _return.setNumber(IntentUtils.readSlot(jsonNode.get("number"), Miai.Number.class));
      }
      if (jsonNode.has("percent")) {
        _return.setPercent(IntentUtils.readSlot(jsonNode.get("percent"), Miai.Fraction.class));
      }
      if (jsonNode.has("multiple")) {
        _return.setMultiple(IntentUtils.readSlot(jsonNode.get("multiple"), Miai.Multiple.class));
      }
      if (jsonNode.has("target")) {
        _return.setTarget(IntentUtils.readSlot(jsonNode.get("target"), SoundVolume.SoundVolumeType.class));
      }
      if (jsonNode.has("description")) {
        _return.setDescription(IntentUtils.readSlot(jsonNode.get("description"), String.class));
      }
      return _return;
    }

    /**
     * Keys are written in the same order and under the same names as read() expects, so the output
     * can be fed back to read().
     */
    public static ObjectNode write(adjustment adjustment) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // The same checks as read(), in reverse. For example, an adjustment with only percent set
      // writes a node whose only key is "percent".
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Each key is added only when its field holds a value, so no key is ever written as null.
      if (adjustment.name.isPresent()) {
        objectNode.set("name", IntentUtils.writeSlot(adjustment.name.get()));
      }
      if (adjustment.number.isPresent()) {
        objectNode.set("number", IntentUtils.writeSlot(adjustment.number.get()));
      }
      if (adjustment.percent.isPresent()) {
        objectNode.set("percent", IntentUtils.writeSlot(adjustment.percent.get()));
      }
      if (adjustment.multiple.isPresent()) {
        objectNode.set("multiple", IntentUtils.writeSlot(adjustment.multiple.get()));
      }
      if (adjustment.target.isPresent()) {
        objectNode.set("target", IntentUtils.writeSlot(adjustment.target.get()));
      }
      if (adjustment.description.isPresent()) {
        objectNode.set("description", IntentUtils.writeSlot(adjustment.description.get()));
      }
      return objectNode;
    }

    public Optional<Slot<String>> getDescription() {
      return description;
    }

    public Optional<Slot<Miai.Multiple>> getMultiple() {
      return multiple;
    }

    public Optional<Slot<String>> getName() {
      return name;
    }

    public Optional<Slot<Miai.Number>> getNumber() {
      return number;
    }

    public Optional<Slot<Miai.Fraction>> getPercent() {
      return percent;
    }

    public Optional<Slot<SoundVolume.SoundVolumeType>> getTarget() {
      return target;
    }

    public adjustment setDescription(Slot<String> description) {
      this.description = Optional.of(description);
      return this;
    }

    public adjustment setMultiple(Slot<Miai.Multiple> multiple) {
      this.multiple = Optional.of(multiple);
      return this;
    }

    public adjustment setName(Slot<String> name) {
      this.name = Optional.of(name);
      return this;
    }

    public adjustment setNumber(Slot<Miai.Number> number) {
      this.number = Optional.of(number);
      return this;
    }

    public adjustment setPercent(Slot<Miai.Fraction> percent) {
      this.percent = Optional.of(percent);
      return this;
    }

    public adjustment setTarget(Slot<SoundVolume.SoundVolumeType> target) {
      this.target = Optional.of(target);
      return this;
    }
  }

  /**
   * The entity type is resolved first, under the name "ControlModule" with the caller's optional2,
   * because the constructor needs it. The optional slots follow, each guarded by a presence check.
   */
  public static ControlModule read(JsonNode jsonNode, Optional<String> optional2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // readEntityType receives the whole node, not a sub-node, so entity-type keys and slot keys
    // sit side by side in one object. This matches how write() merges them.
    ControlModule<?> _return = new ControlModule(IntentUtils.readEntityType(jsonNode, "ControlModule", optional2));
    // The attribute is @Required, so it is read without the has() guard that every optional key
    // below gets.
    _return.setAttribute(IntentUtils.readSlot(jsonNode.get("attribute"), String.class));
    // From here on, each optional key is read only when has() finds it, so an absent key leaves
    // its Optional empty.
    if (jsonNode.has("attribute_type")) {
      _return.setAttributeType(IntentUtils.readSlot(jsonNode.get("attribute_type"), String.class));
    }
    if (jsonNode.has("datetime")) {
      _return.setDatetime(IntentUtils.readSlot(jsonNode.get("datetime"), Miai.Datetime.class));
    }
    if (jsonNode.has("duration")) {
      _return.setDuration(IntentUtils.readSlot(jsonNode.get("duration"), Miai.Duration.class));
    }
    if (jsonNode.has("device")) {
      _return.setDevice(IntentUtils.readSlot(jsonNode.get("device"), String.class));
    }
    if (jsonNode.has("room")) {
      _return.setRoom(IntentUtils.readSlot(jsonNode.get("room"), String.class));
    }
    if (jsonNode.has("date")) {
      _return.setDate(IntentUtils.readSlot(jsonNode.get("date"), Miai.Date.class));
    }
    if (jsonNode.has("interval")) {
      _return.setInterval(IntentUtils.readSlot(jsonNode.get("interval"), Miai.TimeInterval.class));
    }
    if (jsonNode.has("circle")) {
      _return.setCircle(IntentUtils.readSlot(jsonNode.get("circle"), ControlCircle.class));
    }
    if (jsonNode.has("target")) {
      _return.setTarget(IntentUtils.readSlot(jsonNode.get("target"), SoundVolume.SoundVolumeType.class));
    }
    if (jsonNode.has("app")) {
      _return.setApp(IntentUtils.readSlot(jsonNode.get("app"), String.class));
    }
    if (jsonNode.has("ordinal")) {
      // An "ordinal" value is requested as an Integer slot.
      _return.setOrdinal(IntentUtils.readSlot(jsonNode.get("ordinal"), Integer.class));
    }
    if (jsonNode.has("target_window")) {
      _return.setTargetWindow(IntentUtils.readSlot(jsonNode.get("target_window"), String.class));
    }
    if (jsonNode.has("target_brightness")) {
      _return.setTargetBrightness(IntentUtils.readSlot(jsonNode.get("target_brightness"), String.class));
    }
    // The object returned has its entity type and attribute set, plus whichever optional slots had
    // keys in the input.
    return _return;
  }

  /**
   * Slot keys go into the same node produced for the entity type, so one flat object carries both.
   * The cast assumes writeEntityType returns an ObjectNode.
   */
  public static JsonNode write(ControlModule controlModule) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity-type node is the base object, and every slot key below is added to that same
    // node.
    ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(controlModule.entity_type);
    // The attribute is written unconditionally, matching its unconditional read.
    objectNode.set("attribute", IntentUtils.writeSlot(controlModule.attribute));
    if (controlModule.attribute_type.isPresent()) {
      // controlModule is a raw ControlModule, so its generic fields are erased and get() yields
      // Object. The (Slot) cast is needed to call writeSlot.
      objectNode.set("attribute_type", IntentUtils.writeSlot((Slot) controlModule.attribute_type.get()));
    }
    if (controlModule.datetime.isPresent()) {
      objectNode.set("datetime", IntentUtils.writeSlot((Slot) controlModule.datetime.get()));
    }
    if (controlModule.duration.isPresent()) {
      objectNode.set("duration", IntentUtils.writeSlot((Slot) controlModule.duration.get()));
    }
    if (controlModule.device.isPresent()) {
      objectNode.set("device", IntentUtils.writeSlot((Slot) controlModule.device.get()));
    }
    if (controlModule.room.isPresent()) {
      objectNode.set("room", IntentUtils.writeSlot((Slot) controlModule.room.get()));
    }
    if (controlModule.date.isPresent()) {
      objectNode.set("date", IntentUtils.writeSlot((Slot) controlModule.date.get()));
    }
    if (controlModule.interval.isPresent()) {
      objectNode.set("interval", IntentUtils.writeSlot((Slot) controlModule.interval.get()));
    }
    if (controlModule.circle.isPresent()) {
      objectNode.set("circle", IntentUtils.writeSlot((Slot) controlModule.circle.get()));
    }
    if (controlModule.target.isPresent()) {
      objectNode.set("target", IntentUtils.writeSlot((Slot) controlModule.target.get()));
    }
    if (controlModule.app.isPresent()) {
      objectNode.set("app", IntentUtils.writeSlot((Slot) controlModule.app.get()));
    }
    if (controlModule.ordinal.isPresent()) {
      objectNode.set("ordinal", IntentUtils.writeSlot((Slot) controlModule.ordinal.get()));
    }
    if (controlModule.target_window.isPresent()) {
      objectNode.set("target_window", IntentUtils.writeSlot((Slot) controlModule.target_window.get()));
    }
    if (controlModule.target_brightness.isPresent()) {
      objectNode.set("target_brightness", IntentUtils.writeSlot((Slot) controlModule.target_brightness.get()));
    }
    // The returned node holds the entity-type keys, "attribute", and one key per present optional
    // slot.
    return objectNode;
  }

  /**
   * This leaves entity_type and attribute null until setEntityType and setAttribute are called.
   */
  public ControlModule() {
  }

  /**
   * The attribute is still null here. read() sets it immediately after using this constructor.
   */
  public ControlModule(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Sets both required fields at once, so the object is ready for write() without further setters.
   */
  public ControlModule(T entityType, Slot<String> attribute) {
    this.entity_type = entityType;
    this.attribute = attribute;
  }

  /**
   * The parent class obtains the entity type through this hook, so it returns exactly what read()
   * or the setters stored.
   */
  @Override
  protected T resolveEntityType() {
    // The stored field is returned as is. With the no-arg constructor and no setEntityType call,
    // it is null.
    return this.entity_type;
  }

  public Optional<Slot<String>> getApp() {
    return this.app;
  }

  @Required
  public Slot<String> getAttribute() {
    // Returns the bare slot. This is null if neither the two-argument constructor, setAttribute
    // nor read() has set it.
    return this.attribute;
  }

  public Optional<Slot<String>> getAttributeType() {
    return this.attribute_type;
  }

  public Optional<Slot<ControlCircle>> getCircle() {
    return this.circle;
  }

  public Optional<Slot<Miai.Date>> getDate() {
    return this.date;
  }

  public Optional<Slot<Miai.Datetime>> getDatetime() {
    return this.datetime;
  }

  public Optional<Slot<String>> getDevice() {
    return this.device;
  }

  public Optional<Slot<Miai.Duration>> getDuration() {
    return this.duration;
  }

  @Required
  public T getEntityType() {
    // Returns the same value as resolveEntityType().
    return this.entity_type;
  }

  public Optional<Slot<Miai.TimeInterval>> getInterval() {
    return this.interval;
  }

  public Optional<Slot<Integer>> getOrdinal() {
    return this.ordinal;
  }

  public Optional<Slot<String>> getRoom() {
    return this.room;
  }

  public Optional<Slot<SoundVolume.SoundVolumeType>> getTarget() {
    return this.target;
  }

  public Optional<Slot<String>> getTargetBrightness() {
    return this.target_brightness;
  }

  public Optional<Slot<String>> getTargetWindow() {
    return this.target_window;
  }

  public ControlModule setApp(Slot<String> app) {
    // Each optional setter wraps its argument in Optional.of and returns this. This lets calls
    // chain, as read() does for each present key.
    this.app = Optional.of(app);
    return this;
  }

  @Required
  public ControlModule setAttribute(Slot<String> attribute) {
    // The value is stored directly, with no Optional wrapper, so a later call replaces the earlier
    // attribute.
    this.attribute = attribute;
    return this;
  }

  public ControlModule setAttributeType(Slot<String> attributeType) {
    this.attribute_type = Optional.of(attributeType);
    return this;
  }

  public ControlModule setCircle(Slot<ControlCircle> circle) {
    this.circle = Optional.of(circle);
    return this;
  }

  public ControlModule setDate(Slot<Miai.Date> date) {
    this.date = Optional.of(date);
    return this;
  }

  public ControlModule setDatetime(Slot<Miai.Datetime> datetime) {
    this.datetime = Optional.of(datetime);
    return this;
  }

  public ControlModule setDevice(Slot<String> device) {
    this.device = Optional.of(device);
    return this;
  }

  public ControlModule setDuration(Slot<Miai.Duration> duration) {
    this.duration = Optional.of(duration);
    return this;
  }

  @Required
  public ControlModule setEntityType(T entityType) {
    // This replaces the entity type given to the constructor. write() serializes whichever value
    // is stored last.
    this.entity_type = entityType;
    return this;
  }

  public ControlModule setInterval(Slot<Miai.TimeInterval> interval) {
    this.interval = Optional.of(interval);
    return this;
  }

  public ControlModule setOrdinal(Slot<Integer> ordinal) {
    this.ordinal = Optional.of(ordinal);
    return this;
  }

  public ControlModule setRoom(Slot<String> room) {
    this.room = Optional.of(room);
    return this;
  }

  public ControlModule setTarget(Slot<SoundVolume.SoundVolumeType> target) {
    this.target = Optional.of(target);
    return this;
  }

  public ControlModule setTargetBrightness(Slot<String> targetBrightness) {
    this.target_brightness = Optional.of(targetBrightness);
    return this;
  }

  public ControlModule setTargetWindow(Slot<String> targetWindow) {
    this.target_window = Optional.of(targetWindow);
    return this;
  }
}
