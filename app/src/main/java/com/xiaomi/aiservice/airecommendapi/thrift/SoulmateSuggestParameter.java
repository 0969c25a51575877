/*
 * Holds a Thrift struct with five optional fields: two string-keyed maps, two strings and an enum.
 * A field counts as set exactly when it is non-null; there are no separate presence flags. read
 * fills fields from a TProtocol by field id, keeps each field only when its wire type matches the
 * descriptor, and skips anything else. write emits only the non-null fields and then a stop
 * marker. equals, hashCode and compareTo all look at presence first and values second, field by
 * field in id order, so two instances with the same fields unset agree on all three.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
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
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Implements TBase so Thrift transports and TBaseHelper can drive it through read, write, deepCopy
 * and the _Fields lookups below.
 */
@SuppressWarnings("ALL")
public class SoulmateSuggestParameter implements TBase<SoulmateSuggestParameter, SoulmateSuggestParameter._Fields>,
        Serializable, Cloneable {
    /**
     * Struct name passed to writeStructBegin; the field descriptors below carry the wire names,
     * type codes and ids.
     */
    private static final TStruct STRUCT_DESC =
            new TStruct("SoulmateSuggestParameter");

    /**
     * The second argument is the Thrift TType code, here 13 for MAP. read compares the incoming
     * field type against it before decoding, so a sender that uses another type for id 1 has that
     * field skipped rather than misread.
     */
    private static final TField KV_PARAMS_FIELD_DESC =
            new TField("kvParams", (byte) 13, (short) 1);
    private static final TField RECOMMEND_ANTLR_RULE_VERSION_FIELD_DESC =
            new TField("recommendAntlrRuleVersion", (byte) 11, (short) 2);
    private static final TField SOULMATE_SDK_VERSION_FIELD_DESC =
            new TField("soulmateSdkVersion", (byte) 11, (short) 3);
    private static final TField SWITCH_STATUS_MAP_FIELD_DESC =
            new TField("switchStatusMap", (byte) 13, (short) 4);
    /**
     * Type code 8 is TType.I32, because the enum travels as its integer value (see write and
     * read).
     */
    private static final TField REQUEST_SOURCE_FIELD_DESC =
            new TField("requestSource", (byte) 8, (short) 5);

    /**
     * Public fields are read and written directly by the accessors, read and write; assigning null
     * here has the same effect as the matching unset method.
     */
    public Map<String, String> kvParams;
    public String recommendAntlrRuleVersion;
    public String soulmateSdkVersion;
    /**
     * Boxed Boolean values; a null value stored in this map cannot be unboxed when write calls
     * writeBool.
     */
    public Map<String, Boolean> switchStatusMap;
    /**
     *
     * @see SuggestRequestSource
     */
    public SuggestRequestSource requestSource;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        KV_PARAMS((short)1, "kvParams"),
        RECOMMEND_ANTLR_RULE_VERSION((short)2, "recommendAntlrRuleVersion"),
        SOULMATE_SDK_VERSION((short)3, "soulmateSdkVersion"),
        SWITCH_STATUS_MAP((short)4, "switchStatusMap"),
        /**
         *
         * @see SuggestRequestSource
         */
        REQUEST_SOURCE((short)5, "requestSource");

        /**
         * Filled once in the static block from every constant, so findByName resolves the wire
         * names exactly as given, case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids 1 to 5 map to the constants in declaration order; any other id, including zero
            // or negative, yields null so callers such as read can skip unknown fields.
            switch(fieldId) {
                case 1: // KV_PARAMS
                    return KV_PARAMS;
                case 2: // RECOMMEND_ANTLR_RULE_VERSION
                    return RECOMMEND_ANTLR_RULE_VERSION;
                case 3: // SOULMATE_SDK_VERSION
                    return SOULMATE_SDK_VERSION;
                case 4: // SWITCH_STATUS_MAP
                    return SWITCH_STATUS_MAP;
                case 5: // REQUEST_SOURCE
                    return REQUEST_SOURCE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but turns the null for an unknown id into an
            // IllegalArgumentException naming that id.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for names not in byName, including null (HashMap accepts a null key
            // lookup).
            return byName.get(name);
        }

        /**
         * The numeric id used on the wire; it must match the id in the corresponding TField
         * descriptor at the top of the class.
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
     * Per-field metadata keyed by _Fields, read-only after class initialisation.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in _Fields declaration order, which is the field id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The byte 2 passed after the name is Thrift's OPTIONAL requirement type; every field in
        // this struct is declared that way, which matches validate not checking for any field.
        tmpMap.put(_Fields.KV_PARAMS, new FieldMetaData("kvParams", (byte) 2,
                new MapMetaData((byte) 13,
                        new FieldValueMetaData((byte) 11), 
                        new FieldValueMetaData((byte) 11)
                )
        ));
        tmpMap.put(_Fields.RECOMMEND_ANTLR_RULE_VERSION, new FieldMetaData("recommendAntlrRuleVersion", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SOULMATE_SDK_VERSION, new FieldMetaData("soulmateSdkVersion", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SWITCH_STATUS_MAP, new FieldMetaData("switchStatusMap", (byte) 2,
                new MapMetaData((byte) 13,
                        new FieldValueMetaData((byte) 11), 
                        new FieldValueMetaData((byte) 2)
                )
        ));
        // Type code 16 is TType.ENUM, tying the field to the SuggestRequestSource class for
        // metadata consumers.
        tmpMap.put(_Fields.REQUEST_SOURCE, new FieldMetaData("requestSource", (byte) 2,
                new EnumMetaData((byte) 16, SuggestRequestSource.class)));
        // Wrapped so callers cannot add or remove entries from the shared map.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in Thrift's global metadata registry under this class, so generic
        // tools can look up field info without an instance.
        FieldMetaData.addStructMetaDataMap(SoulmateSuggestParameter.class, metaDataMap);
    }

    public SoulmateSuggestParameter() {
    }

    /**
     * Copy constructor behind deepCopy; other must not be null or the first isSet call throws
     * NullPointerException. Unset fields on other stay null here.
     */
    public SoulmateSuggestParameter(
            SoulmateSuggestParameter other) {
        // Builds a fresh HashMap so adding to or removing from the copy's map leaves the original
        // untouched; the String keys and values themselves are shared, which is harmless as
        // Strings are immutable.
        if (other.isSetKvParams()) {
            Map<String,String> __this__kvParams = new HashMap<String,String>();
            for (Map.Entry<String, String> other_element : other.kvParams.entrySet()) {

                String other_element_key = other_element.getKey();
                String other_element_value = other_element.getValue();

                String __this__kvParams_copy_key = other_element_key;

                String __this__kvParams_copy_value = other_element_value;

                __this__kvParams.put(__this__kvParams_copy_key, __this__kvParams_copy_value);
            }
            this.kvParams = __this__kvParams;
        }
        // Strings and the enum constant are assigned by reference since neither can be mutated.
        if (other.isSetRecommendAntlrRuleVersion()) {
            this.recommendAntlrRuleVersion = other.recommendAntlrRuleVersion;
        }
        if (other.isSetSoulmateSdkVersion()) {
            this.soulmateSdkVersion = other.soulmateSdkVersion;
        }
        // Same fresh-map copy as kvParams; the Boolean values are shared immutable boxes, and null
        // values are copied as null.
        if (other.isSetSwitchStatusMap()) {
            Map<String,Boolean> __this__switchStatusMap = new HashMap<String,Boolean>();
            for (Map.Entry<String, Boolean> other_element : other.switchStatusMap.entrySet()) {

                String other_element_key = other_element.getKey();
                Boolean other_element_value = other_element.getValue();

                String __this__switchStatusMap_copy_key = other_element_key;

                Boolean __this__switchStatusMap_copy_value = other_element_value;

                __this__switchStatusMap.put(__this__switchStatusMap_copy_key, __this__switchStatusMap_copy_value);
            }
            this.switchStatusMap = __this__switchStatusMap;
        }
        if (other.isSetRequestSource()) {
            this.requestSource = other.requestSource;
        }
    }

    /**
     * Returns a new instance built by the copy constructor, so its maps are independent of this
     * one's.
     */
    public SoulmateSuggestParameter deepCopy() {
        return new SoulmateSuggestParameter(this);
    }

    @Override
    public void clear() {
        this.kvParams = null;
        this.recommendAntlrRuleVersion = null;
        this.soulmateSdkVersion = null;
        this.switchStatusMap = null;
        this.requestSource = null;
    }

    /**
     * Reports 0 both for an unset map and for a set but empty one, so use isSetKvParams to tell
     * those apart.
     */
    public int getKvParamsSize() {
        return (this.kvParams == null) ? 0 : this.kvParams.size();
    }

    /**
     * Creates the map on first use, which also marks the field as set.
     */
    public void putToKvParams(String key, String val) {
        if (this.kvParams == null) {
            this.kvParams = new HashMap<String,String>();
        }
        // A duplicate key replaces the earlier value, as with any HashMap put.
        this.kvParams.put(key, val);
    }

    /**
     * Returns the live map, not a copy; changes through it are seen by write, equals and hashCode.
     */
    public Map<String, String> getKvParams() {
        return this.kvParams;
    }

    /**
     * Stores the caller's map by reference and returns this so setters can be chained; passing
     * null unsets the field.
     */
    public SoulmateSuggestParameter setKvParams(Map<String, String> kvParams) {
        this.kvParams = kvParams;
        return this;
    }

    public void unsetKvParams() {
        this.kvParams = null;
    }

    
    /**
     * Presence is defined purely as non-null; an empty map still counts as set and is written as a
     * zero-size map.
     */
    public boolean isSetKvParams() {
        return this.kvParams != null;
    }

    /**
     * Only false has an effect; true cannot mark the field set because there is no flag, so assign
     * a value to set it.
     */
    public void setKvParamsIsSet(boolean value) {
        if (!value) {
            this.kvParams = null;
        }
    }

    public String getRecommendAntlrRuleVersion() {
        return this.recommendAntlrRuleVersion;
    }

    public SoulmateSuggestParameter setRecommendAntlrRuleVersion(String recommendAntlrRuleVersion) {
        this.recommendAntlrRuleVersion = recommendAntlrRuleVersion;
        return this;
    }

    public void unsetRecommendAntlrRuleVersion() {
        this.recommendAntlrRuleVersion = null;
    }

    
    public boolean isSetRecommendAntlrRuleVersion() {
        return this.recommendAntlrRuleVersion != null;
    }

    public void setRecommendAntlrRuleVersionIsSet(boolean value) {
        if (!value) {
            this.recommendAntlrRuleVersion = null;
        }
    }

    public String getSoulmateSdkVersion() {
        return this.soulmateSdkVersion;
    }

    public SoulmateSuggestParameter setSoulmateSdkVersion(String soulmateSdkVersion) {
        this.soulmateSdkVersion = soulmateSdkVersion;
        return this;
    }

    public void unsetSoulmateSdkVersion() {
        this.soulmateSdkVersion = null;
    }

    
    public boolean isSetSoulmateSdkVersion() {
        return this.soulmateSdkVersion != null;
    }

    public void setSoulmateSdkVersionIsSet(boolean value) {
        if (!value) {
            this.soulmateSdkVersion = null;
        }
    }

    public int getSwitchStatusMapSize() {
        return (this.switchStatusMap == null) ? 0 : this.switchStatusMap.size();
    }

    /**
     * The primitive value is autoboxed before storing, so this path never puts a null value into
     * the map.
     */
    public void putToSwitchStatusMap(String key, boolean val) {
        if (this.switchStatusMap == null) {
            this.switchStatusMap = new HashMap<String,Boolean>();
        }
        this.switchStatusMap.put(key, val);
    }

    public Map<String, Boolean> getSwitchStatusMap() {
        return this.switchStatusMap;
    }

    public SoulmateSuggestParameter setSwitchStatusMap(Map<String, Boolean> switchStatusMap) {
        this.switchStatusMap = switchStatusMap;
        return this;
    }

    public void unsetSwitchStatusMap() {
        this.switchStatusMap = null;
    }

    
    public boolean isSetSwitchStatusMap() {
        return this.switchStatusMap != null;
    }

    public void setSwitchStatusMapIsSet(boolean value) {
        if (!value) {
            this.switchStatusMap = null;
        }
    }

    /**
     *
     * @see SuggestRequestSource
     */
    public SuggestRequestSource getRequestSource() {
        return this.requestSource;
    }

    /**
     *
     * @see SuggestRequestSource
     */
    public SoulmateSuggestParameter setRequestSource(SuggestRequestSource requestSource) {
        this.requestSource = requestSource;
        return this;
    }

    public void unsetRequestSource() {
        this.requestSource = null;
    }

    
    public boolean isSetRequestSource() {
        return this.requestSource != null;
    }

    public void setRequestSourceIsSet(boolean value) {
        if (!value) {
            this.requestSource = null;
        }
    }

    /**
     * Generic setter used by reflective Thrift code; a null value unsets the field instead of
     * storing null through the typed setter.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case KV_PARAMS:
                if (value == null) {
                    unsetKvParams();
                } else {
                    // The cast only checks that value is a Map; entries of other types are not
                    // caught here and surface later, for example as ClassCastException during
                    // write.
                    setKvParams((Map<String,String>)value);
                }
                break;

            case RECOMMEND_ANTLR_RULE_VERSION:
                if (value == null) {
                    unsetRecommendAntlrRuleVersion();
                } else {
                    // A non-String value fails here with ClassCastException.
                    setRecommendAntlrRuleVersion((String)value);
                }
                break;

            case SOULMATE_SDK_VERSION:
                if (value == null) {
                    unsetSoulmateSdkVersion();
                } else {
                    setSoulmateSdkVersion((String)value);
                }
                break;

            case SWITCH_STATUS_MAP:
                if (value == null) {
                    unsetSwitchStatusMap();
                } else {
                    setSwitchStatusMap((Map<String,Boolean>)value);
                }
                break;

            case REQUEST_SOURCE:
                if (value == null) {
                    unsetRequestSource();
                } else {
                    setRequestSource((SuggestRequestSource)value);
                }
                break;

        }
    }

    /**
     * Switching on a null field throws NullPointerException before any case is reached.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case KV_PARAMS:
                return getKvParams();

            case RECOMMEND_ANTLR_RULE_VERSION:
                return getRecommendAntlrRuleVersion();

            case SOULMATE_SDK_VERSION:
                return getSoulmateSdkVersion();

            case SWITCH_STATUS_MAP:
                return getSwitchStatusMap();

            case REQUEST_SOURCE:
                return getRequestSource();

        }
        // Only reached if a _Fields constant has no case above; every current constant returns
        // earlier.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly so callers get IllegalArgumentException rather than the
        // NullPointerException a switch on null would raise.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case KV_PARAMS:
                return isSetKvParams();
            case RECOMMEND_ANTLR_RULE_VERSION:
                return isSetRecommendAntlrRuleVersion();
            case SOULMATE_SDK_VERSION:
                return isSetSoulmateSdkVersion();
            case SWITCH_STATUS_MAP:
                return isSetSwitchStatusMap();
            case REQUEST_SOURCE:
                return isSetRequestSource();
        }
        throw new IllegalStateException();
    }

    /**
     * Routes any object of this class to the typed equals; other types and null are never equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof SoulmateSuggestParameter)
            return this.equals((SoulmateSuggestParameter)that);
        return false;
    }

    /**
     * Walks fields in id order and stops at the first difference. For each field, both unset
     * counts as equal, one set and one unset is unequal, and both set compares values with equals.
     * For example, kvParams as an empty map on one side and null on the other returns false,
     * because the empty map counts as set.
     */
    public boolean equals(SoulmateSuggestParameter that) {
        if (that == null)
            return false;

        // The leading true is a constant and does not change the result; presence alone comes from
        // isSetKvParams.
        boolean this_present_kvParams = true && this.isSetKvParams();
        boolean that_present_kvParams = true && that.isSetKvParams();
        if (this_present_kvParams || that_present_kvParams) {
            if (!(this_present_kvParams && that_present_kvParams))
                return false;
            if (!this.kvParams.equals(that.kvParams))
                return false;
        }

        boolean this_present_recommendAntlrRuleVersion = true && this.isSetRecommendAntlrRuleVersion();
        boolean that_present_recommendAntlrRuleVersion = true && that.isSetRecommendAntlrRuleVersion();
        if (this_present_recommendAntlrRuleVersion || that_present_recommendAntlrRuleVersion) {
            if (!(this_present_recommendAntlrRuleVersion && that_present_recommendAntlrRuleVersion))
                return false;
            if (!this.recommendAntlrRuleVersion.equals(that.recommendAntlrRuleVersion))
                return false;
        }

        boolean this_present_soulmateSdkVersion = true && this.isSetSoulmateSdkVersion();
        boolean that_present_soulmateSdkVersion = true && that.isSetSoulmateSdkVersion();
        if (this_present_soulmateSdkVersion || that_present_soulmateSdkVersion) {
            if (!(this_present_soulmateSdkVersion && that_present_soulmateSdkVersion))
                return false;
            if (!this.soulmateSdkVersion.equals(that.soulmateSdkVersion))
                return false;
        }

        boolean this_present_switchStatusMap = true && this.isSetSwitchStatusMap();
        boolean that_present_switchStatusMap = true && that.isSetSwitchStatusMap();
        if (this_present_switchStatusMap || that_present_switchStatusMap) {
            if (!(this_present_switchStatusMap && that_present_switchStatusMap))
                return false;
            if (!this.switchStatusMap.equals(that.switchStatusMap))
                return false;
        }

        boolean this_present_requestSource = true && this.isSetRequestSource();
        boolean that_present_requestSource = true && that.isSetRequestSource();
        if (this_present_requestSource || that_present_requestSource) {
            if (!(this_present_requestSource && that_present_requestSource))
                return false;
            // Enum constants are singletons, so this equals is an identity check.
            if (!this.requestSource.equals(that.requestSource))
                return false;
        }

        return true;
    }

    /**
     * Mirrors equals: each field adds its presence flag, then its value only when present, so
     * equal instances produce equal hashes.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // Adding the presence flag means an unset field and a set field with a value that happens
        // to hash to zero still contribute differently.
        boolean present_kvParams = true && (isSetKvParams());
        builder.append(present_kvParams);
        if (present_kvParams)
            builder.append(kvParams);

        boolean present_recommendAntlrRuleVersion = true && (isSetRecommendAntlrRuleVersion());
        builder.append(present_recommendAntlrRuleVersion);
        if (present_recommendAntlrRuleVersion)
            builder.append(recommendAntlrRuleVersion);

        boolean present_soulmateSdkVersion = true && (isSetSoulmateSdkVersion());
        builder.append(present_soulmateSdkVersion);
        if (present_soulmateSdkVersion)
            builder.append(soulmateSdkVersion);

        boolean present_switchStatusMap = true && (isSetSwitchStatusMap());
        builder.append(present_switchStatusMap);
        if (present_switchStatusMap)
            builder.append(switchStatusMap);

        boolean present_requestSource = true && (isSetRequestSource());
        builder.append(present_requestSource);
        // Uses the enum's integer value rather than the constant itself, since an enum's own
        // hashCode is identity-based and would vary between JVM runs.
        if (present_requestSource)
            builder.append(requestSource.getValue());

        return builder.toHashCode();
    }

    /**
     * Orders by fields in id order, the first difference deciding; other must be non-null or
     * getClass throws NullPointerException.
     */
    @Override
    public int compareTo(SoulmateSuggestParameter other) {
        // Instances of different runtime classes, such as subclasses, are ordered by class name
        // before any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Unset sorts before set because Boolean false compares lower than true. For example, if
        // this has no kvParams and other does, the result is -1 and no later field is examined.
        lastComparison = Boolean.valueOf(isSetKvParams()).compareTo(other.isSetKvParams());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKvParams()) {        
            // Reached only when both sides are set, because the presence comparison above already
            // returned when they differ.
            lastComparison = TBaseHelper.compareTo(this.kvParams, other.kvParams);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRecommendAntlrRuleVersion()).compareTo(other.isSetRecommendAntlrRuleVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRecommendAntlrRuleVersion()) {        
            lastComparison = TBaseHelper.compareTo(this.recommendAntlrRuleVersion, other.recommendAntlrRuleVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSoulmateSdkVersion()).compareTo(other.isSetSoulmateSdkVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSoulmateSdkVersion()) {        
            lastComparison = TBaseHelper.compareTo(this.soulmateSdkVersion, other.soulmateSdkVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSwitchStatusMap()).compareTo(other.isSetSwitchStatusMap());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSwitchStatusMap()) {        
            lastComparison = TBaseHelper.compareTo(this.switchStatusMap, other.switchStatusMap);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequestSource()).compareTo(other.isSetRequestSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequestSource()) {        
            lastComparison = TBaseHelper.compareTo(this.requestSource, other.requestSource);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field has the same presence and compares equal.
        return 0;
    }

    /**
     * Instance-level wrapper over findByThriftId required by TBase; unknown ids give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Decodes fields into this instance without clearing it first, so a field absent from the
     * stream keeps whatever value it had before the call.
     */
    public void read(TProtocol iprot) throws TException {
        TField __field;
        iprot.readStructBegin();
        // Loops until the protocol reports a STOP field; fields may arrive in any order and each
        // id is handled independently.
        while (true)
        {
            __field = iprot.readFieldBegin();
            if (__field.type == TType.STOP) {
                break;
            }
            // Dispatches on the numeric id; unknown ids fall to default and are skipped, so newer
            // senders with extra fields can still be read.
            switch (__field.id) {
                case 1: // KV_PARAMS
                    // A matching id with the wrong wire type is skipped rather than decoded,
                    // leaving the existing value in place.
                    if (__field.type == KV_PARAMS_FIELD_DESC.type) {
                        {
                            TMap _map0 = iprot.readMapBegin();
                            // Presizes to twice the announced entry count, for example 3 entries
                            // gives initial capacity 6; Math.max keeps a negative size from
                            // reaching the HashMap constructor, which would throw.
                            this.kvParams = new HashMap<String,String>(Math.max(0, 2*_map0.size));
                            for (int _i0 = 0; _i0 < _map0.size; ++_i0)
                            {
                                String _key0;
                                String _val0;
                                _key0 = iprot.readString();
                                _val0 = iprot.readString();
                                // A key repeated in the stream keeps only its last value.
                                this.kvParams.put(_key0, _val0);
                            }
                            iprot.readMapEnd();
                        }
                    } else {
                        // TProtocolUtil.skip consumes the whole value of the given type, including
                        // nested containers, so the stream stays aligned for the next
                        // readFieldBegin.
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2: // RECOMMEND_ANTLR_RULE_VERSION
                    if (__field.type == RECOMMEND_ANTLR_RULE_VERSION_FIELD_DESC.type) {
                        this.recommendAntlrRuleVersion = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3: // SOULMATE_SDK_VERSION
                    if (__field.type == SOULMATE_SDK_VERSION_FIELD_DESC.type) {
                        this.soulmateSdkVersion = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 4: // SWITCH_STATUS_MAP
                    if (__field.type == SWITCH_STATUS_MAP_FIELD_DESC.type) {
                        {
                            TMap _map0 = iprot.readMapBegin();
                            this.switchStatusMap = new HashMap<String,Boolean>(Math.max(0, 2*_map0.size));
                            for (int _i0 = 0; _i0 < _map0.size; ++_i0)
                            {
                                String _key0;
                                Boolean _val0;
                                _key0 = iprot.readString();
                                _val0 = iprot.readBool();
                                this.switchStatusMap.put(_key0, _val0);
                            }
                            iprot.readMapEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 5: // REQUEST_SOURCE
                    if (__field.type == REQUEST_SOURCE_FIELD_DESC.type) {
                        // The enum arrives as an i32 and is turned back into a constant by
                        // SuggestRequestSource.findByValue.
                        this.requestSource = SuggestRequestSource.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    // Unknown field ids are consumed and discarded here.
                    TProtocolUtil.skip(iprot, __field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // Called after the whole struct is consumed; it performs no checks, so any mix of present
        // and absent fields is accepted.
        validate();
    }

    /**
     * Writes only set fields, in id order, so a read of this output by this class restores the
     * same set fields.
     */
    public void write(TProtocol oprot) throws TException {
        // Runs before anything is written; it currently checks nothing and so never rejects an
        // instance.
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // A null field produces no bytes at all, which is how an unset optional field appears on
        // the wire.
        if (this.kvParams != null) {
            if (isSetKvParams()) {
                oprot.writeFieldBegin(KV_PARAMS_FIELD_DESC);
                // The map header carries the key and value types and the entry count, taken from
                // size() before iteration, so the map must not change while write runs; entries
                // follow in HashMap iteration order.
                oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.kvParams.size()));
                for (Map.Entry<String, String> _iter0 : this.kvParams.entrySet())
                {
                    oprot.writeString(_iter0.getKey());
                    oprot.writeString(_iter0.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
        }
        if (this.recommendAntlrRuleVersion != null) {
            if (isSetRecommendAntlrRuleVersion()) {
                oprot.writeFieldBegin(RECOMMEND_ANTLR_RULE_VERSION_FIELD_DESC);
                oprot.writeString(this.recommendAntlrRuleVersion);
                oprot.writeFieldEnd();
            }
        }
        if (this.soulmateSdkVersion != null) {
            if (isSetSoulmateSdkVersion()) {
                oprot.writeFieldBegin(SOULMATE_SDK_VERSION_FIELD_DESC);
                oprot.writeString(this.soulmateSdkVersion);
                oprot.writeFieldEnd();
            }
        }
        if (this.switchStatusMap != null) {
            if (isSetSwitchStatusMap()) {
                oprot.writeFieldBegin(SWITCH_STATUS_MAP_FIELD_DESC);
                oprot.writeMapBegin(new TMap(TType.STRING, TType.BOOL, this.switchStatusMap.size()));
                for (Map.Entry<String, Boolean> _iter0 : this.switchStatusMap.entrySet())
                {
                    oprot.writeString(_iter0.getKey());
                    // Unboxes the Boolean, so a null value in switchStatusMap throws
                    // NullPointerException at this point, after earlier fields were already
                    // written.
                    oprot.writeBool(_iter0.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
        }
        if (this.requestSource != null) {
            if (isSetRequestSource()) {
                oprot.writeFieldBegin(REQUEST_SOURCE_FIELD_DESC);
                oprot.writeI32(this.requestSource.getValue());
                oprot.writeFieldEnd();
            }
        }
        // The stop marker is what ends the read loop on the receiving side; without it the reader
        // would keep reading field headers.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Lists only set fields, in id order. For example, with only soulmateSdkVersion set to "x" the
     * result is SoulmateSuggestParameter(soulmateSdkVersion:x), and with nothing set it is
     * SoulmateSuggestParameter().
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SoulmateSuggestParameter(");
        // Tracks whether a field has already been appended, so a comma separator goes only between
        // fields, never before the first.
        boolean first = true;

        if (isSetKvParams()) {
            sb.append("kvParams:");
            if (this.kvParams == null) {
                sb.append("null");
            } else {
                sb.append(this.kvParams);
            }
            first = false;
        }
        if (isSetRecommendAntlrRuleVersion()) {
            // Same separator rule for each later field: no leading comma when every earlier field
            // was unset.
            if (!first) sb.append(", ");
            sb.append("recommendAntlrRuleVersion:");
            if (this.recommendAntlrRuleVersion == null) {
                sb.append("null");
            } else {
                sb.append(this.recommendAntlrRuleVersion);
            }
            first = false;
        }
        if (isSetSoulmateSdkVersion()) {
            if (!first) sb.append(", ");
            sb.append("soulmateSdkVersion:");
            if (this.soulmateSdkVersion == null) {
                sb.append("null");
            } else {
                sb.append(this.soulmateSdkVersion);
            }
            first = false;
        }
        if (isSetSwitchStatusMap()) {
            if (!first) sb.append(", ");
            sb.append("switchStatusMap:");
            if (this.switchStatusMap == null) {
                sb.append("null");
            } else {
                sb.append(this.switchStatusMap);
            }
            first = false;
        }
        if (isSetRequestSource()) {
            if (!first) sb.append(", ");
            sb.append("requestSource:");
            if (this.requestSource == null) {
                sb.append("null");
            } else {
                sb.append(this.requestSource);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty body: both read and write call it, but with every field optional it enforces no rule.
     */
    public void validate() {
    }


}
