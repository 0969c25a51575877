/*
 * Converts an alarm-list intent entity between Jackson JSON and a typed object that holds an
 * entity-type payload and one required value slot. The static read resolves the payload through
 * IntentUtils under the name "AlarmItems" and then reads "value". The static write starts from the
 * node IntentUtils builds for the payload and adds "value". Two payload classes go with it:
 * selected, whose three slots are all required, and origin, whose three slots are optional and are
 * written only when set.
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
 * T is the entity-type payload, for example selected or origin, and is exposed to IntentionEntity
 * through resolveEntityType.
 */
public class AlarmItems<T extends EntityType> extends IntentionEntity<T, general> {
  public AlarmItems() {
  }

  /**
   * value is the only slot and is read without a has() check, so a missing key passes null to
   * readSlot; because object is raw, setValue accepts the result without a generic check.
   */
  public static AlarmItems read(JsonNode value, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    AlarmItems object = new AlarmItems<>(IntentUtils.readEntityType(value, "AlarmItems", entityType));
    object.setValue(IntentUtils.readSlot(value.get("value"), JsonNode.class));
    return object;
  }

  public static JsonNode write(AlarmItems object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode; value is then added whether or
    // not it was ever set.
    ObjectNode value = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
    value.put("value", IntentUtils.writeSlot(object.value));
    return value;
  }

  /**
   * Payload whose three slots are all required; read and write handle index, status and all in
   * that order with no presence checks, so its written JSON always carries all three keys.
   */
  public static class selected implements EntityType {
    @Required
    private Slot<Integer> index;

    @Required
    private Slot<AlarmStatus> status;

    @Required
    private Slot<Boolean> all;

    public selected(Slot<Integer> index, Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.index = index;
      this.status = status;
      this.all = all;
    }

    public static selected read(JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      selected object = new selected();
      object.setIndex(IntentUtils.<Integer>readSlot(value.get("index"), Integer.class));
      object.setStatus(IntentUtils.<AlarmStatus>readSlot(value.get("status"), AlarmStatus.class));
      object.setAll(IntentUtils.<Boolean>readSlot(value.get("all"), Boolean.class));
      return object;
    }

    public static ObjectNode write(selected object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode value = IntentUtils.objectMapper.createObjectNode();
      value.put("index", IntentUtils.writeSlot(object.index));
      value.put("status", IntentUtils.writeSlot(object.status));
      value.put("all", IntentUtils.writeSlot(object.all));
      return value;
    }

    /**
     * No-arg form used by read; all three slots stay null until their setters run.
     */
    public selected() {
    }

    @Required
    public Slot<Boolean> getAll() {
      return this.all;
    }

    @Required
    public Slot<Integer> getIndex() {
      return this.index;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return this.status;
    }

    @Required
    public selected setAll(Slot<Boolean> all) {
      this.all = all;
      return this;
    }

    @Required
    public selected setIndex(Slot<Integer> index) {
      this.index = index;
      return this;
    }

    @Required
    public selected setStatus(Slot<AlarmStatus> status) {
      this.status = status;
      return this;
    }
  }

  /**
   * Payload whose three slots are all optional and start empty; it declares no constructor, so
   * read uses the implicit no-arg one.
   */
  public static class origin implements EntityType {
    private Optional<Slot<String>> event = Optional.empty();

    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

    private Optional<Slot<Miai.Duration>> duration = Optional.empty();

    /**
     * Each key is set only when present; for input with only "event", event is set while datetime
     * and duration stay empty.
     */
    public static origin read(JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      origin object = new origin();
      if (value.has("event")) {
        object.setEvent(IntentUtils.<String>readSlot(value.get("event"), String.class));
      }
      if (value.has("datetime")) {
        object.setDatetime(IntentUtils.<Miai.Datetime>readSlot(value.get("datetime"), Miai.Datetime.class));
      }
      if (value.has("duration")) {
        object.setDuration(IntentUtils.<Miai.Duration>readSlot(value.get("duration"), Miai.Duration.class));
      }
      return object;
    }

    /**
     * Emits only the slots that are set, so an origin with nothing set writes an empty object {}.
     */
    public static ObjectNode write(origin object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode value = IntentUtils.objectMapper.createObjectNode();
      if (object.event.isPresent()) {
        value.put("event", IntentUtils.writeSlot(object.event.get()));
      }
      if (object.datetime.isPresent()) {
        value.put("datetime", IntentUtils.writeSlot(object.datetime.get()));
      }
      if (object.duration.isPresent()) {
        value.put("duration", IntentUtils.writeSlot(object.duration.get()));
      }
      return value;
    }

    public Optional<Slot<Miai.Datetime>> getDatetime() {
      return this.datetime;
    }

    public Optional<Slot<Miai.Duration>> getDuration() {
      return this.duration;
    }

    public Optional<Slot<String>> getEvent() {
      return this.event;
    }

    /**
     * Each setter wraps the slot with Optional.of, making it present for write; none of them can
     * clear it.
     */
    public origin setDatetime(Slot<Miai.Datetime> datetime) {
      this.datetime = Optional.of(datetime);
      return this;
    }

    public origin setDuration(Slot<Miai.Duration> duration) {
      this.duration = Optional.of(duration);
      return this;
    }

    public origin setEvent(Slot<String> event) {
      this.event = Optional.of(event);
      return this;
    }
  }

  @Required
  private T entity_type;

  @Required
  private Slot<ObjectNode> value;

  public AlarmItems(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Sets both required fields, whereas the one-argument form leaves value null until setValue is
   * called.
   */
  public AlarmItems(T entity_type, Slot<ObjectNode> value) {
    this.entity_type = entity_type;
    this.value = value;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  @Required
  public Slot<ObjectNode> getValue() {
    return this.value;
  }

  @Required
  public AlarmItems setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Required
  public AlarmItems setValue(Slot<ObjectNode> value) {
    this.value = value;
    return this;
  }
}
