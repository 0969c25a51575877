/*
 * Converts an alarm-clock intent entity between Jackson JSON trees and a typed object, and holds
 * three entity-type payloads (ringtone, specific, leftTime), each with its own read and write
 * pair. The static read builds an instance around the entity type that IntentUtils resolves. It
 * then fills the four required slots straight from the JSON, and fills the eight optional slots
 * only when their key is present. The static write goes through the same fields in the same order,
 * starting from the node IntentUtils makes for the entity type, so an optional key that was absent
 * on input stays absent on output. Every setter returns this, so calls can be chained.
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
 * T is the entity-type payload, for example one of the nested classes below, and is passed up to
 * IntentionEntity through resolveEntityType.
 */
public class AlarmClock<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Leaves every required field null, entity_type included; read uses the constructor that takes
   * the entity type instead.
   */
  public AlarmClock() {
  }

  /**
   * Required slots are read without a has() check, so a missing key reaches readSlot as null,
   * because JsonNode.get returns null for an absent field. The literal "AlarmClock" and the
   * entityType hint are passed together so that IntentUtils can choose the payload.
   */
  public static AlarmClock read(JsonNode value, Optional<String> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The diamond infers T from what readEntityType returns, but object is declared raw, so the
    // setters below take their slots without generic checks.
    AlarmClock object = new AlarmClock<>(IntentUtils.readEntityType(value, "AlarmClock", entityType));
    // The type witness and the Class argument tell IntentUtils which Java type to convert this
    // slot's JSON into; each required key is read in the same order in which write emits it.
    object.setRelativeTimestamp(IntentUtils.<Long>readSlot(value.get("relative_timestamp"), Long.class));
    object.setTimezone(IntentUtils.<Miai.Timezone>readSlot(value.get("timezone"), Miai.Timezone.class));
    object.setKeywordType(IntentUtils.<AlarmKeywordType>readSlot(value.get("keyword_type"), AlarmKeywordType.class));
    object.setCircle(IntentUtils.<AlarmCircle>readSlot(value.get("circle"), AlarmCircle.class));
    // The has() check matters: calling setCircleExtra unconditionally would wrap the result in
    // Optional.of, and write would then emit a key that was absent in the input.
    if (value.has("circle_extra")) {
      object.setCircleExtra(IntentUtils.<String>readSlot(value.get("circle_extra"), String.class));
    }
    if (value.has("datetime")) {
      object.setDatetime(IntentUtils.<Miai.Datetime>readSlot(value.get("datetime"), Miai.Datetime.class));
    }
    if (value.has("duration")) {
      object.setDuration(IntentUtils.<Miai.Duration>readSlot(value.get("duration"), Miai.Duration.class));
    }
    if (value.has("repeat_ringing")) {
      object.setRepeatRinging(IntentUtils.<Boolean>readSlot(value.get("repeat_ringing"), Boolean.class));
    }
    if (value.has("event")) {
      object.setEvent(IntentUtils.<String>readSlot(value.get("event"), String.class));
    }
    if (value.has("answer_type")) {
      object.setAnswerType(IntentUtils.<AlarmAnswer.AnswerType>readSlot(value.get("answer_type"), AlarmAnswer.AnswerType.class));
    }
    if (value.has("question_type")) {
      object.setQuestionType(IntentUtils.<AlarmAnswer.QuestionType>readSlot(value.get("question_type"), AlarmAnswer.QuestionType.class));
    }
    if (value.has("prev_question_type")) {
      object.setPrevQuestionType(IntentUtils.<AlarmAnswer.QuestionType>readSlot(value.get("prev_question_type"), AlarmAnswer.QuestionType.class));
    }
    return object;
  }

  /**
   * The parameter is a raw AlarmClock, so each optional field's get() returns Object and needs the
   * Slot casts below. Jackson's put with a JsonNode replaces any key of the same name that
   * writeEntityType already placed in the node.
   */
  public static JsonNode write(AlarmClock object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // The cast requires writeEntityType to return an ObjectNode; any other JsonNode kind throws
    // ClassCastException here.
    ObjectNode value = (ObjectNode) IntentUtils.writeEntityType(object.entity_type);
    // The four required slots are written without a presence check, so a field left null by the
    // no-arg constructor is still passed to writeSlot.
    value.put("relative_timestamp", IntentUtils.writeSlot(object.relative_timestamp));
    value.put("timezone", IntentUtils.writeSlot(object.timezone));
    value.put("keyword_type", IntentUtils.writeSlot(object.keyword_type));
    value.put("circle", IntentUtils.writeSlot(object.circle));
    // Optional keys are added only when set. For example, input holding only the four required
    // keys gives output with those four slot keys and no optional ones.
    if (object.circle_extra.isPresent()) {
      // The (Slot) cast is needed only because the raw parameter type erases the Optional's
      // element type; ringtone.write, whose parameter is typed, does without it.
      value.put("circle_extra", IntentUtils.writeSlot((Slot) object.circle_extra.get()));
    }
    if (object.datetime.isPresent()) {
      value.put("datetime", IntentUtils.writeSlot((Slot) object.datetime.get()));
    }
    if (object.duration.isPresent()) {
      value.put("duration", IntentUtils.writeSlot((Slot) object.duration.get()));
    }
    if (object.repeat_ringing.isPresent()) {
      value.put("repeat_ringing", IntentUtils.writeSlot((Slot) object.repeat_ringing.get()));
    }
    if (object.event.isPresent()) {
      value.put("event", IntentUtils.writeSlot((Slot) object.event.get()));
    }
    if (object.answer_type.isPresent()) {
      value.put("answer_type", IntentUtils.writeSlot((Slot) object.answer_type.get()));
    }
    if (object.question_type.isPresent()) {
      value.put("question_type", IntentUtils.writeSlot((Slot) object.question_type.get()));
    }
    if (object.prev_question_type.isPresent()) {
      value.put("prev_question_type", IntentUtils.writeSlot((Slot) object.prev_question_type.get()));
    }
    return value;
  }

  /**
   * Entity-type payload with a required name and an optional type; like AlarmClock, it guards only
   * the optional key when reading and writing.
   */
  public static class ringtone implements EntityType {
    @Required
    private Slot<String> name;

    private Optional<Slot<String>> type = Optional.empty();

    public ringtone() {
    }

    /**
     * name is read even when its key is absent; type is set only when present, which is what later
     * makes write emit it.
     */
    public static ringtone read(JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ringtone object = new ringtone();
      object.setName(IntentUtils.<String>readSlot(value.get("name"), String.class));
      if (value.has("type")) {
        object.setType(IntentUtils.<String>readSlot(value.get("type"), String.class));
      }
      return object;
    }

    /**
     * Unlike AlarmClock.write, this starts from a fresh empty object rather than an entity-type
     * node.
     */
    public static ObjectNode write(ringtone object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode value = IntentUtils.objectMapper.createObjectNode();
      value.put("name", IntentUtils.writeSlot(object.name));
      if (object.type.isPresent()) {
        value.put("type", IntentUtils.writeSlot(object.type.get()));
      }
      return value;
    }

    /**
     * Sets only name; type stays empty until setType is called.
     */
    public ringtone(Slot<String> name) {
      this.name = name;
    }

    @Required
    public Slot<String> getName() {
      return this.name;
    }

    public Optional<Slot<String>> getType() {
      return this.type;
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
  }

  /**
   * Payload with two required slots, status and all, under the same JSON keys as leftTime; only
   * the Java class distinguishes the two.
   */
  public static class specific implements EntityType {
    @Required
    private Slot<AlarmStatus> status;

    @Required
    private Slot<Boolean> all;

    public specific(Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.status = status;
      this.all = all;
    }

    /**
     * Both keys are read without a has() check, and write always puts both, so the written JSON
     * always has exactly the keys status and all.
     */
    public static specific read(JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      specific object = new specific();
      object.setStatus(IntentUtils.<AlarmStatus>readSlot(value.get("status"), AlarmStatus.class));
      object.setAll(IntentUtils.<Boolean>readSlot(value.get("all"), Boolean.class));
      return object;
    }

    public static ObjectNode write(specific object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode value = IntentUtils.objectMapper.createObjectNode();
      value.put("status", IntentUtils.writeSlot(object.status));
      value.put("all", IntentUtils.writeSlot(object.all));
      return value;
    }

    /**
     * No-arg form used by read, which then sets both slots through the setters.
     */
    public specific() {
    }

    @Required
    public Slot<Boolean> getAll() {
      return this.all;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return this.status;
    }

    @Required
    public specific setAll(Slot<Boolean> all) {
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
   * Same fields, keys and read/write steps as specific; a change to one class is not reflected in
   * the other.
   */
  public static class leftTime implements EntityType {
    @Required
    private Slot<AlarmStatus> status;

    @Required
    private Slot<Boolean> all;

    public leftTime(Slot<AlarmStatus> status, Slot<Boolean> all) {
      this.status = status;
      this.all = all;
    }

    public static leftTime read(JsonNode value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      leftTime object = new leftTime();
      object.setStatus(IntentUtils.<AlarmStatus>readSlot(value.get("status"), AlarmStatus.class));
      object.setAll(IntentUtils.<Boolean>readSlot(value.get("all"), Boolean.class));
      return object;
    }

    public static ObjectNode write(leftTime object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      ObjectNode value = IntentUtils.objectMapper.createObjectNode();
      value.put("status", IntentUtils.writeSlot(object.status));
      value.put("all", IntentUtils.writeSlot(object.all));
      return value;
    }

    public leftTime() {
    }

    @Required
    public Slot<Boolean> getAll() {
      return this.all;
    }

    @Required
    public Slot<AlarmStatus> getStatus() {
      return this.status;
    }

    @Required
    public leftTime setAll(Slot<Boolean> all) {
      this.all = all;
      return this;
    }

    @Required
    public leftTime setStatus(Slot<AlarmStatus> status) {
      this.status = status;
      return this;
    }
  }

  /**
   * Optional slots start empty. Their setters wrap the argument with Optional.of, so once a slot
   * is set, no method shown here can make it empty again.
   */
  private Optional<Slot<String>> circle_extra = Optional.empty();

  private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();

  private Optional<Slot<Miai.Duration>> duration = Optional.empty();

  private Optional<Slot<Boolean>> repeat_ringing = Optional.empty();

  private Optional<Slot<String>> event = Optional.empty();

  private Optional<Slot<AlarmAnswer.AnswerType>> answer_type = Optional.empty();

  private Optional<Slot<AlarmAnswer.QuestionType>> question_type = Optional.empty();

  private Optional<Slot<AlarmAnswer.QuestionType>> prev_question_type = Optional.empty();

  @Required
  private T entity_type;

  @Required
  private Slot<Long> relative_timestamp;

  @Required
  private Slot<Miai.Timezone> timezone;

  @Required
  private Slot<AlarmKeywordType> keyword_type;

  @Required
  private Slot<AlarmCircle> circle;

  /**
   * Used by read; the four required slots stay null until their setters run.
   */
  public AlarmClock(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * Sets every required field at once; the optional slots keep their empty defaults.
   */
  public AlarmClock(T entity_type, Slot<Long> relative_timestamp, Slot<Miai.Timezone> timezone, Slot<AlarmKeywordType> keyword_type, Slot<AlarmCircle> circle) {
    this.entity_type = entity_type;
    this.relative_timestamp = relative_timestamp;
    this.timezone = timezone;
    this.keyword_type = keyword_type;
    this.circle = circle;
  }

  /**
   * Gives IntentionEntity the stored payload; this is null if neither a constructor nor
   * setEntityType supplied one.
   */
  @Override
  protected T resolveEntityType() {
    return this.entity_type;
  }

  /**
   * The optional getters return the Optional field itself, so callers check isPresent before
   * calling get, as write does.
   */
  public Optional<Slot<AlarmAnswer.AnswerType>> getAnswerType() {
    return this.answer_type;
  }

  @Required
  public Slot<AlarmCircle> getCircle() {
    return this.circle;
  }

  public Optional<Slot<String>> getCircleExtra() {
    return this.circle_extra;
  }

  public Optional<Slot<Miai.Datetime>> getDatetime() {
    return this.datetime;
  }

  public Optional<Slot<Miai.Duration>> getDuration() {
    return this.duration;
  }

  @Required
  public T getEntityType() {
    return this.entity_type;
  }

  public Optional<Slot<String>> getEvent() {
    return this.event;
  }

  @Required
  public Slot<AlarmKeywordType> getKeywordType() {
    return this.keyword_type;
  }

  public Optional<Slot<AlarmAnswer.QuestionType>> getPrevQuestionType() {
    return this.prev_question_type;
  }

  public Optional<Slot<AlarmAnswer.QuestionType>> getQuestionType() {
    return this.question_type;
  }

  @Required
  public Slot<Long> getRelativeTimestamp() {
    return this.relative_timestamp;
  }

  public Optional<Slot<Boolean>> getRepeatRinging() {
    return this.repeat_ringing;
  }

  @Required
  public Slot<Miai.Timezone> getTimezone() {
    return this.timezone;
  }

  /**
   * Optional setters wrap the slot, so after this call getAnswerType reports it present and write
   * emits answer_type.
   */
  public AlarmClock setAnswerType(Slot<AlarmAnswer.AnswerType> answer_type) {
    this.answer_type = Optional.of(answer_type);
    return this;
  }

  /**
   * Required setters assign directly, with no wrapping, so passing null clears the field, and
   * write still hands it to writeSlot.
   */
  @Required
  public AlarmClock setCircle(Slot<AlarmCircle> circle) {
    this.circle = circle;
    return this;
  }

  public AlarmClock setCircleExtra(Slot<String> circle_extra) {
    this.circle_extra = Optional.of(circle_extra);
    return this;
  }

  public AlarmClock setDatetime(Slot<Miai.Datetime> datetime) {
    this.datetime = Optional.of(datetime);
    return this;
  }

  public AlarmClock setDuration(Slot<Miai.Duration> duration) {
    this.duration = Optional.of(duration);
    return this;
  }

  /**
   * Replaces the payload that resolveEntityType and write use; through a raw AlarmClock reference
   * this accepts any EntityType.
   */
  @Required
  public AlarmClock setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  public AlarmClock setEvent(Slot<String> event) {
    this.event = Optional.of(event);
    return this;
  }

  @Required
  public AlarmClock setKeywordType(Slot<AlarmKeywordType> keyword_type) {
    this.keyword_type = keyword_type;
    return this;
  }

  public AlarmClock setPrevQuestionType(Slot<AlarmAnswer.QuestionType> prev_question_type) {
    this.prev_question_type = Optional.of(prev_question_type);
    return this;
  }

  public AlarmClock setQuestionType(Slot<AlarmAnswer.QuestionType> question_type) {
    this.question_type = Optional.of(question_type);
    return this;
  }

  @Required
  public AlarmClock setRelativeTimestamp(Slot<Long> relative_timestamp) {
    this.relative_timestamp = relative_timestamp;
    return this;
  }

  public AlarmClock setRepeatRinging(Slot<Boolean> repeat_ringing) {
    this.repeat_ringing = Optional.of(repeat_ringing);
    return this;
  }

  @Required
  public AlarmClock setTimezone(Slot<Miai.Timezone> timezone) {
    this.timezone = timezone;
    return this;
  }
}
