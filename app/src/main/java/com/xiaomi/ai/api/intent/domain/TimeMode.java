/*
 * Intent entity holding one optional Mode slot under the key "name". read fills it only when that
 * key is present, and write emits it only when set. Unlike Thermostat, neither read nor write
 * handles an entity type: the value argument is unused and write starts from an empty object node.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

public class TimeMode<T extends EntityType> extends IntentionEntity<T, general> {
  private Optional<Slot<Mode>> name = Optional.empty();

  public static TimeMode read(JsonNode obj, Optional<String> value) throws
          IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    TimeMode entity = new TimeMode<>();
    if (obj.has("name")) {
      entity.setName(IntentUtils.readSlot(obj.get("name"), Mode.class));
    }
    return entity;
  }

  public static JsonNode write(TimeMode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode json = IntentUtils.objectMapper.createObjectNode();
    if (entity.name.isPresent()) {
      json.set("name", IntentUtils.writeSlot((Slot) entity.name.get()));
    }
    return json;
  }

  @Override
  protected T resolveEntityType() {
    // Returns a new general instance on every call, whatever T is.
    return (T) new general();
  }

  public Optional<Slot<Mode>> getName() {
    return name;
  }

  public TimeMode setName(Slot<Mode> name) {
    this.name = Optional.of(name);
    return this;
  }

  public static enum Mode {
    @JsonEnumDefaultValue
    _24hour(1, "24-hour"),
    _12hour(2, "12-hour");

    private int id;

    private String name;

    private Mode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Exact, case-sensitive match on the wire name: find("12-hour") gives _12hour, while find("12
     * hour") or find(null) falls back to _24hour.
     */
    public static Mode find(String name) {
      for (Mode type : Mode.values()) {
        if (type.name.equals(name)) {
          return type;
        }
      }
      // Unknown names fall back to the first constant
      if (Mode.values().length > 0) {
        return Mode.values()[0];
      }
      return null;
    }

    public static Mode read(String name) {
      return Mode.find(name);
    }

    /**
     * Emits the hyphenated wire name, for example "24-hour" for _24hour, which find maps back to
     * the same constant.
     */
    public static String write(Mode type) {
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
