/*
 * Holds one value that may be a string, a double, a boolean or a list of strings, as a Thrift
 * struct whose four fields are all marked optional, so any mix of them can be present at once. The
 * string and the list count as set when they are non-null. The double and the boolean cannot be
 * null, so each has a bit in __isset_bit_vector that its setter turns on. equals, hashCode,
 * toString and compareTo all go through these presence checks, so only set fields affect their
 * results. The _Fields enum and metaDataMap let generic Thrift code reach each field by id or by
 * name.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;

import org.apache.thrift.protocol.TStruct;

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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class EvaluatedValue implements TBase<EvaluatedValue, EvaluatedValue._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("EvaluatedValue");
  /**
   * These descriptors pair each field name with its Thrift type code (string, double, bool and
   * list) and its field id, 1 to 4, matching the entries in metaDataMap below.
   */
  private static final TField STRING_VALUE_FIELD_DESC = new TField("string_value", (byte) 11, (short) 1);
  private static final TField NUMBER_VALUE_FIELD_DESC = new TField("number_value", (byte) 4, (short) 2);
  private static final TField BOOLEAN_VALUE_FIELD_DESC = new TField("boolean_value", (byte) 2, (short) 3);
  private static final TField STRING_LIST_VALUE_FIELD_DESC = new TField("string_list_value", (byte) 15, (short) 4);

  public String string_value;
  /**
   * The primitive fields start at 0.0 and false, so their value alone cannot show whether they
   * were assigned; the isset bits below record that instead.
   */
  public double number_value;
  public boolean boolean_value;
  public List<String> string_list_value;

  // isset id assignments
  private static final int __NUMBER_VALUE_ISSET_ID = 0;
  /**
   * Bit 0 of the BitSet tracks number_value and bit 1 tracks boolean_value, so the vector is sized
   * for exactly these two bits.
   */
  private static final int __BOOLEAN_VALUE_ISSET_ID = 1;
  private BitSet __isset_bit_vector = new BitSet(2);

  /**
   * Maps each field to its Thrift id and name. findByThriftId returns null for an unknown id such
   * as 5, while findByThriftIdOrThrow throws IllegalArgumentException in that case.
   */
  public enum _Fields implements TFieldIdEnum {
    STRING_VALUE((short) 1, "string_value"),
    NUMBER_VALUE((short) 2, "number_value"),
    BOOLEAN_VALUE((short) 3, "boolean_value"),
    STRING_LIST_VALUE((short) 4, "string_list_value");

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

    // Create a mapping from name to field. Note Thrift field names are
    // unique within a struct.
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Filled once when the class loads, so findByName is a single map lookup and returns null
      // for an unknown name.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1: // STRING_VALUE
          return STRING_VALUE;
        case 2: // NUMBER_VALUE
          return NUMBER_VALUE;
        case 3: // BOOLEAN_VALUE
          return BOOLEAN_VALUE;
        case 4: // STRING_LIST_VALUE
          return STRING_LIST_VALUE;
        default:
          return null;
      }
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> map = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Every entry uses requirement code 2, Thrift's optional marker, so no field has to be
    // present. The list entry also records its element type as string.
    map.put(_Fields.STRING_VALUE, new FieldMetaData("string_value",
        (byte) 2,
        new FieldValueMetaData((byte) 11)));
    map.put(_Fields.NUMBER_VALUE, new FieldMetaData("number_value",
        (byte) 2,
        new FieldValueMetaData((byte) 4)));
    map.put(_Fields.BOOLEAN_VALUE, new FieldMetaData("boolean_value",
        (byte) 2,
        new FieldValueMetaData((byte) 2)));
    map.put(_Fields.STRING_LIST_VALUE, new FieldMetaData("string_list_value",
        (byte) 2,
        new ListMetaData((byte) 15,
            new FieldValueMetaData((byte) 11))));
    // The map is wrapped read-only before it is registered with FieldMetaData, so the public
    // metaDataMap cannot be altered through this reference.
    metaDataMap = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(EvaluatedValue.class, metaDataMap);
  }

  public EvaluatedValue() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EvaluatedValue(EvaluatedValue other) {
    // The isset bits are copied first so that number_value and boolean_value keep their presence
    // state. Their values are then copied unconditionally, because an unset primitive just carries
    // a leftover or default value.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetString_value()) {
      this.string_value = other.string_value;
    }
    this.number_value = other.number_value;
    this.boolean_value = other.boolean_value;
    if (other.isSetString_list_value()) {
      // The copy gets a new ArrayList, so adding to or removing from either instance's list does
      // not change the other; the String elements themselves are shared.
      List<String> __this__string_list_value = new ArrayList<String>();
      for (String other_element : other.string_list_value) {
        __this__string_list_value.add(other_element);
      }
      this.string_list_value = __this__string_list_value;
    }
  }

  public EvaluatedValue deepCopy() {
    return new EvaluatedValue(this);
  }

  /**
   * Returns every field to its unset state: null for the string and the list, and a cleared bit
   * plus the default value for each of the two primitives.
   */
  public void clear() {
    this.string_value = null;
    setNumber_valueIsSet(false);
    this.number_value = 0.0;
    setBoolean_valueIsSet(false);
    this.boolean_value = false;
    this.string_list_value = null;
  }

  public String getString_value() {
    return this.string_value;
  }

  /**
   * Passing null leaves the field unset, because the presence of string_value is only a non-null
   * check.
   */
  public EvaluatedValue setString_value(String string_value) {
    this.string_value = string_value;
    return this;
  }

  public void unsetString_value() {
    this.string_value = null;
  }

  /** Returns true if field string_value is set (has been assigned a value) and false otherwise */
  public boolean isSetString_value() {
    return this.string_value != null;
  }

  /**
   * Passing true does nothing; the field becomes set only when a non-null string is assigned.
   */
  public void setString_valueIsSet(boolean value) {
    if (!value) {
      this.string_value = null;
    }
  }

  public double getNumber_value() {
    return this.number_value;
  }

  /**
   * Assigning a value also turns on the isset bit, so even 0.0 counts as set afterwards.
   */
  public EvaluatedValue setNumber_value(double number_value) {
    this.number_value = number_value;
    setNumber_valueIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. The old number stays in place: getNumber_value still returns it, but
   * equals, hashCode and toString ignore it.
   */
  public void unsetNumber_value() {
    __isset_bit_vector.clear(__NUMBER_VALUE_ISSET_ID);
  }

  /** Returns true if field number_value is set (has been assigned a value) and false otherwise */
  public boolean isSetNumber_value() {
    return __isset_bit_vector.get(__NUMBER_VALUE_ISSET_ID);
  }

  public void setNumber_valueIsSet(boolean value) {
    __isset_bit_vector.set(__NUMBER_VALUE_ISSET_ID, value);
  }

  public boolean isBoolean_value() {
    return this.boolean_value;
  }

  public EvaluatedValue setBoolean_value(boolean boolean_value) {
    this.boolean_value = boolean_value;
    setBoolean_valueIsSet(true);
    return this;
  }

  /**
   * Clears only the bit and leaves the stored boolean untouched, just as unsetNumber_value does.
   */
  public void unsetBoolean_value() {
    __isset_bit_vector.clear(__BOOLEAN_VALUE_ISSET_ID);
  }

  /** Returns true if field boolean_value is set (has been assigned a value) and false otherwise */
  public boolean isSetBoolean_value() {
    return __isset_bit_vector.get(__BOOLEAN_VALUE_ISSET_ID);
  }

  public void setBoolean_valueIsSet(boolean value) {
    __isset_bit_vector.set(__BOOLEAN_VALUE_ISSET_ID, value);
  }

  /**
   * Returns 0 both when the list is absent and when it is empty, so this cannot tell the two cases
   * apart.
   */
  public int getString_list_valueSize() {
    return (this.string_list_value == null) ? 0 : this.string_list_value.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is absent.
   */
  public Iterator<String> getString_list_valueIterator() {
    return (this.string_list_value == null) ? null : this.string_list_value.iterator();
  }

  /**
   * Creates the list on the first add, which makes the field set. For example, adding "a" and then
   * "b" to a fresh instance gives [a, b].
   */
  public void addToString_list_value(String elem) {
    if (this.string_list_value == null) {
      this.string_list_value = new ArrayList<String>();
    }
    this.string_list_value.add(elem);
  }

  public List<String> getString_list_value() {
    return this.string_list_value;
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes the caller makes to that
   * list show up in this struct.
   */
  public EvaluatedValue setString_list_value(List<String> string_list_value) {
    this.string_list_value = string_list_value;
    return this;
  }

  public void unsetString_list_value() {
    this.string_list_value = null;
  }

  /** Returns true if field string_list_value is set (has been assigned a value) and false otherwise */
  public boolean isSetString_list_value() {
    return this.string_list_value != null;
  }

  public void setString_list_valueIsSet(boolean value) {
    if (!value) {
      this.string_list_value = null;
    }
  }

  /**
   * A generic setter reached through _Fields. A null value unsets the field; any other value is
   * cast to the field's Java type, so an Integer passed for NUMBER_VALUE fails with
   * ClassCastException. The list cast is unchecked.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
      case STRING_VALUE:
        if (value == null) {
          unsetString_value();
        } else {
          setString_value((String) value);
        }
        break;

      case NUMBER_VALUE:
        if (value == null) {
          unsetNumber_value();
        } else {
          setNumber_value((Double) value);
        }
        break;

      case BOOLEAN_VALUE:
        if (value == null) {
          unsetBoolean_value();
        } else {
          setBoolean_value((Boolean) value);
        }
        break;

      case STRING_LIST_VALUE:
        if (value == null) {
          unsetString_list_value();
        } else {
          setString_list_value((List<String>) value);
        }
        break;

    }
  }

  /**
   * Boxes the primitives and returns them whether or not they are set, so an unset number_value
   * comes back as 0.0; call isSet to tell the two cases apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
      case STRING_VALUE:
        return getString_value();

      case NUMBER_VALUE:
        return new Double(getNumber_value());

      case BOOLEAN_VALUE:
        return new Boolean(isBoolean_value());

      case STRING_LIST_VALUE:
        return getString_list_value();

    }
    // The switch covers all four constants, so this line is reached only if the switch matches
    // none of them.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case STRING_VALUE:
        return isSetString_value();
      case NUMBER_VALUE:
        return isSetNumber_value();
      case BOOLEAN_VALUE:
        return isSetBoolean_value();
      case STRING_LIST_VALUE:
        return isSetString_list_value();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object o) {
    // Delegates to the typed overload for any EvaluatedValue, including subclasses; null or any
    // other type is unequal.
    if (o == null)
      return false;
    if (o instanceof EvaluatedValue)
      return this.equals((EvaluatedValue)o);
    return false;
  }

  /**
   * A field is compared only when at least one side has it set. If only one side has it, the
   * objects differ; if neither does, the field is skipped. For example, two instances with
   * string_value "x" are unequal when only one of them has number_value set to 2.0, but they are
   * equal when both leave it unset, even if the stale stored numbers differ.
   */
  public boolean equals(EvaluatedValue o) {
    if (o == null)
      return false;

    boolean this_present_string_value = true && this.isSetString_value();
    boolean that_present_string_value = true && o.isSetString_value();
    if (this_present_string_value || that_present_string_value) {
      if (!(this_present_string_value && that_present_string_value))
        return false;
      if (!this.string_value.equals(o.string_value))
        return false;
    }

    boolean this_present_number_value = true && this.isSetNumber_value();
    boolean that_present_number_value = true && o.isSetNumber_value();
    if (this_present_number_value || that_present_number_value) {
      if (!(this_present_number_value && that_present_number_value))
        return false;
      if (this.number_value != o.number_value)
        return false;
    }

    boolean this_present_boolean_value = true && this.isSetBoolean_value();
    boolean that_present_boolean_value = true && o.isSetBoolean_value();
    if (this_present_boolean_value || that_present_boolean_value) {
      if (!(this_present_boolean_value && that_present_boolean_value))
        return false;
      if (this.boolean_value != o.boolean_value)
        return false;
    }

    boolean this_present_string_list_value = true && this.isSetString_list_value();
    boolean that_present_string_list_value = true && o.isSetString_list_value();
    if (this_present_string_list_value || that_present_string_list_value) {
      if (!(this_present_string_list_value && that_present_string_list_value))
        return false;
      // Uses List.equals, so element order counts: [a, b] is not equal to [b, a].
      if (!this.string_list_value.equals(o.string_list_value))
        return false;
    }

    return true;
  }

  /**
   * Appends each presence flag and then the value only when the field is set, following the same
   * pattern as equals so that equal objects get equal hash codes.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_string_value = true && (isSetString_value());
    builder.append(present_string_value);
    if (present_string_value)
      builder.append(string_value);

    boolean present_number_value = true && (isSetNumber_value());
    builder.append(present_number_value);
    if (present_number_value)
      builder.append(number_value);

    boolean present_boolean_value = true && (isSetBoolean_value());
    builder.append(present_boolean_value);
    if (present_boolean_value)
      builder.append(boolean_value);

    boolean present_string_list_value = true && (isSetString_list_value());
    builder.append(present_string_list_value);
    if (present_string_list_value)
      builder.append(string_list_value);

    return builder.toHashCode();
  }

  public void read(TProtocol iprot) {
    throw null;
  }

  public void write(TProtocol oprot) {
    validate();
    throw null;
  }

  /**
   * Returns null for any id outside 1 to 4.
   */
  public _Fields fieldForId(int fieldId) {
    return EvaluatedValue._Fields.findByThriftId(fieldId);
  }

  /**
   * Performs no checks; every field in metaDataMap is marked optional.
   */
  public void validate() {
  }

  /**
   * Prints only the set fields and uses the first flag to put ", " between them. For example,
   * string "x" with number 1.5 gives EvaluatedValue(string_value:x, number_value:1.5), and an
   * empty instance gives EvaluatedValue().
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("EvaluatedValue");
    sb.append("(");
    boolean first = true;

    if (isSetString_value()) {
      sb.append("string_value:");
      if (this.string_value == null) {
        sb.append("null");
      } else {
        sb.append(this.string_value);
      }
      first = false;
    }
    if (isSetNumber_value()) {
      if (!first) sb.append(", ");
      sb.append("number_value:");
      sb.append(this.number_value);
      first = false;
    }
    if (isSetBoolean_value()) {
      if (!first) sb.append(", ");
      sb.append("boolean_value:");
      sb.append(this.boolean_value);
      first = false;
    }
    if (isSetString_list_value()) {
      if (!first) sb.append(", ");
      sb.append("string_list_value:");
      if (this.string_list_value == null) {
        sb.append("null");
      } else {
        sb.append(this.string_list_value);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Objects of different classes are ordered by class name. Otherwise the fields are compared in
   * id order, first by presence and then by value through TBaseHelper, and the first nonzero
   * result is returned. Boolean ordering puts an unset field before a set one. For example, if
   * both sides have string_value "x" and only this one has number_value, the presence check on the
   * number returns a positive result and this sorts after other.
   */
  @Override
  public int compareTo(EvaluatedValue other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetString_value()).compareTo(other.isSetString_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetString_value()) {
      lastComparison = TBaseHelper.compareTo(this.string_value, other.string_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNumber_value()).compareTo(other.isSetNumber_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNumber_value()) {
      lastComparison = TBaseHelper.compareTo(this.number_value, other.number_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBoolean_value()).compareTo(other.isSetBoolean_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBoolean_value()) {
      lastComparison = TBaseHelper.compareTo(this.boolean_value, other.boolean_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetString_list_value()).compareTo(other.isSetString_list_value());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetString_list_value()) {
      lastComparison = TBaseHelper.compareTo(this.string_list_value, other.string_list_value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

}
