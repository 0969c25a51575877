/*
 * Thrift struct carrying two optional fields, a boolean flag and a nested HomepageParam, that is
 * read from and written to a TProtocol. read() matches incoming fields by numeric id and skips
 * unknown ids or mismatched wire types, while write() emits only the fields that are present, so
 * absent fields never reach the wire. Presence of the boolean is tracked in a one-bit BitSet
 * because a primitive cannot be null, whereas the nested struct counts as present whenever it is
 * non-null. equals, hashCode and compareTo all test presence before value, so an unset flag is not
 * equal to a flag explicitly set to false. On class load the static block registers the field
 * metadata with Thrift's global registry.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.HomepageParam;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

public class SoulmateHomepageParameter implements TBase<SoulmateHomepageParameter, SoulmateHomepageParameter._Fields>, java.io.Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("SoulmateHomepageParameter");

  /**
   * These ids (1 and 2) and wire types are what read() compares incoming fields against, so they
   * must match the ids used by peers sharing this schema.
   */
  private static final TField PERSONALIZATION_DISABLED_FIELD_DESC = new TField("personalizationDisabled", TType.BOOL, (short)1);
  private static final TField HOMEPAGE_PARAM_FIELD_DESC = new TField("homepageParam", TType.STRUCT, (short)2);

  /**
   * Public field; assigning it directly does not set the presence bit, so write() omits it unless
   * setPersonalizationDisabled or setPersonalizationDisabledIsSet(true) is also used.
   */
  public boolean personalizationDisabled; 
  /**
   * Null means unset; unlike the boolean there is no separate presence bit for this field.
   */
  public HomepageParam homepageParam; 

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PERSONALIZATION_DISABLED((short)1, "personalizationDisabled"),
    HOMEPAGE_PARAM((short)2, "homepageParam");

    /**
     * Filled once in the static block from every constant's field name, and backs findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // An unknown id returns null; read() does its own switch on the id instead of calling this.
      switch(fieldId) {
        case 1: // PERSONALIZATION_DISABLED
          return PERSONALIZATION_DISABLED;
        case 2: // HOMEPAGE_PARAM
          return HOMEPAGE_PARAM;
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

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __PERSONALIZATIONDISABLED_ISSET_ID = 0;
  /**
   * Bit 0 records whether personalizationDisabled was assigned, since the primitive's default
   * false cannot otherwise be told apart from an explicit false.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PERSONALIZATION_DISABLED, new FieldMetaData("personalizationDisabled", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.HOMEPAGE_PARAM, new FieldMetaData("homepageParam", TFieldRequirementType.OPTIONAL, 
            new StructMetaData(TType.STRUCT, HomepageParam.class)));
    // The map is wrapped as unmodifiable before it is registered under this class, so later puts
    // would throw.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SoulmateHomepageParameter.class, metaDataMap);
  }

  public SoulmateHomepageParameter() {
  }

  /**
   * Performs a deep copy on other.
   */
  public SoulmateHomepageParameter(SoulmateHomepageParameter other) {
    __isset_bit_vector.clear();
    // Presence bits are copied along with the values so the copy reports the same set/unset state
    // as other.
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.personalizationDisabled = other.personalizationDisabled;
    if (other.isSetHomepageParam()) {
      // A new HomepageParam is built through its copy constructor, so this object does not hold
      // other's reference; when unset the field stays null.
      this.homepageParam = new HomepageParam(other.homepageParam);
    }
  }

  public SoulmateHomepageParameter deepCopy() {
    return new SoulmateHomepageParameter(this);
  }

  @Override
  public void clear() {
    // Clearing the bit and resetting the value to false leaves both fields reading as unset
    // afterwards.
    setPersonalizationDisabledIsSet(false);
    this.personalizationDisabled = false;
    this.homepageParam = null;
  }

  public boolean isPersonalizationDisabled() {
    return this.personalizationDisabled;
  }

  /**
   * Returns this so setters can chain, e.g. new
   * SoulmateHomepageParameter().setPersonalizationDisabled(true).setHomepageParam(p).
   */
  public SoulmateHomepageParameter setPersonalizationDisabled(boolean personalizationDisabled) {
    this.personalizationDisabled = personalizationDisabled;
    setPersonalizationDisabledIsSet(true);
    return this;
  }

  public void unsetPersonalizationDisabled() {
    // Only the presence bit is cleared; the stored boolean keeps its last value but no longer
    // affects equals, hashCode, compareTo, toString or write.
    __isset_bit_vector.clear(__PERSONALIZATIONDISABLED_ISSET_ID);
  }

  /** Returns true if field personalizationDisabled is set (has been assigned a value) and false otherwise */
  public boolean isSetPersonalizationDisabled() {
    return __isset_bit_vector.get(__PERSONALIZATIONDISABLED_ISSET_ID);
  }

  public void setPersonalizationDisabledIsSet(boolean value) {
    __isset_bit_vector.set(__PERSONALIZATIONDISABLED_ISSET_ID, value);
  }

  public HomepageParam getHomepageParam() {
    return this.homepageParam;
  }

  public SoulmateHomepageParameter setHomepageParam(HomepageParam homepageParam) {
    // Passing null here has the same effect as unsetHomepageParam.
    this.homepageParam = homepageParam;
    return this;
  }

  public void unsetHomepageParam() {
    this.homepageParam = null;
  }

  /** Returns true if field homepageParam is set (has been assigned a value) and false otherwise */
  public boolean isSetHomepageParam() {
    return this.homepageParam != null;
  }

  public void setHomepageParamIsSet(boolean value) {
    // Passing true does nothing; this field becomes set only by assigning a non-null value.
    if (!value) {
      this.homepageParam = null;
    }
  }

  /**
   * Generic setter keyed by _Fields; null unsets the field, otherwise the value is cast, so an
   * object of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PERSONALIZATION_DISABLED:
      if (value == null) {
        unsetPersonalizationDisabled();
      } else {
        setPersonalizationDisabled((Boolean)value);
      }
      break;

    case HOMEPAGE_PARAM:
      if (value == null) {
        unsetHomepageParam();
      } else {
        setHomepageParam((HomepageParam)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PERSONALIZATION_DISABLED:
      // The boolean is boxed and returned whether or not it is set, so isSet is needed to tell
      // false from absent.
      return new Boolean(isPersonalizationDisabled());

    case HOMEPAGE_PARAM:
      return getHomepageParam();

    }
    // A null field throws NullPointerException at the switch itself, since only isSet checks for
    // null explicitly.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PERSONALIZATION_DISABLED:
      return isSetPersonalizationDisabled();
    case HOMEPAGE_PARAM:
      return isSetHomepageParam();
    }
    throw new IllegalStateException();
  }

  public _Fields fieldForId(int thriftId) {
    return _Fields.findByThriftId(thriftId);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SoulmateHomepageParameter)
      return this.equals((SoulmateHomepageParameter)that);
    return false;
  }

  public boolean equals(SoulmateHomepageParameter that) {
    if (that == null)
      return false;

    boolean this_present_personalizationDisabled = true && this.isSetPersonalizationDisabled();
    boolean that_present_personalizationDisabled = true && that.isSetPersonalizationDisabled();
    // Example: if only this has the flag set, the presence check returns false even when the other
    // side's stored value is also false.
    if (this_present_personalizationDisabled || that_present_personalizationDisabled) {
      if (!(this_present_personalizationDisabled && that_present_personalizationDisabled))
        return false;
      if (this.personalizationDisabled != that.personalizationDisabled)
        return false;
    }

    boolean this_present_homepageParam = true && this.isSetHomepageParam();
    boolean that_present_homepageParam = true && that.isSetHomepageParam();
    if (this_present_homepageParam || that_present_homepageParam) {
      if (!(this_present_homepageParam && that_present_homepageParam))
        return false;
      // The nested struct is compared with HomepageParam.equals.
      if (!this.homepageParam.equals(that.homepageParam))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_personalizationDisabled = true && (isSetPersonalizationDisabled());
    // The presence flag is appended before each value, matching equals, which also treats presence
    // as significant.
    builder.append(present_personalizationDisabled);
    if (present_personalizationDisabled)
      builder.append(personalizationDisabled);

    boolean present_homepageParam = true && (isSetHomepageParam());
    builder.append(present_homepageParam);
    if (present_homepageParam)
      builder.append(homepageParam);

    return builder.toHashCode();
  }

  public int compareTo(SoulmateHomepageParameter other) {
    // Objects of different runtime classes are ordered by class name; a null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because Boolean false compares below true; e.g. this unset and other
    // set gives a negative result before any value is compared.
    lastComparison = Boolean.valueOf(isSetPersonalizationDisabled()).compareTo(other.isSetPersonalizationDisabled());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPersonalizationDisabled()) {
      lastComparison = TBaseHelper.compareTo(this.personalizationDisabled, other.personalizationDisabled);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHomepageParam()).compareTo(other.isSetHomepageParam());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHomepageParam()) {
      // Order of the nested struct comes from TBaseHelper.compareTo on the two HomepageParam
      // values.
      lastComparison = TBaseHelper.compareTo(this.homepageParam, other.homepageParam);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    TField __field;
    iprot.readStructBegin();
    // Reads field headers until a STOP type, dispatching on numeric id rather than field name.
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP) {
        break;
      }
      switch (__field.id) {
        case 1: // PERSONALIZATION_DISABLED
          // A known id arriving with a different wire type is skipped rather than failing, as is
          // any unknown id, so senders with extra fields can still be read.
          if (__field.type == PERSONALIZATION_DISABLED_FIELD_DESC.type) {
            this.personalizationDisabled = iprot.readBool();
            setPersonalizationDisabledIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2: // HOMEPAGE_PARAM
          if (__field.type == HOMEPAGE_PARAM_FIELD_DESC.type) {
            // A fresh HomepageParam is created and fills itself from the same protocol stream,
            // replacing any earlier value.
            this.homepageParam = new HomepageParam();
            this.homepageParam.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, __field.type);
      }
      // readFieldEnd is called after every field, including skipped ones, to keep the protocol's
      // field framing balanced.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // validate() checks nothing, so a message missing either field is accepted.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (isSetPersonalizationDisabled()) {
      oprot.writeFieldBegin(PERSONALIZATION_DISABLED_FIELD_DESC);
      oprot.writeBool(this.personalizationDisabled);
      oprot.writeFieldEnd();
    }
    // The outer null check and isSetHomepageParam test the same condition.
    if (this.homepageParam != null) {
      if (isSetHomepageParam()) {
        oprot.writeFieldBegin(HOMEPAGE_PARAM_FIELD_DESC);
        this.homepageParam.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // The stop marker ends the struct; it is what terminates the reader's loop in read().
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SoulmateHomepageParameter(");
    boolean first = true;
    // Only set fields are printed, and first decides whether a ", " separator is needed; with both
    // set the output is "SoulmateHomepageParameter(personalizationDisabled:true,
    // homepageParam:...)".
    if (this.isSetPersonalizationDisabled()) {
      sb.append("personalizationDisabled:");
      sb.append(this.personalizationDisabled);
      first = false;
    }
    if (this.isSetHomepageParam()) {
      if (!first) sb.append(", ");
      sb.append("homepageParam:");
      if (this.homepageParam == null) {
        sb.append("null");
      } else {
        sb.append(this.homepageParam);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are optional, so there is nothing to check before write or after read.
   */
  public void validate() {
  }

}
