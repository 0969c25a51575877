/*
 * Holds one homepage recommendation request as a Thrift struct with four required fields (request
 * id, device info, channel, internal flag) and seven optional ones, each addressable by name or
 * numeric Thrift id through the nested _Fields enum. Object fields count as unset when null. The
 * three primitive fields instead keep a presence bit in __isset_bit_vector, which the primitive
 * setters, unsetters, copy constructor and clear keep in step with the values. The generic paths
 * (setFieldValue, getFieldValue, isSet) dispatch on _Fields to the typed accessors, and equals,
 * hashCode, compareTo and toString all rely on the same presence checks. validate enforces the
 * required object fields and is the first step of write.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.BusinessParameter;
import com.xiaomi.data.aiservice.xiaoai.BusinessRequestChannel;
import com.xiaomi.data.aiservice.xiaoai.ContentType;
import com.xiaomi.data.aiservice.xiaoai.UIType;
import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;

import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AiHomepageRequest implements TBase<AiHomepageRequest, AiHomepageRequest._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("AiHomepageRequest");

  /**
   * Each descriptor pairs a wire name with a Thrift type code and a field id; the codes used here
   * are 11 for string, 12 for struct, 8 for i32 (enums travel as i32), 2 for bool and 10 for i64.
   */
  private static final TField REQUESTID_FIELD_DESC = new TField("requestid", (byte)11, (short)1);
  private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField("user_device_info", (byte)12, (short)2);
  private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte)8, (short)3);
  private static final TField IS_INTERNAL_FIELD_DESC = new TField("is_internal", (byte)2, (short)4);
  private static final TField BUSINESS_PARAMETER_FIELD_DESC = new TField("business_parameter", (byte)12, (short)5);
  private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte)10, (short)6);
  private static final TField CLIENT_IP_FIELD_DESC = new TField("client_ip", (byte)11, (short)7);
  private static final TField PERSONALIZATION_DISABLED_FIELD_DESC = new TField("personalization_disabled", (byte)2, (short)8);
  private static final TField UI_TYPE_FIELD_DESC = new TField("ui_type", (byte)8, (short)9);
  /**
   * content_type carries id 16 while origin_request_id, declared after it, carries 11; the id, not
   * the declaration order, identifies a field on the wire, and ids 10 and 12 to 15 belong to no
   * field here.
   */
  private static final TField CONTENT_TYPE_FIELD_DESC = new TField("content_type", (byte)8, (short)16);
  private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte)11, (short)11);

  /**
   * Bit positions inside __isset_bit_vector, one per primitive field, because a boolean or long
   * has no null to signal that it was never assigned.
   */
  private static final int __IS_INTERNAL_ISSET_ID = 0;
  private static final int __TIMESTAMP_ISSET_ID = 1;
  private static final int __PERSONALIZATION_DISABLED_ISSET_ID = 2;
  /**
   * Presence bits for is_internal, timestamp and personalization_disabled; a newly built struct
   * has all three clear, so those fields read as unset even though their Java values default to
   * false and 0.
   */
  private BitSet __isset_bit_vector = new BitSet(3);

  /**
   * For the object fields below, null is the only unset marker: isSetX tests for null, and the
   * unset and setXIsSet(false) methods just assign null.
   */
  public String requestid; // required
  public UserDeviceInfo user_device_info; // required
  public BusinessRequestChannel channel; // required
  /**
   * Required but primitive, so its presence lives in bit 0 rather than in a null check.
   */
  public boolean is_internal; // required
  public BusinessParameter business_parameter; // optional
  /**
   * Uses presence bit 1 and holds 0 until assigned.
   */
  public long timestamp; // optional
  public String client_ip; // optional
  public boolean personalization_disabled; // optional
  public UIType ui_type; // optional
  public ContentType content_type; // optional
  public String origin_request_id; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the field's Thrift id with its wire name; the ids repeat those in the
     * descriptors above and must stay in sync with findByThriftId.
     */
    REQUESTID((short)1, "requestid"),
    USER_DEVICE_INFO((short)2, "user_device_info"),
    CHANNEL((short)3, "channel"),
    IS_INTERNAL((short)4, "is_internal"),
    BUSINESS_PARAMETER((short)5, "business_parameter"),
    TIMESTAMP((short)6, "timestamp"),
    CLIENT_IP((short)7, "client_ip"),
    PERSONALIZATION_DISABLED((short)8, "personalization_disabled"),
    UI_TYPE((short)9, "ui_type"),
    CONTENT_TYPE((short)16, "content_type"),
    ORIGIN_REQUEST_ID((short)11, "origin_request_id");

    /**
     * Lookup table from wire name to constant, used by findByName; it is filled once in the static
     * block below, after every constant exists.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields all eleven constants, so each wire name, for example "ui_type", maps
      // to exactly one constant.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a numeric id to its constant. For example, 16 returns CONTENT_TYPE and 11 returns
      // ORIGIN_REQUEST_ID, while 10, 12 to 15 or any other unknown id returns null, which
      // fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // REQUESTID
          return REQUESTID;
        case 2: // USER_DEVICE_INFO
          return USER_DEVICE_INFO;
        case 3: // CHANNEL
          return CHANNEL;
        case 4: // IS_INTERNAL
          return IS_INTERNAL;
        case 5: // BUSINESS_PARAMETER
          return BUSINESS_PARAMETER;
        case 6: // TIMESTAMP
          return TIMESTAMP;
        case 7: // CLIENT_IP
          return CLIENT_IP;
        case 8: // PERSONALIZATION_DISABLED
          return PERSONALIZATION_DISABLED;
        case 9: // UI_TYPE
          return UI_TYPE;
        case 16: // CONTENT_TYPE
          return CONTENT_TYPE;
        case 11: // ORIGIN_REQUEST_ID
          return ORIGIN_REQUEST_ID;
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
      // Turns the null from findByThriftId into an IllegalArgumentException naming the id, e.g.
      // "Field 10 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name; a null or unknown name yields null rather
      // than an exception.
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
   * Per-field metadata keyed by _Fields and exposed read-only; it records each field's wire name,
   * whether it is required and its value type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The second argument is the requirement type: 1 marks the four required fields and 2 the
    // seven optional ones, matching the comments on the field declarations.
    tmpMap.put(_Fields.REQUESTID, new FieldMetaData("requestid", (byte)1,
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("user_device_info", (byte)1,
        new StructMetaData((byte)12, UserDeviceInfo.class)));
    // Enum-valued fields are described with type 16 and their enum class, so metadata readers can
    // tell them from plain i32 values even though the descriptors above send them as 8.
    tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte)1,
        new EnumMetaData((byte)16, BusinessRequestChannel.class)));
    tmpMap.put(_Fields.IS_INTERNAL, new FieldMetaData("is_internal", (byte)1,
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.BUSINESS_PARAMETER, new FieldMetaData("business_parameter", (byte)2,
        new StructMetaData((byte)12, BusinessParameter.class)));
    tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte)2,
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.CLIENT_IP, new FieldMetaData("client_ip", (byte)2,
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.PERSONALIZATION_DISABLED, new FieldMetaData("personalization_disabled", (byte)2,
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.UI_TYPE, new FieldMetaData("ui_type", (byte)2,
        new EnumMetaData((byte)16, UIType.class)));
    tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("content_type", (byte)2,
        new EnumMetaData((byte)16, ContentType.class)));
    tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte)2,
        new FieldValueMetaData((byte)11)));
    // Wrapping the EnumMap makes later puts throw UnsupportedOperationException, so the table
    // stays as built here.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the table under this class so library code can look up the struct's field metadata
    // from the class object alone.
    FieldMetaData.addStructMetaDataMap(AiHomepageRequest.class, metaDataMap);
  }

  /**
   * Leaves every field unset: object fields null and all presence bits clear.
   */
  public AiHomepageRequest() {
  }

  /**
   * Fills the four required fields. Only is_internal gets its presence bit set explicitly; the
   * others count as set only if the passed reference is non-null.
   */
  public AiHomepageRequest(
    String requestid,
    UserDeviceInfo user_device_info,
    BusinessRequestChannel channel,
    boolean is_internal)
  {
    this();
    this.requestid = requestid;
    this.user_device_info = user_device_info;
    this.channel = channel;
    this.is_internal = is_internal;
    // Without this the flag would read as unset through isSetIs_internal and isSet(IS_INTERNAL),
    // even though the caller passed a value.
    setIs_internalIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public AiHomepageRequest(AiHomepageRequest other) {
    // Presence bits are copied wholesale first, so each primitive field in the copy reports set
    // exactly when it did in the source.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetRequestid()) {
      this.requestid = other.requestid;
    }
    if (other.isSetUser_device_info()) {
      // Struct fields get a new object built by the constructor that takes the source's value, so
      // the copy does not hold the same reference; strings and enums are immutable and are
      // assigned directly.
      this.user_device_info = new UserDeviceInfo(other.user_device_info);
    }
    if (other.isSetChannel()) {
      this.channel = other.channel;
    }
    // Primitives are copied whether or not their bit is set; an unset timestamp holding 42
    // therefore stays 42 in the copy and is still reported as unset.
    this.is_internal = other.is_internal;
    if (other.isSetBusiness_parameter()) {
      this.business_parameter = new BusinessParameter(other.business_parameter);
    }
    this.timestamp = other.timestamp;
    if (other.isSetClient_ip()) {
      this.client_ip = other.client_ip;
    }
    this.personalization_disabled = other.personalization_disabled;
    if (other.isSetUi_type()) {
      this.ui_type = other.ui_type;
    }
    if (other.isSetContent_type()) {
      this.content_type = other.content_type;
    }
    if (other.isSetOrigin_request_id()) {
      this.origin_request_id = other.origin_request_id;
    }
  }

  /**
   * Same result as the copy constructor: struct fields get fresh objects, and everything else is
   * assigned from the source.
   */
  public AiHomepageRequest deepCopy() {
    return new AiHomepageRequest(this);
  }

  @Override
  public void clear() {
    // Each primitive field has its bit cleared and its value reset to the Java default, so a
    // cleared struct equals a freshly constructed one.
    this.requestid = null;
    this.user_device_info = null;
    this.channel = null;
    setIs_internalIsSet(false);
    this.is_internal = false;
    this.business_parameter = null;
    setTimestampIsSet(false);
    this.timestamp = 0;
    this.client_ip = null;
    setPersonalization_disabledIsSet(false);
    this.personalization_disabled = false;
    this.ui_type = null;
    this.content_type = null;
    this.origin_request_id = null;
  }

  public String getRequestid() {
    return this.requestid;
  }

  public AiHomepageRequest setRequestid(String requestid) {
    this.requestid = requestid;
    return this;
  }

  public void unsetRequestid() {
    this.requestid = null;
  }

  /** Returns true if field requestid is set (has been assigned a value) and false otherwise */
  public boolean isSetRequestid() {
    return this.requestid != null;
  }

  /**
   * Passing true does nothing, because an object field counts as set only when it holds a non-null
   * value; passing false discards the current value.
   */
  public void setRequestidIsSet(boolean value) {
    if (!value) {
      this.requestid = null;
    }
  }

  public UserDeviceInfo getUser_device_info() {
    return this.user_device_info;
  }

  public AiHomepageRequest setUser_device_info(UserDeviceInfo user_device_info) {
    this.user_device_info = user_device_info;
    return this;
  }

  public void unsetUser_device_info() {
    this.user_device_info = null;
  }

  /** Returns true if field user_device_info is set (has been assigned a value) and false otherwise */
  public boolean isSetUser_device_info() {
    return this.user_device_info != null;
  }

  public void setUser_device_infoIsSet(boolean value) {
    if (!value) {
      this.user_device_info = null;
    }
  }

  public BusinessRequestChannel getChannel() {
    return this.channel;
  }

  public AiHomepageRequest setChannel(BusinessRequestChannel channel) {
    this.channel = channel;
    return this;
  }

  public void unsetChannel() {
    this.channel = null;
  }

  /** Returns true if field channel is set (has been assigned a value) and false otherwise */
  public boolean isSetChannel() {
    return this.channel != null;
  }

  public void setChannelIsSet(boolean value) {
    if (!value) {
      this.channel = null;
    }
  }

  public boolean isIs_internal() {
    return this.is_internal;
  }

  /**
   * Assigning the value also raises the presence bit, so isSetIs_internal returns true even when
   * the flag is set to false.
   */
  public AiHomepageRequest setIs_internal(boolean is_internal) {
    this.is_internal = is_internal;
    setIs_internalIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared; the stored boolean keeps its last value, and isIs_internal
   * still returns it.
   */
  public void unsetIs_internal() {
    __isset_bit_vector.clear(__IS_INTERNAL_ISSET_ID);
  }

  /** Returns true if field is_internal is set (has been assigned a value) and false otherwise */
  public boolean isSetIs_internal() {
    return __isset_bit_vector.get(__IS_INTERNAL_ISSET_ID);
  }

  public void setIs_internalIsSet(boolean value) {
    // BitSet.set with a boolean both raises and clears the bit, so setIs_internalIsSet(false) has
    // the same effect as unsetIs_internal.
    __isset_bit_vector.set(__IS_INTERNAL_ISSET_ID, value);
  }

  public BusinessParameter getBusiness_parameter() {
    return this.business_parameter;
  }

  public AiHomepageRequest setBusiness_parameter(BusinessParameter business_parameter) {
    this.business_parameter = business_parameter;
    return this;
  }

  public void unsetBusiness_parameter() {
    this.business_parameter = null;
  }

  /** Returns true if field business_parameter is set (has been assigned a value) and false otherwise */
  public boolean isSetBusiness_parameter() {
    return this.business_parameter != null;
  }

  public void setBusiness_parameterIsSet(boolean value) {
    if (!value) {
      this.business_parameter = null;
    }
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  /**
   * Like the boolean setters, this raises the presence bit, so a timestamp of 0 set here is
   * distinguishable from one never assigned.
   */
  public AiHomepageRequest setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    setTimestampIsSet(true);
    return this;
  }

  /**
   * Clears the bit only; getTimestamp keeps returning the old value, so callers must test
   * isSetTimestamp before relying on it.
   */
  public void unsetTimestamp() {
    __isset_bit_vector.clear(__TIMESTAMP_ISSET_ID);
  }

  /** Returns true if field timestamp is set (has been assigned a value) and false otherwise */
  public boolean isSetTimestamp() {
    return __isset_bit_vector.get(__TIMESTAMP_ISSET_ID);
  }

  public void setTimestampIsSet(boolean value) {
    __isset_bit_vector.set(__TIMESTAMP_ISSET_ID, value);
  }

  public String getClient_ip() {
    return this.client_ip;
  }

  public AiHomepageRequest setClient_ip(String client_ip) {
    this.client_ip = client_ip;
    return this;
  }

  public void unsetClient_ip() {
    this.client_ip = null;
  }

  /** Returns true if field client_ip is set (has been assigned a value) and false otherwise */
  public boolean isSetClient_ip() {
    return this.client_ip != null;
  }

  public void setClient_ipIsSet(boolean value) {
    if (!value) {
      this.client_ip = null;
    }
  }

  public boolean isPersonalization_disabled() {
    return this.personalization_disabled;
  }

  public AiHomepageRequest setPersonalization_disabled(boolean personalization_disabled) {
    this.personalization_disabled = personalization_disabled;
    setPersonalization_disabledIsSet(true);
    return this;
  }

  public void unsetPersonalization_disabled() {
    __isset_bit_vector.clear(__PERSONALIZATION_DISABLED_ISSET_ID);
  }

  /** Returns true if field personalization_disabled is set (has been assigned a value) and false otherwise */
  public boolean isSetPersonalization_disabled() {
    return __isset_bit_vector.get(__PERSONALIZATION_DISABLED_ISSET_ID);
  }

  public void setPersonalization_disabledIsSet(boolean value) {
    __isset_bit_vector.set(__PERSONALIZATION_DISABLED_ISSET_ID, value);
  }

  /**
   * @see UIType
   */
  public UIType getUi_type() {
    return this.ui_type;
  }

  /**
   * @see UIType
   */
  public AiHomepageRequest setUi_type(UIType ui_type) {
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

  /**
   * @see ContentType
   */
  public ContentType getContent_type() {
    return this.content_type;
  }

  /**
   * @see ContentType
   */
  public AiHomepageRequest setContent_type(ContentType content_type) {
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

  public String getOrigin_request_id() {
    return this.origin_request_id;
  }

  public AiHomepageRequest setOrigin_request_id(String origin_request_id) {
    this.origin_request_id = origin_request_id;
    return this;
  }

  public void unsetOrigin_request_id() {
    this.origin_request_id = null;
  }

  /** Returns true if field origin_request_id is set (has been assigned a value) and false otherwise */
  public boolean isSetOrigin_request_id() {
    return this.origin_request_id != null;
  }

  public void setOrigin_request_idIsSet(boolean value) {
    if (!value) {
      this.origin_request_id = null;
    }
  }

  /**
   * Generic setter: a null value unsets the field, and anything else is cast to the field's
   * declared type. A value of the wrong type throws ClassCastException, and a null field throws
   * NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REQUESTID:
      if (value == null) {
        unsetRequestid();
      } else {
        setRequestid((String)value);
      }
      break;

    case USER_DEVICE_INFO:
      if (value == null) {
        unsetUser_device_info();
      } else {
        setUser_device_info((UserDeviceInfo)value);
      }
      break;

    case CHANNEL:
      if (value == null) {
        unsetChannel();
      } else {
        setChannel((BusinessRequestChannel)value);
      }
      break;

    case IS_INTERNAL:
      if (value == null) {
        unsetIs_internal();
      } else {
        // The Boolean cast unboxes into the typed setter, which also raises the presence bit.
        setIs_internal((Boolean)value);
      }
      break;

    case BUSINESS_PARAMETER:
      if (value == null) {
        unsetBusiness_parameter();
      } else {
        setBusiness_parameter((BusinessParameter)value);
      }
      break;

    case TIMESTAMP:
      if (value == null) {
        unsetTimestamp();
      } else {
        // Needs a Long; an Integer such as 5 fails the cast rather than being widened.
        setTimestamp((Long)value);
      }
      break;

    case CLIENT_IP:
      if (value == null) {
        unsetClient_ip();
      } else {
        setClient_ip((String)value);
      }
      break;

    case PERSONALIZATION_DISABLED:
      if (value == null) {
        unsetPersonalization_disabled();
      } else {
        setPersonalization_disabled((Boolean)value);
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

    case ORIGIN_REQUEST_ID:
      if (value == null) {
        unsetOrigin_request_id();
      } else {
        setOrigin_request_id((String)value);
      }
      break;

    }
  }

  /**
   * Generic getter: object fields come back as stored, possibly null, while primitives are boxed
   * and returned even when their presence bit is clear, so an unset timestamp yields its default
   * or last value.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUESTID:
      return getRequestid();

    case USER_DEVICE_INFO:
      return getUser_device_info();

    case CHANNEL:
      return getChannel();

    case IS_INTERNAL:
      return new Boolean(isIs_internal());

    case BUSINESS_PARAMETER:
      return getBusiness_parameter();

    case TIMESTAMP:
      return new Long(getTimestamp());

    case CLIENT_IP:
      return getClient_ip();

    case PERSONALIZATION_DISABLED:
      return new Boolean(isPersonalization_disabled());

    case UI_TYPE:
      return getUi_type();

    case CONTENT_TYPE:
      return getContent_type();

    case ORIGIN_REQUEST_ID:
      return getOrigin_request_id();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException, rather than letting the
    // switch on a null enum throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REQUESTID:
      return isSetRequestid();
    case USER_DEVICE_INFO:
      return isSetUser_device_info();
    case CHANNEL:
      return isSetChannel();
    case IS_INTERNAL:
      return isSetIs_internal();
    case BUSINESS_PARAMETER:
      return isSetBusiness_parameter();
    case TIMESTAMP:
      return isSetTimestamp();
    case CLIENT_IP:
      return isSetClient_ip();
    case PERSONALIZATION_DISABLED:
      return isSetPersonalization_disabled();
    case UI_TYPE:
      return isSetUi_type();
    case CONTENT_TYPE:
      return isSetContent_type();
    case ORIGIN_REQUEST_ID:
      return isSetOrigin_request_id();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Accepts AiHomepageRequest instances, including subclasses, and delegates to the typed
    // overload; any other type, or null, is unequal.
    if (that == null)
      return false;
    if (that instanceof AiHomepageRequest)
      return this.equals((AiHomepageRequest)that);
    return false;
  }

  /**
   * Compares field by field in declaration order and returns false at the first difference.
   */
  public boolean equals(AiHomepageRequest that) {
    if (that == null)
      return false;

    boolean this_present_requestid = true && this.isSetRequestid();
    boolean that_present_requestid = true && that.isSetRequestid();
    // For each field: if neither side has it, it is skipped; if exactly one side has it, the
    // structs differ; if both have it, the values are compared.
    if (this_present_requestid || that_present_requestid) {
      if (!(this_present_requestid && that_present_requestid))
        return false;
      if (!this.requestid.equals(that.requestid))
        return false;
    }

    boolean this_present_user_device_info = true && this.isSetUser_device_info();
    boolean that_present_user_device_info = true && that.isSetUser_device_info();
    if (this_present_user_device_info || that_present_user_device_info) {
      if (!(this_present_user_device_info && that_present_user_device_info))
        return false;
      if (!this.user_device_info.equals(that.user_device_info))
        return false;
    }

    boolean this_present_channel = true && this.isSetChannel();
    boolean that_present_channel = true && that.isSetChannel();
    if (this_present_channel || that_present_channel) {
      if (!(this_present_channel && that_present_channel))
        return false;
      if (!this.channel.equals(that.channel))
        return false;
    }

    // is_internal is treated as always present, so only the boolean values are compared and the
    // presence bits play no part: a struct whose flag was never set equals one where
    // setIs_internal(false) was called.
    boolean this_present_is_internal = true;
    boolean that_present_is_internal = true;
    if (this_present_is_internal || that_present_is_internal) {
      if (!(this_present_is_internal && that_present_is_internal))
        return false;
      if (this.is_internal != that.is_internal)
        return false;
    }

    boolean this_present_business_parameter = true && this.isSetBusiness_parameter();
    boolean that_present_business_parameter = true && that.isSetBusiness_parameter();
    if (this_present_business_parameter || that_present_business_parameter) {
      if (!(this_present_business_parameter && that_present_business_parameter))
        return false;
      if (!this.business_parameter.equals(that.business_parameter))
        return false;
    }

    // For timestamp the presence bits do count: an unset timestamp of 0 differs from one
    // explicitly set to 0.
    boolean this_present_timestamp = true && this.isSetTimestamp();
    boolean that_present_timestamp = true && that.isSetTimestamp();
    if (this_present_timestamp || that_present_timestamp) {
      if (!(this_present_timestamp && that_present_timestamp))
        return false;
      if (this.timestamp != that.timestamp)
        return false;
    }

    boolean this_present_client_ip = true && this.isSetClient_ip();
    boolean that_present_client_ip = true && that.isSetClient_ip();
    if (this_present_client_ip || that_present_client_ip) {
      if (!(this_present_client_ip && that_present_client_ip))
        return false;
      if (!this.client_ip.equals(that.client_ip))
        return false;
    }

    boolean this_present_personalization_disabled = true && this.isSetPersonalization_disabled();
    boolean that_present_personalization_disabled = true && that.isSetPersonalization_disabled();
    if (this_present_personalization_disabled || that_present_personalization_disabled) {
      if (!(this_present_personalization_disabled && that_present_personalization_disabled))
        return false;
      if (this.personalization_disabled != that.personalization_disabled)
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

    boolean this_present_origin_request_id = true && this.isSetOrigin_request_id();
    boolean that_present_origin_request_id = true && that.isSetOrigin_request_id();
    if (this_present_origin_request_id || that_present_origin_request_id) {
      if (!(this_present_origin_request_id && that_present_origin_request_id))
        return false;
      if (!this.origin_request_id.equals(that.origin_request_id))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Built in the same field order and with the same presence rules as equals, so equal structs
    // produce equal hash codes.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_requestid = true && (isSetRequestid());
    // The presence flag is appended before the value, so an absent field still feeds the hash and
    // a field present in only one struct changes the result.
    builder.append(present_requestid);
    if (present_requestid)
      builder.append(requestid);

    boolean present_user_device_info = true && (isSetUser_device_info());
    builder.append(present_user_device_info);
    if (present_user_device_info)
      builder.append(user_device_info);

    boolean present_channel = true && (isSetChannel());
    builder.append(present_channel);
    if (present_channel)
      builder.append(channel.getValue());

    boolean present_is_internal = true;
    builder.append(present_is_internal);
    if (present_is_internal)
      builder.append(is_internal);

    boolean present_business_parameter = true && (isSetBusiness_parameter());
    builder.append(present_business_parameter);
    if (present_business_parameter)
      builder.append(business_parameter);

    boolean present_timestamp = true && (isSetTimestamp());
    builder.append(present_timestamp);
    if (present_timestamp)
      builder.append(timestamp);

    boolean present_client_ip = true && (isSetClient_ip());
    builder.append(present_client_ip);
    if (present_client_ip)
      builder.append(client_ip);

    boolean present_personalization_disabled = true && (isSetPersonalization_disabled());
    builder.append(present_personalization_disabled);
    if (present_personalization_disabled)
      builder.append(personalization_disabled);

    boolean present_ui_type = true && (isSetUi_type());
    builder.append(present_ui_type);
    if (present_ui_type)
      builder.append(ui_type.getValue());

    boolean present_content_type = true && (isSetContent_type());
    builder.append(present_content_type);
    if (present_content_type)
      builder.append(content_type.getValue());

    boolean present_origin_request_id = true && (isSetOrigin_request_id());
    builder.append(present_origin_request_id);
    if (present_origin_request_id)
      builder.append(origin_request_id);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(AiHomepageRequest other) {
    // Objects of different runtime classes are ordered by class name, so a subclass instance is
    // never compared field by field with a plain one.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Per field, presence is compared first, and unset sorts before set because Boolean false
    // precedes true: if this has requestid and other does not, the result is 1. Values are
    // compared only when both have the field, and the first non-zero result ends the comparison.
    lastComparison = Boolean.valueOf(isSetRequestid()).compareTo(other.isSetRequestid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestid()) {
      lastComparison = TBaseHelper.compareTo(this.requestid, other.requestid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUser_device_info()).compareTo(other.isSetUser_device_info());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser_device_info()) {
      lastComparison = TBaseHelper.compareTo(this.user_device_info, other.user_device_info);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChannel()).compareTo(other.isSetChannel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChannel()) {
      lastComparison = TBaseHelper.compareTo(this.channel, other.channel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Here the is_internal presence bit takes part: a struct with the bit set sorts after one
    // without it, whatever the two booleans hold.
    lastComparison = Boolean.valueOf(isSetIs_internal()).compareTo(other.isSetIs_internal());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_internal()) {
      lastComparison = TBaseHelper.compareTo(this.is_internal, other.is_internal);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBusiness_parameter()).compareTo(other.isSetBusiness_parameter());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBusiness_parameter()) {
      lastComparison = TBaseHelper.compareTo(this.business_parameter, other.business_parameter);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimestamp()) {
      // Longs compare numerically, so a timestamp of 5 against 7 yields a negative result.
      lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClient_ip()).compareTo(other.isSetClient_ip());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClient_ip()) {
      lastComparison = TBaseHelper.compareTo(this.client_ip, other.client_ip);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPersonalization_disabled()).compareTo(other.isSetPersonalization_disabled());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPersonalization_disabled()) {
      lastComparison = TBaseHelper.compareTo(this.personalization_disabled, other.personalization_disabled);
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
    // Fields are compared in declaration order, so content_type (id 16) is decided before
    // origin_request_id (id 11).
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
    lastComparison = Boolean.valueOf(isSetOrigin_request_id()).compareTo(other.isSetOrigin_request_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrigin_request_id()) {
      lastComparison = TBaseHelper.compareTo(this.origin_request_id, other.origin_request_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, returning null for an id with no field.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) {
    // always fails with a NullPointerException
    throw null;
  }

  public void write(TProtocol oprot) {
    // validate runs first, so a struct missing requestid, user_device_info or channel raises
    // TProtocolException before anything else in this method.
    validate();

    // always fails with a NullPointerException
    throw null;
  }

  /**
   * Checks requestid, user_device_info and channel in that order and reports only the first one
   * found missing.
   */
  public void validate() {
    try {
      // check for required fields
      if (!isSetRequestid()) {
        // The message embeds toString(), so the error shows every field, including the missing one
        // as e.g. "requestid:null".
        throw new TProtocolException("Required field 'requestid' was not present! Struct: " + toString());
      }

      if (!isSetUser_device_info()) {
        throw new TProtocolException("Required field 'user_device_info' was not present! Struct: " + toString());
      }

      if (!isSetChannel()) {
        throw new TProtocolException("Required field 'channel' was not present! Struct: " + toString());
      }
    } catch (Throwable t) {
      // sneakyThrow rethrows the checked TProtocolException unchanged without validate declaring
      // it, so callers receive the original exception type.
      throw sneakyThrow(t);
    }
  }

  @Override
  public String toString() {
    // Always prints the four required fields, even when null, and appends optional fields only
    // when set. For example, a struct with only requestid "r1" and is_internal true renders as
    // AiHomepageRequest(requestid:r1, user_device_info:null, channel:null, is_internal:true).
    StringBuilder sb = new StringBuilder("AiHomepageRequest(");
    boolean first = true;

    sb.append("requestid:");
    if (this.requestid == null) {
      sb.append("null");
    } else {
      sb.append(this.requestid);
    }
    // first is already false after the first field, so each later field, including every optional
    // one, is preceded by a comma separator.
    first = false;
    if (!first) sb.append(", ");
    sb.append("user_device_info:");
    if (this.user_device_info == null) {
      sb.append("null");
    } else {
      sb.append(this.user_device_info);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("channel:");
    if (this.channel == null) {
      sb.append("null");
    } else {
      sb.append(this.channel);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("is_internal:");
    sb.append(this.is_internal);
    first = false;
    // Because isSetBusiness_parameter means non-null, the inner branch taken here is always the
    // one that appends the value; the same holds for the other optional object fields below.
    if (isSetBusiness_parameter()) {
      if (!first) sb.append(", ");
      sb.append("business_parameter:");
      if (this.business_parameter == null) {
        sb.append("null");
      } else {
        sb.append(this.business_parameter);
      }
      first = false;
    }
    if (isSetTimestamp()) {
      if (!first) sb.append(", ");
      sb.append("timestamp:");
      sb.append(this.timestamp);
      first = false;
    }
    if (isSetClient_ip()) {
      if (!first) sb.append(", ");
      sb.append("client_ip:");
      if (this.client_ip == null) {
        sb.append("null");
      } else {
        sb.append(this.client_ip);
      }
      first = false;
    }
    if (isSetPersonalization_disabled()) {
      if (!first) sb.append(", ");
      sb.append("personalization_disabled:");
      sb.append(this.personalization_disabled);
      first = false;
    }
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
    if (isSetOrigin_request_id()) {
      if (!first) sb.append(", ");
      sb.append("origin_request_id:");
      if (this.origin_request_id == null) {
        sb.append("null");
      } else {
        sb.append(this.origin_request_id);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Rethrows any Throwable without wrapping it: the cast to the type parameter is erased at run
   * time, so no check happens, and the compiler treats the throw as unchecked.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // Never returns normally; the RuntimeException return type only lets callers write throw
    // sneakyThrow(t), which tells the compiler that the path ends there.
    throw (T)t;
  }
}
