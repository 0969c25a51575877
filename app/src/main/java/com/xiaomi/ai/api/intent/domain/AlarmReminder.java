/*
 * Models an alarm or reminder intent as a group of slots plus an entity type, and converts it to
 * and from Jackson trees. read first resolves the entity type from the node and builds the object
 * around it. It then fills the four required slots unconditionally and each optional slot only
 * when its key exists. write works the other way: it starts from the node produced for the entity
 * type and adds the same keys, skipping empty optional slots. The nested leftTime, specific and
 * ringtone types use the same read/write pattern for their own slots.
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
 * Alarm or reminder intent with four required slots and entity_type. Optional slots are held as
 * Optional and stay empty until a setter or read fills them. read and write use the field names
 * as JSON keys, so a key renamed in one method must be renamed in the other, or the round trip
 * drops that value.
 */
public class AlarmReminder<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Required slots have no initial value; after the one-argument constructor they stay null until
   * a setter or read assigns them.
   */
  @Required
  private Slot<Long> relative_timestamp; //相对时间戳
  @Required
  private Slot<Miai.Timezone> timezone;
  @Required
  private Slot<AlarmKeywordType> keyword_type;
  @Required
  private Slot<AlarmCircle> circle; //循环类型
  /**
   * Optional slots start as Optional.empty() rather than null, so write can test isPresent
   * directly. Every setter wraps its argument in Optional.of, so no setter returns a field to
   * empty.
   */
  private Optional<Slot<String>> circle_extra = Optional.empty(); //循环额外字段
  private Optional<Slot<Miai.Datetime>> datetime = Optional.empty(); //绝对时间
  private Optional<Slot<Miai.Duration>> duration = Optional.empty(); //这个duration不是绝对时间
  private Optional<Slot<Boolean>> repeat_ringing = Optional.empty(); //重响处理
  private Optional<Slot<String>> event = Optional.empty(); //所做事件
  private Optional<Slot<AlarmAnswer.AnswerType>> answer_type = Optional.empty(); //应答类型
  private Optional<Slot<AlarmAnswer.QuestionType>> question_type = Optional.empty(); //问题类型
  private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type = Optional.empty();
  private Optional<Slot<Boolean>> time_is_lunar = Optional.empty(); //是否是农历
  private Optional<Slot<String>> relationship = Optional.empty();
  private Optional<Slot<String>> nick_name = Optional.empty(); //备注

  /**
   * Returned both by getEntityType and by resolveEntityType for the base class, so replacing it
   * through setEntityType changes what both report.
   */
  @Required
  private T entity_type;

  /**
   * Holds the same two required slots as specific; read takes both keys without a has check, so a
   * missing key reaches readSlot as the null that JsonNode.get returns for an absent field.
   */
  public static class leftTime implements EntityType {

    @Required
    private Slot<AlarmStatus> status;
    @Required
    private Slot<Boolean> all; //查询到所有

    /**
     * Sets both required slots at once; read instead uses the no-argument constructor and the
     * chained setters.
     */
    public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.status = status;
      this.all = all;
    }

    public static leftTime read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      leftTime entity = new leftTime();
      entity.setStatus(IntentUtils.readSlot(node.get("status"), AlarmStatus.class));
      entity.setAll(IntentUtils.readSlot(node.get("all"), Boolean.class));
      return entity;
    }

    /**
     * Keys must match those used in read, "status" and "all", or a round trip loses the value;
     * each field is handed to writeSlot as it stands.
     */
    public static ObjectNode write(leftTime entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("status", IntentUtils.writeSlot(entity.status));
      node.put("all", IntentUtils.writeSlot(entity.all));
      return node;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return status;
    }

    @Required
    public Slot<Boolean> getAll() {
      return all;
    }

    @Required
    public leftTime setStatus(Slot<AlarmStatus> status) {
      this.status = status;
      return this;
    }

    @Required
    public leftTime setAll(Slot<Boolean> all) {
      this.all = all;
      return this;
    }

    /**
     * Used by read, which leaves both slots null until the setters run.
     */
    public leftTime() {
    }
  }

  /**
   * name is read without a has check, while type is read only when its key exists and written only
   * when set, so an absent type stays an absent key across a round trip.
   */
  public static class ringtone implements EntityType {

    @Required
    private Slot<String> name;
    private Optional<Slot<String>> type = Optional.empty();

    /**
     * Sets only the required name; type stays empty until setType is called.
     */
    public ringtone(Slot<String> name) {
      this.name = name;
    }

    public static ringtone read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ringtone entity = new ringtone();
      entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
      // JsonNode.has is true even for an explicit JSON null, so {"type": null} still reaches
      // readSlot and setType.
      if (node.has("type")) {
        entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
      }
      return entity;
    }

    public static ObjectNode write(ringtone entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      node.put("name", IntentUtils.writeSlot(entity.name));
      if (entity.type.isPresent()) {
        node.put("type", IntentUtils.writeSlot(entity.type.get()));
      }
      return node;
    }

    @Required
    public Slot<String> getName() {
      return name;
    }

    public Optional<Slot<String>> getType() {
      return type;
    }

    @Required
    public ringtone setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    public ringtone setType(Slot<String> type) {
      this.type = Optional.of(type);
      return this;
    }

    public ringtone() {
    }
  }

  /**
   * Holds the same slots and writes the same keys as leftTime; only the class differs, so the JSON
   * of the two cannot be told apart by its slot keys alone.
   */
  public static class specific implements EntityType {

    @Required
    private Slot<AlarmStatus> status;
    @Required
    private Slot<Boolean> all; //查询到所有

    public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.status = status;
      this.all = all;
    }

    /**
     * Used by read; both slots stay null until the setters run.
     */
    public specific() {
    }

    public static specific read(JsonNode node)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      specific entity = new specific();
      entity.setStatus(IntentUtils.readSlot(node.get("status"), AlarmStatus.class));
      entity.setAll(IntentUtils.readSlot(node.get("all"), Boolean.class));
      return entity;
    }

    public static ObjectNode write(specific entity)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();

      node.put("status", IntentUtils.writeSlot(entity.status));
      node.put("all", IntentUtils.writeSlot(entity.all));
      return node;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return status;
    }

    @Required
    public Slot<Boolean> getAll() {
      return all;
    }

    @Required
    public specific setStatus(Slot<AlarmStatus> status) {
      this.status = status;
      return this;
    }

    @Required
    public specific setAll(Slot<Boolean> all) {
      this.all = all;
      return this;
    }
  }

  /**
   * Leaves entity_type and every required slot null.
   */
  public AlarmReminder() {
  }

  /**
   * Returns a raw AlarmReminder because the concrete entity type is known only after
   * readEntityType; outerDomain is forwarded to that call unchanged.
   */
  public static AlarmReminder read(JsonNode node,
      Optional<String> outerDomain)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Must come first, because the constructor on the next line needs the entity type and the
    // slots are added to that instance afterwards.
    EntityType entityType = IntentUtils.readEntityType(node, "AlarmReminder", outerDomain);
    AlarmReminder reminder = new AlarmReminder(entityType);

    // The required keys are read with node.get and no has check, so a node lacking, for example,
    // "circle" passes null into readSlot with AlarmCircle as the target.
    reminder.setRelativeTimestamp(IntentUtils.readSlot(node.get("relative_timestamp"), Long.class));
    reminder.setTimezone(IntentUtils.readSlot(node.get("timezone"), Miai.Timezone.class));
    reminder.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class));
    reminder.setCircle(IntentUtils.readSlot(node.get("circle"), AlarmCircle.class));

    // Each optional key is read only if present, so an absent key leaves its field as
    // Optional.empty() and write later omits it; the blocks touch separate fields, so their order
    // does not matter.
    if (node.has("circle_extra")) {
      reminder.setCircleExtra(IntentUtils.readSlot(node.get("circle_extra"), String.class));
    }

    if (node.has("datetime")) {
      reminder.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
    }

    if (node.has("duration")) {
      reminder.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
    }
    if (node.has("repeat_ringing")) {
      reminder
          .setRepeatRinging(IntentUtils.readSlot(node.get("repeat_ringing"), Boolean.class));
    }
    if (node.has("event")) {
      reminder.setEvent(IntentUtils.readSlot(node.get("event"), String.class));
    }
    if (node.has("answer_type")) {
      reminder.setAnswerType(IntentUtils.readSlot(node.get("answer_type"), AlarmAnswer.AnswerType.class));
    }
    if (node.has("question_type")) {
      reminder
          .setQuestionType(IntentUtils.readSlot(node.get("question_type"), AlarmAnswer.QuestionType.class));
    }
    if (node.has("prev_question_type")) {
      reminder
          .setPrevQuestionType(IntentUtils.readSlot(node.get("prev_question_type"), AlarmAnswer.QuestionType.class));
    }
    if (node.has("time_is_lunar")) {
      reminder
          .setTimeIsLunar(IntentUtils.readSlot(node.get("time_is_lunar"), Boolean.class));
    }
    if (node.has("relationship")) {
      reminder
          .setRelationship(IntentUtils.readSlot(node.get("relationship"), String.class));
    }
    if (node.has("nick_name")) {
      reminder
          .setNickName(IntentUtils.readSlot(node.get("nick_name"), String.class));
    }

    return reminder;
  }

  /**
   * Because the parameter is a raw AlarmReminder, its generic fields are seen with erased types;
   * the (Slot) casts below restore the Slot type passed to writeSlot.
   */
  public static JsonNode write(
      AlarmReminder reminder)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Slot keys go into the same object that holds the entity type's fields, and ObjectNode.put
    // replaces an existing key, so an entity-type field named, for example, "circle" would be
    // overwritten by the slot written below.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(reminder.entity_type);

    node.put("relative_timestamp", IntentUtils.writeSlot(reminder.relative_timestamp));
    node.put("timezone", IntentUtils.writeSlot(reminder.timezone));
    node.put("keyword_type", IntentUtils.writeSlot(reminder.keyword_type));
    node.put("circle", IntentUtils.writeSlot(reminder.circle));

    // Mirrors read: only present optionals become keys, so a reminder with just the required slots
    // set yields the entity-type fields plus four keys.
    if (reminder.circle_extra.isPresent()) {
      node.put("circle_extra", IntentUtils.writeSlot((Slot) reminder.circle_extra.get()));
    }

    if (reminder.datetime.isPresent()) {
      node.put("datetime", IntentUtils.writeSlot((Slot) reminder.datetime.get()));
    }

    if (reminder.duration.isPresent()) {
      node.put("duration", IntentUtils.writeSlot((Slot) reminder.duration.get()));
    }

    if (reminder.repeat_ringing.isPresent()) {
      node.put("repeat_ringing", IntentUtils.writeSlot((Slot) reminder.repeat_ringing.get()));
    }

    if (reminder.event.isPresent()) {
      node.put("event", IntentUtils.writeSlot((Slot) reminder.event.get()));
    }

    if (reminder.answer_type.isPresent()) {
      node.put("answer_type", IntentUtils.writeSlot((Slot) reminder.answer_type.get()));
    }
    if (reminder.question_type.isPresent()) {
      node.put("question_type", IntentUtils.writeSlot((Slot) reminder.question_type.get()));
    }
    if (reminder.prev_question_type.isPresent()) {
      node.put("prev_question_type", IntentUtils.writeSlot((Slot) reminder.prev_question_type.get()));
    }
    if (reminder.time_is_lunar.isPresent()) {
      node.put("time_is_lunar", IntentUtils.writeSlot((Slot) reminder.time_is_lunar.get()));
    }

    if (reminder.relationship.isPresent()) {
      node.put("relationship", IntentUtils.writeSlot((Slot) reminder.relationship.get()));
    }

    if (reminder.nick_name.isPresent()) {
      node.put("nick_name", IntentUtils.writeSlot((Slot) reminder.nick_name.get()));
    }
    return node;
  }

  /**
   * Builds a reminder with every required slot set; the optional slots still start empty.
   */
  public AlarmReminder(T entity_type, Slot<Long> relative_timestamp,
      Slot<Miai.Timezone> timezone, Slot<AlarmKeywordType> keyword_type, Slot<AlarmCircle> circle) {
    this.entity_type = entity_type;
    this.relative_timestamp = relative_timestamp;
    this.timezone = timezone;
    this.keyword_type = keyword_type;
    this.circle = circle;
  }

  /**
   * Used by read, which sets the required slots immediately after construction.
   */
  public AlarmReminder(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Supplies the stored entity type to the base class.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  /**
   * Returns the same value as resolveEntityType.
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  @Required
  public Slot<Long> getRelativeTimestamp() {
    return relative_timestamp;
  }

  @Required
  public Slot<Miai.Timezone> getTimezone() {
    return timezone;
  }

  @Required
  public Slot<AlarmKeywordType> getKeywordType() {
    return keyword_type;
  }

  @Required
  public Slot<AlarmCircle> getCircle() {
    return circle;
  }

  /**
   * Each optional getter returns the held Optional, so callers must check isPresent before get.
   */
  public Optional<Slot<Miai.Datetime>> getDatetime() {
    return datetime;
  }

  public Optional<Slot<Miai.Duration>> getDuration() {
    return duration;
  }

  public Optional<Slot<String>> getNickName() {
    return nick_name;
  }

  public Optional<Slot<Boolean>> getRepeatRinging() {
    return repeat_ringing;
  }

  public Optional<Slot<Boolean>> getTimeIsLunar() {
    return time_is_lunar;
  }

  public Optional<Slot<String>> getEvent() {
    return event;
  }

  public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
    return answer_type;
  }

  public Optional<Slot<AlarmAnswer.QuestionType>> getPrevQuestionType() {
    return prev_question_type;
  }

  public Optional<Slot<AlarmAnswer.QuestionType>> getQuestionType() {
    return question_type;
  }

  public Optional<Slot<String>> getRelationship() {
    return relationship;
  }

  public Optional<Slot<String>> getCircleExtra() {
    return circle_extra;
  }

  /**
   * Changes only the entity type; the slots are kept, and a later write starts from the node of
   * the new type.
   */
  @Required
  public AlarmReminder setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  @Required
  public AlarmReminder setRelativeTimestamp(Slot<Long> relative_timestamp) {
    this.relative_timestamp = relative_timestamp;
    return this;
  }

  @Required
  public AlarmReminder setTimezone(Slot<Miai.Timezone> timezone) {
    this.timezone = timezone;
    return this;
  }

  @Required
  public AlarmReminder setKeywordType(Slot<AlarmKeywordType> keyword_type) {
    this.keyword_type = keyword_type;
    return this;
  }

  @Required
  public AlarmReminder setCircle(Slot<AlarmCircle> circle) {
    this.circle = circle;
    return this;
  }

  /**
   * Each call replaces any earlier value, so calling a setter after read overrides the value that
   * came from JSON.
   */
  public AlarmReminder setDatetime(Slot<Miai.Datetime> datetime) {
    this.datetime = Optional.of(datetime);
    return this;
  }

  public AlarmReminder setDuration(Slot<Miai.Duration> duration) {
    this.duration = Optional.of(duration);
    return this;
  }

  public AlarmReminder setNickName(Slot<String> nick_name) {
    this.nick_name = Optional.of(nick_name);
    return this;
  }

  public AlarmReminder setRepeatRinging(Slot<Boolean> repeat_ringing) {
    this.repeat_ringing = Optional.of(repeat_ringing);
    return this;
  }

  public AlarmReminder setTimeIsLunar(Slot<Boolean> time_is_lunar) {
    this.time_is_lunar = Optional.of(time_is_lunar);
    return this;
  }

  public AlarmReminder setEvent(Slot<String> event) {
    this.event = Optional.of(event);
    return this;
  }

  public AlarmReminder setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
    this.answer_type = Optional.of(answer_type);
    return this;
  }

  public AlarmReminder setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
    this.question_type = Optional.of(question_type);
    return this;
  }

  public AlarmReminder setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
    this.prev_question_type = Optional.of(prev_question_type);
    return this;
  }

  public AlarmReminder setRelationship(Slot<String> relationship) {
    this.relationship = Optional.of(relationship);
    return this;
  }

  public AlarmReminder setCircleExtra(Slot<String> circle_extra) {
    this.circle_extra = Optional.of(circle_extra);
    return this;
  }
}
