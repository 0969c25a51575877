/*
 * Holds one reply of the aiRecommendApi service as a Thrift struct: a request id, a status code, a
 * message, a cost, and optional server address, environment, original request id and a nested
 * LingxiCommonConfig. Callers fill it through the constructors or the chained setters, or
 * generically through setFieldValue with a _Fields key; the generic accessors switch on that key
 * and delegate to the typed accessors. Whether a field is set is tracked two ways. Reference
 * fields count as unset when null, while the two int fields keep a flag in a private BitSet.
 * equals, hashCode, compareTo, toString and validate all read that presence state.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

import org.apache.commons.lang.builder.HashCodeBuilder;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * aiRecommendApi 服务返回模型
 */
public class AiLingxiCommonConfigResponse implements TBase<AiLingxiCommonConfigResponse, AiLingxiCommonConfigResponse._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("AiLingxiCommonConfigResponse");
  /**
   * Each descriptor pairs a wire name with a Thrift type code (11 is string, 8 is i32, 12 is
   * struct) and a field id; the ids must stay in step with _Fields and findByThriftId.
   */
  private static final TField REQUEST_ID_FIELD_DESC = new TField("request_id", (byte) 11, (short) 1);
  private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 2);
  private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 3);
  private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short) 4);
  private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", (byte) 11, (short) 5);
  private static final TField COMMON_CONFIG_FIELD_DESC = new TField("common_config", (byte) 12, (short) 6);
  private static final TField SERVER_ENV_FIELD_DESC = new TField("server_env", (byte) 11, (short) 7);
  private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte) 11, (short) 8);

  /**
   * Reference-typed fields treat null as unset, so their isSet methods just test for null; status
   * and cost are primitives that cannot be null and so rely on the isset bits further down.
   */
  public String request_id; // required
  public int status; // required
  public String message; // required
  public int cost; // required
  public String server_ip; // optional
  public LingxiCommonConfig common_config; // optional
  public String server_env; // optional
  public String origin_request_id; // optional

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the same id and name as the matching TField descriptor above, which
     * keeps id lookup, name lookup and the metadata keys consistent.
     */
    REQUEST_ID((short) 1, "request_id"),
    STATUS((short) 2, "status"),
    MESSAGE((short) 3, "message"),
    COST((short) 4, "cost"),
    SERVER_IP((short) 5, "server_ip"),
    COMMON_CONFIG((short) 6, "common_config"),
    SERVER_ENV((short) 7, "server_env"),
    ORIGIN_REQUEST_ID((short) 8, "origin_request_id");

    /**
     * Name-to-constant index, filled once when the enum class initialises and only read after
     * that.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      // Walks every constant, so a newly added constant is picked up by findByName without further
      // edits.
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
      // A literal switch rather than a search of values(), so each new field needs its own case
      // here. Unknown ids such as 0 or 9 fall to default and yield null.
      switch (fieldId) {
        case 1:
          return REQUEST_ID;
        case 2:
          return STATUS;
        case 3:
          return MESSAGE;
        case 4:
          return COST;
        case 5:
          return SERVER_IP;
        case 6:
          return COMMON_CONFIG;
        case 7:
          return SERVER_ENV;
        case 8:
          return ORIGIN_REQUEST_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the null-returning lookup, so an id of 9 becomes an IllegalArgumentException naming
      // that id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // HashMap.get returns null both for an unknown name and for a null argument.
      return byName.get(name);
    }

    public String getFieldName() {
      return _fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }
  }

  // isset id assignments
  private static final int __STATUS_ISSET_ID = 0;
  /**
   * Bit index for cost in the vector below; status uses index 0, so the two flags never collide.
   */
  private static final int __COST_ISSET_ID = 1;
  /**
   * Sized for the two primitive fields; bit set means the field was assigned through a setter or
   * constructor, bit clear means unset.
   */
  private BitSet __isset_bit_vector = new BitSet(2);

  /**
   * Maps each field to its name, requirement level and value type, for use by Thrift's reflective
   * helpers.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The requirement byte follows Thrift's TFieldRequirementType: 1 marks the first four fields
    // as required, 2 marks the last four as optional.
    tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 1,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 1,
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte) 1,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte) 1,
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.COMMON_CONFIG, new FieldMetaData("common_config", (byte) 2,
        new StructMetaData((byte) 12, LingxiCommonConfig.class)));
    tmpMap.put(_Fields.SERVER_ENV, new FieldMetaData("server_env", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    // Wrapped read-only so callers cannot change the shared metadata after class initialisation.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
  }

  static {
    // Runs after the block above because static initialisers run in textual order, so metaDataMap
    // is already built when it is registered under this class.
    FieldMetaData.addStructMetaDataMap(AiLingxiCommonConfigResponse.class, metaDataMap);
  }

  /**
   * Gives message the default "OK" and status 0 but leaves the status bit clear. A fresh instance
   * therefore reports isSetMessage true and isSetStatus false, and request_id stays null until
   * assigned.
   */
  public AiLingxiCommonConfigResponse() {
    this.status = 0;

    this.message = "OK";

  }

  /**
   * Chains to the default constructor first, then overwrites all four required fields and raises
   * both primitive bits. For example, passing status 200 and cost 15 yields isSetStatus and
   * isSetCost both true.
   */
  public AiLingxiCommonConfigResponse(
      String request_id,
      int status,
      String message,
      int cost) {
    this();
    this.request_id = request_id;
    this.status = status;
    setStatusIsSet(true);
    this.message = message;
    this.cost = cost;
    setCostIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public AiLingxiCommonConfigResponse(AiLingxiCommonConfigResponse other) {
    // Clearing and then OR-ing copies the other object's status and cost flags exactly, so
    // presence survives the copy alongside the values.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetRequest_id()) {
      this.request_id = other.request_id;
    }
    this.status = other.status;
    if (other.isSetMessage()) {
      this.message = other.message;
    }
    this.cost = other.cost;
    if (other.isSetServer_ip()) {
      this.server_ip = other.server_ip;
    }
    if (other.isSetCommon_config()) {
      // The nested config is rebuilt through LingxiCommonConfig's own copy constructor rather than
      // shared by reference. The String fields can be shared because Java strings are immutable.
      this.common_config = new LingxiCommonConfig(other.common_config);
    }
    if (other.isSetServer_env()) {
      this.server_env = other.server_env;
    }
    if (other.isSetOrigin_request_id()) {
      this.origin_request_id = other.origin_request_id;
    }
  }

  public AiLingxiCommonConfigResponse deepCopy() {
    return new AiLingxiCommonConfigResponse(this);
  }

  /**
   * Restores the same defaults as the no-argument constructor, message "OK" and status 0, and
   * nulls every reference field.
   */
  public void clear() {
    this.request_id = null;
    this.status = 0;
    this.message = "OK";
    // The cost flag is lowered along with its value, so isSetCost reads false after clear.
    setCostIsSet(false);
    this.cost = 0;
    this.server_ip = null;
    this.common_config = null;
    this.server_env = null;
    this.origin_request_id = null;
  }

  public String getRequest_id() {
    return this.request_id;
  }

  /**
   * Returns this so calls can be chained; passing null has the same effect as unsetRequest_id.
   */
  public AiLingxiCommonConfigResponse setRequest_id(String request_id) {
    this.request_id = request_id;
    return this;
  }

  public void unsetRequest_id() {
    this.request_id = null;
  }

  /**
   * Returns true if field request_id is set (has been assigned a value) and false otherwise
   */
  public boolean isSetRequest_id() {
    return this.request_id != null;
  }

  /**
   * Only false has an effect (it nulls the field); true does nothing, because a reference field
   * counts as set only once a non-null value is stored.
   */
  public void setRequest_idIsSet(boolean value) {
    if (!value) {
      this.request_id = null;
    }
  }

  public int getStatus() {
    return this.status;
  }

  /**
   * Assigning through this setter is what raises the status bit; writing the public field directly
   * leaves the bit unchanged.
   */
  public AiLingxiCommonConfigResponse setStatus(int status) {
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  /**
   * Clears only the flag; the int value itself stays as it was, so getStatus still returns the old
   * number.
   */
  public void unsetStatus() {
    __isset_bit_vector.clear(__STATUS_ISSET_ID);
  }

  /**
   * Returns true if field status is set (has been assigned a value) and false otherwise
   */
  public boolean isSetStatus() {
    return __isset_bit_vector.get(__STATUS_ISSET_ID);
  }

  /**
   * Works for both true and false, unlike the reference-field variants, because presence here
   * lives only in the bit.
   */
  public void setStatusIsSet(boolean value) {
    __isset_bit_vector.set(__STATUS_ISSET_ID, value);
  }

  public String getMessage() {
    return this.message;
  }

  public AiLingxiCommonConfigResponse setMessage(String message) {
    this.message = message;
    return this;
  }

  public void unsetMessage() {
    this.message = null;
  }

  /**
   * Returns true if field message is set (has been assigned a value) and false otherwise
   */
  public boolean isSetMessage() {
    return this.message != null;
  }

  public void setMessageIsSet(boolean value) {
    if (!value) {
      this.message = null;
    }
  }

  public int getCost() {
    return this.cost;
  }

  /**
   * Like setStatus, raises the cost bit so compareTo and isSet(COST) see the field as present.
   */
  public AiLingxiCommonConfigResponse setCost(int cost) {
    this.cost = cost;
    setCostIsSet(true);
    return this;
  }

  /**
   * Drops the flag but keeps the stored number, so getCost keeps returning it.
   */
  public void unsetCost() {
    __isset_bit_vector.clear(__COST_ISSET_ID);
  }

  /**
   * Returns true if field cost is set (has been assigned a value) and false otherwise
   */
  public boolean isSetCost() {
    return __isset_bit_vector.get(__COST_ISSET_ID);
  }

  public void setCostIsSet(boolean value) {
    __isset_bit_vector.set(__COST_ISSET_ID, value);
  }

  public String getServer_ip() {
    return this.server_ip;
  }

  public AiLingxiCommonConfigResponse setServer_ip(String server_ip) {
    this.server_ip = server_ip;
    return this;
  }

  public void unsetServer_ip() {
    this.server_ip = null;
  }

  /**
   * Returns true if field server_ip is set (has been assigned a value) and false otherwise
   */
  public boolean isSetServer_ip() {
    return this.server_ip != null;
  }

  public void setServer_ipIsSet(boolean value) {
    if (!value) {
      this.server_ip = null;
    }
  }

  public LingxiCommonConfig getCommon_config() {
    return this.common_config;
  }

  /**
   * Stores the caller's object itself, so later changes the caller makes to it show through this
   * response.
   */
  public AiLingxiCommonConfigResponse setCommon_config(LingxiCommonConfig common_config) {
    this.common_config = common_config;
    return this;
  }

  public void unsetCommon_config() {
    this.common_config = null;
  }

  /**
   * Returns true if field common_config is set (has been assigned a value) and false otherwise
   */
  public boolean isSetCommon_config() {
    return this.common_config != null;
  }

  public void setCommon_configIsSet(boolean value) {
    if (!value) {
      this.common_config = null;
    }
  }

  public String getServer_env() {
    return this.server_env;
  }

  public AiLingxiCommonConfigResponse setServer_env(String server_env) {
    this.server_env = server_env;
    return this;
  }

  public void unsetServer_env() {
    this.server_env = null;
  }

  /**
   * Returns true if field server_env is set (has been assigned a value) and false otherwise
   */
  public boolean isSetServer_env() {
    return this.server_env != null;
  }

  public void setServer_envIsSet(boolean value) {
    if (!value) {
      this.server_env = null;
    }
  }

  public String getOrigin_request_id() {
    return this.origin_request_id;
  }

  public AiLingxiCommonConfigResponse setOrigin_request_id(String origin_request_id) {
    this.origin_request_id = origin_request_id;
    return this;
  }

  public void unsetOrigin_request_id() {
    this.origin_request_id = null;
  }

  /**
   * Returns true if field origin_request_id is set (has been assigned a value) and false otherwise
   */
  public boolean isSetOrigin_request_id() {
    return this.origin_request_id != null;
  }

  public void setOrigin_request_idIsSet(boolean value) {
    if (!value) {
      this.origin_request_id = null;
    }
  }

  /**
   * A null value routes to the matching unset method, anything else to the typed setter after a
   * cast. A value of the wrong type fails with ClassCastException, and a null field key makes the
   * switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
      case REQUEST_ID:
        if (value == null) {
          unsetRequest_id();
        } else {
          setRequest_id((String) value);
        }
        break;

      case STATUS:
        if (value == null) {
          unsetStatus();
        } else {
          // The Integer cast auto-unboxes into setStatus, which also raises the status bit.
          setStatus((Integer) value);
        }
        break;

      case MESSAGE:
        if (value == null) {
          unsetMessage();
        } else {
          setMessage((String) value);
        }
        break;

      case COST:
        if (value == null) {
          unsetCost();
        } else {
          setCost((Integer) value);
        }
        break;

      case SERVER_IP:
        if (value == null) {
          unsetServer_ip();
        } else {
          setServer_ip((String) value);
        }
        break;

      case COMMON_CONFIG:
        if (value == null) {
          unsetCommon_config();
        } else {
          setCommon_config((LingxiCommonConfig) value);
        }
        break;

      case SERVER_ENV:
        if (value == null) {
          unsetServer_env();
        } else {
          setServer_env((String) value);
        }
        break;

      case ORIGIN_REQUEST_ID:
        if (value == null) {
          unsetOrigin_request_id();
        } else {
          setOrigin_request_id((String) value);
        }
        break;

    }
  }

  /**
   * Returns the current value whether or not the field is set, so an unset reference field comes
   * back as null and an unset status still comes back boxed.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
      case REQUEST_ID:
        return getRequest_id();

      case STATUS:
        // Primitives are boxed so that every case can return Object.
        return new Integer(getStatus());

      case MESSAGE:
        return getMessage();

      case COST:
        return new Integer(getCost());

      case SERVER_IP:
        return getServer_ip();

      case COMMON_CONFIG:
        return getCommon_config();

      case SERVER_ENV:
        return getServer_env();

      case ORIGIN_REQUEST_ID:
        return getOrigin_request_id();

    }
    throw new IllegalStateException();
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  public boolean isSet(_Fields field) {
    // A null key is rejected up front with IllegalArgumentException, before the switch could throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case REQUEST_ID:
        return isSetRequest_id();
      case STATUS:
        return isSetStatus();
      case MESSAGE:
        return isSetMessage();
      case COST:
        return isSetCost();
      case SERVER_IP:
        return isSetServer_ip();
      case COMMON_CONFIG:
        return isSetCommon_config();
      case SERVER_ENV:
        return isSetServer_env();
      case ORIGIN_REQUEST_ID:
        return isSetOrigin_request_id();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof AiLingxiCommonConfigResponse) {
      return this.equals((AiLingxiCommonConfigResponse) that);
    }
    return false;
  }

  /**
   * For each reference field, both sides must agree on presence and, when present, on value; two
   * nulls count as equal. Status and cost are always treated as present, so their numbers are
   * compared directly regardless of the isset bits.
   */
  public boolean equals(AiLingxiCommonConfigResponse that) {
    if (that == null) {
      return false;
    }

    boolean this_present_request_id = true && this.isSetRequest_id();
    boolean that_present_request_id = true && that.isSetRequest_id();
    if (this_present_request_id || that_present_request_id) {
      if (!(this_present_request_id && that_present_request_id)) {
        return false;
      }
      if (!this.request_id.equals(that.request_id)) {
        return false;
      }
    }

    // Hard-coded true makes the presence test pass through to a plain value comparison; cost below
    // follows the same pattern.
    boolean this_present_status = true;
    boolean that_present_status = true;
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status)) {
        return false;
      }
      if (this.status != that.status) {
        return false;
      }
    }

    boolean this_present_message = true && this.isSetMessage();
    boolean that_present_message = true && that.isSetMessage();
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message)) {
        return false;
      }
      if (!this.message.equals(that.message)) {
        return false;
      }
    }

    boolean this_present_cost = true;
    boolean that_present_cost = true;
    if (this_present_cost || that_present_cost) {
      if (!(this_present_cost && that_present_cost)) {
        return false;
      }
      if (this.cost != that.cost) {
        return false;
      }
    }

    boolean this_present_server_ip = true && this.isSetServer_ip();
    boolean that_present_server_ip = true && that.isSetServer_ip();
    if (this_present_server_ip || that_present_server_ip) {
      if (!(this_present_server_ip && that_present_server_ip)) {
        return false;
      }
      if (!this.server_ip.equals(that.server_ip)) {
        return false;
      }
    }

    boolean this_present_common_config = true && this.isSetCommon_config();
    boolean that_present_common_config = true && that.isSetCommon_config();
    if (this_present_common_config || that_present_common_config) {
      if (!(this_present_common_config && that_present_common_config)) {
        return false;
      }
      if (!this.common_config.equals(that.common_config)) {
        return false;
      }
    }

    boolean this_present_server_env = true && this.isSetServer_env();
    boolean that_present_server_env = true && that.isSetServer_env();
    if (this_present_server_env || that_present_server_env) {
      if (!(this_present_server_env && that_present_server_env)) {
        return false;
      }
      if (!this.server_env.equals(that.server_env)) {
        return false;
      }
    }

    boolean this_present_origin_request_id = true && this.isSetOrigin_request_id();
    boolean that_present_origin_request_id = true && that.isSetOrigin_request_id();
    if (this_present_origin_request_id || that_present_origin_request_id) {
      if (!(this_present_origin_request_id && that_present_origin_request_id)) {
        return false;
      }
      if (!this.origin_request_id.equals(that.origin_request_id)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals by appending a presence flag before each present value. Two objects that
    // equals treats as equal therefore feed the same sequence to HashCodeBuilder.
    HashCodeBuilder builder = new HashCodeBuilder();

    // Appending the flag as well keeps an unset field and a set field whose value happens to hash
    // alike from producing identical input.
    boolean present_request_id = true && (isSetRequest_id());
    builder.append(present_request_id);
    if (present_request_id)
      builder.append(request_id);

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

    boolean present_common_config = true && (isSetCommon_config());
    builder.append(present_common_config);
    if (present_common_config)
      builder.append(common_config);

    boolean present_server_env = true && (isSetServer_env());
    builder.append(present_server_env);
    if (present_server_env)
      builder.append(server_env);

    boolean present_origin_request_id = true && (isSetOrigin_request_id());
    builder.append(present_origin_request_id);
    if (present_origin_request_id)
      builder.append(origin_request_id);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(AiLingxiCommonConfigResponse other) {
    // Compares by class name first when the runtime classes differ. Otherwise the fields are
    // compared in declaration order and the first difference decides.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    AiLingxiCommonConfigResponse typedOther = (AiLingxiCommonConfigResponse) other;

    // Boolean ordering puts false before true, so if this has request_id and the other does not,
    // the method returns a positive number before any value is looked at.
    lastComparison = Boolean.valueOf(isSetRequest_id()).compareTo(typedOther.isSetRequest_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest_id()) {
      lastComparison = TBaseHelper.compareTo(this.request_id, typedOther.request_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(typedOther.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      // Unlike equals, status and cost are ordered by their isset bits first, then by value only
      // when both carry the bit.
      lastComparison = TBaseHelper.compareTo(this.status, typedOther.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessage()).compareTo(typedOther.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = TBaseHelper.compareTo(this.message, typedOther.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCost()).compareTo(typedOther.isSetCost());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCost()) {
      lastComparison = TBaseHelper.compareTo(this.cost, typedOther.cost);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServer_ip()).compareTo(typedOther.isSetServer_ip());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServer_ip()) {
      lastComparison = TBaseHelper.compareTo(this.server_ip, typedOther.server_ip);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCommon_config()).compareTo(typedOther.isSetCommon_config());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommon_config()) {
      lastComparison = TBaseHelper.compareTo(this.common_config, typedOther.common_config);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServer_env()).compareTo(typedOther.isSetServer_env());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServer_env()) {
      lastComparison = TBaseHelper.compareTo(this.server_env, typedOther.server_env);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrigin_request_id()).compareTo(typedOther.isSetOrigin_request_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrigin_request_id()) {
      lastComparison = TBaseHelper.compareTo(this.origin_request_id, typedOther.origin_request_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) {
    throw new NullPointerException();
  }

  public void write(TProtocol oprot) {
    // Checks the required reference fields before anything else in this method, so a null
    // request_id or message surfaces as TProtocolException first.
    validate();

    throw new NullPointerException();

  }

  @Override
  public String toString() {
    // Always prints the four required fields, showing a null one as "null", and appends each
    // optional field only when it is set. For example, a default instance with no request_id
    // prints request_id:null, status:0, message:OK, cost:0 and nothing more.
    StringBuilder sb = new StringBuilder("AiLingxiCommonConfigResponse(");
    sb.append("request_id:");
    if (this.request_id == null) {
      sb.append("null");
    } else {
      sb.append(this.request_id);
    }
    sb.append(", ");
    sb.append("status:");
    sb.append(this.status);
    sb.append(", ");
    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    sb.append(", ");
    sb.append("cost:");
    sb.append(this.cost);
    // Unset optional fields are left out entirely, including their separator, so the output lists
    // only what was assigned.
    if (isSetServer_ip()) {
      sb.append(", ");
      sb.append("server_ip:");
      if (this.server_ip == null) {
        sb.append("null");
      } else {
        sb.append(this.server_ip);
      }
    }
    if (isSetCommon_config()) {
      sb.append(", ");
      sb.append("common_config:");
      if (this.common_config == null) {
        sb.append("null");
      } else {
        sb.append(this.common_config);
      }
    }
    if (isSetServer_env()) {
      sb.append(", ");
      sb.append("server_env:");
      if (this.server_env == null) {
        sb.append("null");
      } else {
        sb.append(this.server_env);
      }
    }
    if (isSetOrigin_request_id()) {
      sb.append(", ");
      sb.append("origin_request_id:");
      if (this.origin_request_id == null) {
        sb.append("null");
      } else {
        sb.append(this.origin_request_id);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only the two reference-typed required fields can be checked here, by null test; status and
   * cost are primitives that always hold some value.
   */
  public void validate() {
    try {
      // check for required fields
      if (request_id == null) {
        throw new TProtocolException("Required field 'request_id' was not present! Struct: " + toString());
      }
      if (message == null) {
        throw new TProtocolException("Required field 'message' was not present! Struct: " + toString());
      }
    } catch (Throwable thrown) {
      // Passes the checked TProtocolException through sneakyThrow, so validate and its callers
      // need no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rethrows the given throwable without declaring it, so checked exceptions pass through unchanged.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased at runtime, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write throw at the call site.
    throw (T) thrown;
  }

}
