/*
 * Maps a calendar intent between a Jackson JSON tree and a typed object. read resolves the entity
 * type, then fills each slot whose key is present through the chained setters, and write rebuilds
 * an ObjectNode from the entity type's node plus the same slot keys. Optional slots are held in
 * Optional wrappers, so a key absent on read stays empty and is left out again on write. The
 * nested enums CalendarType and TimeType map constants to serialized name strings and fall back to
 * their first constant on an unknown name. The nested EntityType classes each have their own
 * static read and write pair; all but birthday and shujiu carry no slots.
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

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Calendar intent entity. entity_type and type are required, and the thirteen other slots are
 * optional. read and write must use the same key strings, or a slot written by one is dropped by
 * the other.
 */
public class Calendar<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * Holds the EntityType subclass instance chosen for this intent. read fills it from
   * readEntityType, and write serializes it first, so all slot keys are added onto the node it
   * produces.
   */
  @Required
  private T entity_type;
  /**
   * Holds lunar, solar or factoid_lunar. It is the one slot that read and write handle with no
   * presence test.
   */
  @Required
  private Slot<CalendarType> type;
  /**
   * Every optional field starts as Optional.empty() rather than null, so write can test each one with c()
   * without a null check.
   */
  private Optional<Slot<Miai.Datetime>> start_time = Optional.empty();
  /**
   * start_time_type pairs with start_time, and end_time_type with end_time, but nothing in this
   * class requires both of a pair to be set together.
   */
  private Optional<Slot<TimeType>> start_time_type = Optional.empty();
  private Optional<Slot<Boolean>> is_start_time_festival = Optional.empty();
  private Optional<Slot<Miai.Datetime>> end_time = Optional.empty();
  private Optional<Slot<TimeType>> end_time_type = Optional.empty();
  private Optional<Slot<Boolean>> is_end_time_festival = Optional.empty();
  private Optional<Slot<Miai.Timezone>> timezone = Optional.empty();
  private Optional<Slot<String>> target = Optional.empty();
  /**
   * The only Integer slot on Calendar itself. No range is checked, so zero or a negative index is
   * kept as read.
   */
  private Optional<Slot<Integer>> day_index = Optional.empty();
  private Optional<Slot<String>> season = Optional.empty();
  private Optional<Slot<String>> festival_tag = Optional.empty();
  private Optional<Slot<String>> unit = Optional.empty();
  private Optional<Slot<Boolean>> remains = Optional.empty();

  /**
   * Leaves both required fields null. write passes entity_type to writeEntityType and type to
   * writeSlot without any check, so both setters should be called first.
   */
  public Calendar() {
  }

  /**
   * Leaves type null. Set it with setType before calling write.
   */
  public Calendar(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * The only constructor that fills both required fields at once.
   */
  public Calendar(T entity_type, Slot<CalendarType> type) {
    this.entity_type = entity_type;
    this.type = type;
  }

  /**
   * Builds a Calendar from node. The entity type is resolved under the name "Calendar" with
   * accessPrefix. Each optional key is read only after node.has passes for that same key, so an
   * absent key keeps its initial Optional.empty().
   */
  static public Calendar read(JsonNode node, Optional<String> accessPrefix)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // c is a raw Calendar, so T is not checked against what readEntityType returns. Each setter
    // below changes c in place, and the this it returns is discarded.
    Calendar c =
        new Calendar(IntentUtils.readEntityType(node, "Calendar", accessPrefix));
    // type is read without a node.has guard, unlike every other key here.
    c.setType(IntentUtils.readSlot(node.get("type"), CalendarType.class));
    // node.has is also true for a key whose value is JSON null, so such a key is still handed to
    // readSlot rather than left as Optional.empty().
    if (node.has("start_time")) {
      c.setStartTime(
          IntentUtils.readSlot(node.get("start_time"), Miai.Datetime.class));
    }
    if (node.has("start_time_type")) {
      c.setStartTimeType(
          IntentUtils.readSlot(node.get("start_time_type"), TimeType.class));
    }
    // The boxed Boolean.class is passed because the Slot type argument must be a reference type.
    if (node.has("is_start_time_festival")) {
      c.setIsStartTimeFestival(IntentUtils.readSlot(node.get("is_start_time_festival"),
          Boolean.class));
    }
    if (node.has("end_time")) {
      c.setEndTime(
          IntentUtils.readSlot(node.get("end_time"), Miai.Datetime.class));
    }
    if (node.has("end_time_type")) {
      c.setEndTimeType(
          IntentUtils.readSlot(node.get("end_time_type"), TimeType.class));
    }
    if (node.has("is_end_time_festival")) {
      c.setIsEndTimeFestival(IntentUtils.readSlot(node.get("is_end_time_festival"),
          Boolean.class));
    }
    if (node.has("timezone")) {
      c.setTimezone(
          IntentUtils.readSlot(node.get("timezone"), Miai.Timezone.class));
    }
    if (node.has("target")) {
      c.setTarget(IntentUtils.readSlot(node.get("target"), String.class));
    }
    if (node.has("day_index")) {
      c.setDayIndex(IntentUtils.readSlot(node.get("day_index"), Integer.class));
    }
    if (node.has("season")) {
      c.setSeason(IntentUtils.readSlot(node.get("season"), String.class));
    }
    if (node.has("festival_tag")) {
      c.setFestivalTag(IntentUtils.readSlot(node.get("festival_tag"), String.class));
    }
    if (node.has("unit")) {
      c.setUnit(IntentUtils.readSlot(node.get("unit"), String.class));
    }
    if (node.has("remains")) {
      c.setRemains(IntentUtils.readSlot(node.get("remains"), Boolean.class));
    }
    // Apart from what readEntityType takes from node, only type and the thirteen names tested
    // above are read here. Any other key in node is ignored.
    return c;
  }

  /**
   * Serializes c. Only optional slots whose c() is true are emitted, so a slot that was never set
   * adds no key. The result of writeEntityType is cast to ObjectNode, so it must be an ObjectNode at runtime or
   * a ClassCastException is thrown.
   */
  static public JsonNode write(Calendar c)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The entity type's own keys and the calendar slots share one flat object. node.set replaces
    // an existing key, so a slot name equal to one of the entity type's keys would overwrite it.
    ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(c.entity_type);
    // type is written unconditionally. It is null if the Calendar came from the no-argument or
    // one-argument constructor and setType was never called.
    node.set("type", IntentUtils.writeSlot(c.type));
    // ObjectNode keeps insertion order, so the order of these blocks fixes the key order in the
    // output. It mirrors the order in which read tests the keys.
    if (c.start_time.isPresent()) {
      // c is a raw Calendar, so its field types lose their generics. The (Slot) cast is needed to
      // pass the value to writeSlot. birthday and shujiu are not generic, so their write methods
      // need no such cast.
      node.set("start_time", IntentUtils.writeSlot((Slot) c.start_time.get()));
    }
    // Each block is independent, so start_time_type can be emitted without start_time and the
    // other way round.
    if (c.start_time_type.isPresent()) {
      node.set("start_time_type", IntentUtils.writeSlot((Slot) c.start_time_type.get()));
    }
    if (c.is_start_time_festival.isPresent()) {
      node.set("is_start_time_festival", IntentUtils.writeSlot((Slot) c.is_start_time_festival.get()));
    }
    if (c.end_time.isPresent()) {
      node.set("end_time", IntentUtils.writeSlot((Slot) c.end_time.get()));
    }
    if (c.end_time_type.isPresent()) {
      node.set("end_time_type", IntentUtils.writeSlot((Slot) c.end_time_type.get()));
    }
    if (c.is_end_time_festival.isPresent()) {
      node.set("is_end_time_festival", IntentUtils.writeSlot((Slot) c.is_end_time_festival.get()));
    }
    if (c.timezone.isPresent()) {
      node.set("timezone", IntentUtils.writeSlot((Slot) c.timezone.get()));
    }
    if (c.target.isPresent()) {
      node.set("target", IntentUtils.writeSlot((Slot) c.target.get()));
    }
    if (c.day_index.isPresent()) {
      node.set("day_index", IntentUtils.writeSlot((Slot) c.day_index.get()));
    }
    if (c.season.isPresent()) {
      node.set("season", IntentUtils.writeSlot((Slot) c.season.get()));
    }
    if (c.festival_tag.isPresent()) {
      node.set("festival_tag", IntentUtils.writeSlot((Slot) c.festival_tag.get()));
    }
    if (c.unit.isPresent()) {
      node.set("unit", IntentUtils.writeSlot((Slot) c.unit.get()));
    }
    if (c.remains.isPresent()) {
      node.set("remains", IntentUtils.writeSlot((Slot) c.remains.get()));
    }
    // Returns the same ObjectNode that writeEntityType produced, now also holding type and every
    // present slot.
    return node;
  }

  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * Stores value as given, null included, with no Optional wrapper. Returns this so a chain can
   * start here.
   */
  @Required
  public Calendar setEntityType(T value) {
    entity_type = value;
    return this;
  }

  /**
   * Returns the same field as getEntityType, so the two always agree.
   */
  @Override
  protected T resolveEntityType() {
    return entity_type;
  }

  @Required
  public Slot<CalendarType> getType() {
    return type;
  }

  /**
   * Like setEntityType, this stores null directly, and write later passes whatever is stored to
   * writeSlot.
   */
  @Required
  public Calendar setType(Slot<CalendarType> value) {
    type = value;
    return this;
  }

  /**
   * Optional getters return the a wrapper itself, never the bare Slot.
   */
  public Optional<Slot<Miai.Datetime>> getStartTime() {
    // As long as only the setters assign this field, a caller sees absence as isPresent() false
    // and never as null.
    return start_time;
  }

  /**
   * Each setter replaces the whole wrapper with Optional.ofNullable(value) and returns this, so calls can be
   * chained.
   */
  public Calendar setStartTime(Slot<Miai.Datetime> value) {
    // Passing null stores Optional.empty(), which clears the slot so the next write omits
    // start_time. This holds for every optional setter and is the only way to unset a slot once it
    // is set.
    start_time = Optional.<Slot<Miai.Datetime>>ofNullable(value);
    return this;
  }

  public Optional<Slot<TimeType>> getStartTimeType() {
    return start_time_type;
  }

  /**
   * setStartTimeType(null) drops start_time_type from the next write without affecting start_time.
   */
  public Calendar setStartTimeType(Slot<TimeType> value) {
    start_time_type = Optional.<Slot<TimeType>>ofNullable(value);
    return this;
  }

  public Optional<Slot<Boolean>> getIsStartTimeFestival() {
    return is_start_time_festival;
  }

  public Calendar setIsStartTimeFestival(Slot<Boolean> value) {
    is_start_time_festival = Optional.<Slot<Boolean>>ofNullable(value);
    return this;
  }

  public Optional<Slot<Miai.Datetime>> getEndTime() {
    return end_time;
  }

  public Calendar setEndTime(Slot<Miai.Datetime> value) {
    end_time = Optional.<Slot<Miai.Datetime>>ofNullable(value);
    return this;
  }

  public Optional<Slot<TimeType>> getEndTimeType() {
    return end_time_type;
  }

  public Calendar setEndTimeType(Slot<TimeType> value) {
    end_time_type = Optional.<Slot<TimeType>>ofNullable(value);
    return this;
  }

  public Optional<Slot<Boolean>> getIsEndTimeFestival() {
    return is_end_time_festival;
  }

  public Calendar setIsEndTimeFestival(Slot<Boolean> value) {
    is_end_time_festival = Optional.<Slot<Boolean>>ofNullable(value);
    return this;
  }

  public Optional<Slot<Miai.Timezone>> getTimezone() {
    return timezone;
  }

  public Calendar setTimezone(Slot<Miai.Timezone> value) {
    timezone = Optional.<Slot<Miai.Timezone>>ofNullable(value);
    return this;
  }

  public Optional<Slot<String>> getTarget() {
    return target;
  }

  public Calendar setTarget(Slot<String> value) {
    target = Optional.<Slot<String>>ofNullable(value);
    return this;
  }

  public Optional<Slot<Integer>> getDayIndex() {
    return day_index;
  }

  /**
   * Any Integer inside the Slot is accepted unchanged, and null clears day_index.
   */
  public Calendar setDayIndex(Slot<Integer> value) {
    day_index = Optional.<Slot<Integer>>ofNullable(value);
    return this;
  }

  public Optional<Slot<String>> getSeason() {
    return season;
  }

  public Calendar setSeason(Slot<String> value) {
    season = Optional.<Slot<String>>ofNullable(value);
    return this;
  }

  public Optional<Slot<String>> getFestivalTag() {
    return festival_tag;
  }

  public Calendar setFestivalTag(Slot<String> value) {
    festival_tag = Optional.<Slot<String>>ofNullable(value);
    return this;
  }

  public Optional<Slot<String>> getUnit() {
    return unit;
  }

  public Calendar setUnit(Slot<String> value) {
    unit = Optional.<Slot<String>>ofNullable(value);
    return this;
  }

  public Optional<Slot<Boolean>> getRemains() {
    return remains;
  }

  /**
   * The last optional slot. Setting it to a Slot holding false still makes write emit remains,
   * because only presence of the wrapper is tested.
   */
  public Calendar setRemains(Slot<Boolean> value) {
    remains = Optional.<Slot<Boolean>>ofNullable(value);
    return this;
  }

  /**
   * The name string is the serialized form. id is carried along, but neither read nor write uses
   * it.
   */
  static public enum CalendarType {
    /**
     * Lunar is also the value Jackson uses for an unknown name when the mapper has
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, which matches find's fallback to the
     * first constant.
     */
    @JsonEnumDefaultValue Lunar(1, "lunar"),
    Solar(2, "solar"),
    Factoid_lunar(3, "factoid_lunar");

    /**
     * id and name are assigned only by the constructor, and no member changes them afterwards, so
     * each constant's pair is fixed.
     */
    private int id;
    private String name;

    private CalendarType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Matches on name exactly and case-sensitively. An unknown or null name never yields null and
     * falls back to the first constant, Lunar. For example, find("solar") returns Solar, but
     * find("Solar") and find("bogus") both return Lunar.
     */
    static public CalendarType find(String name) {
      // A linear scan in declaration order where the first match wins. it.name is the receiver of
      // equals, so a null argument compares false instead of throwing.
      for (CalendarType it : CalendarType.values()) {
        if (it.name.equals(name)) {
          return it;
        }
      }
      // The length check cannot fail while the enum has constants, so this branch never returns
      // null.
      return CalendarType.values().length > 0 ? CalendarType.values()[0] : null;
    }

    /**
     * read is just find, so it inherits the fallback: read("factoid_lunar") gives Factoid_lunar,
     * and read(null) gives Lunar.
     */
    static public CalendarType read(String name) {
      return CalendarType.find(name);
    }

    /**
     * Throws NullPointerException on a null value. read(write(x)) returns x for every constant,
     * because the names are distinct.
     */
    static public String write(CalendarType value) {
      return value.getName();
    }

    /**
     * The ids 1, 2 and 3 follow declaration order, but no shown code depends on them.
     */
    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * Same lookup rules as CalendarType. The names are not uniformly cased: LunarDate is serialized
   * as "LunarDate", so find("lunardate") falls back to Date.
   */
  static public enum TimeType {
    /**
     * Date is both the Jackson default value and find's fallback, since it is declared first.
     */
    @JsonEnumDefaultValue Date(1, "date"),
    Duration(2, "duration"),
    /**
     * The only mixed-case name in either enum, so reading it requires exactly "LunarDate".
     */
    LunarDate(3, "LunarDate");

    private int id;
    private String name;

    private TimeType(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * A trace of the lookup: find("duration") returns Duration, while find("Duration") matches
     * nothing and returns Date.
     */
    static public TimeType find(String name) {
      for (TimeType it : TimeType.values()) {
        if (it.name.equals(name)) {
          return it;
        }
      }
      return TimeType.values().length > 0 ? TimeType.values()[0] : null;
    }

    /**
     * Alias of find, with the same fallback to Date.
     */
    static public TimeType read(String name) {
      return TimeType.find(name);
    }

    /**
     * Throws NullPointerException on a null value.
     */
    static public String write(TimeType value) {
      // write(LunarDate) gives "LunarDate", which find maps back to LunarDate, so the round trip
      // holds for all three constants.
      return value.getName();
    }

    public int getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }

  /**
   * This and the other slot-less entity types below follow one pattern. read ignores node and
   * write ignores obj, so every instance serializes to a node with no keys added, and reading that
   * node gives back an equivalent object.
   */
  static public class age implements EntityType {
    /**
     * node is never dereferenced, so even a null node yields a new age.
     */
    static public age read(JsonNode node) {
      age obj =
          new age();
      return obj;
    }

    static public ObjectNode write(age obj) {
      // Each call builds a fresh empty ObjectNode from the shared IntentUtils.objectMapper, so no
      // two calls return the same node.
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Entity type with one optional Integer slot stored under "age". When the key is absent, the
   * slot stays unset and write omits it again.
   */
  static public class birthday implements EntityType {
    /**
     * Starts empty, so a birthday read from a node without "age" reports no age.
     */
    private Optional<Slot<Integer>> age = Optional.empty();

    static public birthday read(JsonNode node)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      birthday obj =
          new birthday();
      // Unlike the slot-less types, this calls node.has, so birthday.read needs a non-null node.
      if (node.has("age")) {
        obj.setAge(IntentUtils.readSlot(node.get("age"), Integer.class));
      }
      return obj;
    }

    static public ObjectNode write(birthday obj)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      if (obj.age.isPresent()) {
        // Uses the same "age" key that read tests, so write followed by read restores the slot.
        node.set("age", IntentUtils.writeSlot(obj.age.get()));
      }
      return node;
    }

    public Optional<Slot<Integer>> getAge() {
      return age;
    }

    /**
     * A null value clears age, and the next write then adds no key.
     */
    public birthday setAge(Slot<Integer> value) {
      age = Optional.<Slot<Integer>>ofNullable(value);
      return this;
    }
  }

  static public class dateExist implements EntityType {
    /**
     * Same slot-less pattern: a new instance on every read, whatever node contains.
     */
    static public dateExist read(JsonNode node) {
      dateExist obj =
          new dateExist();
      return obj;
    }

    static public ObjectNode write(dateExist obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class festivalDate implements EntityType {
    static public festivalDate read(JsonNode node) {
      festivalDate obj =
          new festivalDate();
      return obj;
    }

    static public ObjectNode write(festivalDate obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class festivalTime implements EntityType {
    static public festivalTime read(JsonNode node) {
      festivalTime obj =
          new festivalTime();
      return obj;
    }

    static public ObjectNode write(festivalTime obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class holidayArrangements implements EntityType {
    static public holidayArrangements read(JsonNode node) {
      holidayArrangements obj =
          new holidayArrangements();
      return obj;
    }

    static public ObjectNode write(holidayArrangements obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class interval implements EntityType {
    static public interval read(JsonNode node) {
      interval obj =
          new interval();
      return obj;
    }

    static public ObjectNode write(interval obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class intervalToFutureDate implements EntityType {
    static public intervalToFutureDate read(JsonNode node) {
      intervalToFutureDate obj =
          new intervalToFutureDate();
      return obj;
    }

    static public ObjectNode write(intervalToFutureDate obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class intervalToFutureFestival implements EntityType {
    static public intervalToFutureFestival read(JsonNode node) {
      intervalToFutureFestival obj =
          new intervalToFutureFestival();
      return obj;
    }

    static public ObjectNode write(intervalToFutureFestival obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class intervalToFutureTime implements EntityType {
    static public intervalToFutureTime read(JsonNode node) {
      intervalToFutureTime obj =
          new intervalToFutureTime();
      return obj;
    }

    static public ObjectNode write(intervalToFutureTime obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class intervalToPastDate implements EntityType {
    static public intervalToPastDate read(JsonNode node) {
      intervalToPastDate obj =
          new intervalToPastDate();
      return obj;
    }

    static public ObjectNode write(intervalToPastDate obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class intervalToPastFestival implements EntityType {
    static public intervalToPastFestival read(JsonNode node) {
      intervalToPastFestival obj =
          new intervalToPastFestival();
      return obj;
    }

    static public ObjectNode write(intervalToPastFestival obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class intervalToPastTime implements EntityType {
    static public intervalToPastTime read(JsonNode node) {
      intervalToPastTime obj =
          new intervalToPastTime();
      return obj;
    }

    static public ObjectNode write(intervalToPastTime obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class leapMonth implements EntityType {
    static public leapMonth read(JsonNode node) {
      leapMonth obj =
          new leapMonth();
      return obj;
    }

    static public ObjectNode write(leapMonth obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class leapYear implements EntityType {
    static public leapYear read(JsonNode node) {
      leapYear obj =
          new leapYear();
      return obj;
    }

    static public ObjectNode write(leapYear obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class localDate implements EntityType {
    static public localDate read(JsonNode node) {
      localDate obj =
          new localDate();
      return obj;
    }

    static public ObjectNode write(localDate obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class localTime implements EntityType {
    static public localTime read(JsonNode node) {
      localTime obj =
          new localTime();
      return obj;
    }

    static public ObjectNode write(localTime obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class localWeekDay implements EntityType {
    static public localWeekDay read(JsonNode node) {
      localWeekDay obj =
          new localWeekDay();
      return obj;
    }

    static public ObjectNode write(localWeekDay obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class nearestFestival implements EntityType {
    static public nearestFestival read(JsonNode node) {
      nearestFestival obj =
          new nearestFestival();
      return obj;
    }

    static public ObjectNode write(nearestFestival obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Same pattern as birthday, with the optional Integer slot under "index".
   */
  static public class shujiu implements EntityType {
    /**
     * Starts empty, so a node without "index" leaves the slot unset.
     */
    private Optional<Slot<Integer>> index = Optional.empty();

    static public shujiu read(JsonNode node)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      shujiu obj =
          new shujiu();
      // No range is enforced on the index here; any Integer the Slot holds is kept.
      if (node.has("index")) {
        obj.setIndex(IntentUtils.readSlot(node.get("index"), Integer.class));
      }
      return obj;
    }

    static public ObjectNode write(shujiu obj)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // Emits "index" only when present, so an unset index round-trips as an absent key.
      if (obj.index.isPresent()) {
        node.set("index", IntentUtils.writeSlot(obj.index.get()));
      }
      return node;
    }

    public Optional<Slot<Integer>> getIndex() {
      return index;
    }

    /**
     * setIndex(null) stores Optional.empty(), so write omits "index".
     */
    public shujiu setIndex(Slot<Integer> value) {
      index = Optional.<Slot<Integer>>ofNullable(value);
      return this;
    }
  }

  static public class solarLunarConversion implements EntityType {
    static public solarLunarConversion read(JsonNode node) {
      solarLunarConversion obj =
          new solarLunarConversion();
      return obj;
    }

    static public ObjectNode write(solarLunarConversion obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class tgdz implements EntityType {
    static public tgdz read(JsonNode node) {
      tgdz obj =
          new tgdz();
      return obj;
    }

    static public ObjectNode write(tgdz obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class weekOfDuration implements EntityType {
    static public weekOfDuration read(JsonNode node) {
      weekOfDuration obj =
          new weekOfDuration();
      return obj;
    }

    static public ObjectNode write(weekOfDuration obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class workday implements EntityType {
    static public workday read(JsonNode node) {
      workday obj =
          new workday();
      return obj;
    }

    static public ObjectNode write(workday obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class worldDate implements EntityType {
    static public worldDate read(JsonNode node) {
      worldDate obj =
          new worldDate();
      return obj;
    }

    static public ObjectNode write(worldDate obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  static public class worldTime implements EntityType {
    static public worldTime read(JsonNode node) {
      worldTime obj =
          new worldTime();
      return obj;
    }

    static public ObjectNode write(worldTime obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      return node;
    }
  }

  /**
   * Like every slot-less type here, it has only the implicit no-argument constructor, which read
   * uses.
   */
  static public class abroadWeekDay implements EntityType {
    static public abroadWeekDay read(JsonNode node) {
      abroadWeekDay obj =
          new abroadWeekDay();
      return obj;
    }

    static public ObjectNode write(abroadWeekDay obj) {
      ObjectNode node = IntentUtils.objectMapper.createObjectNode();
      // The returned node has no keys, so whoever embeds it receives an empty JSON object for this
      // type.
      return node;
    }
  }
}
