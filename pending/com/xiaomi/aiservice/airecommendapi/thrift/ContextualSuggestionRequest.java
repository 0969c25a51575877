/*
 * Holds the twelve fields of a suggestion request as a Thrift struct and tracks whether each one
 * is set. Reference fields count as set when non-null, while timestamp, duplex_mode and
 * personalization_disabled keep their presence in a three-bit BitSet that only the setters, unset
 * methods and IsSet methods change. Equality, hashing and ordering check presence before values,
 * and toString prints the optional fields only when set. validate demands request_id and
 * user_device_info, and the static block at the end builds the wire descriptors and a metadata map
 * keyed by the _Fields enum, which maps ids 1 to 12 and names to fields.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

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

public class ContextualSuggestionRequest implements TBase<ContextualSuggestionRequest, ContextualSuggestionRequest._Fields>, Serializable, Cloneable {
    /**
     * Assigned once in the static block at the bottom of the class, together with the field
     * descriptors below.
     */
    private static final TStruct STRUCT_DESC;

    /**
     * Each descriptor pairs a field name with its Thrift wire type and id, and the ids match those
     * in the _Fields enum, so field 9 is timestamp as an I64 and field 10 is instructions as a
     * LIST.
     */
    private static final TField REQUEST_ID_FIELD_DESC;
    private static final TField USER_DEVICE_INFO_FIELD_DESC;
    private static final TField PRIMARY_PARAMS_FIELD_DESC;
    private static final TField REWRITE_PARAMS_FIELD_DESC;
    private static final TField QUERY_FIELD_DESC;
    private static final TField DEVICE_EXP_ID_FIELD_DESC;
    private static final TField REQUEST_EXP_ID_FIELD_DESC;
    private static final TField CLIENT_IP_FIELD_DESC;
    private static final TField TIMESTAMP_FIELD_DESC;
    private static final TField INSTRUCTIONS_FIELD_DESC;
    private static final TField DUPLEX_MODE_FIELD_DESC;
    private static final TField PERSONALIZATION_DISABLED_FIELD_DESC;

    /**
     * For the reference-typed fields below, null is the only "unset" marker, so an empty string or
     * empty list still counts as set.
     */
    public String request_id;
    public UserDeviceInfo user_device_info;
    public SuggestionParamInfo primary_params;
    public SuggestionParamInfo rewrite_params;
    public String query;
    public String device_exp_id;
    public String request_exp_id;
    public String client_ip;
    /**
     * A primitive cannot be null, so presence lives in bit 0 of __isset_bit_vector. Writing this
     * public field directly does not set that bit, and equals, hashCode, compareTo and toString
     * then treat the field as absent.
     */
    public long timestamp;
    public List<String> instructions;
    public boolean duplex_mode;
    public boolean personalization_disabled;

    /**
     * Unmodifiable after the static block and also registered with FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Bit positions inside __isset_bit_vector: 0 for timestamp, 1 for duplex_mode, 2 for
     * personalization_disabled.
     */
    private static final int __TIMESTAMP_ISSET_ID = 0;
    private static final int __DUPLEX_MODE_ISSET_ID = 1;
    private static final int __PERSONALIZATION_DISABLED_ISSET_ID = 2;
    /**
     * Starts with all three bits clear, so a new request has no primitive field set even though
     * their values read as 0 and false.
     */
    private BitSet __isset_bit_vector = new BitSet(3);

    /**
     * Every field starts unset: references are null and all presence bits are clear.
     */
    public ContextualSuggestionRequest() {
    }

    /**
     * Fills exactly the two fields that validate checks; everything else stays unset.
     */
    public ContextualSuggestionRequest(
            String request_id,
            UserDeviceInfo user_device_info) {
        this();
        this.request_id = request_id;
        this.user_device_info = user_device_info;
    }

    /**
     * Copies presence first, then values. A field that is unset in other stays null or unset here.
     */
    public ContextualSuggestionRequest(ContextualSuggestionRequest other) {
        // Clearing and then OR-ing makes this object's three presence bits an exact copy of
        // other's.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequest_id()) {
            this.request_id = other.request_id;
        }
        if (other.isSetUser_device_info()) {
            // Builds a new UserDeviceInfo from other's instead of sharing the reference; the same
            // is done for both SuggestionParamInfo fields below.
            this.user_device_info = new UserDeviceInfo(other.user_device_info);
        }
        if (other.isSetPrimary_params()) {
            this.primary_params = new SuggestionParamInfo(other.primary_params);
        }
        if (other.isSetRewrite_params()) {
            this.rewrite_params = new SuggestionParamInfo(other.rewrite_params);
        }
        if (other.isSetQuery()) {
            this.query = other.query;
        }
        if (other.isSetDevice_exp_id()) {
            this.device_exp_id = other.device_exp_id;
        }
        if (other.isSetRequest_exp_id()) {
            this.request_exp_id = other.request_exp_id;
        }
        if (other.isSetClient_ip()) {
            this.client_ip = other.client_ip;
        }
        // The primitives are copied without a presence check because their set state already came
        // over with the bit vector; an unset timestamp keeps its stored value but stays unset.
        this.timestamp = other.timestamp;
        if (other.isSetInstructions()) {
            // A fresh ArrayList means adding to or removing from the copy's list does not change
            // other's list. The String elements themselves are shared.
            List<String> __this__instructions = new ArrayList<String>();
            for (String other_element : other.instructions) {
                __this__instructions.add(other_element);
            }
            this.instructions = __this__instructions;
        }
        this.duplex_mode = other.duplex_mode;
        this.personalization_disabled = other.personalization_disabled;
    }

    /**
     * Same result as the copy constructor, exposed under the TBase method name.
     */
    public ContextualSuggestionRequest deepCopy() {
        return new ContextualSuggestionRequest(this);
    }

    /**
     * Returns the object to the state the no-argument constructor gives, with every reference
     * nulled and each primitive zeroed and marked unset.
     */
    @Override
    public void clear() {
        this.request_id = null;
        this.user_device_info = null;
        this.primary_params = null;
        this.rewrite_params = null;
        this.query = null;
        this.device_exp_id = null;
        this.request_exp_id = null;
        this.client_ip = null;
        // The presence bit has to be cleared as well as the value; setting timestamp to 0L alone
        // would leave it counted as set.
        setTimestampIsSet(false);
        this.timestamp = 0L;
        this.instructions = null;
        setDuplex_modeIsSet(false);
        this.duplex_mode = false;
        setPersonalization_disabledIsSet(false);
        this.personalization_disabled = false;
    }

    public String getRequest_id() {
        return this.request_id;
    }

    /**
     * Passing null here is equivalent to unsetRequest_id. The same holds for every reference-typed
     * setter.
     */
    public ContextualSuggestionRequest setRequest_id(String request_id) {
        this.request_id = request_id;
        return this;
    }

    public void unsetRequest_id() {
        this.request_id = null;
    }

    /** Returns true if field request_id is set (has been assigned a value) and false otherwise */
    public boolean isSetRequest_id() {
        return this.request_id != null;
    }

    /**
     * Only false has an effect. Passing true does not mark the field set, because presence comes
     * from a non-null value. The other reference-typed IsSet methods behave the same way.
     */
    public void setRequest_idIsSet(boolean value) {
        if (!value) {
            this.request_id = null;
        }
    }

    public UserDeviceInfo getUser_device_info() {
        return this.user_device_info;
    }

    public ContextualSuggestionRequest setUser_device_info(UserDeviceInfo user_device_info) {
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

    public void setUser_device_infoIsSet(boolean value) {
        if (!value) {
            this.user_device_info = null;
        }
    }

    public SuggestionParamInfo getPrimary_params() {
        return this.primary_params;
    }

    public ContextualSuggestionRequest setPrimary_params(SuggestionParamInfo primary_params) {
        this.primary_params = primary_params;
        return this;
    }

    public void unsetPrimary_params() {
        this.primary_params = null;
    }

    /** Returns true if field primary_params is set (has been assigned a value) and false otherwise */
    public boolean isSetPrimary_params() {
        return this.primary_params != null;
    }

    public void setPrimary_paramsIsSet(boolean value) {
        if (!value) {
            this.primary_params = null;
        }
    }

    public SuggestionParamInfo getRewrite_params() {
        return this.rewrite_params;
    }

    public ContextualSuggestionRequest setRewrite_params(SuggestionParamInfo rewrite_params) {
        this.rewrite_params = rewrite_params;
        return this;
    }

    public void unsetRewrite_params() {
        this.rewrite_params = null;
    }

    /** Returns true if field rewrite_params is set (has been assigned a value) and false otherwise */
    public boolean isSetRewrite_params() {
        return this.rewrite_params != null;
    }

    public void setRewrite_paramsIsSet(boolean value) {
        if (!value) {
            this.rewrite_params = null;
        }
    }

    public String getQuery() {
        return this.query;
    }

    public ContextualSuggestionRequest setQuery(String query) {
        this.query = query;
        return this;
    }

    public void unsetQuery() {
        this.query = null;
    }

    /** Returns true if field query is set (has been assigned a value) and false otherwise */
    public boolean isSetQuery() {
        return this.query != null;
    }

    public void setQueryIsSet(boolean value) {
        if (!value) {
            this.query = null;
        }
    }

    public String getDevice_exp_id() {
        return this.device_exp_id;
    }

    public ContextualSuggestionRequest setDevice_exp_id(String device_exp_id) {
        this.device_exp_id = device_exp_id;
        return this;
    }

    public void unsetDevice_exp_id() {
        this.device_exp_id = null;
    }

    /** Returns true if field device_exp_id is set (has been assigned a value) and false otherwise */
    public boolean isSetDevice_exp_id() {
        return this.device_exp_id != null;
    }

    public void setDevice_exp_idIsSet(boolean value) {
        if (!value) {
            this.device_exp_id = null;
        }
    }

    public String getRequest_exp_id() {
        return this.request_exp_id;
    }

    public ContextualSuggestionRequest setRequest_exp_id(String request_exp_id) {
        this.request_exp_id = request_exp_id;
        return this;
    }

    public void unsetRequest_exp_id() {
        this.request_exp_id = null;
    }

    /** Returns true if field request_exp_id is set (has been assigned a value) and false otherwise */
    public boolean isSetRequest_exp_id() {
        return this.request_exp_id != null;
    }

    public void setRequest_exp_idIsSet(boolean value) {
        if (!value) {
            this.request_exp_id = null;
        }
    }

    public String getClient_ip() {
        return this.client_ip;
    }

    public ContextualSuggestionRequest setClient_ip(String client_ip) {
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

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Marks timestamp set even for 0L, so setTimestamp(0) makes the field present in equals and
     * toString even though its value equals the default.
     */
    public ContextualSuggestionRequest setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setTimestampIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and keeps the stored number, so getTimestamp still returns the
     * old value after this call.
     */
    public void unsetTimestamp() {
        __isset_bit_vector.clear(__TIMESTAMP_ISSET_ID);
    }

    /** Returns true if field timestamp is set (has been assigned a value) and false otherwise */
    public boolean isSetTimestamp() {
        return __isset_bit_vector.get(__TIMESTAMP_ISSET_ID);
    }

    public void setTimestampIsSet(boolean value) {
        __isset_bit_vector.set(__TIMESTAMP_ISSET_ID, value);
    }

    /**
     * Treats an unset list as empty, so callers need no null check for the size.
     */
    public int getInstructionsSize() {
        return (this.instructions == null) ? 0 : this.instructions.size();
    }

    /**
     * Unlike getInstructionsSize, returns null when the list is unset, so callers must check
     * before iterating.
     */
    public Iterator<String> getInstructionsIterator() {
        return (this.instructions == null) ? null : this.instructions.iterator();
    }

    /**
     * Creates the list on first use, so one call on an unset field leaves instructions set with a
     * single element.
     */
    public void addToInstructions(String elem) {
        if (this.instructions == null) {
            this.instructions = new ArrayList<String>();
        }
        this.instructions.add(elem);
    }

    public List<String> getInstructions() {
        return this.instructions;
    }

    /**
     * Stores the caller's list reference. Later changes made through that list show up in this
     * request, and the list must accept add if addToInstructions is used afterwards.
     */
    public ContextualSuggestionRequest setInstructions(List<String> instructions) {
        this.instructions = instructions;
        return this;
    }

    public void unsetInstructions() {
        this.instructions = null;
    }

    /** Returns true if field instructions is set (has been assigned a value) and false otherwise */
    public boolean isSetInstructions() {
        return this.instructions != null;
    }

    public void setInstructionsIsSet(boolean value) {
        if (!value) {
            this.instructions = null;
        }
    }

    public boolean isDuplex_mode() {
        return this.duplex_mode;
    }

    /**
     * Like setTimestamp, marks the field set even when the value is false.
     */
    public ContextualSuggestionRequest setDuplex_mode(boolean duplex_mode) {
        this.duplex_mode = duplex_mode;
        setDuplex_modeIsSet(true);
        return this;
    }

    public void unsetDuplex_mode() {
        __isset_bit_vector.clear(__DUPLEX_MODE_ISSET_ID);
    }

    /** Returns true if field duplex_mode is set (has been assigned a value) and false otherwise */
    public boolean isSetDuplex_mode() {
        return __isset_bit_vector.get(__DUPLEX_MODE_ISSET_ID);
    }

    public void setDuplex_modeIsSet(boolean value) {
        __isset_bit_vector.set(__DUPLEX_MODE_ISSET_ID, value);
    }

    public boolean isPersonalization_disabled() {
        return this.personalization_disabled;
    }

    /**
     * Marks the field set even when passed false, which makes an explicit false differ from an
     * unset field in equals.
     */
    public ContextualSuggestionRequest setPersonalization_disabled(boolean personalization_disabled) {
        this.personalization_disabled = personalization_disabled;
        setPersonalization_disabledIsSet(true);
        return this;
    }

    public void unsetPersonalization_disabled() {
        __isset_bit_vector.clear(__PERSONALIZATION_DISABLED_ISSET_ID);
    }

    /** Returns true if field personalization_disabled is set (has been assigned a value) and false otherwise */
    public boolean isSetPersonalization_disabled() {
        return __isset_bit_vector.get(__PERSONALIZATION_DISABLED_ISSET_ID);
    }

    public void setPersonalization_disabledIsSet(boolean value) {
        __isset_bit_vector.set(__PERSONALIZATION_DISABLED_ISSET_ID, value);
    }

    /**
     * Generic field setter. A null value unsets the field, and any other value is cast to the
     * field's Java type, so a value of the wrong type throws ClassCastException. A null field
     * throws NullPointerException from the switch.
     */
    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case REQUEST_ID:
            if (value == null) {
                unsetRequest_id();
            } else {
                setRequest_id((String)value);
            }
            break;

        case USER_DEVICE_INFO:
            if (value == null) {
                unsetUser_device_info();
            } else {
                setUser_device_info((UserDeviceInfo)value);
            }
            break;

        case PRIMARY_PARAMS:
            if (value == null) {
                unsetPrimary_params();
            } else {
                setPrimary_params((SuggestionParamInfo)value);
            }
            break;

        case REWRITE_PARAMS:
            if (value == null) {
                unsetRewrite_params();
            } else {
                setRewrite_params((SuggestionParamInfo)value);
            }
            break;

        case QUERY:
            if (value == null) {
                unsetQuery();
            } else {
                setQuery((String)value);
            }
            break;

        case DEVICE_EXP_ID:
            if (value == null) {
                unsetDevice_exp_id();
            } else {
                setDevice_exp_id((String)value);
            }
            break;

        case REQUEST_EXP_ID:
            if (value == null) {
                unsetRequest_exp_id();
            } else {
                setRequest_exp_id((String)value);
            }
            break;

        case CLIENT_IP:
            if (value == null) {
                unsetClient_ip();
            } else {
                setClient_ip((String)value);
            }
            break;

        // The value must be a Long. An Integer fails the cast, and the cast result is unboxed into
        // setTimestamp, which also marks the field set.
        case TIMESTAMP:
            if (value == null) {
                unsetTimestamp();
            } else {
                setTimestamp((Long)value);
            }
            break;

        case INSTRUCTIONS:
            if (value == null) {
                unsetInstructions();
            } else {
                setInstructions((List<String>)value);
            }
            break;

        case DUPLEX_MODE:
            if (value == null) {
                unsetDuplex_mode();
            } else {
                setDuplex_mode((Boolean)value);
            }
            break;

        case PERSONALIZATION_DISABLED:
            if (value == null) {
                unsetPersonalization_disabled();
            } else {
                setPersonalization_disabled((Boolean)value);
            }
            break;

        }
    }

    /**
     * Returns the stored value whether or not the field is set. For an unset timestamp this can be
     * 0 or a stale number, so callers that care should check isSet first.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case REQUEST_ID:
            return getRequest_id();

        case USER_DEVICE_INFO:
            return getUser_device_info();

        case PRIMARY_PARAMS:
            return getPrimary_params();

        case REWRITE_PARAMS:
            return getRewrite_params();

        case QUERY:
            return getQuery();

        case DEVICE_EXP_ID:
            return getDevice_exp_id();

        case REQUEST_EXP_ID:
            return getRequest_exp_id();

        case CLIENT_IP:
            return getClient_ip();

        case TIMESTAMP:
            // Primitives are boxed into new wrapper objects, so callers receive a Long or Boolean
            // rather than the raw value.
            return new Long(getTimestamp());

        case INSTRUCTIONS:
            return getInstructions();

        case DUPLEX_MODE:
            return new Boolean(isDuplex_mode());

        case PERSONALIZATION_DISABLED:
            return new Boolean(isPersonalization_disabled());

        }
        // Reached only if the switch matches none of the twelve constants; a null field fails
        // earlier in the switch itself.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null with IllegalArgumentException, whereas getFieldValue and setFieldValue fail
        // on null from the switch instead.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case REQUEST_ID:
            return isSetRequest_id();
        case USER_DEVICE_INFO:
            return isSetUser_device_info();
        case PRIMARY_PARAMS:
            return isSetPrimary_params();
        case REWRITE_PARAMS:
            return isSetRewrite_params();
        case QUERY:
            return isSetQuery();
        case DEVICE_EXP_ID:
            return isSetDevice_exp_id();
        case REQUEST_EXP_ID:
            return isSetRequest_exp_id();
        case CLIENT_IP:
            return isSetClient_ip();
        case TIMESTAMP:
            return isSetTimestamp();
        case INSTRUCTIONS:
            return isSetInstructions();
        case DUPLEX_MODE:
            return isSetDuplex_mode();
        case PERSONALIZATION_DISABLED:
            return isSetPersonalization_disabled();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Any non-request object, including a subclass-unrelated type, compares unequal; requests
        // go to the typed overload below.
        if (that == null)
            return false;
        if (that instanceof ContextualSuggestionRequest)
            return this.equals((ContextualSuggestionRequest)that);
        return false;
    }

    /**
     * Walks the fields in id order. For each one, presence must match on both sides, and values
     * are compared only when both are set. Unset primitives compare equal whatever their stored
     * values, so a request with timestamp 5 unset equals one with timestamp 7 unset.
     */
    public boolean equals(ContextualSuggestionRequest that) {
        if (that == null)
            return false;

        // The leading true has no effect on the result; the value is just the presence check.
        boolean this_present_request_id = true && this.isSetRequest_id();
        boolean that_present_request_id = true && that.isSetRequest_id();
        if (this_present_request_id || that_present_request_id) {
            if (!(this_present_request_id && that_present_request_id))
                return false;
            if (!this.request_id.equals(that.request_id))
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

        boolean this_present_primary_params = true && this.isSetPrimary_params();
        boolean that_present_primary_params = true && that.isSetPrimary_params();
        if (this_present_primary_params || that_present_primary_params) {
            if (!(this_present_primary_params && that_present_primary_params))
                return false;
            if (!this.primary_params.equals(that.primary_params))
                return false;
        }

        boolean this_present_rewrite_params = true && this.isSetRewrite_params();
        boolean that_present_rewrite_params = true && that.isSetRewrite_params();
        if (this_present_rewrite_params || that_present_rewrite_params) {
            if (!(this_present_rewrite_params && that_present_rewrite_params))
                return false;
            if (!this.rewrite_params.equals(that.rewrite_params))
                return false;
        }

        boolean this_present_query = true && this.isSetQuery();
        boolean that_present_query = true && that.isSetQuery();
        if (this_present_query || that_present_query) {
            if (!(this_present_query && that_present_query))
                return false;
            if (!this.query.equals(that.query))
                return false;
        }

        boolean this_present_device_exp_id = true && this.isSetDevice_exp_id();
        boolean that_present_device_exp_id = true && that.isSetDevice_exp_id();
        if (this_present_device_exp_id || that_present_device_exp_id) {
            if (!(this_present_device_exp_id && that_present_device_exp_id))
                return false;
            if (!this.device_exp_id.equals(that.device_exp_id))
                return false;
        }

        boolean this_present_request_exp_id = true && this.isSetRequest_exp_id();
        boolean that_present_request_exp_id = true && that.isSetRequest_exp_id();
        if (this_present_request_exp_id || that_present_request_exp_id) {
            if (!(this_present_request_exp_id && that_present_request_exp_id))
                return false;
            if (!this.request_exp_id.equals(that.request_exp_id))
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

        // Primitive fields are compared with != after the presence check, since their value is not
        // null-tracked.
        boolean this_present_timestamp = true && this.isSetTimestamp();
        boolean that_present_timestamp = true && that.isSetTimestamp();
        if (this_present_timestamp || that_present_timestamp) {
            if (!(this_present_timestamp && that_present_timestamp))
                return false;
            if (this.timestamp != that.timestamp)
                return false;
        }

        // Compares with List.equals, so order matters: lists ["a","b"] and ["b","a"] differ.
        boolean this_present_instructions = true && this.isSetInstructions();
        boolean that_present_instructions = true && that.isSetInstructions();
        if (this_present_instructions || that_present_instructions) {
            if (!(this_present_instructions && that_present_instructions))
                return false;
            if (!this.instructions.equals(that.instructions))
                return false;
        }

        boolean this_present_duplex_mode = true && this.isSetDuplex_mode();
        boolean that_present_duplex_mode = true && that.isSetDuplex_mode();
        if (this_present_duplex_mode || that_present_duplex_mode) {
            if (!(this_present_duplex_mode && that_present_duplex_mode))
                return false;
            if (this.duplex_mode != that.duplex_mode)
                return false;
        }

        boolean this_present_personalization_disabled = true && this.isSetPersonalization_disabled();
        boolean that_present_personalization_disabled = true && that.isSetPersonalization_disabled();
        if (this_present_personalization_disabled || that_present_personalization_disabled) {
            if (!(this_present_personalization_disabled && that_present_personalization_disabled))
                return false;
            if (this.personalization_disabled != that.personalization_disabled)
                return false;
        }

        return true;
    }

    /**
     * Mirrors equals. Each field adds its presence flag and then, only if set, its value, so two
     * requests that equals treats as equal also produce the same hash, even when unset primitives
     * hold different numbers.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // Appending the flag before the value means an unset field and a set field still change
        // the hash differently, and the fixed field order keeps results stable.
        boolean present_request_id = true && (isSetRequest_id());
        builder.append(present_request_id);
        if (present_request_id)
            builder.append(request_id);

        boolean present_user_device_info = true && (isSetUser_device_info());
        builder.append(present_user_device_info);
        if (present_user_device_info)
            builder.append(user_device_info);

        boolean present_primary_params = true && (isSetPrimary_params());
        builder.append(present_primary_params);
        if (present_primary_params)
            builder.append(primary_params);

        boolean present_rewrite_params = true && (isSetRewrite_params());
        builder.append(present_rewrite_params);
        if (present_rewrite_params)
            builder.append(rewrite_params);

        boolean present_query = true && (isSetQuery());
        builder.append(present_query);
        if (present_query)
            builder.append(query);

        boolean present_device_exp_id = true && (isSetDevice_exp_id());
        builder.append(present_device_exp_id);
        if (present_device_exp_id)
            builder.append(device_exp_id);

        boolean present_request_exp_id = true && (isSetRequest_exp_id());
        builder.append(present_request_exp_id);
        if (present_request_exp_id)
            builder.append(request_exp_id);

        boolean present_client_ip = true && (isSetClient_ip());
        builder.append(present_client_ip);
        if (present_client_ip)
            builder.append(client_ip);

        boolean present_timestamp = true && (isSetTimestamp());
        builder.append(present_timestamp);
        if (present_timestamp)
            builder.append(timestamp);

        boolean present_instructions = true && (isSetInstructions());
        builder.append(present_instructions);
        if (present_instructions)
            builder.append(instructions);

        boolean present_duplex_mode = true && (isSetDuplex_mode());
        builder.append(present_duplex_mode);
        if (present_duplex_mode)
            builder.append(duplex_mode);

        boolean present_personalization_disabled = true && (isSetPersonalization_disabled());
        builder.append(present_personalization_disabled);
        if (present_personalization_disabled)
            builder.append(personalization_disabled);

        return builder.toHashCode();
    }

    /**
     * Orders requests field by field in id order, returning at the first difference. A null other
     * throws NullPointerException at getClass.
     */
    public int compareTo(ContextualSuggestionRequest other) {
        // Objects of different runtime classes are ordered by class name, so subclasses sort apart
        // from this class rather than field by field.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a request missing request_id sorts before
        // one that has it: false.compareTo(true) gives -1 and that is returned at once.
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
        lastComparison = Boolean.valueOf(isSetPrimary_params()).compareTo(other.isSetPrimary_params());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrimary_params()) {
            lastComparison = TBaseHelper.compareTo(this.primary_params, other.primary_params);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRewrite_params()).compareTo(other.isSetRewrite_params());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRewrite_params()) {
            lastComparison = TBaseHelper.compareTo(this.rewrite_params, other.rewrite_params);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetQuery()).compareTo(other.isSetQuery());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetQuery()) {
            lastComparison = TBaseHelper.compareTo(this.query, other.query);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDevice_exp_id()).compareTo(other.isSetDevice_exp_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDevice_exp_id()) {
            lastComparison = TBaseHelper.compareTo(this.device_exp_id, other.device_exp_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequest_exp_id()).compareTo(other.isSetRequest_exp_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest_exp_id()) {
            lastComparison = TBaseHelper.compareTo(this.request_exp_id, other.request_exp_id);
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
        lastComparison = Boolean.valueOf(isSetInstructions()).compareTo(other.isSetInstructions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInstructions()) {
            lastComparison = TBaseHelper.compareTo(this.instructions, other.instructions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDuplex_mode()).compareTo(other.isSetDuplex_mode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDuplex_mode()) {
            lastComparison = TBaseHelper.compareTo(this.duplex_mode, other.duplex_mode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPersonalization_disabled()).compareTo(other.isSetPersonalization_disabled());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPersonalization_disabled()) {
            lastComparison = TBaseHelper.compareTo(this.personalization_disabled, other.personalization_disabled);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for an id outside 1 to 12, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
    public void read(TProtocol iprot) {
        throw null;
    }
    public void write(TProtocol oprot) {
        // validate runs first, so a request lacking request_id or user_device_info raises
        // TProtocolException from this call.
        validate();
        throw null;
    }

    /**
     * Prints request_id and user_device_info in every case, writing "null" when missing, and then
     * appends each optional field only if set. A request with request_id "r1", no device info and
     * timestamp 5 set prints as ContextualSuggestionRequest(request_id:r1, user_device_info:null,
     * timestamp:5).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ContextualSuggestionRequest(");
        boolean first = true;

        // This first field has no separator before it; first is then cleared so every later field
        // is preceded by a comma and space.
        sb.append("request_id:");
        if (this.request_id == null) {
            sb.append("null");
        } else {
            sb.append(this.request_id);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("user_device_info:");
        if (this.user_device_info == null) {
            sb.append("null");
        } else {
            sb.append(this.user_device_info);
        }
        first = false;
        // From here on a field appears only when its isSet check passes, so unset optional fields
        // leave no trace in the output.
        if (isSetPrimary_params()) {
            if (!first) sb.append(", ");
            sb.append("primary_params:");
            if (this.primary_params == null) {
                sb.append("null");
            } else {
                sb.append(this.primary_params);
            }
            first = false;
        }
        if (isSetRewrite_params()) {
            if (!first) sb.append(", ");
            sb.append("rewrite_params:");
            if (this.rewrite_params == null) {
                sb.append("null");
            } else {
                sb.append(this.rewrite_params);
            }
            first = false;
        }
        if (isSetQuery()) {
            if (!first) sb.append(", ");
            sb.append("query:");
            if (this.query == null) {
                sb.append("null");
            } else {
                sb.append(this.query);
            }
            first = false;
        }
        if (isSetDevice_exp_id()) {
            if (!first) sb.append(", ");
            sb.append("device_exp_id:");
            if (this.device_exp_id == null) {
                sb.append("null");
            } else {
                sb.append(this.device_exp_id);
            }
            first = false;
        }
        if (isSetRequest_exp_id()) {
            if (!first) sb.append(", ");
            sb.append("request_exp_id:");
            if (this.request_exp_id == null) {
                sb.append("null");
            } else {
                sb.append(this.request_exp_id);
            }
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
        // Primitives print directly with no null branch, and only when their presence bit is set.
        if (isSetTimestamp()) {
            if (!first) sb.append(", ");
            sb.append("timestamp:");
            sb.append(this.timestamp);
            first = false;
        }
        if (isSetInstructions()) {
            if (!first) sb.append(", ");
            sb.append("instructions:");
            if (this.instructions == null) {
                sb.append("null");
            } else {
                sb.append(this.instructions);
            }
            first = false;
        }
        if (isSetDuplex_mode()) {
            if (!first) sb.append(", ");
            sb.append("duplex_mode:");
            sb.append(this.duplex_mode);
            first = false;
        }
        if (isSetPersonalization_disabled()) {
            if (!first) sb.append(", ");
            sb.append("personalization_disabled:");
            sb.append(this.personalization_disabled);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the two required fields, in order, so a request missing both reports request_id.
     * The optional fields are not checked at all, and the message embeds the full toString output.
     */
    public void validate() {
        try {
            if (request_id == null) {
                throw new TProtocolException("Required field 'request_id' was not present! Struct: " + toString());
            }
            if (user_device_info == null) {
                throw new TProtocolException("Required field 'user_device_info' was not present! Struct: " + toString());
            }
        } catch (Throwable t) {
            // TProtocolException is checked, and rethrowing it through sneakyThrow lets validate
            // throw it without declaring it; anything toString throws while building the message
            // is rethrown the same way.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
        // sees the branch end; the method returns no value normally.
        throw (T) thrown;
    }

    /**
     * Binds each field to its Thrift id and wire name. The ids 1 to 12 must stay in step with the
     * TField descriptors and the metaDataMap entries in the static block.
     */
    public static enum _Fields implements TFieldIdEnum {
        REQUEST_ID((short)1, "request_id"),
        USER_DEVICE_INFO((short)2, "user_device_info"),
        PRIMARY_PARAMS((short)3, "primary_params"),
        REWRITE_PARAMS((short)4, "rewrite_params"),
        QUERY((short)5, "query"),
        DEVICE_EXP_ID((short)6, "device_exp_id"),
        REQUEST_EXP_ID((short)7, "request_exp_id"),
        CLIENT_IP((short)8, "client_ip"),
        TIMESTAMP((short)9, "timestamp"),
        INSTRUCTIONS((short)10, "instructions"),
        DUPLEX_MODE((short)11, "duplex_mode"),
        PERSONALIZATION_DISABLED((short)12, "personalization_disabled");

        /**
         * Built once when the enum initialises, keyed by the exact field name string.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Uses a switch over the fixed ids instead of a map; for example 9 gives TIMESTAMP.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // REQUEST_ID
                    return REQUEST_ID;
                case 2: // USER_DEVICE_INFO
                    return USER_DEVICE_INFO;
                case 3: // PRIMARY_PARAMS
                    return PRIMARY_PARAMS;
                case 4: // REWRITE_PARAMS
                    return REWRITE_PARAMS;
                case 5: // QUERY
                    return QUERY;
                case 6: // DEVICE_EXP_ID
                    return DEVICE_EXP_ID;
                case 7: // REQUEST_EXP_ID
                    return REQUEST_EXP_ID;
                case 8: // CLIENT_IP
                    return CLIENT_IP;
                case 9: // TIMESTAMP
                    return TIMESTAMP;
                case 10: // INSTRUCTIONS
                    return INSTRUCTIONS;
                case 11: // DUPLEX_MODE
                    return DUPLEX_MODE;
                case 12: // PERSONALIZATION_DISABLED
                    return PERSONALIZATION_DISABLED;
                // Unknown ids such as 0 or 13 give null rather than an exception.
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id such as 13 throws IllegalArgumentException with the
         * message "Field 13 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return field;
        }

        /**
         * Matches the exact, case-sensitive name, such as "client_ip", and returns null for any
         * other string.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * The id and name are fixed per constant and read back through getThriftFieldId and
         * getFieldName.
         */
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
    static {
        // Builds the struct and field descriptors that the static final fields at the top declare;
        // the names, types and ids here match the _Fields constants.
        STRUCT_DESC = new TStruct("ContextualSuggestionRequest");
        REQUEST_ID_FIELD_DESC = new TField("request_id", TType.STRING, (short)1);
        USER_DEVICE_INFO_FIELD_DESC = new TField("user_device_info", TType.STRUCT, (short)2);
        PRIMARY_PARAMS_FIELD_DESC = new TField("primary_params", TType.STRUCT, (short)3);
        REWRITE_PARAMS_FIELD_DESC = new TField("rewrite_params", TType.STRUCT, (short)4);
        QUERY_FIELD_DESC = new TField("query", TType.STRING, (short)5);
        DEVICE_EXP_ID_FIELD_DESC = new TField("device_exp_id", TType.STRING, (short)6);
        REQUEST_EXP_ID_FIELD_DESC = new TField("request_exp_id", TType.STRING, (short)7);
        CLIENT_IP_FIELD_DESC = new TField("client_ip", TType.STRING, (short)8);
        TIMESTAMP_FIELD_DESC = new TField("timestamp", TType.I64, (short)9);
        INSTRUCTIONS_FIELD_DESC = new TField("instructions", TType.LIST, (short)10);
        DUPLEX_MODE_FIELD_DESC = new TField("duplex_mode", TType.BOOL, (short)11);
        PERSONALIZATION_DISABLED_FIELD_DESC = new TField("personalization_disabled", TType.BOOL, (short)12);
        // An EnumMap keyed by _Fields keeps the entries in declaration order, which is also id
        // order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The byte is Thrift's requirement type: 1 marks request_id and user_device_info as
        // required, the same two fields validate checks, and 2 marks every other field as
        // optional.
        tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte)1,
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("user_device_info", (byte)1,
            new StructMetaData(TType.STRUCT, UserDeviceInfo.class)));
        // Struct-valued fields record their Java class, so metadata readers can find the nested
        // type.
        tmpMap.put(_Fields.PRIMARY_PARAMS, new FieldMetaData("primary_params", (byte)2,
            new StructMetaData(TType.STRUCT, SuggestionParamInfo.class)));
        tmpMap.put(_Fields.REWRITE_PARAMS, new FieldMetaData("rewrite_params", (byte)2,
            new StructMetaData(TType.STRUCT, SuggestionParamInfo.class)));
        tmpMap.put(_Fields.QUERY, new FieldMetaData("query", (byte)2,
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.DEVICE_EXP_ID, new FieldMetaData("device_exp_id", (byte)2,
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.REQUEST_EXP_ID, new FieldMetaData("request_exp_id", (byte)2,
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CLIENT_IP, new FieldMetaData("client_ip", (byte)2,
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte)2,
            new FieldValueMetaData(TType.I64)));
        // Describes instructions as a list whose elements are strings.
        tmpMap.put(_Fields.INSTRUCTIONS, new FieldMetaData("instructions", (byte)2,
            new ListMetaData(TType.LIST,
                new FieldValueMetaData(TType.STRING))));
        tmpMap.put(_Fields.DUPLEX_MODE, new FieldMetaData("duplex_mode", (byte)2,
            new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.PERSONALIZATION_DISABLED, new FieldMetaData("personalization_disabled", (byte)2,
            new FieldValueMetaData(TType.BOOL)));
        // Wrapped as unmodifiable so callers of metaDataMap cannot change the field descriptions.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally under this class, so FieldMetaData lookups by class return
        // these descriptions.
        FieldMetaData.addStructMetaDataMap(ContextualSuggestionRequest.class, metaDataMap);
    }
}
