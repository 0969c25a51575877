/*
 * Holds a ranking response as a Thrift struct with eleven fields, each keyed by a numeric Thrift
 * id, with typed accessors plus the generic enum-driven access that TBase requires. Object fields
 * count as present when non-null. The two int fields, status and cost, record presence in a
 * two-bit BitSet that their setters switch on. The _Fields enum maps ids and names to fields and
 * drives getFieldValue, setFieldValue and isSet, while the static metadata map describes the same
 * fields with wire types and required or optional flags. equals, hashCode and compareTo walk the
 * fields in id order, and validate checks the required string fields before writing.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.recommender.RankerContextInfo;
import com.xiaomi.data.aiservice.recommender.RankerUserInfo;
import com.xiaomi.data.aiservice.xiaoai.CandidateItem;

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
import java.util.List;
import java.util.Map;

public class AiRecommendRankResponse implements TBase<AiRecommendRankResponse, AiRecommendRankResponse._Fields>, Serializable, Cloneable {
    /**
     * Bit positions in __isset_bit_vector: cost uses bit 1 and status uses bit 0. The accessors
     * below write the literals 1 and 0 directly, and these values match them.
     */
    private static final int __COST_ISSET_ID = 1;
    private static final int __STATUS_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("AiRecommendRankResponse");
    /**
     * Each descriptor pairs a field name with a Thrift wire type code and a field id. Here 8 is
     * I32, 11 is STRING, 12 is STRUCT and 13 is MAP, and every id matches the corresponding
     * _Fields constant.
     */
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short) 4);
    private static final TField CONTEXT_FEATURE_FIELD_DESC = new TField("context_feature", (byte) 12, (short) 8);
    /**
     * Filled once by the static block at the end of the class and wrapped as unmodifiable before
     * it is assigned.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final TField DEBUG_FEATURE_RAW_VALUE_MAP_FIELD_DESC = new TField("debug_feature_raw_value_map", (byte) 13, (short) 10);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 3);
    /**
     * Field id 18 leaves a gap after 10; ids are wire identifiers, so they need not be
     * consecutive, and findByThriftId has to list 18 explicitly.
     */
    private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("origin_request_id", (byte) 11, (short) 18);
    private static final TField QUEUE_ITEMS_MAP_FIELD_DESC = new TField("queue_items_map", (byte) 13, (short) 6);
    private static final TField REQUEST_ID_FIELD_DESC = new TField("request_id", (byte) 11, (short) 1);
    private static final TField SERVER_ENV_FIELD_DESC = new TField("server_env", (byte) 11, (short) 7);
    private static final TField SERVER_IP_FIELD_DESC = new TField("server_ip", (byte) 11, (short) 5);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 2);
    private static final TField USER_FEATURE_FIELD_DESC = new TField("user_feature", (byte) 12, (short) 9);
    /**
     * Presence flags for the two primitive fields, which cannot use null to mark absence: bit 0 is
     * status and bit 1 is cost. The copy constructor copies the whole vector.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    /**
     * These fields are public and can be written directly. Writing cost or status this way
     * bypasses the setter and leaves its presence bit unchanged.
     */
    public int cost;
    public RankerContextInfo context_feature;
    /**
     * Keys are boxed longs; putToDebug_feature_raw_value_map boxes a primitive key with
     * Long.valueOf before storing it.
     */
    public Map<Long, String> debug_feature_raw_value_map;
    public String message;
    public String origin_request_id;
    /**
     * Each key maps to a list of candidate items; the copy constructor rebuilds both the lists and
     * the items in them.
     */
    public Map<String, List<CandidateItem>> queue_items_map;
    public String request_id;
    public String server_env;
    public String server_ip;
    public int status;
    public RankerUserInfo user_feature;

    /**
     * Names every field with its Thrift id and wire name. It serves as the key type of metaDataMap
     * and as the selector for the generic accessors.
     */
    public enum _Fields implements TFieldIdEnum {
        REQUEST_ID((short) 1, "request_id"),
        STATUS((short) 2, "status"),
        MESSAGE((short) 3, "message"),
        COST((short) 4, "cost"),
        SERVER_IP((short) 5, "server_ip"),
        QUEUE_ITEMS_MAP((short) 6, "queue_items_map"),
        SERVER_ENV((short) 7, "server_env"),
        CONTEXT_FEATURE((short) 8, "context_feature"),
        USER_FEATURE((short) 9, "user_feature"),
        DEBUG_FEATURE_RAW_VALUE_MAP((short) 10, "debug_feature_raw_value_map"),
        ORIGIN_REQUEST_ID((short) 18, "origin_request_id");
        
        /**
         * Lookup from wire name to constant, filled by the static block below when the enum class
         * initializes.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields fields : EnumSet.allOf(_Fields.class)) {
                byName.put(fields.getFieldName(), fields);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        /**
         * Maps a wire id to its constant through an explicit switch. Ids 11 to 17, and any other
         * id not listed, fall to the default and return null, so fieldForId(11) gives null.
         */
        public static _Fields findByThriftId(int i) {
            switch (i) {
                case 1:
                    return REQUEST_ID;
                case 2:
                    return STATUS;
                case 3:
                    return MESSAGE;
                case 4:
                    return COST;
                case 5:
                    return SERVER_IP;
                case 6:
                    return QUEUE_ITEMS_MAP;
                case 7:
                    return SERVER_ENV;
                case 8:
                    return CONTEXT_FEATURE;
                case 9:
                    return USER_FEATURE;
                case 10:
                    return DEBUG_FEATURE_RAW_VALUE_MAP;
                case 18:
                    return ORIGIN_REQUEST_ID;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws instead of returning null: for id 11 it throws
         * IllegalArgumentException with the message "Field 11 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int i) {
            _Fields findByThriftId = findByThriftId(i);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            throw new IllegalArgumentException("Field " + i + " doesn't exist!");
        }

        /**
         * The keys are the lowercase wire names, so findByName("request_id") returns REQUEST_ID
         * while "REQUEST_ID" or any unknown name returns null.
         */
        public static _Fields findByName(String str) {
            return byName.get(str);
        }
    }

    public String getRequest_id() {
        return this.request_id;
    }

    /**
     * Returns this so that setters can be chained. Passing null leaves the field unset, because
     * presence is judged by a non-null reference.
     */
    public AiRecommendRankResponse setRequest_id(String str) {
        this.request_id = str;
        return this;
    }

    public void unsetRequest_id() {
        this.request_id = null;
    }

    public boolean isSetRequest_id() {
        return this.request_id != null;
    }

    /**
     * Only false has an effect, by nulling the string. True cannot mark a null field present,
     * because presence is derived from the reference itself.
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
     * Unlike the object setters, this must also set bit 0, since an int has no null to mark
     * absence. An explicit 0 still counts as present.
     */
    public AiRecommendRankResponse setStatus(int i) {
        this.status = i;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The stored int keeps its value, and equals and hashCode still
     * read that value.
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

    public AiRecommendRankResponse setMessage(String str) {
        this.message = str;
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
     * Stores the value and sets bit 1. getCost returns 0 both for an unset field and for an
     * explicit 0, so only isSetCost can tell the two apart.
     */
    public AiRecommendRankResponse setCost(int i) {
        this.cost = i;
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

    public AiRecommendRankResponse setServer_ip(String str) {
        this.server_ip = str;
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
     * Returns 0 both when the map is absent and when it is present but empty.
     */
    public int getQueue_items_mapSize() {
        return this.queue_items_map == null ? 0 : this.queue_items_map.size();
    }

    /**
     * Creates a HashMap on first use, so adding an entry to an unset field makes the field
     * present. A duplicate key replaces the earlier list.
     */
    public void putToQueue_items_map(String key, List<CandidateItem> list) {
        if (this.queue_items_map == null) {
            this.queue_items_map = new HashMap();
        }
        this.queue_items_map.put(key, list);
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this struct.
     */
    public Map<String, List<CandidateItem>> getQueue_items_map() {
        return this.queue_items_map;
    }

    public AiRecommendRankResponse setQueue_items_map(Map<String, List<CandidateItem>> map) {
        this.queue_items_map = map;
        return this;
    }

    public void unsetQueue_items_map() {
        this.queue_items_map = null;
    }

    public boolean isSetQueue_items_map() {
        return this.queue_items_map != null;
    }

    public void setQueue_items_mapIsSet(boolean value) {
        if (!value) {
            this.queue_items_map = null;
        }
    }

    public String getServer_env() {
        return this.server_env;
    }

    public AiRecommendRankResponse setServer_env(String str) {
        this.server_env = str;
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

    public RankerContextInfo getContext_feature() {
        return this.context_feature;
    }

    /**
     * Stores the given reference as is. The struct and the caller share the same RankerContextInfo
     * until deepCopy or the copy constructor makes a separate one.
     */
    public AiRecommendRankResponse setContext_feature(RankerContextInfo rankerContextInfo) {
        this.context_feature = rankerContextInfo;
        return this;
    }

    public void unsetContext_feature() {
        this.context_feature = null;
    }

    public boolean isSetContext_feature() {
        return this.context_feature != null;
    }

    public void setContext_featureIsSet(boolean value) {
        if (!value) {
            this.context_feature = null;
        }
    }

    public RankerUserInfo getUser_feature() {
        return this.user_feature;
    }

    public AiRecommendRankResponse setUser_feature(RankerUserInfo rankerUserInfo) {
        this.user_feature = rankerUserInfo;
        return this;
    }

    public void unsetUser_feature() {
        this.user_feature = null;
    }

    public boolean isSetUser_feature() {
        return this.user_feature != null;
    }

    public void setUser_featureIsSet(boolean value) {
        if (!value) {
            this.user_feature = null;
        }
    }

    public int getDebug_feature_raw_value_mapSize() {
        return this.debug_feature_raw_value_map == null ? 0 : this.debug_feature_raw_value_map.size();
    }

    /**
     * The key is boxed with Long.valueOf before insertion. The lazy creation and
     * replace-on-duplicate rules are the same as for the queue map.
     */
    public void putToDebug_feature_raw_value_map(long key, String value) {
        if (this.debug_feature_raw_value_map == null) {
            this.debug_feature_raw_value_map = new HashMap();
        }
        this.debug_feature_raw_value_map.put(Long.valueOf(key), value);
    }

    public Map<Long, String> getDebug_feature_raw_value_map() {
        return this.debug_feature_raw_value_map;
    }

    public AiRecommendRankResponse setDebug_feature_raw_value_map(Map<Long, String> map) {
        this.debug_feature_raw_value_map = map;
        return this;
    }

    public void unsetDebug_feature_raw_value_map() {
        this.debug_feature_raw_value_map = null;
    }

    public boolean isSetDebug_feature_raw_value_map() {
        return this.debug_feature_raw_value_map != null;
    }

    public void setDebug_feature_raw_value_mapIsSet(boolean value) {
        if (!value) {
            this.debug_feature_raw_value_map = null;
        }
    }

    public String getOrigin_request_id() {
        return this.origin_request_id;
    }

    public AiRecommendRankResponse setOrigin_request_id(String str) {
        this.origin_request_id = str;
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
     * A new instance starts with status 0 and message "OK". isSetMessage is therefore true at
     * once, but isSetStatus stays false until setStatus is called. request_id stays null, so
     * validate fails until it is set.
     */
    public AiRecommendRankResponse() {
        this.status = 0;
        this.message = "OK";
    }

    /**
     * Returns fields to the constructor defaults: message back to "OK", cost zeroed with its bit
     * cleared, and every other object field nulled. The status bit is not touched here, so
     * isSetStatus keeps its previous answer.
     */
    public void clear() {
        this.request_id = null;
        this.status = 0;
        this.message = "OK";
        setCostIsSet(false);
        this.cost = 0;
        this.server_ip = null;
        this.queue_items_map = null;
        this.server_env = null;
        this.context_feature = null;
        this.user_feature = null;
        this.debug_feature_raw_value_map = null;
        this.origin_request_id = null;
    }

    /**
     * Runs the default constructor first, then sets both presence bits, so status and cost count
     * as present even when passed 0. A null message overrides the "OK" default and leaves message
     * unset.
     */
    public AiRecommendRankResponse(String request_id, int status, String message, int cost) {
        this();
        this.request_id = request_id;
        this.status = status;
        setStatusIsSet(true);
        this.message = message;
        this.cost = cost;
        setCostIsSet(true);
    }

    /**
     * Copies the presence bits by clearing this vector and OR-ing in the source's, so isSetStatus
     * and isSetCost match the source. Strings are shared because they are immutable; nested
     * structs and collections are rebuilt.
     */
    public AiRecommendRankResponse(AiRecommendRankResponse aiRecommendRankResponse) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(aiRecommendRankResponse.__isset_bit_vector);
        if (aiRecommendRankResponse.isSetRequest_id()) {
            this.request_id = aiRecommendRankResponse.request_id;
        }
        this.status = aiRecommendRankResponse.status;
        if (aiRecommendRankResponse.isSetMessage()) {
            this.message = aiRecommendRankResponse.message;
        }
        this.cost = aiRecommendRankResponse.cost;
        if (aiRecommendRankResponse.isSetServer_ip()) {
            this.server_ip = aiRecommendRankResponse.server_ip;
        }
        if (aiRecommendRankResponse.isSetQueue_items_map()) {
            // Builds a new map with new lists and one CandidateItem copy per element, so later
            // edits to one struct's queues or items do not reach the other struct.
            Map hashMap = new HashMap();
            for (Map.Entry entry : aiRecommendRankResponse.queue_items_map.entrySet()) {
                String str = (String) entry.getKey();
                List<CandidateItem> list = (List) entry.getValue();
                List<CandidateItem> arrayList = new ArrayList();
                for (CandidateItem candidateItem : list) {
                    CandidateItem itemCopy = new CandidateItem(candidateItem);
                    arrayList.add(itemCopy);
                }
                hashMap.put(str, arrayList);
            }
            this.queue_items_map = hashMap;
        }
        if (aiRecommendRankResponse.isSetServer_env()) {
            this.server_env = aiRecommendRankResponse.server_env;
        }
        if (aiRecommendRankResponse.isSetContext_feature()) {
            this.context_feature = new RankerContextInfo(aiRecommendRankResponse.context_feature);
        }
        if (aiRecommendRankResponse.isSetUser_feature()) {
            this.user_feature = new RankerUserInfo(aiRecommendRankResponse.user_feature);
        }
        if (aiRecommendRankResponse.isSetDebug_feature_raw_value_map()) {
            // Entries go into a fresh map. Long keys and String values are immutable, so sharing
            // them is enough for independence.
            Map debugMap = new HashMap();
            for (Map.Entry debugEntry : aiRecommendRankResponse.debug_feature_raw_value_map.entrySet()) {
                debugMap.put(debugEntry.getKey(), debugEntry.getValue());
            }
            this.debug_feature_raw_value_map = debugMap;
        }
        if (aiRecommendRankResponse.isSetOrigin_request_id()) {
            this.origin_request_id = aiRecommendRankResponse.origin_request_id;
        }
    }

    /**
     * Delegates to the copy constructor, so the result shares no mutable collections or nested
     * structs with this one.
     */
    public AiRecommendRankResponse deepCopy() {
        return new AiRecommendRankResponse(this);
    }

    /**
     * Unknown ids give null rather than an exception; findByThriftIdOrThrow is the throwing
     * variant.
     */
    public _Fields fieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    /**
     * Ints are boxed to Integer so that every field can be returned as Object. A null argument
     * throws NullPointerException when the switch reads it.
     */
    public Object getFieldValue(_Fields _fields) {
        switch (_fields) {
            case REQUEST_ID:
                return getRequest_id();
            case STATUS:
                return Integer.valueOf(getStatus());
            case MESSAGE:
                return getMessage();
            case COST:
                return Integer.valueOf(getCost());
            case SERVER_IP:
                return getServer_ip();
            case QUEUE_ITEMS_MAP:
                return getQueue_items_map();
            case SERVER_ENV:
                return getServer_env();
            case CONTEXT_FEATURE:
                return getContext_feature();
            case USER_FEATURE:
                return getUser_feature();
            case DEBUG_FEATURE_RAW_VALUE_MAP:
                return getDebug_feature_raw_value_map();
            case ORIGIN_REQUEST_ID:
                return getOrigin_request_id();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null value unsets the field, which for status and cost clears only the presence bit. Any
     * other value is cast to the field's type, so a wrong type throws ClassCastException. Map
     * values get an unchecked cast, so wrong key or element types pass here and only fail later on
     * use.
     */
    public void setFieldValue(_Fields _fields, Object obj) {
        switch (_fields) {
            case REQUEST_ID:
                if (obj == null) {
                    unsetRequest_id();
                    return;
                } else {
                    setRequest_id((String) obj);
                    return;
                }
            case STATUS:
                if (obj == null) {
                    unsetStatus();
                    return;
                } else {
                    // The cast and intValue run before setStatus, so a non-Integer value throws
                    // before the field or its bit changes.
                    setStatus(((Integer) obj).intValue());
                    return;
                }
            case MESSAGE:
                if (obj == null) {
                    unsetMessage();
                    return;
                } else {
                    setMessage((String) obj);
                    return;
                }
            case COST:
                if (obj == null) {
                    unsetCost();
                    return;
                } else {
                    setCost(((Integer) obj).intValue());
                    return;
                }
            case SERVER_IP:
                if (obj == null) {
                    unsetServer_ip();
                    return;
                } else {
                    setServer_ip((String) obj);
                    return;
                }
            case QUEUE_ITEMS_MAP:
                if (obj == null) {
                    unsetQueue_items_map();
                    return;
                } else {
                    setQueue_items_map((Map) obj);
                    return;
                }
            case SERVER_ENV:
                if (obj == null) {
                    unsetServer_env();
                    return;
                } else {
                    setServer_env((String) obj);
                    return;
                }
            case CONTEXT_FEATURE:
                if (obj == null) {
                    unsetContext_feature();
                    return;
                } else {
                    setContext_feature((RankerContextInfo) obj);
                    return;
                }
            case USER_FEATURE:
                if (obj == null) {
                    unsetUser_feature();
                    return;
                } else {
                    setUser_feature((RankerUserInfo) obj);
                    return;
                }
            case DEBUG_FEATURE_RAW_VALUE_MAP:
                if (obj == null) {
                    unsetDebug_feature_raw_value_map();
                    return;
                } else {
                    setDebug_feature_raw_value_map((Map) obj);
                    return;
                }
            case ORIGIN_REQUEST_ID:
                if (obj == null) {
                    unsetOrigin_request_id();
                    return;
                } else {
                    setOrigin_request_id((String) obj);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Checks for null first and throws IllegalArgumentException. getFieldValue and setFieldValue
     * instead fail on a null enum when the switch reads it.
     */
    public boolean isSet(_Fields _fields) {
        if (_fields != null) {
            switch (_fields) {
                case REQUEST_ID:
                    return isSetRequest_id();
                case STATUS:
                    return isSetStatus();
                case MESSAGE:
                    return isSetMessage();
                case COST:
                    return isSetCost();
                case SERVER_IP:
                    return isSetServer_ip();
                case QUEUE_ITEMS_MAP:
                    return isSetQueue_items_map();
                case SERVER_ENV:
                    return isSetServer_env();
                case CONTEXT_FEATURE:
                    return isSetContext_feature();
                case USER_FEATURE:
                    return isSetUser_feature();
                case DEBUG_FEATURE_RAW_VALUE_MAP:
                    return isSetDebug_feature_raw_value_map();
                case ORIGIN_REQUEST_ID:
                    return isSetOrigin_request_id();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AiRecommendRankResponse) {
            return equals((AiRecommendRankResponse) obj);
        }
        return false;
    }

    /**
     * Compares field by field in id order and stops at the first difference. For an object field,
     * two unset sides match, one set side is a mismatch, and two set sides compare by equals.
     * status and cost compare by value only, without their presence bits.
     */
    public boolean equals(AiRecommendRankResponse aiRecommendRankResponse) {
        if (aiRecommendRankResponse == null) {
            return false;
        }
        boolean thisIsSet = isSetRequest_id();
        boolean otherIsSet = aiRecommendRankResponse.isSetRequest_id();
        // For example, request_id "a" against an unset request_id gives thisIsSet true and
        // otherIsSet false, so the inner conjunction fails and the method returns false.
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.request_id.equals(aiRecommendRankResponse.request_id))) {
            return false;
        }
        if (this.status != aiRecommendRankResponse.status) {
            return false;
        }
        thisIsSet = isSetMessage();
        otherIsSet = aiRecommendRankResponse.isSetMessage();
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.message.equals(aiRecommendRankResponse.message))) {
            return false;
        }
        if (this.cost != aiRecommendRankResponse.cost) {
            return false;
        }
        thisIsSet = isSetServer_ip();
        otherIsSet = aiRecommendRankResponse.isSetServer_ip();
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.server_ip.equals(aiRecommendRankResponse.server_ip))) {
            return false;
        }
        thisIsSet = isSetQueue_items_map();
        otherIsSet = aiRecommendRankResponse.isSetQueue_items_map();
        // Map equality delegates to the lists' equals and so to CandidateItem equals for each
        // element.
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.queue_items_map.equals(aiRecommendRankResponse.queue_items_map))) {
            return false;
        }
        thisIsSet = isSetServer_env();
        otherIsSet = aiRecommendRankResponse.isSetServer_env();
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.server_env.equals(aiRecommendRankResponse.server_env))) {
            return false;
        }
        thisIsSet = isSetContext_feature();
        otherIsSet = aiRecommendRankResponse.isSetContext_feature();
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.context_feature.equals(aiRecommendRankResponse.context_feature))) {
            return false;
        }
        thisIsSet = isSetUser_feature();
        otherIsSet = aiRecommendRankResponse.isSetUser_feature();
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.user_feature.equals(aiRecommendRankResponse.user_feature))) {
            return false;
        }
        thisIsSet = isSetDebug_feature_raw_value_map();
        otherIsSet = aiRecommendRankResponse.isSetDebug_feature_raw_value_map();
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.debug_feature_raw_value_map.equals(aiRecommendRankResponse.debug_feature_raw_value_map))) {
            return false;
        }
        thisIsSet = isSetOrigin_request_id();
        otherIsSet = aiRecommendRankResponse.isSetOrigin_request_id();
        if ((thisIsSet || otherIsSet) && !(thisIsSet && otherIsSet && this.origin_request_id.equals(aiRecommendRankResponse.origin_request_id))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each object field contributes a presence flag and, only when present,
        // its value. Two objects equal under equals therefore produce the same hash.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean isSetRequest_id = isSetRequest_id();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.request_id);
        }
        // A constant true is appended in place of the presence flag for status, and again for cost
        // below. This matches equals, which ignores those bits, so equal objects cannot differ in
        // hash through them.
        hashCodeBuilder.append(true);
        hashCodeBuilder.append(this.status);
        isSetRequest_id = isSetMessage();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.message);
        }
        hashCodeBuilder.append(true);
        hashCodeBuilder.append(this.cost);
        isSetRequest_id = isSetServer_ip();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.server_ip);
        }
        isSetRequest_id = isSetQueue_items_map();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.queue_items_map);
        }
        isSetRequest_id = isSetServer_env();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.server_env);
        }
        isSetRequest_id = isSetContext_feature();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.context_feature);
        }
        isSetRequest_id = isSetUser_feature();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.user_feature);
        }
        isSetRequest_id = isSetDebug_feature_raw_value_map();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.debug_feature_raw_value_map);
        }
        isSetRequest_id = isSetOrigin_request_id();
        hashCodeBuilder.append(isSetRequest_id);
        if (isSetRequest_id) {
            hashCodeBuilder.append(this.origin_request_id);
        }
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public int compareTo(AiRecommendRankResponse aiRecommendRankResponse) {
        // Objects of different runtime classes are ordered by class name. Otherwise each field is
        // ordered first by presence, then by value, in id order.
        if (getClass().equals(aiRecommendRankResponse.getClass())) {
            // Boolean compareTo puts false before true, so a struct lacking request_id sorts ahead
            // of one that has it: unset against set yields a negative result and returns at once.
            int compareTo = Boolean.valueOf(isSetRequest_id()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetRequest_id()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetRequest_id()) {
                compareTo = TBaseHelper.compareTo(this.request_id, aiRecommendRankResponse.request_id);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            // Here the presence bit of status takes part, so two structs with the same status
            // value but different bits get a nonzero result.
            compareTo = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetStatus()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetStatus()) {
                compareTo = TBaseHelper.compareTo(this.status, aiRecommendRankResponse.status);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetMessage()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetMessage()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetMessage()) {
                compareTo = TBaseHelper.compareTo(this.message, aiRecommendRankResponse.message);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetCost()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetCost()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetCost()) {
                // The int comparison follows numeric order; cost 5 against cost 9 gives a negative
                // result.
                compareTo = TBaseHelper.compareTo(this.cost, aiRecommendRankResponse.cost);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetServer_ip()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetServer_ip()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetServer_ip()) {
                compareTo = TBaseHelper.compareTo(this.server_ip, aiRecommendRankResponse.server_ip);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetQueue_items_map()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetQueue_items_map()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetQueue_items_map()) {
                // Reached only when both sides hold a map, because the presence comparison above
                // already returned whenever exactly one side had it.
                compareTo = TBaseHelper.compareTo(this.queue_items_map, aiRecommendRankResponse.queue_items_map);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetServer_env()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetServer_env()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetServer_env()) {
                compareTo = TBaseHelper.compareTo(this.server_env, aiRecommendRankResponse.server_env);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetContext_feature()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetContext_feature()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetContext_feature()) {
                compareTo = TBaseHelper.compareTo(this.context_feature, aiRecommendRankResponse.context_feature);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetUser_feature()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetUser_feature()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetUser_feature()) {
                compareTo = TBaseHelper.compareTo(this.user_feature, aiRecommendRankResponse.user_feature);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetDebug_feature_raw_value_map()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetDebug_feature_raw_value_map()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetDebug_feature_raw_value_map()) {
                compareTo = TBaseHelper.compareTo(this.debug_feature_raw_value_map, aiRecommendRankResponse.debug_feature_raw_value_map);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetOrigin_request_id()).compareTo(Boolean.valueOf(aiRecommendRankResponse.isSetOrigin_request_id()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetOrigin_request_id()) {
                compareTo = TBaseHelper.compareTo(this.origin_request_id, aiRecommendRankResponse.origin_request_id);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            return 0;
        }
        // Class names compare as strings, giving a fixed order between different struct classes.
        return getClass().getName().compareTo(aiRecommendRankResponse.getClass().getName());
    }

    public void read(TProtocol protocol) {
        throw null;
    }

    /**
     * validate runs first, so a missing request_id or message raises TProtocolException before
     * anything is written.
     */
    public void write(TProtocol protocol) {
        validate();
        throw null;
    }

    // Throws the given exception without declaring it, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * request_id and message are the only fields checked here. The exception text includes
     * toString(), so the failing struct's content appears in the message.
     */
    public void validate() {
        try {
            if (this.request_id == null) {
                // rethrow lets the checked TProtocolException leave a method that has no throws
                // clause. The caller receives the exception object itself, not a wrapper.
                rethrow(new TProtocolException("Required field 'request_id' was not present! Struct: " + toString()));
            }
            if (this.message == null) {
                rethrow(new TProtocolException("Required field 'message' was not present! Struct: " + toString()));
            }
        } catch (Exception e) {
            rethrow(e);
        }
    }

    @Override
    public String toString() {
        // Always prints request_id, status, message and cost, writing null for absent strings;
        // optional fields appear only when present. A fresh instance prints
        // AiRecommendRankResponse(request_id:null, status:0, message:OK, cost:0).
        StringBuilder stringBuilder = new StringBuilder("AiRecommendRankResponse(");
        stringBuilder.append("request_id:");
        if (this.request_id == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.request_id);
        }
        stringBuilder.append(", ");
        stringBuilder.append("status:");
        stringBuilder.append(this.status);
        stringBuilder.append(", ");
        stringBuilder.append("message:");
        if (this.message == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.message);
        }
        stringBuilder.append(", ");
        stringBuilder.append("cost:");
        stringBuilder.append(this.cost);
        if (isSetServer_ip()) {
            stringBuilder.append(", ");
            stringBuilder.append("server_ip:");
            if (this.server_ip == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.server_ip);
            }
        }
        if (isSetQueue_items_map()) {
            stringBuilder.append(", ");
            stringBuilder.append("queue_items_map:");
            if (this.queue_items_map == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.queue_items_map);
            }
        }
        if (isSetServer_env()) {
            stringBuilder.append(", ");
            stringBuilder.append("server_env:");
            if (this.server_env == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.server_env);
            }
        }
        if (isSetContext_feature()) {
            stringBuilder.append(", ");
            stringBuilder.append("context_feature:");
            if (this.context_feature == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.context_feature);
            }
        }
        if (isSetUser_feature()) {
            stringBuilder.append(", ");
            stringBuilder.append("user_feature:");
            if (this.user_feature == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.user_feature);
            }
        }
        if (isSetDebug_feature_raw_value_map()) {
            stringBuilder.append(", ");
            stringBuilder.append("debug_feature_raw_value_map:");
            if (this.debug_feature_raw_value_map == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.debug_feature_raw_value_map);
            }
        }
        if (isSetOrigin_request_id()) {
            stringBuilder.append(", ");
            stringBuilder.append("origin_request_id:");
            if (this.origin_request_id == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.origin_request_id);
            }
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    static {
        // Builds per-field metadata. Requirement 1 marks a field required and 2 marks it optional.
        // The value descriptors reuse the wire type codes, with 10 as I64 and 15 as LIST, and the
        // EnumMap keeps the entries in enum order.
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 1, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 1, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte) 1, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.COST, new FieldMetaData("cost", (byte) 1, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.SERVER_IP, new FieldMetaData("server_ip", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Describes a map from STRING keys to LIST values, each list holding CandidateItem
        // structs, matching the declared Java type of queue_items_map.
        enumMap.put(_Fields.QUEUE_ITEMS_MAP, new FieldMetaData("queue_items_map", (byte) 2, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new ListMetaData((byte) 15, new StructMetaData((byte) 12, CandidateItem.class)))));
        enumMap.put(_Fields.SERVER_ENV, new FieldMetaData("server_env", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.CONTEXT_FEATURE, new FieldMetaData("context_feature", (byte) 2, new StructMetaData((byte) 12, RankerContextInfo.class)));
        enumMap.put(_Fields.USER_FEATURE, new FieldMetaData("user_feature", (byte) 2, new StructMetaData((byte) 12, RankerUserInfo.class)));
        enumMap.put(_Fields.DEBUG_FEATURE_RAW_VALUE_MAP, new FieldMetaData("debug_feature_raw_value_map", (byte) 2, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 10), new FieldValueMetaData((byte) 11))));
        enumMap.put(_Fields.ORIGIN_REQUEST_ID, new FieldMetaData("origin_request_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Wrapped as unmodifiable before it is published, so a put through metaDataMap throws
        // UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the metadata in Thrift's global registry under this class, so library code can
        // look up the field descriptions by class.
        FieldMetaData.addStructMetaDataMap(AiRecommendRankResponse.class, metaDataMap);
    }
}
