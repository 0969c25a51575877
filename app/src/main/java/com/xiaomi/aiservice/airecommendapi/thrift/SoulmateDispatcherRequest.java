/*
 * Holds one dispatcher request as a Thrift struct with nine optional fields: seven reference
 * fields, which count as set whenever they are non-null, and two primitives, timestamp and
 * isTestUser, whose set state lives in a two-bit BitSet. Static field descriptors and metaDataMap
 * give each field its Thrift id and type code, and the metadata map is registered with
 * FieldMetaData when the class loads. The _Fields enum links ids and names to fields, so
 * getFieldValue, setFieldValue and isSet can reach any field through a constant. equals, hashCode,
 * compareTo and toString look only at set fields and go through them in id order, 1 to 9.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class SoulmateDispatcherRequest implements TBase<SoulmateDispatcherRequest, SoulmateDispatcherRequest._Fields>, Serializable, Cloneable {
  /**
   * Positions in __isset_bit_vector: timestamp uses bit 0 and isTestUser uses bit 1. The accessors
   * further down write these same two indices as literals, so a change here has to be made there
   * too.
   */
  private static final int __ISTESTUSER_ISSET_ID = 1;
  private static final int __TIMESTAMP_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("SoulmateDispatcherRequest");
  /**
   * Each TField pairs a wire name with a Thrift type code and a field id. In this struct, 11 is
   * STRING (binary data is sent as STRING too), 2 is BOOL, 10 is I64 and 12 is STRUCT. The ids 1
   * to 9 have to match the ids in the _Fields enum.
   */
  private static final TField BUSINESS_FIELD_DESC = new TField("business", (byte)11, (short)2);
  private static final TField CLIENT_SOULMATE_REQUEST_FIELD_DESC = new TField("clientSoulmateRequest", (byte)11, (short)9);
  private static final TField DATA_FIELD_DESC = new TField("data", (byte)11, (short)4);
  private static final TField IS_TEST_USER_FIELD_DESC = new TField("isTestUser", (byte)2, (short)8);
  private static final TField PARAMETER_FIELD_DESC = new TField("parameter", (byte)11, (short)7);
  private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", (byte)11, (short)1);
  private static final TField TASK_FIELD_DESC = new TField("task", (byte)11, (short)3);
  private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte)10, (short)6);
  private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField("userDeviceInfo", (byte)12, (short)5);

  /**
   * The fields are public, so assigning one directly skips the setters. That is harmless for
   * reference fields, because being set just means being non-null. For timestamp and isTestUser, a
   * direct write leaves the isset bit as it was, so equals, hashCode, compareTo and toString
   * ignore the new value until the bit is set.
   */
  public String business;
  public String clientSoulmateRequest;
  public ByteBuffer data;
  public boolean isTestUser;
  public String parameter;
  public String requestId;
  public String task;
  public long timestamp;
  public UserDeviceInfo userDeviceInfo;

  // Tracks whether the primitive fields (timestamp, isTestUser) have been set.
  private BitSet __isset_bit_vector = new BitSet(2);

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // EnumMap keeps the entries in _Fields declaration order. Every entry uses requirement code 2,
    // which is Thrift's OPTIONAL, so no field is required. The value metadata repeats the type
    // codes used in the TField descriptors.
    Map<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
    map.put(_Fields.REQUEST_ID, new FieldMetaData("requestId", (byte)2, new FieldValueMetaData((byte)11)));
    map.put(_Fields.BUSINESS, new FieldMetaData("business", (byte)2, new FieldValueMetaData((byte)11)));
    map.put(_Fields.TASK, new FieldMetaData("task", (byte)2, new FieldValueMetaData((byte)11)));
    map.put(_Fields.DATA, new FieldMetaData("data", (byte)2, new FieldValueMetaData((byte)11)));
    map.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("userDeviceInfo", (byte)2, new StructMetaData((byte)12, UserDeviceInfo.class)));
    map.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte)2, new FieldValueMetaData((byte)10)));
    map.put(_Fields.PARAMETER, new FieldMetaData("parameter", (byte)2, new FieldValueMetaData((byte)11)));
    map.put(_Fields.IS_TEST_USER, new FieldMetaData("isTestUser", (byte)2, new FieldValueMetaData((byte)2)));
    map.put(_Fields.CLIENT_SOULMATE_REQUEST, new FieldMetaData("clientSoulmateRequest", (byte)2, new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(map);
    // Registering the map lets Thrift's metadata lookup find this class's field descriptions by
    // class; the map is wrapped as unmodifiable first.
    FieldMetaData.addStructMetaDataMap(SoulmateDispatcherRequest.class, metaDataMap);
  }

  /**
   * Returns every field to its default. Both isset bits are cleared along with zeroing timestamp
   * and isTestUser, so the cleared object is equal to, and hashes like, a freshly constructed one.
   */
  public void clear() {
    this.requestId = null;
    this.business = null;
    this.task = null;
    this.data = null;
    this.userDeviceInfo = null;
    setTimestampIsSet(false);
    this.timestamp = 0;
    this.parameter = null;
    setIsTestUserIsSet(false);
    this.isTestUser = false;
    this.clientSoulmateRequest = null;
  }

  /**
   * Any other type or null gives false; a matching instance goes to the typed equals overload
   * below.
   */
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (!(o instanceof SoulmateDispatcherRequest)) {
      return false;
    }
    return equals((SoulmateDispatcherRequest)o);
  }

  /**
   * Passes the id to findByThriftId, so an unknown id such as 10 gives null rather than an
   * exception.
   */
  public _Fields fieldForId(int i) {
    return _Fields.findByThriftId(i);
  }

  /**
   * This replaces the stored data with the result of TBaseHelper.copyBinary and then returns that
   * buffer's backing array. A getter call therefore changes which buffer the field holds.
   */
  public byte[] getData() {
    setData(TBaseHelper.copyBinary(this.data));
    // A null data field stays null after copyBinary, so in that case the getter returns null.
    return this.data == null ? null : this.data.array();
  }

  /**
   * Boxes the two primitives as Long and Boolean. For DATA it returns a byte[] from getData, not
   * the stored ByteBuffer, and that call swaps the stored buffer. An unset primitive still returns
   * its stored value, for example 0 for a timestamp that was never set. A null argument fails in
   * the switch with NullPointerException.
   */
  public Object getFieldValue(_Fields _fields) {
    switch (_fields) {
      case REQUEST_ID:
        return getRequestId();
      case BUSINESS:
        return getBusiness();
      case TASK:
        return getTask();
      case DATA:
        return getData();
      case USER_DEVICE_INFO:
        return getUserDeviceInfo();
      case TIMESTAMP:
        return new Long(getTimestamp());
      case PARAMETER:
        return getParameter();
      case IS_TEST_USER:
        return new Boolean(isIsTestUser());
      case CLIENT_SOULMATE_REQUEST:
        return getClientSoulmateRequest();
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Each field adds its set flag before its value, so "unset" and "set to the default" hash
   * differently: an unset timestamp adds false, while setTimestamp(0) adds true and then 0. Unset
   * values are skipped, which keeps the hash in line with equals, since equals ignores them too.
   */
  public int hashCode() {
    HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
    boolean isSetRequestId = isSetRequestId();
    hashCodeBuilder.append(isSetRequestId);
    if (isSetRequestId) {
      hashCodeBuilder.append(this.requestId);
    }
    boolean isSetBusiness = isSetBusiness();
    hashCodeBuilder.append(isSetBusiness);
    if (isSetBusiness) {
      hashCodeBuilder.append(this.business);
    }
    boolean isSetTask = isSetTask();
    hashCodeBuilder.append(isSetTask);
    if (isSetTask) {
      hashCodeBuilder.append(this.task);
    }
    boolean isSetData = isSetData();
    hashCodeBuilder.append(isSetData);
    if (isSetData) {
      hashCodeBuilder.append(this.data);
    }
    boolean isSetUserDeviceInfo = isSetUserDeviceInfo();
    hashCodeBuilder.append(isSetUserDeviceInfo);
    if (isSetUserDeviceInfo) {
      hashCodeBuilder.append(this.userDeviceInfo);
    }
    boolean isSetTimestamp = isSetTimestamp();
    hashCodeBuilder.append(isSetTimestamp);
    if (isSetTimestamp) {
      hashCodeBuilder.append(this.timestamp);
    }
    boolean isSetParameter = isSetParameter();
    hashCodeBuilder.append(isSetParameter);
    if (isSetParameter) {
      hashCodeBuilder.append(this.parameter);
    }
    boolean isSetIsTestUser = isSetIsTestUser();
    hashCodeBuilder.append(isSetIsTestUser);
    if (isSetIsTestUser) {
      hashCodeBuilder.append(this.isTestUser);
    }
    boolean isSetClientSoulmateRequest = isSetClientSoulmateRequest();
    hashCodeBuilder.append(isSetClientSoulmateRequest);
    if (isSetClientSoulmateRequest) {
      hashCodeBuilder.append(this.clientSoulmateRequest);
    }
    return hashCodeBuilder.toHashCode();
  }

  /**
   * ByteBuffer.wrap shares the array without copying it. Later writes to data show through in this
   * object.
   */
  public SoulmateDispatcherRequest setData(byte[] data) {
    // ByteBuffer.wrap throws NullPointerException on a null array, so clear the field with
    // unsetData or setData((ByteBuffer) null) instead.
    setData(ByteBuffer.wrap(data));
    return this;
  }

  /**
   * Setting the value also sets bit 1. Without that bit, equals, hashCode, compareTo and toString
   * would skip the value.
   */
  public SoulmateDispatcherRequest setIsTestUser(boolean isTestUser) {
    this.isTestUser = isTestUser;
    setIsTestUserIsSet(true);
    return this;
  }

  /**
   * Setting the value also sets bit 0, so a timestamp of 0 set here still counts and prints as
   * "timestamp:0".
   */
  public SoulmateDispatcherRequest setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    setTimestampIsSet(true);
    return this;
  }

  /**
   * Only set fields are printed. first stays true until the first entry is written, so ", " goes
   * before every entry except the first. Primitives are printed only when their bit is set.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("SoulmateDispatcherRequest(");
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
    if (isSetBusiness()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("business:");
      if (this.business == null) {
        sb.append("null");
      } else {
        sb.append(this.business);
      }
      first = false;
    }
    if (isSetTask()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("task:");
      if (this.task == null) {
        sb.append("null");
      } else {
        sb.append(this.task);
      }
      first = false;
    }
    if (isSetData()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("data:");
      if (this.data == null) {
        sb.append("null");
      } else {
        // The bytes are formatted by TBaseHelper.toString instead of by the ByteBuffer's own
        // toString.
        TBaseHelper.toString(this.data, sb);
      }
      first = false;
    }
    if (isSetUserDeviceInfo()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("userDeviceInfo:");
      if (this.userDeviceInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.userDeviceInfo);
      }
      first = false;
    }
    if (isSetTimestamp()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("timestamp:");
      // A primitive can't be null, so it is appended directly once its bit is set. After
      // unsetTimestamp the stored value remains but is left out of the output.
      sb.append(this.timestamp);
      first = false;
    }
    if (isSetParameter()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("parameter:");
      if (this.parameter == null) {
        sb.append("null");
      } else {
        sb.append(this.parameter);
      }
      first = false;
    }
    if (isSetIsTestUser()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("isTestUser:");
      sb.append(this.isTestUser);
      first = false;
    }
    // This is the last field, so first is not updated afterward; the closing parenthesis follows
    // directly.
    if (isSetClientSoulmateRequest()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("clientSoulmateRequest:");
      if (this.clientSoulmateRequest == null) {
        sb.append("null");
      } else {
        sb.append(this.clientSoulmateRequest);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks. Every field is declared optional in metaDataMap, so no combination of set
   * and unset fields is rejected here.
   */
  public void validate() {
  }

  public void write(TProtocol thriftProtocol) {
    validate();
    throw null;
  }

  public void read(TProtocol thriftProtocol) {
    throw null;
  }

  /**
   * Compares the objects field by field in id order. For each field the set flags are compared
   * first, and Boolean ordering puts unset (false) before set (true). Values are compared only
   * when both sides are set. Example: if this has requestId set and the other does not,
   * TRUE.compareTo(FALSE) gives 1 and this sorts after. Objects of different runtime classes are
   * ordered by class name.
   */
  public int compareTo(SoulmateDispatcherRequest soulmateDispatcherRequest) {
    int compareTo;
    int compareTo2;
    if (!getClass().equals(soulmateDispatcherRequest.getClass())) {
      return getClass().getName().compareTo(soulmateDispatcherRequest.getClass().getName());
    }
    int compareTo3 = Boolean.valueOf(isSetRequestId()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetRequestId()));
    if (compareTo3 != 0) {
      return compareTo3;
    }
    // The assignment inside the condition runs only when this side's field is set, and by then the
    // flags are known to match. The first non-zero value comparison decides the result.
    if (isSetRequestId() && (compareTo2 = TBaseHelper.compareTo(this.requestId, soulmateDispatcherRequest.requestId)) != 0) {
      return compareTo2;
    }
    int compareTo4 = Boolean.valueOf(isSetBusiness()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetBusiness()));
    if (compareTo4 != 0) {
      return compareTo4;
    }
    if (isSetBusiness() && (compareTo2 = TBaseHelper.compareTo(this.business, soulmateDispatcherRequest.business)) != 0) {
      return compareTo2;
    }
    int compareTo5 = Boolean.valueOf(isSetTask()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetTask()));
    if (compareTo5 != 0) {
      return compareTo5;
    }
    if (isSetTask() && (compareTo2 = TBaseHelper.compareTo(this.task, soulmateDispatcherRequest.task)) != 0) {
      return compareTo2;
    }
    int compareTo6 = Boolean.valueOf(isSetData()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetData()));
    if (compareTo6 != 0) {
      return compareTo6;
    }
    // For data, the two ByteBuffers are compared by TBaseHelper.compareTo, not by reference.
    if (isSetData() && (compareTo2 = TBaseHelper.compareTo(this.data, soulmateDispatcherRequest.data)) != 0) {
      return compareTo2;
    }
    int compareTo7 = Boolean.valueOf(isSetUserDeviceInfo()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetUserDeviceInfo()));
    if (compareTo7 != 0) {
      return compareTo7;
    }
    if (isSetUserDeviceInfo() && (compareTo2 = TBaseHelper.compareTo(this.userDeviceInfo, soulmateDispatcherRequest.userDeviceInfo)) != 0) {
      return compareTo2;
    }
    int compareTo8 = Boolean.valueOf(isSetTimestamp()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetTimestamp()));
    if (compareTo8 != 0) {
      return compareTo8;
    }
    if (isSetTimestamp() && (compareTo2 = TBaseHelper.compareTo(this.timestamp, soulmateDispatcherRequest.timestamp)) != 0) {
      return compareTo2;
    }
    int compareTo9 = Boolean.valueOf(isSetParameter()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetParameter()));
    if (compareTo9 != 0) {
      return compareTo9;
    }
    if (isSetParameter() && (compareTo2 = TBaseHelper.compareTo(this.parameter, soulmateDispatcherRequest.parameter)) != 0) {
      return compareTo2;
    }
    int compareTo10 = Boolean.valueOf(isSetIsTestUser()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetIsTestUser()));
    if (compareTo10 != 0) {
      return compareTo10;
    }
    if (isSetIsTestUser() && (compareTo2 = TBaseHelper.compareTo(this.isTestUser, soulmateDispatcherRequest.isTestUser)) != 0) {
      return compareTo2;
    }
    int compareTo11 = Boolean.valueOf(isSetClientSoulmateRequest()).compareTo(Boolean.valueOf(soulmateDispatcherRequest.isSetClientSoulmateRequest()));
    if (compareTo11 != 0) {
      return compareTo11;
    }
    // For the last field, return 0 when it is unset on both sides or the values are equal;
    // otherwise return the value comparison.
    if (!isSetClientSoulmateRequest() || (compareTo = TBaseHelper.compareTo(this.clientSoulmateRequest, soulmateDispatcherRequest.clientSoulmateRequest)) == 0) {
      return 0;
    }
    return compareTo;
  }

  public SoulmateDispatcherRequest() {
  }

  /**
   * Links each field to its Thrift id and its wire name. These ids must match the TField
   * descriptors and the field ids in metaDataMap.
   */
  public enum _Fields implements TFieldIdEnum {
    REQUEST_ID((short)1, "requestId"),
    BUSINESS((short)2, "business"),
    TASK((short)3, "task"),
    DATA((short)4, "data"),
    USER_DEVICE_INFO((short)5, "userDeviceInfo"),
    TIMESTAMP((short)6, "timestamp"),
    PARAMETER((short)7, "parameter"),
    IS_TEST_USER((short)8, "isTestUser"),
    CLIENT_SOULMATE_REQUEST((short)9, "clientSoulmateRequest");
    
    private static final Map<String, _Fields> byName = new HashMap<>();
    private final String _fieldName;
    private final short _thriftId;

    public String getFieldName() {
      return this._fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    /**
     * Maps ids 1 to 9 to their constants one by one, and any other id, including 0 or a negative
     * number, gives null.
     */
    public static _Fields findByThriftId(int i) {
      if (i == 1) {
        return REQUEST_ID;
      }
      if (i == 2) {
        return BUSINESS;
      }
      if (i == 3) {
        return TASK;
      }
      if (i == 4) {
        return DATA;
      }
      if (i == 5) {
        return USER_DEVICE_INFO;
      }
      if (i == 6) {
        return TIMESTAMP;
      }
      if (i == 7) {
        return PARAMETER;
      }
      if (i == 8) {
        return IS_TEST_USER;
      }
      if (i != 9) {
        return null;
      }
      return CLIENT_SOULMATE_REQUEST;
    }

    /**
     * Same lookup, but an unknown id throws instead of returning null; for example, 12 throws
     * IllegalArgumentException with "Field 12 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int i) {
      _Fields findByThriftId = findByThriftId(i);
      if (findByThriftId != null) {
        return findByThriftId;
      }
      throw new IllegalArgumentException("Field " + i + " doesn't exist!");
    }

    /**
     * Looks up by wire name, such as "requestId", not by constant name such as "REQUEST_ID"; an
     * unknown name gives null.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    static {
      // Enum static initializers run after all the constants have been built, so byName is fully
      // filled before any findByName call can reach it.
      for (_Fields _fields : EnumSet.allOf(_Fields.class)) {
        byName.put(_fields.getFieldName(), _fields);
      }
    }
  }

  /**
   * Clearing the bit vector and then OR-ing in the source's bits copies both isset flags exactly.
   * Reference fields are copied only when set in the source, so unset ones stay null here.
   */
  public SoulmateDispatcherRequest(SoulmateDispatcherRequest soulmateDispatcherRequest) {
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(soulmateDispatcherRequest.__isset_bit_vector);
    if (soulmateDispatcherRequest.isSetRequestId()) {
      this.requestId = soulmateDispatcherRequest.requestId;
    }
    if (soulmateDispatcherRequest.isSetBusiness()) {
      this.business = soulmateDispatcherRequest.business;
    }
    if (soulmateDispatcherRequest.isSetTask()) {
      this.task = soulmateDispatcherRequest.task;
    }
    if (soulmateDispatcherRequest.isSetData()) {
      // data and userDeviceInfo go through TBaseHelper.copyBinary and the UserDeviceInfo
      // copy constructor. The String fields share the source reference.
      this.data = TBaseHelper.copyBinary(soulmateDispatcherRequest.data);
    }
    if (soulmateDispatcherRequest.isSetUserDeviceInfo()) {
      this.userDeviceInfo = new UserDeviceInfo(soulmateDispatcherRequest.userDeviceInfo);
    }
    // Both primitives are copied whether or not they are set. That is harmless, because the isset
    // bits were already copied and decide whether these values count.
    this.timestamp = soulmateDispatcherRequest.timestamp;
    if (soulmateDispatcherRequest.isSetParameter()) {
      this.parameter = soulmateDispatcherRequest.parameter;
    }
    this.isTestUser = soulmateDispatcherRequest.isTestUser;
    if (soulmateDispatcherRequest.isSetClientSoulmateRequest()) {
      this.clientSoulmateRequest = soulmateDispatcherRequest.clientSoulmateRequest;
    }
  }

  /**
   * Gives the same copy as the copy constructor, with the copy depth per field described there.
   */
  public SoulmateDispatcherRequest deepCopy() {
    return new SoulmateDispatcherRequest(this);
  }

  /**
   * A reference field counts as set exactly when it is non-null. The same rule holds for business,
   * task, data, userDeviceInfo, parameter and clientSoulmateRequest.
   */
  public boolean isSetRequestId() {
    return this.requestId != null;
  }

  /**
   * Passing false nulls the field. Passing true changes nothing, because a reference field's set
   * state comes only from its value. The matching methods for the other reference fields below
   * behave the same way.
   */
  public void setRequestIdIsSet(boolean value) {
    if (!value) {
      this.requestId = null;
    }
  }

  public String getRequestId() {
    return this.requestId;
  }

  /**
   * Passing null here unsets the field, since isSetRequestId checks only for null.
   */
  public SoulmateDispatcherRequest setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  public void unsetRequestId() {
    this.requestId = null;
  }

  public boolean isSetBusiness() {
    return this.business != null;
  }

  public void setBusinessIsSet(boolean value) {
    if (!value) {
      this.business = null;
    }
  }

  public String getBusiness() {
    return this.business;
  }

  public SoulmateDispatcherRequest setBusiness(String business) {
    this.business = business;
    return this;
  }

  public void unsetBusiness() {
    this.business = null;
  }

  public boolean isSetTask() {
    return this.task != null;
  }

  public void setTaskIsSet(boolean value) {
    if (!value) {
      this.task = null;
    }
  }

  public String getTask() {
    return this.task;
  }

  public SoulmateDispatcherRequest setTask(String task) {
    this.task = task;
    return this;
  }

  public void unsetTask() {
    this.task = null;
  }

  public boolean isSetData() {
    return this.data != null;
  }

  public void setDataIsSet(boolean value) {
    if (!value) {
      this.data = null;
    }
  }

  /**
   * Returns the stored buffer itself, with no copy and no swap, unlike getData. Changing its
   * position or limit changes what equals and hashCode see, because ByteBuffer equality and
   * hashing use only the remaining bytes.
   */
  public ByteBuffer BufferForData() {
    return this.data;
  }

  /**
   * Stores the given buffer reference as it is, and null unsets the field. Both the byte[]
   * overload and setFieldValue for DATA end up here.
   */
  public SoulmateDispatcherRequest setData(ByteBuffer byteBuffer) {
    this.data = byteBuffer;
    return this;
  }

  public void unsetData() {
    this.data = null;
  }

  public boolean isSetUserDeviceInfo() {
    return this.userDeviceInfo != null;
  }

  public void setUserDeviceInfoIsSet(boolean value) {
    if (!value) {
      this.userDeviceInfo = null;
    }
  }

  public UserDeviceInfo getUserDeviceInfo() {
    return this.userDeviceInfo;
  }

  public SoulmateDispatcherRequest setUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
    this.userDeviceInfo = userDeviceInfo;
    return this;
  }

  public void unsetUserDeviceInfo() {
    this.userDeviceInfo = null;
  }

  /**
   * Reads bit 0; the stored timestamp value plays no part in this answer.
   */
  public boolean isSetTimestamp() {
    return this.__isset_bit_vector.get(0);
  }

  public void setTimestampIsSet(boolean value) {
    this.__isset_bit_vector.set(0, value);
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  /**
   * Clears only the bit and leaves the stored value. For example, after setTimestamp(42) followed
   * by unsetTimestamp, getTimestamp still returns 42 while isSetTimestamp returns false.
   */
  public void unsetTimestamp() {
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetParameter() {
    return this.parameter != null;
  }

  public void setParameterIsSet(boolean value) {
    if (!value) {
      this.parameter = null;
    }
  }

  public String getParameter() {
    return this.parameter;
  }

  public SoulmateDispatcherRequest setParameter(String parameter) {
    this.parameter = parameter;
    return this;
  }

  public void unsetParameter() {
    this.parameter = null;
  }

  public boolean isSetIsTestUser() {
    return this.__isset_bit_vector.get(1);
  }

  public void setIsTestUserIsSet(boolean value) {
    this.__isset_bit_vector.set(1, value);
  }

  /**
   * Returns the stored value whatever the state of bit 1, so an unset field reads as false, or as
   * whatever was last stored.
   */
  public boolean isIsTestUser() {
    return this.isTestUser;
  }

  /**
   * Clears bit 1 and keeps the stored boolean, just as unsetTimestamp does with bit 0.
   */
  public void unsetIsTestUser() {
    this.__isset_bit_vector.clear(1);
  }

  public boolean isSetClientSoulmateRequest() {
    return this.clientSoulmateRequest != null;
  }

  public void setClientSoulmateRequestIsSet(boolean value) {
    if (!value) {
      this.clientSoulmateRequest = null;
    }
  }

  public String getClientSoulmateRequest() {
    return this.clientSoulmateRequest;
  }

  public SoulmateDispatcherRequest setClientSoulmateRequest(String clientSoulmateRequest) {
    this.clientSoulmateRequest = clientSoulmateRequest;
    return this;
  }

  public void unsetClientSoulmateRequest() {
    this.clientSoulmateRequest = null;
  }

  /**
   * A null value unsets the field; anything else is cast to the field's type, so a wrong type
   * throws ClassCastException. DATA takes a ByteBuffer, TIMESTAMP a Long and IS_TEST_USER a
   * Boolean. A null _fields fails in the switch with NullPointerException.
   */
  public void setFieldValue(_Fields _fields, Object obj) {
    switch (_fields) {
      case REQUEST_ID:
        if (obj == null) {
          unsetRequestId();
            return;
        } else {
          setRequestId((String) obj);
            return;
        }
      case BUSINESS:
        if (obj == null) {
          unsetBusiness();
            return;
        } else {
          setBusiness((String) obj);
            return;
        }
      case TASK:
        if (obj == null) {
          unsetTask();
            return;
        } else {
          setTask((String) obj);
            return;
        }
      case DATA:
        if (obj == null) {
          unsetData();
            return;
        } else {
          setData((ByteBuffer) obj);
            return;
        }
      case USER_DEVICE_INFO:
        if (obj == null) {
          unsetUserDeviceInfo();
            return;
        } else {
          setUserDeviceInfo((UserDeviceInfo) obj);
            return;
        }
      case TIMESTAMP:
        if (obj == null) {
          unsetTimestamp();
            return;
        } else {
          setTimestamp(((Long) obj).longValue());
            return;
        }
      case PARAMETER:
        if (obj == null) {
          unsetParameter();
            return;
        } else {
          setParameter((String) obj);
            return;
        }
      case IS_TEST_USER:
        if (obj == null) {
          unsetIsTestUser();
            return;
        } else {
          setIsTestUser(((Boolean) obj).booleanValue());
            return;
        }
      case CLIENT_SOULMATE_REQUEST:
        if (obj == null) {
          unsetClientSoulmateRequest();
            return;
        } else {
          setClientSoulmateRequest((String) obj);
            return;
        }
      default:
        return;
    }
  }

  /**
   * A null argument throws IllegalArgumentException before the switch. Each constant is sent to
   * its own isSet method, so the two primitives report their bits and the other fields report
   * whether they are non-null.
   */
  public boolean isSet(_Fields _fields) {
    if (_fields != null) {
      switch (_fields) {
        case REQUEST_ID:
          return isSetRequestId();
        case BUSINESS:
          return isSetBusiness();
        case TASK:
          return isSetTask();
        case DATA:
          return isSetData();
        case USER_DEVICE_INFO:
          return isSetUserDeviceInfo();
        case TIMESTAMP:
          return isSetTimestamp();
        case PARAMETER:
          return isSetParameter();
        case IS_TEST_USER:
          return isSetIsTestUser();
        case CLIENT_SOULMATE_REQUEST:
          return isSetClientSoulmateRequest();
        default:
          throw new IllegalStateException();
      }
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * For each field, the objects differ if exactly one side has it set, or if both do and the
   * values differ. A field unset on both sides is skipped. Example: two requests with timestamp
   * fields 5 and 7 but bit 0 clear on both are still equal on that field.
   */
  public boolean equals(SoulmateDispatcherRequest soulmateDispatcherRequest) {
    if (soulmateDispatcherRequest == null) {
      return false;
    }
    boolean isSetRequestId = isSetRequestId();
    boolean isSetRequestId2 = soulmateDispatcherRequest.isSetRequestId();
    if ((isSetRequestId || isSetRequestId2) && !(isSetRequestId && isSetRequestId2 && this.requestId.equals(soulmateDispatcherRequest.requestId))) {
      return false;
    }
    boolean isSetBusiness = isSetBusiness();
    boolean isSetBusiness2 = soulmateDispatcherRequest.isSetBusiness();
    if ((isSetBusiness || isSetBusiness2) && !(isSetBusiness && isSetBusiness2 && this.business.equals(soulmateDispatcherRequest.business))) {
      return false;
    }
    boolean isSetTask = isSetTask();
    boolean isSetTask2 = soulmateDispatcherRequest.isSetTask();
    if ((isSetTask || isSetTask2) && !(isSetTask && isSetTask2 && this.task.equals(soulmateDispatcherRequest.task))) {
      return false;
    }
    boolean isSetData = isSetData();
    boolean isSetData2 = soulmateDispatcherRequest.isSetData();
    // ByteBuffer.equals compares the remaining bytes, so two separate buffers with the same
    // remaining content are equal even if their positions differ.
    if ((isSetData || isSetData2) && !(isSetData && isSetData2 && this.data.equals(soulmateDispatcherRequest.data))) {
      return false;
    }
    boolean isSetUserDeviceInfo = isSetUserDeviceInfo();
    boolean isSetUserDeviceInfo2 = soulmateDispatcherRequest.isSetUserDeviceInfo();
    if ((isSetUserDeviceInfo || isSetUserDeviceInfo2) && !(isSetUserDeviceInfo && isSetUserDeviceInfo2 && this.userDeviceInfo.equals(soulmateDispatcherRequest.userDeviceInfo))) {
      return false;
    }
    boolean isSetTimestamp = isSetTimestamp();
    boolean isSetTimestamp2 = soulmateDispatcherRequest.isSetTimestamp();
    // The primitives are compared with == only when both bits are set; their stored values do not
    // count when the field is unset on both sides.
    if ((isSetTimestamp || isSetTimestamp2) && !(isSetTimestamp && isSetTimestamp2 && this.timestamp == soulmateDispatcherRequest.timestamp)) {
      return false;
    }
    boolean isSetParameter = isSetParameter();
    boolean isSetParameter2 = soulmateDispatcherRequest.isSetParameter();
    if ((isSetParameter || isSetParameter2) && !(isSetParameter && isSetParameter2 && this.parameter.equals(soulmateDispatcherRequest.parameter))) {
      return false;
    }
    boolean isSetIsTestUser = isSetIsTestUser();
    boolean isSetIsTestUser2 = soulmateDispatcherRequest.isSetIsTestUser();
    if ((isSetIsTestUser || isSetIsTestUser2) && !(isSetIsTestUser && isSetIsTestUser2 && this.isTestUser == soulmateDispatcherRequest.isTestUser)) {
      return false;
    }
    boolean isSetClientSoulmateRequest = isSetClientSoulmateRequest();
    boolean isSetClientSoulmateRequest2 = soulmateDispatcherRequest.isSetClientSoulmateRequest();
    // The last field is checked the same way, written as an early true when neither side has it
    // set.
    if (!isSetClientSoulmateRequest && !isSetClientSoulmateRequest2) {
      return true;
    }
    if (!isSetClientSoulmateRequest || !isSetClientSoulmateRequest2 || !this.clientSoulmateRequest.equals(soulmateDispatcherRequest.clientSoulmateRequest)) {
      return false;
    }
    return true;
  }
}
