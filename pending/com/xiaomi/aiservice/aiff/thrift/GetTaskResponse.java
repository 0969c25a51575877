/*
 * Holds a task response record that is described to Apache Thrift. It carries a request id, a
 * status code and message, a cost, an environment string, a task type, a global step and
 * timestamp, two model strings, a configuration string, a dense list of doubles and a sparse
 * vector. All fields are declared optional: object fields count as present when non-null, while
 * the four primitive fields keep presence bits in one shared BitSet that their setters, unsetters,
 * the copy constructor and clear update. The _Fields enum maps wire ids and schema names to
 * fields, and setFieldValue, getFieldValue and isSet dispatch on it for generic access. equals,
 * hashCode and compareTo each walk the fields in id order, checking presence before value.
 */
package com.xiaomi.aiservice.aiff.thrift;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;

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

/**
 * The fields are public, but assigning a primitive field directly leaves its presence bit
 * untouched, so isSetStatus, isSetCost and the others stay false unless the setter or
 * setXIsSet(true) is also used.
 */
public class GetTaskResponse implements TBase<GetTaskResponse, GetTaskResponse._Fields>, Serializable, Cloneable {
    /**
     * Bit positions in __isset_bit_vector for the primitive fields: status 0, cost 1, global_step
     * 2, global_timestamp 3. The accessors below use these same indices as literals, so changing a
     * constant here without changing them puts the two out of step.
     */
    private static final int __COST_ISSET_ID = 1;
    private static final int __GLOBAL_STEP_ISSET_ID = 2;
    private static final int __GLOBAL_TIMESTAMP_ISSET_ID = 3;
    private static final int __STATUS_ISSET_ID = 0;
    /**
     * Struct name handed to the protocol layer when the record is described.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GetTaskResponse");
    /**
     * Each descriptor holds the schema name, the Thrift TType code and the field id: 8 is I32, 11
     * is STRING and 10 is I64. The ids must equal those in _Fields, or lookups by id resolve to a
     * different field.
     */
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short) 4);
    private static final TField FEATURE_EXTRACTOR_CONFIG_FIELD_DESC = new TField("feature_extractor_config", (byte) 11, (short) 16);
    private static final TField GLOBAL_STEP_FIELD_DESC = new TField("global_step", (byte) 8, (short) 12);
    private static final TField GLOBAL_TIMESTAMP_FIELD_DESC = new TField("global_timestamp", (byte) 10, (short) 13);
    /**
     * Filled once in the static block below, wrapped as unmodifiable, and shared by all instances.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * These descriptors are final but assigned in the static block, so they are ready only after
     * class initialization finishes.
     */
    private static final TField MESSAGE_FIELD_DESC;
    private static final TField MODEL_DEFILE_FIELD_DESC;
    private static final TField MODEL_ID_FIELD_DESC;
    private static final TField PARAMS_FIELD_DESC;
    private static final TField REQUEST_ID_FIELD_DESC;
    private static final TField SERVER_ENV_FIELD_DESC;
    private static final TField SPARSE_PARAMS_FIELD_DESC;
    private static final TField STATUS_FIELD_DESC;
    private static final TField TASK_TYPE_FIELD_DESC;
    /**
     * Presence flags for the four primitive fields only; object fields use null to mean unset
     * instead.
     */
    private BitSet __isset_bit_vector;
    /**
     * Zero is both the initial value and a valid value, so only bit 1 tells a real zero cost from
     * an unset one.
     */
    public int cost;
    public String feature_extractor_config;
    public int global_step;
    /**
     * A 64-bit value, described to Thrift as I64 (type code 10).
     */
    public long global_timestamp;
    /**
     * Starts as "OK" in the constructor and in clear, so a fresh record already reports this field
     * as set.
     */
    public String message;
    public String model_defile;
    public String model_id;
    /**
     * Boxed doubles in list order; null means unset, while an empty list counts as set.
     */
    public List<Double> params;
    public String request_id;
    public String server_env;
    public SparseVector sparse_params;
    /**
     * Starts at 0 with bit 0 clear, so a fresh record reads 0 here yet reports isSetStatus false.
     */
    public int status;
    /**
     * Described to the metadata as an ENUM of TaskType, while its TField descriptor uses the I32
     * code 8.
     */
    public TaskType task_type;

    /**
     * Pairs each field with its Thrift id and schema name. The ids are what travels on the wire
     * and must match the TField ids, so renumbering breaks peers. The names drive
     * findByName.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Wire ids are 1 to 5 and 11 to 18; ids 6 to 10 belong to no field.
         */
        REQUEST_ID((short) 1, "request_id"),
        STATUS((short) 2, "status"),
        MESSAGE((short) 3, "message"),
        COST((short) 4, "cost"),
        SERVER_ENV((short) 5, "server_env"),
        TASK_TYPE((short) 11, "task_type"),
        GLOBAL_STEP((short) 12, "global_step"),
        GLOBAL_TIMESTAMP((short) 13, "global_timestamp"),
        MODEL_DEFILE((short) 14, "model_defile"),
        MODEL_ID((short) 15, "model_id"),
        FEATURE_EXTRACTOR_CONFIG((short) 16, "feature_extractor_config"),
        PARAMS((short) 17, "params"),
        SPARSE_PARAMS((short) 18, "sparse_params");
        
        /**
         * Keyed by schema names such as "global_step", not by the Java constant names such as
         * GLOBAL_STEP.
         */
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Built during enum class initialization, after every constant exists, so each of the
            // 13 names resolves.
            byName = new HashMap();
            for (_Fields _Fields : EnumSet.allOf(_Fields.class)) {
                byName.put(_Fields.getFieldName(), _Fields);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Maps a wire id to its constant, for example 12 to GLOBAL_STEP. Any id outside the
         * schema, such as 7 or 0, returns null rather than throwing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return REQUEST_ID;
                case 2:
                    return STATUS;
                case 3:
                    return MESSAGE;
                case 4:
                    return COST;
                case 5:
                    return SERVER_ENV;
                case 11:
                    return TASK_TYPE;
                case 12:
                    return GLOBAL_STEP;
                case 13:
                    return GLOBAL_TIMESTAMP;
                case 14:
                    return MODEL_DEFILE;
                case 15:
                    return MODEL_ID;
                case 16:
                    return FEATURE_EXTRACTOR_CONFIG;
                case 17:
                    return PARAMS;
                case 18:
                    return SPARSE_PARAMS;
                default:
                    return null;
            }
        }

        /**
         * Strict variant of findByThriftId. For example, id 7 throws IllegalArgumentException with
         * the message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        /**
         * Exact, case-sensitive lookup in byName; an unknown name returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    static {
        // The list field uses type code 15 (LIST) and the sparse vector 12 (STRUCT). task_type
        // travels as I32 (8), the usual Thrift wire form for enums.
        REQUEST_ID_FIELD_DESC = new TField("request_id", (byte) 11, (short) 1);
        STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 2);
        MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 3);
        SERVER_ENV_FIELD_DESC = new TField("server_env", (byte) 11, (short) 5);
        TASK_TYPE_FIELD_DESC = new TField("task_type", (byte) 8, (short) 11);
        MODEL_DEFILE_FIELD_DESC = new TField("model_defile", (byte) 11, (short) 14);
        MODEL_ID_FIELD_DESC = new TField("model_id", (byte) 11, (short) 15);
        PARAMS_FIELD_DESC = new TField("params", (byte) 15, (short) 17);
        SPARSE_PARAMS_FIELD_DESC = new TField("sparse_params", (byte) 12, (short) 18);
        // Requirement byte 2 marks every field OPTIONAL. Value metadata repeats each type code,
        // adds 16 (ENUM) with TaskType for task_type and gives 4 (DOUBLE) as the element type of
        // params.
        Map tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COST, new FieldMetaData("cost", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SERVER_ENV, new FieldMetaData("server_env", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TASK_TYPE, new FieldMetaData("task_type", (byte) 2, new EnumMetaData((byte) 16, TaskType.class)));
        tmpMap.put(_Fields.GLOBAL_STEP, new FieldMetaData("global_step", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.GLOBAL_TIMESTAMP, new FieldMetaData("global_timestamp", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.MODEL_DEFILE, new FieldMetaData("model_defile", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MODEL_ID, new FieldMetaData("model_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.FEATURE_EXTRACTOR_CONFIG, new FieldMetaData("feature_extractor_config", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PARAMS, new FieldMetaData("params", (byte) 2, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 4))));
        tmpMap.put(_Fields.SPARSE_PARAMS, new FieldMetaData("sparse_params", (byte) 2, new StructMetaData((byte) 12, SparseVector.class)));
        // Registering the map makes it retrievable by class through
        // FieldMetaData.getStructMetaDataMap(GetTaskResponse.class).
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetTaskResponse.class, metaDataMap);
    }

    /**
     * Sizes the BitSet for the four primitive presence bits. Only message begins as present, so
     * toString on a fresh instance yields "GetTaskResponse(message:OK)".
     */
    public GetTaskResponse() {
        this.__isset_bit_vector = new BitSet(4);
        this.status = 0;
        this.message = "OK";
    }

    /**
     * A null other throws NullPointerException when its bit vector is read. Clearing and then
     * OR-ing copies the other record's presence bits exactly.
     */
    public GetTaskResponse(GetTaskResponse other) {
        this.__isset_bit_vector = new BitSet(4);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequest_id()) {
            this.request_id = other.request_id;
        }
        // Primitive values are copied whether or not their bits are set, so a copy keeps any value
        // stored under a cleared bit.
        this.status = other.status;
        if (other.isSetMessage()) {
            this.message = other.message;
        }
        this.cost = other.cost;
        if (other.isSetServer_env()) {
            this.server_env = other.server_env;
        }
        if (other.isSetTask_type()) {
            this.task_type = other.task_type;
        }
        this.global_step = other.global_step;
        this.global_timestamp = other.global_timestamp;
        if (other.isSetModel_defile()) {
            this.model_defile = other.model_defile;
        }
        if (other.isSetModel_id()) {
            this.model_id = other.model_id;
        }
        if (other.isSetFeature_extractor_config()) {
            this.feature_extractor_config = other.feature_extractor_config;
        }
        if (other.isSetParams()) {
            // Builds a fresh ArrayList, so adding to or removing from the copy's list leaves the
            // source list unchanged; the Double elements themselves are shared.
            List<Double> __this__params = new ArrayList();
            for (Double other_element : other.params) {
                __this__params.add(other_element);
            }
            this.params = __this__params;
        }
        if (other.isSetSparse_params()) {
            // The sparse vector is copied through SparseVector's copy constructor instead of
            // sharing the reference.
            this.sparse_params = new SparseVector(other.sparse_params);
        }
    }

    /**
     * Same result as the copy constructor; the strings and the enum are shared, since they are
     * immutable.
     */
    public GetTaskResponse deepCopy() {
        return new GetTaskResponse(this);
    }

    /**
     * Returns the record to its constructor values: message goes back to "OK", and the cost,
     * global_step and global_timestamp bits are cleared. status is set to 0, but bit 0 is left as
     * it was, so a record whose status had been set still reports isSetStatus true with value 0.
     */
    public void clear() {
        this.request_id = null;
        this.status = 0;
        this.message = "OK";
        setCostIsSet(false);
        this.cost = 0;
        this.server_env = null;
        this.task_type = null;
        setGlobal_stepIsSet(false);
        this.global_step = 0;
        setGlobal_timestampIsSet(false);
        this.global_timestamp = 0;
        this.model_defile = null;
        this.model_id = null;
        this.feature_extractor_config = null;
        this.params = null;
        this.sparse_params = null;
    }

    public String getRequest_id() {
        return this.request_id;
    }

    /**
     * Presence is tested as non-null, so passing null here unsets the field. Returns this so that
     * setters can be chained.
     */
    public GetTaskResponse setRequest_id(String request_id) {
        this.request_id = request_id;
        return this;
    }

    public void unsetRequest_id() {
        this.request_id = null;
    }

    public boolean isSetRequest_id() {
        return this.request_id != null;
    }

    /**
     * Only false has an effect: it nulls the field. true cannot mark the field present without a
     * value, so it does nothing.
     */
    public void setRequest_idIsSet(boolean value) {
        if (!value) {
            this.request_id = null;
        }
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Stores the value and sets bit 0 in one step, so even setStatus(0) counts as present.
     */
    public GetTaskResponse setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Clears bit 0 only; the stored value stays, and getStatus keeps returning it.
     */
    public void unsetStatus() {
        this.__isset_bit_vector.clear(0);
    }

    /**
     * Reads bit 0, not the value, so a status of 0 can be either set or unset.
     */
    public boolean isSetStatus() {
        return this.__isset_bit_vector.get(0);
    }

    public void setStatusIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Passing null replaces the default "OK" and leaves the field unset.
     */
    public GetTaskResponse setMessage(String message) {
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
     * Marks bit 1. Like the other primitive setters, it returns this for chaining.
     */
    public GetTaskResponse setCost(int cost) {
        this.cost = cost;
        setCostIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 only; getCost still returns the last stored number.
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

    public String getServer_env() {
        return this.server_env;
    }

    /**
     * A null argument unsets the field, because presence is tested as non-null.
     */
    public GetTaskResponse setServer_env(String server_env) {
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

    public TaskType getTask_type() {
        return this.task_type;
    }

    /**
     * A null argument unsets the task type.
     */
    public GetTaskResponse setTask_type(TaskType task_type) {
        this.task_type = task_type;
        return this;
    }

    public void unsetTask_type() {
        this.task_type = null;
    }

    public boolean isSetTask_type() {
        return this.task_type != null;
    }

    /**
     * As with the other object fields, true is ignored and false nulls the value.
     */
    public void setTask_typeIsSet(boolean value) {
        if (!value) {
            this.task_type = null;
        }
    }

    public int getGlobal_step() {
        return this.global_step;
    }

    /**
     * Marks bit 2.
     */
    public GetTaskResponse setGlobal_step(int global_step) {
        this.global_step = global_step;
        setGlobal_stepIsSet(true);
        return this;
    }

    /**
     * Leaves the stored step value in place, so getGlobal_step can still return it after the bit
     * is cleared.
     */
    public void unsetGlobal_step() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetGlobal_step() {
        return this.__isset_bit_vector.get(2);
    }

    public void setGlobal_stepIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public long getGlobal_timestamp() {
        return this.global_timestamp;
    }

    /**
     * Marks bit 3; the value is a full long, with no narrowing.
     */
    public GetTaskResponse setGlobal_timestamp(long global_timestamp) {
        this.global_timestamp = global_timestamp;
        setGlobal_timestampIsSet(true);
        return this;
    }

    /**
     * Clears bit 3 only.
     */
    public void unsetGlobal_timestamp() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetGlobal_timestamp() {
        return this.__isset_bit_vector.get(3);
    }

    public void setGlobal_timestampIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public String getModel_defile() {
        return this.model_defile;
    }

    /**
     * A null argument unsets the field.
     */
    public GetTaskResponse setModel_defile(String model_defile) {
        this.model_defile = model_defile;
        return this;
    }

    public void unsetModel_defile() {
        this.model_defile = null;
    }

    public boolean isSetModel_defile() {
        return this.model_defile != null;
    }

    public void setModel_defileIsSet(boolean value) {
        if (!value) {
            this.model_defile = null;
        }
    }

    public String getModel_id() {
        return this.model_id;
    }

    /**
     * A null argument unsets the model id.
     */
    public GetTaskResponse setModel_id(String model_id) {
        this.model_id = model_id;
        return this;
    }

    public void unsetModel_id() {
        this.model_id = null;
    }

    public boolean isSetModel_id() {
        return this.model_id != null;
    }

    public void setModel_idIsSet(boolean value) {
        if (!value) {
            this.model_id = null;
        }
    }

    public String getFeature_extractor_config() {
        return this.feature_extractor_config;
    }

    /**
     * A null argument unsets the configuration string.
     */
    public GetTaskResponse setFeature_extractor_config(String feature_extractor_config) {
        this.feature_extractor_config = feature_extractor_config;
        return this;
    }

    public void unsetFeature_extractor_config() {
        this.feature_extractor_config = null;
    }

    public boolean isSetFeature_extractor_config() {
        return this.feature_extractor_config != null;
    }

    public void setFeature_extractor_configIsSet(boolean value) {
        if (!value) {
            this.feature_extractor_config = null;
        }
    }

    /**
     * Returns 0 both when the list is unset and when it is set but empty; use isSetParams to tell
     * the two cases apart.
     */
    public int getParamsSize() {
        return this.params == null ? 0 : this.params.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check for null
     * before iterating.
     */
    public Iterator<Double> getParamsIterator() {
        return this.params == null ? null : this.params.iterator();
    }

    /**
     * Creates the list on first use, so a single addToParams call also makes the field present.
     * Each value is boxed with Double.valueOf.
     */
    public void addToParams(double elem) {
        if (this.params == null) {
            this.params = new ArrayList();
        }
        this.params.add(Double.valueOf(elem));
    }

    public List<Double> getParams() {
        return this.params;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through this
     * record. null unsets the field.
     */
    public GetTaskResponse setParams(List<Double> params) {
        this.params = params;
        return this;
    }

    public void unsetParams() {
        this.params = null;
    }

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
     * Stores the given vector by reference; only the copy constructor duplicates it.
     */
    public GetTaskResponse setSparse_params(SparseVector sparse_params) {
        this.sparse_params = sparse_params;
        return this;
    }

    public void unsetSparse_params() {
        this.sparse_params = null;
    }

    public boolean isSetSparse_params() {
        return this.sparse_params != null;
    }

    public void setSparse_paramsIsSet(boolean value) {
        if (!value) {
            this.sparse_params = null;
        }
    }

    /**
     * A null value unsets the field. Otherwise the value is cast to the field's type, so the wrong
     * type throws ClassCastException; for example, a Long for STATUS fails, while an Integer for
     * it works. A null field throws NullPointerException in the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case REQUEST_ID:
                if (value == null) {
                    unsetRequest_id();
                    return;
                } else {
                    setRequest_id((String) value);
                    return;
                }
            case STATUS:
                if (value == null) {
                    unsetStatus();
                    return;
                } else {
                    // Going through setStatus, rather than assigning the field, also sets the
                    // presence bit.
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
            case SERVER_ENV:
                if (value == null) {
                    unsetServer_env();
                    return;
                } else {
                    setServer_env((String) value);
                    return;
                }
            case TASK_TYPE:
                if (value == null) {
                    unsetTask_type();
                    return;
                } else {
                    setTask_type((TaskType) value);
                    return;
                }
            case GLOBAL_STEP:
                if (value == null) {
                    unsetGlobal_step();
                    return;
                } else {
                    setGlobal_step(((Integer) value).intValue());
                    return;
                }
            case GLOBAL_TIMESTAMP:
                if (value == null) {
                    unsetGlobal_timestamp();
                    return;
                } else {
                    // Must be a Long; an Integer here fails the cast even though its value would
                    // fit.
                    setGlobal_timestamp(((Long) value).longValue());
                    return;
                }
            case MODEL_DEFILE:
                if (value == null) {
                    unsetModel_defile();
                    return;
                } else {
                    setModel_defile((String) value);
                    return;
                }
            case MODEL_ID:
                if (value == null) {
                    unsetModel_id();
                    return;
                } else {
                    setModel_id((String) value);
                    return;
                }
            case FEATURE_EXTRACTOR_CONFIG:
                if (value == null) {
                    unsetFeature_extractor_config();
                    return;
                } else {
                    setFeature_extractor_config((String) value);
                    return;
                }
            case PARAMS:
                if (value == null) {
                    unsetParams();
                    return;
                } else {
                    // The raw List cast does not check element types, so non-Double elements
                    // surface only when they are later read as Double.
                    setParams((List) value);
                    return;
                }
            case SPARSE_PARAMS:
                if (value == null) {
                    unsetSparse_params();
                    return;
                } else {
                    setSparse_params((SparseVector) value);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the stored value whether or not it is present: unset object fields give null, and
     * unset primitives give their boxed current value, such as 0 for a fresh record's status. Each
     * call boxes a new Integer or Long object.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case REQUEST_ID:
                return getRequest_id();
            case STATUS:
                return new Integer(getStatus());
            case MESSAGE:
                return getMessage();
            case COST:
                return new Integer(getCost());
            case SERVER_ENV:
                return getServer_env();
            case TASK_TYPE:
                return getTask_type();
            case GLOBAL_STEP:
                return new Integer(getGlobal_step());
            case GLOBAL_TIMESTAMP:
                return new Long(getGlobal_timestamp());
            case MODEL_DEFILE:
                return getModel_defile();
            case MODEL_ID:
                return getModel_id();
            case FEATURE_EXTRACTOR_CONFIG:
                return getFeature_extractor_config();
            case PARAMS:
                return getParams();
            case SPARSE_PARAMS:
                return getSparse_params();
            default:
                // Reached only if a constant is added to _Fields without a matching case here.
                throw new IllegalStateException();
        }
    }

    /**
     * Delegates to the per-field isSet methods; a null field is rejected with
     * IllegalArgumentException at the end.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case REQUEST_ID:
                    return isSetRequest_id();
                case STATUS:
                    return isSetStatus();
                case MESSAGE:
                    return isSetMessage();
                case COST:
                    return isSetCost();
                case SERVER_ENV:
                    return isSetServer_env();
                case TASK_TYPE:
                    return isSetTask_type();
                case GLOBAL_STEP:
                    return isSetGlobal_step();
                case GLOBAL_TIMESTAMP:
                    return isSetGlobal_timestamp();
                case MODEL_DEFILE:
                    return isSetModel_defile();
                case MODEL_ID:
                    return isSetModel_id();
                case FEATURE_EXTRACTOR_CONFIG:
                    return isSetFeature_extractor_config();
                case PARAMS:
                    return isSetParams();
                case SPARSE_PARAMS:
                    return isSetSparse_params();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetTaskResponse) {
            return equals((GetTaskResponse) that);
        }
        return false;
    }

    /**
     * For each field, the records differ if it is present on only one side, or on both with
     * different values. A field unset on both sides counts as equal even when the stored
     * primitives differ; for example, a status of 5 written directly without the setter is
     * ignored.
     */
    public boolean equals(GetTaskResponse that) {
        if (that == null) {
            return false;
        }
        boolean this_present_request_id = isSetRequest_id();
        boolean that_present_request_id = that.isSetRequest_id();
        // Strings are compared with equals, which is case-sensitive.
        if ((this_present_request_id || that_present_request_id) && (!this_present_request_id || !that_present_request_id || !this.request_id.equals(that.request_id))) {
            return false;
        }
        boolean this_present_status = isSetStatus();
        boolean that_present_status = that.isSetStatus();
        // Primitives are compared with !=.
        if ((this_present_status || that_present_status) && (!this_present_status || !that_present_status || this.status != that.status)) {
            return false;
        }
        boolean this_present_message = isSetMessage();
        boolean that_present_message = that.isSetMessage();
        if ((this_present_message || that_present_message) && (!this_present_message || !that_present_message || !this.message.equals(that.message))) {
            return false;
        }
        boolean this_present_cost = isSetCost();
        boolean that_present_cost = that.isSetCost();
        if ((this_present_cost || that_present_cost) && (!this_present_cost || !that_present_cost || this.cost != that.cost)) {
            return false;
        }
        boolean this_present_server_env = isSetServer_env();
        boolean that_present_server_env = that.isSetServer_env();
        if ((this_present_server_env || that_present_server_env) && (!this_present_server_env || !that_present_server_env || !this.server_env.equals(that.server_env))) {
            return false;
        }
        boolean this_present_task_type = isSetTask_type();
        boolean that_present_task_type = that.isSetTask_type();
        if ((this_present_task_type || that_present_task_type) && (!this_present_task_type || !that_present_task_type || !this.task_type.equals(that.task_type))) {
            return false;
        }
        boolean this_present_global_step = isSetGlobal_step();
        boolean that_present_global_step = that.isSetGlobal_step();
        if ((this_present_global_step || that_present_global_step) && (!this_present_global_step || !that_present_global_step || this.global_step != that.global_step)) {
            return false;
        }
        boolean this_present_global_timestamp = isSetGlobal_timestamp();
        boolean that_present_global_timestamp = that.isSetGlobal_timestamp();
        if ((this_present_global_timestamp || that_present_global_timestamp) && (!this_present_global_timestamp || !that_present_global_timestamp || this.global_timestamp != that.global_timestamp)) {
            return false;
        }
        boolean this_present_model_defile = isSetModel_defile();
        boolean that_present_model_defile = that.isSetModel_defile();
        if ((this_present_model_defile || that_present_model_defile) && (!this_present_model_defile || !that_present_model_defile || !this.model_defile.equals(that.model_defile))) {
            return false;
        }
        boolean this_present_model_id = isSetModel_id();
        boolean that_present_model_id = that.isSetModel_id();
        if ((this_present_model_id || that_present_model_id) && (!this_present_model_id || !that_present_model_id || !this.model_id.equals(that.model_id))) {
            return false;
        }
        boolean this_present_feature_extractor_config = isSetFeature_extractor_config();
        boolean that_present_feature_extractor_config = that.isSetFeature_extractor_config();
        if ((this_present_feature_extractor_config || that_present_feature_extractor_config) && (!this_present_feature_extractor_config || !that_present_feature_extractor_config || !this.feature_extractor_config.equals(that.feature_extractor_config))) {
            return false;
        }
        boolean this_present_params = isSetParams();
        boolean that_present_params = that.isSetParams();
        // List equality is element by element and in order, so [1.0, 2.0] differs from [2.0, 1.0].
        if ((this_present_params || that_present_params) && (!this_present_params || !that_present_params || !this.params.equals(that.params))) {
            return false;
        }
        boolean this_present_sparse_params = isSetSparse_params();
        boolean that_present_sparse_params = that.isSetSparse_params();
        // Same test as the fields above, written in negated form: either both are absent, or both
        // are present and equal.
        if (!(!this_present_sparse_params && !that_present_sparse_params) && (!this_present_sparse_params || !that_present_sparse_params || !this.sparse_params.equals(that.sparse_params))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Appends each presence flag before its value, so unset fields add only a false. This
        // matches equals, which also ignores values under an unset presence.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_request_id = isSetRequest_id();
        builder.append(present_request_id);
        if (present_request_id) {
            builder.append(this.request_id);
        }
        boolean present_status = isSetStatus();
        builder.append(present_status);
        if (present_status) {
            builder.append(this.status);
        }
        boolean present_message = isSetMessage();
        builder.append(present_message);
        if (present_message) {
            builder.append(this.message);
        }
        boolean present_cost = isSetCost();
        builder.append(present_cost);
        if (present_cost) {
            builder.append(this.cost);
        }
        boolean present_server_env = isSetServer_env();
        builder.append(present_server_env);
        if (present_server_env) {
            builder.append(this.server_env);
        }
        boolean present_task_type = isSetTask_type();
        builder.append(present_task_type);
        if (present_task_type) {
            // Hashes the enum's integer value rather than the enum object, so the hash does not
            // depend on the enum's identity hash code.
            builder.append(this.task_type.getValue());
        }
        boolean present_global_step = isSetGlobal_step();
        builder.append(present_global_step);
        if (present_global_step) {
            builder.append(this.global_step);
        }
        boolean present_global_timestamp = isSetGlobal_timestamp();
        builder.append(present_global_timestamp);
        if (present_global_timestamp) {
            builder.append(this.global_timestamp);
        }
        boolean present_model_defile = isSetModel_defile();
        builder.append(present_model_defile);
        if (present_model_defile) {
            builder.append(this.model_defile);
        }
        boolean present_model_id = isSetModel_id();
        builder.append(present_model_id);
        if (present_model_id) {
            builder.append(this.model_id);
        }
        boolean present_feature_extractor_config = isSetFeature_extractor_config();
        builder.append(present_feature_extractor_config);
        if (present_feature_extractor_config) {
            builder.append(this.feature_extractor_config);
        }
        boolean present_params = isSetParams();
        builder.append(present_params);
        if (present_params) {
            // The cast selects append(Object), which uses the list's own hashCode and so depends
            // on its contents.
            builder.append((Object) this.params);
        }
        boolean present_sparse_params = isSetSparse_params();
        builder.append(present_sparse_params);
        if (present_sparse_params) {
            builder.append((Object) this.sparse_params);
        }
        return builder.toHashCode();
    }

    @Override
    public int compareTo(GetTaskResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetRequest_id()).compareTo(Boolean.valueOf(other.isSetRequest_id()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest_id()) {
            lastComparison = TBaseHelper.compareTo(this.request_id, other.request_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(other.isSetStatus()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            // Numeric comparison of the two status codes, reached only when both are present.
            lastComparison = TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMessage()).compareTo(Boolean.valueOf(other.isSetMessage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMessage()) {
            lastComparison = TBaseHelper.compareTo(this.message, other.message);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCost()).compareTo(Boolean.valueOf(other.isSetCost()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCost()) {
            lastComparison = TBaseHelper.compareTo(this.cost, other.cost);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetServer_env()).compareTo(Boolean.valueOf(other.isSetServer_env()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServer_env()) {
            lastComparison = TBaseHelper.compareTo(this.server_env, other.server_env);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTask_type()).compareTo(Boolean.valueOf(other.isSetTask_type()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTask_type()) {
            // Values are compared through TBaseHelper.compareTo.
            lastComparison = TBaseHelper.compareTo(this.task_type, other.task_type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGlobal_step()).compareTo(Boolean.valueOf(other.isSetGlobal_step()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGlobal_step()) {
            lastComparison = TBaseHelper.compareTo(this.global_step, other.global_step);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGlobal_timestamp()).compareTo(Boolean.valueOf(other.isSetGlobal_timestamp()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGlobal_timestamp()) {
            lastComparison = TBaseHelper.compareTo(this.global_timestamp, other.global_timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModel_defile()).compareTo(Boolean.valueOf(other.isSetModel_defile()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModel_defile()) {
            lastComparison = TBaseHelper.compareTo(this.model_defile, other.model_defile);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModel_id()).compareTo(Boolean.valueOf(other.isSetModel_id()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModel_id()) {
            lastComparison = TBaseHelper.compareTo(this.model_id, other.model_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFeature_extractor_config()).compareTo(Boolean.valueOf(other.isSetFeature_extractor_config()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFeature_extractor_config()) {
            lastComparison = TBaseHelper.compareTo(this.feature_extractor_config, other.feature_extractor_config);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetParams()).compareTo(Boolean.valueOf(other.isSetParams()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetParams()) {
            // TBaseHelper compares list sizes before elements, so [5.0] sorts before [1.0, 2.0].
            lastComparison = TBaseHelper.compareTo(this.params, other.params);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSparse_params()).compareTo(Boolean.valueOf(other.isSetSparse_params()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSparse_params()) {
            // The sparse vectors are compared through TBaseHelper as Comparable values.
            lastComparison = TBaseHelper.compareTo(this.sparse_params, other.sparse_params);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Same lookup as _Fields.findByThriftId, so an id outside the schema yields null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) {
        // Reading is not supported by this struct; it always fails with a NullPointerException.
        throw null;
    }

    public void write(TProtocol oprot) {
        validate();
        // Writing is not supported by this struct; it always fails with a NullPointerException.
        throw null;
    }

    @Override
    public String toString() {
        // i is 1 until the first present field is written and 0 after that, which decides whether
        // ", " goes before the next field. For example, with only message and cost 7 set, the
        // output is "GetTaskResponse(message:OK, cost:7)". Absent fields are left out entirely.
        int i;
        StringBuilder sb = new StringBuilder("GetTaskResponse(");
        if (isSetRequest_id()) {
            i = 0;
            sb.append("request_id:");
            if (this.request_id == null) {
                sb.append("null");
            } else {
                sb.append(this.request_id);
            }
        } else {
            i = 1;
        }
        if (isSetStatus()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("status:");
            sb.append(this.status);
        }
        if (isSetMessage()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("message:");
            if (this.message == null) {
                sb.append("null");
            } else {
                sb.append(this.message);
            }
        }
        if (isSetCost()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("cost:");
            sb.append(this.cost);
        }
        if (isSetServer_env()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("server_env:");
            if (this.server_env == null) {
                sb.append("null");
            } else {
                sb.append(this.server_env);
            }
        }
        if (isSetTask_type()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("task_type:");
            if (this.task_type == null) {
                sb.append("null");
            } else {
                sb.append(this.task_type);
            }
        }
        if (isSetGlobal_step()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("global_step:");
            sb.append(this.global_step);
        }
        if (isSetGlobal_timestamp()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("global_timestamp:");
            sb.append(this.global_timestamp);
        }
        if (isSetModel_defile()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("model_defile:");
            if (this.model_defile == null) {
                sb.append("null");
            } else {
                sb.append(this.model_defile);
            }
        }
        if (isSetModel_id()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("model_id:");
            if (this.model_id == null) {
                sb.append("null");
            } else {
                sb.append(this.model_id);
            }
        }
        if (isSetFeature_extractor_config()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("feature_extractor_config:");
            if (this.feature_extractor_config == null) {
                sb.append("null");
            } else {
                sb.append(this.feature_extractor_config);
            }
        }
        if (isSetParams()) {
            if (i == 0) {
                sb.append(", ");
            }
            i = 0;
            sb.append("params:");
            if (this.params == null) {
                sb.append("null");
            } else {
                sb.append(this.params);
            }
        }
        if (isSetSparse_params()) {
            if (i == 0) {
                sb.append(", ");
            }
            // i is not reset here, because no field follows sparse_params.
            sb.append("sparse_params:");
            if (this.sparse_params == null) {
                sb.append("null");
            } else {
                sb.append(this.sparse_params);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks; every field is declared OPTIONAL in metaDataMap.
     */
    public void validate() {
    }
}
