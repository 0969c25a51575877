/*
 * Holds one Thrift request struct with ten optional fields and moves it to and from a Thrift
 * protocol. Reference fields count as present when non-null, while the three primitive fields
 * (timestamp and the two boolean flags) record presence in a shared BitSet. Every accessor,
 * equals, hashCode, compareTo, toString and write uses that same presence test, so a field takes
 * part only when it is set. read pulls fields by numeric id until the stop marker, skipping
 * unknown ids or mismatched types, and write emits the set fields in ascending id order. The
 * _Fields enum and the static metadata map link each field id to its name for generic lookup by
 * other Thrift code.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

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
import org.apache.thrift.protocol.TType;

/**
 * Fields are public, so callers may assign them directly; a direct assignment to a primitive field
 * leaves its presence bit untouched, so the value is ignored by write, equals, hashCode and
 * toString until the matching setXIsSet(true) is called.
 */
public class SoulmateRecommendDataRequest implements TBase<SoulmateRecommendDataRequest, SoulmateRecommendDataRequest._Fields>, Serializable, Cloneable {
  /**
   * Bit positions in __isset_bit_vector for the three primitive fields; the accessors below use
   * the literal indices 0, 1 and 2, which match these values.
   */
  private static final int __ISTESTUSER_ISSET_ID = 2;
  private static final int __PERSONALIZATIONDISABLED_ISSET_ID = 1;
  private static final int __TIMESTAMP_ISSET_ID = 0;
  /**
   * Struct name handed to writeStructBegin at the start of every write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("SoulmateRecommendDataRequest");

  /**
   * Each descriptor pairs a field name with its wire type byte and numeric id; read compares an
   * incoming field's type against the descriptor's type, and write sends the descriptor as is, so
   * ids and types here must stay in step with _Fields and with whatever reads the data.
   */
  private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", (byte) 11, (short) 1);

  private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField("userDeviceInfo", (byte) 12, (short) 2);

  private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte) 10, (short) 3);

  private static final TField REQUEST_IP_FIELD_DESC = new TField("requestIP", (byte) 11, (short) 4);

  private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte) 8, (short) 5);

  private static final TField BUSINESS_PARAM_FIELD_DESC = new TField("businessParam", (byte) 12, (short) 6);

  /**
   * Ids jump from 6 to 9; no field uses 7 or 8, so read skips those ids if they arrive.
   */
  private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("originRequestId", (byte) 11, (short) 9);

  private static final TField ZK_ENV_FIELD_DESC = new TField("zkEnv", (byte) 11, (short) 10);

  /**
   * Both boolean flags share one wire type and differ only by id, 11 and 12.
   */
  private static final TField PERSONALIZATION_DISABLED_FIELD_DESC = new TField("personalizationDisabled", (byte) 2, (short) 11);

  private static final TField IS_TEST_USER_FIELD_DESC = new TField("isTestUser", (byte) 2, (short) 12);

  /**
   * For the reference fields a null value is the unset state; they have no separate presence flag.
   */
  public String requestId;
  public UserDeviceInfo userDeviceInfo;
  /**
   * A primitive cannot be null, so a timestamp of 0 alone cannot signal absence; presence lives in
   * bit 0 of __isset_bit_vector.
   */
  public long timestamp;
  public String requestIP;
  public BusinessChannel channel;
  public SoulmateBusinessParameter businessParam;
  public String originRequestId;
  public String zkEnv;
  public boolean personalizationDisabled;
  public boolean isTestUser;
  /**
   * One bit per primitive field (timestamp, personalizationDisabled, isTestUser); the copy
   * constructor duplicates it and clear() resets it.
   */
  private BitSet __isset_bit_vector = new BitSet(3);

  /**
   * Filled once in the static block below and read-only afterwards.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  /**
   * A new instance has every field unset: references null and all presence bits clear.
   */
  public SoulmateRecommendDataRequest() {
  }

  /**
   * Returns this so setters can be chained; passing null leaves the field unset.
   */
  public SoulmateRecommendDataRequest setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  public void unsetRequestId() {
    this.requestId = null;
  }

  public boolean isSetRequestId() {
    return this.requestId != null;
  }

  /**
   * Passing true does nothing here, because presence of a reference field follows from a non-null
   * value; only false clears the field.
   */
  public void setRequestIdIsSet(boolean value) {
    if (!value) {
      this.requestId = null;
    }
  }

  public String getRequestId() {
    return requestId;
  }

  public SoulmateRecommendDataRequest setUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
    this.userDeviceInfo = userDeviceInfo;
    return this;
  }

  public void unsetUserDeviceInfo() {
    this.userDeviceInfo = null;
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
    return userDeviceInfo;
  }

  /**
   * Stores the value and sets bit 0, so a timestamp of 0 set this way still counts as present.
   */
  public SoulmateRecommendDataRequest setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    setTimestampIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored number stays until overwritten or clear() runs, but
   * write, equals, hashCode and toString ignore it.
   */
  public void unsetTimestamp() {
    this.__isset_bit_vector.clear(0);
  }

  public boolean isSetTimestamp() {
    return this.__isset_bit_vector.get(0);
  }

  public void setTimestampIsSet(boolean value) {
    this.__isset_bit_vector.set(0, value);
  }

  /**
   * Returns the stored value even when unset; use isSetTimestamp to tell a real 0 from an absent
   * one.
   */
  public long getTimestamp() {
    return this.timestamp;
  }

  public SoulmateRecommendDataRequest setRequestIP(String requestIP) {
    this.requestIP = requestIP;
    return this;
  }

  public void unsetRequestIP() {
    this.requestIP = null;
  }

  public boolean isSetRequestIP() {
    return this.requestIP != null;
  }

  public void setRequestIPIsSet(boolean value) {
    if (!value) {
      this.requestIP = null;
    }
  }

  public String getRequestIP() {
    return requestIP;
  }

  /**
   * Storing null unsets the channel, as with the other reference fields.
   */
  public SoulmateRecommendDataRequest setChannel(BusinessChannel channel) {
    this.channel = channel;
    return this;
  }

  public void unsetChannel() {
    this.channel = null;
  }

  public boolean isSetChannel() {
    return this.channel != null;
  }

  public void setChannelIsSet(boolean value) {
    if (!value) {
      this.channel = null;
    }
  }

  public BusinessChannel getChannel() {
    return channel;
  }

  public SoulmateRecommendDataRequest setBusinessParam(SoulmateBusinessParameter businessParam) {
    this.businessParam = businessParam;
    return this;
  }

  public void unsetBusinessParam() {
    this.businessParam = null;
  }

  public boolean isSetBusinessParam() {
    return this.businessParam != null;
  }

  /**
   * As with the other reference fields, true has no effect; only false nulls the field.
   */
  public void setBusinessParamIsSet(boolean value) {
    if (!value) {
      this.businessParam = null;
    }
  }

  public SoulmateBusinessParameter getBusinessParam() {
    return businessParam;
  }

  public SoulmateRecommendDataRequest setOriginRequestId(String originRequestId) {
    this.originRequestId = originRequestId;
    return this;
  }

  public void unsetOriginRequestId() {
    this.originRequestId = null;
  }

  public boolean isSetOriginRequestId() {
    return this.originRequestId != null;
  }

  public void setOriginRequestIdIsSet(boolean value) {
    if (!value) {
      this.originRequestId = null;
    }
  }

  public String getOriginRequestId() {
    return originRequestId;
  }

  public SoulmateRecommendDataRequest setZkEnv(String zkEnv) {
    this.zkEnv = zkEnv;
    return this;
  }

  public void unsetZkEnv() {
    this.zkEnv = null;
  }

  public boolean isSetZkEnv() {
    return this.zkEnv != null;
  }

  public void setZkEnvIsSet(boolean value) {
    if (!value) {
      this.zkEnv = null;
    }
  }

  public String getZkEnv() {
    return zkEnv;
  }

  /**
   * Same pattern as timestamp, using bit 1, so storing false still marks the flag as present.
   */
  public SoulmateRecommendDataRequest setPersonalizationDisabled(boolean personalizationDisabled) {
    this.personalizationDisabled = personalizationDisabled;
    setPersonalizationDisabledIsSet(true);
    return this;
  }

  /**
   * Leaves the stored boolean in place and clears only bit 1.
   */
  public void unsetPersonalizationDisabled() {
    this.__isset_bit_vector.clear(1);
  }

  public boolean isSetPersonalizationDisabled() {
    return this.__isset_bit_vector.get(1);
  }

  public void setPersonalizationDisabledIsSet(boolean value) {
    this.__isset_bit_vector.set(1, value);
  }

  /**
   * Reads false both for an explicit false and for an unset flag; isSetPersonalizationDisabled
   * separates the two.
   */
  public boolean isPersonalizationDisabled() {
    return this.personalizationDisabled;
  }

  /**
   * Same pattern again, using bit 2.
   */
  public SoulmateRecommendDataRequest setIsTestUser(boolean isTestUser) {
    this.isTestUser = isTestUser;
    setIsTestUserIsSet(true);
    return this;
  }

  public void unsetIsTestUser() {
    this.__isset_bit_vector.clear(2);
  }

  public boolean isSetIsTestUser() {
    return this.__isset_bit_vector.get(2);
  }

  public void setIsTestUserIsSet(boolean value) {
    this.__isset_bit_vector.set(2, value);
  }

  /**
   * Returns false when the flag is unset, so check isSetIsTestUser where absence matters.
   */
  public boolean isIsTestUser() {
    return this.isTestUser;
  }

  /**
   * Generic setter used by reflective Thrift code: null unsets the field, any other value is cast
   * to the field's type, so an object of the wrong class throws ClassCastException. A null field
   * makes the enum switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REQUEST_ID:
      if (value == null) {
        unsetRequestId();
      } else {
        setRequestId((String) value);
      }
      return;
    case USER_DEVICE_INFO:
      if (value == null) {
        unsetUserDeviceInfo();
      } else {
        setUserDeviceInfo((UserDeviceInfo) value);
      }
      return;
    case TIMESTAMP:
      if (value == null) {
        unsetTimestamp();
      } else {
        // Unboxes the Long and goes through setTimestamp, so setFieldValue(TIMESTAMP, 5L) stores 5
        // and sets bit 0.
        setTimestamp((Long) value);
      }
      return;
    case REQUEST_IP:
      if (value == null) {
        unsetRequestIP();
      } else {
        setRequestIP((String) value);
      }
      return;
    case CHANNEL:
      if (value == null) {
        unsetChannel();
      } else {
        setChannel((BusinessChannel) value);
      }
      return;
    case BUSINESS_PARAM:
      if (value == null) {
        unsetBusinessParam();
      } else {
        setBusinessParam((SoulmateBusinessParameter) value);
      }
      return;
    case ORIGIN_REQUEST_ID:
      if (value == null) {
        unsetOriginRequestId();
      } else {
        setOriginRequestId((String) value);
      }
      return;
    case ZK_ENV:
      if (value == null) {
        unsetZkEnv();
      } else {
        setZkEnv((String) value);
      }
      return;
    case PERSONALIZATION_DISABLED:
      if (value == null) {
        unsetPersonalizationDisabled();
      } else {
        // Unboxing a Boolean also marks the flag as present through setPersonalizationDisabled.
        setPersonalizationDisabled((Boolean) value);
      }
      return;
    case IS_TEST_USER:
      if (value == null) {
        unsetIsTestUser();
      } else {
        setIsTestUser((Boolean) value);
      }
      return;
    }
  }

  /**
   * Primitives come back boxed and regardless of presence, so an unset timestamp reads as 0L;
   * callers that need presence pair this with isSet.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REQUEST_ID:
      return getRequestId();
    case USER_DEVICE_INFO:
      return getUserDeviceInfo();
    case TIMESTAMP:
      return new Long(getTimestamp());
    case REQUEST_IP:
      return getRequestIP();
    case CHANNEL:
      return getChannel();
    case BUSINESS_PARAM:
      return getBusinessParam();
    case ORIGIN_REQUEST_ID:
      return getOriginRequestId();
    case ZK_ENV:
      return getZkEnv();
    case PERSONALIZATION_DISABLED:
      return new Boolean(isPersonalizationDisabled());
    case IS_TEST_USER:
      return new Boolean(isIsTestUser());
    }
    // Reached only if a _Fields constant has no case above.
    throw new IllegalStateException();
  }

  /**
   * Dispatches to the per-field presence test; a null field is rejected with
   * IllegalArgumentException before the switch.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case REQUEST_ID:
      return isSetRequestId();
    case USER_DEVICE_INFO:
      return isSetUserDeviceInfo();
    case TIMESTAMP:
      return isSetTimestamp();
    case REQUEST_IP:
      return isSetRequestIP();
    case CHANNEL:
      return isSetChannel();
    case BUSINESS_PARAM:
      return isSetBusinessParam();
    case ORIGIN_REQUEST_ID:
      return isSetOriginRequestId();
    case ZK_ENV:
      return isSetZkEnv();
    case PERSONALIZATION_DISABLED:
      return isSetPersonalizationDisabled();
    case IS_TEST_USER:
      return isSetIsTestUser();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    // Any object of another class, and null, compares unequal.
    if ((other instanceof SoulmateRecommendDataRequest)) {
      return equals((SoulmateRecommendDataRequest) other);
    }
    return false;
  }

  /**
   * Compares field by field in id order: a field matches when both sides leave it unset, or both
   * set it to equal values; one set and one unset fails at once. Unset primitives are not compared
   * by value, so two requests whose timestamp bits are both clear are equal even if their stored
   * timestamps differ.
   */
  public boolean equals(SoulmateRecommendDataRequest other) {
    if (other == null) {
      return false;
    }
    boolean isSetRequestId = isSetRequestId();
    boolean isSetRequestId1 = other.isSetRequestId();
    if ((isSetRequestId) || (isSetRequestId1)) {
      if ((!isSetRequestId) || (!isSetRequestId1)) {
        return false;
      }
      // Both sides are non-null at this point, since presence of a reference field means non-null.
      if (!this.requestId.equals(other.requestId)) {
        return false;
      }
    }

    boolean isSetUserDeviceInfo = isSetUserDeviceInfo();
    boolean isSetUserDeviceInfo1 = other.isSetUserDeviceInfo();
    if ((isSetUserDeviceInfo) || (isSetUserDeviceInfo1)) {
      if ((!isSetUserDeviceInfo) || (!isSetUserDeviceInfo1)) {
        return false;
      }
      // Nested structs are compared through their own equals, so the depth of the comparison is
      // theirs.
      if (!this.userDeviceInfo.equals(other.userDeviceInfo)) {
        return false;
      }
    }

    boolean isSetTimestamp = isSetTimestamp();
    boolean isSetTimestamp1 = other.isSetTimestamp();
    if ((isSetTimestamp) || (isSetTimestamp1)) {
      if ((!isSetTimestamp) || (!isSetTimestamp1)) {
        return false;
      }
      // Reached only when both timestamp bits are set; a stale value behind a clear bit never
      // takes part.
      if (this.timestamp != other.timestamp) {
        return false;
      }
    }

    boolean isSetRequestIP = isSetRequestIP();
    boolean isSetRequestIP1 = other.isSetRequestIP();
    if ((isSetRequestIP) || (isSetRequestIP1)) {
      if ((!isSetRequestIP) || (!isSetRequestIP1)) {
        return false;
      }
      if (!this.requestIP.equals(other.requestIP)) {
        return false;
      }
    }

    boolean isSetChannel = isSetChannel();
    boolean isSetChannel1 = other.isSetChannel();
    if ((isSetChannel) || (isSetChannel1)) {
      if ((!isSetChannel) || (!isSetChannel1)) {
        return false;
      }
      if (!this.channel.equals(other.channel)) {
        return false;
      }
    }

    boolean isSetBusinessParam = isSetBusinessParam();
    boolean isSetBusinessParam1 = other.isSetBusinessParam();
    if ((isSetBusinessParam) || (isSetBusinessParam1)) {
      if ((!isSetBusinessParam) || (!isSetBusinessParam1)) {
        return false;
      }
      if (!this.businessParam.equals(other.businessParam)) {
        return false;
      }
    }

    boolean isSetOriginRequestId = isSetOriginRequestId();
    boolean isSetOriginRequestId1 = other.isSetOriginRequestId();
    if ((isSetOriginRequestId) || (isSetOriginRequestId1)) {
      if ((!isSetOriginRequestId) || (!isSetOriginRequestId1)) {
        return false;
      }
      if (!this.originRequestId.equals(other.originRequestId)) {
        return false;
      }
    }

    boolean isSetZkEnv = isSetZkEnv();
    boolean isSetZkEnv1 = other.isSetZkEnv();
    if ((isSetZkEnv) || (isSetZkEnv1)) {
      if ((!isSetZkEnv) || (!isSetZkEnv1)) {
        return false;
      }
      if (!this.zkEnv.equals(other.zkEnv)) {
        return false;
      }
    }

    boolean isSetPersonalizationDisabled = isSetPersonalizationDisabled();
    boolean isSetPersonalizationDisabled1 = other.isSetPersonalizationDisabled();
    if ((isSetPersonalizationDisabled) || (isSetPersonalizationDisabled1)) {
      if ((!isSetPersonalizationDisabled) || (!isSetPersonalizationDisabled1)) {
        return false;
      }
      if (this.personalizationDisabled != other.personalizationDisabled) {
        return false;
      }
    }

    boolean isSetIsTestUser = isSetIsTestUser();
    boolean isSetIsTestUser1 = other.isSetIsTestUser();
    if ((isSetIsTestUser) || (isSetIsTestUser1)) {
      if ((!isSetIsTestUser) || (!isSetIsTestUser1)) {
        return false;
      }
      if (this.isTestUser != other.isTestUser) {
        return false;
      }
    }

    return true;
  }

  /**
   * Mirrors equals: each field adds its presence flag and, only when set, its value, so objects
   * equal under equals get the same hash. The flag also keeps an unset field apart from a set one
   * that happens to add nothing further.
   */
  public int hashCode() {
    HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();

    boolean isSetRequestId = isSetRequestId();
    hashCodeBuilder.append(isSetRequestId);
    if (isSetRequestId) {
      hashCodeBuilder.append(this.requestId);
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

    boolean isSetRequestIP = isSetRequestIP();
    hashCodeBuilder.append(isSetRequestIP);
    if (isSetRequestIP) {
      hashCodeBuilder.append(this.requestIP);
    }

    boolean isSetChannel = isSetChannel();
    hashCodeBuilder.append(isSetChannel);
    if (isSetChannel) {
      // The channel adds its integer value from getValue, the same number write puts on the wire.
      hashCodeBuilder.append(this.channel.getValue());
    }

    boolean isSetBusinessParam = isSetBusinessParam();
    hashCodeBuilder.append(isSetBusinessParam);
    if (isSetBusinessParam) {
      hashCodeBuilder.append(this.businessParam);
    }

    boolean isSetOriginRequestId = isSetOriginRequestId();
    hashCodeBuilder.append(isSetOriginRequestId);
    if (isSetOriginRequestId) {
      hashCodeBuilder.append(this.originRequestId);
    }

    boolean isSetZkEnv = isSetZkEnv();
    hashCodeBuilder.append(isSetZkEnv);
    if (isSetZkEnv) {
      hashCodeBuilder.append(this.zkEnv);
    }

    boolean isSetPersonalizationDisabled = isSetPersonalizationDisabled();
    hashCodeBuilder.append(isSetPersonalizationDisabled);
    if (isSetPersonalizationDisabled) {
      hashCodeBuilder.append(this.personalizationDisabled);
    }

    boolean isSetIsTestUser = isSetIsTestUser();
    hashCodeBuilder.append(isSetIsTestUser);
    if (isSetIsTestUser) {
      hashCodeBuilder.append(this.isTestUser);
    }

    return hashCodeBuilder.toHashCode();
  }

  /**
   * Orders first by class name when classes differ, then field by field in id order; for each
   * field an unset side sorts before a set side because Boolean false compares below true, and
   * values are compared only when both are set. Example: if this has requestId "a" and other has
   * none, the first step yields 1 and this sorts after. A null other throws NullPointerException
   * at getClass.
   */
  public int compareTo(SoulmateRecommendDataRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int i = 0;

    i = Boolean.valueOf(isSetRequestId()).compareTo(other.isSetRequestId());
    if (i != 0) {
      return i;
    }

    // Only this side is tested, because the presence check just above returned 0, so both sides
    // are set or both unset.
    if (isSetRequestId()) {
      i = TBaseHelper.compareTo(this.requestId, other.requestId);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetUserDeviceInfo()).compareTo(other.isSetUserDeviceInfo());
    if (i != 0) {
      return i;
    }

    if (isSetUserDeviceInfo()) {
      i = TBaseHelper.compareTo(this.userDeviceInfo, other.userDeviceInfo);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
    if (i != 0) {
      return i;
    }

    if (isSetTimestamp()) {
      // Numeric comparison of the two longs, so timestamp 3 sorts before timestamp 5.
      i = TBaseHelper.compareTo(this.timestamp, other.timestamp);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetRequestIP()).compareTo(other.isSetRequestIP());
    if (i != 0) {
      return i;
    }

    if (isSetRequestIP()) {
      i = TBaseHelper.compareTo(this.requestIP, other.requestIP);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetChannel()).compareTo(other.isSetChannel());
    if (i != 0) {
      return i;
    }

    if (isSetChannel()) {
      i = TBaseHelper.compareTo(this.channel, other.channel);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetBusinessParam()).compareTo(other.isSetBusinessParam());
    if (i != 0) {
      return i;
    }

    if (isSetBusinessParam()) {
      i = TBaseHelper.compareTo(this.businessParam, other.businessParam);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetOriginRequestId()).compareTo(other.isSetOriginRequestId());
    if (i != 0) {
      return i;
    }

    if (isSetOriginRequestId()) {
      i = TBaseHelper.compareTo(this.originRequestId, other.originRequestId);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetZkEnv()).compareTo(other.isSetZkEnv());
    if (i != 0) {
      return i;
    }

    if (isSetZkEnv()) {
      i = TBaseHelper.compareTo(this.zkEnv, other.zkEnv);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetPersonalizationDisabled()).compareTo(other.isSetPersonalizationDisabled());
    if (i != 0) {
      return i;
    }

    if (isSetPersonalizationDisabled()) {
      i = TBaseHelper.compareTo(this.personalizationDisabled, other.personalizationDisabled);
      if (i != 0) {
        return i;
      }
    }

    i = Boolean.valueOf(isSetIsTestUser()).compareTo(other.isSetIsTestUser());
    if (i != 0) {
      return i;
    }

    if (isSetIsTestUser()) {
      i = TBaseHelper.compareTo(this.isTestUser, other.isTestUser);
      if (i != 0) {
        return i;
      }
    }

    return 0;
  }

  /**
   * Fills this object from the protocol: reads field headers until the stop marker and dispatches
   * on numeric id. A field whose wire type differs from its descriptor, or whose id is not listed,
   * is skipped with TProtocolUtil.skip so the stream stays aligned. Fields absent from the input
   * keep whatever values this object already held, so call clear() first when reusing an instance
   * if old values must not survive.
   */
  public void read(TProtocol iprot) throws TException {
    TField __field;
    iprot.readStructBegin();
    while (true)
    {
      __field = iprot.readFieldBegin();
      // The stop marker ends the struct; write emits one after the last field.
      if (__field.type == TType.STOP) {
        break;
      }
      switch (__field.id) {
        case 1: // REQUEST_ID
          // A type mismatch is skipped rather than rejected, so the rest of the struct can still
          // be read.
          if (__field.type == REQUEST_ID_FIELD_DESC.type) {
            this.requestId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2: // USER_DEVICE_INFO
          if (__field.type == USER_DEVICE_INFO_FIELD_DESC.type) {
            // A fresh nested struct is built for each occurrence, then reads itself from the same
            // protocol stream.
            this.userDeviceInfo = new UserDeviceInfo();
            this.userDeviceInfo.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 3: // TIMESTAMP
          if (__field.type == TIMESTAMP_FIELD_DESC.type) {
            this.timestamp = iprot.readI64();
            // Primitive reads must set the presence bit explicitly; without it the value would be
            // dropped by write and ignored by equals.
            setTimestampIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 4: // REQUEST_IP
          if (__field.type == REQUEST_IP_FIELD_DESC.type) {
            this.requestIP = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 5: // CHANNEL
          if (__field.type == CHANNEL_FIELD_DESC.type) {
            // The int read from the wire is mapped to a BusinessChannel constant through
            // findByValue.
            this.channel = BusinessChannel.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 6: // BUSINESS_PARAM
          if (__field.type == BUSINESS_PARAM_FIELD_DESC.type) {
            this.businessParam = new SoulmateBusinessParameter();
            this.businessParam.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 9: // ORIGIN_REQUEST_ID
          if (__field.type == ORIGIN_REQUEST_ID_FIELD_DESC.type) {
            this.originRequestId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 10: // ZK_ENV
          if (__field.type == ZK_ENV_FIELD_DESC.type) {
            this.zkEnv = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 11: // PERSONALIZATION_DISABLED
          if (__field.type == PERSONALIZATION_DISABLED_FIELD_DESC.type) {
            this.personalizationDisabled = iprot.readBool();
            setPersonalizationDisabledIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 12: // IS_TEST_USER
          if (__field.type == IS_TEST_USER_FIELD_DESC.type) {
            this.isTestUser = iprot.readBool();
            setIsTestUserIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        // Ids with no case, including 7 and 8, are skipped whatever their type.
        default:
          TProtocolUtil.skip(iprot, __field.type);
      }
      // Called for every field header, skipped ones included, so each readFieldBegin is paired
      // with an end.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // validate is empty, so reading adds no completeness check.
    validate();
  }

  /**
   * Sends only set fields, in ascending id order, then the stop marker. validate runs first but
   * checks nothing, so an entirely empty request is written as just the stop marker.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // For reference fields the null test and isSet test are the same condition, so any non-null
    // value is written.
    if (this.requestId != null) {
      if (isSetRequestId()) {
        oprot.writeFieldBegin(REQUEST_ID_FIELD_DESC);
        oprot.writeString(this.requestId);
        oprot.writeFieldEnd();
      }
    }
    if (this.userDeviceInfo != null) {
      if (isSetUserDeviceInfo()) {
        oprot.writeFieldBegin(USER_DEVICE_INFO_FIELD_DESC);
        this.userDeviceInfo.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // Primitive fields go out only when their bit is set; a stored value behind a clear bit is
    // never sent.
    if (isSetTimestamp()) {
      oprot.writeFieldBegin(TIMESTAMP_FIELD_DESC);
      oprot.writeI64(this.timestamp);
      oprot.writeFieldEnd();
    }
    if (this.requestIP != null) {
      if (isSetRequestIP()) {
        oprot.writeFieldBegin(REQUEST_IP_FIELD_DESC);
        oprot.writeString(this.requestIP);
        oprot.writeFieldEnd();
      }
    }
    if (this.channel != null) {
      if (isSetChannel()) {
        oprot.writeFieldBegin(CHANNEL_FIELD_DESC);
        // The channel goes on the wire as its integer value, which read maps back with
        // findByValue.
        oprot.writeI32(this.channel.getValue());
        oprot.writeFieldEnd();
      }
    }
    if (this.businessParam != null) {
      if (isSetBusinessParam()) {
        oprot.writeFieldBegin(BUSINESS_PARAM_FIELD_DESC);
        this.businessParam.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    if (this.originRequestId != null) {
      if (isSetOriginRequestId()) {
        oprot.writeFieldBegin(ORIGIN_REQUEST_ID_FIELD_DESC);
        oprot.writeString(this.originRequestId);
        oprot.writeFieldEnd();
      }
    }
    if (this.zkEnv != null) {
      if (isSetZkEnv()) {
        oprot.writeFieldBegin(ZK_ENV_FIELD_DESC);
        oprot.writeString(this.zkEnv);
        oprot.writeFieldEnd();
      }
    }
    if (isSetPersonalizationDisabled()) {
      oprot.writeFieldBegin(PERSONALIZATION_DISABLED_FIELD_DESC);
      oprot.writeBool(this.personalizationDisabled);
      oprot.writeFieldEnd();
    }
    if (isSetIsTestUser()) {
      oprot.writeFieldBegin(IS_TEST_USER_FIELD_DESC);
      oprot.writeBool(this.isTestUser);
      oprot.writeFieldEnd();
    }
    // Terminates the struct so the reader's field loop knows where to stop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Delegates to the copy constructor, which builds new nested structs instead of sharing them.
   */
  public SoulmateRecommendDataRequest deepCopy() {
    return new SoulmateRecommendDataRequest(this);
  }

  /**
   * Returns the object to the state of a new instance: references to null, presence bits cleared
   * and primitive values back to 0 or false.
   */
  public void clear() {
    this.requestId = null;
    this.userDeviceInfo = null;
    setTimestampIsSet(false);
    this.timestamp = 0L;
    this.requestIP = null;
    this.channel = null;
    this.businessParam = null;
    this.originRequestId = null;
    this.zkEnv = null;
    setPersonalizationDisabledIsSet(false);
    this.personalizationDisabled = false;
    setIsTestUserIsSet(false);
    this.isTestUser = false;
  }

  /**
   * Lists only set fields, in id order, as name:value pairs separated by ", "; the first flag
   * keeps a separator off the front. For example, requestId "r1" with timestamp 5 prints
   * SoulmateRecommendDataRequest(requestId:r1, timestamp:5), and a new instance prints
   * SoulmateRecommendDataRequest().
   */
  public String toString() {
    StringBuilder builder = new StringBuilder("SoulmateRecommendDataRequest(");
    boolean first = true;

    if (isSetRequestId()) {
      builder.append("requestId:");
      if (this.requestId == null) {
        builder.append("null");
      } else {
        builder.append(this.requestId);
      }
      first = false;
    }
    if (isSetUserDeviceInfo()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("userDeviceInfo:");
      if (this.userDeviceInfo == null) {
        builder.append("null");
      } else {
        builder.append(this.userDeviceInfo);
      }
      first = false;
    }
    if (isSetTimestamp()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("timestamp:");
      builder.append(this.timestamp);
      first = false;
    }
    if (isSetRequestIP()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("requestIP:");
      if (this.requestIP == null) {
        builder.append("null");
      } else {
        builder.append(this.requestIP);
      }
      first = false;
    }
    if (isSetChannel()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("channel:");
      if (this.channel == null) {
        builder.append("null");
      } else {
        // The enum constant is appended through its own toString, not its integer value.
        builder.append(this.channel);
      }
      first = false;
    }
    if (isSetBusinessParam()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("businessParam:");
      if (this.businessParam == null) {
        builder.append("null");
      } else {
        builder.append(this.businessParam);
      }
      first = false;
    }
    if (isSetOriginRequestId()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("originRequestId:");
      if (this.originRequestId == null) {
        builder.append("null");
      } else {
        builder.append(this.originRequestId);
      }
      first = false;
    }
    if (isSetZkEnv()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("zkEnv:");
      if (this.zkEnv == null) {
        builder.append("null");
      } else {
        builder.append(this.zkEnv);
      }
      first = false;
    }
    if (isSetPersonalizationDisabled()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("personalizationDisabled:");
      builder.append(this.personalizationDisabled);
      first = false;
    }
    if (isSetIsTestUser()) {
      if (!first) {
        builder.append(", ");
      }
      builder.append("isTestUser:");
      // No later field follows, so first needs no update here.
      builder.append(this.isTestUser);
    }

    builder.append(")");
    return builder.toString();
  }

  /**
   * No field is required, so nothing is checked; both read and write call this hook.
   */
  public void validate() {
  }

  /**
   * Returns null for an id with no field, such as 7 or 8.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Copies presence bits by clearing this BitSet and OR-ing in the source's, leaving an identical
   * bit pattern. Strings and the channel are shared by reference, nested structs are rebuilt
   * through their copy constructors, and primitive values are copied whether or not their bits are
   * set.
   */
  public SoulmateRecommendDataRequest(SoulmateRecommendDataRequest other) {
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetRequestId()) {
      this.requestId = other.requestId;
    }
    if (other.isSetUserDeviceInfo()) {
      this.userDeviceInfo = new UserDeviceInfo(other.userDeviceInfo);
    }
    this.timestamp = other.timestamp;
    if (other.isSetRequestIP()) {
      this.requestIP = other.requestIP;
    }
    if (other.isSetChannel()) {
      this.channel = other.channel;
    }
    if (other.isSetBusinessParam()) {
      this.businessParam = new SoulmateBusinessParameter(other.businessParam);
    }
    if (other.isSetOriginRequestId()) {
      this.originRequestId = other.originRequestId;
    }
    if (other.isSetZkEnv()) {
      this.zkEnv = other.zkEnv;
    }
    this.personalizationDisabled = other.personalizationDisabled;
    this.isTestUser = other.isTestUser;
  }

  static {
    // The EnumMap keeps entries in _Fields declaration order. Every entry carries the same
    // requirement byte, and its value metadata records the wire type plus, for the structs and the
    // enum, the class.
    Map<_Fields, FieldMetaData> map = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    map.put(_Fields.REQUEST_ID, new FieldMetaData("requestId", (byte) 2, new FieldValueMetaData((byte) 11)));

    map.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("userDeviceInfo", (byte) 2, new StructMetaData((byte) 12, UserDeviceInfo.class)));

    map.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte) 2, new FieldValueMetaData((byte) 10)));

    map.put(_Fields.REQUEST_IP, new FieldMetaData("requestIP", (byte) 2, new FieldValueMetaData((byte) 11)));

    map.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte) 2, new EnumMetaData((byte) 16, BusinessChannel.class)));

    map.put(_Fields.BUSINESS_PARAM, new FieldMetaData("businessParam", (byte) 2, new StructMetaData((byte) 12, SoulmateBusinessParameter.class)));

    map.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("originRequestId", (byte) 2, new FieldValueMetaData((byte) 11)));

    map.put(_Fields.ZK_ENV, new FieldMetaData("zkEnv", (byte) 2, new FieldValueMetaData((byte) 11)));

    map.put(_Fields.PERSONALIZATION_DISABLED, new FieldMetaData("personalizationDisabled", (byte) 2, new FieldValueMetaData((byte) 2)));

    map.put(_Fields.IS_TEST_USER, new FieldMetaData("isTestUser", (byte) 2, new FieldValueMetaData((byte) 2)));

    // Wrapped as unmodifiable, then registered with FieldMetaData under this class so generic
    // Thrift code can find field metadata from the class alone.
    metaDataMap = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(SoulmateRecommendDataRequest.class, metaDataMap);
  }

  /**
   * Ties each field to its numeric id and its name; the generic methods setFieldValue,
   * getFieldValue and isSet take these constants.
   */
  public enum _Fields implements TFieldIdEnum {
    REQUEST_ID((short) 1, "requestId"),
    USER_DEVICE_INFO((short) 2, "userDeviceInfo"),
    TIMESTAMP((short) 3, "timestamp"),
    REQUEST_IP((short) 4, "requestIP"),
    CHANNEL((short) 5, "channel"),
    BUSINESS_PARAM((short) 6, "businessParam"),
    ORIGIN_REQUEST_ID((short) 9, "originRequestId"),
    ZK_ENV((short) 10, "zkEnv"),
    PERSONALIZATION_DISABLED((short) 11, "personalizationDisabled"),
    IS_TEST_USER((short) 12, "isTestUser");

    private final short _thriftId;
    private final String _fieldName;
    /**
     * Name-to-constant index used by findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Built once at enum initialisation from every constant, so each field name maps to exactly
      // one constant.
      for (_Fields field : EnumSet.<_Fields>allOf(_Fields.class))
        byName.put(field.getFieldName(), field);
    }

    /**
     * Returns null for any id with no field, for example 7, 8 or 13.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return REQUEST_ID;
        case 2:
          return USER_DEVICE_INFO;
        case 3:
          return TIMESTAMP;
        case 4:
          return REQUEST_IP;
        case 5:
          return CHANNEL;
        case 6:
          return BUSINESS_PARAM;
        case 9:
          return ORIGIN_REQUEST_ID;
        case 10:
          return ZK_ENV;
        case 11:
          return PERSONALIZATION_DISABLED;
        case 12:
          return IS_TEST_USER;
      }
      return null;
    }

    /**
     * Same lookup, but an unknown id raises IllegalArgumentException naming the id instead of
     * returning null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields field = findByThriftId(fieldId);
      if (field == null)
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return field;
    }

    /**
     * Exact, case-sensitive match against the field names; a name not listed yields null.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }
}
