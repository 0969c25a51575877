/*
 * Holds one recall request as a Thrift struct: four required fields (request id, device info
 * struct, channel enum, a string-to-string queue map) and nine optional ones. Object-typed fields
 * count as set when non-null, while the two primitives, timestamp and personalization_disabled,
 * record presence in a two-bit BitSet that their setters turn on and unset or clear turn off.
 * equals, hashCode, compareTo and toString all consult these isSet checks, so an unset primitive
 * is ignored whatever value it still holds. The _Fields enum maps wire ids and names to fields and
 * drives the generic setFieldValue, getFieldValue and isSet dispatch, while metaDataMap records
 * each field's requirement level and value type and is registered with FieldMetaData when the
 * class loads.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.BusinessRequestChannel;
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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Ordering, equality and hashing all walk the fields in id order from 1 to 13 and treat "unset" as
 * a distinct state that is checked before any value, so two instances differ as soon as one has a
 * field the other lacks.
 */
public class AiRecommendRecallRequest implements TBase<AiRecommendRecallRequest, AiRecommendRecallRequest._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("AiRecommendRecallRequest");

  /**
   * Each descriptor pairs the wire name, the Thrift type code and the field id; the codes used
   * here are 11 string, 12 struct, 8 i32 (the channel enum travels as an i32), 13 map, 10 i64 and
   * 2 bool, and every id must agree with the matching _Fields constant and findByThriftId case.
   */
  private static final TField REQUESTID_FIELD_DESC = new TField("requestid", (byte)11, (short)1);
  private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField("user_device_info", (byte)12, (short)2);
  private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte)8, (short)3);
  private static final TField QUEUE_URI_MAP_FIELD_DESC = new TField("queue_uri_map", (byte)13, (short)4);
  private static final TField DEVICE_EXP_ID_FIELD_DESC = new TField("device_exp_id", (byte)11, (short)5);
  private static final TField REQUEST_EXP_ID_FIELD_DESC = new TField("request_exp_id", (byte)11, (short)6);
  private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte)10, (short)7);
  private static final TField QUEUE_PARAMS_FIELD_DESC = new TField("queue_params", (byte)13, (short)8);
  private static final TField REQUEST_DOMAIN_FIELD_DESC = new TField("request_domain", (byte)11, (short)9);
  private static final TField CLIENT_IP_FIELD_DESC = new TField("client_ip", (byte)11, (short)10);
  private static final TField PERSONALIZATION_DISABLED_FIELD_DESC = new TField("personalization_disabled", (byte)2, (short)11);
  private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte)11, (short)12);
  private static final TField INTENTION_FIELD_DESC = new TField("intention", (byte)13, (short)13);




  /**
   * The four required fields have no isset bits: null alone means unset, and validate rejects the
   * struct if any of them is null.
   */
  public String requestid; // required
  public UserDeviceInfo user_device_info; // required
  public BusinessRequestChannel channel; // required
  /**
   * The setter and the four-argument constructor store the caller's map reference as given, so
   * later changes to that map show through this struct; only the copy constructor builds a
   * separate HashMap.
   */
  public Map<String,String> queue_uri_map; // required
  public String device_exp_id; // optional
  public String request_exp_id; // optional
  /**
   * A primitive cannot be null, so presence lives in bit __TIMESTAMP_ISSET_ID of
   * __isset_bit_vector; that lets 0 be a real, set timestamp rather than meaning "absent".
   */
  public long timestamp; // optional
  public Map<String,String> queue_params; // optional
  public String request_domain; // optional
  public String client_ip; // optional
  /**
   * Like timestamp, presence is tracked by a bit, so false can be a deliberately set value as
   * opposed to the default of an unset field.
   */
  public boolean personalization_disabled; // optional
  public String origin_request_id; // optional
  public Map<String,String> intention; // optional

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the same id and name as the matching TField descriptor; renumbering
     * one without the others would make findByThriftId, findByName and metaDataMap disagree.
     */
    REQUESTID((short)1, "requestid"),
    USER_DEVICE_INFO((short)2, "user_device_info"),
    CHANNEL((short)3, "channel"),
    QUEUE_URI_MAP((short)4, "queue_uri_map"),
    DEVICE_EXP_ID((short)5, "device_exp_id"),
    REQUEST_EXP_ID((short)6, "request_exp_id"),
    TIMESTAMP((short)7, "timestamp"),
    QUEUE_PARAMS((short)8, "queue_params"),
    REQUEST_DOMAIN((short)9, "request_domain"),
    CLIENT_IP((short)10, "client_ip"),
    PERSONALIZATION_DISABLED((short)11, "personalization_disabled"),
    ORIGIN_REQUEST_ID((short)12, "origin_request_id"),
    INTENTION((short)13, "intention");

    /**
     * Filled once in the static block below from every constant, keyed by the exact wire name;
     * lookups are case-sensitive and any other string yields null.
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
      // Any id outside 1..13, for example 0 or 14, falls to the default branch and yields null
      // rather than an exception.
      switch(fieldId) {
        case 1: // REQUESTID
          return REQUESTID;
        case 2: // USER_DEVICE_INFO
          return USER_DEVICE_INFO;
        case 3: // CHANNEL
          return CHANNEL;
        case 4: // QUEUE_URI_MAP
          return QUEUE_URI_MAP;
        case 5: // DEVICE_EXP_ID
          return DEVICE_EXP_ID;
        case 6: // REQUEST_EXP_ID
          return REQUEST_EXP_ID;
        case 7: // TIMESTAMP
          return TIMESTAMP;
        case 8: // QUEUE_PARAMS
          return QUEUE_PARAMS;
        case 9: // REQUEST_DOMAIN
          return REQUEST_DOMAIN;
        case 10: // CLIENT_IP
          return CLIENT_IP;
        case 11: // PERSONALIZATION_DISABLED
          return PERSONALIZATION_DISABLED;
        case 12: // ORIGIN_REQUEST_ID
          return ORIGIN_REQUEST_ID;
        case 13: // INTENTION
          return INTENTION;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an exception; for instance id 14 throws
      // IllegalArgumentException with the message "Field 14 doesn't exist!".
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
    private static final int __TIMESTAMP_ISSET_ID = 0;
    /**
     * Bit indices into __isset_bit_vector: timestamp uses bit 0 (declared above) and
     * personalization_disabled bit 1; they must stay distinct or setting one field would mark the
     * other as set.
     */
    private static final int __PERSONALIZATION_DISABLED_ISSET_ID = 1;
    /**
     * Sized for the two primitive fields only; the copy constructor copies these bits wholesale,
     * and clear and the unset methods are the only things that turn them off.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    /**
     * Maps every field to its requirement level (1 for the four required fields, 2 for the
     * optional ones) and its value type, matching the required/optional notes on the field
     * declarations.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
      // An EnumMap keeps its entries in _Fields declaration order, so anything iterating
      // metaDataMap sees the fields in id order 1 to 13.
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.REQUESTID, new FieldMetaData("requestid", (byte)1,
            new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("user_device_info", (byte)1,
            new StructMetaData((byte)12, UserDeviceInfo.class)));
        // The metadata describes channel as an enum of BusinessRequestChannel, even though its
        // TField descriptor gives the i32 type code used on the wire.
        tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte)1,
            new EnumMetaData((byte)16, BusinessRequestChannel.class)));
        // All three map fields share the same shape: string keys mapped to string values.
        tmpMap.put(_Fields.QUEUE_URI_MAP, new FieldMetaData("queue_uri_map", (byte)1,
            new MapMetaData((byte)13, 
                new FieldValueMetaData((byte)11), 
                new FieldValueMetaData((byte)11))));
        tmpMap.put(_Fields.DEVICE_EXP_ID, new FieldMetaData("device_exp_id", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.REQUEST_EXP_ID, new FieldMetaData("request_exp_id", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte)2, 
            new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.QUEUE_PARAMS, new FieldMetaData("queue_params", (byte)2, 
            new MapMetaData((byte)13, 
                new FieldValueMetaData((byte)11), 
                new FieldValueMetaData((byte)11))));
        tmpMap.put(_Fields.REQUEST_DOMAIN, new FieldMetaData("request_domain", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.CLIENT_IP, new FieldMetaData("client_ip", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.PERSONALIZATION_DISABLED, new FieldMetaData("personalization_disabled", (byte)2, 
            new FieldValueMetaData((byte)2)));
        tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.INTENTION, new FieldMetaData("intention", (byte)2, 
            new MapMetaData((byte)13, 
                new FieldValueMetaData((byte)11), 
                new FieldValueMetaData((byte)11))));
      // The map is wrapped as unmodifiable before it is published, and addStructMetaDataMap
      // registers it under this class so library code can look up the field metadata by class
      // alone.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(AiRecommendRecallRequest.class, metaDataMap);
    }

    /**
     * Leaves every object field null and both isset bits clear, so isSet reports every field as
     * unset and validate would fail until the required ones are assigned.
     */
    public AiRecommendRecallRequest() {
    }

    /**
     * Sets only the required fields and leaves all nine optional ones unset; no argument is
     * checked, so passing null here still produces a struct that validate rejects.
     */
    public AiRecommendRecallRequest(
      String requestid,
      UserDeviceInfo user_device_info,
      BusinessRequestChannel channel,
      Map<String,String> queue_uri_map)
    {
      this();
      this.requestid = requestid;
      this.user_device_info = user_device_info;
      this.channel = channel;
      this.queue_uri_map = queue_uri_map;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public AiRecommendRecallRequest(AiRecommendRecallRequest other) {
      // The new BitSet starts empty, so clear then OR copies the other instance's presence bits
      // exactly, which the unconditional primitive copies below depend on.
      __isset_bit_vector.clear();
      __isset_bit_vector.or(other.__isset_bit_vector);
      if (other.isSetRequestid()) {
        // Strings are immutable, so sharing the reference gives the same result as a copy; the
        // same holds for every String field and enum copied below.
        this.requestid = other.requestid;
      }
      if (other.isSetUser_device_info()) {
        // A new UserDeviceInfo is built from the other's instance instead of sharing the
        // reference, so the two structs do not hold the same nested object.
        this.user_device_info = new UserDeviceInfo(other.user_device_info);
      }
      if (other.isSetChannel()) {
        this.channel = other.channel;
      }
      if (other.isSetQueue_uri_map()) {
        // Rebuilds the map entry by entry into a fresh HashMap; because keys and values are
        // immutable Strings, copying references is enough and a later put on either struct's map
        // leaves the other unchanged.
        Map<String,String> __this__queue_uri_map = new HashMap<String,String>();
        for (Map.Entry<String, String> other_element : other.queue_uri_map.entrySet()) {
          String other_element_key = other_element.getKey();
          String other_element_value = other_element.getValue();
          String __this__queue_uri_map_copy_key = other_element_key;
          String __this__queue_uri_map_copy_value = other_element_value;
          __this__queue_uri_map.put(__this__queue_uri_map_copy_key, __this__queue_uri_map_copy_value);
        }
        this.queue_uri_map = __this__queue_uri_map;
      }
      if (other.isSetDevice_exp_id()) {
        this.device_exp_id = other.device_exp_id;
      }
      if (other.isSetRequest_exp_id()) {
        this.request_exp_id = other.request_exp_id;
      }
      // Copied whether or not it is set; the bits copied at the top already decide whether this
      // value counts as present.
      this.timestamp = other.timestamp;
      if (other.isSetQueue_params()) {
        // Same per-entry copy as queue_uri_map, giving this struct its own HashMap for
        // queue_params.
        Map<String,String> __this__queue_params = new HashMap<String,String>();
        for (Map.Entry<String, String> other_element : other.queue_params.entrySet()) {
          String other_element_key = other_element.getKey();
          String other_element_value = other_element.getValue();
          String __this__queue_params_copy_key = other_element_key;
          String __this__queue_params_copy_value = other_element_value;
          __this__queue_params.put(__this__queue_params_copy_key, __this__queue_params_copy_value);
        }
        this.queue_params = __this__queue_params;
      }
      if (other.isSetRequest_domain()) {
        this.request_domain = other.request_domain;
      }
      if (other.isSetClient_ip()) {
        this.client_ip = other.client_ip;
      }
      // Copied unconditionally for the same reason as timestamp: presence comes from the bit
      // already copied.
      this.personalization_disabled = other.personalization_disabled;
      if (other.isSetOrigin_request_id()) {
        this.origin_request_id = other.origin_request_id;
      }
      if (other.isSetIntention()) {
        // Same per-entry copy again, so the intention map is not shared with the source struct.
        Map<String,String> __this__intention = new HashMap<String,String>();
        for (Map.Entry<String, String> other_element : other.intention.entrySet()) {
          String other_element_key = other_element.getKey();
          String other_element_value = other_element.getValue();
          String __this__intention_copy_key = other_element_key;
          String __this__intention_copy_value = other_element_value;
          __this__intention.put(__this__intention_copy_key, __this__intention_copy_value);
        }
        this.intention = __this__intention;
      }
    }

    /**
     * Delegates to the copy constructor, so the result has separate maps and device info but
     * shares the immutable strings and the enum constant.
     */
    public AiRecommendRecallRequest deepCopy() {
      return new AiRecommendRecallRequest(this);
    }

    @Override
    public void clear() {
      // Every object field goes back to null; each primitive has its presence bit cleared and its
      // value reset to 0 or false, so a cleared struct equals a newly constructed one.
      this.requestid = null;
      this.user_device_info = null;
      this.channel = null;
      this.queue_uri_map = null;
      this.device_exp_id = null;
      this.request_exp_id = null;
      setTimestampIsSet(false);
      this.timestamp = 0;
      this.queue_params = null;
      this.request_domain = null;
      this.client_ip = null;
      setPersonalization_disabledIsSet(false);
      this.personalization_disabled = false;
      this.origin_request_id = null;
      this.intention = null;
    }

    public String getRequestid() {
      return this.requestid;
    }

    /**
     * Returns this so setters can be chained; passing null leaves the field unset, exactly as
     * unsetRequestid would.
     */
    public AiRecommendRecallRequest setRequestid(String requestid) {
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
     * For a null-tracked field only false has an effect: setRequestidIsSet(true) cannot invent a
     * value and leaves the field as it was.
     */
    public void setRequestidIsSet(boolean value) {
      if (!value) {
        this.requestid = null;
      }
    }

    public UserDeviceInfo getUser_device_info() {
      return this.user_device_info;
    }

    public AiRecommendRecallRequest setUser_device_info(UserDeviceInfo user_device_info) {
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

    /**
     * Same rule as the other object fields: false nulls the struct, true changes nothing.
     */
    public void setUser_device_infoIsSet(boolean value) {
      if (!value) {
        this.user_device_info = null;
      }
    }

    /**
     * @see BusinessRequestChannel
     */
    public BusinessRequestChannel getChannel() {
      return this.channel;
    }

    /**
     * @see BusinessRequestChannel
     */
    public AiRecommendRecallRequest setChannel(BusinessRequestChannel channel) {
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

    /**
     * Returns 0 both when the map is null and when it is empty, so this cannot tell an unset field
     * from an empty one; isSetQueue_uri_map can.
     */
    public int getQueue_uri_mapSize() {
      return (this.queue_uri_map == null) ? 0 : this.queue_uri_map.size();
    }

    /**
     * The first put creates a HashMap, which also makes the field count as set; later puts with an
     * existing key overwrite its value.
     */
    public void putToQueue_uri_map(String key, String val) {
      if (this.queue_uri_map == null) {
        this.queue_uri_map = new HashMap<String,String>();
      }
      this.queue_uri_map.put(key, val);
    }

    /**
     * Hands out the live map, not a copy, so changes made through the returned reference change
     * this struct.
     */
    public Map<String,String> getQueue_uri_map() {
      return this.queue_uri_map;
    }

    public AiRecommendRecallRequest setQueue_uri_map(Map<String,String> queue_uri_map) {
      this.queue_uri_map = queue_uri_map;
      return this;
    }

    public void unsetQueue_uri_map() {
      this.queue_uri_map = null;
    }

    /** Returns true if field queue_uri_map is set (has been assigned a value) and false otherwise */
    public boolean isSetQueue_uri_map() {
      return this.queue_uri_map != null;
    }

    public void setQueue_uri_mapIsSet(boolean value) {
      if (!value) {
        this.queue_uri_map = null;
      }
    }

    public String getDevice_exp_id() {
      return this.device_exp_id;
    }

    public AiRecommendRecallRequest setDevice_exp_id(String device_exp_id) {
      this.device_exp_id = device_exp_id;
      return this;
    }

    public void unsetDevice_exp_id() {
      this.device_exp_id = null;
    }

    /** Returns true if field device_exp_id is set (has been assigned a value) and false otherwise */
    public boolean isSetDevice_exp_id() {
      return this.device_exp_id != null;
    }

    public void setDevice_exp_idIsSet(boolean value) {
      if (!value) {
        this.device_exp_id = null;
      }
    }

    public String getRequest_exp_id() {
      return this.request_exp_id;
    }

    public AiRecommendRecallRequest setRequest_exp_id(String request_exp_id) {
      this.request_exp_id = request_exp_id;
      return this;
    }

    public void unsetRequest_exp_id() {
      this.request_exp_id = null;
    }

    /** Returns true if field request_exp_id is set (has been assigned a value) and false otherwise */
    public boolean isSetRequest_exp_id() {
      return this.request_exp_id != null;
    }

    public void setRequest_exp_idIsSet(boolean value) {
      if (!value) {
        this.request_exp_id = null;
      }
    }

    /**
     * Returns the stored value whether or not the field is set; after clear or on a new instance
     * it is 0, and after unsetTimestamp it is whatever was last stored.
     */
    public long getTimestamp() {
      return this.timestamp;
    }

    /**
     * Stores the value first and then raises the presence bit, so even setTimestamp(0) makes
     * isSetTimestamp return true.
     */
    public AiRecommendRecallRequest setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      setTimestampIsSet(true);
      return this;
    }

    /**
     * Only the presence bit is cleared; the value stays. For example setTimestamp(5) then
     * unsetTimestamp() leaves getTimestamp() at 5 but isSetTimestamp() false, and equals,
     * hashCode, toString and compareTo then ignore the 5.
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

    /**
     * Same null-as-zero rule as getQueue_uri_mapSize.
     */
    public int getQueue_paramsSize() {
      return (this.queue_params == null) ? 0 : this.queue_params.size();
    }

    /**
     * Lazily creates the map on first use, which marks queue_params as set.
     */
    public void putToQueue_params(String key, String val) {
      if (this.queue_params == null) {
        this.queue_params = new HashMap<String,String>();
      }
      this.queue_params.put(key, val);
    }

    public Map<String,String> getQueue_params() {
      return this.queue_params;
    }

    public AiRecommendRecallRequest setQueue_params(Map<String,String> queue_params) {
      this.queue_params = queue_params;
      return this;
    }

    public void unsetQueue_params() {
      this.queue_params = null;
    }

    /** Returns true if field queue_params is set (has been assigned a value) and false otherwise */
    public boolean isSetQueue_params() {
      return this.queue_params != null;
    }

    public void setQueue_paramsIsSet(boolean value) {
      if (!value) {
        this.queue_params = null;
      }
    }

    public String getRequest_domain() {
      return this.request_domain;
    }

    public AiRecommendRecallRequest setRequest_domain(String request_domain) {
      this.request_domain = request_domain;
      return this;
    }

    public void unsetRequest_domain() {
      this.request_domain = null;
    }

    /** Returns true if field request_domain is set (has been assigned a value) and false otherwise */
    public boolean isSetRequest_domain() {
      return this.request_domain != null;
    }

    public void setRequest_domainIsSet(boolean value) {
      if (!value) {
        this.request_domain = null;
      }
    }

    public String getClient_ip() {
      return this.client_ip;
    }

    public AiRecommendRecallRequest setClient_ip(String client_ip) {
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

    /**
     * Like getTimestamp, returns the stored boolean regardless of the presence bit, so false is
     * also what an unset field reports.
     */
    public boolean isPersonalization_disabled() {
      return this.personalization_disabled;
    }

    /**
     * Sets the value and then bit 1, so an explicit false is distinguishable from "never set".
     */
    public AiRecommendRecallRequest setPersonalization_disabled(boolean personalization_disabled) {
      this.personalization_disabled = personalization_disabled;
      setPersonalization_disabledIsSet(true);
      return this;
    }

    /**
     * Clears bit 1 only; the stored boolean is left as it was and is ignored by equals and the
     * other set-aware methods.
     */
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

    public String getOrigin_request_id() {
      return this.origin_request_id;
    }

    public AiRecommendRecallRequest setOrigin_request_id(String origin_request_id) {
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

    public int getIntentionSize() {
      return (this.intention == null) ? 0 : this.intention.size();
    }

    /**
     * The first put creates the intention map and so marks the field as set.
     */
    public void putToIntention(String key, String val) {
      if (this.intention == null) {
        this.intention = new HashMap<String,String>();
      }
      this.intention.put(key, val);
    }

    public Map<String,String> getIntention() {
      return this.intention;
    }

    public AiRecommendRecallRequest setIntention(Map<String,String> intention) {
      this.intention = intention;
      return this;
    }

    public void unsetIntention() {
      this.intention = null;
    }

    /** Returns true if field intention is set (has been assigned a value) and false otherwise */
    public boolean isSetIntention() {
      return this.intention != null;
    }

    public void setIntentionIsSet(boolean value) {
      if (!value) {
        this.intention = null;
      }
    }

    /**
     * A null value unsets the field; otherwise the value is cast to the field's Java type, so a
     * value of the wrong type throws ClassCastException, and the map cases are unchecked casts
     * whose element types are not verified.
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

      case QUEUE_URI_MAP:
        if (value == null) {
          unsetQueue_uri_map();
        } else {
          setQueue_uri_map((Map<String,String>)value);
        }
        break;

      case DEVICE_EXP_ID:
        if (value == null) {
          unsetDevice_exp_id();
        } else {
          setDevice_exp_id((String)value);
        }
        break;

      case REQUEST_EXP_ID:
        if (value == null) {
          unsetRequest_exp_id();
        } else {
          setRequest_exp_id((String)value);
        }
        break;

      case TIMESTAMP:
        if (value == null) {
          unsetTimestamp();
        } else {
          // The cast is to Long before unboxing, so passing an Integer such as 5 rather than 5L
          // throws ClassCastException.
          setTimestamp((Long)value);
        }
        break;

      case QUEUE_PARAMS:
        if (value == null) {
          unsetQueue_params();
        } else {
          setQueue_params((Map<String,String>)value);
        }
        break;

      case REQUEST_DOMAIN:
        if (value == null) {
          unsetRequest_domain();
        } else {
          setRequest_domain((String)value);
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
          // Cast to Boolean and unboxed, which also marks the field as set through
          // setPersonalization_disabled.
          setPersonalization_disabled((Boolean)value);
        }
        break;

      case ORIGIN_REQUEST_ID:
        if (value == null) {
          unsetOrigin_request_id();
        } else {
          setOrigin_request_id((String)value);
        }
        break;

      case INTENTION:
        if (value == null) {
          unsetIntention();
        } else {
          setIntention((Map<String,String>)value);
        }
        break;

      }
    }

    /**
     * Primitive fields come back boxed and are returned even when unset, so a value of 0 or false
     * here does not mean the field is present; check isSet first.
     */
    public Object getFieldValue(_Fields field) {
      switch (field) {
      case REQUESTID:
        return getRequestid();

      case USER_DEVICE_INFO:
        return getUser_device_info();

      case CHANNEL:
        return getChannel();

      case QUEUE_URI_MAP:
        return getQueue_uri_map();

      case DEVICE_EXP_ID:
        return getDevice_exp_id();

      case REQUEST_EXP_ID:
        return getRequest_exp_id();

      case TIMESTAMP:
        return new Long(getTimestamp());

      case QUEUE_PARAMS:
        return getQueue_params();

      case REQUEST_DOMAIN:
        return getRequest_domain();

      case CLIENT_IP:
        return getClient_ip();

      case PERSONALIZATION_DISABLED:
        return new Boolean(isPersonalization_disabled());

      case ORIGIN_REQUEST_ID:
        return getOrigin_request_id();

      case INTENTION:
        return getIntention();

      }
      // Every constant has a case above, so this line is reached only if a constant is added to
      // _Fields without a case here; a null field throws NullPointerException at the switch
      // instead.
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly with
      // IllegalArgumentException.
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
      case QUEUE_URI_MAP:
        return isSetQueue_uri_map();
      case DEVICE_EXP_ID:
        return isSetDevice_exp_id();
      case REQUEST_EXP_ID:
        return isSetRequest_exp_id();
      case TIMESTAMP:
        return isSetTimestamp();
      case QUEUE_PARAMS:
        return isSetQueue_params();
      case REQUEST_DOMAIN:
        return isSetRequest_domain();
      case CLIENT_IP:
        return isSetClient_ip();
      case PERSONALIZATION_DISABLED:
        return isSetPersonalization_disabled();
      case ORIGIN_REQUEST_ID:
        return isSetOrigin_request_id();
      case INTENTION:
        return isSetIntention();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      // Any other type, including null, is simply not equal rather than throwing.
      if (that instanceof AiRecommendRecallRequest)
        return this.equals((AiRecommendRecallRequest)that);
      return false;
    }

    public boolean equals(AiRecommendRecallRequest that) {
      if (that == null)
        return false;

      // Presence is compared before value: two unset fields match, one set and one unset never
      // match, and only when both are set are the values compared; the leading true is a no-op.
      boolean this_present_requestid = true && this.isSetRequestid();
      boolean that_present_requestid = true && that.isSetRequestid();
      if (this_present_requestid || that_present_requestid) {
        if (!(this_present_requestid && that_present_requestid))
          return false;
        // Both sides are known non-null here, so calling equals on this side cannot hit a null.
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

      boolean this_present_queue_uri_map = true && this.isSetQueue_uri_map();
      boolean that_present_queue_uri_map = true && that.isSetQueue_uri_map();
      if (this_present_queue_uri_map || that_present_queue_uri_map) {
        if (!(this_present_queue_uri_map && that_present_queue_uri_map))
          return false;
        // Map equality is by contents, so two different HashMap instances with the same entries
        // compare equal.
        if (!this.queue_uri_map.equals(that.queue_uri_map))
          return false;
      }

      boolean this_present_device_exp_id = true && this.isSetDevice_exp_id();
      boolean that_present_device_exp_id = true && that.isSetDevice_exp_id();
      if (this_present_device_exp_id || that_present_device_exp_id) {
        if (!(this_present_device_exp_id && that_present_device_exp_id))
          return false;
        if (!this.device_exp_id.equals(that.device_exp_id))
          return false;
      }

      boolean this_present_request_exp_id = true && this.isSetRequest_exp_id();
      boolean that_present_request_exp_id = true && that.isSetRequest_exp_id();
      if (this_present_request_exp_id || that_present_request_exp_id) {
        if (!(this_present_request_exp_id && that_present_request_exp_id))
          return false;
        if (!this.request_exp_id.equals(that.request_exp_id))
          return false;
      }

      // Because presence comes from the bit, two structs with different stored timestamps still
      // compare equal when neither has the field set.
      boolean this_present_timestamp = true && this.isSetTimestamp();
      boolean that_present_timestamp = true && that.isSetTimestamp();
      if (this_present_timestamp || that_present_timestamp) {
        if (!(this_present_timestamp && that_present_timestamp))
          return false;
        // Compared with != since timestamp is a primitive long rather than an object.
        if (this.timestamp != that.timestamp)
          return false;
      }

      boolean this_present_queue_params = true && this.isSetQueue_params();
      boolean that_present_queue_params = true && that.isSetQueue_params();
      if (this_present_queue_params || that_present_queue_params) {
        if (!(this_present_queue_params && that_present_queue_params))
          return false;
        if (!this.queue_params.equals(that.queue_params))
          return false;
      }

      boolean this_present_request_domain = true && this.isSetRequest_domain();
      boolean that_present_request_domain = true && that.isSetRequest_domain();
      if (this_present_request_domain || that_present_request_domain) {
        if (!(this_present_request_domain && that_present_request_domain))
          return false;
        if (!this.request_domain.equals(that.request_domain))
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
        // Only reached when both sides have the bit set, so an unset true and an unset false do
        // not make the structs differ.
        if (this.personalization_disabled != that.personalization_disabled)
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

      boolean this_present_intention = true && this.isSetIntention();
      boolean that_present_intention = true && that.isSetIntention();
      if (this_present_intention || that_present_intention) {
        if (!(this_present_intention && that_present_intention))
          return false;
        if (!this.intention.equals(that.intention))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Mirrors equals: for each field a presence flag is appended, then the value only when
      // present, so equal structs always produce the same hash.
      HashCodeBuilder builder = new HashCodeBuilder();

      boolean present_requestid = true && (isSetRequestid());
      builder.append(present_requestid);
      if (present_requestid)
        builder.append(requestid);

      boolean present_user_device_info = true && (isSetUser_device_info());
      builder.append(present_user_device_info);
      if (present_user_device_info)
        builder.append(user_device_info);

      boolean present_channel = true && (isSetChannel());
      builder.append(present_channel);
      // The enum is hashed through its getValue() result rather than the constant itself, whose
      // hashCode in Java is identity based and may differ between runs.
      if (present_channel)
        builder.append(channel.getValue());

      boolean present_queue_uri_map = true && (isSetQueue_uri_map());
      builder.append(present_queue_uri_map);
      if (present_queue_uri_map)
        builder.append(queue_uri_map);

      boolean present_device_exp_id = true && (isSetDevice_exp_id());
      builder.append(present_device_exp_id);
      if (present_device_exp_id)
        builder.append(device_exp_id);

      boolean present_request_exp_id = true && (isSetRequest_exp_id());
      builder.append(present_request_exp_id);
      if (present_request_exp_id)
        builder.append(request_exp_id);

      boolean present_timestamp = true && (isSetTimestamp());
      builder.append(present_timestamp);
      if (present_timestamp)
        builder.append(timestamp);

      boolean present_queue_params = true && (isSetQueue_params());
      builder.append(present_queue_params);
      if (present_queue_params)
        builder.append(queue_params);

      boolean present_request_domain = true && (isSetRequest_domain());
      builder.append(present_request_domain);
      if (present_request_domain)
        builder.append(request_domain);

      boolean present_client_ip = true && (isSetClient_ip());
      builder.append(present_client_ip);
      if (present_client_ip)
        builder.append(client_ip);

      boolean present_personalization_disabled = true && (isSetPersonalization_disabled());
      builder.append(present_personalization_disabled);
      if (present_personalization_disabled)
        builder.append(personalization_disabled);

      boolean present_origin_request_id = true && (isSetOrigin_request_id());
      builder.append(present_origin_request_id);
      if (present_origin_request_id)
        builder.append(origin_request_id);

      boolean present_intention = true && (isSetIntention());
      builder.append(present_intention);
      if (present_intention)
        builder.append(intention);

      return builder.toHashCode();
    }

  /**
   * Checks the four required fields in id order and stops at the first null; optional fields are
   * never checked, and an empty queue_uri_map passes because only null is rejected.
   */
  public void validate() {
    try {
      // check for required fields
      if (requestid == null) {
        // The message embeds toString(), so the whole struct, including any other unset required
        // fields shown as null, ends up in the exception text.
        throw new TProtocolException("Required field 'requestid' was not present! Struct: " + toString());
      }
      if (user_device_info == null) {
        throw new TProtocolException("Required field 'user_device_info' was not present! Struct: " + toString());
      }
      if (channel == null) {
        throw new TProtocolException("Required field 'channel' was not present! Struct: " + toString());
      }
      if (queue_uri_map == null) {
        throw new TProtocolException("Required field 'queue_uri_map' was not present! Struct: " + toString());
      }
    } catch (Throwable thrown) {
      // TProtocolException is checked, and sneakyThrow lets it leave validate even though validate
      // declares no throws clause; callers receive it unchanged rather than wrapped.
      throw sneakyThrow(thrown);
    }
  }

  public void write(TProtocol oprot) {
    // Required fields are checked first, so a struct missing any of them fails here with the
    // TProtocolException from validate before the next statement runs.
    validate();
    // Always ends in a NullPointerException.
    throw null;
  }

  @Override
  public String toString() {
    // The four required fields are always printed, as "null" when absent, while optional fields
    // appear only when set; a new instance prints as AiRecommendRecallRequest(requestid:null,
    // user_device_info:null, channel:null, queue_uri_map:null).
    StringBuilder sb = new StringBuilder("AiRecommendRecallRequest(");
    boolean first = true;

    sb.append("requestid:");
    if (this.requestid == null) {
      sb.append("null");
    } else {
      sb.append(this.requestid);
    }
    // first is already false after the first required field, so every later section, required or
    // optional, is preceded by ", ".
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
    sb.append("queue_uri_map:");
    if (this.queue_uri_map == null) {
      sb.append("null");
    } else {
      sb.append(this.queue_uri_map);
    }
    first = false;
    // Each optional field is printed only when its isSet check passes, so unset fields leave no
    // trace in the string.
    if (isSetDevice_exp_id()) {
      if (!first) sb.append(", ");
      sb.append("device_exp_id:");
      if (this.device_exp_id == null) {
        sb.append("null");
      } else {
        sb.append(this.device_exp_id);
      }
      first = false;
    }
    if (isSetRequest_exp_id()) {
      if (!first) sb.append(", ");
      sb.append("request_exp_id:");
      if (this.request_exp_id == null) {
        sb.append("null");
      } else {
        sb.append(this.request_exp_id);
      }
      first = false;
    }
    // Uses the presence bit, so a stored timestamp left behind by unsetTimestamp is not printed.
    if (isSetTimestamp()) {
      if (!first) sb.append(", ");
      sb.append("timestamp:");
      sb.append(this.timestamp);
      first = false;
    }
    if (isSetQueue_params()) {
      if (!first) sb.append(", ");
      sb.append("queue_params:");
      if (this.queue_params == null) {
        sb.append("null");
      } else {
        sb.append(this.queue_params);
      }
      first = false;
    }
    if (isSetRequest_domain()) {
      if (!first) sb.append(", ");
      sb.append("request_domain:");
      if (this.request_domain == null) {
        sb.append("null");
      } else {
        sb.append(this.request_domain);
      }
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
    // Same rule as timestamp: an unset flag is omitted even though the stored boolean is still
    // there.
    if (isSetPersonalization_disabled()) {
      if (!first) sb.append(", ");
      sb.append("personalization_disabled:");
      sb.append(this.personalization_disabled);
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
    if (isSetIntention()) {
      if (!first) sb.append(", ");
      sb.append("intention:");
      if (this.intention == null) {
        sb.append("null");
      } else {
        sb.append(this.intention);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

    /**
     * Orders field by field in id order, comparing presence first, where unset sorts before set
     * because false is less than true, and values only when both are set. For example, if all
     * earlier fields match and only other has timestamp set, the result is negative.
     */
    @Override
    public int compareTo(AiRecommendRecallRequest other) {
        // An instance of a different runtime class, such as a subclass, is ordered by class name
        // before any field is looked at; a null other throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean.compareTo returns a negative number when this side is unset and the other is
        // set, which puts structs missing a field first.
        lastComparison = Boolean.valueOf(isSetRequestid()).compareTo(other.isSetRequestid());
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (isSetRequestid()) {
          // Only reached when this side is set, and the presence check above has already shown
          // that other is set too, so both values are non-null.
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
        lastComparison = Boolean.valueOf(isSetQueue_uri_map()).compareTo(other.isSetQueue_uri_map());
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (isSetQueue_uri_map()) {
          lastComparison = TBaseHelper.compareTo(this.queue_uri_map, other.queue_uri_map);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = Boolean.valueOf(isSetDevice_exp_id()).compareTo(other.isSetDevice_exp_id());
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (isSetDevice_exp_id()) {
          lastComparison = TBaseHelper.compareTo(this.device_exp_id, other.device_exp_id);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = Boolean.valueOf(isSetRequest_exp_id()).compareTo(other.isSetRequest_exp_id());
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (isSetRequest_exp_id()) {
          lastComparison = TBaseHelper.compareTo(this.request_exp_id, other.request_exp_id);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (isSetTimestamp()) {
          // Compares the primitive values only when both presence bits are set, consistent with
          // equals ignoring unset timestamps.
          lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = Boolean.valueOf(isSetQueue_params()).compareTo(other.isSetQueue_params());
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (isSetQueue_params()) {
          lastComparison = TBaseHelper.compareTo(this.queue_params, other.queue_params);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = Boolean.valueOf(isSetRequest_domain()).compareTo(other.isSetRequest_domain());
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (isSetRequest_domain()) {
          lastComparison = TBaseHelper.compareTo(this.request_domain, other.request_domain);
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
        lastComparison = Boolean.valueOf(isSetIntention()).compareTo(other.isSetIntention());
        if (lastComparison != 0) {
          return lastComparison;
        }
        if (isSetIntention()) {
          lastComparison = TBaseHelper.compareTo(this.intention, other.intention);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        // Zero only when every field has the same presence on both sides and every present pair
        // compares equal, which agrees with equals for these field types.
        return 0;
    }

    /**
     * Delegates to findByThriftId, so an unknown id gives null rather than an exception.
     */
    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) {
      // Always ends in a NullPointerException.
      throw null;
    }

    /** Rethrows any throwable without declaring it as a checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure the cast to T does nothing at runtime, so the original throwable is
      // rethrown as is; the RuntimeException return type is never produced and only lets callers
      // write throw sneakyThrow(x) so the compiler treats the call as ending the path.
      throw (T) thrown;
    }

}
