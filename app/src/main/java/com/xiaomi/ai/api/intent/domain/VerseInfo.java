/*
 * Holds a verse-lookup intent entity: a required entity-type variant, a required content slot and
 * five optional string slots, all converted to and from Jackson JSON trees. read gets the variant
 * from IntentUtils.readEntityType, reads content unconditionally, and sets each optional slot only
 * when its key is in the node. write mirrors this: it starts from the node returned by
 * writeEntityType and adds content plus only those optional slots that are present. The nested
 * EntityType classes are the variants; all but wordsNotes carry no data. Setters return this so
 * calls can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class VerseInfo<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * resolveEntityType returns this field as is, so after the no-argument constructor it yields
   * null until setEntityType is called.
   */
  @Required
  private T entity_type;

  /**
   * Optional slots start empty rather than null, so write can test isPresent directly, and a key
   * missing from the input JSON leaves its field empty.
   */
  private Optional<Slot<String>> poet = Optional.empty();

  private Optional<Slot<String>> name = Optional.empty();

  private Optional<Slot<String>> dynasty = Optional.empty();

  private Optional<Slot<String>> type = Optional.empty();

  private Optional<Slot<String>> property = Optional.empty();

  /** 具体的词句名称，例如：蒹葭，静夜思，锄禾 */
  @Required
  private Slot<String> content;

  public VerseInfo() {
  }

  public VerseInfo(T entity_type) {
    this.entity_type = entity_type;
  }

  public VerseInfo(T entity_type, Slot<String> content) {
    this.entity_type = entity_type;
    this.content = content;
  }

  /** 具体的词句名称，例如：蒹葭，静夜思，锄禾 */
  @Required
  public Slot<String> getContent() {
    return content;
  }

  /** 具体的词句名称，例如：蒹葭，静夜思，锄禾 */
  @Required
  public VerseInfo setContent(Slot<String> content) {
    this.content = content;
    return this;
  }

  /** 朝代 */
  public Optional<Slot<String>> getDynasty() {
    return dynasty;
  }

  /** 朝代 */
  public VerseInfo setDynasty(Slot<String> dynasty) {
    // Wraps the slot in a present Optional; no method turns a field back to empty once it has been
    // set.
    this.dynasty = Optional.of(dynasty);
    return this;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public VerseInfo setEntityType(T value) {
    entity_type = value;
    return this;
  }

  /** 词句的名字，例如：静夜诗，春晓 */
  public Optional<Slot<String>> getName() {
    return name;
  }

  /** 词句的名字，例如：静夜诗，春晓 */
  public VerseInfo setName(Slot<String> name) {
    this.name = Optional.of(name);
    return this;
  }

  /** 诗人名字 */
  public Optional<Slot<String>> getPoet() {
    return poet;
  }

  /** 诗人名字 */
  public VerseInfo setPoet(Slot<String> poet) {
    this.poet = Optional.of(poet);
    return this;
  }

  public Optional<Slot<String>> getProperty() {
    return property;
  }

  public VerseInfo setProperty(Slot<String> property) {
    this.property = Optional.of(property);
    return this;
  }

  public Optional<Slot<String>> getType() {
    return type;
  }

  public VerseInfo setType(Slot<String> type) {
    this.type = Optional.of(type);
    return this;
  }

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * Marker variant with no data: read ignores its node and write yields an empty JSON object, so
   * only the variant's identity is kept; dynasty, meaning, name, next, poet and previous work the
   * same way.
   */
  public static class appreciation implements EntityType {
    public static appreciation read(JsonNode node) {
      return new appreciation();
    }

    public static ObjectNode write(appreciation value) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class dynasty implements EntityType {
    public static dynasty read(JsonNode node) {
      return new dynasty();
    }

    public static ObjectNode write(dynasty value) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class meaning implements EntityType {
    public static meaning read(JsonNode node) {
      return new meaning();
    }

    public static ObjectNode write(meaning value) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class name implements EntityType {
    public static name read(JsonNode node) {
      return new name();
    }

    public static ObjectNode write(name value) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class next implements EntityType {
    public static next read(JsonNode node) {
      return new next();
    }

    public static ObjectNode write(next value) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class poet implements EntityType {
    public static poet read(JsonNode node) {
      return new poet();
    }

    public static ObjectNode write(poet value) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class previous implements EntityType {
    public static previous read(JsonNode node) {
      return new previous();
    }

    public static ObjectNode write(previous value) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  /**
   * The only variant here that carries data, a required name slot kept under the "name" key.
   */
  public static class wordsNotes implements EntityType {

    @Required
    private Slot<String> name;

    public wordsNotes() {
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    @Required
    public wordsNotes setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    public static wordsNotes read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      wordsNotes entity_type = new wordsNotes();
      // Jackson's get returns null when "name" is absent, and that null is passed to readSlot
      // unchanged.
      entity_type.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
      return entity_type;
    }

    public static ObjectNode write(wordsNotes value)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.set("name", IntentUtils.<String>writeSlot(value.name));
      return node;
    }

    public wordsNotes(Slot<String> name) {
      this.name = name;
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static VerseInfo read(JsonNode node, Optional<String> extraBizTypeName)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // readEntityType is given the name "VerseInfo" and extraBizTypeName, and its raw result
    // becomes the entity type through the one-argument constructor; the raw use is why the
    // warnings are suppressed.
    VerseInfo ret = new VerseInfo(IntentUtils
        .readEntityType(node, "VerseInfo", extraBizTypeName));
    // content is read with no has check, unlike the optional slots below; a missing key hands
    // readSlot a null node.
    ret.setContent(IntentUtils.<String>readSlot(node.get("content"), String.class));

    // Each optional key is read only when present; for example {"content":…, "poet":…} sets poet
    // and leaves name, dynasty, type and property empty.
    if (node.has("poet")) {
      ret.setPoet(IntentUtils.<String>readSlot(node.get("poet"), String.class));
    }

    if (node.has("name")) {
      ret.setName(IntentUtils.<String>readSlot(node.get("name"), String.class));
    }

    if (node.has("dynasty")) {
      ret.setDynasty(IntentUtils.<String>readSlot(node.get("dynasty"), String.class));
    }

    if (node.has("type")) {
      ret.setType(IntentUtils.<String>readSlot(node.get("type"), String.class));
    }

    if (node.has("property")) {
      ret.setProperty(IntentUtils.<String>readSlot(node.get("property"), String.class));
    }

    return ret;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static JsonNode write(VerseInfo value)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity-type output is cast to ObjectNode so that the slot keys can be added beside its
    // own fields.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    node.set("content", IntentUtils.<String>writeSlot(value.content));
    if (value.poet.isPresent()) {
      // value is a raw VerseInfo, so value.poet.get() returns Object, and the (Slot) cast is
      // needed to call writeSlot.
      node.set("poet", IntentUtils.<String>writeSlot((Slot) value.poet.get()));
    }

    if (value.name.isPresent()) {
      node.set("name", IntentUtils.<String>writeSlot((Slot) value.name.get()));
    }

    if (value.dynasty.isPresent()) {
      node.set("dynasty", IntentUtils.<String>writeSlot((Slot) value.dynasty.get()));
    }

    if (value.type.isPresent()) {
      node.set("type", IntentUtils.<String>writeSlot((Slot) value.type.get()));
    }

    if (value.property.isPresent()) {
      node.set("property", IntentUtils.<String>writeSlot((Slot) value.property.get()));
    }

    return node;
  }
}
