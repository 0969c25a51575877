/*
 * Holds seven optional string values as a Thrift struct, with presence tracked by nullness alone:
 * a field counts as set exactly when it is non-null. Setters, unset methods, isSet checks, the
 * copy constructor, equals, hashCode, compareTo and toString all rely on that same null test, so
 * they agree with each other. The _Fields enum maps numeric ids and names to fields, and
 * setFieldValue, getFieldValue and isSet dispatch on it to reach the typed accessors. metaDataMap
 * describes each field and is registered with Thrift's metadata registry when the class loads.
 */
package com.xiaomi.aiservice.aiff.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public class DeviceInfo implements TBase<DeviceInfo, DeviceInfo._Fields>, Serializable, Cloneable {

  private static final TStruct STRUCT_DESC = new TStruct("DeviceInfo");

  /**
   * Each descriptor pairs a field name with Thrift type code 11 (TType.STRING) and a field id; ids
   * 1 through 7 must stay in step with the _Fields constants and the findByThriftId switch.
   */
  private static final TField DEVICE_ID_FIELD_DESC = new TField("device_id", (byte)11, (short)1);
  private static final TField MASK_DEVICE_ID_FIELD_DESC = new TField("mask_device_id", (byte)11, (short)2);
  private static final TField USER_ID_FIELD_DESC = new TField("user_id", (byte)11, (short)3);
  private static final TField MASK_USER_ID_FIELD_DESC = new TField("mask_user_id", (byte)11, (short)4);
  private static final TField APP_ID_FIELD_DESC = new TField("app_id", (byte)11, (short)5);
  private static final TField APP_NAME_FIELD_DESC = new TField("app_name", (byte)11, (short)6);
  private static final TField PHONE_MODEL_FIELD_DESC = new TField("phone_model", (byte)11, (short)7);

  /**
   * Fields are public and can be assigned directly; null means unset, and there is no separate
   * isset bitfield to keep in sync.
   */
  public String device_id; // optional
  public String mask_device_id; // optional
  public String user_id; // optional
  public String mask_user_id; // optional
  public String app_id; // optional
  public String app_name; // optional
  public String phone_model; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the same id and name as the matching TField descriptor; changing one
     * without the other breaks lookups by id or by name.
     */
    DEVICE_ID((short)1, "device_id"),
    MASK_DEVICE_ID((short)2, "mask_device_id"),
    USER_ID((short)3, "user_id"),
    MASK_USER_ID((short)4, "mask_user_id"),
    APP_ID((short)5, "app_id"),
    APP_NAME((short)6, "app_name"),
    PHONE_MODEL((short)7, "phone_model");

    /**
     * Filled once by the static block from every constant's name, so findByName is a single hash
     * lookup; the names are distinct, so no entry overwrites another.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches thriftId, or null if its not found.
     */
    public static _Fields findByThriftId(int thriftId) {
      // Any id outside 1 to 7, including 0 and negatives, falls to default and yields null instead
      // of an exception.
      switch(thriftId) {
        case 1: // DEVICE_ID
          return DEVICE_ID;
        case 2: // MASK_DEVICE_ID
          return MASK_DEVICE_ID;
        case 3: // USER_ID
          return USER_ID;
        case 4: // MASK_USER_ID
          return MASK_USER_ID;
        case 5: // APP_ID
          return APP_ID;
        case 6: // APP_NAME
          return APP_NAME;
        case 7: // PHONE_MODEL
          return PHONE_MODEL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches thriftId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int thriftId) {
      // For example findByThriftIdOrThrow(8) gets null from the switch and throws
      // IllegalArgumentException with the message "Field 8 doesn't exist!".
      _Fields fields = findByThriftId(thriftId);
      if (fields == null) throw new IllegalArgumentException("Field " + thriftId + " doesn't exist!");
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

  /**
   * Every entry records requirement type 2 (TFieldRequirementType.OPTIONAL) and value type 11
   * (string). The anonymous EnumMap subclass fills itself in an instance initializer, and the
   * result is wrapped unmodifiable so callers cannot alter the shared map.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap = Collections.unmodifiableMap(new EnumMap<_Fields, FieldMetaData>(_Fields.class) {{
    put(_Fields.DEVICE_ID, new FieldMetaData("device_id", (byte)2,
        new FieldValueMetaData((byte)11)));
    put(_Fields.MASK_DEVICE_ID, new FieldMetaData("mask_device_id", (byte)2,
        new FieldValueMetaData((byte)11)));
    put(_Fields.USER_ID, new FieldMetaData("user_id", (byte)2,
        new FieldValueMetaData((byte)11)));
    put(_Fields.MASK_USER_ID, new FieldMetaData("mask_user_id", (byte)2,
        new FieldValueMetaData((byte)11)));
    put(_Fields.APP_ID, new FieldMetaData("app_id", (byte)2,
        new FieldValueMetaData((byte)11)));
    put(_Fields.APP_NAME, new FieldMetaData("app_name", (byte)2,
        new FieldValueMetaData((byte)11)));
    put(_Fields.PHONE_MODEL, new FieldMetaData("phone_model", (byte)2,
        new FieldValueMetaData((byte)11)));
  }});

  static {
    // Registers metaDataMap under DeviceInfo.class so FieldMetaData.getStructMetaDataMap can
    // return it; static initializers run in source order, so the map is already built here.
    FieldMetaData.addStructMetaDataMap(DeviceInfo.class, metaDataMap);
  }

  /**
   * Every field starts null, so a new instance has no field set.
   */
  public DeviceInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DeviceInfo(DeviceInfo other) {
    if (other.isSetDevice_id()) {
      this.device_id = other.device_id;
    }
    if (other.isSetMask_device_id()) {
      this.mask_device_id = other.mask_device_id;
    }
    if (other.isSetUser_id()) {
      this.user_id = other.user_id;
    }
    if (other.isSetMask_user_id()) {
      this.mask_user_id = other.mask_user_id;
    }
    if (other.isSetApp_id()) {
      this.app_id = other.app_id;
    }
    if (other.isSetApp_name()) {
      this.app_name = other.app_name;
    }
    if (other.isSetPhone_model()) {
      this.phone_model = other.phone_model;
    }
  }

  /**
   * Delegates to the copy constructor, so the copy shares the string values and carries over
   * exactly the set fields.
   */
  public DeviceInfo deepCopy() {
    return new DeviceInfo(this);
  }

  @Override
  public void clear() {
    this.device_id = null;
    this.mask_device_id = null;
    this.user_id = null;
    this.mask_user_id = null;
    this.app_id = null;
    this.app_name = null;
    this.phone_model = null;
  }

  public String getDevice_id() {
    return this.device_id;
  }

  /**
   * Returns this so calls can chain, as in new DeviceInfo().setDevice_id("a").setApp_id("b");
   * passing null has the same effect as unsetDevice_id.
   */
  public DeviceInfo setDevice_id(String device_id) {
    this.device_id = device_id;
    return this;
  }

  public void unsetDevice_id() {
    this.device_id = null;
  }

  /** Returns true if field device_id is set (has been assigned a value) and false otherwise */
  public boolean isSetDevice_id() {
    return this.device_id != null;
  }

  /**
   * Only false has an effect. There is no way to mark a field set without a value, so passing true
   * leaves the field unchanged.
   */
  public void setDevice_idIsSet(boolean value) {
    if (!value) {
      this.device_id = null;
    }
  }

  public String getMask_device_id() {
    return this.mask_device_id;
  }

  public DeviceInfo setMask_device_id(String mask_device_id) {
    this.mask_device_id = mask_device_id;
    return this;
  }

  public void unsetMask_device_id() {
    this.mask_device_id = null;
  }

  /** Returns true if field mask_device_id is set (has been assigned a value) and false otherwise */
  public boolean isSetMask_device_id() {
    return this.mask_device_id != null;
  }

  public void setMask_device_idIsSet(boolean value) {
    if (!value) {
      this.mask_device_id = null;
    }
  }

  public String getUser_id() {
    return this.user_id;
  }

  public DeviceInfo setUser_id(String user_id) {
    this.user_id = user_id;
    return this;
  }

  public void unsetUser_id() {
    this.user_id = null;
  }

  /** Returns true if field user_id is set (has been assigned a value) and false otherwise */
  public boolean isSetUser_id() {
    return this.user_id != null;
  }

  public void setUser_idIsSet(boolean value) {
    if (!value) {
      this.user_id = null;
    }
  }

  public String getMask_user_id() {
    return this.mask_user_id;
  }

  public DeviceInfo setMask_user_id(String mask_user_id) {
    this.mask_user_id = mask_user_id;
    return this;
  }

  public void unsetMask_user_id() {
    this.mask_user_id = null;
  }

  /** Returns true if field mask_user_id is set (has been assigned a value) and false otherwise */
  public boolean isSetMask_user_id() {
    return this.mask_user_id != null;
  }

  public void setMask_user_idIsSet(boolean value) {
    if (!value) {
      this.mask_user_id = null;
    }
  }

  public String getApp_id() {
    return this.app_id;
  }

  public DeviceInfo setApp_id(String app_id) {
    this.app_id = app_id;
    return this;
  }

  public void unsetApp_id() {
    this.app_id = null;
  }

  /** Returns true if field app_id is set (has been assigned a value) and false otherwise */
  public boolean isSetApp_id() {
    return this.app_id != null;
  }

  public void setApp_idIsSet(boolean value) {
    if (!value) {
      this.app_id = null;
    }
  }

  public String getApp_name() {
    return this.app_name;
  }

  public DeviceInfo setApp_name(String app_name) {
    this.app_name = app_name;
    return this;
  }

  public void unsetApp_name() {
    this.app_name = null;
  }

  /** Returns true if field app_name is set (has been assigned a value) and false otherwise */
  public boolean isSetApp_name() {
    return this.app_name != null;
  }

  public void setApp_nameIsSet(boolean value) {
    if (!value) {
      this.app_name = null;
    }
  }

  public String getPhone_model() {
    return this.phone_model;
  }

  public DeviceInfo setPhone_model(String phone_model) {
    this.phone_model = phone_model;
    return this;
  }

  public void unsetPhone_model() {
    this.phone_model = null;
  }

  /** Returns true if field phone_model is set (has been assigned a value) and false otherwise */
  public boolean isSetPhone_model() {
    return this.phone_model != null;
  }

  public void setPhone_modelIsSet(boolean value) {
    if (!value) {
      this.phone_model = null;
    }
  }

  /**
   * A null value unsets the field, and a non-null value is cast to String, so a non-String
   * argument throws ClassCastException. A null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DEVICE_ID:
      if (value == null) {
        unsetDevice_id();
      } else {
        setDevice_id((String)value);
      }
      break;

    case MASK_DEVICE_ID:
      if (value == null) {
        unsetMask_device_id();
      } else {
        setMask_device_id((String)value);
      }
      break;

    case USER_ID:
      if (value == null) {
        unsetUser_id();
      } else {
        setUser_id((String)value);
      }
      break;

    case MASK_USER_ID:
      if (value == null) {
        unsetMask_user_id();
      } else {
        setMask_user_id((String)value);
      }
      break;

    case APP_ID:
      if (value == null) {
        unsetApp_id();
      } else {
        setApp_id((String)value);
      }
      break;

    case APP_NAME:
      if (value == null) {
        unsetApp_name();
      } else {
        setApp_name((String)value);
      }
      break;

    case PHONE_MODEL:
      if (value == null) {
        unsetPhone_model();
      } else {
        setPhone_model((String)value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field. The throw after the switch is reached only if a _Fields
   * constant has no case here, and a null field makes the switch throw NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DEVICE_ID:
      return getDevice_id();

    case MASK_DEVICE_ID:
      return getMask_device_id();

    case USER_ID:
      return getUser_id();

    case MASK_USER_ID:
      return getMask_user_id();

    case APP_ID:
      return getApp_id();

    case APP_NAME:
      return getApp_name();

    case PHONE_MODEL:
      return getPhone_model();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // The explicit check turns a null argument into IllegalArgumentException rather than the
    // NullPointerException the switch would raise.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DEVICE_ID:
      return isSetDevice_id();
    case MASK_DEVICE_ID:
      return isSetMask_device_id();
    case USER_ID:
      return isSetUser_id();
    case MASK_USER_ID:
      return isSetMask_user_id();
    case APP_ID:
      return isSetApp_id();
    case APP_NAME:
      return isSetApp_name();
    case PHONE_MODEL:
      return isSetPhone_model();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Only another DeviceInfo can be equal, and it is compared by the typed overload below.
    if (that == null) return false;
    if (that instanceof DeviceInfo) return equals((DeviceInfo)that);
    return false;
  }

  public boolean equals(DeviceInfo that) {
    if (that == null)
      return false;

    // Each field follows one pattern. If either side has the field set, both must have it set and
    // the strings must be equal; if neither has it, the field is skipped. For example, null
    // against "x" returns false, while null against null moves on to the next field. The leading
    // true && does not change the result.
    boolean this_present_device_id = true && this.isSetDevice_id();
    boolean that_present_device_id = true && that.isSetDevice_id();
    if (this_present_device_id || that_present_device_id) {
      if (!(this_present_device_id && that_present_device_id))
        return false;
      if (!this.device_id.equals(that.device_id))
        return false;
    }

    boolean this_present_mask_device_id = true && this.isSetMask_device_id();
    boolean that_present_mask_device_id = true && that.isSetMask_device_id();
    if (this_present_mask_device_id || that_present_mask_device_id) {
      if (!(this_present_mask_device_id && that_present_mask_device_id))
        return false;
      if (!this.mask_device_id.equals(that.mask_device_id))
        return false;
    }

    boolean this_present_user_id = true && this.isSetUser_id();
    boolean that_present_user_id = true && that.isSetUser_id();
    if (this_present_user_id || that_present_user_id) {
      if (!(this_present_user_id && that_present_user_id))
        return false;
      if (!this.user_id.equals(that.user_id))
        return false;
    }

    boolean this_present_mask_user_id = true && this.isSetMask_user_id();
    boolean that_present_mask_user_id = true && that.isSetMask_user_id();
    if (this_present_mask_user_id || that_present_mask_user_id) {
      if (!(this_present_mask_user_id && that_present_mask_user_id))
        return false;
      if (!this.mask_user_id.equals(that.mask_user_id))
        return false;
    }

    boolean this_present_app_id = true && this.isSetApp_id();
    boolean that_present_app_id = true && that.isSetApp_id();
    if (this_present_app_id || that_present_app_id) {
      if (!(this_present_app_id && that_present_app_id))
        return false;
      if (!this.app_id.equals(that.app_id))
        return false;
    }

    boolean this_present_app_name = true && this.isSetApp_name();
    boolean that_present_app_name = true && that.isSetApp_name();
    if (this_present_app_name || that_present_app_name) {
      if (!(this_present_app_name && that_present_app_name))
        return false;
      if (!this.app_name.equals(that.app_name))
        return false;
    }

    boolean this_present_phone_model = true && this.isSetPhone_model();
    boolean that_present_phone_model = true && that.isSetPhone_model();
    if (this_present_phone_model || that_present_phone_model) {
      if (!(this_present_phone_model && that_present_phone_model))
        return false;
      if (!this.phone_model.equals(that.phone_model))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Appends a presence flag before each set value so the hash agrees with equals: structs that
    // equal each other feed the builder the same sequence. For example, with only app_id set the
    // sequence is false, false, false, false, true, app_id, false, false.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_device_id = true && (isSetDevice_id());
    builder.append(present_device_id);
    if (present_device_id)
      builder.append(device_id);

    boolean present_mask_device_id = true && (isSetMask_device_id());
    builder.append(present_mask_device_id);
    if (present_mask_device_id)
      builder.append(mask_device_id);

    boolean present_user_id = true && (isSetUser_id());
    builder.append(present_user_id);
    if (present_user_id)
      builder.append(user_id);

    boolean present_mask_user_id = true && (isSetMask_user_id());
    builder.append(present_mask_user_id);
    if (present_mask_user_id)
      builder.append(mask_user_id);

    boolean present_app_id = true && (isSetApp_id());
    builder.append(present_app_id);
    if (present_app_id)
      builder.append(app_id);

    boolean present_app_name = true && (isSetApp_name());
    builder.append(present_app_name);
    if (present_app_name)
      builder.append(app_name);

    boolean present_phone_model = true && (isSetPhone_model());
    builder.append(present_phone_model);
    if (present_phone_model)
      builder.append(phone_model);

    return builder.toHashCode();
  }

  /**
   * Walks the fields in id order and returns the first nonzero result. For each field, an unset
   * side sorts before a set side, because Boolean false compares below true. When both sides are
   * set, the values are compared with TBaseHelper.compareTo. For example, if device_id is unset
   * here and set in other, the result is -1 before any value is read. A null other throws
   * NullPointerException.
   */
  public int compareTo(DeviceInfo other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name before
    // any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DeviceInfo typedOther = other;

    lastComparison = Boolean.valueOf(isSetDevice_id()).compareTo(typedOther.isSetDevice_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDevice_id()) {
      lastComparison = TBaseHelper.compareTo(this.device_id, typedOther.device_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMask_device_id()).compareTo(typedOther.isSetMask_device_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMask_device_id()) {
      lastComparison = TBaseHelper.compareTo(this.mask_device_id, typedOther.mask_device_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUser_id()).compareTo(typedOther.isSetUser_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_id()) {
      lastComparison = TBaseHelper.compareTo(this.user_id, typedOther.user_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMask_user_id()).compareTo(typedOther.isSetMask_user_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMask_user_id()) {
      lastComparison = TBaseHelper.compareTo(this.mask_user_id, typedOther.mask_user_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetApp_id()).compareTo(typedOther.isSetApp_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetApp_id()) {
      lastComparison = TBaseHelper.compareTo(this.app_id, typedOther.app_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetApp_name()).compareTo(typedOther.isSetApp_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetApp_name()) {
      lastComparison = TBaseHelper.compareTo(this.app_name, typedOther.app_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhone_model()).compareTo(typedOther.isSetPhone_model());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhone_model()) {
      lastComparison = TBaseHelper.compareTo(this.phone_model, typedOther.phone_model);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Unknown ids give null, as in findByThriftId.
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

  /**
   * The body is empty, so no field is required before write.
   */
  public void validate() {
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DeviceInfo(");
    boolean first = true;

    if (isSetDevice_id()) {
      sb.append("device_id:");
      if (this.device_id == null) {
        sb.append("null");
      } else {
        sb.append(this.device_id);
      }
      first = false;
    }
    if (isSetMask_device_id()) {
      // first stays true until some field has been appended, which keeps a separator from being
      // written before the first entry.
      if (!first) sb.append(", ");
      sb.append("mask_device_id:");
      if (this.mask_device_id == null) {
        sb.append("null");
      } else {
        sb.append(this.mask_device_id);
      }
      first = false;
    }
    if (isSetUser_id()) {
      if (!first) sb.append(", ");
      sb.append("user_id:");
      if (this.user_id == null) {
        sb.append("null");
      } else {
        sb.append(this.user_id);
      }
      first = false;
    }
    if (isSetMask_user_id()) {
      if (!first) sb.append(", ");
      sb.append("mask_user_id:");
      if (this.mask_user_id == null) {
        sb.append("null");
      } else {
        sb.append(this.mask_user_id);
      }
      first = false;
    }
    if (isSetApp_id()) {
      if (!first) sb.append(", ");
      sb.append("app_id:");
      if (this.app_id == null) {
        sb.append("null");
      } else {
        sb.append(this.app_id);
      }
      first = false;
    }
    if (isSetApp_name()) {
      if (!first) sb.append(", ");
      sb.append("app_name:");
      if (this.app_name == null) {
        sb.append("null");
      } else {
        sb.append(this.app_name);
      }
      first = false;
    }
    if (isSetPhone_model()) {
      if (!first) sb.append(", ");
      sb.append("phone_model:");
      if (this.phone_model == null) {
        sb.append("null");
      } else {
        sb.append(this.phone_model);
      }
      first = false;
    }
    // The closing parenthesis is always appended, even when no field was printed.
    sb.append(")");
    return sb.toString();
  }

}
