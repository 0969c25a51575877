/*
 * Holds one recommended item as a Thrift struct: a required string id, three optional enum-typed
 * fields, an optional string-to-string map and two optional double scores. Object fields count as
 * present when non-null, while the two doubles keep presence in a two-bit BitSet, because a
 * primitive cannot be null. Every per-field accessor, the generic
 * setFieldValue/getFieldValue/isSet dispatch, and equals, hashCode, compareTo and toString read
 * presence through the isSet methods, so unset fields are skipped consistently. The _Fields enum
 * and metaDataMap map field ids and names to descriptors for generic Thrift code, and validate
 * enforces that item_id is set.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;

import com.xiaomi.data.aiservice.xiaoai.ContentType;
import com.xiaomi.data.aiservice.xiaoai.UIType;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all") public class PolicyResponseContent implements TBase<PolicyResponseContent, PolicyResponseContent._Fields>, java.io.Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("PolicyResponseContent");

  /**
   * Each descriptor pairs a wire name and field id with a Thrift type code: 11 is a string, 8 a
   * 32-bit integer (enum values are sent as i32), 13 a map and 4 a double.
   */
  private static final TField ITEM_ID_FIELD_DESC = new TField("item_id", (byte)11, (short)1);
  private static final TField UI_TYPE_FIELD_DESC = new TField("ui_type", (byte)8, (short)2);
  private static final TField CONTENT_TYPE_FIELD_DESC = new TField("content_type", (byte)8, (short)3);
  private static final TField EXTRA_INFO_FIELD_DESC = new TField("extra_info", (byte)13, (short)4);
  private static final TField ITEM_CHANNEL_FIELD_DESC = new TField("item_channel", (byte)8, (short)5);
  private static final TField RANK_SCORE_FIELD_DESC = new TField("rank_score", (byte)4, (short)6);
  private static final TField MODEL_SCORE_FIELD_DESC = new TField("model_score", (byte)4, (short)7);

  /**
   * The only required field; validate throws when it is null, and toString prints it even when
   * unset.
   */
  public String item_id; // required
  public UIType ui_type; // optional
  public ContentType content_type; // optional
  public Map<String,String> extra_info; // optional
  public ResponseContentItemChannel item_channel; // optional
  /**
   * Both scores are primitives, so 0.0 cannot mean "absent"; their presence lives in
   * __isset_bit_vector, and clearing a bit leaves the old number in place.
   */
  public double rank_score; // optional
  public double model_score; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public static enum _Fields implements TFieldIdEnum {
    ITEM_ID((short)1, "item_id"),
    UI_TYPE((short)2, "ui_type"),
    CONTENT_TYPE((short)3, "content_type"),
    EXTRA_INFO((short)4, "extra_info"),
    ITEM_CHANNEL((short)5, "item_channel"),
    RANK_SCORE((short)6, "rank_score"),
    MODEL_SCORE((short)7, "model_score");

    /**
     * Filled once in the static block below with each constant's wire name, so findByName is a
     * single hash lookup; an unknown name returns null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids 1 to 7 match the descriptors above; any other id, such as one from a newer peer,
      // returns null so the caller can skip that field.
      switch(fieldId) {
        case 1: // ITEM_ID
          return ITEM_ID;
        case 2: // UI_TYPE
          return UI_TYPE;
        case 3: // CONTENT_TYPE
          return CONTENT_TYPE;
        case 4: // EXTRA_INFO
          return EXTRA_INFO;
        case 5: // ITEM_CHANNEL
          return ITEM_CHANNEL;
        case 6: // RANK_SCORE
          return RANK_SCORE;
        case 7: // MODEL_SCORE
          return MODEL_SCORE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id becomes an IllegalArgumentException
      // naming it, e.g. 9 gives "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private BitSet __isset_bit_vector = new BitSet(2);
  /**
   * Bit positions inside __isset_bit_vector: bit 0 records rank_score, bit 1 model_score, hence
   * the BitSet sized for two bits.
   */
  private static final int __RANK_SCORE_ISSET_ID = 0;
  private static final int __MODEL_SCORE_ISSET_ID = 1;

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // EnumMap keeps entries in declaration order, so iterating metaDataMap visits fields by id
    // from 1 to 7.
    Map<_Fields, FieldMetaData> tmpMetaDataMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The second argument is the Thrift requirement type: 1 marks item_id as required and 2 marks
    // each other field optional, matching the comments on the fields.
    tmpMetaDataMap.put(_Fields.ITEM_ID, new FieldMetaData("item_id", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMetaDataMap.put(_Fields.UI_TYPE, new FieldMetaData("ui_type", (byte)2, 
        new EnumMetaData((byte)16, UIType.class)));
    tmpMetaDataMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("content_type", (byte)2, 
        new EnumMetaData((byte)16, ContentType.class)));
    tmpMetaDataMap.put(_Fields.EXTRA_INFO, new FieldMetaData("extra_info", (byte)2, 
        new MapMetaData((byte)13, 
            new FieldValueMetaData((byte)11), 
            new FieldValueMetaData((byte)11))));
    tmpMetaDataMap.put(_Fields.ITEM_CHANNEL, new FieldMetaData("item_channel", (byte)2, 
        new EnumMetaData((byte)16, ResponseContentItemChannel.class)));
    tmpMetaDataMap.put(_Fields.RANK_SCORE, new FieldMetaData("rank_score", (byte)2, 
        new FieldValueMetaData((byte)4)));
    tmpMetaDataMap.put(_Fields.MODEL_SCORE, new FieldMetaData("model_score", (byte)2, 
        new FieldValueMetaData((byte)4)));
    // Wrapped as unmodifiable so shared readers of the public map cannot alter the field table.
    metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);
    // Registers this table globally under the class, so generic Thrift tooling can look up field
    // metadata from the class alone.
    FieldMetaData.addStructMetaDataMap(PolicyResponseContent.class, metaDataMap);
  }

  /**
   * Leaves every field unset: references null and both isset bits clear, so validate would fail
   * until item_id is set.
   */
  public PolicyResponseContent() {
  }

  /**
   * Sets only the required field; every optional field stays unset.
   */
  public PolicyResponseContent(
    String item_id)
  {
    this();
    this.item_id = item_id;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PolicyResponseContent(PolicyResponseContent other) {
    // Presence bits are copied first, so each score counts as set in the copy exactly when it was
    // set in other.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetItem_id()) {
      this.item_id = other.item_id;
    }
    if (other.isSetUi_type()) {
      this.ui_type = other.ui_type;
    }
    if (other.isSetContent_type()) {
      this.content_type = other.content_type;
    }
    if (other.isSetExtra_info()) {
      // A fresh HashMap keeps later puts on either struct from affecting the other; keys and
      // values are Strings, so sharing them is enough.
      Map<String,String> __this__extra_info = new HashMap<String,String>();
      for (Map.Entry<String, String> other_element : other.extra_info.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        String __this__extra_info_copy_key = other_element_key;

        String __this__extra_info_copy_value = other_element_value;

        __this__extra_info.put(__this__extra_info_copy_key, __this__extra_info_copy_value);
      }
      this.extra_info = __this__extra_info;
    }
    if (other.isSetItem_channel()) {
      this.item_channel = other.item_channel;
    }
    // Scores are copied unconditionally, since the bits copied above already decide whether they
    // count as present.
    this.rank_score = other.rank_score;
    this.model_score = other.model_score;
  }

  public PolicyResponseContent deepCopy() {
    return new PolicyResponseContent(this);
  }

  @Override
  public void clear() {
    // Nulling each reference unsets the object fields, because their isSet methods only test for
    // null.
    this.item_id = null;
    this.ui_type = null;
    this.content_type = null;
    this.extra_info = null;
    this.item_channel = null;
    // The bit is cleared and the value zeroed, so a cleared struct also returns 0.0 from the
    // getter.
    setRank_scoreIsSet(false);
    this.rank_score = 0.0;
    setModel_scoreIsSet(false);
    this.model_score = 0.0;
  }

  public String getItem_id() {
    return this.item_id;
  }

  /**
   * Passing null here unsets the field, since presence is just a non-null check.
   */
  public PolicyResponseContent setItem_id(String item_id) {
    this.item_id = item_id;
    return this;
  }

  public void unsetItem_id() {
    this.item_id = null;
  }

  /** Returns true if field item_id is set (has been assigned a value) and false otherwise */
  public boolean isSetItem_id() {
    return this.item_id != null;
  }

  /**
   * Only false has an effect; true cannot make a null reference count as set, so a caller must use
   * setItem_id with a value.
   */
  public void setItem_idIsSet(boolean value) {
    if (!value) {
      this.item_id = null;
    }
  }

  public UIType getUi_type() {
    return this.ui_type;
  }

  public PolicyResponseContent setUi_type(UIType ui_type) {
    this.ui_type = ui_type;
    return this;
  }

  public void unsetUi_type() {
    this.ui_type = null;
  }

  /** Returns true if field ui_type is set (has been assigned a value) and false otherwise */
  public boolean isSetUi_type() {
    return this.ui_type != null;
  }

  public void setUi_typeIsSet(boolean value) {
    if (!value) {
      this.ui_type = null;
    }
  }

  public ContentType getContent_type() {
    return this.content_type;
  }

  public PolicyResponseContent setContent_type(ContentType content_type) {
    this.content_type = content_type;
    return this;
  }

  public void unsetContent_type() {
    this.content_type = null;
  }

  /** Returns true if field content_type is set (has been assigned a value) and false otherwise */
  public boolean isSetContent_type() {
    return this.content_type != null;
  }

  public void setContent_typeIsSet(boolean value) {
    if (!value) {
      this.content_type = null;
    }
  }

  /**
   * Reports 0 both for an unset map and for an empty one; use isSetExtra_info to tell them apart.
   */
  public int getExtra_infoSize() {
    return (this.extra_info == null) ? 0 : this.extra_info.size();
  }

  /**
   * Creates the map on first use, so a put on an unset field makes it present; a later put with
   * the same key replaces the earlier value.
   */
  public void putToExtra_info(String key, String val) {
    if (this.extra_info == null) {
      this.extra_info = new HashMap<String,String>();
    }
    this.extra_info.put(key, val);
  }

  /**
   * Returns the held map itself, not a copy, so changes made through it show up in this struct.
   */
  public Map<String,String> getExtra_info() {
    return this.extra_info;
  }

  /**
   * Stores the caller's map by reference, unlike the copy constructor, which builds a new map.
   */
  public PolicyResponseContent setExtra_info(Map<String,String> extra_info) {
    this.extra_info = extra_info;
    return this;
  }

  public void unsetExtra_info() {
    this.extra_info = null;
  }

  /** Returns true if field extra_info is set (has been assigned a value) and false otherwise */
  public boolean isSetExtra_info() {
    return this.extra_info != null;
  }

  public void setExtra_infoIsSet(boolean value) {
    if (!value) {
      this.extra_info = null;
    }
  }

  public ResponseContentItemChannel getItem_channel() {
    return this.item_channel;
  }

  public PolicyResponseContent setItem_channel(ResponseContentItemChannel item_channel) {
    this.item_channel = item_channel;
    return this;
  }

  public void unsetItem_channel() {
    this.item_channel = null;
  }

  /** Returns true if field item_channel is set (has been assigned a value) and false otherwise */
  public boolean isSetItem_channel() {
    return this.item_channel != null;
  }

  public void setItem_channelIsSet(boolean value) {
    if (!value) {
      this.item_channel = null;
    }
  }

  public double getRank_score() {
    return this.rank_score;
  }

  /**
   * Writing the value also sets bit 0, so even setRank_score(0.0) marks the score present.
   */
  public PolicyResponseContent setRank_score(double rank_score) {
    this.rank_score = rank_score;
    setRank_scoreIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; getRank_score keeps returning the earlier number until clear or a new
   * set.
   */
  public void unsetRank_score() {
    __isset_bit_vector.clear(__RANK_SCORE_ISSET_ID);
  }

  /** Returns true if field rank_score is set (has been assigned a value) and false otherwise */
  public boolean isSetRank_score() {
    return __isset_bit_vector.get(__RANK_SCORE_ISSET_ID);
  }

  public void setRank_scoreIsSet(boolean value) {
    __isset_bit_vector.set(__RANK_SCORE_ISSET_ID, value);
  }

  public double getModel_score() {
    return this.model_score;
  }

  public PolicyResponseContent setModel_score(double model_score) {
    this.model_score = model_score;
    setModel_scoreIsSet(true);
    return this;
  }

  public void unsetModel_score() {
    __isset_bit_vector.clear(__MODEL_SCORE_ISSET_ID);
  }

  /** Returns true if field model_score is set (has been assigned a value) and false otherwise */
  public boolean isSetModel_score() {
    return __isset_bit_vector.get(__MODEL_SCORE_ISSET_ID);
  }

  public void setModel_scoreIsSet(boolean value) {
    __isset_bit_vector.set(__MODEL_SCORE_ISSET_ID, value);
  }

  /**
   * Generic setter used by reflective Thrift code: null unsets the field, and any other value is
   * cast to the field's type, so a wrong type fails with ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ITEM_ID:
      if (value == null) {
        unsetItem_id();
      } else {
        setItem_id((String)value);
      }
      break;

    case UI_TYPE:
      if (value == null) {
        unsetUi_type();
      } else {
        setUi_type((UIType)value);
      }
      break;

    case CONTENT_TYPE:
      if (value == null) {
        unsetContent_type();
      } else {
        setContent_type((ContentType)value);
      }
      break;

    case EXTRA_INFO:
      if (value == null) {
        unsetExtra_info();
      } else {
        setExtra_info((Map<String,String>)value);
      }
      break;

    case ITEM_CHANNEL:
      if (value == null) {
        unsetItem_channel();
      } else {
        setItem_channel((ResponseContentItemChannel)value);
      }
      break;

    case RANK_SCORE:
      if (value == null) {
        unsetRank_score();
      } else {
        // The Double is unboxed into setRank_score, which also sets the score's presence bit.
        setRank_score((Double)value);
      }
      break;

    case MODEL_SCORE:
      if (value == null) {
        unsetModel_score();
      } else {
        setModel_score((Double)value);
      }
      break;

    }
  }

  /**
   * Returns the raw value whether or not the field is set; for scores that means a boxed Double
   * that may be 0.0 or a stale value after an unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ITEM_ID:
      return getItem_id();

    case UI_TYPE:
      return getUi_type();

    case CONTENT_TYPE:
      return getContent_type();

    case EXTRA_INFO:
      return getExtra_info();

    case ITEM_CHANNEL:
      return getItem_channel();

    case RANK_SCORE:
      return new Double(getRank_score());

    case MODEL_SCORE:
      return new Double(getModel_score());

    }
    // Every constant returns above, so no current field reaches this line; a null field fails
    // earlier, because switching on a null enum throws NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly, before the switch would fail with a NullPointerException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ITEM_ID:
      return isSetItem_id();
    case UI_TYPE:
      return isSetUi_type();
    case CONTENT_TYPE:
      return isSetContent_type();
    case EXTRA_INFO:
      return isSetExtra_info();
    case ITEM_CHANNEL:
      return isSetItem_channel();
    case RANK_SCORE:
      return isSetRank_score();
    case MODEL_SCORE:
      return isSetModel_score();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not this type, including a subclass-free unrelated object, compares unequal
    // without touching fields.
    if (that == null)
      return false;
    if (that instanceof PolicyResponseContent)
      return this.equals((PolicyResponseContent)that);
    return false;
  }

  public boolean equals(PolicyResponseContent that) {
    if (that == null)
      return false;

    // The "true &&" prefix does not change the result; for each field, equality needs both sides
    // present or both absent, and only when both are present are the values compared.
    boolean this_present_item_id = true && this.isSetItem_id();
    boolean that_present_item_id = true && that.isSetItem_id();
    if (this_present_item_id || that_present_item_id) {
      if (!(this_present_item_id && that_present_item_id))
        return false;
      // Safe to dereference: reaching here means both sides are present, which for object fields
      // means non-null.
      if (!this.item_id.equals(that.item_id))
        return false;
    }

    boolean this_present_ui_type = true && this.isSetUi_type();
    boolean that_present_ui_type = true && that.isSetUi_type();
    if (this_present_ui_type || that_present_ui_type) {
      if (!(this_present_ui_type && that_present_ui_type))
        return false;
      if (!this.ui_type.equals(that.ui_type))
        return false;
    }

    boolean this_present_content_type = true && this.isSetContent_type();
    boolean that_present_content_type = true && that.isSetContent_type();
    if (this_present_content_type || that_present_content_type) {
      if (!(this_present_content_type && that_present_content_type))
        return false;
      if (!this.content_type.equals(that.content_type))
        return false;
    }

    boolean this_present_extra_info = true && this.isSetExtra_info();
    boolean that_present_extra_info = true && that.isSetExtra_info();
    if (this_present_extra_info || that_present_extra_info) {
      if (!(this_present_extra_info && that_present_extra_info))
        return false;
      // Map equality compares entries, so two structs with equal extra_info contents match even
      // when they hold different map objects.
      if (!this.extra_info.equals(that.extra_info))
        return false;
    }

    boolean this_present_item_channel = true && this.isSetItem_channel();
    boolean that_present_item_channel = true && that.isSetItem_channel();
    if (this_present_item_channel || that_present_item_channel) {
      if (!(this_present_item_channel && that_present_item_channel))
        return false;
      if (!this.item_channel.equals(that.item_channel))
        return false;
    }

    boolean this_present_rank_score = true && this.isSetRank_score();
    boolean that_present_rank_score = true && that.isSetRank_score();
    if (this_present_rank_score || that_present_rank_score) {
      if (!(this_present_rank_score && that_present_rank_score))
        return false;
      // Scores compare with primitive !=, and only when both bits are set, so an unset score's
      // leftover number never affects equality.
      if (this.rank_score != that.rank_score)
        return false;
    }

    boolean this_present_model_score = true && this.isSetModel_score();
    boolean that_present_model_score = true && that.isSetModel_score();
    if (this_present_model_score || that_present_model_score) {
      if (!(this_present_model_score && that_present_model_score))
        return false;
      if (this.model_score != that.model_score)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each field adds a presence flag, then its value only when present, so equal
    // structs produce equal hashes.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_item_id = true && (isSetItem_id());
    builder.append(present_item_id);
    if (present_item_id)
      builder.append(item_id);

    boolean present_ui_type = true && (isSetUi_type());
    builder.append(present_ui_type);
    // Enums are hashed through getValue(), their integer value, rather than through object
    // identity.
    if (present_ui_type)
      builder.append(ui_type.getValue());

    boolean present_content_type = true && (isSetContent_type());
    builder.append(present_content_type);
    if (present_content_type)
      builder.append(content_type.getValue());

    boolean present_extra_info = true && (isSetExtra_info());
    builder.append(present_extra_info);
    if (present_extra_info)
      builder.append(extra_info);

    boolean present_item_channel = true && (isSetItem_channel());
    builder.append(present_item_channel);
    if (present_item_channel)
      builder.append(item_channel.getValue());

    boolean present_rank_score = true && (isSetRank_score());
    builder.append(present_rank_score);
    if (present_rank_score)
      builder.append(rank_score);

    boolean present_model_score = true && (isSetModel_score());
    builder.append(present_model_score);
    if (present_model_score)
      builder.append(model_score);

    return builder.toHashCode();
  }

  /**
   * Orders by class name first, then field by field in id order; the first differing field
   * decides. A null other fails with NullPointerException at getClass.
   */
  public int compareTo(PolicyResponseContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset field sorts first: with item_id unset
    // here and set in other, this line returns -1.
    lastComparison = Boolean.valueOf(isSetItem_id()).compareTo(other.isSetItem_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItem_id()) {
      // Values are compared only when both sides are set, because the presence check just above
      // already returned on any mismatch.
      lastComparison = TBaseHelper.compareTo(this.item_id, other.item_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUi_type()).compareTo(other.isSetUi_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUi_type()) {
      lastComparison = TBaseHelper.compareTo(this.ui_type, other.ui_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContent_type()).compareTo(other.isSetContent_type());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContent_type()) {
      lastComparison = TBaseHelper.compareTo(this.content_type, other.content_type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExtra_info()).compareTo(other.isSetExtra_info());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtra_info()) {
      lastComparison = TBaseHelper.compareTo(this.extra_info, other.extra_info);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItem_channel()).compareTo(other.isSetItem_channel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItem_channel()) {
      lastComparison = TBaseHelper.compareTo(this.item_channel, other.item_channel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRank_score()).compareTo(other.isSetRank_score());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRank_score()) {
      // Doubles are compared numerically through TBaseHelper; 1.5 against 2.0 gives a negative
      // result.
      lastComparison = TBaseHelper.compareTo(this.rank_score, other.rank_score);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModel_score()).compareTo(other.isSetModel_score());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModel_score()) {
      lastComparison = TBaseHelper.compareTo(this.model_score, other.model_score);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for an id outside 1 to 7, following findByThriftId.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) {
    // Always fails with a NullPointerException.
    throw null;
  }

  public void write(TProtocol oprot) {
    validate();
    // Always fails with a NullPointerException once validation passes.
    throw null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PolicyResponseContent(");
    // item_id is always printed, even as "null", and first is then cleared, so every later field
    // that is set is preceded by ", ".
    boolean first = true;

    sb.append("item_id:");
    if (this.item_id == null) {
      sb.append("null");
    } else {
      sb.append(this.item_id);
    }
    first = false;
    // Optional fields appear only when set; item_id "a" with rank_score 1.5 gives
    // "PolicyResponseContent(item_id:a, rank_score:1.5)".
    if (isSetUi_type()) {
      if (!first) sb.append(", ");
      sb.append("ui_type:");
      if (this.ui_type == null) {
        sb.append("null");
      } else {
        sb.append(this.ui_type);
      }
      first = false;
    }
    if (isSetContent_type()) {
      if (!first) sb.append(", ");
      sb.append("content_type:");
      if (this.content_type == null) {
        sb.append("null");
      } else {
        sb.append(this.content_type);
      }
      first = false;
    }
    if (isSetExtra_info()) {
      if (!first) sb.append(", ");
      sb.append("extra_info:");
      if (this.extra_info == null) {
        sb.append("null");
      } else {
        sb.append(this.extra_info);
      }
      first = false;
    }
    if (isSetItem_channel()) {
      if (!first) sb.append(", ");
      sb.append("item_channel:");
      if (this.item_channel == null) {
        sb.append("null");
      } else {
        sb.append(this.item_channel);
      }
      first = false;
    }
    // Scores are tested by their isset bits, so an unset score is omitted even when its field
    // still holds an old number.
    if (isSetRank_score()) {
      if (!first) sb.append(", ");
      sb.append("rank_score:");
      sb.append(this.rank_score);
      first = false;
    }
    if (isSetModel_score()) {
      if (!first) sb.append(", ");
      sb.append("model_score:");
      sb.append(this.model_score);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
    try {
      // check for required fields
      if (item_id == null) {
        // The message embeds toString, so the failing struct's other fields appear in the error
        // text.
        throw new TProtocolException("Required field 'item_id' was not present! Struct: " + toString());
      }
    } catch (Throwable t) {
      // Rethrows the same TProtocolException unchanged; sneakyThrow only lets a checked exception
      // leave a method that declares none.
      throw sneakyThrow(t);
    }
  }

  /**
   * Erasure turns the cast to T into a no-op, so a checked exception such as TProtocolException
   * leaves validate without a throws clause. The RuntimeException return type lets callers write
   * "throw sneakyThrow(t)" so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T)t;
  }
}
