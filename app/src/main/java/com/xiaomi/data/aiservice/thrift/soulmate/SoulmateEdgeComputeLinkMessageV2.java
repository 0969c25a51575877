package com.xiaomi.data.aiservice.thrift.soulmate;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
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
 * Thrift struct for one edge-compute link message of the debug log batch
 * ({@link SoulmateEdgeComputeLinkMessageListV2}). Every field is optional; strings count as set when
 * non-null, cost and timestamp through the bit vector.
 */
public class SoulmateEdgeComputeLinkMessageV2 implements TBase<SoulmateEdgeComputeLinkMessageV2, SoulmateEdgeComputeLinkMessageV2._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("SoulmateEdgeComputeLinkMessageV2");
    private static final TField REQUEST_ID_FIELD_DESC = new TField("request_id", (byte) 11, (short) 1);
    private static final TField DEVICE_ID_FIELD_DESC = new TField("device_id", (byte) 11, (short) 2);
    private static final TField APP_ID_FIELD_DESC = new TField("app_id", (byte) 11, (short) 3);
    private static final TField CHANNEL_NAME_FIELD_DESC = new TField("channel_name", (byte) 11, (short) 4);
    private static final TField SERVICE_NAME_FIELD_DESC = new TField("service_name", (byte) 11, (short) 5);
    private static final TField METHOD_FIELD_DESC = new TField("method", (byte) 11, (short) 6);
    private static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 11, (short) 7);
    private static final TField RESPONSE_FIELD_DESC = new TField("response", (byte) 11, (short) 8);
    private static final TField TAG1_FIELD_DESC = new TField("tag1", (byte) 11, (short) 9);
    private static final TField TAG2_FIELD_DESC = new TField("tag2", (byte) 11, (short) 10);
    private static final TField TAG3_FIELD_DESC = new TField("tag3", (byte) 11, (short) 11);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short) 12);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte) 10, (short) 13);
    private static final int __COST_ISSET_ID = 0;
    private static final int __TIMESTAMP_ISSET_ID = 1;
    public String request_id;
    public String device_id;
    public String app_id;
    public String channel_name;
    public String service_name;
    public String method;
    public String request;
    public String response;
    public String tag1;
    public String tag2;
    public String tag3;
    public int cost;
    public long timestamp;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private BitSet __isset_bit_vector = new BitSet(2);

    public enum _Fields implements TFieldIdEnum {
        REQUEST_ID((short) 1, "request_id"),
        DEVICE_ID((short) 2, "device_id"),
        APP_ID((short) 3, "app_id"),
        CHANNEL_NAME((short) 4, "channel_name"),
        SERVICE_NAME((short) 5, "service_name"),
        METHOD((short) 6, "method"),
        REQUEST((short) 7, "request"),
        RESPONSE((short) 8, "response"),
        TAG1((short) 9, "tag1"),
        TAG2((short) 10, "tag2"),
        TAG3((short) 11, "tag3"),
        COST((short) 12, "cost"),
        TIMESTAMP((short) 13, "timestamp");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return REQUEST_ID;
                case 2:
                    return DEVICE_ID;
                case 3:
                    return APP_ID;
                case 4:
                    return CHANNEL_NAME;
                case 5:
                    return SERVICE_NAME;
                case 6:
                    return METHOD;
                case 7:
                    return REQUEST;
                case 8:
                    return RESPONSE;
                case 9:
                    return TAG1;
                case 10:
                    return TAG2;
                case 11:
                    return TAG3;
                case 12:
                    return COST;
                case 13:
                    return TIMESTAMP;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.DEVICE_ID, new FieldMetaData("device_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.APP_ID, new FieldMetaData("app_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CHANNEL_NAME, new FieldMetaData("channel_name", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SERVICE_NAME, new FieldMetaData("service_name", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.METHOD, new FieldMetaData("method", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.REQUEST, new FieldMetaData("request", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.RESPONSE, new FieldMetaData("response", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TAG1, new FieldMetaData("tag1", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TAG2, new FieldMetaData("tag2", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TAG3, new FieldMetaData("tag3", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte) 2, new FieldValueMetaData((byte) 10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SoulmateEdgeComputeLinkMessageV2.class, metaDataMap);
    }

    public SoulmateEdgeComputeLinkMessageV2() {
    }

    public SoulmateEdgeComputeLinkMessageV2(SoulmateEdgeComputeLinkMessageV2 other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequest_id()) {
            this.request_id = other.request_id;
        }
        if (other.isSetDevice_id()) {
            this.device_id = other.device_id;
        }
        if (other.isSetApp_id()) {
            this.app_id = other.app_id;
        }
        if (other.isSetChannel_name()) {
            this.channel_name = other.channel_name;
        }
        if (other.isSetService_name()) {
            this.service_name = other.service_name;
        }
        if (other.isSetMethod()) {
            this.method = other.method;
        }
        if (other.isSetRequest()) {
            this.request = other.request;
        }
        if (other.isSetResponse()) {
            this.response = other.response;
        }
        if (other.isSetTag1()) {
            this.tag1 = other.tag1;
        }
        if (other.isSetTag2()) {
            this.tag2 = other.tag2;
        }
        if (other.isSetTag3()) {
            this.tag3 = other.tag3;
        }
        this.cost = other.cost;
        this.timestamp = other.timestamp;
    }

    @Override
    public SoulmateEdgeComputeLinkMessageV2 deepCopy() {
        return new SoulmateEdgeComputeLinkMessageV2(this);
    }

    @Override
    public void clear() {
        this.request_id = null;
        this.device_id = null;
        this.app_id = null;
        this.channel_name = null;
        this.service_name = null;
        this.method = null;
        this.request = null;
        this.response = null;
        this.tag1 = null;
        this.tag2 = null;
        this.tag3 = null;
        setCostIsSet(false);
        this.cost = 0;
        setTimestampIsSet(false);
        this.timestamp = 0;
    }

    public String getRequest_id() {
        return this.request_id;
    }

    public SoulmateEdgeComputeLinkMessageV2 setRequest_id(String request_id) {
        this.request_id = request_id;
        return this;
    }

    public void unsetRequest_id() {
        this.request_id = null;
    }

    public boolean isSetRequest_id() {
        return this.request_id != null;
    }

    public void setRequest_idIsSet(boolean value) {
        if (!value) {
            this.request_id = null;
        }
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public SoulmateEdgeComputeLinkMessageV2 setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public void unsetDevice_id() {
        this.device_id = null;
    }

    public boolean isSetDevice_id() {
        return this.device_id != null;
    }

    public void setDevice_idIsSet(boolean value) {
        if (!value) {
            this.device_id = null;
        }
    }

    public String getApp_id() {
        return this.app_id;
    }

    public SoulmateEdgeComputeLinkMessageV2 setApp_id(String app_id) {
        this.app_id = app_id;
        return this;
    }

    public void unsetApp_id() {
        this.app_id = null;
    }

    public boolean isSetApp_id() {
        return this.app_id != null;
    }

    public void setApp_idIsSet(boolean value) {
        if (!value) {
            this.app_id = null;
        }
    }

    public String getChannel_name() {
        return this.channel_name;
    }

    public SoulmateEdgeComputeLinkMessageV2 setChannel_name(String channel_name) {
        this.channel_name = channel_name;
        return this;
    }

    public void unsetChannel_name() {
        this.channel_name = null;
    }

    public boolean isSetChannel_name() {
        return this.channel_name != null;
    }

    public void setChannel_nameIsSet(boolean value) {
        if (!value) {
            this.channel_name = null;
        }
    }

    public String getService_name() {
        return this.service_name;
    }

    public SoulmateEdgeComputeLinkMessageV2 setService_name(String service_name) {
        this.service_name = service_name;
        return this;
    }

    public void unsetService_name() {
        this.service_name = null;
    }

    public boolean isSetService_name() {
        return this.service_name != null;
    }

    public void setService_nameIsSet(boolean value) {
        if (!value) {
            this.service_name = null;
        }
    }

    public String getMethod() {
        return this.method;
    }

    public SoulmateEdgeComputeLinkMessageV2 setMethod(String method) {
        this.method = method;
        return this;
    }

    public void unsetMethod() {
        this.method = null;
    }

    public boolean isSetMethod() {
        return this.method != null;
    }

    public void setMethodIsSet(boolean value) {
        if (!value) {
            this.method = null;
        }
    }

    public String getRequest() {
        return this.request;
    }

    public SoulmateEdgeComputeLinkMessageV2 setRequest(String request) {
        this.request = request;
        return this;
    }

    public void unsetRequest() {
        this.request = null;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    public void setRequestIsSet(boolean value) {
        if (!value) {
            this.request = null;
        }
    }

    public String getResponse() {
        return this.response;
    }

    public SoulmateEdgeComputeLinkMessageV2 setResponse(String response) {
        this.response = response;
        return this;
    }

    public void unsetResponse() {
        this.response = null;
    }

    public boolean isSetResponse() {
        return this.response != null;
    }

    public void setResponseIsSet(boolean value) {
        if (!value) {
            this.response = null;
        }
    }

    public String getTag1() {
        return this.tag1;
    }

    public SoulmateEdgeComputeLinkMessageV2 setTag1(String tag1) {
        this.tag1 = tag1;
        return this;
    }

    public void unsetTag1() {
        this.tag1 = null;
    }

    public boolean isSetTag1() {
        return this.tag1 != null;
    }

    public void setTag1IsSet(boolean value) {
        if (!value) {
            this.tag1 = null;
        }
    }

    public String getTag2() {
        return this.tag2;
    }

    public SoulmateEdgeComputeLinkMessageV2 setTag2(String tag2) {
        this.tag2 = tag2;
        return this;
    }

    public void unsetTag2() {
        this.tag2 = null;
    }

    public boolean isSetTag2() {
        return this.tag2 != null;
    }

    public void setTag2IsSet(boolean value) {
        if (!value) {
            this.tag2 = null;
        }
    }

    public String getTag3() {
        return this.tag3;
    }

    public SoulmateEdgeComputeLinkMessageV2 setTag3(String tag3) {
        this.tag3 = tag3;
        return this;
    }

    public void unsetTag3() {
        this.tag3 = null;
    }

    public boolean isSetTag3() {
        return this.tag3 != null;
    }

    public void setTag3IsSet(boolean value) {
        if (!value) {
            this.tag3 = null;
        }
    }

    public int getCost() {
        return this.cost;
    }

    public SoulmateEdgeComputeLinkMessageV2 setCost(int cost) {
        this.cost = cost;
        setCostIsSet(true);
        return this;
    }

    public void unsetCost() {
        this.__isset_bit_vector.clear(__COST_ISSET_ID);
    }

    public boolean isSetCost() {
        return this.__isset_bit_vector.get(__COST_ISSET_ID);
    }

    public void setCostIsSet(boolean value) {
        this.__isset_bit_vector.set(__COST_ISSET_ID, value);
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public SoulmateEdgeComputeLinkMessageV2 setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setTimestampIsSet(true);
        return this;
    }

    public void unsetTimestamp() {
        this.__isset_bit_vector.clear(__TIMESTAMP_ISSET_ID);
    }

    public boolean isSetTimestamp() {
        return this.__isset_bit_vector.get(__TIMESTAMP_ISSET_ID);
    }

    public void setTimestampIsSet(boolean value) {
        this.__isset_bit_vector.set(__TIMESTAMP_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case REQUEST_ID:
                if (value == null) {
                    unsetRequest_id();
                } else {
                    setRequest_id((String) value);
                }
                break;
            case DEVICE_ID:
                if (value == null) {
                    unsetDevice_id();
                } else {
                    setDevice_id((String) value);
                }
                break;
            case APP_ID:
                if (value == null) {
                    unsetApp_id();
                } else {
                    setApp_id((String) value);
                }
                break;
            case CHANNEL_NAME:
                if (value == null) {
                    unsetChannel_name();
                } else {
                    setChannel_name((String) value);
                }
                break;
            case SERVICE_NAME:
                if (value == null) {
                    unsetService_name();
                } else {
                    setService_name((String) value);
                }
                break;
            case METHOD:
                if (value == null) {
                    unsetMethod();
                } else {
                    setMethod((String) value);
                }
                break;
            case REQUEST:
                if (value == null) {
                    unsetRequest();
                } else {
                    setRequest((String) value);
                }
                break;
            case RESPONSE:
                if (value == null) {
                    unsetResponse();
                } else {
                    setResponse((String) value);
                }
                break;
            case TAG1:
                if (value == null) {
                    unsetTag1();
                } else {
                    setTag1((String) value);
                }
                break;
            case TAG2:
                if (value == null) {
                    unsetTag2();
                } else {
                    setTag2((String) value);
                }
                break;
            case TAG3:
                if (value == null) {
                    unsetTag3();
                } else {
                    setTag3((String) value);
                }
                break;
            case COST:
                if (value == null) {
                    unsetCost();
                } else {
                    setCost(((Integer) value).intValue());
                }
                break;
            case TIMESTAMP:
                if (value == null) {
                    unsetTimestamp();
                } else {
                    setTimestamp(((Long) value).longValue());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case REQUEST_ID:
                return getRequest_id();
            case DEVICE_ID:
                return getDevice_id();
            case APP_ID:
                return getApp_id();
            case CHANNEL_NAME:
                return getChannel_name();
            case SERVICE_NAME:
                return getService_name();
            case METHOD:
                return getMethod();
            case REQUEST:
                return getRequest();
            case RESPONSE:
                return getResponse();
            case TAG1:
                return getTag1();
            case TAG2:
                return getTag2();
            case TAG3:
                return getTag3();
            case COST:
                return Integer.valueOf(getCost());
            case TIMESTAMP:
                return Long.valueOf(getTimestamp());
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case REQUEST_ID:
                return isSetRequest_id();
            case DEVICE_ID:
                return isSetDevice_id();
            case APP_ID:
                return isSetApp_id();
            case CHANNEL_NAME:
                return isSetChannel_name();
            case SERVICE_NAME:
                return isSetService_name();
            case METHOD:
                return isSetMethod();
            case REQUEST:
                return isSetRequest();
            case RESPONSE:
                return isSetResponse();
            case TAG1:
                return isSetTag1();
            case TAG2:
                return isSetTag2();
            case TAG3:
                return isSetTag3();
            case COST:
                return isSetCost();
            case TIMESTAMP:
                return isSetTimestamp();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SoulmateEdgeComputeLinkMessageV2) {
            return equals((SoulmateEdgeComputeLinkMessageV2) that);
        }
        return false;
    }

    public boolean equals(SoulmateEdgeComputeLinkMessageV2 that) {
        if (that == null) {
            return false;
        }
        boolean this_present_request_id = isSetRequest_id();
        boolean that_present_request_id = that.isSetRequest_id();
        if ((this_present_request_id || that_present_request_id) && (!this_present_request_id || !that_present_request_id || !this.request_id.equals(that.request_id))) {
            return false;
        }
        boolean this_present_device_id = isSetDevice_id();
        boolean that_present_device_id = that.isSetDevice_id();
        if ((this_present_device_id || that_present_device_id) && (!this_present_device_id || !that_present_device_id || !this.device_id.equals(that.device_id))) {
            return false;
        }
        boolean this_present_app_id = isSetApp_id();
        boolean that_present_app_id = that.isSetApp_id();
        if ((this_present_app_id || that_present_app_id) && (!this_present_app_id || !that_present_app_id || !this.app_id.equals(that.app_id))) {
            return false;
        }
        boolean this_present_channel_name = isSetChannel_name();
        boolean that_present_channel_name = that.isSetChannel_name();
        if ((this_present_channel_name || that_present_channel_name) && (!this_present_channel_name || !that_present_channel_name || !this.channel_name.equals(that.channel_name))) {
            return false;
        }
        boolean this_present_service_name = isSetService_name();
        boolean that_present_service_name = that.isSetService_name();
        if ((this_present_service_name || that_present_service_name) && (!this_present_service_name || !that_present_service_name || !this.service_name.equals(that.service_name))) {
            return false;
        }
        boolean this_present_method = isSetMethod();
        boolean that_present_method = that.isSetMethod();
        if ((this_present_method || that_present_method) && (!this_present_method || !that_present_method || !this.method.equals(that.method))) {
            return false;
        }
        boolean this_present_request = isSetRequest();
        boolean that_present_request = that.isSetRequest();
        if ((this_present_request || that_present_request) && (!this_present_request || !that_present_request || !this.request.equals(that.request))) {
            return false;
        }
        boolean this_present_response = isSetResponse();
        boolean that_present_response = that.isSetResponse();
        if ((this_present_response || that_present_response) && (!this_present_response || !that_present_response || !this.response.equals(that.response))) {
            return false;
        }
        boolean this_present_tag1 = isSetTag1();
        boolean that_present_tag1 = that.isSetTag1();
        if ((this_present_tag1 || that_present_tag1) && (!this_present_tag1 || !that_present_tag1 || !this.tag1.equals(that.tag1))) {
            return false;
        }
        boolean this_present_tag2 = isSetTag2();
        boolean that_present_tag2 = that.isSetTag2();
        if ((this_present_tag2 || that_present_tag2) && (!this_present_tag2 || !that_present_tag2 || !this.tag2.equals(that.tag2))) {
            return false;
        }
        boolean this_present_tag3 = isSetTag3();
        boolean that_present_tag3 = that.isSetTag3();
        if ((this_present_tag3 || that_present_tag3) && (!this_present_tag3 || !that_present_tag3 || !this.tag3.equals(that.tag3))) {
            return false;
        }
        boolean this_present_cost = isSetCost();
        boolean that_present_cost = that.isSetCost();
        if ((this_present_cost || that_present_cost) && (!this_present_cost || !that_present_cost || this.cost != that.cost)) {
            return false;
        }
        boolean this_present_timestamp = isSetTimestamp();
        boolean that_present_timestamp = that.isSetTimestamp();
        if ((this_present_timestamp || that_present_timestamp) && (!this_present_timestamp || !that_present_timestamp || this.timestamp != that.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_request_id = isSetRequest_id();
        builder.append(present_request_id);
        if (present_request_id) {
            builder.append(this.request_id);
        }
        boolean present_device_id = isSetDevice_id();
        builder.append(present_device_id);
        if (present_device_id) {
            builder.append(this.device_id);
        }
        boolean present_app_id = isSetApp_id();
        builder.append(present_app_id);
        if (present_app_id) {
            builder.append(this.app_id);
        }
        boolean present_channel_name = isSetChannel_name();
        builder.append(present_channel_name);
        if (present_channel_name) {
            builder.append(this.channel_name);
        }
        boolean present_service_name = isSetService_name();
        builder.append(present_service_name);
        if (present_service_name) {
            builder.append(this.service_name);
        }
        boolean present_method = isSetMethod();
        builder.append(present_method);
        if (present_method) {
            builder.append(this.method);
        }
        boolean present_request = isSetRequest();
        builder.append(present_request);
        if (present_request) {
            builder.append(this.request);
        }
        boolean present_response = isSetResponse();
        builder.append(present_response);
        if (present_response) {
            builder.append(this.response);
        }
        boolean present_tag1 = isSetTag1();
        builder.append(present_tag1);
        if (present_tag1) {
            builder.append(this.tag1);
        }
        boolean present_tag2 = isSetTag2();
        builder.append(present_tag2);
        if (present_tag2) {
            builder.append(this.tag2);
        }
        boolean present_tag3 = isSetTag3();
        builder.append(present_tag3);
        if (present_tag3) {
            builder.append(this.tag3);
        }
        boolean present_cost = isSetCost();
        builder.append(present_cost);
        if (present_cost) {
            builder.append(this.cost);
        }
        boolean present_timestamp = isSetTimestamp();
        builder.append(present_timestamp);
        if (present_timestamp) {
            builder.append(this.timestamp);
        }
        return builder.toHashCode();
    }

    @Override
    public int compareTo(SoulmateEdgeComputeLinkMessageV2 other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        lastComparison = Boolean.valueOf(isSetRequest_id()).compareTo(other.isSetRequest_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest_id()) {
            lastComparison = TBaseHelper.compareTo(this.request_id, other.request_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDevice_id()).compareTo(other.isSetDevice_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDevice_id()) {
            lastComparison = TBaseHelper.compareTo(this.device_id, other.device_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetApp_id()).compareTo(other.isSetApp_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetApp_id()) {
            lastComparison = TBaseHelper.compareTo(this.app_id, other.app_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChannel_name()).compareTo(other.isSetChannel_name());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannel_name()) {
            lastComparison = TBaseHelper.compareTo(this.channel_name, other.channel_name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetService_name()).compareTo(other.isSetService_name());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetService_name()) {
            lastComparison = TBaseHelper.compareTo(this.service_name, other.service_name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMethod()).compareTo(other.isSetMethod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMethod()) {
            lastComparison = TBaseHelper.compareTo(this.method, other.method);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            lastComparison = TBaseHelper.compareTo(this.request, other.request);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetResponse()).compareTo(other.isSetResponse());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResponse()) {
            lastComparison = TBaseHelper.compareTo(this.response, other.response);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTag1()).compareTo(other.isSetTag1());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTag1()) {
            lastComparison = TBaseHelper.compareTo(this.tag1, other.tag1);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTag2()).compareTo(other.isSetTag2());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTag2()) {
            lastComparison = TBaseHelper.compareTo(this.tag2, other.tag2);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTag3()).compareTo(other.isSetTag3());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTag3()) {
            lastComparison = TBaseHelper.compareTo(this.tag3, other.tag3);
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
        lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimestamp()) {
            lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reads fields in any order until the STOP marker; unknown ids and fields of the wrong type are
     * skipped.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        this.request_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.device_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        this.app_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11) {
                        this.channel_name = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 11) {
                        this.service_name = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 11) {
                        this.method = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        this.request = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == 11) {
                        this.response = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == 11) {
                        this.tag1 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == 11) {
                        this.tag2 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == 11) {
                        this.tag3 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == 8) {
                        this.cost = iprot.readI32();
                        setCostIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == 10) {
                        this.timestamp = iprot.readI64();
                        setTimestampIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.request_id != null) {
            oprot.writeFieldBegin(REQUEST_ID_FIELD_DESC);
            oprot.writeString(this.request_id);
            oprot.writeFieldEnd();
        }
        if (this.device_id != null) {
            oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
            oprot.writeString(this.device_id);
            oprot.writeFieldEnd();
        }
        if (this.app_id != null) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.app_id);
            oprot.writeFieldEnd();
        }
        if (this.channel_name != null) {
            oprot.writeFieldBegin(CHANNEL_NAME_FIELD_DESC);
            oprot.writeString(this.channel_name);
            oprot.writeFieldEnd();
        }
        if (this.service_name != null) {
            oprot.writeFieldBegin(SERVICE_NAME_FIELD_DESC);
            oprot.writeString(this.service_name);
            oprot.writeFieldEnd();
        }
        if (this.method != null) {
            oprot.writeFieldBegin(METHOD_FIELD_DESC);
            oprot.writeString(this.method);
            oprot.writeFieldEnd();
        }
        if (this.request != null) {
            oprot.writeFieldBegin(REQUEST_FIELD_DESC);
            oprot.writeString(this.request);
            oprot.writeFieldEnd();
        }
        if (this.response != null) {
            oprot.writeFieldBegin(RESPONSE_FIELD_DESC);
            oprot.writeString(this.response);
            oprot.writeFieldEnd();
        }
        if (this.tag1 != null) {
            oprot.writeFieldBegin(TAG1_FIELD_DESC);
            oprot.writeString(this.tag1);
            oprot.writeFieldEnd();
        }
        if (this.tag2 != null) {
            oprot.writeFieldBegin(TAG2_FIELD_DESC);
            oprot.writeString(this.tag2);
            oprot.writeFieldEnd();
        }
        if (this.tag3 != null) {
            oprot.writeFieldBegin(TAG3_FIELD_DESC);
            oprot.writeString(this.tag3);
            oprot.writeFieldEnd();
        }
        if (isSetCost()) {
            oprot.writeFieldBegin(COST_FIELD_DESC);
            oprot.writeI32(this.cost);
            oprot.writeFieldEnd();
        }
        if (isSetTimestamp()) {
            oprot.writeFieldBegin(TIMESTAMP_FIELD_DESC);
            oprot.writeI64(this.timestamp);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SoulmateEdgeComputeLinkMessageV2(");
        boolean first = true;
        if (isSetRequest_id()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("request_id:");
            if (this.request_id == null) {
                sb.append("null");
            } else {
                sb.append(this.request_id);
            }
            first = false;
        }
        if (isSetDevice_id()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("device_id:");
            if (this.device_id == null) {
                sb.append("null");
            } else {
                sb.append(this.device_id);
            }
            first = false;
        }
        if (isSetApp_id()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("app_id:");
            if (this.app_id == null) {
                sb.append("null");
            } else {
                sb.append(this.app_id);
            }
            first = false;
        }
        if (isSetChannel_name()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("channel_name:");
            if (this.channel_name == null) {
                sb.append("null");
            } else {
                sb.append(this.channel_name);
            }
            first = false;
        }
        if (isSetService_name()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("service_name:");
            if (this.service_name == null) {
                sb.append("null");
            } else {
                sb.append(this.service_name);
            }
            first = false;
        }
        if (isSetMethod()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("method:");
            if (this.method == null) {
                sb.append("null");
            } else {
                sb.append(this.method);
            }
            first = false;
        }
        if (isSetRequest()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("request:");
            if (this.request == null) {
                sb.append("null");
            } else {
                sb.append(this.request);
            }
            first = false;
        }
        if (isSetResponse()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("response:");
            if (this.response == null) {
                sb.append("null");
            } else {
                sb.append(this.response);
            }
            first = false;
        }
        if (isSetTag1()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("tag1:");
            if (this.tag1 == null) {
                sb.append("null");
            } else {
                sb.append(this.tag1);
            }
            first = false;
        }
        if (isSetTag2()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("tag2:");
            if (this.tag2 == null) {
                sb.append("null");
            } else {
                sb.append(this.tag2);
            }
            first = false;
        }
        if (isSetTag3()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("tag3:");
            if (this.tag3 == null) {
                sb.append("null");
            } else {
                sb.append(this.tag3);
            }
            first = false;
        }
        if (isSetCost()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("cost:");
            sb.append(this.cost);
            first = false;
        }
        if (isSetTimestamp()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("timestamp:");
            sb.append(this.timestamp);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No required fields, so nothing is checked.
     */
    public void validate() throws TException {
    }
}
