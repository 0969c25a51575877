/*
 * A Thrift struct carrying the response to a homepage panel request: a request id, a status code,
 * a message, a cost, the server address and environment, a list of DrawerInfo results, experiment
 * values keyed by name, and a UserInfo. Object fields count as present when non-null, while the
 * two int fields, status and cost, keep their presence in a two-bit BitSet because an int cannot
 * be null. The _Fields enum and metaDataMap link each field's Thrift id and name to its type and
 * requiredness, which lets generic code reach fields through getFieldValue, setFieldValue and
 * isSet. equals, hashCode, compareTo and toString walk the ten fields in id order, and validate
 * checks the two required string fields.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 面板V2响应
 */
public class AiHomepagePanelResponseV2 implements TBase<AiHomepagePanelResponseV2, AiHomepagePanelResponseV2._Fields>, Serializable, Cloneable {
    /**
     * Each descriptor holds the wire name, a Thrift TType code (11 string, 8 i32, 15 list, 13 map,
     * 12 struct) and the field id; the ids 1 to 10 must match the _Fields constants and the cases
     * in findByThriftId.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AiHomepagePanelResponseV2");
    private static final TField REQUEST_ID_FIELD_DESC = new TField("requestId", (byte) 11, (short) 1);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 2);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 11, (short) 3);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 8, (short) 4);
    private static final TField SERVER_IP_FIELD_DESC = new TField("serverIp", (byte) 11, (short) 5);
    private static final TField DRAWER_INFOS_FIELD_DESC = new TField("drawerInfos", (byte) 15, (short) 6);
    private static final TField SERVER_ENV_FIELD_DESC = new TField("serverEnv", (byte) 11, (short) 7);
    private static final TField ORIGIN_REQUEST_ID_FIELD_DESC = new TField("originRequestId", (byte) 11, (short) 8);
    private static final TField EXP_MAP_FIELD_DESC = new TField("expMap", (byte) 13, (short) 9);
    private static final TField USER_INFO_FIELD_DESC = new TField("userInfo", (byte) 12, (short) 10);

    /**
     * 请求id，与请求对应
     */
    public String requestId;

    /**
     * 响应状态码
     * <p>
     * 0：正常
     * </p>
     */
    public int status;

    /**
     * 描述
     */
    public String message;

    /**
     * 结果总耗时
     */
    public int cost;

    /**
     * 服务器ip
     */
    public String serverIp;

    /**
     * 每个抽屉的结果
     */
    public List<DrawerInfo> drawerInfos;

    /**
     * Field 7, optional in metaDataMap; like the other object fields it counts as set exactly when
     * it is non-null.
     */
    public String serverEnv;

    /**
     * 原始用户请求id
     */
    public String originRequestId;

    /**
     * 返回实验信息
     */
    public Map<String, Integer> expMap;

    /**
     * Field 10, optional; the copy constructor copies it through UserInfo's own copy constructor
     * instead of sharing the reference.
     */
    public UserInfo userInfo;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The first argument is the Thrift field id used on the wire, and the second is the name
         * that findByName looks up.
         */
        REQUEST_ID((short) 1, "requestId"),
        STATUS((short) 2, "status"),
        MESSAGE((short) 3, "message"),
        COST((short) 4, "cost"),
        SERVER_IP((short) 5, "serverIp"),
        DRAWER_INFOS((short) 6, "drawerInfos"),
        SERVER_ENV((short) 7, "serverEnv"),
        ORIGIN_REQUEST_ID((short) 8, "originRequestId"),
        EXP_MAP((short) 9, "expMap"),
        USER_INFO((short) 10, "userInfo");

        /**
         * Filled once in the static block below from every constant, so it maps each wire name to
         * its constant.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                // Keys come from getFieldName, so the lookup matches the names in the field
                // descriptors, such as "drawerInfos" and not "DRAWER_INFOS".
                byName.put(field.getFieldName(), field);
            }

        }

        private final short _thriftId;

        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 10 fall to the default and give null, so an unknown field id such
            // as 11 is reported as null, not as an error.
            switch (fieldId) {
                case 1: // REQUEST_ID
                    return REQUEST_ID;
                case 2: // STATUS
                    return STATUS;
                case 3: // MESSAGE
                    return MESSAGE;
                case 4: // COST
                    return COST;
                case 5: // SERVER_IP
                    return SERVER_IP;
                case 6: // DRAWER_INFOS
                    return DRAWER_INFOS;
                case 7: // SERVER_ENV
                    return SERVER_ENV;
                case 8: // ORIGIN_REQUEST_ID
                    return ORIGIN_REQUEST_ID;
                case 9: // EXP_MAP
                    return EXP_MAP;
                case 10: // USER_INFO
                    return USER_INFO;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from findByThriftId into an exception; for example, id 42 gives
            // "Field 42 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // A plain HashMap lookup, so the match is exact and case-sensitive: "serverIp" finds
            // SERVER_IP, while "serverip" returns null.
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Read-only metadata per field (name, requiredness, value type), keyed by _Fields and built
     * once when the class loads.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The second argument is Thrift's requiredness code: 1 marks fields 1 to 4 as required,
        // and 2 marks fields 5 to 10 as optional.
        tmpMap.put(_Fields.REQUEST_ID,
            new FieldMetaData("requestId", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS,
            new FieldMetaData("status", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MESSAGE,
            new FieldMetaData("message", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COST,
            new FieldMetaData("cost", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SERVER_IP,
            new FieldMetaData("serverIp", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        // Describes a list whose elements are DrawerInfo structs, matching the List<DrawerInfo>
        // field type.
        tmpMap.put(_Fields.DRAWER_INFOS,
            new FieldMetaData("drawerInfos", (byte) 2,
                new ListMetaData((byte) 15,
                    new StructMetaData((byte) 12, DrawerInfo.class))));
        tmpMap.put(_Fields.SERVER_ENV,
            new FieldMetaData("serverEnv", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ORIGIN_REQUEST_ID,
            new FieldMetaData("originRequestId", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        // Describes a map from string keys to i32 values, matching Map<String, Integer>.
        tmpMap.put(_Fields.EXP_MAP,
            new FieldMetaData("expMap", (byte) 2,
                new MapMetaData((byte) 13,
                    new FieldValueMetaData((byte) 11),
                    new FieldValueMetaData((byte) 8))));
        tmpMap.put(_Fields.USER_INFO,
            new FieldMetaData("userInfo", (byte) 2,
                new StructMetaData((byte) 12, UserInfo.class)));
        // Wrapping the map stops callers from changing the shared metadata; the registration after
        // it lets generic Thrift code look up this struct's metadata by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(AiHomepagePanelResponseV2.class, metaDataMap);
    }

    // isset id assignments
    private static final int __STATUS_ISSET_ID = 0;
    /**
     * Bit indexes in __isset_bit_vector: bit 0 records whether status was assigned and bit 1
     * whether cost was.
     */
    private static final int __COST_ISSET_ID = 1;
    /**
     * Presence flags for the two int fields, which cannot use null; both bits start clear.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    /**
     * After this constructor, status is 0 with its bit clear, so isSetStatus is false, while
     * message is "OK" and non-null, so isSetMessage is true; requestId stays null, and validate
     * fails until it is set.
     */
    public AiHomepagePanelResponseV2() {
        this.status = 0;

        this.message = "OK";

    }

    /**
     * Calls this() first so the defaults are applied, then overwrites the four values and sets
     * both isset bits; a null message passed here leaves message null and makes validate fail.
     */
    public AiHomepagePanelResponseV2(
        String requestId,
        int status,
        String message,
        int cost) {
        this();
        this.requestId = requestId;
        this.status = status;
        setStatusIsSet(true);
        this.message = message;
        this.cost = cost;
        setCostIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public AiHomepagePanelResponseV2(AiHomepagePanelResponseV2 other) {
        // Copies both presence bits exactly; this constructor does not call this(), so a null
        // message in other stays null here instead of becoming "OK".
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetRequestId()) {
            this.requestId = other.requestId;
        }
        // Ints are copied whether or not their bits are set, so the copy keeps a value that an
        // unset call left behind.
        this.status = other.status;
        if (other.isSetMessage()) {
            this.message = other.message;
        }
        this.cost = other.cost;
        if (other.isSetServerIp()) {
            this.serverIp = other.serverIp;
        }
        if (other.isSetDrawerInfos()) {
            // Each element is copied through DrawerInfo's copy constructor into a new ArrayList,
            // so changes to the copy's list or its elements do not reach other.
            List<DrawerInfo> __this__drawerInfos = new ArrayList<DrawerInfo>();
            for (DrawerInfo other_element : other.drawerInfos) {
                __this__drawerInfos.add(new DrawerInfo(other_element));
            }
            this.drawerInfos = __this__drawerInfos;
        }
        if (other.isSetServerEnv()) {
            this.serverEnv = other.serverEnv;
        }
        if (other.isSetOriginRequestId()) {
            this.originRequestId = other.originRequestId;
        }
        if (other.isSetExpMap()) {
            // A new HashMap with the same entries; String keys and Integer values are immutable,
            // so sharing them does not link the two maps.
            Map<String, Integer> __this__expMap = new HashMap<String, Integer>();
            for (Map.Entry<String, Integer> other_element : other.expMap.entrySet()) {

                String other_element_key = other_element.getKey();
                Integer other_element_value = other_element.getValue();

                __this__expMap.put(other_element_key, other_element_value);
            }
            this.expMap = __this__expMap;
        }
        if (other.isSetUserInfo()) {
            this.userInfo = new UserInfo(other.userInfo);
        }
    }

    /**
     * Equivalent to the copy constructor, including the deep copies of drawerInfos, expMap and
     * userInfo.
     */
    public AiHomepagePanelResponseV2 deepCopy() {
        return new AiHomepagePanelResponseV2(this);
    }

    /**
     * Resets status and message to the no-argument constructor's defaults (0 and "OK"), clears
     * cost and its bit, and nulls every other object field.
     */
    @Override
    public void clear() {
        this.requestId = null;
        this.status = 0;

        this.message = "OK";

        setCostIsSet(false);
        this.cost = 0;
        this.serverIp = null;
        this.drawerInfos = null;
        this.serverEnv = null;
        this.originRequestId = null;
        this.expMap = null;
        this.userInfo = null;
    }

    /**
     * 请求id，与请求对应
     */
    public String getRequestId() {
        return this.requestId;
    }

    /**
     * 请求id，与请求对应
     */
    public AiHomepagePanelResponseV2 setRequestId(String requestId) {
        // Stores the reference as given and returns this for chaining, e.g. new
        // AiHomepagePanelResponseV2().setRequestId("r1").setStatus(0).
        this.requestId = requestId;
        return this;
    }

    public void unsetRequestId() {
        this.requestId = null;
    }

    /**
     * Returns true if field requestId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRequestId() {
        // For object fields, presence is simply non-null; validate relies on this check for
        // requestId.
        return this.requestId != null;
    }

    /**
     * For object fields, passing true does nothing, since only a value can make the field present;
     * passing false nulls it.
     */
    public void setRequestIdIsSet(boolean value) {
        if (!value) {
            this.requestId = null;
        }
    }

    /**
     * 响应状态码
     * <p>
     * 0：正常
     * </p>
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * 响应状态码
     * <p>
     * 0：正常
     * </p>
     */
    public AiHomepagePanelResponseV2 setStatus(int status) {
        // Setting a value also sets bit 0, so isSetStatus turns true even when the value is 0.
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    public void unsetStatus() {
        // Clears only the presence bit; the int keeps its value, so getStatus still returns it and
        // equals still compares it.
        __isset_bit_vector.clear(__STATUS_ISSET_ID);
    }

    /**
     * Returns true if field status is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStatus() {
        return __isset_bit_vector.get(__STATUS_ISSET_ID);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bit_vector.set(__STATUS_ISSET_ID, value);
    }

    /**
     * 描述
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * 描述
     */
    public AiHomepagePanelResponseV2 setMessage(String message) {
        // Passing null makes isSetMessage false, and validate then rejects the struct.
        this.message = message;
        return this;
    }

    public void unsetMessage() {
        this.message = null;
    }

    /**
     * Returns true if field message is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMessage() {
        return this.message != null;
    }

    public void setMessageIsSet(boolean value) {
        if (!value) {
            this.message = null;
        }
    }

    /**
     * 结果总耗时
     */
    public int getCost() {
        return this.cost;
    }

    /**
     * 结果总耗时
     */
    public AiHomepagePanelResponseV2 setCost(int cost) {
        // Like setStatus, this sets bit 1 even for a cost of 0.
        this.cost = cost;
        setCostIsSet(true);
        return this;
    }

    public void unsetCost() {
        // Clears bit 1 only; the stored cost keeps its value.
        __isset_bit_vector.clear(__COST_ISSET_ID);
    }

    /**
     * Returns true if field cost is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCost() {
        return __isset_bit_vector.get(__COST_ISSET_ID);
    }

    public void setCostIsSet(boolean value) {
        __isset_bit_vector.set(__COST_ISSET_ID, value);
    }

    /**
     * 服务器ip
     */
    public String getServerIp() {
        return this.serverIp;
    }

    /**
     * 服务器ip
     */
    public AiHomepagePanelResponseV2 setServerIp(String serverIp) {
        this.serverIp = serverIp;
        return this;
    }

    public void unsetServerIp() {
        this.serverIp = null;
    }

    /**
     * Returns true if field serverIp is set (has been assigned a value) and false otherwise
     */
    public boolean isSetServerIp() {
        return this.serverIp != null;
    }

    public void setServerIpIsSet(boolean value) {
        if (!value) {
            this.serverIp = null;
        }
    }

    /**
     * 每个抽屉的结果
     */
    public List<DrawerInfo> getDrawerInfos() {
        return this.drawerInfos;
    }

    /**
     * 每个抽屉的结果
     */
    public AiHomepagePanelResponseV2 setDrawerInfos(List<DrawerInfo> drawerInfos) {
        // Keeps the caller's list object, so later changes to that list show up in this response.
        this.drawerInfos = drawerInfos;
        return this;
    }

    public void unsetDrawerInfos() {
        this.drawerInfos = null;
    }

    /**
     * Returns true if field drawerInfos is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDrawerInfos() {
        return this.drawerInfos != null;
    }

    public void setDrawerInfosIsSet(boolean value) {
        if (!value) {
            this.drawerInfos = null;
        }
    }

    public java.util.Iterator<DrawerInfo> getDrawerInfosIterator() {
        // Returns null rather than an empty iterator when the list is unset, so callers must check
        // for null first.
        return (this.drawerInfos == null) ? null : this.drawerInfos.iterator();
    }

    public int getDrawerInfosSize() {
        // Gives 0 for both an unset list and an empty one; use isSetDrawerInfos to tell them
        // apart.
        return (this.drawerInfos == null) ? 0 : this.drawerInfos.size();
    }

    public void addToDrawerInfos(DrawerInfo elem) {
        // Creates the list on first use, so adding to a fresh response makes drawerInfos present.
        if (this.drawerInfos == null) {
            this.drawerInfos = new ArrayList<DrawerInfo>();
        }
        this.drawerInfos.add(elem);
    }

    public String getServerEnv() {
        return this.serverEnv;
    }

    public AiHomepagePanelResponseV2 setServerEnv(String serverEnv) {
        this.serverEnv = serverEnv;
        return this;
    }

    public void unsetServerEnv() {
        this.serverEnv = null;
    }

    /**
     * Returns true if field serverEnv is set (has been assigned a value) and false otherwise
     */
    public boolean isSetServerEnv() {
        return this.serverEnv != null;
    }

    public void setServerEnvIsSet(boolean value) {
        if (!value) {
            this.serverEnv = null;
        }
    }

    /**
     * 原始用户请求id
     */
    public String getOriginRequestId() {
        return this.originRequestId;
    }

    /**
     * 原始用户请求id
     */
    public AiHomepagePanelResponseV2 setOriginRequestId(String originRequestId) {
        this.originRequestId = originRequestId;
        return this;
    }

    public void unsetOriginRequestId() {
        this.originRequestId = null;
    }

    /**
     * Returns true if field originRequestId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOriginRequestId() {
        return this.originRequestId != null;
    }

    public void setOriginRequestIdIsSet(boolean value) {
        if (!value) {
            this.originRequestId = null;
        }
    }

    /**
     * 返回实验信息
     */
    public Map<String, Integer> getExpMap() {
        return this.expMap;
    }

    /**
     * 返回实验信息
     */
    public AiHomepagePanelResponseV2 setExpMap(Map<String, Integer> expMap) {
        // Keeps the caller's map object, so it is shared, not copied.
        this.expMap = expMap;
        return this;
    }

    public void unsetExpMap() {
        this.expMap = null;
    }

    /**
     * Returns true if field expMap is set (has been assigned a value) and false otherwise
     */
    public boolean isSetExpMap() {
        return this.expMap != null;
    }

    public void setExpMapIsSet(boolean value) {
        if (!value) {
            this.expMap = null;
        }
    }

    public void putToExpMap(String key, int val) {
        // Creates the map on first use; val is boxed, and a repeated key replaces the old value,
        // e.g. putting ("a",1) then ("a",2) leaves size 1 with value 2.
        if (this.expMap == null) {
            this.expMap = new HashMap<String, Integer>();
        }
        this.expMap.put(key, val);
    }

    public int getExpMapSize() {
        // Gives 0 for both an unset map and an empty one.
        return (this.expMap == null) ? 0 : this.expMap.size();
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public AiHomepagePanelResponseV2 setUserInfo(UserInfo userInfo) {
        // Stores the caller's UserInfo reference without copying it.
        this.userInfo = userInfo;
        return this;
    }

    public void unsetUserInfo() {
        this.userInfo = null;
    }

    /**
     * Returns true if field userInfo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUserInfo() {
        return this.userInfo != null;
    }

    public void setUserInfoIsSet(boolean value) {
        if (!value) {
            this.userInfo = null;
        }
    }

    @Override
    public _Fields fieldForId(int thriftId) {
        // Delegates to findByThriftId, so an unknown id gives null.
        return _Fields.findByThriftId(thriftId);
    }

    public Object getFieldValue(_Fields field) {
        // status and cost come back boxed no matter what their isset bits say, while object fields
        // may come back null; a null field argument causes a NullPointerException from the enum
        // switch.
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
            return getServerIp();

        case DRAWER_INFOS:
            return getDrawerInfos();

        case SERVER_ENV:
            return getServerEnv();

        case ORIGIN_REQUEST_ID:
            return getOriginRequestId();

        case EXP_MAP:
            return getExpMap();

        case USER_INFO:
            return getUserInfo();

        }
        // Reached only by a constant missing from the switch; all ten are handled above.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Null is rejected explicitly here, unlike getFieldValue and setFieldValue.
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
            return isSetServerIp();
        case DRAWER_INFOS:
            return isSetDrawerInfos();
        case SERVER_ENV:
            return isSetServerEnv();
        case ORIGIN_REQUEST_ID:
            return isSetOriginRequestId();
        case EXP_MAP:
            return isSetExpMap();
        case USER_INFO:
            return isSetUserInfo();
        }
        throw new IllegalStateException();
    }

    public void setFieldValue(_Fields field, Object value) {
        // A null value means unset; otherwise the value is cast to the field's type, so an
        // argument of the wrong type throws ClassCastException, and an Integer is unboxed for
        // status and cost.
        switch (field) {
        case REQUEST_ID:
            if (value == null) {
                unsetRequestId();
            } else {
                setRequestId((String) value);
            }
            break;

        case STATUS:
            if (value == null) {
                // For the int fields, a null value clears only the presence bit and leaves the
                // stored number in place.
                unsetStatus();
            } else {
                setStatus((Integer) value);
            }
            break;

        case MESSAGE:
            if (value == null) {
                unsetMessage();
            } else {
                setMessage((String) value);
            }
            break;

        case COST:
            if (value == null) {
                unsetCost();
            } else {
                setCost((Integer) value);
            }
            break;

        case SERVER_IP:
            if (value == null) {
                unsetServerIp();
            } else {
                setServerIp((String) value);
            }
            break;

        case DRAWER_INFOS:
            if (value == null) {
                unsetDrawerInfos();
            } else {
                // An unchecked cast: the element type of the list is not checked here.
                setDrawerInfos((List<DrawerInfo>) value);
            }
            break;

        case SERVER_ENV:
            if (value == null) {
                unsetServerEnv();
            } else {
                setServerEnv((String) value);
            }
            break;

        case ORIGIN_REQUEST_ID:
            if (value == null) {
                unsetOriginRequestId();
            } else {
                setOriginRequestId((String) value);
            }
            break;

        case EXP_MAP:
            if (value == null) {
                unsetExpMap();
            } else {
                setExpMap((Map<String, Integer>) value);
            }
            break;

        case USER_INFO:
            if (value == null) {
                unsetUserInfo();
            } else {
                setUserInfo((UserInfo) value);
            }
            break;

        }
    }

    @Override
    public boolean equals(Object _that) {
        // Any non-instance, and null, gives false; instances go to the typed overload below.
        if (_that == null) {
            return false;
        }
        if (_that instanceof AiHomepagePanelResponseV2) {
            return this.equals((AiHomepagePanelResponseV2) _that);
        } else {
            return false;
        }
    }

    public boolean equals(AiHomepagePanelResponseV2 that) {
        if (that == null) {
            return false;
        }

        // The rule for each object field: if either side has it, both must have it and the values
        // must be equal; if neither has it, the field is skipped, e.g. null and "r1" gives false.
        boolean this_present_requestId = true && this.isSetRequestId();
        boolean that_present_requestId = true && that.isSetRequestId();
        if (this_present_requestId || that_present_requestId) {
            if (!(this_present_requestId && that_present_requestId)) {
                return false;
            }
            if (!this.requestId.equals(that.requestId)) {
                return false;
            }
        }

        // Presence is fixed to true, so status is compared by value alone and its isset bit is
        // ignored.
        boolean this_present_status = true;
        boolean that_present_status = true;
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status)) {
                return false;
            }
            if (this.status != that.status) {
                return false;
            }
        }

        boolean this_present_message = true && this.isSetMessage();
        boolean that_present_message = true && that.isSetMessage();
        if (this_present_message || that_present_message) {
            if (!(this_present_message && that_present_message)) {
                return false;
            }
            if (!this.message.equals(that.message)) {
                return false;
            }
        }

        // Same as status: cost is compared by value whether or not bit 1 is set.
        boolean this_present_cost = true;
        boolean that_present_cost = true;
        if (this_present_cost || that_present_cost) {
            if (!(this_present_cost && that_present_cost)) {
                return false;
            }
            if (this.cost != that.cost) {
                return false;
            }
        }

        boolean this_present_serverIp = true && this.isSetServerIp();
        boolean that_present_serverIp = true && that.isSetServerIp();
        if (this_present_serverIp || that_present_serverIp) {
            if (!(this_present_serverIp && that_present_serverIp)) {
                return false;
            }
            if (!this.serverIp.equals(that.serverIp)) {
                return false;
            }
        }

        boolean this_present_drawerInfos = true && this.isSetDrawerInfos();
        boolean that_present_drawerInfos = true && that.isSetDrawerInfos();
        if (this_present_drawerInfos || that_present_drawerInfos) {
            if (!(this_present_drawerInfos && that_present_drawerInfos)) {
                return false;
            }
            // List.equals compares element by element in order, using DrawerInfo.equals.
            if (!this.drawerInfos.equals(that.drawerInfos)) {
                return false;
            }
        }

        boolean this_present_serverEnv = true && this.isSetServerEnv();
        boolean that_present_serverEnv = true && that.isSetServerEnv();
        if (this_present_serverEnv || that_present_serverEnv) {
            if (!(this_present_serverEnv && that_present_serverEnv)) {
                return false;
            }
            if (!this.serverEnv.equals(that.serverEnv)) {
                return false;
            }
        }

        boolean this_present_originRequestId = true && this.isSetOriginRequestId();
        boolean that_present_originRequestId = true && that.isSetOriginRequestId();
        if (this_present_originRequestId || that_present_originRequestId) {
            if (!(this_present_originRequestId && that_present_originRequestId)) {
                return false;
            }
            if (!this.originRequestId.equals(that.originRequestId)) {
                return false;
            }
        }

        boolean this_present_expMap = true && this.isSetExpMap();
        boolean that_present_expMap = true && that.isSetExpMap();
        if (this_present_expMap || that_present_expMap) {
            if (!(this_present_expMap && that_present_expMap)) {
                return false;
            }
            // Map.equals compares entries without regard to order.
            if (!this.expMap.equals(that.expMap)) {
                return false;
            }
        }

        boolean this_present_userInfo = true && this.isSetUserInfo();
        boolean that_present_userInfo = true && that.isSetUserInfo();
        if (this_present_userInfo || that_present_userInfo) {
            if (!(this_present_userInfo && that_present_userInfo)) {
                return false;
            }
            if (!this.userInfo.equals(that.userInfo)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field: each field adds its presence flag and then, if present,
        // its value, with status and cost always included, just as equals always compares them.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_requestId = true && (isSetRequestId());
        builder.append(present_requestId);
        if (present_requestId)
            builder.append(requestId);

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

        boolean present_serverIp = true && (isSetServerIp());
        builder.append(present_serverIp);
        if (present_serverIp)
            builder.append(serverIp);

        boolean present_drawerInfos = true && (isSetDrawerInfos());
        builder.append(present_drawerInfos);
        if (present_drawerInfos)
            builder.append(drawerInfos);

        boolean present_serverEnv = true && (isSetServerEnv());
        builder.append(present_serverEnv);
        if (present_serverEnv)
            builder.append(serverEnv);

        boolean present_originRequestId = true && (isSetOriginRequestId());
        builder.append(present_originRequestId);
        if (present_originRequestId)
            builder.append(originRequestId);

        boolean present_expMap = true && (isSetExpMap());
        builder.append(present_expMap);
        if (present_expMap)
            builder.append(expMap);

        boolean present_userInfo = true && (isSetUserInfo());
        builder.append(present_userInfo);
        if (present_userInfo)
            builder.append(userInfo);

        return builder.toHashCode();
    }

    @Override
    public int compareTo(AiHomepagePanelResponseV2 other) {
        // Objects of different runtime classes are ordered by class name alone, before any field
        // is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a response without requestId sorts before
        // one that has it; values are compared only when both have the field.
        lastComparison = Boolean.valueOf(isSetRequestId()).compareTo(other.isSetRequestId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequestId()) {
            lastComparison = TBaseHelper.compareTo(this.requestId, other.requestId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Here status counts through its isset bit as well as its value, whereas equals looks only
        // at the value; two objects can therefore be equal yet compare as nonzero.
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            lastComparison = TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMessage()) {
            lastComparison = TBaseHelper.compareTo(this.message, other.message);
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
        lastComparison = Boolean.valueOf(isSetServerIp()).compareTo(other.isSetServerIp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServerIp()) {
            lastComparison = TBaseHelper.compareTo(this.serverIp, other.serverIp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDrawerInfos()).compareTo(other.isSetDrawerInfos());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDrawerInfos()) {
            // Lists, maps and structs are compared through TBaseHelper, and the first field that
            // differs decides the result.
            lastComparison = TBaseHelper.compareTo(this.drawerInfos, other.drawerInfos);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetServerEnv()).compareTo(other.isSetServerEnv());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServerEnv()) {
            lastComparison = TBaseHelper.compareTo(this.serverEnv, other.serverEnv);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOriginRequestId()).compareTo(other.isSetOriginRequestId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOriginRequestId()) {
            lastComparison = TBaseHelper.compareTo(this.originRequestId, other.originRequestId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpMap()).compareTo(other.isSetExpMap());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpMap()) {
            lastComparison = TBaseHelper.compareTo(this.expMap, other.expMap);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserInfo()).compareTo(other.isSetUserInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserInfo()) {
            lastComparison = TBaseHelper.compareTo(this.userInfo, other.userInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field ties, both in presence and in value.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) {
        throw null;

    }

    @Override
    public void write(TProtocol thrift) {
        // Runs the required-field check first, so a missing requestId or message shows up as a
        // TProtocolException.
        validate();

        throw null;
    }

    @Override
    public String toString() {
        // requestId, status, message and cost are always printed (a null string as "null"), and
        // later fields only when set, e.g. "AiHomepagePanelResponseV2(requestId:r1, status:0,
        // message:OK, cost:12)".
        StringBuilder sb = new StringBuilder("AiHomepagePanelResponseV2(");
        boolean first = true;

        sb.append("requestId:");
        if (this.requestId == null) {
            sb.append("null");
        } else {
            sb.append(this.requestId);
        }
        // Once requestId is written, first is false, so each later field gets a ", " before it.
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("status:");
        sb.append(this.status);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("message:");
        if (this.message == null) {
            sb.append("null");
        } else {
            sb.append(this.message);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("cost:");
        sb.append(this.cost);
        first = false;
        // Optional fields that are not set are left out entirely, not printed as "null".
        if (isSetServerIp()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("serverIp:");
            if (this.serverIp == null) {
                sb.append("null");
            } else {
                sb.append(this.serverIp);
            }
            first = false;
        }
        if (isSetDrawerInfos()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("drawerInfos:");
            if (this.drawerInfos == null) {
                sb.append("null");
            } else {
                sb.append(this.drawerInfos);
            }
            first = false;
        }
        if (isSetServerEnv()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("serverEnv:");
            if (this.serverEnv == null) {
                sb.append("null");
            } else {
                sb.append(this.serverEnv);
            }
            first = false;
        }
        if (isSetOriginRequestId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("originRequestId:");
            if (this.originRequestId == null) {
                sb.append("null");
            } else {
                sb.append(this.originRequestId);
            }
            first = false;
        }
        if (isSetExpMap()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("expMap:");
            if (this.expMap == null) {
                sb.append("null");
            } else {
                sb.append(this.expMap);
            }
            first = false;
        }
        if (isSetUserInfo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("userInfo:");
            if (this.userInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.userInfo);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * 验证必填字段，写入前调用
     *
     * @throws dj.d_2 if requestId or message is not set
     */
    public void validate() {
        // Only requestId and message are checked; status and cost have no null state to test, and
        // the thrown message includes the whole struct through toString.
        try {
            // check for required fields
            if (requestId == null) {
                throw new TProtocolException(
                    "Required field 'requestId' was not present! Struct: "
                        + toString());
            }
            if (message == null) {
                throw new TProtocolException(
                    "Required field 'message' was not present! Struct: "
                        + toString());
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that the path
            // ends here, so the checked TProtocolException leaves validate without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at run time, so the original throwable is
        // rethrown unchanged.
        throw (T) thrown;
    }
}
