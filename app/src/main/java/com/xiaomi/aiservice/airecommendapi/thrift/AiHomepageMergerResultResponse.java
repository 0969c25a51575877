/*
 * Holds one Thrift response struct: a request id, an integer status and cost, a message, and
 * optional server ip, server environment and origin request id. String fields count as present
 * when non-null, while status and cost record presence in a two-bit BitSet, and isSet, equals,
 * hashCode, compareTo and toString each follow one of those two rules per field. The nested
 * _Fields enum maps Thrift field ids and names to fields, and setFieldValue, getFieldValue and
 * isSet route generic TBase access through the typed accessors. validate demands non-null
 * requestId and message before the struct is written.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

import org.apache.commons.lang.builder.HashCodeBuilder;

import lombok.SneakyThrows;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Struct class that serves generic Thrift access through the _Fields enum and typed access through
 * its public fields and accessors.
 */
public class AiHomepageMergerResultResponse implements TBase<AiHomepageMergerResultResponse, AiHomepageMergerResultResponse._Fields>, Serializable, Cloneable {
    /**
     * Bit indices in __isset_bit_vector, status at 0 and cost at 1; the accessors below use the
     * literals 0 and 1 for these same bits.
     */
    private static final int __COST_ISSET_ID = 1;
    private static final int __STATUS_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("AiHomepageMergerResultResponse");
    /**
     * Wire descriptors carry name, Thrift type and field id; type 11 is STRING and 8 is I32, and
     * no descriptor uses id 6.
     */
    private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", (byte) 11, (short) 1);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 2);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 3);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short) 4);
    private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", (byte) 11, (short) 5);
    private static final TField SERVER_ENV_FIELD_DESC = new TField("server_env", (byte) 11, (short) 7);
    private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte) 11, (short) 8);
    /**
     * Filled once in the static block below and wrapped unmodifiable, so callers can read it but
     * not change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Presence bits for the two int fields only, since an int cannot be null; the String fields
     * use null to mean unset.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    /**
     * Assigning the public int fields directly skips the presence bit, so after cost = 5
     * isSetCost() still returns false; setCost keeps both in step.
     */
    public int cost;
    public String message;
    public String origin_request_id;
    public String requestId;
    public String server_env;
    public String server_ip;
    public int status;

    /**
     * Links each field to its Thrift id and wire name, for lookups by id when reading and by name
     * for generic access.
     */
    public enum _Fields implements TFieldIdEnum {
        REQUEST_ID((short) 1, "requestId"),
        STATUS((short) 2, "status"),
        MESSAGE((short) 3, "message"),
        COST((short) 4, "cost"),
        SERVER_IP((short) 5, "server_ip"),
        SERVER_ENV((short) 7, "server_env"),
        ORIGIN_REQUEST_ID((short) 8, "origin_request_id");
        
        /**
         * Filled by the static block below, keyed by the wire name from getFieldName, not the Java
         * constant name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Walks every constant once, so each wire name maps to exactly one constant.
            Iterator<_Fields> it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId2, String fieldName2) {
            this._thriftId = thriftId2;
            this._fieldName = fieldName2;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        /**
         * Checks ids one by one; 6, 0, 9 and any other id not listed yield null rather than an
         * exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return REQUEST_ID;
            }
            if (fieldId == 2) {
                return STATUS;
            }
            if (fieldId == 3) {
                return MESSAGE;
            }
            if (fieldId == 4) {
                return COST;
            }
            if (fieldId == 5) {
                return SERVER_IP;
            }
            if (fieldId == 7) {
                return SERVER_ENV;
            }
            if (fieldId != 8) {
                return null;
            }
            return ORIGIN_REQUEST_ID;
        }

        /**
         * Same lookup, but an unknown id such as 6 throws IllegalArgumentException with the id in
         * the message.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Matches the wire spelling exactly, so "server_ip" finds SERVER_IP while "SERVER_IP"
         * returns null, as does any unknown name.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }
    }

    static {
        // Requirement byte 1 marks requestId, status, message and cost as required and 2 marks the
        // last three as optional; the value type bytes repeat those of the descriptors.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("requestId", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte) 1, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SERVER_ENV, new FieldMetaData("server_env", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map against this class in Thrift's global metadata registry, so tools can
        // look it up by class.
        FieldMetaData.addStructMetaDataMap(AiHomepageMergerResultResponse.class, metaDataMap);
    }

    /**
     * Status starts at 0 with its bit clear and message starts as "OK", so a fresh instance
     * reports isSetStatus false and isSetMessage true; requestId is null, so validate fails until
     * it is set.
     */
    public AiHomepageMergerResultResponse() {
        this.status = 0;
        this.message = "OK";
    }

    /**
     * Starts from the defaults, then marks status and cost present; passing a null message leaves
     * message unset and validate then rejects the struct.
     */
    public AiHomepageMergerResultResponse(
            String requestId2,
            int status2,
            String message2,
            int cost2) {
        this();
        this.requestId = requestId2;
        this.status = status2;
        setStatusIsSet(true);
        this.message = message2;
        this.cost = cost2;
        setCostIsSet(true);
    }

    public AiHomepageMergerResultResponse(AiHomepageMergerResultResponse other) {
        // Clearing and then or-ing copies the presence bits exactly, so isSetStatus and isSetCost
        // match the source.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        // Strings are immutable, so sharing the references gives an independent copy; the ints are
        // copied by value whatever their bits say.
        if (other.isSetRequestId()) {
            this.requestId = other.requestId;
        }
        this.status = other.status;
        if (other.isSetMessage()) {
            this.message = other.message;
        }
        this.cost = other.cost;
        if (other.isSetServer_ip()) {
            this.server_ip = other.server_ip;
        }
        if (other.isSetServer_env()) {
            this.server_env = other.server_env;
        }
        if (other.isSetOrigin_request_id()) {
            this.origin_request_id = other.origin_request_id;
        }
    }

    /**
     * Every field is an int or a String, so the copy constructor yields a fully independent
     * struct.
     */
    public AiHomepageMergerResultResponse deepCopy() {
        return new AiHomepageMergerResultResponse(this);
    }

    /**
     * Puts message back to "OK" rather than null, so a cleared struct still reports its message as
     * set; only the cost bit is cleared here.
     */
    public void clear() {
        this.requestId = null;
        this.status = 0;
        this.message = "OK";
        setCostIsSet(false);
        this.cost = 0;
        this.server_ip = null;
        this.server_env = null;
        this.origin_request_id = null;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public AiHomepageMergerResultResponse setRequestId(String requestId2) {
        this.requestId = requestId2;
        return this;
    }

    public void unsetRequestId() {
        this.requestId = null;
    }

    /**
     * Presence of each String field is simply non-null.
     */
    public boolean isSetRequestId() {
        return this.requestId != null;
    }

    /**
     * Passing true does nothing; only false clears the field, since presence cannot be marked
     * without a value.
     */
    public void setRequestIdIsSet(boolean value) {
        if (!value) {
            this.requestId = null;
        }
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Stores the value and sets bit 0 together, so the field becomes present even when status2 is
     * 0.
     */
    public AiHomepageMergerResultResponse setStatus(int status2) {
        this.status = status2;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Clears only the bit and keeps the value: after setStatus(3) and unsetStatus(), getStatus()
     * still returns 3 while isSetStatus() is false.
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

    public AiHomepageMergerResultResponse setMessage(String message2) {
        this.message = message2;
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
     * Stores the value and sets bit 1, mirroring setStatus.
     */
    public AiHomepageMergerResultResponse setCost(int cost2) {
        this.cost = cost2;
        setCostIsSet(true);
        return this;
    }

    /**
     * Like unsetStatus, the stored cost survives and only its presence bit is cleared.
     */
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

    public AiHomepageMergerResultResponse setServer_ip(String server_ip2) {
        this.server_ip = server_ip2;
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

    public String getServer_env() {
        return this.server_env;
    }

    public AiHomepageMergerResultResponse setServer_env(String server_env2) {
        this.server_env = server_env2;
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

    public AiHomepageMergerResultResponse setOrigin_request_id(String origin_request_id2) {
        this.origin_request_id = origin_request_id2;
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
     * Generic setter: null unsets the field, and otherwise the value must be a String for the text
     * fields or an Integer for status and cost, or the cast throws ClassCastException; a null
     * field throws NullPointerException from the switch.
     */
    @Override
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
            case SERVER_ENV:
                if (value == null) {
                    unsetServer_env();
                    return;
                } else {
                    setServer_env((String) value);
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
     * Boxes status and cost whatever their presence bits, so an unset cost still comes back as its
     * stored int.
     */
    @Override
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
            case SERVER_ENV:
                return getServer_env();
            case ORIGIN_REQUEST_ID:
                return getOrigin_request_id();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Null is refused up front with IllegalArgumentException before the switch.
     */
    @Override
    public boolean isSet(_Fields field) {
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
            case SERVER_ENV:
                return isSetServer_env();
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
        // Any other type, and any null, compares unequal.
        if (that instanceof AiHomepageMergerResultResponse) {
            return equals((AiHomepageMergerResultResponse) that);
        }
        return false;
    }

    /**
     * String fields count as equal when both are null or both hold equal text; status and cost are
     * compared by value only, with their presence bits ignored, so two default instances are
     * equal.
     */
    public boolean equals(AiHomepageMergerResultResponse that) {
        if (that == null) {
            return false;
        }
        boolean this_present_requestId = isSetRequestId();
        boolean that_present_requestId = that.isSetRequestId();
        // Fails when exactly one side has requestId, or both have it and the text differs; the
        // same pattern guards each String field below.
        if ((this_present_requestId || that_present_requestId) && (!this_present_requestId || !that_present_requestId || !this.requestId.equals(that.requestId))) {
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
        boolean this_present_server_env = isSetServer_env();
        boolean that_present_server_env = that.isSetServer_env();
        if ((this_present_server_env || that_present_server_env) && (!this_present_server_env || !that_present_server_env || !this.server_env.equals(that.server_env))) {
            return false;
        }
        boolean this_present_origin_request_id = isSetOrigin_request_id();
        boolean that_present_origin_request_id = that.isSetOrigin_request_id();
        // Last field: if either side has it, the result rests on this check alone.
        if (this_present_origin_request_id || that_present_origin_request_id) {
            return this_present_origin_request_id && that_present_origin_request_id && this.origin_request_id.equals(that.origin_request_id);
        }
        return true;
    }

    /**
     * Mixes presence flags and values in the same order as equals; status and cost add a constant
     * true instead of their bits, so equal structs always hash equally.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_requestId = isSetRequestId();
        builder.append(present_requestId);
        if (present_requestId) {
            builder.append(this.requestId);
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
        boolean present_server_env = isSetServer_env();
        builder.append(present_server_env);
        if (present_server_env) {
            builder.append(this.server_env);
        }
        boolean present_origin_request_id = isSetOrigin_request_id();
        builder.append(present_origin_request_id);
        if (present_origin_request_id) {
            builder.append(this.origin_request_id);
        }
        return builder.toHashCode();
    }

    public int compareTo(AiHomepageMergerResultResponse other) {
        // Structs of different classes order by class name before any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // For each field, presence is compared first, and since false sorts before true, an unset
        // field orders before a set one; values are compared only when both are set.
        int lastComparison = Boolean.valueOf(isSetRequestId()).compareTo(Boolean.valueOf(other.isSetRequestId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequestId() && (lastComparison = TBaseHelper.compareTo(this.requestId, other.requestId)) != 0) {
            return lastComparison;
        }
        // Unlike equals, status and cost order by their bits: with a left at its default and b
        // after setStatus(0), a sorts before b even though equals calls them equal.
        int lastComparison2 = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(other.isSetStatus()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetStatus() && (lastComparison2 = TBaseHelper.compareTo(this.status, other.status)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = Boolean.valueOf(isSetMessage()).compareTo(Boolean.valueOf(other.isSetMessage()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetMessage() && (lastComparison3 = TBaseHelper.compareTo(this.message, other.message)) != 0) {
            return lastComparison3;
        }
        int lastComparison4 = Boolean.valueOf(isSetCost()).compareTo(Boolean.valueOf(other.isSetCost()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetCost() && (lastComparison4 = TBaseHelper.compareTo(this.cost, other.cost)) != 0) {
            return lastComparison4;
        }
        int lastComparison5 = Boolean.valueOf(isSetServer_ip()).compareTo(Boolean.valueOf(other.isSetServer_ip()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetServer_ip() && (lastComparison5 = TBaseHelper.compareTo(this.server_ip, other.server_ip)) != 0) {
            return lastComparison5;
        }
        int lastComparison6 = Boolean.valueOf(isSetServer_env()).compareTo(Boolean.valueOf(other.isSetServer_env()));
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        if (isSetServer_env() && (lastComparison6 = TBaseHelper.compareTo(this.server_env, other.server_env)) != 0) {
            return lastComparison6;
        }
        int lastComparison7 = Boolean.valueOf(isSetOrigin_request_id()).compareTo(Boolean.valueOf(other.isSetOrigin_request_id()));
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        // Returns 0 when neither side has origin_request_id or both hold equal text, so fully
        // matching structs compare as 0.
        if (!isSetOrigin_request_id() || (lastComparison7 = TBaseHelper.compareTo(this.origin_request_id, other.origin_request_id)) == 0) {
            return 0;
        }
        return lastComparison7;
    }

    /**
     * Delegates to the enum, so an unknown id such as 6 yields null.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iproto) {
        throw null;
    }

    @Override
    public void write(TProtocol oprot) {
        // Runs the required-field check first, so a struct lacking requestId or message fails here
        // with TProtocolException.
        validate();
        throw null;
    }

    /**
     * requestId, status, message and cost always print, a null printing as "null"; a default
     * instance gives "AiHomepageMergerResultResponse(requestId:null, status:0, message:OK,
     * cost:0)".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AiHomepageMergerResultResponse(");
        sb.append("requestId:");
        if (this.requestId == null) {
            sb.append("null");
        } else {
            sb.append(this.requestId);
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
        // The optional fields print, with their leading separator, only when non-null.
        if (isSetServer_ip()) {
            sb.append(", ");
            sb.append("server_ip:");
            if (this.server_ip == null) {
                sb.append("null");
            } else {
                sb.append(this.server_ip);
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

    @SneakyThrows
    public void validate() {
        // Only requestId and message are checked, with requestId first, so when both are null only
        // requestId is named. The exception text embeds toString of the whole struct.
        // @SneakyThrows lets TProtocolException leave without a throws clause.
        if (this.requestId == null) {
            throw new TProtocolException("Required field 'requestId' was not present! Struct: " + toString());
        } else if (this.message == null) {
            throw new TProtocolException("Required field 'message' was not present! Struct: " + toString());
        }
    }
}
