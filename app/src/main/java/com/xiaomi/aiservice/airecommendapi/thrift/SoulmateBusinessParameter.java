/*
 * Holds three optional nested struct parameters and moves them to and from a Thrift protocol. A
 * field counts as set exactly when it is non-null, and that one rule drives the accessors, equals,
 * hashCode, compareTo, toString and write. read walks the incoming fields by numeric id until a
 * STOP marker, building a fresh nested struct for each field it recognises and skipping the rest.
 * write emits only the non-null fields, in id order, and then a stop marker. The _Fields enum and
 * metaDataMap link each wire id and name to its field and are built once, when the class loads.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

public class SoulmateBusinessParameter implements TBase<SoulmateBusinessParameter, SoulmateBusinessParameter._Fields>, java.io.Serializable, Cloneable{
            private static final TStruct STRUCT_DESC = new TStruct("SoulmateBusinessParameter");

            /**
             * Type byte 12 is Thrift's TType.STRUCT, and ids 1 to 3 are the wire ids that the read
             * switch matches against.
             */
            private static final TField QUANZHI_PARAM_FIELD_DESC = new TField("quanzhiParam", (byte)12, (short)1);
private static final TField HOMEPAGE_PARAM_FIELD_DESC = new TField("homepageParam", (byte)12, (short)2);
private static final TField SUGGEST_PARAM_FIELD_DESC = new TField("suggestParam", (byte)12, (short)3);

/**
 * These are public and have no separate isset flag, so assigning null directly is the same as
 * calling the matching unset method.
 */
public SoulmateQuanzhiParameter quanzhiParam ;
public SoulmateHomepageParameter homepageParam ;
public SoulmateSuggestParameter suggestParam ;

/**
 * Maps each field to its wire id and wire name, and is used by generic code such as setFieldValue,
 * getFieldValue and isSet.
 */
public enum _Fields implements TFieldIdEnum {
QUANZHI_PARAM((short)1, "quanzhiParam"),
HOMEPAGE_PARAM((short)2, "homepageParam"),
SUGGEST_PARAM((short)3, "suggestParam");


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

// Used to find the _Fields value by thrift field id.
public static _Fields findByThriftId(int fieldId) {
// For example, id 2 gives HOMEPAGE_PARAM, while any other id, such as 0 or 4, gives null instead
// of throwing.
switch(fieldId) {
case 1:
return QUANZHI_PARAM;
case 2:
return HOMEPAGE_PARAM;
case 3:
return SUGGEST_PARAM;
default:
return null;
}
}

// Find the _Fields value and throw an exception if it is not found.
public static _Fields findByThriftIdOrThrow(int fieldId) {
_Fields fields = findByThriftId(fieldId);
if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
return fields;
}

/**
 * Filled by the static block below when the enum is initialised, keyed by wire names such as
 * "suggestParam"; a name that is not in the map returns null.
 */
private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

// Find the _Fields value by name.
public static _Fields findByName(String name) {
return byName.get(name);
}

static {
for (_Fields field : EnumSet.allOf(_Fields.class)) {
byName.put(field.getFieldName(), field);
}
}
}

public static final Map<_Fields, FieldMetaData> metaDataMap;

static {
// EnumMap keeps the entries in declaration order; requirement byte 2 is Thrift's OPTIONAL, and
// byte 12 marks each value as a struct of the named class.
Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
tmpMap.put(_Fields.QUANZHI_PARAM, new FieldMetaData("quanzhiParam", (byte)2,
new StructMetaData((byte)12, SoulmateQuanzhiParameter.class)));
tmpMap.put(_Fields.HOMEPAGE_PARAM, new FieldMetaData("homepageParam", (byte)2,
new StructMetaData((byte)12, SoulmateHomepageParameter.class)));
tmpMap.put(_Fields.SUGGEST_PARAM, new FieldMetaData("suggestParam", (byte)2,
new StructMetaData((byte)12, SoulmateSuggestParameter.class)));
metaDataMap = Collections.unmodifiableMap(tmpMap);
// Register the field metadata for this class
FieldMetaData.addStructMetaDataMap(SoulmateBusinessParameter.class, metaDataMap);
}

public SoulmateBusinessParameter() {
}


// Performs a deep copy on other
public SoulmateBusinessParameter(SoulmateBusinessParameter other) {
if (other.isSetQuanzhiParam()) {
this.quanzhiParam = new SoulmateQuanzhiParameter(other.quanzhiParam);
}
if (other.isSetHomepageParam()) {
this.homepageParam = new SoulmateHomepageParameter(other.homepageParam);
}
if (other.isSetSuggestParam()) {
this.suggestParam = new SoulmateSuggestParameter(other.suggestParam);
}
}

public SoulmateBusinessParameter deepCopy() {
return new SoulmateBusinessParameter(this);
}

public void clear() {
this.quanzhiParam = null;
this.homepageParam = null;
this.suggestParam = null;
}

public SoulmateQuanzhiParameter getQuanzhiParam() {
return this.quanzhiParam;
}

/**
 * Returns this so that calls can be chained; passing null leaves the field unset, the same as
 * unsetQuanzhiParam.
 */
public SoulmateBusinessParameter setQuanzhiParam(SoulmateQuanzhiParameter quanzhiParam) {
this.quanzhiParam = quanzhiParam;
return this;
}

public void unsetQuanzhiParam() {
this.quanzhiParam = null;
}

/** Returns true if field quanzhiParam is set (has been assigned a value) and false otherwise */
public boolean isSetQuanzhiParam() {
return this.quanzhiParam != null;
}

/**
 * Only false has an effect; true changes nothing, because the field is set only when it holds a
 * non-null value.
 */
public void setQuanzhiParamIsSet(boolean value) {
if (!value) {
this.quanzhiParam = null;
}
}

public SoulmateHomepageParameter getHomepageParam() {
return this.homepageParam;
}

public SoulmateBusinessParameter setHomepageParam(SoulmateHomepageParameter homepageParam) {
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
if (!value) {
this.homepageParam = null;
}
}

public SoulmateSuggestParameter getSuggestParam() {
return this.suggestParam;
}

public SoulmateBusinessParameter setSuggestParam(SoulmateSuggestParameter suggestParam) {
this.suggestParam = suggestParam;
return this;
}

public void unsetSuggestParam() {
this.suggestParam = null;
}

/** Returns true if field suggestParam is set (has been assigned a value) and false otherwise */
public boolean isSetSuggestParam() {
return this.suggestParam != null;
}

public void setSuggestParamIsSet(boolean value) {
if (!value) {
this.suggestParam = null;
}
}



/**
 * A null value unsets the field; any other value is cast to the field's type, so the wrong type
 * throws ClassCastException.
 */
public void setFieldValue(_Fields field, Object value) {
switch (field) {
case QUANZHI_PARAM:
if (value == null) {
unsetQuanzhiParam();
} else {
setQuanzhiParam((SoulmateQuanzhiParameter)value);
}
break;

case HOMEPAGE_PARAM:
if (value == null) {
unsetHomepageParam();
} else {
setHomepageParam((SoulmateHomepageParameter)value);
}
break;

case SUGGEST_PARAM:
if (value == null) {
unsetSuggestParam();
} else {
setSuggestParam((SoulmateSuggestParameter)value);
}
break;

}
}

/**
 * Each of the three constants returns from its case, so no current constant reaches the trailing
 * throw.
 */
public Object getFieldValue(_Fields field) {
switch (field) {
case QUANZHI_PARAM:
return getQuanzhiParam();

case HOMEPAGE_PARAM:
return getHomepageParam();

case SUGGEST_PARAM:
return getSuggestParam();

}
throw new IllegalStateException();
}

/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
public boolean isSet(_Fields field) {
if (field == null) {
throw new IllegalArgumentException();
}

switch (field) {
case QUANZHI_PARAM:
return isSetQuanzhiParam();
case HOMEPAGE_PARAM:
return isSetHomepageParam();
case SUGGEST_PARAM:
return isSetSuggestParam();
}
throw new IllegalStateException();
}

public boolean equals(Object that) {
if (that == null)
return false;
if (that instanceof SoulmateBusinessParameter)
return this.equals((SoulmateBusinessParameter)that);
return false;
}

public boolean equals(SoulmateBusinessParameter that) {
if (that == null)
return false;

// Two fields match when both are unset, or when both are set and equal; if only one side is set,
// the method returns false at once.
boolean this_present_quanzhiParam = true && this.isSetQuanzhiParam();
boolean that_present_quanzhiParam = true && that.isSetQuanzhiParam();
if (this_present_quanzhiParam || that_present_quanzhiParam) {
if (!(this_present_quanzhiParam && that_present_quanzhiParam))
return false;
if (!this.quanzhiParam.equals(that.quanzhiParam))
return false;
}

boolean this_present_homepageParam = true && this.isSetHomepageParam();
boolean that_present_homepageParam = true && that.isSetHomepageParam();
if (this_present_homepageParam || that_present_homepageParam) {
if (!(this_present_homepageParam && that_present_homepageParam))
return false;
if (!this.homepageParam.equals(that.homepageParam))
return false;
}

boolean this_present_suggestParam = true && this.isSetSuggestParam();
boolean that_present_suggestParam = true && that.isSetSuggestParam();
if (this_present_suggestParam || that_present_suggestParam) {
if (!(this_present_suggestParam && that_present_suggestParam))
return false;
if (!this.suggestParam.equals(that.suggestParam))
return false;
}

return true;
}

public int hashCode() {
HashCodeBuilder builder = new HashCodeBuilder();

// The presence flag is appended before the value, so an unset field and a set one hash
// differently, matching the rule equals uses.
boolean present_quanzhiParam = true && (isSetQuanzhiParam());
builder.append(present_quanzhiParam);
if (present_quanzhiParam)
builder.append(quanzhiParam);

boolean present_homepageParam = true && (isSetHomepageParam());
builder.append(present_homepageParam);
if (present_homepageParam)
builder.append(homepageParam);

boolean present_suggestParam = true && (isSetSuggestParam());
builder.append(present_suggestParam);
if (present_suggestParam)
builder.append(suggestParam);

return builder.toHashCode();
}

@Override
public int compareTo(SoulmateBusinessParameter other) {
// An instance of a different runtime class is ordered by class name before any field is compared.
if (!getClass().equals(other.getClass())) {
return getClass().getName().compareTo(other.getClass().getName());
}

int lastComparison = 0;

// Boolean ordering puts false before true: if this lacks quanzhiParam and other has it,
// FALSE.compareTo(true) returns -1. Fields are compared in id order 1, 2, 3, and the first
// difference decides the result.
lastComparison = Boolean.valueOf(isSetQuanzhiParam()).compareTo(other.isSetQuanzhiParam());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetQuanzhiParam()) {
// Reached only when both sides are set, because the presence comparison above already returned
// otherwise; the nested structs' own compareTo decides.
lastComparison = TBaseHelper.compareTo(this.quanzhiParam, other.quanzhiParam);
if (lastComparison != 0) {
return lastComparison;
}
}
lastComparison = Boolean.valueOf(isSetHomepageParam()).compareTo(other.isSetHomepageParam());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetHomepageParam()) {
lastComparison = TBaseHelper.compareTo(this.homepageParam, other.homepageParam);
if (lastComparison != 0) {
return lastComparison;
}
}
lastComparison = Boolean.valueOf(isSetSuggestParam()).compareTo(other.isSetSuggestParam());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetSuggestParam()) {
lastComparison = TBaseHelper.compareTo(this.suggestParam, other.suggestParam);
if (lastComparison != 0) {
return lastComparison;
}
}
return 0;
}

public _Fields fieldForId(int fieldId) {
return _Fields.findByThriftId(fieldId);
}

  /**
   * Fields may arrive in any order. A repeated id replaces the earlier value with a freshly read
   * struct, and fields missing from the input keep whatever this object already held, because
   * nothing is cleared first.
   */
  public void read(TProtocol iprot) throws TException {
    TField __field;
    iprot.readStructBegin();
    while (true)
    {
      __field = iprot.readFieldBegin();
      if (__field.type == TType.STOP) {
        break;
      }
      switch (__field.id) {
        case 1: // QUANZHI_PARAM
          // If the wire type is not a struct, its bytes are skipped so the stream stays aligned,
          // and the field keeps its previous value.
          if (__field.type == QUANZHI_PARAM_FIELD_DESC.type) {
            this.quanzhiParam = new SoulmateQuanzhiParameter();
            this.quanzhiParam.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2: // HOMEPAGE_PARAM
          if (__field.type == HOMEPAGE_PARAM_FIELD_DESC.type) {
            this.homepageParam = new SoulmateHomepageParameter();
            this.homepageParam.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3: // SUGGEST_PARAM
          if (__field.type == SUGGEST_PARAM_FIELD_DESC.type) {
            this.suggestParam = new SoulmateSuggestParameter();
            this.suggestParam.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        // Unknown ids are consumed and dropped, so input that carries extra fields still parses.
        default:
          TProtocolUtil.skip(iprot, __field.type);
      }
      // readFieldEnd runs for every field, whether it was read or skipped, before the next
      // readFieldBegin.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // With no required fields, this check never rejects a struct.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // Null fields are left out of the output entirely rather than written as empty structs.
    if (this.quanzhiParam != null) {
      if (isSetQuanzhiParam()) {
        oprot.writeFieldBegin(QUANZHI_PARAM_FIELD_DESC);
        this.quanzhiParam.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    if (this.homepageParam != null) {
      if (isSetHomepageParam()) {
        oprot.writeFieldBegin(HOMEPAGE_PARAM_FIELD_DESC);
        this.homepageParam.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    if (this.suggestParam != null) {
      if (isSetSuggestParam()) {
        oprot.writeFieldBegin(SUGGEST_PARAM_FIELD_DESC);
        this.suggestParam.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // The stop marker is what ends the reader's loop; without it, read would keep pulling field
    // headers.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

@Override
public String toString() {
StringBuilder sb = new StringBuilder("SoulmateBusinessParameter(");
// first decides whether a ", " separator is needed: with only suggestParam set, the output is
// "SoulmateBusinessParameter(suggestParam:...)" with no leading comma.
boolean first = true;

if (isSetQuanzhiParam()) {
sb.append("quanzhiParam:");
if (this.quanzhiParam == null) {
sb.append("null");
} else {
sb.append(this.quanzhiParam);
}
first = false;
}
if (isSetHomepageParam()) {
if (!first) sb.append(", ");
sb.append("homepageParam:");
if (this.homepageParam == null) {
sb.append("null");
} else {
sb.append(this.homepageParam);
}
first = false;
}
if (isSetSuggestParam()) {
if (!first) sb.append(", ");
sb.append("suggestParam:");
if (this.suggestParam == null) {
sb.append("null");
} else {
sb.append(this.suggestParam);
}
first = false;
}
sb.append(")");
return sb.toString();
}

public void validate() {
// no required fields to check
}

}
