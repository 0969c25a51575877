/*
 * Carries a follow-up request as two optional strings, sendQuery and intentJson, in the Apache
 * Thrift TBase shape. Set means non-null: the setters, unset methods, copy constructor, equality,
 * hashing, ordering and toString all test the fields against null. The nested _Fields enum ties
 * Thrift ids 1 and 2 and the field names to constants. The generic accessors branch on the enum
 * ordinal, so the constants must stay in the order SEND_QUERY, then INTENT_JSON. A static block
 * registers both fields as optional strings with Thrift's FieldMetaData registry.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Mutable, with public fields; assigning a field directly still counts as setting it whenever the
 * value is non-null.
 */
public class NextRoundIntent implements TBase<NextRoundIntent, NextRoundIntent._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("NextRoundIntent");
    /**
     * Descriptors pair each wire name with type code 11 (string) and ids 1 and 2, matching the
     * _Fields constants.
     */
    private static final TField SEND_QUERY_FIELD_DESC = new TField("sendQuery", (byte) 11, (short) 1);
    private static final TField INTENT_JSON_FIELD_DESC = new TField("intentJson", (byte) 11, (short) 2);
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Both fields are null while unset. intentJson is kept as plain text and is never parsed in
     * this class.
     */
    public String intentJson;
    public String sendQuery;

    /**
     * Copies through the copy constructor; the immutable strings are shared, not duplicated.
     */
    public NextRoundIntent deepCopy() {
        return typedDeepCopy();
    }

    /**
     * Unknown ids come back as null from findByThriftId.
     */
    public _Fields fieldForId(int i) {
        return typedFieldForId(i);
    }




    /**
     * Ordinal 0 is SEND_QUERY and ordinal 1 is INTENT_JSON; isSet, getFieldValue and setFieldValue
     * depend on this.
     */
    public enum _Fields implements TFieldIdEnum {
        SEND_QUERY((short) 1, "sendQuery"),
        INTENT_JSON((short) 2, "intentJson");
        
        /**
         * Filled by the enum's static block with the wire names sendQuery and intentJson.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Id 1 gives SEND_QUERY and 2 gives INTENT_JSON; anything else, such as 0 or 3, gives
         * null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return SEND_QUERY;
            }
            if (fieldId != 2) {
                return null;
            }
            return INTENT_JSON;
        }

        /**
         * Throws IllegalArgumentException naming the id, e.g. "Field 3 doesn't exist!", instead of
         * returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field != null) {
                return field;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        EnumMap enumMap = new EnumMap(_Fields.class);
        // Both entries carry requirement code 2 (optional) and value type 11 (string).
        enumMap.put(_Fields.SEND_QUERY, new FieldMetaData("sendQuery", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.INTENT_JSON, new FieldMetaData("intentJson", (byte) 2, new FieldValueMetaData((byte) 11)));
        Map<_Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        // Makes the field map reachable through FieldMetaData's per-class registry for generic
        // Thrift code.
        FieldMetaData.addStructMetaDataMap(NextRoundIntent.class, unmodifiableMap);
    }

    public NextRoundIntent() {
    }

    /**
     * Takes over only non-null fields, so the copy equals the source. A null source throws
     * NullPointerException.
     */
    public NextRoundIntent(NextRoundIntent nextRoundIntent) {
        if (nextRoundIntent.isSetSendQuery()) {
            this.sendQuery = nextRoundIntent.sendQuery;
        }
        if (nextRoundIntent.isSetIntentJson()) {
            this.intentJson = nextRoundIntent.intentJson;
        }
    }

    @Override
    public int compareTo(NextRoundIntent nextRoundIntent) {
        int intentJsonComparison;
        int sendQueryComparison;
        // Different runtime classes are ordered by class name.
        if (!getClass().equals(nextRoundIntent.getClass())) {
            return getClass().getName().compareTo(nextRoundIntent.getClass().getName());
        }
        // sendQuery decides first: an item with it unset sorts before one with it set. If both
        // sides have equal sendQuery values, or both lack it, the comparison falls through to
        // intentJson.
        int sendQuerySetComparison = Boolean.valueOf(isSetSendQuery()).compareTo(Boolean.valueOf(nextRoundIntent.isSetSendQuery()));
        if (sendQuerySetComparison != 0) {
            return sendQuerySetComparison;
        }
        if (isSetSendQuery() && (sendQueryComparison = TBaseHelper.compareTo(this.sendQuery, nextRoundIntent.sendQuery)) != 0) {
            return sendQueryComparison;
        }
        int intentJsonSetComparison = Boolean.valueOf(isSetIntentJson()).compareTo(Boolean.valueOf(nextRoundIntent.isSetIntentJson()));
        if (intentJsonSetComparison != 0) {
            return intentJsonSetComparison;
        }
        // Zero means both fields matched, either both unset or both set with equal text.
        if (!isSetIntentJson() || (intentJsonComparison = TBaseHelper.compareTo(this.intentJson, nextRoundIntent.intentJson)) == 0) {
            return 0;
        }
        return intentJsonComparison;
    }

    public NextRoundIntent typedDeepCopy() {
        return new NextRoundIntent(this);
    }

    @Override
    public void clear() {
        // Leaves the object as if newly constructed.
        this.sendQuery = null;
        this.intentJson = null;
    }

    public String getSendQuery() {
        return this.sendQuery;
    }

    /**
     * Returns this for chaining; a null argument leaves the field unset.
     */
    public NextRoundIntent setSendQuery(String sendQuery) {
        this.sendQuery = sendQuery;
        return this;
    }

    public void unsetSendQuery() {
        this.sendQuery = null;
    }

    public boolean isSetSendQuery() {
        return this.sendQuery != null;
    }

    /**
     * Only false changes anything, by clearing the field; true leaves the current value as it is.
     * setIntentJsonIsSet below works the same way.
     */
    public void setSendQueryIsSet(boolean value) {
        if (!value) {
            this.sendQuery = null;
        }
    }

    public String getIntentJson() {
        return this.intentJson;
    }

    public NextRoundIntent setIntentJson(String intentJson) {
        this.intentJson = intentJson;
        return this;
    }

    public void unsetIntentJson() {
        this.intentJson = null;
    }

    public boolean isSetIntentJson() {
        return this.intentJson != null;
    }

    public void setIntentJsonIsSet(boolean value) {
        if (!value) {
            this.intentJson = null;
        }
    }

    public _Fields typedFieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    /**
     * A null field throws IllegalArgumentException. An ordinal other than 0 or 1 throws
     * IllegalStateException.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            int ordinal = field.ordinal();
            if (ordinal == 0) {
                return isSetSendQuery();
            }
            if (ordinal != 1) {
                throw new IllegalStateException();
            } else if (isSetIntentJson()) {
                return true;
            }
            return false;
        }
        throw new IllegalArgumentException();
    }

    /**
     * A null value unsets the field and a non-String value throws ClassCastException. An ordinal
     * other than 0 or 1 falls through without any change.
     */
    public void setFieldValue(_Fields field, Object value) {
        int ordinal = field.ordinal();
        if (ordinal == 0) {
            if (value == null) {
                unsetSendQuery();
            } else {
                setSendQuery((String) value);
            }
        } else if (ordinal == 1) {
            if (value == null) {
                unsetIntentJson();
            } else {
                setIntentJson((String) value);
            }
        }
    }

    /**
     * Returns the raw string, or null when unset. An unhandled ordinal throws
     * IllegalStateException.
     */
    public Object getFieldValue(_Fields field) {
        int ordinal = field.ordinal();
        if (ordinal == 0) {
            return getSendQuery();
        }
        if (ordinal == 1) {
            return getIntentJson();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof NextRoundIntent) {
            return equals((NextRoundIntent) obj);
        }
        return false;
    }

    /**
     * Fields must agree in set-ness and, where set, in text. For example, two items with sendQuery
     * "play" and no intentJson are equal.
     */
    public boolean equals(NextRoundIntent nextRoundIntent) {
        if (nextRoundIntent == null) {
            return false;
        }
        boolean isSetSendQuery = isSetSendQuery();
        boolean thatIsSetSendQuery = nextRoundIntent.isSetSendQuery();
        if (isSetSendQuery || thatIsSetSendQuery) {
            if (!isSetSendQuery || !thatIsSetSendQuery) {
                return false;
            }
            if (!this.sendQuery.equals(nextRoundIntent.sendQuery)) {
                return false;
            }
        }
        boolean isSetIntentJson = isSetIntentJson();
        boolean thatIsSetIntentJson = nextRoundIntent.isSetIntentJson();
        if (isSetIntentJson || thatIsSetIntentJson) {
            if (!isSetIntentJson || !thatIsSetIntentJson) {
                return false;
            }
            if (!this.intentJson.equals(nextRoundIntent.intentJson)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds set flags and values in the same order equals checks them, so equal objects hash
        // alike.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean isSetSendQuery = isSetSendQuery();
        hashCodeBuilder.append(isSetSendQuery);
        if (isSetSendQuery) {
            hashCodeBuilder.append(this.sendQuery);
        }
        boolean isSetIntentJson = isSetIntentJson();
        hashCodeBuilder.append(isSetIntentJson);
        if (isSetIntentJson) {
            hashCodeBuilder.append(this.intentJson);
        }
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public String toString() {
        // Prints only the set fields. For example, only intentJson "{}" gives
        // NextRoundIntent(intentJson:{}), and an empty item gives NextRoundIntent().
        StringBuilder sb = new StringBuilder("NextRoundIntent(");
        boolean first = true;
        if (isSetSendQuery()) {
            sb.append("sendQuery:");
            if (this.sendQuery == null) {
                sb.append("null");
            } else {
                sb.append(this.sendQuery);
            }
            first = false;
        }
        if (isSetIntentJson()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("intentJson:");
            if (this.intentJson == null) {
                sb.append("null");
            } else {
                sb.append(this.intentJson);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Both fields are optional, so validation has nothing to enforce.
     */
    public void validate() {
    }

    @Override
    public void write(TProtocol thriftProtocol) {
        validate();
        throw null;
    }

    public void read(TProtocol thriftProtocol) {
        throw null;
    }
}
