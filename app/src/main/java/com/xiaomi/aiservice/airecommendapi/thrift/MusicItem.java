/*
 * Holds one music record as four optional strings (album id, cumulative play count, mid and title)
 * in the Apache Thrift TBase shape. A field counts as set exactly when it is non-null, so the
 * setters, unset methods, isSet checks, copy constructor, equals, hashCode, compareTo and toString
 * all test against null rather than a separate flag. The nested _Fields enum maps Thrift field ids
 * 1 to 4 and the field names to constants. The generic isSet, getFieldValue and setFieldValue
 * branch on that enum's ordinal, so the enum's declaration order must line up with those branches.
 * When the class loads, a static block registers each field as an optional string with Thrift's
 * FieldMetaData registry.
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
 * Instances are mutable and unsynchronized. Every field is public, so a direct assignment bypasses
 * the setters but still follows the null-means-unset rule.
 */
public class MusicItem implements TBase<MusicItem, MusicItem._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("MusicItem");
    /**
     * Each descriptor pairs a wire name with Thrift type code 11 (string) and a field id from 1 to
     * 4. These ids must agree with the _Fields constants and findByThriftId.
     */
    private static final TField ALBUM_ID_FIELD_DESC = new TField("albumId", (byte) 11, (short) 1);
    private static final TField CUMULATIVE_PLAY_COUNT_FIELD_DESC = new TField("cumulativePlayCount", (byte) 11, (short) 2);
    private static final TField MID_FIELD_DESC = new TField("mid", (byte) 11, (short) 3);
    private static final TField TITLE_FIELD_DESC = new TField("title", (byte) 11, (short) 4);
    /**
     * Filled once in the static block below as an unmodifiable EnumMap keyed by _Fields.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Each of the four fields is null while unset; no other state records whether it was set.
     */
    public String albumId;
    public String cumulativePlayCount;
    public String mid;
    public String title;

    /**
     * Builds a new MusicItem through the copy constructor. The String values are shared, which is
     * enough because strings are immutable.
     */
    public MusicItem deepCopy() {
        return typedDeepCopy();
    }

    /**
     * Delegates to findByThriftId, so an unknown id yields null rather than an exception.
     */
    public _Fields fieldForId(int i) {
        return typedFieldForId(i);
    }




    /**
     * Declaration order fixes ordinals 0 to 3, which isSet, getFieldValue and setFieldValue branch
     * on. Reordering the constants would send those calls to the wrong field even though the
     * Thrift ids stay correct.
     */
    public enum _Fields implements TFieldIdEnum {
        ALBUM_ID((short) 1, "albumId"),
        CUMULATIVE_PLAY_COUNT((short) 2, "cumulativePlayCount"),
        MID((short) 3, "mid"),
        TITLE((short) 4, "title");
        
        /**
         * Filled by the enum's static block after all constants exist, keyed by the wire names
         * such as albumId.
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
         * Maps a Thrift field id to its constant: 1 gives ALBUM_ID and 4 gives TITLE. Any other
         * id, such as 0 or 5, gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return ALBUM_ID;
            }
            if (fieldId == 2) {
                return CUMULATIVE_PLAY_COUNT;
            }
            if (fieldId == 3) {
                return MID;
            }
            if (fieldId != 4) {
                return null;
            }
            return TITLE;
        }

        /**
         * Same lookup, but an unknown id such as 7 throws IllegalArgumentException with the
         * message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field != null) {
                return field;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Exact, case-sensitive match on the wire name; an unknown name gives null.
         */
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
        // Each entry records requirement code 2 (optional in Thrift's TFieldRequirementType) and
        // value type 11 (string).
        enumMap.put(_Fields.ALBUM_ID, new FieldMetaData("albumId", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.CUMULATIVE_PLAY_COUNT, new FieldMetaData("cumulativePlayCount", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.MID, new FieldMetaData("mid", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.TITLE, new FieldMetaData("title", (byte) 2, new FieldValueMetaData((byte) 11)));
        Map<_Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        // Registers the map in FieldMetaData's per-class registry, where generic Thrift code can
        // look up this struct's fields.
        FieldMetaData.addStructMetaDataMap(MusicItem.class, unmodifiableMap);
    }

    public MusicItem() {
    }

    /**
     * Copies only the fields that are set. Because unset means null, the new item matches the
     * source field for field. A null argument throws NullPointerException.
     */
    public MusicItem(MusicItem musicItem) {
        if (musicItem.isSetAlbumId()) {
            this.albumId = musicItem.albumId;
        }
        if (musicItem.isSetCumulativePlayCount()) {
            this.cumulativePlayCount = musicItem.cumulativePlayCount;
        }
        if (musicItem.isSetMid()) {
            this.mid = musicItem.mid;
        }
        if (musicItem.isSetTitle()) {
            this.title = musicItem.title;
        }
    }

    @Override
    public int compareTo(MusicItem musicItem) {
        int titleComparison;
        int midComparison;
        int cumulativePlayCountComparison;
        int albumIdComparison;
        // Objects of different runtime classes are ordered by class name.
        if (!getClass().equals(musicItem.getClass())) {
            return getClass().getName().compareTo(musicItem.getClass().getName());
        }
        // For each field, set-ness is compared first, and Boolean false sorts before true: an item
        // lacking albumId orders before one that has it (the result is -1). Values are compared
        // only when both sides are set.
        int albumIdSetComparison = Boolean.valueOf(isSetAlbumId()).compareTo(Boolean.valueOf(musicItem.isSetAlbumId()));
        if (albumIdSetComparison != 0) {
            return albumIdSetComparison;
        }
        if (isSetAlbumId() && (albumIdComparison = TBaseHelper.compareTo(this.albumId, musicItem.albumId)) != 0) {
            return albumIdComparison;
        }
        // Fields are checked in id order (albumId, cumulativePlayCount, mid, title), and the first
        // difference decides. The play count is compared as text, so "9" orders after "10".
        int cumulativePlayCountSetComparison = Boolean.valueOf(isSetCumulativePlayCount()).compareTo(Boolean.valueOf(musicItem.isSetCumulativePlayCount()));
        if (cumulativePlayCountSetComparison != 0) {
            return cumulativePlayCountSetComparison;
        }
        if (isSetCumulativePlayCount() && (cumulativePlayCountComparison = TBaseHelper.compareTo(this.cumulativePlayCount, musicItem.cumulativePlayCount)) != 0) {
            return cumulativePlayCountComparison;
        }
        int midSetComparison = Boolean.valueOf(isSetMid()).compareTo(Boolean.valueOf(musicItem.isSetMid()));
        if (midSetComparison != 0) {
            return midSetComparison;
        }
        if (isSetMid() && (midComparison = TBaseHelper.compareTo(this.mid, musicItem.mid)) != 0) {
            return midComparison;
        }
        int titleSetComparison = Boolean.valueOf(isSetTitle()).compareTo(Boolean.valueOf(musicItem.isSetTitle()));
        if (titleSetComparison != 0) {
            return titleSetComparison;
        }
        // Getting here with title unset on both sides, or with equal titles, means every field
        // matched, giving 0.
        if (!isSetTitle() || (titleComparison = TBaseHelper.compareTo(this.title, musicItem.title)) == 0) {
            return 0;
        }
        return titleComparison;
    }

    public MusicItem typedDeepCopy() {
        return new MusicItem(this);
    }

    @Override
    public void clear() {
        // Returns the item to the freshly constructed state, with all four fields unset.
        this.albumId = null;
        this.cumulativePlayCount = null;
        this.mid = null;
        this.title = null;
    }

    public String getAlbumId() {
        return this.albumId;
    }

    /**
     * Returns this so setter calls can be chained. Passing null has the same effect as
     * unsetAlbumId.
     */
    public MusicItem setAlbumId(String albumId) {
        this.albumId = albumId;
        return this;
    }

    public void unsetAlbumId() {
        this.albumId = null;
    }

    public boolean isSetAlbumId() {
        return this.albumId != null;
    }

    /**
     * Only false has an effect. Passing true cannot mark a field as set without a value, so the
     * field keeps what it holds; the other three IsSet setters behave the same way.
     */
    public void setAlbumIdIsSet(boolean value) {
        if (!value) {
            this.albumId = null;
        }
    }

    public String getCumulativePlayCount() {
        return this.cumulativePlayCount;
    }

    /**
     * The count is stored as the given text, with no parsing or range check.
     */
    public MusicItem setCumulativePlayCount(String cumulativePlayCount) {
        this.cumulativePlayCount = cumulativePlayCount;
        return this;
    }

    public void unsetCumulativePlayCount() {
        this.cumulativePlayCount = null;
    }

    public boolean isSetCumulativePlayCount() {
        return this.cumulativePlayCount != null;
    }

    public void setCumulativePlayCountIsSet(boolean value) {
        if (!value) {
            this.cumulativePlayCount = null;
        }
    }

    public String getMid() {
        return this.mid;
    }

    public MusicItem setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public void unsetMid() {
        this.mid = null;
    }

    public boolean isSetMid() {
        return this.mid != null;
    }

    public void setMidIsSet(boolean value) {
        if (!value) {
            this.mid = null;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public MusicItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public void unsetTitle() {
        this.title = null;
    }

    public boolean isSetTitle() {
        return this.title != null;
    }

    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }
    }

    public _Fields typedFieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    /**
     * Dispatches on the constant's ordinal; a null field throws IllegalArgumentException. A new
     * constant not wired into these branches would hit the IllegalStateException.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            int ordinal = field.ordinal();
            if (ordinal == 0) {
                return isSetAlbumId();
            }
            if (ordinal == 1) {
                return isSetCumulativePlayCount();
            }
            if (ordinal == 2) {
                return isSetMid();
            }
            if (ordinal != 3) {
                throw new IllegalStateException();
            } else if (isSetTitle()) {
                return true;
            }
            return false;
        }
        throw new IllegalArgumentException();
    }

    /**
     * A null value unsets the field. Any other value is cast to String, so a non-String throws
     * ClassCastException. A null field throws NullPointerException from ordinal().
     */
    public void setFieldValue(_Fields field, Object value) {
        int ordinal = field.ordinal();
        if (ordinal == 0) {
            if (value == null) {
                unsetAlbumId();
            } else {
                setAlbumId((String) value);
            }
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    if (value == null) {
                        unsetTitle();
                    } else {
                        setTitle((String) value);
                    }
                }
            } else if (value == null) {
                unsetMid();
            } else {
                setMid((String) value);
            }
        } else if (value == null) {
            unsetCumulativePlayCount();
        } else {
            setCumulativePlayCount((String) value);
        }
    }

    /**
     * Returns the stored string, which is null when the field is unset.
     */
    public Object getFieldValue(_Fields field) {
        int ordinal = field.ordinal();
        if (ordinal == 0) {
            return getAlbumId();
        }
        if (ordinal == 1) {
            return getCumulativePlayCount();
        }
        if (ordinal == 2) {
            return getMid();
        }
        if (ordinal == 3) {
            return getTitle();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof MusicItem) {
            return equals((MusicItem) obj);
        }
        return false;
    }

    /**
     * Two items are equal when each field is either unset on both sides or set on both with equal
     * strings. For example, two items that both lack mid can still be equal.
     */
    public boolean equals(MusicItem musicItem) {
        if (musicItem == null) {
            return false;
        }
        boolean isSetAlbumId = isSetAlbumId();
        boolean thatIsSetAlbumId = musicItem.isSetAlbumId();
        if (isSetAlbumId || thatIsSetAlbumId) {
            if (!isSetAlbumId || !thatIsSetAlbumId) {
                return false;
            }
            if (!this.albumId.equals(musicItem.albumId)) {
                return false;
            }
        }
        boolean isSetCumulativePlayCount = isSetCumulativePlayCount();
        boolean thatIsSetCumulativePlayCount = musicItem.isSetCumulativePlayCount();
        if (isSetCumulativePlayCount || thatIsSetCumulativePlayCount) {
            if (!isSetCumulativePlayCount || !thatIsSetCumulativePlayCount) {
                return false;
            }
            if (!this.cumulativePlayCount.equals(musicItem.cumulativePlayCount)) {
                return false;
            }
        }
        boolean isSetMid = isSetMid();
        boolean thatIsSetMid = musicItem.isSetMid();
        if (isSetMid || thatIsSetMid) {
            if (!isSetMid || !thatIsSetMid) {
                return false;
            }
            if (!this.mid.equals(musicItem.mid)) {
                return false;
            }
        }
        boolean isSetTitle = isSetTitle();
        boolean thatIsSetTitle = musicItem.isSetTitle();
        if (isSetTitle || thatIsSetTitle) {
            if (!isSetTitle || !thatIsSetTitle) {
                return false;
            }
            if (!this.title.equals(musicItem.title)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds each field's set flag before its value, in the same field order as equals, so equal
        // items get equal hash codes.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean isSetAlbumId = isSetAlbumId();
        hashCodeBuilder.append(isSetAlbumId);
        if (isSetAlbumId) {
            hashCodeBuilder.append(this.albumId);
        }
        boolean isSetCumulativePlayCount = isSetCumulativePlayCount();
        hashCodeBuilder.append(isSetCumulativePlayCount);
        if (isSetCumulativePlayCount) {
            hashCodeBuilder.append(this.cumulativePlayCount);
        }
        boolean isSetMid = isSetMid();
        hashCodeBuilder.append(isSetMid);
        if (isSetMid) {
            hashCodeBuilder.append(this.mid);
        }
        boolean isSetTitle = isSetTitle();
        hashCodeBuilder.append(isSetTitle);
        if (isSetTitle) {
            hashCodeBuilder.append(this.title);
        }
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public String toString() {
        // Lists only the set fields, separated by commas. For example, mid "m1" and title "t" give
        // MusicItem(mid:m1, title:t), and an empty item gives MusicItem().
        StringBuilder sb = new StringBuilder("MusicItem(");
        boolean first = true;
        if (isSetAlbumId()) {
            sb.append("albumId:");
            if (this.albumId == null) {
                sb.append("null");
            } else {
                sb.append(this.albumId);
            }
            first = false;
        }
        if (isSetCumulativePlayCount()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("cumulativePlayCount:");
            if (this.cumulativePlayCount == null) {
                sb.append("null");
            } else {
                sb.append(this.cumulativePlayCount);
            }
            first = false;
        }
        if (isSetMid()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("mid:");
            if (this.mid == null) {
                sb.append("null");
            } else {
                sb.append(this.mid);
            }
            first = false;
        }
        if (isSetTitle()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("title:");
            if (this.title == null) {
                sb.append("null");
            } else {
                sb.append(this.title);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every field is declared optional in metaDataMap, so there are no required fields to check.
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
