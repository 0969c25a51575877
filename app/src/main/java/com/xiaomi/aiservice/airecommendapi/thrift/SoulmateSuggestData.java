/*
 * Holds, as a Thrift struct, two optional maps keyed by topic name: one maps to string values, the
 * other to StatusCode structs. A field counts as set exactly when its reference is non-null, so an
 * empty map is still set. The _Fields enum maps Thrift ids and names to the two fields, and the
 * generic setFieldValue, getFieldValue and isSet methods route through the typed accessors.
 * equals, hashCode and compareTo all look at whether each field is present before comparing its
 * contents, in declaration order.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class SoulmateSuggestData implements TBase<SoulmateSuggestData, SoulmateSuggestData._Fields>, Serializable, Cloneable {
  /**
   * Null means unset; the setter stores the given map itself, and the getter hands out the same
   * live reference, so outside changes to it show up here.
   */
  public Map<String, String> topicNameToJsonMap;
  public Map<String, StatusCode> topicNameToStatusCode;
  private static final TStruct STRUCT_DESC = new TStruct("SoulmateSuggestData");
  /**
   * The id here must match the id used for the same field in _Fields and findByThriftId, or
   * lookups by id will not line up with this descriptor.
   */
  private static final TField TOPIC_NAME_TO_JSON_MAP_FIELD_DESC = new TField("topicNameToJsonMap", (byte)13, (short)1);
  private static final TField TOPIC_NAME_TO_STATUS_CODE_FIELD_DESC = new TField("topicNameToStatusCode", (byte)13, (short)2);
  /**
   * Filled once in the static block below and wrapped as unmodifiable, so callers can read the
   * metadata but not change it.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TOPIC_NAME_TO_JSON_MAP((short)1, "topicNameToJsonMap"),
    TOPIC_NAME_TO_STATUS_CODE((short)2, "topicNameToStatusCode");

    /**
     * Filled from every enum constant in the static block, keyed by each constant's field name, so
     * findByName needs no switch of its own.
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
      // Ids other than 1 and 2 fall to default and give null, which lets callers skip fields they
      // do not recognise.
      switch(fieldId) {
        case 1: // TOPIC_NAME_TO_JSON_MAP
          return TOPIC_NAME_TO_JSON_MAP;
        case 2: // TOPIC_NAME_TO_STATUS_CODE
          return TOPIC_NAME_TO_STATUS_CODE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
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

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Both entries describe a map with string keys; the value metadata differs, plain strings here
    // and StatusCode structs in the next entry.
    tmpMap.put(_Fields.TOPIC_NAME_TO_JSON_MAP, new FieldMetaData("topicNameToJsonMap", (byte)2, 
        new MapMetaData((byte)13, 
            new FieldValueMetaData((byte)11), 
            new FieldValueMetaData((byte)11))));
    tmpMap.put(_Fields.TOPIC_NAME_TO_STATUS_CODE, new FieldMetaData("topicNameToStatusCode", (byte)2, 
        new MapMetaData((byte)13, 
            new FieldValueMetaData((byte)11), 
            new StructMetaData((byte)12, StatusCode.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class in FieldMetaData's shared registry, so it can be
    // looked up by class as well as through metaDataMap.
    FieldMetaData.addStructMetaDataMap(SoulmateSuggestData.class, metaDataMap);
  }

  public SoulmateSuggestData() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SoulmateSuggestData(SoulmateSuggestData other) {
    // Unset fields are skipped, so they stay null in the copy; a set but empty map is copied as a
    // new empty HashMap.
    if (other.isSetTopicNameToJsonMap()) {
      Map<String, String> __this__topicNameToJsonMap = new HashMap<String, String>();
      for (Map.Entry<String, String> other_element : other.topicNameToJsonMap.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        // Strings are immutable, so keys and values are reused as they are, and the new HashMap
        // alone keeps the two objects' maps apart.
        String __this__topicNameToJsonMap_copy_key = other_element_key;

        String __this__topicNameToJsonMap_copy_value = other_element_value;

        __this__topicNameToJsonMap.put(__this__topicNameToJsonMap_copy_key, __this__topicNameToJsonMap_copy_value);
      }
      this.topicNameToJsonMap = __this__topicNameToJsonMap;
    }
    if (other.isSetTopicNameToStatusCode()) {
      Map<String, StatusCode> __this__topicNameToStatusCode = new HashMap<String, StatusCode>();
      for (Map.Entry<String, StatusCode> other_element : other.topicNameToStatusCode.entrySet()) {

        String other_element_key = other_element.getKey();
        StatusCode other_element_value = other_element.getValue();

        String __this__topicNameToStatusCode_copy_key = other_element_key;

        // Each value goes through the StatusCode constructor, so the copy never holds the same
        // StatusCode object as the source.
        StatusCode __this__topicNameToStatusCode_copy_value = new StatusCode(other_element_value);

        __this__topicNameToStatusCode.put(__this__topicNameToStatusCode_copy_key, __this__topicNameToStatusCode_copy_value);
      }
      this.topicNameToStatusCode = __this__topicNameToStatusCode;
    }
  }

  public SoulmateSuggestData deepCopy() {
    return new SoulmateSuggestData(this);
  }

  /**
   * Unsets both fields; after this, isSet gives false for each, and toString prints no fields.
   */
  public void clear() {
    this.topicNameToJsonMap = null;
    this.topicNameToStatusCode = null;
  }

  public int getTopicNameToJsonMapSize() {
    return (this.topicNameToJsonMap == null) ? 0 : this.topicNameToJsonMap.size();
  }

  /**
   * Creates the map on first use, so a put on an unset field also makes it set; a repeated key
   * replaces the earlier value.
   */
  public void putToTopicNameToJsonMap(String key, String val) {
    if (this.topicNameToJsonMap == null) {
      this.topicNameToJsonMap = new HashMap<String, String>();
    }
    this.topicNameToJsonMap.put(key, val);
  }

  public Map<String, String> getTopicNameToJsonMap() {
    return this.topicNameToJsonMap;
  }

  public SoulmateSuggestData setTopicNameToJsonMap(Map<String, String> topicNameToJsonMap) {
    this.topicNameToJsonMap = topicNameToJsonMap;
    return this;
  }

  public void unsetTopicNameToJsonMap() {
    this.topicNameToJsonMap = null;
  }

  /** Returns true if field topicNameToJsonMap is set (has been assigned a value) and false otherwise */
  public boolean isSetTopicNameToJsonMap() {
    return this.topicNameToJsonMap != null;
  }

  /**
   * Only false has an effect, clearing the field; true leaves it unchanged, because a map field
   * becomes set only when a map is assigned.
   */
  public void setTopicNameToJsonMapIsSet(boolean value) {
    if (!value) {
      this.topicNameToJsonMap = null;
    }
  }

  public int getTopicNameToStatusCodeSize() {
    return (this.topicNameToStatusCode == null) ? 0 : this.topicNameToStatusCode.size();
  }

  public void putToTopicNameToStatusCode(String key, StatusCode val) {
    if (this.topicNameToStatusCode == null) {
      this.topicNameToStatusCode = new HashMap<String, StatusCode>();
    }
    this.topicNameToStatusCode.put(key, val);
  }

  public Map<String, StatusCode> getTopicNameToStatusCode() {
    return this.topicNameToStatusCode;
  }

  public SoulmateSuggestData setTopicNameToStatusCode(Map<String, StatusCode> topicNameToStatusCode) {
    this.topicNameToStatusCode = topicNameToStatusCode;
    return this;
  }

  public void unsetTopicNameToStatusCode() {
    this.topicNameToStatusCode = null;
  }

  /** Returns true if field topicNameToStatusCode is set (has been assigned a value) and false otherwise */
  public boolean isSetTopicNameToStatusCode() {
    return this.topicNameToStatusCode != null;
  }

  public void setTopicNameToStatusCodeIsSet(boolean value) {
    if (!value) {
      this.topicNameToStatusCode = null;
    }
  }

  /**
   * A null value unsets the field. Any other value is cast to Map, so a non-Map throws
   * ClassCastException, while the element types are not checked here.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TOPIC_NAME_TO_JSON_MAP:
      if (value == null) {
        unsetTopicNameToJsonMap();
      } else {
        setTopicNameToJsonMap((Map<String, String>)value);
      }
      break;

    case TOPIC_NAME_TO_STATUS_CODE:
      if (value == null) {
        unsetTopicNameToStatusCode();
      } else {
        setTopicNameToStatusCode((Map<String, StatusCode>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TOPIC_NAME_TO_JSON_MAP:
      return getTopicNameToJsonMap();

    case TOPIC_NAME_TO_STATUS_CODE:
      return getTopicNameToStatusCode();

    }
    // Reached only if a _Fields constant has no case above; a null field fails earlier, at the
    // switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected here explicitly, where getFieldValue and setFieldValue would fail at their
    // switch instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TOPIC_NAME_TO_JSON_MAP:
      return isSetTopicNameToJsonMap();
    case TOPIC_NAME_TO_STATUS_CODE:
      return isSetTopicNameToStatusCode();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SoulmateSuggestData)
      return this.equals((SoulmateSuggestData)that);
    return false;
  }

  public boolean equals(SoulmateSuggestData that) {
    if (that == null)
      return false;

    boolean this_present_topicNameToJsonMap = true && this.isSetTopicNameToJsonMap();
    boolean that_present_topicNameToJsonMap = true && that.isSetTopicNameToJsonMap();
    // Two unset fields count as equal; if only one side is set, the objects differ; if both are
    // set, the maps are compared entry by entry with Map.equals.
    if (this_present_topicNameToJsonMap || that_present_topicNameToJsonMap) {
      if (!(this_present_topicNameToJsonMap && that_present_topicNameToJsonMap))
        return false;
      if (!this.topicNameToJsonMap.equals(that.topicNameToJsonMap))
        return false;
    }

    boolean this_present_topicNameToStatusCode = true && this.isSetTopicNameToStatusCode();
    boolean that_present_topicNameToStatusCode = true && that.isSetTopicNameToStatusCode();
    if (this_present_topicNameToStatusCode || that_present_topicNameToStatusCode) {
      if (!(this_present_topicNameToStatusCode && that_present_topicNameToStatusCode))
        return false;
      if (!this.topicNameToStatusCode.equals(that.topicNameToStatusCode))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    boolean present_topicNameToJsonMap = true && (isSetTopicNameToJsonMap());
    // The presence flag goes in before the map, so an unset field and a set empty map add
    // different inputs to the hash, just as equals tells them apart.
    builder.append(present_topicNameToJsonMap);
    if (present_topicNameToJsonMap)
      builder.append(topicNameToJsonMap);

    boolean present_topicNameToStatusCode = true && (isSetTopicNameToStatusCode());
    builder.append(present_topicNameToStatusCode);
    if (present_topicNameToStatusCode)
      builder.append(topicNameToStatusCode);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(SoulmateSuggestData other) {
    // Objects of different runtime classes are ordered by class name, so the field comparisons
    // below only run for objects of the same class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set: if this is unset and other is set,
    // false.compareTo(true) gives a negative result and the method returns at once.
    lastComparison = Boolean.valueOf(isSetTopicNameToJsonMap()).compareTo(other.isSetTopicNameToJsonMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTopicNameToJsonMap()) {
      // Runs only when both sides are set, since unequal presence has already returned; map
      // ordering is left to TBaseHelper.
      lastComparison = TBaseHelper.compareTo(this.topicNameToJsonMap, other.topicNameToJsonMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The status-code map is compared only after the string maps have been found equal, so the
    // first field takes priority in the ordering.
    lastComparison = Boolean.valueOf(isSetTopicNameToStatusCode()).compareTo(other.isSetTopicNameToStatusCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTopicNameToStatusCode()) {
      lastComparison = TBaseHelper.compareTo(this.topicNameToStatusCode, other.topicNameToStatusCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Same lookup as _Fields.findByThriftId, so unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) {
    throw null;
  }

  public void write(TProtocol oprot) {
    validate();
    throw null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SoulmateSuggestData(");
    boolean first = true;

    // Unset fields are left out entirely; for example, with only the status map set the result is
    // "SoulmateSuggestData(topicNameToStatusCode:{...})", and with neither set it is
    // "SoulmateSuggestData()".
    if (isSetTopicNameToJsonMap()) {
      sb.append("topicNameToJsonMap:");
      if (this.topicNameToJsonMap == null) {
        sb.append("null");
      } else {
        sb.append(this.topicNameToJsonMap);
      }
      first = false;
    }
    if (isSetTopicNameToStatusCode()) {
      // The first flag adds a comma separator only after a field has already been written, so no
      // leading comma appears when the first field is unset.
      if (!first) sb.append(", ");
      sb.append("topicNameToStatusCode:");
      if (this.topicNameToStatusCode == null) {
        sb.append("null");
      } else {
        sb.append(this.topicNameToStatusCode);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
  }

}
