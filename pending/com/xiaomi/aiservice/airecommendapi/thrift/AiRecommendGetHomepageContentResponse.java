/*
 * Holds one homepage content response as a Thrift struct: requestid, status, message, cost, an
 * optional server_ip, a map item_content from string keys to AiRecommendHomepageDetailContent
 * values, and an optional origin_request_id. Object fields count as present when non-null. The two
 * int fields instead use bits in a shared BitSet, so a value of 0 can still be unset. Copying,
 * equals, hashCode, compareTo and toString all read presence through the isSet methods. _Fields
 * lets generic code reach each field by Thrift id or name through setFieldValue, getFieldValue and
 * isSet. validate rejects the struct while requestid, message or item_content is null.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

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
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AiRecommendGetHomepageContentResponse implements TBase<AiRecommendGetHomepageContentResponse, AiRecommendGetHomepageContentResponse._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("AiRecommendGetHomepageContentResponse");
    /**
     * Each descriptor pairs a wire name with a Thrift type code and a field id. The ids 1 to 7
     * must match the ids in _Fields and in metaDataMap.
     */
    private static final TField REQUESTID_FIELD_DESC = new TField("requestid", (byte) 11, (short) 1);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 2);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 3);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short) 4);
    private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", (byte) 11, (short) 5);
    private static final TField ITEM_CONTENT_FIELD_DESC = new TField("item_content", (byte) 13, (short) 6);
    private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte) 11, (short) 7);
    /**
     * Filled once by the static block at the end of the class, and read-only from then on because
     * it is wrapped in Collections.unmodifiableMap.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit index for status in __isset_bit_vector; cost uses index 1. The status and cost accessors
     * use the literals 0 and 1 directly, so a change here must also change them.
     */
    private static final int __STATUS_ISSET_ID = 0;
    private static final int __COST_ISSET_ID = 1;
    /**
     * Tracks presence for the primitive fields only: bit 0 for status, bit 1 for cost. A new
     * instance has both bits clear, so isSetStatus is false even though status reads 0.
     */
    private BitSet __isset_bit_vector;
    public int status;
    public String message;
    public String requestid;
    public int cost;
    public String server_ip;
    /**
     * Absent when null. putToItem_content creates a HashMap on first use, while setItem_content
     * stores the caller's map itself.
     */
    public Map<String, AiRecommendHomepageDetailContent> item_content;
    public String origin_request_id;

    /**
     * Maps the seven fields to their Thrift ids and wire names, which generic Thrift code uses to
     * find a field while reading, and for reflective access.
     */
    public enum _Fields implements TFieldIdEnum {
        REQUESTID((short) 1, "requestid"),
        STATUS((short) 2, "status"),
        MESSAGE((short) 3, "message"),
        COST((short) 4, "cost"),
        SERVER_IP((short) 5, "server_ip"),
        ITEM_CONTENT((short) 6, "item_content"),
        ORIGIN_REQUEST_ID((short) 7, "origin_request_id");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Built once when the enum class loads, keyed by wire name, so findByName is a hash
            // lookup rather than a scan.
            byName = new HashMap();
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null instead of throwing for an unknown id such as 8, so a caller can skip a
         * field it does not recognise.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return REQUESTID;
                case 2:
                    return STATUS;
                case 3:
                    return MESSAGE;
                case 4:
                    return COST;
                case 5:
                    return SERVER_IP;
                case 6:
                    return ITEM_CONTENT;
                case 7:
                    return ORIGIN_REQUEST_ID;
                default:
                    return null;
            }
        }

        /**
         * For callers that must not accept an unknown id. For example, id 9 yields
         * IllegalArgumentException with the message "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Returns null for a name not in byName, including a null name, since HashMap accepts a
         * null key lookup.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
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

    /**
     * Sets status to 0 but leaves its isset bit clear. message starts as "OK", so isSetMessage is
     * true on a fresh instance. requestid and item_content stay null, so validate fails until both
     * are set.
     */
    public AiRecommendGetHomepageContentResponse() {
        this.__isset_bit_vector = new BitSet(2);
        this.status = 0;
        this.message = "OK";
    }

    /**
     * Marks status and cost as set even when they are passed as 0. server_ip and origin_request_id
     * are left null, so both optional fields start absent.
     */
    public AiRecommendGetHomepageContentResponse(String requestid, int status, String message, int cost, Map<String, AiRecommendHomepageDetailContent> item_content) {
        this();
        this.requestid = requestid;
        this.status = status;
        setStatusIsSet(true);
        this.message = message;
        this.cost = cost;
        setCostIsSet(true);
        this.item_content = item_content;
    }

    /**
     * Does not call the default constructor, so a message that is unset in other stays null here
     * rather than becoming "OK".
     */
    public AiRecommendGetHomepageContentResponse(AiRecommendGetHomepageContentResponse other) {
        this.__isset_bit_vector = new BitSet(2);
        this.__isset_bit_vector.clear();
        // Copies both isset bits at once, so the presence of status and cost matches other
        // exactly.
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequestid()) {
            this.requestid = other.requestid;
        }
        // The primitives are copied whatever their isset bits say, so even an unset status keeps
        // its value.
        this.status = other.status;
        if (other.isSetMessage()) {
            this.message = other.message;
        }
        this.cost = other.cost;
        if (other.isSetServer_ip()) {
            this.server_ip = other.server_ip;
        }
        if (other.isSetItem_content()) {
            // Builds a new HashMap and wraps each value in a new AiRecommendHomepageDetailContent
            // built from it, so adding or removing entries on the copy leaves other's map
            // unchanged. The keys are shared.
            Map<String, AiRecommendHomepageDetailContent> __this__item_content = new HashMap<>();
            for (Map.Entry<String, AiRecommendHomepageDetailContent> other_element : other.item_content.entrySet()) {
                __this__item_content.put(other_element.getKey(), new AiRecommendHomepageDetailContent(other_element.getValue()));
            }
            this.item_content = __this__item_content;
        }
        if (other.isSetOrigin_request_id()) {
            this.origin_request_id = other.origin_request_id;
        }
    }

    @Override
    public AiRecommendGetHomepageContentResponse deepCopy() {
        return copyResponse();
    }

    /**
     * Only delegates to the copy constructor. deepCopy goes through here, so both give the same
     * result.
     */
    public AiRecommendGetHomepageContentResponse copyResponse() {
        return new AiRecommendGetHomepageContentResponse(this);
    }

    public String getRequestid() {
        return this.requestid;
    }

    public AiRecommendGetHomepageContentResponse setRequestid(String requestid) {
        this.requestid = requestid;
        return this;
    }

    public void unsetRequestid() {
        this.requestid = null;
    }

    public boolean isSetRequestid() {
        return this.requestid != null;
    }

    /**
     * Passing true has no effect, since presence of a String field is only its non-null value.
     * Only false changes anything, by nulling the field.
     */
    public void setRequestidIsSet(boolean value) {
        if (!value) {
            this.requestid = null;
        }
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Setting the value also sets bit 0, so a later isSetStatus returns true even for 0.
     */
    public AiRecommendGetHomepageContentResponse setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and keeps the int. getStatus still returns the old value
     * afterwards.
     */
    public void unsetStatus() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetStatus() {
        return this.__isset_bit_vector.get(0);
    }

    public void setStatusIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getMessage() {
        return this.message;
    }

    public AiRecommendGetHomepageContentResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public void unsetMessage() {
        this.message = null;
    }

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
     * Like setStatus, this sets bit 1 together with the value.
     */
    public AiRecommendGetHomepageContentResponse setCost(int cost) {
        this.cost = cost;
        setCostIsSet(true);
        return this;
    }

    public void unsetCost() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCost() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCostIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public String getServer_ip() {
        return this.server_ip;
    }

    public AiRecommendGetHomepageContentResponse setServer_ip(String server_ip) {
        this.server_ip = server_ip;
        return this;
    }

    public void unsetServer_ip() {
        this.server_ip = null;
    }

    public boolean isSetServer_ip() {
        return this.server_ip != null;
    }

    public void setServer_ipIsSet(boolean value) {
        if (!value) {
            this.server_ip = null;
        }
    }

    /**
     * Treats an absent map as empty, so callers need no null check just to count entries.
     */
    public int getItem_contentSize() {
        if (this.item_content == null) {
            return 0;
        }
        return this.item_content.size();
    }

    /**
     * Creates the map lazily on the first put. A repeated key replaces the earlier value,
     * following HashMap.put.
     */
    public void putToItem_content(String key, AiRecommendHomepageDetailContent val) {
        if (this.item_content == null) {
            this.item_content = new HashMap();
        }
        this.item_content.put(key, val);
    }

    public Map<String, AiRecommendHomepageDetailContent> getItem_content() {
        return this.item_content;
    }

    public AiRecommendGetHomepageContentResponse setItem_content(Map<String, AiRecommendHomepageDetailContent> item_content) {
        this.item_content = item_content;
        return this;
    }

    public void unsetItem_content() {
        this.item_content = null;
    }

    public boolean isSetItem_content() {
        return this.item_content != null;
    }

    public void setItem_contentIsSet(boolean value) {
        if (!value) {
            this.item_content = null;
        }
    }

    public String getOrigin_request_id() {
        return this.origin_request_id;
    }

    public AiRecommendGetHomepageContentResponse setOrigin_request_id(String origin_request_id) {
        this.origin_request_id = origin_request_id;
        return this;
    }

    public void unsetOrigin_request_id() {
        this.origin_request_id = null;
    }

    public boolean isSetOrigin_request_id() {
        return this.origin_request_id != null;
    }

    public void setOrigin_request_idIsSet(boolean value) {
        if (!value) {
            this.origin_request_id = null;
        }
    }

    /**
     * A null value unsets the field and anything else is cast to the field's type. A wrong type,
     * such as a String for STATUS, throws ClassCastException. STATUS and COST take an Integer,
     * which is unboxed and also sets the isset bit.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case REQUESTID:
                if (value == null) {
                    unsetRequestid();
                    return;
                } else {
                    setRequestid((String) value);
                    return;
                }
            case STATUS:
                if (value == null) {
                    unsetStatus();
                    return;
                } else {
                    setStatus(((Integer) value).intValue());
                    return;
                }
            case MESSAGE:
                if (value == null) {
                    unsetMessage();
                    return;
                } else {
                    setMessage((String) value);
                    return;
                }
            case COST:
                if (value == null) {
                    unsetCost();
                    return;
                } else {
                    setCost(((Integer) value).intValue());
                    return;
                }
            case SERVER_IP:
                if (value == null) {
                    unsetServer_ip();
                    return;
                } else {
                    setServer_ip((String) value);
                    return;
                }
            case ITEM_CONTENT:
                if (value == null) {
                    unsetItem_content();
                    return;
                } else {
                    // The cast is unchecked, so the map's key and value types are not verified
                    // here; a wrong entry type shows up only when the entry is used.
                    setItem_content((Map) value);
                    return;
                }
            case ORIGIN_REQUEST_ID:
                if (value == null) {
                    unsetOrigin_request_id();
                    return;
                } else {
                    setOrigin_request_id((String) value);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the current value whether or not the field is set. status and cost come back boxed,
     * so an unset status still returns 0, not null.
     */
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
            case ITEM_CONTENT:
                return getItem_content();
            case ORIGIN_REQUEST_ID:
                return getOrigin_request_id();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch, instead of failing
     * on the switch itself.
     */
    public boolean isSet(_Fields field) {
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
            case ITEM_CONTENT:
                return isSetItem_content();
            case ORIGIN_REQUEST_ID:
                return isSetOrigin_request_id();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof AiRecommendGetHomepageContentResponse) {
            return equals((AiRecommendGetHomepageContentResponse) that);
        }
        return false;
    }

    /**
     * Every optional field follows the same rule: both absent counts as equal, exactly one present
     * makes the objects unequal, and both present compares the values with equals. status and cost
     * are compared by value alone and ignore their isset bits. For example, two fresh instances
     * are equal: both have requestid null, message "OK", and 0 for both ints.
     */
    public boolean equals(AiRecommendGetHomepageContentResponse that) {
        if (that == null) {
            return false;
        }
        boolean this_present_requestid = isSetRequestid();
        boolean that_present_requestid = that.isSetRequestid();
        if ((this_present_requestid || that_present_requestid) && (!this_present_requestid || !that_present_requestid || !this.requestid.equals(that.requestid))) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        boolean this_present_message = isSetMessage();
        boolean that_present_message = that.isSetMessage();
        if ((this_present_message || that_present_message) && (!this_present_message || !that_present_message || !this.message.equals(that.message))) {
            return false;
        }
        if (this.cost != that.cost) {
            return false;
        }
        boolean this_present_server_ip = isSetServer_ip();
        boolean that_present_server_ip = that.isSetServer_ip();
        if ((this_present_server_ip || that_present_server_ip) && (!this_present_server_ip || !that_present_server_ip || !this.server_ip.equals(that.server_ip))) {
            return false;
        }
        boolean this_present_item_content = isSetItem_content();
        boolean that_present_item_content = that.isSetItem_content();
        // The map comparison uses Map.equals, so entry order does not matter, and each value is
        // compared with AiRecommendHomepageDetailContent.equals.
        if ((this_present_item_content || that_present_item_content) && (!this_present_item_content || !that_present_item_content || !this.item_content.equals(that.item_content))) {
            return false;
        }
        boolean this_present_origin_request_id = isSetOrigin_request_id();
        boolean that_present_origin_request_id = that.isSetOrigin_request_id();
        // The last field returns its result directly, since nothing is left to compare after it.
        if (this_present_origin_request_id || that_present_origin_request_id) {
            return this_present_origin_request_id && that_present_origin_request_id && this.origin_request_id.equals(that.origin_request_id);
        }
        return true;
    }

    /**
     * Mirrors equals: a presence flag is appended before each optional value. For status and cost
     * a constant true is appended because equals always compares them, which keeps equal objects
     * hashing alike.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_requestid = isSetRequestid();
        builder.append(present_requestid);
        if (present_requestid) {
            builder.append(this.requestid);
        }
        builder.append(true);
        builder.append(this.status);
        boolean present_message = isSetMessage();
        builder.append(present_message);
        if (present_message) {
            builder.append(this.message);
        }
        builder.append(true);
        builder.append(this.cost);
        boolean present_server_ip = isSetServer_ip();
        builder.append(present_server_ip);
        if (present_server_ip) {
            builder.append(this.server_ip);
        }
        boolean present_item_content = isSetItem_content();
        builder.append(present_item_content);
        if (present_item_content) {
            builder.append(this.item_content);
        }
        boolean present_origin_request_id = isSetOrigin_request_id();
        builder.append(present_origin_request_id);
        if (present_origin_request_id) {
            builder.append(this.origin_request_id);
        }
        return builder.toHashCode();
    }

    /**
     * Fields are compared in id order, presence first and then value, and the first difference
     * decides the result. Unset sorts before set, since Boolean false is less than true. For
     * example, requestid "a" against a null requestid gives 1. Unlike equals, status and cost are
     * compared only when their isset bits say set.
     */
    @Override
    public int compareTo(AiRecommendGetHomepageContentResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0 + Boolean.valueOf(isSetRequestid()).compareTo(Boolean.valueOf(other.isSetRequestid()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequestid() && (lastComparison = TBaseHelper.compareTo(this.requestid, other.requestid)) != 0) {
            return lastComparison;
        }
        // lastComparison is always 0 when control reaches this sum, so each running total reduces
        // to the presence comparison of the next field.
        int lastComparison2 = lastComparison + Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(other.isSetStatus()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetStatus() && (lastComparison2 = TBaseHelper.compareTo(this.status, other.status)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = lastComparison2 + Boolean.valueOf(isSetMessage()).compareTo(Boolean.valueOf(other.isSetMessage()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetMessage() && (lastComparison3 = TBaseHelper.compareTo(this.message, other.message)) != 0) {
            return lastComparison3;
        }
        int lastComparison4 = lastComparison3 + Boolean.valueOf(isSetCost()).compareTo(Boolean.valueOf(other.isSetCost()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetCost() && (lastComparison4 = TBaseHelper.compareTo(this.cost, other.cost)) != 0) {
            return lastComparison4;
        }
        int lastComparison5 = lastComparison4 + Boolean.valueOf(isSetServer_ip()).compareTo(Boolean.valueOf(other.isSetServer_ip()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetServer_ip() && (lastComparison5 = TBaseHelper.compareTo(this.server_ip, other.server_ip)) != 0) {
            return lastComparison5;
        }
        int lastComparison6 = lastComparison5 + Boolean.valueOf(isSetItem_content()).compareTo(Boolean.valueOf(other.isSetItem_content()));
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        if (isSetItem_content() && (lastComparison6 = TBaseHelper.compareTo(this.item_content, other.item_content)) != 0) {
            return lastComparison6;
        }
        int lastComparison7 = lastComparison6 + Boolean.valueOf(isSetOrigin_request_id()).compareTo(Boolean.valueOf(other.isSetOrigin_request_id()));
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        if (isSetOrigin_request_id()) {
            return TBaseHelper.compareTo(this.origin_request_id, other.origin_request_id);
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) {
        throw null;
    }

    @Override
    public void write(TProtocol oprot) {
        validate();
        throw null;
    }

    /**
     * requestid, status, message, cost and item_content are always printed, with "null" for a
     * missing object. server_ip and origin_request_id appear only when set. A fresh instance
     * prints AiRecommendGetHomepageContentResponse(requestid:null, status:0, message:OK, cost:0,
     * item_content:null).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AiRecommendGetHomepageContentResponse(");
        sb.append("requestid:");
        if (this.requestid == null) {
            sb.append("null");
        } else {
            sb.append(this.requestid);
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
        if (isSetServer_ip()) {
            sb.append(", ");
            sb.append("server_ip:");
            if (this.server_ip == null) {
                sb.append("null");
            } else {
                sb.append(this.server_ip);
            }
        }
        sb.append(", ");
        sb.append("item_content:");
        if (this.item_content == null) {
            sb.append("null");
        } else {
            // Prints the map through its own toString, so each value appears through
            // AiRecommendHomepageDetailContent.toString.
            sb.append(this.item_content);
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
     * Checks only the three object fields. status and cost are not checked, since an int always
     * has a value.
     */
    public void validate() {
        try {
            // The checks run in field order and stop at the first failure, so when requestid and
            // item_content are both null only requestid is reported. Each message embeds the
            // toString output of the whole struct.
            if (this.requestid == null) {
                throw new TProtocolException("Required field 'requestid' was not present! Struct: " + toString());
            } else if (this.message == null) {
                throw new TProtocolException("Required field 'message' was not present! Struct: " + toString());
            } else if (this.item_content == null) {
                throw new TProtocolException("Required field 'item_content' was not present! Struct: " + toString());
            }
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow, so the TProtocolException built above leaves validate without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // An EnumMap keeps the entries in _Fields declaration order, which is field id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.REQUESTID, new FieldMetaData("requestid", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte) 1, new FieldValueMetaData((byte) 8)));
        // server_ip and origin_request_id take requirement byte 2 where every other field takes 1.
        // These are the two fields that toString prints only when set and that validate never
        // checks.
        tmpMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Records item_content as a map whose values are AiRecommendHomepageDetailContent structs,
        // so generic Thrift tooling can walk into the nested entries.
        tmpMap.put(_Fields.ITEM_CONTENT, new FieldMetaData("item_content", (byte) 1, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new StructMetaData((byte) 12, AiRecommendHomepageDetailContent.class))));
        tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        Map<_Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(tmpMap);
        metaDataMap = unmodifiableMap;
        // Registers the metadata with Thrift under this class, which makes the field descriptions
        // available through FieldMetaData once the class has loaded.
        FieldMetaData.addStructMetaDataMap(AiRecommendGetHomepageContentResponse.class, unmodifiableMap);
    }
}
