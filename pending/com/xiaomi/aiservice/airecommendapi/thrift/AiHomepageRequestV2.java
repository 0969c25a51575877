/*
 * Carries the data of one request as a Thrift struct of ten fields, keyed by the wire ids in the
 * _Fields enum and described by static TField descriptors and a metadata map. Presence works two
 * ways: object-typed fields count as set when non-null, while the three primitives (isInternal,
 * timestamp, personalizationDisabled) keep a flag in a shared BitSet that their setters, unsetters
 * and clear update alongside the value. equals, hashCode, compareTo, toString and the copy
 * constructor walk the fields in id order and check presence field by field, except that equals,
 * hashCode and toString always include isInternal. validate requires requestId, userDeviceInfo and
 * channel to be non-null. getFieldValue, setFieldValue and isSet dispatch on a _Fields constant to
 * the typed accessors.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.ai.homepage.dialogue.common.constant.DrawerType;
import com.xiaomi.data.aiservice.xiaoai.BusinessParameter;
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * TBase is parameterized by this class and its own _Fields enum, so generic Thrift code can read,
 * set and test any field through an enum constant instead of a named accessor.
 */
public class AiHomepageRequestV2 implements TBase<AiHomepageRequestV2, AiHomepageRequestV2._Fields>, Serializable, Cloneable {
    /**
     * user device info
     */
    public UserDeviceInfo userDeviceInfo;
    /**
     * Field id 1 and required; it counts as present only while non-null.
     */
    public String requestId;
    /**
     * Field id 10 and optional, the last field in id order even though it is declared here.
     */
    public String originRequestId;
    /**
     * 来源类型
     */
    public BusinessRequestChannel channel;
    /**
     * 是否内部用户
     */
    public boolean isInternal;
    /**
     * 业务请求参数
     */
    public BusinessParameter businessParameter;
    /**
     * 时间戳
     */
    public long timestamp;
    /**
     * Field id 7 and optional; like the other strings, its presence is simply whether it is
     * non-null.
     */
    public String clientIp;
    /**
     * 禁止个性化
     */
    public boolean personalizationDisabled;
    /**
     * drawer会话类型
     */
    public DrawerType drawerType;
    /**
     * Struct descriptor whose name is the struct header a protocol writes before the fields.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AiHomepageRequestV2");
    /**
     * Each descriptor pairs a field name with a Thrift type code and the field id; 11 is
     * TType.STRING, and the id must match the matching _Fields constant.
     */
    private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", (byte) 11, (short) 1);
    /**
     * Type code 12 is TType.STRUCT, used for the nested device-info and business-parameter
     * structs.
     */
    private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField("userDeviceInfo", (byte) 12, (short) 2);
    /**
     * Type code 8 is TType.I32, the wire form of an enum value; drawerType uses the same code.
     */
    private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte) 8, (short) 3);
    /**
     * Type code 2 is TType.BOOL, shared with personalizationDisabled.
     */
    private static final TField IS_INTERNAL_FIELD_DESC = new TField("isInternal", (byte) 2, (short) 4);
    private static final TField BUSINESS_PARAMETER_FIELD_DESC = new TField("businessParameter", (byte) 12, (short) 5);
    /**
     * Type code 10 is TType.I64, for the 64-bit timestamp.
     */
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte) 10, (short) 6);
    private static final TField CLIENT_IP_FIELD_DESC = new TField("clientIp", (byte) 11, (short) 7);
    private static final TField PERSONALIZATION_DISABLED_FIELD_DESC = new TField("personalizationDisabled", (byte) 2, (short) 8);
    private static final TField DRAWER_TYPE_FIELD_DESC = new TField("drawerType", (byte) 8, (short) 9);
    private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("originRequestId", (byte) 11, (short) 10);
    /**
     * Bit positions in __isset_bit_vector; the isSet, setIsSet and unset methods for the
     * primitives use the literals 0, 1 and 2, which must stay equal to these constants.
     */
    private static final int __ISINTERNAL_ISSET_ID = 0;
    private static final int __TIMESTAMP_ISSET_ID = 1;
    private static final int __PERSONALIZATIONDISABLED_ISSET_ID = 2;
    /**
     * Primitives cannot be null, so their presence lives here, one bit per primitive field; 3 is
     * only the initial size.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    /**
     * Field metadata looked up by the Thrift runtime, in _Fields declaration order because the
     * backing map is an EnumMap.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement byte 1 is TFieldRequirementType.REQUIRED; it marks fields 1 to 4, including
        // isInternal.
        tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("requestId", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("userDeviceInfo", (byte) 1, new StructMetaData((byte) 12, UserDeviceInfo.class)));
        // Enum-typed fields use EnumMetaData with code 16, TType.ENUM, and carry the enum class
        // for the runtime.
        tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte) 1, new EnumMetaData((byte) 16, BusinessRequestChannel.class)));
        tmpMap.put(_Fields.IS_INTERNAL, new FieldMetaData("isInternal", (byte) 1, new FieldValueMetaData((byte) 2)));
        // Requirement byte 2 is TFieldRequirementType.OPTIONAL; fields 5 to 10 are all optional.
        tmpMap.put(_Fields.BUSINESS_PARAMETER, new FieldMetaData("businessParameter", (byte) 2, new StructMetaData((byte) 12, BusinessParameter.class)));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.CLIENT_IP, new FieldMetaData("clientIp", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PERSONALIZATION_DISABLED, new FieldMetaData("personalizationDisabled", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.DRAWER_TYPE, new FieldMetaData("drawerType", (byte) 2, new EnumMetaData((byte) 16, DrawerType.class)));
        tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("originRequestId", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Wrapped unmodifiable so callers of the public map cannot change the shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally so FieldMetaData.getStructMetaDataMap can return it for this
        // class.
        FieldMetaData.addStructMetaDataMap(AiHomepageRequestV2.class, metaDataMap);
    }

    /**
     * Leaves every field unset: object fields are null and all three presence bits are clear.
     */
    public AiHomepageRequestV2() {}

    /**
     * Resets each primitive's presence bit as well as its value, so afterwards isSetTimestamp is
     * false and getTimestamp returns 0, the same as a new instance.
     */
    public void clear() {
        this.requestId = null;
        this.userDeviceInfo = null;
        this.channel = null;
        setIsInternalIsSet(false);
        this.isInternal = false;
        this.businessParameter = null;
        setTimestampIsSet(false);
        this.timestamp = 0L;
        this.clientIp = null;
        setPersonalizationDisabledIsSet(false);
        this.personalizationDisabled = false;
        this.drawerType = null;
        this.originRequestId = null;
    }

    /**
     * Only another AiHomepageRequestV2, or a subclass of it, can compare equal; anything else,
     * including null, gives false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof AiHomepageRequestV2) {
            return equals((AiHomepageRequestV2) that);
        }
        return false;
    }

    /**
     * For each field, in id order, appends a presence flag and then the value only when present,
     * so an unset timestamp and a timestamp set to 0 hash differently. Enums are hashed through
     * getValue, their integer value, rather than by object identity.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_requestId = isSetRequestId();
        builder.append(present_requestId);
        if (present_requestId) {
            builder.append(requestId);
        }
        boolean present_userDeviceInfo = isSetUserDeviceInfo();
        builder.append(present_userDeviceInfo);
        if (present_userDeviceInfo) {
            builder.append(userDeviceInfo);
        }
        boolean present_channel = isSetChannel();
        builder.append(present_channel);
        if (present_channel) {
            builder.append(channel.getValue());
        }
        // isInternal is treated as always present, matching equals, so its value is hashed whether
        // or not its bit is set.
        boolean present_isInternal = true;
        builder.append(present_isInternal);
        if (present_isInternal) {
            builder.append(isInternal);
        }
        boolean present_businessParameter = isSetBusinessParameter();
        builder.append(present_businessParameter);
        if (present_businessParameter) {
            builder.append(businessParameter);
        }
        boolean present_timestamp = isSetTimestamp();
        builder.append(present_timestamp);
        if (present_timestamp) {
            builder.append(timestamp);
        }
        boolean present_clientIp = isSetClientIp();
        builder.append(present_clientIp);
        if (present_clientIp) {
            builder.append(clientIp);
        }
        boolean present_personalizationDisabled = isSetPersonalizationDisabled();
        builder.append(present_personalizationDisabled);
        if (present_personalizationDisabled) {
            builder.append(personalizationDisabled);
        }
        boolean present_drawerType = isSetDrawerType();
        builder.append(present_drawerType);
        if (present_drawerType) {
            builder.append(drawerType.getValue());
        }
        boolean present_originRequestId = isSetOriginRequestId();
        builder.append(present_originRequestId);
        if (present_originRequestId) {
            builder.append(originRequestId);
        }
        return builder.toHashCode();
    }

    /**
     * The bit is set even when the value is false, so setIsInternal(false) makes isSetIsInternal
     * true and tells an explicit false apart from an unset field.
     */
    public AiHomepageRequestV2 setIsInternal(boolean isInternal) {
        this.isInternal = isInternal;
        setIsInternalIsSet(true);
        return this;
    }

    /**
     * Like the other primitive setters, records presence in bit 2 as well as the value.
     */
    public AiHomepageRequestV2 setPersonalizationDisabled(boolean personalizationDisabled) {
        this.personalizationDisabled = personalizationDisabled;
        setPersonalizationDisabledIsSet(true);
        return this;
    }

    /**
     * setTimestamp(0L) still marks the field present, so it differs in equals and hashCode from a
     * timestamp that was never set.
     */
    public AiHomepageRequestV2 setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setTimestampIsSet(true);
        return this;
    }

    /**
     * Required fields always print, with null shown as "null"; optional fields appear only when
     * set. A new instance prints AiHomepageRequestV2(requestId:null, userDeviceInfo:null,
     * channel:null, isInternal:false).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AiHomepageRequestV2(");
        sb.append("requestId:");
        if (this.requestId == null) {
            sb.append("null");
        } else {
            sb.append(this.requestId);
        }
        sb.append(", ");
        sb.append("userDeviceInfo:");
        if (this.userDeviceInfo == null) {
            sb.append("null");
        } else {
            sb.append(this.userDeviceInfo);
        }
        sb.append(", ");
        sb.append("channel:");
        if (this.channel == null) {
            sb.append("null");
        } else {
            sb.append(this.channel);
        }
        sb.append(", ");
        sb.append("isInternal:");
        // isInternal is printed from its value alone, without checking its presence bit.
        sb.append(this.isInternal);
        if (isSetBusinessParameter()) {
            sb.append(", ");
            sb.append("businessParameter:");
            if (this.businessParameter == null) {
                sb.append("null");
            } else {
                sb.append(this.businessParameter);
            }
        }
        if (isSetTimestamp()) {
            sb.append(", ");
            sb.append("timestamp:");
            sb.append(this.timestamp);
        }
        if (isSetClientIp()) {
            sb.append(", ");
            sb.append("clientIp:");
            if (this.clientIp == null) {
                sb.append("null");
            } else {
                sb.append(this.clientIp);
            }
        }
        if (isSetPersonalizationDisabled()) {
            sb.append(", ");
            sb.append("personalizationDisabled:");
            sb.append(this.personalizationDisabled);
        }
        if (isSetDrawerType()) {
            sb.append(", ");
            sb.append("drawerType:");
            if (this.drawerType == null) {
                sb.append("null");
            } else {
                sb.append(this.drawerType);
            }
        }
        if (isSetOriginRequestId()) {
            sb.append(", ");
            sb.append("originRequestId:");
            if (this.originRequestId == null) {
                sb.append("null");
            } else {
                sb.append(this.originRequestId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks the three object-typed required fields in id order and throws on the first one that
     * is null; the message embeds toString so the whole struct shows in the error.
     */
    public void validate() throws TProtocolException {
        if (this.requestId == null) {
            throw new TProtocolException("Required field 'requestId' was not present! Struct: " + toString());
        } else if (this.userDeviceInfo == null) {
            throw new TProtocolException("Required field 'userDeviceInfo' was not present! Struct: " + toString());
        } else if (this.channel == null) {
            throw new TProtocolException("Required field 'channel' was not present! Struct: " + toString());
        }
    }

    public void write(TProtocol oprot) throws TProtocolException {
        validate();
    }

    /**
     * Instances of different classes order by class name; otherwise each field, in id order,
     * compares presence first, where unset sorts before set because Boolean false is below true,
     * and then compares values through TBaseHelper. Example: a with requestId null and b with
     * requestId "x" gives false against true, so a sorts first.
     */
    public int compareTo(AiHomepageRequestV2 o) {
        if (!getClass().equals(o.getClass())) {
            return getClass().getName().compareTo(o.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetRequestId()).compareTo(Boolean.valueOf(o.isSetRequestId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequestId()) {
            lastComparison = TBaseHelper.compareTo(this.requestId, o.requestId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserDeviceInfo()).compareTo(Boolean.valueOf(o.isSetUserDeviceInfo()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserDeviceInfo()) {
            lastComparison = TBaseHelper.compareTo(this.userDeviceInfo, o.userDeviceInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChannel()).compareTo(Boolean.valueOf(o.isSetChannel()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannel()) {
            lastComparison = TBaseHelper.compareTo(this.channel, o.channel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsInternal()).compareTo(Boolean.valueOf(o.isSetIsInternal()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsInternal()) {
            lastComparison = TBaseHelper.compareTo(this.isInternal, o.isInternal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBusinessParameter()).compareTo(Boolean.valueOf(o.isSetBusinessParameter()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBusinessParameter()) {
            lastComparison = TBaseHelper.compareTo(this.businessParameter, o.businessParameter);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(Boolean.valueOf(o.isSetTimestamp()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimestamp()) {
            lastComparison = TBaseHelper.compareTo(this.timestamp, o.timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetClientIp()).compareTo(Boolean.valueOf(o.isSetClientIp()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetClientIp()) {
            lastComparison = TBaseHelper.compareTo(this.clientIp, o.clientIp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPersonalizationDisabled()).compareTo(Boolean.valueOf(o.isSetPersonalizationDisabled()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPersonalizationDisabled()) {
            lastComparison = TBaseHelper.compareTo(this.personalizationDisabled, o.personalizationDisabled);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDrawerType()).compareTo(Boolean.valueOf(o.isSetDrawerType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDrawerType()) {
            lastComparison = TBaseHelper.compareTo(this.drawerType, o.drawerType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOriginRequestId()).compareTo(Boolean.valueOf(o.isSetOriginRequestId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOriginRequestId()) {
            lastComparison = TBaseHelper.compareTo(this.originRequestId, o.originRequestId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Delegates to the copy constructor, so the copy has the same presence bits and copies of the
     * nested structs.
     */
    public AiHomepageRequestV2 deepCopy() {
        return new AiHomepageRequestV2(this);
    }

    /**
     * Returns null for an id outside 1 to 10, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Returns the stored value whether or not the field is set, so an unset timestamp comes back
     * as 0; primitives are boxed into Boolean or Long. A null field fails in the switch with a
     * NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case REQUEST_ID:
                return getRequestId();
            case USER_DEVICE_INFO:
                return getUserDeviceInfo();
            case CHANNEL:
                return getChannel();
            case IS_INTERNAL:
                return new Boolean(isIsInternal());
            case BUSINESS_PARAMETER:
                return getBusinessParameter();
            case TIMESTAMP:
                return new Long(getTimestamp());
            case CLIENT_IP:
                return getClientIp();
            case PERSONALIZATION_DISABLED:
                return new Boolean(isPersonalizationDisabled());
            case DRAWER_TYPE:
                return getDrawerType();
            case ORIGIN_REQUEST_ID:
                return getOriginRequestId();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Maps each constant to its typed presence check; a null field is rejected up front with
     * IllegalArgumentException.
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
            case CHANNEL:
                return isSetChannel();
            case IS_INTERNAL:
                return isSetIsInternal();
            case BUSINESS_PARAMETER:
                return isSetBusinessParameter();
            case TIMESTAMP:
                return isSetTimestamp();
            case CLIENT_IP:
                return isSetClientIp();
            case PERSONALIZATION_DISABLED:
                return isSetPersonalizationDisabled();
            case DRAWER_TYPE:
                return isSetDrawerType();
            case ORIGIN_REQUEST_ID:
                return isSetOriginRequestId();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null value unsets the field; otherwise the value is cast to the field's Java type, so the
     * boolean fields need a Boolean and timestamp a Long, and an Integer passed for timestamp
     * throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case REQUEST_ID:
                if (value == null) {
                    unsetRequestId();
                    return;
                } else {
                    setRequestId((String) value);
                    return;
                }
            case USER_DEVICE_INFO:
                if (value == null) {
                    unsetUserDeviceInfo();
                    return;
                } else {
                    setUserDeviceInfo((UserDeviceInfo) value);
                    return;
                }
            case CHANNEL:
                if (value == null) {
                    unsetChannel();
                    return;
                } else {
                    setChannel((BusinessRequestChannel) value);
                    return;
                }
            case IS_INTERNAL:
                if (value == null) {
                    unsetIsInternal();
                    return;
                } else {
                    setIsInternal(((Boolean) value).booleanValue());
                    return;
                }
            case BUSINESS_PARAMETER:
                if (value == null) {
                    unsetBusinessParameter();
                    return;
                } else {
                    setBusinessParameter((BusinessParameter) value);
                    return;
                }
            case TIMESTAMP:
                if (value == null) {
                    unsetTimestamp();
                    return;
                } else {
                    setTimestamp(((Long) value).longValue());
                    return;
                }
            case CLIENT_IP:
                if (value == null) {
                    unsetClientIp();
                    return;
                } else {
                    setClientIp((String) value);
                    return;
                }
            case PERSONALIZATION_DISABLED:
                if (value == null) {
                    unsetPersonalizationDisabled();
                    return;
                } else {
                    setPersonalizationDisabled(((Boolean) value).booleanValue());
                    return;
                }
            case DRAWER_TYPE:
                if (value == null) {
                    unsetDrawerType();
                    return;
                } else {
                    setDrawerType((DrawerType) value);
                    return;
                }
            case ORIGIN_REQUEST_ID:
                if (value == null) {
                    unsetOriginRequestId();
                    return;
                } else {
                    setOriginRequestId((String) value);
                    return;
                }
            // A field constant with no case here is ignored rather than reported.
            default:
                return;
        }
    }

    /**
     * Sets the four required fields and marks isInternal present; no argument is checked for null,
     * so validate can still fail afterwards.
     */
    public AiHomepageRequestV2(String requestId, UserDeviceInfo userDeviceInfo, BusinessRequestChannel channel, boolean isInternal) {
        this();
        this.requestId = requestId;
        this.userDeviceInfo = userDeviceInfo;
        this.channel = channel;
        this.isInternal = isInternal;
        setIsInternalIsSet(true);
    }

    /**
     * For each field, in id order: both absent counts as equal, exactly one present returns false,
     * and both present compares the values. Example: a with timestamp unset and b after
     * setTimestamp(0) are unequal although both hold 0.
     */
    public boolean equals(AiHomepageRequestV2 that) {
        if (that == null) {
            return false;
        }
        boolean this_present_requestId = isSetRequestId();
        boolean that_present_requestId = that.isSetRequestId();
        if (this_present_requestId || that_present_requestId) {
            if (!this_present_requestId || !that_present_requestId) {
                return false;
            }
            if (!this.requestId.equals(that.requestId)) {
                return false;
            }
        }
        boolean this_present_userDeviceInfo = isSetUserDeviceInfo();
        boolean that_present_userDeviceInfo = that.isSetUserDeviceInfo();
        if (this_present_userDeviceInfo || that_present_userDeviceInfo) {
            if (!this_present_userDeviceInfo || !that_present_userDeviceInfo) {
                return false;
            }
            if (!this.userDeviceInfo.equals(that.userDeviceInfo)) {
                return false;
            }
        }
        boolean this_present_channel = isSetChannel();
        boolean that_present_channel = that.isSetChannel();
        if (this_present_channel || that_present_channel) {
            if (!this_present_channel || !that_present_channel) {
                return false;
            }
            if (!this.channel.equals(that.channel)) {
                return false;
            }
        }
        // Both sides count as present, so isInternal is always compared by value, whatever its
        // presence bit says.
        boolean this_present_isInternal = true;
        boolean that_present_isInternal = true;
        if (this_present_isInternal || that_present_isInternal) {
            if (!this_present_isInternal || !that_present_isInternal) {
                return false;
            }
            if (this.isInternal != that.isInternal) {
                return false;
            }
        }
        boolean this_present_businessParameter = isSetBusinessParameter();
        boolean that_present_businessParameter = that.isSetBusinessParameter();
        if (this_present_businessParameter || that_present_businessParameter) {
            if (!this_present_businessParameter || !that_present_businessParameter) {
                return false;
            }
            if (!this.businessParameter.equals(that.businessParameter)) {
                return false;
            }
        }
        boolean this_present_timestamp = isSetTimestamp();
        boolean that_present_timestamp = that.isSetTimestamp();
        if (this_present_timestamp || that_present_timestamp) {
            if (!this_present_timestamp || !that_present_timestamp) {
                return false;
            }
            if (this.timestamp != that.timestamp) {
                return false;
            }
        }
        boolean this_present_clientIp = isSetClientIp();
        boolean that_present_clientIp = that.isSetClientIp();
        if (this_present_clientIp || that_present_clientIp) {
            if (!this_present_clientIp || !that_present_clientIp) {
                return false;
            }
            if (!this.clientIp.equals(that.clientIp)) {
                return false;
            }
        }
        boolean this_present_personalizationDisabled = isSetPersonalizationDisabled();
        boolean that_present_personalizationDisabled = that.isSetPersonalizationDisabled();
        if (this_present_personalizationDisabled || that_present_personalizationDisabled) {
            if (!this_present_personalizationDisabled || !that_present_personalizationDisabled) {
                return false;
            }
            if (this.personalizationDisabled != that.personalizationDisabled) {
                return false;
            }
        }
        boolean this_present_drawerType = isSetDrawerType();
        boolean that_present_drawerType = that.isSetDrawerType();
        if (this_present_drawerType || that_present_drawerType) {
            if (!this_present_drawerType || !that_present_drawerType) {
                return false;
            }
            if (!this.drawerType.equals(that.drawerType)) {
                return false;
            }
        }
        boolean this_present_originRequestId = isSetOriginRequestId();
        boolean that_present_originRequestId = that.isSetOriginRequestId();
        if (this_present_originRequestId || that_present_originRequestId) {
            if (!this_present_originRequestId || !that_present_originRequestId) {
                return false;
            }
            if (!this.originRequestId.equals(that.originRequestId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the presence bits before the values so the primitives keep their set/unset state.
     * Strings and enum values are shared by reference, the two nested structs are built through
     * their own copy constructors, and the primitives are copied whether or not they are set.
     */
    public AiHomepageRequestV2(AiHomepageRequestV2 other) {
        // Clearing and then OR-ing with the other vector leaves exactly the other instance's bits.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequestId()) {
            this.requestId = other.requestId;
        }
        if (other.isSetUserDeviceInfo()) {
            this.userDeviceInfo = new UserDeviceInfo(other.userDeviceInfo);
        }
        if (other.isSetChannel()) {
            this.channel = other.channel;
        }
        this.isInternal = other.isInternal;
        if (other.isSetBusinessParameter()) {
            this.businessParameter = new BusinessParameter(other.businessParameter);
        }
        this.timestamp = other.timestamp;
        if (other.isSetClientIp()) {
            this.clientIp = other.clientIp;
        }
        this.personalizationDisabled = other.personalizationDisabled;
        if (other.isSetDrawerType()) {
            this.drawerType = other.drawerType;
        }
        if (other.isSetOriginRequestId()) {
            this.originRequestId = other.originRequestId;
        }
    }

    public BusinessParameter getBusinessParameter() {
        return this.businessParameter;
    }

    public BusinessRequestChannel getChannel() {
        return this.channel;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public DrawerType getDrawerType() {
        return this.drawerType;
    }

    public String getOriginRequestId() {
        return this.originRequestId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Returns 0 when the field was never set; use isSetTimestamp to tell that apart from an
     * explicit 0.
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    public UserDeviceInfo getUserDeviceInfo() {
        return this.userDeviceInfo;
    }

    public boolean isIsInternal() {
        return this.isInternal;
    }

    public boolean isPersonalizationDisabled() {
        return this.personalizationDisabled;
    }

    /**
     * Presence of an object field is just non-null, so setBusinessParameter(null) unsets it.
     */
    public boolean isSetBusinessParameter() {
        return this.businessParameter != null;
    }

    public boolean isSetChannel() {
        return this.channel != null;
    }

    public boolean isSetClientIp() {
        return this.clientIp != null;
    }

    public boolean isSetDrawerType() {
        return this.drawerType != null;
    }

    /**
     * Index 0 is __ISINTERNAL_ISSET_ID.
     */
    public boolean isSetIsInternal() {
        return this.__isset_bit_vector.get(0);
    }

    public boolean isSetOriginRequestId() {
        return this.originRequestId != null;
    }

    /**
     * Index 2 is __PERSONALIZATIONDISABLED_ISSET_ID.
     */
    public boolean isSetPersonalizationDisabled() {
        return this.__isset_bit_vector.get(2);
    }

    public boolean isSetRequestId() {
        return this.requestId != null;
    }

    /**
     * Index 1 is __TIMESTAMP_ISSET_ID.
     */
    public boolean isSetTimestamp() {
        return this.__isset_bit_vector.get(1);
    }

    public boolean isSetUserDeviceInfo() {
        return this.userDeviceInfo != null;
    }

    public void read(TProtocol iprot) throws TProtocolException {
    }

    /**
     * Returns this so setters can be chained; passing null leaves the field unset.
     */
    public AiHomepageRequestV2 setBusinessParameter(BusinessParameter businessParameter) {
        this.businessParameter = businessParameter;
        return this;
    }

    /**
     * For object fields only false has an effect, nulling the value; true does nothing, because
     * presence comes only from assigning a non-null value.
     */
    public void setBusinessParameterIsSet(boolean value) {
        if (!value) {
            this.businessParameter = null;
        }
    }

    public AiHomepageRequestV2 setChannel(BusinessRequestChannel channel) {
        this.channel = channel;
        return this;
    }

    public void setChannelIsSet(boolean value) {
        if (!value) {
            this.channel = null;
        }
    }

    public AiHomepageRequestV2 setClientIp(String clientIp) {
        this.clientIp = clientIp;
        return this;
    }

    public void setClientIpIsSet(boolean value) {
        if (!value) {
            this.clientIp = null;
        }
    }

    public AiHomepageRequestV2 setDrawerType(DrawerType drawerType) {
        this.drawerType = drawerType;
        return this;
    }

    public void setDrawerTypeIsSet(boolean value) {
        if (!value) {
            this.drawerType = null;
        }
    }

    /**
     * Flips the presence bit without touching the stored value.
     */
    public void setIsInternalIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public AiHomepageRequestV2 setOriginRequestId(String originRequestId) {
        this.originRequestId = originRequestId;
        return this;
    }

    public void setOriginRequestIdIsSet(boolean value) {
        if (!value) {
            this.originRequestId = null;
        }
    }

    /**
     * Like setIsInternalIsSet, this changes only bit 2 and leaves the stored boolean as it was.
     */
    public void setPersonalizationDisabledIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public AiHomepageRequestV2 setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public void setRequestIdIsSet(boolean value) {
        if (!value) {
            this.requestId = null;
        }
    }

    /**
     * Changes only bit 1; the stored timestamp keeps its value either way.
     */
    public void setTimestampIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public AiHomepageRequestV2 setUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
        this.userDeviceInfo = userDeviceInfo;
        return this;
    }

    public void setUserDeviceInfoIsSet(boolean value) {
        if (!value) {
            this.userDeviceInfo = null;
        }
    }

    /**
     * For object fields, unsetting and nulling the value are the same thing.
     */
    public void unsetBusinessParameter() {
        this.businessParameter = null;
    }

    public void unsetChannel() {
        this.channel = null;
    }

    public void unsetClientIp() {
        this.clientIp = null;
    }

    public void unsetDrawerType() {
        this.drawerType = null;
    }

    /**
     * Clears only the presence bit and keeps the value; equals, hashCode and toString still
     * include isInternal afterwards, because they treat it as always present.
     */
    public void unsetIsInternal() {
        this.__isset_bit_vector.clear(0);
    }

    public void unsetOriginRequestId() {
        this.originRequestId = null;
    }

    public void unsetPersonalizationDisabled() {
        this.__isset_bit_vector.clear(2);
    }

    public void unsetRequestId() {
        this.requestId = null;
    }

    /**
     * After setTimestamp(5) then unsetTimestamp, getTimestamp still returns 5 but isSetTimestamp
     * is false, so equals, hashCode, compareTo and toString skip the field.
     */
    public void unsetTimestamp() {
        this.__isset_bit_vector.clear(1);
    }

    public void unsetUserDeviceInfo() {
        this.userDeviceInfo = null;
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a wire id with a field name; the ids must agree with the TField
         * descriptors above and with the findByThriftId switch.
         */
        REQUEST_ID((short) 1, "requestId"),
        USER_DEVICE_INFO((short) 2, "userDeviceInfo"),
        CHANNEL((short) 3, "channel"),
        IS_INTERNAL((short) 4, "isInternal"),
        BUSINESS_PARAMETER((short) 5, "businessParameter"),
        TIMESTAMP((short) 6, "timestamp"),
        CLIENT_IP((short) 7, "clientIp"),
        PERSONALIZATION_DISABLED((short) 8, "personalizationDisabled"),
        DRAWER_TYPE((short) 9, "drawerType"),
        ORIGIN_REQUEST_ID((short) 10, "originRequestId");

        /**
         * Filled once in the static block below, after all constants exist; lookups only read it.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            // EnumSet.allOf yields every constant, so each field name maps to its constant.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 10 fall to the default and yield null, which lets a reader skip
            // fields it does not know.
            switch (fieldId) {
                case 1:
                    return REQUEST_ID;
                case 2:
                    return USER_DEVICE_INFO;
                case 3:
                    return CHANNEL;
                case 4:
                    return IS_INTERNAL;
                case 5:
                    return BUSINESS_PARAMETER;
                case 6:
                    return TIMESTAMP;
                case 7:
                    return CLIENT_IP;
                case 8:
                    return PERSONALIZATION_DISABLED;
                case 9:
                    return DRAWER_TYPE;
                case 10:
                    return ORIGIN_REQUEST_ID;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: findByThriftIdOrThrow(11) finds nothing and throws IllegalArgumentException
            // with "Field 11 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Exact, case-sensitive match on the field name as written in each constant; an unknown
         * name gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public String getFieldName() {
            return this._fieldName;
        }

        /**
         * The same id that the matching TField descriptor carries on the wire.
         */
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }
}
