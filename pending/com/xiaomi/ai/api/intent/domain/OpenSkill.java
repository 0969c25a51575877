package com.xiaomi.ai.api.intent.domain;

import app.config3.m_2;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;

import java.lang.reflect.InvocationTargetException;

import com.xiaomi.common.Optional;

import n1.r_2;

import u0.i_2;

/**
 * Intent entity for OpenSkill. entity_type and type are required. The five other slots are
 * optional and stay in their Optional.empty() state until a setter or read() fills them.
 */
public class OpenSkill<T extends EntityType> extends IntentionEntity<T, general> {
  @Required
  private T entity_type;
  private Optional<Slot<String>> app_id;

  private Optional<Slot<String>> developer_id;

  @Required
  private Slot<SkillType> type;

  private Optional<Slot<RequestType>> request_type;

  private Optional<Slot<Boolean>> is_direct_wakeup;

  private Optional<Slot<String>> skill_slots;

  /**
   * Every optional slot starts non-null, because write() calls c() on each one without a null
   * check. The other constructors call this() to keep that rule.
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
   * read unconditionally. Each optional slot is read only when origin.v reports its key, so an
   * absent key leaves that slot in its Optional.empty() state.
   */
  public static OpenSkill read(m_2 origin, Optional<String> intent) throws
      IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    EntityType entityType = IntentUtils.readEntityType(origin, "OpenSkill", intent);
    OpenSkill target = new OpenSkill<>(entityType);
    // type is required, so it is read without the v check that guards the optional slots.
    target.setType(IntentUtils.readSlot(origin.t("type"), SkillType.class));
    if (origin.v("app_id")) {
      target.setAppId(IntentUtils.readSlot(origin.t("app_id"), String.class));
    }

    if (origin.v("developer_id")) {
      target.setDeveloperId(IntentUtils.readSlot(origin.t("developer_id"), String.class));
    }

    if (origin.v("request_type")) {
      target.setRequestType(IntentUtils.readSlot(origin.t("request_type"), RequestType.class));
    }

    if (origin.v("is_direct_wakeup")) {
      target.setIsDirectWakeup(IntentUtils.readSlot(origin.t("is_direct_wakeup"), Boolean.class));
    }

    if (origin.v("skill_slots")) {
      target.setSkillSlots(IntentUtils.readSlot(origin.t("skill_slots"), String.class));
    }

    return target;
  }

  /**
   * Inverse of read(). Slots are added onto the node produced for the entity type. type is always
   * written, and each optional slot is written only when c() holds for it.
   */
  public static m_2 write(OpenSkill origin) throws IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // The cast assumes writeEntityType returns an r_2. Any other node type throws
    // ClassCastException here, before any slot is written.
    r_2 target = (r_2) IntentUtils.writeEntityType(origin.entity_type);
    target.Q("type", IntentUtils.writeSlot(origin.type));
    if (origin.app_id.isPresent()) {
      target.Q("app_id", IntentUtils.writeSlot((Slot) origin.app_id.get()));
    }

    if (origin.developer_id.isPresent()) {
      target.Q("developer_id", IntentUtils.writeSlot((Slot) origin.developer_id.get()));
    }

    if (origin.request_type.isPresent()) {
      target.Q("request_type", IntentUtils.writeSlot((Slot) origin.request_type.get()));
    }

    if (origin.is_direct_wakeup.isPresent()) {
      target.Q("is_direct_wakeup", IntentUtils.writeSlot((Slot) origin.is_direct_wakeup.get()));
    }

    if (origin.skill_slots.isPresent()) {
      target.Q("skill_slots", IntentUtils.writeSlot((Slot) origin.skill_slots.get()));
    }

    return target;
  }

  public OpenSkill(T entityType) {
    // Without this() the optional fields would be null and write() would throw
    // NullPointerException.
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

  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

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

  @Required
  public OpenSkill setType(Slot<SkillType> type) {
    this.type = type;
    return this;
  }

  /**
   * Marker entity type: read ignores its node and write ignores its argument, so only the class
   * itself carries meaning. Every nested EntityType class below follows the same pattern.
   */
  public static class llm implements EntityType {
    public static llm read(m_2 node) {
      return new llm();
    }

    public static r_2 write(llm entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class chineseStringUpPuzzle implements EntityType {
    public static chineseStringUpPuzzle read(m_2 node) {
      return new chineseStringUpPuzzle();
    }

    public static r_2 write(chineseStringUpPuzzle entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class meituan implements EntityType {
    public static meituan read(m_2 node) {
      return new meituan();
    }

    public static r_2 write(meituan entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miApplePolishers implements EntityType {
    public static miApplePolishers read(m_2 node) {
      return new miApplePolishers();
    }

    public static r_2 write(miApplePolishers entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miAprilFools implements EntityType {
    public static miAprilFools read(m_2 node) {
      return new miAprilFools();
    }

    public static r_2 write(miAprilFools entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miBrainTeasers implements EntityType {
    public static miBrainTeasers read(m_2 node) {
      return new miBrainTeasers();
    }

    public static r_2 write(miBrainTeasers entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miChitchat implements EntityType {
    public static miChitchat read(m_2 node) {
      return new miChitchat();
    }

    public static r_2 write(miChitchat entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miCompliments implements EntityType {
    public static miCompliments read(m_2 node) {
      return new miCompliments();
    }

    public static r_2 write(miCompliments entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miEmojiGame implements EntityType {
    public static miEmojiGame read(m_2 node) {
      return new miEmojiGame();
    }

    public static r_2 write(miEmojiGame entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miPlayInstrument implements EntityType {
    public static miPlayInstrument read(m_2 node) {
      return new miPlayInstrument();
    }

    public static r_2 write(miPlayInstrument entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miRiddle implements EntityType {
    public static miRiddle read(m_2 node) {
      return new miRiddle();
    }

    public static r_2 write(miRiddle entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class miSweetNothings implements EntityType {
    public static miSweetNothings read(m_2 node) {
      return new miSweetNothings();
    }

    public static r_2 write(miSweetNothings entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class plantTrees implements EntityType {
    public static plantTrees read(m_2 node) {
      return new plantTrees();
    }

    public static r_2 write(plantTrees entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class virtualBoyfriend implements EntityType {
    public static virtualBoyfriend read(m_2 node) {
      return new virtualBoyfriend();
    }

    public static r_2 write(virtualBoyfriend entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  public static class xiaoice implements EntityType {
    public static xiaoice read(m_2 node) {
      return new xiaoice();
    }

    public static r_2 write(xiaoice entity) {
      return IntentUtils.objectMapper.t();
    }
  }

  /**
   * id matches the declaration position, from Start = 0 to Event = 3.
   */
  public enum RequestType {
    @i_2
    Start(0, "Start"), Intent(1, "Intent"), End(2, "End"), Event(3, "Event");

    private int id;
    private String name;

    RequestType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    // unknown names fall back to the first constant
    public static RequestType find(String name) {
      for (RequestType item : values()) {
        if (item.name.equals(name)) {
          return item;
        }
      }
      // The enum has constants, so this fallback always returns Start. A null name also lands here
      // because equals(null) is false, e.g. find(null) and find("Stop") both give Start.
      return values().length > 0 ? values()[0] : null;
    }

    public static RequestType read(String name) {
      return find(name);
    }

    /**
     * Throws NullPointerException for a null item. The result is the name field, which read() maps
     * back to the same constant.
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

  /**
   * ids run 0 to 9 in declaration order, from Custom = 0 to LargeModel = 9.
   */
  public enum SkillType {
    @i_2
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
      // Always Custom here. For example, find("Skill") gives Custom, and so does find("game"),
      // because the match is case-sensitive.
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
