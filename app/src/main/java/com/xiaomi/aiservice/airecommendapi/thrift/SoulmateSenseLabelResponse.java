/*
 * Holds one response record of eleven optional fields (request id, code, message, cost, server
 * details, device, domain, a list of Label structs and two string-keyed maps) in Thrift's TBase
 * shape. Presence is tracked two ways: the int fields code and cost each have a bit in a two-bit
 * BitSet, while every other field counts as present exactly when it is non-null. The nested
 * _Fields enum maps Thrift field ids and names to fields, and a static block registers per-field
 * type metadata with FieldMetaData. equals, hashCode, compareTo and toString each walk the fields
 * in id order through the isSet methods, so an unset field takes part only as "absent", never by
 * its stored value. The copy constructor and deepCopy rebuild the collections and create new Label
 * and StatusCode objects from the source elements.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

@SuppressWarnings({ "AddEqualsContract", "rawtypes", "unchecked" })
public class SoulmateSenseLabelResponse implements TBase<SoulmateSenseLabelResponse, SoulmateSenseLabelResponse._Fields>, Serializable, Cloneable {

  // Protocol descriptors: each TField pairs a field name with a Thrift type code (11 string, 8
  // 32-bit int, 15 list, 13 map) and the field id, and those ids must agree with the _Fields
  // constants and with metaDataMap.
  private static final TStruct STRUCT_DESC = new TStruct("SoulmateSenseLabelResponse");
  private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", (byte)11, (short)1);
  private static final TField CODE_FIELD_DESC = new TField("code", (byte)8, (short)2);
  private static final TField MSG_FIELD_DESC = new TField("msg", (byte)11, (short)3);
  private static final TField COST_FIELD_DESC = new TField("cost", (byte)8, (short)4);
  private static final TField SERVER_IP_FIELD_DESC = new TField("serverIp", (byte)11, (short)5);
  private static final TField SERVER_ENV_FIELD_DESC = new TField("serverEnv", (byte)11, (short)6);
  private static final TField DEVICE_ID_FIELD_DESC = new TField("deviceId", (byte)11, (short)7);
  private static final TField DOMAIN_FIELD_DESC = new TField("domain", (byte)11, (short)8);
  private static final TField LABEL_VALUES_FIELD_DESC = new TField("labelValues", (byte)15, (short)9);
  private static final TField KV_PARAMS_FIELD_DESC = new TField("kvParams", (byte)13, (short)10);
  private static final TField LABEL_STATUS_CODE_FIELD_DESC = new TField("labelStatusCode", (byte)13, (short)11);

  // Assigning a reference-typed field directly is enough for it to count as set, but assigning
  // code or cost directly leaves their presence bits untouched, so isSetCode() and isSetCost()
  // stay false unless the setter or the IsSet method is also called.
  public String requestId; // optional
  public int code; // optional
  public String msg; // optional
  public int cost; // optional
  public String serverIp; // optional
  public String serverEnv; // optional
  public String deviceId; // optional
  public String domain; // optional
  public List<Label> labelValues; // optional
  public Map<String,String> kvParams; // optional
  public Map<String,StatusCode> labelStatusCode; // optional

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries its Thrift id and wire name; ids run 1 to 11 and must match both the
     * switch in findByThriftId and the TField descriptors above.
     */
    REQUEST_ID((short)1, "requestId"),
    CODE((short)2, "code"),
    MSG((short)3, "msg"),
    COST((short)4, "cost"),
    SERVER_IP((short)5, "serverIp"),
    SERVER_ENV((short)6, "serverEnv"),
    DEVICE_ID((short)7, "deviceId"),
    DOMAIN((short)8, "domain"),
    LABEL_VALUES((short)9, "labelValues"),
    KV_PARAMS((short)10, "kvParams"),
    LABEL_STATUS_CODE((short)11, "labelStatusCode");

    /**
     * Filled once when the enum class loads, from every constant, keyed by its exact,
     * case-sensitive field name.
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
      // Unknown ids fall through to null rather than throwing, so a caller can skip fields it does
      // not recognise; for example 9 yields LABEL_VALUES while 0 or 12 yield null.
      switch(fieldId) {
        case 1: // REQUEST_ID
          return REQUEST_ID;
        case 2: // CODE
          return CODE;
        case 3: // MSG
          return MSG;
        case 4: // COST
          return COST;
        case 5: // SERVER_IP
          return SERVER_IP;
        case 6: // SERVER_ENV
          return SERVER_ENV;
        case 7: // DEVICE_ID
          return DEVICE_ID;
        case 8: // DOMAIN
          return DOMAIN;
        case 9: // LABEL_VALUES
          return LABEL_VALUES;
        case 10: // KV_PARAMS
          return KV_PARAMS;
        case 11: // LABEL_STATUS_CODE
          return LABEL_STATUS_CODE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example an id of 12 throws IllegalArgumentException with the message "Field 12 doesn't
      // exist!".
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
  private static final int __CODE_ISSET_ID = 0;
  // Bit index 0 records whether code is set and index 1 whether cost is set; the primitive ints
  // need these bits because 0 is also a legitimate value and cannot mean "absent".
  private static final int __COST_ISSET_ID = 1;
  private BitSet __isset_bit_vector = new BitSet(2);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps the entries in enum order; the finished map is wrapped read-only and then
    // registered under this class so code that looks up struct metadata by class can find it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("requestId", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CODE, new FieldMetaData("code", (byte)2, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.MSG, new FieldMetaData("msg", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte)2, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.SERVER_IP, new FieldMetaData("serverIp", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.SERVER_ENV, new FieldMetaData("serverEnv", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DEVICE_ID, new FieldMetaData("deviceId", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DOMAIN, new FieldMetaData("domain", (byte)2, 
        new FieldValueMetaData((byte)11)));
    // labelValues is described as a list whose elements are Label structs (element type code 12).
    tmpMap.put(_Fields.LABEL_VALUES, new FieldMetaData("labelValues", (byte)2, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, Label.class))));
    tmpMap.put(_Fields.KV_PARAMS, new FieldMetaData("kvParams", (byte)2, 
        new MapMetaData((byte)13, 
            new FieldValueMetaData((byte)11), 
            new FieldValueMetaData((byte)11))));
    // labelStatusCode maps string keys to StatusCode struct values, while kvParams above maps
    // strings to strings.
    tmpMap.put(_Fields.LABEL_STATUS_CODE, new FieldMetaData("labelStatusCode", (byte)2, 
        new MapMetaData((byte)13, 
            new FieldValueMetaData((byte)11), 
            new StructMetaData((byte)12, StatusCode.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SoulmateSenseLabelResponse.class, metaDataMap);
  }

  // code starts at 0 without its bit set, so isSetCode() is false on a new object; msg starts as
  // "OK", and since msg presence means non-null, a fresh object already reports msg as set and
  // includes it in equals, hashCode, compareTo and toString.
  public SoulmateSenseLabelResponse() {
    this.code = 0;

    this.msg = "OK";

  }

  // Stores the value, marks it present and returns this for chaining, as in new
  // SoulmateSenseLabelResponse().setCode(5).setCost(12).
  public SoulmateSenseLabelResponse setCode(int code) {
    this.code = code;
    setCodeIsSet(true);
    return this;
  }

  // Clears only the presence bit; the int keeps its old value, so getCode() still returns it while
  // equals, hashCode and toString ignore it.
  public void unsetCode() {
    __isset_bit_vector.clear(__CODE_ISSET_ID);
  }

  /** Returns true if field code is set (has been assigned a value) and false otherwise */
  public boolean isSetCode() {
    return __isset_bit_vector.get(__CODE_ISSET_ID);
  }

  // Passing true marks code present without changing its value, which is needed after assigning
  // the public field directly.
  public void setCodeIsSet(boolean __value) {
    __isset_bit_vector.set(__CODE_ISSET_ID, __value);
  }

  public SoulmateSenseLabelResponse setCost(int cost) {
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

  // Returns null, not an empty iterator, when the list is unset, so callers must check before
  // iterating; the size method below returns 0 for both a null and an empty list.
  public Iterator<Label> getLabelValuesIterator() {
    return (this.labelValues == null) ? null : this.labelValues.iterator();
  }

  // Creates the ArrayList on first use, which also makes labelValues count as set; elements stay
  // in insertion order and duplicates are kept.
  public void addToLabelValues(Label elem) {
    if (this.labelValues == null) {
      this.labelValues = new ArrayList<Label>();
    }
    this.labelValues.add(elem);
  }

  public int getLabelValuesSize() {
    return (this.labelValues == null) ? 0 : this.labelValues.size();
  }

  // Creates a HashMap on first use; putting an existing key replaces its earlier value.
  public void putToKvParams(String key, String val) {
    if (this.kvParams == null) {
      this.kvParams = new HashMap<String,String>();
    }
    this.kvParams.put(key, val);
  }

  public int getKvParamsSize() {
    return (this.kvParams == null) ? 0 : this.kvParams.size();
  }

  // Same lazy creation as putToKvParams; a repeated key overwrites the StatusCode stored for it.
  public void putToLabelStatusCode(String key, StatusCode val) {
    if (this.labelStatusCode == null) {
      this.labelStatusCode = new HashMap<String,StatusCode>();
    }
    this.labelStatusCode.put(key, val);
  }

  public int getLabelStatusCodeSize() {
    return (this.labelStatusCode == null) ? 0 : this.labelStatusCode.size();
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SoulmateSenseLabelResponse(SoulmateSenseLabelResponse other) {
    // Clearing and then OR-ing copies both presence bits exactly, so code and cost keep the
    // source's set or unset state even though their values are copied unconditionally below.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Strings are immutable, so the reference is reused; a null (unset) field in the source simply
    // stays null here.
    if (other.isSetRequestId()) {
      this.requestId = other.requestId;
    }
    this.code = other.code;
    if (other.isSetMsg()) {
      this.msg = other.msg;
    }
    this.cost = other.cost;
    if (other.isSetServerIp()) {
      this.serverIp = other.serverIp;
    }
    if (other.isSetServerEnv()) {
      this.serverEnv = other.serverEnv;
    }
    if (other.isSetDeviceId()) {
      this.deviceId = other.deviceId;
    }
    if (other.isSetDomain()) {
      this.domain = other.domain;
    }
    // A new list is built and each element passed to new Label(...), so adding or removing entries
    // on the copy does not affect the source list.
    if (other.isSetLabelValues()) {
      List<Label> __this__labelValues = new ArrayList<Label>();
      for (Label other_element : other.labelValues) {
        __this__labelValues.add(new Label(other_element));
      }
      this.labelValues = __this__labelValues;
    }
    // Keys and values are both strings, so they are reused as they are; only the map itself is
    // new, and as a HashMap it does not keep the source's iteration order.
    if (other.isSetKvParams()) {
      Map<String,String> __this__kvParams = new HashMap<String,String>();
      for (Map.Entry<String, String> other_element : other.kvParams.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();


        String __this__kvParams_copy_key = other_element_key;

        String __this__kvParams_copy_value = other_element_value;

        __this__kvParams.put(__this__kvParams_copy_key, __this__kvParams_copy_value);
      }
      this.kvParams = __this__kvParams;
    }
    // Keys are reused, while each StatusCode value is passed to new StatusCode(...) before being
    // stored in the new HashMap.
    if (other.isSetLabelStatusCode()) {
      Map<String,StatusCode> __this__labelStatusCode = new HashMap<String,StatusCode>();
      for (Map.Entry<String, StatusCode> other_element : other.labelStatusCode.entrySet()) {

        String other_element_key = other_element.getKey();
        StatusCode other_element_value = other_element.getValue();


        String __this__labelStatusCode_copy_key = other_element_key;

        StatusCode __this__labelStatusCode_copy_value = new StatusCode(other_element_value);

        __this__labelStatusCode.put(__this__labelStatusCode_copy_key, __this__labelStatusCode_copy_value);
      }
      this.labelStatusCode = __this__labelStatusCode;
    }
  }

  // Delegates to the copy constructor, so it returns an object of the same exact class with copied
  // collections.
  public SoulmateSenseLabelResponse deepCopy() {
    return new SoulmateSenseLabelResponse(this);
  }

  // Resets the reference fields to null, msg back to "OK" (so msg still counts as set afterwards),
  // and cost to 0 with its presence bit cleared first.
  public void clear() {
    this.requestId = null;

    this.code = 0;

    this.msg = "OK";

    setCostIsSet(false);
    this.cost = 0;

    this.serverIp = null;

    this.serverEnv = null;

    this.deviceId = null;

    this.domain = null;

    this.labelValues = null;

    this.kvParams = null;

    this.labelStatusCode = null;

  }

  public String getRequestId() {
    return this.requestId;
  }

  public SoulmateSenseLabelResponse setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  public void unsetRequestId() {
    this.requestId = null;
  }

  /** Returns true if field requestId is set (has been assigned a value) and false otherwise */
  public boolean isSetRequestId() {
    // Presence is plain non-nullness, so setRequestId(null) has the same effect as
    // unsetRequestId().
    return this.requestId != null;
  }

  // Passing true does nothing because a String cannot be marked present without a value; only
  // false clears the field.
  public void setRequestIdIsSet(boolean __value) {
    if (!__value) {
      this.requestId = null;
    }
  }

  public int getCode() {
    return this.code;
  }

  public String getMsg() {
    return this.msg;
  }

  public SoulmateSenseLabelResponse setMsg(String msg) {
    this.msg = msg;
    return this;
  }

  public void unsetMsg() {
    this.msg = null;
  }

  /** Returns true if field msg is set (has been assigned a value) and false otherwise */
  public boolean isSetMsg() {
    // Because the constructor and clear() both put "OK" here, this returns true unless msg is
    // explicitly unset or set to null.
    return this.msg != null;
  }

  public void setMsgIsSet(boolean __value) {
    if (!__value) {
      this.msg = null;
    }
  }

  public int getCost() {
    return this.cost;
  }

  public String getServerIp() {
    return this.serverIp;
  }

  public SoulmateSenseLabelResponse setServerIp(String serverIp) {
    this.serverIp = serverIp;
    return this;
  }

  public void unsetServerIp() {
    this.serverIp = null;
  }

  /** Returns true if field serverIp is set (has been assigned a value) and false otherwise */
  public boolean isSetServerIp() {
    return this.serverIp != null;
  }

  public void setServerIpIsSet(boolean __value) {
    if (!__value) {
      this.serverIp = null;
    }
  }

  public String getServerEnv() {
    return this.serverEnv;
  }

  public SoulmateSenseLabelResponse setServerEnv(String serverEnv) {
    this.serverEnv = serverEnv;
    return this;
  }

  public void unsetServerEnv() {
    this.serverEnv = null;
  }

  /** Returns true if field serverEnv is set (has been assigned a value) and false otherwise */
  public boolean isSetServerEnv() {
    return this.serverEnv != null;
  }

  public void setServerEnvIsSet(boolean __value) {
    if (!__value) {
      this.serverEnv = null;
    }
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  public SoulmateSenseLabelResponse setDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public void unsetDeviceId() {
    this.deviceId = null;
  }

  /** Returns true if field deviceId is set (has been assigned a value) and false otherwise */
  public boolean isSetDeviceId() {
    return this.deviceId != null;
  }

  public void setDeviceIdIsSet(boolean __value) {
    if (!__value) {
      this.deviceId = null;
    }
  }

  public String getDomain() {
    return this.domain;
  }

  public SoulmateSenseLabelResponse setDomain(String domain) {
    this.domain = domain;
    return this;
  }

  public void unsetDomain() {
    this.domain = null;
  }

  /** Returns true if field domain is set (has been assigned a value) and false otherwise */
  public boolean isSetDomain() {
    return this.domain != null;
  }

  public void setDomainIsSet(boolean __value) {
    if (!__value) {
      this.domain = null;
    }
  }

  // Returns the stored list itself, so changes made through it change this object.
  public List<Label> getLabelValues() {
    return this.labelValues;
  }

  // Keeps the caller's list reference without copying; passing null leaves the field unset.
  public SoulmateSenseLabelResponse setLabelValues(List<Label> labelValues) {
    this.labelValues = labelValues;
    return this;
  }

  public void unsetLabelValues() {
    this.labelValues = null;
  }

  /** Returns true if field labelValues is set (has been assigned a value) and false otherwise */
  public boolean isSetLabelValues() {
    return this.labelValues != null;
  }

  public void setLabelValuesIsSet(boolean __value) {
    if (!__value) {
      this.labelValues = null;
    }
  }

  public Map<String,String> getKvParams() {
    return this.kvParams;
  }

  // Stores the caller's map reference directly, so later changes to that map show up in this
  // object.
  public SoulmateSenseLabelResponse setKvParams(Map<String,String> kvParams) {
    this.kvParams = kvParams;
    return this;
  }

  public void unsetKvParams() {
    this.kvParams = null;
  }

  /** Returns true if field kvParams is set (has been assigned a value) and false otherwise */
  public boolean isSetKvParams() {
    return this.kvParams != null;
  }

  public void setKvParamsIsSet(boolean __value) {
    if (!__value) {
      this.kvParams = null;
    }
  }

  public Map<String,StatusCode> getLabelStatusCode() {
    return this.labelStatusCode;
  }

  public SoulmateSenseLabelResponse setLabelStatusCode(Map<String,StatusCode> labelStatusCode) {
    this.labelStatusCode = labelStatusCode;
    return this;
  }

  public void unsetLabelStatusCode() {
    this.labelStatusCode = null;
  }

  /** Returns true if field labelStatusCode is set (has been assigned a value) and false otherwise */
  public boolean isSetLabelStatusCode() {
    return this.labelStatusCode != null;
  }

  public void setLabelStatusCodeIsSet(boolean __value) {
    if (!__value) {
      this.labelStatusCode = null;
    }
  }

  // A null value unsets the field; any other value is cast to the field's type, so a value of the
  // wrong type throws ClassCastException, and for CODE and COST an Integer is unboxed and the
  // presence bit set, e.g. (COST, 42) leaves cost 42 and isSetCost() true.
  public void setFieldValue(_Fields field, Object __value) {
    switch (field) {
    case REQUEST_ID:
      if (__value == null) {
        unsetRequestId();
      } else {
        setRequestId((String)__value);
      }
      break;

    case CODE:
      if (__value == null) {
        unsetCode();
      } else {
        setCode((Integer)__value);
      }
      break;

    case MSG:
      if (__value == null) {
        unsetMsg();
      } else {
        setMsg((String)__value);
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
        unsetServerIp();
      } else {
        setServerIp((String)__value);
      }
      break;

    case SERVER_ENV:
      if (__value == null) {
        unsetServerEnv();
      } else {
        setServerEnv((String)__value);
      }
      break;

    case DEVICE_ID:
      if (__value == null) {
        unsetDeviceId();
      } else {
        setDeviceId((String)__value);
      }
      break;

    case DOMAIN:
      if (__value == null) {
        unsetDomain();
      } else {
        setDomain((String)__value);
      }
      break;

    case LABEL_VALUES:
      if (__value == null) {
        unsetLabelValues();
      } else {
        setLabelValues((List<Label>)__value);
      }
      break;

    case KV_PARAMS:
      if (__value == null) {
        unsetKvParams();
      } else {
        setKvParams((Map<String,String>)__value);
      }
      break;

    case LABEL_STATUS_CODE:
      if (__value == null) {
        unsetLabelStatusCode();
      } else {
        setLabelStatusCode((Map<String,StatusCode>)__value);
      }
      break;

    }
  }

  // Reference fields come back as stored (null when unset), while code and cost are always boxed
  // into a new Integer, so an unset code still returns 0.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUEST_ID:
      return getRequestId();

    case CODE:
      return new Integer(getCode());

    case MSG:
      return getMsg();

    case COST:
      return new Integer(getCost());

    case SERVER_IP:
      return getServerIp();

    case SERVER_ENV:
      return getServerEnv();

    case DEVICE_ID:
      return getDeviceId();

    case DOMAIN:
      return getDomain();

    case LABEL_VALUES:
      return getLabelValues();

    case KV_PARAMS:
      return getKvParams();

    case LABEL_STATUS_CODE:
      return getLabelStatusCode();

    }
    // Reached only for a constant with no case above; every current _Fields constant has one.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front with IllegalArgumentException instead of reaching the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REQUEST_ID:
      return isSetRequestId();
    case CODE:
      return isSetCode();
    case MSG:
      return isSetMsg();
    case COST:
      return isSetCost();
    case SERVER_IP:
      return isSetServerIp();
    case SERVER_ENV:
      return isSetServerEnv();
    case DEVICE_ID:
      return isSetDeviceId();
    case DOMAIN:
      return isSetDomain();
    case LABEL_VALUES:
      return isSetLabelValues();
    case KV_PARAMS:
      return isSetKvParams();
    case LABEL_STATUS_CODE:
      return isSetLabelStatusCode();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-null object of this class, subclasses included, goes to the typed overload;
    // everything else is unequal.
    if (that == null)
      return false;
    if (that instanceof SoulmateSenseLabelResponse)
      return this.equals((SoulmateSenseLabelResponse)that);
    return false;
  }

  public boolean equals(SoulmateSenseLabelResponse that) {
    if (that == null)
      return false;

    // For each field the rule is: if either side has it, both must have it with equal values; if
    // neither has it, the field is skipped, so two objects with code unset but different stored
    // ints are still equal.
    boolean this_present_requestId = true && this.isSetRequestId();
    boolean that_present_requestId = true && that.isSetRequestId();
    if (this_present_requestId || that_present_requestId) {
      if (!(this_present_requestId && that_present_requestId))
        return false;
      // Presence implies non-null for reference fields, so calling equals on this side's value
      // cannot meet a null.
      if (!this.requestId.equals(that.requestId))
        return false;
    }

    boolean this_present_code = true && this.isSetCode();
    boolean that_present_code = true && that.isSetCode();
    if (this_present_code || that_present_code) {
      if (!(this_present_code && that_present_code))
        return false;
      // Primitive values are compared only once both presence bits are set; a value left behind by
      // unsetCode() never matters.
      if (this.code != that.code)
        return false;
    }

    boolean this_present_msg = true && this.isSetMsg();
    boolean that_present_msg = true && that.isSetMsg();
    if (this_present_msg || that_present_msg) {
      if (!(this_present_msg && that_present_msg))
        return false;
      if (!this.msg.equals(that.msg))
        return false;
    }

    boolean this_present_cost = true && this.isSetCost();
    boolean that_present_cost = true && that.isSetCost();
    if (this_present_cost || that_present_cost) {
      if (!(this_present_cost && that_present_cost))
        return false;
      if (this.cost != that.cost)
        return false;
    }

    boolean this_present_serverIp = true && this.isSetServerIp();
    boolean that_present_serverIp = true && that.isSetServerIp();
    if (this_present_serverIp || that_present_serverIp) {
      if (!(this_present_serverIp && that_present_serverIp))
        return false;
      if (!this.serverIp.equals(that.serverIp))
        return false;
    }

    boolean this_present_serverEnv = true && this.isSetServerEnv();
    boolean that_present_serverEnv = true && that.isSetServerEnv();
    if (this_present_serverEnv || that_present_serverEnv) {
      if (!(this_present_serverEnv && that_present_serverEnv))
        return false;
      if (!this.serverEnv.equals(that.serverEnv))
        return false;
    }

    boolean this_present_deviceId = true && this.isSetDeviceId();
    boolean that_present_deviceId = true && that.isSetDeviceId();
    if (this_present_deviceId || that_present_deviceId) {
      if (!(this_present_deviceId && that_present_deviceId))
        return false;
      if (!this.deviceId.equals(that.deviceId))
        return false;
    }

    boolean this_present_domain = true && this.isSetDomain();
    boolean that_present_domain = true && that.isSetDomain();
    if (this_present_domain || that_present_domain) {
      if (!(this_present_domain && that_present_domain))
        return false;
      if (!this.domain.equals(that.domain))
        return false;
    }

    boolean this_present_labelValues = true && this.isSetLabelValues();
    boolean that_present_labelValues = true && that.isSetLabelValues();
    if (this_present_labelValues || that_present_labelValues) {
      if (!(this_present_labelValues && that_present_labelValues))
        return false;
      // List equality is order-sensitive and delegates to Label.equals for each pair of elements.
      if (!this.labelValues.equals(that.labelValues))
        return false;
    }

    boolean this_present_kvParams = true && this.isSetKvParams();
    boolean that_present_kvParams = true && that.isSetKvParams();
    if (this_present_kvParams || that_present_kvParams) {
      if (!(this_present_kvParams && that_present_kvParams))
        return false;
      // Map equality ignores iteration order and compares the key sets and the values stored under
      // each key.
      if (!this.kvParams.equals(that.kvParams))
        return false;
    }

    boolean this_present_labelStatusCode = true && this.isSetLabelStatusCode();
    boolean that_present_labelStatusCode = true && that.isSetLabelStatusCode();
    if (this_present_labelStatusCode || that_present_labelStatusCode) {
      if (!(this_present_labelStatusCode && that_present_labelStatusCode))
        return false;
      if (!this.labelStatusCode.equals(that.labelStatusCode))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in a presence flag and then the value for each field, following the same presence
    // rules as equals so that equal objects produce equal hashes.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_requestId = true && (isSetRequestId());
    builder.append(present_requestId);
    if (present_requestId)
      builder.append(requestId);

    boolean present_code = true && (isSetCode());
    builder.append(present_code);
    if (present_code)
      builder.append(code);

    boolean present_msg = true && (isSetMsg());
    builder.append(present_msg);
    if (present_msg)
      builder.append(msg);

    boolean present_cost = true && (isSetCost());
    builder.append(present_cost);
    if (present_cost)
      builder.append(cost);

    boolean present_serverIp = true && (isSetServerIp());
    builder.append(present_serverIp);
    if (present_serverIp)
      builder.append(serverIp);

    boolean present_serverEnv = true && (isSetServerEnv());
    builder.append(present_serverEnv);
    if (present_serverEnv)
      builder.append(serverEnv);

    boolean present_deviceId = true && (isSetDeviceId());
    builder.append(present_deviceId);
    if (present_deviceId)
      builder.append(deviceId);

    boolean present_domain = true && (isSetDomain());
    builder.append(present_domain);
    if (present_domain)
      builder.append(domain);

    boolean present_labelValues = true && (isSetLabelValues());
    builder.append(present_labelValues);
    if (present_labelValues)
      builder.append(labelValues);

    boolean present_kvParams = true && (isSetKvParams());
    builder.append(present_kvParams);
    if (present_kvParams)
      builder.append(kvParams);

    boolean present_labelStatusCode = true && (isSetLabelStatusCode());
    builder.append(present_labelStatusCode);
    if (present_labelStatusCode)
      builder.append(labelStatusCode);

    return builder.toHashCode();
  }

  @Override
  public int compareTo(SoulmateSenseLabelResponse other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at; a null argument fails at other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field first compares presence, with unset before set because false sorts below true: an
    // object with requestId null precedes one with requestId "x", giving -1 before any value is
    // compared.
    lastComparison = Boolean.valueOf(isSetRequestId()).compareTo(other.isSetRequestId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestId()) {
      // Reached only when both sides have the field, because unequal presence already returned
      // above.
      lastComparison = TBaseHelper.compareTo(requestId, other.requestId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCode()).compareTo(other.isSetCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCode()) {
      // Integer values are compared numerically, so code 3 sorts before code 7.
      lastComparison = TBaseHelper.compareTo(code, other.code);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMsg()).compareTo(other.isSetMsg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMsg()) {
      lastComparison = TBaseHelper.compareTo(msg, other.msg);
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
    lastComparison = Boolean.valueOf(isSetServerIp()).compareTo(other.isSetServerIp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServerIp()) {
      lastComparison = TBaseHelper.compareTo(serverIp, other.serverIp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServerEnv()).compareTo(other.isSetServerEnv());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServerEnv()) {
      lastComparison = TBaseHelper.compareTo(serverEnv, other.serverEnv);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceId()) {
      lastComparison = TBaseHelper.compareTo(deviceId, other.deviceId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDomain()).compareTo(other.isSetDomain());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDomain()) {
      lastComparison = TBaseHelper.compareTo(domain, other.domain);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLabelValues()).compareTo(other.isSetLabelValues());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLabelValues()) {
      // Lists and maps are compared through TBaseHelper's collection comparison rather than by
      // their equals methods.
      lastComparison = TBaseHelper.compareTo(labelValues, other.labelValues);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKvParams()).compareTo(other.isSetKvParams());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKvParams()) {
      lastComparison = TBaseHelper.compareTo(kvParams, other.kvParams);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLabelStatusCode()).compareTo(other.isSetLabelStatusCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLabelStatusCode()) {
      lastComparison = TBaseHelper.compareTo(labelStatusCode, other.labelStatusCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matches in both presence and value, in line with equals.
    return 0;
  }

  // Delegates to the enum lookup, so an unknown id yields null here as well.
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
    // Prints only the fields that are set, in id order; the first flag places ", " before every
    // field but the first, so a fresh object prints "SoulmateSenseLabelResponse(msg:OK)" and after
    // setCode(3) it prints "SoulmateSenseLabelResponse(code:3, msg:OK)".
    StringBuilder sb = new StringBuilder("SoulmateSenseLabelResponse(");
    boolean first = true;

    if (isSetRequestId()) {
      sb.append("requestId:");
      if (this.requestId == null) {
        sb.append("null");
      } else {
        sb.append(this.requestId);
      }
      first = false;
    }
    if (isSetCode()) {
      if (!first) sb.append(", ");
      sb.append("code:");
      // code and cost appear only when their presence bits are set, even though the ints always
      // hold some value.
      sb.append(this.code);
      first = false;
    }
    if (isSetMsg()) {
      if (!first) sb.append(", ");
      sb.append("msg:");
      if (this.msg == null) {
        sb.append("null");
      } else {
        sb.append(this.msg);
      }
      first = false;
    }
    if (isSetCost()) {
      if (!first) sb.append(", ");
      sb.append("cost:");
      sb.append(this.cost);
      first = false;
    }
    if (isSetServerIp()) {
      if (!first) sb.append(", ");
      sb.append("serverIp:");
      if (this.serverIp == null) {
        sb.append("null");
      } else {
        sb.append(this.serverIp);
      }
      first = false;
    }
    if (isSetServerEnv()) {
      if (!first) sb.append(", ");
      sb.append("serverEnv:");
      if (this.serverEnv == null) {
        sb.append("null");
      } else {
        sb.append(this.serverEnv);
      }
      first = false;
    }
    if (isSetDeviceId()) {
      if (!first) sb.append(", ");
      sb.append("deviceId:");
      if (this.deviceId == null) {
        sb.append("null");
      } else {
        sb.append(this.deviceId);
      }
      first = false;
    }
    if (isSetDomain()) {
      if (!first) sb.append(", ");
      sb.append("domain:");
      if (this.domain == null) {
        sb.append("null");
      } else {
        sb.append(this.domain);
      }
      first = false;
    }
    if (isSetLabelValues()) {
      if (!first) sb.append(", ");
      sb.append("labelValues:");
      if (this.labelValues == null) {
        sb.append("null");
      } else {
        // Lists and maps are printed through their own toString, so their entries appear in the
        // collection's iteration order.
        sb.append(this.labelValues);
      }
      first = false;
    }
    if (isSetKvParams()) {
      if (!first) sb.append(", ");
      sb.append("kvParams:");
      if (this.kvParams == null) {
        sb.append("null");
      } else {
        sb.append(this.kvParams);
      }
      first = false;
    }
    if (isSetLabelStatusCode()) {
      if (!first) sb.append(", ");
      sb.append("labelStatusCode:");
      if (this.labelStatusCode == null) {
        sb.append("null");
      } else {
        sb.append(this.labelStatusCode);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Has no body, so it accepts any combination of set and unset fields and never throws.
  public void validate() {
  }

}
