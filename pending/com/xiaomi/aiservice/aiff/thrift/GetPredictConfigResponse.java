/*
 * Carries a response record of eleven optional fields as a Thrift TBase struct: several strings, a
 * list of doubles, a SparseVector, and two ints, status and cost. Object fields count as set when
 * they are non-null. The two ints track presence in a two-bit BitSet instead, so equals, hashCode,
 * compareTo and toString all go through the isSet methods rather than raw values. The nested
 * _Fields enum maps wire ids and names to fields and drives the generic getFieldValue,
 * setFieldValue and isSet dispatch. A new instance starts with status 0 and message "OK", and
 * clear restores exactly that state.
 */
package com.xiaomi.aiservice.aiff.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Implementing TBase lets Thrift helpers handle this struct through _Fields and metaDataMap
 * without knowing its concrete fields; compareTo below comes from the Comparable contract TBase
 * carries.
 */
public class GetPredictConfigResponse implements TBase<GetPredictConfigResponse, GetPredictConfigResponse._Fields>, Serializable, Cloneable {
    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum  {
        /**
         * Each constant pairs a wire id with a wire name; ids 1 to 11 must stay in step with the
         * switch in findByThriftId, the TField descriptors and the metadata entries below.
         */
        REQUEST_ID((short)1, "request_id"),
        MODEL_ID((short)2, "model_id"),
        EXP_ID((short)3, "exp_id"),
        MODEL_DEFILE((short)4, "model_defile"),
        PARAMS((short)5, "params"),
        SPARSE_PARAMS((short)6, "sparse_params"),
        FEATURE_EXTRACTOR_CONFIG((short)7, "feature_extractor_config"),
        STATUS((short)8, "status"),
        MESSAGE((short)9, "message"),
        COST((short)10, "cost"),
        SERVER_ENV((short)11, "server_env");

        /**
         * Filled once by the static block below and only read afterwards; keys are the lowercase
         * wire names such as "model_id", not constant names such as MODEL_ID.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        // Create a mapping of field names to _Fields for fast field name lookup.
        static {
            // EnumSet.allOf visits every constant, and the wire names are all distinct, so no
            // entry overwrites another.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
        * Find the _Fields constant that matches fieldId, or null if its not found.
        */
        public static _Fields findByThriftId(int fieldId) {
            // An explicit switch keeps the lookup independent of declaration order; ids outside 1
            // to 11, for example 0 or 12, fall to the default and give null.
            switch(fieldId) {
                case 1: // REQUEST_ID
                    return REQUEST_ID;
                case 2: // MODEL_ID
                    return MODEL_ID;
                case 3: // EXP_ID
                    return EXP_ID;
                case 4: // MODEL_DEFILE
                    return MODEL_DEFILE;
                case 5: // PARAMS
                    return PARAMS;
                case 6: // SPARSE_PARAMS
                    return SPARSE_PARAMS;
                case 7: // FEATURE_EXTRACTOR_CONFIG
                    return FEATURE_EXTRACTOR_CONFIG;
                case 8: // STATUS
                    return STATUS;
                case 9: // MESSAGE
                    return MESSAGE;
                case 10: // COST
                    return COST;
                case 11: // SERVER_ENV
                    return SERVER_ENV;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null that findByThriftId returns for an unknown id into an exception, e.g.
            // id 12 throws with the text "Field 12 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Exact, case-sensitive match on the wire name; an unknown name gives null from the
            // HashMap, and so does null, which HashMap accepts as a key.
            return byName.get(name);
        }

        /**
         * Held as a short to match TFieldIdEnum.getThriftFieldId and the short ids in the TField
         * descriptors.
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

    /**
     * Bit positions in __isset_bit_vector: status uses bit 0 and cost uses bit 1. An int can never
     * be null, so these bits are the only record of whether the two values were assigned.
     */
    private static final int __STATUS_ISSET_ID = 0;
    private static final int __COST_ISSET_ID = 1;
    /**
     * Sized for the two int fields; the copy constructor copies it whole and clear turns both bits
     * off, so presence of status and cost follows an object through deepCopy.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    /**
     * Descriptors used when this struct meets a TProtocol; each TField repeats the wire name and
     * id of its _Fields constant and the type byte of its metadata entry, so a change to one must
     * be made in all three.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GetPredictConfigResponse");

    private static final TField REQUEST_ID_FIELD_DESC = new TField("request_id", (byte) 11, (short)1);

    private static final TField MODEL_ID_FIELD_DESC = new TField("model_id", (byte) 11, (short)2);

    private static final TField EXP_ID_FIELD_DESC = new TField("exp_id", (byte) 11, (short)3);

    private static final TField MODEL_DEFILE_FIELD_DESC = new TField("model_defile", (byte) 11, (short)4);

    /**
     * The list field uses its own type byte, the same one that appears as the container code in
     * its ListMetaData.
     */
    private static final TField PARAMS_FIELD_DESC = new TField("params", (byte) 15, (short)5);

    /**
     * This type byte is the one handed to StructMetaData for SparseVector in the metadata map.
     */
    private static final TField SPARSE_PARAMS_FIELD_DESC = new TField("sparse_params", (byte) 12, (short)6);

    private static final TField FEATURE_EXTRACTOR_CONFIG_FIELD_DESC = new TField("feature_extractor_config", (byte) 11, (short)7);

    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short)8);

    private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short)9);

    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short)10);

    private static final TField SERVER_ENV_FIELD_DESC = new TField("server_env", (byte) 11, (short)11);

    /**
     * Fields are public and can be assigned directly. For object fields that also changes the
     * isSet results, since those only test for null, but writing status or cost directly leaves
     * their presence bits untouched.
     */
    public String request_id;
    public String model_id;
    public String exp_id;
    public String model_defile;
    public List<Double> params;
    public SparseVector sparse_params;
    public String feature_extractor_config;
    /**
     * Holds a value even while unset; use isSetStatus rather than the value to tell whether it was
     * assigned.
     */
    public int status;
    public String message;
    public int cost;
    public String server_env;

    /**
     * Per-field metadata keyed by _Fields for code that inspects the struct reflectively; every
     * entry uses the same requirement byte.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps the entries in _Fields declaration order, which is also wire-id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MODEL_ID, new FieldMetaData("model_id", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.EXP_ID, new FieldMetaData("exp_id", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MODEL_DEFILE, new FieldMetaData("model_defile", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        // Describes params as a list container whose elements carry their own value metadata,
        // matching the List<Double> field.
        tmpMap.put(_Fields.PARAMS, new FieldMetaData("params", (byte) 2,
                new ListMetaData((byte) 15,
                new FieldValueMetaData((byte) 4))));
        tmpMap.put(_Fields.SPARSE_PARAMS, new FieldMetaData("sparse_params", (byte) 2,
                new StructMetaData((byte) 12, SparseVector.class)));
        tmpMap.put(_Fields.FEATURE_EXTRACTOR_CONFIG, new FieldMetaData("feature_extractor_config", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 2, 
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte) 2, 
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SERVER_ENV, new FieldMetaData("server_env", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        // Wrapped read-only before it is registered under this class with FieldMetaData.addStructMetaDataMap, so callers cannot
        // add or drop entries.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registered under this class so code holding only the Class object can find the same map
        // through FieldMetaData.
        FieldMetaData.addStructMetaDataMap(GetPredictConfigResponse.class, metaDataMap);
    }

    /**
     * After this constructor status is 0 but its bit is off, so isSetStatus returns false, while
     * message is non-null, so isSetMessage returns true.
     */
    public GetPredictConfigResponse() {
        this.status = 0;

        this.message = "OK";

    }

    /**
     * Performs a deep copy on other.
     */
    public GetPredictConfigResponse(GetPredictConfigResponse other) {
        // Presence bits come straight from other, so the copy gives the same isSetStatus and
        // isSetCost answers as the source.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Strings are immutable, so sharing the reference is enough; fields unset in other keep
        // Java's default of null here.
        if (other.isSetRequest_id()) {
            this.request_id = other.request_id;
        }
        if (other.isSetModel_id()) {
            this.model_id = other.model_id;
        }
        if (other.isSetExp_id()) {
            this.exp_id = other.exp_id;
        }
        if (other.isSetModel_defile()) {
            this.model_defile = other.model_defile;
        }
        // A new ArrayList with the same Double elements, so adding to or removing from either list
        // does not touch the other; the Double objects themselves are shared.
        if (other.isSetParams()) {
            List<Double> __this__params = new ArrayList<Double>();
            for (Double other_element : other.params) {
                __this__params.add(other_element);
            }
            this.params = __this__params;
        }
        if (other.isSetSparse_params()) {
            // Built with SparseVector's copy constructor, so the copy holds its own SparseVector
            // object rather than other's.
            this.sparse_params = new SparseVector(other.sparse_params);
        }
        if (other.isSetFeature_extractor_config()) {
            this.feature_extractor_config = other.feature_extractor_config;
        }
        // Copied unconditionally; presence for status and cost was already carried over with the
        // bit vector above.
        this.status = other.status;
        // This constructor does not run the no-argument one, so if other's message is unset the
        // copy's message stays null rather than "OK".
        if (other.isSetMessage()) {
            this.message = other.message;
        }
        this.cost = other.cost;
        if (other.isSetServer_env()) {
            this.server_env = other.server_env;
        }
    }

    /**
     * Delegates to the copy constructor; see it for which parts are shared and which are new
     * objects.
     */
    public GetPredictConfigResponse deepCopy() {
        return new GetPredictConfigResponse(this);
    }

    /**
     * Brings the object back to the state of a fresh instance: object fields null, both presence
     * bits off, status and cost 0 and message "OK".
     */
    public void clear() {
        this.request_id = null;
        this.model_id = null;
        this.exp_id = null;
        this.model_defile = null;
        this.params = null;
        this.sparse_params = null;
        this.feature_extractor_config = null;
        // The bit is cleared as well as the value zeroed, so status reads as unset even though it
        // holds 0.
        setStatusIsSet(false);
        this.status = 0;

        this.message = "OK";

        setCostIsSet(false);
        this.cost = 0;
        this.server_env = null;
    }

    public String getRequest_id() {
        return this.request_id;
    }

    /**
     * Setters return this so calls chain, e.g. new
     * GetPredictConfigResponse().setRequest_id(a).setStatus(1); passing null leaves the field
     * unset.
     */
    public GetPredictConfigResponse setRequest_id(String request_id) {
        this.request_id = request_id;
        return this;
    }

    public void unsetRequest_id() {
        this.request_id = null;
    }

    /** Returns true if field request_id is set (has been asigned a value) and false otherwise */
    public boolean isSetRequest_id() {
        // For object fields, presence is simply non-null; no bit is kept for them.
        return this.request_id != null;
    }

    /**
     * Passing true does nothing, because an object field only counts as set once it holds a
     * non-null value; false clears the field.
     */
    public void setRequest_idIsSet(boolean value) {
        if (!value) {
            this.request_id = null;
        }
    }

    public String getModel_id() {
        return this.model_id;
    }

    public GetPredictConfigResponse setModel_id(String model_id) {
        this.model_id = model_id;
        return this;
    }

    public void unsetModel_id() {
        this.model_id = null;
    }

    /** Returns true if field model_id is set (has been asigned a value) and false otherwise */
    public boolean isSetModel_id() {
        return this.model_id != null;
    }

    public void setModel_idIsSet(boolean value) {
        if (!value) {
            this.model_id = null;
        }
    }

    public String getExp_id() {
        return this.exp_id;
    }

    public GetPredictConfigResponse setExp_id(String exp_id) {
        this.exp_id = exp_id;
        return this;
    }

    public void unsetExp_id() {
        this.exp_id = null;
    }

    /** Returns true if field exp_id is set (has been asigned a value) and false otherwise */
    public boolean isSetExp_id() {
        return this.exp_id != null;
    }

    public void setExp_idIsSet(boolean value) {
        if (!value) {
            this.exp_id = null;
        }
    }

    public String getModel_defile() {
        return this.model_defile;
    }

    public GetPredictConfigResponse setModel_defile(String model_defile) {
        this.model_defile = model_defile;
        return this;
    }

    public void unsetModel_defile() {
        this.model_defile = null;
    }

    /** Returns true if field model_defile is set (has been asigned a value) and false otherwise */
    public boolean isSetModel_defile() {
        return this.model_defile != null;
    }

    public void setModel_defileIsSet(boolean value) {
        if (!value) {
            this.model_defile = null;
        }
    }

    /**
     * A null list counts as size 0, so callers need not check isSetParams before asking for the
     * size.
     */
    public int getParamsSize() {
        return (this.params == null) ? 0 : this.params.size();
    }

    /**
     * Unlike getParamsSize, this returns null when params is unset, so callers must check before
     * iterating.
     */
    public Iterator<Double> getParamsIterator() {
        return (this.params == null) ? null : this.params.iterator();
    }

    /**
     * Creates the list on the first add, which also makes params count as set; the double is
     * autoboxed into a Double.
     */
    public void addToParams(double elem) {
        if (this.params == null) {
            this.params = new ArrayList<Double>();
        }
        this.params.add(elem);
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Double> getParams() {
        return this.params;
    }

    /**
     * Stores the caller's list without copying; the caller and this object then share one list.
     */
    public GetPredictConfigResponse setParams(List<Double> params) {
        this.params = params;
        return this;
    }

    public void unsetParams() {
        this.params = null;
    }

    /** Returns true if field params is set (has been asigned a value) and false otherwise */
    public boolean isSetParams() {
        return this.params != null;
    }

    public void setParamsIsSet(boolean value) {
        if (!value) {
            this.params = null;
        }
    }

    public SparseVector getSparse_params() {
        return this.sparse_params;
    }

    /**
     * Keeps the caller's SparseVector reference; only the copy constructor makes a separate
     * vector.
     */
    public GetPredictConfigResponse setSparse_params(SparseVector sparse_params) {
        this.sparse_params = sparse_params;
        return this;
    }

    public void unsetSparse_params() {
        this.sparse_params = null;
    }

    /** Returns true if field sparse_params is set (has been asigned a value) and false otherwise */
    public boolean isSetSparse_params() {
        return this.sparse_params != null;
    }

    public void setSparse_paramsIsSet(boolean value) {
        if (!value) {
            this.sparse_params = null;
        }
    }

    public String getFeature_extractor_config() {
        return this.feature_extractor_config;
    }

    public GetPredictConfigResponse setFeature_extractor_config(String feature_extractor_config) {
        this.feature_extractor_config = feature_extractor_config;
        return this;
    }

    public void unsetFeature_extractor_config() {
        this.feature_extractor_config = null;
    }

    /** Returns true if field feature_extractor_config is set (has been asigned a value) and false otherwise */
    public boolean isSetFeature_extractor_config() {
        return this.feature_extractor_config != null;
    }

    public void setFeature_extractor_configIsSet(boolean value) {
        if (!value) {
            this.feature_extractor_config = null;
        }
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Besides setStatusIsSet and the copy constructor, this is the only path that turns bit 0 on,
     * so direct assignment to status never marks it set.
     */
    public GetPredictConfigResponse setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared; the int keeps its last value, which getStatus still returns.
     */
    public void unsetStatus() {
        __isset_bit_vector.clear(__STATUS_ISSET_ID);
    }

    /** Returns true if field status is set (has been asigned a value) and false otherwise */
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
     * Passing null makes message unset and drops the "OK" default, after which toString and equals
     * skip it.
     */
    public GetPredictConfigResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public void unsetMessage() {
        this.message = null;
    }

    /** Returns true if field message is set (has been asigned a value) and false otherwise */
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
     * Same pattern as setStatus, but on bit 1.
     */
    public GetPredictConfigResponse setCost(int cost) {
        this.cost = cost;
        setCostIsSet(true);
        return this;
    }

    /**
     * As with unsetStatus, the stored cost is left as it was and getCost still returns it.
     */
    public void unsetCost() {
        __isset_bit_vector.clear(__COST_ISSET_ID);
    }

    /** Returns true if field cost is set (has been asigned a value) and false otherwise */
    public boolean isSetCost() {
        return __isset_bit_vector.get(__COST_ISSET_ID);
    }

    public void setCostIsSet(boolean value) {
        __isset_bit_vector.set(__COST_ISSET_ID, value);
    }

    public String getServer_env() {
        return this.server_env;
    }

    public GetPredictConfigResponse setServer_env(String server_env) {
        this.server_env = server_env;
        return this;
    }

    public void unsetServer_env() {
        this.server_env = null;
    }

    /** Returns true if field server_env is set (has been asigned a value) and false otherwise */
    public boolean isSetServer_env() {
        return this.server_env != null;
    }

    public void setServer_envIsSet(boolean value) {
        if (!value) {
            this.server_env = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: null unsets the field and any other value is cast to the
     * field's type, so a value of the wrong type throws ClassCastException. A null field makes the
     * switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case REQUEST_ID:
            if (value == null) {
                unsetRequest_id();
            } else {
                setRequest_id((String)value);
            }
            break;

        case MODEL_ID:
            if (value == null) {
                unsetModel_id();
            } else {
                setModel_id((String)value);
            }
            break;

        case EXP_ID:
            if (value == null) {
                unsetExp_id();
            } else {
                setExp_id((String)value);
            }
            break;

        case MODEL_DEFILE:
            if (value == null) {
                unsetModel_defile();
            } else {
                setModel_defile((String)value);
            }
            break;

        case PARAMS:
            if (value == null) {
                unsetParams();
            } else {
                // Only the List type is checked at runtime; the element type is not, so a list of
                // non-Double elements is accepted here.
                setParams((List<Double>)value);
            }
            break;

        case SPARSE_PARAMS:
            if (value == null) {
                unsetSparse_params();
            } else {
                setSparse_params((SparseVector)value);
            }
            break;

        case FEATURE_EXTRACTOR_CONFIG:
            if (value == null) {
                unsetFeature_extractor_config();
            } else {
                setFeature_extractor_config((String)value);
            }
            break;

        case STATUS:
            if (value == null) {
                unsetStatus();
            } else {
                // STATUS needs an Integer, which is unboxed and passed to setStatus, so the
                // presence bit is set too.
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
                // Goes through setCost, so bit 1 is set along with the value.
                setCost((Integer)value);
            }
            break;

        case SERVER_ENV:
            if (value == null) {
                unsetServer_env();
            } else {
                setServer_env((String)value);
            }
            break;

        }
    }

    /**
     * Returns the raw value whatever its presence: null for an unset object field, and for status
     * and cost the current int boxed into a new Integer even when unset.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case REQUEST_ID:
            return getRequest_id();

        case MODEL_ID:
            return getModel_id();

        case EXP_ID:
            return getExp_id();

        case MODEL_DEFILE:
            return getModel_defile();

        case PARAMS:
            return getParams();

        case SPARSE_PARAMS:
            return getSparse_params();

        case FEATURE_EXTRACTOR_CONFIG:
            return getFeature_extractor_config();

        case STATUS:
            return new Integer(getStatus());

        case MESSAGE:
            return getMessage();

        case COST:
            return new Integer(getCost());

        case SERVER_ENV:
            return getServer_env();

        }
        // Reached only if the switch has no case for the given constant; a null field has already
        // thrown NullPointerException at the switch.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been asigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue and setFieldValue, a null field is rejected with
        // IllegalArgumentException before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case REQUEST_ID:
            return isSetRequest_id();
        case MODEL_ID:
            return isSetModel_id();
        case EXP_ID:
            return isSetExp_id();
        case MODEL_DEFILE:
            return isSetModel_defile();
        case PARAMS:
            return isSetParams();
        case SPARSE_PARAMS:
            return isSetSparse_params();
        case FEATURE_EXTRACTOR_CONFIG:
            return isSetFeature_extractor_config();
        case STATUS:
            return isSetStatus();
        case MESSAGE:
            return isSetMessage();
        case COST:
            return isSetCost();
        case SERVER_ENV:
            return isSetServer_env();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Routes to the typed overload; anything that is not a GetPredictConfigResponse, null
        // included, is unequal.
        if (that == null)
            return false;
        if (that instanceof GetPredictConfigResponse)
            return this.equals((GetPredictConfigResponse)that);
        return false;
    }

    /**
     * Checks fields in wire-id order. A field set on only one side makes the objects unequal, a
     * field unset on both is skipped, and set fields are compared by value. So two objects with
     * status 0, only one with the status bit on, are unequal, while two with different unset
     * status values are equal.
     */
    public boolean equals(GetPredictConfigResponse that) {
        if (that == null)
            return false;

        // The leading true && leaves the result unchanged; presence alone decides whether values
        // are compared.
        boolean this_present_request_id = true && this.isSetRequest_id();
        boolean that_present_request_id = true && that.isSetRequest_id();
        if (this_present_request_id || that_present_request_id) {
            if (!(this_present_request_id && that_present_request_id))
                return false;
            if (!this.request_id.equals(that.request_id))
                return false;
        }

        boolean this_present_model_id = true && this.isSetModel_id();
        boolean that_present_model_id = true && that.isSetModel_id();
        if (this_present_model_id || that_present_model_id) {
            if (!(this_present_model_id && that_present_model_id))
                return false;
            if (!this.model_id.equals(that.model_id))
                return false;
        }

        boolean this_present_exp_id = true && this.isSetExp_id();
        boolean that_present_exp_id = true && that.isSetExp_id();
        if (this_present_exp_id || that_present_exp_id) {
            if (!(this_present_exp_id && that_present_exp_id))
                return false;
            if (!this.exp_id.equals(that.exp_id))
                return false;
        }

        boolean this_present_model_defile = true && this.isSetModel_defile();
        boolean that_present_model_defile = true && that.isSetModel_defile();
        if (this_present_model_defile || that_present_model_defile) {
            if (!(this_present_model_defile && that_present_model_defile))
                return false;
            if (!this.model_defile.equals(that.model_defile))
                return false;
        }

        boolean this_present_params = true && this.isSetParams();
        boolean that_present_params = true && that.isSetParams();
        if (this_present_params || that_present_params) {
            if (!(this_present_params && that_present_params))
                return false;
            // List.equals compares elements pairwise in order, so [1.0, 2.0] and [2.0, 1.0]
            // differ.
            if (!this.params.equals(that.params))
                return false;
        }

        boolean this_present_sparse_params = true && this.isSetSparse_params();
        boolean that_present_sparse_params = true && that.isSetSparse_params();
        if (this_present_sparse_params || that_present_sparse_params) {
            if (!(this_present_sparse_params && that_present_sparse_params))
                return false;
            // Equality here relies on SparseVector's own equals.
            if (!this.sparse_params.equals(that.sparse_params))
                return false;
        }

        boolean this_present_feature_extractor_config = true && this.isSetFeature_extractor_config();
        boolean that_present_feature_extractor_config = true && that.isSetFeature_extractor_config();
        if (this_present_feature_extractor_config || that_present_feature_extractor_config) {
            if (!(this_present_feature_extractor_config && that_present_feature_extractor_config))
                return false;
            if (!this.feature_extractor_config.equals(that.feature_extractor_config))
                return false;
        }

        boolean this_present_status = true && this.isSetStatus();
        boolean that_present_status = true && that.isSetStatus();
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status))
                return false;
            // Ints are compared with == since they cannot be null.
            if (!(this.status == that.status))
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

        boolean this_present_cost = true && this.isSetCost();
        boolean that_present_cost = true && that.isSetCost();
        if (this_present_cost || that_present_cost) {
            if (!(this_present_cost && that_present_cost))
                return false;
            if (!(this.cost == that.cost))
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

        // Reached when every field matched or was absent on both sides.
        return true;
    }

    @Override
    public int hashCode() {
        // For each field, appends its presence flag and then its value only when present,
        // mirroring equals so equal objects hash alike; an unset status adds just false, whatever
        // int it holds.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_request_id = true && (isSetRequest_id());
        builder.append(present_request_id);
        if (present_request_id)
            builder.append(request_id);

        boolean present_model_id = true && (isSetModel_id());
        builder.append(present_model_id);
        if (present_model_id)
            builder.append(model_id);

        boolean present_exp_id = true && (isSetExp_id());
        builder.append(present_exp_id);
        if (present_exp_id)
            builder.append(exp_id);

        boolean present_model_defile = true && (isSetModel_defile());
        builder.append(present_model_defile);
        if (present_model_defile)
            builder.append(model_defile);

        boolean present_params = true && (isSetParams());
        builder.append(present_params);
        // HashCodeBuilder appends the list as an object, so the list's own hashCode, which depends
        // on its elements in order, feeds the result.
        if (present_params)
            builder.append(params);

        boolean present_sparse_params = true && (isSetSparse_params());
        builder.append(present_sparse_params);
        if (present_sparse_params)
            builder.append(sparse_params);

        boolean present_feature_extractor_config = true && (isSetFeature_extractor_config());
        builder.append(present_feature_extractor_config);
        if (present_feature_extractor_config)
            builder.append(feature_extractor_config);

        boolean present_status = true && (isSetStatus());
        builder.append(present_status);
        if (present_status)
            builder.append(status);

        boolean present_message = true && (isSetMessage());
        builder.append(present_message);
        if (present_message)
            builder.append(message);

        boolean present_cost = true && (isSetCost());
        builder.append(present_cost);
        if (present_cost)
            builder.append(cost);

        boolean present_server_env = true && (isSetServer_env());
        builder.append(present_server_env);
        if (present_server_env)
            builder.append(server_env);

        return builder.toHashCode();
    }

    @Override
    public int compareTo(GetPredictConfigResponse other) {
        // An object of another runtime class, such as a subclass, is ordered by class name before
        // any field is examined.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared first, and Boolean false sorts before true: if this lacks
        // request_id and other has it, false.compareTo(true) gives -1, so this sorts first.
        lastComparison = Boolean.valueOf(isSetRequest_id()).compareTo(other.isSetRequest_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides have the field, since presence already matched
        // above; the first field that differs decides the order.
        if (isSetRequest_id()) {
            lastComparison = TBaseHelper.compareTo(request_id, other.request_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetModel_id()).compareTo(other.isSetModel_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModel_id()) {
            lastComparison = TBaseHelper.compareTo(model_id, other.model_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetExp_id()).compareTo(other.isSetExp_id());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExp_id()) {
            lastComparison = TBaseHelper.compareTo(exp_id, other.exp_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetModel_defile()).compareTo(other.isSetModel_defile());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModel_defile()) {
            lastComparison = TBaseHelper.compareTo(model_defile, other.model_defile);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetParams()).compareTo(other.isSetParams());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetParams()) {
            lastComparison = TBaseHelper.compareTo(params, other.params);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetSparse_params()).compareTo(other.isSetSparse_params());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSparse_params()) {
            lastComparison = TBaseHelper.compareTo(sparse_params, other.sparse_params);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetFeature_extractor_config()).compareTo(other.isSetFeature_extractor_config());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFeature_extractor_config()) {
            lastComparison = TBaseHelper.compareTo(feature_extractor_config, other.feature_extractor_config);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            // Status values are compared only when both bits are on, so unset ints never affect
            // ordering, matching equals.
            lastComparison = TBaseHelper.compareTo(status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMessage()) {
            lastComparison = TBaseHelper.compareTo(message, other.message);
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

        lastComparison = Boolean.valueOf(isSetServer_env()).compareTo(other.isSetServer_env());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServer_env()) {
            lastComparison = TBaseHelper.compareTo(server_env, other.server_env);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        // Zero means every field had the same presence and, where present, the same value.
        return 0;
    }

    /**
     * Used by Thrift code that holds only a numeric id; an unknown id gives null instead of an
     * exception.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Reading is not supported here; this always fails with a NullPointerException.
    public void read(TProtocol iprot) {
        throw null;
    }

    // Writing is not supported here; this always fails with a NullPointerException after validation.
    public void write(TProtocol oprot) {
        // validate has an empty body, so this call has no effect before the throw that follows.
        validate();

        throw null;
    }

    @Override
    public String toString() {
        // Prints only the fields that are set, separated by ", "; a fresh object prints
        // GetPredictConfigResponse(message:OK), because status's bit is off.
        StringBuilder sb = new StringBuilder("GetPredictConfigResponse(");
        // Tracks whether a separator is needed; whichever field prints first gets none.
        boolean first = true;

        if (isSetRequest_id()) {
            sb.append("request_id:");
            if (this.request_id == null) {
                sb.append("null");
            } else {
                sb.append(this.request_id);
            }
            first = false;
        }
        if (isSetModel_id()) {
            if (!first) sb.append(", ");
            sb.append("model_id:");
            if (this.model_id == null) {
                sb.append("null");
            } else {
                sb.append(this.model_id);
            }
            first = false;
        }
        if (isSetExp_id()) {
            if (!first) sb.append(", ");
            sb.append("exp_id:");
            if (this.exp_id == null) {
                sb.append("null");
            } else {
                sb.append(this.exp_id);
            }
            first = false;
        }
        if (isSetModel_defile()) {
            if (!first) sb.append(", ");
            sb.append("model_defile:");
            if (this.model_defile == null) {
                sb.append("null");
            } else {
                sb.append(this.model_defile);
            }
            first = false;
        }
        if (isSetParams()) {
            if (!first) sb.append(", ");
            sb.append("params:");
            if (this.params == null) {
                sb.append("null");
            } else {
                sb.append(this.params);
            }
            first = false;
        }
        if (isSetSparse_params()) {
            if (!first) sb.append(", ");
            sb.append("sparse_params:");
            if (this.sparse_params == null) {
                sb.append("null");
            } else {
                sb.append(this.sparse_params);
            }
            first = false;
        }
        if (isSetFeature_extractor_config()) {
            if (!first) sb.append(", ");
            sb.append("feature_extractor_config:");
            if (this.feature_extractor_config == null) {
                sb.append("null");
            } else {
                sb.append(this.feature_extractor_config);
            }
            first = false;
        }
        if (isSetStatus()) {
            if (!first) sb.append(", ");
            sb.append("status:");
            // The int is appended directly, as a number, with no null branch.
            sb.append(this.status);
            first = false;
        }
        if (isSetMessage()) {
            if (!first) sb.append(", ");
            sb.append("message:");
            if (this.message == null) {
                sb.append("null");
            } else {
                sb.append(this.message);
            }
            first = false;
        }
        if (isSetCost()) {
            if (!first) sb.append(", ");
            sb.append("cost:");
            // Printed only when bit 1 is on, so an unset cost is left out even if it holds a
            // nonzero value.
            sb.append(this.cost);
            first = false;
        }
        if (isSetServer_env()) {
            if (!first) sb.append(", ");
            sb.append("server_env:");
            if (this.server_env == null) {
                sb.append("null");
            } else {
                sb.append(this.server_env);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so any mix of set and unset fields passes; write calls it before failing.
     */
    public void validate() {
    }

}
