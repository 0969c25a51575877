/*
 * Carries one record of device identifiers, user and app attributes, location, client flags and a
 * token, and moves it to and from Thrift's wire format. read() fills fields by wire id and type,
 * and write() sends them back out in ascending id order, ending with a stop marker. For the two
 * doubles and two booleans, presence lives in __isset_bit_vector: setLongitude, setLatitude,
 * read(), setFieldValue, clear() and the copy constructor update those bits, and every other
 * method only reads them. The nested _Fields enum and the static metaDataMap link each wire id to
 * its schema name, and isSet, getFieldValue and setFieldValue use those constants for access one
 * field at a time.
 */
package com.xiaomi.data.aiservice.xiaoai;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct holding device, user, app and client-state values. Every field is optional: a
 * string counts as present when it is non-null, and the four primitive fields track presence in a
 * separate bit vector. equals, hashCode, compareTo, write and toString all go by presence first,
 * so a field that is absent and a field that holds a default value are treated as different.
 */
public class UserDeviceInfo implements TBase<UserDeviceInfo, UserDeviceInfo._Fields>, Serializable, Cloneable {
    /**
     * Keyed by _Fields. The map behind it is an EnumMap, so it iterates in enum declaration order,
     * which is also wire id order from 1 to 35.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Passed to writeStructBegin in write(). read() never compares this name against anything.
     * Incoming fields are matched only by the id and type carried in each field header.
     */
    private static final TStruct STRUCT_DESC = new TStruct("UserDeviceInfo");
    /**
     * The byte is the Thrift wire type: 11 is STRING, 4 is DOUBLE and 2 is BOOL. The short is the
     * field id written on the wire. Peers match fields by that id, so it must never be renumbered
     * or reused for another type, or old and new data would be read into the wrong fields.
     */
    private static final TField DEVICE_ID_FIELD_DESC = new TField("device_id", (byte) 11, (short) 1);
    /**
     * Ids run from 1 to 35 with no gaps. Each id appears once among these descriptors, once in the
     * read() switch, once in findByThriftId and once in the _Fields enum, and all four places have
     * to agree for a field to round-trip.
     */
    private static final TField MASK_DEVICE_ID_FIELD_DESC = new TField("mask_device_id", (byte) 11, (short) 2);
    private static final TField USER_ID_FIELD_DESC = new TField("user_id", (byte) 11, (short) 3);
    private static final TField MASK_USER_ID_FIELD_DESC = new TField("mask_user_id", (byte) 11, (short) 4);
    private static final TField APP_ID_FIELD_DESC = new TField("app_id", (byte) 11, (short) 5);
    private static final TField APP_NAME_FIELD_DESC = new TField("app_name", (byte) 11, (short) 6);
    private static final TField APP_CATEGORY_FIELD_DESC = new TField("app_category", (byte) 11, (short) 7);
    private static final TField USER_AGENT_FIELD_DESC = new TField("user_agent", (byte) 11, (short) 8);
    private static final TField OAID_FIELD_DESC = new TField("oaid", (byte) 11, (short) 9);
    private static final TField IMEI_FIELD_DESC = new TField("imei", (byte) 11, (short) 10);
    private static final TField AAID_FIELD_DESC = new TField("aaid", (byte) 11, (short) 11);
    private static final TField VAID_FIELD_DESC = new TField("vaid", (byte) 11, (short) 12);
    private static final TField UDID_FIELD_DESC = new TField("udid", (byte) 11, (short) 13);
    /**
     * Longitude and latitude go on the wire as 8-byte doubles (type 4), not as strings like the
     * other location and identity fields.
     */
    private static final TField LONGITUDE_FIELD_DESC = new TField("longitude", (byte) 4, (short) 14);
    private static final TField LATITUDE_FIELD_DESC = new TField("latitude", (byte) 4, (short) 15);
    private static final TField GENDER_FIELD_DESC = new TField("gender", (byte) 11, (short) 16);
    private static final TField IP_FIELD_DESC = new TField("ip", (byte) 11, (short) 17);
    private static final TField TIME_ZONE_FIELD_DESC = new TField("time_zone", (byte) 11, (short) 18);
    private static final TField NETWORK_FIELD_DESC = new TField("network", (byte) 11, (short) 19);
    private static final TField BIND_ID_FIELD_DESC = new TField("bind_id", (byte) 11, (short) 20);
    private static final TField MODE_FIELD_DESC = new TField("mode", (byte) 11, (short) 21);
    private static final TField AGE_FIELD_DESC = new TField("age", (byte) 11, (short) 22);
    private static final TField CONTEXT_FIELD_DESC = new TField("context", (byte) 11, (short) 23);
    private static final TField USER_INFO_EXTEND_FIELD_DESC = new TField("user_info_extend", (byte) 11, (short) 24);
    private static final TField DEVICE_MODEL_FIELD_DESC = new TField("device_model", (byte) 11, (short) 25);
    private static final TField MIOT_VERSION_FIELD_DESC = new TField("miot_version", (byte) 11, (short) 26);
    private static final TField ACCEPT_LANGUAGE_FIELD_DESC = new TField("accept_language", (byte) 11, (short) 27);
    private static final TField SCREEN_SIZE_FIELD_DESC = new TField("screen_size", (byte) 11, (short) 28);
    private static final TField VOICE_ID_FIELD_DESC = new TField("voice_id", (byte) 11, (short) 29);
    private static final TField VOICE_NICKNAME_FIELD_DESC = new TField("voice_nickname", (byte) 11, (short) 30);
    /**
     * The two flags use type 2 (BOOL) and need presence bits, because a primitive boolean cannot
     * be null.
     */
    private static final TField VOR_WAKEUP_SWITCH_FIELD_DESC = new TField("vor_wakeup_switch", (byte) 2, (short) 31);
    private static final TField IS_NON_SPEED_VERSION_FIELD_DESC = new TField("is_non_speed_version", (byte) 2, (short) 32);
    private static final TField WAKEUP_QUERY_ORIGIN_FIELD_DESC = new TField("wakeup_query_origin", (byte) 11, (short) 33);
    private static final TField FOREGROUND_APP_FIELD_DESC = new TField("foreground_app", (byte) 11, (short) 34);
    /**
     * Id 35 is the highest id in use. A new field would need an unused id, plus matching entries
     * in every per-field switch and block of this class, including equals, hashCode, compareTo,
     * write, read and toString.
     */
    private static final TField ACCESS_TOKEN_FIELD_DESC = new TField("access_token", (byte) 11, (short) 35);
    /**
     * Field declaration order here has no effect on the wire. Only the descriptor ids and the
     * order of the blocks in write() decide what is serialized.
     */
    public String access_token;
    public String accept_language;
    public String aaid;
    public String age;
    public String app_category;
    public String app_id;
    public String app_name;
    public String bind_id;
    public String context;
    /**
     * Public and assignable directly. For string fields that also changes presence: assigning null
     * makes the field absent, and any non-null value, an empty string included, makes it present.
     */
    public String device_id;
    public String device_model;
    public String foreground_app;
    public String gender;
    public String imei;
    public String ip;
    /**
     * A primitive value that was never set reads as false (or 0.0 for the doubles) in the field
     * itself. Callers have to check the matching isSet method to tell "unset" apart from a real
     * false or zero.
     */
    public boolean is_non_speed_version;
    /**
     * Pairs with bit 1 of __isset_bit_vector, as longitude pairs with bit 0. Both doubles stay 0.0
     * until they are set, read from the wire or copied from another instance.
     */
    public double latitude;
    public double longitude;
    public String mask_device_id;
    public String mask_user_id;
    public String miot_version;
    public String mode;
    public String network;
    public String oaid;
    public String screen_size;
    public String time_zone;
    public String udid;
    public String user_agent;
    public String user_id;
    public String user_info_extend;
    public String vaid;
    public String voice_id;
    public String voice_nickname;
    /**
     * Pairs with bit 2. read() and setFieldValue are the shown paths that set this value and its
     * bit together.
     */
    public boolean vor_wakeup_switch;
    public String wakeup_query_origin;
    /**
     * Presence bits for the primitive fields: bit 0 is longitude, bit 1 latitude, bit 2
     * vor_wakeup_switch, bit 3 is_non_speed_version. Assigning one of these public fields directly
     * leaves its bit unchanged. write() would then skip the field, or send a stale value if the
     * bit was already set.
     */
    private BitSet __isset_bit_vector = new BitSet(4);

    static {
        // Field-id-to-metadata table. In FieldMetaData the middle byte 2 is the OPTIONAL
        // requirement type, which matches validate() checking nothing. The inner byte repeats the
        // wire type from the descriptors above.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Each entry's name string repeats the TField descriptor name and the _Fields name. They
        // are separate literals and nothing in this class checks that they match.
        tmpMap.put(_Fields.DEVICE_ID, new FieldMetaData("device_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MASK_DEVICE_ID, new FieldMetaData("mask_device_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.USER_ID, new FieldMetaData("user_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MASK_USER_ID, new FieldMetaData("mask_user_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.APP_ID, new FieldMetaData("app_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.APP_NAME, new FieldMetaData("app_name", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.APP_CATEGORY, new FieldMetaData("app_category", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.USER_AGENT, new FieldMetaData("user_agent", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.OAID, new FieldMetaData("oaid", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IMEI, new FieldMetaData("imei", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.AAID, new FieldMetaData("aaid", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.VAID, new FieldMetaData("vaid", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.UDID, new FieldMetaData("udid", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Inner type 4 marks longitude as a double, matching LONGITUDE_FIELD_DESC. The latitude
        // entry on the next line follows the same rule.
        tmpMap.put(_Fields.LONGITUDE, new FieldMetaData("longitude", (byte) 2, new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.LATITUDE, new FieldMetaData("latitude", (byte) 2, new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.GENDER, new FieldMetaData("gender", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IP, new FieldMetaData("ip", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TIME_ZONE, new FieldMetaData("time_zone", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.NETWORK, new FieldMetaData("network", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.BIND_ID, new FieldMetaData("bind_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MODE, new FieldMetaData("mode", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.AGE, new FieldMetaData("age", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CONTEXT, new FieldMetaData("context", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.USER_INFO_EXTEND, new FieldMetaData("user_info_extend", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.DEVICE_MODEL, new FieldMetaData("device_model", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MIOT_VERSION, new FieldMetaData("miot_version", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ACCEPT_LANGUAGE, new FieldMetaData("accept_language", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SCREEN_SIZE, new FieldMetaData("screen_size", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.VOICE_ID, new FieldMetaData("voice_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.VOICE_NICKNAME, new FieldMetaData("voice_nickname", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Both bytes are 2 here, but they mean different things: the middle one is the OPTIONAL
        // requirement and the inner one is the BOOL value type.
        tmpMap.put(_Fields.VOR_WAKEUP_SWITCH, new FieldMetaData("vor_wakeup_switch", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.IS_NON_SPEED_VERSION, new FieldMetaData("is_non_speed_version", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.WAKEUP_QUERY_ORIGIN, new FieldMetaData("wakeup_query_origin", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.FOREGROUND_APP, new FieldMetaData("foreground_app", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ACCESS_TOKEN, new FieldMetaData("access_token", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Wrapped as unmodifiable because the map is public and shared by all instances.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the table globally under this class, so Thrift's reflective helpers can look
        // it up by class. This runs once, during class initialization.
        FieldMetaData.addStructMetaDataMap(UserDeviceInfo.class, metaDataMap);
    }

    /**
     * Returns this so setter calls can be chained. Passing null makes the field absent, because
     * presence for string fields is the null check.
     */
    public UserDeviceInfo setDevice_id(String device_id2) {
        // Stores the reference as given, with no trimming or checking. Any string, including an
        // empty one, becomes the value write() sends as field 1.
        this.device_id = device_id2;
        return this;
    }

    /**
     * Presence for string fields is simply non-null. There is no separate flag to keep in sync.
     */
    public boolean isSetDevice_id() {
        return this.device_id != null;
    }

    public boolean isSetMask_device_id() {
        return this.mask_device_id != null;
    }

    /**
     * Uses the same chaining pattern as setDevice_id. The new value replaces any earlier one and
     * is what write() sends as field 3.
     */
    public UserDeviceInfo setUser_id(String user_id2) {
        this.user_id = user_id2;
        return this;
    }

    public boolean isSetUser_id() {
        return this.user_id != null;
    }

    public boolean isSetMask_user_id() {
        return this.mask_user_id != null;
    }

    /**
     * Replaces app_id, which write() sends as field 5. A null argument makes the field absent, so
     * it is left out of the output.
     */
    public UserDeviceInfo setApp_id(String app_id2) {
        this.app_id = app_id2;
        return this;
    }

    public boolean isSetApp_id() {
        return this.app_id != null;
    }

    public boolean isSetApp_name() {
        return this.app_name != null;
    }

    public boolean isSetApp_category() {
        return this.app_category != null;
    }

    /**
     * Replaces user_agent, which write() sends as field 8. The text is kept exactly as passed.
     */
    public UserDeviceInfo setUser_agent(String user_agent2) {
        this.user_agent = user_agent2;
        return this;
    }

    public boolean isSetUser_agent() {
        return this.user_agent != null;
    }

    public boolean isSetOaid() {
        return this.oaid != null;
    }

    public boolean isSetImei() {
        return this.imei != null;
    }

    public boolean isSetAaid() {
        return this.aaid != null;
    }

    public boolean isSetVaid() {
        return this.vaid != null;
    }

    public boolean isSetUdid() {
        return this.udid != null;
    }

    /**
     * Stores the value and marks it present in one step. That way a value of 0.0 set through this
     * method is still written and still compared.
     */
    public UserDeviceInfo setLongitude(double longitude2) {
        // Stores the value before the bit is set, so once the call returns the two agree. NaN and
        // infinities are accepted unchanged, because no range is enforced here.
        this.longitude = longitude2;
        // Going through setLongitudeIsSet keeps bit 0 the only place that records presence for
        // this field.
        setLongitudeIsSet(true);
        return this;
    }

    /**
     * Reads bit 0 of the presence vector, not the double itself. A longitude of 0.0 can therefore
     * be present.
     */
    public boolean isSetLongitude() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Passing false marks the field absent without changing the stored double. The old value stays
     * in memory but is no longer written, compared or hashed.
     */
    public void setLongitudeIsSet(boolean value) {
        // BitSet.set(index, boolean) sets or clears one bit and leaves the others alone. Index 0
        // fits the BitSet's initial size.
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * Same pattern as setLongitude, using bit 1.
     */
    public UserDeviceInfo setLatitude(double latitude2) {
        this.latitude = latitude2;
        // Bit 1 becomes true only after the value is stored. A later setLatitudeIsSet(false) hides
        // the value again without erasing it.
        setLatitudeIsSet(true);
        return this;
    }

    public boolean isSetLatitude() {
        // Reads bit 1 only. A latitude read from the wire or set through setLatitude or
        // setFieldValue makes this true. clear() or a null passed to setFieldValue makes it false.
        return this.__isset_bit_vector.get(1);
    }

    /**
     * Passing false hides the stored latitude from write, equals, hashCode and compareTo without
     * clearing it.
     */
    public void setLatitudeIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public boolean isSetGender() {
        return this.gender != null;
    }

    public boolean isSetIp() {
        return this.ip != null;
    }

    public boolean isSetTime_zone() {
        return this.time_zone != null;
    }

    public boolean isSetNetwork() {
        return this.network != null;
    }

    public boolean isSetBind_id() {
        return this.bind_id != null;
    }

    public boolean isSetMode() {
        return this.mode != null;
    }

    public boolean isSetAge() {
        return this.age != null;
    }

    public boolean isSetContext() {
        return this.context != null;
    }

    public boolean isSetUser_info_extend() {
        return this.user_info_extend != null;
    }

    public boolean isSetDevice_model() {
        return this.device_model != null;
    }

    public boolean isSetMiot_version() {
        return this.miot_version != null;
    }

    public boolean isSetAccept_language() {
        return this.accept_language != null;
    }

    public boolean isSetScreen_size() {
        return this.screen_size != null;
    }

    public boolean isSetVoice_id() {
        return this.voice_id != null;
    }

    public boolean isSetVoice_nickname() {
        return this.voice_nickname != null;
    }

    /**
     * Bit 2. There is no setter shown that sets this bit, so it only changes through the bit
     * vector.
     */
    public boolean isSetVor_wakeup_switch() {
        return this.__isset_bit_vector.get(2);
    }

    /**
     * Bit 3, which is the last bit the BitSet(4) was sized for.
     */
    public boolean isSetIs_non_speed_version() {
        return this.__isset_bit_vector.get(3);
    }

    public boolean isSetWakeup_query_origin() {
        return this.wakeup_query_origin != null;
    }

    public boolean isSetForeground_app() {
        return this.foreground_app != null;
    }

    public boolean isSetAccess_token() {
        return this.access_token != null;
    }

    /**
     * Accepts any Object and delegates only for this type. A subclass instance passes the
     * instanceof check and is compared field by field.
     */
    public boolean equals(Object that) {
        // Rejects null before the instanceof test, although instanceof alone would also be false
        // for null.
        if (that == null) {
            return false;
        }
        // The cast makes the compiler pick the typed overload below, so the field-by-field rules
        // are kept in one place.
        if (that instanceof UserDeviceInfo) {
            return equals((UserDeviceInfo) that);
        }
        // Any other type is never equal, even an object that holds the same values in another
        // form, such as a map.
        return false;
    }

    /**
     * For each field the rule is: if both sides lack it, move on. If exactly one side has it, or
     * both have it with different values, the objects are unequal. The order of checks does not
     * change the result, only how early a mismatch returns.
     */
    public boolean equals(UserDeviceInfo that) {
        // Covers direct calls to the typed overload, which skip the Object version's null check.
        if (that == null) {
            return false;
        }
        // The string equals() call is only reached when both sides are present, which means both
        // are non-null. That is why no null guard is needed here.
        if ((isSetDevice_id() || that.isSetDevice_id()) && (!isSetDevice_id() || !that.isSetDevice_id() || !this.device_id.equals(that.device_id))) {
            return false;
        }
        // Uses the same pattern for field 2: if one instance has mask_device_id set and the other
        // does not, they differ even when every other field matches.
        if ((isSetMask_device_id() || that.isSetMask_device_id()) && (!isSetMask_device_id() || !that.isSetMask_device_id() || !this.mask_device_id.equals(that.mask_device_id))) {
            return false;
        }
        // Worked case: this.user_id is "u1" and that.user_id is null. The first clause is true
        // because this side is set, and !that.isSetUser_id() is true, so the method returns false
        // without comparing strings.
        if ((isSetUser_id() || that.isSetUser_id()) && (!isSetUser_id() || !that.isSetUser_id() || !this.user_id.equals(that.user_id))) {
            return false;
        }
        if ((isSetMask_user_id() || that.isSetMask_user_id()) && (!isSetMask_user_id() || !that.isSetMask_user_id() || !this.mask_user_id.equals(that.mask_user_id))) {
            return false;
        }
        // Worked case: both app_id values are "a". The first clause is true, both presence tests
        // pass, and String.equals returns true, so the negated test is false and checking
        // continues.
        if ((isSetApp_id() || that.isSetApp_id()) && (!isSetApp_id() || !that.isSetApp_id() || !this.app_id.equals(that.app_id))) {
            return false;
        }
        if ((isSetApp_name() || that.isSetApp_name()) && (!isSetApp_name() || !that.isSetApp_name() || !this.app_name.equals(that.app_name))) {
            return false;
        }
        if ((isSetApp_category() || that.isSetApp_category()) && (!isSetApp_category() || !that.isSetApp_category() || !this.app_category.equals(that.app_category))) {
            return false;
        }
        if ((isSetUser_agent() || that.isSetUser_agent()) && (!isSetUser_agent() || !that.isSetUser_agent() || !this.user_agent.equals(that.user_agent))) {
            return false;
        }
        if ((isSetOaid() || that.isSetOaid()) && (!isSetOaid() || !that.isSetOaid() || !this.oaid.equals(that.oaid))) {
            return false;
        }
        // Worked case: imei is null on both sides. The first clause is false, so && short-circuits
        // and control moves to the next field.
        if ((isSetImei() || that.isSetImei()) && (!isSetImei() || !that.isSetImei() || !this.imei.equals(that.imei))) {
            return false;
        }
        if ((isSetAaid() || that.isSetAaid()) && (!isSetAaid() || !that.isSetAaid() || !this.aaid.equals(that.aaid))) {
            return false;
        }
        if ((isSetVaid() || that.isSetVaid()) && (!isSetVaid() || !that.isSetVaid() || !this.vaid.equals(that.vaid))) {
            return false;
        }
        if ((isSetUdid() || that.isSetUdid()) && (!isSetUdid() || !that.isSetUdid() || !this.udid.equals(that.udid))) {
            return false;
        }
        // Doubles are compared with !=, so NaN never equals NaN, even against itself, while 0.0
        // and -0.0 count as equal. For example, two instances that both set longitude to NaN are
        // unequal.
        if ((isSetLongitude() || that.isSetLongitude()) && (!isSetLongitude() || !that.isSetLongitude() || this.longitude != that.longitude)) {
            return false;
        }
        // If latitude is set to 0.0 on one side and never set on the other, both stored doubles
        // are 0.0, yet the presence bits differ and the method returns false.
        if ((isSetLatitude() || that.isSetLatitude()) && (!isSetLatitude() || !that.isSetLatitude() || this.latitude != that.latitude)) {
            return false;
        }
        // An empty string counts as set. Gender "" on one side and null on the other therefore
        // makes the objects unequal, even though neither shows any text.
        if ((isSetGender() || that.isSetGender()) && (!isSetGender() || !that.isSetGender() || !this.gender.equals(that.gender))) {
            return false;
        }
        if ((isSetIp() || that.isSetIp()) && (!isSetIp() || !that.isSetIp() || !this.ip.equals(that.ip))) {
            return false;
        }
        if ((isSetTime_zone() || that.isSetTime_zone()) && (!isSetTime_zone() || !that.isSetTime_zone() || !this.time_zone.equals(that.time_zone))) {
            return false;
        }
        if ((isSetNetwork() || that.isSetNetwork()) && (!isSetNetwork() || !that.isSetNetwork() || !this.network.equals(that.network))) {
            return false;
        }
        if ((isSetBind_id() || that.isSetBind_id()) && (!isSetBind_id() || !that.isSetBind_id() || !this.bind_id.equals(that.bind_id))) {
            return false;
        }
        if ((isSetMode() || that.isSetMode()) && (!isSetMode() || !that.isSetMode() || !this.mode.equals(that.mode))) {
            return false;
        }
        if ((isSetAge() || that.isSetAge()) && (!isSetAge() || !that.isSetAge() || !this.age.equals(that.age))) {
            return false;
        }
        if ((isSetContext() || that.isSetContext()) && (!isSetContext() || !that.isSetContext() || !this.context.equals(that.context))) {
            return false;
        }
        if ((isSetUser_info_extend() || that.isSetUser_info_extend()) && (!isSetUser_info_extend() || !that.isSetUser_info_extend() || !this.user_info_extend.equals(that.user_info_extend))) {
            return false;
        }
        if ((isSetDevice_model() || that.isSetDevice_model()) && (!isSetDevice_model() || !that.isSetDevice_model() || !this.device_model.equals(that.device_model))) {
            return false;
        }
        if ((isSetMiot_version() || that.isSetMiot_version()) && (!isSetMiot_version() || !that.isSetMiot_version() || !this.miot_version.equals(that.miot_version))) {
            return false;
        }
        if ((isSetAccept_language() || that.isSetAccept_language()) && (!isSetAccept_language() || !that.isSetAccept_language() || !this.accept_language.equals(that.accept_language))) {
            return false;
        }
        if ((isSetScreen_size() || that.isSetScreen_size()) && (!isSetScreen_size() || !that.isSetScreen_size() || !this.screen_size.equals(that.screen_size))) {
            return false;
        }
        if ((isSetVoice_id() || that.isSetVoice_id()) && (!isSetVoice_id() || !that.isSetVoice_id() || !this.voice_id.equals(that.voice_id))) {
            return false;
        }
        if ((isSetVoice_nickname() || that.isSetVoice_nickname()) && (!isSetVoice_nickname() || !that.isSetVoice_nickname() || !this.voice_nickname.equals(that.voice_nickname))) {
            return false;
        }
        // Both flags must be present on both sides before their boolean values are compared. A
        // present false differs from an absent one.
        if ((isSetVor_wakeup_switch() || that.isSetVor_wakeup_switch()) && (!isSetVor_wakeup_switch() || !that.isSetVor_wakeup_switch() || this.vor_wakeup_switch != that.vor_wakeup_switch)) {
            return false;
        }
        // Worked case: both sides have bit 3 set, one holding true and the other false. Both
        // presence tests pass, the values differ under !=, and the method returns false.
        if ((isSetIs_non_speed_version() || that.isSetIs_non_speed_version()) && (!isSetIs_non_speed_version() || !that.isSetIs_non_speed_version() || this.is_non_speed_version != that.is_non_speed_version)) {
            return false;
        }
        if ((isSetWakeup_query_origin() || that.isSetWakeup_query_origin()) && (!isSetWakeup_query_origin() || !that.isSetWakeup_query_origin() || !this.wakeup_query_origin.equals(that.wakeup_query_origin))) {
            return false;
        }
        if ((isSetForeground_app() || that.isSetForeground_app()) && (!isSetForeground_app() || !that.isSetForeground_app() || !this.foreground_app.equals(that.foreground_app))) {
            return false;
        }
        if ((isSetAccess_token() || that.isSetAccess_token()) && (!isSetAccess_token() || !that.isSetAccess_token() || !this.access_token.equals(that.access_token))) {
            return false;
        }
        // Reached only when all 35 fields passed. Two newly constructed instances, with nothing
        // set, return true here.
        return true;
    }

    /**
     * Folds in each field's presence flag before its value, in field-id order, so this stays
     * consistent with equals. For example, an unset latitude and a latitude set to 0.0 contribute
     * different inputs. Any field added to equals must be added here too, in the same way.
     */
    public int hashCode() {
        // Creates a new builder on every call and caches nothing, so the result follows the
        // current field values and changes after any change to them. An instance used as a hash
        // key must not change while it is stored.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_device_id = isSetDevice_id();
        // Appending the boolean separately keeps an absent field distinct from a present field
        // with an empty or default value.
        builder.append(present_device_id);
        if (present_device_id) {
            builder.append(this.device_id);
        }
        // The number of appends varies from one instance to another: an absent field adds one
        // element and a present field adds two, always in the same field order.
        boolean present_mask_device_id = isSetMask_device_id();
        builder.append(present_mask_device_id);
        if (present_mask_device_id) {
            builder.append(this.mask_device_id);
        }
        // A string goes through the builder's append(Object), which uses String.hashCode, so equal
        // strings contribute equally, as equals requires.
        boolean present_user_id = isSetUser_id();
        builder.append(present_user_id);
        if (present_user_id) {
            builder.append(this.user_id);
        }
        boolean present_mask_user_id = isSetMask_user_id();
        builder.append(present_mask_user_id);
        if (present_mask_user_id) {
            builder.append(this.mask_user_id);
        }
        boolean present_app_id = isSetApp_id();
        builder.append(present_app_id);
        if (present_app_id) {
            builder.append(this.app_id);
        }
        boolean present_app_name = isSetApp_name();
        builder.append(present_app_name);
        if (present_app_name) {
            builder.append(this.app_name);
        }
        boolean present_app_category = isSetApp_category();
        builder.append(present_app_category);
        if (present_app_category) {
            builder.append(this.app_category);
        }
        boolean present_user_agent = isSetUser_agent();
        builder.append(present_user_agent);
        if (present_user_agent) {
            builder.append(this.user_agent);
        }
        boolean present_oaid = isSetOaid();
        builder.append(present_oaid);
        if (present_oaid) {
            builder.append(this.oaid);
        }
        boolean present_imei = isSetImei();
        builder.append(present_imei);
        if (present_imei) {
            builder.append(this.imei);
        }
        boolean present_aaid = isSetAaid();
        builder.append(present_aaid);
        if (present_aaid) {
            builder.append(this.aaid);
        }
        boolean present_vaid = isSetVaid();
        builder.append(present_vaid);
        if (present_vaid) {
            builder.append(this.vaid);
        }
        boolean present_udid = isSetUdid();
        builder.append(present_udid);
        if (present_udid) {
            builder.append(this.udid);
        }
        // The bit, not the stored double, decides whether the value is mixed in. A stale longitude
        // behind a cleared bit adds nothing.
        boolean present_longitude = isSetLongitude();
        builder.append(present_longitude);
        if (present_longitude) {
            // HashCodeBuilder hashes a double through its bit pattern.
            builder.append(this.longitude);
        }
        boolean present_latitude = isSetLatitude();
        builder.append(present_latitude);
        if (present_latitude) {
            builder.append(this.latitude);
        }
        boolean present_gender = isSetGender();
        builder.append(present_gender);
        if (present_gender) {
            builder.append(this.gender);
        }
        boolean present_ip = isSetIp();
        builder.append(present_ip);
        if (present_ip) {
            builder.append(this.ip);
        }
        boolean present_time_zone = isSetTime_zone();
        builder.append(present_time_zone);
        if (present_time_zone) {
            builder.append(this.time_zone);
        }
        boolean present_network = isSetNetwork();
        builder.append(present_network);
        if (present_network) {
            builder.append(this.network);
        }
        boolean present_bind_id = isSetBind_id();
        builder.append(present_bind_id);
        if (present_bind_id) {
            builder.append(this.bind_id);
        }
        boolean present_mode = isSetMode();
        builder.append(present_mode);
        if (present_mode) {
            builder.append(this.mode);
        }
        boolean present_age = isSetAge();
        builder.append(present_age);
        if (present_age) {
            builder.append(this.age);
        }
        boolean present_context = isSetContext();
        builder.append(present_context);
        if (present_context) {
            builder.append(this.context);
        }
        boolean present_user_info_extend = isSetUser_info_extend();
        builder.append(present_user_info_extend);
        if (present_user_info_extend) {
            builder.append(this.user_info_extend);
        }
        boolean present_device_model = isSetDevice_model();
        builder.append(present_device_model);
        if (present_device_model) {
            builder.append(this.device_model);
        }
        boolean present_miot_version = isSetMiot_version();
        builder.append(present_miot_version);
        if (present_miot_version) {
            builder.append(this.miot_version);
        }
        boolean present_accept_language = isSetAccept_language();
        builder.append(present_accept_language);
        if (present_accept_language) {
            builder.append(this.accept_language);
        }
        boolean present_screen_size = isSetScreen_size();
        builder.append(present_screen_size);
        if (present_screen_size) {
            builder.append(this.screen_size);
        }
        boolean present_voice_id = isSetVoice_id();
        builder.append(present_voice_id);
        if (present_voice_id) {
            builder.append(this.voice_id);
        }
        boolean present_voice_nickname = isSetVoice_nickname();
        builder.append(present_voice_nickname);
        if (present_voice_nickname) {
            builder.append(this.voice_nickname);
        }
        // For a boolean value, HashCodeBuilder mixes in one fixed number for true and another for
        // false, the same way it handles the presence flags.
        boolean present_vor_wakeup_switch = isSetVor_wakeup_switch();
        builder.append(present_vor_wakeup_switch);
        if (present_vor_wakeup_switch) {
            builder.append(this.vor_wakeup_switch);
        }
        boolean present_is_non_speed_version = isSetIs_non_speed_version();
        builder.append(present_is_non_speed_version);
        if (present_is_non_speed_version) {
            builder.append(this.is_non_speed_version);
        }
        boolean present_wakeup_query_origin = isSetWakeup_query_origin();
        builder.append(present_wakeup_query_origin);
        if (present_wakeup_query_origin) {
            builder.append(this.wakeup_query_origin);
        }
        boolean present_foreground_app = isSetForeground_app();
        builder.append(present_foreground_app);
        if (present_foreground_app) {
            builder.append(this.foreground_app);
        }
        boolean present_access_token = isSetAccess_token();
        builder.append(present_access_token);
        if (present_access_token) {
            builder.append(this.access_token);
        }
        // The result depends on HashCodeBuilder's fixed default seed and multiplier. It is stable
        // within one library version but not meant to be persisted.
        return builder.toHashCode();
    }

    /**
     * Orders field by field in id order, using lexicographic rules. For each field, an instance
     * lacking it sorts before one that has it, because Boolean false compares below true. Two
     * instances where every field is absent on both sides compare as 0. A null argument throws
     * NullPointerException at the getClass() call.
     */
    public int compareTo(UserDeviceInfo other) {
        // Assigned only inside the device_id condition. Later fields use their own numbered
        // locals, so no value carries over from one field to the next.
        int lastComparison;
        // Instances of different runtime classes are ordered by class name, so the order stays
        // total even across subclasses.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Presence is compared first. Only when both sides have the field does the value
        // comparison below run, which keeps null strings out of TBaseHelper.compareTo.
        int lastComparison2 = Boolean.valueOf(isSetDevice_id()).compareTo(Boolean.valueOf(other.isSetDevice_id()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // Reached only when both sides hold a value. The first nonzero field result decides the
        // order, so fields with lower ids take priority.
        if (isSetDevice_id() && (lastComparison = TBaseHelper.compareTo(this.device_id, other.device_id)) != 0) {
            return lastComparison;
        }
        // The same two steps repeat for every field below: compare presence first, then compare
        // values only when this side is set, which at that point means both sides are.
        int lastComparison3 = Boolean.valueOf(isSetMask_device_id()).compareTo(Boolean.valueOf(other.isSetMask_device_id()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetMask_device_id() && (lastComparison3 = TBaseHelper.compareTo(this.mask_device_id, other.mask_device_id)) != 0) {
            return lastComparison3;
        }
        // Worked case: this has user_id "b", other has "a", and all earlier fields tie. Presence
        // gives 0, then comparing "b" with "a" gives a positive result, so this sorts after other.
        int lastComparison4 = Boolean.valueOf(isSetUser_id()).compareTo(Boolean.valueOf(other.isSetUser_id()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetUser_id() && (lastComparison4 = TBaseHelper.compareTo(this.user_id, other.user_id)) != 0) {
            return lastComparison4;
        }
        // Worked case on presence alone: this lacks mask_user_id and other has it. Boolean false
        // compared with true is negative, so this sorts first and the values are never examined.
        int lastComparison5 = Boolean.valueOf(isSetMask_user_id()).compareTo(Boolean.valueOf(other.isSetMask_user_id()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetMask_user_id() && (lastComparison5 = TBaseHelper.compareTo(this.mask_user_id, other.mask_user_id)) != 0) {
            return lastComparison5;
        }
        int lastComparison6 = Boolean.valueOf(isSetApp_id()).compareTo(Boolean.valueOf(other.isSetApp_id()));
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        if (isSetApp_id() && (lastComparison6 = TBaseHelper.compareTo(this.app_id, other.app_id)) != 0) {
            return lastComparison6;
        }
        int lastComparison7 = Boolean.valueOf(isSetApp_name()).compareTo(Boolean.valueOf(other.isSetApp_name()));
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        if (isSetApp_name() && (lastComparison7 = TBaseHelper.compareTo(this.app_name, other.app_name)) != 0) {
            return lastComparison7;
        }
        int lastComparison8 = Boolean.valueOf(isSetApp_category()).compareTo(Boolean.valueOf(other.isSetApp_category()));
        if (lastComparison8 != 0) {
            return lastComparison8;
        }
        if (isSetApp_category() && (lastComparison8 = TBaseHelper.compareTo(this.app_category, other.app_category)) != 0) {
            return lastComparison8;
        }
        int lastComparison9 = Boolean.valueOf(isSetUser_agent()).compareTo(Boolean.valueOf(other.isSetUser_agent()));
        if (lastComparison9 != 0) {
            return lastComparison9;
        }
        if (isSetUser_agent() && (lastComparison9 = TBaseHelper.compareTo(this.user_agent, other.user_agent)) != 0) {
            return lastComparison9;
        }
        int lastComparison10 = Boolean.valueOf(isSetOaid()).compareTo(Boolean.valueOf(other.isSetOaid()));
        if (lastComparison10 != 0) {
            return lastComparison10;
        }
        if (isSetOaid() && (lastComparison10 = TBaseHelper.compareTo(this.oaid, other.oaid)) != 0) {
            return lastComparison10;
        }
        int lastComparison11 = Boolean.valueOf(isSetImei()).compareTo(Boolean.valueOf(other.isSetImei()));
        if (lastComparison11 != 0) {
            return lastComparison11;
        }
        if (isSetImei() && (lastComparison11 = TBaseHelper.compareTo(this.imei, other.imei)) != 0) {
            return lastComparison11;
        }
        int lastComparison12 = Boolean.valueOf(isSetAaid()).compareTo(Boolean.valueOf(other.isSetAaid()));
        if (lastComparison12 != 0) {
            return lastComparison12;
        }
        if (isSetAaid() && (lastComparison12 = TBaseHelper.compareTo(this.aaid, other.aaid)) != 0) {
            return lastComparison12;
        }
        int lastComparison13 = Boolean.valueOf(isSetVaid()).compareTo(Boolean.valueOf(other.isSetVaid()));
        if (lastComparison13 != 0) {
            return lastComparison13;
        }
        if (isSetVaid() && (lastComparison13 = TBaseHelper.compareTo(this.vaid, other.vaid)) != 0) {
            return lastComparison13;
        }
        int lastComparison14 = Boolean.valueOf(isSetUdid()).compareTo(Boolean.valueOf(other.isSetUdid()));
        if (lastComparison14 != 0) {
            return lastComparison14;
        }
        if (isSetUdid() && (lastComparison14 = TBaseHelper.compareTo(this.udid, other.udid)) != 0) {
            return lastComparison14;
        }
        int lastComparison15 = Boolean.valueOf(isSetLongitude()).compareTo(Boolean.valueOf(other.isSetLongitude()));
        if (lastComparison15 != 0) {
            return lastComparison15;
        }
        // Doubles go through TBaseHelper's numeric comparison rather than !=, so NaN handling here
        // may differ from equals.
        if (isSetLongitude() && (lastComparison15 = TBaseHelper.compareTo(this.longitude, other.longitude)) != 0) {
            return lastComparison15;
        }
        // Because presence is checked first, an unset latitude sorts before any set latitude,
        // including negative values such as -90.0.
        int lastComparison16 = Boolean.valueOf(isSetLatitude()).compareTo(Boolean.valueOf(other.isSetLatitude()));
        if (lastComparison16 != 0) {
            return lastComparison16;
        }
        if (isSetLatitude() && (lastComparison16 = TBaseHelper.compareTo(this.latitude, other.latitude)) != 0) {
            return lastComparison16;
        }
        int lastComparison17 = Boolean.valueOf(isSetGender()).compareTo(Boolean.valueOf(other.isSetGender()));
        if (lastComparison17 != 0) {
            return lastComparison17;
        }
        if (isSetGender() && (lastComparison17 = TBaseHelper.compareTo(this.gender, other.gender)) != 0) {
            return lastComparison17;
        }
        int lastComparison18 = Boolean.valueOf(isSetIp()).compareTo(Boolean.valueOf(other.isSetIp()));
        if (lastComparison18 != 0) {
            return lastComparison18;
        }
        if (isSetIp() && (lastComparison18 = TBaseHelper.compareTo(this.ip, other.ip)) != 0) {
            return lastComparison18;
        }
        int lastComparison19 = Boolean.valueOf(isSetTime_zone()).compareTo(Boolean.valueOf(other.isSetTime_zone()));
        if (lastComparison19 != 0) {
            return lastComparison19;
        }
        if (isSetTime_zone() && (lastComparison19 = TBaseHelper.compareTo(this.time_zone, other.time_zone)) != 0) {
            return lastComparison19;
        }
        int lastComparison20 = Boolean.valueOf(isSetNetwork()).compareTo(Boolean.valueOf(other.isSetNetwork()));
        if (lastComparison20 != 0) {
            return lastComparison20;
        }
        if (isSetNetwork() && (lastComparison20 = TBaseHelper.compareTo(this.network, other.network)) != 0) {
            return lastComparison20;
        }
        int lastComparison21 = Boolean.valueOf(isSetBind_id()).compareTo(Boolean.valueOf(other.isSetBind_id()));
        if (lastComparison21 != 0) {
            return lastComparison21;
        }
        if (isSetBind_id() && (lastComparison21 = TBaseHelper.compareTo(this.bind_id, other.bind_id)) != 0) {
            return lastComparison21;
        }
        int lastComparison22 = Boolean.valueOf(isSetMode()).compareTo(Boolean.valueOf(other.isSetMode()));
        if (lastComparison22 != 0) {
            return lastComparison22;
        }
        if (isSetMode() && (lastComparison22 = TBaseHelper.compareTo(this.mode, other.mode)) != 0) {
            return lastComparison22;
        }
        int lastComparison23 = Boolean.valueOf(isSetAge()).compareTo(Boolean.valueOf(other.isSetAge()));
        if (lastComparison23 != 0) {
            return lastComparison23;
        }
        if (isSetAge() && (lastComparison23 = TBaseHelper.compareTo(this.age, other.age)) != 0) {
            return lastComparison23;
        }
        int lastComparison24 = Boolean.valueOf(isSetContext()).compareTo(Boolean.valueOf(other.isSetContext()));
        if (lastComparison24 != 0) {
            return lastComparison24;
        }
        if (isSetContext() && (lastComparison24 = TBaseHelper.compareTo(this.context, other.context)) != 0) {
            return lastComparison24;
        }
        int lastComparison25 = Boolean.valueOf(isSetUser_info_extend()).compareTo(Boolean.valueOf(other.isSetUser_info_extend()));
        if (lastComparison25 != 0) {
            return lastComparison25;
        }
        if (isSetUser_info_extend() && (lastComparison25 = TBaseHelper.compareTo(this.user_info_extend, other.user_info_extend)) != 0) {
            return lastComparison25;
        }
        int lastComparison26 = Boolean.valueOf(isSetDevice_model()).compareTo(Boolean.valueOf(other.isSetDevice_model()));
        if (lastComparison26 != 0) {
            return lastComparison26;
        }
        if (isSetDevice_model() && (lastComparison26 = TBaseHelper.compareTo(this.device_model, other.device_model)) != 0) {
            return lastComparison26;
        }
        int lastComparison27 = Boolean.valueOf(isSetMiot_version()).compareTo(Boolean.valueOf(other.isSetMiot_version()));
        if (lastComparison27 != 0) {
            return lastComparison27;
        }
        if (isSetMiot_version() && (lastComparison27 = TBaseHelper.compareTo(this.miot_version, other.miot_version)) != 0) {
            return lastComparison27;
        }
        int lastComparison28 = Boolean.valueOf(isSetAccept_language()).compareTo(Boolean.valueOf(other.isSetAccept_language()));
        if (lastComparison28 != 0) {
            return lastComparison28;
        }
        if (isSetAccept_language() && (lastComparison28 = TBaseHelper.compareTo(this.accept_language, other.accept_language)) != 0) {
            return lastComparison28;
        }
        int lastComparison29 = Boolean.valueOf(isSetScreen_size()).compareTo(Boolean.valueOf(other.isSetScreen_size()));
        if (lastComparison29 != 0) {
            return lastComparison29;
        }
        if (isSetScreen_size() && (lastComparison29 = TBaseHelper.compareTo(this.screen_size, other.screen_size)) != 0) {
            return lastComparison29;
        }
        int lastComparison30 = Boolean.valueOf(isSetVoice_id()).compareTo(Boolean.valueOf(other.isSetVoice_id()));
        if (lastComparison30 != 0) {
            return lastComparison30;
        }
        if (isSetVoice_id() && (lastComparison30 = TBaseHelper.compareTo(this.voice_id, other.voice_id)) != 0) {
            return lastComparison30;
        }
        int lastComparison31 = Boolean.valueOf(isSetVoice_nickname()).compareTo(Boolean.valueOf(other.isSetVoice_nickname()));
        if (lastComparison31 != 0) {
            return lastComparison31;
        }
        if (isSetVoice_nickname() && (lastComparison31 = TBaseHelper.compareTo(this.voice_nickname, other.voice_nickname)) != 0) {
            return lastComparison31;
        }
        int lastComparison32 = Boolean.valueOf(isSetVor_wakeup_switch()).compareTo(Boolean.valueOf(other.isSetVor_wakeup_switch()));
        if (lastComparison32 != 0) {
            return lastComparison32;
        }
        // The boolean comparison puts false before true when both are present.
        if (isSetVor_wakeup_switch() && (lastComparison32 = TBaseHelper.compareTo(this.vor_wakeup_switch, other.vor_wakeup_switch)) != 0) {
            return lastComparison32;
        }
        int lastComparison33 = Boolean.valueOf(isSetIs_non_speed_version()).compareTo(Boolean.valueOf(other.isSetIs_non_speed_version()));
        if (lastComparison33 != 0) {
            return lastComparison33;
        }
        if (isSetIs_non_speed_version() && (lastComparison33 = TBaseHelper.compareTo(this.is_non_speed_version, other.is_non_speed_version)) != 0) {
            return lastComparison33;
        }
        int lastComparison34 = Boolean.valueOf(isSetWakeup_query_origin()).compareTo(Boolean.valueOf(other.isSetWakeup_query_origin()));
        if (lastComparison34 != 0) {
            return lastComparison34;
        }
        if (isSetWakeup_query_origin() && (lastComparison34 = TBaseHelper.compareTo(this.wakeup_query_origin, other.wakeup_query_origin)) != 0) {
            return lastComparison34;
        }
        int lastComparison35 = Boolean.valueOf(isSetForeground_app()).compareTo(Boolean.valueOf(other.isSetForeground_app()));
        if (lastComparison35 != 0) {
            return lastComparison35;
        }
        if (isSetForeground_app() && (lastComparison35 = TBaseHelper.compareTo(this.foreground_app, other.foreground_app)) != 0) {
            return lastComparison35;
        }
        int lastComparison36 = Boolean.valueOf(isSetAccess_token()).compareTo(Boolean.valueOf(other.isSetAccess_token()));
        if (lastComparison36 != 0) {
            return lastComparison36;
        }
        // Last field. When every field ties, the method falls through and returns 0.
        if (isSetAccess_token()) {
            int lastComparison37 = TBaseHelper.compareTo(this.access_token, other.access_token);
            if (lastComparison37 != 0) {
                return lastComparison37;
            }
        }
        // Every field tied, each pair either both absent or both equal. Two instances built with
        // no fields set end up here.
        return 0;
    }

    /**
     * Serializes present fields in ascending id order, then a stop marker. Absent fields are left
     * out entirely, so a reader sees them as unset rather than as defaults. validate() runs first,
     * so any required-field rule would be enforced before any byte is written.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        // Opens the struct before any field is written. Each writeFieldBegin below is paired with
        // writeFieldEnd, and the struct is closed after the stop marker.
        oprot.writeStructBegin(STRUCT_DESC);
        // The non-null test repeats isSetDevice_id(). Either condition alone is enough to keep
        // writeString from receiving null.
        if (this.device_id != null && isSetDevice_id()) {
            // The descriptor supplies both id 1 and type STRING, which read()'s switch and type
            // check look for on the other side.
            oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
            // The binary and compact protocols write the text as UTF-8 bytes preceded by its
            // length. An empty device_id is still written, as a zero-length string.
            oprot.writeString(this.device_id);
            oprot.writeFieldEnd();
        }
        if (this.mask_device_id != null && isSetMask_device_id()) {
            oprot.writeFieldBegin(MASK_DEVICE_ID_FIELD_DESC);
            oprot.writeString(this.mask_device_id);
            oprot.writeFieldEnd();
        }
        // Field 3 follows fields 1 and 2 whenever they are present. The fixed order of these
        // blocks is what keeps ids ascending in the output.
        if (this.user_id != null && isSetUser_id()) {
            oprot.writeFieldBegin(USER_ID_FIELD_DESC);
            oprot.writeString(this.user_id);
            oprot.writeFieldEnd();
        }
        if (this.mask_user_id != null && isSetMask_user_id()) {
            oprot.writeFieldBegin(MASK_USER_ID_FIELD_DESC);
            oprot.writeString(this.mask_user_id);
            oprot.writeFieldEnd();
        }
        if (this.app_id != null && isSetApp_id()) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.app_id);
            oprot.writeFieldEnd();
        }
        if (this.app_name != null && isSetApp_name()) {
            oprot.writeFieldBegin(APP_NAME_FIELD_DESC);
            oprot.writeString(this.app_name);
            oprot.writeFieldEnd();
        }
        if (this.app_category != null && isSetApp_category()) {
            oprot.writeFieldBegin(APP_CATEGORY_FIELD_DESC);
            oprot.writeString(this.app_category);
            oprot.writeFieldEnd();
        }
        if (this.user_agent != null && isSetUser_agent()) {
            oprot.writeFieldBegin(USER_AGENT_FIELD_DESC);
            oprot.writeString(this.user_agent);
            oprot.writeFieldEnd();
        }
        if (this.oaid != null && isSetOaid()) {
            oprot.writeFieldBegin(OAID_FIELD_DESC);
            oprot.writeString(this.oaid);
            oprot.writeFieldEnd();
        }
        if (this.imei != null && isSetImei()) {
            oprot.writeFieldBegin(IMEI_FIELD_DESC);
            oprot.writeString(this.imei);
            oprot.writeFieldEnd();
        }
        if (this.aaid != null && isSetAaid()) {
            oprot.writeFieldBegin(AAID_FIELD_DESC);
            oprot.writeString(this.aaid);
            oprot.writeFieldEnd();
        }
        if (this.vaid != null && isSetVaid()) {
            oprot.writeFieldBegin(VAID_FIELD_DESC);
            oprot.writeString(this.vaid);
            oprot.writeFieldEnd();
        }
        if (this.udid != null && isSetUdid()) {
            oprot.writeFieldBegin(UDID_FIELD_DESC);
            oprot.writeString(this.udid);
            oprot.writeFieldEnd();
        }
        // Primitive fields are gated only on their presence bit. The stored double is always a
        // valid value, even when the field was never set.
        if (isSetLongitude()) {
            // writeDouble takes the stored double as it is. No rounding or range check happens
            // here, so a longitude of 500.0 would be sent unchanged.
            oprot.writeFieldBegin(LONGITUDE_FIELD_DESC);
            oprot.writeDouble(this.longitude);
            oprot.writeFieldEnd();
        }
        if (isSetLatitude()) {
            oprot.writeFieldBegin(LATITUDE_FIELD_DESC);
            oprot.writeDouble(this.latitude);
            oprot.writeFieldEnd();
        }
        if (this.gender != null && isSetGender()) {
            oprot.writeFieldBegin(GENDER_FIELD_DESC);
            oprot.writeString(this.gender);
            oprot.writeFieldEnd();
        }
        if (this.ip != null && isSetIp()) {
            oprot.writeFieldBegin(IP_FIELD_DESC);
            oprot.writeString(this.ip);
            oprot.writeFieldEnd();
        }
        if (this.time_zone != null && isSetTime_zone()) {
            oprot.writeFieldBegin(TIME_ZONE_FIELD_DESC);
            oprot.writeString(this.time_zone);
            oprot.writeFieldEnd();
        }
        if (this.network != null && isSetNetwork()) {
            oprot.writeFieldBegin(NETWORK_FIELD_DESC);
            oprot.writeString(this.network);
            oprot.writeFieldEnd();
        }
        if (this.bind_id != null && isSetBind_id()) {
            oprot.writeFieldBegin(BIND_ID_FIELD_DESC);
            oprot.writeString(this.bind_id);
            oprot.writeFieldEnd();
        }
        if (this.mode != null && isSetMode()) {
            oprot.writeFieldBegin(MODE_FIELD_DESC);
            oprot.writeString(this.mode);
            oprot.writeFieldEnd();
        }
        if (this.age != null && isSetAge()) {
            oprot.writeFieldBegin(AGE_FIELD_DESC);
            oprot.writeString(this.age);
            oprot.writeFieldEnd();
        }
        if (this.context != null && isSetContext()) {
            oprot.writeFieldBegin(CONTEXT_FIELD_DESC);
            oprot.writeString(this.context);
            oprot.writeFieldEnd();
        }
        if (this.user_info_extend != null && isSetUser_info_extend()) {
            oprot.writeFieldBegin(USER_INFO_EXTEND_FIELD_DESC);
            oprot.writeString(this.user_info_extend);
            oprot.writeFieldEnd();
        }
        if (this.device_model != null && isSetDevice_model()) {
            oprot.writeFieldBegin(DEVICE_MODEL_FIELD_DESC);
            oprot.writeString(this.device_model);
            oprot.writeFieldEnd();
        }
        if (this.miot_version != null && isSetMiot_version()) {
            oprot.writeFieldBegin(MIOT_VERSION_FIELD_DESC);
            oprot.writeString(this.miot_version);
            oprot.writeFieldEnd();
        }
        if (this.accept_language != null && isSetAccept_language()) {
            oprot.writeFieldBegin(ACCEPT_LANGUAGE_FIELD_DESC);
            oprot.writeString(this.accept_language);
            oprot.writeFieldEnd();
        }
        if (this.screen_size != null && isSetScreen_size()) {
            oprot.writeFieldBegin(SCREEN_SIZE_FIELD_DESC);
            oprot.writeString(this.screen_size);
            oprot.writeFieldEnd();
        }
        if (this.voice_id != null && isSetVoice_id()) {
            oprot.writeFieldBegin(VOICE_ID_FIELD_DESC);
            oprot.writeString(this.voice_id);
            oprot.writeFieldEnd();
        }
        if (this.voice_nickname != null && isSetVoice_nickname()) {
            oprot.writeFieldBegin(VOICE_NICKNAME_FIELD_DESC);
            oprot.writeString(this.voice_nickname);
            oprot.writeFieldEnd();
        }
        // Written only when bit 2 is set, so a default false is not sent unless it was marked
        // present.
        if (isSetVor_wakeup_switch()) {
            // A reader can tell a false that was sent from an absent field only because this block
            // writes the header with the value whenever bit 2 is set.
            oprot.writeFieldBegin(VOR_WAKEUP_SWITCH_FIELD_DESC);
            oprot.writeBool(this.vor_wakeup_switch);
            oprot.writeFieldEnd();
        }
        if (isSetIs_non_speed_version()) {
            oprot.writeFieldBegin(IS_NON_SPEED_VERSION_FIELD_DESC);
            oprot.writeBool(this.is_non_speed_version);
            oprot.writeFieldEnd();
        }
        if (this.wakeup_query_origin != null && isSetWakeup_query_origin()) {
            oprot.writeFieldBegin(WAKEUP_QUERY_ORIGIN_FIELD_DESC);
            oprot.writeString(this.wakeup_query_origin);
            oprot.writeFieldEnd();
        }
        if (this.foreground_app != null && isSetForeground_app()) {
            oprot.writeFieldBegin(FOREGROUND_APP_FIELD_DESC);
            oprot.writeString(this.foreground_app);
            oprot.writeFieldEnd();
        }
        // The token is written as a plain string like every other field. Any protection of it
        // depends on the transport and protocol chosen by the caller.
        if (this.access_token != null && isSetAccess_token()) {
            oprot.writeFieldBegin(ACCESS_TOKEN_FIELD_DESC);
            oprot.writeString(this.access_token);
            oprot.writeFieldEnd();
        }
        // The stop marker is what tells a reader the struct has ended. Without it, a reader would
        // try to parse the following bytes as more fields.
        oprot.writeFieldStop();
        // Closes what writeStructBegin opened. This method never flushes, so when the bytes leave
        // the transport is up to the caller.
        oprot.writeStructEnd();
    }

    /**
     * Lists only present fields, as name:value pairs in id order, separated by ", ". For example,
     * with only user_id "u1" and latitude 1.5 set, the output is UserDeviceInfo(user_id:u1,
     * latitude:1.5). The output includes identifiers, the IP and the access token verbatim, so
     * anything that logs it logs those values too.
     */
    public String toString() {
        // Tracks whether a separator is needed. It starts true only when device_id is absent, and
        // becomes false after the first field printed.
        boolean first;
        // The closing parenthesis is appended at the end. When no field is present, the result is
        // UserDeviceInfo().
        StringBuilder sb = new StringBuilder("UserDeviceInfo(");
        // device_id is handled outside the separator logic because it comes first, so it never
        // needs a leading ", ".
        if (isSetDevice_id()) {
            sb.append("device_id:");
            // This null branch cannot be reached for string fields, because being present already
            // means being non-null.
            if (this.device_id == null) {
                sb.append("null");
            } else {
                sb.append(this.device_id);
            }
            first = false;
        } else {
            // Worked case: only user_id is present. first starts true here and stays true past
            // mask_device_id, so user_id prints with no leading separator.
            first = true;
        }
        if (isSetMask_device_id()) {
            // The separator goes before a field, not after it, so no trailing ", " ends up before
            // the closing parenthesis.
            if (!first) {
                sb.append(", ");
            }
            sb.append("mask_device_id:");
            if (this.mask_device_id == null) {
                sb.append("null");
            } else {
                sb.append(this.mask_device_id);
            }
            first = false;
        }
        if (isSetUser_id()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("user_id:");
            if (this.user_id == null) {
                sb.append("null");
            } else {
                sb.append(this.user_id);
            }
            first = false;
        }
        if (isSetMask_user_id()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("mask_user_id:");
            if (this.mask_user_id == null) {
                sb.append("null");
            } else {
                sb.append(this.mask_user_id);
            }
            first = false;
        }
        if (isSetApp_id()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("app_id:");
            if (this.app_id == null) {
                sb.append("null");
            } else {
                sb.append(this.app_id);
            }
            first = false;
        }
        if (isSetApp_name()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("app_name:");
            if (this.app_name == null) {
                sb.append("null");
            } else {
                sb.append(this.app_name);
            }
            first = false;
        }
        if (isSetApp_category()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("app_category:");
            if (this.app_category == null) {
                sb.append("null");
            } else {
                sb.append(this.app_category);
            }
            first = false;
        }
        if (isSetUser_agent()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("user_agent:");
            if (this.user_agent == null) {
                sb.append("null");
            } else {
                sb.append(this.user_agent);
            }
            first = false;
        }
        if (isSetOaid()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("oaid:");
            if (this.oaid == null) {
                sb.append("null");
            } else {
                sb.append(this.oaid);
            }
            first = false;
        }
        if (isSetImei()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("imei:");
            if (this.imei == null) {
                sb.append("null");
            } else {
                sb.append(this.imei);
            }
            first = false;
        }
        if (isSetAaid()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("aaid:");
            if (this.aaid == null) {
                sb.append("null");
            } else {
                sb.append(this.aaid);
            }
            first = false;
        }
        if (isSetVaid()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("vaid:");
            if (this.vaid == null) {
                sb.append("null");
            } else {
                sb.append(this.vaid);
            }
            first = false;
        }
        if (isSetUdid()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("udid:");
            if (this.udid == null) {
                sb.append("null");
            } else {
                sb.append(this.udid);
            }
            first = false;
        }
        // Longitude is printed only when bit 0 is set. A stored 0.0 behind a cleared bit does not
        // appear.
        if (isSetLongitude()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("longitude:");
            // Doubles use Java's default formatting, for example 1.0E7 for ten million and NaN for
            // not-a-number.
            sb.append(this.longitude);
            first = false;
        }
        if (isSetLatitude()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("latitude:");
            sb.append(this.latitude);
            first = false;
        }
        if (isSetGender()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("gender:");
            if (this.gender == null) {
                sb.append("null");
            } else {
                sb.append(this.gender);
            }
            first = false;
        }
        if (isSetIp()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("ip:");
            if (this.ip == null) {
                sb.append("null");
            } else {
                sb.append(this.ip);
            }
            first = false;
        }
        if (isSetTime_zone()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("time_zone:");
            if (this.time_zone == null) {
                sb.append("null");
            } else {
                sb.append(this.time_zone);
            }
            first = false;
        }
        if (isSetNetwork()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("network:");
            if (this.network == null) {
                sb.append("null");
            } else {
                sb.append(this.network);
            }
            first = false;
        }
        if (isSetBind_id()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("bind_id:");
            if (this.bind_id == null) {
                sb.append("null");
            } else {
                sb.append(this.bind_id);
            }
            first = false;
        }
        if (isSetMode()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("mode:");
            if (this.mode == null) {
                sb.append("null");
            } else {
                sb.append(this.mode);
            }
            first = false;
        }
        if (isSetAge()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("age:");
            if (this.age == null) {
                sb.append("null");
            } else {
                sb.append(this.age);
            }
            first = false;
        }
        if (isSetContext()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("context:");
            if (this.context == null) {
                sb.append("null");
            } else {
                sb.append(this.context);
            }
            first = false;
        }
        if (isSetUser_info_extend()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("user_info_extend:");
            if (this.user_info_extend == null) {
                sb.append("null");
            } else {
                sb.append(this.user_info_extend);
            }
            first = false;
        }
        if (isSetDevice_model()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("device_model:");
            if (this.device_model == null) {
                sb.append("null");
            } else {
                sb.append(this.device_model);
            }
            first = false;
        }
        if (isSetMiot_version()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("miot_version:");
            if (this.miot_version == null) {
                sb.append("null");
            } else {
                sb.append(this.miot_version);
            }
            first = false;
        }
        if (isSetAccept_language()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("accept_language:");
            if (this.accept_language == null) {
                sb.append("null");
            } else {
                sb.append(this.accept_language);
            }
            first = false;
        }
        if (isSetScreen_size()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("screen_size:");
            if (this.screen_size == null) {
                sb.append("null");
            } else {
                sb.append(this.screen_size);
            }
            first = false;
        }
        if (isSetVoice_id()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("voice_id:");
            if (this.voice_id == null) {
                sb.append("null");
            } else {
                sb.append(this.voice_id);
            }
            first = false;
        }
        if (isSetVoice_nickname()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("voice_nickname:");
            if (this.voice_nickname == null) {
                sb.append("null");
            } else {
                sb.append(this.voice_nickname);
            }
            first = false;
        }
        // StringBuilder.append(boolean) writes true or false, so a present flag shows up as
        // vor_wakeup_switch:false rather than being left out.
        if (isSetVor_wakeup_switch()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("vor_wakeup_switch:");
            sb.append(this.vor_wakeup_switch);
            first = false;
        }
        if (isSetIs_non_speed_version()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("is_non_speed_version:");
            sb.append(this.is_non_speed_version);
            first = false;
        }
        if (isSetWakeup_query_origin()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("wakeup_query_origin:");
            if (this.wakeup_query_origin == null) {
                sb.append("null");
            } else {
                sb.append(this.wakeup_query_origin);
            }
            first = false;
        }
        if (isSetForeground_app()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("foreground_app:");
            if (this.foreground_app == null) {
                sb.append("null");
            } else {
                sb.append(this.foreground_app);
            }
            first = false;
        }
        // Last field, so first is not updated after it. Any field added after this one must set
        // first = false here to keep the separator right.
        if (isSetAccess_token()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("access_token:");
            if (this.access_token == null) {
                sb.append("null");
            } else {
                sb.append(this.access_token);
            }
        }
        // Appended in every case, so the result always ends with a closing parenthesis, even when
        // no field was printed.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Reads one struct from the protocol into this instance, assigning each field as it arrives.
     * Fields not in the input keep whatever this instance already held, so reading into a reused
     * instance mixes old and new values unless clear() runs first.
     */
    public void read(TProtocol iprot) throws TException {
        TField __field;
        // Paired with readStructEnd after the loop, mirroring writeStructBegin and writeStructEnd
        // in write().
        iprot.readStructBegin();
        // Runs once per field header. Fields may arrive in any order, and if an id arrives twice,
        // the later value overwrites the earlier one.
        while (true)
        {
            // This code matches each header only by its type and id. Any name the protocol reports
            // is ignored.
            __field = iprot.readFieldBegin();
            // The STOP header written by writeFieldStop ends the struct. Without it, the loop
            // keeps reading headers from whatever input follows.
            if (__field.type == TType.STOP) {
                break;
            }
            // Dispatches on the id, not on position. For example, a header with id 14 and type
            // DOUBLE lands in the longitude case no matter what came before it.
            switch (__field.id) {
                case 1: // DEVICE_ID
                    // If a peer sends a different type under the same id, the value is skipped
                    // instead of being read with the wrong method.
                    if (__field.type == DEVICE_ID_FIELD_DESC.type) {
                        // Assigning the string is enough to make device_id present. String fields
                        // have no bit to set.
                        this.device_id = iprot.readString();
                    } else {
                        // TProtocolUtil.skip consumes the value's bytes for the given type, nested
                        // containers included, so the next readFieldBegin starts at the following
                        // header.
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2: // MASK_DEVICE_ID
                    if (__field.type == MASK_DEVICE_ID_FIELD_DESC.type) {
                        this.mask_device_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3: // USER_ID
                    if (__field.type == USER_ID_FIELD_DESC.type) {
                        this.user_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 4: // MASK_USER_ID
                    if (__field.type == MASK_USER_ID_FIELD_DESC.type) {
                        this.mask_user_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 5: // APP_ID
                    if (__field.type == APP_ID_FIELD_DESC.type) {
                        this.app_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 6: // APP_NAME
                    if (__field.type == APP_NAME_FIELD_DESC.type) {
                        this.app_name = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 7: // APP_CATEGORY
                    if (__field.type == APP_CATEGORY_FIELD_DESC.type) {
                        this.app_category = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 8: // USER_AGENT
                    if (__field.type == USER_AGENT_FIELD_DESC.type) {
                        this.user_agent = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 9: // OAID
                    if (__field.type == OAID_FIELD_DESC.type) {
                        this.oaid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 10: // IMEI
                    if (__field.type == IMEI_FIELD_DESC.type) {
                        this.imei = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 11: // AAID
                    if (__field.type == AAID_FIELD_DESC.type) {
                        this.aaid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 12: // VAID
                    if (__field.type == VAID_FIELD_DESC.type) {
                        this.vaid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 13: // UDID
                    if (__field.type == UDID_FIELD_DESC.type) {
                        this.udid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 14: // LONGITUDE
                    if (__field.type == LONGITUDE_FIELD_DESC.type) {
                        // Reached only when the header type is DOUBLE. A header with id 14 but
                        // type STRING goes to the skip branch, and longitude stays as it was.
                        this.longitude = iprot.readDouble();
                        // The bit is set only after readDouble returns, so if that call throws,
                        // the bit is left unchanged.
                        setLongitudeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 15: // LATITUDE
                    if (__field.type == LATITUDE_FIELD_DESC.type) {
                        this.latitude = iprot.readDouble();
                        setLatitudeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 16: // GENDER
                    if (__field.type == GENDER_FIELD_DESC.type) {
                        this.gender = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 17: // IP
                    if (__field.type == IP_FIELD_DESC.type) {
                        this.ip = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 18: // TIME_ZONE
                    if (__field.type == TIME_ZONE_FIELD_DESC.type) {
                        this.time_zone = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 19: // NETWORK
                    if (__field.type == NETWORK_FIELD_DESC.type) {
                        this.network = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 20: // BIND_ID
                    if (__field.type == BIND_ID_FIELD_DESC.type) {
                        this.bind_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 21: // MODE
                    if (__field.type == MODE_FIELD_DESC.type) {
                        this.mode = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 22: // AGE
                    if (__field.type == AGE_FIELD_DESC.type) {
                        this.age = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 23: // CONTEXT
                    if (__field.type == CONTEXT_FIELD_DESC.type) {
                        this.context = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 24: // USER_INFO_EXTEND
                    if (__field.type == USER_INFO_EXTEND_FIELD_DESC.type) {
                        this.user_info_extend = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 25: // DEVICE_MODEL
                    if (__field.type == DEVICE_MODEL_FIELD_DESC.type) {
                        this.device_model = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 26: // MIOT_VERSION
                    if (__field.type == MIOT_VERSION_FIELD_DESC.type) {
                        this.miot_version = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 27: // ACCEPT_LANGUAGE
                    if (__field.type == ACCEPT_LANGUAGE_FIELD_DESC.type) {
                        this.accept_language = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 28: // SCREEN_SIZE
                    if (__field.type == SCREEN_SIZE_FIELD_DESC.type) {
                        this.screen_size = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 29: // VOICE_ID
                    if (__field.type == VOICE_ID_FIELD_DESC.type) {
                        this.voice_id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 30: // VOICE_NICKNAME
                    if (__field.type == VOICE_NICKNAME_FIELD_DESC.type) {
                        this.voice_nickname = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 31: // VOR_WAKEUP_SWITCH
                    if (__field.type == VOR_WAKEUP_SWITCH_FIELD_DESC.type) {
                        this.vor_wakeup_switch = iprot.readBool();
                        // Sets bit 2 directly on the vector rather than through a helper. The
                        // effect is the same as setLongitudeIsSet(true) has for longitude.
                        __isset_bit_vector.set(2, true);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 32: // IS_NON_SPEED_VERSION
                    if (__field.type == IS_NON_SPEED_VERSION_FIELD_DESC.type) {
                        this.is_non_speed_version = iprot.readBool();
                        __isset_bit_vector.set(3, true);
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 33: // WAKEUP_QUERY_ORIGIN
                    if (__field.type == WAKEUP_QUERY_ORIGIN_FIELD_DESC.type) {
                        this.wakeup_query_origin = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 34: // FOREGROUND_APP
                    if (__field.type == FOREGROUND_APP_FIELD_DESC.type) {
                        this.foreground_app = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 35: // ACCESS_TOKEN
                    if (__field.type == ACCESS_TOKEN_FIELD_DESC.type) {
                        this.access_token = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                // Unknown ids, such as 0 or 36, are skipped, so input carrying extra fields still
                // parses. The skipped values are not kept, so writing this instance back out
                // leaves them out.
                default:
                    TProtocolUtil.skip(iprot, __field.type);
            }
            // Called after every field, skipped ones included, to pair with readFieldBegin.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // Runs only after the whole struct has been consumed, so the stream is already past the
        // struct if a rule added to validate() throws.
        validate();
    }

    /**
     * Leaves every string null, every primitive at its Java default and all four bits clear, so a
     * new instance has no field present.
     */
    public UserDeviceInfo() {
    }

    /**
     * Copy constructor behind deepCopy(). The argument must not be null, because its bit vector is
     * read first.
     */
    public UserDeviceInfo(UserDeviceInfo other) {
        // The vector is new here, so clear() finds nothing to clear. Together with or(), it leaves
        // this vector holding exactly the other instance's bits.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Copying the reference only when it is non-null gives the same result as copying it
        // outright, since the new instance's fields start null. Java strings are immutable, so
        // sharing them does not link the two instances.
        if (other.isSetDevice_id()) {
            this.device_id = other.device_id;
        }
        if (other.isSetMask_device_id()) {
            this.mask_device_id = other.mask_device_id;
        }
        if (other.isSetUser_id()) {
            this.user_id = other.user_id;
        }
        if (other.isSetMask_user_id()) {
            this.mask_user_id = other.mask_user_id;
        }
        if (other.isSetApp_id()) {
            this.app_id = other.app_id;
        }
        if (other.isSetApp_name()) {
            this.app_name = other.app_name;
        }
        if (other.isSetApp_category()) {
            this.app_category = other.app_category;
        }
        if (other.isSetUser_agent()) {
            this.user_agent = other.user_agent;
        }
        if (other.isSetOaid()) {
            this.oaid = other.oaid;
        }
        if (other.isSetImei()) {
            this.imei = other.imei;
        }
        if (other.isSetAaid()) {
            this.aaid = other.aaid;
        }
        if (other.isSetVaid()) {
            this.vaid = other.vaid;
        }
        if (other.isSetUdid()) {
            this.udid = other.udid;
        }
        // The doubles are copied whatever their bits say. The bits copied above decide whether the
        // copy treats them as present.
        this.longitude = other.longitude;
        this.latitude = other.latitude;
        if (other.isSetGender()) {
            this.gender = other.gender;
        }
        if (other.isSetIp()) {
            this.ip = other.ip;
        }
        if (other.isSetTime_zone()) {
            this.time_zone = other.time_zone;
        }
        if (other.isSetNetwork()) {
            this.network = other.network;
        }
        if (other.isSetBind_id()) {
            this.bind_id = other.bind_id;
        }
        if (other.isSetMode()) {
            this.mode = other.mode;
        }
        if (other.isSetAge()) {
            this.age = other.age;
        }
        if (other.isSetContext()) {
            this.context = other.context;
        }
        if (other.isSetUser_info_extend()) {
            this.user_info_extend = other.user_info_extend;
        }
        if (other.isSetDevice_model()) {
            this.device_model = other.device_model;
        }
        if (other.isSetMiot_version()) {
            this.miot_version = other.miot_version;
        }
        if (other.isSetAccept_language()) {
            this.accept_language = other.accept_language;
        }
        if (other.isSetScreen_size()) {
            this.screen_size = other.screen_size;
        }
        if (other.isSetVoice_id()) {
            this.voice_id = other.voice_id;
        }
        if (other.isSetVoice_nickname()) {
            this.voice_nickname = other.voice_nickname;
        }
        // The booleans work the same way: the values are copied in every case, and bits 2 and 3
        // from the copied vector decide presence.
        this.vor_wakeup_switch = other.vor_wakeup_switch;
        this.is_non_speed_version = other.is_non_speed_version;
        if (other.isSetWakeup_query_origin()) {
            this.wakeup_query_origin = other.wakeup_query_origin;
        }
        if (other.isSetForeground_app()) {
            this.foreground_app = other.foreground_app;
        }
        if (other.isSetAccess_token()) {
            this.access_token = other.access_token;
        }
    }

    /**
     * Returns a new instance through the copy constructor. Changes to the copy's fields or bit
     * vector do not reach this instance.
     */
    public UserDeviceInfo deepCopy() {
        return new UserDeviceInfo(this);
    }

    /**
     * Puts the instance back into the state of a newly constructed one: all strings null, all bits
     * clear, doubles 0.0 and booleans false.
     */
    public void clear() {
        this.device_id = null;
        this.mask_device_id = null;
        this.user_id = null;
        this.mask_user_id = null;
        this.app_id = null;
        this.app_name = null;
        this.app_category = null;
        this.user_agent = null;
        this.oaid = null;
        this.imei = null;
        this.aaid = null;
        this.vaid = null;
        this.udid = null;
        // The bit is cleared and the value reset together, so a later setLongitudeIsSet(true) with
        // no new value would expose 0.0, not the old longitude.
        setLongitudeIsSet(false);
        this.longitude = 0.0;
        setLatitudeIsSet(false);
        this.latitude = 0.0;
        this.gender = null;
        this.ip = null;
        this.time_zone = null;
        this.network = null;
        this.bind_id = null;
        this.mode = null;
        this.age = null;
        this.context = null;
        this.user_info_extend = null;
        this.device_model = null;
        this.miot_version = null;
        this.accept_language = null;
        this.screen_size = null;
        this.voice_id = null;
        this.voice_nickname = null;
        // Clears bits 2 and 3 directly on the vector. These are the same bits that read() and
        // setFieldValue set.
        __isset_bit_vector.set(2, false);
        this.vor_wakeup_switch = false;
        __isset_bit_vector.set(3, false);
        this.is_non_speed_version = false;
        this.wakeup_query_origin = null;
        this.foreground_app = null;
        this.access_token = null;
    }

    /**
     * Maps a wire id to its enum constant. For example, 14 gives LONGITUDE, and an id outside 1 to
     * 35 gives null rather than an exception.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Each case defers to the matching isSet method, so string fields answer with a null check and
     * primitive fields with their bit.
     */
    public boolean isSet(_Fields field) {
        // Rejects a null constant with IllegalArgumentException before the switch, which would
        // otherwise throw NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case DEVICE_ID:
            return isSetDevice_id();
        case MASK_DEVICE_ID:
            return isSetMask_device_id();
        case USER_ID:
            return isSetUser_id();
        case MASK_USER_ID:
            return isSetMask_user_id();
        case APP_ID:
            return isSetApp_id();
        case APP_NAME:
            return isSetApp_name();
        case APP_CATEGORY:
            return isSetApp_category();
        case USER_AGENT:
            return isSetUser_agent();
        case OAID:
            return isSetOaid();
        case IMEI:
            return isSetImei();
        case AAID:
            return isSetAaid();
        case VAID:
            return isSetVaid();
        case UDID:
            return isSetUdid();
        case LONGITUDE:
            return isSetLongitude();
        case LATITUDE:
            return isSetLatitude();
        case GENDER:
            return isSetGender();
        case IP:
            return isSetIp();
        case TIME_ZONE:
            return isSetTime_zone();
        case NETWORK:
            return isSetNetwork();
        case BIND_ID:
            return isSetBind_id();
        case MODE:
            return isSetMode();
        case AGE:
            return isSetAge();
        case CONTEXT:
            return isSetContext();
        case USER_INFO_EXTEND:
            return isSetUser_info_extend();
        case DEVICE_MODEL:
            return isSetDevice_model();
        case MIOT_VERSION:
            return isSetMiot_version();
        case ACCEPT_LANGUAGE:
            return isSetAccept_language();
        case SCREEN_SIZE:
            return isSetScreen_size();
        case VOICE_ID:
            return isSetVoice_id();
        case VOICE_NICKNAME:
            return isSetVoice_nickname();
        case VOR_WAKEUP_SWITCH:
            return isSetVor_wakeup_switch();
        case IS_NON_SPEED_VERSION:
            return isSetIs_non_speed_version();
        case WAKEUP_QUERY_ORIGIN:
            return isSetWakeup_query_origin();
        case FOREGROUND_APP:
            return isSetForeground_app();
        case ACCESS_TOKEN:
            return isSetAccess_token();
        }
        // Reached only by a constant the switch does not list. Each of the 35 current constants
        // returns above.
        throw new IllegalStateException();
    }

    /**
     * Returns the field whether or not it is present. An absent string comes back as null, but a
     * primitive comes back boxed with its stored value, for example 0.0 for a longitude never set,
     * so callers need isSet to tell the two apart. A null field throws NullPointerException from
     * the switch.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case DEVICE_ID:
            return this.device_id;
        case MASK_DEVICE_ID:
            return this.mask_device_id;
        case USER_ID:
            return this.user_id;
        case MASK_USER_ID:
            return this.mask_user_id;
        case APP_ID:
            return this.app_id;
        case APP_NAME:
            return this.app_name;
        case APP_CATEGORY:
            return this.app_category;
        case USER_AGENT:
            return this.user_agent;
        case OAID:
            return this.oaid;
        case IMEI:
            return this.imei;
        case AAID:
            return this.aaid;
        case VAID:
            return this.vaid;
        case UDID:
            return this.udid;
        // Autoboxes to a Double. With bit 0 clear, this still returns the stored value.
        case LONGITUDE:
            return this.longitude;
        case LATITUDE:
            return this.latitude;
        case GENDER:
            return this.gender;
        case IP:
            return this.ip;
        case TIME_ZONE:
            return this.time_zone;
        case NETWORK:
            return this.network;
        case BIND_ID:
            return this.bind_id;
        case MODE:
            return this.mode;
        case AGE:
            return this.age;
        case CONTEXT:
            return this.context;
        case USER_INFO_EXTEND:
            return this.user_info_extend;
        case DEVICE_MODEL:
            return this.device_model;
        case MIOT_VERSION:
            return this.miot_version;
        case ACCEPT_LANGUAGE:
            return this.accept_language;
        case SCREEN_SIZE:
            return this.screen_size;
        case VOICE_ID:
            return this.voice_id;
        case VOICE_NICKNAME:
            return this.voice_nickname;
        case VOR_WAKEUP_SWITCH:
            // Autoboxes to a Boolean, using the stored value whether or not bit 2 is set.
            return this.vor_wakeup_switch;
        case IS_NON_SPEED_VERSION:
            return this.is_non_speed_version;
        case WAKEUP_QUERY_ORIGIN:
            return this.wakeup_query_origin;
        case FOREGROUND_APP:
            return this.foreground_app;
        case ACCESS_TOKEN:
            return this.access_token;
        }
        // Reached only if a constant is not listed among the cases above.
        throw new IllegalStateException();
    }

    /**
     * The value's runtime type must match the field: a String for string fields, a Double for the
     * doubles and a Boolean for the flags. A null field throws NullPointerException from the
     * switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case DEVICE_ID:
            // A null value makes a string field absent, the same as assigning null directly.
            if (value == null) {
                this.device_id = null;
            } else {
                // The cast throws ClassCastException for any non-String value, such as an Integer,
                // before the field changes.
                this.device_id = (String) value;
            }
            break;

        case MASK_DEVICE_ID:
            if (value == null) {
                this.mask_device_id = null;
            } else {
                this.mask_device_id = (String) value;
            }
            break;

        case USER_ID:
            if (value == null) {
                this.user_id = null;
            } else {
                this.user_id = (String) value;
            }
            break;

        case MASK_USER_ID:
            if (value == null) {
                this.mask_user_id = null;
            } else {
                this.mask_user_id = (String) value;
            }
            break;

        case APP_ID:
            if (value == null) {
                this.app_id = null;
            } else {
                this.app_id = (String) value;
            }
            break;

        case APP_NAME:
            if (value == null) {
                this.app_name = null;
            } else {
                this.app_name = (String) value;
            }
            break;

        case APP_CATEGORY:
            if (value == null) {
                this.app_category = null;
            } else {
                this.app_category = (String) value;
            }
            break;

        case USER_AGENT:
            if (value == null) {
                this.user_agent = null;
            } else {
                this.user_agent = (String) value;
            }
            break;

        case OAID:
            if (value == null) {
                this.oaid = null;
            } else {
                this.oaid = (String) value;
            }
            break;

        case IMEI:
            if (value == null) {
                this.imei = null;
            } else {
                this.imei = (String) value;
            }
            break;

        case AAID:
            if (value == null) {
                this.aaid = null;
            } else {
                this.aaid = (String) value;
            }
            break;

        case VAID:
            if (value == null) {
                this.vaid = null;
            } else {
                this.vaid = (String) value;
            }
            break;

        case UDID:
            if (value == null) {
                this.udid = null;
            } else {
                this.udid = (String) value;
            }
            break;

        case LONGITUDE:
            if (value == null) {
                // Null clears bit 0 but leaves the stored double alone. The old value stays in
                // memory, hidden from write, equals and hashCode.
                setLongitudeIsSet(false);
            } else {
                // The cast is to Double, so a boxed Integer or Float throws ClassCastException
                // instead of widening. setFieldValue(LONGITUDE, 5) fails, while
                // setFieldValue(LONGITUDE, 5.0) works.
                this.longitude = (Double) value;
                // Set after the assignment, so a failed cast leaves both the value and the bit
                // unchanged.
                setLongitudeIsSet(true);
            }
            break;

        case LATITUDE:
            if (value == null) {
                setLatitudeIsSet(false);
            } else {
                this.latitude = (Double) value;
                setLatitudeIsSet(true);
            }
            break;

        case GENDER:
            if (value == null) {
                this.gender = null;
            } else {
                this.gender = (String) value;
            }
            break;

        case IP:
            if (value == null) {
                this.ip = null;
            } else {
                this.ip = (String) value;
            }
            break;

        case TIME_ZONE:
            if (value == null) {
                this.time_zone = null;
            } else {
                this.time_zone = (String) value;
            }
            break;

        case NETWORK:
            if (value == null) {
                this.network = null;
            } else {
                this.network = (String) value;
            }
            break;

        case BIND_ID:
            if (value == null) {
                this.bind_id = null;
            } else {
                this.bind_id = (String) value;
            }
            break;

        case MODE:
            if (value == null) {
                this.mode = null;
            } else {
                this.mode = (String) value;
            }
            break;

        case AGE:
            if (value == null) {
                this.age = null;
            } else {
                this.age = (String) value;
            }
            break;

        case CONTEXT:
            if (value == null) {
                this.context = null;
            } else {
                this.context = (String) value;
            }
            break;

        case USER_INFO_EXTEND:
            if (value == null) {
                this.user_info_extend = null;
            } else {
                this.user_info_extend = (String) value;
            }
            break;

        case DEVICE_MODEL:
            if (value == null) {
                this.device_model = null;
            } else {
                this.device_model = (String) value;
            }
            break;

        case MIOT_VERSION:
            if (value == null) {
                this.miot_version = null;
            } else {
                this.miot_version = (String) value;
            }
            break;

        case ACCEPT_LANGUAGE:
            if (value == null) {
                this.accept_language = null;
            } else {
                this.accept_language = (String) value;
            }
            break;

        case SCREEN_SIZE:
            if (value == null) {
                this.screen_size = null;
            } else {
                this.screen_size = (String) value;
            }
            break;

        case VOICE_ID:
            if (value == null) {
                this.voice_id = null;
            } else {
                this.voice_id = (String) value;
            }
            break;

        case VOICE_NICKNAME:
            if (value == null) {
                this.voice_nickname = null;
            } else {
                this.voice_nickname = (String) value;
            }
            break;

        case VOR_WAKEUP_SWITCH:
            if (value == null) {
                // Clears bit 2 directly. The stored boolean keeps its old value.
                __isset_bit_vector.set(2, false);
            } else {
                // The cast requires a Boolean. The unboxed value is stored before bit 2 is set.
                this.vor_wakeup_switch = (Boolean) value;
                __isset_bit_vector.set(2, true);
            }
            break;

        case IS_NON_SPEED_VERSION:
            if (value == null) {
                __isset_bit_vector.set(3, false);
            } else {
                this.is_non_speed_version = (Boolean) value;
                __isset_bit_vector.set(3, true);
            }
            break;

        case WAKEUP_QUERY_ORIGIN:
            if (value == null) {
                this.wakeup_query_origin = null;
            } else {
                this.wakeup_query_origin = (String) value;
            }
            break;

        case FOREGROUND_APP:
            if (value == null) {
                this.foreground_app = null;
            } else {
                this.foreground_app = (String) value;
            }
            break;

        case ACCESS_TOKEN:
            if (value == null) {
                this.access_token = null;
            } else {
                this.access_token = (String) value;
            }
            break;
        }
    }

    /**
     * No field is required, so there is nothing to check. write() still calls this first, so any
     * rule added here applies before serialization.
     */
    public void validate() throws TException {
    }

    /**
     * Maps each field to its wire id and schema name. The ids must stay identical to the TField
     * descriptors and the metaDataMap entries, because those are what the wire format and Thrift's
     * reflective helpers use.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Declared in ascending id order, so each constant's wire id is its ordinal plus one.
         * EnumMap and EnumSet iteration therefore follows id order.
         */
        DEVICE_ID((short) 1, "device_id"),
        MASK_DEVICE_ID((short) 2, "mask_device_id"),
        USER_ID((short) 3, "user_id"),
        MASK_USER_ID((short) 4, "mask_user_id"),
        APP_ID((short) 5, "app_id"),
        APP_NAME((short) 6, "app_name"),
        APP_CATEGORY((short) 7, "app_category"),
        USER_AGENT((short) 8, "user_agent"),
        OAID((short) 9, "oaid"),
        IMEI((short) 10, "imei"),
        AAID((short) 11, "aaid"),
        VAID((short) 12, "vaid"),
        UDID((short) 13, "udid"),
        LONGITUDE((short) 14, "longitude"),
        LATITUDE((short) 15, "latitude"),
        GENDER((short) 16, "gender"),
        IP((short) 17, "ip"),
        TIME_ZONE((short) 18, "time_zone"),
        NETWORK((short) 19, "network"),
        BIND_ID((short) 20, "bind_id"),
        MODE((short) 21, "mode"),
        AGE((short) 22, "age"),
        CONTEXT((short) 23, "context"),
        USER_INFO_EXTEND((short) 24, "user_info_extend"),
        DEVICE_MODEL((short) 25, "device_model"),
        MIOT_VERSION((short) 26, "miot_version"),
        ACCEPT_LANGUAGE((short) 27, "accept_language"),
        SCREEN_SIZE((short) 28, "screen_size"),
        VOICE_ID((short) 29, "voice_id"),
        VOICE_NICKNAME((short) 30, "voice_nickname"),
        VOR_WAKEUP_SWITCH((short) 31, "vor_wakeup_switch"),
        IS_NON_SPEED_VERSION((short) 32, "is_non_speed_version"),
        WAKEUP_QUERY_ORIGIN((short) 33, "wakeup_query_origin"),
        FOREGROUND_APP((short) 34, "foreground_app"),
        ACCESS_TOKEN((short) 35, "access_token");

        /**
         * A switch on the raw id. Any id not listed, negative ones included, falls through to the
         * default.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // DEVICE_ID
                    return DEVICE_ID;
                case 2: // MASK_DEVICE_ID
                    return MASK_DEVICE_ID;
                case 3: // USER_ID
                    return USER_ID;
                case 4: // MASK_USER_ID
                    return MASK_USER_ID;
                case 5: // APP_ID
                    return APP_ID;
                case 6: // APP_NAME
                    return APP_NAME;
                case 7: // APP_CATEGORY
                    return APP_CATEGORY;
                case 8: // USER_AGENT
                    return USER_AGENT;
                case 9: // OAID
                    return OAID;
                case 10: // IMEI
                    return IMEI;
                case 11: // AAID
                    return AAID;
                case 12: // VAID
                    return VAID;
                case 13: // UDID
                    return UDID;
                case 14: // LONGITUDE
                    return LONGITUDE;
                case 15: // LATITUDE
                    return LATITUDE;
                case 16: // GENDER
                    return GENDER;
                case 17: // IP
                    return IP;
                case 18: // TIME_ZONE
                    return TIME_ZONE;
                case 19: // NETWORK
                    return NETWORK;
                case 20: // BIND_ID
                    return BIND_ID;
                case 21: // MODE
                    return MODE;
                case 22: // AGE
                    return AGE;
                case 23: // CONTEXT
                    return CONTEXT;
                case 24: // USER_INFO_EXTEND
                    return USER_INFO_EXTEND;
                case 25: // DEVICE_MODEL
                    return DEVICE_MODEL;
                case 26: // MIOT_VERSION
                    return MIOT_VERSION;
                case 27: // ACCEPT_LANGUAGE
                    return ACCEPT_LANGUAGE;
                case 28: // SCREEN_SIZE
                    return SCREEN_SIZE;
                case 29: // VOICE_ID
                    return VOICE_ID;
                case 30: // VOICE_NICKNAME
                    return VOICE_NICKNAME;
                case 31: // VOR_WAKEUP_SWITCH
                    return VOR_WAKEUP_SWITCH;
                case 32: // IS_NON_SPEED_VERSION
                    return IS_NON_SPEED_VERSION;
                case 33: // WAKEUP_QUERY_ORIGIN
                    return WAKEUP_QUERY_ORIGIN;
                case 34: // FOREGROUND_APP
                    return FOREGROUND_APP;
                case 35: // ACCESS_TOKEN
                    return ACCESS_TOKEN;
                default:
                    // Null marks an unknown id. fieldForId returns it unchanged, so callers need a
                    // null check before using the result.
                    return null;
            }
        }

        /**
         * The short written on the wire for this constant, for example 14 for LONGITUDE.
         */
        public short getThriftFieldId() {
            return _thriftId;
        }

        /**
         * Name-to-field lookup filled once when the enum class initializes. Names must be unique.
         * A duplicate would silently replace the earlier entry.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            // EnumSet.allOf walks the constants in declaration order. Only the name keys matter,
            // so the order does not affect the lookup result.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                // Keys are the _fieldName values, not the Java constant names. For example,
                // "time_zone" maps to TIME_ZONE, but "TIME_ZONE" is not a key.
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Schema name, final and set once in the constructor.
         */
        private final String _fieldName;
        /**
         * Wire id, final and set once in the constructor. It must match the id in the
         * corresponding TField descriptor.
         */
        private final short _thriftId;

        /**
         * thriftId is the short written on the wire, and fieldName is the schema name used in
         * metadata and toString.
         */
        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returns the schema name, the same string used as this constant's byName key.
         */
        public String getFieldName() {
            return this._fieldName;
        }
    }
}
