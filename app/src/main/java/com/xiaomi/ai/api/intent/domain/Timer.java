/*
 * Converts a timer intent between a Jackson JsonNode tree and a typed object whose fields are Slot
 * values. read gets the entity type from IntentUtils.readEntityType under the name "Timer" and
 * then fills fields through the setters. write starts from the node that writeEntityType returns
 * and adds one key per field, using the same key strings as read. Required fields are plain Slot
 * references that may be null, while optional ones are Optional wrappers that start empty, so an
 * optional key absent on read stays absent on write. The nested specific and leftTime types each
 * carry a status and an all flag and serialise them the same way.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.xiaomi.common.Optional;

/**
 * The entity type and four slots (relative_timestamp, timezone, keyword_type, circle) are required
 * and always written. The other seven slots are optional and appear only when present.
 */
public class Timer<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Optional slots use an empty Optional for "absent", so neither read nor write ever has to test
   * them for null.
   */
  private Optional<Slot<String>> circle_extra = Optional.empty();

  private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

  private Optional<Slot<Miai.Duration>> duration = Optional.empty();

  private Optional<Slot<String>> event = Optional.empty();

  /**
   * These three slots use types declared in AlarmAnswer, so how their text is parsed depends on
   * readSlot for those classes.
   */
  private Optional<Slot<AlarmAnswer.AnswerType>> answer_type = Optional.empty();

  private Optional<Slot<AlarmAnswer.QuestionType>> question_type = Optional.empty();

  /**
   * This field shares QuestionType with question_type but has its own key, so reading or writing
   * one never touches the other.
   */
  private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type = Optional.empty();

  @Required
  private T entity_type;

  /**
   * Required fields hold the Slot directly; null here means not yet set, unlike the optional
   * fields above.
   */
  @Required
  private Slot<Long> relative_timestamp;

  @Required
  private Slot<Miai.Timezone> timezone;

  @Required
  private Slot<AlarmKeywordType> keyword_type;

  @Required
  private Slot<AlarmCircle> circle;

  public Timer() {
  }

  /**
   * The entity type is resolved first. The four required keys are read with no has check, so
   * whatever obj.get returns for a missing key goes straight to readSlot. Optional keys are copied
   * only when present.
   */
  public static Timer read(JsonNode obj, Optional<String> value) throws
          IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The entity type is read first because the constructor takes it; every later step only sets a
    // field on this object.
    Timer entity = new Timer<>(IntentUtils.readEntityType(obj, "Timer", value));
    // Jackson's JsonNode.get returns null for a missing field, so an absent required key reaches
    // readSlot as null.
    entity.setRelativeTimestamp(IntentUtils.readSlot(obj.get("relative_timestamp"), Long.class));
    entity.setTimezone(IntentUtils.readSlot(obj.get("timezone"), Miai.Timezone.class));
    entity.setKeywordType(IntentUtils.readSlot(obj.get("keyword_type"), AlarmKeywordType.class));
    entity.setCircle(IntentUtils.readSlot(obj.get("circle"), AlarmCircle.class));
    // Each optional block stands alone. For example, an obj holding only "event" and "duration"
    // sets those two and leaves the other five empty.
    if (obj.has("circle_extra")) {
      entity.setCircleExtra(IntentUtils.readSlot(obj.get("circle_extra"), String.class));
    }
    if (obj.has("datetime")) {
      entity.setDatetime(IntentUtils.readSlot(obj.get("datetime"), Miai.Datetime.class));
    }
    if (obj.has("duration")) {
      entity.setDuration(IntentUtils.readSlot(obj.get("duration"), Miai.Duration.class));
    }
    if (obj.has("event")) {
      entity.setEvent(IntentUtils.readSlot(obj.get("event"), String.class));
    }
    if (obj.has("answer_type")) {
      entity.setAnswerType(IntentUtils.readSlot(obj.get("answer_type"), AlarmAnswer.AnswerType.class));
    }
    if (obj.has("question_type")) {
      entity.setQuestionType(IntentUtils.readSlot(obj.get("question_type"), AlarmAnswer.QuestionType.class));
    }
    if (obj.has("prev_question_type")) {
      entity.setPrevQuestionType(IntentUtils.readSlot(obj.get("prev_question_type"), AlarmAnswer.QuestionType.class));
    }
    return entity;
  }

  /**
   * Required slots are set unconditionally. A Timer made with the one-argument or no-argument
   * constructor and never given them passes null fields to writeSlot.
   */
  public static JsonNode write(Timer entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast needs writeEntityType to return an ObjectNode. Any other node type throws before
    // any slot is written.
    ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    // The four required keys go in before the optional ones. ObjectNode keeps insertion order, so
    // they lead the output.
    json.set("relative_timestamp", IntentUtils.writeSlot(entity.relative_timestamp));
    json.set("timezone", IntentUtils.writeSlot(entity.timezone));
    json.set("keyword_type", IntentUtils.writeSlot(entity.keyword_type));
    json.set("circle", IntentUtils.writeSlot(entity.circle));
    if (entity.circle_extra.isPresent()) {
      // entity is a raw Timer, so get() yields Object and the cast is needed to reach writeSlot.
      // It does not change the value.
      json.set("circle_extra", IntentUtils.writeSlot((Slot) entity.circle_extra.get()));
    }
    if (entity.datetime.isPresent()) {
      json.set("datetime", IntentUtils.writeSlot((Slot) entity.datetime.get()));
    }
    if (entity.duration.isPresent()) {
      json.set("duration", IntentUtils.writeSlot((Slot) entity.duration.get()));
    }
    if (entity.event.isPresent()) {
      json.set("event", IntentUtils.writeSlot((Slot) entity.event.get()));
    }
    if (entity.answer_type.isPresent()) {
      json.set("answer_type", IntentUtils.writeSlot((Slot) entity.answer_type.get()));
    }
    if (entity.question_type.isPresent()) {
      json.set("question_type", IntentUtils.writeSlot((Slot) entity.question_type.get()));
    }
    if (entity.prev_question_type.isPresent()) {
      json.set("prev_question_type", IntentUtils.writeSlot((Slot) entity.prev_question_type.get()));
    }
    return json;
  }

  /**
   * The four required slots stay null until their setters run. The optional slots start empty.
   */
  public Timer(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Sets every required field at once. Optional slots start empty.
   */
  public Timer(T entity_type, Slot<Long> relative_timestamp, Slot<Miai.Timezone> timezone, Slot<AlarmKeywordType> keyword_type, Slot<AlarmCircle> circle) {
    // Arguments are stored as given, with no null check, so a null here reaches writeSlot when
    // write runs.
    this.entity_type = entity_type;
    this.relative_timestamp = relative_timestamp;
    this.timezone = timezone;
    this.keyword_type = keyword_type;
    this.circle = circle;
  }

  @Override
  protected T resolveEntityType() {
    // Returns whatever the constructor or setEntityType last stored, null included.
    return entity_type;
  }

  public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
    return answer_type;
  }

  @Required
  public Slot<AlarmCircle> getCircle() {
    // Null until read, the five-argument constructor or setCircle supplies a slot.
    return circle;
  }

  public Optional<Slot<String>> getCircleExtra() {
    return circle_extra;
  }

  public Optional<Slot<Miai.Datetime>> getDatetime() {
    return datetime;
  }

  public Optional<Slot<Miai.Duration>> getDuration() {
    return duration;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  public Optional<Slot<String>> getEvent() {
    return event;
  }

  @Required
  public Slot<AlarmKeywordType> getKeywordType() {
    return keyword_type;
  }

  public Optional<Slot<AlarmAnswer.QuestionType>> getPrevQuestionType() {
    return prev_question_type;
  }

  public Optional<Slot<AlarmAnswer.QuestionType>> getQuestionType() {
    return question_type;
  }

  @Required
  public Slot<Long> getRelativeTimestamp() {
    return relative_timestamp;
  }

  @Required
  public Slot<Miai.Timezone> getTimezone() {
    return timezone;
  }

  public Timer setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
    // Optional setters replace any earlier value, and no method here empties an optional slot
    // again.
    this.answer_type = Optional.of(answer_type);
    return this;
  }

  /**
   * Required setters store the slot as given, not wrapped in Optional. Passing null leaves the
   * field null.
   */
  @Required
  public Timer setCircle(Slot<AlarmCircle> circle) {
    this.circle = circle;
    return this;
  }

  public Timer setCircleExtra(Slot<String> circle_extra) {
    this.circle_extra = Optional.of(circle_extra);
    return this;
  }

  public Timer setDatetime(Slot<Miai.Datetime> datetime) {
    this.datetime = Optional.of(datetime);
    return this;
  }

  public Timer setDuration(Slot<Miai.Duration> duration) {
    this.duration = Optional.of(duration);
    return this;
  }

  @Required
  public Timer setEntityType(T entity_type) {
    // Replaces the value that resolveEntityType and write both use.
    this.entity_type = entity_type;
    return this;
  }

  public Timer setEvent(Slot<String> event) {
    this.event = Optional.of(event);
    return this;
  }

  @Required
  public Timer setKeywordType(Slot<AlarmKeywordType> keyword_type) {
    this.keyword_type = keyword_type;
    return this;
  }

  public Timer setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
    this.prev_question_type = Optional.of(prev_question_type);
    return this;
  }

  public Timer setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
    this.question_type = Optional.of(question_type);
    return this;
  }

  @Required
  public Timer setRelativeTimestamp(Slot<Long> relative_timestamp) {
    this.relative_timestamp = relative_timestamp;
    return this;
  }

  @Required
  public Timer setTimezone(Slot<Miai.Timezone> timezone) {
    this.timezone = timezone;
    return this;
  }

  /**
   * Both slots are required. Read fetches "status" and "all" with no has check, and write emits
   * both unconditionally. An instance from the no-argument constructor holds null until both
   * setters run.
   */
  public static class specific implements EntityType {
    @Required
    private Slot<AlarmStatus> status;

    @Required
    private Slot<Boolean> all;

    /**
     * Filling both fields here makes the instance ready for write with no setter calls.
     */
    public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.status = status;
      this.all = all;
    }

    public static specific read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      specific entity = new specific();
      // No has check, so a missing "status" or "all" key passes null to readSlot, just as for
      // Timer's required slots.
      entity.setStatus(IntentUtils.readSlot(obj.get("status"), AlarmStatus.class));
      entity.setAll(IntentUtils.readSlot(obj.get("all"), Boolean.class));
      return entity;
    }

    public static ObjectNode write(specific entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      // status is written before all, so ObjectNode keeps that key order in the output.
      json.set("status", IntentUtils.writeSlot(entity.status));
      json.set("all", IntentUtils.writeSlot(entity.all));
      return json;
    }

    /**
     * read uses this constructor and then sets both fields through the setters straight away.
     */
    public specific() {
    }

    @Required
    public Slot<Boolean> getAll() {
      return all;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return status;
    }

    @Required
    public specific setAll(Slot<Boolean> all) {
      // Stored unwrapped, so passing null makes write later hand null to writeSlot.
      this.all = all;
      return this;
    }

    @Required
    public specific setStatus(Slot<AlarmStatus> status) {
      this.status = status;
      return this;
    }
  }

  /**
   * Has the same two required slots, JSON keys and read/write behaviour as specific.
   */
  public static class leftTime implements EntityType {
    @Required
    private Slot<AlarmStatus> status;

    @Required
    private Slot<Boolean> all;

    /**
     * Same as specific's two-argument constructor: both required fields are set at once.
     */
    public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.status = status;
      this.all = all;
    }

    public static leftTime read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      leftTime entity = new leftTime();
      // Same steps as specific.read, with the same keys and types, so a node written by either
      // class can be read by the other.
      entity.setStatus(IntentUtils.readSlot(obj.get("status"), AlarmStatus.class));
      entity.setAll(IntentUtils.readSlot(obj.get("all"), Boolean.class));
      return entity;
    }

    public static ObjectNode write(leftTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode json = IntentUtils.objectMapper.createObjectNode();
      // Same key order as specific.write: status first, then all.
      json.set("status", IntentUtils.writeSlot(entity.status));
      json.set("all", IntentUtils.writeSlot(entity.all));
      return json;
    }

    /**
     * read uses this constructor. Both fields stay null until setStatus and setAll run.
     */
    public leftTime() {
    }

    @Required
    public Slot<Boolean> getAll() {
      return all;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return status;
    }

    @Required
    public leftTime setAll(Slot<Boolean> all) {
      // Replaces the earlier slot without wrapping it, so null is kept as null.
      this.all = all;
      return this;
    }

    @Required
    public leftTime setStatus(Slot<AlarmStatus> status) {
      this.status = status;
      return this;
    }
  }
}
