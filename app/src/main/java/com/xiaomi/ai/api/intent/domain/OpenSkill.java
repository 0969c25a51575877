/*
 * Maps an OpenSkill intent entity to and from a Jackson JSON tree. read() resolves the entity type
 * first, builds the object with it, then fills the required type slot and each optional slot whose
 * key is present in the input. write() starts from the node that writeEntityType returns and adds
 * type plus each present optional slot, using the same keys that read() checks. The nested
 * EntityType classes hold no fields, and the two enums map between constants and the names used in
 * JSON.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Intent entity for OpenSkill. entity_type and type are required. The five other slots are
 * optional and stay in their Optional.empty() state until a setter or read() fills them.
 */
public class OpenSkill<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Returned by resolveEntityType and getEntityType, and handed to writeEntityType as the base of
   * the JSON output; the no-arg constructor leaves it null until setEntityType or the one-argument
   * constructors assign it.
   */
  @Required
  private T entity_type;
  /**
   * Optional slots are never left null by any constructor, which is what lets write() call
   * isPresent() on each one without a null check; only the setters reassign them afterwards.
   */
  private Optional<Slot<String>> app_id;

  private Optional<Slot<String>> developer_id;

  /**
   * Held as a bare Slot rather than an Optional, so it can be null: only the two-argument
   * constructor and setType assign it.
   */
  @Required
  private Slot<SkillType> type;

  private Optional<Slot<RequestType>> request_type;

  private Optional<Slot<Boolean>> is_direct_wakeup;

  private Optional<Slot<String>> skill_slots;

  /**
   * The other constructors chain here through this(), so all five optional slots start as
   * Optional.empty() before entity_type or type are set.
   */
  public OpenSkill() {
    this.app_id = Optional.empty();
    this.developer_id = Optional.empty();
    this.request_type = Optional.empty();
    this.is_direct_wakeup = Optional.empty();
    this.skill_slots = Optional.empty();
  }

  /**
   * Builds an OpenSkill from origin, resolving the entity type under the name "OpenSkill". type is
   * read unconditionally. Each optional slot is read only when origin.has reports its key, so an
   * absent key leaves that slot in its Optional.empty() state.
   */
  public static OpenSkill read(JsonNode origin, Optional<String> intent) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Resolution comes first because the constructor below needs the entity type, and every slot
    // is then set on that instance.
    EntityType entityType = IntentUtils.readEntityType(origin, "OpenSkill", intent);
    OpenSkill target = new OpenSkill<>(entityType);
    // type has no has() guard, so when the key is missing origin.get returns null and that null
    // goes straight to readSlot.
    target.setType(IntentUtils.readSlot(origin.get("type"), SkillType.class));
    // Example: a node whose only slot keys are type and app_id sets those two, while developer_id,
    // request_type, is_direct_wakeup and skill_slots stay empty and write() later leaves them out.
    if (origin.has("app_id")) {
      target.setAppId(IntentUtils.readSlot(origin.get("app_id"), String.class));
    }

    if (origin.has("developer_id")) {
      target.setDeveloperId(IntentUtils.readSlot(origin.get("developer_id"), String.class));
    }

    if (origin.has("request_type")) {
      target.setRequestType(IntentUtils.readSlot(origin.get("request_type"), RequestType.class));
    }

    if (origin.has("is_direct_wakeup")) {
      target.setIsDirectWakeup(IntentUtils.readSlot(origin.get("is_direct_wakeup"), Boolean.class));
    }

    if (origin.has("skill_slots")) {
      target.setSkillSlots(IntentUtils.readSlot(origin.get("skill_slots"), String.class));
    }

    return target;
  }

  public static JsonNode write(OpenSkill origin) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // The cast assumes writeEntityType returns an ObjectNode. Any other node type throws
    // ClassCastException here, before any slot is written.
    ObjectNode target = (ObjectNode) IntentUtils.writeEntityType(origin.entity_type);
    // type is set without an isPresent check, so every write that gets past the cast puts a type
    // key on the node, even when the slot is null and writeSlot receives null.
    target.set("type", IntentUtils.writeSlot(origin.type));
    // The raw (Slot) cast is needed because origin is a raw OpenSkill, so get() yields Object;
    // each present slot goes under the same key that read() tests with has().
    if (origin.app_id.isPresent()) {
      target.set("app_id", IntentUtils.writeSlot((Slot) origin.app_id.get()));
    }

    if (origin.developer_id.isPresent()) {
      target.set("developer_id", IntentUtils.writeSlot((Slot) origin.developer_id.get()));
    }

    if (origin.request_type.isPresent()) {
      target.set("request_type", IntentUtils.writeSlot((Slot) origin.request_type.get()));
    }

    if (origin.is_direct_wakeup.isPresent()) {
      target.set("is_direct_wakeup", IntentUtils.writeSlot((Slot) origin.is_direct_wakeup.get()));
    }

    if (origin.skill_slots.isPresent()) {
      target.set("skill_slots", IntentUtils.writeSlot((Slot) origin.skill_slots.get()));
    }

    return target;
  }

  /**
   * Leaves type null; read() calls setType right after using this constructor.
   */
  public OpenSkill(T entityType) {
    this();
    this.entity_type = entityType;
  }

  /**
   * Leaves the optional slots in their Optional.empty() state; the setters add them.
   */
  public OpenSkill(T entityType, Slot<SkillType> type) {
    this();
    this.entity_type = entityType;
    this.type = type;
  }

  /**
   * Hands IntentionEntity the stored entity type, which is null if the no-arg constructor was used
   * and setEntityType never called.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * Optional getters return the held field, which stays Optional.empty() until a setter or read()
   * assigns the slot.
   */
  public Optional<Slot<String>> getAppId() {
    return this.app_id;
  }

  public Optional<Slot<String>> getDeveloperId() {
    return this.developer_id;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<Boolean>> getIsDirectWakeup() {
    return this.is_direct_wakeup;
  }

  public Optional<Slot<RequestType>> getRequestType() {
    return this.request_type;
  }

  public Optional<Slot<String>> getSkillSlots() {
    return this.skill_slots;
  }

  /**
   * Unlike the optional getters this returns the Slot itself and can return null; see the type
   * field.
   */
  @Required
  public Slot<SkillType> getType() {
    return this.type;
  }


  /**
   * Setters replace the earlier value and return this for chaining. None of them resets a slot
   * back to Optional.empty().
   */
  public OpenSkill setAppId(Slot<String> value) {
    this.app_id = Optional.ofNullable(value);
    return this;
  }

  public OpenSkill setDeveloperId(Slot<String> value) {
    this.developer_id = Optional.ofNullable(value);
    return this;
  }

  /**
   * Changes the value that resolveEntityType returns and that write() passes to writeEntityType.
   */
  @Required
  public OpenSkill setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public OpenSkill setIsDirectWakeup(Slot<Boolean> value) {
    this.is_direct_wakeup = Optional.ofNullable(value);
    return this;
  }

  public OpenSkill setRequestType(Slot<RequestType> value) {
    this.request_type = Optional.ofNullable(value);
    return this;
  }

  public OpenSkill setSkillSlots(Slot<String> value) {
    this.skill_slots = Optional.ofNullable(value);
    return this;
  }

  /**
   * Stores the argument as given with no Optional wrapping, so passing null leaves type null and
   * write() then passes null to writeSlot.
   */
  @Required
  public OpenSkill setType(Slot<SkillType> type) {
    this.type = type;
    return this;
  }

  /**
   * Every nested EntityType below has this same shape: read ignores its node and returns a new
   * instance, and write returns a fresh empty ObjectNode from the shared objectMapper, so none of
   * them adds keys to the written node.
   */
  public static class llm implements EntityType {
    public static llm read(JsonNode node) {
      return new llm();
    }

    public static ObjectNode write(llm entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class chineseStringUpPuzzle implements EntityType {
    public static chineseStringUpPuzzle read(JsonNode node) {
      return new chineseStringUpPuzzle();
    }

    public static ObjectNode write(chineseStringUpPuzzle entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class meituan implements EntityType {
    public static meituan read(JsonNode node) {
      return new meituan();
    }

    public static ObjectNode write(meituan entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miApplePolishers implements EntityType {
    public static miApplePolishers read(JsonNode node) {
      return new miApplePolishers();
    }

    public static ObjectNode write(miApplePolishers entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miAprilFools implements EntityType {
    public static miAprilFools read(JsonNode node) {
      return new miAprilFools();
    }

    public static ObjectNode write(miAprilFools entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miBrainTeasers implements EntityType {
    public static miBrainTeasers read(JsonNode node) {
      return new miBrainTeasers();
    }

    public static ObjectNode write(miBrainTeasers entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miChitchat implements EntityType {
    public static miChitchat read(JsonNode node) {
      return new miChitchat();
    }

    public static ObjectNode write(miChitchat entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miCompliments implements EntityType {
    public static miCompliments read(JsonNode node) {
      return new miCompliments();
    }

    public static ObjectNode write(miCompliments entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miEmojiGame implements EntityType {
    public static miEmojiGame read(JsonNode node) {
      return new miEmojiGame();
    }

    public static ObjectNode write(miEmojiGame entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miPlayInstrument implements EntityType {
    public static miPlayInstrument read(JsonNode node) {
      return new miPlayInstrument();
    }

    public static ObjectNode write(miPlayInstrument entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miRiddle implements EntityType {
    public static miRiddle read(JsonNode node) {
      return new miRiddle();
    }

    public static ObjectNode write(miRiddle entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class miSweetNothings implements EntityType {
    public static miSweetNothings read(JsonNode node) {
      return new miSweetNothings();
    }

    public static ObjectNode write(miSweetNothings entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class plantTrees implements EntityType {
    public static plantTrees read(JsonNode node) {
      return new plantTrees();
    }

    public static ObjectNode write(plantTrees entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class virtualBoyfriend implements EntityType {
    public static virtualBoyfriend read(JsonNode node) {
      return new virtualBoyfriend();
    }

    public static ObjectNode write(virtualBoyfriend entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public static class xiaoice implements EntityType {
    public static xiaoice read(JsonNode node) {
      return new xiaoice();
    }

    public static ObjectNode write(xiaoice entity) {
      return IntentUtils.objectMapper.createObjectNode();
    }
  }

  public enum RequestType {
    @JsonEnumDefaultValue
    Start(0, "Start"), Intent(1, "Intent"), End(2, "End"), Event(3, "Event");

    private int id;
    private String name;

    RequestType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    // unknown names fall back to the first constant
    public static RequestType find(String name) {
      // Linear scan calling equals on each constant's stored name, so a null argument matches
      // nothing and the comparison is case-sensitive.
      for (RequestType item : values()) {
        if (item.name.equals(name)) {
          return item;
        }
      }
      // With four constants the length check always passes, so find never returns null; for
      // example find("End") returns End, while find("end") returns Start.
      return values().length > 0 ? values()[0] : null;
    }

    public static RequestType read(String name) {
      return find(name);
    }

    /**
     * Returns the stored name, which equals the constant name for every constant here; a null item
     * throws NullPointerException.
     */
    public static String write(RequestType item) {
      return item.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  public enum SkillType {
    @JsonEnumDefaultValue
    Custom(0, "Custom"), FlashBriefing(1, "FlashBriefing"), OpenHome(2, "OpenHome"), Device(3, "Device"), Enterprise(4, "Enterprise"), Builtin(5, "Builtin"), Game(6, "Game"), NoCode(7, "NoCode"), Bluetooth(8, "Bluetooth"), LargeModel(9, "LargeModel");

    private int id;
    private String name;

    SkillType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    // unknown names fall back to the first constant
    public static SkillType find(String name) {
      for (SkillType item : values()) {
        if (item.name.equals(name)) {
          return item;
        }
      }
      // Example: find("LargeModel") returns the constant with id 9, while find("Assistant")
      // matches nothing and returns Custom with id 0.
      return values().length > 0 ? values()[0] : null;
    }

    public static SkillType read(String name) {
      return find(name);
    }

    public static String write(SkillType item) {
      return item.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }
}
