/*
 * Models a lottery request as a required entity type plus five optional slots, and converts it to
 * and from Jackson JSON. read builds the entity type from the node first and hands it to the
 * constructor, then fills each slot whose key is present. write starts from the node produced for
 * that entity type and adds one key per present slot, in the fixed order name, category, type,
 * issue, src_time. The four nested classes are entity types with no fields, so only the class
 * chosen carries meaning.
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
 * The entity type is kept in its own field and written back as the base of the JSON object. Each
 * optional slot stays Optional.empty() until its key is read or its setter is called.
 */
public class Lottery<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Null after the no-argument constructor until setEntityType runs; write passes it straight to
   * IntentUtils.writeEntityType, so it must be set before writing.
   */
  @Required
  private T entity_type;

  private Optional<Slot<String>> name = Optional.empty();

  private Optional<Slot<String>> category = Optional.empty();

  private Optional<Slot<String>> type = Optional.empty();

  private Optional<Slot<String>> issue = Optional.empty();

  private Optional<Slot<Miai.Datetime>> src_time = Optional.empty();

  /**
   * The entityType argument is forwarded with the tag "Lottery" to IntentUtils.readEntityType, and
   * its result becomes entity_type before any slot is read. A missing key leaves its slot empty,
   * but Jackson's has also reports a key whose value is explicit JSON null, so such a key still
   * reaches readSlot. Exceptions from the reflective slot reading propagate to the caller.
   */
  public static Lottery read(JsonNode obj, Optional<String> entityType)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Lottery ret = new Lottery(IntentUtils.readEntityType(obj, "Lottery", entityType));
    if (obj.has("name")) {
        ret.setName(IntentUtils.readSlot(obj.get("name"), String.class));
    }
    if (obj.has("category")) {
        ret.setCategory(IntentUtils.readSlot(obj.get("category"), String.class));
    }
    if (obj.has("type")) {
        ret.setType(IntentUtils.readSlot(obj.get("type"), String.class));
    }
    if (obj.has("issue")) {
        ret.setIssue(IntentUtils.readSlot(obj.get("issue"), String.class));
    }
    if (obj.has("src_time")) {
        ret.setSrcTime(IntentUtils.readSlot(obj.get("src_time"), Miai.Datetime.class));
    }
    return ret;
  }

  public static JsonNode write(Lottery obj)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode, or it throws ClassCastException;
    // ObjectNode.set replaces an existing key, so a slot key the entity-type node already holds is
    // overwritten by the slot.
    ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
    if (obj.name.isPresent()) {
        ret.set("name", IntentUtils.writeSlot((Slot) obj.name.get()));
    }
    if (obj.category.isPresent()) {
        ret.set("category", IntentUtils.writeSlot((Slot) obj.category.get()));
    }
    if (obj.type.isPresent()) {
        ret.set("type", IntentUtils.writeSlot((Slot) obj.type.get()));
    }
    if (obj.issue.isPresent()) {
        ret.set("issue", IntentUtils.writeSlot((Slot) obj.issue.get()));
    }
    if (obj.src_time.isPresent()) {
        ret.set("src_time", IntentUtils.writeSlot((Slot) obj.src_time.get()));
    }
    return ret;
  }

  public Lottery() {}

  public Lottery(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * Returns the stored field as is, so the base class sees whatever read or setEntityType last
   * stored, null included.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  @Required
  public T getEntityType() {
      return this.entity_type;
  }

  public Optional<Slot<String>> getName() {
      return this.name;
  }

  public Optional<Slot<String>> getCategory() {
      return this.category;
  }

  public Optional<Slot<String>> getType() {
      return this.type;
  }

  public Optional<Slot<String>> getIssue() {
      return this.issue;
  }

  public Optional<Slot<Miai.Datetime>> getSrcTime() {
      return this.src_time;
  }

  /**
   * Unlike the slot setters it assigns the value directly with no Optional wrapper, so null is
   * stored as given and later reaches write.
   */
  @Required
  public Lottery setEntityType(T entityType) {
      this.entity_type = entityType;
      return this;
  }

  /**
   * Each setter wraps the slot in Optional.of and returns this for chaining. No setter returns a
   * slot to empty.
   */
  public Lottery setName(Slot<String> value) {
      this.name = Optional.of(value);
      return this;
  }

  public Lottery setCategory(Slot<String> value) {
      this.category = Optional.of(value);
      return this;
  }

  public Lottery setType(Slot<String> value) {
      this.type = Optional.of(value);
      return this;
  }

  public Lottery setIssue(Slot<String> value) {
      this.issue = Optional.of(value);
      return this;
  }

  public Lottery setSrcTime(Slot<Miai.Datetime> value) {
      this.src_time = Optional.of(value);
      return this;
  }


  /**
   * Entity type with no fields: read discards obj and returns a new instance, and write returns a
   * fresh empty object; introduction, drawTime and drawResult follow the same pattern.
   */
  public static class trend implements com.xiaomi.ai.api.intent.EntityType  {
    public static trend read(JsonNode obj) {
      return new trend();
    }

    public static ObjectNode write(trend obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class introduction implements com.xiaomi.ai.api.intent.EntityType  {
    public static introduction read(JsonNode obj) {
      return new introduction();
    }

    public static ObjectNode write(introduction obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class drawTime implements com.xiaomi.ai.api.intent.EntityType  {
    public static drawTime read(JsonNode obj) {
      return new drawTime();
    }

    public static ObjectNode write(drawTime obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class drawResult implements com.xiaomi.ai.api.intent.EntityType  {
    public static drawResult read(JsonNode obj) {
      return new drawResult();
    }

    public static ObjectNode write(drawResult obj) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

}
