/*
 * Models a mail request with seven optional slots and no stored entity type, and converts it to
 * and from Jackson JSON. read fills each slot whose key is present; write builds a fresh object
 * and adds one key per present slot in field order. The entity type reported to the base class is
 * always a new general instance, whatever T is.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Mail<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Every slot stays Optional.empty() until read finds its key or its setter runs, and no setter
   * puts one back to empty.
   */
  private Optional<Slot<String>> name = Optional.empty();

  private Optional<Slot<Miai.TimeInterval>> time_interval = Optional.empty();

  private Optional<Slot<String>> folder = Optional.empty();

  private Optional<Slot<String>> content = Optional.empty();

  private Optional<Slot<String>> from = Optional.empty();

  private Optional<Slot<String>> to = Optional.empty();

  private Optional<Slot<Boolean>> include_all = Optional.empty();

  /**
   * Neither entityType nor any type key in obj is consulted, so the requested type has no effect
   * on the result. A key present with an explicit JSON null still passes Jackson's has and goes to
   * readSlot.
   */
  public static Mail read(JsonNode obj, Optional<String> entityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Mail ret = new Mail();
    if (obj.has("name")) {
        ret.setName(IntentUtils.readSlot(obj.get("name"), String.class));
    }
    if (obj.has("time_interval")) {
        ret.setTimeInterval(IntentUtils.readSlot(obj.get("time_interval"), Miai.TimeInterval.class));
    }
    if (obj.has("folder")) {
        ret.setFolder(IntentUtils.readSlot(obj.get("folder"), String.class));
    }
    if (obj.has("content")) {
        ret.setContent(IntentUtils.readSlot(obj.get("content"), String.class));
    }
    if (obj.has("from")) {
        ret.setFrom(IntentUtils.readSlot(obj.get("from"), String.class));
    }
    if (obj.has("to")) {
        ret.setTo(IntentUtils.readSlot(obj.get("to"), String.class));
    }
    if (obj.has("include_all")) {
        ret.setIncludeAll(IntentUtils.readSlot(obj.get("include_all"), Boolean.class));
    }
    return ret;
  }

  /**
   * Only set slots appear, so a Mail with no setters called writes as {}. The (Slot) casts are
   * needed because obj is a raw Mail, so each field's get() returns Object.
   */
  public static JsonNode write(Mail obj)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
    if (obj.name.isPresent()) {
        ret.set("name", IntentUtils.writeSlot((Slot) obj.name.get()));
    }
    if (obj.time_interval.isPresent()) {
        ret.set("time_interval", IntentUtils.writeSlot((Slot) obj.time_interval.get()));
    }
    if (obj.folder.isPresent()) {
        ret.set("folder", IntentUtils.writeSlot((Slot) obj.folder.get()));
    }
    if (obj.content.isPresent()) {
        ret.set("content", IntentUtils.writeSlot((Slot) obj.content.get()));
    }
    if (obj.from.isPresent()) {
        ret.set("from", IntentUtils.writeSlot((Slot) obj.from.get()));
    }
    if (obj.to.isPresent()) {
        ret.set("to", IntentUtils.writeSlot((Slot) obj.to.get()));
    }
    if (obj.include_all.isPresent()) {
        ret.set("include_all", IntentUtils.writeSlot((Slot) obj.include_all.get()));
    }
    return ret;
  }

  /**
   * Creates a new general on every call, so two calls never return the same instance; the
   * unchecked cast to T is erased at runtime.
   */
  @Override
  protected T resolveEntityType() {
    return (T) new general();
  }

  public Optional<Slot<String>> getName() {
      return this.name;
  }

  public Optional<Slot<Miai.TimeInterval>> getTimeInterval() {
      return this.time_interval;
  }

  public Optional<Slot<String>> getFolder() {
      return this.folder;
  }

  public Optional<Slot<String>> getContent() {
      return this.content;
  }

  public Optional<Slot<String>> getFrom() {
      return this.from;
  }

  public Optional<Slot<String>> getTo() {
      return this.to;
  }

  public Optional<Slot<Boolean>> getIncludeAll() {
      return this.include_all;
  }

  public Mail setName(Slot<String> value) {
      this.name = Optional.of(value);
      return this;
  }

  public Mail setTimeInterval(Slot<Miai.TimeInterval> value) {
      this.time_interval = Optional.of(value);
      return this;
  }

  public Mail setFolder(Slot<String> value) {
      this.folder = Optional.of(value);
      return this;
  }

  public Mail setContent(Slot<String> value) {
      this.content = Optional.of(value);
      return this;
  }

  public Mail setFrom(Slot<String> value) {
      this.from = Optional.of(value);
      return this;
  }

  public Mail setTo(Slot<String> value) {
      this.to = Optional.of(value);
      return this;
  }

  /**
   * Setters return this so calls chain, e.g. new Mail().setFrom(a).setTo(b) writes only the from
   * and to keys, in that order.
   */
  public Mail setIncludeAll(Slot<Boolean> value) {
      this.include_all = Optional.of(value);
      return this;
  }

}
