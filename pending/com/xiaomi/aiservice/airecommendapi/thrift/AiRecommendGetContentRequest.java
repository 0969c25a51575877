/*
 * Represents one content request as a Thrift struct with four required fields (request id, user
 * device info, channel, item id list) and three optional ones (timestamp, client IP, origin
 * request id). Object-typed fields count as set when they are non-null. The primitive timestamp
 * keeps its presence in a one-bit BitSet instead. equals, hashCode, compareTo, toString and the
 * copy constructor all check presence first and compare or copy a value only when it is present.
 * The _Fields enum and the static metaDataMap connect Thrift field ids and names to typed
 * accessors through setFieldValue, getFieldValue and isSet, and validate rejects a struct that
 * lacks a required field.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.BusinessRequestChannel;
import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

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

public class AiRecommendGetContentRequest implements TBase<AiRecommendGetContentRequest, AiRecommendGetContentRequest._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("AiRecommendGetContentRequest");
    /**
     * Each descriptor pairs a wire name with a Thrift type code (11 string, 12 struct, 8 i32, 15
     * list, 10 i64) and the field id that _Fields.findByThriftId maps back; the channel enum is
     * carried as an i32.
     */
    private static final TField REQUESTID_FIELD_DESC = new TField("requestid", (byte)11, (short)1);
    private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField("user_device_info", (byte)12, (short)2);
    private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte)8, (short)3);
    private static final TField ITEM_IDS_FIELD_DESC = new TField("item_ids", (byte)15, (short)4);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte)10, (short)5);
    private static final TField CLIENT_IP_FIELD_DESC = new TField("client_ip", (byte)11, (short)6);
    private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte)11, (short)7);
    /**
    * 请求 ID
    */
    public String requestid;

    /**
     * Deep-copied by the copy constructor through UserDeviceInfo's own copy constructor, unlike
     * the string and enum fields, whose references are shared.
     */
    public UserDeviceInfo user_device_info;

    /**
    * 业务渠道
    */
    public BusinessRequestChannel channel;

    /**
    * 条目 ID 列表
    */
    public List<String> item_ids;

    /**
    * 调用请求所在的时间
    */
    public long timestamp;

    /**
    * 客户端 IP 地址
    */
    public String client_ip;

    /**
    * 来源请求 ID
    */
    public String origin_request_id;

    // isset id assignments
    private static final int __TIMESTAMP_ISSET_ID = 0;


    /**
     * Creates an ArrayList on first use, so adding "a" to a fresh request makes item_ids ["a"] and
     * isSetItem_ids() true; afterwards elements are appended to whatever list is held, including
     * one passed to setItem_ids.
     */
    public void addToItem_ids(String elem) {
        if (this.item_ids == null) {
            this.item_ids = new ArrayList<String>();
        }
        this.item_ids.add(elem);
    }

    /**
     * Returns every field to its unset state: the object fields go to null, and the timestamp bit
     * is cleared while its value is reset to 0.
     */
    public void clear() {
        this.requestid = null;
        this.user_device_info = null;
        this.channel = null;
        this.item_ids = null;
        // Clearing the bit is what marks timestamp as unset; zeroing the value afterwards only
        // keeps getTimestamp from returning a stale number.
        setTimestampIsSet(false);
        this.timestamp = 0;
        this.client_ip = null;
        this.origin_request_id = null;
    }

    /**
     * Accepts any Object so hash-based collections use the field-by-field comparison in the typed
     * overload; null or a different type is never equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof AiRecommendGetContentRequest)
            return this.equals((AiRecommendGetContentRequest)that);
        return false;
    }
    /**
     * Builds the hash the same way equals compares: a presence flag for each field, followed by
     * its value only when present, so two instances that equals accepts produce the same hash.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_requestid = isSetRequestid();
        builder.append(present_requestid);
        if (present_requestid)
            builder.append(requestid);

        boolean present_user_device_info = isSetUser_device_info();
        builder.append(present_user_device_info);
        if (present_user_device_info)
            builder.append(user_device_info);

        boolean present_channel = isSetChannel();
        builder.append(present_channel);
        // Hashes the enum's getValue() result rather than the enum object, so the hash does not
        // depend on the identity hash of the constant.
        if (present_channel)
            builder.append(channel.getValue());

        boolean present_item_ids = isSetItem_ids();
        builder.append(present_item_ids);
        if (present_item_ids)
            builder.append(item_ids);

        // An unset timestamp contributes only the false flag, so two requests whose timestamps are
        // both unset but hold different raw values still hash alike, matching equals.
        boolean present_timestamp = isSetTimestamp();
        builder.append(present_timestamp);
        if (present_timestamp)
            builder.append(timestamp);

        boolean present_client_ip = isSetClient_ip();
        builder.append(present_client_ip);
        if (present_client_ip)
            builder.append(client_ip);

        boolean present_origin_request_id = isSetOrigin_request_id();
        builder.append(present_origin_request_id);
        if (present_origin_request_id)
            builder.append(origin_request_id);

        return builder.toHashCode();
    }


    /**
     * Maps each struct field to its Thrift id and wire name; findByThriftId and findByName return
     * null for unknown keys, which lets callers skip fields they do not recognize.
     */
    public enum _Fields  implements TFieldIdEnum  {
        REQUESTID((short)1, "requestid"),
        USER_DEVICE_INFO((short)2, "user_device_info"),
        CHANNEL((short)3, "channel"),
        ITEM_IDS((short)4, "item_ids"),
        TIMESTAMP((short)5, "timestamp"),
        CLIENT_IP((short)6, "client_ip"),
        ORIGIN_REQUEST_ID((short)7, "origin_request_id");

        /**
         * Filled once in the static block from every constant, keyed by wire name such as
         * "item_ids".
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
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return REQUESTID;
                case 2:
                    return USER_DEVICE_INFO;
                case 3:
                    return CHANNEL;
                case 4:
                    return ITEM_IDS;
                case 5:
                    return TIMESTAMP;
                case 6:
                    return CLIENT_IP;
                case 7:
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
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public String getFieldName() {
            return _fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }
    }

    /**
     * Read-only per-field metadata: requirement type 1 marks the four required fields and 2 marks
     * the three optional ones, with value types given by the same Thrift type codes as the
     * descriptors.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.REQUESTID, new FieldMetaData("requestid", (byte)1, 
            new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("user_device_info", (byte)1, 
            new StructMetaData((byte)12, UserDeviceInfo.class)));
        // Metadata declares channel with enum type code 16, while its wire descriptor uses i32
        // code 8.
        tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte)1, 
            new EnumMetaData((byte)16, BusinessRequestChannel.class)));
        tmpMap.put(_Fields.ITEM_IDS, new FieldMetaData("item_ids", (byte)1, 
            new ListMetaData((byte)15, 
                new FieldValueMetaData((byte)11))));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte)2, 
            new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.CLIENT_IP, new FieldMetaData("client_ip", (byte)2, 
            new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte)2, 
            new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with the Thrift library so generic code can fetch this struct's field
        // metadata by class.
        FieldMetaData.addStructMetaDataMap(AiRecommendGetContentRequest.class, metaDataMap);
    }

    /**
     * Leaves every field unset: object fields null, timestamp 0 with its presence bit clear.
     */
    public AiRecommendGetContentRequest() {
    }

    /**
     * Sets only the four required fields and stores the given list reference itself; timestamp and
     * the other optional fields stay unset.
     */
    public AiRecommendGetContentRequest(
        String requestid,
        UserDeviceInfo user_device_info,
        BusinessRequestChannel channel,
        List<String> item_ids)
    {
        this();
        this.requestid = requestid;
        this.user_device_info = user_device_info;
        this.channel = channel;
        this.item_ids = item_ids;
    }

    /**
     * Walks the fields in id order; for each one, if either side has it set, both must have it set
     * and the values must match, so a field unset on both sides is treated as equal.
     */
    public boolean equals(AiRecommendGetContentRequest that) {
        if (that == null)
            return false;

        boolean this_present_requestid = true && this.isSetRequestid();
        boolean that_present_requestid = true && that.isSetRequestid();
        // Example: this.requestid "r1" and that.requestid null makes that_present false, so the
        // inner check returns false before equals is called on a null.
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

        boolean this_present_item_ids = true && this.isSetItem_ids();
        boolean that_present_item_ids = true && that.isSetItem_ids();
        if (this_present_item_ids || that_present_item_ids) {
            if (!(this_present_item_ids && that_present_item_ids))
                return false;
            if (!this.item_ids.equals(that.item_ids))
                return false;
        }

        // Compares the raw longs only when both presence bits are set; timestamps 5 and 9 are
        // equal here if neither is marked set.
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

    /**
     * Bit __TIMESTAMP_ISSET_ID (0) records whether timestamp was assigned, because a primitive
     * long cannot be null; it is initialized before any constructor body runs.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    /**
     * Produces a copy that owns its own item list and device info object, so adding to the copy's
     * list does not change the source.
     */
    public AiRecommendGetContentRequest(AiRecommendGetContentRequest other) {
        __isset_bit_vector.clear();
        // Copies presence bits first, so the copy's timestamp is set exactly when the source's is.
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequestid()) {
            this.requestid = other.requestid;
        }
        if (other.isSetUser_device_info()) {
            // Depends on UserDeviceInfo providing a copy constructor; a null source value never
            // reaches it because of the isSet guard.
            this.user_device_info = new UserDeviceInfo(other.user_device_info);
        }
        if (other.isSetChannel()) {
            this.channel = other.channel;
        }
        if (other.isSetItem_ids()) {
            // A new ArrayList with the same string references in the same order; strings are
            // shared, which is harmless since they are immutable.
            List<String> __this__item_ids = new ArrayList<String>();
            for (String other_element : other.item_ids) {
                __this__item_ids.add(other_element);
            }
            this.item_ids = __this__item_ids;
        }
        // Copied without a guard because a long always holds a value; the already copied bit
        // decides whether it counts as set.
        this.timestamp = other.timestamp;
        if (other.isSetClient_ip()) {
            this.client_ip = other.client_ip;
        }
        if (other.isSetOrigin_request_id()) {
            this.origin_request_id = other.origin_request_id;
        }
    }

    /**
     * Same result as the copy constructor, returned under the TBase deepCopy contract.
     */
    public AiRecommendGetContentRequest deepCopy() {
        return new AiRecommendGetContentRequest(this);
    }

    /**
     * Returns null for an id outside 1..7 rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * 请求 ID
     */
    public String getRequestid() {
        return this.requestid;
    }

    /**
     * 请求 ID
     */
    public AiRecommendGetContentRequest setRequestid(String requestid) {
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
     * Passing true does nothing for object fields, since presence follows from a non-null value;
     * only false has an effect, nulling the field.
     */
    public void setRequestidIsSet(boolean value) {
        if (!value) {
            this.requestid = null;
        }
    }

    public UserDeviceInfo getUser_device_info() {
        return this.user_device_info;
    }

    public AiRecommendGetContentRequest setUser_device_info(UserDeviceInfo user_device_info) {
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
     * As with the other object fields, only false changes state here.
     */
    public void setUser_device_infoIsSet(boolean value) {
        if (!value) {
            this.user_device_info = null;
        }
    }

    /**
     * 业务渠道
     */
    public BusinessRequestChannel getChannel() {
        return this.channel;
    }

    /**
     * 业务渠道
     */
    public AiRecommendGetContentRequest setChannel(BusinessRequestChannel channel) {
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
     * 条目 ID 列表
     */
    public List<String> getItem_ids() {
        return this.item_ids;
    }

    /**
     * 条目 ID 列表
     */
    public AiRecommendGetContentRequest setItem_ids(List<String> item_ids) {
        this.item_ids = item_ids;
        return this;
    }

    public void unsetItem_ids() {
        this.item_ids = null;
    }

    /** Returns true if field item_ids is set (has been assigned a value) and false otherwise */
    public boolean isSetItem_ids() {
        return this.item_ids != null;
    }

    public void setItem_idsIsSet(boolean value) {
        if (!value) {
            this.item_ids = null;
        }
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check before
     * iterating.
     */
    public Iterator<String> getItem_idsIterator() {
        return (this.item_ids == null) ? null : this.item_ids.iterator();
    }

    /**
     * Treats an unset list as size 0, so this cannot tell an unset list from an empty one;
     * isSetItem_ids can.
     */
    public int getItem_idsSize() {
        return (this.item_ids == null) ? 0 : this.item_ids.size();
    }

    /**
     * 调用请求所在的时间
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * 调用请求所在的时间
     */
    public AiRecommendGetContentRequest setTimestamp(long timestamp) {
        // Storing the value also marks it set, so setTimestamp(0) counts as present even though 0
        // is also the default.
        this.timestamp = timestamp;
        setTimestampIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the old value stays in the field, and getTimestamp keeps
     * returning it.
     */
    public void unsetTimestamp() {
        __isset_bit_vector.clear(__TIMESTAMP_ISSET_ID);
    }

    /** Returns true if field timestamp is set (has been assigned a value) and false otherwise */
    public boolean isSetTimestamp() {
        return __isset_bit_vector.get(__TIMESTAMP_ISSET_ID);
    }

    /**
     * Passing true marks the current value as present without changing it, for example the default
     * 0.
     */
    public void setTimestampIsSet(boolean value) {
        __isset_bit_vector.set(__TIMESTAMP_ISSET_ID, value);
    }

    /**
     * 客户端 IP 地址
     */
    public String getClient_ip() {
        return this.client_ip;
    }

    /**
     * 客户端 IP 地址
     */
    public AiRecommendGetContentRequest setClient_ip(String client_ip) {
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
     * 来源请求 ID
     */
    public String getOrigin_request_id() {
        return this.origin_request_id;
    }

    /**
     * 来源请求 ID
     */
    public AiRecommendGetContentRequest setOrigin_request_id(String origin_request_id) {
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
     * Generic setter keyed by _Fields: a null value unsets the field and anything else is cast to
     * the field's type, so a value of the wrong type raises ClassCastException.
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

        case ITEM_IDS:
            if (value == null) {
                unsetItem_ids();
            } else {
                // Unchecked cast: only the List type is checked at runtime, not the element type,
                // so a list holding non-strings is stored without error.
                setItem_ids((List<String>)value);
            }
            break;

        case TIMESTAMP:
            if (value == null) {
                unsetTimestamp();
            } else {
                // The cast to Long is unboxed and passed to setTimestamp, which also sets the
                // presence bit.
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
     * Returns the raw field value whether or not it is set; object fields return null when unset.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case REQUESTID:
            return getRequestid();

        case USER_DEVICE_INFO:
            return getUser_device_info();

        case CHANNEL:
            return getChannel();

        case ITEM_IDS:
            return getItem_ids();

        case TIMESTAMP:
            // Boxed even when the timestamp is unset, so this returns 0 (or a stale value) rather
            // than null; isSet tells the difference.
            return new Long(getTimestamp());

        case CLIENT_IP:
            return getClient_ip();

        case ORIGIN_REQUEST_ID:
            return getOrigin_request_id();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects a null field explicitly; every non-null constant is handled by the switch, so
        // the final throw is reached only if a new constant is added without a case.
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
        case ITEM_IDS:
            return isSetItem_ids();
        case TIMESTAMP:
            return isSetTimestamp();
        case CLIENT_IP:
            return isSetClient_ip();
        case ORIGIN_REQUEST_ID:
            return isSetOrigin_request_id();
        }
        throw new IllegalStateException();
    }

    /**
     * Orders by class name first, then field by field in id order, where an unset field sorts
     * before a set one and set values are compared with TBaseHelper; the first difference decides.
     */
    public int compareTo(AiRecommendGetContentRequest other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a request with no requestid sorts ahead of
        // one with requestid "a" regardless of the remaining fields.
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
        lastComparison = Boolean.valueOf(isSetItem_ids()).compareTo(other.isSetItem_ids());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItem_ids()) {
            lastComparison = TBaseHelper.compareTo(this.item_ids, other.item_ids);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimestamp()) {
            // The same presence-first rule as equals: two requests with both timestamps unset
            // compare equal here even if their raw values differ.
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

    public void read(TProtocol iprot) {
        // Reading is not supported: always fails with a NullPointerException.
        throw null;
    }

    public void write(TProtocol oprot) {
        validate();
        // Writing is not supported: always fails with a NullPointerException after validation.
        throw null;
    }

    /**
     * Checks the required fields in id order and reports only the first missing one; the optional
     * fields and the contents of item_ids are not checked, so an empty list passes.
     */
    public void validate() {
        try {
            if (this.requestid == null) {
                // toString in the message shows the struct's contents at the point of failure,
                // which is useful when debugging.
                throw new TProtocolException("Required field 'requestid' was not present! Struct: " + toString());
            }
            if (this.user_device_info == null) {
                throw new TProtocolException("Required field 'user_device_info' was not present! Struct: " + toString());
            }
            if (this.channel == null) {
                throw new TProtocolException("Required field 'channel' was not present! Struct: " + toString());
            }
            if (this.item_ids == null) {
                throw new TProtocolException("Required field 'item_ids' was not present! Struct: " + toString());
            }
        } catch (Throwable e) {
            // sneakyThrow rethrows the checked TProtocolException unchanged, so the method can
            // throw it without declaring it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns a human-readable representation of this struct.
     */
    @Override
    public String toString() {
        // The four required fields are always printed, as "null" when absent, while optional
        // fields appear only when set; for example, only requestid "r1" set prints
        // "AiRecommendGetContentRequest(requestid:r1, user_device_info:null, channel:null,
        // item_ids:null)".
        StringBuilder sb = new StringBuilder("AiRecommendGetContentRequest(");
        boolean first = true;

        sb.append("requestid:");
        if (this.requestid == null) {
            sb.append("null");
        } else {
            sb.append(this.requestid);
        }
        // Once the first field has been printed, each later field is preceded by ", ".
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
        sb.append("item_ids:");
        if (this.item_ids == null) {
            sb.append("null");
        } else {
            sb.append(this.item_ids);
        }
        first = false;
        // Optional fields are gated on isSet, so an unset timestamp prints nothing rather than its
        // stale value or 0.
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

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
