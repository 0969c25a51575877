/*
 * Holds one homepage-panel response and converts it to and from the Thrift wire format through a
 * TProtocol. There are nine fields with wire ids 1 to 9: four required and five optional,
 * including a list of PolicyUnit structs and a String-to-Integer map. Reference fields count as
 * set when non-null, while the two int fields, status and cost, keep their set state in a two-bit
 * BitSet. read fills fields from the stream, skips unknown ids or mismatched types, and then calls
 * validate; write calls validate before emitting anything. The _Fields enum and metaDataMap let
 * generic Thrift code reach each field by id or name.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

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

@SuppressWarnings("all") public class AiHomepagePanelResponse implements TBase<AiHomepagePanelResponse, AiHomepagePanelResponse._Fields>, Serializable, Cloneable {
  /**
   * write sends this struct descriptor first; each field descriptor below pairs a field's name and
   * wire type with its numeric id.
   */
  private static final TStruct STRUCT_DESC = new TStruct("AiHomepagePanelResponse");
  /**
   * read compares an incoming field's type with these descriptors' types, so changing an id or
   * type here breaks decoding of data written with the old one.
   */
  private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", TType.STRING, (short)1);
  private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)2);
  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)3);
  private static final TField COST_FIELD_DESC = new TField("cost", TType.I32, (short)4);
  private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", TType.STRING, (short)5);
  private static final TField UNITS_FIELD_DESC = new TField("units", TType.LIST, (short)6);
  private static final TField SERVER_ENV_FIELD_DESC = new TField("server_env", TType.STRING, (short)7);
  private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", TType.STRING, (short)8);
  private static final TField EXP_MAP_FIELD_DESC = new TField("exp_map", TType.MAP, (short)9);

  /**
   * 请求唯一标识
   */
  public  String requestId;
  /**
   * 状态码
   */
  public  int status;
  /**
   * 返回码对应的文本说明
   */
  public  String message;
  /**
   * 调用耗时
   */
  public  int cost;
  /**
   * 服务端ip地址
   */
  public  String server_ip;
  /**
   * 策略单元
   */
  public  List<PolicyUnit> units;
  /**
   * 环境
   */
  public  String server_env;
  /**
   * 原始请求标识
   */
  public  String origin_request_id;
  /**
   * 实验列表
   */
  public  Map<String,Integer> exp_map;

  /**
   * Calls this() first so the defaults apply before the arguments overwrite them. It then marks
   * status and cost set in the bitset; requestId and message count as set only if the arguments
   * are non-null, and validate throws on write otherwise.
   */
  public AiHomepagePanelResponse(String requestId, int status, String message, int cost) {
    this();
    this.requestId = requestId;

    this.status = status;
    setStatusIsSet(true);

    this.message = message;

    this.cost = cost;
    setCostIsSet(true);

  }

  /**
   * status reads 0 but its bit stays clear, so isSetStatus is false until a setter runs. message
   * starts as the non-null "OK" and so counts as set, while requestId stays null and validate
   * fails until it is assigned.
   */
  public AiHomepagePanelResponse() {
    this.status = 0;

    this.message = "OK";

  }

  /**
   * Copies the set bits first, so status and cost keep the source's set state even though their
   * values are copied without a check.
   */
  public AiHomepagePanelResponse(AiHomepagePanelResponse other) {
    // Clearing and then or-ing copies the bit pattern into this object's own BitSet instead of
    // sharing the source's.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetRequestId()) {
      this.requestId = other.requestId;
    }
    // Primitives are copied whether set or not; whether they count as set comes only from the bits
    // copied above.
    this.status = other.status;
    if (other.isSetMessage()) {
      this.message = other.message;
    }
    this.cost = other.cost;
    if (other.isSetServer_ip()) {
      this.server_ip = other.server_ip;
    }
    if (other.isSetUnits()) {
      // A fresh list, with a new PolicyUnit built from each element, so adding to or removing from
      // the copy's list leaves the source's list untouched.
      List<PolicyUnit> __this__units = new ArrayList<PolicyUnit>();
      for (PolicyUnit other_element : other.units) {
        __this__units.add(new PolicyUnit(other_element));
      }
      this.units = __this__units;
    }
    if (other.isSetServer_env()) {
      this.server_env = other.server_env;
    }
    if (other.isSetOrigin_request_id()) {
      this.origin_request_id = other.origin_request_id;
    }
    if (other.isSetExp_map()) {
      // Keys and values are immutable String and Integer objects, so only the map itself is
      // rebuilt; a new HashMap keeps later puts on either object separate.
      Map<String,Integer> __this__exp_map = new HashMap<String,Integer>();
      for (Map.Entry<String, Integer> other_element : other.exp_map.entrySet()) {

        String other_element_key = other_element.getKey();
        Integer other_element_value = other_element.getValue();

        String __this__exp_map_copy_key = other_element_key;

        Integer __this__exp_map_copy_value = other_element_value;

        __this__exp_map.put(__this__exp_map_copy_key, __this__exp_map_copy_value);
      }
      this.exp_map = __this__exp_map;
    }
  }

  /**
   * Delegates to the copy constructor, so the list and map rules above apply.
   */
  public AiHomepagePanelResponse deepCopy() {
    return new AiHomepagePanelResponse(this);
  }

  /**
   * Returns each value to what the no-argument constructor gives, message back to "OK". Of the two
   * bitset flags, only cost's is cleared here; status's bit is left as it was.
   */
  public void clear() {
    this.requestId = null;
    this.status = 0;

    this.message = "OK";

    setCostIsSet(false);
    this.cost = 0;
    this.server_ip = null;
    this.units = null;
    this.server_env = null;
    this.origin_request_id = null;
    this.exp_map = null;
  }

  /**
   * 请求唯一标识
   */
  public String getRequestId() {
    return this.requestId;
  }

  /**
   * 请求唯一标识
   */
  public AiHomepagePanelResponse setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  public void unsetRequestId() {
    this.requestId = null;
  }

  /** Returns true if field requestId is set (has been assigned a value) and false otherwise */
  public boolean isSetRequestId() {
    // Reference fields have no bit; null alone means unset, so setRequestId(null) also unsets the
    // field.
    return this.requestId != null;
  }

  /**
   * Only false has an effect, because a reference field cannot be marked set without assigning a
   * value.
   */
  public void setRequestIdIsSet(boolean value) {
    if (!value) {
      this.requestId = null;
    }
  }

  /**
   * 状态码
   */
  public int getStatus() {
    return this.status;
  }

  /**
   * 状态码
   */
  public AiHomepagePanelResponse setStatus(int status) {
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  public void unsetStatus() {
    // Clears only the bit; the int keeps its value, getStatus still returns it and write still
    // sends it.
    __isset_bit_vector.clear(__STATUS_ISSET_ID);
  }

  /** Returns true if field status is set (has been assigned a value) and false otherwise */
  public boolean isSetStatus() {
    // Status's set state is bit __STATUS_ISSET_ID of the bitset, not a property of the int value.
    return __isset_bit_vector.get(__STATUS_ISSET_ID);
  }

  public void setStatusIsSet(boolean value) {
    __isset_bit_vector.set(__STATUS_ISSET_ID, value);
  }

  /**
   * 返回码对应的文本说明
   */
  public String getMessage() {
    return this.message;
  }

  /**
   * 返回码对应的文本说明
   */
  public AiHomepagePanelResponse setMessage(String message) {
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

  public void setMessageIsSet(boolean value) {
    if (!value) {
      this.message = null;
    }
  }

  /**
   * 调用耗时
   */
  public int getCost() {
    return this.cost;
  }

  /**
   * 调用耗时
   */
  public AiHomepagePanelResponse setCost(int cost) {
    this.cost = cost;
    // Setting the value also sets bit __COST_ISSET_ID, which compareTo consults.
    setCostIsSet(true);
    return this;
  }

  public void unsetCost() {
    // As with status, the stored int is left unchanged; only the flag drops.
    __isset_bit_vector.clear(__COST_ISSET_ID);
  }

  /** Returns true if field cost is set (has been assigned a value) and false otherwise */
  public boolean isSetCost() {
    return __isset_bit_vector.get(__COST_ISSET_ID);
  }

  public void setCostIsSet(boolean value) {
    __isset_bit_vector.set(__COST_ISSET_ID, value);
  }

  /**
   * 服务端ip地址
   */
  public String getServer_ip() {
    return this.server_ip;
  }

  /**
   * 服务端ip地址
   */
  public AiHomepagePanelResponse setServer_ip(String server_ip) {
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

  public void setServer_ipIsSet(boolean value) {
    if (!value) {
      this.server_ip = null;
    }
  }

  public int getUnitsSize() {
    // An unset list and an empty list both report 0, so use isSetUnits to tell them apart.
    return (this.units == null) ? 0 : this.units.size();
  }

  public Iterator<PolicyUnit> getUnitsIterator() {
    // Returns null, not an empty iterator, when units is unset; callers must check before
    // iterating.
    return (this.units == null) ? null : this.units.iterator();
  }

  /**
   * Creates the list on first use, so adding one element also makes the field count as set.
   */
  public void addToUnits(PolicyUnit elem) {
    if (this.units == null) {
      this.units = new ArrayList<PolicyUnit>();
    }
    this.units.add(elem);
  }

  /**
   * 策略单元
   */
  public List<PolicyUnit> getUnits() {
    // Returns the live list, so changes made through it change this struct and what write sends.
    return this.units;
  }

  /**
   * 策略单元
   */
  public AiHomepagePanelResponse setUnits(List<PolicyUnit> units) {
    // Stores the caller's list by reference; passing null unsets the field.
    this.units = units;
    return this;
  }

  public void unsetUnits() {
    this.units = null;
  }

  /** Returns true if field units is set (has been assigned a value) and false otherwise */
  public boolean isSetUnits() {
    return this.units != null;
  }

  public void setUnitsIsSet(boolean value) {
    if (!value) {
      this.units = null;
    }
  }

  /**
   * 环境
   */
  public String getServer_env() {
    return this.server_env;
  }

  /**
   * 环境
   */
  public AiHomepagePanelResponse setServer_env(String server_env) {
    this.server_env = server_env;
    return this;
  }

  public void unsetServer_env() {
    this.server_env = null;
  }

  /** Returns true if field server_env is set (has been assigned a value) and false otherwise */
  public boolean isSetServer_env() {
    return this.server_env != null;
  }

  public void setServer_envIsSet(boolean value) {
    if (!value) {
      this.server_env = null;
    }
  }

  /**
   * 原始请求标识
   */
  public String getOrigin_request_id() {
    return this.origin_request_id;
  }

  /**
   * 原始请求标识
   */
  public AiHomepagePanelResponse setOrigin_request_id(String origin_request_id) {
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

  public int getExp_mapSize() {
    return (this.exp_map == null) ? 0 : this.exp_map.size();
  }

  /**
   * Creates the map on first use; val is boxed to Integer, and an existing key has its value
   * replaced.
   */
  public void putToExp_map(String key, int val) {
    if (this.exp_map == null) {
      this.exp_map = new HashMap<String,Integer>();
    }
    this.exp_map.put(key, val);
  }

  /**
   * 实验列表
   */
  public Map<String,Integer> getExp_map() {
    // Returns the live map, not a copy.
    return this.exp_map;
  }

  /**
   * 实验列表
   */
  public AiHomepagePanelResponse setExp_map(Map<String,Integer> exp_map) {
    this.exp_map = exp_map;
    return this;
  }

  public void unsetExp_map() {
    this.exp_map = null;
  }

  /** Returns true if field exp_map is set (has been assigned a value) and false otherwise */
  public boolean isSetExp_map() {
    return this.exp_map != null;
  }

  public void setExp_mapIsSet(boolean value) {
    if (!value) {
      this.exp_map = null;
    }
  }

  /**
   * Generic setter keyed by _Fields: null unsets the field; anything else is cast to the field's
   * type, so a wrong type throws ClassCastException. Integers are unboxed for status and cost,
   * which also sets their bits.
   */
  public void setFieldValue(_Fields field, Object __value) {
    switch (field) {
    case REQUEST_ID:
      if (__value == null) {
        unsetRequestId();
      } else {
        setRequestId((String)__value);
      }
      break;

    case STATUS:
      if (__value == null) {
        unsetStatus();
      } else {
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

    case UNITS:
      if (__value == null) {
        unsetUnits();
      } else {
        setUnits((List<PolicyUnit>)__value);
      }
      break;

    case SERVER_ENV:
      if (__value == null) {
        unsetServer_env();
      } else {
        setServer_env((String)__value);
      }
      break;

    case ORIGIN_REQUEST_ID:
      if (__value == null) {
        unsetOrigin_request_id();
      } else {
        setOrigin_request_id((String)__value);
      }
      break;

    case EXP_MAP:
      if (__value == null) {
        unsetExp_map();
      } else {
        setExp_map((Map<String,Integer>)__value);
      }
      break;

    }
  }

  /**
   * Returns the current value whether or not the field is set, boxing status and cost into
   * Integer.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUEST_ID:
      return getRequestId();

    case STATUS:
      return new Integer(getStatus());

    case MESSAGE:
      return getMessage();

    case COST:
      return new Integer(getCost());

    case SERVER_IP:
      return getServer_ip();

    case UNITS:
      return getUnits();

    case SERVER_ENV:
      return getServer_env();

    case ORIGIN_REQUEST_ID:
      return getOrigin_request_id();

    case EXP_MAP:
      return getExp_map();

    }
    // Every constant has a case above, so this is reached only if a constant is added to _Fields
    // without one here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException instead of letting the switch fail on
    // it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REQUEST_ID:
      return isSetRequestId();
    case STATUS:
      return isSetStatus();
    case MESSAGE:
      return isSetMessage();
    case COST:
      return isSetCost();
    case SERVER_IP:
      return isSetServer_ip();
    case UNITS:
      return isSetUnits();
    case SERVER_ENV:
      return isSetServer_env();
    case ORIGIN_REQUEST_ID:
      return isSetOrigin_request_id();
    case EXP_MAP:
      return isSetExp_map();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AiHomepagePanelResponse)
      return this.equals((AiHomepagePanelResponse)that);
    return false;
  }

  /**
   * Each reference field is compared as follows: both unset matches, one unset fails, and both set
   * uses equals. For example, two default instances match on status 0, message "OK" and cost 0,
   * and every other field is null on both.
   */
  public boolean equals(AiHomepagePanelResponse that) {
    if (that == null)
      return false;

    boolean this_present_requestId = true && this.isSetRequestId();
    boolean that_present_requestId = true && that.isSetRequestId();
    if (this_present_requestId || that_present_requestId) {
      if (!(this_present_requestId && that_present_requestId))
        return false;
      if (!this.requestId.equals(that.requestId))
        return false;
    }

    // Presence is fixed at true for the int fields, so status and cost are compared by value
    // regardless of their bits.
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

    boolean this_present_units = true && this.isSetUnits();
    boolean that_present_units = true && that.isSetUnits();
    if (this_present_units || that_present_units) {
      if (!(this_present_units && that_present_units))
        return false;
      // List equality compares the two lists element by element in order, using PolicyUnit's
      // equals.
      if (!this.units.equals(that.units))
        return false;
    }

    boolean this_present_server_env = true && this.isSetServer_env();
    boolean that_present_server_env = true && that.isSetServer_env();
    if (this_present_server_env || that_present_server_env) {
      if (!(this_present_server_env && that_present_server_env))
        return false;
      if (!this.server_env.equals(that.server_env))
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

    boolean this_present_exp_map = true && this.isSetExp_map();
    boolean that_present_exp_map = true && that.isSetExp_map();
    if (this_present_exp_map || that_present_exp_map) {
      if (!(this_present_exp_map && that_present_exp_map))
        return false;
      if (!this.exp_map.equals(that.exp_map))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_requestId = true && (isSetRequestId());
    builder.append(present_requestId);
    if (present_requestId)
      builder.append(requestId);

    boolean present_status = true;
    builder.append(present_status);
    if (present_status)
      builder.append(status);

    boolean present_message = true && (isSetMessage());
    builder.append(present_message);
    if (present_message)
      builder.append(message);

    boolean present_cost = true;
    builder.append(present_cost);
    if (present_cost)
      builder.append(cost);

    boolean present_server_ip = true && (isSetServer_ip());
    builder.append(present_server_ip);
    if (present_server_ip)
      builder.append(server_ip);

    boolean present_units = true && (isSetUnits());
    builder.append(present_units);
    if (present_units)
      builder.append(units);

    boolean present_server_env = true && (isSetServer_env());
    builder.append(present_server_env);
    if (present_server_env)
      builder.append(server_env);

    boolean present_origin_request_id = true && (isSetOrigin_request_id());
    builder.append(present_origin_request_id);
    if (present_origin_request_id)
      builder.append(origin_request_id);

    boolean present_exp_map = true && (isSetExp_map());
    builder.append(present_exp_map);
    if (present_exp_map)
      builder.append(exp_map);

    return builder.toHashCode();
  }

  /**
   * Loops over field headers until STOP and dispatches on the field id. A known id with the wrong
   * wire type is skipped rather than rejected, and fields absent from the stream keep whatever
   * value this object already held. Any failure is rethrown unchecked through sneakyThrow.
   */
  public void read(TProtocol iprot) {
    try {
      TField __field;
      iprot.readStructBegin();
      while (true)
      {
        __field = iprot.readFieldBegin();
        // STOP marks the end of this struct's fields; anything after it belongs to the enclosing
        // data.
        if (__field.type == TType.STOP) { 
          break;
        }
        switch (__field.id) {
          case 1: // REQUEST_ID
            if (__field.type == REQUEST_ID_FIELD_DESC.type) {
              this.requestId = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          case 2: // STATUS
            if (__field.type == STATUS_FIELD_DESC.type) {
              this.status = iprot.readI32();
              // Reading the int is not enough for isSetStatus; the bit must be set as well.
              this.setStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          case 3: // MESSAGE
            if (__field.type == MESSAGE_FIELD_DESC.type) {
              this.message = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          case 4: // COST
            if (__field.type == COST_FIELD_DESC.type) {
              this.cost = iprot.readI32();
              this.setCostIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          case 5: // SERVER_IP
            if (__field.type == SERVER_IP_FIELD_DESC.type) {
              this.server_ip = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          case 6: // UNITS
            if (__field.type == UNITS_FIELD_DESC.type) {
              {
                TList unitList = iprot.readListBegin();
                // Math.max guards the ArrayList constructor against a negative size read from the
                // stream, in which case the loop also runs zero times. Any units list held before
                // is replaced, not appended to.
                this.units = new ArrayList<PolicyUnit>(Math.max(0, unitList.size));
                for (int index = 0; index < unitList.size; ++index)
                {
                  PolicyUnit unit;
                  unit = new PolicyUnit();
                  // Each element consumes its own nested struct, including its STOP, from the same
                  // stream before the next one starts.
                  unit.read(iprot);
                  this.units.add(unit);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          case 7: // SERVER_ENV
            if (__field.type == SERVER_ENV_FIELD_DESC.type) {
              this.server_env = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          case 8: // ORIGIN_REQUEST_ID
            if (__field.type == ORIGIN_REQUEST_ID_FIELD_DESC.type) {
              this.origin_request_id = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          case 9: // EXP_MAP
            if (__field.type == EXP_MAP_FIELD_DESC.type) {
              {
                TMap expMap = iprot.readMapBegin();
                // Twice the entry count as capacity avoids rehashing while filling. For example, 5
                // entries give capacity 10, which HashMap rounds up to a table of 16 with a resize
                // threshold of 12 at the default load factor.
                this.exp_map = new HashMap<String,Integer>(Math.max(0, 2*expMap.size));
                for (int index = 0; index < expMap.size; ++index)
                {
                  String key;
                  Integer value;
                  // Key before value must match the order write uses for each entry.
                  key = iprot.readString();
                  value = iprot.readI32();
                  this.exp_map.put(key, value);
                }
                iprot.readMapEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          default:
            // Ids this class does not know are skipped whole, so fields added on the sending side
            // do not stop decoding.
            TProtocolUtil.skip(iprot, __field.type);
        }
        // Called after every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct is consumed, so a missing requestId or message fails
      // after the stream has been read past this struct.
      validate();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void write(TProtocol oprot) {
    // Validating before writeStructBegin means a struct missing requestId or message writes
    // nothing at all.
    validate();

    try {
      oprot.writeStructBegin(STRUCT_DESC);
      if (this.requestId != null) {
        oprot.writeFieldBegin(REQUEST_ID_FIELD_DESC);
        oprot.writeString(this.requestId);
                oprot.writeFieldEnd();
      }
      // status and cost are written every time, whether or not their bits are set.
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(this.status);
      oprot.writeFieldEnd();
      if (this.message != null) {
        oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
        oprot.writeString(this.message);
                oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(COST_FIELD_DESC);
      oprot.writeI32(this.cost);
      oprot.writeFieldEnd();
      if (this.server_ip != null) {
        // isSetServer_ip is the same null test as the enclosing if, so an optional field is
        // written exactly when it is non-null.
        if (isSetServer_ip()) {
          oprot.writeFieldBegin(SERVER_IP_FIELD_DESC);
          oprot.writeString(this.server_ip);
                  oprot.writeFieldEnd();
        }
      }
      if (this.units != null) {
        if (isSetUnits()) {
          oprot.writeFieldBegin(UNITS_FIELD_DESC);
          {
            // The list header carries the element count, and the reader loops exactly that many
            // times, so the count must match the elements written below.
            oprot.writeListBegin(new TList(TType.STRUCT, this.units.size()));
            for (Iterator<PolicyUnit> unitIterator = this.units.iterator(); unitIterator.hasNext(); )
            {
              PolicyUnit unit = unitIterator.next();
              unit.write(oprot);
            }
            oprot.writeListEnd();
          }
                  oprot.writeFieldEnd();
        }
      }
      if (this.server_env != null) {
        if (isSetServer_env()) {
          oprot.writeFieldBegin(SERVER_ENV_FIELD_DESC);
          oprot.writeString(this.server_env);
                  oprot.writeFieldEnd();
        }
      }
      if (this.origin_request_id != null) {
        if (isSetOrigin_request_id()) {
          oprot.writeFieldBegin(ORIGIN_REQUEST_ID_FIELD_DESC);
          oprot.writeString(this.origin_request_id);
                  oprot.writeFieldEnd();
        }
      }
      if (this.exp_map != null) {
        if (isSetExp_map()) {
          oprot.writeFieldBegin(EXP_MAP_FIELD_DESC);
          {
            // The map header declares String keys, I32 values and the entry count; each entry is
            // then written key first, then value.
            oprot.writeMapBegin(new TMap(TType.STRING, TType.I32, this.exp_map.size()));
            for (Map.Entry<String, Integer> entry : this.exp_map.entrySet())
            {
              oprot.writeString(entry.getKey());
              oprot.writeI32(entry.getValue());
            }
            oprot.writeMapEnd();
          }
                  oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the struct; read's loop relies on it to terminate.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AiHomepagePanelResponse(");
    boolean first = true;

    sb.append("requestId:");
    if (this.requestId == null) {
      sb.append("null");
    } else {
      sb.append(this.requestId);
    }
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
    if (isSetUnits()) {
      if (!first) sb.append(", ");
      sb.append("units:");
      if (this.units == null) {
        sb.append("null");
      } else {
        sb.append(this.units);
      }
      first = false;
    }
    if (isSetServer_env()) {
      if (!first) sb.append(", ");
      sb.append("server_env:");
      if (this.server_env == null) {
        sb.append("null");
      } else {
        sb.append(this.server_env);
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
    if (isSetExp_map()) {
      if (!first) sb.append(", ");
      sb.append("exp_map:");
      if (this.exp_map == null) {
        sb.append("null");
      } else {
        sb.append(this.exp_map);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only requestId and message are checked, since they are the required fields that can be null.
   * The exception message embeds toString, and the checked TProtocolException leaves through
   * sneakyThrow.
   */
  public void validate() {
    try {
      // check for required fields
      if (requestId == null) {
        throw new TProtocolException("Required field 'requestId' was not present! Struct: " + toString());
      }
      if (message == null) {
        throw new TProtocolException("Required field 'message' was not present! Struct: " + toString());
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Ties each field's wire id to its name for generic lookup by id or by name.
   */
  public static enum _Fields implements TFieldIdEnum 
  {
    REQUEST_ID((short)1, "requestId"),
    STATUS((short)2, "status"),
    MESSAGE((short)3, "message"),
    COST((short)4, "cost"),
    SERVER_IP((short)5, "server_ip"),
    UNITS((short)6, "units"),
    SERVER_ENV((short)7, "server_env"),
    ORIGIN_REQUEST_ID((short)8, "origin_request_id"),
    EXP_MAP((short)9, "exp_map");
  
  
    /**
     * Filled once in the static block from every constant, keyed by the exact field name.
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
  
    public short getThriftFieldId() {
      return _thriftId;
    }
  
    public String getFieldName() {
      return _fieldName;
    }
  
    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // An unknown id, for example 10, returns null.
      switch(fieldId) {
        case 1: // REQUEST_ID
          return REQUEST_ID;
        case 2: // STATUS
          return STATUS;
        case 3: // MESSAGE
          return MESSAGE;
        case 4: // COST
          return COST;
        case 5: // SERVER_IP
          return SERVER_IP;
        case 6: // UNITS
          return UNITS;
        case 7: // SERVER_ENV
          return SERVER_ENV;
        case 8: // ORIGIN_REQUEST_ID
          return ORIGIN_REQUEST_ID;
        case 9: // EXP_MAP
          return EXP_MAP;
        default:
          return null;
      }
    }
  
    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For id 10 this throws IllegalArgumentException with the message "Field 10 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }
  
    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Lookup is by the exact wire name, such as "server_ip"; any other spelling returns null.
      return byName.get(name);
    }
  }

  /**
   * Records each field's requirement level and wire type; the static block registers it with
   * FieldMetaData under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Bit indexes into __isset_bit_vector: 0 for status, 1 for cost. Another primitive field would
   * need the next free index.
   */
  private static final int __STATUS_ISSET_ID = 0;
  private static final int __COST_ISSET_ID = 1;

  /**
   * Sized for the two int fields, which are the only ones tracked by bits.
   */
  private BitSet __isset_bit_vector = new BitSet(2);

  static {
    // An EnumMap iterates in the declaration order of _Fields, which is wire-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("requestId", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.COST, new FieldMetaData("cost", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.UNITS, new FieldMetaData("units", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, PolicyUnit.class))));
    tmpMap.put(_Fields.SERVER_ENV, new FieldMetaData("server_env", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.EXP_MAP, new FieldMetaData("exp_map", TFieldRequirementType.OPTIONAL, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new FieldValueMetaData(TType.I32))));
    // Wrapped unmodifiable so shared metadata cannot be altered after class initialisation.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AiHomepagePanelResponse.class, metaDataMap);
  }

  /**
   * Delegates to _Fields.findByThriftId, so an unknown id yields null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Objects of different classes order by class name. Otherwise fields are compared in id order,
   * first by set state, where unset sorts before set, then by value when both are set. For
   * example, this unset requestId against the other's set one gives Boolean.FALSE.compareTo(TRUE),
   * which is -1. Unlike equals, status and cost are compared here only when their bits are set.
   */
  public int compareTo(AiHomepagePanelResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetRequestId()).compareTo(other.isSetRequestId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestId()) {
      // TBaseHelper compares the strings, ints, list and map; the first nonzero result decides the
      // order.
      lastComparison = TBaseHelper.compareTo(this.requestId, other.requestId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = TBaseHelper.compareTo(this.status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = TBaseHelper.compareTo(this.message, other.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCost()).compareTo(other.isSetCost());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCost()) {
      lastComparison = TBaseHelper.compareTo(this.cost, other.cost);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServer_ip()).compareTo(other.isSetServer_ip());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServer_ip()) {
      lastComparison = TBaseHelper.compareTo(this.server_ip, other.server_ip);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUnits()).compareTo(other.isSetUnits());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnits()) {
      lastComparison = TBaseHelper.compareTo(this.units, other.units);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServer_env()).compareTo(other.isSetServer_env());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServer_env()) {
      lastComparison = TBaseHelper.compareTo(this.server_env, other.server_env);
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
    lastComparison = Boolean.valueOf(isSetExp_map()).compareTo(other.isSetExp_map());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExp_map()) {
      lastComparison = TBaseHelper.compareTo(this.exp_map, other.exp_map);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic types are erased at run time, so this cast checks nothing and the original
    // throwable, checked or not, is rethrown unchanged. The RuntimeException return type lets
    // callers write throw sneakyThrow(...) so the compiler sees that the path ends.
    throw (T) thrown;
  }

}
