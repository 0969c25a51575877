/*
 * Carries optional extra data for a policy response as a Thrift struct: a user profile, a
 * portrait, a point-of-interest string, a list of Meta entries, a white-user flag, a city, a
 * realtime location and a solar-term string. Each reference field counts as set exactly when it is
 * non-null. The one primitive flag keeps its set state in a one-bit BitSet. The equals, hashCode,
 * compareTo and toString methods all go through these isSet checks, so unset fields are skipped or
 * ordered first. The _Fields enum maps wire ids and names to fields, and a static block registers
 * per-field type metadata so generic code can use setFieldValue, getFieldValue and isSet.
 */
package com.xiaomi.aiservice.airecommendapi.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import com.xiaomi.data.aiservice.xiaoai.UserMiProfileInfo;
import com.xiaomi.data.aiservice.xiaoai.UserPortrait;
import com.xiaomi.data.aiservice.xiaoai.UserRealtimeLocation;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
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
 * Implements TBase so generic Thrift code can address fields through _Fields; the suppressions
 * cover the unchecked List cast in setFieldValue.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PolicyResponseExtraData implements TBase<PolicyResponseExtraData, PolicyResponseExtraData._Fields>, Serializable, Cloneable {

    // Identifies each field by its Thrift id and wire name; id 4 has no constant, so a lookup for
    // it returns null, like any id outside 1 to 9.
    public enum _Fields implements TFieldIdEnum {
        USER_PROFILE_INFO((short)1, "userProfileInfo"),
        USER_AIPORTRAIT((short)2, "userAIPortrait"),
        USER_POI((short)3, "userPoi"),
        QUEUE_METAS((short)5, "queueMetas"),
        IS_WHITE_USER((short)6, "is_white_user"),
        CITY((short)7, "city"),
        REALTIME_LOCATION((short)8, "realtime_location"),
        RECENT_SOLAR_TERM((short)9, "recent_solar_term");

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps a numeric wire id to its constant, for example 5 gives QUEUE_METAS, while 4 or
            // any unlisted id falls to the default and returns null.
            switch (fieldId) {
                case 1: // USER_PROFILE_INFO
                    return USER_PROFILE_INFO;
                case 2: // USER_AIPORTRAIT
                    return USER_AIPORTRAIT;
                case 3: // USER_POI
                    return USER_POI;
                case 5: // QUEUE_METAS
                    return QUEUE_METAS;
                case 6: // IS_WHITE_USER
                    return IS_WHITE_USER;
                case 7: // CITY
                    return CITY;
                case 8: // REALTIME_LOCATION
                    return REALTIME_LOCATION;
                case 9: // RECENT_SOLAR_TERM
                    return RECENT_SOLAR_TERM;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but a miss becomes an IllegalArgumentException naming
            // the id, e.g. "Field 4 doesn't exist!".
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
            // Looks up by wire name, which for the last four fields keeps the underscore form such
            // as "is_white_user"; an unknown name, or null, returns null.
            return byName.get(name);
        }

        /**
         * Wire id of the field, e.g. 6 for IS_WHITE_USER; it matches the case labels in
         * findByThriftId.
         */
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }

        /**
         * Filled once by the static block below, which runs after all constants exist; it is only
         * read afterwards.
         */
        private final static Map<String, _Fields> byName = new HashMap<String, _Fields>();
        static {
            // EnumSet.allOf visits constants in declaration order, and the names are distinct, so
            // each constant gets its own entry.
            for (_Fields field: EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    // Read-only per-field type description, shared by all instances and filled in the static block
    // below.
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    // isset id assignments
    private static final int __IS_WHITE_USER_ISSET_ID = 0;
    // One bit is enough because is_white_user is the only primitive field; a boolean cannot be
    // null, so its set state is kept here at index __IS_WHITE_USER_ISSET_ID instead.
    private BitSet __isset_bit_vector = new BitSet(1);

    // Each reference field below counts as set exactly when it is non-null; no separate flag
    // exists for them.
    public UserMiProfileInfo userProfileInfo; // optional
    public UserPortrait userAIPortrait; // optional
    public String userPoi; // optional
    public List<Meta> queueMetas; // optional
    // Defaults to false; only the bit vector tells an assigned false apart from a value that was
    // never set.
    public boolean is_white_user; // optional
    public String city; // optional
    public UserRealtimeLocation realtime_location; // optional
    public String recent_solar_term; // optional

    static {
        // requirement type 2 marks each field as optional
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The byte codes are Thrift type ids (12 struct, 11 string, 15 list, 2 bool), and they
        // agree with the TField descriptors at the end of the class for the same field.
        tmpMap.put(_Fields.USER_PROFILE_INFO, new FieldMetaData("userProfileInfo", (byte) 2, 
                new StructMetaData((byte) 12, UserMiProfileInfo.class)));
        tmpMap.put(_Fields.USER_AIPORTRAIT, new FieldMetaData("userAIPortrait", (byte) 2,
                new StructMetaData((byte) 12, UserPortrait.class)));
        tmpMap.put(_Fields.USER_POI, new FieldMetaData("userPoi", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        // The list entry nests element metadata, recording that each element is a Meta struct.
        tmpMap.put(_Fields.QUEUE_METAS, new FieldMetaData("queueMetas", (byte) 2, 
                new ListMetaData((byte) 15, 
                        new StructMetaData((byte) 12, Meta.class))));
        tmpMap.put(_Fields.IS_WHITE_USER, new FieldMetaData("is_white_user", (byte) 2,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.CITY, new FieldMetaData("city", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.REALTIME_LOCATION, new FieldMetaData("realtime_location", (byte) 2,
                new StructMetaData((byte) 12, UserRealtimeLocation.class)));
        tmpMap.put(_Fields.RECENT_SOLAR_TERM, new FieldMetaData("recent_solar_term", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        // Wrapping makes the public map read-only, so callers cannot change the shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class, so Thrift's FieldMetaData lookup by class can find
        // these field descriptions.
        FieldMetaData.addStructMetaDataMap(PolicyResponseExtraData.class, metaDataMap);
    }

    // Leaves every field unset: references null and the isset bit clear.
    public PolicyResponseExtraData() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PolicyResponseExtraData(PolicyResponseExtraData other) {
        // Copies the isset bits first; the new BitSet is already empty, so clear followed by or
        // makes it equal to the source's bits.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetUserProfileInfo()) {
            // Nested structs go through their own copy constructors instead of sharing the
            // source's reference.
            this.userProfileInfo = new UserMiProfileInfo(other.userProfileInfo);
        }
        if (other.isSetUserAIPortrait()) {
            this.userAIPortrait = new UserPortrait(other.userAIPortrait);
        }
        if (other.isSetUserPoi()) {
            // Strings are immutable, so sharing the reference is enough.
            this.userPoi = other.userPoi;
        }
        if (other.isSetQueueMetas()) {
            // Builds a new list and copies each Meta into it, so adding to or removing from either
            // list later leaves the other unchanged.
            List<Meta> __this__queueMetas = new ArrayList<Meta>();
            for (Meta other_element : other.queueMetas) {
                __this__queueMetas.add(new Meta(other_element));
            }
            this.queueMetas = __this__queueMetas;
        }
        // Copied without a guard because a primitive is never null; its set state already came
        // across with the bit vector.
        this.is_white_user = other.is_white_user;
        if (other.isSetCity()) {
            this.city = other.city;
        }
        if (other.isSetRealtime_location()) {
            this.realtime_location = new UserRealtimeLocation(other.realtime_location);
        }
        if (other.isSetRecent_solar_term()) {
            this.recent_solar_term = other.recent_solar_term;
        }
    }

    // Returns an independent instance through the copy constructor, with the same sharing rules as
    // that constructor.
    public PolicyResponseExtraData deepCopy() {
        return new PolicyResponseExtraData(this);
    }

    // Returns the struct to the state of a new instance; the flag's bit and its stored value are
    // both reset, so isIs_white_user then gives false.
    public void clear() {
        this.userProfileInfo = null;
        this.userAIPortrait = null;
        this.userPoi = null;
        this.queueMetas = null;
        setIs_white_userIsSet(false);
        this.is_white_user = false;
        this.city = null;
        this.realtime_location = null;
        this.recent_solar_term = null;
    }

    public UserMiProfileInfo getUserProfileInfo() {
        return this.userProfileInfo;
    }

    // Stores the given reference as is; passing null has the same effect as unsetUserProfileInfo.
    // Returns this so setters can be chained.
    public PolicyResponseExtraData setUserProfileInfo(UserMiProfileInfo userProfileInfo) {
        this.userProfileInfo = userProfileInfo;
        return this;
    }

    // After this call, isSetUserProfileInfo returns false.
    public void unsetUserProfileInfo() {
        this.userProfileInfo = null;
    }

    // Returns true if field userProfileInfo is set (has been assigned a value) and false otherwise
    public boolean isSetUserProfileInfo() {
        return this.userProfileInfo != null;
    }

    // Only false has an effect, by nulling the field; true does nothing, since the set state of
    // this field is just its non-null value.
    public void setUserProfileInfoIsSet(boolean value) {
        if (!value) {
            this.userProfileInfo = null;
        }
    }

    public UserPortrait getUserAIPortrait() {
        return this.userAIPortrait;
    }

    public PolicyResponseExtraData setUserAIPortrait(UserPortrait userAIPortrait) {
        this.userAIPortrait = userAIPortrait;
        return this;
    }

    public void unsetUserAIPortrait() {
        this.userAIPortrait = null;
    }

    // Returns true if field userAIPortrait is set (has been assigned a value) and false otherwise
    public boolean isSetUserAIPortrait() {
        return this.userAIPortrait != null;
    }

    public void setUserAIPortraitIsSet(boolean value) {
        if (!value) {
            this.userAIPortrait = null;
        }
    }

    public String getUserPoi() {
        return this.userPoi;
    }

    public PolicyResponseExtraData setUserPoi(String userPoi) {
        this.userPoi = userPoi;
        return this;
    }

    public void unsetUserPoi() {
        this.userPoi = null;
    }

    // Returns true if field userPoi is set (has been assigned a value) and false otherwise
    public boolean isSetUserPoi() {
        return this.userPoi != null;
    }

    public void setUserPoiIsSet(boolean value) {
        if (!value) {
            this.userPoi = null;
        }
    }

    // Returns the live list, not a copy, so changes made through it affect this struct.
    public List<Meta> getQueueMetas() {
        return this.queueMetas;
    }

    // Returns null rather than an empty iterator when the list is unset; getQueueMetasSize gives 0
    // in that case instead.
    public Iterator<Meta> getQueueMetasIterator() {
        return (this.queueMetas == null) ? null : this.queueMetas.iterator();
    }

    // Creates the list lazily, so the first add also marks the field as set; the element is
    // appended without a null check.
    public void addToQueueMetas(Meta elem) {
        if (this.queueMetas == null) {
            this.queueMetas = new ArrayList<Meta>();
        }
        this.queueMetas.add(elem);
    }

    public int getQueueMetasSize() {
        return (this.queueMetas == null) ? 0 : this.queueMetas.size();
    }

    // Keeps the caller's list instead of copying it, so later changes to that list show through
    // here.
    public PolicyResponseExtraData setQueueMetas(List<Meta> queueMetas) {
        this.queueMetas = queueMetas;
        return this;
    }

    public void unsetQueueMetas() {
        this.queueMetas = null;
    }

    // Returns true if field queueMetas is set (has been assigned a value) and false otherwise
    public boolean isSetQueueMetas() {
        return this.queueMetas != null;
    }

    public void setQueueMetasIsSet(boolean value) {
        if (!value) {
            this.queueMetas = null;
        }
    }

    public boolean isIs_white_user() {
        return this.is_white_user;
    }

    // Sets the value and the isset bit together; assigning the public field directly skips the
    // bit, and then isSetIs_white_user, equals, hashCode and toString treat the flag as unset.
    public PolicyResponseExtraData setIs_white_user(boolean is_white_user) {
        this.is_white_user = is_white_user;
        setIs_white_userIsSet(true);
        return this;
    }

    // Clears only the bit; the stored boolean keeps its last value, so isIs_white_user can still
    // return true after this call.
    public void unsetIs_white_user() {
        __isset_bit_vector.clear(__IS_WHITE_USER_ISSET_ID);
    }

    // Returns true if field is_white_user is set (has been assigned a value) and false otherwise
    public boolean isSetIs_white_user() {
        // Reads the single isset bit; this bit alone decides whether is_white_user counts as
        // present.
        return __isset_bit_vector.get(__IS_WHITE_USER_ISSET_ID);
    }

    // Changes only the bit, never the value; clear() calls this with false before resetting the
    // value itself.
    public void setIs_white_userIsSet(boolean value) {
        __isset_bit_vector.set(__IS_WHITE_USER_ISSET_ID, value);
    }

    public String getCity() {
        return this.city;
    }

    public PolicyResponseExtraData setCity(String city) {
        this.city = city;
        return this;
    }

    public void unsetCity() {
        this.city = null;
    }

    // Returns true if field city is set (has been assigned a value) and false otherwise
    public boolean isSetCity() {
        return this.city != null;
    }

    public void setCityIsSet(boolean value) {
        if (!value) {
            this.city = null;
        }
    }

    public UserRealtimeLocation getRealtime_location() {
        return this.realtime_location;
    }

    public PolicyResponseExtraData setRealtime_location(UserRealtimeLocation realtime_location) {
        this.realtime_location = realtime_location;
        return this;
    }

    public void unsetRealtime_location() {
        this.realtime_location = null;
    }

    // Returns true if field realtime_location is set (has been assigned a value) and false otherwise
    public boolean isSetRealtime_location() {
        return this.realtime_location != null;
    }

    public void setRealtime_locationIsSet(boolean value) {
        if (!value) {
            this.realtime_location = null;
        }
    }

    public String getRecent_solar_term() {
        return this.recent_solar_term;
    }

    public PolicyResponseExtraData setRecent_solar_term(String recent_solar_term) {
        this.recent_solar_term = recent_solar_term;
        return this;
    }

    public void unsetRecent_solar_term() {
        this.recent_solar_term = null;
    }

    // Returns true if field recent_solar_term is set (has been assigned a value) and false otherwise
    public boolean isSetRecent_solar_term() {
        return this.recent_solar_term != null;
    }

    public void setRecent_solar_termIsSet(boolean value) {
        if (!value) {
            this.recent_solar_term = null;
        }
    }

    // Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to
    // the field's type, so a value of the wrong type throws ClassCastException. For IS_WHITE_USER
    // the Boolean is unboxed, and both the value and the bit are set.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case USER_PROFILE_INFO:
            if (value == null) {
                unsetUserProfileInfo();
            } else {
                setUserProfileInfo((UserMiProfileInfo)value);
            }
            break;

        case USER_AIPORTRAIT:
            if (value == null) {
                unsetUserAIPortrait();
            } else {
                setUserAIPortrait((UserPortrait)value);
            }
            break;

        case USER_POI:
            if (value == null) {
                unsetUserPoi();
            } else {
                setUserPoi((String)value);
            }
            break;

        case QUEUE_METAS:
            if (value == null) {
                unsetQueueMetas();
            } else {
                setQueueMetas((List<Meta>)value);
            }
            break;

        case IS_WHITE_USER:
            if (value == null) {
                unsetIs_white_user();
            } else {
                setIs_white_user((Boolean)value);
            }
            break;

        case CITY:
            if (value == null) {
                unsetCity();
            } else {
                setCity((String)value);
            }
            break;

        case REALTIME_LOCATION:
            if (value == null) {
                unsetRealtime_location();
            } else {
                setRealtime_location((UserRealtimeLocation)value);
            }
            break;

        case RECENT_SOLAR_TERM:
            if (value == null) {
                unsetRecent_solar_term();
            } else {
                setRecent_solar_term((String)value);
            }
            break;

        }
    }

    // Generic getter. Unset reference fields return null, but the flag is boxed from the stored
    // boolean whether or not its bit is set.
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case USER_PROFILE_INFO:
            return getUserProfileInfo();

        case USER_AIPORTRAIT:
            return getUserAIPortrait();

        case USER_POI:
            return getUserPoi();

        case QUEUE_METAS:
            return getQueueMetas();

        case IS_WHITE_USER:
            return new Boolean(isIs_white_user());

        case CITY:
            return getCity();

        case REALTIME_LOCATION:
            return getRealtime_location();

        case RECENT_SOLAR_TERM:
            return getRecent_solar_term();

        }
        // Reached only if a _Fields constant has no case above.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front with IllegalArgumentException rather than failing
        // inside the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case USER_PROFILE_INFO:
            return isSetUserProfileInfo();
        case USER_AIPORTRAIT:
            return isSetUserAIPortrait();
        case USER_POI:
            return isSetUserPoi();
        case QUEUE_METAS:
            return isSetQueueMetas();
        case IS_WHITE_USER:
            return isSetIs_white_user();
        case CITY:
            return isSetCity();
        case REALTIME_LOCATION:
            return isSetRealtime_location();
        case RECENT_SOLAR_TERM:
            return isSetRecent_solar_term();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Delegates to the typed overload; objects of any other type are unequal.
        if (that instanceof PolicyResponseExtraData) {
            return equals((PolicyResponseExtraData)that);
        }
        return false;
    }

    public boolean equals(PolicyResponseExtraData that) {
        if (that == null) {
            return false;
        }

        // The same rule holds for each field: if either side has it set, both must have it set and
        // the values must match; if neither side has it set, the field is ignored. So two
        // instances with is_white_user unset compare equal even if their stored booleans differ.
        boolean this_present_userProfileInfo = true && this.isSetUserProfileInfo();
        boolean that_present_userProfileInfo = true && that.isSetUserProfileInfo();
        if (this_present_userProfileInfo || that_present_userProfileInfo) {
            if (!(this_present_userProfileInfo && that_present_userProfileInfo)) {
                return false;
            }
            if (!this.userProfileInfo.equals(that.userProfileInfo)) {
                return false;
            }
        }

        boolean this_present_userAIPortrait = true && this.isSetUserAIPortrait();
        boolean that_present_userAIPortrait = true && that.isSetUserAIPortrait();
        if (this_present_userAIPortrait || that_present_userAIPortrait) {
            if (!(this_present_userAIPortrait && that_present_userAIPortrait)) {
                return false;
            }
            if (!this.userAIPortrait.equals(that.userAIPortrait)) {
                return false;
            }
        }

        boolean this_present_userPoi = true && this.isSetUserPoi();
        boolean that_present_userPoi = true && that.isSetUserPoi();
        if (this_present_userPoi || that_present_userPoi) {
            if (!(this_present_userPoi && that_present_userPoi)) {
                return false;
            }
            if (!this.userPoi.equals(that.userPoi)) {
                return false;
            }
        }

        boolean this_present_queueMetas = true && this.isSetQueueMetas();
        boolean that_present_queueMetas = true && that.isSetQueueMetas();
        if (this_present_queueMetas || that_present_queueMetas) {
            if (!(this_present_queueMetas && that_present_queueMetas)) {
                return false;
            }
            // List equality is element by element and depends on order, so the same Meta entries
            // in a different order make the structs unequal.
            if (!this.queueMetas.equals(that.queueMetas)) {
                return false;
            }
        }

        boolean this_present_is_white_user = true && this.isSetIs_white_user();
        boolean that_present_is_white_user = true && that.isSetIs_white_user();
        if (this_present_is_white_user || that_present_is_white_user) {
            if (!(this_present_is_white_user && that_present_is_white_user)) {
                return false;
            }
            // Compared with != because the primitive has no equals method.
            if (this.is_white_user != that.is_white_user) {
                return false;
            }
        }

        boolean this_present_city = true && this.isSetCity();
        boolean that_present_city = true && that.isSetCity();
        if (this_present_city || that_present_city) {
            if (!(this_present_city && that_present_city)) {
                return false;
            }
            if (!this.city.equals(that.city)) {
                return false;
            }
        }

        boolean this_present_realtime_location = true && this.isSetRealtime_location();
        boolean that_present_realtime_location = true && that.isSetRealtime_location();
        if (this_present_realtime_location || that_present_realtime_location) {
            if (!(this_present_realtime_location && that_present_realtime_location)) {
                return false;
            }
            if (!this.realtime_location.equals(that.realtime_location)) {
                return false;
            }
        }

        boolean this_present_recent_solar_term = true && this.isSetRecent_solar_term();
        boolean that_present_recent_solar_term = true && that.isSetRecent_solar_term();
        if (this_present_recent_solar_term || that_present_recent_solar_term) {
            if (!(this_present_recent_solar_term && that_present_recent_solar_term)) {
                return false;
            }
            if (!this.recent_solar_term.equals(that.recent_solar_term)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each field adds its presence flag and then, only when present, its
        // value. Equal instances therefore hash the same, and a stored boolean left behind under a
        // cleared bit does not change the hash.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_userProfileInfo = true && (isSetUserProfileInfo());
        builder.append(present_userProfileInfo);
        if (present_userProfileInfo)
            builder.append(userProfileInfo);

        boolean present_userAIPortrait = true && (isSetUserAIPortrait());
        builder.append(present_userAIPortrait);
        if (present_userAIPortrait)
            builder.append(userAIPortrait);

        boolean present_userPoi = true && (isSetUserPoi());
        builder.append(present_userPoi);
        if (present_userPoi)
            builder.append(userPoi);

        boolean present_queueMetas = true && (isSetQueueMetas());
        builder.append(present_queueMetas);
        if (present_queueMetas)
            builder.append(queueMetas);

        boolean present_is_white_user = true && (isSetIs_white_user());
        builder.append(present_is_white_user);
        if (present_is_white_user)
            builder.append(is_white_user);

        boolean present_city = true && (isSetCity());
        builder.append(present_city);
        if (present_city)
            builder.append(city);

        boolean present_realtime_location = true && (isSetRealtime_location());
        builder.append(present_realtime_location);
        if (present_realtime_location)
            builder.append(realtime_location);

        boolean present_recent_solar_term = true && (isSetRecent_solar_term());
        builder.append(present_recent_solar_term);
        if (present_recent_solar_term)
            builder.append(recent_solar_term);

        return builder.toHashCode();
    }

    // Compares field by field in declaration order, presence first. Boolean false sorts before
    // true, so an instance lacking a field sorts before one that has it. Example: if only other
    // has userPoi set, and the earlier fields tie, the result is negative whatever the later
    // fields hold.
    public int compareTo(PolicyResponseExtraData other) {
        // Instances of different runtime classes are ordered by class name; a null other throws
        // NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetUserProfileInfo()).compareTo(other.isSetUserProfileInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when the field is present on this side, which the check above
        // makes mean present on both sides.
        if (isSetUserProfileInfo()) {
            lastComparison = TBaseHelper.compareTo(this.userProfileInfo, other.userProfileInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserAIPortrait()).compareTo(other.isSetUserAIPortrait());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserAIPortrait()) {
            lastComparison = TBaseHelper.compareTo(this.userAIPortrait, other.userAIPortrait);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserPoi()).compareTo(other.isSetUserPoi());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserPoi()) {
            lastComparison = TBaseHelper.compareTo(this.userPoi, other.userPoi);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetQueueMetas()).compareTo(other.isSetQueueMetas());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetQueueMetas()) {
            lastComparison = TBaseHelper.compareTo(this.queueMetas, other.queueMetas);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIs_white_user()).compareTo(other.isSetIs_white_user());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIs_white_user()) {
            lastComparison = TBaseHelper.compareTo(this.is_white_user, other.is_white_user);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCity()).compareTo(other.isSetCity());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCity()) {
            lastComparison = TBaseHelper.compareTo(this.city, other.city);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRealtime_location()).compareTo(other.isSetRealtime_location());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRealtime_location()) {
            lastComparison = TBaseHelper.compareTo(this.realtime_location, other.realtime_location);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRecent_solar_term()).compareTo(other.isSetRecent_solar_term());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRecent_solar_term()) {
            lastComparison = TBaseHelper.compareTo(this.recent_solar_term, other.recent_solar_term);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // Same lookup as _Fields.findByThriftId, exposed for the TBase interface; unknown ids give
    // null.
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) {
        throw null;
    }

    public void write(TProtocol oprot) {
        validate();
        throw null;
    }

    // Lists only the set fields, in declaration order and separated by ", ". With just
    // is_white_user true and city "abc" set, it yields PolicyResponseExtraData(is_white_user:true,
    // city:abc); an instance with no fields set gives PolicyResponseExtraData().
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PolicyResponseExtraData(");
        // first stays true until a field is printed, so no separator comes before the first entry.
        boolean first = true;

        if (isSetUserProfileInfo()) {
            sb.append("userProfileInfo:");
            if (this.userProfileInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.userProfileInfo);
            }
            first = false;
        }
        if (isSetUserAIPortrait()) {
            if (!first) sb.append(", ");
            sb.append("userAIPortrait:");
            if (this.userAIPortrait == null) {
                sb.append("null");
            } else {
                sb.append(this.userAIPortrait);
            }
            first = false;
        }
        if (isSetUserPoi()) {
            if (!first) sb.append(", ");
            sb.append("userPoi:");
            if (this.userPoi == null) {
                sb.append("null");
            } else {
                sb.append(this.userPoi);
            }
            first = false;
        }
        if (isSetQueueMetas()) {
            if (!first) sb.append(", ");
            sb.append("queueMetas:");
            if (this.queueMetas == null) {
                sb.append("null");
            } else {
                sb.append(this.queueMetas);
            }
            first = false;
        }
        // Whether the flag is printed depends on its bit, so a cleared bit hides the flag even
        // when the stored value is true.
        if (isSetIs_white_user()) {
            if (!first) sb.append(", ");
            sb.append("is_white_user:");
            sb.append(this.is_white_user);
            first = false;
        }
        if (isSetCity()) {
            if (!first) sb.append(", ");
            sb.append("city:");
            if (this.city == null) {
                sb.append("null");
            } else {
                sb.append(this.city);
            }
            first = false;
        }
        if (isSetRealtime_location()) {
            if (!first) sb.append(", ");
            sb.append("realtime_location:");
            if (this.realtime_location == null) {
                sb.append("null");
            } else {
                sb.append(this.realtime_location);
            }
            first = false;
        }
        if (isSetRecent_solar_term()) {
            if (!first) sb.append(", ");
            sb.append("recent_solar_term:");
            if (this.recent_solar_term == null) {
                sb.append("null");
            } else {
                sb.append(this.recent_solar_term);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    // Every field is optional in the metadata above, and no check runs here.
    public void validate() {
    }

    // Descriptors giving each field's name, Thrift type code and id; the ids agree with _Fields
    // and the type codes with metaDataMap.
    private static final TStruct STRUCT_DESC = new TStruct("PolicyResponseExtraData");

    private static final TField USER_PROFILE_INFO_FIELD_DESC = new TField("userProfileInfo", (byte) 12, (short)1);
    private static final TField USER_AIPORTRAIT_FIELD_DESC = new TField("userAIPortrait", (byte) 12, (short)2);
    private static final TField USER_POI_FIELD_DESC = new TField("userPoi", (byte) 11, (short)3);
    private static final TField QUEUE_METAS_FIELD_DESC = new TField("queueMetas", (byte) 15, (short)5);
    private static final TField IS_WHITE_USER_FIELD_DESC = new TField("is_white_user", (byte) 2, (short)6);
    private static final TField CITY_FIELD_DESC = new TField("city", (byte) 11, (short)7);
    private static final TField REALTIME_LOCATION_FIELD_DESC = new TField("realtime_location", (byte) 12, (short)8);
    private static final TField RECENT_SOLAR_TERM_FIELD_DESC = new TField("recent_solar_term", (byte) 11, (short)9);

}
