/*
 * Holds one AI recommendation recall response as a Thrift struct: a request id, a status code and
 * message, a cost, server ip and env strings, a map from string keys to lists of CandidateItem,
 * and an originating request id. Presence is tracked two ways: status and cost use bits in a
 * shared BitSet, while every other field counts as set when non-null. The isSet methods, copy
 * constructor, compareTo and toString all read that presence state. Generic access goes through
 * the _Fields enum, whose constants feed the setFieldValue, getFieldValue and isSet switches.
 * metaDataMap describes each field's type for Thrift, and validate demands a non-null requestid
 * and message.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import com.xiaomi.data.aiservice.xiaoai.CandidateItem;

import org.apache.commons.lang.builder.HashCodeBuilder;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are mutable and carry no synchronization. The fields are public, so assigning status
 * or cost directly changes the value without touching its presence bit.
 */
public class AiRecommendRecallResponse implements TBase<AiRecommendRecallResponse, AiRecommendRecallResponse._Fields> , Serializable, Cloneable {

    /**
     * Bit positions in __isset_bit_vector. Only the two int fields need one, because an int cannot
     * be null to signal that it is absent.
     */
    private static final int __STATUS_ISSET_ID = 0;
    private static final int __COST_ISSET_ID = 1;

    /**
     * Object-typed fields below count as set exactly when non-null; status and cost count as set
     * only through their bits.
     */
    public String requestid;
    public int status;
    public String message;
    public int cost;
    public String server_ip;
    public Map<String,List<CandidateItem>> queue_item_map;
    public String server_env;
    public String origin_request_id;
    /**
     * Descriptors pair each wire name with a Thrift type code and a field id; ids 1 to 8 match the
     * _Fields constants and the cases in findByThriftId.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AiRecommendRecallResponse");

    private static final TField REQUESTID_FIELD_DESC = new TField("requestid", (byte)11, (short)1);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte)8, (short)2);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte)11, (short)3);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte)8, (short)4);
    private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", (byte)11, (short)5);
    private static final TField QUEUE_ITEM_MAP_FIELD_DESC = new TField("queue_item_map", (byte)13, (short)6);
    private static final TField SERVER_ENV_FIELD_DESC = new TField("server_env", (byte)11, (short)7);
    private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte)11, (short)8);


    /**
     * Per-field metadata keyed by _Fields, built once at class initialization and read-only
     * afterwards.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps entries in _Fields declaration order. The second FieldMetaData argument
        // is the Thrift requirement type: 1 for the first four fields, 2 for the last four.
        Map<_Fields, FieldMetaData> tmpMetaDataMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMetaDataMap.put(_Fields.REQUESTID, new FieldMetaData("requestid", (byte)1,
                new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.STATUS, new FieldMetaData("status", (byte)1,
                new FieldValueMetaData((byte)8)));
        tmpMetaDataMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte)1,
                new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.COST, new FieldMetaData("cost", (byte)1,
                new FieldValueMetaData((byte)8)));
        tmpMetaDataMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", (byte)2,
                new FieldValueMetaData((byte)11)));
        // Describes the nested shape: string keys mapping to lists whose elements are
        // CandidateItem structs.
        tmpMetaDataMap.put(_Fields.QUEUE_ITEM_MAP, new FieldMetaData("queue_item_map", (byte)2,
                new MapMetaData((byte)13,
                        new FieldValueMetaData((byte)11),
                        new ListMetaData((byte)15,
                                new StructMetaData((byte)12,
                                        CandidateItem.class)))));
        tmpMetaDataMap.put(_Fields.SERVER_ENV, new FieldMetaData("server_env", (byte)2,
                new FieldValueMetaData((byte)11)));
        tmpMetaDataMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte)2,
                new FieldValueMetaData((byte)11)));
        // Wrapped unmodifiable, then registered under this class so FieldMetaData can look the map
        // up by struct type.
        metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);
        FieldMetaData.addStructureMetaDataMap(AiRecommendRecallResponse.class, metaDataMap);
    }

    /**
     * Holds the presence bits for status (bit 0) and cost (bit 1); both start clear.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    /**
     * Status starts at 0 with its bit clear, so isSetStatus is false. Message starts as "OK", so
     * isSetMessage and validate's message check pass without any setter call. Cost stays 0 with
     * its bit clear.
     */
    public AiRecommendRecallResponse()
    {
        this.status = 0;

        this.message = "OK";

    }

    /**
     * Runs the default constructor first, then overwrites the four values. Both bits are set even
     * when 0 is passed, so new AiRecommendRecallResponse("r1", 0, "OK", 0) reports isSetStatus
     * true while a default instance does not. Passing a null message leaves isSetMessage false,
     * and validate then throws.
     */
    public AiRecommendRecallResponse(
            String requestid,
            int status,
            String message,
            int cost)
    {
        this();
        this.requestid = requestid;
        this.status = status;
        setStatusIsSet(true);
        this.message = message;
        this.cost = cost;
        setCostIsSet(true);
    }

    /**
     * Does not call the default constructor, so message keeps "OK" only if other has a non-null
     * message. A field that is null in other simply stays null here.
     */
    public AiRecommendRecallResponse(AiRecommendRecallResponse other) {
        // Copies both presence bits wholesale, so the set or unset state of status and cost
        // matches other exactly.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequestid()) {
            this.requestid = other.requestid;
        }
        // Primitives are copied whatever their bits say, so an unset status still carries other's
        // number.
        this.status = other.status;
        if (other.isSetMessage()) {
            this.message = other.message;
        }
        this.cost = other.cost;
        if (other.isSetServer_ip()) {
            this.server_ip = other.server_ip;
        }
        // Builds a fresh HashMap and a fresh ArrayList per key, so adding or removing entries on
        // the copy never touches other's map. Every list value must be non-null, since the inner
        // loop iterates over it.
        if (other.isSetQueue_item_map()) {
            Map<String,List<CandidateItem>> __this__queue_item_map = new HashMap<String,List<CandidateItem>>();
            for (Map.Entry<String, List<CandidateItem>> other_element : other.queue_item_map.entrySet()) {

                String other_element_key = other_element.getKey();
                List<CandidateItem> other_element_value = other_element.getValue();

                String __this__queue_item_map_copy_key = other_element_key;

                List<CandidateItem> __this__queue_item_map_copy_value = new ArrayList<CandidateItem>();
                for (CandidateItem other_element_value_element : other_element_value) {
                    // Each element goes through CandidateItem's copy constructor instead of
                    // sharing the same reference.
                    __this__queue_item_map_copy_value.add(new CandidateItem(other_element_value_element));
                }

                __this__queue_item_map.put(__this__queue_item_map_copy_key, __this__queue_item_map_copy_value);
            }
            this.queue_item_map = __this__queue_item_map;
        }
        if (other.isSetServer_env()) {
            this.server_env = other.server_env;
        }
        if (other.isSetOrigin_request_id()) {
            this.origin_request_id = other.origin_request_id;
        }
    }

    /**
     * Delegates to the copy constructor, so it gets the same per-key list rebuild.
     */
    public AiRecommendRecallResponse deepCopy() {
        return new AiRecommendRecallResponse(this);
    }

    @Override
    public void clear() {
        this.requestid = null;
        this.status = 0;

        this.message = "OK";

        setCostIsSet(false);
        this.cost = 0;
        this.server_ip = null;
        this.queue_item_map = null;
        this.server_env = null;
        this.origin_request_id = null;
    }

    public String getRequestid() {
        return this.requestid;
    }

    /**
     * Returns this so calls can be chained. Passing null is the same as unsetRequestid.
     */
    public AiRecommendRecallResponse setRequestid(String requestid) {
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
     * Only false has an effect, nulling the field. True cannot mark a null string as set, because
     * presence here is just non-null.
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
     * Records the value and sets bit 0, so even setStatus(0) makes isSetStatus true.
     */
    public AiRecommendRecallResponse setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Clears only the bit; getStatus keeps returning the last stored number.
     */
    public void unsetStatus() {
        __isset_bit_vector.clear(__STATUS_ISSET_ID);
    }

    public boolean isSetStatus() {
        return __isset_bit_vector.get(__STATUS_ISSET_ID);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bit_vector.set(__STATUS_ISSET_ID, value);
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * A null argument leaves the message unset, which makes validate throw until a non-null
     * message is stored.
     */
    public AiRecommendRecallResponse setMessage(String message) {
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
     * Sets bit 1 along with the value, so setCost(0) counts as present.
     */
    public AiRecommendRecallResponse setCost(int cost) {
        this.cost = cost;
        setCostIsSet(true);
        return this;
    }

    /**
     * Leaves the stored number in place; only isSetCost changes.
     */
    public void unsetCost() {
        __isset_bit_vector.clear(__COST_ISSET_ID);
    }

    public boolean isSetCost() {
        return __isset_bit_vector.get(__COST_ISSET_ID);
    }

    public void setCostIsSet(boolean value) {
        __isset_bit_vector.set(__COST_ISSET_ID, value);
    }

    public String getServer_ip() {
        return this.server_ip;
    }

    public AiRecommendRecallResponse setServer_ip(String server_ip) {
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
     * Returns 0 for both a null map and an empty one, so callers cannot tell the two apart from
     * the size alone.
     */
    public int getQueue_item_mapSize() {
        return (this.queue_item_map == null) ? 0 : this.queue_item_map.size();
    }

    /**
     * Creates the HashMap lazily on the first put, which also makes the field count as set. A
     * second put with the same key replaces the earlier list. The list is stored as given, not
     * copied.
     */
    public void putToQueue_item_map(String key, List<CandidateItem> val) {
        if (this.queue_item_map == null) {
            this.queue_item_map = new HashMap<String,List<CandidateItem>>();
        }
        this.queue_item_map.put(key, val);
    }

    public Map<String,List<CandidateItem>> getQueue_item_map() {
        return this.queue_item_map;
    }

    /**
     * Stores the caller's map reference; later changes the caller makes to that map show through
     * this object.
     */
    public AiRecommendRecallResponse setQueue_item_map(Map<String,List<CandidateItem>> queue_item_map) {
        this.queue_item_map = queue_item_map;
        return this;
    }

    public void unsetQueue_item_map() {
        this.queue_item_map = null;
    }

    public boolean isSetQueue_item_map() {
        return this.queue_item_map != null;
    }

    public void setQueue_item_mapIsSet(boolean value) {
        if (!value) {
            this.queue_item_map = null;
        }
    }

    public String getServer_env() {
        return this.server_env;
    }

    public AiRecommendRecallResponse setServer_env(String server_env) {
        this.server_env = server_env;
        return this;
    }

    public void unsetServer_env() {
        this.server_env = null;
    }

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

    public AiRecommendRecallResponse setOrigin_request_id(String origin_request_id) {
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
     * A null value routes to the matching unset method. For STATUS and COST that only clears the
     * bit and keeps the old number. A value of the wrong runtime type throws ClassCastException.
     * The map cast is unchecked, so its key and element types are not verified here.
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

            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((Integer)value);
                }
                break;

            case MESSAGE:
                if (value == null) {
                    unsetMessage();
                } else {
                    setMessage((String)value);
                }
                break;

            case COST:
                if (value == null) {
                    unsetCost();
                } else {
                    setCost((Integer)value);
                }
                break;

            case SERVER_IP:
                if (value == null) {
                    unsetServer_ip();
                } else {
                    setServer_ip((String)value);
                }
                break;

            case QUEUE_ITEM_MAP:
                if (value == null) {
                    unsetQueue_item_map();
                } else {
                    setQueue_item_map((Map<String,List<CandidateItem>>)value);
                }
                break;

            case SERVER_ENV:
                if (value == null) {
                    unsetServer_env();
                } else {
                    setServer_env((String)value);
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
     * Boxes the int fields and returns them even when their bit is clear; a default instance
     * yields 0 for STATUS while isSet(STATUS) is false. A null field throws NullPointerException,
     * because switching on a null enum reference does.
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

            case QUEUE_ITEM_MAP:
                return getQueue_item_map();

            case SERVER_ENV:
                return getServer_env();

            case ORIGIN_REQUEST_ID:
                return getOrigin_request_id();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field is set (has been asigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects a null field up front with IllegalArgumentException, rather than letting the
        // switch throw NullPointerException.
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
            case QUEUE_ITEM_MAP:
                return isSetQueue_item_map();
            case SERVER_ENV:
                return isSetServer_env();
            case ORIGIN_REQUEST_ID:
                return isSetOrigin_request_id();
        }
        throw new IllegalStateException();
    }


    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof AiRecommendRecallResponse)
            return this.equals((AiRecommendRecallResponse)that);
        return false;
    }

    /**
     * For object fields, both unset counts as equal, exactly one unset gives false, and both set
     * defers to equals. For example, requestid "a" against an unset requestid returns false.
     * Status and cost are treated as always present and compared by value, so their bits are
     * ignored: a default instance equals one after setStatus(0).
     */
    public boolean equals(AiRecommendRecallResponse that) {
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

        boolean this_present_queue_item_map = true && this.isSetQueue_item_map();
        boolean that_present_queue_item_map = true && that.isSetQueue_item_map();
        if (this_present_queue_item_map || that_present_queue_item_map) {
            if (!(this_present_queue_item_map && that_present_queue_item_map))
                return false;
            // Delegates to Map.equals, which compares keys and their list values entry by entry
            // regardless of map iteration order.
            if (!this.queue_item_map.equals(that.queue_item_map))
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

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_requestid = true && (isSetRequestid());
        builder.append(present_requestid);
        if (present_requestid)
            builder.append(requestid);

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

        boolean present_queue_item_map = true && (isSetQueue_item_map());
        builder.append(present_queue_item_map);
        if (present_queue_item_map)
            builder.append(queue_item_map);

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


    /**
     * Compares classes by name first. It then walks the fields in id order, comparing presence
     * before value, and stops at the first difference. Boolean ordering puts false before true, so
     * an unset field sorts first. Unlike equals, it consults the bits for status and cost: a
     * default instance sorts before one whose status was set via setStatus(0), since only the
     * presence bit differs.
     */
    public int compareTo(AiRecommendRecallResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        // The cast cannot fail here because the class check above has already returned on any
        // mismatch.
        AiRecommendRecallResponse typedOther = (AiRecommendRecallResponse)other;

        lastComparison = Boolean.valueOf(isSetRequestid()).compareTo(typedOther.isSetRequestid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequestid()) {
            lastComparison = TBaseHelper.compareTo(this.requestid, typedOther.requestid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(typedOther.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            // Values are only compared once both sides report the field as set, because an unequal
            // presence already returned above.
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
        lastComparison = Boolean.valueOf(isSetQueue_item_map()).compareTo(typedOther.isSetQueue_item_map());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetQueue_item_map()) {
            // TBaseHelper supplies the map ordering; it is reached only when both maps are
            // non-null.
            lastComparison = TBaseHelper.compareTo(this.queue_item_map, typedOther.queue_item_map);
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

    public void read(TProtocol iprot) {
        // Always fails with a NullPointerException.
        throw null;
    }

    public void write(TProtocol oprot) throws TException {
        validate();
        // Always fails with a NullPointerException once the required fields are present.
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AiRecommendRecallResponse(");
        sb.append("requestid:");
        if (this.requestid == null) {
            sb.append("null");
        } else {
            sb.append(this.requestid);
        }
        sb.append(", ");
        sb.append("status:");
        // Status and cost print their stored numbers even when their bits are clear.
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
        if(isSetServer_ip()){
            sb.append(", ");
            sb.append("server_ip:");
            if (this.server_ip == null) {
                sb.append("null");
            } else {
                sb.append(this.server_ip);
            }
        }
        if(isSetQueue_item_map()){
            sb.append(", ");
            sb.append("queue_item_map:");
            if (this.queue_item_map == null) {
                sb.append("null");
            } else {
                sb.append(this.queue_item_map);
            }
        }
        if(isSetServer_env()){
            sb.append(", ");
            sb.append("server_env:");
            if (this.server_env == null) {
                sb.append("null");
            } else {
                sb.append(this.server_env);
            }
        }
        if(isSetOrigin_request_id()){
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
     * Only requestid and message are checked for null; status and cost are not inspected. The
     * exception text embeds toString so the offending values are visible.
     */
    public void validate() throws TException {
        if (this.requestid == null) {
            throw new TProtocolException("Required field 'requestid' was not present! Struct: " + toString());
        }

        if (this.message == null) {
            throw new TProtocolException("Required field 'message' was not present! Struct: " + toString());
        }

    }


    /**
     * Returns null for an id outside 1 to 8 instead of throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }


    /**
     * Maps each field to its Thrift id and wire name; the ids and names match the TField
     * descriptors above.
     */
    public static enum _Fields implements TFieldIdEnum  {
        REQUESTID((short)1, "requestid"),
        STATUS((short)2, "status"),
        MESSAGE((short)3, "message"),
        COST((short)4, "cost"),
        SERVER_IP((short)5, "server_ip"),
        QUEUE_ITEM_MAP((short)6, "queue_item_map"),
        SERVER_ENV((short)7, "server_env"),
        ORIGIN_REQUEST_ID((short)8, "origin_request_id");

        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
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
         * Any id without a case, such as 0 or 9, gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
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
                    return QUEUE_ITEM_MAP;
                case 7:
                    return SERVER_ENV;
                case 8:
                    return ORIGIN_REQUEST_ID;
                default:
                    return null;
            }
        }

        /**
         * Wraps the lookup for callers that treat an unknown id as an error, naming the id in the
         * message.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Filled once at class initialization from every constant. It is keyed by wire names such
         * as "server_ip", so findByName("SERVER_IP") returns null.
         */
        private static final Map<String, _Fields> byName;
        static {
            byName = new HashMap<String, _Fields>();
            for(_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any name not in the map, including null.
         */
        public static _Fields findByName(String fieldName) {
            return byName.get(fieldName);
        }
    }

}
