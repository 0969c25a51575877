/*
 * Represents the reply to a content request as a Thrift struct: a request id, an int status that
 * defaults to 0 with message "OK", a cost, an optional server_ip, a string-to-string
 * item_content_map and an optional origin_request_id. Object fields count as set when non-null,
 * while the two int fields record set state in a two-bit BitSet kept by their setters, unset
 * methods and the copy constructor. The _Fields enum maps Thrift ids and names to fields, and
 * setFieldValue, getFieldValue and isSet dispatch through it to the typed accessors. validate
 * checks the required object fields, and a static block registers per-field metadata with Thrift.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({ "boxing", "nls" })

/**
 * 内容获取接口
 */
public class AiRecommendGetContentResponse implements TBase<AiRecommendGetContentResponse, AiRecommendGetContentResponse._Fields>, java.io.Serializable, Cloneable
  {
  /**
   * Enumeration of all AiRecommendGetContentResponse fields.
   */
  public enum _Fields implements TFieldIdEnum {
      /**
       * 请求id，与request id对应
       */
      REQUESTID((short)1, "requestid"),
      /**
       * 状态码，0为成功，其余为失败。
       */
      STATUS((short)2, "status"),
      /**
       * 返回消息，status失败的时候的状态描述
       */
      MESSAGE((short)3, "message"),
      /**
       * 总消耗时间
       */
      COST((short)4, "cost"),
      /**
       * 服务ip
       */
      SERVER_IP((short)5, "server_ip"),
      /**
       * 文章内容
       */
      ITEM_CONTENT_MAP((short)6, "item_content_map"),
      /**
       * 原始请求id
       */
      ORIGIN_REQUEST_ID((short)7, "origin_request_id");
  
      /**
       * Lookup table from wire name to constant, filled once by the static block below from every
       * enum constant, so findByName needs no scan.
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
        // Ids 1 to 7 map to the constants in declaration order; any other id, such as 0 or 8,
        // gives null so callers can skip fields they do not know.
        switch(fieldId) {
          case 1: // REQUESTID
            return REQUESTID;
          case 2: // STATUS
            return STATUS;
          case 3: // MESSAGE
            return MESSAGE;
          case 4: // COST
            return COST;
          case 5: // SERVER_IP
            return SERVER_IP;
          case 6: // ITEM_CONTENT_MAP
            return ITEM_CONTENT_MAP;
          case 7: // ORIGIN_REQUEST_ID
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
        // For example, id 8 is not declared, so this throws IllegalArgumentException with the
        // message "Field 8 doesn't exist!".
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
  
      /**
       * Numeric id used to tag the field on the wire; it matches the id in the matching
       * *_FIELD_DESC below.
       */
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
  private static final int __STATUS_ISSET_ID = 0;
  // Bit positions inside __isset_bit_vector: bit 0 records whether status was assigned and bit 1
  // whether cost was, because a primitive int cannot be null.
  private static final int __COST_ISSET_ID = 1;
  // Only status and cost use this vector; every object field reports set state through a null
  // check instead.
  private BitSet __isset_bit_vector = new BitSet(2);

  /*
 * Descriptive information about this thrift Type
 */
private static final TStruct STRUCT_DESC = new TStruct("AiRecommendGetContentResponse");

  /**
   * 请求id，与request id对应
   */
  public String requestid;
  // Each *_FIELD_DESC pairs a field's name with its Thrift type and numeric id, and these ids must
  // stay the same as those in _Fields.
  private static final TField REQUESTID_FIELD_DESC = new TField("requestid", TType.STRING, (short)1);
  /**
   * 状态码，0为成功，其余为失败。
   */
  public int status;
  private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)2);
  /**
   * 返回消息，status失败的时候的状态描述
   */
  public String message;
  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)3);
  /**
   * 总消耗时间
   */
  public int cost;
  private static final TField COST_FIELD_DESC = new TField("cost", TType.I32, (short)4);
  /**
   * 服务ip
   */
  public String server_ip;
  private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", TType.STRING, (short)5);
  /**
   * 文章内容
   */
  public Map<String,String> item_content_map;
  private static final TField ITEM_CONTENT_MAP_FIELD_DESC = new TField("item_content_map", TType.MAP, (short)6);
  /**
   * 原始请求id
   */
  public String origin_request_id;
  private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", TType.STRING, (short)7);

  // Filled and made unmodifiable in the static block at the end of the class, so callers can read
  // it but not change it.
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  // Sets the declared defaults, status 0 and message "OK", but leaves the status bit clear, so
  // isSetStatus is false until setStatus is called.
  public AiRecommendGetContentResponse() {
    this.status = 0;

    this.message = "OK";

  }

  // Takes only the required fields; server_ip and origin_request_id stay null. The status and cost
  // bits are set here even when the values passed are 0.
  public AiRecommendGetContentResponse(
    String requestid,
    int status,
    String message,
    int cost,
    Map<String,String> item_content_map)
  {
    this();
    this.requestid = requestid;
    this.status = status;
    setStatusIsSet(true);
    this.message = message;
    this.cost = cost;
    setCostIsSet(true);
    this.item_content_map = item_content_map;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public AiRecommendGetContentResponse(AiRecommendGetContentResponse other) {
    // Copies the set bits first so isSetStatus and isSetCost match the source before any values
    // are copied.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetRequestid()) {
      this.requestid = other.requestid;
    }
    // The int fields are copied unconditionally, since an unset int still holds a value and the
    // copied bits carry its set state.
    this.status = other.status;
    if (other.isSetMessage()) {
      this.message = other.message;
    }
    this.cost = other.cost;
    if (other.isSetServer_ip()) {
      this.server_ip = other.server_ip;
    }
    if (other.isSetItem_content_map()) {
      // Builds a new HashMap so later puts on either object do not affect the other; keys and
      // values are Strings and are shared by reference.
      Map<String,String> __this__item_content_map = new HashMap<String,String>();
      for (Map.Entry<String, String> other_element : other.item_content_map.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        String __this__item_content_map_copy_key = other_element_key;

        String __this__item_content_map_copy_value = other_element_value;

        __this__item_content_map.put(__this__item_content_map_copy_key, __this__item_content_map_copy_value);
      }
      this.item_content_map = __this__item_content_map;
    }
    if (other.isSetOrigin_request_id()) {
      this.origin_request_id = other.origin_request_id;
    }
  }

  // Delegates to the copy constructor, so the result owns its own map.
  public AiRecommendGetContentResponse deepCopy() {
    return new AiRecommendGetContentResponse(this);
  }

  @Override
  public void clear() {
    // Restores the constructor defaults: status back to 0 and message back to "OK", not null, so
    // isSetMessage stays true after clear.
    this.requestid = null;
    this.status = 0;

    this.message = "OK";

    // Only the cost bit is cleared here; the status bit is left as it was.
    setCostIsSet(false);
    this.cost = 0;
    this.server_ip = null;
    this.item_content_map = null;
    this.origin_request_id = null;
  }

  /**
   * 请求id，与request id对应
   */
  public String getRequestid() {
    return this.requestid;
  }

  /**
   * 请求id，与request id对应
   */
  public AiRecommendGetContentResponse setRequestid(String requestid) {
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

  // Passing true does nothing, because for object fields being set just means being non-null and
  // that needs a real value.
  public void setRequestidIsSet(boolean __value) {
    if (!__value) {
      this.requestid = null;
    }
  }

  /**
   * 状态码，0为成功，其余为失败。
   */
  public int getStatus() {
    return this.status;
  }

  /**
   * 状态码，0为成功，其余为失败。
   */
  public AiRecommendGetContentResponse setStatus(int status) {
    // Marking the bit here lets isSetStatus and compareTo tell an explicit 0 apart from the
    // default 0.
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  // Only the bit is cleared; the int keeps its last value, and equals, hashCode and toString still
  // use that value.
  public void unsetStatus() {
    __isset_bit_vector.clear(__STATUS_ISSET_ID);
  }

  /** Returns true if field status is set (has been assigned a value) and false otherwise */
  public boolean isSetStatus() {
    return __isset_bit_vector.get(__STATUS_ISSET_ID);
  }

  public void setStatusIsSet(boolean __value) {
    __isset_bit_vector.set(__STATUS_ISSET_ID, __value);
  }

  /**
   * 返回消息，status失败的时候的状态描述
   */
  public String getMessage() {
    return this.message;
  }

  /**
   * 返回消息，status失败的时候的状态描述
   */
  public AiRecommendGetContentResponse setMessage(String message) {
    this.message = message;
    return this;
  }

  public void unsetMessage() {
    this.message = null;
  }

  /** Returns true if field message is set (has been assigned a value) and false otherwise */
  public boolean isSetMessage() {
    return this.message != null;
  }

  public void setMessageIsSet(boolean __value) {
    if (!__value) {
      this.message = null;
    }
  }

  /**
   * 总消耗时间
   */
  public int getCost() {
    return this.cost;
  }

  /**
   * 总消耗时间
   */
  public AiRecommendGetContentResponse setCost(int cost) {
    this.cost = cost;
    setCostIsSet(true);
    return this;
  }

  public void unsetCost() {
    __isset_bit_vector.clear(__COST_ISSET_ID);
  }

  /** Returns true if field cost is set (has been assigned a value) and false otherwise */
  public boolean isSetCost() {
    return __isset_bit_vector.get(__COST_ISSET_ID);
  }

  public void setCostIsSet(boolean __value) {
    __isset_bit_vector.set(__COST_ISSET_ID, __value);
  }

  /**
   * 服务ip
   */
  public String getServer_ip() {
    return this.server_ip;
  }

  /**
   * 服务ip
   */
  public AiRecommendGetContentResponse setServer_ip(String server_ip) {
    this.server_ip = server_ip;
    return this;
  }

  public void unsetServer_ip() {
    this.server_ip = null;
  }

  /** Returns true if field server_ip is set (has been assigned a value) and false otherwise */
  public boolean isSetServer_ip() {
    return this.server_ip != null;
  }

  public void setServer_ipIsSet(boolean __value) {
    if (!__value) {
      this.server_ip = null;
    }
  }

  // Returns 0 both for a null map and for an empty one, so callers cannot tell these apart by size
  // alone.
  public int getItem_content_mapSize() {
    return (this.item_content_map == null) ? 0 : this.item_content_map.size();
  }

  // Creates a HashMap lazily on the first put, which also makes isSetItem_content_map true from
  // then on.
  public void putToItem_content_map(String key, String val) {
    if (this.item_content_map == null) {
      this.item_content_map = new HashMap<String,String>();
    }
    this.item_content_map.put(key, val);
  }

  /**
   * 文章内容
   */
  public Map<String,String> getItem_content_map() {
    // Returns the stored map itself, so changes made through the returned map change this object.
    return this.item_content_map;
  }

  /**
   * 文章内容
   */
  public AiRecommendGetContentResponse setItem_content_map(Map<String,String> item_content_map) {
    // Stores the given map by reference without copying it; passing null unsets the field.
    this.item_content_map = item_content_map;
    return this;
  }

  public void unsetItem_content_map() {
    this.item_content_map = null;
  }

  /** Returns true if field item_content_map is set (has been assigned a value) and false otherwise */
  public boolean isSetItem_content_map() {
    return this.item_content_map != null;
  }

  public void setItem_content_mapIsSet(boolean __value) {
    if (!__value) {
      this.item_content_map = null;
    }
  }

  /**
   * 原始请求id
   */
  public String getOrigin_request_id() {
    return this.origin_request_id;
  }

  /**
   * 原始请求id
   */
  public AiRecommendGetContentResponse setOrigin_request_id(String origin_request_id) {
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

  public void setOrigin_request_idIsSet(boolean __value) {
    if (!__value) {
      this.origin_request_id = null;
    }
  }

  // Thin wrapper over _Fields.findByThriftId, so unknown ids give null rather than an exception.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  // A null value unsets the field; any other value is cast to the field's type, so a wrong type
  // such as a String for STATUS fails with ClassCastException.
  public void setFieldValue(_Fields field, Object __value) {
    switch (field) {
    case REQUESTID:
      if (__value == null) {
        unsetRequestid();
      } else {
        setRequestid((String)__value);
      }
      break;

    case STATUS:
      if (__value == null) {
        unsetStatus();
      } else {
        // The Integer is unboxed on the way into setStatus, which also sets the status bit.
        setStatus((Integer)__value);
      }
      break;

    case MESSAGE:
      if (__value == null) {
        unsetMessage();
      } else {
        setMessage((String)__value);
      }
      break;

    case COST:
      if (__value == null) {
        unsetCost();
      } else {
        setCost((Integer)__value);
      }
      break;

    case SERVER_IP:
      if (__value == null) {
        unsetServer_ip();
      } else {
        setServer_ip((String)__value);
      }
      break;

    case ITEM_CONTENT_MAP:
      if (__value == null) {
        unsetItem_content_map();
      } else {
        setItem_content_map((Map<String,String>)__value);
      }
      break;

    case ORIGIN_REQUEST_ID:
      if (__value == null) {
        unsetOrigin_request_id();
      } else {
        setOrigin_request_id((String)__value);
      }
      break;

    }
  }

  // Primitive fields are boxed so every field can be returned as an Object; unset object fields
  // come back as null.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUESTID:
      return getRequestid();

    case STATUS:
      return new Integer(getStatus());

    case MESSAGE:
      return getMessage();

    case COST:
      return new Integer(getCost());

    case SERVER_IP:
      return getServer_ip();

    case ITEM_CONTENT_MAP:
      return getItem_content_map();

    case ORIGIN_REQUEST_ID:
      return getOrigin_request_id();

    }
    // Reached only if a constant is added to _Fields without a case above; a null field fails
    // earlier, when the switch reads it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front with IllegalArgumentException rather than letting the switch fail on
    // it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REQUESTID:
      return isSetRequestid();
    case STATUS:
      return isSetStatus();
    case MESSAGE:
      return isSetMessage();
    case COST:
      return isSetCost();
    case SERVER_IP:
      return isSetServer_ip();
    case ITEM_CONTENT_MAP:
      return isSetItem_content_map();
    case ORIGIN_REQUEST_ID:
      return isSetOrigin_request_id();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Null or any non-instance gives false; instances go to the typed overload below.
    if (that == null)
      return false;
    if (that instanceof AiRecommendGetContentResponse)
      return this.equals((AiRecommendGetContentResponse)that);
    return false;
  }

  // For each object field both sides must be set or both unset, and set values must be equal; one
  // set and one null gives false.
  public boolean equals(AiRecommendGetContentResponse that) {
    if (that == null)
      return false;

    boolean this_present_requestid = true && this.isSetRequestid();
    boolean that_present_requestid = true && that.isSetRequestid();
    if (this_present_requestid || that_present_requestid) {
      if (!(this_present_requestid && that_present_requestid))
        return false;
      if (!this.requestid.equals(that.requestid))
        return false;
    }

    // Status is always treated as present, so two objects are compared on its value alone and its
    // set bit is ignored here.
    boolean this_present_status = true;
    boolean that_present_status = true;
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    boolean this_present_message = true && this.isSetMessage();
    boolean that_present_message = true && that.isSetMessage();
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message))
        return false;
      if (!this.message.equals(that.message))
        return false;
    }

    // Cost is handled like status: the value is compared and the set bit is ignored.
    boolean this_present_cost = true;
    boolean that_present_cost = true;
    if (this_present_cost || that_present_cost) {
      if (!(this_present_cost && that_present_cost))
        return false;
      if (this.cost != that.cost)
        return false;
    }

    boolean this_present_server_ip = true && this.isSetServer_ip();
    boolean that_present_server_ip = true && that.isSetServer_ip();
    if (this_present_server_ip || that_present_server_ip) {
      if (!(this_present_server_ip && that_present_server_ip))
        return false;
      if (!this.server_ip.equals(that.server_ip))
        return false;
    }

    boolean this_present_item_content_map = true && this.isSetItem_content_map();
    boolean that_present_item_content_map = true && that.isSetItem_content_map();
    if (this_present_item_content_map || that_present_item_content_map) {
      if (!(this_present_item_content_map && that_present_item_content_map))
        return false;
      // Compared with Map.equals, so entry order does not matter, only the same key-value pairs.
      if (!this.item_content_map.equals(that.item_content_map))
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
    // Appends each field's presence flag and then its value only when present, in the same order
    // equals checks them, so equal objects give equal hashes.
    HashCodeBuilder builder = new HashCodeBuilder();

    builder.append(isSetRequestid());
    if (isSetRequestid()) {
      builder.append(requestid);
    }

    // A constant true stands for the always-present status, matching how equals treats it; cost
    // below is handled the same way.
    builder.append(true);
    builder.append(status);

    builder.append(isSetMessage());
    if (isSetMessage()) {
      builder.append(message);
    }

    builder.append(true);
    builder.append(cost);

    builder.append(isSetServer_ip());
    if (isSetServer_ip()) {
      builder.append(server_ip);
    }

    builder.append(isSetItem_content_map());
    if (isSetItem_content_map()) {
      builder.append(item_content_map);
    }

    builder.append(isSetOrigin_request_id());
    if (isSetOrigin_request_id()) {
      builder.append(origin_request_id);
    }

    return builder.toHashCode();
  }

  // Objects of different runtime classes are ordered by class name before any field is looked at.
  public int compareTo(AiRecommendGetContentResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first: Boolean false sorts before true, so an object with requestid
    // null sorts before one that has it.
    lastComparison = Boolean.valueOf(isSetRequestid()).compareTo(other.isSetRequestid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestid()) {
      lastComparison = TBaseHelper.compareTo(requestid, other.requestid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, this uses the status bit, so a default object and one after setStatus(0) are
    // equal but compare as -1 here.
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = TBaseHelper.compareTo(status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = TBaseHelper.compareTo(message, other.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCost()).compareTo(other.isSetCost());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCost()) {
      lastComparison = TBaseHelper.compareTo(cost, other.cost);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServer_ip()).compareTo(other.isSetServer_ip());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServer_ip()) {
      lastComparison = TBaseHelper.compareTo(server_ip, other.server_ip);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetItem_content_map()).compareTo(other.isSetItem_content_map());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetItem_content_map()) {
      // TBaseHelper compares the two maps; this runs only when both are set, since the presence
      // check above has already returned otherwise.
      lastComparison = TBaseHelper.compareTo(item_content_map, other.item_content_map);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrigin_request_id()).compareTo(other.isSetOrigin_request_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrigin_request_id()) {
      lastComparison = TBaseHelper.compareTo(origin_request_id, other.origin_request_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) {
    throw null;
  }

  public void write(TProtocol oprot) {
    // validate runs first, so a missing requestid, message or item_content_map raises
    // TProtocolException before anything is written.
    validate();

    throw null;
  }

  @Override
  public String toString() {
    // For a default-built object this yields "AiRecommendGetContentResponse(requestid:null,
    // status:0, message:OK, cost:0, item_content_map:null)".
    StringBuilder sb = new StringBuilder("AiRecommendGetContentResponse(");
    boolean first = true;

    sb.append("requestid:");
    if (this.requestid == null) {
      sb.append("null");
    } else {
      sb.append(this.requestid);
    }
    // first only decides whether a ", " separator goes before the next entry.
    first = false;
    if (!first) sb.append(", ");
    sb.append("status:");
    sb.append(this.status);
    first = false;
    if (!first) sb.append(", ");
    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cost:");
    sb.append(this.cost);
    first = false;
    // server_ip and origin_request_id appear only when set, while the required fields are always
    // printed, even as null.
    if (isSetServer_ip()) {
      if (!first) sb.append(", ");
      sb.append("server_ip:");
      if (this.server_ip == null) {
        sb.append("null");
      } else {
        sb.append(this.server_ip);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("item_content_map:");
    if (this.item_content_map == null) {
      sb.append("null");
    } else {
      sb.append(this.item_content_map);
    }
    first = false;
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

  // Only the required object fields are checked here; status and cost are ints and so always hold
  // a value.
  public void validate() {
    try {
      // check for required fields
      if (requestid == null) {
        throw new TProtocolException("Required field 'requestid' was not present! Struct: " + toString());
      }
      if (message == null) {
        throw new TProtocolException("Required field 'message' was not present! Struct: " + toString());
      }
      if (item_content_map == null) {
        throw new TProtocolException("Required field 'item_content_map' was not present! Struct: " + toString());
      }
    } catch (Throwable thrown) {
      // TProtocolException is a checked exception that validate does not declare, so it is passed
      // through sneakyThrow to escape unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter T is unchecked, so the original throwable is thrown as is;
    // the RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  static {
    // An EnumMap keyed by _Fields holds one entry for each of the seven fields, with its
    // requirement level and value type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REQUESTID, new FieldMetaData("requestid", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.COST, new FieldMetaData("cost", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    // server_ip and origin_request_id are the only OPTIONAL fields; the other five are REQUIRED.
    tmpMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ITEM_CONTENT_MAP, new FieldMetaData("item_content_map", TFieldRequirementType.REQUIRED, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    // Wrapped as unmodifiable before it is published through the public metaDataMap field.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's metadata with Thrift's global registry, keyed by the class.
    FieldMetaData.addStructMetaDataMap(AiRecommendGetContentResponse.class, metaDataMap);
  }

}
