/*
 * Holds one request record of eight numbered Thrift fields (a request id, user device info, a
 * channel, an internal flag, a list of exam reminders, a timestamp, a client IP and a
 * personalization flag) and implements the Thrift TBase contract over them. Object-typed fields
 * count as set when non-null. The three primitives track their set state in a shared BitSet, and
 * the setters, unset methods, clear, the copy constructor, compareTo and toString all read or
 * write that BitSet. The nested _Fields enum maps numeric ids and wire names to fields, and a
 * static block registers each field's wire type and requirement level with Thrift's FieldMetaData
 * when the class loads. validate rejects an instance whose required request id, device info or
 * channel is null.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.BusinessRequestChannel;
import com.xiaomi.data.aiservice.xiaoai.UserDeviceInfo;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Generic Thrift accessors (setFieldValue, getFieldValue, isSet) dispatch on _Fields. The typed
 * accessors below do the actual work, so both paths stay consistent as long as new fields are
 * added to every switch.
 */
public class AiLingxiCommonConfigRequest implements TBase<AiLingxiCommonConfigRequest, AiLingxiCommonConfigRequest._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("AiLingxiCommonConfigRequest");

    /**
     * Each descriptor pairs a wire name with a Thrift type code (11 string, 12 struct, 8 i32, 2
     * bool, 15 list, 10 i64) and the field id that _Fields and findByThriftId also use, so an id
     * changed here must be changed there too.
     */
    private static final TField REQUEST_ID_FIELD_DESC = new TField("request_id", (byte) 11, (short)1);
    private static final TField USER_DEVICE_INFO_FIELD_DESC = new TField("user_device_info", (byte) 12, (short)2);
    private static final TField CHANNEL_FIELD_DESC = new TField("channel", (byte) 8, (short)3);
    private static final TField IS_INTERNAL_FIELD_DESC = new TField("is_internal", (byte) 2, (short)4);
    private static final TField EXAM_REMINDER_INFOS_FIELD_DESC = new TField("exam_reminder_infos", (byte) 15, (short)5);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte) 10, (short)6);
    private static final TField CLIENT_IP_FIELD_DESC = new TField("client_ip", (byte) 11, (short)7);
    private static final TField PERSONALIZATION_DISABLED_FIELD_DESC = new TField("personalization_disabled", (byte) 2, (short)8);

    /**
     * Fields are public, so direct assignment is possible, but it bypasses the isset bits for the
     * primitives: writing timestamp = 5 directly leaves isSetTimestamp() false, so toString omits
     * it and compareTo skips it.
     */
    public String request_id;
    public UserDeviceInfo user_device_info;
    /**
     * Carried on the wire as an i32 (type 8 in its descriptor), while its metadata below records
     * it as an enum.
     */
    public BusinessRequestChannel channel;
    /**
     * Required but primitive, so it can never be null; its set state lives in bit 0 of
     * __isset_bit_vector instead.
     */
    public boolean is_internal;
    public List<ExamReminderInfo> exam_reminder_infos;
    /**
     * Primitive with default 0, so 0 alone cannot tell "never set" from "set to 0";
     * isSetTimestamp() reads bit 1 to make that distinction.
     */
    public long timestamp;
    public String client_ip;
    public boolean personalization_disabled;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        REQUEST_ID((short)1, "request_id"),
        USER_DEVICE_INFO((short)2, "user_device_info"),
        /**
         * 请求来源渠道
         *
         */
        CHANNEL((short)3, "channel"),
        /**
         * 是否内部使用
         *
         */
        IS_INTERNAL((short)4, "is_internal"),
        /**
         * 考试提醒信息
         *
         */
        EXAM_REMINDER_INFOS((short)5, "exam_reminder_infos"),
        /**
         * unix时间戳
         *
         */
        TIMESTAMP((short)6, "timestamp"),
        /**
         * 手机终端的ip
         *
         */
        CLIENT_IP((short)7, "client_ip"),
        PERSONALIZATION_DISABLED((short)8, "personalization_disabled");

        /**
         * Filled once in the static block below from every constant's getFieldName(), so
         * findByName needs no switch.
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
            // Lookup is by numeric id only. An id outside 1 to 8, such as 9, returns null rather
            // than throwing; findByThriftIdOrThrow is the throwing variant.
            switch(fieldId) {
                case 1: // REQUEST_ID
                    return REQUEST_ID;
                case 2: // USER_DEVICE_INFO
                    return USER_DEVICE_INFO;
                case 3: // CHANNEL
                    return CHANNEL;
                case 4: // IS_INTERNAL
                    return IS_INTERNAL;
                case 5: // EXAM_REMINDER_INFOS
                    return EXAM_REMINDER_INFOS;
                case 6: // TIMESTAMP
                    return TIMESTAMP;
                case 7: // CLIENT_IP
                    return CLIENT_IP;
                case 8: // PERSONALIZATION_DISABLED
                    return PERSONALIZATION_DISABLED;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Delegates to findByThriftId and turns its null result into an
            // IllegalArgumentException naming the missing id.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Exact, case-sensitive match on the wire name: "client_ip" gives CLIENT_IP, but
            // "CLIENT_IP" or an unknown name gives null.
            return byName.get(name);
        }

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

    // isset id assignments
    private static final int __IS_INTERNAL_ISSET_ID = 0;
    /**
     * Bit positions in __isset_bit_vector, one per primitive field; each setter, unset and isSet
     * method for that primitive uses its own index.
     */
    private static final int __TIMESTAMP_ISSET_ID = 1;
    private static final int __PERSONALIZATION_DISABLED_ISSET_ID = 2;
    /**
     * Sized for the three primitives; bits start false, so a fresh instance reports is_internal,
     * timestamp and personalization_disabled as unset.
     */
    private BitSet __isset_bit_vector = new BitSet(3);

    /**
     * Per-field metadata keyed by _Fields; the requirement byte is 1 (required) for the first four
     * fields and 2 (optional) for the last four.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in _Fields declaration order, which is also id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.REQUEST_ID, new FieldMetaData("request_id", (byte) 1, 
            new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.USER_DEVICE_INFO, new FieldMetaData("user_device_info", (byte) 1, 
            new StructMetaData((byte) 12, UserDeviceInfo.class)));
        // Type 16 marks an enum value and names BusinessRequestChannel as its class, unlike the
        // i32 code in the channel descriptor above.
        tmpMap.put(_Fields.CHANNEL, new FieldMetaData("channel", (byte) 1, 
            new EnumMetaData((byte) 16, BusinessRequestChannel.class)));
        tmpMap.put(_Fields.IS_INTERNAL, new FieldMetaData("is_internal", (byte) 1, 
            new FieldValueMetaData((byte) 2)));
        // A list (15) whose elements are structs (12) of ExamReminderInfo.
        tmpMap.put(_Fields.EXAM_REMINDER_INFOS, new FieldMetaData("exam_reminder_infos", (byte) 2, 
            new ListMetaData((byte) 15, 
                new StructMetaData((byte) 12, ExamReminderInfo.class))));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte) 2, 
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.CLIENT_IP, new FieldMetaData("client_ip", (byte) 2, 
            new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PERSONALIZATION_DISABLED, new FieldMetaData("personalization_disabled", (byte) 2, 
            new FieldValueMetaData((byte) 2)));
        // Wrapped read-only so callers cannot alter the shared metadata, then registered globally
        // so Thrift can look it up by this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(AiLingxiCommonConfigRequest.class, metaDataMap);
    }

    /**
     * Leaves every object field null and every isset bit false, so validate() fails until the
     * three required object fields are assigned.
     */
    public AiLingxiCommonConfigRequest() {
    }

    /**
     * Takes the four required fields. The object arguments are stored as given and not copied.
     * is_internal is marked set here because a primitive has no null to signal absence.
     */
    public AiLingxiCommonConfigRequest(
        String request_id,
        UserDeviceInfo user_device_info,
        BusinessRequestChannel channel,
        boolean is_internal)
    {
        this();
        this.request_id = request_id;
        this.user_device_info = user_device_info;
        this.channel = channel;
        this.is_internal = is_internal;
        setIs_internalIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public AiLingxiCommonConfigRequest(AiLingxiCommonConfigRequest other) {
        // Clearing and then OR-ing copies the other instance's bits exactly, so the set or unset
        // state of all three primitives matches before their values are copied.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Strings are immutable and enum constants are singletons, so request_id, channel and
        // client_ip are shared; only the struct and list values are copied below.
        if (other.isSetRequest_id()) {
            this.request_id = other.request_id;
        }
        if (other.isSetUser_device_info()) {
            // Uses UserDeviceInfo's copy constructor so the copy does not share the device struct
            // with other.
            this.user_device_info = new UserDeviceInfo(other.user_device_info);
        }
        if (other.isSetChannel()) {
            this.channel = other.channel;
        }
        // Copied unconditionally, since the bit copied above already records whether it was set.
        this.is_internal = other.is_internal;
        if (other.isSetExam_reminder_infos()) {
            // Builds a new ArrayList and copies each element through ExamReminderInfo's copy
            // constructor, so neither the list nor its elements are shared with other.
            List<ExamReminderInfo> __this__exam_reminder_infos = new ArrayList<ExamReminderInfo>();
            for (ExamReminderInfo other_element : other.exam_reminder_infos) {
                __this__exam_reminder_infos.add(new ExamReminderInfo(other_element));
            }
            this.exam_reminder_infos = __this__exam_reminder_infos;
        }
        this.timestamp = other.timestamp;
        if (other.isSetClient_ip()) {
            this.client_ip = other.client_ip;
        }
        this.personalization_disabled = other.personalization_disabled;
    }

    /**
     * Same as the copy constructor; the result shares no struct or list with this instance.
     */
    public AiLingxiCommonConfigRequest deepCopy() {
        return new AiLingxiCommonConfigRequest(this);
    }

    @Override
    public void clear() {
        // Nulls every object field and, for each primitive, clears its bit and resets it to false
        // or 0, so every isSet method returns false afterwards.
        this.request_id = null;
        this.user_device_info = null;
        this.channel = null;
        setIs_internalIsSet(false);
        this.is_internal = false;
        this.exam_reminder_infos = null;
        setTimestampIsSet(false);
        this.timestamp = 0;
        this.client_ip = null;
        setPersonalization_disabledIsSet(false);
        this.personalization_disabled = false;
    }

    public String getRequest_id() {
        return this.request_id;
    }

    /**
     * Returns this so setters can be chained; passing null has the same effect as
     * unsetRequest_id().
     */
    public AiLingxiCommonConfigRequest setRequest_id(String request_id) {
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
     * For null-tracked fields only false has an effect (it nulls the field); true does nothing
     * because a value is needed to count as set.
     */
    public void setRequest_idIsSet(boolean value) {
        if (!value) {
            this.request_id = null;
        }
    }

    public UserDeviceInfo getUser_device_info() {
        return this.user_device_info;
    }

    public AiLingxiCommonConfigRequest setUser_device_info(UserDeviceInfo user_device_info) {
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

    /**
     * 请求来源渠道
     *
     */
    public BusinessRequestChannel getChannel() {
        return this.channel;
    }

    /**
     * 请求来源渠道
     *
     */
    public AiLingxiCommonConfigRequest setChannel(BusinessRequestChannel channel) {
        this.channel = channel;
        return this;
    }

    public void unsetChannel() {
        this.channel = null;
    }

    /** Returns true if field channel is set (has been assigned a value) and false otherwise */
    public boolean isSetChannel() {
        return this.channel != null;
    }

    public void setChannelIsSet(boolean value) {
        if (!value) {
            this.channel = null;
        }
    }

    /**
     * 是否内部使用
     *
     */
    public boolean isIs_internal() {
        return this.is_internal;
    }

    /**
     * 是否内部使用
     *
     */
    public AiLingxiCommonConfigRequest setIs_internal(boolean is_internal) {
        // Sets the value and its bit together; this setter and the four-argument constructor are
        // the only shown paths that mark is_internal set.
        this.is_internal = is_internal;
        setIs_internalIsSet(true);
        return this;
    }

    /**
     * Clears only the bit; the field keeps its old value. After setIs_internal(true) and then
     * unsetIs_internal(), isIs_internal() still returns true while isSetIs_internal() returns
     * false.
     */
    public void unsetIs_internal() {
        __isset_bit_vector.clear(__IS_INTERNAL_ISSET_ID);
    }

    /** Returns true if field is_internal is set (has been assigned a value) and false otherwise */
    public boolean isSetIs_internal() {
        return __isset_bit_vector.get(__IS_INTERNAL_ISSET_ID);
    }

    public void setIs_internalIsSet(boolean value) {
        __isset_bit_vector.set(__IS_INTERNAL_ISSET_ID, value);
    }

    /**
     * 考试提醒信息
     *
     */
    public List<ExamReminderInfo> getExam_reminder_infos() {
        return this.exam_reminder_infos;
    }

    /**
     * 考试提醒信息
     *
     */
    public AiLingxiCommonConfigRequest setExam_reminder_infos(List<ExamReminderInfo> exam_reminder_infos) {
        // Stores the caller's list by reference, so later changes to that list are visible through
        // this struct.
        this.exam_reminder_infos = exam_reminder_infos;
        return this;
    }

    /**
     * Treats an unset list as size 0, whereas the iterator accessor below returns null for an
     * unset list.
     */
    public int getExam_reminder_infosSize() {
        return (this.exam_reminder_infos == null) ? 0 : this.exam_reminder_infos.size();
    }

    public Iterator<ExamReminderInfo> getExam_reminder_infosIterator() {
        return (this.exam_reminder_infos == null) ? null : this.exam_reminder_infos.iterator();
    }

    /**
     * Creates the backing ArrayList lazily, so adding to an unset list makes it set.
     */
    public void addToExam_reminder_infos(ExamReminderInfo elem) {
        if (this.exam_reminder_infos == null) {
            this.exam_reminder_infos = new ArrayList<ExamReminderInfo>();
        }
        this.exam_reminder_infos.add(elem);
    }

    public void unsetExam_reminder_infos() {
        this.exam_reminder_infos = null;
    }

    /** Returns true if field exam_reminder_infos is set (has been assigned a value) and false otherwise */
    public boolean isSetExam_reminder_infos() {
        return this.exam_reminder_infos != null;
    }

    public void setExam_reminder_infosIsSet(boolean value) {
        if (!value) {
            this.exam_reminder_infos = null;
        }
    }

    /**
     * unix时间戳
     *
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * unix时间戳
     *
     */
    public AiLingxiCommonConfigRequest setTimestamp(long timestamp) {
        // Writing the value and then the bit keeps getTimestamp() and isSetTimestamp() in
        // agreement.
        this.timestamp = timestamp;
        setTimestampIsSet(true);
        return this;
    }

    /**
     * Like unsetIs_internal, this clears only bit 1 and leaves the last stored number in place.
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
     * 手机终端的ip
     *
     */
    public String getClient_ip() {
        return this.client_ip;
    }

    /**
     * 手机终端的ip
     *
     */
    public AiLingxiCommonConfigRequest setClient_ip(String client_ip) {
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

    public boolean isPersonalization_disabled() {
        return this.personalization_disabled;
    }

    public AiLingxiCommonConfigRequest setPersonalization_disabled(boolean personalization_disabled) {
        // Stores the value and marks bit 2 set, so toString and compareTo start including this
        // field.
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
     * A null value unsets the field. Any other value is cast to the field's type, so a wrong type
     * raises ClassCastException. Boolean and Long arguments are unboxed only after the null check,
     * so null cannot cause an unboxing NullPointerException.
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

        case USER_DEVICE_INFO:
            if (value == null) {
                unsetUser_device_info();
            } else {
                setUser_device_info((UserDeviceInfo)value);
            }
            break;

        case CHANNEL:
            if (value == null) {
                unsetChannel();
            } else {
                setChannel((BusinessRequestChannel)value);
            }
            break;

        case IS_INTERNAL:
            if (value == null) {
                unsetIs_internal();
            } else {
                // Goes through setIs_internal so the isset bit is raised along with the value.
                setIs_internal((Boolean)value);
            }
            break;

        case EXAM_REMINDER_INFOS:
            if (value == null) {
                unsetExam_reminder_infos();
            } else {
                setExam_reminder_infos((List<ExamReminderInfo>)value);
            }
            break;

        case TIMESTAMP:
            if (value == null) {
                unsetTimestamp();
            } else {
                setTimestamp((Long)value);
            }
            break;

        case CLIENT_IP:
            if (value == null) {
                unsetClient_ip();
            } else {
                setClient_ip((String)value);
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
     * Thin wrapper over _Fields.findByThriftId; unknown ids give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Primitives come back boxed and are returned whether or not their bit is set, so a never-set
     * timestamp reads as 0. A null field fails at the switch with NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case REQUEST_ID:
            return getRequest_id();

        case USER_DEVICE_INFO:
            return getUser_device_info();

        case CHANNEL:
            return getChannel();

        case IS_INTERNAL:
            return new Boolean(isIs_internal());

        case EXAM_REMINDER_INFOS:
            return getExam_reminder_infos();

        case TIMESTAMP:
            return new Long(getTimestamp());

        case CLIENT_IP:
            return getClient_ip();

        case PERSONALIZATION_DISABLED:
            return new Boolean(isPersonalization_disabled());

        }
        // Reached only if a _Fields constant has no case above.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case REQUEST_ID:
            return isSetRequest_id();
        case USER_DEVICE_INFO:
            return isSetUser_device_info();
        case CHANNEL:
            return isSetChannel();
        case IS_INTERNAL:
            return isSetIs_internal();
        case EXAM_REMINDER_INFOS:
            return isSetExam_reminder_infos();
        case TIMESTAMP:
            return isSetTimestamp();
        case CLIENT_IP:
            return isSetClient_ip();
        case PERSONALIZATION_DISABLED:
            return isSetPersonalization_disabled();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Type-checks and delegates to the typed overload; non-instances and null are unequal.
        if (that == null)
            return false;
        if (that instanceof AiLingxiCommonConfigRequest)
            return this.equals((AiLingxiCommonConfigRequest)that);
        return false;
    }

    /**
     * Per field: both absent counts as equal, one present and one absent returns false, and both
     * present compares values. is_internal is compared by value regardless of its bit, while
     * timestamp and personalization_disabled are compared only when their bits are set.
     */
    public boolean equals(AiLingxiCommonConfigRequest that) {
        if (that == null)
            return false;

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

        boolean this_present_channel = true && this.isSetChannel();
        boolean that_present_channel = true && that.isSetChannel();
        if (this_present_channel || that_present_channel) {
            if (!(this_present_channel && that_present_channel))
                return false;
            if (!this.channel.equals(that.channel))
                return false;
        }

        // Forced to true on both sides, so is_internal always takes part in the comparison even on
        // instances where it was never set.
        boolean this_present_is_internal = true;
        boolean that_present_is_internal = true;
        if (this_present_is_internal || that_present_is_internal) {
            if (!(this_present_is_internal && that_present_is_internal))
                return false;
            if (this.is_internal != that.is_internal)
                return false;
        }

        boolean this_present_exam_reminder_infos = true && this.isSetExam_reminder_infos();
        boolean that_present_exam_reminder_infos = true && that.isSetExam_reminder_infos();
        if (this_present_exam_reminder_infos || that_present_exam_reminder_infos) {
            if (!(this_present_exam_reminder_infos && that_present_exam_reminder_infos))
                return false;
            // List.equals is order-sensitive, so the same reminders in a different order make the
            // structs unequal.
            if (!this.exam_reminder_infos.equals(that.exam_reminder_infos))
                return false;
        }

        // Two instances whose timestamp fields hold 5 and 7 but have both bits unset pass this
        // block as equal.
        boolean this_present_timestamp = true && this.isSetTimestamp();
        boolean that_present_timestamp = true && that.isSetTimestamp();
        if (this_present_timestamp || that_present_timestamp) {
            if (!(this_present_timestamp && that_present_timestamp))
                return false;
            if (this.timestamp != that.timestamp)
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

    @Override
    public int hashCode() {
        // Mirrors equals field by field: a presence flag and then, if present, the value, so equal
        // structs produce equal hashes.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_request_id = true && (isSetRequest_id());
        builder.append(present_request_id);
        if (present_request_id)
            builder.append(request_id);

        boolean present_user_device_info = true && (isSetUser_device_info());
        builder.append(present_user_device_info);
        if (present_user_device_info)
            builder.append(user_device_info);

        boolean present_channel = true && (isSetChannel());
        builder.append(present_channel);
        if (present_channel)
            builder.append(channel.getValue());

        // Always true, matching equals, which also always compares is_internal.
        boolean present_is_internal = true;
        builder.append(present_is_internal);
        if (present_is_internal)
            builder.append(is_internal);

        boolean present_exam_reminder_infos = true && (isSetExam_reminder_infos());
        builder.append(present_exam_reminder_infos);
        if (present_exam_reminder_infos)
            builder.append(exam_reminder_infos);

        boolean present_timestamp = true && (isSetTimestamp());
        builder.append(present_timestamp);
        if (present_timestamp)
            builder.append(timestamp);

        boolean present_client_ip = true && (isSetClient_ip());
        builder.append(present_client_ip);
        if (present_client_ip)
            builder.append(client_ip);

        boolean present_personalization_disabled = true && (isSetPersonalization_disabled());
        builder.append(present_personalization_disabled);
        if (present_personalization_disabled)
            builder.append(personalization_disabled);

        return builder.toHashCode();
    }

    /**
     * Orders by class name first if the classes differ, then field by field in id order. The first
     * nonzero result wins. A null other fails with NullPointerException at getClass().
     */
    public int compareTo(AiLingxiCommonConfigRequest other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an instance lacking a field sorts before one
        // that has it. Instances with request ids "a" and "b" compare negative whatever their
        // later fields are.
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
        lastComparison = Boolean.valueOf(isSetChannel()).compareTo(other.isSetChannel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannel()) {
            lastComparison = TBaseHelper.compareTo(this.channel, other.channel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike equals and hashCode, is_internal here is ordered by its isset bit first, and its
        // value is compared only when both are set.
        lastComparison = Boolean.valueOf(isSetIs_internal()).compareTo(other.isSetIs_internal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIs_internal()) {
            lastComparison = TBaseHelper.compareTo(this.is_internal, other.is_internal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExam_reminder_infos()).compareTo(other.isSetExam_reminder_infos());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExam_reminder_infos()) {
            lastComparison = TBaseHelper.compareTo(this.exam_reminder_infos, other.exam_reminder_infos);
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

    public void read(TProtocol iprot) {
        throw null;
    }

    public void write(TProtocol oprot) {
        // Required fields are checked first, so a missing one surfaces as a TProtocolException
        // from validate.
        validate();
        throw null;
    }

    @Override
    public String toString() {
        // The first four fields are printed even when null or unset; the last four appear only
        // when their isSet method is true. A fresh instance prints
        // "AiLingxiCommonConfigRequest(request_id:null, user_device_info:null, channel:null,
        // is_internal:false)".
        StringBuilder sb = new StringBuilder("AiLingxiCommonConfigRequest(");
        boolean first = true;

        sb.append("request_id:");
        if (this.request_id == null) {
            sb.append("null");
        } else {
            sb.append(this.request_id);
        }
        first = false;
        // first was just set to false, so the separator is always written before each of the
        // leading fields after request_id.
        if (!first) sb.append(", ");
        sb.append("user_device_info:");
        if (this.user_device_info == null) {
            sb.append("null");
        } else {
            sb.append(this.user_device_info);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("channel:");
        if (this.channel == null) {
            sb.append("null");
        } else {
            sb.append(this.channel);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("is_internal:");
        sb.append(this.is_internal);
        first = false;
        // From here each optional field is skipped while unset, and the first flag keeps commas
        // between the fields that are printed.
        if (isSetExam_reminder_infos()) {
            if (!first) sb.append(", ");
            sb.append("exam_reminder_infos:");
            if (this.exam_reminder_infos == null) {
                sb.append("null");
            } else {
                sb.append(this.exam_reminder_infos);
            }
            first = false;
        }
        if (isSetTimestamp()) {
            if (!first) sb.append(", ");
            sb.append("timestamp:");
            sb.append(this.timestamp);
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
     * Checks the three required object fields in id order and reports the first one that is null.
     * The message embeds toString(), so the whole struct appears in the exception text.
     */
    public void validate() {
        try {
            // check for required fields
            if (request_id == null) {
                throw new TProtocolException("Required field 'request_id' was not present! Struct: " + toString());
            }
            if (user_device_info == null) {
                throw new TProtocolException("Required field 'user_device_info' was not present! Struct: " + toString());
            }
            if (channel == null) {
                throw new TProtocolException("Required field 'channel' was not present! Struct: " + toString());
            }
            // 'is_internal' is a primitive, so it cannot be checked here
        } catch (Throwable thrown) {
            // TProtocolException is checked and validate declares no throws clause; rethrow lets
            // it escape unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown as is.
        // The RuntimeException return type only lets callers write "throw rethrow(x)" so the
        // compiler sees the path end.
        throw (T) thrown;
    }

}
