/*
 * Converts a note-domain intent between Jackson JSON trees and typed Java objects, in both
 * directions. Note holds one required entity type and many optional slots. Its static read builds
 * a Note from a node, and its static write rebuilds a node. Both go through IntentUtils helpers
 * and use the same key strings. The nested EntityType classes (calendar, examInfo, food, the five
 * infant classes and location) each carry their own read and write pair. Condition and
 * TimeTypeInfo are plain value holders used as slot contents, and four enums map constants to name
 * strings with a Default fallback. Optional fields start empty and setters wrap their argument
 * with ofNullable, so a null or absent value is simply omitted on write, while required fields are
 * stored bare and must be set before writing.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.DomainType;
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
 * The type parameter fixes which EntityType subclass entity_type holds. Inside read and write the
 * class is used raw, so that type check applies only where callers hold a parameterized Note.
 */
public class Note<T extends EntityType>
  extends IntentionEntity<T, general>
{
  /**
   * Each slot field starts as Optional.empty() and is replaced only through its setter with
   * Optional.ofNullable. None of them is ever null, so getters and write can call isPresent
   * without a null check.
   */
  private Optional<Slot<String>> content = Optional.empty();
  
  /**
   * Although deprecated, this slot is still read and written under the key content_type, so
   * removing it would drop that key from both directions.
   */
  @Deprecated
  private Optional<Slot<String>> content_type = Optional.empty();
  
  /**
   * Like content_type, this deprecated slot keeps its branches in read and write under the key
   * data_area.
   */
  @Deprecated
  private Optional<Slot<String>> data_area = Optional.empty();
  /**
   * The datetime, duration, date and interval slots each carry a different time value type, and
   * read picks each one by its own class token.
   */
  private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
  private Optional<Slot<Miai.Duration>> duration = Optional.empty();
  private Optional<Slot<NoteTargetApp>> target_app = Optional.empty();
  private Optional<Slot<NoteType>> note_type = Optional.empty();
  private Optional<Slot<UserDialogAct>> user_dialog_act = Optional.empty();
  private Optional<Slot<SelectType>> select_type = Optional.empty();
  /**
   * A boxed Integer slot, so read passes Integer.class to readSlot and the slot value may itself
   * be whatever readSlot produces for that token.
   */
  private Optional<Slot<Integer>> select_index = Optional.empty();
  private Optional<Slot<NoteCircle>> circle = Optional.empty();
  private Optional<Slot<String>> circle_extra = Optional.empty();
  private Optional<Slot<String>> ringtone_query = Optional.empty();
  private Optional<Slot<String>> ringtone_type = Optional.empty();
  private Optional<Slot<FilterType>> filter_type = Optional.empty();
  /**
   * A boxed Boolean slot read with Boolean.class; an absent key leaves it empty, which is distinct
   * from a present slot holding false.
   */
  private Optional<Slot<Boolean>> is_all_to_filter = Optional.empty();
  private Optional<Slot<TargetProperty>> target_property = Optional.empty();
  private Optional<Slot<Miai.Date>> date = Optional.empty();
  private Optional<Slot<Miai.TimeInterval>> interval = Optional.empty();
  /**
   * Holds the nested Condition value holder declared below, built by readSlot from the
   * Note.Condition.class token.
   */
  private Optional<Slot<Note.Condition>> condition = Optional.empty();
  /**
   * To add a new slot, give it a field, a getter, a setter, and branches in both read and write
   * that use the same key string.
   */
  private Optional<Slot<String>> goods = Optional.empty();
  
  /**
   * Not wrapped in Optional. The no-arg constructor leaves it null, and write passes it straight
   * to writeEntityType, so it must be set before writing.
   */
  @Required
  private T entity_type;
  
  /**
   * Leaves entity_type null; only the slot fields get values, from their own declarations.
   */
  public Note() {}
  
  /**
   * typeName is passed through, untouched, to IntentUtils.readEntityType along with the fixed
   * domain name. The reflective checked exceptions come from the IntentUtils calls and propagate
   * unchanged, and a new Note object is always returned.
   */
  public static Note read(JsonNode node, Optional<String> typeName)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
  {
    // The entity type is resolved first, from the "Note" domain name and the optional typeName.
    // Every slot after it is optional and is set only when its key is present, so a missing key
    // leaves the field at Optional.empty().
    Note note = new Note<>(IntentUtils.readEntityType(node, "Note", typeName));
    // JsonNode.has tests only that the key exists, so a key whose value is JSON null still passes
    // and its node is handed to readSlot.
    if (node.has("content")) {
      note.setContent(IntentUtils.readSlot(node.get("content"), String.class));
    }
    if (node.has("content_type")) {
      note.setContentType(IntentUtils.readSlot(node.get("content_type"), String.class));
    }
    if (node.has("data_area")) {
      note.setDataArea(IntentUtils.readSlot(node.get("data_area"), String.class));
    }
    if (node.has("datetime")) {
      note.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
    }
    if (node.has("duration")) {
      note.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
    }
    if (node.has("target_app")) {
      note.setTargetApp(IntentUtils.readSlot(node.get("target_app"), NoteTargetApp.class));
    }
    if (node.has("note_type")) {
      note.setNoteType(IntentUtils.readSlot(node.get("note_type"), NoteType.class));
    }
    if (node.has("user_dialog_act")) {
      note.setUserDialogAct(IntentUtils.readSlot(node.get("user_dialog_act"), UserDialogAct.class));
    }
    if (node.has("select_type")) {
      note.setSelectType(IntentUtils.readSlot(node.get("select_type"), SelectType.class));
    }
    if (node.has("select_index")) {
      // The key and the setter must name the same slot; for example, a node with "select_index"
      // set produces a present getSelectIndex() while every other slot stays empty.
      note.setSelectIndex(IntentUtils.readSlot(node.get("select_index"), Integer.class));
    }
    if (node.has("circle")) {
      note.setCircle(IntentUtils.readSlot(node.get("circle"), NoteCircle.class));
    }
    if (node.has("circle_extra")) {
      note.setCircleExtra(IntentUtils.readSlot(node.get("circle_extra"), String.class));
    }
    if (node.has("ringtone_query")) {
      note.setRingtoneQuery(IntentUtils.readSlot(node.get("ringtone_query"), String.class));
    }
    if (node.has("ringtone_type")) {
      note.setRingtoneType(IntentUtils.readSlot(node.get("ringtone_type"), String.class));
    }
    if (node.has("filter_type")) {
      note.setFilterType(IntentUtils.readSlot(node.get("filter_type"), FilterType.class));
    }
    if (node.has("is_all_to_filter")) {
      note.setIsAllToFilter(IntentUtils.readSlot(node.get("is_all_to_filter"), Boolean.class));
    }
    if (node.has("target_property")) {
      note.setTargetProperty(IntentUtils.readSlot(node.get("target_property"), TargetProperty.class));
    }
    if (node.has("date")) {
      note.setDate(IntentUtils.readSlot(node.get("date"), Miai.Date.class));
    }
    if (node.has("interval")) {
      note.setInterval(IntentUtils.readSlot(node.get("interval"), Miai.TimeInterval.class));
    }
    if (node.has("condition")) {
      // Condition has no read method of its own here, so how its properties are filled from JSON
      // depends entirely on readSlot and this class token.
      note.setCondition(IntentUtils.readSlot(node.get("condition"), Note.Condition.class));
    }
    if (node.has("goods")) {
      note.setGoods(IntentUtils.readSlot(node.get("goods"), String.class));
    }
    // If no slot key matched, the returned Note carries only its entity type, with every getter
    // returning an empty Optional.
    return note;
  }
  
  /**
   * Adds one key per present slot to the node made for the entity type, giving one flat object in
   * which the slot keys sit beside whatever writeEntityType produced. Empty slots add no key at
   * all, not even a JSON null.
   */
  public static JsonNode write(Note note)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
  {
    // The cast requires writeEntityType to return an ObjectNode, and any other JsonNode kind
    // throws ClassCastException. entity_type is passed without a check, so a Note built with the
    // no-arg constructor and never given setEntityType reaches this call with null.
    ObjectNode objectNode = (ObjectNode)IntentUtils.writeEntityType(note.entity_type);
    if (note.content.isPresent()) {
      // The raw Slot cast drops the generic type, so writeSlot receives each slot the same way
      // whatever its value type. ObjectNode.put replaces any value already stored under the same
      // key, so a slot wins over an equal key from writeEntityType.
      objectNode.put("content", IntentUtils.writeSlot((Slot)note.content.get()));
    }
    if (note.content_type.isPresent()) {
      // Deprecated slots are still emitted, so a Note read with content_type writes that key back
      // out.
      objectNode.put("content_type", IntentUtils.writeSlot((Slot)note.content_type.get()));
    }
    if (note.data_area.isPresent()) {
      objectNode.put("data_area", IntentUtils.writeSlot((Slot)note.data_area.get()));
    }
    if (note.datetime.isPresent()) {
      objectNode.put("datetime", IntentUtils.writeSlot((Slot)note.datetime.get()));
    }
    if (note.duration.isPresent()) {
      objectNode.put("duration", IntentUtils.writeSlot((Slot)note.duration.get()));
    }
    if (note.target_app.isPresent()) {
      objectNode.put("target_app", IntentUtils.writeSlot((Slot)note.target_app.get()));
    }
    if (note.note_type.isPresent()) {
      objectNode.put("note_type", IntentUtils.writeSlot((Slot)note.note_type.get()));
    }
    if (note.user_dialog_act.isPresent()) {
      objectNode.put("user_dialog_act", IntentUtils.writeSlot((Slot)note.user_dialog_act.get()));
    }
    if (note.select_type.isPresent()) {
      objectNode.put("select_type", IntentUtils.writeSlot((Slot)note.select_type.get()));
    }
    if (note.select_index.isPresent()) {
      // An Integer slot goes through the same writeSlot call as the object-valued slots; no
      // numeric conversion happens in this method.
      objectNode.put("select_index", IntentUtils.writeSlot((Slot)note.select_index.get()));
    }
    if (note.circle.isPresent()) {
      objectNode.put("circle", IntentUtils.writeSlot((Slot)note.circle.get()));
    }
    if (note.circle_extra.isPresent()) {
      objectNode.put("circle_extra", IntentUtils.writeSlot((Slot)note.circle_extra.get()));
    }
    if (note.ringtone_query.isPresent()) {
      objectNode.put("ringtone_query", IntentUtils.writeSlot((Slot)note.ringtone_query.get()));
    }
    if (note.ringtone_type.isPresent()) {
      objectNode.put("ringtone_type", IntentUtils.writeSlot((Slot)note.ringtone_type.get()));
    }
    if (note.filter_type.isPresent()) {
      objectNode.put("filter_type", IntentUtils.writeSlot((Slot)note.filter_type.get()));
    }
    if (note.is_all_to_filter.isPresent()) {
      objectNode.put("is_all_to_filter", IntentUtils.writeSlot((Slot)note.is_all_to_filter.get()));
    }
    if (note.target_property.isPresent()) {
      objectNode.put("target_property", IntentUtils.writeSlot((Slot)note.target_property.get()));
    }
    if (note.date.isPresent()) {
      objectNode.put("date", IntentUtils.writeSlot((Slot)note.date.get()));
    }
    if (note.interval.isPresent()) {
      objectNode.put("interval", IntentUtils.writeSlot((Slot)note.interval.get()));
    }
    if (note.condition.isPresent()) {
      // The Condition inside the slot is serialized by writeSlot, not by any method in this class.
      objectNode.put("condition", IntentUtils.writeSlot((Slot)note.condition.get()));
    }
    if (note.goods.isPresent()) {
      objectNode.put("goods", IntentUtils.writeSlot((Slot)note.goods.get()));
    }
    // Returns the same node that writeEntityType created, now also holding the slot keys.
    return objectNode;
  }
  
  /**
   * Used by read. The argument is stored as is, so passing null here behaves like the no-arg
   * constructor.
   */
  public Note(T entity_type)
  {
    this.entity_type = entity_type;
  }
  
  /**
   * Hands the superclass the entity type held in this object, which is null until a constructor
   * argument or setEntityType supplies one.
   */
  @Override
  protected T resolveEntityType()
  {
    return this.entity_type;
  }
  
  /**
   * Returns the field's Optional itself, and this holds for every slot getter here. An empty
   * result means the slot was never set, was missing from the JSON, or was set to null.
   */
  public Optional<Slot<NoteCircle>> getCircle()
  {
    return this.circle;
  }
  
  public Optional<Slot<String>> getCircleExtra()
  {
    return this.circle_extra;
  }
  
  public Optional<Slot<Note.Condition>> getCondition()
  {
    return this.condition;
  }
  
  public Optional<Slot<String>> getContent()
  {
    return this.content;
  }
  
  /**
   * Deprecated but fully functional: it returns whatever read or setContentType stored.
   */
  @Deprecated
  public Optional<Slot<String>> getContentType()
  {
    return this.content_type;
  }
  
  @Deprecated
  public Optional<Slot<String>> getDataArea()
  {
    return this.data_area;
  }
  
  public Optional<Slot<Miai.Date>> getDate()
  {
    return this.date;
  }
  
  public Optional<Slot<Miai.Datetime>> getDatetime()
  {
    return this.datetime;
  }
  
  public Optional<Slot<Miai.Duration>> getDuration()
  {
    return this.duration;
  }
  
  /**
   * Unlike the slot getters, this returns the bare value, which may be null.
   */
  @Required
  public T getEntityType()
  {
    return this.entity_type;
  }
  
  public Optional<Slot<FilterType>> getFilterType()
  {
    return this.filter_type;
  }
  
  public Optional<Slot<String>> getGoods()
  {
    return this.goods;
  }
  
  public Optional<Slot<Miai.TimeInterval>> getInterval()
  {
    return this.interval;
  }
  
  /**
   * An empty Optional means no is_all_to_filter value was given; callers must not treat it as
   * false.
   */
  public Optional<Slot<Boolean>> getIsAllToFilter()
  {
    return this.is_all_to_filter;
  }
  
  public Optional<Slot<NoteType>> getNoteType()
  {
    return this.note_type;
  }
  
  public Optional<Slot<String>> getRingtoneQuery()
  {
    return this.ringtone_query;
  }
  
  public Optional<Slot<String>> getRingtoneType()
  {
    return this.ringtone_type;
  }
  
  public Optional<Slot<Integer>> getSelectIndex()
  {
    return this.select_index;
  }
  
  public Optional<Slot<SelectType>> getSelectType()
  {
    return this.select_type;
  }
  
  public Optional<Slot<NoteTargetApp>> getTargetApp()
  {
    return this.target_app;
  }
  
  public Optional<Slot<TargetProperty>> getTargetProperty()
  {
    return this.target_property;
  }
  
  public Optional<Slot<UserDialogAct>> getUserDialogAct()
  {
    return this.user_dialog_act;
  }
  
  /**
   * Like every slot setter in this file, this returns this so calls can be chained, and it stores
   * the slot through Optional.ofNullable rather than as a bare reference.
   */
  public Note setCircle(Slot<NoteCircle> slot)
  {
    // Because of ofNullable, setCircle(null) clears the slot and write then omits the circle key.
    this.circle = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setCircleExtra(Slot<String> slot)
  {
    this.circle_extra = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setCondition(Slot<Note.Condition> slot)
  {
    this.condition = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setContent(Slot<String> slot)
  {
    // Replaces any earlier content slot; calling it twice keeps only the second value.
    this.content = Optional.ofNullable(slot);
    return this;
  }
  
  @Deprecated
  public Note setContentType(Slot<String> slot)
  {
    this.content_type = Optional.ofNullable(slot);
    return this;
  }
  
  @Deprecated
  public Note setDataArea(Slot<String> slot)
  {
    this.data_area = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setDate(Slot<Miai.Date> slot)
  {
    this.date = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setDatetime(Slot<Miai.Datetime> slot)
  {
    this.datetime = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setDuration(Slot<Miai.Duration> slot)
  {
    this.duration = Optional.ofNullable(slot);
    return this;
  }
  
  /**
   * Stores the argument as is, with no Optional wrapper, so passing null leaves this required
   * field null.
   */
  @Required
  public Note setEntityType(T entity_type)
  {
    // No Optional wrapper and no null check; this is the only path besides the constructors that
    // changes the value write passes to writeEntityType.
    this.entity_type = entity_type;
    return this;
  }
  
  public Note setFilterType(Slot<FilterType> slot)
  {
    this.filter_type = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setGoods(Slot<String> slot)
  {
    this.goods = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setInterval(Slot<Miai.TimeInterval> slot)
  {
    this.interval = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setIsAllToFilter(Slot<Boolean> slot)
  {
    // Passing null clears the slot rather than storing a null Boolean slot.
    this.is_all_to_filter = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setNoteType(Slot<NoteType> slot)
  {
    this.note_type = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setRingtoneQuery(Slot<String> slot)
  {
    this.ringtone_query = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setRingtoneType(Slot<String> slot)
  {
    this.ringtone_type = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setSelectIndex(Slot<Integer> slot)
  {
    this.select_index = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setSelectType(Slot<SelectType> slot)
  {
    this.select_type = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setTargetApp(Slot<NoteTargetApp> slot)
  {
    this.target_app = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setTargetProperty(Slot<TargetProperty> slot)
  {
    this.target_property = Optional.ofNullable(slot);
    return this;
  }
  
  public Note setUserDialogAct(Slot<UserDialogAct> slot)
  {
    this.user_dialog_act = Optional.ofNullable(slot);
    return this;
  }
  
  /**
   * Value holder used as the content of Note's condition slot. It has no read, write or required
   * field, so a new Condition starts with every property empty.
   */
  public static class Condition
    implements DomainType
  {
    /**
     * These properties are plain Optionals without Slot wrappers; the Slot layer wraps the whole
     * Condition once, in Note's condition field.
     */
    private Optional<WeatherForecast.MeteorologyType> weather_condition = Optional.empty();
    /**
     * Leaving and arriving locations share the Miai.Location type and are set independently, so
     * either, both or neither may be present.
     */
    private Optional<Miai.Location> leaving_location = Optional.empty();
    private Optional<Miai.Location> arriving_location = Optional.empty();
    private Optional<AttributeType> attribute = Optional.empty();
    private Optional<ConditionFilterType> condition_filter_type = Optional.empty();
    /**
     * setAttributeValue takes a primitive float, so after any call this is present, and no method
     * here empties it again.
     */
    private Optional<Float> attribute_value = Optional.empty();
    /**
     * Holds a ConditionType; nothing here ties it to which other properties are filled.
     */
    private Optional<ConditionType> condition_type = Optional.empty();
    private Optional<SpecialEventConditionType> special_event_condition = Optional.empty();
    
    public Condition() {}
    
    public Optional<Miai.Location> getArrivingLocation()
    {
      return this.arriving_location;
    }
    
    public Optional<AttributeType> getAttribute()
    {
      return this.attribute;
    }
    
    public Optional<Float> getAttributeValue()
    {
      return this.attribute_value;
    }
    
    public Optional<ConditionFilterType> getConditionFilterType()
    {
      return this.condition_filter_type;
    }
    
    public Optional<ConditionType> getConditionType()
    {
      return this.condition_type;
    }
    
    public Optional<Miai.Location> getLeavingLocation()
    {
      return this.leaving_location;
    }
    
    public Optional<SpecialEventConditionType> getSpecialEventCondition()
    {
      return this.special_event_condition;
    }
    
    public Optional<WeatherForecast.MeteorologyType> getWeatherCondition()
    {
      return this.weather_condition;
    }
    
    /**
     * Each setter returns this, so a Condition can be built in one chained expression, and null
     * arguments become empty Optionals.
     */
    public Condition setArrivingLocation(Miai.Location arrivingLocation)
    {
      this.arriving_location = Optional.ofNullable(arrivingLocation);
      return this;
    }
    
    public Condition setAttribute(AttributeType type)
    {
      this.attribute = Optional.ofNullable(type);
      return this;
    }
    
    /**
     * The primitive autoboxes to a non-null Float, so ofNullable always yields a present Optional.
     * For example, setAttributeValue(25.5f) makes getAttributeValue() return an Optional holding
     * 25.5.
     */
    public Condition setAttributeValue(float value)
    {
      this.attribute_value = Optional.ofNullable(value);
      return this;
    }
    
    public Condition setConditionFilterType(ConditionFilterType type)
    {
      this.condition_filter_type = Optional.ofNullable(type);
      return this;
    }
    
    public Condition setConditionType(ConditionType type)
    {
      this.condition_type = Optional.ofNullable(type);
      return this;
    }
    
    public Condition setLeavingLocation(Miai.Location leavingLocation)
    {
      this.leaving_location = Optional.ofNullable(leavingLocation);
      return this;
    }
    
    public Condition setSpecialEventCondition(SpecialEventConditionType type)
    {
      this.special_event_condition = Optional.ofNullable(type);
      return this;
    }
    
    /**
     * Takes a type declared in WeatherForecast, so weather values share that enum rather than one
     * declared in this file.
     */
    public Condition setWeatherCondition(WeatherForecast.MeteorologyType type)
    {
      this.weather_condition = Optional.ofNullable(type);
      return this;
    }
  }
  
  /**
   * Pairs each constant with a numeric id and a string name. find, read and write work only on the
   * name, and the id is exposed only through getId.
   */
  public static enum AttributeType
  {
    /**
     * Jackson maps unrecognized input to this constant when its
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on. find's own fallback reaches the
     * same constant because it is declared first.
     */
    @JsonEnumDefaultValue
    Default(0, "Default"),
    Charge(1, "Charge"),
    Temperature(2, "Temperature"),
    Humidity(3, "Humidity");
    
    /**
     * Only the constructor assigns this field, so each constant keeps its id for the life of the
     * program.
     */
    private int id;
    private String name;
    
    private AttributeType(int id, String name)
    {
      this.id = id;
      this.name = name;
    }
    
    /**
     * Scans values() in declaration order using String.equals, so matching is exact and
     * case-sensitive. find("Humidity") returns Humidity, while find("humidity") or find(null)
     * match nothing and fall through to the fallback.
     */
    public static AttributeType find(String value)
    {
      AttributeType[] types = values();
      int length = types.length;
      for (int i = 0; i < length; i++)
      {
        AttributeType type = types[i];
        // The constant's name is never null, so equals is safe even when value is null; a null
        // value just returns false on each comparison.
        if (type.name.equals(value)) {
          return type;
        }
      }
      // unknown names fall back to the first constant
      if (values().length > 0) {
        // values() returns a fresh array on each call; index 0 here is Default.
        return values()[0];
      }
      return null;
    }
    
    /**
     * Delegates to find, so read never returns null for this enum and maps unknown strings to
     * Default rather than failing.
     */
    public static AttributeType read(String value)
    {
      return find(value);
    }
    
    /**
     * Returns the name, not the id, so write(Temperature) gives "Temperature". Names are distinct,
     * so read(write(x)) returns x for each constant, and a null argument throws
     * NullPointerException from getName.
     */
    public static String write(AttributeType type)
    {
      return type.getName();
    }
    
    /**
     * find, read and write never consult the id, so changing an id does not change how a constant
     * is read or written.
     */
    public int getId()
    {
      return this.id;
    }
    
    public String getName()
    {
      return this.name;
    }
  }
  
  /**
   * Six comparison kinds with ids 0 to 5 in declaration order. Strings are converted by exact
   * name, and anything unmatched becomes Default, as in AttributeType.
   */
  public static enum ConditionFilterType
  {
    @JsonEnumDefaultValue
    Default(0, "Default"),
    Equal(1, "Equal"),
    Less(2, "Less"),
    Greater(3, "Greater"),
    Before(4, "Before"),
    After(5, "After");
    
    private int id;
    private String name;
    
    private ConditionFilterType(int id, String name)
    {
      this.id = id;
      this.name = name;
    }
    
    /**
     * For example, find("Before") returns Before, while find("Between") matches no name and
     * returns Default.
     */
    public static ConditionFilterType find(String value)
    {
      ConditionFilterType[] types = values();
      int length = types.length;
      for (int i = 0; i < length; i++)
      {
        ConditionFilterType type = types[i];
        if (type.name.equals(value)) {
          return type;
        }
      }
      // unknown names fall back to the first constant
      if (values().length > 0) {
        // Default is declared first, so it is both the Jackson default and find's fallback.
        return values()[0];
      }
      return null;
    }
    
    /**
     * Same as find, so a caller cannot tell an explicit "Default" from an unknown string after
     * reading.
     */
    public static ConditionFilterType read(String value)
    {
      return find(value);
    }
    
    /**
     * Emits the name string; for example, write(Greater) gives "Greater".
     */
    public static String write(ConditionFilterType type)
    {
      return type.getName();
    }
    
    public int getId()
    {
      return this.id;
    }
    
    public String getName()
    {
      return this.name;
    }
  }
  
  /**
   * Three constants identified by name for reading and writing. As with the other enums here, the
   * id takes no part in the conversion.
   */
  public static enum ConditionType
  {
    @JsonEnumDefaultValue
    Default(0, "Default"),
    Enviroment(1, "Enviroment"),
    Location(2, "Location");
    
    private int id;
    private String name;
    
    private ConditionType(int id, String name)
    {
      this.id = id;
      this.name = name;
    }
    
    /**
     * Matches the declared names character for character, so a value must equal the constant's
     * name exactly to be found.
     */
    public static ConditionType find(String value)
    {
      ConditionType[] types = values();
      int length = types.length;
      for (int i = 0; i < length; i++)
      {
        ConditionType type = types[i];
        if (type.name.equals(value)) {
          return type;
        }
      }
      // unknown names fall back to the first constant
      if (values().length > 0) {
        // A miss yields Default, since it is declared first.
        return values()[0];
      }
      return null;
    }
    
    /**
     * Alias for find, with the same exact-match and Default fallback behavior.
     */
    public static ConditionType read(String value)
    {
      return find(value);
    }
    
    /**
     * Returns the declared name string of the constant, so its exact spelling is what appears in
     * JSON.
     */
    public static String write(ConditionType type)
    {
      return type.getName();
    }
    
    public int getId()
    {
      return this.id;
    }
    
    public String getName()
    {
      return this.name;
    }
  }
  
  /**
   * Five event constants converted by exact, case-sensitive name, with Default as the fallback.
   */
  public static enum SpecialEventConditionType
  {
    @JsonEnumDefaultValue
    Default(0, "Default"),
    StartWork(1, "StartWork"),
    AfterWork(2, "AfterWork"),
    GetOnCar(3, "GetOnCar"),
    GetOutofCar(4, "GetOutofCar");
    
    private int id;
    private String name;
    
    private SpecialEventConditionType(int id, String name)
    {
      this.id = id;
      this.name = name;
    }
    
    /**
     * For example, find("GetOutofCar") returns GetOutofCar, but "GetOutOfCar" differs in case, so
     * it matches nothing and yields Default.
     */
    public static SpecialEventConditionType find(String value)
    {
      SpecialEventConditionType[] types = values();
      int length = types.length;
      for (int i = 0; i < length; i++)
      {
        SpecialEventConditionType type = types[i];
        if (type.name.equals(value)) {
          return type;
        }
      }
      // unknown names fall back to the first constant
      if (values().length > 0) {
        // Index 0 is Default here too, matching the JSON default annotation.
        return values()[0];
      }
      return null;
    }
    
    public static SpecialEventConditionType read(String value)
    {
      return find(value);
    }
    
    /**
     * Writes the exact declared name, so the output keeps the constant's original casing.
     */
    public static String write(SpecialEventConditionType type)
    {
      return type.getName();
    }
    
    public int getId()
    {
      return this.id;
    }
    
    public String getName()
    {
      return this.name;
    }
  }
  
  /**
   * Value holder used as slot content by food's expiratio_date and shelf_life. It can hold any
   * combination of its four time forms, and nothing here requires exactly one.
   */
  public static class TimeTypeInfo
    implements DomainType
  {
    /**
     * Like Condition, these are plain Optionals, with the Slot wrapper applied outside by the
     * owning food field.
     */
    private Optional<Miai.Datetime> datetime = Optional.empty();
    private Optional<Miai.Date> date = Optional.empty();
    private Optional<Miai.Duration> duration = Optional.empty();
    private Optional<Miai.TimeInterval> interval = Optional.empty();
    
    public TimeTypeInfo() {}
    
    public Optional<Miai.Date> getDate()
    {
      return this.date;
    }
    
    public Optional<Miai.Datetime> getDatetime()
    {
      return this.datetime;
    }
    
    public Optional<Miai.Duration> getDuration()
    {
      return this.duration;
    }
    
    public Optional<Miai.TimeInterval> getInterval()
    {
      return this.interval;
    }
    
    /**
     * Null clears the property; each setter returns this for chaining.
     */
    public TimeTypeInfo setDate(Miai.Date date)
    {
      this.date = Optional.ofNullable(date);
      return this;
    }
    
    public TimeTypeInfo setDatetime(Miai.Datetime datetime)
    {
      this.datetime = Optional.ofNullable(datetime);
      return this;
    }
    
    public TimeTypeInfo setDuration(Miai.Duration duration)
    {
      this.duration = Optional.ofNullable(duration);
      return this;
    }
    
    public TimeTypeInfo setInterval(Miai.TimeInterval interval)
    {
      this.interval = Optional.ofNullable(interval);
      return this;
    }
  }
  
  /**
   * Entity type with one required slot, keyword_type, and several optional ones. read and write
   * handle keyword_type unconditionally and the rest only when present.
   */
  public static class calendar
    implements EntityType
  {
    /**
     * Deprecated but still read and written under date_time, as are duration and time_is_lunar
     * below.
     */
    @Deprecated
    private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();
    @Deprecated
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<String>> nick_name = Optional.empty();
    @Deprecated
    private Optional<Slot<Boolean>> time_is_lunar = Optional.empty();
    private Optional<Slot<String>> relationship = Optional.empty();
    private Optional<Slot<NoteCalendarType>> calendar_type = Optional.empty();
    private Optional<Slot<String>> exam_name = Optional.empty();
    private Optional<Slot<NotePeriodType>> period_type = Optional.empty();
    private Optional<Slot<NoteNucleinType>> nuclein_type = Optional.empty();
    /**
     * A bare Slot rather than an Optional, so the no-arg constructor leaves it null until read or
     * setKeywordType assigns it.
     */
    @Deprecated
    @Required
    private Slot<AlarmKeywordType> keyword_type;
    
    public calendar() {}
    
    /**
     * The optional keys are guarded by has, but keyword_type is not. When that key is absent,
     * JsonNode.get returns null, and that null goes to readSlot, whose handling decides the
     * outcome.
     */
    public static calendar read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // The object is created first with the no-arg constructor, then filled through setters, so
      // every branch below goes through the same Optional wrapping as manual use.
      calendar calendarEntity = new calendar();
      calendarEntity.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class));
      if (node.has("date_time")) {
        calendarEntity.setDateTime(IntentUtils.readSlot(node.get("date_time"), Miai.Datetime.class));
      }
      if (node.has("duration")) {
        calendarEntity.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
      }
      if (node.has("nick_name")) {
        calendarEntity.setNickName(IntentUtils.readSlot(node.get("nick_name"), String.class));
      }
      if (node.has("time_is_lunar")) {
        calendarEntity.setTimeIsLunar(IntentUtils.readSlot(node.get("time_is_lunar"), Boolean.class));
      }
      if (node.has("relationship")) {
        calendarEntity.setRelationship(IntentUtils.readSlot(node.get("relationship"), String.class));
      }
      if (node.has("calendar_type")) {
        calendarEntity.setCalendarType(IntentUtils.readSlot(node.get("calendar_type"), NoteCalendarType.class));
      }
      if (node.has("exam_name")) {
        calendarEntity.setExamName(IntentUtils.readSlot(node.get("exam_name"), String.class));
      }
      if (node.has("period_type")) {
        calendarEntity.setPeriodType(IntentUtils.readSlot(node.get("period_type"), NotePeriodType.class));
      }
      if (node.has("nuclein_type")) {
        calendarEntity.setNucleinType(IntentUtils.readSlot(node.get("nuclein_type"), NoteNucleinType.class));
      }
      return calendarEntity;
    }
    
    /**
     * Starts from a fresh empty object from IntentUtils.objectMapper, so the result holds only
     * this entity's own keys.
     */
    public static ObjectNode write(calendar calendarEntity)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Written with no presence check, so keyword_type must have been set; whatever writeSlot
      // makes of its value lands under this key.
      objectNode.put("keyword_type", IntentUtils.writeSlot(calendarEntity.keyword_type));
      if (calendarEntity.date_time.isPresent()) {
        // Optional slots follow the same pattern as in Note: the key appears only when the slot is
        // present.
        objectNode.put("date_time", IntentUtils.writeSlot(calendarEntity.date_time.get()));
      }
      if (calendarEntity.duration.isPresent()) {
        objectNode.put("duration", IntentUtils.writeSlot(calendarEntity.duration.get()));
      }
      if (calendarEntity.nick_name.isPresent()) {
        objectNode.put("nick_name", IntentUtils.writeSlot(calendarEntity.nick_name.get()));
      }
      if (calendarEntity.time_is_lunar.isPresent()) {
        objectNode.put("time_is_lunar", IntentUtils.writeSlot(calendarEntity.time_is_lunar.get()));
      }
      if (calendarEntity.relationship.isPresent()) {
        objectNode.put("relationship", IntentUtils.writeSlot(calendarEntity.relationship.get()));
      }
      if (calendarEntity.calendar_type.isPresent()) {
        objectNode.put("calendar_type", IntentUtils.writeSlot(calendarEntity.calendar_type.get()));
      }
      if (calendarEntity.exam_name.isPresent()) {
        objectNode.put("exam_name", IntentUtils.writeSlot(calendarEntity.exam_name.get()));
      }
      if (calendarEntity.period_type.isPresent()) {
        objectNode.put("period_type", IntentUtils.writeSlot(calendarEntity.period_type.get()));
      }
      if (calendarEntity.nuclein_type.isPresent()) {
        objectNode.put("nuclein_type", IntentUtils.writeSlot(calendarEntity.nuclein_type.get()));
      }
      return objectNode;
    }
    
    /**
     * Sets the required slot at construction, leaving all optional slots empty.
     */
    public calendar(Slot<AlarmKeywordType> keyword_type)
    {
      this.keyword_type = keyword_type;
    }
    
    public Optional<Slot<NoteCalendarType>> getCalendarType()
    {
      return this.calendar_type;
    }
    
    @Deprecated
    public Optional<Slot<Miai.Datetime>> getDateTime()
    {
      return this.date_time;
    }
    
    @Deprecated
    public Optional<Slot<Miai.Duration>> getDuration()
    {
      return this.duration;
    }
    
    public Optional<Slot<String>> getExamName()
    {
      return this.exam_name;
    }
    
    /**
     * Returns the bare slot, which can be null for an object built with the no-arg constructor.
     */
    @Deprecated
    @Required
    public Slot<AlarmKeywordType> getKeywordType()
    {
      return this.keyword_type;
    }
    
    public Optional<Slot<String>> getNickName()
    {
      return this.nick_name;
    }
    
    public Optional<Slot<NoteNucleinType>> getNucleinType()
    {
      return this.nuclein_type;
    }
    
    public Optional<Slot<NotePeriodType>> getPeriodType()
    {
      return this.period_type;
    }
    
    public Optional<Slot<String>> getRelationship()
    {
      return this.relationship;
    }
    
    @Deprecated
    public Optional<Slot<Boolean>> getTimeIsLunar()
    {
      return this.time_is_lunar;
    }
    
    /**
     * Null becomes an empty Optional, which removes calendar_type from the next write.
     */
    public calendar setCalendarType(Slot<NoteCalendarType> slot)
    {
      this.calendar_type = Optional.ofNullable(slot);
      return this;
    }
    
    @Deprecated
    public calendar setDateTime(Slot<Miai.Datetime> slot)
    {
      this.date_time = Optional.ofNullable(slot);
      return this;
    }
    
    @Deprecated
    public calendar setDuration(Slot<Miai.Duration> slot)
    {
      this.duration = Optional.ofNullable(slot);
      return this;
    }
    
    public calendar setExamName(Slot<String> slot)
    {
      this.exam_name = Optional.ofNullable(slot);
      return this;
    }
    
    /**
     * Stores the slot directly, without Optional, so a null argument leaves the required field
     * null.
     */
    @Deprecated
    @Required
    public calendar setKeywordType(Slot<AlarmKeywordType> keyword_type)
    {
      // This assignment is the only way, besides the constructor and read, to change the value
      // that write emits without a check.
      this.keyword_type = keyword_type;
      return this;
    }
    
    public calendar setNickName(Slot<String> slot)
    {
      this.nick_name = Optional.ofNullable(slot);
      return this;
    }
    
    public calendar setNucleinType(Slot<NoteNucleinType> slot)
    {
      this.nuclein_type = Optional.ofNullable(slot);
      return this;
    }
    
    public calendar setPeriodType(Slot<NotePeriodType> slot)
    {
      this.period_type = Optional.ofNullable(slot);
      return this;
    }
    
    public calendar setRelationship(Slot<String> slot)
    {
      this.relationship = Optional.ofNullable(slot);
      return this;
    }
    
    @Deprecated
    public calendar setTimeIsLunar(Slot<Boolean> slot)
    {
      this.time_is_lunar = Optional.ofNullable(slot);
      return this;
    }
  }
  
  /**
   * Entity type with a required keyword_type plus optional date_time, duration and event,
   * following the same read and write pattern as calendar.
   */
  public static class examInfo
    implements EntityType
  {
    private Optional<Slot<Miai.Datetime>> date_time = Optional.empty();
    private Optional<Slot<Miai.Duration>> duration = Optional.empty();
    private Optional<Slot<String>> event = Optional.empty();
    @Required
    private Slot<AlarmKeywordType> keyword_type;
    
    public examInfo() {}
    
    public static examInfo read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      examInfo info = new examInfo();
      // Read with no has check, like calendar, so a missing keyword_type key passes null to
      // readSlot.
      info.setKeywordType(IntentUtils.readSlot(node.get("keyword_type"), AlarmKeywordType.class));
      if (node.has("date_time")) {
        info.setDateTime(IntentUtils.readSlot(node.get("date_time"), Miai.Datetime.class));
      }
      if (node.has("duration")) {
        info.setDuration(IntentUtils.readSlot(node.get("duration"), Miai.Duration.class));
      }
      if (node.has("event")) {
        info.setEvent(IntentUtils.readSlot(node.get("event"), String.class));
      }
      // Slots whose keys were missing stay as empty Optionals.
      return info;
    }
    
    public static ObjectNode write(examInfo info)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Always emitted first; the three optional keys follow only when present.
      objectNode.put("keyword_type", IntentUtils.writeSlot(info.keyword_type));
      if (info.date_time.isPresent()) {
        objectNode.put("date_time", IntentUtils.writeSlot(info.date_time.get()));
      }
      if (info.duration.isPresent()) {
        objectNode.put("duration", IntentUtils.writeSlot(info.duration.get()));
      }
      if (info.event.isPresent()) {
        objectNode.put("event", IntentUtils.writeSlot(info.event.get()));
      }
      return objectNode;
    }
    
    /**
     * Leaves date_time, duration and event empty.
     */
    public examInfo(Slot<AlarmKeywordType> keyword_type)
    {
      this.keyword_type = keyword_type;
    }
    
    public Optional<Slot<Miai.Datetime>> getDateTime()
    {
      return this.date_time;
    }
    
    public Optional<Slot<Miai.Duration>> getDuration()
    {
      return this.duration;
    }
    
    public Optional<Slot<String>> getEvent()
    {
      return this.event;
    }
    
    @Required
    public Slot<AlarmKeywordType> getKeywordType()
    {
      return this.keyword_type;
    }
    
    public examInfo setDateTime(Slot<Miai.Datetime> slot)
    {
      this.date_time = Optional.ofNullable(slot);
      return this;
    }
    
    public examInfo setDuration(Slot<Miai.Duration> slot)
    {
      this.duration = Optional.ofNullable(slot);
      return this;
    }
    
    public examInfo setEvent(Slot<String> slot)
    {
      this.event = Optional.ofNullable(slot);
      return this;
    }
    
    /**
     * Stored bare, so null is kept; write then hands that null to writeSlot.
     */
    @Required
    public examInfo setKeywordType(Slot<AlarmKeywordType> keyword_type)
    {
      this.keyword_type = keyword_type;
      return this;
    }
  }
  
  /**
   * Entity type whose four slots are all optional. An empty JSON object reads as a food with
   * nothing set, and writing that food gives back an empty object.
   */
  public static class food
    implements EntityType
  {
    private Optional<Slot<NoteFoodStorageType>> storage_type = Optional.empty();
    private Optional<Slot<String>> name = Optional.empty();
    /**
     * The field name and its JSON key are both spelled expiratio_date, and read and write must
     * keep using that exact string.
     */
    private Optional<Slot<Note.TimeTypeInfo>> expiratio_date = Optional.empty();
    private Optional<Slot<Note.TimeTypeInfo>> shelf_life = Optional.empty();
    
    public food() {}
    
    public static food read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // No required slot, so every field of the result depends only on which keys the node
      // contains.
      food foodEntity = new food();
      if (node.has("storage_type")) {
        foodEntity.setStorageType(IntentUtils.readSlot(node.get("storage_type"), NoteFoodStorageType.class));
      }
      if (node.has("name")) {
        foodEntity.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      if (node.has("expiratio_date")) {
        // Each of the two time slots wraps a TimeTypeInfo, which readSlot builds from the class
        // token.
        foodEntity.setExpiratioDate(IntentUtils.readSlot(node.get("expiratio_date"), Note.TimeTypeInfo.class));
      }
      if (node.has("shelf_life")) {
        foodEntity.setShelfLife(IntentUtils.readSlot(node.get("shelf_life"), Note.TimeTypeInfo.class));
      }
      return foodEntity;
    }
    
    public static ObjectNode write(food foodEntity)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // Keys are added in field order, and an absent slot leaves no key.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (foodEntity.storage_type.isPresent()) {
        objectNode.put("storage_type", IntentUtils.writeSlot(foodEntity.storage_type.get()));
      }
      if (foodEntity.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(foodEntity.name.get()));
      }
      if (foodEntity.expiratio_date.isPresent()) {
        objectNode.put("expiratio_date", IntentUtils.writeSlot(foodEntity.expiratio_date.get()));
      }
      if (foodEntity.shelf_life.isPresent()) {
        objectNode.put("shelf_life", IntentUtils.writeSlot(foodEntity.shelf_life.get()));
      }
      return objectNode;
    }
    
    public Optional<Slot<Note.TimeTypeInfo>> getExpiratioDate()
    {
      return this.expiratio_date;
    }
    
    public Optional<Slot<String>> getName()
    {
      return this.name;
    }
    
    public Optional<Slot<Note.TimeTypeInfo>> getShelfLife()
    {
      return this.shelf_life;
    }
    
    public Optional<Slot<NoteFoodStorageType>> getStorageType()
    {
      return this.storage_type;
    }
    
    /**
     * Null clears the slot, so the expiratio_date key disappears from the next write.
     */
    public food setExpiratioDate(Slot<Note.TimeTypeInfo> slot)
    {
      this.expiratio_date = Optional.ofNullable(slot);
      return this;
    }
    
    public food setName(Slot<String> slot)
    {
      this.name = Optional.ofNullable(slot);
      return this;
    }
    
    public food setShelfLife(Slot<Note.TimeTypeInfo> slot)
    {
      this.shelf_life = Optional.ofNullable(slot);
      return this;
    }
    
    public food setStorageType(Slot<NoteFoodStorageType> slot)
    {
      this.storage_type = Optional.ofNullable(slot);
      return this;
    }
  }
  
  /**
   * Five optional slots stored under JSON keys equal to their field names. infantFood, infantMilk,
   * infantPee and infantSleep repeat this exact layout in separate classes, so a change to one
   * does not carry over to the others.
   */
  public static class infantBodyInfo
    implements EntityType
  {
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
    /**
     * how_long and how_many are string slots, so no numeric parsing or unit conversion happens
     * here; unit is a separate MeasureUnit slot.
     */
    private Optional<Slot<String>> how_long = Optional.empty();
    private Optional<Slot<String>> how_many = Optional.empty();
    
    public infantBodyInfo() {}
    
    public static infantBodyInfo read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // Starts empty and sets only the slots whose keys exist in the node.
      infantBodyInfo info = new infantBodyInfo();
      if (node.has("name")) {
        info.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      if (node.has("datetime")) {
        info.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
      }
      if (node.has("unit")) {
        info.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
      }
      if (node.has("how_long")) {
        info.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
      }
      if (node.has("how_many")) {
        info.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
      }
      return info;
    }
    
    public static ObjectNode write(infantBodyInfo info)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // An infantBodyInfo with no slot set writes an empty object.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (info.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(info.name.get()));
      }
      if (info.datetime.isPresent()) {
        objectNode.put("datetime", IntentUtils.writeSlot(info.datetime.get()));
      }
      if (info.unit.isPresent()) {
        objectNode.put("unit", IntentUtils.writeSlot(info.unit.get()));
      }
      if (info.how_long.isPresent()) {
        objectNode.put("how_long", IntentUtils.writeSlot(info.how_long.get()));
      }
      if (info.how_many.isPresent()) {
        objectNode.put("how_many", IntentUtils.writeSlot(info.how_many.get()));
      }
      return objectNode;
    }
    
    public Optional<Slot<Miai.Datetime>> getDatetime()
    {
      return this.datetime;
    }
    
    public Optional<Slot<String>> getHowLong()
    {
      return this.how_long;
    }
    
    public Optional<Slot<String>> getHowMany()
    {
      return this.how_many;
    }
    
    public Optional<Slot<String>> getName()
    {
      return this.name;
    }
    
    public Optional<Slot<Miai.MeasureUnit>> getUnit()
    {
      return this.unit;
    }
    
    /**
     * Setters return this for chaining, and a null argument clears the slot.
     */
    public infantBodyInfo setDatetime(Slot<Miai.Datetime> slot)
    {
      this.datetime = Optional.ofNullable(slot);
      return this;
    }
    
    public infantBodyInfo setHowLong(Slot<String> slot)
    {
      this.how_long = Optional.ofNullable(slot);
      return this;
    }
    
    public infantBodyInfo setHowMany(Slot<String> slot)
    {
      this.how_many = Optional.ofNullable(slot);
      return this;
    }
    
    public infantBodyInfo setName(Slot<String> slot)
    {
      this.name = Optional.ofNullable(slot);
      return this;
    }
    
    public infantBodyInfo setUnit(Slot<Miai.MeasureUnit> slot)
    {
      this.unit = Optional.ofNullable(slot);
      return this;
    }
  }
  
  /**
   * Same five-slot layout and keys as infantBodyInfo, with its own read and write.
   */
  public static class infantFood
    implements EntityType
  {
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
    private Optional<Slot<String>> how_long = Optional.empty();
    private Optional<Slot<String>> how_many = Optional.empty();
    
    public infantFood() {}
    
    public static infantFood read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // With no required slot, a node with none of the five keys still yields a valid, empty
      // infantFood.
      infantFood foodEntry = new infantFood();
      if (node.has("name")) {
        foodEntry.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      if (node.has("datetime")) {
        foodEntry.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
      }
      if (node.has("unit")) {
        foodEntry.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
      }
      if (node.has("how_long")) {
        foodEntry.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
      }
      if (node.has("how_many")) {
        foodEntry.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
      }
      return foodEntry;
    }
    
    public static ObjectNode write(infantFood foodEntry)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // Only present slots become keys, so a partially filled infantFood writes a partial object.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (foodEntry.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(foodEntry.name.get()));
      }
      if (foodEntry.datetime.isPresent()) {
        objectNode.put("datetime", IntentUtils.writeSlot(foodEntry.datetime.get()));
      }
      if (foodEntry.unit.isPresent()) {
        objectNode.put("unit", IntentUtils.writeSlot(foodEntry.unit.get()));
      }
      if (foodEntry.how_long.isPresent()) {
        objectNode.put("how_long", IntentUtils.writeSlot(foodEntry.how_long.get()));
      }
      if (foodEntry.how_many.isPresent()) {
        objectNode.put("how_many", IntentUtils.writeSlot(foodEntry.how_many.get()));
      }
      return objectNode;
    }
    
    public Optional<Slot<Miai.Datetime>> getDatetime()
    {
      return this.datetime;
    }
    
    public Optional<Slot<String>> getHowLong()
    {
      return this.how_long;
    }
    
    public Optional<Slot<String>> getHowMany()
    {
      return this.how_many;
    }
    
    public Optional<Slot<String>> getName()
    {
      return this.name;
    }
    
    public Optional<Slot<Miai.MeasureUnit>> getUnit()
    {
      return this.unit;
    }
    
    public infantFood setDatetime(Slot<Miai.Datetime> slot)
    {
      this.datetime = Optional.ofNullable(slot);
      return this;
    }
    
    /**
     * Passing null clears how_long, and write then omits that key.
     */
    public infantFood setHowLong(Slot<String> slot)
    {
      this.how_long = Optional.ofNullable(slot);
      return this;
    }
    
    public infantFood setHowMany(Slot<String> slot)
    {
      this.how_many = Optional.ofNullable(slot);
      return this;
    }
    
    public infantFood setName(Slot<String> slot)
    {
      this.name = Optional.ofNullable(slot);
      return this;
    }
    
    public infantFood setUnit(Slot<Miai.MeasureUnit> slot)
    {
      this.unit = Optional.ofNullable(slot);
      return this;
    }
  }
  
  /**
   * Another copy of the five-slot layout; its keys and types match infantFood and infantBodyInfo
   * exactly.
   */
  public static class infantMilk
    implements EntityType
  {
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
    private Optional<Slot<String>> how_long = Optional.empty();
    private Optional<Slot<String>> how_many = Optional.empty();
    
    public infantMilk() {}
    
    public static infantMilk read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // For example, a node holding only "name" and "unit" produces an infantMilk whose getName
      // and getUnit are present and whose other three getters are empty.
      infantMilk milk = new infantMilk();
      if (node.has("name")) {
        milk.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      if (node.has("datetime")) {
        milk.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
      }
      if (node.has("unit")) {
        milk.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
      }
      if (node.has("how_long")) {
        milk.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
      }
      if (node.has("how_many")) {
        milk.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
      }
      return milk;
    }
    
    public static ObjectNode write(infantMilk milk)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // Each key written here is the same string that read checks with has.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (milk.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(milk.name.get()));
      }
      if (milk.datetime.isPresent()) {
        objectNode.put("datetime", IntentUtils.writeSlot(milk.datetime.get()));
      }
      if (milk.unit.isPresent()) {
        objectNode.put("unit", IntentUtils.writeSlot(milk.unit.get()));
      }
      if (milk.how_long.isPresent()) {
        objectNode.put("how_long", IntentUtils.writeSlot(milk.how_long.get()));
      }
      if (milk.how_many.isPresent()) {
        objectNode.put("how_many", IntentUtils.writeSlot(milk.how_many.get()));
      }
      return objectNode;
    }
    
    public Optional<Slot<Miai.Datetime>> getDatetime()
    {
      return this.datetime;
    }
    
    public Optional<Slot<String>> getHowLong()
    {
      return this.how_long;
    }
    
    public Optional<Slot<String>> getHowMany()
    {
      return this.how_many;
    }
    
    public Optional<Slot<String>> getName()
    {
      return this.name;
    }
    
    public Optional<Slot<Miai.MeasureUnit>> getUnit()
    {
      return this.unit;
    }
    
    public infantMilk setDatetime(Slot<Miai.Datetime> slot)
    {
      this.datetime = Optional.ofNullable(slot);
      return this;
    }
    
    public infantMilk setHowLong(Slot<String> slot)
    {
      this.how_long = Optional.ofNullable(slot);
      return this;
    }
    
    /**
     * Stores the how_many string slot; an empty Optional means no count was given.
     */
    public infantMilk setHowMany(Slot<String> slot)
    {
      this.how_many = Optional.ofNullable(slot);
      return this;
    }
    
    public infantMilk setName(Slot<String> slot)
    {
      this.name = Optional.ofNullable(slot);
      return this;
    }
    
    public infantMilk setUnit(Slot<Miai.MeasureUnit> slot)
    {
      this.unit = Optional.ofNullable(slot);
      return this;
    }
  }
  
  /**
   * The same five optional slots again, read and written under identical keys.
   */
  public static class infantPee
    implements EntityType
  {
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
    private Optional<Slot<String>> how_long = Optional.empty();
    private Optional<Slot<String>> how_many = Optional.empty();
    
    public infantPee() {}
    
    public static infantPee read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // Slot order in this method does not matter, since each key is checked and set
      // independently.
      infantPee pee = new infantPee();
      if (node.has("name")) {
        pee.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      if (node.has("datetime")) {
        pee.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
      }
      if (node.has("unit")) {
        pee.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
      }
      if (node.has("how_long")) {
        pee.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
      }
      if (node.has("how_many")) {
        pee.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
      }
      return pee;
    }
    
    public static ObjectNode write(infantPee pee)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // Builds a new object each call, so repeated writes of the same infantPee give separate
      // nodes.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (pee.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(pee.name.get()));
      }
      if (pee.datetime.isPresent()) {
        objectNode.put("datetime", IntentUtils.writeSlot(pee.datetime.get()));
      }
      if (pee.unit.isPresent()) {
        objectNode.put("unit", IntentUtils.writeSlot(pee.unit.get()));
      }
      if (pee.how_long.isPresent()) {
        objectNode.put("how_long", IntentUtils.writeSlot(pee.how_long.get()));
      }
      if (pee.how_many.isPresent()) {
        objectNode.put("how_many", IntentUtils.writeSlot(pee.how_many.get()));
      }
      return objectNode;
    }
    
    public Optional<Slot<Miai.Datetime>> getDatetime()
    {
      return this.datetime;
    }
    
    public Optional<Slot<String>> getHowLong()
    {
      return this.how_long;
    }
    
    public Optional<Slot<String>> getHowMany()
    {
      return this.how_many;
    }
    
    public Optional<Slot<String>> getName()
    {
      return this.name;
    }
    
    public Optional<Slot<Miai.MeasureUnit>> getUnit()
    {
      return this.unit;
    }
    
    public infantPee setDatetime(Slot<Miai.Datetime> slot)
    {
      this.datetime = Optional.ofNullable(slot);
      return this;
    }
    
    public infantPee setHowLong(Slot<String> slot)
    {
      this.how_long = Optional.ofNullable(slot);
      return this;
    }
    
    public infantPee setHowMany(Slot<String> slot)
    {
      this.how_many = Optional.ofNullable(slot);
      return this;
    }
    
    public infantPee setName(Slot<String> slot)
    {
      this.name = Optional.ofNullable(slot);
      return this;
    }
    
    /**
     * A null argument clears unit, and write then omits that key.
     */
    public infantPee setUnit(Slot<Miai.MeasureUnit> slot)
    {
      this.unit = Optional.ofNullable(slot);
      return this;
    }
  }
  
  /**
   * The last of the five classes sharing the name, datetime, unit, how_long and how_many layout.
   */
  public static class infantSleep
    implements EntityType
  {
    private Optional<Slot<String>> name = Optional.empty();
    private Optional<Slot<Miai.Datetime>> datetime = Optional.empty();
    private Optional<Slot<Miai.MeasureUnit>> unit = Optional.empty();
    private Optional<Slot<String>> how_long = Optional.empty();
    private Optional<Slot<String>> how_many = Optional.empty();
    
    public infantSleep() {}
    
    public static infantSleep read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // Only keys present in the node are set; the rest stay empty.
      infantSleep sleep = new infantSleep();
      if (node.has("name")) {
        sleep.setName(IntentUtils.readSlot(node.get("name"), String.class));
      }
      if (node.has("datetime")) {
        sleep.setDatetime(IntentUtils.readSlot(node.get("datetime"), Miai.Datetime.class));
      }
      if (node.has("unit")) {
        sleep.setUnit(IntentUtils.readSlot(node.get("unit"), Miai.MeasureUnit.class));
      }
      if (node.has("how_long")) {
        sleep.setHowLong(IntentUtils.readSlot(node.get("how_long"), String.class));
      }
      if (node.has("how_many")) {
        sleep.setHowMany(IntentUtils.readSlot(node.get("how_many"), String.class));
      }
      return sleep;
    }
    
    public static ObjectNode write(infantSleep sleep)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      // An infantSleep with every slot empty writes an empty object.
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      if (sleep.name.isPresent()) {
        objectNode.put("name", IntentUtils.writeSlot(sleep.name.get()));
      }
      if (sleep.datetime.isPresent()) {
        objectNode.put("datetime", IntentUtils.writeSlot(sleep.datetime.get()));
      }
      if (sleep.unit.isPresent()) {
        objectNode.put("unit", IntentUtils.writeSlot(sleep.unit.get()));
      }
      if (sleep.how_long.isPresent()) {
        objectNode.put("how_long", IntentUtils.writeSlot(sleep.how_long.get()));
      }
      if (sleep.how_many.isPresent()) {
        objectNode.put("how_many", IntentUtils.writeSlot(sleep.how_many.get()));
      }
      return objectNode;
    }
    
    public Optional<Slot<Miai.Datetime>> getDatetime()
    {
      return this.datetime;
    }
    
    public Optional<Slot<String>> getHowLong()
    {
      return this.how_long;
    }
    
    public Optional<Slot<String>> getHowMany()
    {
      return this.how_many;
    }
    
    public Optional<Slot<String>> getName()
    {
      return this.name;
    }
    
    public Optional<Slot<Miai.MeasureUnit>> getUnit()
    {
      return this.unit;
    }
    
    /**
     * Replaces the datetime slot; calling it with null empties it.
     */
    public infantSleep setDatetime(Slot<Miai.Datetime> slot)
    {
      this.datetime = Optional.ofNullable(slot);
      return this;
    }
    
    public infantSleep setHowLong(Slot<String> slot)
    {
      this.how_long = Optional.ofNullable(slot);
      return this;
    }
    
    public infantSleep setHowMany(Slot<String> slot)
    {
      this.how_many = Optional.ofNullable(slot);
      return this;
    }
    
    public infantSleep setName(Slot<String> slot)
    {
      this.name = Optional.ofNullable(slot);
      return this;
    }
    
    public infantSleep setUnit(Slot<Miai.MeasureUnit> slot)
    {
      this.unit = Optional.ofNullable(slot);
      return this;
    }
  }
  
  /**
   * Entity type with two required string slots, loc and good, and one optional good_type. Both
   * required slots are read and written without presence checks.
   */
  public static class location
    implements EntityType
  {
    private Optional<Slot<NoteGoodType>> good_type = Optional.empty();
    @Required
    private Slot<String> loc;
    @Required
    private Slot<String> good;
    
    public location() {}
    
    public static location read(JsonNode node)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      location locationEntity = new location();
      // loc and good are read unconditionally, so a missing key passes null from JsonNode.get to
      // readSlot.
      locationEntity.setLoc(IntentUtils.readSlot(node.get("loc"), String.class));
      locationEntity.setGood(IntentUtils.readSlot(node.get("good"), String.class));
      // Only good_type is guarded, so a node with loc and good but no good_type leaves
      // getGoodType() empty.
      if (node.has("good_type")) {
        locationEntity.setGoodType(IntentUtils.readSlot(node.get("good_type"), NoteGoodType.class));
      }
      return locationEntity;
    }
    
    public static ObjectNode write(location locationEntity)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
      ObjectNode objectNode = IntentUtils.objectMapper.createObjectNode();
      // Both required slots are written before good_type, with no null check.
      objectNode.put("loc", IntentUtils.writeSlot(locationEntity.loc));
      objectNode.put("good", IntentUtils.writeSlot(locationEntity.good));
      if (locationEntity.good_type.isPresent()) {
        objectNode.put("good_type", IntentUtils.writeSlot(locationEntity.good_type.get()));
      }
      return objectNode;
    }
    
    /**
     * Both parameters are Slot<String>, so swapping loc and good at a call site still compiles and
     * silently exchanges the two values.
     */
    public location(Slot<String> loc, Slot<String> good)
    {
      this.loc = loc;
      this.good = good;
    }
    
    @Required
    public Slot<String> getGood()
    {
      return this.good;
    }
    
    public Optional<Slot<NoteGoodType>> getGoodType()
    {
      return this.good_type;
    }
    
    @Required
    public Slot<String> getLoc()
    {
      return this.loc;
    }
    
    /**
     * Stores the slot directly, without Optional, so null is kept as null.
     */
    @Required
    public location setGood(Slot<String> good)
    {
      this.good = good;
      return this;
    }
    
    /**
     * The only Optional-wrapped field here; null clears good_type, and write then omits its key.
     */
    public location setGoodType(Slot<NoteGoodType> slot)
    {
      this.good_type = Optional.ofNullable(slot);
      return this;
    }
    
    /**
     * Stores the slot directly, without Optional, so null is kept as null.
     */
    @Required
    public location setLoc(Slot<String> loc)
    {
      this.loc = loc;
      return this;
    }
  }
}
