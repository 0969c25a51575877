/*
 * Holds a list of topics and a skip flag as two optional fields, tracking for each whether it has
 * been set. The list counts as set when it is non-null. The flag counts as set when bit 0 of a
 * BitSet is on, so a flag set to false differs from an unset one. Setters and unsetters keep that
 * presence state, and equals, hashCode, compareTo and toString read it before they look at values.
 * A static block registers field metadata, and the nested enum maps field ids and names to fields.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SoulmateQuanzhiData implements TBase<SoulmateQuanzhiData, SoulmateQuanzhiData._Fields>, Serializable, Cloneable {
  /**
   * Null means unset; no separate presence bit exists for the list.
   */
  public List<SoulmateQuanzhiTopic> quanzhiTopics;
  public boolean userSkipTopicFreqControl;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private static final TStruct STRUCT_DESC = new TStruct("SoulmateQuanzhiData");
  private static final TField QUANZHI_TOPICS_FIELD_DESC = new TField("quanzhiTopics", (byte)15, (short)1);
  /**
   * Field ids 1 and 2 match the _Fields enum; the type bytes are Thrift TType codes (15 list, 2
   * bool).
   */
  private static final TField USER_SKIP_TOPIC_FREQ_CONTROL_FIELD_DESC = new TField("userSkipTopicFreqControl", (byte)2, (short)2);
  private static final int __USERSKIPTOPICFREQCONTROL_ISSET_ID = 0;
  /**
   * Bit 0 records whether the flag was explicitly set, since a primitive boolean cannot be null.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public SoulmateQuanzhiData() {
  }

  /**
   * Creates the list on first use, so adding to an unset list also marks it as set.
   */
  public void addToQuanzhiTopics(SoulmateQuanzhiTopic elem) {
    if (quanzhiTopics == null) {
      quanzhiTopics = new ArrayList<>();
    }
    quanzhiTopics.add(elem);
  }

  /**
   * Returns both fields to the unset state; the flag value is also reset so a later read sees
   * false.
   */
  public void clear() {
    quanzhiTopics = null;
    setUserSkipTopicFreqControlIsSet(false);
    this.userSkipTopicFreqControl = false;
  }

  /**
   * Uses the copy constructor, so each topic is copied rather than shared.
   */
  public SoulmateQuanzhiData deepCopy() {
    return new SoulmateQuanzhiData(this);
  }

  /**
   * Any non-null SoulmateQuanzhiData goes to the typed overload; other types are never equal.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SoulmateQuanzhiData)
      return equals((SoulmateQuanzhiData)that);
    return false;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case QUANZHI_TOPICS:
      return getQuanzhiTopics();

    case USER_SKIP_TOPIC_FREQ_CONTROL:
      // Returns the stored value even when the flag is unset, which reads as false by default.
      return new Boolean(isUserSkipTopicFreqControl());

    default:
      throw new IllegalStateException();
    }
  }

  /**
   * Presence is hashed before each value, so an unset flag and a flag set to false give different
   * hashes, matching equals.
   */
  public int hashCode() {
    HashCodeBuilder hcb = new HashCodeBuilder();

    boolean present_quanzhiTopics = isSetQuanzhiTopics();
    hcb.append(present_quanzhiTopics);
    if (present_quanzhiTopics)
      hcb.append(quanzhiTopics);

    boolean present_userSkipTopicFreqControl = isSetUserSkipTopicFreqControl();
    hcb.append(present_userSkipTopicFreqControl);
    if (present_userSkipTopicFreqControl)
      hcb.append(userSkipTopicFreqControl);

    return hcb.toHashCode();
  }

  /**
   * A null field is rejected here with IllegalArgumentException.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case QUANZHI_TOPICS:
      return isSetQuanzhiTopics();

    case USER_SKIP_TOPIC_FREQ_CONTROL:
      return isSetUserSkipTopicFreqControl();

    default:
      throw new IllegalStateException();
    }
  }

  /**
   * A null value unsets the field; a value of the wrong type fails with ClassCastException on the
   * cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case QUANZHI_TOPICS:
      if (value == null) {
        unsetQuanzhiTopics();
      } else {
        setQuanzhiTopics((List)value);
      }
      break;

    case USER_SKIP_TOPIC_FREQ_CONTROL:
      if (value == null) {
        unsetUserSkipTopicFreqControl();
      } else {
        setUserSkipTopicFreqControl(((Boolean)value).booleanValue());
      }
      break;
    }
  }

  public SoulmateQuanzhiData(SoulmateQuanzhiData other) {
    // Clearing and then OR-ing copies the other object's presence bits exactly.
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    // An unset source list leaves this list null, so presence is preserved.
    if (other.isSetQuanzhiTopics()) {
      List<SoulmateQuanzhiTopic> __this__quanzhiTopics = new ArrayList<>();
      for (SoulmateQuanzhiTopic other_element : other.quanzhiTopics) {
        // Each topic goes through its own copy constructor, so changes to the copy's topics don't
        // reach the source.
        __this__quanzhiTopics.add(new SoulmateQuanzhiTopic(other_element));
      }
      this.quanzhiTopics = __this__quanzhiTopics;
    }
    this.userSkipTopicFreqControl = other.userSkipTopicFreqControl;
  }

  /**
   * A field is compared only when either side has it set; if just one side has it, they differ.
   * For example, two objects with the flag unset are equal even if their stored flag values
   * differ.
   */
  public boolean equals(SoulmateQuanzhiData that) {
    if (that == null)
      return false;
    boolean this_present_quanzhiTopics = isSetQuanzhiTopics();
    boolean that_present_quanzhiTopics = that.isSetQuanzhiTopics();
    if (this_present_quanzhiTopics || that_present_quanzhiTopics) {
      if (!(this_present_quanzhiTopics && that_present_quanzhiTopics))
        return false;
      if (!this.quanzhiTopics.equals(that.quanzhiTopics))
        return false;
    }
    boolean this_present_userSkipTopicFreqControl = isSetUserSkipTopicFreqControl();
    boolean that_present_userSkipTopicFreqControl = that.isSetUserSkipTopicFreqControl();
    if (this_present_userSkipTopicFreqControl || that_present_userSkipTopicFreqControl) {
      if (!(this_present_userSkipTopicFreqControl && that_present_userSkipTopicFreqControl))
        return false;
      if (this.userSkipTopicFreqControl != that.userSkipTopicFreqControl)
        return false;
    }
    return true;
  }

  public List<SoulmateQuanzhiTopic> getQuanzhiTopics() {
    return this.quanzhiTopics;
  }

  /**
   * Returns null rather than an empty iterator when the list is unset.
   */
  public Iterator<SoulmateQuanzhiTopic> getQuanzhiTopicsIterator() {
    return (this.quanzhiTopics == null) ? null : this.quanzhiTopics.iterator();
  }

  /**
   * An unset list reports size 0, the same as an empty list.
   */
  public int getQuanzhiTopicsSize() {
    return (this.quanzhiTopics == null) ? 0 : this.quanzhiTopics.size();
  }

  public boolean isSetQuanzhiTopics() {
    return (this.quanzhiTopics != null);
  }

  public boolean isSetUserSkipTopicFreqControl() {
    return this.__isset_bit_vector.get(0);
  }

  public boolean isUserSkipTopicFreqControl() {
    return this.userSkipTopicFreqControl;
  }

  public void read(TProtocol iprot) {
    // Always fails with a NullPointerException.
    throw null;
  }

  /**
   * Stores the given reference as is; passing null unsets the field. Returns this for chaining.
   */
  public SoulmateQuanzhiData setQuanzhiTopics(List<SoulmateQuanzhiTopic> quanzhiTopics) {
    this.quanzhiTopics = quanzhiTopics;
    return this;
  }

  /**
   * Only false has an effect; passing true cannot create a list.
   */
  public void setQuanzhiTopicsIsSet(boolean value) {
    if (!value) {
      this.quanzhiTopics = null;
    }
  }

  public void setUserSkipTopicFreqControlIsSet(boolean value) {
    this.__isset_bit_vector.set(0, value);
  }

  /**
   * Marks the flag present as well, so setting false still counts as set.
   */
  public SoulmateQuanzhiData setUserSkipTopicFreqControl(boolean userSkipTopicFreqControl) {
    this.userSkipTopicFreqControl = userSkipTopicFreqControl;
    setUserSkipTopicFreqControlIsSet(true);
    return this;
  }

  /**
   * Lists only set fields. For example, an object with only the flag set to true prints
   * SoulmateQuanzhiData(userSkipTopicFreqControl:true).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("SoulmateQuanzhiData(");
    boolean first = true;
    if (isSetQuanzhiTopics()) {
      sb.append("quanzhiTopics:");
      if (this.quanzhiTopics == null) {
        sb.append("null");
      } else {
        sb.append(this.quanzhiTopics);
      }
      first = false;
    }
    if (isSetUserSkipTopicFreqControl()) {
      if (!first)
        sb.append(", "); 
      sb.append("userSkipTopicFreqControl:");
      sb.append(this.userSkipTopicFreqControl);
    }
    sb.append(")");
    return sb.toString();
  }

  public void unsetQuanzhiTopics() {
    this.quanzhiTopics = null;
  }

  public void unsetUserSkipTopicFreqControl() {
    // Leaves the stored value untouched; isUserSkipTopicFreqControl still returns the old value.
    this.__isset_bit_vector.clear(0);
  }

  /**
   * Performs no checks, since both fields are optional.
   */
  public void validate() {}

  public void write(TProtocol oprot) {
    validate();
    // Always fails with a NullPointerException after validation.
    throw null;
  }

  /**
   * Orders by class name first, then field by field in id order: an unset field sorts before a set
   * one, and values are compared only when both are set.
   */
  public int compareTo(SoulmateQuanzhiData other) {
    if (!getClass().equals(other.getClass()))
      return getClass().getName().compareTo(other.getClass().getName()); 
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetQuanzhiTopics()).compareTo(Boolean.valueOf(other.isSetQuanzhiTopics()));
    if (lastComparison != 0)
      return lastComparison; 
    if (isSetQuanzhiTopics()) {
      lastComparison = TBaseHelper.compareTo(this.quanzhiTopics, other.quanzhiTopics);
      if (lastComparison != 0)
        return lastComparison; 
    } 
    lastComparison = Boolean.valueOf(isSetUserSkipTopicFreqControl()).compareTo(Boolean.valueOf(other.isSetUserSkipTopicFreqControl()));
    if (lastComparison != 0)
      return lastComparison; 
    if (isSetUserSkipTopicFreqControl()) {
      lastComparison = TBaseHelper.compareTo(this.userSkipTopicFreqControl, other.userSkipTopicFreqControl);
      if (lastComparison != 0)
        return lastComparison; 
    } 
    return 0;
  }

  static {
    // An EnumMap keyed by _Fields; the map is wrapped unmodifiable and registered under this class
    // for metadata lookups.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    tmpMap.put(_Fields.QUANZHI_TOPICS, new FieldMetaData("quanzhiTopics", (byte)2, 
          new ListMetaData((byte)15, 
            new StructMetaData((byte)12, SoulmateQuanzhiTopic.class))));
    tmpMap.put(_Fields.USER_SKIP_TOPIC_FREQ_CONTROL, new FieldMetaData("userSkipTopicFreqControl", (byte)2, 
          new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SoulmateQuanzhiData.class, metaDataMap);
  }

  /**
   * Pairs each field with its Thrift id and name; lookups by id or name return null for unknown
   * keys.
   */
  public enum _Fields implements TFieldIdEnum {
    QUANZHI_TOPICS((short)1, "quanzhiTopics"),
    USER_SKIP_TOPIC_FREQ_CONTROL((short)2, "userSkipTopicFreqControl");

    private static final Map<String, _Fields> byName;
    private final short _thriftId;
    private final String _fieldName;

    static {
      // Built once when the enum class loads, keyed by field name for findByName.
      byName = new HashMap<>();
      for (_Fields field : EnumSet.<_Fields>allOf(_Fields.class))
        byName.put(field.getFieldName(), field); 
    }

    _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return QUANZHI_TOPICS;

        case 2:
          return USER_SKIP_TOPIC_FREQ_CONTROL;
      } 

      // Unknown ids fall through to null; use findByThriftIdOrThrow to fail instead.
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null)
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!"); 
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    public String getFieldName() {
      return this._fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }
  }
}
